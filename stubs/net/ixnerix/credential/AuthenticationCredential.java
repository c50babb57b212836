/* Stand-in for the net.ixnerix platform, which no registry serves (see README.md): a credential; security is not rebuilt, so it only names the group and method. */
package net.ixnerix.credential;

import net.ixnerix.document.Element;
import net.ixnerix.document.MimeMediaType;
import net.ixnerix.document.StructuredDocument;
import net.ixnerix.document.StructuredDocumentFactory;
import net.ixnerix.peergroup.PeerGroup;

public class AuthenticationCredential {

    private final PeerGroup group;
    private final String method;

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
