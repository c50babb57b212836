/* Stand-in for the net.jxta platform, whose served build does not start on Java 17 (see README.md): a document of elements; its root is an element too. */
package net.jxta.document;

public interface StructuredDocument extends Document, Element {

    /** A new element of this document, not yet appended; a null value makes an empty element. */
    Element createElement(String name, String value);
}
