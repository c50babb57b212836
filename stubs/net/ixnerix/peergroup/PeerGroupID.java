/* Stand-in for the net.ixnerix platform, which no registry serves (see README.md): the ID of a peer group (kind 02). */
package net.ixnerix.peergroup;

import net.ixnerix.id.ID;

public class PeerGroupID extends ID {

    public PeerGroupID(String urn) {
        super(urn);
    }
}
