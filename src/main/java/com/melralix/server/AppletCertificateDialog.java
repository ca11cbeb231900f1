/*
 * Builds a modal Swing prompt that asks whether to accept an applet's signing certificate, showing
 * the display name, a field taken from the certificate subject, and the protocol and host of the
 * applet URL. The constructor stores its inputs and resolves coreUrl, a base URL under the user's
 * home directory that both dialogs use to load icons. launchAppletCertificateDialog builds and
 * shows the main dialog, and the button listeners are handed this instance. Those listeners use
 * the static package-level helpers to record the choice, open the details dialog or open the full
 * certificate text. Because the dialog is modal, getButtonSelection read after the launch call
 * returns gives the final answer.
 */
package com.melralix.server;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.io.File;
import java.net.URL;
import java.security.cert.X509Certificate;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.UIManager;

public class AppletCertificateDialog extends Dialog {

	/**
	 * Both stay null until launchAppletCertificateDialog and showDetailsDialog create them, so the
	 * static getters return null before then.
	 */
	private JDialog mainDialog, detailsDialog;
	/**
	 * Starts false and changes only through setButtonSelection, so closing the window without a
	 * listener setting it leaves false.
	 */
	private boolean buttonSelection;
	private X509Certificate certificate;
	private String coreUrl;
	private String displayName; 
	private URL url;
	
	public AppletCertificateDialog(X509Certificate certificate, URL url, String displayName) {
	  this.certificate = certificate;
	  buttonSelection = false;
	  this.url = url;
	  this.displayName = displayName;
	  // coreUrl is resolved once here, before any dialog is built, because both dialogs build
	  // their icon URLs from it.
	  initCoreUrl();
  }
	
	/**
	 * Meaningful after launchAppletCertificateDialog returns, since the modal setVisible call
	 * blocks until the dialog is hidden.
	 */
	public boolean getButtonSelection() {
		return buttonSelection;
	}
	
	private void initCoreUrl() {
	  File coreFile;  
    String coreDirLoc; 
    
    coreDirLoc = BrowserFactory.getUserHomeDir() + File.separator + BrowserFactory.coreComponentsLocation;
    coreFile = new File(coreDirLoc + File.separator + decode("") + File.separator + decode(""));
    // coreUrl is reset to empty first, so if toURL throws, the swallowed exception leaves it empty
    // rather than null and later concatenation still works.
    coreUrl = "";
    try {
    	coreUrl = decode("") + coreFile.toURL().toString() + decode("");
    } catch(Exception e) {
    }
	}
	
  /**
   * Builds mainDialog from three stacked rows: a white header with logo, title and description; a
   * middle area with the accept and close buttons and a two-column label/value grid; and a footer
   * with info text and a link-style details button. It then blocks in setVisible until the user
   * closes the modal dialog.
   */
  public void launchAppletCertificateDialog(final Component parent) {
  	JPanel mainPanel    = stacked(new JPanel());  
    JPanel col1Panel = new JPanel(new GridBagLayout());
    JPanel col2Panel = new JPanel(new GridBagLayout());
    JPanel buttonsPanel = new JPanel();
    JPanel footerPanel = new JPanel();
    
    JPanel detailsPanel = new JPanel(new GridBagLayout());
    JPanel rightPanel   = stacked(new JPanel());
    JLabel logoLabel	= new JLabel();
    JLabel		originLabel		= new JLabel();
    JLabel fieldName    = new JLabel();
    JLabel titleLabel    = new JLabel();
    JLabel descriptionLabel    = new JLabel();
    JLabel emptyLabel    = new JLabel();
    JLabel     name     = new JLabel();
    JLabel valueName    = new JLabel();
    JLabel valueDetails = new JLabel();
    JButton certificateDetails = new JButton();
    JButton close = new JButton(decode(""));
    JButton accept = new JButton(decode(""));
    JTextArea info = new JTextArea();
    
    // createDialog owns the new dialog by the nearest Frame or Dialog above parent, and makes it
    // modal.
    mainDialog = createDialog(parent);
    mainDialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE );
    mainDialog.setTitle(decode(""));
    // centreDialog positions from the dialog's current width and height, so the 700x500 size must
    // be set before it; the later pack() resizes without re-centring.
    mainDialog.setSize(700,500);
    mainDialog.setResizable(false);
    mainDialog.setModal(true);
    centreDialog((Container)parent, mainDialog);
    mainPanel.setBackground(Color.white);
    mainPanel.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, Color.gray));
    URL lU = null;
    try {
      // A malformed URL is swallowed here and leaves lU null.
      lU = new URL(coreUrl + decode(""));
    } catch(Exception e) {}
    logoLabel.setIcon(new ImageIcon(lU));
    JPanel lP = stacked(new JPanel());
    JPanel lPC = new JPanel();
    lP.add(logoLabel, decode(""));
    lP.setBackground(Color.white);
    lPC.setBackground(Color.white);
    lP.add(lPC, decode(""));
    titleLabel.setFont(new Font(decode(""), Font.BOLD, 14));
    titleLabel.setText(decode(""));
    descriptionLabel.setFont(new Font(decode(""), Font.BOLD, 14));
    descriptionLabel.setText(decode(""));
    // Stacking the content pane places mainPanel, mPanel and footerPanel top to bottom in the
    // order they are added.
    stacked(mainDialog.getContentPane());
    mainPanel.add(lP, decode(""));
    detailsPanel.setBackground(Color.white);
    GridBagConstraints detailsC = new GridBagConstraints();
    detailsC.fill   = GridBagConstraints.HORIZONTAL;
    detailsC.gridx  = 0;
    detailsC.gridy  = 0;
    detailsPanel.add(titleLabel, detailsC);
    detailsC.gridy  = 1;
    detailsPanel.add(descriptionLabel, detailsC);
    mainPanel.add(detailsPanel, decode(""));
    JPanel southPanel    = new JPanel();
    JPanel eastPanel     = new JPanel();
    JPanel westPanel     = new JPanel();
    southPanel.setBackground(Color.white);
    eastPanel.setBackground(Color.white);
    westPanel.setBackground(Color.white);
    mainPanel.add(southPanel, decode(""));
    mainPanel.add(eastPanel, decode(""));
    mainPanel.add(westPanel, decode(""));
    mainDialog.getContentPane().add(mainPanel, decode(""));
    name.setFont(new Font(decode(""), Font.BOLD, 11));
    fieldName.setFont(new Font(decode(""), Font.BOLD, 11));
    emptyLabel.setFont(new Font(decode(""), Font.BOLD, 11));
    name.setText(decode(""));
    fieldName.setText(decode(""));
    emptyLabel.setText(decode(""));
    valueName.setFont(new Font(decode(""), Font.PLAIN,11));
    valueDetails.setFont(new Font(decode(""), Font.PLAIN, 11));
    originLabel.setFont(new Font(decode(""), Font.PLAIN, 11));
    valueName.setText(displayName);
    // Shows the subject field found by getSubjectName, which can be null when the subject lacks
    // the field.
    valueDetails.setText(getSubjectName(certificate));
    // Only protocol and host are shown, so path, port and query of the applet URL are hidden.
    originLabel.setText(new String(url.getProtocol() + decode("") + url.getHost()));
    // One constraints object is reused for both columns; the label in col1Panel and its value in
    // col2Panel share gridy 0, 1 or 2 and the same padding, so rows line up.
    GridBagConstraints cc = new GridBagConstraints();
    cc.fill   = GridBagConstraints.HORIZONTAL;
    cc.gridx = 0;
    cc.gridy = 0;
    cc.ipadx = 10;
    cc.ipady = 10;
    cc.anchor = GridBagConstraints.LINE_START;
    col1Panel.add(name, cc);
    col2Panel.add(valueName, cc);
    cc.gridy = 1;
    col1Panel.add(fieldName, cc);
    col2Panel.add(valueDetails, cc);
    cc.gridy = 2;
    col1Panel.add(emptyLabel, cc);
    col2Panel.add(originLabel, cc);
    close.setPreferredSize(new Dimension(75, 25));
    // Each listener receives this instance and reaches the private dialog state through the static
    // helpers below.
    close.addActionListener(new AppletCertificateCloseListener(this));
    accept.setPreferredSize(new Dimension(75, 25));
    accept.addActionListener(new AppletCertificateAcceptListener(this));
    buttonsPanel.setLayout(new FlowLayout(FlowLayout.TRAILING));
    buttonsPanel.add(accept);
    buttonsPanel.add(close);
    JPanel mPanel = stacked(new JPanel());
    JPanel cPanel = stacked(new JPanel());
    cPanel.add(col2Panel, decode(""));
    rightPanel.add(col1Panel, decode(""));
    rightPanel.add(cPanel, decode(""));
    mPanel.add(buttonsPanel, decode(""));
    mPanel.add(rightPanel, decode(""));
    mPanel.add(new JPanel(new BorderLayout(20,10)), decode(""));
    mainDialog.getContentPane().add(mPanel, decode(""));
    footerPanel.setBorder(BorderFactory.createMatteBorder(1, 0, 0, 0, Color.gray));
    certificateDetails.setForeground(Color.blue);
    certificateDetails.setFont(new Font(decode(""), Font.PLAIN, 11));
    certificateDetails.setText(decode(""));
    // Without border or filled background and with blue text, the button draws like a hyperlink.
    certificateDetails.setBorderPainted(false);
    certificateDetails.setContentAreaFilled(false);
    certificateDetails.addActionListener(new ViewCertificateListener(this));
    info.setOpaque(false);
    info.setEditable(false);
    info.setFont(new Font(decode(""), Font.PLAIN, 10));
    info.setLineWrap(true);
    info.setPreferredSize(new Dimension(300, 50));
    info.setText(decode(""));
    info.setWrapStyleWord(true);
    footerPanel.add(info);
    footerPanel.add(certificateDetails);
    mainDialog.getContentPane().add(footerPanel, decode(""));
    // pack() lays out at preferred sizes; setVisible then blocks until the modal dialog is
    // disposed.
    mainDialog.pack();
    mainDialog.setVisible(true);
  }

  /**
   * Looks up one field in the subject DN string; when it is absent and legacyFlag is false, a
   * second field is tried. The result may still be null.
   */
  private String getSubjectName(X509Certificate certificate) {    
    String subject = certificate.getSubjectDN().getName();
    String subjectName = extractField(subject, decode(""));
    if(!MozillaBrowserCanvas.legacyFlag) {
    	if(subjectName == null)
      	subjectName = extractField(subject, decode(""));
    }	
    return subjectName ;
  }

  /**
   * Returns the value after field up to the next comma, or between quotes when the value is
   * quoted. Example with field "CN=": for CN=Foo, O=Bar the index moves from 0 to 3, the next
   * comma is at 6, giving Foo; for CN="A, B", O=X the value starts at 4 and the closing quote at 8
   * gives A, B.
   */
  private String extractField(String str, String field) {
    int index, endIndex;
    if(!MozillaBrowserCanvas.legacyFlag) {
	    if(str == null) 
	      return null;
    }	
    index = str.indexOf(field);
    endIndex = index;
    if(!MozillaBrowserCanvas.legacyFlag) {
	    if(index < 0) 
	      return null;
	    index += field.length();
	    if(str.charAt(index) == '\"') {
	      index++;
	      // find the closing quote
	      endIndex = str.indexOf('\"', index);
	    }
	    else
	      endIndex = str.indexOf(',', index);
    }	
    // No closing quote or comma means the value runs to the end of the string.
    if(endIndex < 0)
      return str.substring(index);
    return str.substring(index, endIndex);
  }

  /**
   * Opens a modal child of mainDialog showing an icon, two fixed messages, a third message only
   * when the certificate's validity check fails, a details button and a link-style close button.
   */
  private void showDetailsDialog() {
    JButton details;
    JButton close;
    JPanel buttonsPanel, detailsButtonPanel;
    JPanel mainPanel;
    JPanel infoPanel, iePanel;
    JPanel spacerPanel, fillerPanel;
    JTextArea textArea;
    JTextArea subjectInfo;
    JLabel iconLabel;
    
    details = new JButton(decode(""));
    close = new JButton(decode(""));
    buttonsPanel = new JPanel(new FlowLayout(FlowLayout.TRAILING, 10, 10));
    detailsButtonPanel = new JPanel(new FlowLayout(FlowLayout.TRAILING, 10, 10));
    mainPanel = stacked(new JPanel());
    infoPanel = stacked(new JPanel());
    iePanel = stacked(new JPanel());
    spacerPanel = new JPanel();
    fillerPanel = new JPanel();
    textArea = new JTextArea();
    subjectInfo = new JTextArea();
    iconLabel = new JLabel();
    detailsDialog = createDialog(mainDialog);
    detailsDialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
    detailsDialog.setTitle(decode(""));
    detailsDialog.setResizable(false);
    stacked(detailsDialog.getContentPane());
    detailsDialog.setSize(400, 300);
    // The 400x300 size is set first so centring over mainDialog uses it; pack() later resizes
    // without moving.
    centreDialog(mainDialog, detailsDialog);

    details.addActionListener(new CertificateDetailsListener(this));
    
    close.setForeground(Color.blue);
    close.setBorderPainted(false);
    close.setContentAreaFilled(false);
    close.setFont(new Font(decode(""), Font.PLAIN, 11));
    close.addActionListener(new CertificateCloseListener(this));
    
    URL lU = null;
    try {
      lU = new URL(coreUrl + decode(""));
    } catch(Exception e) {}
    iconLabel.setIcon(new ImageIcon(lU));
    
    JPanel detailPanel = new JPanel(new GridBagLayout());
    JTextArea messageArea;

    GridBagConstraints msgC = new GridBagConstraints();
    msgC.fill = GridBagConstraints.HORIZONTAL;
    msgC.anchor = GridBagConstraints.FIRST_LINE_START;
    msgC.gridx = 0;
    msgC.gridy = 0;
    msgC.ipadx = 10;
    msgC.ipady = 10;

    messageArea = createInfoArea(decode(""));
    detailPanel.add(messageArea, msgC);        
    // Moves the next message one grid row down so the messages stack vertically.
    msgC.gridy++;

    messageArea = createInfoArea(decode(""));
    detailPanel.add(messageArea, msgC);
    
    try {
      // checkValidity throws when the current time is outside the certificate's validity dates;
      // any exception here adds the extra message on a new row.
      certificate.checkValidity();
    }
    catch(Exception e) {
      msgC.gridy++;
      messageArea = createInfoArea(decode(""));
      detailPanel.add(messageArea, msgC);
    }

    JPanel dP = new JPanel();
    dP.add(detailPanel);    
    iePanel.add(iconLabel, decode(""));
    infoPanel.add(iePanel, decode(""));
    infoPanel.add(dP, decode(""));
    buttonsPanel.add(details);
    detailsButtonPanel.add(close);

    mainPanel.add(detailsButtonPanel, decode(""));
    mainPanel.add(infoPanel, decode(""));
    spacerPanel.setSize(10,10);
    fillerPanel.setSize(10,10);
    mainPanel.add(spacerPanel, decode(""));
    mainPanel.add(fillerPanel, decode(""));
    // The stacked content pane puts the details button row above mainPanel.
    detailsDialog.getContentPane().add(buttonsPanel, decode(""));
    detailsDialog.getContentPane().add(mainPanel, decode(""));
    detailsDialog.pack();
    detailsDialog.setVisible(true);
    
  }
  
  /**
   * Builds a read-only, word-wrapped text area with a fixed 310x30 preferred size; its background
   * is a color looked up from the UIManager defaults.
   */
  private JTextArea createInfoArea(String text) {
    JTextArea infoArea = new JTextArea();
    infoArea.setBackground(UIManager.getDefaults().getColor(decode("")));
    infoArea.setPreferredSize(new Dimension(310, 30));
    infoArea.setEditable(false);
    infoArea.setFont(new Font(decode(""), Font.PLAIN, 11));
    infoArea.setLineWrap(true);
    infoArea.setText(text);
    infoArea.setWrapStyleWord(true);
    return infoArea;
  }
  	
  /**
   * Shows certificate.toString() read-only in a scrollable dialog owned by parent; without pack()
   * it keeps the 500x500 size used for centring.
   */
  private void showFullCertificate(java.awt.Dialog parent) {
    JDialog dialog;
    
    dialog = createDialog(parent);
    dialog.setTitle(decode(""));
    dialog.setSize(500, 500);
    centreDialog(parent, dialog);
    
    JTextArea textArea = new JTextArea();
    textArea.setEditable(false);
    textArea.setText(certificate.toString());

    JScrollPane scroller = new JScrollPane(textArea);
    dialog.getContentPane().add(scroller);
    dialog.setVisible(true);
  }
    
  /**
   * The static helpers let listener classes in this package reach private fields and methods of a
   * given instance.
   */
  static JDialog getMainDialog(AppletCertificateDialog dialog) {
    return dialog.mainDialog;
  }
  
  static void setButtonSelection(AppletCertificateDialog dialog, boolean flag) {
    dialog.buttonSelection = flag;  
  }  
  
  static void runDetailsDialog(AppletCertificateDialog dialog) {
    dialog.showDetailsDialog();
  }
  
  static JDialog getDetailsDialog(AppletCertificateDialog dialog) {
    return dialog.detailsDialog;
  }
  
  static void showFullCertificateFor(AppletCertificateDialog dialog, java.awt.Dialog parent) {    
    dialog.showFullCertificate(parent);
  }

  // XOR with a repeating five-value key
  private static String decode(String s) {
    char[] chars = s.toCharArray();
    for (int i = 0; i < chars.length; i++) {
      int key;
      switch (i % 5) {
        case 0: key = 61; break;
        case 1: key = 64; break;
        case 2: key = 2; break;
        case 3: key = 106; break;
        default: key = 41; break;
      }
      chars[i] = (char) (chars[i] ^ key);
    }
    return new String(chars);
  }
}
