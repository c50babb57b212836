/* Stand-in for the net.jxta platform, whose served build does not start on Java 17 (see README.md): a message between peers; one TCP connection carries one. */
package net.jxta.impl.endpoint;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class Message {

    public static final String RESOLVER_QUERY = "resolver-query";
    public static final String RESOLVER_RESPONSE = "resolver-response";
    public static final String DISCOVERY_QUERY = "discovery-query";
    public static final String DISCOVERY_RESPONSE = "discovery-response";

    /** Read back, a null field is the empty string. */
    public final String group, kind, dest, src, handler, text;
    public final int queryId;

    /** The source's listening address: its port, and its host as the first peer to receive the message saw it. */
    String srcHost = "";
    int srcPort;

    public Message(String group, String kind, String dest, String src, String handler, int queryId, String text) {
        this.group = group;
        this.kind = kind;
        this.dest = dest;
        this.src = src;
        this.handler = handler;
        this.queryId = queryId;
        this.text = text;
    }

    void write(DataOutputStream out) throws IOException {
        for (String field : new String[] {group, kind, dest, src, handler, text, srcHost}) {
            out.writeUTF(field == null ? "" : field);
        }
        out.writeInt(queryId);
        out.writeInt(srcPort);
    }

    static Message read(DataInputStream in) throws IOException {
        String[] fields = new String[7];
        for (int i = 0; i < fields.length; i++) fields[i] = in.readUTF();
        Message message = new Message(fields[0], fields[1], fields[2], fields[3], fields[4], in.readInt(), fields[5]);
        message.srcHost = fields[6];
        message.srcPort = in.readInt();
        return message;
    }
}
