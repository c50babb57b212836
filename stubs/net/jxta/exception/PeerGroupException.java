/* Stand-in for the net.jxta platform, whose served build does not start on Java 17 (see README.md): a group could not be made or started. */
package net.jxta.exception;

public class PeerGroupException extends Exception {

    public PeerGroupException(String message) {
        super(message);
    }
}
