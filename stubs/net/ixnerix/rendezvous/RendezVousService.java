/* Stand-in for the net.ixnerix platform, which no registry serves (see README.md): the rendezvous service; rendezvous connections are not rebuilt (peers use the address in PlatformConfig). */
package net.ixnerix.rendezvous;

public class RendezVousService {
}
