package welteno.games.civ2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * Es la clase que guarda los datos de cada tecnología/invento.
 */
public class Technology implements Externalizable{
    private String name;
    /**
     * Es la posición original en el vector de tecnologías en el Civ2.
     */
    private int originalPos;

    /**
     * Externalizable needs a public no-argument constructor to rebuild objects before readExternal
     * fills them in.
     */
    public Technology(){

    }

    public Technology(String name, int pos){
        this.name = name;
        this.originalPos = pos;
    }

    /**
     * Devuelve el nombre de la tecnología.
     */
    public String getName(){
        return name;
    }

    /**
     * Devuelve la posición original en el vector de tecnologías en el Civ2.
     */
    public int getOriginalPos(){
        return originalPos;
    }

    /**
     * Cambia el nombre de la tecnología.
     */
    public void setName(String name){
        this.name = name;
    }

    /**
     * Cambia la posición original de la tecnología.
     */
    public void setOriginalPos(int pos){
        this.originalPos = pos;
    }

    /**
     * Devuelve el nombre de la tecnología.
     */
    public String toString(){
        return name;
    }

    /**
     * Indica si dos tecnologías son iguales
     */
    public boolean equals(Technology tech){
        // Both the name and originalPos must match. tech and both names must not be null.
        return ((tech.name.equals(name)) && (tech.originalPos == originalPos));
    }

    /**
     * Indica si o es una tecnología igual a ésta.
     */
    public boolean equals(Object o){
        // Without this override, collections would use Object.equals, because equals(Technology)
        // is only an overload.
        return (o instanceof Technology) && equals((Technology) o);
    }

    /**
     * Tecnologías iguales tienen la misma posición original.
     */
    public int hashCode(){
        // Matches equals, since equal technologies always share originalPos.
        return originalPos;
    }

    /**
     * Lee la información desde un archivo externo.
     */
    public void readExternal(ObjectInput objectInput) throws IOException, ClassNotFoundException{
        name = (String) objectInput.readObject();
        // read() returns a single byte as 0 to 255. Only values in that range round-trip, because
        // write() keeps just the low 8 bits.
        originalPos = objectInput.read();
    }

    /**
     * Escribe la información hacia un archivo externo.
     */
    public void writeExternal(ObjectOutput objectOutput) throws IOException{
        // Order must match readExternal: the name object first, then one byte.
        objectOutput.writeObject(name);
        objectOutput.write(originalPos);
    }
}
