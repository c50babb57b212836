package meteor.lookup.chord;

import java.math.BigInteger;

import meteor.lookup.LookUpService;
import meteor.lookup.QueryMessage;

/**
 * The interface defining the Chord algorithm.
 * Implemented methods should be equivalent to the "C"
 * peusdocode in the Chord Paper
 * "Chord: A Scalable Peer-to-peer Lookup Service for Internet Applications "
 *
 * A class implementing this interface adds chord-specific
 * functionality to the basic LookUpService.
 */

public interface ChordService extends LookUpService {


    /**
     *@param size The topology size set for the system.
     */
    public void setTopologySize (int size);

    /**
     * @return The topology size that the system has been set (not necessarily the current number of nodes alive in the system)
     */
    public BigInteger getTopologySize();

    /**
     * @return The finger table hosted by the service
     */
    public FingerTable getFingerTable();

    /**
     * @param jxta The jxta id as a string
     * @return The id in MeteorRing namespace
     */
    public BigInteger getNodeID(String jxta);


    /**
     * Returns the base-2 logarithm of n as an int; the value is used where a level count is
     * needed, so its rounding decides how many finger levels a topology size yields.
     */
    public int log2(BigInteger n);

    /**
     * A bootstrap peer is already alive and performs find_successor operation
     * to find the first node in the system.
     *
     * @param address a bootstrap peer
     */
    public void bootstrap(String address);

    /**
     *
     * @param src the btsrp
     */
    public void join(BigInteger src);

    /**
     * Intializes the finger table and the mapping table.
     *
     * @param n
     */
    public void init_finger_table(BigInteger n);

    /**
     *Updates all nodes whose finger tables
     * should refer to n
     *
     */
    public void update_others();

    /**
     * Handles a request to bring this node's finger table up to date with the node carried in the
     * message; the counterpart of update_others on the receiving side.
     */
    public void update_finger_table(QueryMessage qm);

    /**
     * Resolves the successor asynchronously: the answer is not returned but delivered later
     * through receivedSuccessor with the originating message.
     */
    void find_successor (QueryMessage qm);

    /**
     * @param id: the chord id to lookup in the finger table
     * @param mode SYNCH waits for the answer; ASYNCH has it come through receivedSuccessor
     * @param owner who asks: CHORD, USER or SQUID
     * @return the close, or closest preceding node
     */
    public BigInteger find_predecessor (BigInteger id, int mode, int owner);

    /**
     * Searches the finger table from the highest level down for the node closest to, but still
     * preceding, id on the ring.
     */
    public BigInteger closest_preceding_node (BigInteger id);


    /**
     * @param id chord id to check
     * @param n1 chord id to use as start interval bound
     * @param n2 chord id to use as end interval bound
     * @param leftInclusive if true, the interval start node is inclusive
     * @param rightInclusive if true, the interval end node is inclusive
     * @return true if the key is located between the two given peers
     */
    public boolean inInterval(BigInteger id, BigInteger n1, BigInteger n2, boolean leftInclusive, boolean rightInclusive);

    /**
     * @param id chord id to check
     * @return true if this peer is responsible for the given id
     */
    public boolean isLocal(BigInteger id);

    /**
     * Run periodically: asks the successor for its predecessor and adopts it when it lies between
     * this node and the successor, then notifies the successor.
     */
    public void stabilize();

    /**
     * My predecessor might be n
     *
     * @param n
     */
    public void notify(BigInteger n);


    /**
     * Called when predecessor is received.
     *
     */
    public void receivedPredecessor(BigInteger id);

    /**
     * Called when successor is received.
     *
     */
    public void receivedSuccessor(QueryMessage qm);

    /**
     * Keeps other threads from interfering
     * while a message is being sent.
     */
    public void blockOnSend();

    /**
     * Called when a stabilize request is sent, and then replied to...
     */
    public void notifyReceived();

    /**
     * Refreshes one or more finger entries so that entries gone stale after joins or failures are
     * repaired over time.
     */
    public void fix_fingers();

    /**
     * Checks whether the predecessor has failed.
     */
    public void checkPredecessor();

}
