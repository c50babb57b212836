/*
 * A shell command that reads a key from the -d option and starts an asynchronous predecessor
 * lookup on the Meteor peer module loaded in the current group. Before the lookup is sent, the
 * command registers itself as a listener. startApp returns as soon as the request is sent, and the
 * answer comes later through receivedFindPredecessorResponse, which prints it and unregisters the
 * listener. The other listener callbacks do nothing.
 */
package net.jxta.impl.shell.bin.findpredecessor;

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

/**
 * Shell command that asks the MeteorPeer for the predecessor
 * of a key and prints the response.
 */

public class findpredecessor extends ShellApp implements TestListener {

    private ShellEnv env;
    private boolean ONCE=true;

    MeteorPeer meteorPeer=null;

    /**
     *
     * @param args
     * @return
     */
    public int startApp(String[] args) {

        GetOpt getopt = new GetOpt(args, "d:");
        try {
            // Both ids come from MeteorPeer, so the loaded module is the Meteor peer
            // implementation.
            ModuleClassID mcID = (ModuleClassID) IDFactory.fromURL(IDFactory.jxtaURL(MeteorPeer.refModClassID));
            ModuleSpecID msID = (ModuleSpecID) IDFactory.fromURL(IDFactory.jxtaURL(MeteorPeer.refModSpecID));
            // The loaded module is cast to MeteorPeer, so a module of any other type throws and
            // ends in the catch below.
            meteorPeer = (MeteorPeer) group.loadModule(mcID, msID, 0);

            int option = getopt.getNextOption();
            // If no option is given, or any option other than -d, this goes to the default branch
            // and returns 1.
            switch (option) {
                case 'd':
                    String theOption = getopt.getOptionArg();
                    // A value that is not a decimal integer throws NumberFormatException here,
                    // which the catch below reports.
                    BigInteger targetID = new BigInteger(theOption);
                    // Registering before the request goes out ensures that an early reply still
                    // reaches this listener.
                    meteorPeer.registerListener(this);
                    meteorPeer.find_predecessor(targetID,QueryMessage.ASYNCH,QueryMessage.USER);
                    break;
                default:
                    println("Illegal option");
                    shortHelp();
                    return 1;

            }


        } catch (Exception e) {
            System.err.println("Error in find_predecessor " + e);
        // Any failure while loading the module or sending the request gives this return value, not
        // 1.
        return Integer.MAX_VALUE;
        }
        return 0;
    }


    public void stopApp() {
    }

    public void receivedQuery(QueryMessage qm) {

    }

    public void receivedSuccessor(QueryMessage qm) {
    }

    public void receivedFindPredecessorResponse(String s) {
        println(s);
        // Unregistering after the first response means later responses are not printed.
        meteorPeer.removeListener(this);
    }

    public void receivedStringMessage(QueryMessage q) {

    }

    public void shortHelp() {
        println("NAME");
        println("    findpredecessor");
    }

    public void help() {
        println (" ");
        println ("DESCRIPTION");
        println (" ");
        println ("Find the predecessor of a node");
        println (" ");
        println ("OPTIONS");
        println ("-d");
        println ("     The key identifier to lookup");
        println (" ");
        println ("EXAMPLE");
        println (" ");
        println ("    JXTA>findpredecessor -d 132");

       }
}
