/*
 * Separates JXTA resolver callbacks from message handling: processQuery and processResponse only
 * put the incoming message on a MeteorMessageQueue and return, and the run loop takes messages off
 * in arrival order and passes each to MessageHandler. The two-argument constructor starts the
 * thread itself; the no-argument one sets no fields and starts nothing.
 */
package meteor.lookup;

import net.jxta.protocol.ResolverQueryMsg;
import net.jxta.protocol.ResolverResponseMsg;
import net.jxta.resolver.QueryHandler;

public class MeteorMessageReceiver extends Thread implements QueryHandler {

    private MeteorMessageQueue rcvQueue = null;
    private MessageHandler messageHandler = null;

    public MeteorMessageReceiver() {}
    public MeteorMessageReceiver(MessageHandler mh, MeteorMessageQueue mq) {
        this.messageHandler = mh;
        this.rcvQueue = mq;

        System.out.println("Starting Meteor MessageReceiver Thread");
        this.start();
    }

    /**
     * Returns 0 before the query is handled, so the handler's own result never reaches the
     * resolver.
     */
    public int processQuery( ResolverQueryMsg query ) {
        rcvQueue.enqueue(query);
        return 0;
    }

    public void processResponse( ResolverResponseMsg response ) {
        rcvQueue.enqueue(response);
    }

    public void run() {
        while(true) {
            try {

                Object msg = rcvQueue.dequeue();

                if(msg instanceof ResolverQueryMsg) {
                    ResolverQueryMsg query = (ResolverQueryMsg)msg;
                    messageHandler.processQuery(query);
                    continue;
                }
                if(msg instanceof ResolverResponseMsg) {
                    ResolverResponseMsg response = (ResolverResponseMsg)msg;
                    messageHandler.processResponse(response);
                    continue;
                }

            } catch(Exception e) {
                // An exception from the handler is printed, and the loop goes on with the next
                // message.
                System.err.println("Error while sending message " + e);
                e.printStackTrace();
            }
        }

    }


}
