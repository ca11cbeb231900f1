package com.melralix.server;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Find dialog: searches the page for the text of the find field. */
class FindButtonAction implements ActionListener {
	final MozillaBrowserCanvas canvas;

	FindButtonAction(MozillaBrowserCanvas canvas) {
		this.canvas = canvas;
	}

	public void actionPerformed(ActionEvent e) {
		canvas.findInPage(canvas.findTextField.getText(), canvas.matchCaseCheckBox.isSelected(),
				canvas.wholeWordCheckBox.isSelected(), canvas.wrapAroundCheckBox.isSelected());
	}
}
