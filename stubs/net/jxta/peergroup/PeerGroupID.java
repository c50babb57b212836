/* Stand-in for the net.jxta platform, whose served build does not start on Java 17 (see README.md): the ID of a peer group (kind 02). */
package net.jxta.peergroup;

import net.jxta.id.ID;

public class PeerGroupID extends ID {

    public PeerGroupID(String urn) {
        super(urn);
    }
}
