/* Stand-in for the net.jxta platform, whose served build does not start on Java 17 (see README.md): what a group loads: a service or an application. */
package net.jxta.platform;

import net.jxta.document.Advertisement;
import net.jxta.exception.PeerGroupException;
import net.jxta.id.ID;
import net.jxta.peergroup.PeerGroup;

public interface Module {

    void init(PeerGroup group, ID assignedID, Advertisement implAdv) throws PeerGroupException;

    int startApp(String[] args);

    void stopApp();
}
