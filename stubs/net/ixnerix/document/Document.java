/* Stand-in for the net.ixnerix platform, which no registry serves (see README.md): a document. */
package net.ixnerix.document;

public interface Document {
}
