/* Stand-in for the net.ixnerix platform, which no registry serves (see README.md): handles the queries and responses of one handler name. */
package net.ixnerix.resolver;

import net.ixnerix.protocol.ResolverQueryMsg;
import net.ixnerix.protocol.ResolverResponseMsg;

public interface QueryHandler {

    int processQuery(ResolverQueryMsg query);

    void processResponse(ResolverResponseMsg response);
}
