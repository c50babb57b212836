/* Stand-in for the net.jxta platform, whose served build does not start on Java 17 (see README.md): the advertisement of a module implementation: its code is a class name. */
package net.jxta.protocol;

import net.jxta.document.Advertisement;
import net.jxta.document.StructuredDocument;
import net.jxta.platform.ModuleSpecID;

public class ModuleImplAdvertisement extends Advertisement {

    /**
     * A public constructor, unlike JXTA, where this class is abstract and made by
     * AdvertisementFactory.
     */
    public ModuleImplAdvertisement() {
        super(getAdvertisementType());
    }

    public static String getAdvertisementType() {
        return "jxta:MIA";
    }

    public void setModuleSpecID(ModuleSpecID id) {
        fields.put("MSID", id);
    }

    public ModuleSpecID getModuleSpecID() {
        return (ModuleSpecID) fields.get("MSID");
    }

    /** The compatibility statement, here the Java version that the code needs. */
    public void setCompat(String compat) {
        fields.put("Comp", compat);
    }

    public String getCompat() {
        return (String) fields.get("Comp");
    }

    public void setCode(String code) {
        fields.put("Code", code);
    }

    public String getCode() {
        return (String) fields.get("Code");
    }

    public void setDescription(String description) {
        fields.put("Desc", description);
    }

    public void setProvider(String provider) {
        fields.put("Prov", provider);
    }

    public void setParam(StructuredDocument param) {
        fields.put("Parm", param);
    }

    public StructuredDocument getParam() {
        return (StructuredDocument) fields.get("Parm");
    }
}
