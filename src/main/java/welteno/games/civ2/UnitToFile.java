package welteno.games.civ2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * Used for serialization purposes.
 */
class UnitToFile implements Externalizable{
	/**
	 * A unit is identified by position, type and owner only. getUnit returns the first unit in the
	 * array that matches all three, or null if none does.
	 */
	private Coordinate pos;
	private int owner;
	private int type;
	
	public UnitToFile() {
		super();
	}

	public UnitToFile(Unit u) {
		super();
		pos = u.getCoordinate();
		type = u.getType();
		owner = u.getOwner();
	}

	/* (non-Javadoc)
	 * @see java.io.Externalizable#readExternal(java.io.ObjectInput)
	 */
	public void readExternal(ObjectInput objectInput) throws IOException, ClassNotFoundException {
		pos = new Coordinate();
		pos.readExternal(objectInput);
		// Type and owner take one byte each. The owner is read back signed, so an owner of -1
		// (barbarian), written as 0xFF, reads back as -1.
		type = objectInput.read();
		owner = (byte) objectInput.read();
	}

	/* (non-Javadoc)
	 * @see java.io.Externalizable#writeExternal(java.io.ObjectOutput)
	 */
	public void writeExternal(ObjectOutput objectOutput) throws IOException {
		pos.writeExternal(objectOutput);
		objectOutput.write(type);
		objectOutput.write(owner);
	}
	public Unit getUnit(final Unit[] u) {
		Unit unit = null;
		for (int i = 0 ; i < u.length && unit == null; i++) {
			if (u[i].getType() == type && u[i].getOwner() == owner && u[i].getCoordinate().equals(pos))
				unit = u[i];
		}
		return unit;
	}

}
