/*
 * Holds one lookup protocol message and converts it to and from XML. getDocument writes every
 * field as a child of a meteor:QueryMsg text/xml document, toString turns that into the string
 * carried in resolver queries and responses, and the InputStream constructor reads the children
 * back by name, so a message survives a round trip. Ring IDs default to -1 as an unset marker. The
 * field constructors start each message with response -1, and nodes fill in the response and
 * responding IDs, or change the type, on the same object before sending it on.
 */
package meteor.lookup;

import java.io.InputStream;
import java.io.StringWriter;
import java.math.BigInteger;
import java.util.Enumeration;

import net.jxta.document.Document;
import net.jxta.document.Element;
import net.jxta.document.MimeMediaType;
import net.jxta.document.StructuredDocument;
import net.jxta.document.StructuredDocumentFactory;
import net.jxta.document.StructuredTextDocument;
import net.jxta.document.TextElement;

/** This class implements the structure of the query messages exchanged between
 * nodes and all the accessory methods
 *
 */

public class QueryMessage {
    private String queryType;
    /**
     * -1 marks an ID not yet set; since BigInteger fields are written with toString, an unset ID
     * travels as "-1".
     */
    private BigInteger target = new BigInteger("-1");
    private BigInteger queryingNodeID = new BigInteger("-1");
    private String queryingJxtaID;
    private BigInteger response = new BigInteger("-1");
    /**
     * jxtaResponse, respondingJxtaID and the two squid strings have no default and stay null until
     * they are set or parsed.
     */
    private String jxtaResponse;
    private String respondingJxtaID;
    private BigInteger respondingNodeID = new BigInteger("-1");
    /**
     * mode and owner start at 0, that is ASYNCH and CHORD, when a parsed document lacks those
     * elements.
     */
    private int mode;
    private int owner;
    private int level = -1;
    private String squidQueryMessage;
    private String squidResponseMessage;

    /**
     * MessageHandler forwards a SQUID-owned query to the successor after answering it.
     */
    public static final int CHORD=0, USER=1, SQUID=2;
    /**
     * With SYNCH, MessageHandler stores the reply for a waiting caller; with ASYNCH, it hands the
     * reply to a lookup service callback.
     */
    public static final int SYNCH=1, ASYNCH=0;

    /**
     * Takes an owner, but the message always starts ASYNCH.
     */
    public QueryMessage(String qt, BigInteger t, BigInteger cID, String jID, int o) {
        queryType = qt;
        target = t;
        queryingNodeID = cID;
        queryingJxtaID = jID;
        response = new BigInteger("-1");
        owner = o;
        mode = ASYNCH;
    }

    /**
     * For messages without a target; the target is set to -1.
     */
    public QueryMessage(String qt, BigInteger cID, String jID) {
        queryType = qt;
        target = new BigInteger("-1");
        queryingNodeID = cID;
        queryingJxtaID = jID;
        response = new BigInteger("-1");

        mode = ASYNCH;
        owner = CHORD;
    }
    public QueryMessage(String qt, BigInteger t, BigInteger cID, String jID) {
        queryType = qt;
        target = t;
        queryingNodeID = cID;
        queryingJxtaID = jID;
        response = new BigInteger("-1");

        mode = ASYNCH;
        owner = CHORD;
    }

    public QueryMessage(String qt, int mod, BigInteger t, BigInteger cID, String jID) {
        queryType = qt;
        target = t;
        queryingNodeID = cID;
        queryingJxtaID = jID;
        response = new BigInteger("-1");

        mode = mod;
        owner = CHORD;
    }
    public QueryMessage(String qt, int mod, BigInteger t, BigInteger cID, String jID,int own) {
        queryType = qt;
        target = t;
        queryingNodeID = cID;
        queryingJxtaID = jID;
        response = new BigInteger("-1");

        mode = mod;
        owner = own;
    }

    /**
     * Elements are matched by name in any order; unknown names are ignored, a missing one leaves
     * the field's default, and a repeated one keeps the last value. Malformed XML, or a
     * non-numeric value in a numeric element, throws out of the constructor, and MessageHandler
     * then drops the message.
     */
    public QueryMessage(InputStream stream) throws Exception {
        StructuredTextDocument document = (StructuredTextDocument)
                StructuredDocumentFactory.newStructuredDocument( new MimeMediaType("text/xml"), stream);

        Enumeration elements = document.getChildren();
        TextElement element;

        while (elements.hasMoreElements()) {
            element = (TextElement)elements.nextElement();

            if (element.getName().equals("type")) {
                this.queryType = element.getTextValue();
                continue;
            }
            if (element.getName().equals("targetid")) {
                this.target = new BigInteger(element.getTextValue());
                continue;
            }

            if ( element.getName().equals("queryingnodeid") ) {
                this.queryingNodeID = new BigInteger(element.getTextValue());
                continue;
            }
            if( element.getName().equals("queryingjxtaid") ) {
                this.queryingJxtaID = element.getTextValue();
                continue;
            }
            if( element.getName().equals("respondingjxtaid") ) {
                this.respondingJxtaID = element.getTextValue();
                continue;
            }
            if( element.getName().equals("respondingnodeid") ) {
                this.respondingNodeID = new BigInteger(element.getTextValue());
                continue;
            }
            if( element.getName().equals("mode")) {
                // The Integer unboxes to int; for example, "1" gives SYNCH.
                this.mode = new Integer(element.getTextValue());
                continue;
            }
            if( element.getName().equals("owner")) {
                this.owner = new Integer(element.getTextValue());
                continue;
            }

            if( element.getName().equals("level")) {
                this.level = new Integer(element.getTextValue());
                continue;
            }

            if( element.getName().equals("response") ) {
                this.response = new BigInteger(element.getTextValue());
                continue;
            }
            if( element.getName().equals("jxtaresponse") ) {
                this.jxtaResponse = element.getTextValue();
                continue;
            }

            if( element.getName().equals("squidquery") ) {
                this.squidQueryMessage = element.getTextValue();
                continue;
            }

            if( element.getName().equals("squidresponse") ) {
                this.squidResponseMessage = element.getTextValue();
                continue;
            }
        }
    }


    /**
     * Writes all thirteen children in a fixed order, unset ones included, so the parser finds
     * every field; numbers go through toString, so mode SYNCH becomes "1".
     */
    public Document getDocument(MimeMediaType asMimeType) throws Exception{
        Element element;
        StructuredDocument document =
                StructuredDocumentFactory.newStructuredDocument(asMimeType, "meteor:QueryMsg");

        element = document.createElement( "type", this.getQueryType());
        document.appendChild(element);

        // A null target or ring ID throws NullPointerException here, since toString is called on
        // it.
        element = document.createElement( "targetid", this.getTarget().toString());
        document.appendChild(element);

        element = document.createElement( "queryingnodeid", this.getQueryingNodeID().toString());
        document.appendChild(element);

        element = document.createElement( "queryingjxtaid", this.getQueryingJxtaID() );
        document.appendChild(element);

        element = document.createElement( "respondingjxtaid", this.getRespondingJxtaID() );
        document.appendChild(element);

        element = document.createElement( "respondingnodeid", this.getRespondingNodeID().toString());
        document.appendChild(element);

        element = document.createElement( "mode", new Integer(this.getMode()).toString());
        document.appendChild(element);

        element = document.createElement( "owner", new Integer(this.getOwner()).toString());
        document.appendChild(element);
      
        element = document.createElement( "level", new Integer(this.getLevel()).toString());
        document.appendChild(element);

        element = document.createElement( "response", this.getResponse().toString() );
        document.appendChild(element);

        element = document.createElement( "jxtaresponse", this.getJxtaResponse() );
        document.appendChild(element);

        element = document.createElement( "squidquery", this.getSquidQuery());
        document.appendChild(element);

        element = document.createElement( "squidresponse", this.getSquidResponse());
        document.appendChild(element);

        return document;
    }

    public String getQueryType() {
        return this.queryType;
    }

    /*
     * Used so that the Query Type can change in the next node
     */
    public void setQueryType(String type) {
        this.queryType = type;
    }


    public BigInteger getTarget(){
        return this.target;
    }

    public BigInteger getQueryingNodeID(){
        return this.queryingNodeID;
    }

    public String getQueryingJxtaID(){
        return this.queryingJxtaID;
    }

    /**
     * Holds -1 until a responder sets it; find_successor and predecessor replies carry the answer
     * node's ring ID here, and set_predecessor carries the new predecessor.
     */
    public BigInteger getResponse() {
        return this.response;
    };

    public void setResponse(BigInteger resp){
        this.response = resp;
    };

    public String getJxtaResponse() {
        return this.jxtaResponse;
    }

    public void setJxtaResponse(String r) {
        this.jxtaResponse = r;
    }


    public BigInteger getRespondingNodeID(){
        return this.respondingNodeID;
    }

    public void setRespondingNodeID(BigInteger resp){
        this.respondingNodeID = resp;
    };

    public String getRespondingJxtaID() {
        return this.respondingJxtaID;
    }

    public void setLevel(int l) {
        this.level = l;
    }

    public int getLevel() {
        return this.level;
    }


    public void setRespondingJxtaID(String resp) {
        this.respondingJxtaID = resp;
    }

    public int getMode() {
        return this.mode;
    }

    public void setMode(int mod) {
        this.mode = mod;
    }

    public int getOwner() {
        return this.owner;
    }

    public void setOwner(int o) {
        this.owner = o;
    }

    public void setSquidQuery(String q) {
        this.squidQueryMessage = q;
    }

    public String getSquidQuery() {
        return this.squidQueryMessage;
    }

    public void setSquidResponse(String q) {
        this.squidResponseMessage = q;
    }

    public String getSquidResponse() {
        return this.squidResponseMessage;
    }

    /**
     * Any serialization error is printed, and the method falls through to return an empty string.
     */
    public String toString() {
        try{
            StringWriter out = new StringWriter();
            StructuredTextDocument doc = (StructuredTextDocument)this.getDocument(new MimeMediaType("text/xml"));
            doc.sendToWriter(out);
            return out.toString();
        } catch(Exception e) {
            System.err.println("Error writing QueryMessage to string " + e);
            e.printStackTrace();
        }
        return "";
    }
}
