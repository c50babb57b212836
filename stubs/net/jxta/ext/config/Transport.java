/* Stand-in for the net.jxta platform, whose served build does not start on Java 17 (see README.md): a message transport of the configuration. */
package net.jxta.ext.config;

import java.util.Properties;

public abstract class Transport {

    protected boolean enabled;
    protected boolean proxy;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setProxy(boolean proxy) {
        this.proxy = proxy;
    }

    abstract void store(Properties config);
}
