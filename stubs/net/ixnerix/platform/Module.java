/* Stand-in for the net.ixnerix platform, which no registry serves (see README.md): what a group loads: a service or an application. */
package net.ixnerix.platform;

import net.ixnerix.document.Advertisement;
import net.ixnerix.exception.PeerGroupException;
import net.ixnerix.id.ID;
import net.ixnerix.peergroup.PeerGroup;

public interface Module {

    void init(PeerGroup group, ID assignedID, Advertisement implAdv) throws PeerGroupException;

    int startApp(String[] args);

    void stopApp();
}
