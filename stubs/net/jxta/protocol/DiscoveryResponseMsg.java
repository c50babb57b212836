/* Stand-in for the net.jxta platform, whose served build does not start on Java 17 (see README.md): the answers to a discovery query, as XML strings. */
package net.jxta.protocol;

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
