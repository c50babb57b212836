/* Stand-in for the net.jxta platform, whose served build does not start on Java 17 (see README.md): an advertisement: named fields, written as XML under the advertisement's type. */
package net.jxta.document;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class Advertisement {

    private final String type;

    /** Field values: IDs and strings are written as text, an Element as a child element. */
    protected final Map<String, Object> fields = new LinkedHashMap<String, Object>();

    protected Advertisement(String type) {
        this.type = type;
    }

    public Document getDocument(MimeMediaType asMimeType) {
        StructuredDocument document = StructuredDocumentFactory.newStructuredDocument(asMimeType, type);
        for (Map.Entry<String, Object> field : fields.entrySet()) {
            Object value = field.getValue();
            Element element = document.createElement(field.getKey(), value instanceof Element || value == null ? null : value.toString());
            if (value instanceof Element) element.appendChild((Element) value);
            document.appendChild(element);
        }
        return document;
    }
}
