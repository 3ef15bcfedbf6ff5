/*
 * Lets a player compose a diplomatic offer from a demanding tribe (the demander) to a tributary
 * tribe (the tributer): gold and technologies offered by the demander, gold and technologies
 * demanded from the tributer, and a treaty. show stores the Offer and game data, looks up both
 * tribes, clears the result flag, refills every label and choice through inizialite, and then
 * calls super.show(), which blocks until the dialog is hidden when it was built modal. The Add and
 * Remove buttons edit two ArrayLists that mirror the two JLists. Ok checks the gold fields, writes
 * gold, technologies and treaty into the shared Offer, and closes only when no check failed.
 * Whether the demander has an embassy with the tributer decides what is known and offered about
 * the tributer.
 */
package welteno.games.civ2;

import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.io.IOException;
import java.util.ArrayList;

import javax.swing.ComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

public class DiplomaticDialog extends JDialog {
  private Civ2Data data;
  private Offer offer;
  private boolean buttonOkPush = false;
  /**
   * Technologies the demander offers, shown in techFieldDemmander; every entry comes from
   * techComboBoxDemmander, and the Add handler keeps it free of duplicates.
   */
  private ArrayList techArrayDemmander = new ArrayList();
  /**
   * Technologies demanded from the tributer, shown in techFieldTributer; entries come from
   * techComboBoxTributer and are never duplicated by the Add handler.
   */
  private ArrayList techArrayTributer = new ArrayList();
  /**
   * Index used into every StrConstants array; show replaces it before the strings are filled in.
   */
  private int language = StrConstants.ENGLISH;
  /**
   * Looked up from the offer's civilization numbers in show; inizialite and the Ok handler read
   * both.
   */
  private Tribe demmander, tributer;
  private JTextField goldFieldTributer;
  private JButton buttonAddDemmander;
  private JScrollPane jScrollPane2;
  private JScrollPane jScrollPane1;
  private JComboBox techComboBoxDemmander;
  private JButton buttonOk;
  private JTextField goldFieldDemmander;
  private JComboBox teatryComboBox;
  private JList techFieldDemmander;
  private JButton buttonRemoveTributer;
  private JComboBox techComboBoxTributer;
  private JButton buttonAddTributer;
  private JLabel jLabel9;
  private JLabel jLabel8;
  private JButton buttonRemoveDemmander;
  private JLabel jLabel7;
  private JLabel jLabel6;
  private JButton buttonCancel;
  private JLabel jLabel5;
  private JLabel jLabel4;
  private JLabel jLabel10;
  private JLabel jLabel3;
  private JLabel jLabel2;
  private JList techFieldTributer;
  private JLabel jLabel1;

  /**
   * Builds the components with placeholder text; the real strings and choices are filled in by
   * inizialite on each call of show.
   */
  public DiplomaticDialog(java.awt.Frame parent, boolean modal) {
    super(parent, modal);
    initComponents();
  }

  /**
   * Same as the three-argument show with English strings.
   */
  public boolean show(Offer newOffer, Civ2Data data) throws IOException {
    return show(newOffer, data, StrConstants.ENGLISH);
  }

  /**
   * The tribes must be set before inizialite runs because it reads their money, techs and
   * relations. buttonOkPush is cleared first so that only an Ok press during this showing makes
   * the call return true; closing or Cancel leave it false.
   */
  public boolean show(Offer newOffer, Civ2Data data, int newLanguage)
      throws IOException {
    this.offer = newOffer;
    this.data = data;
    tributer = data.getTribe(newOffer.getCivTributer());
    demmander = data.getTribe(newOffer.getCivDemmander());
    this.language = newLanguage;
    buttonOkPush = false;
    inizialite();
    super.show();
    return buttonOkPush;
  }

  /**
   * Resets the whole form on every show: gold fields go back to 0, both combo boxes and both
   * chosen lists are emptied, so nothing from an earlier showing remains.
   */
  private void inizialite() throws IOException {
    // inizialite strings
    buttonOk.setText(StrConstants.STR_BUTTON_OK[language]);
    buttonCancel.setText(StrConstants.STR_BUTTON_CANCEL[language]);
    buttonAddTributer.setText(StrConstants.STR_BUTTON_ADD[language]);
    buttonAddDemmander.setText(StrConstants.STR_BUTTON_ADD[language]);
    buttonRemoveTributer.setText(StrConstants.STR_BUTTON_REMOVE[language]);
    buttonRemoveDemmander.setText(StrConstants.STR_BUTTON_REMOVE[language]);
    jLabel1.setText(StrConstants.STR_GOLD_OFFER[language]);
    jLabel2.setText(StrConstants.STR_TECH_OFFER[language]);
    jLabel4.setText(StrConstants.STR_TECH_OFFERED[language]);
    // The demander's full treasury is the upper bound for gold it offers; the Ok handler checks
    // the same bound again.
    jLabel3.setText(StrConstants.STR_MAXIMUM[language] + demmander.getMoney());
    jLabel5.setText(StrConstants.STR_MAKE[language]);
    jLabel6.setText(StrConstants.STR_GOLD_DEMMAND[language]);
    jLabel8.setText(StrConstants.STR_TECH_DEMMAND[language]);
    jLabel9.setText(StrConstants.STR_TECH_DEMMANDED[language]);
    goldFieldDemmander.setText("0");
    goldFieldTributer.setText("0");
    techComboBoxDemmander.removeAllItems();
    techComboBoxTributer.removeAllItems();
    techArrayDemmander.clear();
    techArrayTributer.clear();
    techFieldDemmander.setListData(techArrayDemmander.toArray());
    techFieldTributer.setListData(techArrayTributer.toArray());
    // The tributer's treasury is shown only with an embassy; otherwise it reads as unknown and the
    // Ok handler only rejects a negative demand.
    if (demmander.hasEmbassy(offer.getCivTributer())) {
      jLabel7.setText(StrConstants.STR_MAXIMUM[language] + tributer.getMoney());
    } else {
      jLabel7.setText(StrConstants.STR_MAXIMUM[language]
          + StrConstants.STR_UNKNOW[language]);
    }
    // Without an embassy every technology the demander holds in the rule set can be offered; with
    // one, only those getTechAdvantage reports the demander has over the tributer. A null result
    // leaves the combo box empty.
    if (!demmander.hasEmbassy(offer.getCivTributer())) {
      final Technology[] demmanderTechs = demmander
          .getTechs(data.getRules().getTechnologies());
      for (int i = 0; i < demmanderTechs.length; i++) {
        techComboBoxDemmander.addItem(demmanderTechs[i]);
      }
    } else {
      final Technology[] temp = data.getTechAdvantage(offer.getCivDemmander(),
          offer.getCivTributer()); // what have the demmander vis a vis the
      // tributer
      if (temp != null) {
        for (int i = 0; i < temp.length; i++) {
          techComboBoxDemmander.addItem(temp[i]);
        }
      }
    }

    // the same for the tributer
    // Without an embassy the demander may ask for any tech it lacks, whether or not the tributer
    // owns it.
    if (!demmander.hasEmbassy(offer.getCivTributer())) {
      final Technology[] tributerTechs = data.getRules().getTechnologies();
      for (int i = 0; i < tributerTechs.length; i++) {
        if (!demmander.hasTech(tributerTechs[i])) {
          techComboBoxTributer.addItem(tributerTechs[i]);
        }
      }
    } else {
      // Same call as for the offer list with the two civilizations swapped, so it yields what the
      // tributer has over the demander; null again leaves the box empty.
      final Technology[] temp = data.getTechAdvantage(offer.getCivTributer(),
          offer.getCivDemmander());
      if (temp != null) {
        for (int i = 0; i < temp.length; i++) {
          techComboBoxTributer.addItem(temp[i]);
        }
      }

    }

    // Item 0 is always the none entry; the rest depends on the current relation, and jLabel10
    // shows that relation.
    teatryComboBox.removeAllItems();
    teatryComboBox.addItem(StrConstants.STR_NONE[language]);
    jLabel10.setText(StrConstants.STR_CURRENT_NONE[language]);
    // offer only the treaties that fit the current relation
    if (!demmander.hasPeace(offer.getCivTributer())
        && !demmander.hasAlliance(offer.getCivTributer())) {
      // neither peace nor alliance: offer both
      teatryComboBox.addItem(StrConstants.STR_PEACE[language]);
      teatryComboBox.addItem(StrConstants.STR_ALLIANCE[language]);
      if (demmander.hasCeaseFire(offer.getCivTributer())) {
        // a cease fire is already in place
        jLabel10.setText(StrConstants.STR_CURRENT_CEASE_FIRE[language]);
      } else {
        // no cease fire yet: offer one
        teatryComboBox.addItem(StrConstants.STR_CEASE_FIRE[language]);
      }
    } else if (demmander.hasAlliance(offer.getCivTributer())) {
      // in alliance: only peace can be offered
      teatryComboBox.addItem(StrConstants.STR_PEACE[language]);
      jLabel10.setText(StrConstants.STR_CURRENT_ALLIANCE[language]);
    } else {
      // at peace: only alliance can be offered
      teatryComboBox.addItem(StrConstants.STR_ALLIANCE[language]);
      jLabel10.setText(StrConstants.STR_CURRENT_PEACE[language]);
    }

    // Selecting index 0 makes none the default, so pressing Ok without choosing stores no treaty.
    teatryComboBox.setSelectedIndex(0);
    teatryComboBox.setVisible(true);
  }

  /** This method is called from within the constructor to
   * initialize the form.
   */
  private void initComponents() {
    // Uses a null layout, so each component is placed by its setBounds call; the placeholder texts
    // set here are overwritten by inizialite.
    jLabel1 = new JLabel();
    jLabel2 = new JLabel();
    jLabel3 = new JLabel();
    goldFieldTributer = new JTextField();
    techComboBoxTributer = new JComboBox();
    buttonAddTributer = new JButton();
    jLabel4 = new JLabel();
    buttonCancel = new JButton();
    buttonOk = new JButton();
    jScrollPane1 = new JScrollPane();
    techFieldDemmander = new JList();
    jLabel5 = new JLabel();
    teatryComboBox = new JComboBox();
    jLabel6 = new JLabel();
    goldFieldDemmander = new JTextField();
    jLabel7 = new JLabel();
    jLabel8 = new JLabel();
    jScrollPane2 = new JScrollPane();
    techFieldTributer = new JList();
    jLabel9 = new JLabel();
    buttonRemoveTributer = new JButton();
    buttonRemoveDemmander = new JButton();
    techComboBoxDemmander = new JComboBox();
    buttonAddDemmander = new JButton();
    jLabel10 = new JLabel();

    getContentPane().setLayout(null);

    setTitle("Civ2 PBEM DIPLOMACY");
    setResizable(false);
    // Closing the window goes through closeDialog, which hides the dialog without setting
    // buttonOkPush, so show returns false.
    addWindowListener(new java.awt.event.WindowAdapter() {
      public void windowClosing(java.awt.event.WindowEvent evt) {
        closeDialog(evt);
      }
    });

    jLabel1.setText("jLabel1");
    getContentPane().add(jLabel1);
    jLabel1.setBounds(50, 40, 160, 16);

    jLabel2.setText("jLabel2");
    getContentPane().add(jLabel2);
    jLabel2.setBounds(10, 150, 160, 16);

    jLabel3.setText("jLabel3");
    getContentPane().add(jLabel3);
    jLabel3.setBounds(380, 40, 110, 16);

    getContentPane().add(goldFieldTributer);
    goldFieldTributer.setBounds(240, 90, 110, 20);

    getContentPane().add(techComboBoxTributer);
    techComboBoxTributer.setBounds(460, 150, 110, 25);

    buttonAddTributer.setText("Add");
    buttonAddTributer.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        buttonAddTributerActionPerformed(evt);
      }
    });

    getContentPane().add(buttonAddTributer);
    buttonAddTributer.setBounds(580, 150, 56, 26);

    jLabel4.setText("jLabel4");
    getContentPane().add(jLabel4);
    jLabel4.setBounds(50, 200, 130, 16);

    buttonCancel.setText("Cancel");
    buttonCancel.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        buttonCancelActionPerformed(evt);
      }
    });

    getContentPane().add(buttonCancel);
    buttonCancel.setBounds(10, 360, 73, 26);

    buttonOk.setText("Ok");
    buttonOk.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        buttonOkActionPerformed(evt);
      }
    });

    getContentPane().add(buttonOk);
    buttonOk.setBounds(540, 360, 90, 26);

    jScrollPane1.setViewportView(techFieldDemmander);

    getContentPane().add(jScrollPane1);
    jScrollPane1.setBounds(100, 230, 190, 100);

    jLabel5.setText("jLabel5");
    getContentPane().add(jLabel5);
    jLabel5.setBounds(100, 360, 90, 16);

    teatryComboBox.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        teatryComboBoxActionPerformed(evt);
      }
    });

    getContentPane().add(teatryComboBox);
    teatryComboBox.setBounds(190, 360, 140, 25);

    jLabel6.setText("jLabel6");
    getContentPane().add(jLabel6);
    jLabel6.setBounds(50, 90, 170, 20);

    goldFieldDemmander
        .addActionListener(new java.awt.event.ActionListener() {
          public void actionPerformed(java.awt.event.ActionEvent evt) {
            goldFieldDemmanderActionPerformed(evt);
          }
        });

    getContentPane().add(goldFieldDemmander);
    goldFieldDemmander.setBounds(240, 40, 110, 20);

    jLabel7.setText("jLabel7");
    getContentPane().add(jLabel7);
    jLabel7.setBounds(380, 90, 140, 16);

    jLabel8.setText("jLabel8");
    getContentPane().add(jLabel8);
    jLabel8.setBounds(320, 150, 140, 16);

    jScrollPane2.setViewportView(techFieldTributer);

    getContentPane().add(jScrollPane2);
    jScrollPane2.setBounds(330, 230, 180, 100);

    jLabel9.setText("jLabel9");
    getContentPane().add(jLabel9);
    jLabel9.setBounds(290, 200, 180, 16);

    buttonRemoveTributer.setText("Remove");
    buttonRemoveTributer
        .addActionListener(new java.awt.event.ActionListener() {
          public void actionPerformed(java.awt.event.ActionEvent evt) {
            buttonRemoveTributerActionPerformed(evt);
          }
        });

    getContentPane().add(buttonRemoveTributer);
    buttonRemoveTributer.setBounds(530, 250, 80, 26);

    buttonRemoveDemmander.setText("Remove");
    buttonRemoveDemmander
        .addActionListener(new java.awt.event.ActionListener() {
          public void actionPerformed(java.awt.event.ActionEvent evt) {
            buttonRemoveDemmanderActionPerformed(evt);
          }
        });

    getContentPane().add(buttonRemoveDemmander);
    buttonRemoveDemmander.setBounds(10, 250, 80, 26);

    techComboBoxDemmander
        .addActionListener(new java.awt.event.ActionListener() {
          public void actionPerformed(java.awt.event.ActionEvent evt) {
            techComboBoxDemmanderActionPerformed(evt);
          }
        });

    getContentPane().add(techComboBoxDemmander);
    techComboBoxDemmander.setBounds(120, 150, 110, 25);

    buttonAddDemmander.setText("Add");
    buttonAddDemmander.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        buttonAddDemmanderActionPerformed(evt);
      }
    });

    getContentPane().add(buttonAddDemmander);
    buttonAddDemmander.setBounds(240, 150, 56, 26);

    jLabel10.setText("jLabel10");
    getContentPane().add(jLabel10);
    jLabel10.setBounds(360, 360, 160, 16);

    // After pack the size is fixed at 640 by 430 and centred: on a 1920 by 1080 screen the
    // location is ((1920-640)/2, (1080-430)/2) = (640, 325).
    pack();
    final java.awt.Dimension screenSize = Toolkit.getDefaultToolkit()
        .getScreenSize();
    setSize(new java.awt.Dimension(640, 430));
    setLocation((screenSize.width - 640) / 2, (screenSize.height - 430) / 2);
  }

  /**
   * Picking a technology has no effect by itself; it is taken only when Add is pressed.
   */
  private void techComboBoxDemmanderActionPerformed(ActionEvent evt) {
  }

  /**
   * getSelectedIndex gives -1 with no selection, which the bound check skips. The list is rebuilt
   * from the array after removal so JList positions keep matching ArrayList indices.
   */
  private void buttonRemoveTributerActionPerformed(ActionEvent evt) {
    final int temp = techFieldTributer.getSelectedIndex();
    if (temp > -1 && temp < techArrayTributer.size()) {
      techArrayTributer.remove(temp);
      techFieldTributer.setListData(techArrayTributer.toArray());
    }
  }

  /**
   * Same as the tributer Remove: removes the selected offered technology and rebuilds the list so
   * indices stay aligned.
   */
  private void buttonRemoveDemmanderActionPerformed(ActionEvent evt) {
    final int temp = techFieldDemmander.getSelectedIndex();
    if (temp > -1 && temp < techArrayDemmander.size()) {
      techArrayDemmander.remove(temp);
      techFieldDemmander.setListData(techArrayDemmander.toArray());
    }
  }

  /**
   * Pressing Enter in the gold field does nothing; the value is read only when Ok is pressed.
   */
  private void goldFieldDemmanderActionPerformed(ActionEvent evt) {
  }

  /**
   * A null selection, as from an empty combo box, is ignored. indexOf compares with equals, so a
   * technology already listed is not added a second time.
   */
  private void buttonAddDemmanderActionPerformed(ActionEvent evt) {
    if (!(techComboBoxDemmander.getSelectedItem() == null)) {
      final boolean isAlready = (techArrayDemmander
          .indexOf(techComboBoxDemmander.getSelectedItem())) != -1;
      if (!isAlready) {
        techArrayDemmander.add(techComboBoxDemmander.getSelectedItem());
        techFieldDemmander.setListData(techArrayDemmander.toArray());
      }
    }
  }

  /**
   * The treaty choice is read only in the Ok handler.
   */
  private void teatryComboBoxActionPerformed(ActionEvent evt) {

  }

  /**
   * Same as the demander Add: skips a null selection and any technology already in the demanded
   * list.
   */
  private void buttonAddTributerActionPerformed(ActionEvent evt) {
    if (!(techComboBoxTributer.getSelectedItem() == null)) {
      final boolean isAlready = (techArrayTributer
          .indexOf(techComboBoxTributer.getSelectedItem())) != -1;
      if (!isAlready) {
        techArrayTributer.add(techComboBoxTributer.getSelectedItem());
        techFieldTributer.setListData(techArrayTributer.toArray());
      }
    }

  }

  /**
   * Cancel writes nothing into the offer itself, but values stored there by an earlier Ok press
   * whose checks failed remain.
   */
  private void buttonCancelActionPerformed(ActionEvent evt) {
    buttonOkPush = false;
    this.setVisible(false);
    this.dispose();

  }

  /**
   * Every check runs even after one fails, so all errors are reported in one press; the offer is
   * written in any case, and the dialog stays open when error is set. The treaty is matched with
   * == against StrConstants strings, which holds because inizialite added those same String
   * objects to the combo box.
   */
  private void buttonOkActionPerformed(ActionEvent evt) {
    boolean error = false;
    // first we have to verify errors
    try {
      // A non-numeric text makes new Integer throw, and a negative amount the setter; either
      // resets the field to 0.
      offer.setGoldDemmanderTributer((new Integer(goldFieldDemmander.getText())));
    } catch (Exception | AssertionError e) {
      // A rejected entry puts the field back to 0 so the next Ok press starts from a valid number.
      goldFieldDemmander.setText("0");
      JOptionPane.showMessageDialog(null,
          StrConstants.STR_INCORRECT_GOLD_OFFER[language],
          StrConstants.STR_ERROR[language], JOptionPane.OK_OPTION);
      error = true;
    }
    // Same parsing and reset as for the offered gold, for the gold demanded from the tributer.
    try {
      offer.setGoldTributerDemmander((new Integer(goldFieldTributer.getText())));
    } catch (Exception | AssertionError e) {
      goldFieldTributer.setText("0");
      JOptionPane.showMessageDialog(null,
          StrConstants.STR_INCORRECT_GOLD_DEMMAND[language],
          StrConstants.STR_ERROR[language], JOptionPane.OK_OPTION);
      error = true;
    }
    try {
      // The offer may not exceed the demander's treasury: with 100 gold, 150 is rejected and 100
      // is accepted.
      if ((demmander.getMoney() < offer.getGoldDemmanderTributer())
          || (offer.getGoldDemmanderTributer() < 0)) {
        JOptionPane.showMessageDialog(null,
            StrConstants.STR_INCORRECT_GOLD_OFFER[language],
            StrConstants.STR_ERROR[language], JOptionPane.OK_OPTION);
        error = true;
      }
    } catch (Exception e) {
      JOptionPane.showMessageDialog(null,
          StrConstants.STR_UNKNOW_ERROR[language],
          StrConstants.STR_ERROR[language], JOptionPane.OK_OPTION);
      error = true;
    }
    try {
      // The tributer's treasury is an upper bound only with an embassy, matching what jLabel7
      // showed; without one any non-negative demand passes.
      if (demmander.hasEmbassy(offer.getCivTributer())) {
        if ((tributer.getMoney() < offer.getGoldTributerDemmander())
            || (offer.getGoldTributerDemmander() < 0)) {
          JOptionPane.showMessageDialog(null,
              StrConstants.STR_INCORRECT_GOLD_DEMMAND[language],
              StrConstants.STR_ERROR[language], JOptionPane.OK_OPTION);
          error = true;
        }
      } else {
        if (offer.getGoldTributerDemmander() < 0) {
          JOptionPane.showMessageDialog(null,
              StrConstants.STR_INCORRECT_GOLD_DEMMAND[language],
              StrConstants.STR_ERROR[language], JOptionPane.OK_OPTION);
          error = true;
        }
      }
    } catch (Exception e) {
      JOptionPane.showMessageDialog(null,
          StrConstants.STR_UNKNOW_ERROR[language],
          StrConstants.STR_ERROR[language], JOptionPane.OK_OPTION);
      error = true;
    }
    //copy technology demmander
    if (techArrayDemmander.size() != 0) {
      // Each chosen entry is found again by reference in the combo model and cast back to
      // Technology. An empty list stores null rather than an empty array.
      final ComboBoxModel model = techComboBoxDemmander.getModel();
      final Technology[] temp = new Technology[techArrayDemmander.size()];
      // we find the pointers in the conboBox
      for (int i = 0; i < techArrayDemmander.size(); i++) {
        for (int j = 0; j < model.getSize(); j++) {
          if (model.getElementAt(j) == techArrayDemmander.get(i)) {
            temp[i] = (Technology) model.getElementAt(j);
          }
        }
      }
      offer.setTechDemmanderTributer(temp);
    } else {
      offer.setTechDemmanderTributer(null);
    }

    //copy technology Tributer
    if (techArrayTributer.size() != 0) {
      // Same lookup for the demanded technologies; an empty list stores null.
      final ComboBoxModel model = techComboBoxTributer.getModel();
      final Technology[] temp = new Technology[techArrayTributer.size()];
      for (int i = 0; i < techArrayTributer.size(); i++) {
        for (int j = 0; j < model.getSize(); j++) {
          if (model.getElementAt(j) == techArrayTributer.get(i)) {
            temp[i] = (Technology) model.getElementAt(j);
          }
        }
      }
      offer.setTechTributerDemmander(temp);
    } else {
      offer.setTechTributerDemmander(null);
    }

    // now recognises the treaty
    if (teatryComboBox.getSelectedItem() == StrConstants.STR_PEACE[language]) {
      offer.setPeace();
    } else if (teatryComboBox.getSelectedItem() == StrConstants.STR_CEASE_FIRE[language]) {
      offer.setCeaseFire();
    } else if (teatryComboBox.getSelectedItem() == StrConstants.STR_ALLIANCE[language]) {
      offer.setAlliance();
    } else {
      // none: a treaty chosen at an earlier Ok is dropped
      offer.setNoTreaty();
    }
    // Only an error-free press sets the result flag and closes; otherwise the dialog stays up for
    // correction.
    if (!error) {
      buttonOkPush = true;
      this.setVisible(false);
      this.dispose();

    }
  }

  /** Closes the dialog */
  final void closeDialog(java.awt.event.WindowEvent evt) {
    // Hides and disposes without touching buttonOkPush, so show returns the false it was reset to.
    this.setVisible(false);
    this.dispose();

  }

  /**
   * @param args the command line arguments
   */
  public static void main(String args[]) {
  }

}
