/* Stand-in for the net.ixnerix platform, which no registry serves (see README.md): the ID of a module class (kind 05). */
package net.ixnerix.platform;

import net.ixnerix.id.ID;

public class ModuleClassID extends ID {

    public ModuleClassID(String urn) {
        super(urn);
    }
}
