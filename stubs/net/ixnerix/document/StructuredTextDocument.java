/* Stand-in for the net.ixnerix platform, which no registry serves (see README.md): a structured document that writes itself as text. */
package net.ixnerix.document;

import java.io.IOException;
import java.io.Writer;

public interface StructuredTextDocument extends StructuredDocument, TextElement {

    void sendToWriter(Writer writer) throws IOException;
}
