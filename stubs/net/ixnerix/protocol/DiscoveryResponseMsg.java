/* Stand-in for the net.ixnerix platform, which no registry serves (see README.md): the answers to a discovery query, as XML strings. */
package net.ixnerix.protocol;

import java.util.Enumeration;
import java.util.Vector;

public class DiscoveryResponseMsg {

    private final Vector responses = new Vector();

    public DiscoveryResponseMsg(String response) {
        responses.add(response);
    }

    public Enumeration getResponses() {
        return responses.elements();
    }
}
