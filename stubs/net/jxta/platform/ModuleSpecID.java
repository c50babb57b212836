/* Stand-in for the net.jxta platform, whose served build does not start on Java 17 (see README.md): the ID of a module specification (kind 06). */
package net.jxta.platform;

import net.jxta.id.ID;

public class ModuleSpecID extends ID {

    public ModuleSpecID(String urn) {
        super(urn);
    }
}
