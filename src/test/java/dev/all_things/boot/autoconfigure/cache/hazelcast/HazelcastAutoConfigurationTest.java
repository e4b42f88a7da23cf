/*
 * Checks the Hazelcast auto-configuration in a Spring Boot test context: a supplied configurer is
 * applied to the Config bean, the no-op fallback leaves the Config with no map configs, and the
 * auto-configuration backs off when Hazelcast classes are hidden from the class loader.
 */
package dev.all_things.boot.autoconfigure.cache.hazelcast;

import static org.assertj.core.api.Assertions.assertThat;

import com.hazelcast.config.Config;
import com.hazelcast.config.EvictionPolicy;
import com.hazelcast.config.MaxSizePolicy;

import java.time.Duration;

import org.junit.jupiter.api.Test;
import org.springframework.boot.autoconfigure.AutoConfigurations;
import org.springframework.boot.test.context.FilteredClassLoader;
import org.springframework.boot.test.context.runner.ApplicationContextRunner;

class HazelcastAutoConfigurationTest {

    /**
     * Each test derives its own context from this runner, so a bean added in one test does not
     * carry over into another.
     */
    private final ApplicationContextRunner runner = new ApplicationContextRunner()
        .withConfiguration(AutoConfigurations.of(HazelcastAutoConfiguration.class));

    @Test
    void appliesConfigurerBeans() {
        runner.withBean(HazelcastMapConfigurer.class,
                () -> config -> HazelcastMapConfigurer.createMapConfig(config, "users", Duration.ofMillis(1500), 7))
            .run(context -> {
                final var mapConfig = context.getBean(Config.class).getMapConfig("users");
                // The 1500 ms duration is expected to come out as a whole-second TTL of 1, so the
                // fractional half second is dropped.
                assertThat(mapConfig.getTimeToLiveSeconds()).isEqualTo(1);
                final var eviction = mapConfig.getEvictionConfig();
                assertThat(eviction.getEvictionPolicy()).isEqualTo(EvictionPolicy.LRU);
                assertThat(eviction.getMaxSizePolicy()).isEqualTo(MaxSizePolicy.PER_NODE);
                assertThat(eviction.getSize()).isEqualTo(7);
            });
    }

    @Test
    void defaultsToNoOpConfigurer() {
        runner.run(context -> {
            assertThat(context).hasSingleBean(NoOpHazelcastMapConfigurer.class);
            assertThat(context.getBean(Config.class).getMapConfigs()).isEmpty();
        });
    }

    @Test
    void backsOffWithoutHazelcast() {
        // Hiding every class under com.hazelcast simulates Hazelcast being absent from the
        // classpath.
        runner.withClassLoader(new FilteredClassLoader("com.hazelcast"))
            .run(context -> assertThat(context).doesNotHaveBean(HazelcastAutoConfiguration.class));
    }
}
