/*
 * Turns each prompt event into a Swing dialog chosen by the event's dialog type, shows it, and
 * writes the user's answers back into the same event. onPromptDialog resets the shared result
 * fields and calls one of four builders. After the builder's setVisible call returns, it copies
 * buttonResult, userName, password and checkValue into the event, as far as that type needs them.
 * Each builder stores the event, the dialog and its optional check box, user name and password
 * controls in instance fields, and passes this object to its button and field listeners. Those
 * fields are therefore the state that the listeners and the copy-back share. Helper methods size
 * the message text and the buttons, strip mnemonic markers from button titles and build the status
 * icon location.
 */
package com.melralix.server;

import com.melralix.swing.event.PromptEvent;
import com.melralix.swing.event.PromptListener;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.io.File;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * This class shows the prompt dialogs requested through prompt events.
 * 
 * @see com.melralix.swing.event.PromptEvent
 * @see com.melralix.swing.event.PromptListener
 * 
 */
public class PromptDialogs extends Dialog
    implements PromptListener
{

    /**
     * Codes passed to getIconUrl to pick the status icon. showAlertDialog asks for ICON_INFO and
     * the other three builders ask for ICON_ERROR; ICON_QUESTION and ICON_WARNING are only matched
     * inside getIconUrl.
     */
    final int ICON_QUESTION = 0;
    final int ICON_INFO = 1;
    final int ICON_WARNING = 2;
    final int ICON_ERROR = 3;

    /**
     * Bounds on the message text area width, in columns. createMessageArea applies both bounds,
     * and showMultiButtonDialog applies the upper bound again.
     */
    final int MIN_COLUMNS = 28;
    final int MAX_COLUMNS = 50;
    
    final String EMPTY_TEXT = decrypt("");


    /**
     * Answers collected while a dialog is open. Before each dialog, onPromptDialog clears
     * buttonResult, userName and password to 0 and null and seeds checkValue from the event, so
     * any answer not set during the dialog is returned as these defaults.
     */
    int buttonResult;
    String userName;
    String password;
    boolean checkValue;
    /**
     * Record which optional controls the current dialog has. showCheckBox is set by every builder
     * except showMultiButtonDialog, while showUserName and showPassword are set only by
     * showPromptDialog, so they can still hold values from an earlier dialog.
     */
    boolean showCheckBox;
    boolean showUserName;
    boolean showPassword;

    /**
     * The event being answered; each builder stores it before its dialog is shown.
     */
    PromptEvent event;

    /**
     * The password and user name fields are created only by showPromptDialog, and checkBox by
     * whichever builder needs it. None of them is cleared between dialogs, so an instance from an
     * earlier prompt stays referenced until it is replaced.
     */
    JPasswordField passwordField;
    JTextField userNameField;
    JCheckBox checkBox;
    /**
     * Replaced by each builder with a new dialog from createDialog.
     */
    JDialog dialog;


    @Override
	public void onPromptDialog(PromptEvent event)
    {
        // Results are reset before dispatch. checkValue starts at the event's own value, so types
        // with a check box return it unchanged unless it is altered while the dialog is open.
        buttonResult = 0; userName = null; password = null; checkValue = event.getCheckValue();
        // Types 0 to 7 are: alert, alert with check box, OK/Cancel, OK/Cancel with check box,
        // three-button, password only, user name and password, and user name only. Any other type
        // shows nothing and leaves the event untouched.
        switch(event.getDialogType())
        {
            // Type 0 writes nothing back to the event, since its dialog offers only an OK button
            // and no check box.
            case 0:
                showAlertDialog(event, false);
                break;

            case 1:
                showAlertDialog(event, true);
                event.setCheckValue(checkValue);
                break;

            case 2:
                showOkCancelDialog(event, false);
                event.setButtonResult(buttonResult);
                break;

            case 3:
                showOkCancelDialog(event, true);
                event.setButtonResult(buttonResult);
                event.setCheckValue(checkValue);
                break;

            case 4:
                showMultiButtonDialog(event);
                event.setButtonResult(buttonResult);
                event.setCheckValue(checkValue);
                break;

            case 5:
                showPromptDialog(event, false, true);
                // Type 5 has no user name field, so only the password, button result and check
                // state are copied back.
                event.setPassword(password);
                event.setButtonResult(buttonResult);
                event.setCheckValue(checkValue);
                break;

            case 6:
                showPromptDialog(event, true, true);
                event.setUserName(userName);
                event.setPassword(password);
                event.setButtonResult(buttonResult);
                event.setCheckValue(checkValue);
                break;

            case 7:
                showPromptDialog(event, true, false);
                event.setUserName(userName);
                event.setButtonResult(buttonResult);
                event.setCheckValue(checkValue);
                break;
        }
    }

	/**
	 * File.toURL below is deprecated; this annotation suppresses that warning for getIconUrl.
	 */
	@SuppressWarnings("deprecation")

    private URL getIconUrl(int iconType)
    {
        String defaultPath = null;
 
        // Icons are looked up under the user's home directory, inside the core components location
        // followed by two more path segments.
        String pathToIcons = BrowserFactory.getUserHomeDir() + File.separator + BrowserFactory.coreComponentsLocation;
        File filePath = new File(pathToIcons + 
            File.separator + decrypt("") +
            File.separator + decrypt(""));
        
        URL url = null;

        // Both toURL and the URL constructor can throw MalformedURLException; the catch turns any
        // failure into a null return.
        try
        {
            // The folder URL is wrapped with a prefix and a suffix, and each case then appends an
            // icon file name. An unknown iconType yields just the base URL.
            defaultPath = 
            decrypt("") +
                filePath.toURL( ).toString( ) +
                decrypt("");
            switch(iconType)
            {
                case ICON_INFO:
                    url = new URL( defaultPath + decrypt(""));
                    break;

                case ICON_QUESTION:
                    url = new URL( defaultPath + decrypt(""));
                    break;

                case ICON_WARNING:
                    url = new URL( defaultPath + decrypt(""));
                    break;

                case ICON_ERROR:
                    url = new URL( defaultPath + decrypt(""));
                    break;

                default:
                    url = new URL( defaultPath );
                    break;
            }
        }
        catch(Exception e)
        {
            // url stays null
        }

        return url;
    }

    /**
     * Builds a one-button alert with the info icon and an optional check box preset from the
     * event. The OK button's listener receives this object.
     */
    private void showAlertDialog(PromptEvent event, boolean addCheckBox)
    {
        dialog = createDialog((Component)event.getSource( ));

        // createMessageArea has already added the text area to the content pane with 28 to 50
        // columns. Adding it to messagePanel below takes it out of the content pane, because a
        // Swing component has only one parent.
        JTextArea textArea = createMessageArea(dialog, event.getDialogText( ));

        this.event = event;
        showCheckBox = addCheckBox;
        if(showCheckBox)
        {
            checkBox = new JCheckBox(event.getCheckText( ));
            checkBox.setSelected(event.getCheckValue( ));
            checkBox.setFont(new Font ( decrypt(""), Font.PLAIN, 12));
        }

        // configure and display the dialog.
        
        
        javax.swing.JLabel statusIcon = new javax.swing.JLabel( );
        javax.swing.JPanel iconPanel = new javax.swing.JPanel( );
        statusIcon.setIcon(new ImageIcon(getIconUrl( ICON_INFO )));
        statusIcon.setHorizontalAlignment( javax.swing.SwingConstants.CENTER );
        iconPanel.add( statusIcon );
        iconPanel.setPreferredSize( new Dimension(50, 50) );

        JButton okButton = new JButton(decrypt(""));
        okButton.setMinimumSize(new Dimension(80, 25));
        okButton.setPreferredSize(new Dimension(80, 25));
        okButton.addActionListener(new PromptOkListener(this));

        JPanel buttonPanel = new JPanel( );
        JPanel messagePanel = stacked(new JPanel( ));

        JPanel spacerPanel1 = new JPanel( );
        spacerPanel1.setMinimumSize(new Dimension(5,5));

        JPanel spacerPanel2 = new JPanel( );
        spacerPanel2.setMinimumSize(new Dimension(5,5));

        buttonPanel.setMinimumSize(new Dimension(100,45));
        buttonPanel.setPreferredSize(new Dimension(100,45));

        buttonPanel.add(okButton);

        messagePanel.add(textArea, decrypt(""));
        if(showCheckBox)
            messagePanel.add(checkBox, decrypt(""));


        stacked(dialog.getContentPane( ));
        dialog.getContentPane( ).add(spacerPanel1, decrypt(""));
        dialog.getContentPane( ).add(spacerPanel2, decrypt(""));
        dialog.getContentPane( ).add(iconPanel, decrypt(""));
        dialog.getContentPane( ).add(buttonPanel, decrypt(""));
        dialog.getContentPane( ).add(messagePanel, decrypt(""));

        dialog.setDefaultCloseOperation(javax.swing.JDialog.DISPOSE_ON_CLOSE);
        dialog.setTitle(event.getDialogTitle( ));
        dialog.setResizable(false);
        // pack sizes the non-resizable dialog from its components' preferred sizes before the
        // dialog is centred on the event's source.
        dialog.pack( );
        centreDialog((Container)event.getSource( ), dialog);

        okButton.requestFocus( );
        dialog.setVisible(true);
    }

    /**
     * Uses the same layout as the alert but with the error icon and both OK and Cancel buttons.
     * Their accept and cancel listeners receive this object.
     */
    private void showOkCancelDialog(PromptEvent event, boolean addCheckBox)
    {
        dialog = createDialog((Component)event.getSource( ));

        JTextArea textArea = createMessageArea(dialog, event.getDialogText( ));

        showCheckBox = addCheckBox;
        this.event = event;
        if(showCheckBox)
        {
            checkBox = new JCheckBox(event.getCheckText( ));
            checkBox.setSelected(event.getCheckValue( ));
            checkBox.setFont(new Font ( decrypt(""), Font.PLAIN, 12));
        }
        // configure and display the dialog.

        javax.swing.JLabel statusIcon = new javax.swing.JLabel( );
        javax.swing.JPanel iconPanel = new javax.swing.JPanel( );
        statusIcon.setIcon(new ImageIcon( getIconUrl( ICON_ERROR )) );
        statusIcon.setHorizontalAlignment( javax.swing.SwingConstants.CENTER );
        iconPanel.add( statusIcon );
        iconPanel.setPreferredSize( new Dimension(50, 50));



        JButton okButton = new JButton(decrypt(""));
        JButton cancelButton = new JButton(decrypt(""));

        okButton.addActionListener(new PromptAcceptListener(this));
        cancelButton.addActionListener(new PromptCancelListener(this));



        JPanel buttonPanel = new JPanel( );
        JPanel messagePanel = stacked(new JPanel( ));


        JPanel spacerPanel1 = new JPanel( );
        spacerPanel1.setMinimumSize(new Dimension(10,10));

        JPanel spacerPanel2 = new JPanel( );
        spacerPanel2.setMinimumSize(new Dimension(10,10));

        buttonPanel.add(okButton);
        buttonPanel.add(cancelButton);
        buttonPanel.setMinimumSize(new Dimension(100,45));
        buttonPanel.setPreferredSize(new Dimension(100,45));



        messagePanel.add(textArea, decrypt(""));

        if(showCheckBox)
            messagePanel.add(checkBox, decrypt(""));


        stacked(dialog.getContentPane( ));
        dialog.getContentPane( ).add(spacerPanel1, decrypt(""));
        dialog.getContentPane( ).add(spacerPanel2, decrypt(""));
        dialog.getContentPane( ).add(iconPanel, decrypt(""));
        dialog.getContentPane( ).add(buttonPanel, decrypt(""));
        dialog.getContentPane( ).add(messagePanel, decrypt(""));

        dialog.setDefaultCloseOperation(javax.swing.JDialog.DISPOSE_ON_CLOSE);
        dialog.setTitle(event.getDialogTitle( ));
        dialog.setResizable(false);
        dialog.pack( );

        centreDialog((Container)event.getSource( ), dialog);

        // Button sizes are equalized only after pack, because getWidth and getHeight return 0
        // until the dialog has been laid out.
        equalizeButtonSizes(okButton, cancelButton);

        okButton.requestFocus();
        dialog.setVisible(true);
    }

    /**
     * Builds a dialog with up to three titled buttons, each wired to the close, yes or no
     * listener, plus a check box when the event has check text. It then widens the message to
     * match the button row and gives all buttons one common size.
     */
    private void showMultiButtonDialog(PromptEvent event)
    {
        int textLength, columns, buttonHeight, buttonWidth, totalWidth;
        dialog = createDialog((Component)event.getSource( ));

        JTextArea textArea = createMessageArea(dialog, event.getDialogText( ));
        this.event = event;

        checkBox = new JCheckBox(event.getCheckText( ));
        checkBox.setSelected(event.getCheckValue( ));
        checkBox.setFont(new Font ( decrypt(""), Font.PLAIN, 12));
        

        javax.swing.JLabel statusIcon = new javax.swing.JLabel( );
        javax.swing.JPanel iconPanel = new javax.swing.JPanel( );
        statusIcon.setIcon(new ImageIcon( getIconUrl( ICON_ERROR )) );
        statusIcon.setHorizontalAlignment( javax.swing.SwingConstants.CENTER );
        iconPanel.add( statusIcon );
        iconPanel.setPreferredSize( new Dimension(50, 50));

        // All three buttons exist even when their titles are empty, so the size code below can
        // read them. A button that is never added keeps width and height 0 and so never raises the
        // maximum.
        JButton button0 = new JButton();
        JButton button1 = new JButton();
        JButton button2 = new JButton();

        JPanel buttonPanel = new JPanel( );
        buttonPanel.setMinimumSize(new Dimension(100,45));
        buttonPanel.setPreferredSize(new Dimension(100,45));

        // compareTo("") is nonzero exactly when the title is non-empty, so only titled buttons are
        // replaced, labelled and added. The title must not be null.
        textLength=event.getButton0Title().compareTo("");
        if(textLength != 0)
        {
            button0 = new JButton();
            setButtonText(button0, event.getButton0Title( ));
            button0.addActionListener(new PromptCloseListener(this));
            buttonPanel.add(button0);
        }

        textLength=event.getButton1Title().compareTo("");
        if(textLength != 0)
        {
            button1 = new JButton();
            setButtonText(button1, event.getButton1Title( ));
            button1.addActionListener(new PromptYesListener(this));
            buttonPanel.add(button1);
        }

        textLength=event.getButton2Title().compareTo("");
        if(textLength != 0)
        {
            button2 = new JButton();
            setButtonText(button2, event.getButton2Title( ));
            button2.addActionListener(new PromptNoListener(this));
            buttonPanel.add(button2);
        }


        JPanel messagePanel = stacked(new JPanel( ));
        messagePanel.add(textArea, decrypt(""));
        // The check box is always built here but is added only when its text is non-empty.
        if(event.getCheckText( ).length( ) > 0)
            messagePanel.add(checkBox, decrypt(""));

        JPanel spacerPanel = new JPanel( );
        spacerPanel.setMinimumSize(new Dimension(5,5));

        stacked(dialog.getContentPane( ));
        dialog.getContentPane( ).add(spacerPanel, decrypt(""));
        dialog.getContentPane( ).add(iconPanel, decrypt(""));
        dialog.getContentPane( ).add(buttonPanel, decrypt(""));
        dialog.getContentPane( ).add(messagePanel, decrypt(""));

        dialog.setDefaultCloseOperation(javax.swing.JDialog.DISPOSE_ON_CLOSE);
        dialog.setTitle(event.getDialogTitle( ));
        dialog.setResizable(false);
        dialog.pack( );

        // all buttons get the largest width and height among them
        buttonWidth = button0.getWidth();
        // totalWidth sums all three widths, counting 0 for any button that was not added; for
        // example 80 + 95 + 0 = 175.
        totalWidth = button0.getWidth()+button1.getWidth();
        if(buttonWidth < button1.getWidth())
            buttonWidth = button1.getWidth();

        totalWidth = totalWidth + button2.getWidth();
        if(buttonWidth < button2.getWidth())
            buttonWidth = button2.getWidth();

        buttonHeight = button0.getHeight();

        if(buttonHeight < button1.getHeight())
            buttonHeight = button1.getHeight();

        if(buttonHeight < button2.getHeight())
            buttonHeight = button2.getHeight();

        // This assumes roughly 7 pixels per column. For example, 175 / 7 - 3 = 22, which is not
        // above the at least 28 columns already set, so the area is unchanged; 420 / 7 - 3 = 57
        // exceeds 50 and is clamped to 50. The area can only grow here, never shrink.
        columns = (totalWidth/7) - 3;
        if(columns > MAX_COLUMNS)
        {
            textArea.setColumns(MAX_COLUMNS);
        }
        else if(columns > textArea.getColumns( ))
        {
            textArea.setColumns( columns );
        }

        button0.requestFocus();
        // The second pack applies the new column count. The common button size is then set
        // directly on each button without a further pack.
        dialog.pack( );
        Dimension buttonDimensions = new Dimension(buttonWidth, buttonHeight);
        button0.setPreferredSize(buttonDimensions);
        button1.setPreferredSize(buttonDimensions);
        button2.setPreferredSize(buttonDimensions);
        button0.setSize(buttonDimensions);
        button1.setSize(buttonDimensions);
        button2.setSize(buttonDimensions);
        centreDialog((Container)event.getSource( ), dialog);


        dialog.setVisible(true);
    }

    /**
     * Builds the credentials dialog: a GridBag field panel holding the message, the requested user
     * name and password fields with their labels, and a check box. OK and Enter in either field go
     * to listeners that receive this object.
     */
    private void showPromptDialog(PromptEvent event, boolean showUserName, boolean showPassword)
    {
        dialog = createDialog((Component)event.getSource( ));

        Font comptFont = new Font(decrypt(""), Font.PLAIN, 12);

        JButton okButton = new JButton(decrypt(""));
        JButton cancelButton = new JButton(decrypt(""));

        JLabel iconLabel = new JLabel();
        JLabel usernameLabel = new JLabel();
        JLabel passwordLabel = new JLabel();
        
        JPanel buttonPanel = new JPanel();
        JPanel statusPanel = new JPanel();
        JPanel fieldPanel = new JPanel();
        JPanel contentSpacer = new JPanel();
        JPanel buttonSpacer = new JPanel();
        JPanel gridSpacer = new JPanel();
        JTextArea textArea = createMessageArea(dialog, event.getDialogText( ));


        this.event = event;
        this.showUserName = showUserName;
        this.showPassword = showPassword;
        // Unlike the alert and OK/Cancel builders, this one decides on the check box from whether
        // the event's check text is non-empty.
        showCheckBox = (this.event.getCheckText().compareTo("") != 0);
        if(showCheckBox)
        {
            checkBox = new JCheckBox(this.event.getCheckText( ));
            checkBox.setSelected(event.getCheckValue( ));
            checkBox.setFont( comptFont );
        }

        dialog.setDefaultCloseOperation(javax.swing.JDialog.DISPOSE_ON_CLOSE);
        dialog.setResizable(false);
        dialog.setTitle( event.getDialogTitle( ) );
        // This fixed size is replaced when pack runs further down.
        dialog.setSize(500, 210);

        buttonPanel.setLayout(new FlowLayout(FlowLayout.CENTER));
        buttonPanel.add(okButton);
        buttonPanel.add(cancelButton);
        buttonPanel.setMinimumSize(new Dimension(100,45));
        buttonPanel.setPreferredSize(new Dimension(100,45));
        
        iconLabel.setIcon(new ImageIcon(getIconUrl( ICON_ERROR ) ) );
        iconLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER );
        statusPanel.add(iconLabel);
        statusPanel.setPreferredSize(new Dimension(50,50));

        contentSpacer.setLayout(new GridBagLayout());
        fieldPanel.setLayout( new GridBagLayout() );
        fieldPanel.setMinimumSize( new Dimension(406, 133) );
        textArea.setText(event.getDialogText());

        GridBagConstraints fillConstraints = new GridBagConstraints();

        fillConstraints.anchor = GridBagConstraints.WEST;
        fillConstraints.insets = new Insets(3,3,3,3);
        // The message takes the default grid position. Adding it to fieldPanel removes it from the
        // content pane that createMessageArea put it in.
        fieldPanel.add(textArea, fillConstraints);

        okButton.addActionListener(new PromptCredentialsOkListener( this ));
        cancelButton.addActionListener(new PromptAbortListener( this ));

        //setup the dialog accordingly

        if(showUserName)
        {
            userNameField = new JTextField();
            // The user name field is prefilled from the event, while the password field below
            // always starts empty.
            userNameField.setText( this.event.getUserName());
            userNameField.setPreferredSize(new Dimension(400, 19));
            userNameField.addActionListener(new PromptTextAcceptListener( this ));

            GridBagConstraints userConstraints = new GridBagConstraints();

            // The grid rows are: 1 user name label, 2 user name field, 3 password label, 4
            // password field and 5 check box. Labels appear only when both fields are shown, so
            // type 7 shows just the field on row 2.
            userConstraints.gridx = 0;
            userConstraints.gridy = 2;
            userConstraints.fill = GridBagConstraints.HORIZONTAL;
            userConstraints.anchor = GridBagConstraints.WEST;
            userConstraints.insets = new Insets(3,3,3,3);
            fieldPanel.add(userNameField, userConstraints );

            if(showPassword)
            {
                usernameLabel.setText(decrypt(""));
                usernameLabel.setFont(comptFont);
                GridBagConstraints usernameLabelConstraints = new GridBagConstraints();

                usernameLabelConstraints.gridx = 0;
                usernameLabelConstraints.gridy = 1;
                usernameLabelConstraints.anchor = GridBagConstraints.WEST;
                usernameLabelConstraints.insets = new Insets(8,3,3,3);

                fieldPanel.add(usernameLabel, usernameLabelConstraints);
            }
        }

        if(showPassword)
        {
	        if(showUserName)
	        {
	            passwordLabel.setText(decrypt(""));
	            passwordLabel.setFont(comptFont);
	            GridBagConstraints passwordLabelConstraints = new GridBagConstraints();

	            passwordLabelConstraints.gridx = 0;
	            passwordLabelConstraints.gridy = 3;
	            passwordLabelConstraints.anchor = GridBagConstraints.WEST;
	            passwordLabelConstraints.insets = new Insets(8,3,3,3);

	            fieldPanel.add(passwordLabel, passwordLabelConstraints);
	        }

            passwordField = new JPasswordField();
            passwordField.setPreferredSize(new Dimension(400, 19));
            passwordField.addActionListener(new PromptTextPasswordOkListener( this ));

            GridBagConstraints passwordConstraints = new GridBagConstraints();
            passwordConstraints.gridx = 0;
            passwordConstraints.gridy = 4;
            passwordConstraints.fill = GridBagConstraints.HORIZONTAL;
            passwordConstraints.anchor = GridBagConstraints.WEST;
            passwordConstraints.insets = new Insets(3,3,3,3);

            fieldPanel.add(passwordField, passwordConstraints);
        }

        if(showCheckBox)
        {
            GridBagConstraints checkConstraints = new GridBagConstraints();

            checkConstraints.gridx = 0;
            checkConstraints.gridy = 5;
            checkConstraints.anchor = GridBagConstraints.WEST;
            checkConstraints.insets = new Insets(8,3,3,3);

            fieldPanel.add(checkBox, checkConstraints);
        }

        GridBagConstraints statusPanelArrangement = new GridBagConstraints();
        statusPanelArrangement.anchor = GridBagConstraints.NORTHWEST;

        contentSpacer.add(fieldPanel, statusPanelArrangement);
        stacked(dialog.getContentPane( ));
        dialog.getContentPane( ).add(contentSpacer, decrypt(""));
        dialog.getContentPane( ).add(gridSpacer, decrypt(""));
        dialog.getContentPane( ).add(buttonSpacer, decrypt(""));
        dialog.getContentPane( ).add(buttonPanel, decrypt(""));
        dialog.getContentPane( ).add(statusPanel, decrypt(""));


        dialog.pack( );

        // Equalizing after pack gives both buttons the laid-out size of the wider one.
        equalizeButtonSizes(okButton, cancelButton);
        
        centreDialog((Container)event.getSource( ), dialog);

        dialog.setVisible(true);
    }

    /**
     * Gives both buttons the width and height of the wider one, choosing the right button on a
     * tie; for example 75x25 and 82x26 both become 82x26. It must run after layout, because
     * buttons that have not been laid out report 0x0.
     */
    private void equalizeButtonSizes(JButton leftButton, JButton rightButton)
    {
        Dimension buttonDimensions = new Dimension();

        if(leftButton.getWidth() > rightButton.getWidth())
            buttonDimensions.setSize(leftButton.getWidth(), leftButton.getHeight());

        else if(leftButton.getWidth() <= rightButton.getWidth())
            buttonDimensions.setSize(rightButton.getWidth(), rightButton.getHeight());

        leftButton.setPreferredSize(buttonDimensions);
        rightButton.setPreferredSize(buttonDimensions);

        // setSize applies the size immediately, and setPreferredSize keeps it through any later
        // layout.
        leftButton.setSize(buttonDimensions);
        rightButton.setSize(buttonDimensions);
    }

    /**
     * Removes the first '&' and marks the next character as the mnemonic. For example, "Sa&ve"
     * becomes "Save" with index 2. Text without '&' gets index -1, which shows no underline, and
     * any later ampersands stay in the text.
     */
    private void setButtonText(JButton button, String text)
    {
        String buttonTitle = text;

        int accelChar = text.indexOf('&');

        if(accelChar != -1)
        {
            buttonTitle = text.substring(0, accelChar) +
                text.substring(accelChar+1);
        }

        button.setText(buttonTitle);
        button.setDisplayedMnemonicIndex(accelChar);
    }

    /**
     * Builds a read-only, non-focusable, transparent, word-wrapping area holding the given text
     * and adds it to the dialog's content pane; callers then move it into their own panels.
     */
    private JTextArea createMessageArea(JDialog dialog, String buttonLabel)
    {
        JTextArea textArea = new JTextArea(buttonLabel);
        textArea.setFont(new Font(decrypt(""), Font.PLAIN, 12));
        textArea.setWrapStyleWord(true);
        textArea.setLineWrap(true);
        textArea.setEditable(false);
        textArea.setFocusable(false);
        textArea.setOpaque(false);

        // Allows about two characters per column plus 3, clamped to the range 28 to 50. For
        // example, 40 characters give 23, raised to 28; 80 give 43; 120 give 63, cut to 50.
        int columns = (buttonLabel.length( )/2) + 3;

        if(columns < MIN_COLUMNS)
        {
            textArea.setColumns(MIN_COLUMNS);
        }
        else if(columns > MAX_COLUMNS)
        {
            textArea.setColumns(MAX_COLUMNS);
        }
        else
        {
            textArea.setColumns( columns );
        }
        dialog.getContentPane( ).add(textArea);

        return textArea;
    }
    
    /**
     * XORs each character with a mask chosen by its index modulo 5 from a fixed five-character
     * cycle; index 7, for example, uses the third mask. The output has the same length as the
     * input, and applying the method twice restores the input.
     */
    private static String decrypt(String str)
    {   
        char[] chr;
        chr = str.toCharArray();
        char msk;
        for(int i=0;i<chr.length;i++)
        {
            switch (i%5)
            {
                case 0:
                    msk = '$';
                    break;
                case 1:
                    msk = '#';
                    break;
                case 2:
                    msk = 'V';
                    break;
                case 3:
                    msk = '\u001b';
                    break;
                default:
                    msk = 'y';
                    break;
            }   
            chr[i] = (char)(chr[i]^msk);
        }   
        return new String(chr);           
    } 
   
}
