package meteor.lookup;

import java.io.File;
import java.util.Hashtable;

import meteor.util.MyUtils;

import net.jxta.document.MimeMediaType;
import net.jxta.document.StructuredDocument;
import net.jxta.exception.PeerGroupException;
import net.jxta.id.IDFactory;
import net.jxta.impl.peergroup.StdPeerGroupParamAdv;
import net.jxta.peergroup.PeerGroup;
import net.jxta.peergroup.PeerGroupFactory;
import net.jxta.peergroup.PeerGroupID;
import net.jxta.platform.ModuleSpecID;
import net.jxta.protocol.ModuleClassAdvertisement;
import net.jxta.protocol.ModuleImplAdvertisement;
import net.jxta.protocol.ModuleSpecAdvertisement;

import org.apache.log4j.ConsoleAppender;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.PatternLayout;
import org.apache.log4j.PropertyConfigurator;

public class Loader
{

	/**
     *  ID of the Meteor peer group.
     */
	private final static String	refPeerGroupID
                                 = "urn:jxta:uuid-2E7E37A0D4BA485C8A8C8EA51958159602";


	/**
     * Module spec ID of the Meteor peer group.
	 */
	private static final String refPeerGroupSpec
					=	 "urn:jxta:uuid-DEADBEEFDEAFBABAFEEDBABE000000018E6A1F9D24B647BABBF788BE68BF9A9806";



	PeerGroup netPeerGroup		= null;
	PeerGroup newGroup			= null;
	static Logger logger = null;

	private final String	grpName	= "METEOR";
	private final	String	grpDesc	= "A Loosely-consistent DHT for Key/Value lookups";
	static String propGraphics	= System.getProperty("nographics");
	/**
	 * Any value other than a case-insensitive "true" for nographics, and also its absence, leaves
	 * graphics on.
	 */
	public static boolean NOGRAPHICS	= (new Boolean((propGraphics!=null)?propGraphics:"false")).booleanValue();

	/**
	 * Must run before initializeJXTA or createPeerGroup, because both use the static logger, which
	 * stays null until this method runs.
	 */
	public static void createLogger()
	{
		//set the logger configuration for Meteor
		PropertyConfigurator.configure(Loader.class.getClassLoader().getResource("log4j.properties"));
		logger = Logger.getLogger("METEOR");
		// At FATAL only fatal messages get through, so the logger.error calls in this class
		// produce no output.
		logger.setLevel(Level.FATAL);
		logger.setAdditivity(false);

		try
		{
			File config = new File("log4j.properties");
			// Without a log4j.properties in the working directory, output goes to the console;
			// otherwise that file overrides the classpath configuration loaded above.
			if (!config.exists())
			{
				ConsoleAppender ca	= new ConsoleAppender(new PatternLayout());
				logger.addAppender(ca);
			}
			else
			{
				PropertyConfigurator.configure("log4j.properties");
			}
		}
		catch(Exception e)
		{
			logger.error("Error while configuring Log4J " + e);
		}
	}	//end method createLogger


	/**
	 * Requires initializeJXTA to have succeeded, since a null netPeerGroup throws here and is only
	 * logged.
	 */
	public void createPeerGroup()
	{
		ModuleClassAdvertisement	lookupModClassAdv	= null;
		ModuleSpecAdvertisement		lookupModSpecAdv	= null;
		ModuleImplAdvertisement		lookupImplAdv		= null;

		//Squid variables
		ModuleClassAdvertisement	squidModClassAdv	= null;
		ModuleSpecAdvertisement		squidModSpecAdv		= null;
		ModuleImplAdvertisement		squidImplAdv		= null;

		ModuleClassAdvertisement	messagingModClassAdv	= null;
		ModuleSpecAdvertisement		messagingModSpecAdv		= null;
		ModuleImplAdvertisement		messagingImplAdv		= null;

		try
		{
			// Create the implementation advertisement for a standard peergroup,
			// and get the corresponding service parameters.
			ModuleImplAdvertisement implAdv			= netPeerGroup.getAllPurposePeerGroupImplAdvertisement();
			StdPeerGroupParamAdv 	params			= new StdPeerGroupParamAdv(implAdv.getParam());

			//Create module class for lookup service
			lookupModClassAdv	= MyUtils.createModuleClassAdv(LookUpService.refModuleClassID,"DHT lookups" ,"Testing different DHT lookup Algos");

			//Create module spec for lookup service
			lookupModSpecAdv	= MyUtils.createModuleSpecAdv(LookUpServiceImpl.refModuleSpecID, "DHT lookups", "Specs for DHT lookups");

			//create module impl for lookup service
			lookupImplAdv		= MyUtils.createModuleImplAdv(implAdv,lookupModSpecAdv,"implementation for DHT","meteor.lookup.LookUpServiceImpl");

			//Add the lookup service Implementation to the set of services running in this peer group
			Hashtable services 	= params.getServices();
			// The lookup service is registered under its module class ID, so an existing service
			// entry with the same class ID is replaced.
			services.put(lookupModClassAdv.getModuleClassID(), lookupImplAdv);
			params.setServices(services);

			//Creates a module class advertisement for the Meteor peer application
			ModuleClassAdvertisement peerModClassAdv	= MyUtils.createModuleClassAdv(MeteorPeer.refModClassID,"Peer in Meteor","A peer in the Meteor framework");

			//Creates a module specification advertisement for the Meteor peer application
			ModuleSpecAdvertisement peerModSpecAdv		= MyUtils.createModuleSpecAdv(MeteorPeer.refModSpecID, "spec for meteor peer", "spec peer" );

			//Creates a module implementation advertisement for the Meteor peer application
			ModuleImplAdvertisement peerModImplAdv		= MyUtils.createModuleImplAdv(implAdv,peerModSpecAdv,"impl of Peer","meteor.lookup.MeteorPeer");

			//Creates a module specification advertisement for the shell application
			ModuleSpecAdvertisement shellModSpecAdv		= MyUtils.createModuleSpecAdv(PeerGroup.refShellSpecID.toString(), "spec for shell", "spec shell");

			//Creates a module implementation advertisement for the shell application
			ModuleImplAdvertisement shellModImplAdv		= MyUtils.createModuleImplAdv(implAdv,shellModSpecAdv,"impl of shell","net.jxta.impl.shell.bin.Shell.Shell");

			//create and add meteor application to the set of applciations running in the peer group
			Hashtable	applications	= new Hashtable();
			applications.put (peerModClassAdv.getModuleClassID(), peerModImplAdv);

			// The shell application is registered only when graphics are enabled.
			if (!NOGRAPHICS)
			{
				applications.put (PeerGroup.applicationClassID, shellModImplAdv);
			}

			params.setApps(applications);



			//Replace the module spec ID
			implAdv.setParam((StructuredDocument) params.getDocument(MimeMediaType.XMLUTF8));
			implAdv.setModuleSpecID((ModuleSpecID) IDFactory.fromURL(IDFactory.jxtaURL(refPeerGroupSpec)));

			PeerGroupID	groupID	= (PeerGroupID) IDFactory.fromURL(IDFactory.jxtaURL(refPeerGroupID));

			// The fixed group ID lets every peer join the same METEOR group instead of creating a
			// separate one.
			newGroup = netPeerGroup.newGroup(groupID, implAdv, grpName, grpDesc);

			newGroup.startApp(null);
		}
		catch(Exception e)
		{
			logger.error("Error in creating peer group:" +e);
			e.printStackTrace();
		}
	}	//end method createPeerGroup

	public void initializeJXTA() throws PeerGroupException
	{
		File file = new File(".jxta/PlatformConfig");

		// A missing configuration is generated only when running without graphics; otherwise it is
		// left for the platform to handle when starting.
		if (NOGRAPHICS && !file.exists())	//if we don't have a config file
		{
			logger.fatal("File .jxta/PlatformConfig does not exist");
			ConfigurePlatform ct = new ConfigurePlatform();
		}

		netPeerGroup = PeerGroupFactory.newNetPeerGroup();
	}	//end method initializeJXTA

	public static void main(String args[])
	{
		try
		{
			Loader loader = new Loader();
			createLogger();
			loader.initializeJXTA();
			loader.createPeerGroup();
		}
		catch(Exception e)
		{
			// Any startup failure ends the process with status 1 and prints no message.
			System.exit(1);
		}
	}

}
