/*
 * Sends a message to a ring peer identified by a numeric key and, in single-message mode, times
 * the reply. startApp loads the ring module and parses -d (target) and -x (repeat count), and the
 * presence of -x picks the send path. The single-message path stores starter, registers the
 * command and sends. receivedStringMessage later reads starter to log the round-trip time under a
 * counter shared by all instances, prints the reply and unregisters.
 */
package net.jxta.impl.shell.bin.sendmessage;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.math.BigInteger;

import meteor.lookup.MeteorPeer;
import meteor.lookup.QueryMessage;
import meteor.lookup.chord.TestListener;

import net.jxta.id.IDFactory;
import net.jxta.impl.shell.GetOpt;
import net.jxta.impl.shell.ShellApp;
import net.jxta.impl.shell.ShellEnv;
import net.jxta.platform.ModuleClassID;
import net.jxta.platform.ModuleSpecID;

import org.apache.log4j.Logger;

/**
 * Shell command to send a message on the ring
 */
public class sendmessage extends ShellApp implements TestListener{

	private Logger logger = null;
	
    private ShellEnv env;

    private boolean ONCE = true;

    MeteorPeer meteorPeer = null;
    
    int count = 0;
    
    Integer times;
    
    long starter, ender;
    /**
     * The counter is static, so message numbers keep rising across separate runs of the command in
     * the same JVM.
     */
    static int messageNumber = 0;

    /**
     *  Override start
     **/
    public int startApp(String[] args) {

		logger = Logger.getLogger(this.getClass().getName());
		
		
		// With additivity off, RTT lines go only to appenders attached to this class's logger and
		// not to parent or root appenders.
		logger.setAdditivity(false);
		
        GetOpt getopt = new GetOpt(args, "d:x:");

        BigInteger targetID = null;
        
        try {
            ModuleClassID classID = (ModuleClassID) IDFactory.fromURL(IDFactory.jxtaURL(MeteorPeer.refModClassID));
            ModuleSpecID specID = (ModuleSpecID) IDFactory.fromURL(IDFactory.jxtaURL(MeteorPeer.refModSpecID));
            
            meteorPeer = (MeteorPeer) group.loadModule(classID, specID, 0);
            
            int nextOption;
            while ((nextOption = getopt.getNextOption()) != -1) {

                switch (nextOption) {

                    case 'd':
                    	String theOption = getopt.getOptionArg();
                        // The key is parsed as decimal, so "-d 132" targets key 132. Bad text
                        // throws NumberFormatException, which the catch block reports.
                        targetID = new BigInteger(theOption);
                        break;
                        
                    case 'x':
                    	theOption = getopt.getOptionArg();
                        // The count is parsed as a decimal integer. Its presence alone switches
                        // startApp to the repeated-send path.
                        times = new Integer(theOption);
                        break;
                    
                    default:
                        println("Illegal option");
                        shortHelp();
                        return 1;

                }
            }
            
            
            
            // Only the single message asks for a reply (the finger table); the -x messages go to the
            // target's listeners, unanswered, so only that path listens and records starter.
            if (times != null){
            	meteorPeer.sendMessage(targetID, times.intValue());
            } else {
        		meteorPeer.registerListener(this);
        		// The timestamp is taken just before sending, so the logged RTT covers the send
        		// and the reply.
        		starter = System.currentTimeMillis();
        		meteorPeer.sendMessage(targetID);
            }
            
                             
            
        } catch (Throwable ex) {
            // catch both exceptions and assertion failures

            println("Exception in command.");
            StringWriter theStackTrace = new StringWriter();
            ex.printStackTrace(new PrintWriter(theStackTrace));
            print(theStackTrace.toString());
            println(" ");
            shortHelp();
            return Integer.MAX_VALUE;
        }

        return 0;
    }

    

    public String getDescription() {
        return "print the finger table at the remote peer ID passed as argument";
    }
    
    public void stopApp() {
    }


	/**
	 * Left empty because this command reacts only to string message replies.
	 */
	public void receivedQuery(QueryMessage q) {

	}


	public void receivedSuccessor(QueryMessage q) {

	}

	public void receivedFindPredecessorResponse(String s) {
		
	}

	/**
	 * Only one reply is handled, since the listener is removed at the end.
	 */
	public void receivedStringMessage(QueryMessage query) {
		// The RTT is ender minus starter in milliseconds. For example, starter 1000 and ender 1045
		// give "RTT 45".
		ender = System.currentTimeMillis();
		
		messageNumber++;
		
		logger.info("Message "+ new Integer(messageNumber).toString() + " RTT " + new Long(ender - starter).toString());
		
		println(query.getSquidResponse());
		
		// Removing the listener after one reply keeps starter meaningful, because a later reply
		// would otherwise be timed against the same start.
		meteorPeer.removeListener(this);
	}
	
	public void shortHelp() {
        println("NAME");
        println("    sendmessage");
    }

    public void help() {
        println(" ");
        println("DESCRIPTION");
        println(" ");
        println("Send a message on the Chord Ring");
        println(" ");
        println("OPTIONS");
        println("-d");
        println("     The key identifier to lookup");
        println(" ");
        println("EXAMPLE");
        println(" ");
        println("    JXTA>sendmessage -d 132");
    }
}
