/* Stand-in for the net.jxta platform, whose served build does not start on Java 17 (see README.md): the rendezvous service; rendezvous connections are not rebuilt (peers use the address in PlatformConfig). */
package net.jxta.rendezvous;

public class RendezVousService {
}
