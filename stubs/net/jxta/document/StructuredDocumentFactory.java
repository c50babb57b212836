/* Stand-in for the net.jxta platform, whose served build does not start on Java 17 (see README.md): makes XML documents, new or read from a stream. */
package net.jxta.document;

import java.io.IOException;
import java.io.InputStream;

public class StructuredDocumentFactory {

    /**
     * The media type is ignored here, while JXTA picks the document class by it.
     */
    public static StructuredDocument newStructuredDocument(MimeMediaType type, String rootName) {
        return XmlDocument.create(rootName);
    }

    public static StructuredDocument newStructuredDocument(MimeMediaType type, InputStream stream) throws IOException {
        return XmlDocument.parse(stream);
    }
}
