/* Stand-in for the net.jxta platform, whose served build does not start on Java 17 (see README.md): a media type; every document here is XML. */
package net.jxta.document;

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
