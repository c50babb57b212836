/*
 * Checks that constructing ConfigurePlatform writes .jxta/PlatformConfig as properties taken from
 * the rv system property, and that it writes no file when rv is malformed. Both tests delete the
 * file first, so only what this run writes is judged. The second test restores rv afterwards
 * because the property is shared by the whole JVM.
 */
package meteor.lookup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.File;
import java.io.FileReader;
import java.io.Reader;
import java.net.InetAddress;
import java.util.Properties;

import org.junit.Test;

public class ConfigurePlatformTest {

    static final File CONFIG = new File(".jxta/PlatformConfig");

    @Test
    public void writesTheNameTransportAndRendezvous() throws Exception {
        System.setProperty("rv", "tcp://127.0.0.1:9711");
        CONFIG.delete();
        new ConfigurePlatform();

        Properties config = new Properties();
        try (Reader in = new FileReader(CONFIG)) {
            config.load(in);
        }
        assertEquals(InetAddress.getLocalHost().getHostName(), config.getProperty("name"));
        // The transport address is expected to pair this host's address with the rendezvous port,
        // 9711 here.
        assertEquals("tcp://" + InetAddress.getLocalHost().getHostAddress() + ":9711", config.getProperty("tcp.address"));
        assertEquals("tcp://127.0.0.1:9711", config.getProperty("rendezvous"));
    }

    @Test
    public void writesNothingForAMalformedRendezvous() {
        System.setProperty("rv", "tcp://a b");
        try {
            CONFIG.delete();
            new ConfigurePlatform();
            assertFalse(CONFIG.exists());
        } finally {
            System.setProperty("rv", "tcp://127.0.0.1:9711");
        }
    }
}
