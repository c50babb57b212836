/* Stand-in for the net.jxta platform, whose served build does not start on Java 17 (see README.md): an application that a group starts. */
package net.jxta.platform;

public interface Application extends Module {
}
