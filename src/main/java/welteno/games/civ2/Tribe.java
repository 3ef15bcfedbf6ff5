/*
 * Wraps one tribe's two save records, a name record and a tech, money and diplomacy record, and
 * forwards reads, writes and queries to them. Each record has its own read and write method, so
 * the caller sets the order in the file stream. Name getters fall back to names set from the rules
 * when the record's name is empty. Every per-civ query or change checks the civ index before
 * delegating, and throws AssertionError when it is out of range.
 */
package welteno.games.civ2;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class Tribe {

	private TribeName tribeName;
	private TribeTechMoney tribeTechMoney;
	private Unit[] units;
	private Technology techs[];
	private int index;
    private String rulesNameLeader;
    private String rulesNameTribe;
    private String rulesNameTribeAdjective;
	/**
	 * Accepts any index from MIN_CIV to MAX_CIV, or BARBARIAN_CIV; anything else throws
	 * AssertionError. The error is thrown directly, so it happens whether or not assertions are
	 * enabled.
	 */
	public void setIndex(int index) {
		if ((index <= Util.MAX_CIV && index >=Util.MIN_CIV) || index == Util.BARBARIAN_CIV)
			this.index = index;
		else
			throw new AssertionError();
	}
	public void setRulesNameLeader(String s) {
	    rulesNameLeader = s;
	}
	public void setRulesNameTribe(String s) {
	    rulesNameTribe = s;
	}
	public void setRulesNameTribeAdjective(String s) {
	    rulesNameTribeAdjective = s;
	}
	/**
	 * Both records start empty. The name getters call length() on the record's name, so
	 * readTribeName must run before them.
	 */
	public Tribe() {
		super();
		tribeName = new TribeName();
		tribeTechMoney = new TribeTechMoney();
	}
	public void readTribeName(DataInput source) throws IOException {
		tribeName.readExternal(source);
	}
	public void readTribeTechMoney(DataInput source) throws IOException {
		tribeTechMoney.readExternal(source);
	}
	public void writeTribeName(DataOutput source) throws IOException {
		tribeName.writeExternal(source);
	}
	public void writeTribeTechMoney(DataOutput source) throws IOException {
		tribeTechMoney.writeExternal(source);
	}

	public int getTribeNumber() {
	    return this.tribeTechMoney.getTribeNumber();
	}
	
	public boolean isMale() {
		return tribeTechMoney.isMale();
	}
	public int getMoney() {
		return tribeTechMoney.getMoney();
	}
	public boolean hasEmbassy(int civ) {
		if (civ <= Util.MAX_CIV && civ >= Util.MIN_CIV)
			return tribeTechMoney.hasEmbassy(civ);
		else
			throw new AssertionError();
	}

	public Technology[] getTechs(Technology[] a) {
		return tribeTechMoney.getTechs(a);
	}
	public boolean hasTech(Technology t) {
		return tribeTechMoney.hasTech(t);
	}

	/**
	 * Builds a fixed seven-slot array indexed by civ. Each slot goes through
	 * TribeTechMoney.hasEmbassy, whose range check throws for any index outside MIN_CIV to
	 * MAX_CIV.
	 */
	public boolean[] hasEmbassy() {
		boolean [] temp = new boolean [7];
		for (int i=0; i < 7; i++)
			temp[i] = tribeTechMoney.hasEmbassy(i);
		return temp;
	}
	public String getNameTribeAdjective() {
		String temp = tribeName.getNameTribeAdjective();
		// An empty name in the save means the rules name is used; if setRulesNameTribeAdjective
		// was never called, null is returned.
		if (temp.length() == 0) {
		    temp = this.rulesNameTribeAdjective;
		}
		return temp;
	}

	public String getNameTribe() {
		String temp = tribeName.getNameTribe();
		if (temp.length() == 0) {
		    temp = this.rulesNameTribe;
		}
		return temp;
	}

	public String getNameLeader() {
		String temp = tribeName.getNameLeader();
		if (temp.length() == 0) {
		    temp = this.rulesNameLeader;
		}
		return temp;
	}

	public int getGold() {
		return tribeTechMoney.getGold();
	}

	public boolean hasPeace(int i) {
		if (i >= Util.MIN_CIV && i <= Util.MAX_CIV)
			return tribeTechMoney.hasPeace(i);
		else
			throw new AssertionError();
	}
	public boolean hasAlliance(int i) {
		if (i >= Util.MIN_CIV && i <= Util.MAX_CIV)
			return tribeTechMoney.hasAlliance(i);
		else
			throw new AssertionError();
	}
	public boolean hasCeaseFire(int i) {
		if (i >= Util.MIN_CIV && i <= Util.MAX_CIV)
			return tribeTechMoney.hasCeaseFire(i);
		else
			throw new AssertionError();
	}
	public boolean hasContact(int i) {
		if (i <= Util.MAX_CIV && i >= Util.MIN_CIV)
			return tribeTechMoney.hasContact(i);
		else
			throw new AssertionError();
	}
	public boolean[] getContacts() {
		boolean[] contacts = new boolean[7];
		// Loops only up to MAX_CIV, so any slots past it stay false.
		for (int i = 0; i <= Util.MAX_CIV; i++)
			contacts[i] =  tribeTechMoney.hasContact(i);
		return contacts;
	}
	public void setMoney(int i) {
		this.tribeTechMoney.setMoney(i);
	}
	public void addTech(Technology t) {
		tribeTechMoney.addTech(t);
	}
	/**
	 * The change is held only in the record's fields and reaches the save when writeTribeTechMoney
	 * runs.
	 */
	public void setPeace(int civ) {
		if (civ >= Util.MIN_CIV && civ <=Util.MAX_CIV)
			tribeTechMoney.setPeace(civ);
		else
			throw new AssertionError();
	}

	public void setAlliance(int civ) {
		if (civ >= Util.MIN_CIV && civ <=Util.MAX_CIV)
			tribeTechMoney.setAlliance(civ);
		else
			throw new AssertionError();
	}

	public void setCeaseFire(int civ) {
		if (civ >= Util.MIN_CIV && civ <=Util.MAX_CIV)
			tribeTechMoney.setCeaseFire(civ);
		else
			throw new AssertionError();
	}

	public void setRevolution() {
	    tribeTechMoney.setRevolution();
	}
}
