/*
 * Sends, on one thread, the messages that MessageHandler queues in queueing mode. The queue holds
 * pairs, a destination String followed by a ResolverQuery or ResolverResponse, and run takes the
 * two in turn and passes them to the resolver. The thread starts in the constructor.
 * waitForResponse and gotResponse form a one-shot handshake on GO.
 */
package meteor.lookup;

import net.jxta.impl.protocol.ResolverQuery;
import net.jxta.impl.protocol.ResolverResponse;
import net.jxta.resolver.ResolverService;

public class MeteorMessageSender extends Thread {

    private boolean GO = true;

    private MeteorMessageQueue messageQueue = null;
    private ResolverService resolver;
    private String destination;
    private ResolverQuery query;
    private ResolverResponse response;
    private MessageHandler messageHandler;

    public MeteorMessageSender(MessageHandler mh, ResolverService rs, MeteorMessageQueue mq) {
        this.messageHandler = mh;
        this.resolver = rs;
        this.messageQueue = mq;

        System.out.println("Starting Meteor MessageSender Thread");
        this.start();
    }

    /**
     * Blocks until gotResponse clears GO, then sets it back so that the next call blocks again; if
     * gotResponse came first, the call returns at once.
     */
    public synchronized void waitForResponse() {
        while(GO) try {
            wait();
        } catch (Exception e){}
        GO = true;
    }

    public synchronized void gotResponse() {
        GO = false;
        notify();
    }

    public void run() {
        while(true) {
            try {

                Object msg = messageQueue.dequeue();

                // An entry that is not a String at the start of a pair is discarded, and so is a
                // second entry of any type other than the two below.
                if(msg instanceof String) {
                    destination = (String)msg;
                    msg = messageQueue.dequeue();

                    if(msg instanceof ResolverQuery) {
                        query = (ResolverQuery)msg;
                        resolver.sendQuery(destination,query);
                        continue;
                    }

                    if(msg instanceof ResolverResponse) {
                        response = (ResolverResponse)msg;
                        resolver.sendResponse(destination,response);
                        continue;
                    }

                }

            } catch(Exception e) {
                System.err.println("Error while sending message " + e);
                e.printStackTrace();
            }
        }

    }



}
