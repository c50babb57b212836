/* Stand-in for the net.jxta platform, whose served build does not start on Java 17 (see README.md): a peer group of this peer: its resolver and discovery, and the services and applications that its impl advertisement names. */
package net.jxta.peergroup;

import java.util.Hashtable;

import net.jxta.discovery.DiscoveryService;
import net.jxta.document.MimeMediaType;
import net.jxta.document.StructuredDocument;
import net.jxta.exception.PeerGroupException;
import net.jxta.id.ID;
import net.jxta.impl.endpoint.Message;
import net.jxta.impl.endpoint.TcpEndpoint;
import net.jxta.impl.peergroup.StdPeerGroupParamAdv;
import net.jxta.platform.Module;
import net.jxta.platform.ModuleClassID;
import net.jxta.platform.ModuleSpecID;
import net.jxta.protocol.ModuleImplAdvertisement;
import net.jxta.rendezvous.RendezVousService;
import net.jxta.resolver.ResolverService;
import net.jxta.service.Service;

public class PeerGroup {

    /** The stand-in's own IDs of the shell. */
    public static final ModuleClassID applicationClassID =
            new ModuleClassID("urn:jxta:uuid-5E11A99C0DE54B1E8A5E11A99C0DE5A105");
    public static final ModuleSpecID refShellSpecID =
            new ModuleSpecID("urn:jxta:uuid-5E11A99C0DE54B1E8A5E11A99C0DE5A15E11A99C0DE54B1E8A5E11A99C0DE5A106");

    private final TcpEndpoint endpoint;
    private final PeerGroupID groupID;
    private final ResolverService resolver;
    private final DiscoveryService discovery;
    private final RendezVousService rendezvous = new RendezVousService();

    /** The running services, by module class ID. */
    private final Hashtable services = new Hashtable();
    private StdPeerGroupParamAdv params = new StdPeerGroupParamAdv();

    PeerGroup(TcpEndpoint endpoint, PeerGroupID groupID) {
        this.endpoint = endpoint;
        this.groupID = groupID;
        this.resolver = new ResolverService(this, endpoint);
        this.discovery = new DiscoveryService(this, endpoint);
        endpoint.join(this);
    }

    public ID getPeerID() {
        return endpoint.getPeerID();
    }

    public String getPeerName() {
        return endpoint.getPeerName();
    }

    public PeerGroupID getPeerGroupID() {
        return groupID;
    }

    public ResolverService getResolverService() {
        return resolver;
    }

    public DiscoveryService getDiscoveryService() {
        return discovery;
    }

    public RendezVousService getRendezVousService() {
        return rendezvous;
    }

    /** An impl advertisement whose param holds empty services and apps. */
    public ModuleImplAdvertisement getAllPurposePeerGroupImplAdvertisement() {
        ModuleImplAdvertisement implAdv = new ModuleImplAdvertisement();
        implAdv.setCompat("Java 17");
        implAdv.setCode(PeerGroup.class.getName());
        implAdv.setParam((StructuredDocument) new StdPeerGroupParamAdv().getDocument(MimeMediaType.XMLUTF8));
        return implAdv;
    }

    /** A group of this peer; the services that implAdv's param names are created, initialised and started. */
    public PeerGroup newGroup(PeerGroupID id, ModuleImplAdvertisement implAdv, String name, String description) throws PeerGroupException {
        PeerGroup group = new PeerGroup(endpoint, id);
        group.params = new StdPeerGroupParamAdv(implAdv.getParam());
        Hashtable table = group.params.getServices();
        for (Object classID : table.keySet()) {
            group.services.put(classID, group.create((ID) classID, (ModuleImplAdvertisement) table.get(classID)));
        }
        for (Object service : group.services.values()) {
            ((Service) service).startApp(null);
        }
        return group;
    }

    /** Creates, initialises and starts each application of the group. */
    public int startApp(String[] args) throws PeerGroupException {
        Hashtable table = params.getApps();
        for (Object classID : table.keySet()) {
            create((ID) classID, (ModuleImplAdvertisement) table.get(classID)).startApp(args);
        }
        return 0;
    }

    public Service lookupService(ModuleClassID classID) {
        return (Service) services.get(classID);
    }

    /** A new, initialised instance of the group's service or application whose spec ID matches. */
    public Module loadModule(ID classID, ModuleSpecID specID, int where) throws PeerGroupException {
        for (Hashtable table : new Hashtable[] {params.getServices(), params.getApps()}) {
            for (Object implAdv : table.values()) {
                if (specID.equals(((ModuleImplAdvertisement) implAdv).getModuleSpecID())) {
                    return create(classID, (ModuleImplAdvertisement) implAdv);
                }
            }
        }
        throw new PeerGroupException("No module of spec " + specID + " in this group");
    }

    private Module create(ID classID, ModuleImplAdvertisement implAdv) throws PeerGroupException {
        Module module;
        try {
            module = (Module) Class.forName(implAdv.getCode()).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new PeerGroupException("Cannot load " + implAdv.getCode() + ": " + e);
        }
        module.init(this, classID, implAdv);
        return module;
    }

    /** A message that the endpoint received for this group. */
    public void deliver(Message message) {
        if (message.kind.startsWith("resolver")) {
            resolver.receive(message);
        } else {
            discovery.receive(message);
        }
    }
}
