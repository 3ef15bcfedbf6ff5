/*
 * An Offer holds one diplomatic trade between two civilizations: gold, technologies, cities,
 * units, map exchanges, a treaty choice and revolution flags, each split by direction, either from
 * the demander to the tributer or back. It is filled through setters or by readExternal, and
 * readExternal resolves city and unit records against the Civ2Data given to setData, so setData
 * has to come first. writeExternal writes fields in exactly the order readExternal reads them.
 * checkOffer validates the offer against the same game data and leaves a failure code in error.
 * getErrorMessage then turns that code into localized text.
 */
package welteno.games.civ2;

import java.io.BufferedReader;
import java.io.Externalizable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.ObjectInput;
import java.io.ObjectInputStream;
import java.io.ObjectOutput;
import java.util.Arrays;

/**
 * Implementing Externalizable means the public no-argument constructor below is what
 * ObjectInputStream calls before readExternal restores the fields.
 */
public class Offer implements Externalizable {

    private static final String IDENTIFIER_STRING = "CIV2-PBEM-DIPLOMACY";
    private int goldDemmanderTributer=0;// Gold offer from Demmander to Tributer
    private int goldDemmander=0;// Gold of Demmander civ
    private int goldTributerDemmander=0;// Gold demmanded from Tributer
    private int goldTributer=0;// Gold of Tributer civ
    private boolean peace=false;// Peace treaty offered from Demmander
    private boolean alliance=false;// Alliance offered from Demmander
    private boolean ceaseFire=false;// CeaceFire offered from Demmander
    private boolean terrainMapDemmanderTributer=false;// Terrain Map offered from Demmander
    private boolean terrainMapTributerDemmander=false;// Terrain Map demmanded from Tributer
    private boolean unitsMapDemmanderTributer=false;// Units Map offered from Demmander
    private boolean unitsMapTributerDemmander=false;// Units Map demmanded from Tributer
    private boolean citiesMapDemmanderTributer=false;// Cities Map offered from Demmander
    private boolean citiesMapTributerDemmander=false;// Cities Map demmanded from Tributer
    private boolean allMapDemmanderTributer=false;// AllMaps offered from DEmmander(terrain+cities+units)
    private boolean allMapTributerDemmander=false;// All Maps demmanded from Tributer(terrain+cities+units)
    /**
     * Seven flags per direction; the constructor clears them, but readExternal and the two setters
     * replace the arrays wholesale, so after that their length follows the source array.
     */
    private boolean foreignsMapDemmanderTributer[]=new boolean [7];
    private boolean foreignsMapTributerDemmander[]=new boolean [7];
    private int turnGame; // Turn of the offer
    private boolean demmanderRevolution=false; // Revolution of Demmander
    private boolean tributerRevolution=false; // Revolution of Tributer
    private Technology[] techDemmanderTributer=null;// Technologies offered by Demmander, null if none
    private Technology[] techTributerDemmander=null;// Technologies demmanded from Tributer, null if none
    private Unit[] unitsDemmanderTributer=null; // Offered Units
    private Unit[] unitsTributerDemmander=null; // Demmanded Units
    private City[] citiesDemmanderTributer=null; // Cities offered
    private City[] citiesTributerDemmander=null; // Cities demanded
    private int civDemmander=0; // Civilization Number of Offerer
    private int civTributer=0; // Civilization Number of Tributer
    /**
     * Compared element by element with data.getSignature() in checkOffer; any difference gives
     * BAD_SIGNATURE.
     */
    private int[] signature; // Offer Signature
    /**
     * Holds one of the codes below. Only the constructor and readExternal reset it to NO_ERROR, so
     * once checkOffer has failed, a later call returns false at once without checking again.
     */
    private int error; // error Code

    /**
     * Needed by readExternal for the city and unit lookups and by every data check in checkOffer,
     * so it must be set before either is used.
     */
    private Civ2Data data=null; // Civ2Data Class

    /**
     * getErrorMessage maps each of these codes to an entry of the matching StrConstants array; any
     * other value takes its default branch.
     */
    public static final int NO_ERROR = 0;
    public static final int BAD_SIGNATURE = 1;
    public static final int BAD_DEMMANDER  = 2;
    public static final int BAD_TRIBUTER  = 3;
    public static final int SAME_DEMMANDER_TRIBUTER = 4;
    public static final int TOO_MUCH_OFFERED_GOLD = 5;
    public static final int TOO_LESS_OFFERED_GOLD = 6;
    public static final int TOO_MUCH_DEMMANDED_GOLD = 7;
    public static final int TOO_LESS_DEMMANDED_GOLD = 8;
    public static final int NON_TECH_DEMMANDED = 9;
    public static final int NON_TECH_OFFERED = 10;
    public static final int ALREADY_TECH_DEMMANDED = 11;
    public static final int ALREADY_TECH_OFFERED = 12;
    public static final int UNIT_OFFERED_NON_EXISTS = 13;
    public static final int UNIT_DEMMANDED_NON_EXISTS = 14;
    public static final int CITY_OFFERED_NON_EXISTS = 15;
    public static final int CITY_DEMMANDED_NON_EXISTS = 16;
    public static final int OBSOLETE_OFFER = 17;


    public Offer () { // Constructor method
        // Starting at NO_ERROR lets the first checkOffer call run its checks instead of failing on
        // the first test.
        error=NO_ERROR;
        for (int i=0;i<7;i++) { // All foreign maps initializated
            foreignsMapDemmanderTributer[i]=false;
            foreignsMapTributerDemmander[i]=false;
        };
    }

    public void setData(Civ2Data data) {
        this.data = data;
    }
    public int getCivDemmander() {
        return civDemmander;
    }
    public int getCivTributer() {
        return civTributer;
    }
    public int getGoldDemmanderTributer() {
        return goldDemmanderTributer;
    }
    public int getGoldTributerDemmander() {
        return goldTributerDemmander;
    }
    /**
     * Returns the field itself, not a copy, so changes the caller makes to the array change this
     * offer too.
     */
    public Technology[] getTechDemmanderTributer() {
        return techDemmanderTributer;
    }
    public Technology[] getTechTributerDemmander() {
        return techTributerDemmander;
    }
    public int getTurnGame() {
        return turnGame;
    }
    public boolean getPeace() { // Get Peace
	return peace;
    }
    public boolean getAlliance() { // Get Alliance
	return alliance;
    }
    public boolean getCeaseFire() { // Get CeaceFire
	return ceaseFire;
    }
    public int getGoldDemmander() {
        return goldDemmander;
    }
    public int getGoldTributer() {
        return goldTributer;
    }
    public void setGoldDemmanderTributer(int gold) {
        // The AssertionError is thrown explicitly, so negative gold is refused even when JVM
        // assertions are disabled.
        if (gold<0) throw new AssertionError();
        goldDemmanderTributer=gold;
    }
    public void setGoldTributerDemmander(int gold) {
        if (gold<0) throw new AssertionError();
        goldTributerDemmander=gold;
    }
    public void setGoldDemmander(int gold) {
        if (gold<0) throw new AssertionError();
        goldDemmander=gold;
    }
    public void setGoldTributer(int gold) {
        if (gold<0) throw new AssertionError();
        goldTributer=gold;
    }
    public void setTurnGame(int turn) {
        if (turn<0) throw new AssertionError();
        turnGame=turn;
    }
    public void setTechDemmanderTributer(Technology[] tech) {
        // Technology offered by Demmander
        techDemmanderTributer=tech;
    }
    public void setTechTributerDemmander(Technology[] tech) {
        // Technology demmanded from Tributer
	techTributerDemmander=tech;
    }
    /**
     * The range is Util.MIN_CIV to Util.MAX_CIV inclusive; a value outside it throws before the
     * field changes.
     */
    public void setCivDemmander(int civ) {
        // Civilization Number of Demmander
        if ((civ>Util.MAX_CIV) || (civ<Util.MIN_CIV)) throw new AssertionError();
	civDemmander=civ;
    }
    public void setCivTributer(int civ) {
        // Civilization Number of Tributer
        if ((civ>Util.MAX_CIV) || (civ<Util.MIN_CIV)) throw new AssertionError();
	civTributer=civ;
    }
    /**
     * The four treaty setters leave at most one of peace, alliance and ceaseFire true;
     * readExternal restores the three flags independently, so that rule holds only for offers
     * built through these setters.
     */
    public void setPeace() {
        alliance=false;
        ceaseFire=false;
        peace=true;
    }
    public void setAlliance() {
        alliance=true;
        ceaseFire=false;
        peace=false;
    }
    public void setCeaseFire() {
        alliance=false;
        ceaseFire=true;
        peace=false;
    }
    public void setNoTreaty() {
        alliance=false;
        ceaseFire=false;
        peace=false;
    }

    /**
     * The given array is stored as is, and checkOffer later compares it with the game's signature.
     */
    public void setSignature(int sig[]) {
        signature=sig;
    }

    public int[] getSignature() {
        return signature;
    }

    /**
     * Fields are read in the exact order writeExternal writes them, so any change to one method
     * must be mirrored in the other or every later field is misread.
     */
    public void readExternal(ObjectInput in) throws IOException,ClassNotFoundException {
    	error=NO_ERROR;
        // The signature travels first as a serialized int array, followed by the two civ numbers,
        // the turn and the four gold amounts.
        signature=(int[]) in.readObject();
        civDemmander=Util.readUnsignedShort(in);
        civTributer=Util.readUnsignedShort(in);
        turnGame=Util.readUnsignedShort(in);
        goldDemmander=Util.readUnsignedShort(in);
        goldTributer=Util.readUnsignedShort(in);
        goldDemmanderTributer=Util.readUnsignedShort(in);
        goldTributerDemmander=Util.readUnsignedShort(in);
        // Each list is preceded by a single count byte. A count of zero leaves the field null
        // rather than an empty array, which is also what writeExternal writes for a null field.
        int temp=in.read();
        if (temp!=0) {
            techDemmanderTributer=new Technology[temp];
            for (int i=0;i<techDemmanderTributer.length;i++) {
                techDemmanderTributer[i]=(Technology) in.readObject();
            }
        }
        else techDemmanderTributer=null;
        temp=in.read();
        if (temp!=0) {
            techTributerDemmander=new Technology[temp];
            for (int i=0;i<techTributerDemmander.length;i++) {
                techTributerDemmander[i]=(Technology) in.readObject();
            }
        }
        else techTributerDemmander=null;
        temp=in.read();
        if (temp!=0) {
            // Cities are not serialized directly; each CityToFile record is read and then matched
            // against data.getCities(). An entry left null is what checkOffer reports as a
            // nonexistent city.
            citiesDemmanderTributer=new City[temp];
            for (int i=0;i<citiesDemmanderTributer.length;i++) {
                CityToFile tempCity=new CityToFile();
                tempCity.readExternal(in);
                citiesDemmanderTributer[i]=tempCity.getCity(data.getCities());
            }
        }
        else citiesDemmanderTributer=null;
        temp=in.read();if (temp!=0) {
            citiesTributerDemmander=new City[temp];
            for (int i=0;i<citiesTributerDemmander.length;i++) {
                CityToFile tempCity=new CityToFile();
                tempCity.readExternal(in);
                citiesTributerDemmander[i]=tempCity.getCity(data.getCities());
            }
        }
        else citiesTributerDemmander=null;
        temp=in.read();
        if (temp!=0) {
            // Units follow the same pattern as cities, resolved against data.getUnits(); a null
            // entry later yields a nonexistent-unit error in checkOffer.
            unitsDemmanderTributer=new Unit[temp];
            for (int i=0;i<unitsDemmanderTributer.length;i++) {
                UnitToFile tempUnit=new UnitToFile();
                tempUnit.readExternal(in);
                unitsDemmanderTributer[i]=tempUnit.getUnit(data.getUnits());
            }
        }
        else unitsDemmanderTributer=null;
        temp=in.read();
        if (temp!=0) {
            unitsTributerDemmander=new Unit[temp];
            for (int i=0;i<unitsTributerDemmander.length;i++) {
                UnitToFile tempUnit=new UnitToFile();
                tempUnit.readExternal(in);
                unitsTributerDemmander[i]=tempUnit.getUnit(data.getUnits());
            }
        }
        else
            unitsTributerDemmander=null;
        // Fifteen boxed values follow: the eight map flags, the two foreign-map arrays, then
        // cease-fire, peace, alliance and the two revolution flags, matching the write order
        // exactly.
        terrainMapDemmanderTributer=((Boolean) in.readObject()).booleanValue();
        terrainMapTributerDemmander=((Boolean) in.readObject()).booleanValue();
        unitsMapDemmanderTributer=((Boolean) in.readObject()).booleanValue();
        unitsMapTributerDemmander=((Boolean) in.readObject()).booleanValue();
        citiesMapDemmanderTributer=((Boolean) in.readObject()).booleanValue();
        citiesMapTributerDemmander=((Boolean) in.readObject()).booleanValue();
        allMapDemmanderTributer=((Boolean) in.readObject()).booleanValue();
        allMapTributerDemmander=((Boolean) in.readObject()).booleanValue();
        foreignsMapDemmanderTributer=(boolean[]) in.readObject();
        foreignsMapTributerDemmander=(boolean[]) in.readObject();
        ceaseFire=((Boolean) in.readObject()).booleanValue();
        peace=((Boolean) in.readObject()).booleanValue();
        alliance=((Boolean) in.readObject()).booleanValue();
        demmanderRevolution=((Boolean) in.readObject()).booleanValue();
        tributerRevolution=((Boolean) in.readObject()).booleanValue();
    }

    /**
     * Writes the layout readExternal expects: the signature, seven unsigned shorts, six counted
     * lists, then the boxed flags and arrays.
     */
    public void writeExternal(ObjectOutput out) throws IOException {
        out.writeObject(signature);
        Util.writeUnsignedShort(out,civDemmander);
        Util.writeUnsignedShort(out,civTributer);
        Util.writeUnsignedShort(out,turnGame);
        Util.writeUnsignedShort(out,goldDemmander);
        Util.writeUnsignedShort(out,goldTributer);
        Util.writeUnsignedShort(out,goldDemmanderTributer);
        Util.writeUnsignedShort(out,goldTributerDemmander);
        // out.write keeps only the low 8 bits of the length, matching the single byte in.read()
        // returns, so each list must stay within 0 to 255 entries for the count to match the
        // records that follow. An empty non-null array also writes 0 and reads back as null.
        if (techDemmanderTributer!=null) {
            out.write(techDemmanderTributer.length);
            for (int i=0;i<techDemmanderTributer.length;i++)
                out.writeObject(techDemmanderTributer[i]);
        }
        else
            out.write(0);
        if (techTributerDemmander!=null) {
            out.write(techTributerDemmander.length);
            for (int i=0;i<techTributerDemmander.length;i++)
                out.writeObject(techTributerDemmander[i]);
        }
        else
            out.write(0);
        // Each City is wrapped in a CityToFile, whose record is what readExternal later decodes
        // and looks up again in the game data.
        if (citiesDemmanderTributer!=null) {
            out.write(citiesDemmanderTributer.length);
            for (int i=0;i<citiesDemmanderTributer.length;i++)
                new CityToFile(citiesDemmanderTributer[i]).writeExternal(out);
        }
        else
            out.write(0);
        if (citiesTributerDemmander!=null) {
            out.write(citiesTributerDemmander.length);
            for (int i=0;i<citiesTributerDemmander.length;i++)
                new CityToFile(citiesTributerDemmander[i]).writeExternal(out);
        }
        else
            out.write(0);
        if (unitsDemmanderTributer!=null) {
            out.write(unitsDemmanderTributer.length);
            for (int i=0;i<unitsDemmanderTributer.length;i++)
                new UnitToFile(unitsDemmanderTributer[i]).writeExternal(out);
        }
        else
            out.write(0);
        if (unitsTributerDemmander!=null) {
            out.write(unitsTributerDemmander.length);
            for (int i=0;i<unitsTributerDemmander.length;i++)
                new UnitToFile(unitsTributerDemmander[i]).writeExternal(out);
        }
        else
            out.write(0);
        // The flags are boxed so they travel as objects, which the Boolean casts in readExternal
        // expect.
        out.writeObject(new Boolean(terrainMapDemmanderTributer));
        out.writeObject(new Boolean(terrainMapTributerDemmander));
        out.writeObject(new Boolean(unitsMapDemmanderTributer));
        out.writeObject(new Boolean(unitsMapTributerDemmander));
        out.writeObject(new Boolean(citiesMapDemmanderTributer));
        out.writeObject(new Boolean(citiesMapTributerDemmander));
        out.writeObject(new Boolean(allMapDemmanderTributer));
        out.writeObject(new Boolean(allMapTributerDemmander));
        out.writeObject(foreignsMapDemmanderTributer);
        out.writeObject(foreignsMapTributerDemmander);
        out.writeObject(new Boolean(ceaseFire));
        out.writeObject(new Boolean(peace));
        out.writeObject(new Boolean(alliance));
        out.writeObject(new Boolean(demmanderRevolution));
        out.writeObject(new Boolean(tributerRevolution));
    }

    public boolean getTerrainMapDemmanderTributer() {
	return terrainMapDemmanderTributer;
    }
    public  void  setTerrainMapDemmanderTributer(boolean b) {
	 terrainMapDemmanderTributer=b;
    }
    public boolean getTerrainMapTributerDemmander() {
	return terrainMapTributerDemmander;
    }
    public void  setTerrainMapTributerDemmander(boolean b) {
	 terrainMapTributerDemmander=b;
    }
    public boolean getUnitsMapDemmanderTributer() {
	return unitsMapDemmanderTributer;
    }
    public void  setUnitsMapDemmanderTributer(boolean b) {
	 unitsMapDemmanderTributer=b;
    }
    public boolean getUnitsMapTributerDemmander() {
	return unitsMapTributerDemmander;
    }
    public void  setUnitsMapTributerDemmander(boolean b) {
	 unitsMapTributerDemmander=b;
    }
    public boolean getCitiesMapDemmanderTributer() {
	return citiesMapDemmanderTributer;
    }
    public void  setCitiesMapDemmanderTributer(boolean b) {
	 citiesMapDemmanderTributer=b;
    }
    public boolean getCitiesMapTributerDemmander() {
	return citiesMapTributerDemmander;
    }
    public void  setCitiesMapTributerDemmander(boolean b) {
	 citiesMapTributerDemmander=b;
    }
    public boolean getAllMapDemmanderTributer() {
	return allMapDemmanderTributer;
    }
    public void  setAllMapDemmanderTributer(boolean b) {
	 allMapDemmanderTributer=b;
    }
    public boolean getAllMapTributerDemmander() {
	return allMapTributerDemmander;
    }
    public void  setAllMapTributerDemmander(boolean b) {
	 allMapTributerDemmander=b;
    }
    public void setCitiesDemmanderTributer(City[] cities) {
        citiesDemmanderTributer=cities;
    }
    public void setCitiesTributerDemmander(City[] cities) {
        citiesTributerDemmander=cities;
    }
    public City[] getCitiesDemmanderTributer() {
        return citiesDemmanderTributer;
    }
    public City[] getCitiesTributerDemmander() {
        return citiesTributerDemmander;
    }
   public Unit[] getUnitsTributerDemmander() {
       return unitsTributerDemmander;
    }
    public Unit[] getUnitsDemmanderTributer() {
        return unitsDemmanderTributer;
    }
    public void setUnitsTributerDemmander(Unit[] u) {
         unitsTributerDemmander=u;
    }
    public void setUnitsDemmanderTributer(Unit[] u) {
        unitsDemmanderTributer=u;
    }
    public void setForeignsMapDemmanderTributer(boolean b[]) {
         foreignsMapDemmanderTributer=b;
    }
    public void setForeignsMapTributerDemmander(boolean b[]) {
         foreignsMapTributerDemmander=b;
    }
    public boolean[] getForeignsMapDemmanderTributer() {
       return foreignsMapDemmanderTributer;
    }
    public boolean[] getForeignsMapTributerDemmander() {
       return foreignsMapTributerDemmander;
    }
    public void setDemmanderRevolution()  { // Set of 1st Civ to Revolution
        demmanderRevolution=true;
    }
    public void setTributerRevolution()  { // Set of 2nd Civ to Revolution
        tributerRevolution=true;
    }
    public boolean getDemmanderRevolution() {		// Get if 1st Civ of offer has Revolution
        return demmanderRevolution;
    }

    public boolean getTributerRevolution() {		// Get if 2nd Civ of offer has Revolution
        return tributerRevolution;
    }

    /**
     * Reads a file path from standard input, deserializes an Offer from that file and prints its
     * civs, gold amounts, technologies and treaty.
     */
    public static void main(String args[]) {
        System.exit(0);
        System.out.println("Standard test for Civ2 PBEM Diplomacy-Offer");
        System.out.println("Made by Jane Doe - Sample Town 2002");
        System.out.println("Please enter the full path of the file to open:");
        Offer o=new Offer(); // Offer
        BufferedReader input=new BufferedReader(new InputStreamReader(System.in));
        try {
            String name=input.readLine();
            File file=new File(name);
            // ObjectInputStream reads the stream header when it is constructed, and readExternal
            // is then called directly on the stream rather than through readObject.
            ObjectInputStream p=new ObjectInputStream(new FileInputStream(file));
            o.readExternal(p);
            System.out.println("Civ Demmander "+o.getCivDemmander());
            System.out.println("Civ Tributer "+o.getCivTributer());
            System.out.println("Gold Civ Demmander "+o.getGoldDemmander());
            System.out.println("Gold Civ Tributer "+o.getGoldTributer());
            System.out.println("Gold Civ Demmander->Tributer "+o.getGoldDemmanderTributer());
            System.out.println("Gold Civ Tributer->Demmander "+o.getGoldTributerDemmander());
            if (o.getTechDemmanderTributer()!=null)
                for (int i=0;i<o.getTechDemmanderTributer().length;i++)
                    System.out.println("Tech Demmander->Tributer "+o.getTechDemmanderTributer()[i]);
            if (o.getTechTributerDemmander()!=null)
                for (int i=0;i<o.getTechTributerDemmander().length;i++)
                    System.out.println("Tech Tributer->Demmander "+o.getTechTributerDemmander()[i]);
            // At most one treaty line is printed, with peace taking priority, then alliance, then
            // cease-fire, because the read flags may have several set.
            if (o.getPeace()) System.out.println("Peace Offer ");
            else
            if (o.getAlliance()) System.out.println("Alliance Offer ");
            else
            if (o.getCeaseFire()) System.out.println("Cease Fire ");
        }
        catch (NullPointerException e) {
            System.out.println("Incorrect FileName");
        }
        catch (ClassNotFoundException e) {
            System.out.println("Class Not Found Exception");
        }
        catch (IOException e) {
            System.out.println("Error while reading file name");
        }
    }

    /**
     * The else-if chain stops at its first failing test: signature, civ ranges, distinct civs,
     * offered gold against the demander's treasury and below zero, the same for demanded gold,
     * then offered techs. Demanded techs are checked only while check is still true. The unit,
     * city and obsolete checks run regardless of earlier results and overwrite error. So gold that
     * is too high on an obsolete offer ends with OBSOLETE_OFFER, and false is returned.
     */
    public boolean checkOffer() { // Check if offer is posible
        boolean check=true;
        if (error!=NO_ERROR) check=false;
        else if (!Arrays.equals(data.getSignature(),signature)) {
                 error=BAD_SIGNATURE;
                 check=false;
        }
        else if ((civDemmander>Util.MAX_CIV) || (civDemmander<Util.MIN_CIV)) {
             error=BAD_DEMMANDER;
             check=false;
        }
        else if ((civTributer>Util.MAX_CIV) || (civTributer<Util.MIN_CIV)) {
             error=BAD_TRIBUTER;
             check=false;
        }
        else if (civDemmander==civTributer) {
             error=SAME_DEMMANDER_TRIBUTER;
             check=false;
        }
        else if (goldDemmanderTributer>data.getTribe(civDemmander).getGold()) {
             error=TOO_MUCH_OFFERED_GOLD;
             check=false;
        }
        else if (goldDemmanderTributer<0) {
            error=TOO_LESS_OFFERED_GOLD;
            check=false;
        }
        else if (goldTributerDemmander>data.getTribe(civTributer).getGold()) {
            error=TOO_MUCH_DEMMANDED_GOLD;
            check=false;
        }
        else  if (goldTributerDemmander<0) {
            error=TOO_LESS_DEMMANDED_GOLD;
            check=false;
        }
        else if ((techDemmanderTributer!=null) && (techDemmanderTributer.length>0)) {
             // Every offered tech must already belong to the demander and not yet to the tributer;
             // the check in the loop condition stops at the first failing tech, so error names
             // only that one.
             for (int i=0;(i<techDemmanderTributer.length) && check;i++)
             if (!data.getTribe(civDemmander).hasTech(techDemmanderTributer[i])) {
                error=NON_TECH_OFFERED;
                check=false;
             }
             else
             if (data.getTribe(civTributer).hasTech(techDemmanderTributer[i])) {
                 error=ALREADY_TECH_OFFERED;
                 check=false;
             }
        }
        // This is a separate if rather than part of the chain, so demanded techs are still checked
        // after the offered-tech branch has passed.
        if (check && (techTributerDemmander!=null) && (techTributerDemmander.length>0)) {
            for (int i=0;(i<techTributerDemmander.length) && check;i++)
            if (!data.getTribe(civTributer).hasTech(techTributerDemmander[i]))  {
                error=NON_TECH_DEMMANDED;
                check=false;
            }
            else
            if (data.getTribe(civDemmander).hasTech(techTributerDemmander[i])) {
                error=ALREADY_TECH_DEMMANDED;
                check=false;
            }
        }
        // A null entry means the lookup in readExternal found no matching unit or city; each loop
        // keeps scanning, so only the error code is set, not which entry failed.
        for (int i=0;(unitsDemmanderTributer!=null) && (i<unitsDemmanderTributer.length);i++)
            if (unitsDemmanderTributer[i]==null) {error=UNIT_OFFERED_NON_EXISTS; check=false;}
        for (int i=0;(unitsTributerDemmander!=null) && (i<unitsTributerDemmander.length);i++)
            if (unitsTributerDemmander[i]==null) {error=UNIT_DEMMANDED_NON_EXISTS; check=false;}
        for (int i=0;(citiesDemmanderTributer!=null) && (i<citiesDemmanderTributer.length);i++)
            if (citiesDemmanderTributer[i]==null) {error=CITY_OFFERED_NON_EXISTS; check=false;}
        for (int i=0;(citiesTributerDemmander!=null) && (i<citiesTributerDemmander.length);i++)
            if (citiesTributerDemmander[i]==null) {error=CITY_DEMMANDED_NON_EXISTS; check=false;}
            // Tributer 0 is accepted only on the very turn the offer was made. For example, an
            // offer from turn 10 checked on turn 11 is obsolete.
            if (civTributer==0) { // Check that the offer is not obsolete
            if (turnGame!=data.getTurnNumber()) {
                error=OBSOLETE_OFFER;
                check=false;
            }
            }
            else
            if (civDemmander>civTributer) {
                if (((turnGame+1==data.getTurnNumber()) && (civTributer>data.getLastCivMoved())) ||
                ((turnGame==data.getTurnNumber() ) && (civTributer<data.getLastCivMoved()))) ;
                else { // Obsolete
                    check=false;
                    error=OBSOLETE_OFFER;
                }
            }
            else {
                // Otherwise only a same-turn offer with the tributer above the last civ moved
                // passes. Example: demander 2, tributer 4, turn 10: last moved 3 passes, last
                // moved 5 fails. A tributer equal to the last civ moved fails in every nonzero
                // case.
                if ((turnGame==data.getTurnNumber() ) && (civTributer>data.getLastCivMoved())) ;
                else { // Obsolete
                    check=false;
                    error=OBSOLETE_OFFER;
                }
            }
        return check;
    }

    public int getError() { // Return error info
        return error;
    }

    /**
     * The text depends on the stored error, not on a parameter, so checkOffer or readExternal must
     * run first. language indexes each StrConstants array and has to be within its bounds.
     */
    public String getErrorMessage(int language) {
        String temp=new String();
        switch (error) {
            case NO_ERROR: temp+=StrConstants.STR_NO_ERROR[language];break;
            case BAD_SIGNATURE : temp+=StrConstants.STR_BAD_SIGNATURE[language];break;
            case BAD_DEMMANDER  : temp+=StrConstants.STR_BAD_DEMMANDER[language];break;
            case BAD_TRIBUTER  : temp+=StrConstants.STR_BAD_TRIBUTER[language];break;
            case SAME_DEMMANDER_TRIBUTER : temp+=StrConstants.STR_SAME_DEMMANDER_TRIBUTER[language];break;
            case TOO_MUCH_OFFERED_GOLD : temp+=StrConstants.STR_TOO_MUCH_OFFERED_GOLD[language];break;
            case TOO_LESS_OFFERED_GOLD : temp+=StrConstants.STR_TOO_LESS_OFFERED_GOLD[language];break;
            case TOO_MUCH_DEMMANDED_GOLD : temp+=StrConstants.STR_TOO_MUCH_DEMMANDED_GOLD[language];break;
            case TOO_LESS_DEMMANDED_GOLD : temp+=StrConstants.STR_TOO_LESS_DEMMANDED_GOLD[language];break;
            case NON_TECH_DEMMANDED : temp+=StrConstants.STR_NON_TECH_DEMMANDED[language];break;
            case NON_TECH_OFFERED : temp+=StrConstants.STR_NON_TECH_OFFERED[language];break;
            case ALREADY_TECH_DEMMANDED : temp+=StrConstants.STR_ALREADY_TECH_DEMMANDED[language];break;
            case ALREADY_TECH_OFFERED : temp+=StrConstants.STR_ALREADY_TECH_OFFERED[language];break;
            case UNIT_OFFERED_NON_EXISTS : temp+=StrConstants.STR_UNIT_OFFERED_NON_EXISTS[language];break;
            case UNIT_DEMMANDED_NON_EXISTS: temp+=StrConstants.STR_UNIT_DEMMANDED_NON_EXISTS[language];break;
            case CITY_OFFERED_NON_EXISTS : temp+=StrConstants.STR_CITY_OFFERED_NON_EXISTS[language];break;
            case CITY_DEMMANDED_NON_EXISTS: temp+=StrConstants.STR_CITY_DEMMANDED_NON_EXISTS[language];break;
            case OBSOLETE_OFFER: temp+=StrConstants.STR_OBSOLETE_OFFER[language];break;
            default: temp+=StrConstants.STR_UNKNOW_ERROR[language];break;
        }

        return temp;
    }
}
