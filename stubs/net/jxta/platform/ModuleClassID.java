/* Stand-in for the net.jxta platform, whose served build does not start on Java 17 (see README.md): the ID of a module class (kind 05). */
package net.jxta.platform;

import net.jxta.id.ID;

public class ModuleClassID extends ID {

    public ModuleClassID(String urn) {
        super(urn);
    }
}
