/* Stand-in for the net.ixnerix platform, which no registry serves (see README.md): a group could not be made or started. */
package net.ixnerix.exception;

public class PeerGroupException extends Exception {

    public PeerGroupException(String message) {
        super(message);
    }
}
