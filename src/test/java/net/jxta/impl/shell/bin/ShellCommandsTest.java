/*
 * Drives the shell commands against the shared three-peer ring and checks what they print to the
 * fixture's captured output. One Shell is bound once to the third peer's group. run executes a
 * line and polls the output written since then. The expected texts are computed from the live
 * finger tables and from the ring sorted by ID. The last test instead feeds standard input to a
 * second Shell and checks that the Shell stops at the end of that input while the peer keeps
 * running.
 */
package net.jxta.impl.shell.bin;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.math.BigInteger;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

import meteor.lookup.RingFixture;
import meteor.lookup.chord.ChordService;
import meteor.lookup.chord.FingerTable;

import net.jxta.impl.shell.bin.Shell.Shell;

import org.junit.BeforeClass;
import org.junit.Test;

/** The commands typed at the shell of the ring's last peer, whose MeteorPeer the commands load. */
public class ShellCommandsTest {

    private static Shell shell;
    private static List<ChordService> ring;

    @BeforeClass
    public static void startRing() throws Exception {
        RingFixture.start();
        assertTrue("The ring is in order", RingFixture.await(RingFixture::ordered, 45000));
        ring = RingFixture.byID();
        shell = new Shell();
        shell.init(RingFixture.group(2), null, null);
    }

    /** Runs a line and waits until what it prints holds every text expected. */
    private static String run(String line, String... expected) throws Exception {
        int from = RingFixture.OUTPUT.size();
        shell.execute(line);
        // The method-reference receiver is evaluated on each poll, so every check reads one fresh
        // snapshot of the output; the await result is ignored because the assertions below name
        // any missing text.
        RingFixture.await(() -> Arrays.stream(expected).allMatch(RingFixture.OUTPUT.toString().substring(from)::contains), 10000);
        String printed = RingFixture.OUTPUT.toString().substring(from);
        for (String text : expected) {
            assertTrue(line + " printed " + text + " in:\n" + printed, printed.contains(text));
        }
        return printed;
    }

    private static String succAndPred(ChordService node) {
        FingerTable table = node.getFingerTable();
        return "===SUCC====PRED\n" + table.getSuccessor() + "\t\t" + table.getPredecessor() + "\n";
    }

    @Test
    public void statusPrintsThisPeersFingerTable() throws Exception {
        run("status", "====IDs========Successor\n", succAndPred(RingFixture.service(2)));
    }

    @Test
    public void lookupPrintsTheNodeThatHoldsAKey() throws Exception {
        for (ChordService node : ring) {
            BigInteger id = RingFixture.id(node);
            // A key equal to a node's ID is expected to be held by that node.
            run("lookup -d " + id, "The successor of " + id + " is " + id + "\n");
        }
    }

    @Test
    public void findpredecessorPrintsTheNodeBeforeAKey() throws Exception {
        for (int i = 0; i < ring.size(); i++) {
            // The key is one below a node's ID, wrapped modulo 256, so an ID of 0 gives 255. Its
            // predecessor is the node before in ID order; for example, i = 0 gives index 2.
            BigInteger key = RingFixture.id(ring.get(i)).subtract(BigInteger.ONE).mod(new BigInteger("256"));
            BigInteger before = RingFixture.id(ring.get((i + ring.size() - 1) % ring.size()));
            run("findpredecessor -d " + key, "The predecessor of " + key + " is " + before + "\n");
        }
    }

    @Test
    public void sendmessagePrintsTheFingerTableOfThePeerThatHoldsTheKey() throws Exception {
        ChordService other = RingFixture.service(0);
        run("sendmessage -d " + RingFixture.id(other) + " -x 3", "Sending Message 0\n", "Sending Message 1\n", "Sending Message 2\n");
        // The -x messages are not answered: the next reply is timed from its own send alone.
        String printed = run("sendmessage -d " + RingFixture.id(other), succAndPred(other), " RTT ");
        // Fails on any RTT of five or more digits, for example RTT 12000.
        assertFalse(printed, Pattern.compile(" RTT \\d{5,}").matcher(printed).find());
    }

    @Test
    public void manPrintsACommandsHelp() throws Exception {
        run("man lookup", "Lookup the node that holds a key value", "JXTA>lookup -d 132");
    }

    @Test
    public void mistakesAreSaidAndTheShellGoesOn() throws Exception {
        run("lookup -d abc", "Exception in command.", "NumberFormatException", "NAME\n    lookup\n");
        run("lookup -q", "Illegal option\nNAME\n    lookup\n");
        run("nosuchcommand -d 1", "nosuchcommand: unknown command");
        // Running status afterwards shows that the same shell still works after the errors.
        statusPrintsThisPeersFingerTable();
    }

    @Test
    public void theEndOfInputEndsTheShellButNotThePeer() throws Exception {
        // Standard input is replaced before the console Shell is made, so it gets one status line
        // and then the end of input.
        System.setIn(new ByteArrayInputStream("status\n".getBytes()));
        int from = RingFixture.OUTPUT.size();
        Shell console = new Shell();
        console.init(RingFixture.group(2), null, null);
        console.startApp(null);
        assertTrue(RingFixture.await(() -> RingFixture.OUTPUT.toString().substring(from).contains("PRED\n"), 10000));
        Thread.sleep(4000);
        // Nothing is expected after the last prompt. The ring must still be ordered and the third
        // peer's service thread must still be alive.
        assertTrue(RingFixture.OUTPUT.toString().substring(from).endsWith("\nJXTA>"));
        assertTrue(RingFixture.ordered());
        assertTrue(((Thread) RingFixture.service(2)).isAlive());
    }
}
