/*
 * Round-trips QueryMessage through its text form: a message is written with toString, read back
 * through the constructor that takes a stream, and each getter is compared with what was set. One
 * test fills every field; the other checks that unset fields come back as null or -1 rather than
 * as text.
 */
package meteor.lookup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayInputStream;
import java.math.BigInteger;

import org.junit.Test;

public class QueryMessageTest {

    /**
     * Nothing but toString's text reaches the copy, so any field the text form drops or alters
     * shows up as a failed assertion.
     */
    private static QueryMessage readBack(QueryMessage message) throws Exception {
        return new QueryMessage(new ByteArrayInputStream(message.toString().getBytes()));
    }

    @Test
    public void keepsEveryField() throws Exception {
        QueryMessage message = new QueryMessage("find_predecessor", QueryMessage.SYNCH, new BigInteger("42"),
                new BigInteger("7"), "urn:jxta:uuid-0103", QueryMessage.SQUID);
        message.setResponse(new BigInteger("50"));
        message.setJxtaResponse("urn:jxta:uuid-0203");
        message.setRespondingNodeID(new BigInteger("9"));
        message.setRespondingJxtaID("urn:jxta:uuid-0303");
        message.setLevel(3);
        message.setSquidQuery("FingerTable");
        // The value holds tabs and line breaks, so the test expects them to come back unchanged
        // rather than to end the field.
        message.setSquidResponse("1\t\t\t2\n3\t\t4\n");

        QueryMessage read = readBack(message);
        assertEquals("find_predecessor", read.getQueryType());
        assertEquals(new BigInteger("42"), read.getTarget());
        assertEquals(new BigInteger("7"), read.getQueryingNodeID());
        assertEquals("urn:jxta:uuid-0103", read.getQueryingJxtaID());
        assertEquals(QueryMessage.SYNCH, read.getMode());
        assertEquals(QueryMessage.SQUID, read.getOwner());
        assertEquals(new BigInteger("50"), read.getResponse());
        assertEquals("urn:jxta:uuid-0203", read.getJxtaResponse());
        assertEquals(new BigInteger("9"), read.getRespondingNodeID());
        assertEquals("urn:jxta:uuid-0303", read.getRespondingJxtaID());
        assertEquals(3, read.getLevel());
        assertEquals("FingerTable", read.getSquidQuery());
        assertEquals("1\t\t\t2\n3\t\t4\n", read.getSquidResponse());
    }

    @Test
    public void keepsNullsAsNulls() throws Exception {
        // The three-argument constructor leaves most fields unset; the test expects the null
        // querying JXTA ID to stay null and the numeric target and level to read back as -1.
        QueryMessage read = readBack(new QueryMessage("ping", new BigInteger("5"), null));
        assertEquals("ping", read.getQueryType());
        assertNull(read.getQueryingJxtaID());
        assertNull(read.getJxtaResponse());
        assertNull(read.getRespondingJxtaID());
        assertNull(read.getSquidQuery());
        assertNull(read.getSquidResponse());
        assertEquals(new BigInteger("-1"), read.getTarget());
        assertEquals(-1, read.getLevel());
    }
}
