package meteor.lookup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.math.BigInteger;
import java.util.List;

import meteor.lookup.chord.ChordService;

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
            BigInteger predecessor = RingFixture.id(ring.get((i + 2) % ring.size()));
            assertTrue(node.isLocal(successor));
            assertFalse(node.isLocal(own));
            assertFalse(node.isLocal(predecessor));
            assertEquals(own, node.closest_preceding_node(successor));
            assertEquals(successor, node.closest_preceding_node(predecessor));
        }
    }

    @Test
    public void intervalsWrapAroundTheRing() {
        LookUpServiceImpl service = new LookUpServiceImpl();
        BigInteger two = new BigInteger("2"), five = new BigInteger("5"), nine = new BigInteger("9"), twelve = new BigInteger("12");
        assertTrue(service.inInterval(nine, five, five, false, false));
        assertTrue(service.inInterval(nine, five, twelve, false, false));
        assertFalse(service.inInterval(five, five, twelve, false, false));
        assertTrue(service.inInterval(five, five, twelve, true, false));
        assertFalse(service.inInterval(twelve, five, twelve, false, false));
        assertTrue(service.inInterval(twelve, five, twelve, false, true));
        assertTrue(service.inInterval(two, twelve, five, false, false));
        assertTrue(service.inInterval(new BigInteger("200"), twelve, five, false, false));
        assertFalse(service.inInterval(nine, twelve, five, false, false));
    }
}
