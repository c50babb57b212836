/* Stand-in for the net.jxta platform, whose served build does not start on Java 17 (see README.md): a document. */
package net.jxta.document;

public interface Document {
}
