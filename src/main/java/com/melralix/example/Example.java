/*
 * Opens a Swing window holding one browser canvas and loads the page named by the first argument.
 * An argument that names an existing file is turned into a file: URI; any other argument goes to
 * the browser unchanged.
 */
package com.melralix.example;

import java.awt.BorderLayout;
import java.awt.Component;
import java.io.File;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import com.melralix.swing.BrowserFactory;
import com.melralix.swing.IBrowserCanvas;

/** Example program: a window holding one browser, showing the URL or file named on the command line. */
public class Example {
	public static void main(String[] args) {
		// An absent or empty first argument falls back to about:blank.
		final String page = args.length > 0 && args[0].length() > 0 ? args[0] : "about:blank";
		// The window is built on the Swing event thread, which Swing components require.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				IBrowserCanvas browser = BrowserFactory.spawnMozilla();
				JFrame frame = new JFrame("Example");
				frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
				// The canvas is added through a cast to Component, so the factory's result must be
				// an AWT component or this line throws ClassCastException.
				frame.getContentPane().add((Component) browser, BorderLayout.CENTER);
				frame.setSize(800, 600);
				frame.setVisible(true);
				File file = new File(page);
				// For example, "page.html" existing in the working directory becomes its absolute
				// file: URI, while "about:blank" is not a file and passes through as is.
				browser.loadURL(file.exists() ? file.toURI().toString() : page);
			}
		});
	}
}
