/*
 * Prints this peer's finger table by loading the ring module from the current group and writing
 * the text returned by showTable to the shell. Any Exception on the way is printed to standard
 * error with its stack trace, and the command returns Integer.MAX_VALUE instead of 0.
 */
package net.jxta.impl.shell.bin.status;

import meteor.lookup.MeteorPeer;

import net.jxta.id.IDFactory;
import net.jxta.impl.shell.ShellApp;
import net.jxta.impl.shell.ShellEnv;
import net.jxta.platform.ModuleClassID;
import net.jxta.platform.ModuleSpecID;

/**
 * Shell command to print the finger table of this peer
 */
public class status extends ShellApp{

    private ShellEnv env;

    /**
     *  Override start
     **/
    public int startApp(String[] args) {

        // The module is looked up again on each run rather than kept in a field.
        MeteorPeer meteorPeer = null;
        
        try {
            
            ModuleClassID classID = (ModuleClassID) IDFactory.fromURL(IDFactory.jxtaURL(MeteorPeer.refModClassID));
            ModuleSpecID specID = (ModuleSpecID) IDFactory.fromURL(IDFactory.jxtaURL(MeteorPeer.refModSpecID));
            
            meteorPeer = (MeteorPeer) group.loadModule(classID, specID, 0);

            println(meteorPeer.showTable());
            
        } catch (Exception e) {
            // This command reports errors on the process's standard error rather than through the
            // shell's println, and it catches only Exception.
            System.err.println("Error in status "+e);
            e.printStackTrace();
            return Integer.MAX_VALUE;
        }
        return 0;
        
    }

    public void stopApp() {
    }

    public void shortHelp() {
        println("NAME");
        println("    status");
    }

    public void help() {
        println(" ");
        println("DESCRIPTION");
        println(" ");
        println("Print the finger table of this peer");
        println(" ");
        println("EXAMPLE");
        println(" ");
    }
}
