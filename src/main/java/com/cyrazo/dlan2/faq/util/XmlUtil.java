package com.cyrazo.dlan2.faq.util;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Reads values from a status document such as
 * &lt;status&gt;&lt;serial-number&gt;…&lt;/serial-number&gt;&lt;/status&gt;.
 */
public class XmlUtil {

    /**
     * The trimmed text of the node, "" for null.
     */
    public static String getStringValue(Node node) {
        if (node == null || node.getTextContent() == null)
            return "";

        return node.getTextContent().trim();
    }

    /**
     * The trimmed text of the first key element inside the first section element; null when the
     * document, the section or the key is missing.
     */
    public static String getStringValue(Document document, String section, String key) {
        if (document == null)
            return null;

        NodeList sections = document.getElementsByTagName(section);
        if (sections.getLength() == 0)
            return null;

        NodeList keys = ((Element) sections.item(0)).getElementsByTagName(key);
        if (keys.getLength() == 0)
            return null;

        return getStringValue(keys.item(0));
    }

    /**
     * As getStringValue, read as a decimal number; 0 when missing or not a number.
     */
    public static int getIntValue(Document document, String section, String key) {
        String value = getStringValue(document, section, key);
        if (value == null)
            return 0;

        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
