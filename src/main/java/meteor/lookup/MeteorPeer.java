/*
 * A JXTA Application that runs the Chord lookup on a peer: the platform calls init with the peer
 * group, then startApp loads the group's lookup service module, sets the ring size and bootstraps
 * it with this peer's ID. The remaining methods forward lookups, finger-table requests,
 * predecessor searches and listener changes to that service. lookUp is static, so every instance
 * shares the service loaded last, and it stays null until a load succeeds.
 */
package meteor.lookup;

import java.math.BigInteger;
import java.net.InetAddress;

import meteor.lookup.chord.ChordListener;
import meteor.lookup.chord.ChordService;

import net.jxta.credential.AuthenticationCredential;
import net.jxta.discovery.DiscoveryService;
import net.jxta.document.Advertisement;
import net.jxta.document.StructuredDocument;
import net.jxta.exception.PeerGroupException;
import net.jxta.id.ID;
import net.jxta.id.IDFactory;
import net.jxta.peergroup.PeerGroup;
import net.jxta.platform.Application;
import net.jxta.platform.ModuleClassID;
import net.jxta.resolver.ResolverService;

public class MeteorPeer extends Thread implements Application {
    public final static  String refModClassID = "urn:jxta:uuid-90CACAF4289D4336BE9BB3AF66474E5405";
    public final static  String refModSpecID = "urn:jxta:uuid-90CACAF4289D4336BE9BB3AF66474E54614E8CF949DE43059F14B11656DF6C4606";

    PeerGroup peergroup = null;
    ResolverService resolver = null;
    DiscoveryService discovery = null;
    static ChordService lookUp = null;

    private String address=null;
    private String name=null;
    private String localPeerID=null;
    private String description=null;
    private StructuredDocument credentialsDoc = null;
    private AuthenticationCredential authCred = null;

    private int nodeID;
    private final int size = 8;

    /**
     * The host address is left null if the local host cannot be resolved.
     */
    public void init(PeerGroup group, ID assignedID, Advertisement implAdv) throws PeerGroupException {
        this.peergroup = group;
        this.name = peergroup.getPeerName();
        this.localPeerID = group.getPeerID().toString();
        this.description = "Pentium III 750 MHz 256MB RAM";

        // send an empty credential
        authCred = new AuthenticationCredential(peergroup, null, null);
        try {
            this.address = InetAddress.getLocalHost().getHostAddress();
        } catch(Exception e) { System.err.println(e); }
    }

    public int startApp(String[] args) {
        // Errors are printed, and the method still reports 0 to the platform.
        try { loadLookupService(); } catch (Exception e) { System.err.println(e); }
        return 0;
    }

    public void loadLookupService() {
        try {
            //load the lookupservice
            ModuleClassID classID = (ModuleClassID) IDFactory.fromURL(IDFactory.jxtaURL(LookUpService.refModuleClassID));
            // The cast assumes the group's service for this class ID is a ChordService; a failure
            // anywhere here is printed and leaves lookUp as it was.
            this.lookUp = (ChordService) peergroup.lookupService(classID);
            this.lookUp.setTopologySize(size);
            // The topology size is set first so that it is in place before bootstrap runs.
            this.lookUp.bootstrap(localPeerID);
        } catch (Exception e) { System.err.println("Error while loading LookupService " + e); }
    }

    public void lookup(BigInteger id) {
        lookUp.lookup(id,QueryMessage.USER);
    }

    public void sendMessage(BigInteger id) {
        // A SQUID-owned lookup whose text is "FingerTable", the payload that MessageHandler
        // answers with a node's finger table.
        lookUp.lookup(id, QueryMessage.SQUID, "FingerTable");
    }

    public void sendMessage(BigInteger id, int times) {

        // Sleeps 50 ms before each send: times 3 sends "Message Number 0" to "Message Number 2"
        // over about 150 ms, and zero or less sends nothing.
        for(int i=0; i<times; ++i) {
            try{Thread.sleep(50);}catch(Exception e){}
            System.out.println("Sending Message " + new Integer(i).toString());
            lookUp.lookup(id, QueryMessage.SQUID, "Message Number " + i);
        }
    }
    public void find_predecessor(BigInteger id, int mode, int owner) {
        lookUp.find_predecessor(id,mode,owner);
    }

    public void registerListener(ChordListener c) {
        lookUp.addListener(c);
    }

    public void removeListener(ChordListener c) {
        lookUp.removeListener(c);
    }

    public void stopApp() {}


    public String showTable() {
        return lookUp.getFingerTable().showTable();
    }

}
