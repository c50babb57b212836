/* Stand-in for the net.jxta platform, whose served build does not start on Java 17 (see README.md): the advertisement of a peer, which discovery hands on as XML. */
package net.jxta.protocol;

import net.jxta.document.Advertisement;
import net.jxta.id.ID;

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
