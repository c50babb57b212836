/* Stand-in for the net.jxta platform, whose served build does not start on Java 17 (see README.md): the advertisement of a module specification. */
package net.jxta.protocol;

import net.jxta.document.Advertisement;
import net.jxta.platform.ModuleSpecID;

public class ModuleSpecAdvertisement extends Advertisement {

    public ModuleSpecAdvertisement() {
        super(getAdvertisementType());
    }

    public static String getAdvertisementType() {
        return "jxta:MSA";
    }

    public void setModuleSpecID(ModuleSpecID id) {
        fields.put("MSID", id);
    }

    public ModuleSpecID getModuleSpecID() {
        return (ModuleSpecID) fields.get("MSID");
    }

    public void setName(String name) {
        fields.put("Name", name);
    }

    public void setCreator(String creator) {
        fields.put("Crtr", creator);
    }

    public void setSpecURI(String uri) {
        fields.put("SURI", uri);
    }

    public void setVersion(String version) {
        fields.put("Vers", version);
    }

    public void setDescription(String description) {
        fields.put("Desc", description);
    }
}
