/*
 * Checks the XML that MyUtils.printAdv writes for each advertisement MyUtils builds: module class,
 * spec, implementation and pipe. printed captures standard output around one printAdv call, and
 * assertHolds looks for each expected value as the whole text of some element. The fixture's ring
 * is started first because the implementation and pipe advertisements need a live peer group.
 */
package meteor.util;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import meteor.lookup.LookUpService;
import meteor.lookup.LookUpServiceImpl;
import meteor.lookup.RingFixture;

import net.jxta.document.Advertisement;
import net.jxta.peergroup.PeerGroup;
import net.jxta.protocol.ModuleSpecAdvertisement;

import org.junit.Test;

public class MyUtilsTest {

    private static String printed(Advertisement adv) {
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buffer, true));
        try {
            MyUtils.printAdv(adv);
        } finally {
            // Restored in finally, so a printAdv that throws does not leave the redirect in place.
            System.setOut(out);
        }
        return buffer.toString();
    }

    private static void assertHolds(String xml, String... values) {
        for (String value : values) {
            assertTrue(value + " in " + xml, xml.contains(">" + value + "<"));
        }
    }

    @Test
    public void advertisementsPrintTheValuesGiven() throws Exception {
        RingFixture.start();
        PeerGroup group = RingFixture.group(0);

        assertHolds(printed(MyUtils.createModuleClassAdv(LookUpService.refModuleClassID, "DHT lookups", "Testing lookups")),
                LookUpService.refModuleClassID, "DHT lookups", "Testing lookups");

        ModuleSpecAdvertisement spec = MyUtils.createModuleSpecAdv(LookUpServiceImpl.refModuleSpecID, "DHT specs", "Specs for lookups");
        // The last three values are not passed in; createModuleSpecAdv is expected to supply the
        // creator, URI and version itself.
        assertHolds(printed(spec), LookUpServiceImpl.refModuleSpecID, "DHT specs", "Specs for lookups", "Alex Sample", "http://jxta", "1.0");

        assertHolds(printed(MyUtils.createModuleImplAdv(group.getAllPurposePeerGroupImplAdvertisement(), spec, "implementation", "meteor.lookup.LookUpServiceImpl")),
                LookUpServiceImpl.refModuleSpecID, "implementation", "meteor.lookup.LookUpServiceImpl", "Alex Sample");

        String pipe = printed(MyUtils.createPipe(group, "meteor pipe"));
        assertHolds(pipe, "meteor pipe");
        // (?s) lets .* span the line breaks of the printed XML.
        assertTrue(pipe, pipe.matches("(?s).*>urn:jxta:uuid-[0-9A-F]+04<.*"));
    }
}
