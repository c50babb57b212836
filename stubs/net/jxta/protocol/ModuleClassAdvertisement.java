/* Stand-in for the net.jxta platform, whose served build does not start on Java 17 (see README.md): the advertisement of a module class. */
package net.jxta.protocol;

import net.jxta.document.Advertisement;
import net.jxta.platform.ModuleClassID;

public class ModuleClassAdvertisement extends Advertisement {

    public ModuleClassAdvertisement() {
        super(getAdvertisementType());
    }

    public static String getAdvertisementType() {
        return "jxta:MCA";
    }

    public void setModuleClassID(ModuleClassID id) {
        fields.put("MCID", id);
    }

    public ModuleClassID getModuleClassID() {
        return (ModuleClassID) fields.get("MCID");
    }

    public void setName(String name) {
        fields.put("Name", name);
    }

    public void setDescription(String description) {
        fields.put("Desc", description);
    }
}
