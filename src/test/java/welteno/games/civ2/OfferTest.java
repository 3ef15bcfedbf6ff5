/*
 * Tests barter offers from writing to applying. offer builds an offer from civ 0 to civ 1 with the
 * saved game's turn, signature and treasuries, save writes it with writeExternal, and open reads
 * it back with readExternal against a game read again from disk. checkOffer then accepts or
 * refuses it, setOffer applies it, and the game is written and read back so the changes can be
 * checked in the file. Offers are also refused for another game's signature, an earlier turn, gold
 * beyond the treasury and a city that has since disappeared.
 */
package welteno.games.civ2;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class OfferTest {
    @TempDir
    File dir;

    /** An offer of civ 0 to civ 1, completed and written as Launcher does for MAKE_OFFER. */
    static Offer offer(Civ2Data data) {
        Offer offer = new Offer();
        offer.setData(data);
        offer.setCivDemmander(0);
        offer.setCivTributer(1);
        offer.setTurnGame(data.getTurnNumber());
        offer.setSignature(data.getSignature());
        // Each civ's gold is its current treasury, 500 for civ 0 and 300 for civ 1.
        offer.setGoldDemmander(data.getTribe(0).getMoney());
        offer.setGoldTributer(data.getTribe(1).getMoney());
        return offer;
    }

    static void save(Offer offer, File file) throws Exception {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            offer.writeExternal(out);
        }
    }

    /** Reads an offer file against a fresh read of the saved game, as Launcher does for VIEW_OFFER. */
    static Offer open(File file, Civ2Data data) throws Exception {
        Offer offer = new Offer();
        offer.setData(data);
        // Cities and techs are looked up in the data set just before; a city that cannot be found
        // again reads back as null.
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            offer.readExternal(in);
        }
        return offer;
    }

    static Technology tech(Civ2Data data, int position) {
        return data.getRules().getTechnologies()[position];
    }

    @Test
    void acceptedBarterIsWrittenIntoTheSavedGame() throws Exception {
        File net = SavedGameStandIn.write(dir);
        Civ2Data data = GameTest.read(net);
        Offer offer = offer(data);
        // After the trade: civ 0 has 500 - 100 + 50 = 450 and civ 1 has 300 + 100 - 50 = 350.
        offer.setGoldDemmanderTributer(100);
        offer.setGoldTributerDemmander(50);
        // Civ 0 gives Monarchy (54), which civ 1 lacks, and gets tech 3, which only civ 1 has.
        offer.setTechDemmanderTributer(new Technology[] {tech(data, SavedGameStandIn.MONARCHY)});
        offer.setTechTributerDemmander(new Technology[] {tech(data, 3)});
        offer.setPeace();
        // Brook (city 1) goes from civ 0 to civ 1, and Dale (city 3) goes from civ 1 to civ 0.
        offer.setCitiesDemmanderTributer(new City[] {data.getCities()[1]});
        offer.setCitiesTributerDemmander(new City[] {data.getCities()[3]});
        offer.setTerrainMapDemmanderTributer(true);
        File file = new File(dir, "barter.dat");
        save(offer, file);

        // The offer is opened against a game read again from disk, as the receiving civ would open
        // it, not against the objects it was built from.
        data = GameTest.read(net);
        Offer accepted = open(file, data);
        assertTrue(accepted.checkOffer(), accepted.getErrorMessage(0));
        // The tech is found again in the newly read rules.
        assertEquals(tech(data, 3), accepted.getTechTributerDemmander()[0]);
        data.setOffer(accepted);
        GameTest.write(data, net);

        data = GameTest.read(net);
        assertEquals(450, data.getTribe(0).getMoney());
        assertEquals(350, data.getTribe(1).getMoney());
        assertTrue(data.getTribe(1).hasTech(tech(data, SavedGameStandIn.MONARCHY)));
        assertTrue(data.getTribe(0).hasTech(tech(data, 3)));
        assertTrue(data.getTribe(0).hasPeace(1));
        assertTrue(data.getTribe(1).hasPeace(0));
        assertEquals(1, data.getCities()[1].getOwner());
        assertEquals(0, data.getCities()[3].getOwner());
        // Unit 1's home city is Brook, so giving the city away removes the unit.
        assertFalse(data.getUnits()[1].exists(), "a unit of the city given away is disbanded");
        // The offset of square 0's visibility byte: header 0x64, 35 bytes, the 0x1C1 block, 7 name
        // records of 242 bytes, 8 tribe records of 0x594, 14 bytes of map header, 7 road layers of
        // SQUARES bytes, and byte 4 of the square's record.
        int visibilityOfSquare0 = 0x64 + 35 + 0x1C1 + 7 * 242 + 8 * 0x594 + 14 + 7 * SavedGameStandIn.SQUARES + 4;
        // Bit 0x04 (1 << (1 + 1)) is civ 1's. Row 0 was seen only by civ 0 before, so the bit
        // comes from the terrain map in the offer.
        assertEquals(0x04, Files.readAllBytes(net.toPath())[visibilityOfSquare0] & 0x04, "civ 1 has seen the terrain of civ 0");
    }

    @Test
    void offersFromAnotherGameObsoleteOrBeyondTheTreasuryAreRefused() throws Exception {
        Civ2Data data = GameTest.read(SavedGameStandIn.write(dir));
        Offer offer = offer(data);
        // Cloned so that the game's own signature is left unchanged.
        int[] otherGame = data.getSignature().clone();
        otherGame[4]++;
        offer.setSignature(otherGame);
        assertFalse(offer.checkOffer());
        // The message is asked for in language 1.
        assertEquals(StrConstants.STR_BAD_SIGNATURE[1], offer.getErrorMessage(1));

        offer = offer(data);
        // Turn 11 against the game's turn 12.
        offer.setTurnGame(SavedGameStandIn.TURN - 1);
        assertFalse(offer.checkOffer(), "an offer of civ 0 from an earlier turn, opened by civ 1");
        assertEquals(Offer.OBSOLETE_OFFER, offer.getError());

        offer = offer(data);
        // 501 gold offered from a treasury of 500.
        offer.setGoldDemmanderTributer(SavedGameStandIn.MONEY[0] + 1);
        assertFalse(offer.checkOffer());
        assertEquals(Offer.TOO_MUCH_OFFERED_GOLD, offer.getError());
    }

    @Test
    void cityAndUnitWithNoOwnerAreFoundAgainAndTheCityChangesHands() throws Exception {
        File net = SavedGameStandIn.write(dir);
        byte[] game = Files.readAllBytes(net.toPath());
        String text = new String(game, StandardCharsets.ISO_8859_1);
        // In a city record the owner byte, stored as owner + 1, lies 24 bytes before the 32-byte
        // name; 0 there means no owner.
        game[text.indexOf("Brook") - 24] = 0; // the owner byte of Brook's record
        // The six 32-byte unit records come just before the cities, and Avon's name lies 32 bytes
        // into the first city. Going back 6 × 32 from the name therefore reaches the start of unit
        // 1, whose owner + 1 byte is at offset 7.
        game[text.indexOf("Avon") - 32 * SavedGameStandIn.UNITS.length + 7] = 0; // that of unit 1
        Files.write(net.toPath(), game);
        Civ2Data data = GameTest.read(net);
        assertEquals(-1, data.getCities()[1].getOwner());
        assertEquals(Util.BARBARIAN_CIV, data.getUnits()[1].getOwner());
        Offer offer = offer(data);
        offer.setCitiesDemmanderTributer(new City[] {data.getCities()[1]});
        offer.setUnitsDemmanderTributer(new Unit[] {data.getUnits()[1]});
        File file = new File(dir, "barter.dat");
        save(offer, file);

        data = GameTest.read(net);
        Offer opened = open(file, data);
        assertTrue(opened.checkOffer(), opened.getErrorMessage(0));
        data.setOffer(opened);
        // A city with no recorded owner is found again and still goes to civ 1.
        assertEquals(1, data.getCities()[1].getOwner());
    }

    @Test
    void offeredCityThatIsNoLongerThereIsRefused() throws Exception {
        File net = SavedGameStandIn.write(dir);
        Civ2Data data = GameTest.read(net);
        Offer offer = offer(data);
        offer.setCitiesDemmanderTributer(new City[] {data.getCities()[1]});
        File file = new File(dir, "barter.dat");
        save(offer, file);
        String game = new String(Files.readAllBytes(net.toPath()), StandardCharsets.ISO_8859_1);
        // Birch has as many letters as Brook, so only the name changes and the layout stays the
        // same; the offered city can no longer be found.
        Files.write(net.toPath(), game.replace("Brook", "Birch").getBytes(StandardCharsets.ISO_8859_1));

        Offer opened = open(file, GameTest.read(net));
        // The city that was not found stays in the array as null, and checkOffer reports it.
        assertNull(opened.getCitiesDemmanderTributer()[0]);
        assertFalse(opened.checkOffer());
        assertEquals(StrConstants.STR_CITY_OFFERED_NON_EXISTS[0], opened.getErrorMessage(0));
    }
}
