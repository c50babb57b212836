/* Stand-in for the net.ixnerix platform, which no registry serves (see README.md): the advertisement of a peer, which discovery hands on as XML. */
package net.ixnerix.protocol;

import net.ixnerix.document.Advertisement;
import net.ixnerix.id.ID;

public class PeerAdvertisement extends Advertisement {

    public PeerAdvertisement() {
        super(getAdvertisementType());
    }

    public static String getAdvertisementType() {
        return "jxta:PA";
    }

    public void setPeerID(ID id) {
        fields.put("PID", id);
    }

    /** Read back from XML, the field holds the URN as text. */
    public ID getPeerID() {
        return new ID(fields.get("PID").toString());
    }

    public void setName(String name) {
        fields.put("Name", name);
    }
}
