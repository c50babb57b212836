/* Stand-in for the net.jxta platform, whose served build does not start on Java 17 (see README.md): the advertisement of a pipe. */
package net.jxta.protocol;

import net.jxta.document.Advertisement;
import net.jxta.id.ID;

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
