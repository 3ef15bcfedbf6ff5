/*
 * Stores enough of a City to find it again later: its coordinate, name and 0-based owner. These
 * are saved through Java's Externalizable stream, and getCity matches them against an array of
 * cities.
 */
package welteno.games.civ2;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.Externalizable;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.io.OutputStream;

class CityToFile implements Externalizable {
  private Coordinate pos;
  private String name;
  private int owner;

  public CityToFile() {
    this.pos = new Coordinate();
    this.name = new String();
    this.owner = 0;
  }

  public CityToFile(City c) {
    pos = c.getCoordinate();
    name = c.getName();
    owner = c.getOwner();
  }

  public void readExternal(ObjectInput objectInput) throws IOException, ClassNotFoundException {
    // The object stream is cast to a byte stream so Coordinate can read its raw fields; reads must
    // follow the write order of coordinate, name, then owner.
    pos.readExternal(new DataInputStream((InputStream) objectInput));

    name = (String) objectInput.readObject();
    // write(int) keeps only the low 8 bits; reading it back signed turns 0xFF into an owner of -1.
    owner = (byte) objectInput.read();
  }

  public void writeExternal(ObjectOutput objectOutput) throws IOException {
    pos.writeExternal(new DataOutputStream((OutputStream) objectOutput));

    objectOutput.writeObject(name);
    objectOutput.write(owner);
  }

  /**
   * Returns the first city whose name, owner and coordinate all match, or null when none does.
   * Both sides hold the owner 0-based, as returned by getOwner.
   */
  public City getCity(City[] cities) {
    City city = null;

    for (int i = 0; i < cities.length && city == null; i++) {
      if (cities[i].getName().equals(name) && cities[i].getOwner() == owner
          && cities[i].getCoordinate().equals(pos)) {
        city = cities[i];
      }
    }

    return city;
  }
}
