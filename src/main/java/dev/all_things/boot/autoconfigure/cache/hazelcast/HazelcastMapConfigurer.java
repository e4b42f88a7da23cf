/*
 * Defines a callback that edits a Hazelcast Config, plus static helpers that register a map config
 * named after a cache. The map config gets a time-to-live and an LRU size limit.
 */
package dev.all_things.boot.autoconfigure.cache.hazelcast;

import com.hazelcast.config.Config;
import com.hazelcast.config.EvictionPolicy;
import com.hazelcast.config.MapConfig;
import com.hazelcast.config.MaxSizePolicy;

import java.time.Duration;

@FunctionalInterface
public interface HazelcastMapConfigurer {

    void configure(final Config config);

    static void createMapConfig(final Config config, final String cacheName, final Duration cacheDuration,
            final int maxCacheSize) {
        // Uses PER_NODE by default, so maxCacheSize limits the entries held on each cluster
        // member, not the total across the cluster.
        createMapConfig(config, cacheName, cacheDuration, MaxSizePolicy.PER_NODE, maxCacheSize);
    }

    static void createMapConfig(//
            final Config config, //
            final String cacheName, //
            final Duration cacheDuration, //
            final MaxSizePolicy maxSizePolicy, //
            final int maxCacheSize) //
    {
        final var mapConfig = new MapConfig(cacheName);
        // Sub-second parts are dropped by toSeconds(): a 1500 ms duration gives a 1 second TTL.
        mapConfig.setTimeToLiveSeconds((int) cacheDuration.toSeconds());
        // Once the size limit set under the chosen policy is reached, LRU eviction removes the
        // least recently used entries first.
        mapConfig.getEvictionConfig() //
            .setMaxSizePolicy(maxSizePolicy) //
            .setSize(maxCacheSize) //
            .setEvictionPolicy(EvictionPolicy.LRU);
        config.addMapConfig(mapConfig);
    }
}
