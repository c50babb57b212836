/* Stand-in for the net.ixnerix platform, which no registry serves (see README.md): an element with a name and a text value. */
package net.ixnerix.document;

public interface TextElement extends Element {

    String getName();

    /** The text, or null for an empty element. */
    String getTextValue();
}
