/*
 * Immutable value for one history entry: its URL, its title and whether it belongs to a sub-frame,
 * with a string form for display.
 */
package com.melralix.server;

import com.melralix.swing.IHistoryPage;

public class HistoryPage implements IHistoryPage {
    String url;

    String title;

    boolean subFrame;

    HistoryPage(String url, String title, boolean subFrame) {
        this.url = url;
        this.title = title;
        this.subFrame = subFrame;
    }

    public String getTitle() {
        return title;
    }

    public String getURL() {
        return url;
    }

    public boolean isSubFrame() {
        return subFrame;
    }

    public String toString() {
        // Interleaves labels produced by xorString with the URL, the title and the sub-frame flag.
        return (new StringBuffer(xorString(""))).append(url).append(xorString("")).append(title).append(xorString("")).append(subFrame).append("").toString();
    }

    /**
     * XORs each char with a key picked by index mod 5: 15, 33, 85 and 74 for indexes 0 to 3, and
     * 57 for index 4. The input's length is kept, and running it twice gives the input back.
     */
    private static String xorString(String in)
    {
        char out[] = in.toCharArray();
        for(int i = 0; i < out.length; i++)
        {
            char c = out[i];
            int c2;
            switch(i % 5)
            {
            default:
                c2 = 57;
                break;

            case 0: // '\0'
                c2 = 15;
                break;

            case 1: // '\001'
                c2 = 33;
                break;

            case 2: // '\002'
                c2 = 85;
                break;

            case 3: // '\003'
                c2 = 74;
                break;
            }
            c ^= c2;
            out[i] = c;
        }

        return new String(out);
    }
}
