/*
 * A configurer that does nothing, leaving the given Hazelcast Config unchanged.
 */
package dev.all_things.boot.autoconfigure.cache.hazelcast;

import com.hazelcast.config.Config;

public class NoOpHazelcastMapConfigurer implements HazelcastMapConfigurer {

    @Override
    public void configure(Config config) {

    }
}
