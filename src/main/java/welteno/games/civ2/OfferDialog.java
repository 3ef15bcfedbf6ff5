/*
 * Shows a diplomatic offer as text in a fixed-size dialog centred on the screen, and reports
 * whether the user accepted it. The four-argument show stores the offer, the game data, the
 * language index and the button mode, and resets the result. It then builds the text through
 * inizialite and calls the inherited show, which blocks until the dialog is hidden when the dialog
 * is modal. The OK handler sets the result to true; Cancel and closing the window leave it false.
 * All visible strings come from StrConstants arrays indexed by the language value.
 */
package welteno.games.civ2;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * En éste JDialog se muestra una oferta diplomática.
 */
public class OfferDialog extends JDialog{

    /**
     * Assigned only by the four-argument show and read by inizialite, so inizialite must not run
     * before show sets them.
     */
    private Civ2Data data;
    private Offer offer;

    /**
     * Indica el idioma que se muestran los textos.
     */
    private int language = StrConstants.ENGLISH;
    /**
     * Indica se apretó el botón OK(true) o Cancel(false).
     */
    private boolean buttonOkPushed;
    /**
     * Indica si la oferta debe construir dos botones(true) o uno(false).
     */
    private boolean twoButtons = false;

    /**
     * The placeholder texts given to these components in initComponents are replaced by
     * inizialite.
     */
    private JLabel label;
    private JScrollPane jScrollPane1;
    private JTextArea textOffer;
    private JButton buttonOk;
    private JButton buttonCancel;
    /**
     * Constructor de la clase OfferDialog.
     * @param parent Es el Frame del programa.
     * @param modal Indica si el diálogo es modal.
     */
    public OfferDialog(Frame parent, boolean modal){
        super(parent, modal);
        initComponents();
    }

    private void initComponents(){
        jScrollPane1 = new JScrollPane();
        textOffer = new JTextArea();
        label = new JLabel();
        buttonCancel = new JButton();
        buttonOk = new JButton();

        // With no layout manager, every component is placed by the absolute setBounds calls below,
        // so resizing one part means adjusting the others' coordinates by hand.
        getContentPane().setLayout(null);

        setResizable(false);
        // Closing from the title bar does not touch buttonOkPushed, so show returns false as if
        // the offer was refused.
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent evt) {
                closeDialog(evt);
            }
        });

        jScrollPane1.setViewportView(textOffer);

        getContentPane().add(jScrollPane1);
        // The text area fills the full 420 width from y=30 to y=280, between the label at y=10 and
        // the buttons at y=300.
        jScrollPane1.setBounds(0, 30, 420, 250);

        label.setText("jLabel1");
        getContentPane().add(label);
        label.setBounds(60, 10, 170, 16);

        buttonCancel.setText("jButton1");
        buttonCancel.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonCancelActionPerformed(evt);
            }
        });

        getContentPane().add(buttonCancel);
        buttonCancel.setBounds(20, 300, 81, 26);

        buttonOk.setText("jButton1");
        buttonOk.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonOkActionPerformed(evt);
            }
        });

        getContentPane().add(buttonOk);
        buttonOk.setBounds(330, 300, 81, 26);

        pack();
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        // The fixed size set after pack replaces whatever size pack computed.
        setSize(new Dimension(420, 360));
        // Centres the window; on a 1024x768 screen the corner lands at ((1024-420)/2, (768-360)/2)
        // = (302, 204).
        setLocation((screenSize.width-420)/2,(screenSize.height-360)/2);
    }

    private void buttonCancelActionPerformed(ActionEvent evt){
        buttonOkPushed = false;
        setVisible(false);
        dispose();
    }

    private void buttonOkActionPerformed(ActionEvent evt){
        // OK is the only path that sets the result to true; hiding the window ends the blocking
        // show call.
        buttonOkPushed = true;
        setVisible(false);
        dispose();
    }

    /** Closes the dialog */
    final void closeDialog(WindowEvent evt) {
        setVisible(false);
        dispose();
    }

    /**
     * Muestra la oferta a considerar en el JDialog
     * @param o Indicador de la Oferta a realizar
     * @param data Indicador de la clase Civ2Data en la cuál se buscan los datos de la Oferta
     * @param lang Indicador del idioma
     * @param twoButtons Indica si se muestra también el botón Cancel
     * @return Indica si el usuario apretó el botón OK o no.
     */
    public boolean show(Offer o, Civ2Data data, int lang, boolean twoButtons){
        offer = o;
        this.data = data;
        this.language = lang;
        this.twoButtons = twoButtons;
        // Reset here so that a dialog shown a second time does not report an earlier OK press.
        buttonOkPushed = false;
        // The text must be built before super.show, because for a modal dialog that call does not
        // return until a button or the close box hides the dialog.
        inizialite();
        super.show();
        return buttonOkPushed;
    }

    private void inizialite(){
        buttonOk.setText(StrConstants.STR_BUTTON_OK[language]);
        // The Cancel label is set only when Cancel is shown; otherwise the button stays hidden.
        if (twoButtons)
            buttonCancel.setText(StrConstants.STR_BUTTON_CANCEL[language]);
        buttonCancel.setVisible(twoButtons);
        label.setText(StrConstants.STR_DO_YOU_ACCEPT[language]);
        // The first part of the text lists what the offering civ, named by its leader, gives:
        // gold, a treaty, techs, cities and maps.
        String text = data.getNameLeader()[offer.getCivDemmander()];
        text = text + StrConstants.STR_OFFER_YOU[language];
        // The gold line is always written, even when the amount is 0.
        text = text + offer.getGoldDemmanderTributer() + StrConstants.STR_GOLD[language] + StrConstants.STR_NEW_LINE;
        // At most one treaty line appears: peace takes precedence over alliance, and alliance over
        // cease-fire.
        if (offer.getPeace()){
            text = text + StrConstants.STR_PEACE_TEATRY[language] + StrConstants.STR_NEW_LINE;
        } else if (offer.getAlliance()){
            text = text + StrConstants.STR_ALLIANCE_TEATRY[language] + StrConstants.STR_NEW_LINE;
        } else if (offer.getCeaseFire()){
            text = text + StrConstants.STR_CEASE_FIRE_TEATRY[language] + StrConstants.STR_NEW_LINE;
        }
        Technology[] techDemmanderTributer = offer.getTechDemmanderTributer();
        // A null tech or city array means nothing of that kind is included; the foreign-map arrays
        // further down have no null check, so they must be non-null.
        if (techDemmanderTributer != null){
            for (int i = 0; i < techDemmanderTributer.length; i++){
                text = text + StrConstants.STR_SECRET_OF[language];
                text = text + techDemmanderTributer[i].getName();
                text = text + StrConstants.STR_NEW_LINE;
            }
        }
        City[] citiesDemmanderTributer = offer.getCitiesDemmanderTributer();
        if (citiesDemmanderTributer != null){
            for (int i = 0; i < citiesDemmanderTributer.length; i++){
                text = text + StrConstants.STR_CITY_OF[language];
                text = text + citiesDemmanderTributer[i].getName();
                text = text + StrConstants.STR_NEW_LINE;
            }
        }
        if (offer.getTerrainMapDemmanderTributer())
            text = text + StrConstants.STR_HIS_TERRAIN_MAP[language] + StrConstants.STR_NEW_LINE;
        if (offer.getCitiesMapDemmanderTributer())
            text = text + StrConstants.STR_HIS_CITIES_MAP[language] + StrConstants.STR_NEW_LINE;
        if (offer.getUnitsMapDemmanderTributer())
            text = text + StrConstants.STR_HIS_UNITS_MAP[language] + StrConstants.STR_NEW_LINE;
        if (offer.getAllMapDemmanderTributer())
            text = text + StrConstants.STR_HIS_ALL_MAP[language] + StrConstants.STR_NEW_LINE;
        boolean[] foreignsMapDemmanderTributer = offer.getForeignsMapDemmanderTributer();
        // Each true entry at index i adds a line naming tribe i, taken from data.getTribe(i).
        for (int i = 0; i < foreignsMapDemmanderTributer.length; i++)
            if (foreignsMapDemmanderTributer[i])
                text = text + StrConstants.STR_HIS_FOREIGN_MAP[language] + data.getTribe(i).getNameTribe() + StrConstants.STR_NEW_LINE;
        // The second part lists what is asked from the receiving civ, addressed by its leader's
        // name, in the same order as the first part.
        text = text + StrConstants.STR_DEMMAND[language];
        text = text + StrConstants.STR_GREAT_LEADER[language] + data.getNameLeader()[offer.getCivTributer()] + StrConstants.STR_NEW_LINE;
        text = text + offer.getGoldTributerDemmander() + StrConstants.STR_GOLD[language] + StrConstants.STR_NEW_LINE;
        Technology[] techTributerDemmander = offer.getTechTributerDemmander();
        if  (techTributerDemmander != null){
            for (int i = 0; i < techTributerDemmander.length; i++){
                text = text + StrConstants.STR_SECRET_OF[language] + techTributerDemmander[i].getName() + StrConstants.STR_NEW_LINE;
            }
        }
        City[] citiesTributerDemmander = offer.getCitiesTributerDemmander();
        if (citiesTributerDemmander != null){
            for (int i = 0; i < citiesTributerDemmander.length; i++){
                text = text + StrConstants.STR_CITY_OF[language];
                text = text + citiesTributerDemmander[i].getName();
                text = text + StrConstants.STR_NEW_LINE;
            }
        }
        if (offer.getTerrainMapTributerDemmander())
            text = text + StrConstants.STR_YOUR_TERRAIN_MAP[language] + StrConstants.STR_NEW_LINE;
        if (offer.getCitiesMapTributerDemmander())
            text = text + StrConstants.STR_YOUR_CITIES_MAP[language] + StrConstants.STR_NEW_LINE;
        if (offer.getUnitsMapTributerDemmander())
            text = text + StrConstants.STR_YOUR_UNITS_MAP[language] + StrConstants.STR_NEW_LINE;
        if (offer.getAllMapTributerDemmander())
            text = text + StrConstants.STR_YOUR_ALL_MAP[language] + StrConstants.STR_NEW_LINE;
        boolean[] foreignsMapTributerDemmander = offer.getForeignsMapTributerDemmander();
        for (int i = 0; i < foreignsMapTributerDemmander.length; i++)
            if (foreignsMapTributerDemmander[i])
                text = text + StrConstants.STR_YOUR_FOREIGN_MAP[language] + data.getTribe(i).getNameTribe() + StrConstants.STR_NEW_LINE;
        // Replaces any text left from an earlier offer.
        textOffer.setText(text);
    }

    /**
     * Función creada para realizar pruebas con ésta clase.
     */
    public static void main(String[] args){
        // The no-argument show skips inizialite, so the dialog appears with the placeholder label
        // and button texts and an empty text area.
        new OfferDialog(new JFrame(), true).show();
    }
}
