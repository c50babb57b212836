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

public interface TestListener extends ChordListener {

    /**
     * Receives the textual answer to a find_predecessor request.
     */
    public abstract void receivedFindPredecessorResponse(String s);

    /**
     * @param qm
     */
    public abstract void receivedStringMessage (QueryMessage qm);

}
