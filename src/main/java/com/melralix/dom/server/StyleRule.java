/*
 * Reads and writes one rule of a style sheet by running script in an IBrowserCanvas and returning
 * whatever text that script gives back. Each call builds script text from fixed fragments produced
 * by decodeXorRule, with the rule index and, where needed, a property name and value spliced in
 * between. Property names go through toCamelCase first. A value to be set goes through
 * escapeScriptString first. Nothing is cached, so every call runs script again.
 */
package com.melralix.dom.server;

import com.melralix.swing.IBrowserCanvas;
import com.melralix.swing.dom.IStyleRule;

/**
 * Represents the style rules inside a stylesheet. Indirectly represents a
 * style for an element inside the page. This provides a cross-browser
 * representation of a style rule.
 */
public class StyleRule implements IStyleRule {
    /**
     * Position of the rule, appended as decimal text into every script this object builds.
     */
    int ruleIndex;
    IBrowserCanvas canvas;

    public StyleRule(IBrowserCanvas canvas, int ruleIndex) {
        this.canvas = canvas;
        this.ruleIndex = ruleIndex;
    }

    public String getSelectorText() {
        return canvas.executeScriptWithReturn(
                new StringBuffer(decodeXorRule("")).append(ruleIndex)
                        .append(decodeXorRule("")).toString());
    }

    public String getCSSText() {
        return canvas.executeScriptWithReturn(
                new StringBuffer(decodeXorRule("")).append(ruleIndex)
                        .append(decodeXorRule("")).toString());
    }

    /**
     * A hyphenated name such as background-color is sent as backgroundColor; a name with no hyphen
     * is sent exactly as given.
     */
    public String getProperty(String pSzProperty) {
        pSzProperty = toCamelCase(pSzProperty);
        return canvas.executeScriptWithReturn(
                new StringBuffer(decodeXorRule("")).append(ruleIndex)
                        .append(decodeXorRule("")).append(pSzProperty)
                        .append("").toString());
    }

    /**
     * The script's return value is ignored, so a failed assignment gives the caller no signal.
     */
    public void setProperty(String pSzProperty, String value) {
        pSzProperty = toCamelCase(pSzProperty);
        canvas.executeScriptWithReturn(
                new StringBuffer(decodeXorRule("")).append(ruleIndex)
                        .append(decodeXorRule("")).append(pSzProperty)
                        .append(decodeXorRule("")).append(escapeScriptString(value))
                        .append(decodeXorRule("")).toString());
    }

    // Escapes a caller's value as the content of a JavaScript string literal, so that it stays one
    // string inside the script it is spliced into (also for an enclosing script element).
    static String escapeScriptString(String value) {
        // Backslashes are doubled first so that the backslashes added by the later replacements
        // are not doubled again; for example a'b becomes a\'b, and </ becomes <\/. A null value
        // becomes the four characters null, because String.valueOf turns a null reference into
        // that text.
        return String.valueOf(value).replace("\\", "\\\\").replace("'", "\\'").replace("\"", "\\\"")
                .replace("\n", "\\n").replace("\r", "\\r").replace("\u2028", "\\u2028")
                .replace("\u2029", "\\u2029").replace("</", "<\\/");
    }

    // Converts a hyphenated CSS property name (font-size) to its camel-case form (fontSize).
    private String toCamelCase(String pSzProperty) {
        String camelCase = "";

        // The whole name is lowercased only when it contains a hyphen. Each hyphen is dropped and
        // makes the next character uppercase, so -moz-box becomes MozBox, a--b becomes aB and a
        // trailing hyphen simply disappears.
        if (pSzProperty.indexOf("-") != -1) {
            String lower = pSzProperty.toLowerCase();
            boolean nextUpperCase = false;

            for (int counter = 0; counter < lower.length(); counter++) {
                char thisChar = lower.charAt(counter);
                if (thisChar == '-') {
                    nextUpperCase = true;
                } else if (nextUpperCase) {
                    nextUpperCase = false;
                    String converted = new StringBuffer(String.valueOf("")).append(thisChar).toString();
                    camelCase = new StringBuffer(camelCase).append(converted.toUpperCase()).toString();
                } else {
                    camelCase = new StringBuffer(camelCase).append(thisChar).toString();
                }
            }
            return camelCase;
        }
        return pSzProperty;
    }

    /**
     * Each character is XORed with one of five fixed keys, chosen by its position modulo 5.
     * Applying the same function twice gives back the input.
     */
    private static String decodeXorRule(String data) {
        char[] chars = data.toCharArray();
        for (int counter = 0, size = chars.length; counter < size; counter++) {
            chars[counter] = switch (counter % 5) {
                case 0 -> (char) (chars[counter] ^ (char) 55);
                case 1 -> (char) (chars[counter] ^ (char) 85);
                case 2 -> (char) (chars[counter] ^ (char) 28);
                case 3 -> (char) (chars[counter] ^ (char) 69);
                default -> (char) (chars[counter] ^ (char) 8);
            };
        }
        return new String(chars);
    }
}
