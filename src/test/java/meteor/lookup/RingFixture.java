package meteor.lookup;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.Callable;

import meteor.lookup.chord.ChordService;

import net.jxta.id.IDFactory;
import net.jxta.peergroup.PeerGroup;
import net.jxta.platform.ModuleClassID;

/** Three peers on this machine, started once and one after another through Loader's own steps; what they print is kept. */
public class RingFixture {

    /**
     * Every line printed by the peers and the shell collects here, and tests read only what came
     * after a saved offset.
     */
    public static final ByteArrayOutputStream OUTPUT = new ByteArrayOutputStream();
    private static final List<Loader> loaders = new ArrayList<Loader>();

    public static synchronized void start() throws Exception {
        // Runs once per JVM. It is synchronized so that test classes sharing the JVM cannot start
        // two rings.
        if (!loaders.isEmpty()) return;
        // Autoflush makes printed text visible in OUTPUT at once for await to see.
        System.setOut(new PrintStream(OUTPUT, true));
        // rv must be set before ConfigurePlatform writes the config.
        System.setProperty("rv", "tcp://127.0.0.1:9711");
        new ConfigurePlatform();
        Loader.NOGRAPHICS = true;
        Loader.createLogger();
        // Each peer has joined the ring before the next one starts.
        for (int i = 0; i < 3; i++) loaders.add(startPeer());
    }

    /** Starts one more peer and returns once it has joined the ring. */
    public static Loader startPeer() throws Exception {
        Loader loader = new Loader();
        loader.initializeJXTA();
        loader.createPeerGroup();
        // The upkeep thread starts when the peer has joined the ring.
        Thread upkeep = (Thread) service(loader);
        // Gives up after 30 seconds.
        if (!await(() -> upkeep.isAlive(), 30000)) throw new AssertionError("A peer did not join the ring");
        return loader;
    }

    public static PeerGroup group(int i) {
        return loaders.get(i).newGroup;
    }

    public static ChordService service(int i) throws Exception {
        return service(loaders.get(i));
    }

    public static ChordService service(Loader loader) throws Exception {
        ModuleClassID classID = (ModuleClassID) IDFactory.fromURL(IDFactory.jxtaURL(LookUpService.refModuleClassID));
        return (ChordService) loader.newGroup.lookupService(classID);
    }

    public static BigInteger id(ChordService service) {
        return service.getFingerTable().getIdentifier();
    }

    /** The services in the order of their IDs. */
    public static List<ChordService> byID() throws Exception {
        List<ChordService> services = new ArrayList<ChordService>();
        for (int i = 0; i < loaders.size(); i++) services.add(service(i));
        services.sort(Comparator.comparing(RingFixture::id));
        return services;
    }

    /** Whether every peer's successor and predecessor follow the order of the IDs around the ring. */
    public static boolean ordered() throws Exception {
        return ordered(byID());
    }

    public static boolean ordered(List<ChordService> ring) {
        // Sorts the caller's list in place.
        ring.sort(Comparator.comparing(RingFixture::id));
        for (int i = 0; i < ring.size(); i++) {
            ChordService node = ring.get(i);
            // The indexes wrap around. With three peers, node 2's successor is node 0, and node
            // 0's predecessor is (0+3-1)%3 = node 2.
            if (!node.getFingerTable().getSuccessor().equals(id(ring.get((i + 1) % ring.size())))
                    || !node.getFingerTable().getPredecessor().equals(id(ring.get((i + ring.size() - 1) % ring.size())))) {
                return false;
            }
        }
        return true;
    }

    /** Whether the condition came true within the time. */
    public static boolean await(Callable<Boolean> condition, long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        // The condition is checked at least once, and its exceptions propagate. It is polled every
        // 100 ms.
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) return false;
            Thread.sleep(100);
        }
        return true;
    }
}
