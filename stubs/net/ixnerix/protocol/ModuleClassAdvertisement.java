/* Stand-in for the net.ixnerix platform, which no registry serves (see README.md): the advertisement of a module class. */
package net.ixnerix.protocol;

import net.ixnerix.document.Advertisement;
import net.ixnerix.platform.ModuleClassID;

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
