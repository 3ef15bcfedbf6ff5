/*
 * Holds one unit record from the save. Known bytes are decoded into fields, and the rest are kept
 * in unknow so writeExternal can put them back in the same places. After the coordinate the stream
 * has fourteen single bytes, five of them kept undecoded, then a second coordinate, two unsigned
 * shorts and six more kept bytes. readExternal and writeExternal must stay in step. The foreigns
 * byte is a bitmask of the civs that know about the unit, with civ c at bit c+1.
 */
package welteno.games.civ2;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;

public class Unit {

	private static final int UNKNOW_BYTES = 0x0B;
	private static final int VETERAN = 0x80;
	private static final int GREYSTAR = 0x20;
	private Map map;
	private Coordinate coordinate;
	private Coordinate goCoordinate;
	private boolean veteran;
	private boolean greyStar;
	private int byte6;
	private int type;
	private int id;
	private int owner;
	private int movement;
	private int foreigns;
	private int hitPointsLost;
	private int commodity;
	private int orders;
	private int homeCity;
	private int idTop;
	private int idBelow;
	private int[] unknow = new int [UNKNOW_BYTES];
	public Unit() {
		super();
		coordinate= new Coordinate();
		goCoordinate= new Coordinate();
	}
	/**
	 * Unlike the no-argument constructor, this one creates no coordinates, so readExternal would
	 * hit a null coordinate.
	 */
	public Unit(Map map, int id) {
		super();
		this.id = id;
		this.map = map;
	}
	public void setId(int id)  {
		// The id must fit in one byte.
		if (id > 255) {
			throw new AssertionError();
		}
		else
			this.id = id;	
	}
	public int getHomeCity() {
		return this.homeCity;
	}
	public void setMap(Map map) {
		this.map = map;
	}
	public int getId() {
		return id;
	}
	public Map getMap() {
		return map;
	}
	public Coordinate getCoordinate() {
		return coordinate;
	}
	public int getOwner() {
		// Returns the stored owner byte minus one; setOwner and getUnitFromCiv use the stored
		// value unshifted.
		return owner-1;
	}
	public boolean exists() {
		return Map.checkCoordinate(this.coordinate);
	}
	public void readExternal(DataInput source) throws IOException {
	int count = 0;
		this.coordinate.readExternal(source);
		unknow[count++] = source.readUnsignedByte(); 
		byte6 = source.readUnsignedByte();
		// Bit 0x80 of this byte marks a veteran and 0x20 a grey star. byte6 itself is written back
		// unchanged, so these flags only reflect what was read.
		if ((this.byte6 & VETERAN) == VETERAN)
			veteran = true;
		if ((this.byte6 & GREYSTAR) == GREYSTAR)
			greyStar = true;
		type = source.readUnsignedByte();
		owner = source.readUnsignedByte();
		movement = source.readUnsignedByte();
		foreigns = source.readUnsignedByte();
		hitPointsLost = source.readUnsignedByte();
		unknow[count++] = source.readUnsignedByte();
		unknow[count++] = source.readUnsignedByte();
		commodity = source.readUnsignedByte();
		unknow[count++] = source.readUnsignedByte();
		orders = source.readUnsignedByte();
		homeCity = source.readUnsignedByte();
		unknow[count++] = source.readUnsignedByte();
		this.goCoordinate.readExternal(source);
		idTop = Util.readUnsignedShort(source);
		idBelow = Util.readUnsignedShort(source);
		// Fills unknow slots 5 to 10, completing all eleven.
		for (int i = 0; i < 6; i++)
			unknow[count++] = source.readUnsignedByte();
	}
	public void writeExternal(DataOutput out) throws IOException {
	int count = 0;
		this.coordinate.writeExternal(out);
		out.writeByte(unknow[count++]);
		out.writeByte(byte6);
		out.writeByte(type);
		out.writeByte(owner);
		out.writeByte(movement);
		out.writeByte(foreigns);
		out.writeByte(hitPointsLost);
		out.writeByte(unknow[count++]);
		out.writeByte(unknow[count++]);
		out.writeByte(commodity);
		out.writeByte(unknow[count++]);
		out.writeByte(orders);
		out.writeByte(homeCity);
		out.writeByte(unknow[count++]);
		goCoordinate.writeExternal(out);
		Util.writeUnsignedShort(out,idTop);
		Util.writeUnsignedShort(out,idBelow);
		for (int i = 0; i < 6; i++)
			out.writeByte(unknow[count++]);
	}
	/**
	 * Returns null, not an empty array, when no unit's stored owner equals civ.
	 */
	public static Unit[] getUnitFromCiv (Unit[] units, int civ) {
		if (civ >= Util.MIN_CIV && civ <=Util.MAX_CIV) {
			ArrayList temp = new ArrayList();
			for (int i = 0; i < units.length; i++) {
				if (units[i].owner == civ)
					temp.add(units[i]);
			}
			Unit[] result = null;
			if (temp.size() > 0)
				result = (Unit[]) temp.toArray(new Unit[temp.size()]);
			return result;
		}
		else
			throw new AssertionError();
	}
	/**
	 * Sets bit civ+1; for civ 2 that is 1 << 3 = 0x08.
	 */
	public void reveal (int civ) {
		if (civ >= Util.MIN_CIV && civ <=Util.MAX_CIV)
			this.foreigns |= (1 << (civ + 1));
		else
			throw new AssertionError();
	}
	public boolean knowsAbout( int civ) {
		if (civ >= Util.MIN_CIV && civ <=Util.MAX_CIV) {
			return ((this.foreigns & (1 << (civ + 1))) == (1 << (civ + 1)));
		}
		else
			throw new AssertionError();
	}

	public void setOwner(int civ) {
		if (civ >= Util.MIN_CIV && civ <=Util.MAX_CIV) {
			// Marks the previous owner as knowing the unit before ownership changes, using the old
			// stored owner value.
			this.foreigns |= (1 << (owner + 1));
			this.owner = civ;
		}
		else
			throw new AssertionError();
	}
	public void setCoordinate(Coordinate c) {
		// Stores the given object by reference, not a copy.
		if (Map.checkCoordinate(c)) {
			this.coordinate = c;
		}
		else
			throw new AssertionError();
	}
	public void kill() {
		this.coordinate.setInvalid();
	}
	public int getType() {
		return this.type;
	}
}
