/* Stand-in for the net.jxta platform, whose served build does not start on Java 17 (see README.md): an answer to a discovery query. */
package net.jxta.discovery;

import net.jxta.protocol.DiscoveryResponseMsg;

public class DiscoveryEvent {

    private final int queryID;
    private final DiscoveryResponseMsg response;

    public DiscoveryEvent(int queryID, DiscoveryResponseMsg response) {
        this.queryID = queryID;
        this.response = response;
    }

    public int getQueryID() {
        return queryID;
    }

    public DiscoveryResponseMsg getResponse() {
        return response;
    }
}
