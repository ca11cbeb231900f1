/*
 * Shows a Swing JFileChooser save dialog for a prompt event. The title and suggested file name
 * come from the event, and the dialog is parented to the event's source when that is a Component.
 * The chosen button and absolute path are kept in fields for the caller to read after the launch
 * call returns.
 */
package com.melralix.server;

import com.melralix.swing.event.PromptEvent;

import java.awt.Component;
import java.io.File;

import javax.swing.JFileChooser;

/**
 * The built-in "save as" dialog: asks for the file to save to.
 * getButtonReturn() is 0 when the user accepted a file.
 */
public class SaveFileDialog {

	/**
	 * Starts as cancel, so a dialog that was never shown reads as cancelled.
	 */
	int buttonReturn = JFileChooser.CANCEL_OPTION;

	/**
	 * Stays null unless a file is accepted; a later cancel does not clear a path from an earlier
	 * launch.
	 */
	String filePath = null;

	public SaveFileDialog() {
	}

	public void launchSaveFileDialog(PromptEvent event) {
		launchSaveFileDialog(event, event.getDialogTitle());
	}

	public void launchSaveFileDialog(PromptEvent event, String title) {
		JFileChooser chooser = new JFileChooser();
		// A null or empty title keeps the chooser's default title.
		if (title != null && title.length() > 0)
			chooser.setDialogTitle(title);
		if (event.getFileName() != null && event.getFileName().length() > 0)
			chooser.setSelectedFile(new File(chooser.getCurrentDirectory(), event.getFileName()));
		// A source that is not a Component gives a null parent, so the dialog is not tied to any
		// window.
		Component parent = event.getSource() instanceof Component ? (Component) event.getSource() : null;
		buttonReturn = chooser.showSaveDialog(parent);
		// The path is taken only on approval; cancel and error results leave it as it was.
		if (buttonReturn == JFileChooser.APPROVE_OPTION)
			filePath = chooser.getSelectedFile().getAbsolutePath();
	}

	public int getButtonReturn() {
		return buttonReturn;
	}

	public String getFilePath() {
		return filePath;
	}
}
