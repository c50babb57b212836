/* Stand-in for the net.ixnerix platform, which no registry serves (see README.md): an element of a structured document. */
package net.ixnerix.document;

import java.util.Enumeration;

public interface Element {

    void appendChild(Element child);

    /** The child elements, each a TextElement. */
    Enumeration getChildren();
}
