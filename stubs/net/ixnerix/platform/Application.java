/* Stand-in for the net.ixnerix platform, which no registry serves (see README.md): an application that a group starts. */
package net.ixnerix.platform;

public interface Application extends Module {
}
