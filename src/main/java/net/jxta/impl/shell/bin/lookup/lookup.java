/*
 * Runs a Chord ring lookup for the successor of a numeric key from the JXTA shell. startApp loads
 * the ring module from the peer group, registers this command as a listener and sends the lookup.
 * The answer does not come back from the lookup call. It arrives later through receivedSuccessor,
 * which prints it and then unregisters the command, so the meteorPeer field links the two steps.
 */
package net.jxta.impl.shell.bin.lookup;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.math.BigInteger;

import meteor.lookup.MeteorPeer;
import meteor.lookup.QueryMessage;
import meteor.lookup.chord.ChordListener;

import net.jxta.id.IDFactory;
import net.jxta.impl.shell.GetOpt;
import net.jxta.impl.shell.ShellApp;
import net.jxta.impl.shell.ShellEnv;
import net.jxta.platform.ModuleClassID;
import net.jxta.platform.ModuleSpecID;

/**
 * Shell command to send a lookup message
 */
public class lookup extends ShellApp implements ChordListener{

    private ShellEnv env;

    private boolean ONCE = true;

    MeteorPeer meteorPeer = null;

    /**
     *  Override start
     **/
    public int startApp(String[] args) {

        GetOpt getopt = new GetOpt(args, "d:");

        try {
            // Both IDs are rebuilt from MeteorPeer's constants on every run. A malformed URL or a
            // module that is not a MeteorPeer ends up in the catch block below.
            ModuleClassID classID = (ModuleClassID) IDFactory.fromURL(IDFactory.jxtaURL(MeteorPeer.refModClassID));
            ModuleSpecID specID = (ModuleSpecID) IDFactory.fromURL(IDFactory.jxtaURL(MeteorPeer.refModSpecID));
            
            meteorPeer = (MeteorPeer) group.loadModule(classID, specID, 0);
            
            int nextOption;
            // Options are handled in order, and each -d starts its own lookup. An illegal option
            // returns 1 even if earlier -d lookups were already sent, and with no options nothing
            // is sent and 0 is returned.
            while ((nextOption = getopt.getNextOption()) != -1) {

                switch (nextOption) {

                    case 'd':
                    	String theOption = getopt.getOptionArg();
                        // The argument must be decimal, so "-d 132" targets key 132. Text like
                        // "abc" throws NumberFormatException, which is reported by the catch
                        // block.
                        BigInteger targetID = new BigInteger(theOption);
                        // Registration comes before the lookup is sent, so a reply cannot arrive
                        // before this command is listening for it.
                        meteorPeer.registerListener(this);
                        
                        meteorPeer.lookup(targetID);
                        
                        break;
                    default:
                        println("Illegal option");
                        shortHelp();
                        return 1;

                }
            }
        } catch (Throwable ex) {
            // catch both exceptions and assertion failures

            println("Exception in command.");
            StringWriter theStackTrace = new StringWriter();
            ex.printStackTrace(new PrintWriter(theStackTrace));
            print(theStackTrace.toString());
            println(" ");
            shortHelp();
            // Integer.MAX_VALUE marks an exception, which keeps it apart from the 1 returned for
            // an illegal option.
            return Integer.MAX_VALUE;
        }

        return 0;
    }

    public void stopApp() {
    }

    public String getDescription() {
        return "Lookup the successor of an Identifier in the ring";
    }
    
	public void receivedQuery(QueryMessage query) {
		println("Processing query...");
	}

	/**
	 * The response carries both the target and its successor. For "-d 132" this prints "The
	 * successor of 132 is " followed by the successor's ID.
	 */
	public void receivedSuccessor(QueryMessage responseMessage) {
		BigInteger succid = responseMessage.getResponse();
		BigInteger id = responseMessage.getTarget();
		
		println("The successor of " + id.toString() + " is " + succid.toString());
		
		// Removing the listener after the first answer stops this command from printing successor
		// replies meant for other lookups.
		meteorPeer.removeListener(this);
		
	}

    public void shortHelp() {
        println("NAME");
        println("    lookup");
    }

    public void help() {
        println(" ");
        println("DESCRIPTION");
        println(" ");
        println("Lookup the node that holds a key value");
        println(" ");
        println("OPTIONS");
        println("-d");
        println("     The key identifier to lookup");
        println(" ");
        println("EXAMPLE");
        println(" ");
        println("    JXTA>lookup -d 132");
    }
}
