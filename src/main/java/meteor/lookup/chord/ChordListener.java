package meteor.lookup.chord;

import meteor.lookup.QueryMessage;

/**
 * The listener interface for receiving chord events.
 * The class that is interested in processing a chord
 * event eighther implements this interface (and all the
 * methods it contains ) or an adaptor class implementing it. An object
 * implementing this interface is registered with the MeteorPeer
 * using the peer's <code>registerListener</code> method.
 * The object's object's corresponding methods are then invoked.
 */

public interface ChordListener {
    /**
     * A query message is received.
     * A query is defined in terms of a <code>QueryMessage</code>
     * @param qm
     * @see QueryMessage
     */
    void receivedQuery(QueryMessage qm);


    /**
     * A successor has been found
     * @param qm
     */
    void receivedSuccessor(QueryMessage qm);

}
