/* Stand-in for the net.ixnerix platform, which no registry serves (see README.md): a resolver query; the credential is not carried, since security is not rebuilt. */
package net.ixnerix.impl.protocol;

import net.ixnerix.document.StructuredDocument;
import net.ixnerix.protocol.ResolverQueryMsg;

public class ResolverQuery extends ResolverQueryMsg {

    public ResolverQuery(String handlerName, StructuredDocument credential, String src, String query, int queryId) {
        this.handlerName = handlerName;
        this.src = src;
        this.query = query;
        this.queryId = queryId;
    }
}
