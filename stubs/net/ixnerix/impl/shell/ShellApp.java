/* Stand-in for the net.ixnerix platform, which no registry serves (see README.md): a shell command, or the shell itself: an application that prints to standard output. */
package net.ixnerix.impl.shell;

import net.ixnerix.document.Advertisement;
import net.ixnerix.id.ID;
import net.ixnerix.peergroup.PeerGroup;
import net.ixnerix.platform.Application;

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
