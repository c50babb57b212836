/*
 * Checks the Chord ring that the shared RingFixture's three peers form: links in ID order, local
 * ownership and routing answers, and repair after a fourth peer joins and stops. It also checks
 * that a lone peer ignores a late answer, that unparseable resolver messages are dropped, and that
 * intervals wrap past zero. The ring is started and awaited once for the class, so every test sees
 * the same peers and the state they build up.
 */
package meteor.lookup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import meteor.lookup.chord.ChordService;

import net.jxta.impl.protocol.ResolverQuery;
import net.jxta.impl.protocol.ResolverResponse;

import org.junit.BeforeClass;
import org.junit.Test;

public class RingTest {

    @BeforeClass
    public static void startRing() throws Exception {
        RingFixture.start();
        assertTrue("The ring is in order", RingFixture.await(RingFixture::ordered, 45000));
    }

    @Test
    public void peersFollowTheOrderOfTheirIDsAndStaySo() throws Exception {
        Thread.sleep(7000);
        assertTrue(RingFixture.ordered());
    }

    @Test
    public void eachPeerAnswersForItsSuccessorAndRoutesPastIt() throws Exception {
        List<ChordService> ring = RingFixture.byID();
        // The fingers are marked as set by the upkeep's first rounds.
        Thread.sleep(4000);
        for (int i = 0; i < ring.size(); i++) {
            ChordService node = ring.get(i);
            BigInteger own = RingFixture.id(node);
            BigInteger successor = RingFixture.id(ring.get((i + 1) % ring.size()));
            // In a three-peer ring the node two places ahead is also the one before; for example,
            // i = 0 gives index 2.
            BigInteger predecessor = RingFixture.id(ring.get((i + 2) % ring.size()));
            assertTrue(node.isLocal(successor));
            assertFalse(node.isLocal(own));
            assertFalse(node.isLocal(predecessor));
            // Routing toward the successor stops at the node itself, while routing toward the
            // predecessor's ID, which lies past the successor going round, is expected to step to
            // the successor.
            assertEquals(own, node.closest_preceding_node(successor));
            assertEquals(successor, node.closest_preceding_node(predecessor));
        }
    }

    @Test
    public void theNeighboursOfAStoppedPeerCloseTheRing() throws Exception {
        List<ChordService> ring = RingFixture.byID();
        // The shell commands act on the peer started last; they stay with the ring's own peers.
        ChordService shellPeer = MeteorPeer.lookUp;
        ChordService extra = RingFixture.service(RingFixture.startPeer());
        MeteorPeer.lookUp = shellPeer;
        // A copy, so ring still lists only the three fixture peers when the stopped peer's
        // neighbours are checked.
        List<ChordService> four = new ArrayList<ChordService>(ring);
        four.add(extra);
        assertTrue("The fourth peer takes its place", RingFixture.await(() -> RingFixture.ordered(four), 45000));
        extra.stopApp();
        assertTrue("Its neighbours point at each other", RingFixture.await(() -> RingFixture.ordered(ring), 45000));
        // The check after the repair must not take the new predecessor for gone too.
        Thread.sleep(7000);
        assertTrue(RingFixture.ordered(ring));
    }

    @Test
    public void aPeerThatHasFormedARingAloneTakesNoLateAnswer() throws Exception {
        int from = RingFixture.OUTPUT.size();
        ChordService shellPeer = MeteorPeer.lookUp;
        // The boot property is set only around this one start and cleared in finally, so later
        // startPeer calls run without it whether or not this start throws.
        System.setProperty("boot", "0");
        ChordService alone;
        try {
            alone = RingFixture.service(RingFixture.startPeer());
        } finally {
            System.clearProperty("boot");
            MeteorPeer.lookUp = shellPeer;
        }
        // The rendezvous answers after the peer has formed its ring alone.
        Thread.sleep(3000);
        alone.stopApp();
        String printed = RingFixture.OUTPUT.toString().substring(from);
        // Equal first and last indexes mean "Started peer" appears at most once; the whole printed
        // text serves as the failure message.
        assertEquals(printed, printed.indexOf("Started peer"), printed.lastIndexOf("Started peer"));
    }

    @Test
    public void messagesThatDoNotParseAreDropped() throws Exception {
        MessageHandler handler = ((LookUpServiceImpl) RingFixture.service(0)).messageHandler;
        for (String text : new String[] {"no message", "<meteor:QueryMsg/>"}) {
            // For both plain text and an empty QueryMsg element, processQuery is expected to
            // return 0 and processResponse to return without throwing.
            assertEquals(0, handler.processQuery(new ResolverQuery(handler.handlerName, null, handler.localPeerID, text, 0)));
            ResolverResponse response = new ResolverResponse();
            response.setResponse(text);
            handler.processResponse(response);
        }
    }

    @Test
    public void intervalsWrapAroundTheRing() {
        LookUpServiceImpl service = new LookUpServiceImpl();
        BigInteger two = new BigInteger("2"), five = new BigInteger("5"), nine = new BigInteger("9"), twelve = new BigInteger("12");
        assertTrue(service.inInterval(nine, five, five, false, false));
        assertTrue(service.inInterval(nine, five, twelve, false, false));
        // The two flags close the lower and upper bound: 5 is in [5, 12) but not in (5, 12), and
        // 12 is only in (5, 12].
        assertFalse(service.inInterval(five, five, twelve, false, false));
        assertTrue(service.inInterval(five, five, twelve, true, false));
        assertFalse(service.inInterval(twelve, five, twelve, false, false));
        assertTrue(service.inInterval(twelve, five, twelve, false, true));
        // A lower bound above the upper wraps past zero: (12, 5) holds 2 and 200 but not 9.
        assertTrue(service.inInterval(two, twelve, five, false, false));
        assertTrue(service.inInterval(new BigInteger("200"), twelve, five, false, false));
        assertFalse(service.inInterval(nine, twelve, five, false, false));
    }
}
