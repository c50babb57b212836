/* Stand-in for the net.ixnerix platform, which no registry serves (see README.md): a resolver response; the credential is not carried, since security is not rebuilt. */
package net.ixnerix.impl.protocol;

import net.ixnerix.document.StructuredDocument;
import net.ixnerix.protocol.ResolverResponseMsg;

public class ResolverResponse extends ResolverResponseMsg {

    public void setHandlerName(String handlerName) {
        this.handlerName = handlerName;
    }

    public void setCredential(StructuredDocument credential) {
    }

    public void setQueryId(int queryId) {
        this.queryId = queryId;
    }

    public void setResponse(String response) {
        this.response = response;
    }
}
