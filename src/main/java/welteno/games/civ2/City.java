/*
 * Holds one city's record from a save file. readExternal maps each byte to a field, and
 * writeExternal writes the same fields back in the same order. A few bytes are kept raw in
 * booleans and decoded into boolean fields on read. Bytes with no decoded meaning are kept in
 * unknow so they can be written back. owner and civsFound are shared by getOwner, setOwner, reveal
 * and knowsAbout, which convert between the stored 1-based owner and 0-based civ numbers.
 */
package welteno.games.civ2;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class City {
  /**
   * Byte counts of the fixed-size groups; the six unknow bytes are one after the first flag byte,
   * one after the foreign sizes and four at the end of the record.
   */
  private final static int UNKNOW_BYTES = 6;
  private final static int BOOLEAN_BYTES = 3;
  private final static int SPECIALIST = 4;
  private final static int SIZE_NAME = 16;
  private final static int SIZE_FOREIGNS = 7;
  private final static int WORKER_DISTRIBUTION = 3;
  private final static int CITY_IMPROVEMENTS = 5;
  private final static int COMMODITIES = 15;

  // first byte
  private final static int COASTAL = 0x80;
  private final static int AUTO_BUILD = 0x10;
  private final static int STEAL_TECH = 0x08;
  private final static int IMPROVEMENT_SOLD = 0x04;
  private final static int WE_LOVE_THE_KING_DAY = 0x02;
  private final static int CIVIL_DISORDER = 0x01;
  // second byte
  private final static int BUILD_SHIP = 0x20;
  // third byte
  private final static int OBJECTIVE_X3 = 0x10;
  private final static int OBJECTIVE_X1 = 0x04;
  private final static int AUTO_DOMESTIC = 0x02;
  private final static int AUTO_MILITARY = 0x01;

  /**
   * isCapital reads the palace as bit 0x02 of cityImprovements[0].
   */
  private final static int PALACE_POS = 0;
  private final static int PALACE_VALUE = 2;

  private Coordinate coordinate;
  /**
   * Raw flag bytes exactly as read; writeExternal emits these rather than re-encoding the boolean
   * fields, so changing a boolean field alone leaves the saved bytes as they were.
   */
  private int[] booleans;
  private boolean coastal;
  private boolean autoBuild;
  private boolean stealTech;
  private boolean improvementSold;
  private boolean weLoveTheKingDay;
  private boolean civilDisorder;
  private boolean buildShip;
  private boolean objectiveX3;
  private boolean objectiveX1;
  private boolean autoDomestic;
  private boolean autoMilitary;
  private int[] unknow;
  /**
   * Kept as in the file, 1-based, where setOwner treats 0 as no previous owner; getOwner subtracts
   * one, so a stored 0 reads back as -1.
   */
  private int owner;
  private int size;
  private int firstOwner;
  private int turnConquered;
  /**
   * Bit mask of civs that know the city: civ i uses bit 0x02 << i, so civ 0 is 0x02 and bit 0x01
   * is never set or tested here.
   */
  private int civsFound;
  /**
   * One last-seen size per civ, indexed by 0-based civ number and filled in by reveal and
   * setOwner.
   */
  private int[] foreignSize;
  private int barbarianSize;
  private int[] specialist;
  private int foodOnCity;
  private int shieldsOnCity;
  private int netTradeWithoutRoutes;
  private String name;
  private int[] workerDistribution;
  private int numberSpecialist;
  private int[] cityImprovements;
  private int currentProduction;
  private int numberRoutes;
  private int[] commodities;
  private int science;
  private int tax;
  private int netTrade;
  private int food;
  private int shields;
  private int happyCitiziens, unhappyCitiziens;
  private int id;

  public City() {
    unknow = new int[UNKNOW_BYTES];
    booleans = new int[BOOLEAN_BYTES];
    specialist = new int[SPECIALIST];
    workerDistribution = new int[WORKER_DISTRIBUTION];
    cityImprovements = new int[CITY_IMPROVEMENTS];
    commodities = new int[COMMODITIES];
    foreignSize = new int[SIZE_FOREIGNS];
    coordinate = new Coordinate();
  }

  /**
   * Rejects values above 255, the largest one byte can hold; negative values pass the check.
   */
  public void setId(int id) {
    if (id > 255)
      throw new AssertionError();

    this.id = id;
  }

  public int getId() {
    return id;
  }

  public String getName() {
    return name;
  }

  public Coordinate getCoordinate() {
    return coordinate;
  }

  public boolean knowsAbout(int i) {
    if (i < Util.MIN_CIV || i > Util.MAX_CIV)
      throw new AssertionError();

    // For civ 3 the mask is 0x02 << 3 = 0x10, and the result is true only when that bit is set.
    return (civsFound & (0x02 << i)) == (0x02 << i);
  }

  public int getOwner() {
    return owner - 1;
  }

  public void reveal(int civ) {
    if (civ < Util.MIN_CIV || civ > Util.MAX_CIV)
      throw new AssertionError();

    // Marks the city as known to civ and stores the current size as the size that civ last saw.
    civsFound |= 0x02 << civ;

    foreignSize[civ] = size;

    return;
  }

  public void setOwner(int civ) {
    // A capital cannot change hands: the call throws AssertionError before any field changes.
    if (civ < Util.MIN_CIV || civ > Util.MAX_CIV || isCapital())
      throw new AssertionError();

    // owner is stored 1-based, the civsFound bits are indexed like reveal(); a stored 0 has no
    // previous owner to mark
    if (owner > 0) {
      civsFound |= 0x02 << (owner - 1);
      foreignSize[owner - 1] = size;
    }
    // This must come after the lines above, because they index by the previous owner.
    owner = civ + 1;
  }

  public boolean isCapital() {
    // For example, a byte of 0x06 has bit 0x02 set and counts as a capital; 0x04 does not.
    return ((cityImprovements[PALACE_POS] & PALACE_VALUE) == PALACE_VALUE);
  }

  public boolean exists() {
    // Whether a slot holds a city is decided only by Map.checkCoordinate on its position.
    return Map.checkCoordinate(coordinate);
  }

  /**
   * Reading order must match writeExternal byte for byte. counter walks unknow and counterBoolean
   * walks booleans, each advancing once per stored byte.
   */
  public void readExternal(DataInput input) throws IOException {
    int counter = 0;
    int counterBoolean = 0;
    coordinate.readExternal(input);

    booleans[counterBoolean++] = input.readUnsignedByte();
    coastal = (booleans[counterBoolean - 1] & COASTAL) == COASTAL;
    autoBuild = (booleans[counterBoolean - 1] & AUTO_BUILD) == AUTO_BUILD;
    improvementSold = (booleans[counterBoolean - 1] & IMPROVEMENT_SOLD) == IMPROVEMENT_SOLD;
    weLoveTheKingDay = (booleans[counterBoolean - 1] & WE_LOVE_THE_KING_DAY) == WE_LOVE_THE_KING_DAY;

    unknow[counter++] = input.readUnsignedByte();

    booleans[counterBoolean++] = input.readUnsignedByte();
    buildShip = (booleans[counterBoolean - 1] & BUILD_SHIP) == BUILD_SHIP;

    booleans[counterBoolean++] = input.readUnsignedByte();
    objectiveX3 = (booleans[counterBoolean - 1] & OBJECTIVE_X3) == OBJECTIVE_X3;
    objectiveX1 = (booleans[counterBoolean - 1] & OBJECTIVE_X1) == OBJECTIVE_X1;
    autoDomestic = (booleans[counterBoolean - 1] & AUTO_DOMESTIC) == AUTO_DOMESTIC;
    autoMilitary = (booleans[counterBoolean - 1] & AUTO_MILITARY) == AUTO_MILITARY;

    // If neither automation bit is set, both are treated as on. Only the fields change;
    // booleans[2] keeps the raw byte that will be written back.
    if (!autoDomestic && !autoMilitary) {
      autoDomestic = true;
      autoMilitary = true;
    }

    // owner stays 1-based here; getOwner and setOwner do the conversion.
    owner = input.readUnsignedByte();
    size = input.readUnsignedByte();
    firstOwner = input.readUnsignedByte();
    turnConquered = input.readUnsignedByte();
    civsFound = input.readUnsignedByte();
    barbarianSize = input.readUnsignedByte();

    for (int i = 0; i < SIZE_FOREIGNS; i++) {
      foreignSize[i] = input.readUnsignedByte();
    }

    unknow[counter++] = input.readUnsignedByte();

    for (int i = 0; i < specialist.length; i++) {
      specialist[i] = input.readUnsignedByte();
    }

    foodOnCity = Util.readUnsignedShort(input);
    shieldsOnCity = Util.readUnsignedShort(input);
    netTradeWithoutRoutes = Util.readUnsignedShort(input);

    // The name takes a fixed SIZE_NAME, 16-byte field in the record.
    name = Util.readASCII(input, SIZE_NAME);

    for (int i = 0; i < WORKER_DISTRIBUTION; i++) {
      workerDistribution[i] = input.readUnsignedByte();
    }

    numberSpecialist = input.readUnsignedByte();

    for (int i = 0; i < CITY_IMPROVEMENTS; i++) {
      cityImprovements[i] = input.readUnsignedByte();
    }

    currentProduction = input.readUnsignedByte();
    numberRoutes = input.readUnsignedByte();

    for (int i = 0; i < COMMODITIES; i++) {
      commodities[i] = input.readUnsignedByte();
    }

    science = Util.readUnsignedShort(input);
    tax = Util.readUnsignedShort(input);
    netTrade = Util.readUnsignedShort(input);

    food = input.readUnsignedByte();
    shields = input.readUnsignedByte();
    happyCitiziens = input.readUnsignedByte();
    unhappyCitiziens = input.readUnsignedByte();

    // Fills the remaining unknow slots, indices 2 to 5, because slots 0 and 1 were filled earlier
    // in the record.
    for (int i = 0; i < UNKNOW_BYTES - 2; i++) {
      unknow[counter++] = input.readUnsignedByte();
    }

  }

  /**
   * Emits the layout readExternal reads, in the same order. writeByte keeps only the low 8 bits,
   * so any byte field above 255 is cut down to those bits.
   */
  public void writeExternal(DataOutput output) throws IOException {
    int counter = 0;
    int counterBoolean = 0;
    coordinate.writeExternal(output);

    // The three flag bytes go out as stored, with the unknown byte between the first and second,
    // as they were read.
    output.writeByte(booleans[counterBoolean++]);
    output.writeByte(unknow[counter++]);

    output.writeByte(booleans[counterBoolean++]);
    output.writeByte(booleans[counterBoolean++]);

    output.writeByte(owner);
    output.writeByte(size);
    output.writeByte(firstOwner);
    output.writeByte(turnConquered);
    output.writeByte(civsFound);
    output.writeByte(barbarianSize);
    for (int i = 0; i < SIZE_FOREIGNS; i++) {
      output.writeByte(foreignSize[i]);
    }
    output.writeByte(unknow[counter++]);

    for (int i = 0; i < specialist.length; i++) {
      output.writeByte(specialist[i]);
    }

    Util.writeUnsignedShort(output, foodOnCity);
    Util.writeUnsignedShort(output, shieldsOnCity);
    Util.writeUnsignedShort(output, netTradeWithoutRoutes);
    Util.writeASCII(output, name, SIZE_NAME);
    for (int i = 0; i < WORKER_DISTRIBUTION; i++) {
      output.writeByte(workerDistribution[i]);
    }

    output.writeByte(numberSpecialist);

    for (int i = 0; i < CITY_IMPROVEMENTS; i++) {
      output.writeByte(cityImprovements[i]);
    }

    output.writeByte(currentProduction);
    output.writeByte(numberRoutes);

    for (int i = 0; i < COMMODITIES; i++) {
      output.writeByte(commodities[i]);
    }

    Util.writeUnsignedShort(output, science);
    Util.writeUnsignedShort(output, tax);
    Util.writeUnsignedShort(output, netTrade);

    output.writeByte(food);
    output.writeByte(shields);
    output.writeByte(happyCitiziens);
    output.writeByte(unhappyCitiziens);

    // Writes unknow slots 2 to 5 last, matching the tail read by readExternal.
    for (int i = 0; i < UNKNOW_BYTES - 2; i++) {
      output.writeByte(unknow[counter++]);
    }
  }

  public String toString() {

    return name;
  }

}
