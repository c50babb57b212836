/* Stand-in for the net.ixnerix platform, which no registry serves (see README.md): a query for a named handler at another peer. */
package net.ixnerix.protocol;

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
