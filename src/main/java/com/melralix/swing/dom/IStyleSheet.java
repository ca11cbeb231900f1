/*
 * A style sheet whose rules are fetched by index below rulesLength, extended by addRule, and
 * switched off by setDisabled.
 */
package com.melralix.swing.dom;

public interface IStyleSheet {

    com.melralix.swing.dom.IStyleRule getRule(int ruleIndex);

    int rulesLength();

    boolean isDisabled();

    void setDisabled(boolean disabled);

    com.melralix.swing.dom.IStyleRule addRule(String selector, String style);
}
