/*
 * Carries the Chord lookup protocol over the JXTA resolver for one LookUpServiceImpl. sendQuery
 * wraps a QueryMessage's XML in a ResolverQuery with a fresh id and sends it directly or, when the
 * "queueing" property is true, queues it for a MeteorMessageSender thread; replies go out in the
 * same two ways. processQuery and processResponse parse incoming XML back into a QueryMessage, add
 * the other peers they learn of to the finger table, then branch on the query type to answer,
 * forward or call the lookup service. setResolver must come before any send, and setFingerTable
 * before any incoming message.
 */
package meteor.lookup;

import java.io.ByteArrayInputStream;
import java.math.BigInteger;

import meteor.lookup.chord.FingerTable;

import net.jxta.credential.AuthenticationCredential;
import net.jxta.document.MimeMediaType;
import net.jxta.document.StructuredDocument;
import net.jxta.impl.protocol.ResolverQuery;
import net.jxta.impl.protocol.ResolverResponse;
import net.jxta.peergroup.PeerGroup;
import net.jxta.protocol.ResolverQueryMsg;
import net.jxta.protocol.ResolverResponseMsg;
import net.jxta.resolver.QueryHandler;
import net.jxta.resolver.ResolverService;

import org.apache.log4j.Logger;

/** This service sends and receives queries
 *
 * Current class implementation depends on the particular LookUpService implemented at the higher level
 */
public class MessageHandler implements QueryHandler {

    PeerGroup  peergroup;
    ResolverService resolver;
    /**
     * Source of resolver query ids; it is read and advanced only through the synchronized
     * getNextQID.
     */
    private int nextID = 0;
    LookUpServiceImpl lookupService;
    String handlerName;
    String localPeerID;
    StructuredDocument credentialsDoc;
    /**
     * Shared finger table, set through setFingerTable; both message handlers read it and add to
     * it, so it must be set before messages arrive.
     */
    FingerTable finger;

    /**
     * Written by processResponse when a SYNCH reply arrives and read back by getSuccessorID and
     * getPredecessorID; both stay null until such a reply.
     */
    BigInteger succID;
    BigInteger pID;
    
    private Logger logger = null;

    //Queueing stuff
    static String propQueue = System.getProperty("queueing");
    /**
     * Fixed once per JVM at class load: Boolean(String) is true only for "true" in any case, so an
     * absent or different value means direct sending for every handler.
     */
    static boolean QUEUEING = new Boolean(propQueue != null? propQueue: "false");
    private MeteorMessageQueue sendQueue = null;
    private MeteorMessageSender messageSender;
    private boolean GO = true;

    public MessageHandler(LookUpServiceImpl l) {
        this.peergroup = l.peergroup;
        this.lookupService = l;
        this.localPeerID = peergroup.getPeerID().toString();
        this.handlerName = l.handlerName;
       
        logger = Logger.getLogger("METEOR");
       
        // The send queue exists only in queueing mode; each send path below checks QUEUEING before
        // it touches the queue.
        if(QUEUEING) sendQueue = new MeteorMessageQueue();

        // send an empty credential
        AuthenticationCredential authCred = new AuthenticationCredential(peergroup, null, null);
        // If the credential document cannot be built, credentialsDoc stays null, and that null is
        // put on every query and response this handler creates.
        try { credentialsDoc = authCred.getDocument(new MimeMediaType("text/xml"));}
        catch (Exception e) { 
        	logger.error("Error in LookUpServiceImpl: " + e);
        }

    }

    /**
     * In queueing mode this also creates the sender thread, which starts at once and blocks on the
     * shared queue until the first enqueue.
     */
    public void setResolver(ResolverService r) {
        this.resolver = r;
        if(QUEUEING) {
            messageSender = new MeteorMessageSender(this, resolver, sendQueue);
        }

    }

    /**
     * Returns the id given to this query, which responses echo back; for example, the first two
     * calls on a handler return 0 and 1.
     */
    public int sendQuery(String destination, QueryMessage queryMsg) {
        int q = getNextQID();
        ResolverQuery query = new ResolverQuery(handlerName,credentialsDoc,localPeerID,queryMsg.toString(),q);

        if(!QUEUEING) {
            resolver.sendQuery(destination,query);
        } else {
            // The two-argument enqueue adds the destination and the query under one lock, so the
            // sender thread reads them as an adjacent pair.
            sendQueue.enqueue(destination, query);
        }
        return q;
    }

    /**
     * Synchronized so that two threads never receive the same id; past Integer.MAX_VALUE the int
     * wraps to negative values.
     */
    public synchronized int getNextQID(){
        return nextID++;
    }

    //TODO: Review if this really needs to be here
    public BigInteger getSuccessorID(){
        // Throws NullPointerException if no SYNCH find_successor, find_predecessor or predecessor
        // reply has been processed yet.
        BigInteger ret = new BigInteger(succID.toString());
        return ret;
    }

    //TODO: Review if this really needs to be here
    public BigInteger getPredecessorID(){
        // Set only by SYNCH find_successor and find_predecessor replies; null before the first
        // one.
        return pID;
    }

    /** TODO: Replace by a reference to the LookUpService
   **/
    public void setFingerTable(FingerTable f){
        this.finger = f;
    }

    /**
     * Always returns 0 to the resolver, whether the query was answered, forwarded, delegated or
     * dropped.
     */
    public int processQuery( ResolverQueryMsg query ) {
        ResolverResponse response = null;
        QueryMessage qm = null;
        BigInteger target = null;
        String queryType = null;

        response = new ResolverResponse();

        response.setHandlerName(handlerName);
        response.setCredential(credentialsDoc);
        // Copying the incoming query id lets the requester match this reply to the id that
        // sendQuery returned to it.
        response.setQueryId(query.getQueryId());

        try {
            qm = new QueryMessage(new ByteArrayInputStream(query.getQuery().getBytes()));
            queryType = qm.getQueryType();
            target = qm.getTarget();

            // A message this peer sent to itself teaches nothing new, so the finger table is
            // updated only for other sources.
            if(!query.getSrc().equals(localPeerID)){
                // Looks up the ring ID for the sender's JXTA ID; a null result skips that add, and
                // only the original querier is recorded.
                BigInteger querySrc = lookupService.getNodeID(query.getSrc());
                if(querySrc!=null) //adding the sending node to the finger table
                    finger.add(querySrc,query.getSrc());
                if(qm.getQueryingNodeID()!=null)
                    finger.add(qm.getQueryingNodeID(),qm.getQueryingJxtaID());
            }
        } catch(Exception e) {
            // A parse failure leaves queryType null, so the query is dropped below; a failure in a
            // finger-table add after parsing leaves queryType set, so dispatch still runs.
            logger.info("MessageHandler::processQuery while retrieving QueryMessage " + e);
            e.printStackTrace();
        }
        // A query that does not parse, or names no type, is dropped.
        if(queryType == null) return 0;

        // Every branch tests the queryType read before any of them, so renaming qm inside one
        // branch never runs a later branch; a notify passes the querier's ring ID to the lookup
        // service.
        if(queryType.equals("notify")) {
            lookupService.notify(qm.getQueryingNodeID());
        }

        if(queryType.equals("predecessor")) {
            // Answers with this node's predecessor and its JXTA ID, plus this node's own ring and
            // JXTA IDs, so the querier can add both nodes to its finger table.
            qm.setResponse(finger.getPredecessor());
            qm.setJxtaResponse(finger.getMap(finger.getPredecessor()));
            qm.setRespondingNodeID(finger.getIdentifier());
            qm.setRespondingJxtaID(finger.getMap(finger.getIdentifier()));

            response.setResponse(qm.toString());


            if(!QUEUEING) {
                resolver.sendResponse(qm.getQueryingJxtaID(), response);
            } else {
                sendQueue.enqueue(qm.getQueryingJxtaID(), response);
            }
        }

        if(queryType.equals("set_predecessor")) {
            // The new predecessor travels in the message's response field, not in its target.
            logger.fatal("SET PREDECESSOR OF " + finger.getIdentifier() + " TO " + qm.getResponse().toString());
            finger.setPredecessor(qm.getResponse());
        }

        if(queryType.equals("find_successor") || queryType.equals("find_predecessor")) {
            // When isLocal says this node covers the target, it answers with its successor;
            // otherwise the lookup service forwards the query further round the ring.
            // find_predecessor takes the same path.
            if(lookupService.isLocal(target)) {
                logger.debug("Processing find_successor(" + target.toString() + ") ");
                qm.setResponse(finger.getSuccessor());
                qm.setJxtaResponse(finger.getMap(finger.getSuccessor()));
                qm.setRespondingNodeID(finger.getIdentifier());
                qm.setRespondingJxtaID(finger.getMap(finger.getIdentifier()));

                response.setResponse(qm.toString());

                if(!QUEUEING) {
                    resolver.sendResponse(qm.getQueryingJxtaID(), response);
                } else {
                    sendQueue.enqueue(qm.getQueryingJxtaID(), response);
                }

	
                //if the message is owned by Squid, the successor node
                //must receive a copy
                if(qm.getOwner()==QueryMessage.SQUID) {
                    logger.debug("Forwarding Squid Querry to " + finger.getSuccessor().toString());
                    // After the reply, a SQUID-owned query goes on to this node's successor as
                    // process_squid_message under a new query id; the querying JXTA ID inside qm
                    // is unchanged, so a FingerTable reply from that node goes straight to the
                    // original querier.
                    qm.setQueryType("process_squid_message");
                    sendQuery(finger.getMap(finger.getSuccessor()), qm);
                }
            } else {
                lookupService.find_successor(qm);
            }
        }

        if(queryType.equals("process_squid_message")) {
            // A squid query of "FingerTable" is answered here with this node's finger table text;
            // any other squid payload goes to the lookup service.
            if(qm.getSquidQuery().equals("FingerTable")) {
                qm.setRespondingNodeID(finger.getIdentifier());
                qm.setRespondingJxtaID(finger.getMap(finger.getIdentifier()));
                qm.setSquidResponse(finger.showTable());

                response.setResponse(qm.toString());

                if(!QUEUEING) {
                    resolver.sendResponse(qm.getQueryingJxtaID(), response);
                } else {
                    sendQueue.enqueue(qm.getQueryingJxtaID(), response);
                }
            } else {
                lookupService.receivedQuery(qm);
            }
        }

        if(queryType.equals("update_finger_table")) {
            lookupService.update_finger_table(qm);
        }

        if(queryType.equals("stabilize_others")) {
            lookupService.stabilize_others(qm);
        }

        // A ping is echoed back unchanged, apart from the resolver fields set above.
        if(queryType.equals("ping")) {
            response.setResponse(qm.toString());


            if(!QUEUEING) {
                resolver.sendResponse(qm.getQueryingJxtaID(), response);
            } else {
                sendQueue.enqueue(qm.getQueryingJxtaID(), response);
            }
        }

        // we indicate that the QueryMessage was processed
        return 0;
    }

    /**
     * Here the finger-table update runs inside the try after the message is already set, so a
     * failure in it is logged and the dispatch below still runs.
     */
    public void processResponse( ResolverResponseMsg response ) {

        QueryMessage responseMessage = null;
        try {
            ByteArrayInputStream bytes = new ByteArrayInputStream(response.getResponse().getBytes());
            responseMessage = new QueryMessage(bytes);

            //checking if we have to update our local finger table
            if(!responseMessage.getJxtaResponse().equals(localPeerID) && responseMessage.getResponse()!=null)
                finger.add(responseMessage.getResponse(),responseMessage.getJxtaResponse());
            // The responding node is learned separately from the answer node, since a reply names
            // both.
            if(!responseMessage.getRespondingJxtaID().equals(localPeerID) && responseMessage.getRespondingNodeID()!=null)
                finger.add(responseMessage.getRespondingNodeID(),responseMessage.getRespondingJxtaID());

        } catch(Exception e) {
            logger.error("Error while reading response in MessageHandler " + e);
        }
        // A response that does not parse, or names no type, is dropped.
        if(responseMessage == null || responseMessage.getQueryType() == null) return;

        if(responseMessage.getQueryType().equals("find_successor") ||
                responseMessage.getQueryType().equals("find_predecessor")) {
            BigInteger responseID = responseMessage.getResponse();
            String responseJxta = responseMessage.getRespondingJxtaID();

            // Worked example: for target 5, a responder 3 whose successor is 7 gives succID 7 and
            // pID 3; if the reply is 5 itself, the target is a node, so pID is 5 too.
            if(responseMessage.getMode() == QueryMessage.SYNCH) {  // find_successor()
                succID = responseID;
               
                if(succID.equals(responseMessage.getTarget())) pID = succID;
                else pID = responseMessage.getRespondingNodeID();
               
                // Signals the lookup service that the synchronous answer is now stored in succID
                // and pID.
                lookupService.notifyReceived();
            } else { //asynchronous message where we found the successor of identifier from our finger table
                //we expect the next node to respond directly to the node that started querying for
                lookupService.receivedSuccessor(responseMessage);
            }
        }

        if(responseMessage.getQueryType().equals("predecessor")) {
            BigInteger responseID = responseMessage.getResponse();

            if(responseMessage.getMode() == QueryMessage.SYNCH) {
                // A SYNCH predecessor reply is stored in succID, so getSuccessorID returns it
                // afterwards; an asynchronous one goes to receivedPredecessor.
                succID = responseID;
                lookupService.notifyReceived();
            } else {
                lookupService.receivedPredecessor(responseID);
            }
        }

        if(responseMessage.getQueryType().equals("ping")) {
            lookupService.receivedPingMessage();
        }

        // Replies to forwarded SQUID messages, including finger-table dumps, go to the lookup
        // service as they are.
        if(responseMessage.getQueryType().equals("process_squid_message")) {
            lookupService.receivedStringMessage(responseMessage);
        }
    }

}
