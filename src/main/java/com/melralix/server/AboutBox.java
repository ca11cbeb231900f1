/*
 * Builds and shows a small non-modal dialog whose title is the canvas's product name and whose
 * text holds the company name and version. The dialog and raiser thread live in static fields
 * shared by all canvases. A second show disposes the first dialog, and the raiser thread is
 * started only on the first show. The pause method gives that thread a half-second wait between
 * looks.
 */
package com.melralix.server;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

/**
 * The about box of a canvas: product and version information. While it is
 * visible, a DialogRaiser keeps it in front.
 */
class AboutBox {

	/**
	 * The box most recently shown; it stays set after that box is closed.
	 */
	static JDialog dialog = null;

	/**
	 * Set on the first show and not replaced later, so repeated shows reuse one thread.
	 */
	static Thread raiser = null;

	static void show(MozillaBrowserCanvas canvas) {
		// Reopening disposes the earlier box, so one about box is open at a time.
		if (dialog != null)
			dialog.dispose();
		Component owner = SwingUtilities.getWindowAncestor(canvas);
		// With a Frame ancestor the dialog is owned by that window; otherwise it is created
		// without an owner.
		final JDialog box = owner instanceof Frame ? new JDialog((Frame) owner) : new JDialog();
		box.setTitle(canvas.getProductName());
		JTextArea text = new JTextArea(canvas.getCompanyName() + "\n" + canvas.getMelraLixVersion());
		text.setEditable(false);
		text.setOpaque(false);
		text.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		JButton ok = new JButton("OK");
		ok.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				box.dispose();
			}
		});
		JPanel buttons = new JPanel();
		buttons.add(ok);
		box.getContentPane().add(text, BorderLayout.CENTER);
		box.getContentPane().add(buttons, BorderLayout.SOUTH);
		box.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		box.pack();
		// Centers the box over the canvas.
		box.setLocationRelativeTo(canvas);
		dialog = box;
		if (raiser == null) {
			raiser = new Thread(new DialogRaiser());
			// A daemon thread, so it does not keep the JVM alive after the application's other
			// threads end.
			raiser.setDaemon(true);
			raiser.start();
		}
		box.setVisible(true);
	}

	/** The raiser's wait between two looks at the dialog. */
	static void pause() {
		try {
			// Waits 500 ms; an interrupt ends the wait early and is ignored.
			Thread.sleep(500);
		} catch (InterruptedException e) {
		}
	}
}
