package welteno.games.civ2;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * Clase que implementa un mapa de Civ2.
 * Los mapas estan compuestos por cara cuadrados. Las coordenadas cartesianas
 * de una casilla pueden ser diferentes a las lineales del mapa.
 */
public class Map {
    
    /**
     * Tamaño en bytes de un casilla de la estructura block2
     */
    private static final int SIZE_BLOCK2 = 6;
    /**
     * Tamaño en bytes de la estructura block4
     */
    private static final int SIZE_BLOCK4 = 1024;
    /**
     * Posicion del byte de visibilidad en la estructura block2
     */
    private static final int VISIBILITY = 4;
    /**
     * Posicion del byte de propietario en la estructura block2
     */
    private static final int OWNER = 5;
    // constantes de los datos del mapa
    /**
     * Bits de la unidad para la visibilidad
     */
    private static final int UNIT = 1;
    /**
     * Bits de la ciudad para la visibilidad
     */
    private static final int CITY = 2;
    /**
     * Bits del riego para los rasgos del terreno
     */
    private static final int IRRIGATION = 4;
    /**
     * Bits de la carreteras para los rasgos del terreno
     */
    private static final int ROAD = 8;

    /**
     * Numero de casillas del mapa.
     */
    private int squares;
    /**
     * Número de casillas del mapa a lo ancho.
     */
    private int width;
    /**
     * Número de casillas del mapa a lo alto.
     */
    private int height;
    /**
     * Indica si el mapa es plano
     */
    private boolean flat;
    /**
     * Semilla que genero el mapa.
     */
    private int seed;

    /**
     * Estructuras de datos del mapa.
     */
    private int qwidth;
    /**
     * qwidth and qheight only size block3, which always holds 2*qwidth*qheight bytes.
     */
    private int qheight;
    /**
     * block1 is indexed [civ][square], one feature byte per square for each of the 7
     * civilizations; block2 is indexed [square][byte], 6 bytes per square.
     */
    private int[][] block1;
    private int[][] block2;
    private int[] block3;
    private int[] block4;

    /**
     * Tamaño máximo del mapa, 100*100
     */
    public static int MAX_SQUARES = 10000;
    /**
     * El lado máximo del mapa sin tener en cuenta la rotacion, 250
     */
    public static int MAX_SIZE = 250;
    /**
     * El lado mínimo del mapa sin tener en cuenta la rotacion, 20
     */
    public static final int MIN_SIZE = 20;
    /**
     * Tamaño minimo de mapa, 1000
     */
    public static final int MIN_SQUARES = 1000;

    /**
     * Leaves squares at 0 and every block null; readExternal must run before the reveal methods or
     * the size accessors give real values.
     */
    public Map() throws IOException {
    }

    /**
     * Retorna la posicion lineal en el mapa correspondiente a una posicion
     * cartesiana.
     *
     * @param c Coordenada cartesiana.
     * @return Posicion lineal.
     */
    private int toLineal(Coordinate c) {
        // Coordinates outside the static bounds or outside this map throw AssertionError even when
        // JVM assertions are disabled.
        if (!checkCoordinate(c) || c.getRow() >= height || c.getColumn() / 2 >= width) {
            throw new AssertionError();
        }
        // Columns are halved, so two adjacent columns share one square: with width 40, row 3 and
        // column 10 or 11 both give 3*40 + 5 = 125.
        return c.getRow() * width + c.getColumn() / 2;
    }

    /**
     * Da al civilizacion toCiv la misma visibilidad que fromCiv de toda zona
     * del mapa explorada por fromCiv.
     *
     * @param toCiv Civilizacion destino.
     * @param fromCiv Civilización fuente.
     */
    public void revealTerrain(int toCiv, int fromCiv) {
        if (!(toCiv >= Util.MIN_CIV && fromCiv >= Util.MIN_CIV && toCiv <= Util.MAX_CIV && fromCiv <= Util.MAX_CIV)) {
            throw new AssertionError();
        }
        for (int i = 0; i < squares; i++) {
            // Civ n uses bit n+1 of the visibility byte, so civs 0 to 6 map to bits 1 to 7;
            // addition binds tighter than the shift, so 1 << fromCiv + 1 means 1 << (fromCiv + 1).
            if ((block2[i][VISIBILITY] & (1 << fromCiv + 1)) == (1 << fromCiv + 1)) {
                block2[i][VISIBILITY] = block2[i][VISIBILITY] | (1 << (toCiv + 1));
            }
        }
    }

    /**
     * Da al civilización toCiv la misma visibilidad que fromCiv de toda zona
     * del mapa explorada por fromCiv. Incluyendo rasgos, casas con irrigación
     * y carreteras.
     *
     * @param toCiv Civilizacion destino.
     * @param fromCiv Civilización fuente.
     */
    public void revealFeatures(int toCiv, int fromCiv) {
        if (!(toCiv >= Util.MIN_CIV && fromCiv >= Util.MIN_CIV && toCiv <= Util.MAX_CIV && fromCiv <= Util.MAX_CIV)) {
            throw new AssertionError();
        }
        // Terrain visibility is copied first; the OR then only adds fromCiv's feature bits and
        // never clears any bit toCiv already had.
        revealTerrain(toCiv, fromCiv);
        for (int i = 0; i < squares; i++) {
            block1[toCiv][i] = block1[toCiv][i] | block1[fromCiv][i];
        }
    }

    /**
     * Revela las posicion de una tropa a una civilización.
     *
     * @param unit Tropa a revelar.
     * @param civ Civilización destino.
     */
    public void revealUnit(Unit unit, int civ) {
        if (!(civ >= Util.MIN_CIV && civ <= Util.MAX_CIV && checkCoordinate(unit.getCoordinate()))) {
            throw new AssertionError();
        }
        int square = toLineal(unit.getCoordinate());
        // Sets only the UNIT bit in civ's layer and keeps the square's other bits.
        block1[civ][square] = block1[civ][square] | UNIT;
        unit.reveal(civ);
    }

    /**
     * Revela las posiciones de un conjunto de unidades a una civilización.
     *
     * @param units Unidades a revelar.
     * @param civ Civilización destino.
     */
    public void revealUnit(Unit[] units, int civ) {
        // Units are checked one at a time, so an invalid unit throws after the earlier ones have
        // already been revealed.
        for (int i = 0; i < units.length; i++) {
            revealUnit(units[i], civ);
        }
    }

    /**
     * En la método de diplomacia de Civ2 mapa, hace que una civilización
     * visible de fromCiv sea visible desde toCiv en el mapa.
     *
     * @param toCiv Civilización destino.
     * @param fromCiv Civilización fuente.
     * @param ownerCiv Civilización dueña de las casillas.
     */
    public void revealForeignMap(int toCiv, int fromCiv, int ownerCiv) {
        if (!(toCiv >= Util.MIN_CIV && fromCiv >= Util.MIN_CIV && ownerCiv >= Util.MIN_CIV && toCiv <= Util.MAX_CIV
                && fromCiv <= Util.MAX_CIV && ownerCiv <= Util.MAX_CIV && ownerCiv != toCiv)) {
            throw new AssertionError();
        }
        for (int i = 0; i < squares; i++) {
            // The owner is kept in the high nibble as civ+1: 0x30 means civ 2, and a nibble of 0
            // never matches any civ.
            if ((block2[i][VISIBILITY] & (1 << fromCiv + 1)) == (1 << fromCiv + 1)
                    && ((block2[i][OWNER] & 0xF0) >> 4) == ownerCiv + 1) {
                block2[i][VISIBILITY] = block2[i][VISIBILITY] | (1 << toCiv + 1);
                // Feature bits are copied only for squares owned by ownerCiv that fromCiv has
                // seen.
                block1[toCiv][i] = block1[toCiv][i] | block1[fromCiv][i];
            }
        }
    }

    /**
     * Hace visible una ciudad.
     *
     * @param city Ciudad a revelar.
     * @param toCiv Civilización destino.
     * @param fromCiv Civilización fuente.
     */
    public void revealCity(City city, int toCiv, int fromCiv) {
        if (!(toCiv >= Util.MIN_CIV && toCiv <= Util.MAX_CIV && checkCoordinate(city.getCoordinate()))) {
            throw new AssertionError();
        }
        int square = toLineal(city.getCoordinate());
        // fromCiv's feature bits for this square are added to those toCiv already has.
        block1[toCiv][square] = block1[toCiv][square] | block1[fromCiv][square];
        if ((block2[square][VISIBILITY] & (1 << fromCiv + 1)) == (1 << fromCiv + 1)) {
            block2[square][VISIBILITY] = block2[square][VISIBILITY] | (1 << (toCiv + 1));
        }
        city.reveal(toCiv);
    }

    /**
     * Retorna el tamaño del mapa.
     *
     * @return Tamaño del mapa.
     */
    public int getSize() {
        return squares;
    }

    /**
     * Retorna el tamaño del mapa a lo ancho.
     *
     * @return Tamaño del mapa a lo ancho.
     */
    public int getWidth() {
        return width;
    }

    /**
     * Retorna el tamaño del mapa a lo alto.
     *
     * @return Tamaño del mapa a lo alto.
     */
    public int getHeight() {
        return height;
    }

    public static void main(String[] args) {
    }

    /**
     * Inicializa el mapa a partir de datos externos.
     *
     * @param source Datos de inicializacion del mapa.
     * @throws IOException
     */
    public void readExternal(DataInput source) throws IOException {

        // The file stores width doubled; it is halved here and doubled in writeExternal, so an odd
        // stored value such as 81 is written back as 80.
        width = Util.readUnsignedShort(source) / 2;
        height = Util.readUnsignedShort(source);
        squares = Util.readUnsignedShort(source);
        // Only 1 counts as flat; any other value is written back as 0.
        flat = Util.readUnsignedShort(source) == 1;
        seed = Util.readUnsignedShort(source);
        qwidth = Util.readUnsignedShort(source);
        qheight = Util.readUnsignedShort(source);

        // el tamaño del bloque 3 siempre es 2*q_width*q_height
        int size_block3 = 2 * qwidth * qheight;

        // una capa de rasgos por cada una de las 7 civilizaciones
        block1 = new int[7][squares];
        // Sizes follow the header: with 2000 squares, block1 takes 7*2000 = 14000 bytes and block2
        // takes 6*2000 = 12000.
        block2 = new int[squares][SIZE_BLOCK2];
        block3 = new int[size_block3];
        block4 = new int[SIZE_BLOCK4];

        // Blocks are read in the order 1, 2, 3, 4, civ by civ and square by square; writeExternal
        // must keep this same order.
        for (int i = 0; i < block1.length; i++) {
            for (int j = 0; j < block1[i].length; j++) {
                block1[i][j] = source.readUnsignedByte();
            }
        }

        for (int i = 0; i < block2.length; i++) {
            for (int j = 0; j < block2[i].length; j++) {
                block2[i][j] = source.readUnsignedByte();
            }
        }

        for (int i = 0; i < block3.length; i++) {
            block3[i] = source.readUnsignedByte();
        }

        for (int i = 0; i < block4.length; i++) {
            block4[i] = source.readUnsignedByte();
        }

    }

    /**
     * Escribe el mapa en formato civ2.
     *
     * @param out Objeto donde se escribira el mapa.
     * @throws IOException .
     */
    public void writeExternal(DataOutput out) throws IOException {
        // Header shorts go out in the same order readExternal reads them.
        Util.writeUnsignedShort(out, width * 2);
        Util.writeUnsignedShort(out, height);
        Util.writeUnsignedShort(out, squares);
        if (flat) {
            Util.writeUnsignedShort(out, 1);
        } else {
            Util.writeUnsignedShort(out, 0);
        }
        Util.writeUnsignedShort(out, seed);
        Util.writeUnsignedShort(out, qwidth);
        Util.writeUnsignedShort(out, qheight);

        for (int i = 0; i < block1.length; i++) {
            for (int j = 0; j < block1[i].length; j++) {
                out.writeByte(block1[i][j]);
            }
        }

        for (int i = 0; i < block2.length; i++) {
            for (int j = 0; j < block2[i].length; j++) {
                out.writeByte(block2[i][j]);
            }
        }

        for (int i = 0; i < block3.length; i++) {
            out.writeByte(block3[i]);
        }

        for (int i = 0; i < block4.length; i++) {
            out.writeByte(block4[i]);
        }
    }

    /**
     * Comprueba la validez del la coordenada cartesianas teniendo en cuenta la
     * rotacion.
     *
     * @param c Coordenada cartesianas a chequear.
     * @return true si es valida; false si no lo es.
     */
    public static boolean checkCoordinate(Coordinate c) {
        int row = c.getRow();
        int column = c.getColumn();

        // Bounds are exclusive and come from the declared static fields; columns are halved as in
        // toLineal. They only tell a real position from the 0xFFFF mark of a killed unit.
        return (column / 2 < Map.MAX_SIZE && row < Map.MAX_SIZE && column / 2 * row < Map.MAX_SQUARES);
    }

    /**
     * Devuelve la cabecera del mapa.
     *
     * @return La cabecera del mapa.
     */
    public int[] getHeader() {
        int[] header = new int[7];
        // The order here differs from the file: squares comes first, and width is the halved
        // value.
        header[0] = squares;
        header[1] = width;
        header[2] = height;
        header[3] = (flat) ? 1 : 0;
        header[4] = seed;
        header[5] = qwidth;
        header[6] = qheight;

        return header;
    }
}
