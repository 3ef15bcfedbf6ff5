package welteno.games.civ2;

import java.io.IOException;
import java.util.ArrayList;

import javax.swing.ComboBoxModel;

/**
 * Dialog that lets the user pick the cities and the map parts exchanged in an Offer; show returns
 * whether OK closed it.
 */
public class MapCityDialog extends javax.swing.JDialog {

    private Civ2Data data;
    private Offer offer;
    private Tribe tributer;
    private Tribe demmander;
    private boolean buttonOkPushed = false;
    /**
     * Index into every StrConstants array, so it must be valid for all of them.
     */
    private int language = StrConstants.ENGLISH;

    /**
     * Cities picked so far on each side, kept in the order they were added; entries are the City
     * objects taken from the matching combo box.
     */
    private ArrayList citiesArrayDemmander = new ArrayList();
    private ArrayList citiesArrayTributer = new ArrayList();

    /**
     * Creates new form MapCityDialog
     */
    public MapCityDialog(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
    }

    /**
     * Muestra el dialogo de sistema de negociación de ciudades y mapa.
     *
     * @param offer Oferta contenedora de la información.
     * @param data Datos de Civ2 necesarios para completar la información.
     * @return Verdadero si se presiono el botón ok; falso, en otro caso.
     * @throws IOException
     */
    public boolean show(Offer offer, Civ2Data data) throws IOException {
        return show(offer, data, StrConstants.ENGLISH);
    }

    /**
     * Muestra el dialogo de sistema de negociación de ciudades y mapa.
     *
     * @param offer Oferta contenedora de la información.
     * @param data Datos de Civ2 necesarios para completar la información.
     * @param language Idioma en el aparecera el dialogo.
     * @return Verdadero si se presiono el botón ok; false en otro caso.
     * @throws IOException
     */
    public boolean show(Offer offer, Civ2Data data, int language) throws IOException {
        this.offer = offer;
        this.data = data;
        // Both tribes are looked up by the civ numbers stored in the offer.
        this.tributer = data.getTribe(offer.getCivTributer());
        this.demmander = data.getTribe(offer.getCivDemmander());
        this.language = language;
        buttonOkPushed = false;

        // Combo boxes and labels must be filled before showing. When the dialog was built modal,
        // super.show() blocks until it is hidden, so buttonOkPushed holds the outcome; a non-modal
        // dialog returns before any button is pressed.
        inizialite();
        super.show();
        return buttonOkPushed;
    }

    /**
     * Inicializa la información a mostrar.
     *
     * @throws IOException
     */
    private void inizialite() throws IOException {
        buttonOk.setText(StrConstants.STR_BUTTON_OK[language]);
        buttonCancel.setText(StrConstants.STR_BUTTON_CANCEL[language]);

        buttonAddTributer.setText(StrConstants.STR_BUTTON_ADD[language]);
        buttonAddDemmander.setText(StrConstants.STR_BUTTON_ADD[language]);
        buttonRemoveTributer.setText(StrConstants.STR_BUTTON_REMOVE[language]);
        buttonRemoveDemmander.setText(StrConstants.STR_BUTTON_REMOVE[language]);

        jLabel1.setText(StrConstants.STR_TECH_OFFERED[language]);
        jLabel2.setText(StrConstants.STR_TECH_DEMMANDED[language]);
        jLabel3.setText(StrConstants.STR_MAP_OFFERED[language]);
        jLabel4.setText(StrConstants.STR_MAP_DEMMANDED[language]);

        // Clearing first keeps a reopened dialog from listing the same city twice, or carrying
        // over the cities picked in an earlier run.
        citiesComboBoxDemmander.removeAllItems();
        citiesComboBoxTributer.removeAllItems();
        citiesArrayDemmander.clear();
        citiesArrayTributer.clear();
        citiesFieldDemmander.setListData(citiesArrayDemmander.toArray());
        citiesFieldTributer.setListData(citiesArrayTributer.toArray());

        // Inizializar el area de escoger ciudades para ofrecer al tributer
        if (data.getCities() != null) {
            City[] cities = data.getCities();
            for (int i = 0; i < cities.length; i++) {
                // Only existing cities owned by the demander are offered, capitals aside.
                if (cities[i].getOwner() == offer.getCivDemmander() && cities[i].exists()
                        && !cities[i].isCapital()) {
                    citiesComboBoxDemmander.addItem(cities[i]);
                }
            }
        }

        // Inicializar el area de escoger ciudades para pedir al demmander
        if (data.getCities() != null) {
            // With an embassy, every existing city of the tributer but its capital is listed;
            // without one, only those for which knowsAbout(demander) is true.
            if (demmander.hasEmbassy(offer.getCivTributer())) {
                City[] cities = data.getCities();
                for (int i = 0; i < cities.length; i++) {
                    if (cities[i].getOwner() == offer.getCivTributer() && cities[i].exists()
                            && !cities[i].isCapital()) {
                        citiesComboBoxTributer.addItem(cities[i]);
                    }
                }
            } else {
                City[] cities = data.getCities();
                for (int i = 0; i < cities.length; i++) {
                    if (cities[i].getOwner() == offer.getCivTributer() && cities[i].exists()
                            && cities[i].knowsAbout(offer.getCivDemmander()) && !cities[i].isCapital()) {
                        citiesComboBoxTributer.addItem(cities[i]);
                    }
                }
            }
        }

        // Inicializar el area de escoger que del mapa se ofrece
        mapComboBoxDemmander.removeAllItems();
        // The item order is none, terrain, units, cities, all, then the tribe adjectives for civs
        // 0 to 6 but the tributer; buttonOkActionPerformed matches on these same items.
        mapComboBoxDemmander.addItem(StrConstants.STR_NONE[language]);
        mapComboBoxDemmander.addItem(StrConstants.STR_TERRAIN[language]);
        mapComboBoxDemmander.addItem(StrConstants.STR_UNITS[language]);
        mapComboBoxDemmander.addItem(StrConstants.STR_CITIES[language]);
        mapComboBoxDemmander.addItem(StrConstants.STR_ALL[language]);
        for (int i = 0; i <= Util.MAX_CIV; i++) {
            if (i != offer.getCivTributer()) {
                mapComboBoxDemmander.addItem(data.getTribe(i).getNameTribeAdjective());
            }
        }
        // Starts on "none", which sets no map flag in the offer.
        mapComboBoxDemmander.setSelectedIndex(0);
        mapComboBoxDemmander.setVisible(true);

        //Inicializar el area de escoger que del mapa se demmanda
        mapComboBoxTributer.removeAllItems();
        mapComboBoxTributer.addItem(StrConstants.STR_NONE[language]);
        mapComboBoxTributer.addItem(StrConstants.STR_TERRAIN[language]);
        mapComboBoxTributer.addItem(StrConstants.STR_UNITS[language]);
        mapComboBoxTributer.addItem(StrConstants.STR_CITIES[language]);
        mapComboBoxTributer.addItem(StrConstants.STR_ALL[language]);
        for (int i = 0; i <= Util.MAX_CIV; i++) {
            if (i != offer.getCivDemmander()) {
                mapComboBoxTributer.addItem(data.getTribe(i).getNameTribeAdjective());
            }
        }
        mapComboBoxTributer.setSelectedIndex(0);
        mapComboBoxTributer.setVisible(true);

    }

    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        citiesComboBoxDemmander = new javax.swing.JComboBox<Object>();
        jLabel1 = new javax.swing.JLabel();
        citiesComboBoxTributer = new javax.swing.JComboBox<Object>();
        jLabel2 = new javax.swing.JLabel();
        buttonAddTributer = new javax.swing.JButton();
        jScrollPane11 = new javax.swing.JScrollPane();
        citiesFieldTributer = new javax.swing.JList<Object>();
        buttonCancel = new javax.swing.JButton();
        buttonOk = new javax.swing.JButton();
        jScrollPane111 = new javax.swing.JScrollPane();
        citiesFieldDemmander = new javax.swing.JList<Object>();
        buttonRemoveDemmander = new javax.swing.JButton();
        buttonRemoveTributer = new javax.swing.JButton();
        jLabel3 = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();
        mapComboBoxDemmander = new javax.swing.JComboBox<Object>();
        mapComboBoxTributer = new javax.swing.JComboBox<Object>();
        buttonAddDemmander = new javax.swing.JButton();

        // Null layout: every component is placed by the setBounds calls below.
        getContentPane().setLayout(null);

        setTitle("Civ2 PBEM DIPLOMACY");
        setResizable(false);
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                // Closing the window goes through closeDialog and leaves buttonOkPushed unchanged.
                closeDialog(evt);
            }
        });
        getContentPane().add(citiesComboBoxDemmander);
        citiesComboBoxDemmander.setBounds(110, 150, 100, 25);

        jLabel1.setText("jLabel1");
        getContentPane().add(jLabel1);
        jLabel1.setBounds(10, 150, 80, 16);

        getContentPane().add(citiesComboBoxTributer);
        citiesComboBoxTributer.setBounds(420, 150, 110, 25);

        jLabel2.setText("jLabel2");
        getContentPane().add(jLabel2);
        jLabel2.setBounds(320, 150, 80, 16);

        buttonAddTributer.setText("jButton1");
        buttonAddTributer.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonAddTributerActionPerformed(evt);
            }
        });
        getContentPane().add(buttonAddTributer);
        buttonAddTributer.setBounds(550, 150, 70, 26);

        jScrollPane11.setViewportView(citiesFieldTributer);

        getContentPane().add(jScrollPane11);
        jScrollPane11.setBounds(330, 200, 190, 130);

        buttonCancel.setText("jButton1");
        buttonCancel.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonCancelActionPerformed(evt);
            }
        });
        getContentPane().add(buttonCancel);
        buttonCancel.setBounds(60, 360, 81, 26);

        buttonOk.setText("jButton2");
        buttonOk.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonOkActionPerformed(evt);
            }
        });
        getContentPane().add(buttonOk);
        buttonOk.setBounds(490, 360, 81, 26);

        jScrollPane111.setViewportView(citiesFieldDemmander);

        getContentPane().add(jScrollPane111);
        jScrollPane111.setBounds(100, 200, 190, 130);

        buttonRemoveDemmander.setText("jButton1");
        buttonRemoveDemmander.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonRemoveDemmanderActionPerformed(evt);
            }
        });
        getContentPane().add(buttonRemoveDemmander);
        buttonRemoveDemmander.setBounds(10, 220, 81, 26);

        buttonRemoveTributer.setText("jButton2");
        buttonRemoveTributer.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonRemoveTributerActionPerformed(evt);
            }
        });
        getContentPane().add(buttonRemoveTributer);
        buttonRemoveTributer.setBounds(540, 220, 81, 26);

        jLabel3.setText("jLabel3");
        getContentPane().add(jLabel3);
        jLabel3.setBounds(120, 30, 190, 16);

        jLabel4.setText("jLabel4");
        getContentPane().add(jLabel4);
        jLabel4.setBounds(120, 70, 180, 16);

        getContentPane().add(mapComboBoxDemmander);
        mapComboBoxDemmander.setBounds(310, 20, 310, 25);

        getContentPane().add(mapComboBoxTributer);
        mapComboBoxTributer.setBounds(310, 70, 310, 25);

        buttonAddDemmander.setText("jButton1");
        buttonAddDemmander.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonAddDemmanderActionPerformed(evt);
            }
        });
        getContentPane().add(buttonAddDemmander);
        buttonAddDemmander.setBounds(220, 150, 81, 26);

        pack();
        java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
        // The fixed size replaces whatever pack() chose.
        setSize(new java.awt.Dimension(640, 430));
        // Centers the dialog: on a 1920x1080 screen it lands at (640, 325).
        setLocation((screenSize.width - 640) / 2, (screenSize.height - 430) / 2);
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Pasa al offer los datos seleccionados como intercambio del mapa y las
     * ciudades.
     *
     * @param evt
     */
    private void buttonOkActionPerformed(java.awt.event.ActionEvent evt) {
        // Pasa las ciudades al objeto offer

        if (citiesArrayDemmander.size() != 0) {
            ComboBoxModel model = citiesComboBoxDemmander.getModel();
            City[] temp = new City[citiesArrayDemmander.size()];
            for (int i = 0; i < citiesArrayDemmander.size(); i++) {
                for (int j = 0; j < model.getSize(); j++) {
                    // Matches by identity against the combo model; list entries came from that
                    // model, so each slot is filled in selection order.
                    if (model.getElementAt(j) == citiesArrayDemmander.get(i)) {
                        temp[i] = (City) model.getElementAt(j);
                    }
                }
            }
            offer.setCitiesDemmanderTributer(temp);
        } else {
            offer.setCitiesDemmanderTributer(null);
        }

        if (citiesArrayTributer.size() != 0) {
            ComboBoxModel model = citiesComboBoxTributer.getModel();
            City[] temp = new City[citiesArrayTributer.size()];
            for (int i = 0; i < citiesArrayTributer.size(); i++) {
                for (int j = 0; j < model.getSize(); j++) {
                    if (model.getElementAt(j) == citiesArrayTributer.get(i)) {
                        temp[i] = (City) model.getElementAt(j);
                    }
                }
            }
            offer.setCitiesTributerDemmander(temp);
        } else {
            offer.setCitiesTributerDemmander(null);
        }

        // Pasa el mapa del tributer al demmander
        boolean[] foreignsMaps = new boolean[7];
        for (int i = 0; i < foreignsMaps.length; i++) {
            foreignsMaps[i] = false;
        }
        // Identity comparison works because the selected item is the same String instance that was
        // added from StrConstants. Flags are only ever set to true here, so flags already set on
        // the offer stay set.
        if (mapComboBoxDemmander.getSelectedItem() == StrConstants.STR_TERRAIN[language]) {
            offer.setTerrainMapDemmanderTributer(true);
        } else if (mapComboBoxDemmander.getSelectedItem() == StrConstants.STR_UNITS[language]) {
            offer.setUnitsMapDemmanderTributer(true);
        } else if (mapComboBoxDemmander.getSelectedItem() == StrConstants.STR_CITIES[language]) {
            offer.setCitiesMapDemmanderTributer(true);
        } else if (mapComboBoxDemmander.getSelectedItem() == StrConstants.STR_ALL[language]) {
            offer.setAllMapDemmanderTributer(true);
        }
        for (int i = 0; i < foreignsMaps.length; i++) {
            // Tribe items are compared with equals; every civ whose adjective equals the selection
            // gets its flag.
            if (mapComboBoxDemmander.getSelectedItem().equals(
                    data.getTribe(i).getNameTribeAdjective())) {
                foreignsMaps[i] = true;
            }
        }
        // The array always has 7 entries, one per civ.
        offer.setForeignsMapDemmanderTributer(foreignsMaps);

        // Pasa el mapa del demmander al tributer
        foreignsMaps = new boolean[7];
        for (int i = 0; i < foreignsMaps.length; i++) {
            foreignsMaps[i] = false;
        }
        if (mapComboBoxTributer.getSelectedItem() == StrConstants.STR_TERRAIN[language]) {
            offer.setTerrainMapTributerDemmander(true);
        } else if (mapComboBoxTributer.getSelectedItem() == StrConstants.STR_UNITS[language]) {
            offer.setUnitsMapTributerDemmander(true);
        } else if (mapComboBoxTributer.getSelectedItem() == StrConstants.STR_CITIES[language]) {
            offer.setCitiesMapTributerDemmander(true);
        } else if (mapComboBoxTributer.getSelectedItem() == StrConstants.STR_ALL[language]) {
            offer.setAllMapTributerDemmander(true);
        }
        for (int i = 0; i < foreignsMaps.length; i++) {
            if (mapComboBoxTributer.getSelectedItem().equals(
                    data.getTribe(i).getNameTribeAdjective())) {
                foreignsMaps[i] = true;
            }
        }
        offer.setForeignsMapTributerDemmander(foreignsMaps);

        // Must be set before dispose so that show returns true.
        buttonOkPushed = true;
        setVisible(false);
        dispose();

    }//GEN-LAST:event_buttonOkActionPerformed

    /**
     * Elimina la ciudad indicada de la lista de ciudades del tributer.
     *
     * @param evt
     */
    private void buttonRemoveTributerActionPerformed(java.awt.event.ActionEvent evt) {
        int temp = citiesFieldTributer.getSelectedIndex();
        // getSelectedIndex gives -1 when nothing is selected; the range check keeps remove inside
        // the list.
        if (temp > -1 && temp < citiesArrayTributer.size()) {
            citiesArrayTributer.remove(temp);
            // The JList is handed a fresh array copy, so it has to be refreshed after every change
            // to the ArrayList.
            citiesFieldTributer.setListData(citiesArrayTributer.toArray());
        }
    }//GEN-LAST:event_buttonRemoveTributerActionPerformed

    private void buttonCancelActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonCancelActionPerformed
        // Cancel always reports false.
        buttonOkPushed = false;
        setVisible(false);
        dispose();
    }//GEN-LAST:event_buttonCancelActionPerformed

    /**
     * Añade la ciudad indicada en el area de ciudades del tributer a la lista.
     *
     * @param evt
     */
    private void buttonAddTributerActionPerformed(java.awt.event.ActionEvent evt) {
        if (citiesComboBoxTributer.getSelectedItem() != null) {
            // The duplicate check uses ArrayList.indexOf and therefore City.equals.
            boolean isAlready = citiesArrayTributer
                    .indexOf(citiesComboBoxTributer.getSelectedItem()) != -1;

            // Comprobar que la ciudad no se repita en la lista.
            if (!isAlready) {
                citiesArrayTributer.add(citiesComboBoxTributer.getSelectedItem());
                citiesFieldTributer.setListData(citiesArrayTributer.toArray());
            }
        }
    }//GEN-LAST:event_buttonAddTributerActionPerformed

    private void buttonAddDemmanderActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonAddDemmanderActionPerformed
        if (citiesComboBoxDemmander.getSelectedItem() != null) {
            boolean isAlready = citiesArrayDemmander
                    .indexOf(citiesComboBoxDemmander.getSelectedItem()) != -1;

            // Comprobar que la ciudad no se repita en la lista.
            if (!isAlready) {
                citiesArrayDemmander.add(citiesComboBoxDemmander.getSelectedItem());
                citiesFieldDemmander.setListData(citiesArrayDemmander.toArray());
            }
        }
    }//GEN-LAST:event_buttonAddDemmanderActionPerformed

    private void buttonRemoveDemmanderActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonRemoveDemmanderActionPerformed
        int temp = citiesFieldDemmander.getSelectedIndex();
        if (temp > -1 && temp < citiesArrayDemmander.size()) {
            citiesArrayDemmander.remove(temp);
            citiesFieldDemmander.setListData(citiesArrayDemmander.toArray());
        }
    }//GEN-LAST:event_buttonRemoveDemmanderActionPerformed

    /**
     * Cierra el dialogo
     *
     * @param evt
     */
    final void closeDialog(java.awt.event.WindowEvent evt) {
        // Hides and disposes without touching buttonOkPushed, so show reports false unless OK set
        // it.
        setVisible(false);
        dispose();
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        // Shows the dialog without an offer or data, so inizialite is skipped and the placeholder
        // texts remain.
        new MapCityDialog(new javax.swing.JFrame(), true).show();
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton buttonAddDemmander;
    private javax.swing.JButton buttonAddTributer;
    private javax.swing.JButton buttonCancel;
    private javax.swing.JButton buttonOk;
    private javax.swing.JButton buttonRemoveDemmander;
    private javax.swing.JButton buttonRemoveTributer;
    private javax.swing.JComboBox<Object> citiesComboBoxDemmander;
    private javax.swing.JComboBox<Object> citiesComboBoxTributer;
    private javax.swing.JList<Object> citiesFieldDemmander;
    private javax.swing.JList<Object> citiesFieldTributer;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JScrollPane jScrollPane11;
    private javax.swing.JScrollPane jScrollPane111;
    private javax.swing.JComboBox<Object> mapComboBoxDemmander;
    private javax.swing.JComboBox<Object> mapComboBoxTributer;
    // End of variables declaration//GEN-END:variables

}
