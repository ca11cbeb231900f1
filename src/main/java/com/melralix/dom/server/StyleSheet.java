/*
 * Wraps one stylesheet of the page shown in an IBrowserCanvas, addressed by its index. Each
 * IStyleSheet operation builds a script from xorDecode pieces, with the sheet index, rule index,
 * new rule id or escaped arguments between them, and runs it through
 * canvas.executeScriptWithReturn. getRule and addRule take a fresh process-wide id from
 * getNextAvailableNum and return a StyleRule bound to that id, so every call yields a new rule
 * object. Both methods also read and update the static flags Element.invert and
 * MozillaDOMWRSupports.sharedCount, which other classes share.
 */
package com.melralix.dom.server;

import com.melralix.swing.IBrowserCanvas;
import com.melralix.swing.dom.IStyleRule;
import com.melralix.swing.dom.IStyleSheet;
import com.melralix.swing.dom.w3c.internal.MozillaDOMWRSupports;

public class StyleSheet implements IStyleSheet {

    //
    // Member Variables
    //

    /** browser canvas */
    IBrowserCanvas canvas;

    /** index of stylesheet to modify */
    int sheetIndex;

    /** the next available id number */
    public static int nextAvailableNum = 0;



    //
    // Methods
    //

    /** constructor */
    public StyleSheet(IBrowserCanvas canvas, int sheetIndex) {
        this.canvas     = canvas;
        this.sheetIndex = sheetIndex;
    }

    /** returns the next unique id number */
    public synchronized static int getNextAvailableNum() {
        // Synchronized on the class, so concurrent callers each get a distinct value; the
        // increment comes before the return, so the first id handed out is 1, then 2, and so on.
        nextAvailableNum += 1;
        return nextAvailableNum;
    }



    //
    // interface IStyleSheet
    //

    /** returns the stylesheet rule at the specified index. */
    public IStyleRule getRule(int ruleIndex) {

        // Flag value captured before the script runs; the flip further down is based on this
        // captured value, not on what Element.invert holds afterwards.
        boolean invert = Element.invert;

        // The same id goes into the script and into the StyleRule built below, so both sides name
        // the rule by that number.
        int elementNum = StyleSheet.getNextAvailableNum();

        String script = new StringBuffer()
                            .append(xorDecode(""))
                            .append(elementNum)
                            .append(xorDecode(""))
                            .append(sheetIndex)
                            .append(xorDecode(""))
                            .append(ruleIndex)
                            .append(xorDecode("")).toString();

        // run the javascript code
        canvas.executeScriptWithReturn(script);


        StyleRule newRule = new StyleRule(canvas, elementNum);

        // With a nonzero shared counter, Element.invert becomes the opposite of its value at
        // entry; with the counter at 0 it is left as it was.
        if (MozillaDOMWRSupports.sharedCount != 0) {
            Element.invert = !invert;
        }

        return newRule;

    }

    /** returns the number of rules in the stylesheet */
    public int rulesLength() {

        String script = new StringBuffer()
                  .append(xorDecode(""))
                  .append(sheetIndex)
                  .append(xorDecode(""))
                  .toString();

        String resultStr;

        // okay, extract the result
        resultStr = canvas.executeScriptWithReturn(script);

        int returnVal;
        try {
            // A non-numeric or null script result gives 0 instead of an exception, so callers see
            // a sheet with no rules.
            returnVal = Integer.parseInt(resultStr);
        } catch (NumberFormatException nfe) {
            returnVal = 0;
        }

        return returnVal;

    }

    /** returns true if the stylesheet is disabled. */
    public boolean isDisabled() {

        String script = new StringBuffer()
                  .append(xorDecode(""))
                  .append(sheetIndex)
                  .append(xorDecode(""))
                  .toString();

        String resultStr;

        // okay, extract the result
        resultStr = canvas.executeScriptWithReturn(script);

        // resultStr must be non-null here, or startsWith throws.
        boolean returnVal = resultStr.startsWith(xorDecode(""));
        // Both paths give the same answer: with invert false, true returns true and false stays
        // false, and with invert true the value is returned unchanged.
        if (!Element.invert) {
            if (returnVal) {
                return true;
            }
            returnVal = false;
        }

        return returnVal;

    }

    /** sets/clears the disabled attribute on the stylesheet */
    public void setDisabled(boolean disabled) {

        // The boolean is appended as the text true or false; the script's return value is ignored.
        String script = new StringBuffer()
                    .append(xorDecode(""))
                    .append(sheetIndex)
                    .append(xorDecode(""))
                    .append(disabled)
                    .append("").toString();


        // run the javascript code
        canvas.executeScriptWithReturn(script);

    }

    /** creates a new rule in the stylesheet */
    public IStyleRule 	addRule(String selector, String style) {

        // Captured at entry; only this value decides whether sharedCount is raised at the end.
        boolean invert = Element.invert;

        int elementNum = StyleSheet.getNextAvailableNum();

        // First script: selector and style pass through StyleRule.escapeScriptString before being
        // placed between the decoded pieces, and sheetIndex appears twice.
        String script = new StringBuffer()
                .append(xorDecode(""))
                .append(sheetIndex)
                .append(xorDecode(""))
                .append(StyleRule.escapeScriptString(selector))
                .append(xorDecode(""))
                .append(StyleRule.escapeScriptString(style))
                .append(xorDecode(""))
                .append(sheetIndex)
                .append(xorDecode(""))
                .toString();

        // run the javascript code
        canvas.executeScriptWithReturn(script);


        // Second script runs after the first and carries the new id together with sheetIndex
        // twice.
        String script2 = new StringBuffer()
                .append(xorDecode(""))
                .append(elementNum)
                .append(xorDecode(""))
                .append(sheetIndex)
                .append(xorDecode(""))
                .append(sheetIndex)
                .append(xorDecode(""))
                .toString();

        // run the javascript code
        canvas.executeScriptWithReturn(script2);

        // okay, create and return the style rule
        StyleRule newRule = new StyleRule(canvas,elementNum);

        // sharedCount rises by one for each addRule call made while Element.invert was true at
        // entry; getRule reads it to decide whether to flip the flag.
        if (invert) {
            MozillaDOMWRSupports.sharedCount += 1;
        }


        return newRule;

    }

    /** XOR-decodes a string with a repeating five-character key */
    private static String xorDecode(String encrypted) {
        // Each character is XORed with a key chosen by its position modulo 5: remainders 0 to 3
        // use the four keys in the switch, and remainder 4 keeps the default 'A'. For example,
        // index 7 gives 7 % 5 = 2 and key '9', while index 9 gives 4 and key 'A'. XOR is its own
        // inverse, so applying the method twice restores the input.
        char[] cEncrypted = encrypted.toCharArray();
        int eLength = cEncrypted.length;
        int i;
        char key;
        for(int j=0;j<eLength;j++){
            i = j;
            key = 'A';
            switch(j%5){
                case 0:{
                    key = 'C';
                    break;
                }

                case 1:{
                    key = '.';
                    break;
                }

                case 2:{
                    key = '9';
                    break;
                }

                case 3:{
                    key = '\t';
                    break;
                }

                default:{
                    break;
                }
            }
            cEncrypted[i]=(char)(cEncrypted[i]^key);
        }

        return new String(cEncrypted);
    }
}
