/*
 * Builds a Swing dialog that shows the subject name of an unrecognised X.509 certificate and
 * offers three radio choices: accept once, accept permanently (preselected) or reject. A separate
 * button opens the certificate's full text in a second dialog. The certificate is either parsed
 * from encoded bytes with CertificateFactory or supplied already parsed. Package-level static
 * accessors let other classes read the two accept radios, set buttonSelection and open the details
 * view, and getButtonSelection reports whatever value was last set.
 */
package com.melralix.server;

import com.melralix.swing.event.BadCertificateEvent;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.net.URL;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextPane;

/**
 * Present the user with certificate information and request how they want to proceed. 
 *
 */
public class UnknownCertificateDialog extends Dialog{

	/**
	 * Null until parsing succeeds or a certificate is passed in; launchUnknownCertificateDialog
	 * and showCertificateDetails both dereference it, so it must be set before either runs.
	 */
	private X509Certificate certificate;

	//cache the button selection
	private short buttonSelection;

	// possible button selections
	final short noSelection = -1;

	/**
	 * Named values for buttonSelection; the constructors start it at 0, which equals none of them.
	 */
	final short acceptOnce = 1;

	final short acceptPermanently = 2;

	/**
	 * The three radios are re-created by each launchUnknownCertificateDialog call, so they stay
	 * null, and the accessors return null, until the dialog is first launched.
	 */
	private JRadioButton acceptOnceRadio;

	private JRadioButton acceptPermanentRadio;

	private JRadioButton rejectRadio;

	/**
	 * Creates the dialog from the encoded certificate.
	 * @param certificateBytes The encoded unknown certificate that will be presented to the user for review.
	 */
	public UnknownCertificateDialog(byte[] certificateBytes) {
		super();
		// In legacy mode no parsing happens, leaving certificate null and buttonSelection at its
		// default of 0.
		if (MozillaBrowserCanvas.legacyFlag){
			return;
		}
		//first see if we have successfully instantiated a certificate
		//object
		if (certificateBytes != null) {
			// Any failure here, whether in the factory lookup, the parse or the X509Certificate
			// cast, is swallowed and leaves certificate null; a null byte array skips parsing
			// entirely.
			try {
				ByteArrayInputStream stream = new ByteArrayInputStream(certificateBytes);
				CertificateFactory factory = CertificateFactory.getInstance(UnknownCertificateDialog.decryptString(""));
				this.certificate = (X509Certificate) factory.generateCertificate(stream);
				stream.close();
			} catch (Exception ex) {
				//ignored, the certificate stays unset
			}
		}

		buttonSelection = 0;
	}

	/**
	 * Creates the dialog for an already parsed certificate. 
	 * @param cert
	 */
	public UnknownCertificateDialog(X509Certificate cert) {
		// Unlike the byte-array constructor, this one ignores the legacy flag and stores cert as
		// given, null included.
		this.certificate = cert;

		buttonSelection = 0;
	}

	public short getButtonSelection() {
		return buttonSelection;
	}

	/**
	 * Builds and shows a fresh dialog on each call and re-creates the radio fields. The parent is
	 * event.getSource(), which must be both a Component and a Container or the casts throw.
	 */
	public void launchUnknownCertificateDialog(final BadCertificateEvent event) {
		final JDialog dialog = createDialog((Component) event.getSource());
		dialog.setSize(650, 500);
		dialog.setTitle(decryptString(""));
		centreDialog((Container) event.getSource(), dialog);

		//button panel
		JPanel buttonPanel = new JPanel();

		//information panel
		JPanel messagePanel = new JPanel();

		//radio button panel
		JPanel radioButtonPanel = new JPanel();

		//btuton group for radio buttons
		ButtonGroup searchButtonGroup = new ButtonGroup();

		JButton infoButton = new JButton(decryptString(""));
		JButton cancelButton = new JButton(decryptString(""));
		JButton okButton = new JButton(decryptString(""));
		acceptOnceRadio = new JRadioButton();
		acceptPermanentRadio = new JRadioButton();

		rejectRadio = new JRadioButton();

		dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);

		//now add some buttons
		buttonPanel.setLayout(new FlowLayout(FlowLayout.RIGHT));
		cancelButton.setPreferredSize(new Dimension(80, 25));
		buttonPanel.add(cancelButton);
		cancelButton.addActionListener(new UnknownCertificateCancelListener(this, dialog));
		okButton.setPreferredSize(new Dimension(80, 25));
		buttonPanel.add(okButton);
		okButton.addActionListener(new UnknownCertificateOkListener(this, dialog));

		buttonPanel.setMinimumSize(new Dimension(100, 45));
		buttonPanel.setPreferredSize(new Dimension(100, 45));

		JPanel spacerPanel = new JPanel();
		JPanel bottomPanel = new JPanel(new BorderLayout());
		spacerPanel.setMinimumSize(new Dimension(10, 10));
		spacerPanel.setPreferredSize(new Dimension(10, 10));

		//now place sub panels into the dialog
		bottomPanel.add(spacerPanel, decryptString(""));
		bottomPanel.add(buttonPanel, decryptString(""));

		//set button properties
		infoButton.setPreferredSize(new Dimension(165, 25));
		infoButton.setMaximumSize(new Dimension(165, 25));
		infoButton.setMinimumSize(new Dimension(165, 25));
		// The info button's listener gets this dialog and the event, the same pair the static
		// showCertificateDetails bridge takes.
		infoButton.addActionListener(new UnknownCertificateShowListener(this,event));
		
		dialog.getContentPane().add(bottomPanel, decryptString(""));

		//locate the icon image
		String folder = BrowserFactory.getUserHomeDir();

		//set the component location
		folder = folder + File.separator + BrowserFactory.coreComponentsLocation;
		// The icon path joins the user home directory, BrowserFactory.coreComponentsLocation and
		// two names from decryptString, using the platform separator between them.
		File file = new File(folder + File.separator + decryptString("") + File.separator + decryptString(""));

		//now we have to create it now as a URL
		String imageLocation = "";

		URL url = null;
		// The file URL is wrapped between two strings from decryptString; any failure leaves url
		// null and is silently ignored.
		try {
			imageLocation = decryptString("") + file.toURL().toString() + decryptString("");
			url = new URL(imageLocation);
		} catch (Exception ex) {}

		//create the logo image
		JLabel titleImage = new JLabel();
		titleImage.setIcon(new ImageIcon(url));
		titleImage.setHorizontalAlignment(JLabel.CENTER);

		titleImage.setPreferredSize(new Dimension(50, 50));
		titleImage.setIconTextGap(0);

		messagePanel.add(titleImage);
		dialog.getContentPane().add(messagePanel, decryptString(""));

		//now add the extra UI components
		radioButtonPanel.setLayout(new GridBagLayout());

		//text
		String temp = certificate.getSubjectDN().getName();
		// The name starts 3 characters past the marker found by indexOf. For example, a marker at
		// index 10 makes the name start at index 13, and a missing marker (-1) makes it start at
		// index 2.
		String name = temp.substring(temp.indexOf(decryptString("")) + 3);
		int pos = name.indexOf(',');
		int end = 0;

		// When a comma exists, end is its index, so "Host A, O=X" yields "Host A"; with no comma
		// outside legacy mode, the name runs to the end of the string.
		if (pos == -1 && !MozillaBrowserCanvas.legacyFlag) {
			end = name.length();
		} else {
			end = pos;
		}

		name = name.substring(0, end);
		// The message interleaves the extracted name three times with fixed strings from
		// decryptString.
		String lowerText = decryptString("") + name + decryptString("") + 
				decryptString("") + decryptString("") + decryptString("") + decryptString("") + name + decryptString("") +
				decryptString("") + decryptString("") + decryptString("") + decryptString("") + name + 
				"";

		// Being transparent, read-only and unfocusable, the wrapped text area reads like a label
		// over the dialog background.
		JTextArea certTextArea = new JTextArea();
		certTextArea.setText(lowerText);
		certTextArea.setWrapStyleWord(true);
		certTextArea.setLineWrap(true);
		certTextArea.setOpaque(false);

		certTextArea.setFont(new Font(decryptString(""), Font.BOLD, 12));
		certTextArea.setEditable(false);
		certTextArea.setFocusable(false);
		certTextArea.setSize(550, 400);

		//place the text area on the panel
		GridBagConstraints gbc = new GridBagConstraints();

		// The text spans four columns in row 0; the info button and the three radios then stack in
		// rows 1 to 4 of column 0, all anchored left with 6-pixel top and bottom insets.
		gbc.gridx = 0;
		gbc.gridy = 0;
		gbc.gridwidth = 4;
		gbc.anchor = GridBagConstraints.WEST;
		gbc.insets = new Insets(6, 0, 6, 0);
		radioButtonPanel.add(certTextArea, gbc);

		//info button
		GridBagConstraints infoButtonConstraints = new GridBagConstraints();

		infoButtonConstraints.gridx = 0;
		infoButtonConstraints.gridy = 1;
		infoButtonConstraints.anchor = GridBagConstraints.WEST;
		infoButtonConstraints.insets = new Insets(6, 0, 6, 0);
		radioButtonPanel.add(infoButton, infoButtonConstraints);

		// All three radios share one ButtonGroup, so selecting one clears the others.
		searchButtonGroup.add(acceptOnceRadio);
		acceptOnceRadio.setText(decryptString(""));
		acceptOnceRadio.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		acceptOnceRadio.setMargin(new Insets(0, 0, 0, 0));

		GridBagConstraints acceptOnceConstraints = new GridBagConstraints();

		acceptOnceConstraints.gridx = 0;
		acceptOnceConstraints.gridy = 2;
		acceptOnceConstraints.anchor = GridBagConstraints.WEST;
		acceptOnceConstraints.insets = new Insets(6, 0, 6, 0);
		radioButtonPanel.add(acceptOnceRadio, acceptOnceConstraints);

		searchButtonGroup.add(acceptPermanentRadio);
		// Accept permanently starts selected, so confirming without touching the radios leaves
		// that choice in place.
		acceptPermanentRadio.setSelected(true);
		acceptPermanentRadio.setText(decryptString(""));
		acceptPermanentRadio.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		acceptPermanentRadio.setMargin(new Insets(0, 0, 0, 0));

		GridBagConstraints acceptPermanentConstraints = new GridBagConstraints();

		acceptPermanentConstraints.gridx = 0;
		acceptPermanentConstraints.gridy = 3;
		acceptPermanentConstraints.anchor = GridBagConstraints.WEST;
		acceptPermanentConstraints.insets = new Insets(6, 0, 6, 0);
		radioButtonPanel.add(acceptPermanentRadio, acceptPermanentConstraints);

		searchButtonGroup.add(rejectRadio);
		rejectRadio.setText(decryptString(""));
		rejectRadio.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		rejectRadio.setMargin(new Insets(0, 0, 0, 0));

		GridBagConstraints rejectConstraints = new GridBagConstraints();

		rejectConstraints.gridx = 0;
		rejectConstraints.gridy = 4;
		rejectConstraints.anchor = GridBagConstraints.WEST;
		rejectConstraints.insets = new Insets(6, 0, 6, 0);
		radioButtonPanel.add(rejectRadio, rejectConstraints);

		//slap on the dialog
		dialog.getContentPane().add(radioButtonPanel, decryptString(""));

		dialog.setResizable(false);
		// Made visible only after every component is added and resizing is turned off.
		dialog.setVisible(true);
	}

	/**
	 * Opens a separate 500 by 500 dialog over the same parent, showing the certificate's toString
	 * output in a read-only, scrollable pane.
	 */
	private void showCertificateDetails(BadCertificateEvent event) {
		//show the full certificate text in a read-only TextPane
		JDialog dialog = createDialog((Component) event.getSource());
		dialog.setSize(500, 500);
		centreDialog((Container) event.getSource(), dialog);
		JTextPane certPane = new JTextPane();
		certPane.setEditable(false);
		certPane.setText(certificate.toString());

		JScrollPane scrollPane = new JScrollPane(certPane);
		dialog.getContentPane().add(scrollPane, decryptString(""));
		dialog.setVisible(true);

	}

	// accessors used by the button listeners
	static JRadioButton getAcceptOnceRadio(UnknownCertificateDialog dialog) {
		return dialog.acceptOnceRadio;
	}

	static void setButtonSelection(UnknownCertificateDialog dialog, short selection) {
		dialog.buttonSelection = selection;
	}

	static JRadioButton getAcceptPermanentRadio(UnknownCertificateDialog dialog) {
		return dialog.acceptPermanentRadio;
	}

	static void showCertificateDetails(UnknownCertificateDialog dialog, BadCertificateEvent event) {
		// Static bridge that lets other classes in the package reach the private details view.
		dialog.showCertificateDetails(event);
	}

	/**
	 * XORs each character with one of five values chosen by its index modulo 5, so index 7 uses 7
	 * % 5 = 2 and key 47, and indices 4 and 9 fall to the default 58. Because XOR is its own
	 * inverse, applying the method twice returns the input.
	 */
	private static String decryptString(String name) {
		char[] chars = name.toCharArray();
		for (int i = 0, length = chars.length; i < length; i++) {
			int charAt = i % 5;
			final int encrypKey;
			switch (charAt) {
			case 0x00: {
				encrypKey = 16;
				break;
			}
			case 0x01: {
				encrypKey = 84;
				break;
			}
			case 0x02: {
				encrypKey = 47;
				break;
			}
			case 0x03: {
				encrypKey = 108;
				break;
			}
			default: {
				encrypKey = 58;
				break;
			}
			}
			// Every key is below 128, so only the low seven bits of each character can change.
			chars[i] = (char) (chars[i] ^ encrypKey);
		}
		return new String(chars);
	}
}
