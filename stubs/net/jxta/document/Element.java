/* Stand-in for the net.jxta platform, whose served build does not start on Java 17 (see README.md): an element of a structured document. */
package net.jxta.document;

import java.util.Enumeration;

public interface Element {

    void appendChild(Element child);

    /** The child elements, each a TextElement. */
    Enumeration getChildren();
}
