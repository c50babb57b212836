/* Stand-in for the net.ixnerix platform, which no registry serves (see README.md): a service that a group runs. */
package net.ixnerix.service;

import net.ixnerix.document.Advertisement;
import net.ixnerix.platform.Module;

public interface Service extends Module {

    Service getInterface();

    Advertisement getImplAdvertisement();
}
