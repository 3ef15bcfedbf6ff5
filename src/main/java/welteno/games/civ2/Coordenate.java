/*
 * Holds a map position as a row and a column, both non-negative and of equal parity, and
 * serializes it as two unsigned shorts with the column first.
 */
package welteno.games.civ2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

class Coordenate implements Externalizable{
	private int row;
	private int column;
	
	public Coordenate(){
	}
	public Coordenate(int row,int column){
		setCoordenate(row,column);
	}
	public int getRow(){
		return row;
	}
	public int getColumn(){
		return column;
	}
	public void setCoordenate(int r,int c){
		// Rejects negative values and mixed parity: (3,5) and (2,4) pass, while (2,3) throws
		// AssertionError.
		if (r <0||c<0||(r%2)!=0&&((c%2)==0)||(r%2)==0&&((c%2)!=0))throw new AssertionError();
		row=r;
		column=c;
	
	}
	
	public void writeExternal(ObjectOutput s) throws IOException {
		Util.writeUnsignedShort(s, column);
		Util.writeUnsignedShort(s, row);
		
	}

	public void readExternal(ObjectInput s)
		throws IOException, ClassNotFoundException {
		int c = Util.readUnsignedShort(s);
		int r = Util.readUnsignedShort(s);
		setCoordenate(r,c);
	
	}
	
	
}
