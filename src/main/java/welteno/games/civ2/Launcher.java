/*
 * Runs a step-by-step Swing window that loads a game save file and the RULES.TXT beside it, lets
 * the user pick a leader, and then set or change that leader's password, write a barter offer to a
 * file, or read and accept an offer. The integer field state holds the current step: the Next and
 * Prev handlers change it, and setState redraws the window for it. The action and firstPassword
 * fields carry the chosen task and the password phase between steps. Seven radio buttons are
 * reused at each step, and the matching array maps each visible button back to a civilization
 * index.
 */
package welteno.games.civ2;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import welteno.utils.io.ExtensionFileFilter;

////////////////////////////////////////////////////////////////
////////////////////////////////////////////////////////////////
/**
 * LAUNCH APPLICATION FOR CIVILIZATION PBEM DIPLOMACY UTILITY
 */
public class Launcher extends javax.swing.JFrame
{
    /**
     * Determines the state when the program is opened.
     */
    private static final int INIT_STATE = 0;

    /**
     * Determines the state when the user has selected the save
     * file and the rules file.
     */
    private static final int SELECTED_FILE = 1;

    /**
     * Determines the state when the user has selected the civilization.
     */
    private static final int SELECTED_CIV = 2;

    /**
     * Determines the state when the introduced the password.
     */
    private static final int INTRO_PASSWORD = 3;

    /**
     * Determines the state when the introduced the password
     * for the second time when defining the password.
     */
    private static final int RE_INTRO_PASSWORD = 4;

    /**
     * Determines the state when the introduced the password and
     * the offer is ready.
     */
    private static final int MAKE_OFFER = 5;

    /**
     * Determines the state when the introduced the password and
     * ready to read the offer.
     */
    private static final int VIEW_OFFER = 6;

    /**
     * Determines the state when the introduced the password and
     * the civilizations that the user has relations with are
     * shown.
     */
    private static final int SELECT_TRIBUTER_CIV = 7;

    /**
     * Determines that no action has been selected.
     */
    private static final int NO_ACTION = 0;

    /**
     * Determines that the user wants to set the password.
     */
    private static final int SET_PASSWORD_ACTION = 1;

    /**
     * Determines that the user wants to make a barter.
     */
    private static final int MAKE_BARTER_ACTION = 2;

    /**
     * Determines that the user wants to view a barter.
     */
    private static final int VIEW_BARTER_ACTION = 3;

    /**
     * The action that the user has selected.
     */
    private int action = NO_ACTION;

    /**
     * Bit that, when true, determines that the user is introducing the
     * first password.
     */
    private boolean firstPassword = false;

    /**
     * This integer states what the user is selecting.
     */
    private int state = INIT_STATE;

    /**
     * Data of game.
     */
    private Civ2Data data = null;

    /**
     * The civilization shown by each radio button.
     */
    private int[] matching = new int[7];

    /**
     * List of names for civilizations.
     */
    private String[] names = null;

    /**
     * Temporal password used by the user.
     */
    private String tempPassword;

    /**
     * Vector that contains the radio buttons.
     */
    private JRadioButton[] jRadioButtonArray;

    /**
     * The language that the user has selected.
     */
    private int language = StrConstants.ENGLISH;

    /**
     * The civilization that the user has selected.
     */
    private int civSelected;

    /**
     * The offer that the user is making.
     */
    private Offer offer = new Offer();

    /**
     * The save file of the game.
     */
    private File netFile;

    /**
     * The rules file of the game.
     */
    private File rulesFile;

    /**
     * Creates new form Launcher
     */
    public Launcher()
    {
        // The components must exist before the radio buttons are gathered into the array below,
        // because the array only holds references to the fields that initComponents creates.
        initComponents();
        state = INIT_STATE;
        // The array gives the loops in buttonNextActionPerformed and setState a single indexed
        // view of all seven buttons; index k here is also index k in matching.
        jRadioButtonArray = new JRadioButton[7];
        jRadioButtonArray[0] = jRadioButton1;
        jRadioButtonArray[1] = jRadioButton2;
        jRadioButtonArray[2] = jRadioButton3;
        jRadioButtonArray[3] = jRadioButton4;
        jRadioButtonArray[4] = jRadioButton5;
        jRadioButtonArray[5] = jRadioButton6;
        jRadioButtonArray[6] = jRadioButton7;
        // The combo box is filled before setState runs. Each addItem can fire an action event, and
        // languageComboBoxActionPerformed ignores those events until all five items are present.
        languageComboBox.setVisible(true);
        languageComboBox.removeAllItems();
        languageComboBox.addItem(StrConstants.STR_ENGLISH[language]);
        languageComboBox.addItem(StrConstants.STR_SPANISH[language]);
        languageComboBox.addItem(StrConstants.STR_ITALIAN[language]);
        languageComboBox.addItem(StrConstants.STR_GERMAN[language]);
        languageComboBox.addItem(StrConstants.STR_FRENCH[language]);
        // state is INIT_STATE here, so this shows the welcome text and credits with Prev disabled
        // and Next enabled.
        setState();
    }

    /**
     * Show the message of done.
     */
    private void showDone()
    {
        // Titles the dialog with the same localized string as its message, so it follows the
        // current language.
        JOptionPane.showMessageDialog(null,StrConstants.STR_DONE[language],StrConstants.STR_DONE[language],JOptionPane.INFORMATION_MESSAGE);
    }

    /**
     * Hidde all the components of the interfase.
     */
    private void hideAll()
    {
        // Every radio button is hidden and unselected, so each step shows only the buttons it
        // makes visible again itself.
        for(int i = 0;i < jRadioButtonArray.length;i++)
        {
            jRadioButtonArray[i].setVisible(false);
            jRadioButtonArray[i].setSelected(false);
        }
        // Clearing the group is needed as well as setSelected(false), because a ButtonGroup keeps
        // its own record of the selected button.
        buttonGroup1.clearSelection();
        label.setVisible(false);
        // Prev is disabled only on the first step. On every later step Next starts disabled and is
        // re-enabled by a radio click or by typing a password, so the user cannot advance without
        // making a choice.
        if(state != INIT_STATE)
        {
            buttonPrev.setEnabled(true);
            buttonNext.setEnabled(false);
            labelCredits.setVisible(false);
            panelCredits.setVisible(false);
        }
        else
        {
            buttonPrev.setEnabled(false);
            buttonNext.setEnabled(true);
            labelCredits.setText(StrConstants.STR_CREDITS[language]);
            labelCredits.setVisible(true);
            panelCredits.setVisible(true);
        }
        // The shared labels are reset on every call, so a language change takes effect the next
        // time setState runs.
        buttonNext.setText(StrConstants.STR_BUTTON_NEXT[language]);
        buttonPrev.setText(StrConstants.STR_BUTTON_PREV[language]);
        labelLanguage.setText(StrConstants.STR_LANGUAGE[language]);
        labelLanguage.setVisible(true);
        languageComboBox.setVisible(true);
        // The five language names are rebuilt in the current language, which fires combo events
        // while there are fewer than five items; the handler ignores those.
        languageComboBox.removeAllItems();
        languageComboBox.addItem(StrConstants.STR_ENGLISH[language]);
        languageComboBox.addItem(StrConstants.STR_SPANISH[language]);
        languageComboBox.addItem(StrConstants.STR_ITALIAN[language]);
        languageComboBox.addItem(StrConstants.STR_GERMAN[language]);
        languageComboBox.addItem(StrConstants.STR_FRENCH[language]);
        // This assumes the language constants equal the positions of the five items added above,
        // so that the handler then sees an unchanged index and returns.
        languageComboBox.setSelectedIndex(language);
        // The password field is hidden by default and shown again only by the two password steps
        // in setState.
        textField.setVisible(false);
    }

        /**
         * Initialization of the components of the form.
         */
        private void initComponents()//GEN-BEGIN:initComponents
        {
        // The form uses a null layout, so every component is placed with setBounds at fixed pixel
        // positions on a 600-wide panel.
        buttonGroup1 = new ButtonGroup();
        jPanel1 = new JPanel();
        jLabel1 = new JLabel();
        jRadioButton1 = new JRadioButton();
        jRadioButton2 = new JRadioButton();
        jRadioButton3 = new JRadioButton();
        buttonNext = new JButton();
        buttonPrev = new JButton();
        label = new JLabel();
        jRadioButton4 = new JRadioButton();
        jRadioButton5 = new JRadioButton();
        jRadioButton6 = new JRadioButton();
        jRadioButton7 = new JRadioButton();
        textField = new JPasswordField();
        labelLanguage = new JLabel();
        languageComboBox = new JComboBox<>();
        panelCredits = new JScrollPane();
        labelCredits = new JTextArea();

        setTitle("CIV2 PBEM DIPLOMACY");
        setResizable(false);
        // Closing the window ends the whole process through exitForm.
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent evt) {
                exitForm(evt);
            }
        }
        );

        // With no layout manager, the setBounds calls after each add decide where components
        // appear; changing a size means changing those numbers.
        jPanel1.setLayout(null);

        jPanel1.setPreferredSize(new Dimension(600,440));
        jLabel1.setFont(new Font("Dialog", Font.BOLD, 24));
        jLabel1.setText("CIV2 PBEM DIPLOMACY Utility");
        jPanel1.add(jLabel1);
        jLabel1.setBounds(100,20,370,40);

        // Buttons one to three are the task choices on the action step, and setState gives them
        // localized text there. All seven buttons also serve as the civilization list on the
        // leader and partner steps.
        jRadioButton1.setText("Set Password");
        buttonGroup1.add(jRadioButton1);
        jRadioButton1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jRadioButton1ActionPerformed(evt);
            }
        }
        );

        jPanel1.add(jRadioButton1);
        jRadioButton1.setBounds(40,90,160,24);

        jRadioButton2.setText("Make Barter");
        buttonGroup1.add(jRadioButton2);
        jRadioButton2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jRadioButton2ActionPerformed(evt);
            }
        }
        );

        jPanel1.add(jRadioButton2);
        jRadioButton2.setBounds(230,90,180,24);

        jRadioButton3.setText("Accept Barter");
        buttonGroup1.add(jRadioButton3);
        jRadioButton3.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jRadioButton3ActionPerformed(evt);
            }
        }
        );

        jPanel1.add(jRadioButton3);
        jRadioButton3.setBounds(420,90,160,24);

        buttonNext.setText("Next>>");
        buttonNext.setAutoscrolls(true);
        // Next starts disabled; hideAll then enables it for the initial step.
        buttonNext.setEnabled(false);
        buttonNext.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonNextActionPerformed(evt);
            }
        }
        );

        jPanel1.add(buttonNext);
        buttonNext.setBounds(484,330,100,26);

        buttonPrev.setText("<<Prev");
        buttonPrev.setEnabled(false);
        buttonPrev.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonPrevActionPerformed(evt);
            }
        }
        );

        jPanel1.add(buttonPrev);
        buttonPrev.setBounds(10,330,100,26);

        // This English text is replaced by a localized welcome as soon as the constructor calls
        // setState.
        label.setText("First of all, we're going to load the save file");
        jPanel1.add(label);
        label.setBounds(120,246,330,20);

        jRadioButton4.setText("jRadioButton4");
        buttonGroup1.add(jRadioButton4);
        jRadioButton4.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jRadioButton4ActionPerformed(evt);
            }
        }
        );

        jPanel1.add(jRadioButton4);
        jRadioButton4.setBounds(40,140,170,24);

        jRadioButton5.setText("jRadioButton5");
        buttonGroup1.add(jRadioButton5);
        jRadioButton5.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jRadioButton5ActionPerformed(evt);
            }
        }
        );

        jPanel1.add(jRadioButton5);
        jRadioButton5.setBounds(230,140,170,24);

        jRadioButton6.setText("jRadioButton6");
        buttonGroup1.add(jRadioButton6);
        jRadioButton6.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jRadioButton6ActionPerformed(evt);
            }
        }
        );

        jPanel1.add(jRadioButton6);
        jRadioButton6.setBounds(420,140,170,24);

        jRadioButton7.setText("jRadioButton7");
        buttonGroup1.add(jRadioButton7);
        jRadioButton7.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jRadioButton7ActionPerformed(evt);
            }
        }
        );

        jPanel1.add(jRadioButton7);
        jRadioButton7.setBounds(40,190,180,24);

        // Next is re-evaluated on each key release in the password field, so it is enabled only
        // while the field holds at least one character.
        textField.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent evt) {
                textFieldTextChange(evt);
            }
        }
        );

        jPanel1.add(textField);
        textField.setBounds(10,290,570,20);

        labelLanguage.setText("Language");
        jPanel1.add(labelLanguage);
        labelLanguage.setBounds(120,330,120,16);

        languageComboBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                languageComboBoxActionPerformed(evt);
            }
        }
        );

        jPanel1.add(languageComboBox);
        languageComboBox.setBounds(270,330,120,25);

        labelCredits.setEditable(false);
        labelCredits.setLineWrap(true);
        labelCredits.setWrapStyleWord(true);
        panelCredits.setViewportView(labelCredits);

        jPanel1.add(panelCredits);
        // The credits panel covers the same area as the radio rows, which is why hideAll shows it
        // only on the initial step.
        panelCredits.setBounds(30,70,500,160);

        getContentPane().add(jPanel1,BorderLayout.CENTER);

        // pack sizes the frame from the panel's 600x440 preferred size, but setSize then forces
        // 600x390. The frame is centred from the screen size; for example, a 1920x1080 screen
        // gives a location of (660, 345).
        pack();
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        setSize(new Dimension(600,390));
        setLocation((screenSize.width - 600) / 2,(screenSize.height - 390) / 2);
    }//GEN-END:initComponents

    /**
     * This event handler modify the language for
     * displaying the texts.
     */
    private void languageComboBoxActionPerformed(ActionEvent evt)//GEN-FIRST:event_languageComboBoxActionPerformed
        {//GEN-HEADEREND:event_languageComboBoxActionPerformed
        // Returns early while hideAll or the constructor is still rebuilding the list (fewer than
        // five items) and when the chosen index already equals the current language, which also
        // stops setState from re-entering this handler without end.
        if(languageComboBox.getItemCount() < 5 || languageComboBox.getSelectedIndex() == language)
            return;
        // Compares by reference against the current language's string arrays. This works because
        // the items were added from those same array elements, so the selected item is one of
        // those exact objects.
        if(languageComboBox.getSelectedItem() == StrConstants.STR_ENGLISH[language])
        {
            language = StrConstants.ENGLISH;
            setState();
        }
        else
            if(languageComboBox.getSelectedItem() == StrConstants.STR_SPANISH[language])
            {
                language = StrConstants.SPANISH;
                setState();
            }
            else
                if(languageComboBox.getSelectedItem() == StrConstants.STR_ITALIAN[language])
                {
                    language = StrConstants.ITALIAN;
                    setState();
                }
                else
                    if(languageComboBox.getSelectedItem() == StrConstants.STR_GERMAN[language])
                    {
                        language = StrConstants.GERMAN;
                        setState();
                    }
                    else
                        if(languageComboBox.getSelectedItem() == StrConstants.STR_FRENCH[language])
                        {
                            language = StrConstants.FRENCH;
                            setState();
                        }
    }//GEN-LAST:event_languageComboBoxActionPerformed

    /**
     * This event handler enables the next button
     * only when the password field is not empty.
     */
    final void textFieldTextChange(KeyEvent evt)//GEN-FIRST:event_textFieldTextChange
        {//GEN-HEADEREND:event_textFieldTextChange
        // getPassword returns a char array, so its length is checked by building a String from it.
        if(new String(textField.getPassword()).length() > 0)
            buttonNext.setEnabled(true);
        else
            buttonNext.setEnabled(false);
    }//GEN-LAST:event_textFieldTextChange

    private void jRadioButton7ActionPerformed(ActionEvent evt)//GEN-FIRST:event_jRadioButton7ActionPerformed
        {//GEN-HEADEREND:event_jRadioButton7ActionPerformed
        // Buttons four to seven only appear as civilization choices, so clicking one simply allows
        // advancing.
        buttonNext.setEnabled(true);
    }//GEN-LAST:event_jRadioButton7ActionPerformed

    private void jRadioButton6ActionPerformed(ActionEvent evt)//GEN-FIRST:event_jRadioButton6ActionPerformed
        {//GEN-HEADEREND:event_jRadioButton6ActionPerformed
        buttonNext.setEnabled(true);
    }//GEN-LAST:event_jRadioButton6ActionPerformed

    private void jRadioButton5ActionPerformed(ActionEvent evt)//GEN-FIRST:event_jRadioButton5ActionPerformed
        {//GEN-HEADEREND:event_jRadioButton5ActionPerformed
        buttonNext.setEnabled(true);
    }//GEN-LAST:event_jRadioButton5ActionPerformed

    private void jRadioButton4ActionPerformed(ActionEvent evt)//GEN-FIRST:event_jRadioButton4ActionPerformed
        {//GEN-HEADEREND:event_jRadioButton4ActionPerformed
        buttonNext.setEnabled(true);
    }//GEN-LAST:event_jRadioButton4ActionPerformed

    /**
     * This event handler is utilized to move to the
     * previous state.
     */
    private void buttonPrevActionPerformed(ActionEvent evt)//GEN-FIRST:event_buttonPrevActionPerformed
        {//GEN-HEADEREND:event_buttonPrevActionPerformed
        // Each step goes back one step, and the password, offer and partner steps all return to
        // the action step. RE_INTRO_PASSWORD has no case here, so Prev leaves the state unchanged
        // on that step.
        switch(state)
        {
            case SELECTED_FILE:
                state = INIT_STATE;
                setState();
                break;
            case SELECTED_CIV:
                state = SELECTED_FILE;
                setState();
                break;
            case INTRO_PASSWORD:
            case MAKE_OFFER:
            case VIEW_OFFER:
            case SELECT_TRIBUTER_CIV:
                state = SELECTED_CIV;
                setState();
                break;
        }
    }//GEN-LAST:event_buttonPrevActionPerformed

    /**
     * This event handler is utilized to move to the
     * next state.
     */
    private void buttonNextActionPerformed(ActionEvent evt)//GEN-FIRST:event_buttonNextActionPerformed
        {//GEN-HEADEREND:event_buttonNextActionPerformed
        // A new chooser and NET filter are made on every click, but only the INIT_STATE branch
        // uses them.
        JFileChooser chooser = new JFileChooser();
        ExtensionFileFilter NETfilter = new ExtensionFileFilter("NET",StrConstants.STR_EXTENSION_NET[language]);
        int i,returnVal;
        switch(state)
        {
            case INIT_STATE:
                // The filter is removed straight after the dialog closes, so it is not kept across
                // uses.
                chooser.addChoosableFileFilter(NETfilter);
                chooser.setFileFilter(NETfilter);
                returnVal = chooser.showOpenDialog(this);
                chooser.removeChoosableFileFilter(NETfilter);
                // On cancel nothing changes and setState is not called, so the initial screen
                // stays as it was.
                if(returnVal == JFileChooser.APPROVE_OPTION)
                {
                    try
                    {
                        netFile = chooser.getSelectedFile();
                        String netFileString = chooser.getSelectedFile().getPath();
                        // A path with no separator has no directory part, so there is nowhere to
                        // look for the rules file.
                        if(netFileString.lastIndexOf(System.getProperty("file.separator")) == -1)
                            throw new NotRulesFileFoundException();
                        // The rules file is expected in the save file's folder under a fixed name.
                        // For example, a save at C:\games\GAME.NET gives C:\games\RULES.TXT.
                        String rulesFileString = netFileString.substring(0,netFileString.lastIndexOf(System.getProperty("file.separator")));
                        rulesFileString = rulesFileString + System.getProperty("file.separator") + "RULES.TXT";
                        rulesFile = new File(rulesFileString);
                        DataInputStream netInput = new DataInputStream(new FileInputStream(netFile));
                        DataInputStream rulesInput;
                        try
                        {
                            // If RULES.TXT is missing, the already opened save stream is closed
                            // here, because the try-with-resources below is never reached.
                            rulesInput = new DataInputStream(new FileInputStream(rulesFile));
                        }
                        catch(FileNotFoundException e)
                        {
                            netInput.close();
                            throw new NotRulesFileFoundException();
                        }
                        // Both streams are closed once Civ2Data has read them, whether parsing
                        // succeeds or throws.
                        try(netInput; rulesInput)
                        {
                            data = new Civ2Data(netInput,rulesInput);
                        }
                        // The offer shares the loaded data so that later offer steps can resolve
                        // tribes against it.
                        offer.setData(data);
                        state = SELECTED_FILE;
                    }
                    catch(FileNotFoundException e)
                    {
                        // Each failure returns to the first step, and setState below redraws it
                        // with the error already shown.
                        JOptionPane.showMessageDialog(null,StrConstants.STR_FILE_NOT_FOUND_ERROR[language],StrConstants.STR_ERROR[language],JOptionPane.ERROR_MESSAGE);
                        state = INIT_STATE;
                    }
                    catch(IOException e)
                    {
                        JOptionPane.showMessageDialog(null,StrConstants.STR_IO_ERROR[language],StrConstants.STR_ERROR[language],JOptionPane.ERROR_MESSAGE);
                        state = INIT_STATE;
                    }
                    catch(NotNetFormatException e)
                    {
                        JOptionPane.showMessageDialog(null,StrConstants.STR_NO_NET_ERROR[language],StrConstants.STR_ERROR[language],JOptionPane.ERROR_MESSAGE);
                        state = INIT_STATE;
                    }
                    catch(NotRulesFileFoundException e)
                    {
                        JOptionPane.showMessageDialog(null,StrConstants.STR_RULES_NOT_FOUND_ERROR[language],StrConstants.STR_ERROR[language],JOptionPane.ERROR_MESSAGE);
                        state = INIT_STATE;
                    }
                    catch(NotRulesFormatException e)
                    {
                        JOptionPane.showMessageDialog(null,StrConstants.STR_RULES_BAD_FORMAT_ERROR[language],StrConstants.STR_ERROR[language],JOptionPane.ERROR_MESSAGE);
                        state = INIT_STATE;
                    }
                    setState();
                }
                break;
            case SELECTED_FILE:
                // The selected button's position is mapped through matching to a civilization
                // index. Next is enabled only after a radio click, so one button is expected to be
                // selected.
                for(i = 0;i < 7;i++)
                {
                    if(jRadioButtonArray[i].isSelected())
                    {
                        offer.setCivDemmander(matching[i]);
                        civSelected = matching[i];
                    }
                }
                state = SELECTED_CIV;
                setState();
                break;
            case SELECTED_CIV:
                // A protected civilization always goes to the password prompt, whatever task was
                // chosen.
                if(data.isPasswordProtected(civSelected))
                    state = INTRO_PASSWORD;
                else
                {
                    // Without a password, only Set Password can proceed and it starts with a
                    // new-password entry; any other task is refused and the user goes back to the
                    // leader list.
                    if(jRadioButton1.isSelected())
                    {
                        if(action == SET_PASSWORD_ACTION)
                        {
                            // firstPassword marks that the next entry is a new password that must
                            // be typed twice.
                            firstPassword = true;
                            state = INTRO_PASSWORD;
                        }
                    }
                    else
                    {
                        JOptionPane.showMessageDialog(null,StrConstants.STR_NO_DIP_WITHOUT_PASSWORD[language],StrConstants.STR_ERROR[language],JOptionPane.ERROR_MESSAGE);
                        state = SELECTED_FILE;
                    }
                }
                setState();
                break;
            case INTRO_PASSWORD:
                // The typed text is kept in tempPassword so the confirmation step can compare
                // against it.
                tempPassword = new String(textField.getPassword());
                // When setting a first password there is nothing to verify yet, so the step goes
                // straight to confirmation.
                if(action == SET_PASSWORD_ACTION && firstPassword)
                    state = RE_INTRO_PASSWORD;
                else
                {
                    try
                    {
                        // The entry is checked against the stored password. A wrong entry leaves
                        // the state unchanged, and setState clears the field for another try.
                        if(!data.equalPassword(civSelected,tempPassword))
                        {
                            JOptionPane.showMessageDialog(null,StrConstants.STR_PASSWORD_ERROR[language],StrConstants.STR_ERROR[language],JOptionPane.ERROR_MESSAGE);
                            state = INTRO_PASSWORD;
                        }
                        else
                            switch(action)
                        {
                            // For an existing password, a correct old password leads to the second
                            // password step, where firstPassword is false. That step then takes
                            // the new password without a second entry.
                            case SET_PASSWORD_ACTION:
                                state = RE_INTRO_PASSWORD;
                                break;
                            case MAKE_BARTER_ACTION:
                                state = SELECT_TRIBUTER_CIV;
                                break;
                            case VIEW_BARTER_ACTION:
                                state = VIEW_OFFER;
                                break;
                        }
                    }
                    catch(NotPasswordProtectedException e)
                    {
                        JOptionPane.showMessageDialog(null,StrConstants.STR_INTERNAL_ERROR[language],StrConstants.STR_ERROR[language],JOptionPane.ERROR_MESSAGE);
                                state = SELECTED_CIV;
                    }
                }
                setState();
                break;
            case RE_INTRO_PASSWORD:
                String tempPassword2 = new String(textField.getPassword());
                // The state is set before the branch, so both a mismatch and a successful save
                // return to the action step; only write errors change it to INIT_STATE.
                state = SELECTED_CIV;
                // A second entry is compared only when a first password is being defined. On a
                // mismatch firstPassword stays true, so choosing Set Password again still asks
                // twice.
                if(firstPassword && !tempPassword2.equals(tempPassword))
                    JOptionPane.showMessageDialog(null,StrConstants.STR_NOT_MATCH_PASSWORD[language],StrConstants.STR_ERROR[language],JOptionPane.ERROR_MESSAGE);
                else
                {
                    // The new password is set in memory and the whole save file is rewritten
                    // through data.writeExternal, replacing its contents.
                    data.setPassword(civSelected,tempPassword2);
                    try(FileOutputStream out = new FileOutputStream(netFile))
                    {
                        data.writeExternal(new DataOutputStream(out));
                        firstPassword = false;
                        showDone();
                    }
                    catch(FileNotFoundException e)
                    {
                        JOptionPane.showMessageDialog(null,StrConstants.STR_FILE_NOT_FOUND_ERROR[language],StrConstants.STR_ERROR[language],JOptionPane.ERROR_MESSAGE);
                        state = INIT_STATE;
                    }
                    catch(IOException e)
                    {
                        JOptionPane.showMessageDialog(null,StrConstants.STR_IO_ERROR[language],StrConstants.STR_ERROR[language],JOptionPane.ERROR_MESSAGE);
                        state = INIT_STATE;
                    }
                }
                setState();
                break;
            case SELECT_TRIBUTER_CIV:
                // After the loop, i is the position of the selected button. Next is enabled only
                // after a click, so a selection is expected.
                for(i = 0;i < 7;i++)
                {
                    if(jRadioButtonArray[i].isSelected())
                        break;
                }
                // A new Offer replaces any earlier one, so values from a previous offer in the
                // same session are not carried over.
                offer = new Offer();
                offer.setData(data);
                offer.setCivDemmander(civSelected);
                offer.setCivTributer(matching[i]);
                state = MAKE_OFFER;
                setState();
                break;
        }
    }//GEN-LAST:event_buttonNextActionPerformed

    private void jRadioButton3ActionPerformed(ActionEvent evt)//GEN-FIRST:event_jRadioButton3ActionPerformed
        {//GEN-HEADEREND:event_jRadioButton3ActionPerformed
        // action is recorded only on the task step, because buttons one to three also serve as
        // civilization choices on the other steps.
        if(state == SELECTED_CIV)
            action = VIEW_BARTER_ACTION;
        buttonNext.setEnabled(true);
    }//GEN-LAST:event_jRadioButton3ActionPerformed

    private void jRadioButton2ActionPerformed(ActionEvent evt)//GEN-FIRST:event_jRadioButton2ActionPerformed
        {//GEN-HEADEREND:event_jRadioButton2ActionPerformed
        if(state == SELECTED_CIV)
            action = MAKE_BARTER_ACTION;
        buttonNext.setEnabled(true);
    }//GEN-LAST:event_jRadioButton2ActionPerformed

    private void jRadioButton1ActionPerformed(ActionEvent evt)//GEN-FIRST:event_jRadioButton1ActionPerformed
        {//GEN-HEADEREND:event_jRadioButton1ActionPerformed
        if(state == SELECTED_CIV)
            action = SET_PASSWORD_ACTION;
        buttonNext.setEnabled(true);
    }//GEN-LAST:event_jRadioButton1ActionPerformed

    /**
     * This event handler finishes the application.
     */
    final void exitForm(java.awt.event.WindowEvent evt)//GEN-FIRST:event_exitForm
        {//GEN-HEADEREND:event_exitForm
        // Exits the whole JVM with status 0 rather than only disposing the window.
        System.exit(0);
    }//GEN-LAST:event_exitForm

    /**
     * Set the state of the application depending of
     * the value of the bit that determine
     * the actual state.
     */
    private void setState()
    {
        // The chooser and the three modal dialogs are built on every call, although only the offer
        // steps use them.
        JFileChooser chooser = new JFileChooser();
        ExtensionFileFilter DATfilter = new ExtensionFileFilter("DAT",StrConstants.STR_EXTENSION_DAT[language]);
        DiplomaticDialog dialog = new DiplomaticDialog(this,true);
        MapCityDialog dialog2 = new MapCityDialog(this,true);
        OfferDialog dialogOffer = new OfferDialog(this,true);
        int i,j;
        switch(state)
        {
            case INIT_STATE:
                //Actualize the GUI for init state
                hideAll();
                label.setVisible(true);
                label.setText(StrConstants.STR_WELCOME[language]);
                break;
            case SELECTED_FILE:
                //Actualize the GUI for selecting the leader
                hideAll();
                label.setVisible(true);
                label.setText(StrConstants.STR_SELECT_LEADER_NAME[language]);
                // Civilizations with an empty leader name are skipped. The shown buttons are
                // packed from index 0, and matching records which civilization each button stands
                // for; there must be no more than seven named leaders, one per button.
                names = data.getNameLeader();
                for(i = j = 0;i < names.length;i++)
                {
                    if(names[i].length() > 0)
                    {
                        // Each button shows the leader followed by the tribe name in parentheses.
                        jRadioButtonArray[j].setText(names[i] + " (" + data.getTribe(i).getNameTribe() + ")");
                        jRadioButtonArray[j].setVisible(true);
                        jRadioButtonArray[j].setEnabled(true);
                        matching[j] = i;
                        j++;
                    }
                }
                break;
            case SELECTED_CIV:
                //Actualize the GUI for selecting the type of
                //action
                hideAll();
                // names is indexed by civilization number, so civSelected (not the button
                // position) chooses the leader's name.
                label.setText(StrConstants.STR_WELCOME_LEADER[language] + names[civSelected]);
                label.setVisible(true);
                jRadioButton1.setVisible(true);
                jRadioButton2.setVisible(true);
                jRadioButton3.setVisible(true);
                jRadioButton1.setText(StrConstants.STR_SET_PASSWORD[language]);
                jRadioButton2.setText(StrConstants.STR_MAKE_BARTER[language]);
                jRadioButton3.setText(StrConstants.STR_VIEW_BARTER[language]);
                break;
            case INTRO_PASSWORD:
                //Actualize the GUI for introducing the password
                hideAll();
                // The prompt asks for a new password when one is being defined, and for the
                // current one otherwise.
                if(firstPassword)
                    label.setText(StrConstants.STR_FIRST_PASSWORD[language]);
                else
                    label.setText(StrConstants.STR_PASSWORD[language]);
                label.setVisible(true);
                textField.setVisible(true);
                textField.setEditable(true);
                // The field is cleared each time this step is drawn, so a wrong password is never
                // left in the field.
                textField.setText("");
                break;
            case RE_INTRO_PASSWORD:
                //Actualize the GUI for re-introducing the password
                hideAll();
                // When no password existed, this asks for confirmation; otherwise the old password
                // has just been verified and this asks for the new one.
                if(firstPassword)
                    label.setText(StrConstants.STR_CONFIRM_PASSWORD[language]);
                else
                    label.setText(StrConstants.STR_FIRST_PASSWORD[language]);
                label.setVisible(true);
                textField.setVisible(true);
                textField.setEditable(true);
                textField.setText("");
                break;
            case MAKE_OFFER:
                //Show the dialog for asking the type of offer
                //Show the dialog for the map and the cities.
                //Also ask for the file
                try
                {
                    // Each modal dialog returns false when dismissed without confirming, and that
                    // ends the offer without writing a file.
                    if(dialog.show(offer,data,language))
                    {
                        if(dialog2.show(offer,data,language))
                        {
                            // The suggested file name joins the demanding tribe's name and the
                            // printable turn number.
                            chooser.setSelectedFile(new File(data.getTribe(offer.getCivDemmander()).getNameTribe() + data.getTurnNumberPrintable()));
                            chooser.addChoosableFileFilter(DATfilter);
                            chooser.setFileFilter(DATfilter);
                            if(chooser.showSaveDialog(this) == JFileChooser.APPROVE_OPTION)
                            {
                                // The user is asked once for each government technology that the
                                // other side would hand over, about a revolution when the offer is
                                // accepted. A yes to any of them sets the flag.
                                if(offer.getTechTributerDemmander() != null)
                                {
                                    Technology[] tech = offer.getTechTributerDemmander();
                                    for(i = 0;i < tech.length;i++)
                                    {
                                        if(Rules.isGovernment(tech[i]))
                                        {
                                            if(JOptionPane.showConfirmDialog(null,StrConstants.STR_DO_YOU_WANT_A_REVOLUTION_WHEN_ACCEPT[language],StrConstants.STR_REVOLUTION[language],JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION)
                                                offer.setDemmanderRevolution();
                                        }
                                    }
                                }
                                FileOutputStream f;
                                ObjectOutputStream p;
                                f = new FileOutputStream(chooser.getSelectedFile());
                                try(f)
                                {
                                    // The file is truncated at offset 0 before serialization, so
                                    // no bytes from an earlier, longer file remain after the
                                    // object stream.
                                    f.getChannel().truncate(0);
                                    p = new ObjectOutputStream(f);
                                    // The turn, signature and both treasuries are stamped from the
                                    // loaded game just before writing, so they reflect this save
                                    // rather than values chosen in the dialogs.
                                    offer.setTurnGame(data.getTurnNumber());
                                    offer.setSignature(data.getSignature());
                                    offer.setGoldDemmander(data.getTribe(offer.getCivDemmander()).getMoney());
                                    offer.setGoldTributer(data.getTribe(offer.getCivTributer()).getMoney());
                                    offer.writeExternal(p);
                                    p.flush();
                                }
                                showDone();
                            }
                            // The filter is removed here whether or not the save dialog was
                            // approved.
                            chooser.removeChoosableFileFilter(DATfilter);
                        }
                    }
                }
                catch(IOException e)
                {
                    JOptionPane.showMessageDialog(null,StrConstants.STR_IO_ERROR[language],StrConstants.STR_ERROR[language],JOptionPane.ERROR_MESSAGE);
                }
                catch(SecurityException e)
                {
                    JOptionPane.showMessageDialog(null,StrConstants.STR_SECURITY_ERROR[language],StrConstants.STR_ERROR[language],JOptionPane.ERROR_MESSAGE);
                }
                // MAKE_OFFER is never left on screen: whether it succeeds, is cancelled or fails,
                // it ends by redrawing the action step through a recursive call.
                state = SELECTED_CIV;
                setState();
                break;
            case VIEW_OFFER:
                ObjectInputStream p;
                //Ask for the offer and read it.
                //See if is match with the data
                if(chooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION)
                {
                    try
                    {
                        // This local offer shadows the field, so reading an offer leaves the offer
                        // used for making barters untouched. Its data is set before readExternal.
                        Offer offer = new Offer();
                        offer.setData(data);
                        try(FileInputStream in = new FileInputStream(chooser.getSelectedFile()))
                        {
                            p = new ObjectInputStream(in);
                            offer.readExternal(p);
                        }
                        // An offer addressed to another civilization is refused before any checks
                        // run.
                        if(offer.getCivTributer() != civSelected)
                            JOptionPane.showMessageDialog(null,StrConstants.STR_NOT_FOR_YOU[language],StrConstants.STR_ERROR[language],JOptionPane.ERROR_MESSAGE);
                        else
                        {
                            // checkOffer validates the offer against the loaded data, and its own
                            // localized message explains any failure.
                            if(!offer.checkOffer())
                                JOptionPane.showMessageDialog(null,offer.getErrorMessage(language),StrConstants.STR_ERROR[language],JOptionPane.ERROR_MESSAGE);
                            else
                            {
                                // The true argument opens OfferDialog to review a received offer;
                                // only a confirmed dialog goes on to apply it.
                                if(dialogOffer.show(offer,data,language,true))
                                {
                                    // Here the technologies come from the demander to the
                                    // tributer, so the revolution question is put to the accepting
                                    // side.
                                    if(offer.getTechDemmanderTributer() != null)
                                    {
                                        Technology[] tech = offer.getTechDemmanderTributer();
                                        for(i = 0;i < tech.length;i++)
                                        {
                                            if(Rules.isGovernment(tech[i]))
                                            {
                                                if(JOptionPane.showConfirmDialog(null,StrConstants.STR_DO_YOU_WANT_A_REVOLUTION[language],StrConstants.STR_REVOLUTION[language],JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION)
                                                    offer.setTributerRevolution();
                                            }
                                        }
                                    }
                                    // The accepted offer is applied to the game data, and then the
                                    // save file is rewritten with the result.
                                    data.setOffer(offer);
                                    try(FileOutputStream out = new FileOutputStream(netFile))
                                    {
                                        data.writeExternal(new DataOutputStream(out));
                                    }
                                    showDone();
                                }
                            }
                        }
                    }
                    catch(IOException e)
                    {
                        JOptionPane.showMessageDialog(null,StrConstants.STR_IO_ERROR[language],StrConstants.STR_ERROR[language],JOptionPane.ERROR_MESSAGE);
                    }
                    catch(ClassNotFoundException e)
                    {
                        JOptionPane.showMessageDialog(null,StrConstants.STR_IO_ERROR[language],StrConstants.STR_ERROR[language],JOptionPane.ERROR_MESSAGE);
                    }
                    catch(SecurityException e)
                    {
                        JOptionPane.showMessageDialog(null,StrConstants.STR_SECURITY_ERROR[language],StrConstants.STR_ERROR[language],JOptionPane.ERROR_MESSAGE);
                    }
                    catch(NotOfferCheckedException e)
                    {
                        JOptionPane.showMessageDialog(null,StrConstants.STR_NOT_GOOD_OFFER_ERROR[language],StrConstants.STR_ERROR[language],JOptionPane.ERROR_MESSAGE);
                    }
                    catch(ClassCastException c)
                    {
                        JOptionPane.showMessageDialog(null,StrConstants.STR_IO_ERROR[language],StrConstants.STR_ERROR[language],JOptionPane.ERROR_MESSAGE);
                    }
                }
                // Like MAKE_OFFER, this state is transient and always returns to the action step.
                state = SELECTED_CIV;
                setState();
                break;
            case SELECT_TRIBUTER_CIV:
                //Select the opposite user.
                hideAll();
                label.setText(StrConstants.STR_OPPOSITE_LEADER[language]);
                label.setVisible(true);
                // Only civilizations that the current one has contact with, that have a leader
                // name, and that are not the current civilization itself are offered as partners.
                // At most seven buttons exist, so matching holds up to seven entries.
                for(i = j = 0;i < data.getTribe(civSelected).getContacts().length;i++)
                {
                    if(data.getTribe(civSelected).getContacts()[i] && names[i].length() > 0 && i != civSelected)
                    {
                        matching[j] = i;
                        jRadioButtonArray[j].setText(names[i] + " (" + data.getTribe(i).getNameTribe() + ")");
                        jRadioButtonArray[j].setVisible(true);
                        j++;
                    }
                }
                break;
        }
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[])
    {
        // Look and feel
        try
        {
            // If the system look and feel cannot be set, the error is ignored and Swing's default
            // look and feel is used.
            javax.swing.UIManager.setLookAndFeel(javax.swing.UIManager.getSystemLookAndFeelClassName());
        }
        catch(Exception e)
        {
        }
        // show is the older JFrame call for making the window visible; the constructor has already
        // sized and centred it.
        new Launcher().show();
    }

    /**
     * The group makes the seven radio buttons mutually exclusive at every step.
     */
    private javax.swing.ButtonGroup buttonGroup1;
    //GEN-BEGIN:variables

    private javax.swing.JPanel jPanel1;
    private javax.swing.JButton buttonNext;
    private javax.swing.JButton buttonPrev;
    private javax.swing.JLabel label;
    private javax.swing.JRadioButton jRadioButton1;
    private javax.swing.JRadioButton jRadioButton2;
    private javax.swing.JRadioButton jRadioButton3;
    private javax.swing.JRadioButton jRadioButton4;
    private javax.swing.JRadioButton jRadioButton5;
    private javax.swing.JRadioButton jRadioButton6;
    private javax.swing.JRadioButton jRadioButton7;
    /**
     * A password field is used so typed characters are masked; getPassword returns them as a char
     * array.
     */
    private javax.swing.JPasswordField textField;
    private javax.swing.JLabel labelLanguage;
    /**
     * Holds the five language names in the current language, in the order the language constants
     * expect.
     */
    private javax.swing.JComboBox<String> languageComboBox;
    private javax.swing.JScrollPane panelCredits;
    /**
     * The credits text area is shown only on the initial step and is wrapped at word boundaries
     * inside its scroll pane.
     */
    private javax.swing.JTextArea labelCredits;
    private javax.swing.JLabel jLabel1;
    //GEN-END:variables

}
