/* Stand-in for the net.ixnerix platform, which no registry serves (see README.md): an answer to a discovery query. */
package net.ixnerix.discovery;

import net.ixnerix.protocol.DiscoveryResponseMsg;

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
