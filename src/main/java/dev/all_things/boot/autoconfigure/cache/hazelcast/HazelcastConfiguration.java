/*
 * Builds a Hazelcast Config bean by creating an empty Config and passing it to each
 * HazelcastMapConfigurer bean, falling back to a no-op configurer when none is defined.
 */
package dev.all_things.boot.autoconfigure.cache.hazelcast;

import com.hazelcast.config.Config;

import java.util.List;

import org.springframework.boot.autoconfigure.condition.ConditionalOnMissingBean;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration(proxyBeanMethods = false)
public class HazelcastConfiguration {

    @Bean
    @ConditionalOnMissingBean
    public HazelcastMapConfigurer hazelcastMapConfigurer() {
        return new NoOpHazelcastMapConfigurer();
    }

    @Bean
    @ConditionalOnMissingBean
    public Config hazelcastConfig(final List<HazelcastMapConfigurer> configurers) {
        final var config = new Config();
        // Every configurer mutates the same Config instance, in list order, before that instance
        // is returned as the bean.
        configurers.forEach(configurer -> configurer.configure(config));
        return config;
    }
}
