/*
 * Builds and saves a JXTA platform configuration for this host and, when run on its own, starts
 * the net peer group. The constructor calls generateConfig at once. It names the peer after the
 * host, turns relays and proxy off, enables rendezvous and sets the TLS login. It adds an enabled
 * TCP transport with a multicast address and a disabled HTTP transport, then saves. main then
 * calls startJxta. Errors are printed, not thrown.
 */
package meteor.lookup;

import java.net.InetAddress;
import java.net.URI;

import net.jxta.ext.config.Configurator;
import net.jxta.ext.config.HttpTransport;
import net.jxta.ext.config.MulticastAddress;
import net.jxta.ext.config.TcpTransport;
import net.jxta.ext.config.TcpTransportAddress;
import net.jxta.peergroup.PeerGroup;
import net.jxta.peergroup.PeerGroupFactory;

public class ConfigurePlatform
{
	private PeerGroup netPeerGroup	=	null;
	private String	propPrincipal	=	System.getProperty("net.jxta.tls.principal");
	private String	propPassword	=	System.getProperty("net.jxta.tls.password");
	private String	propRendezvous	=	System.getProperty("rv");
	/**
	 * Each value falls back to a default only when its system property is unset.
	 */
	private String	propPrinc	=	(propPrincipal!=null)?propPrincipal:"look";
	private String	propPass	=	(propPassword!=null)?propPassword:"looklook";
	private String	propRV		= 	(propRendezvous!=null)?propRendezvous:"tcp://192.168.1.102:9714";

	public ConfigurePlatform()
	{
		generateConfig();
	}	//end Constructor

	public void generateConfig()
	{
		try
		{
			// Puts the configuration under .jxta/ in the working directory, where Loader looks for
			// PlatformConfig.
			System.setProperty("JXTA_HOME",".jxta/");

			String	p_name		= InetAddress.getLocalHost().getHostName();
			String	host		= InetAddress.getLocalHost().getHostAddress();

			// create the config tool
			Configurator	c			= new Configurator();

			// set the basic properties
			c.setName(p_name);

			// clear what we have so far
			c.clearTransports();
			c.clearRendezVous();
			c.clearRelays();

			//configures whether we have these properties
			c.setReconfigure(false);
			c.setRelay(false);
			c.setRelayIncoming(false);
			c.setRelayOutgoing(false);
			c.setRelayDiscovery(false);
			c.setRendezVous(true);
			c.setProxy(false);

			//setting the user-name and password for TLS
			c.setSecurity(propPrinc,propPass);

			//create the TCP transport
			TcpTransport	tcpTrans	= new TcpTransport();
			// A malformed rv value throws here and goes to the catch below, so c.save() never runs
			// and nothing is written.
			URI rvadd = new URI(propRV);
			c.setRendezVous(rvadd);
			URI add		= new URI("tcp://" + host + ":" + "9711");
			URI mcast	= new URI("udp://224.0.1.85" + ":" + "1234");
			TcpTransportAddress tcpAdr		= new TcpTransportAddress();
			HttpTransport		httpTrans	= new HttpTransport();

			httpTrans.setEnabled(false);
			httpTrans.setProxy(false);
			httpTrans.setIncoming(false);
			httpTrans.setOutgoing(false);

			MulticastAddress	mcastAdd	= new MulticastAddress();
			mcastAdd.setAddress(mcast);
			// 16*1024 gives a 16384 size for the multicast address.
			mcastAdd.setSize(16*1024);

			tcpAdr.setMulticastAddress(mcastAdd);
			tcpAdr.setAddress(add);
			tcpTrans.setAddress(tcpAdr);
			tcpTrans.setProxy(false);
			tcpTrans.setEnabled(true);

			//add transports to config
			c.addTransport(tcpTrans);
			c.addTransport(httpTrans);

			 // save our config settings.
			c.save();
		}
		catch(Exception e)
		{
			// The exception is swallowed, so the constructor returns normally and callers cannot
			// tell that saving failed.
			System.err.println("Exception occurred while generating configuration file :" + e);
			e.printStackTrace();
		}
	}	//end method generateConfig


	private void startJxta()
	{
		try
		{
			 //start jxta
			netPeerGroup = PeerGroupFactory.newNetPeerGroup();
		}
		catch (Exception e)
		{
			// On failure netPeerGroup stays null.
			System.out.println("fatal error : group creation failure");
			e.printStackTrace();
		}
	}	//end method startJxta


	public static void main(String args[])
	{
		ConfigurePlatform ct = new ConfigurePlatform();
		ct.startJxta();
	}

}
