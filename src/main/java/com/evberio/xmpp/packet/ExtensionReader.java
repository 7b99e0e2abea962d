/*
 * Helpers for the extension providers: readChildren collects child element text, and toInt and
 * toLong turn text into numbers, giving 0 for missing or malformed input.
 */
package com.evberio.xmpp.packet;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;
import java.util.Map;

/**
 * Reads the simple child elements (name to text) of the element the parser stands on, and leaves
 * the parser on that element's end tag.
 */
final class ExtensionReader {

    private ExtensionReader() {
    }

    static Map<String, String> readChildren(XmlPullParser parser) throws Exception {
        Map<String, String> values = new HashMap<String, String>();
        // This is the depth of the opening tag: direct children sit at depth + 1, and the matching
        // end tag brings the depth back to this value.
        int depth = parser.getDepth();
        while (true) {
            int event = parser.next();
            if (event == XmlPullParser.START_TAG && parser.getDepth() == depth + 1) {
                String name = parser.getName();
                // nextText moves to the child's own end tag and throws if the child holds
                // elements; a repeated name overwrites the earlier value.
                values.put(name, parser.nextText());
            } else if (event == XmlPullParser.END_TAG && parser.getDepth() == depth) {
                break;
            } else if (event == XmlPullParser.END_DOCUMENT) {
                break;
            }
        }
        return values;
    }

    static int toInt(String value) {
        if (value == null || value.length() == 0) {
            return 0;
        }
        try {
            // Surrounding whitespace is trimmed, so " 42 " gives 42, while "4x" or a number beyond
            // int range gives 0.
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static long toLong(String value) {
        if (value == null || value.length() == 0) {
            return 0L;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }
}
