/*
 * Holds one tribe's name block from the save: a city style byte, a second byte kept as read, and
 * ten fixed 24-byte ASCII fields for leader, tribe, adjective and seven titles. That makes 242
 * bytes, which writeExternal writes back in the same order.
 */
package welteno.games.civ2;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * 	Tribe names class
 */
class TribeName {

	public TribeName() {
		super();
	}

	private static final int SIZE = 24;
	private static final int TITLES = 7;
	private int cityStyle;
	private int unknow;
	private String nameLeader;
	private String nameTribe;
	private String nameTribeAdjective;
	private String[] title = new String[TITLES];

	public String getNameLeader() {
		return nameLeader;
	}
	public String getNameTribe() {
		return nameTribe;
	}
	public String getNameTribeAdjective() {
		return nameTribeAdjective;
	}
	public int getCityStyle() {
		return cityStyle;
	}
	/**
	 * Returns the internal array itself, so changes made by the caller show up in the next
	 * writeExternal.
	 */
	public String[] getTitles() {
		return title;
	}
	public void readExternal(DataInput in) throws IOException {
		cityStyle = in.readUnsignedByte();
		unknow = in.readUnsignedByte();
		nameLeader = Util.readASCII(in, SIZE);
		nameTribe =  Util.readASCII(in, SIZE);
		nameTribeAdjective =  Util.readASCII(in, SIZE);
		for (int i = 0; i < TITLES; i++) {
			title[i] = Util.readASCII(in, SIZE);
			title[i].replace((char)0,' ');
		}
	}
	public void writeExternal(DataOutput out) throws IOException {
		out.writeByte(cityStyle);
		out.writeByte(unknow);
		Util.writeASCII(out, nameLeader, SIZE);
		Util.writeASCII(out, nameTribe, SIZE);
		Util.writeASCII(out, nameTribeAdjective,SIZE);
		for (int i = 0; i < TITLES; i++) {
			title[i].replace(' ',(char)0);
			Util.writeASCII(out, title[i], SIZE);
		}
	}
}
