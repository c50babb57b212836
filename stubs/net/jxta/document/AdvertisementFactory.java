/* Stand-in for the net.jxta platform, whose served build does not start on Java 17 (see README.md): makes advertisements by type, empty or read back from XML. */
package net.jxta.document;

import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Map;
import java.util.function.Supplier;

import net.jxta.protocol.ModuleClassAdvertisement;
import net.jxta.protocol.ModuleImplAdvertisement;
import net.jxta.protocol.ModuleSpecAdvertisement;
import net.jxta.protocol.PeerAdvertisement;
import net.jxta.protocol.PipeAdvertisement;

public class AdvertisementFactory {

    /**
     * This stub knows only these five types, so any other type name throws here; JXTA's factory
     * also registers others, such as peer group advertisements.
     */
    private static final Map<String, Supplier<Advertisement>> TYPES = Map.of(
            ModuleClassAdvertisement.getAdvertisementType(), ModuleClassAdvertisement::new,
            ModuleSpecAdvertisement.getAdvertisementType(), ModuleSpecAdvertisement::new,
            ModuleImplAdvertisement.getAdvertisementType(), ModuleImplAdvertisement::new,
            PipeAdvertisement.getAdvertisementType(), PipeAdvertisement::new,
            PeerAdvertisement.getAdvertisementType(), PeerAdvertisement::new);

    public static Advertisement newAdvertisement(String type) {
        Supplier<Advertisement> maker = TYPES.get(type);
        if (maker == null) throw new IllegalArgumentException("Unknown advertisement type " + type);
        return maker.get();
    }

    /** Every field is read back as text. */
    public static Advertisement newAdvertisement(MimeMediaType type, InputStream stream) throws IOException {
        TextElement document = (TextElement) StructuredDocumentFactory.newStructuredDocument(type, stream);
        Advertisement advertisement = newAdvertisement(document.getName());
        for (Enumeration children = document.getChildren(); children.hasMoreElements();) {
            TextElement field = (TextElement) children.nextElement();
            advertisement.fields.put(field.getName(), field.getTextValue());
        }
        return advertisement;
    }
}
