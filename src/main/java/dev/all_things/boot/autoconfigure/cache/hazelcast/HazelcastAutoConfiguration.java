/*
 * Spring Boot auto-configuration that imports HazelcastConfiguration, and does so only when the
 * Hazelcast HazelcastInstance class is on the classpath.
 */
package dev.all_things.boot.autoconfigure.cache.hazelcast;

import com.hazelcast.core.HazelcastInstance;

import org.springframework.boot.autoconfigure.AutoConfiguration;
import org.springframework.boot.autoconfigure.condition.ConditionalOnClass;
import org.springframework.context.annotation.Import;

@AutoConfiguration
@Import(HazelcastConfiguration.class)
@ConditionalOnClass({ HazelcastInstance.class })
public class HazelcastAutoConfiguration {
}
