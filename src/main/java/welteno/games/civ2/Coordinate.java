package welteno.games.civ2;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * A non-negative row/column pair on the map.
 */
class Coordinate {
  /** Y coordinate. */
  private int row;

  /** X coordinate. */
  private int column;

  /** Initialize this Coordinate to (0,0). */
  public Coordinate() {
    this(0, 0);
  }

  /**
   * Initializes this Coordinate to the given pair of values.
   * @param r A value which will filled in as the row.
   * @param c A value which will be filled in as the column.
   */
  public Coordinate(int r, int c) {
    setCoordinate(r, c);
  }

  /**
   * Returns the row of this Coordinate.
   * @return Row.
   */
  public int getRow() {
    return row;
  }

  /**
   * Returns the column of this Coordinate.
   * @return Column.
   */
  public int getColumn() {
    return column;
  }

  /**
   * Sets the coordinate to a pair of given values.
   * @param r A value which will be filled in as the row.
   * @param c A value which will be filled in as the column.
   * @throws AssertionError If either value is negative.
   */
  public void setCoordinate(int r, int c) {
    if (!((r >= 0) && (c >= 0))) {
      throw new AssertionError();
    }
    row = r;
    column = c;
  }

  /**
   * Invalidate this Coordinate by setting row and column to 0xffff.
   */
  public void setInvalid() {
    // 0xffff is the largest value an unsigned short holds, so the marker survives writeExternal
    // unchanged; it skips the non-negative check and a reread of it passes that check too.
    row = 0xffff;
    column = 0xffff;
  }

  /**
   * Write the coordinate as two unsigned shorts, column first, then row.
   * @param out Destination
   * @throws IOException If a write error occurs.
   */
  public void writeExternal(DataOutput out) throws IOException {
    Util.writeUnsignedShort(out, column);
    Util.writeUnsignedShort(out, row);
  }

  /**
   * Write the coordinate as two unsigned shorts, row first, then column.
   * @param out Destination
   * @throws IOException If a write error occurs.
   */
  public void writeExternalReverse(DataOutput out) throws IOException {
    Util.writeUnsignedShort(out, row);
    Util.writeUnsignedShort(out, column);
  }

  /**
   * Read in a coordinate pair, represented as two unsigned shorts, row first,
   * then column.
   * @param in Data source
   * @throws IOException If a read error occurs.
   */
  public void readExternalReverse(DataInput in) throws IOException {
    int row = Util.readUnsignedShort(in);
    int column = Util.readUnsignedShort(in);
    // Routing through setCoordinate keeps the non-negative rule, though an unsigned short read is
    // never below 0.
    setCoordinate(row, column);
  }

  /**
   * Read in a coordinate pair, represented as two unsigned shorts, column
   * first, then row.
   * @param in Data source
   * @throws IOException If a read error occurs.
   */
  public void readExternal(DataInput in) throws IOException {
    int column = Util.readUnsignedShort(in);
    int row = Util.readUnsignedShort(in);
    setCoordinate(row, column);
  }

  /**
   * Checks to see if the coordinate is equal to "other".
   * @param other Coordinate to which we will compare ourselves.
   * @return Boolean, see prev.
   */
  public boolean equals(Coordinate other) {
    // Overloads rather than overrides Object.equals, so collections and equals(Object) calls still
    // compare identity; a null other throws NullPointerException.
    return ((other.row == row) && (other.column == column));
  }

  /**
   * Compute distance from us to the other guy.
   * @param other Point to which we will compute distance.
   * @return Euclidian distance from this to other location
   */
  public int distance(Coordinate other) {
    // Each squared term is truncated to int; deltas beyond about 46340 overflow the sum.
    final int comp1 = (int) Math.pow(other.row - row, 2);
    final int comp2 = (int) Math.pow(other.column - column, 2);
    // The root is truncated, not rounded: (0,0) to (1,1) gives 1, and (0,0) to (3,4) gives 5.
    return (int) Math.sqrt(comp1 + comp2);
  }
}
