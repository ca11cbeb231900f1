/*
 * One style rule: its selector, its CSS text and single properties by name.
 */
package com.melralix.swing.dom;

public interface IStyleRule {

    String getSelectorText();

    String getCSSText();

    String getProperty(String property);

    void setProperty(String property, String value);
}
