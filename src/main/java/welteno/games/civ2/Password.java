package welteno.games.civ2;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * Es usada para crear y comprobar las contraseñas.
 */
class Password{
    /**
     * Indica que el juego tiene contraseña.
     */
    private static final int YES = 0x05;
    /**
     * Indica que el juego no tiene contraseña.
     */
    private static final int NO  = 0x00;
    /**
     * Indica si el juego está protegido con contraseña.
     */
    private boolean isPasswordProtected;
    /**
     * Es el hashcode de la contraseña.
     */
    private int hash;

    /**
     * Lee los datos desde un archivo.
     */
    public void readExternal(DataInput input) throws IOException {
        // Any byte other than YES reads as unprotected. The int hash is read either way, so a
        // record is always five bytes.
        isPasswordProtected = (input.readUnsignedByte() == YES);
        hash = input.readInt();
    }

    /**
     * Graba los datos en el archivo indicado.
     */
    public void writeExternal(DataOutput output) throws IOException{
        // Writes the same five-byte layout that readExternal expects: the flag byte, then the hash
        // even when unprotected.
        if (isPasswordProtected)
            output.writeByte(YES);
        else
            output.writeByte(NO);
        output.writeInt(hash);
    }


    /**
     * Indica si tiene contraseña.
     * @return Si sí tiene contraseña devuelve true, de lo contrario false.
     */
    public boolean isPasswordProtected(){
        return isPasswordProtected;
    }

    /**
     * Compara el contraseña ingresada con la guardada.
     * @return Si la ingresada es igual a la guardada devuelve true, de lo contrario false.
     */
    public boolean checkPassword(String password){
        // Precondition: only call this on a protected game, otherwise an AssertionError is thrown.
        if (!isPasswordProtected)throw new AssertionError();
        // Only the String.hashCode of the password is kept, so the comparison is between hash
        // values. password must not be null.
        return (password.hashCode() == hash);
    }

    /**
     * Seta la nueva contraseña.
     * @param password indica la nueva contraseña.
     */
    public void setPassword(String password){
        isPasswordProtected = true;
        hash = password.hashCode();
    }
}
