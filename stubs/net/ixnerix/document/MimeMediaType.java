/* Stand-in for the net.ixnerix platform, which no registry serves (see README.md): a media type; every document here is XML. */
package net.ixnerix.document;

public class MimeMediaType {

    public static final MimeMediaType XMLUTF8 = new MimeMediaType("text/xml;charset=UTF-8");

    private final String type;

    public MimeMediaType(String type) {
        this.type = type;
    }

    public String toString() {
        return type;
    }
}
