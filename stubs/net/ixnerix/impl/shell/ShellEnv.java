/* Stand-in for the net.ixnerix platform, which no registry serves (see README.md): the shell's environment; the commands keep a field of it and use none of it. */
package net.ixnerix.impl.shell;

public class ShellEnv {
}
