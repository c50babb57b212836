/* Stand-in for the net.jxta platform, whose served build does not start on Java 17 (see README.md): an element with a name and a text value. */
package net.jxta.document;

public interface TextElement extends Element {

    String getName();

    /** The text, or null for an empty element. */
    String getTextValue();
}
