/* Stand-in for the net.jxta platform, whose served build does not start on Java 17 (see README.md): a group's services and applications, kept in the param of its impl advertisement. */
package net.jxta.impl.peergroup;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

import net.jxta.document.Document;
import net.jxta.document.Element;
import net.jxta.document.MimeMediaType;
import net.jxta.document.StructuredDocument;
import net.jxta.document.StructuredDocumentFactory;
import net.jxta.document.TextElement;
import net.jxta.platform.ModuleClassID;
import net.jxta.platform.ModuleSpecID;
import net.jxta.protocol.ModuleImplAdvertisement;

/** Each table maps a ModuleClassID to a ModuleImplAdvertisement; its class ID, spec ID and code are kept. */
public class StdPeerGroupParamAdv {

    private Hashtable services = new Hashtable();
    private Hashtable apps = new Hashtable();

    public StdPeerGroupParamAdv() {
    }

    /** Reads the tables back from the document that getDocument wrote. */
    public StdPeerGroupParamAdv(Element param) {
        for (Enumeration entries = param.getChildren(); entries.hasMoreElements();) {
            TextElement entry = (TextElement) entries.nextElement();
            Map<String, String> values = new HashMap<String, String>();
            for (Enumeration fields = entry.getChildren(); fields.hasMoreElements();) {
                TextElement field = (TextElement) fields.nextElement();
                values.put(field.getName(), field.getTextValue());
            }
            ModuleImplAdvertisement implAdv = new ModuleImplAdvertisement();
            implAdv.setModuleSpecID(new ModuleSpecID(values.get("MSID")));
            implAdv.setCode(values.get("Code"));
            (entry.getName().equals("Svc") ? services : apps).put(new ModuleClassID(values.get("MCID")), implAdv);
        }
    }

    public Hashtable getServices() {
        return services;
    }

    public void setServices(Hashtable services) {
        this.services = services;
    }

    public Hashtable getApps() {
        return apps;
    }

    public void setApps(Hashtable apps) {
        this.apps = apps;
    }

    public Document getDocument(MimeMediaType asMimeType) {
        StructuredDocument document = StructuredDocumentFactory.newStructuredDocument(asMimeType, "jxta:StdPeerGroupParams");
        write(document, "Svc", services);
        write(document, "App", apps);
        return document;
    }

    private static void write(StructuredDocument document, String kind, Hashtable table) {
        for (Object classID : table.keySet()) {
            ModuleImplAdvertisement implAdv = (ModuleImplAdvertisement) table.get(classID);
            Element entry = document.createElement(kind, null);
            entry.appendChild(document.createElement("MCID", classID.toString()));
            entry.appendChild(document.createElement("MSID", implAdv.getModuleSpecID().toString()));
            entry.appendChild(document.createElement("Code", implAdv.getCode()));
            document.appendChild(entry);
        }
    }
}
