/*
 * Checks FingerTable's level arithmetic and bookkeeping without any network: the ID at each level,
 * which levels count as set, and how a departed node is replaced everywhere.
 */
package meteor.lookup.chord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.math.BigInteger;

import org.junit.Test;

public class FingerTableTest {

    private static BigInteger big(int value) {
        return BigInteger.valueOf(value);
    }

    @Test
    public void levelIdentifiersWrapAroundTheRing() {
        // The expected values fit level i being (13 + 2^i) mod 16: 14, 15, then 17 mod 16 = 1 and
        // 21 mod 16 = 5.
        FingerTable table = new FingerTable(big(13), 4);
        assertEquals(big(14), table.getIdentifier(0));
        assertEquals(big(15), table.getIdentifier(1));
        assertEquals(big(1), table.getIdentifier(2));
        assertEquals(big(5), table.getIdentifier(3));
        assertEquals(2, table.getLevelOfIdentifier(big(1)));
        assertEquals(-1, table.getLevelOfIdentifier(big(13)));
        assertEquals(big(-1), table.getSuccessor());
        assertEquals(big(-1), table.getPredecessor());
    }

    @Test
    public void onlySetSuccessorOfMarksALevelAsSet() {
        FingerTable table = new FingerTable(big(13), 4);
        table.setSuccessor(big(2));
        assertFalse(table.isSuccOfIdSet(0));
        table.setSuccessorOf(big(2), 1);
        assertTrue(table.isSuccOfIdSet(1));
        assertEquals(big(2), table.getSuccessor());
    }

    @Test
    public void aDepartedNodeIsReplacedEverywhere() {
        FingerTable table = new FingerTable(big(13), 4);
        table.add(big(2), "peer-2");
        // Adding the same ID a second time is expected to keep the first name.
        table.add(big(2), "another");
        assertEquals("peer-2", table.getMap(big(2)));
        table.setAllSuccessorsTo(big(2));
        table.setSuccessorOf(big(7), 3);

        // Replacing 2 by 13 is expected to drop 2's name, point levels 0 to 2 at 13 and mark them
        // set, and leave level 3, which holds 7, alone.
        table.updateFingersTo(big(2), big(13));
        assertNull(table.getMap(big(2)));
        for (int level = 0; level < 3; level++) {
            assertEquals(big(13), table.getSuccessorAt(level));
            assertTrue(table.isSuccOfIdSet(level));
        }
        assertEquals(big(7), table.getSuccessorAt(3));
    }
}
