/* Stand-in for the net.jxta platform, whose served build does not start on Java 17 (see README.md): a resolver query; the credential is not carried, since security is not rebuilt. */
package net.jxta.impl.protocol;

import net.jxta.document.StructuredDocument;
import net.jxta.protocol.ResolverQueryMsg;

public class ResolverQuery extends ResolverQueryMsg {

    public ResolverQuery(String handlerName, StructuredDocument credential, String src, String query, int queryId) {
        this.handlerName = handlerName;
        this.src = src;
        this.query = query;
        this.queryId = queryId;
    }
}
