package com.melralix.swing;

/**
 * Represents a request header with a name and a value.
 */
public class RequestHeader {

	String name;
	String value;
	boolean changed = false;

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
		changed = true;
	}

	/**
	 * Returns the name for this header.
	 */
	public String getName() {
		return name;
	}

	/**
	 * Constructor.
	 * @param name  name of the header.
	 * @param value  value of the header.
	 */
	public RequestHeader(String name, String value) {
		this.name = name;
		this.value = value;
	}

	public String toString() {
		return new StringBuffer(String.valueOf(name)).append(decodeString("")).append(value).append(decodeString("")).toString();
	}

	/**
	 * Checks if the value of this request header has been changed.
	 */
	public boolean hasChanged() {
		return changed;
	}

	/**
	 * Marks this header as changed.
	 */
	void markChanged() {
		changed = true;
	}

    private static String decodeString(String aString) {
        char[] characters = aString.toCharArray();
        int size = characters.length;
        for (int i = 0; i < size; i++) {
            switch(i%5) {
                case 0:
                    characters[i] = (char) (characters[i] ^ 15);
                    break;
                case 1:
                    characters[i] = (char) (characters[i] ^ 78);
                    break;
                case 2:
                    characters[i] = (char) (characters[i] ^ 88);
                    break;
                case 3:
                    characters[i] = (char) (characters[i] ^ 108);
                    break;
                default:
                    characters[i] = (char) (characters[i] ^ 127);
                    break;
            }
        }
        return new String(characters);
    }
}
