/* Stand-in for the net.jxta platform, whose served build does not start on Java 17 (see README.md): handles the queries and responses of one handler name. */
package net.jxta.resolver;

import net.jxta.protocol.ResolverQueryMsg;
import net.jxta.protocol.ResolverResponseMsg;

public interface QueryHandler {

    int processQuery(ResolverQueryMsg query);

    void processResponse(ResolverResponseMsg response);
}
