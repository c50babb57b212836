/* Stand-in for the net.jxta platform, whose served build does not start on Java 17 (see README.md): reads the options of a command's arguments, as in getopt(3). */
package net.jxta.impl.shell;

public class GetOpt {

    private final String[] args;
    private final String options;
    private int next = 0;
    private String optionArg;

    /** options: the option letters, each followed by ':' when it takes an argument. */
    public GetOpt(String[] args, String options) {
        this.args = args;
        this.options = options;
    }

    /** The next option letter, '?' for a letter not in the list, -1 at the end of the options. */
    public int getNextOption() {
        if (next >= args.length || args[next].length() < 2 || args[next].charAt(0) != '-') return -1;
        String arg = args[next++];
        // Unlike getopt(3), -ab gives only a when a takes no argument.
        char letter = arg.charAt(1);
        int at = options.indexOf(letter);
        optionArg = null;
        if (letter == ':' || at < 0) return '?';
        if (at + 1 < options.length() && options.charAt(at + 1) == ':') {
            optionArg = (arg.length() > 2) ? arg.substring(2) : (next < args.length) ? args[next++] : null;
        }
        return letter;
    }

    /** The argument of the last option. */
    public String getOptionArg() {
        return optionArg;
    }
}
