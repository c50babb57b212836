/* Stand-in for the net.jxta platform, whose served build does not start on Java 17 (see README.md): an ID, kept as its URN. */
package net.jxta.id;

public class ID {

    private final String urn;

    public ID(String urn) {
        this.urn = urn;
    }

    public String toString() {
        return urn;
    }

    public boolean equals(Object other) {
        return other instanceof ID && urn.equals(other.toString());
    }

    public int hashCode() {
        return urn.hashCode();
    }
}
