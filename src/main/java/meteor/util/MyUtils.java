package meteor.util;

import java.io.IOException;
import java.io.StringWriter;
import java.net.MalformedURLException;
import java.net.UnknownServiceException;

import net.jxta.document.Advertisement;
import net.jxta.document.AdvertisementFactory;
import net.jxta.document.MimeMediaType;
import net.jxta.document.StructuredTextDocument;
import net.jxta.id.IDFactory;
import net.jxta.peergroup.PeerGroup;
import net.jxta.platform.ModuleClassID;
import net.jxta.platform.ModuleSpecID;
import net.jxta.protocol.ModuleClassAdvertisement;
import net.jxta.protocol.ModuleImplAdvertisement;
import net.jxta.protocol.ModuleSpecAdvertisement;
import net.jxta.protocol.PipeAdvertisement;

/**
 *A utilities class
 */

public class MyUtils {

    /** Creator and provider of the advertisements */
    static String author = "Alex Sample";


    /**
     *
     * @param aclassID
     * @param name
     * @param description
     * @return
     * @throws UnknownServiceException
     * @throws MalformedURLException
     */
    public static ModuleClassAdvertisement createModuleClassAdv(String aclassID, String name, String description)
        throws UnknownServiceException, MalformedURLException {
        // aclassID must be a JXTA id in URN form; a malformed string raises MalformedURLException
        // and an id of another kind fails the cast.
        ModuleClassID classID = (ModuleClassID) IDFactory.fromURL(IDFactory.jxtaURL(aclassID));
        // The factory builds an empty advertisement of the requested type; the fields below are
        // filled in afterwards.
        ModuleClassAdvertisement moduleClassAdv = (ModuleClassAdvertisement) AdvertisementFactory.newAdvertisement(ModuleClassAdvertisement.getAdvertisementType ());
        // Now we fill it in. Note that the module class ID is a String encoded, URN format, JXTA ID.
        moduleClassAdv.setDescription(description);
        moduleClassAdv.setModuleClassID(classID);
        moduleClassAdv.setName(name);

       return moduleClassAdv;
    }

    /**
     *
     * @param aspecID
     * @param name
     * @param Description
     * @return
     * @throws UnknownServiceException
     * @throws MalformedURLException
     */
   public static ModuleSpecAdvertisement createModuleSpecAdv(String aspecID, String name, String Description)
       throws UnknownServiceException, MalformedURLException {
       // Same rule as for class ids: aspecID must be a URN of a module spec id or the conversion
       // or cast fails.
       ModuleSpecID specID = (ModuleSpecID) IDFactory.fromURL(IDFactory.jxtaURL(aspecID));
       ModuleSpecAdvertisement moduleSpecAdv = (ModuleSpecAdvertisement) AdvertisementFactory.newAdvertisement(ModuleSpecAdvertisement.getAdvertisementType ());
       // Again, the spec ID is a String encoded, URN format, JXTA ID.
       moduleSpecAdv.setCreator(author);
       moduleSpecAdv.setDescription(Description);
       moduleSpecAdv.setModuleSpecID(specID);
       moduleSpecAdv.setName(name);
       // Spec URI and version are fixed, so every spec advertisement made here carries the same
       // values regardless of arguments.
       moduleSpecAdv.setSpecURI("http://jxta");
       moduleSpecAdv.setVersion("1.0");

      return moduleSpecAdv;
   }

    /**
     *
     * @param groupImpl
     * @param moduleSpecAdv
     * @param Description
     * @param code
     * @return
     * @throws UnknownServiceException
     * @throws MalformedURLException
     */
   public static ModuleImplAdvertisement createModuleImplAdv(ModuleImplAdvertisement groupImpl, ModuleSpecAdvertisement moduleSpecAdv, String Description, String code)
       throws UnknownServiceException, MalformedURLException {
       // The implementation advertisement is tied to the spec by copying its spec id, so the spec
       // advertisement must already hold one.
       ModuleSpecID specID = moduleSpecAdv.getModuleSpecID();
       ModuleImplAdvertisement moduleImplAdv = (ModuleImplAdvertisement) AdvertisementFactory.newAdvertisement(ModuleImplAdvertisement.getAdvertisementType ());
       // the Code is the name that we will hand to the class loader
       // to find our implementation class.
       moduleImplAdv.setCode(code);
       // compatibility statement is specific to an implementation of JXTA.
       // We simply reuse the compat statement from the peer group class.
       moduleImplAdv.setCompat(groupImpl.getCompat());

       moduleImplAdv.setDescription(Description);
       moduleImplAdv.setModuleSpecID(specID);
       moduleImplAdv.setProvider(author);

       return moduleImplAdv;
   }

    /**
     *
     * @param peergroup
     * @param pipe_name
     * @return
     */
    public static PipeAdvertisement createPipe(PeerGroup peergroup, String pipe_name){
        // Produces only the advertisement; no pipe is opened here, and each call gets a fresh
        // random pipe id in the given group.
        PipeAdvertisement myPipeAdv = (PipeAdvertisement)AdvertisementFactory.newAdvertisement(PipeAdvertisement.getAdvertisementType ());
        // set up the advertisement for our pipe
        //
        myPipeAdv.setPipeID( IDFactory.newPipeID( peergroup.getPeerGroupID()));
        myPipeAdv.setName(pipe_name);

        return myPipeAdv;
    }

    /**
     *
     * @param adv
     */
    public static void printAdv(Advertisement adv) {
        try {
            StringWriter out = new StringWriter();
            // The advertisement is rendered as XML; a failure while writing is printed to standard
            // error, not rethrown.
            StructuredTextDocument doc = (StructuredTextDocument) adv.getDocument(new MimeMediaType("text/xml"));
            doc.sendToWriter(out);
            System.out.println(out.toString());
        }  catch (IOException ioexception) {
           System.err.println(ioexception);
        }
    }

    /**
     *
     * @param doc
     */
    public static void printDoc(StructuredTextDocument doc) {
        try {
            StringWriter out = new StringWriter();
            doc.sendToWriter(out);
            System.out.println(out.toString());
        }  catch (IOException ioexception) {
           System.err.println(ioexception);
        }

    }

}
