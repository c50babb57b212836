/* Stand-in for the net.ixnerix platform, which no registry serves (see README.md): makes XML documents, new or read from a stream. */
package net.ixnerix.document;

import java.io.IOException;
import java.io.InputStream;

public class StructuredDocumentFactory {

    public static StructuredDocument newStructuredDocument(MimeMediaType type, String rootName) {
        return XmlDocument.create(rootName);
    }

    public static StructuredDocument newStructuredDocument(MimeMediaType type, InputStream stream) throws IOException {
        return XmlDocument.parse(stream);
    }
}
