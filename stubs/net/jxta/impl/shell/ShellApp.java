/* Stand-in for the net.jxta platform, whose served build does not start on Java 17 (see README.md): a shell command, or the shell itself: an application that prints to standard output. */
package net.jxta.impl.shell;

import net.jxta.document.Advertisement;
import net.jxta.id.ID;
import net.jxta.peergroup.PeerGroup;
import net.jxta.platform.Application;

public abstract class ShellApp implements Application {

    /** The shell's group. */
    protected PeerGroup group;

    public void init(PeerGroup group, ID assignedID, Advertisement implAdv) {
        this.group = group;
    }

    public abstract int startApp(String[] args);

    public void stopApp() {
    }

    /** What man prints. */
    public void help() {
    }

    public void print(String text) {
        System.out.print(text);
        System.out.flush();
    }

    public void println(String text) {
        System.out.println(text);
    }
}
