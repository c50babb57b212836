/* Stand-in for the net.jxta platform, whose served build does not start on Java 17 (see README.md): a service that a group runs. */
package net.jxta.service;

import net.jxta.document.Advertisement;
import net.jxta.platform.Module;

public interface Service extends Module {

    Service getInterface();

    Advertisement getImplAdvertisement();
}
