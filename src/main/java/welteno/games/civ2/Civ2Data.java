/*
 * Loads a multiplayer NET save together with its RULES.TXT, holds the decoded header, passwords,
 * tribes, map, units and cities in memory, applies diplomatic exchanges to them and writes the
 * save back out. The constructor reads the rules before the save because readExternal looks up
 * each tribe's leader and tribe names in them while decoding. readExternal and writeExternal walk
 * the same fixed sequence of sections, and raw byte arrays carry the undecoded sections through
 * unchanged. The reveal methods, setOffer and setCityOwner change the shared map, unit, city and
 * tribe state that the next writeExternal call saves.
 */
package welteno.games.civ2;

import java.io.BufferedReader;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class Civ2Data {
	/**
	 * Magic text that must fill the first eight bytes of the header, checked in readExternal.
	 */
	private final static String STR_CIVILIZE = "CIVILIZE";
	/**
	 * Value the header byte at offset 10 must hold for the save to be accepted.
	 */
	private final static int NET_VERSION = 44; 
	/**
	 * Header offset of the little-endian 16-bit unit count, stored in bytes 58 and 59.
	 */
	private final static int POS_UNITS = 58;
	/**
	 * Header offset of the little-endian 16-bit city count, stored in bytes 60 and 61.
	 */
	private final static int POS_CITIES = 60;
	
	
	private Technology[] techs;
	
	private Map map; 
	private Unit[] units;
	private City[] cities;
	private Tribe[] tribes;
	private Tribe barbarian;
	private Rules rules;
	
	/**First bytes of the file (includes "CIVILIZE" at 0 and the NET version at 10)*/
	private int[] options;
	
	/**
	 * Seven password slots indexed by tribe number, read right after the header.
	 */
	private Password[] passwords;
	
	/** Raw bytes between the passwords and the tribe names */
	private int[] fromPasswordsToTribes;
	/** Raw bytes from the end of the cities to the end of the file */
	private int[] fromCitiesToEnd;
	/**
	 * Header length: 0x64 = 100 bytes, all kept in options and written back as read.
	 */
	private final static int SIZE_OPTIONS = 0x64; 
	/**
	 * 0x1C1 = 449 raw bytes that sit between the passwords and the tribe names.
	 */
	private final static int SIZE_FROM_PASSWORDS_TO_TRIBES = 0x1C1;
	
	/**
	 * Header offset of the turn number; the two bytes after it feed getTurnNumberPrintable.
	 */
	private final static int POS_TURN_NUMBER = 0x1C;

	/**
	 * Header offset of the byte that getLastCivMoved returns minus one.
	 */
	private final static int POS_LAST_CIV_MOVED = 0x29;
	
	private int turns;
	/**
	 * Civ played
	 */
	private int playerCiv;
	
	
	/**
	 * Creates the empty containers, reads the rules from rulesStream and only then decodes the
	 * save from in, since tribe names depend on the rules. A ClassNotFoundException from the rules
	 * reader surfaces as a plain IOException.
	 */
	public Civ2Data(DataInputStream in, DataInputStream rulesStream) throws IOException, NotRulesFormatException, NotNetFormatException{
		try{
			options = new int[SIZE_OPTIONS];
			passwords = new Password[7];
			for(int i = 0; i < passwords.length; i++){
				passwords[i] = new Password(); 
			}
			fromPasswordsToTribes = new int[SIZE_FROM_PASSWORDS_TO_TRIBES];
			cities = null;
			units = null;
			tribes = new  Tribe[7];
			for(int i = 0; i < tribes.length; i++){
				tribes[i] = new Tribe();
			}
			barbarian = new Tribe();
			map = new Map();
			rules = new Rules();
			rules.readExternal(rulesStream);
			
		}
		catch(ClassNotFoundException e){
			throw new IOException();
		}
		
		readExternal(in);
		
	}
	
	
	/**
	 * Decodes in file order: the 100-byte header, seven passwords, a raw block, seven tribe names,
	 * the barbarian block and then seven tribe tech and money blocks, the map, the units and
	 * cities whose counts come from the header, and finally every remaining byte. It throws
	 * NotNetFormatException before reading past the header if the magic or version bytes do not
	 * match. writeExternal emits the same sequence, so the two must change together.
	 */
	public void readExternal(DataInput input) throws IOException, NotRulesFormatException, NotNetFormatException {
		for(int i = 0; i < options.length; i++){
			options[i] = input.readUnsignedByte();
		}
		//Civilize
		byte[] temp = new byte[STR_CIVILIZE.length()];
		for(int i = 0; i < temp.length; i++){
			temp[i] = (byte)options[i];
		}
		if(!STR_CIVILIZE.equals(new String(temp))){
			throw new NotNetFormatException();
		}
		else{
			//check the format version
			if(options[temp.length] != 0||options[temp.length + 2] != NET_VERSION){
				throw new NotNetFormatException();
			}
		}
		for(int i = 0; i < passwords.length; i++){
			passwords[i].readExternal(input);
		}
		for(int i = 0; i < fromPasswordsToTribes.length; i++){
			fromPasswordsToTribes[i] = input.readUnsignedByte();
		}
		
		for(int i = 0; i < tribes.length; i++){
			// Each tribe is replaced by a fresh object before its name is read, so state from an
			// earlier read does not carry over.
			tribes[i] = new Tribe();
			tribes[i].readTribeName(input);
		}
		// The barbarian block comes before the seven tribe blocks in the file and gets the index
		// BARBARIAN_CIV instead of a slot number.
		barbarian.readTribeTechMoney(input);
		barbarian.setIndex(Util.BARBARIAN_CIV);
		for(int i = 0; i < tribes.length; i++){
			tribes[i].readTribeTechMoney(input);
			tribes[i].setIndex(i);
			//set the leader name from the rules
			if(tribes[i].isMale()){
				tribes[i].setRulesNameLeader(rules.getLeaderMaleName(tribes[i].getTribeNumber()));
			}
			else{
				tribes[i].setRulesNameLeader(rules.getLeaderFemaleName(tribes[i].getTribeNumber()));
			}
			tribes[i].setRulesNameTribe(rules.getNameTribe(tribes[i].getTribeNumber()));
			tribes[i].setRulesNameTribeAdjective(rules.getNameTribeAdjective(tribes[i].getTribeNumber()));
		}
		map.readExternal(input);
		//lets read (from the options) how much units the game has
		int unitsSize = options[POS_UNITS] + (options[POS_UNITS + 1] << 8);
		units = new Unit[unitsSize];
		for(int i = 0; i < units.length; i++){
			units[i] = new Unit();
			units[i].readExternal(input);
		}
		//cities
		int citiesSize = options[POS_CITIES] + (options[POS_CITIES + 1] << 8);
		cities = new City[citiesSize];
		for(int i = 0; i < cities.length; i++){
			cities[i] = new City();
			cities[i].readExternal(input);
		}
		// Bytes after the cities are collected in a list because their count is only known once
		// the stream ends.
		ArrayList extraInfo = new ArrayList();
		try{
			//the length of the remaining data is unknown, so read until EOF
			while(true){
				extraInfo.add(new Integer(input.readUnsignedByte()));
			}
		}
		
		catch(EOFException e){
			//normal stop when all the remaining data has been read
			fromCitiesToEnd = new int[extraInfo.size()];
			for(int i = 0; i < extraInfo.size(); i++){
				fromCitiesToEnd[i] = ((Integer)extraInfo.get(i)).intValue();
			}
			return;
		}
		catch(IOException e){
			throw e;
		}
	}
	
	/**
	 *  Writes the save game back in NET format
	 *
	 */
	public void writeExternal(DataOutput output) throws IOException {
		// Writes the sections in the same order readExternal read them. DataOutput.writeByte keeps
		// only the low eight bits of each value. The unit and city counts in the header are
		// written as read, and they match because the arrays keep the lengths readExternal gave
		// them.
		for(int i=0;i<options.length;i++){
			output.writeByte(options[i]);
		}
		for(int i=0;i<passwords.length;i++){
			passwords[i].writeExternal(output);
		}
		for(int i=0;i<fromPasswordsToTribes.length;i++){
			output.writeByte(fromPasswordsToTribes[i]);
		}
		for(int i=0;i<tribes.length;i++){
			 tribes[i].writeTribeName(output);
		}
		// The barbarian block goes before the tribe blocks here too, mirroring the read order.
		barbarian.writeTribeTechMoney(output);
		for(int i=0;i<tribes.length;i++){
			tribes[i].writeTribeTechMoney(output);
		}
		map.writeExternal(output);
		for(int i=0;i<units.length;i++){
			units[i].writeExternal(output);
		}
		for(int i=0;i<cities.length;i++){
			cities[i].writeExternal(output);
		}
		for(int i=0;i<fromCitiesToEnd.length;i++){
			output.writeByte(fromCitiesToEnd[i]);
		}
	
		
		
	}
	
	/**
	 * Delegates to the map; as main and setOffer use it, the first argument receives the terrain
	 * known to the second.
	 */
	public void revealTerrain(int civ1,int civ2){//Internal name is Tribe, not player
		map.revealTerrain(civ1,civ2);
	}
		
		/**
		 * Passes each existing unit owned by civ2 to the map so that it is revealed to civ1.
		 */
		public void revealUnits(int civ1,int civ2){
		for(int i=0;i<units.length;i++){
			if(units[i].exists()){
				if(units[i].getOwner()==civ2){
					map.revealUnit(units[i],civ1);
				}
			}
		} 
	}
	
	/**
	 * The same scan over cities: each existing city owned by civ2 is revealed to civ1 through the
	 * map, which also receives the owner.
	 */
	public void revealCities(int civ1,int civ2){
		for(int i=0;i<cities.length;i++){
			if(cities[i].getOwner()==civ2){
				if(cities[i].exists()){
					map.revealCity(cities[i],civ1,civ2);
				
				}
			}
		}
	}
	
	/**
	 * Full exchange: map features first, then civ2's existing units and cities are revealed to
	 * civ1, the same as revealUnits and revealCities after revealFeatures.
	 */
	public void revealMap(int civ1,int civ2){
		map.revealFeatures(civ1,civ2);
		for(int i=0;i<units.length;i++){
			if(units[i].getOwner()==civ2){
				if(units[i].exists()){
					map.revealUnit(units[i],civ1);
				}
			}
		} 
		for(int i=0;i<cities.length;i++){
			if(cities[i].getOwner()==civ2){
				if(cities[i].exists()){
					map.revealCity(cities[i],civ1,civ2);
				
				}
			}
		}
	}
	
	/**
	 * Scans every city and overwrites the result on each match, so if civ has several existing
	 * capitals the last one in array order wins; returns null when there are none.
	 */
	public City getCapital(int civ){
		City result=null;
		for(int i=0;i<cities.length;i++){
			if(cities[i].exists()&&cities[i].isCapital()&&cities[i].getOwner()==civ){
				result=cities[i];
			}
		}
		return result;
	}
	
	/**
	 * Slot i holds the first existing capital owned by tribe i, or null; unlike getCapital(int),
	 * this keeps the first match in array order.
	 */
	public City[] getCapital(){
		City[] capitals = new City[7];
		for(int i=0;i<capitals.length;i++){
			capitals[i]=null;
		}
		for(int i=0;i<cities.length;i++){
			int owner=cities[i].getOwner();
			if(cities[i].exists()&&cities[i].isCapital()&&capitals[owner]==null){
				capitals[owner]=cities[i];
			}
		}
		return capitals;
	}
	
	/**
	 * Linear scan over every city, existing or not. The strict comparison keeps the earlier city
	 * when distances are equal, and an empty array yields null.
	 */
	public City getClosest(Unit u){
		City c=null;
		int distance=Integer.MAX_VALUE;
		for(int i=0;i<cities.length;i++){
			
			if(u.getCoordinate().distance(cities[i].getCoordinate())<distance){
				distance=u.getCoordinate().distance(cities[i].getCoordinate());
				c=cities[i];
			}
		}
		return c;
	}
	
	/**
	 * Like getClosest(Unit) but considers only cities that civ knows about; returns null when it
	 * knows none.
	 */
	public City getClosest(Unit u,int civ){
		if (civ<Util.MIN_CIV||civ>Util.MAX_CIV)throw new AssertionError();
		City c=null;
		int distance=Integer.MAX_VALUE;
		for(int i=0;i<cities.length;i++){
			
			if(cities[i].knowsAbout(civ)&&u.getCoordinate().distance(cities[i].getCoordinate())<distance){
				distance=u.getCoordinate().distance(cities[i].getCoordinate());
				c=cities[i];
			}
			
		}
		
		return c;
	}
	
	
	/**
	 * Tribe name getters return one entry per slot 0..6; barbarians are not included.
	 */
	public String[] getNameTribeAdjective(){
		String[] result=new String[7];
		for(int i=0;i<result.length;i++){
			result[i]=tribes[i].getNameTribeAdjective();
		}
		return result;
	}
	
	public String[] getNameTribe(){
		String[] result=new String[7];
		for(int i=0;i<result.length;i++){
			result[i]=tribes[i].getNameTribe();
		}
		return result;
	}
	
	public String[] getNameLeader(){
		String[] result=new String[7];
		for(int i=0;i<result.length;i++){
			result[i]=tribes[i].getNameLeader();
		}
		return result;
	}
	
	/**
	 * Treasury of each of the seven tribes, without the barbarians.
	 */
	public int[] getMoney(){
		int[] money=new int[7];
		for(int i=0;i<7;i++){
			money[i]=tribes[i].getMoney();
		}
		return money;
	}
	
	/**
	 * Answers from civ1's side only: whether civ1's tribe records an embassy with civ2.
	 */
	public boolean hasEmbassy(int civ1,int civ2){//Tribe, not player
		if (civ1>Util.MAX_CIV||civ2>Util.MAX_CIV||civ1<Util.MIN_CIV||civ2<Util.MIN_CIV)throw new AssertionError();
		return tribes[civ1].hasEmbassy(civ2);
	}
	
		/**
		 * Takes civ1's techs from the rule set's technology list and keeps those civ2 lacks. It
		 * returns null, not an empty array, when civ2 already has all of them.
		 */
		public Technology[] getTechAdvantage(int civ1,int civ2){
			if (civ1>Util.MAX_CIV||civ2>Util.MAX_CIV||civ1<Util.MIN_CIV||civ2<Util.MIN_CIV)throw new AssertionError();
			ArrayList techs=new ArrayList();
			Technology[] advantages;
			
			Technology[] techCiv1 = tribes[civ1].getTechs(rules.getTechnologies());
			for(int i=0;i<techCiv1.length;i++){
				if(!tribes[civ2].hasTech(techCiv1[i]))techs.add(techCiv1[i]);
			}
			if(techs.size()>0){
				advantages = new Technology[techs.size()];
				for(int i=0;i<techs.size();i++){
					advantages[i]=(Technology)techs.get(i);
				}
				return advantages;
			}else advantages=null;
		return advantages;
	}
	
	/**
	 * Barbarians are addressed by BARBARIAN_CIV and served from the separate barbarian field; any
	 * other value must lie in MIN_CIV..MAX_CIV.
	 */
	public Tribe getTribe(int civ){
		if(civ>Util.MAX_CIV||(civ<Util.MIN_CIV&&civ!=Util.BARBARIAN_CIV))throw new AssertionError();
		if(civ==Util.BARBARIAN_CIV)return barbarian;
			return tribes[civ];
	}
	
	/**
	 * Returns the live array, so changes callers make to its cities are saved by the next
	 * writeExternal.
	 */
	public City[] getCities(){
		return cities;
	}
	
	public Unit[] getUnits(){
		return units;
	}
	
	
	public boolean isPasswordProtected(int civ){//Tribe, not player
		if (civ>Util.MAX_CIV||civ<Util.MIN_CIV)throw new AssertionError();
		return passwords[civ].isPasswordProtected();
	}
		/**
		 * The civ's Password object does the comparison and may throw
		 * NotPasswordProtectedException.
		 */
		public boolean equalPassword(int civ, String text) throws NotPasswordProtectedException
		{
		if (civ>Util.MAX_CIV||civ<Util.MIN_CIV)throw new AssertionError();
		return passwords[civ].checkPassword(text);
		}
		
		/**
		 * Gets the Turn number from the bytes 1C and 1D, where it is stored
		 */
		public int getTurnNumber(){
			// Little-endian: bytes 0x10 and 0x01 give 16 + 256 = 272.
			return options[POS_TURN_NUMBER]+(options[POS_TURN_NUMBER+1]<<8);
		}
		/**
		 * Transforms the Turn number count in a String representing the filename
		 * of the savegame
		 */
		public String getTurnNumberPrintable(){
			// Bytes 0x1E and 0x1F are combined the same way. Values above 0x8000 become "b" names:
			// 0xF448 (-3000) gives 0x10000 - 0xF448 = 3000, so "b3000.dat". 0x8000 itself stays
			// "a32768.dat".
			int temp=options[POS_TURN_NUMBER+2]+(options[POS_TURN_NUMBER+3]<<8);
			String result;
			if(temp>0x8000){
				temp=0x10000-temp;
				result="b";
			}
			else result="a";
			result=result+temp;
			result=result+".dat";
			
			return result;
			
		}
		/**
		 * Returns the signature of the save game as an array of integers.
		 */
		public int[] getSignature(){
			return map.getHeader();
		}
		
		/**
		 * The new password reaches the file on the next writeExternal, which writes every password
		 * slot.
		 */
		public void setPassword(int civ,String text){
			if (civ>Util.MAX_CIV||civ<Util.MIN_CIV)throw new AssertionError();
			passwords[civ].setPassword(text);
		}
		
		/**
		 * Interactive test of the class
		 */
		public static void main(String[]args){
			// Console driver: reads a save path, loads it with the RULES.TXT from the same
			// directory, runs one menu action and writes the data back to the save path.
			System.out.println("Test function for Civ2Data class - Civ2 PBEM Diplomacy");
			System.out.println("By John Example - Springfield 2002");
			System.out.println("Enter the file name (output on TestCiv2Dip.net)");
			BufferedReader input=new BufferedReader(new InputStreamReader(System.in));
			String name=null;
			String name2=null;

			Civ2Data data=null;
			int pos=0;
			try{ 
				name = input.readLine();
				// With no separator in the path, pos is -1, the prefix is empty and RULES.TXT is
				// looked up in the working directory.
				pos=name.lastIndexOf(System.getProperty("file.separator"));
				name2=name.substring(0,pos+1);
				name2=name2+"RULES.TXT";
				try(FileInputStream saved=new FileInputStream(name);
					FileInputStream rules=new FileInputStream(name2)){
				
					data=new Civ2Data(new DataInputStream(saved), new DataInputStream(rules));
				}
			}
			catch(IOException e){
				System.out.println("Fatal I/O error");
				// Exits with status 0 even when loading fails.
				System.exit(0);
			}
			catch(NotRulesFormatException e){
				System.out.println("Invalid RULES.TXT format");
				System.out.println(e);
				return;
			}
			catch(NotNetFormatException e){
				System.out.println("Not a valid Civ2 MPGE NET file");
				System.out.println(e);
				return;
			}
			System.out.println("Please select a option");
			System.out.println("1.- Write the same NET file");
			System.out.println("2.- Exchange terrain maps");
			System.out.println("3.- Exchange entire maps");
			System.out.println("4.- Show capitals");
			System.out.println("5.- Show a civ techs");
			System.out.println("6.- Reveal a foreign map");
			try{
				// The option is a single character; each case first calls readLine to discard the
				// rest of that input line.
				switch(input.read()){
					case '1':
						input.readLine();
						String name3=name.substring(0,pos+1);
						name3=name3+"TestCiv2Dip.net";
						FileOutputStream output=new FileOutputStream(name3);
						data.writeExternal(new DataOutputStream(output));
						output.close();
						break;
					case '2':
						input.readLine();System.out.println("Enter the civ to read terrain from");
						// Subtracting 0x30, the code of '0', turns a typed digit into a tribe
						// number; the readLine after it discards the newline.
						int civ1=input.read()-0x30;name2=input.readLine();
						System.out.println("Enter the civ to write terrain to");
						int civ2=input.read()-0x30;name2=input.readLine();
						// The receiving tribe goes first, so the tribe typed second gets the
						// terrain of the one typed first.
						data.revealTerrain(civ2,civ1);
						output=new FileOutputStream(name);
						data.writeExternal(new DataOutputStream(output));
						output.close();
						System.out.println("Done!");
						
						break;
					case '3':
						input.readLine();System.out.println("Enter the civ to read map from");
						civ1=input.read()-0x30;name2=input.readLine();
						System.out.println("Enter the civ to write map to");
						civ2=input.read()-0x30;name2=input.readLine();
						data.revealMap(civ2,civ1);
						output=new FileOutputStream(name);
						data.writeExternal(new DataOutputStream(output));
						output.close();
						System.out.println("Done!");
						break;

					case '4':
						input.readLine();
						City[] cities=data.getCities();
						for(int i=0;i<cities.length;i++){
							if(cities[i].isCapital()){
								Tribe tribe=data.getTribe(cities[i].getOwner());
								System.out.println("City "+cities[i].getName()+" is "+"capital of "+tribe.getNameLeader()+ " from "+ tribe.getNameTribe());
							}
						}
						System.out.println("Done!");
						break;
					case '5':
						input.readLine();
						System.out.println("Enter the civ to read techs from");
						civ1=input.read()-0x30;
						// The listing is the rule set's technologies filtered by what the tribe
						// owns.
						Technology[] techsCiv1 = data.getTribe(civ1).getTechs(data.getRules().getTechnologies());
						for(int i=0;i<techsCiv1.length;i++){
						System.out.println(techsCiv1[i].toString());
						}
						break;
						case '6':
							input.readLine();System.out.println("Enter the civ to read map from");
							civ2=input.read()-0x30;name2=input.readLine();
							System.out.println("Enter the civ to write map to");
							civ1=input.read()-0x30;name2=input.readLine();
							System.out.println("Enter the foreign civ");
							int civ3=input.read()-0x30;name2=input.readLine();
							
							// The tribe typed second receives what the first knows of the foreign
							// tribe; the change is saved by the write that follows the switch.
							data.revealForeignMap(civ1,civ2,civ3);
							break;
					default:
				}
				// Runs after every option, including unrecognised input, and rewrites the original
				// save path with the current data.
				try(FileOutputStream output=new FileOutputStream(new File(name))){
					data.writeExternal(new DataOutputStream(output));
				}
			}
			catch(FileNotFoundException e){
				System.out.println("File not found");
				System.out.println(e);
			}
			catch(IOException e){
				System.out.println("IOException");
				System.out.println(e);
			}
			
		}
		
		public void revealForeignMap(int civ1,int civ2,int civ3){
			if (civ1<Util.MIN_CIV||civ2<Util.MIN_CIV||civ3<Util.MIN_CIV||civ1>Util.MAX_CIV||civ2>Util.MAX_CIV||civ3>Util.MAX_CIV||civ3==civ1)throw new AssertionError();
			// Gives civ1 what civ2 knows about civ3: map knowledge through the map, then each city
			// and unit owned by civ3 that civ2 knows about. All three values must lie in
			// MIN_CIV..MAX_CIV, and civ3 may not equal civ1.
			map.revealForeignMap(civ1,civ2,civ3);
		
			for(int i=0;i<cities.length;i++){
				 if( cities[i].knowsAbout(civ2)){
					 if(cities[i].getOwner()==civ3){
						cities[i].reveal(civ1);
					 }
				 }
			}
			for(int i=0;i<units.length;i++){
				if(units[i].knowsAbout(civ2)&&units[i].getOwner()==civ3)units[i].reveal(civ1);
			}
		}
		/**
		 * Sets the diplomatic and other effects of a valid offer
		 */
		public void setOffer(Offer o)throws NotOfferCheckedException{
			// Nothing changes unless the offer passes its own check. After that the steps run in
			// order: gold, techs, one diplomatic state, map exchanges, city and unit transfers,
			// and revolutions.
			if(!o.checkOffer())throw new NotOfferCheckedException();
			int demmander=o.getCivDemmander();
			int tributer=o.getCivTributer();
			// Getter names read giver then receiver. If the tributer pays 30 and the demander pays
			// 10, the demander nets +20 and the tributer -20.
			tribes[demmander].setMoney(tribes[demmander].getMoney()+o.getGoldTributerDemmander()-
				o.getGoldDemmanderTributer());
			tribes[tributer].setMoney(tribes[tributer].getMoney()+o.getGoldDemmanderTributer()-
				o.getGoldTributerDemmander());
			// A null tech list means nothing is handed over in that direction.
			if(o.getTechDemmanderTributer()!=null)for(int i=0;i<o.getTechDemmanderTributer().length;i++){
				tribes[tributer].addTech(o.getTechDemmanderTributer()[i]);
				
			}
			if(o.getTechTributerDemmander()!=null)for(int i=0;i<o.getTechTributerDemmander().length;i++){
				
				tribes[demmander].addTech(o.getTechTributerDemmander()[i]);
			}
			// Only one diplomatic state is applied, with peace ahead of ceasefire and ceasefire
			// ahead of alliance; it is set on both tribes.
			if(o.getPeace()){
				tribes[demmander].setPeace(tributer);
				tribes[tributer].setPeace(demmander);
			}
			else if(o.getCeaseFire()){
				tribes[demmander].setCeaseFire(tributer);
				tribes[tributer].setCeaseFire(demmander);
			}
				else if(o.getAlliance()){
					tribes[demmander].setAlliance(tributer);
					tribes[tributer].setAlliance(demmander);
				}
				
			// The first argument of revealTerrain receives, so here the tributer gets the
			// demander's terrain.
			if(o.getTerrainMapDemmanderTributer())map.revealTerrain(tributer,demmander); 
			if(o.getTerrainMapTributerDemmander())map.revealTerrain(demmander,tributer); 	
			
			// Units and cities maps come with the giver's terrain, and then the giver's existing
			// units or cities are revealed as well.
			if(o.getUnitsMapDemmanderTributer()){
				map.revealTerrain(tributer,demmander);
				this.revealUnits(tributer,demmander);
				
			}
			if(o.getUnitsMapTributerDemmander()){
				map.revealTerrain(demmander,tributer);
				this.revealUnits(demmander,tributer);			
			}
			if(o.getCitiesMapDemmanderTributer()){
				map.revealTerrain(tributer,demmander);
				this.revealCities(tributer,demmander);
			}
			if(o.getCitiesMapTributerDemmander()){
				map.revealTerrain(demmander,tributer);
				this.revealCities(demmander,tributer);
			}
			if(o.getAllMapDemmanderTributer())this.revealMap(tributer,demmander);
			if(o.getAllMapTributerDemmander())this.revealMap(demmander,tributer);
			// Index i is the foreign tribe whose map is passed on. A flag set at the receiver's
			// own index trips the assertion in revealForeignMap.
			boolean[] mapsDemmanderTributer = o.getForeignsMapDemmanderTributer();
			for(int i=0;i<mapsDemmanderTributer.length;i++){
				if(mapsDemmanderTributer[i])this.revealForeignMap(tributer,demmander,i);
			}
			boolean[] mapsTributerDemmander = o.getForeignsMapTributerDemmander();
			for(int i=0;i<mapsTributerDemmander.length;i++){
				if(mapsTributerDemmander[i])this.revealForeignMap(demmander,tributer,i);
			}
			City[] citiesBarter = o.getCitiesDemmanderTributer();
			if(citiesBarter!=null){
				for(int i=0;i<citiesBarter.length;i++){
					// setCityOwner kills units on the city tile or homed in the city; afterwards
					// both sides are shown the city under its new owner.
					this.setCityOwner(citiesBarter[i],tributer);
					
					map.revealCity(citiesBarter[i],tributer,demmander);
					map.revealCity(citiesBarter[i],demmander,tributer);
				}
			}
			citiesBarter = o.getCitiesTributerDemmander();
			if(citiesBarter!=null){
				for(int i=0;i<citiesBarter.length;i++){
					this.setCityOwner(citiesBarter[i],demmander);
					map.revealCity(citiesBarter[i],demmander,tributer);
					map.revealCity(citiesBarter[i],tributer,demmander);
				}
			}
			Unit[] unitsBarter = o.getUnitsTributerDemmander();
			if(unitsBarter!=null){
				for(int i=0;i<unitsBarter.length;i++){
					// Transferred units are moved to the receiver's capital, as found by
					// getCapital(int), before their owner changes.
					unitsBarter[i].setCoordinate(this.getCapital(demmander).getCoordinate());
					unitsBarter[i].setOwner(demmander);
					
				}
			}
			unitsBarter = o.getUnitsDemmanderTributer();
			if(unitsBarter!=null){
				for(int i=0;i<unitsBarter.length;i++){
					unitsBarter[i].setCoordinate(this.getCapital(tributer).getCoordinate());
					unitsBarter[i].setOwner(tributer);
					
				}
			}
			if(o.getDemmanderRevolution()){
				tribes[demmander].setRevolution();
			}
				if(o.getTributerRevolution()){
					tribes[tributer].setRevolution();
				}
				
				
		}
		/**
		 * Sets the owner to a city, also destroying units from their original cities,
		 * and units inside it.
		 */
		public void setCityOwner(City city,int civ){
			// civ must be a valid tribe and must differ from the city's current owner, or an
			// AssertionError is thrown. city must be an element of cities, because the loop below
			// finds it by identity.
			if (civ>Util.MAX_CIV||civ<Util.MIN_CIV)throw new AssertionError();
			if(city.getOwner()==civ)throw new AssertionError();
			else{
				// cityId counts the existing cities before this one. For example, with A existing,
				// B gone and C existing ahead of it, cityId is 2, which is compared with each
				// unit's home city.
				int cityId=0;
				for(int i=0;city!=cities[i];i++){
					if(cities[i].exists())cityId++;
				}
				
				for(int j=0;j<units.length;j++){
					
					// Units standing on the city tile are killed whatever their owner; others die
					// only if they are homed in this city.
					if(units[j].getCoordinate().equals(city.getCoordinate())){
						units[j].kill();
						
					}
					else if(units[j].getHomeCity()==cityId){
						units[j].kill();
					}
					
					
				}
				city.setOwner(civ);	
			}
		}
		/**
		 * Gets the rules read from the rules stream given to the constructor
		 */
		public Rules getRules() {
			return rules;
		}
		
		
		public int getLastCivMoved(){
			// Header byte 0x29 minus one: a stored 3 gives 2.
			return options[POS_LAST_CIV_MOVED] - 1;
		}
		
}
