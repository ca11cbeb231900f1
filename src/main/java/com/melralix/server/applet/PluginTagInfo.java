/*
 * Holds one plugin tag's type, raw text and document base, plus a parameter map keyed by
 * lower-cased names. fillParameters stores the supplied name/value pairs first and then parses the
 * attributes in the tag text, so parsed attributes only fill names not yet present. GetParameter
 * lower-cases its argument, so every lookup ignores case.
 */
package com.melralix.server.applet;

import java.util.HashMap;

public class PluginTagInfo {

    /**
     * Codes stored in the tagType field.
     */
    public static final int nsPluginTagType_Unknown = 0;
    public static final int nsPluginTagType_Embed = 1;
    public static final int nsPluginTagType_Object = 2;
    public static final int nsPluginTagType_Applet = 3;

    int tagType;
    String tagText;
    String documentBase;
    HashMap parameters;

    public PluginTagInfo(int tagType, String tagText, String documentBase) {
        this.tagType = tagType;
        this.tagText = tagText;
        this.documentBase = documentBase;
        parameters = new HashMap();
    }

    /**
     * Finds the first '>' outside single or double quotes and passes the text between the first
     * character and it to parseAttribute. Inside quotes a backslash skips the next character, so
     * an escaped quote does not close; outside quotes a backslash does nothing. Without a '>' the
     * rest of the text is used; an empty tagText makes substring(1, 0) throw. Example: <applet
     * code="a>b" width=9> yields applet code="a>b" width=9.
     */
    private void parseAttributes() {
        int sepPos = 0;
        boolean seenGt = false;
        boolean seenBs = false;
        // '<' means that no quote is open
        char quoteChar = '<';

        boolean done = false;
        while (!done && sepPos < tagText.length()) {
            char ch = tagText.charAt(sepPos);
            if (!seenBs) {
                switch (ch) {
                case '\\':
                    if (quoteChar != '<')
                        seenBs = true;
                    break;
                case '\"':
                case '\'':
                    if (quoteChar == '<') {
                        quoteChar = ch;
                        break;
                    }
                    // Inside a quote only the same quote character closes it; the other kind is
                    // plain text.
                    if (ch != quoteChar)
                        break;
                    quoteChar = '<';
                    break;
                case '>':
                    if (quoteChar == '<')
                        seenGt = true;
                    break;
                default:
                    break;
                }
            } else {
                seenBs = false;
            }
            // sepPos stays on the '>' so the substring below excludes it.
            if (seenGt) {
                done = true;
            } else {
                sepPos++;
            }
        }
        parseAttribute(tagText.substring(1, sepPos));
    }

    /**
     * Goes through GetParameter, so the name is matched ignoring case and null comes back when it
     * is absent.
     */
    String getCodeBaseParameter() {
        return GetParameter(unscramble(""));
    }

    /**
     * For each '=', the key is the run of non-blank characters just before it, and the value is
     * either a quoted string or the run up to the next blank, tab, CR or LF. Example: in "applet
     * code = A.class" the '=' at 12 steps back to 'e' at 10, then to the blank at 6, giving key
     * "code"; the blank at 13 is skipped and the value is "A.class".
     */
    private void parseAttribute(String str) {
        int curPos = 0;
        int sepPos = str.indexOf('=', curPos);

        while (sepPos != -1) {
            int endPos = sepPos - 1;
            boolean done = false;
            // Steps back over blanks between the key and '='.
            while (!done) {
                if (endPos <= 0)
                    break;
                if (!(str.charAt(endPos) == ' ' || str.charAt(endPos) == '\t'))
                    break;
                endPos--;
            }

            int startPos = endPos + 1;
            done = false;
            // Steps back to the blank before the key; the key then spans endPos+1 up to startPos.
            while (!done) {
                if (endPos <= 0)
                    break;
                if (str.charAt(endPos) == ' ' || str.charAt(endPos) == '\t')
                    done = true;
                else
                    endPos--;
            }

            String key = str.substring(endPos + 1, startPos);
            startPos = sepPos + 1;

            done = false;
            // Skips blanks after '='; if none remain, the value is empty.
            while (!done && startPos < str.length()) {
                if (str.charAt(startPos) != ' ' && str.charAt(startPos) != '\t')
                    done = true;
                else
                    startPos++;
            }

            boolean seenQuote = false;
            char quoteChar = startPos < str.length() ? str.charAt(startPos) : ' ';
            if (quoteChar == '\"' || quoteChar == '\'') {
                seenQuote = true;
                startPos++;
            }
            endPos = startPos;

            done = false;
            boolean seenBs = false;
            // In a quoted value a backslash makes the next character literal and stays in the
            // value, so "a\"b" yields a\"b.
            while (!done) {

                if (endPos < str.length()) {
                    if (seenQuote) {
                        if (seenBs) {
                            seenBs = false;
                        } else {
                            char ch = str.charAt(endPos);
                            seenBs = (ch == '\\');
                            if (seenBs) {
                                endPos++;
                                continue;
                            }
                            if(ch == quoteChar) {
                                done = true;
                            }
                        }                        	
                    } else if (str.charAt(endPos) != ' ' &&
                         str.charAt(endPos) != '\t' &&
                         str.charAt(endPos) != '\n' &&
                         str.charAt(endPos) != '\r') {
                    } else {
                        done = true;
                        continue;
                    }
                } else {
                    done = true;
                    continue;
                }
                endPos++;
            }
            // the quoted scan stops one past the closing quote
            if (seenQuote)
            	endPos--;
            String value = str.substring(startPos, endPos);

            // The next search starts after the value, so an '=' inside a quoted value is not taken
            // as a new attribute.
            sepPos = str.indexOf('=', endPos);
            // Names already present, from fillParameters or an earlier attribute, keep their
            // value, so the first occurrence wins.
            if (GetParameter(key) == null) {
                parameters.put(key.toLowerCase(), value);
            }
        }
    }

    /**
     * Reads the first size entries of both arrays, which must be at least that long; a repeated
     * name here overwrites the earlier value.
     */
    void fillParameters(int size, String names[], String values[]) {
        for (int i = 0; i < size; i++) {
            parameters.put(names[i].toLowerCase(), values[i]);
        }
        parseAttributes();
    }

    public int GetTagType() {
        return tagType;
    }

    public String GetTagText() {
        return tagText;
    }

    public String GetDocumentBase() {
        return documentBase;
    }

    /**
     * Returns the map held in the field, so caller changes show in later lookups.
     */
    public HashMap GetParameters() {
        return parameters;
    }

    public String GetParameter(String paramName) {
        return (String) parameters.get(paramName.toLowerCase());
    }
    
    /**
     * XORs each character with one of five constants picked by index modulo 5.
     */
    private static String unscramble(String text) {
        char[] chars = text.toCharArray();
        int len = chars.length;
        for(int i=0;i<len;i++) {
	        switch(i%5){
    	        case 0: chars[i] = (char)(chars[i]^(char)(0x37)); break;
        	    case 1: chars[i] = (char)(chars[i]^(char)(0x2)); break;
            	case 2: chars[i] = (char)(chars[i]^(char)(0x55)); break;
	            case 3: chars[i] = (char)(chars[i]^(char)(0x32)); break;
    	        default: chars[i] = (char)(chars[i]^(char)(0x16)); break;
        	}
		}
        return new String(chars);
    }
}
