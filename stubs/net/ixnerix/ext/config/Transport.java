/* Stand-in for the net.ixnerix platform, which no registry serves (see README.md): a message transport of the configuration. */
package net.ixnerix.ext.config;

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
