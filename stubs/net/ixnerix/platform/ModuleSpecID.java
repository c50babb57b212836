/* Stand-in for the net.ixnerix platform, which no registry serves (see README.md): the ID of a module specification (kind 06). */
package net.ixnerix.platform;

import net.ixnerix.id.ID;

public class ModuleSpecID extends ID {

    public ModuleSpecID(String urn) {
        super(urn);
    }
}
