/* Stand-in for the net.jxta platform, whose served build does not start on Java 17 (see README.md): a resolver response; the credential is not carried, since security is not rebuilt. */
package net.jxta.impl.protocol;

import net.jxta.document.StructuredDocument;
import net.jxta.protocol.ResolverResponseMsg;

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
