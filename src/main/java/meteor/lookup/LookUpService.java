package meteor.lookup;

import java.math.BigInteger;

import meteor.lookup.chord.ChordListener;

import net.jxta.service.Service;

public interface LookUpService extends Service
{
    // Module class ID of the Lookup service
    public static final	String refModuleClassID	= "urn:jxta:uuid-10F8498A93584AE9AF78AE7B7A2C945505";

	//used to add listeners to forwarding of queries.
	public void addListener(ChordListener listener);

	public void	removeListener(ChordListener listener);

	/**
	 * dataSize and the optional pipeDesc are passed on together with the key being looked up.
	 */
	public void	lookup(BigInteger key, int dataSize);

	public void	lookup(BigInteger key, int dataSize, String pipeDesc);

}
