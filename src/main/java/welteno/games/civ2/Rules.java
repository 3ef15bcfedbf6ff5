package welteno.games.civ2;

import java.io.BufferedReader;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

/**
 * Acepta como entrada un archivo Rules.txt y devuelve los nombres de:
 * - Leaders, Unidades y Tecnologías
 * - El nombre de las Tribus
 * - El adjetivo de las Tribus
 */
public class Rules{
    /**
     * Indica la cantidad de campos guardados por cada leader.
     */
    private static final int SIZE_LEADERS = 0x04;
    /**
     * Indica la sección civilize en el archivo Rules.
     */
    private static final String STR_CIVILIZE = "@CIVILIZE";
    /**
     * Indica la sección leaders en el archivo Rules.
     */
    private static final String STR_LEADERS = "@LEADERS";
    /**
     * String con una coma.
     */
    private static final String STR_COMMA = ",";
    /**
     * String con un punto y coma.
     */
    private static final String STR_COMMENTARY = ";";
    /**
     * String con un dos puntos.
     */
    private static final String STR_COMMENTARY2 = ":";
    /**
     * Indica la sección units en el archivo Rules.
     */
    private static final String STR_UNITS = "@UNITS";
    /**
     * String de una nueva sección.
     */
    private static final String STR_NEW_SECTION = "@";
    /**
     * String de la palabra "no".
     */
    private static final String STR_NO = "no";
    /**
     * Es el char de coma.
     */
    private static final char CHAR_COMMA = ',';
    /**
     * Es el char de punto y coma.
     */
    private static final char CHAR_DOT_COMMA = ';';
    /**
     * Indica que el programa está buscando una sección.
     */
    private static final int LOOKING_FOR_SECTION = 0;
    /**
     * Indica que el programa está capturando tecnologías.
     */
    private static final int TECHS = 1;
    /**
     * Indica que el programa está capturando leaders.
     */
    private static final int LEADERS = 2;
    /**
     * Indica que el programa está capturando unidades.
     */
    private static final int UNITS = 3;
    /**
     * Indica el campo donde está presente el nombre del leader masculino.
     */
    private static final int FIELD_MALE_NAME = 0;
    /**
     * Indica el campo donde está presente el nombre del leader femenino.
     */
    private static final int FIELD_FEMALE_NAME = 1;
    /**
     * Indica el campo donde está presente el nombre de la tribu.
     */
    private static final int FIELD_TRIBE_NAME = 2;
    /**
     * Indica el campo donde está presente el adjetivo de la tribu.
     */
    private static final int FIELD_TRIBE_NAME_ADJECTIVE = 3;
    /**
     * Es la posición en el vector de tecnologías de Monarquía.
     */
    private static final int POS_MONARCHY = 54;
    /**
     * Es la posición en el vector de tecnologías de República.
     */
    private static final int POS_REPUBLIC = 71;
    /**
     * Es la posición en el vector de tecnologías de Democracia.
     */
    private static final int POS_DEMOCRACY = 21;
    /**
     * Es la posición en el vector de tecnologías de Comunismo.
     */
    private static final int POS_COMUNISM  = 15;
    /**
     * Es la posición en el vector de tecnologías de Fundamentalismo.
     */
    private static final int POS_FUNDAMENTALISM = 31;
    /**
     * Indica el campo de la primera tecnología previa necesaria para desarrollar una tecnología.
     */
    private static final int TECH_PRE1 = 0x03;

    /**
     * Indica el campo de la segunda tecnología previa necesaria para desarrollar una tecnología.
     */
    private static final int TECH_PRE2 = 0x04;

    /**
     * Guarda los nombre de las tecnologías.
     */
    private Technology[] technologies;
    /**
     * Guarda el nombre de los leaders.
     */
    private String[][] leaders = new String[Util.RULES_CIVS][SIZE_LEADERS];
    /**
     * Guarda el nombre de las unidades.
     */
    private String[] unitsName;

    /**
     * Lee los valores presentes en la linea y los devuelve en el vector de strings
     */
    private static String[] getFields(String line){
        // Drops everything from the first ';' on, trims, then splits on commas, keeping empty
        // fields and inner spaces. For example "a, b,,c ; x" gives ["a", " b", "", "c"], and a
        // line without commas gives one field.
        int posEnd = line.indexOf(CHAR_DOT_COMMA);
        // Una linea sin comentario llega hasta el final.
        if (posEnd == (-1)) posEnd = line.length();
        line = line.substring(0, posEnd);
        line = line.trim();
        int posComma = line.indexOf(STR_COMMA, 0);
        int commas = 0;
        while (posComma != (-1)){
            commas++;
            posComma = line.indexOf(STR_COMMA, posComma + 1);
        }
        String[] result = new String[commas + 1];
        int posLastComma = 0;
        posComma = line.indexOf(STR_COMMA, 0);
        for (int i=0; i <= commas; i++){
            if (posComma == (-1)) posComma = line.length();
            if (posLastComma == (-1)) posLastComma = 0;
            // El primer campo empieza en el primer caracter de la linea.
            result[i] = line.substring(i == 0 ? 0 : posLastComma + 1, posComma);
            posLastComma = posComma;
            posComma = line.indexOf(STR_COMMA, posLastComma + 1);
        }
        return result;
    }

    /**
     * chequea que sección de Rules se está procesando.
     */
    private int checkState(String temp){
        int state;
        if (temp.trim().startsWith(STR_CIVILIZE)){
            state = TECHS;
        } else if (temp.trim().startsWith(STR_LEADERS)){
            state = LEADERS;
        } else if (temp.trim().startsWith(STR_UNITS)){
            state = UNITS;
        } else{
            state = LOOKING_FOR_SECTION;
        }
        return state;
    }

    /**
     * Lee desde un DataInput.
     */
    public void readExternal(DataInput input) throws IOException, ClassNotFoundException, NotRulesFormatException{
        boolean techRead, leaderRead, unitsRead;
        techRead = leaderRead = unitsRead = false;
        int counterTech = 0;
        int counterCiv = 0;
        ArrayList techs = new ArrayList();
        ArrayList units = new ArrayList();
        // Sections may appear in any order. A line starting with '@' both ends the current section
        // and, through checkState, starts the next one.
        int state = LOOKING_FOR_SECTION;
        try{
            // Reading stops as soon as all three sections are done, and the rest of the input is
            // ignored.
            while (!techRead || !leaderRead || !unitsRead){
                String temp = input.readLine();
                // readLine devuelve null al final del archivo.
                if (temp == null) throw new NotRulesFormatException();
                switch (state){
                    case LOOKING_FOR_SECTION:
                        state = checkState(temp);
                        break;
                    case TECHS:
                        if (temp.trim().startsWith(STR_NEW_SECTION)){
                            state = checkState(temp);
                            techRead = true;
                        } else if (temp.trim().startsWith(STR_COMMENTARY) ||
                                temp.trim().length() == 0 ||
                                temp.trim().startsWith(STR_COMMENTARY2)){
                            // es un comentario, ignoro la linea.
                        } else{
                            String[] result = getFields(temp);
                            // Each tech line needs at least five comma-separated fields. A tech
                            // whose two prerequisites are both "no" is left out but still advances
                            // counterTech, so originalPos stays the line's index within the
                            // section.
                            if (!(result[TECH_PRE1].trim().equals(STR_NO) && (result[TECH_PRE2].trim().equals(STR_NO)))){
                                // The name is the raw text before the first comma, trimmed.
                                techs.add(new Technology(temp.substring(0, temp.indexOf(CHAR_COMMA)).trim(), counterTech++));
                            } else{
                                counterTech++;
                            }
                        }
                        break;
                    case LEADERS:
                        if (temp.trim().startsWith(STR_NEW_SECTION)){
                            state = checkState(temp);
                            leaderRead = true;
                        } else if (temp.trim().startsWith(STR_COMMENTARY) ||
                                temp.trim().length() == 0 ||
                                temp.trim().startsWith(STR_COMMENTARY2)){
                            // es un comentario, ignoro la linea.
                        } else{
                            int counterLoop = 0;
                            int counterField = 0;
                            int indexStart = 0;
                            // Los campos 0, 1, 5 y 6 de la linea son los nombres y la tribu.
                            while (counterField < SIZE_LEADERS) {
                                int indexFinish = temp.indexOf(CHAR_COMMA, indexStart);
                                if ( counterLoop == 0 ||
                                     counterLoop == 1 ||
                                     counterLoop == 5 ||
                                     counterLoop == 6){
                                    leaders[counterCiv][counterField++] = temp.substring(indexStart, indexFinish).trim();
                                }
                                indexStart = indexFinish + 1;
                                counterLoop++;
                            }
                            counterCiv++;
                            // The leaders section ends after Util.RULES_CIVS lines even without a
                            // following '@' line. Extra lines would overflow the leaders array.
                            if (counterCiv == Util.RULES_CIVS){
                                leaderRead = true;
                                state = LOOKING_FOR_SECTION;
                            }
                        }
                        break;
                    case UNITS:
                        if (temp.trim().startsWith(STR_NEW_SECTION)){
                            state = checkState(temp);
                            unitsRead = true;
                        } else if (temp.trim().startsWith(STR_COMMENTARY) ||
                                temp.trim().length() == 0 ||
                                temp.trim().startsWith(STR_COMMENTARY2)){
                            // es un comentario, ignoro la linea.
                        } else{
                            // Each unit line must contain a comma. The name is the text before it.
                            units.add(temp.substring(0, temp.indexOf(CHAR_COMMA)).trim());
                        }
                        break;
                }
            }
        } catch (EOFException ex){
            // llegué al final del archivo y no encontré todos las secciones.
            throw new NotRulesFormatException();
        } catch (IOException ex){
            throw ex;
        }

        // Creo los arreglos necesarios
        technologies = new Technology[techs.size()];
        for (int i=0; i< technologies.length;i++){
            technologies[i] = (Technology) techs.get(i);
        }
        unitsName = new String[units.size()];
        for (int i=0; i< unitsName.length;i++){
            unitsName[i] = (String) units.get(i);
        }
    }

    /**
     * Devuelve un string con los nombres de los leaders, dependiendo del civ ingresado.
     */
    public String[] getLeaderString(int civ){
        // civ must be between 0 and Util.RULES_CIVS - 1.
        if ((civ < 0) || (civ >= Util.RULES_CIVS)) throw new AssertionError();
        // Returns the internal array, so changes made by the caller affect this Rules object.
        return leaders[civ];
    }

    /**
     * Devuelve el nombre del leader masculino dependiendo de civ.
     */
    public String getLeaderMaleName(int civ){
        if ((civ < 0) || (civ >= Util.RULES_CIVS)) throw new AssertionError();
        return leaders[civ][FIELD_MALE_NAME];
    }

    /**
     * Devuelve el nombre del leader femenino dependiendo de civ.
     */
    public String getLeaderFemaleName(int civ){
        if ((civ < 0) || (civ >= Util.RULES_CIVS)) throw new AssertionError();
        return leaders[civ][FIELD_FEMALE_NAME];
    }

    /**
     * Devuelve el nombre de la tribu
     */
    public String getNameTribe(int civ){
        if ((civ < 0) || (civ >= Util.RULES_CIVS)) throw new AssertionError();
        return leaders[civ][FIELD_TRIBE_NAME];
    }

    /**
     * Devuelve el adjetivo de la tribu.
     */
    public String getNameTribeAdjective(int civ){
        if ((civ < 0) || (civ >= Util.RULES_CIVS)) throw new AssertionError();
        return leaders[civ][FIELD_TRIBE_NAME_ADJECTIVE];
    }

    /**
     * Devuelve un arreglo con las tecnologías del Civ2.
     */
    public Technology[] getTechnologies(){
        return technologies;
    }

    /**
     * Devuelve un arreglo con los nombres de las unidades del Civ2.
     */
    public String[] getUnitsName(){
        return unitsName;
    }

    // Función de testeo de la clase
    public static void main(String[] args){
        System.out.println("Test function for Rules Class - Civ2DIP 2.0");
        System.out.println("Made by Alex Example - 2002");
        System.out.println("Please enter the path to RULES.TXT");
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
        try{
            String name = input.readLine();
            File file = new File(name);
            Rules rules = new Rules();
            rules.readExternal(new DataInputStream(new FileInputStream(file)));
            System.out.println("The leaders names:");
            for (int i=0; i<Util.RULES_CIVS ; i++){
                String[] temp = rules.getLeaderString(i);
                for (int j=0; j<temp.length;j++)
                    System.out.println(temp[j]);
            }
            System.out.println("The techs:");
            Technology[] techs = rules.getTechnologies();
            for (int i=0; i<techs.length; i++){
                System.out.println(techs[i].getName());
            }
            System.out.println("The units:");
            String[] unitsName = rules.getUnitsName();
            for (int i=0; i<unitsName.length; i++){
                System.out.println(unitsName[i]);
            }
        } catch (FileNotFoundException ex){
            System.out.println("File not found!");
        } catch (Exception ex){
            System.out.println("Error!");
            System.out.println(ex);
        }
    }

    /**
     * Indica si la tecnología ingresada es de gobierno.
     */
    public static boolean isGovernment(Technology t){
        // Compares originalPos, the line index in the techs section, not the index in
        // getTechnologies(). Skipped techs still count toward that index.
        return (t.getOriginalPos() == POS_MONARCHY) ||
               (t.getOriginalPos() == POS_REPUBLIC) ||
               (t.getOriginalPos() == POS_DEMOCRACY) ||
               (t.getOriginalPos() == POS_COMUNISM) ||
               (t.getOriginalPos() == POS_FUNDAMENTALISM);
    }
}
