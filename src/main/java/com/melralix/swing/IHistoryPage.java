package com.melralix.swing;

/** One entry of the session history. */
public interface IHistoryPage {

	String getTitle();

	String getURL();

	boolean isSubFrame();
}
