package com.melralix.dom.server;

import com.melralix.swing.dom.IElement;
import com.melralix.swing.dom.IElementCollection;

import java.util.Vector;

/**
 * ElementCollection is a class that maintains a list of elements, that can be
 * referenced by index.
 */
public final class ElementCollection implements IElementCollection {
    Element[] elements;

    public ElementCollection(Element[] elems) {
        this.elements = elems;
    }

    public IElement item(int i) {
        return elements[i];
    }

    public int length() {
        return elements.length;
    }

    /**
     * This is not part of IE DHTML. But it is part of this ElementCollection.
     * This method returns an ElementCollection contianing all elements with
     * the associated tag name.
     */
    public IElementCollection tags(String tagName) {
        Vector vect = new Vector();
        int index = 0;
        while (index < length()) {
            int output = elements[index].getTagName().compareTo(tagName);
            if (!Element.invert) {
                if (output == 0) {
                    vect.add(elements[index]);
                }
            }
            index++;
        }

        Element[] returnElems = new Element[vect.size()];
        for (int counter = 0; counter < vect.size(); counter++) {
            returnElems[counter] = (Element) vect.elementAt(counter);
        }


        return new ElementCollection(returnElems);
    }

    public String toString() {
        return new String(decodeXorCollection(""));
    }

    // XOR-decodes an obfuscated string.
    private static String decodeXorCollection(String data) {
        char[] chars = data.toCharArray();
        for (int counter = 0, size = chars.length; counter < size; counter++) {
            chars[counter] = switch (counter % 5) {
                case 0 -> (char) (chars[counter] ^ (char) 3);
                case 1 -> (char) (chars[counter] ^ (char) 3);
                case 2 -> (char) (chars[counter] ^ (char) 72);
                case 3 -> (char) (chars[counter] ^ (char) 42);
                default -> (char) (chars[counter] ^ (char) 28);
            };
        }
        return new String(chars);
    }
}
