/* Stand-in for the net.ixnerix platform, which no registry serves (see README.md): the response to a query, for the named handler at the querying peer. */
package net.ixnerix.protocol;

public abstract class ResolverResponseMsg {

    protected String handlerName;
    protected String response;
    protected int queryId;

    public String getHandlerName() {
        return handlerName;
    }

    public String getResponse() {
        return response;
    }

    public int getQueryId() {
        return queryId;
    }
}
