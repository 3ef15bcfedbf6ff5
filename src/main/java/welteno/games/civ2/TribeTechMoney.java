/*
 * Keeps one tribe's whole 0x594-byte record in raw and decodes the parts it understands into
 * fields. readExternal fills raw byte by byte and then calls fromRaw. writeExternal calls toRaw to
 * copy the fields back over raw before writing, so bytes with no field are written out as read.
 * Diplomacy lives in a four-byte treaty block per civ, and known techs in a bitmap that is held as
 * a list of tech positions between a read and a write.
 */
package welteno.games.civ2;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;

class TribeTechMoney {

	public TribeTechMoney() {
		super();
	}

	private static final int SIZE_TRIBE = 0x594;
	private static final int SIZE_TEATRIES = 4;
	/**
	 * Flag bits in the first byte of a civ's treaty block; WAR alone sits in the second byte.
	 */
	private static final int CONTACT =  0x01;
	private static final int CEASE_FIRE = 0x02;
	private static final int PEACE =  0x04;
	private static final int ALLIANCE =  0x08;
	private static final int VENDETTA =  0x10;
	private static final int EMBASSY =  0x80;
	private static final int WAR =  0x20;

	private static final int MALE = 0x01;
	private static final int MONEY = 0x02;
	private static final int CIV_INDEX = 0x06;
	private static final int RESEARCH_PROGRESS = 0x08;
	private static final int RESEARCH_TECH = 0x0A;
	private static final int PERCENTAGES = 0x14;
	private static final int GOVERNMENT = 0x15;
	private static final int REPUTATION = 0x1E;
	private static final int TEATRIES = 0x24;
	private static final int ATTITUDES = 0x41;
	private static final int TECH = 0x58;

	private static final int MALE_VALUE = 0x00;
	private static final int FEMALE_VALUE = 0x02;
	private static final int TECH_SIZE = 12;
	private static final int GOV_ANARCHY = 0;

	/**
	 * Stays all zero until readExternal runs, so a write before any read emits a record built only
	 * from the fields.
	 */
	private int[] raw = new int[SIZE_TRIBE];
	private boolean male;
	private int money;
	private int civIndex;
	private int researchProgress;
	private int researchTech;
	private int percentages;
	private int government;
    private int reputation;
	private boolean[] contact = new boolean[7];
	private boolean[] ceaseFire = new boolean[7];
	private boolean[] peace = new boolean[7];
	private boolean[] alliance = new boolean[7];
	private boolean[] vendetta = new boolean[7];
	private boolean[] embassy = new boolean[7];
	private boolean[] war = new boolean[7];
	private int[] attitude = new int[7];
	/**
	 * Tech positions, one per known tech, in ascending order after a read; addTech appends without
	 * sorting or checking for duplicates.
	 */
	private int[] techs = new int[0];

	public boolean isMale() {
		return male;
	}

	public int getMoney() {
		return money;
	}
	public boolean hasEmbassy(int civ) {
		if (civ <= Util.MAX_CIV && civ >= Util.MIN_CIV)
			return this.embassy[civ];
		else
			throw new AssertionError();
	}
	/**
	 * Only the field changes; the government byte is rewritten on the next writeExternal.
	 */
	public void setRevolution() {
	    government = GOV_ANARCHY;
	}

	/**
	 * Returns the entries of a whose original position is known, in the order of a. Before a record
	 * is read no tech is known.
	 */
	public Technology[] getTechs(Technology[] a) {
		// Nested scan: each entry of a is added once for every matching entry in techs, so a
		// duplicated position gives duplicate results.
		ArrayList temp = new ArrayList();
		for (int i = 0; i < a.length; i++) {
			for (int j = 0; j < techs.length; j++) {
				if (techs[j] == a[i].getOriginalPos())
					temp.add(a[i]);
			}
		}
		Technology[] tempArray = new Technology [temp.size()];
		for (int i = 0; i < tempArray.length; i++) {
			tempArray[i] = (Technology)temp.get(i);
		}
		return tempArray;
	}
	public int getGold() {
		return money;
	}
	public boolean hasTech(Technology t) {
		boolean sucess = false;
		for (int i = 0; !sucess && i < techs.length; i++) {
			if (techs[i] == t.getOriginalPos())
				sucess = true;
		}
		return sucess;
	}
	public boolean hasPeace(int i) {
		if (i >= Util.MIN_CIV && i <= Util.MAX_CIV)
			return this.peace[i];
		else
			throw new AssertionError();
	}
	public boolean hasAlliance(int i) {
		if (i >= Util.MIN_CIV && i <= Util.MAX_CIV)
			return this.alliance[i];
		else
			throw new AssertionError();
	}
	public boolean hasCeaseFire(int i) {
		if (i >= Util.MIN_CIV && i <= Util.MAX_CIV)
			return this.ceaseFire[i];
		else
			throw new AssertionError();
	}
	public boolean hasContact(int i) {
		if (i >= Util.MIN_CIV && i <= Util.MAX_CIV)
			return this.contact[i];
		else
			throw new AssertionError();
	}
	private void toRaw() {
		if (male) {
			raw[MALE] = MALE_VALUE;
		}
		else {
			raw[MALE] = FEMALE_VALUE;
		}
		// Money is stored little-endian over two bytes. raw keeps the full int here and writeByte
		// writes only its low eight bits: for 300, raw[MONEY] holds 300 and is written as 0x2C,
		// while raw[MONEY+1] gets 300 >>> 8 = 1.
		raw[MONEY] = money;
		if (money > 255)
			raw[MONEY+1] = money >>> 8; 
		else
			raw[MONEY+1] = 0; 
		
		this.raw[CIV_INDEX] = this.civIndex;
		this.raw[RESEARCH_PROGRESS] = this.researchProgress;
		this.raw[RESEARCH_TECH] = this.researchTech;
		this.raw[PERCENTAGES] = this.percentages;
		this.raw[GOVERNMENT] = this.government;
		this.raw[REPUTATION] = this.reputation;
			
		// Each flag is set or cleared on its own so the other bits in the treaty bytes keep their
		// read values. Civ 2's block starts at 0x24 + 2*4 = 0x2C, and its WAR bit goes to 0x2D.
		for (int i = 0; i <= Util.MAX_CIV; i++) {
			if (this.contact[i])
				this.raw[TEATRIES + i*SIZE_TEATRIES] |= CONTACT;
			else
				this.raw[TEATRIES + i*SIZE_TEATRIES] &= ~CONTACT;
			if (this.ceaseFire[i])
				this.raw[TEATRIES + i*SIZE_TEATRIES] |= CEASE_FIRE;
			else
				this.raw[TEATRIES + i*SIZE_TEATRIES] &= ~CEASE_FIRE;
			if (this.peace[i])
				this.raw[TEATRIES + i*SIZE_TEATRIES] |= PEACE;
			else
				this.raw[TEATRIES + i*SIZE_TEATRIES] &= ~PEACE;
			if (this.alliance[i])
				this.raw[TEATRIES + i*SIZE_TEATRIES] |= ALLIANCE;
			else
				this.raw[TEATRIES + i*SIZE_TEATRIES] &= ~ALLIANCE;
			if (this.vendetta[i])
				this.raw[TEATRIES + i*SIZE_TEATRIES] |= VENDETTA;
			else
				this.raw[TEATRIES + i*SIZE_TEATRIES] &= ~VENDETTA;
			if (this.embassy[i])
				this.raw[TEATRIES + i*SIZE_TEATRIES] |= EMBASSY;
			else
				this.raw[TEATRIES + i*SIZE_TEATRIES] &= ~EMBASSY;
			if (this.war[i])
				this.raw[TEATRIES + i*SIZE_TEATRIES + 1] |= WAR;
			else
				this.raw[TEATRIES + i*SIZE_TEATRIES + 1] &= ~WAR;
		}
		// The 12-byte bitmap is cleared and rebuilt from techs. Position n sets bit n%8 of byte
		// n/8, so tech 13 sets 0x20 in raw[0x59].
		for (int i = 0; i < TECH_SIZE; i++)
			this.raw[TECH + i] = 0;
		for (int i = 0; i < techs.length; i++)
			this.raw[TECH + techs[i]/8] =this.raw[TECH + techs[i]/8] |(1 << (techs[i] %8));
	}

	private void fromRaw() {
		// Only a zero byte means male; toRaw writes FEMALE_VALUE for female, so any other value
		// read as female is rewritten as 2.
		male = raw[MALE] == MALE_VALUE;
            // Little-endian: bytes 0x2C, 0x01 give 0x2C + (1 << 8) = 300.
            money = raw[MONEY] + (raw[MONEY+1] << 8);
		civIndex = raw[CIV_INDEX];
		researchProgress = raw[RESEARCH_PROGRESS];
		researchTech = raw[RESEARCH_TECH];
		percentages = raw[PERCENTAGES];
		government = raw[GOVERNMENT];
		reputation = raw[REPUTATION];
		
		for (int i = 0; i <= Util.MAX_CIV; i++) {
		    contact[i] = (raw[TEATRIES + i*SIZE_TEATRIES] & CONTACT) == CONTACT;
		    peace[i] = (raw[TEATRIES + i*SIZE_TEATRIES] & PEACE) == PEACE;
		    alliance[i] = (raw[TEATRIES + i*SIZE_TEATRIES] & ALLIANCE) == ALLIANCE;
		    ceaseFire[i] = (raw[TEATRIES + i*SIZE_TEATRIES] & CEASE_FIRE) == CEASE_FIRE;
		    vendetta[i] = (raw[TEATRIES + i*SIZE_TEATRIES] & VENDETTA) == VENDETTA; 
		    embassy[i] = (raw[TEATRIES + i*SIZE_TEATRIES] & EMBASSY) == EMBASSY;
		    war[i] = (raw[TEATRIES + i*SIZE_TEATRIES + 1] & WAR) == WAR;
		}

		ArrayList temp = new ArrayList();
		// Scans all 96 bits in order, so techs comes out sorted by position.
		for(int i=0; i< TECH_SIZE; i++)
			for (int j=0; j<8; j++)
				if ((raw[TECH+i] & (1<<j)) == (1<<j))
				    temp.add(new Integer(8*i + j));

		techs = new int[temp.size()];
		for (int i = 0; i < temp.size(); i++) {
			techs[i] = ((Integer)temp.get(i)).intValue();
		}


	}

	public void readExternal(DataInput source) throws IOException {
	int i;
		for (i = 0; i < raw.length;i++)
			raw[i] = source.readUnsignedByte();

		fromRaw();
	}

	public void writeExternal(DataOutput out) throws IOException {
		toRaw();
		for (int i=0; i < raw.length; i++)
			 out.writeByte(raw[i]);
	}
	public int getTribeNumber() {
	    return this.civIndex;
	}
	public void setMoney(int i)  {
		if (Util.MIN_GOLD <= i && Util.MAX_GOLD >= i) {
			this.money = i;
		}
		else
			throw new AssertionError();
	}
	public void addTech(Technology t) {
		int[] temp = new int[techs.length + 1];
		for (int i = 0; i < techs.length; i++)
			temp[i] = techs[i];
		temp[temp.length -1] = t.getOriginalPos();
		this.techs = temp;
		// If the new tech was the one under research, both research bytes become 0xFF. The field
		// holds the low byte, which toRaw writes; raw is set directly for the next byte, which no
		// field covers.
		if (this.researchTech == t.getOriginalPos()) {
			this.researchTech = 0xFF;
			this.raw[RESEARCH_TECH+1] = 0xFF;
		}
	}
	/**
	 * Peace also sets cease-fire and clears alliance, war and vendetta; contact and embassy stay
	 * as they were.
	 */
	public void setPeace(int civ) {
		if (civ >= Util.MIN_CIV && civ <=Util.MAX_CIV) {
			this.peace[civ] = true;
			this.ceaseFire[civ] = true;
			this.alliance[civ] = false;
			this.war[civ] = false;
			this.vendetta[civ] = false;
		}
		else
			throw new AssertionError();
	}
	/**
	 * Alliance implies peace and cease-fire here.
	 */
	public void setAlliance(int civ) {
		if (civ >= Util.MIN_CIV && civ <=Util.MAX_CIV) {
			this.alliance[civ] = true;
			this.peace[civ] = true;
			this.ceaseFire[civ] = true;
			this.war[civ] = false;
			this.vendetta[civ] = false;
		}
		else
			throw new AssertionError();
	}
	/**
	 * Cease-fire alone: peace and alliance are cleared.
	 */
	public void setCeaseFire(int civ) {
		if (civ >= Util.MIN_CIV && civ <=Util.MAX_CIV) {
			this.alliance[civ] = false;
			this.peace[civ] = false;
			this.ceaseFire[civ] = true;
			this.war[civ] = false;
			this.vendetta[civ] = false;
		}
		else
			throw new AssertionError();
	}

}
