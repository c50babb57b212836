/* Stand-in for the net.ixnerix platform, which no registry serves (see README.md): an ID, kept as its URN. */
package net.ixnerix.id;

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
