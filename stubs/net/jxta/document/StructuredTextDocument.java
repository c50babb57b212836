/* Stand-in for the net.jxta platform, whose served build does not start on Java 17 (see README.md): a structured document that writes itself as text. */
package net.jxta.document;

import java.io.IOException;
import java.io.Writer;

public interface StructuredTextDocument extends StructuredDocument, TextElement {

    void sendToWriter(Writer writer) throws IOException;
}
