/* Stand-in for the net.jxta platform, whose served build does not start on Java 17 (see README.md): keeps a peer's configuration and saves it to <JXTA_HOME>/PlatformConfig as properties. */
package net.jxta.ext.config;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.net.URI;
import java.util.Properties;

public class Configurator {

    private final Properties config = new Properties();

    /** Security is not rebuilt: the password is only kept, never written. */
    private String password;

    public void setName(String name) {
        config.setProperty("name", name);
    }

    public void clearTransports() {
        config.keySet().removeIf(key -> key.toString().startsWith("tcp.") || key.toString().startsWith("http."));
    }

    public void clearRendezVous() {
        config.remove("rendezvous");
    }

    public void clearRelays() {
        config.keySet().removeIf(key -> key.toString().startsWith("relay"));
    }

    public void setReconfigure(boolean reconfigure) {
        config.setProperty("reconfigure", String.valueOf(reconfigure));
    }

    public void setRelay(boolean relay) {
        config.setProperty("relay", String.valueOf(relay));
    }

    public void setRelayIncoming(boolean incoming) {
        config.setProperty("relay.incoming", String.valueOf(incoming));
    }

    public void setRelayOutgoing(boolean outgoing) {
        config.setProperty("relay.outgoing", String.valueOf(outgoing));
    }

    public void setRelayDiscovery(boolean discovery) {
        config.setProperty("relay.discovery", String.valueOf(discovery));
    }

    public void setRendezVous(boolean isRendezVous) {
        config.setProperty("rendezvous.self", String.valueOf(isRendezVous));
    }

    /** Adds a rendezvous address; the list is separated by spaces. */
    public void setRendezVous(URI address) {
        String known = config.getProperty("rendezvous");
        config.setProperty("rendezvous", (known == null ? "" : known + " ") + address);
    }

    public void setProxy(boolean proxy) {
        config.setProperty("proxy", String.valueOf(proxy));
    }

    public void setSecurity(String principal, String password) {
        config.setProperty("principal", principal);
        this.password = password;
    }

    public void addTransport(Transport transport) {
        transport.store(config);
    }

    public void save() throws IOException {
        File home = new File(System.getProperty("JXTA_HOME", ".jxta/"));
        home.mkdirs();
        try (Writer out = new FileWriter(new File(home, "PlatformConfig"))) {
            // This is written as Java properties, while JXTA keeps PlatformConfig as an XML
            // document.
            config.store(out, "net.jxta platform configuration");
        }
    }
}
