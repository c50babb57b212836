/* Stand-in for the net.jxta platform, whose served build does not start on Java 17 (see README.md): the shell: a console on standard input and output that runs the commands under net.jxta.impl.shell.bin. */
package net.jxta.impl.shell.bin.Shell;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Arrays;

import net.jxta.impl.shell.ShellApp;

public class Shell extends ShellApp {

    /** Reads on a thread of its own, so that the group's startApp returns; the end of input ends the shell. */
    public int startApp(String[] args) {
        Thread console = new Thread(this::console);
        console.setDaemon(true);
        console.start();
        return 0;
    }

    private void console() {
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        try {
            print("JXTA>");
            for (String line = in.readLine(); line != null; line = in.readLine()) {
                execute(line);
                print("JXTA>");
            }
        } catch (IOException e) {
            System.err.println("Shell: " + e);
        }
    }

    /** Runs "NAME args..." as net.jxta.impl.shell.bin.NAME.NAME, or prints its help for "man NAME". */
    public void execute(String line) {
        String[] words = line.trim().split("\\s+");
        if (words[0].isEmpty()) return;
        boolean man = words[0].equals("man") && words.length > 1;
        String name = man ? words[1] : words[0];
        ShellApp command;
        try {
            command = (ShellApp) Class.forName("net.jxta.impl.shell.bin." + name + "." + name).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException | ClassCastException e) {
            println(name + ": unknown command");
            return;
        }
        command.init(group, null, null);
        if (man) {
            command.help();
        } else {
            command.startApp(Arrays.copyOfRange(words, 1, words.length));
        }
    }
}
