/* Stand-in for the net.jxta platform, whose served build does not start on Java 17 (see README.md): a query for a named handler at another peer. */
package net.jxta.protocol;

public abstract class ResolverQueryMsg {

    protected String handlerName;
    protected String src;
    protected String query;
    protected int queryId;

    public String getHandlerName() {
        return handlerName;
    }

    /** The peer ID of the peer that sent the query. */
    public String getSrc() {
        return src;
    }

    public String getQuery() {
        return query;
    }

    public int getQueryId() {
        return queryId;
    }
}
