/*
 * Unchecked exception for this package. The no-argument form builds its message through
 * decodeString, and the other form uses the given message unchanged.
 */
package com.melralix.server;

class ServerRuntimeException extends RuntimeException {

    public ServerRuntimeException() {
        super(decodeString(""));
    }

    public ServerRuntimeException(String s) {
        super(s);
    }

    /**
     * XORs each character with one of five keys picked by its index mod 5. For example, index 5
     * uses the case 0 key again and index 9 falls to the default key. The string's length never
     * changes.
     */
    private static String decodeString(String src) {
        char[] str = src.toCharArray();
        int len = str.length;

        for(int i = 0; i < len; i++) {
            char buf = str[i];
            switch(i % 5) {

                case 0:
                    str[i] = (char)(buf ^ 0x53);
                    break;

                case 1:
                    str[i] = (char)(buf ^ 0x5f);
                    break;

                case 2:
                    str[i] = (char)(buf ^ 0x6b);
                    break;

                case 3:
                    str[i] = (char)(buf ^ 0x53);
                    break;

                default:
                    str[i] = (char)(buf ^ 0x46);
                    break;
            }

        }

        return new String(str);
    }
}
