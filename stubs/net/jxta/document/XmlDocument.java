/* Stand-in for the net.jxta platform, whose served build does not start on Java 17 (see README.md): documents and their elements as XML, through the JDK's javax.xml. */
package net.jxta.document;

import java.io.IOException;
import java.io.InputStream;
import java.io.Writer;
import java.util.Enumeration;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Node;
import org.xml.sax.SAXException;

class XmlDocument implements StructuredTextDocument {

    private final org.w3c.dom.Element node;

    private XmlDocument(org.w3c.dom.Element node) {
        this.node = node;
    }

    static XmlDocument create(String rootName) {
        try {
            org.w3c.dom.Document dom = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
            dom.appendChild(dom.createElement(rootName));
            return new XmlDocument(dom.getDocumentElement());
        } catch (ParserConfigurationException e) {
            throw new IllegalStateException(e);
        }
    }

    static XmlDocument parse(InputStream stream) throws IOException {
        try {
            return new XmlDocument(DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(stream).getDocumentElement());
        } catch (ParserConfigurationException | SAXException e) {
            throw new IOException("Not a document: " + e.getMessage(), e);
        }
    }

    public Element createElement(String name, String value) {
        org.w3c.dom.Element element = node.getOwnerDocument().createElement(name);
        if (value != null) element.setTextContent(value);
        return new XmlDocument(element);
    }

    /** An element of another document is copied in. */
    public void appendChild(Element child) {
        Node childNode = ((XmlDocument) child).node;
        // JXTA's own elements throw an IllegalArgumentException for a child from another document.
        // This stub instead appends a deep copy made by importNode, so later changes to the passed
        // element do not show up in this document.
        if (childNode.getOwnerDocument() != node.getOwnerDocument()) {
            childNode = node.getOwnerDocument().importNode(childNode, true);
        }
        node.appendChild(childNode);
    }

    public Enumeration getChildren() {
        Vector children = new Vector();
        for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling()) {
            if (child instanceof org.w3c.dom.Element) children.add(new XmlDocument((org.w3c.dom.Element) child));
        }
        return children.elements();
    }

    public String getName() {
        return node.getTagName();
    }

    public String getTextValue() {
        String text = node.getTextContent();
        return text.isEmpty() ? null : text;
    }

    public void sendToWriter(Writer writer) throws IOException {
        try {
            TransformerFactory.newInstance().newTransformer().transform(new DOMSource(node), new StreamResult(writer));
        } catch (TransformerException e) {
            throw new IOException(e);
        }
    }
}
