/* Stand-in for the net.jxta platform, whose served build does not start on Java 17 (see README.md): the shell's environment; the commands keep a field of it and use none of it. */
package net.jxta.impl.shell;

public class ShellEnv {
}
