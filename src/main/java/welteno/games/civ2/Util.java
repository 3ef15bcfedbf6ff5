package welteno.games.civ2;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;

/** Provides a few values and utility methods to other classes in this
    package.
*/
public abstract class Util {
  // ------------- CONSTANTS -------------
  public static final int MIN_CIV = 0;
  public static final int MAX_CIV = 6;
  public static final int BARBARIAN_CIV = -1;
  public static final int RULES_CIVS = 21;
  public static final int MAX_GOLD = 32000;
  public static final int MIN_GOLD = 0;
  public static final int MIN_TECH = 1;
  public static final int MAX_TECH = 104;
  /** Length of a fixed-size signature entry. */
  public static final int LEN_SIGNATURE = 14;
  // ------------- PRIVATE CONSTANTS -------------
  // the character used to terminate strings
  private static int CHARAC_END = 0x00;
  // the character used to pad strings
  private static int CHARAC_SPACE = 0x20;

  // ------------- UTILITY METHODS -------------
  /*-------------------------------------------------------------------------
    Utility methods for reading a variety of values directly from the file,
    as well as for writing them to the file.
  -------------------------------------------------------------------------*/

  /** Read variable-length String from a file.  Returns a String when
      it encounters a terminator character.
  */
  public static String readASCII(DataInput in) throws IOException {
    // read bytes until null is encountered (string is terminated)
    int i; // index variable for loops
    ArrayList ascii = new ArrayList(); // bytes read
    byte temp = in.readByte();  // byte being read
    // With no terminator before the end of input, readByte throws EOFException.
    while ((temp != CHARAC_END)) {  // repeat until null read
      ascii.add(new Byte(temp));
      temp = in.readByte();
    }
    // copy the collection to an array
    byte[] tempArray = new byte[ascii.size()];
    for (i = 0; i < tempArray.length; i++)
      tempArray[i] = ((Byte) ascii.get(i)).byteValue();
    // return byte array as String
    return new String(tempArray);
  }

  /** Read fixed-length String from file.  Returns String
      only when bytes.length reaches length parameter.
  */
  public static String readASCII(DataInput in, int length) throws IOException {
    // declarations
    int counter;    // counting variable
    int i;             // index variable for loops
    String result = new String();
    ArrayList ascii = new ArrayList();  // bytes read
    byte[] tempArray;
    // read length bytes from file
    byte temp2 = in.readByte();
    // Consumes exactly length bytes but keeps only the first length-1; the last byte read is
    // dropped. The first read happens before the loop, so length 0 still consumes one byte.
    for (counter = 1; counter < length; counter++) {
      ascii.add(new Byte(temp2));
      temp2 = in.readByte();
    }
    // copy the collection to an array
    tempArray = new byte[ascii.size()];
    for (i = 0; i < tempArray.length; i++)
      tempArray[i] = ((Byte) ascii.get(i)).byteValue();
    // return byte array as String
    result = new String(tempArray).trim();  // remove white space
    // if null occurs, only return String up to that byte
    if (result.indexOf(CHARAC_END) > -1)
      result = result.substring(0, result.indexOf(CHARAC_END));
    return result;
  }


  /** Write an ASCII-encoded String to a file. */
  public static void writeASCII(DataOutput out, String text)
      throws IOException {
    int i = 0;  // index variable for loops
    // The loop counts chars but indexes bytes, so text must use one byte per character.
    byte[] ascii = text.getBytes();
    for (i = 0; i < text.length(); i++)
      out.writeByte(ascii[i]);
    // terminate string with null character
    out.writeByte(CHARAC_END);
  }


  /** Write an ASCII-encoded String to a file, with a fixed length (right
      padding is done if necessary).  Used to write an entry of constant
      size, such as a signature.
   */
  public static void writeASCII(DataOutput out, String text, int size)
      throws IOException {
    int count;  // index variable for loops

    // Writes at most size-1 text bytes, then nulls until exactly size bytes are out, so at least
    // one null always ends the entry. With size 14, "ABC" gives 3 bytes plus 11 nulls.
    byte[] ascii = text.getBytes();
    // copy bytes from text param
    for (count = 0; (count < text.length()) && (count < (size - 1)); count++)
      out.writeByte(ascii[count]);
    // insert null characters for remainder of entry
    while (count++ < size)
      out.writeByte(CHARAC_END);
  }

  
  /** Read two-byte little-endian value. */
  public static int readUnsignedShort(DataInput in) throws IOException {
    // two bytes in byteArray
    // big endian   #highbyte#lowbyte#
    // little endian  #lowbyte#highbyte#
    int high, low;  // high and low bytes

    low = in.readUnsignedByte();
    high = in.readUnsignedByte();

    // Bytes 0x34 then 0x12 give 0x1234 (4660). The result is always 0 to 65535.
    return (high << 8) + low;
  }

  /** Write integer as two-byte little-endian value. */
  public static void writeUnsignedShort(DataOutput out, int number)
      throws IOException {
    // writeByte keeps only the low 8 bits of each shift, so bits above 16 are lost.
    out.writeByte(number);
    out.writeByte(number >>> 8);
  }

} // end class Util
