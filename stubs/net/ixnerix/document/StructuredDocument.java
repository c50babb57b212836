/* Stand-in for the net.ixnerix platform, which no registry serves (see README.md): a document of elements; its root is an element too. */
package net.ixnerix.document;

public interface StructuredDocument extends Document, Element {

    /** A new element of this document, not yet appended; a null value makes an empty element. */
    Element createElement(String name, String value);
}
