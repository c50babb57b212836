/* Stand-in for the net.ixnerix platform, which no registry serves (see README.md): the advertisement of a pipe. */
package net.ixnerix.protocol;

import net.ixnerix.document.Advertisement;
import net.ixnerix.id.ID;

public class PipeAdvertisement extends Advertisement {

    public PipeAdvertisement() {
        super(getAdvertisementType());
    }

    public static String getAdvertisementType() {
        return "jxta:PipeAdvertisement";
    }

    public void setPipeID(ID id) {
        fields.put("Id", id);
    }

    public void setName(String name) {
        fields.put("Name", name);
    }
}
