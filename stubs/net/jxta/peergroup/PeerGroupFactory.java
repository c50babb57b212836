/* Stand-in for the net.jxta platform, whose served build does not start on Java 17 (see README.md): starts the net peer group from <JXTA_HOME>/PlatformConfig. */
package net.jxta.peergroup;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.net.URI;
import java.util.Properties;

import net.jxta.exception.PeerGroupException;
import net.jxta.id.IDFactory;
import net.jxta.impl.endpoint.TcpEndpoint;

public class PeerGroupFactory {

    private static final PeerGroupID NET_GROUP_ID = new PeerGroupID("urn:jxta:uuid-4E65745065657247726F75700000000002");

    /** Gives the peer a new peer ID and listens on the configured TCP port, or the next free one up. */
    public static PeerGroup newNetPeerGroup() throws PeerGroupException {
        File file = new File(System.getProperty("JXTA_HOME", ".jxta/"), "PlatformConfig");
        if (!file.exists()) {
            // JXTA opens its configurator when the file is missing; this stub throws instead.
            throw new PeerGroupException("This peer is not configured: " + file + " is missing; run meteor.lookup.ConfigurePlatform");
        }
        Properties config = new Properties();
        try (Reader in = new FileReader(file)) {
            config.load(in);
            String rendezvous = config.getProperty("rendezvous", "").trim();
            TcpEndpoint endpoint = new TcpEndpoint(IDFactory.newPeerID(NET_GROUP_ID), config.getProperty("name"),
                    URI.create(config.getProperty("tcp.address")).getPort(),
                    rendezvous.isEmpty() ? null : URI.create(rendezvous.split(" ")[0]));
            return new PeerGroup(endpoint, NET_GROUP_ID);
        } catch (IOException e) {
            throw new PeerGroupException("Cannot start the platform from " + file + ": " + e);
        }
    }
}
