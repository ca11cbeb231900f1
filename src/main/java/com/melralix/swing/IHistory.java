package com.melralix.swing;

/** The session history of a browser. */
public interface IHistory {

	void clearHistory(int maxEntries);

	int getCount();

	int getIndex();

	int getMaxLength();

	IHistoryPage getPageAtIndex(int index, boolean relative);

	void setMaxLength(int maxEntries);
}
