/* Stand-in for the net.jxta platform, whose served build does not start on Java 17 (see README.md): the response to a query, for the named handler at the querying peer. */
package net.jxta.protocol;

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
