/* Stand-in for the net.jxta platform, whose served build does not start on Java 17 (see README.md): a credential; security is not rebuilt, so it only names the group and method. */
package net.jxta.credential;

import net.jxta.document.Element;
import net.jxta.document.MimeMediaType;
import net.jxta.document.StructuredDocument;
import net.jxta.document.StructuredDocumentFactory;
import net.jxta.peergroup.PeerGroup;

public class AuthenticationCredential {

    private final PeerGroup group;
    private final String method;

    /**
     * The identity is dropped here, while JXTA keeps it.
     */
    public AuthenticationCredential(PeerGroup group, String method, Element identity) {
        this.group = group;
        this.method = method;
    }

    public StructuredDocument getDocument(MimeMediaType asMimeType) {
        StructuredDocument document = StructuredDocumentFactory.newStructuredDocument(asMimeType, "jxta:Cred");
        document.appendChild(document.createElement("PeerGroupID", group.getPeerGroupID().toString()));
        document.appendChild(document.createElement("Method", method));
        return document;
    }
}
