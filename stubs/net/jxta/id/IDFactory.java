/* Stand-in for the net.jxta platform, whose served build does not start on Java 17 (see README.md): makes IDs of the form urn:jxta:uuid-<hex>, whose last two hex digits give the kind. */
package net.jxta.id;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.UnknownServiceException;
import java.util.UUID;
import java.util.regex.Pattern;

import net.jxta.peergroup.PeerGroupID;
import net.jxta.platform.ModuleClassID;
import net.jxta.platform.ModuleSpecID;

public class IDFactory {

    private static final String PREFIX = "urn:jxta:uuid-";
    private static final Pattern URN = Pattern.compile(Pattern.quote(PREFIX) + "([0-9A-Fa-f]{2})+");

    /** The address of an ID, as fromURL takes it. */
    public static URI jxtaURL(String urn) throws MalformedURLException {
        if (urn == null || !URN.matcher(urn).matches()) throw new MalformedURLException("Not an ID: " + urn);
        return URI.create(urn);
    }

    public static ID fromURL(URI url) throws UnknownServiceException {
        String urn = url.toString();
        switch (urn.substring(urn.length() - 2)) {
            case "02": return new PeerGroupID(urn);
            // Peer and pipe IDs come back as a plain ID here, while JXTA returns a PeerID and a
            // PipeID.
            case "03":
            case "04": return new ID(urn);
            case "05": return new ModuleClassID(urn);
            case "06": return new ModuleSpecID(urn);
            default: throw new UnknownServiceException("Unknown kind of ID: " + urn);
        }
    }

    public static ID newPeerID(PeerGroupID group) {
        return newID(group, "03");
    }

    public static ID newPipeID(PeerGroupID group) {
        return newID(group, "04");
    }

    /** The group's own hex digits, then random ones, then the kind. */
    private static ID newID(PeerGroupID group, String kind) {
        String groupHex = group.toString().substring(PREFIX.length(), group.toString().length() - 2);
        UUID random = UUID.randomUUID();
        return new ID(PREFIX + groupHex + String.format("%016X%016X", random.getMostSignificantBits(),
                random.getLeastSignificantBits()) + kind);
    }
}
