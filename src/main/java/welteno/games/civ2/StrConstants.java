/*
 * Holds every user-facing text of the program as public static five-element String arrays, one
 * entry per supported language, together with the int constants that select an entry. A caller
 * picks one language index and reads a text as STR_NAME[index]. There are no methods, so
 * everything is set up once during class initialization and shared by all code that reads it. Some
 * entries carry a leading or trailing space or the platform line separator so they can be joined
 * to names, numbers or other entries. Each array keeps the same language order as the constants,
 * English first and French last.
 */
package welteno.games.civ2;

/** Stands for all globals texts used in Civ2Dip
*
*/

public class StrConstants {

	// Language indexes into the multilanguage string arrays
	public static final int ENGLISH=0;
	/**
	 * Each constant is the position of its language in every array below, so
	 * STR_BUTTON_CANCEL[SPANISH] reads element 1 and yields "Cancelar".
	 */
	public static final int SPANISH=1;
	/**
	 * ITALIAN selects element 2; for example, STR_DONE[ITALIAN] gives "Fatto!".
	 */
	public static final int ITALIAN=2;
	/**
	 * GERMAN selects element 3; STR_GOLD[GERMAN] gives " Gold" with its leading space kept.
	 */
	public static final int GERMAN=3;
	/**
	 * The constants run from 0 to 4 with no gap, which is what lets them index the arrays
	 * directly. An index outside that range throws ArrayIndexOutOfBoundsException on lookup, and
	 * so does a new language constant unless a sixth entry is added to every array.
	 */
	public static final int FRENCH=4;

	// Multilanguage strings
	public static final String STR_NEW_LINE=System.getProperty("line.separator");
	/**
	 * STR_NEW_LINE above is read from the line.separator system property at class initialization,
	 * for example "\n" on Unix-like systems and "\r\n" on Windows. It must stay declared before
	 * STR_CREDITS, STR_OFFER and STR_OFFER_YOU, because Java rejects a simple-name forward
	 * reference to a static field that is not a compile-time constant. STR_ALL itself is the
	 * widest of the four map-scope labels: terrain plus both cities and units.
	 */
	public static final String[] STR_ALL={
		"Terrain & Cities & Units",
		"Terreno, ciudades y unidades",
		"Terreno & Citt\u00e0 & Unit\u00e0",
		"Terrain & St\u00e4dte & Einheiten",
		"Terrain & Villes & Unit\u00e9s"
	};
	/**
	 * Upper-case status word; STR_ALLIANCE_TEATRY holds the same relation as a noun phrase with an
	 * article, and STR_CURRENT_ALLIANCE holds the "Current:" form.
	 */
	public static final String[] STR_ALLIANCE={
		"ALLIANCE","ALIANZA","ALLEANZA","ALLIANZ","ALLIANCE"
	};
	/**
	 * Noun phrase with an indefinite article, one of three treaty phrases along with
	 * STR_CEASE_FIRE_TEATRY and STR_PEACE_TEATRY.
	 */
	public static final String[] STR_ALLIANCE_TEATRY={
		"An alliance","Una alianza","Un'alleanza","Eine Allianz","Une alliance"
	};
	/**
	 * Internal-error texts such as this one keep the same upper-case token in all five entries, so
	 * a report written in any language names the same case.
	 */
	public static final String[] STR_ALREADY_TECH_DEMMANDED={
		"Internal error: ALREADY_TECH_DEMMADED. Please report this bug",
		"Error interno: ALREADY_TECH_DEMMANDED. Por favor, informa sobre este error",
		"errore interno: ALREADY_TECH_DEMMANDED Prego segnali questo errore",
		"Interner Fehler: ALREADY_TECH_DEMMANDED Bitte melden Sie diesen Fehler",
		"Erreur interne: ALREADY_TECH_DEMMADED. Rapportez cette erreur SVP "
	};
	/**
	 * Message about an offered tech the receiving player already owns; the text is complete and
	 * has no trailing separator.
	 */
	public static final String[] STR_ALREADY_TECH_OFFERED={
		"The Barter-Maker offers you a tech you already have.",
		"El autor de la oferta te ofrece una tecnologia que ya tienes",
		"Il creatore del\u2019 offerta vi offre una tecnologia che gi\u00e0 avete",
		"Der Anbieter bietet Ihnen einen Technologie an, die Sie bereits besitzen",
		"L\u2019auteur de l\u2019offre vous propose une technologie que vous avez d\u00e9j\u00e0."
	};
	/**
	 * Another internal-error text; the token BAD DEMMANDER is identical in every language entry.
	 */
	public static final String[] STR_BAD_DEMMANDER={
		"Internal error: BAD DEMMANDER. Please report this bug",
		"Error interno: BAD DEMMANDER. Por favor, informa sobre este error",
		"errore interno: BAD DEMMANDER. Prego segnali questo errore",
		"Interner Fehler: BAD DEMMANDER. Bitte melden Sie diesen Fehler",
		"Erreur interne: BAD DEMMANDER. Rapportez cette erreur SVP "
	};
	/**
	 * Tells the player that an offer does not belong to the current game; compare STR_NOT_FOR_YOU,
	 * which says the offer is meant for someone else.
	 */
	public static final String[] STR_BAD_SIGNATURE={
		"This offer is not for this game",
		"Esta oferta no es para esta partida",
		"Questa offerta non \u00e8 per questo gioco",
		"Dieses Angebot ist nicht f\u00fcr dieses Szenario",
		"Cette offre n\u2019est pas pour cette partie"
	};
	/**
	 * Internal-error text with the token BAD TRIBUTER, paired with BAD DEMMANDER above and
	 * SAME_DEMMANDER_TRIBUTER further down.
	 */
	public static final String[] STR_BAD_TRIBUTER={
		"Internal error: BAD TRIBUTER. Please report this bug",
		"Error interno: BAD TRIBUTER. Por favor, informa sobre este error",
		"errore interno: BAD TRIBUTER. Prego segnali questo errore",
		"Interner Fehler: BAD TRIBUTER. Bitte melden Sie diesen Fehler",
		"Erreur interne: BAD TRIBUTER. Rapportez cette erreur SVP "
	};
	/**
	 * The button labels from here to STR_BUTTON_REMOVE are short words without surrounding spaces,
	 * ready to be used as they are.
	 */
	public static final String[] STR_BUTTON_ADD={
		"Add","A\u00f1adir","Aggiunga","Hinzuf\u00fcgen","Ajouter"
	};
	public static final String[] STR_BUTTON_CANCEL={
		"Cancel","Cancelar","Annullamento","Abbrechen","Annuler"
	};
	/**
	 * Paging labels: STR_BUTTON_NEXT ends in ">>" and STR_BUTTON_PREV starts with "<<" in every
	 * language, so the arrows point the same way whichever entry is chosen.
	 */
	public static final String[] STR_BUTTON_NEXT={
		"Next>>","Sig>>","Dopo>>","Weiter>>","Suiv>>"
	};
	/**
	 * Confirmation label; four of its five entries are the same text, "Ok".
	 */
	public static final String[] STR_BUTTON_OK={
		"Ok","Si","Ok","Ok","Ok"
	};
	public static final String[] STR_BUTTON_PREV={
		"<<Prev","<<Ant","<<Precedente","<<Vorherige","<<Pr\u00e9c"
	};
	/**
	 * Counterpart of STR_BUTTON_ADD.
	 */
	public static final String[] STR_BUTTON_REMOVE={
		"Remove","Quitar","Rimuovono","Entfernen","Supprimer"
	};
	/**
	 * Upper-case status word like STR_ALLIANCE and STR_PEACE; the article-led phrase is in
	 * STR_CEASE_FIRE_TEATRY.
	 */
	public static final String[] STR_CEASE_FIRE={
		"CEASE FIRE","TREGUA","ARMISTIZIO","WAFFENSTILLSTAND","CESSEZ-LE-FEU"
	};
	public static final String[] STR_CEASE_FIRE_TEATRY={
		"A cease-fire","Una tregua","Un'armistizio","Ein Waffenstillstand","Une cessez-le-feu"
	};
	/**
	 * Middle map-scope label covering terrain and cities; STR_UNITS is its units counterpart.
	 */
	public static final String[] STR_CITIES={
		"Terrain & Cities","Terreno y ciudades","Terreno & Citt\u00e0","Terrain & St\u00e4dte","Terrain & Villes"
	};
	/**
	 * Ends with a space in every entry so a city name can be appended directly. For example,
	 * STR_CITY_OF[ENGLISH] followed by a name gives "The city of " and then that name.
	 */
	public static final String[] STR_CITY_OF={
		"The city of ","La ciudad de ","La citt\u00e0 di ","Die Stadt ","La ville de "
	};
	/**
	 * Demand-side message for a missing city; STR_CITY_OFFERED_NON_EXISTS is the offer-side twin,
	 * with the same explanation about a city lost between turns.
	 */
	public static final String[] STR_CITY_DEMMANDED_NON_EXISTS={
		"The barter-maker demands from you a city that does not exist now. The city was maybe destroyed between his/her turn and your turn",
		"El autor de la oferta te exige una ciudad que ya no existe, quiz\u00e1 haya sido destruida entre su turno y el tuyo",
		"Il creatore del\u2019 offerta vi chiede una citt\u00e0 che ora non esiste. Forse la citt\u00e0 ha ottenuto distrussa fra la sua la vostra girata",
		"Es wurde eine Stadt gefordert, die momentan nicht existiert. Vielleicht wurde sie zwischen Ihrer und seiner Runde zerst\u00f6rt",
		"L\u2019auteur de l\u2019offre vous demande une ville qui n\u2019existe pas actuellement. Cette ville a peut-\u00eatre \u00e9t\u00e9 d\u00e9truite entre son tour et le votre"
	};
	/**
	 * Offer-side twin of the message above; only the verb (offers instead of demands) changes.
	 */
	public static final String[] STR_CITY_OFFERED_NON_EXISTS={
		"The barter-maker offers you a city that does not exist now. The city was maybe destroyed between his/her turn and your turn",
		"El autor de la oferta te ofrece una ciudad que ya no existe, quiz\u00e1 haya sido destruida entre su turno y el tuyo",
		"Il creatore del\u2019 offerta offrono una citt\u00e0 che ora non esiste. Forse la citt\u00e0 ha ottenuto distrussa fra la sua e la vostra girata",
		"Es wurde eine Stadt angeboten, die momentan nicht existiert. Vielleicht wurde sie zwischen Ihrer und seiner Runde zerst\u00f6rt",
		"L\u2019auteur de l\u2019offre vous propose une ville qui n\u2019existe pas actuellement. Cette ville a peut-\u00eatre \u00e9t\u00e9 d\u00e9truite entre son tour et le votre"
	};
	/**
	 * Second prompt of a two-step password entry: STR_FIRST_PASSWORD asks for the new password,
	 * this one asks for it again, and STR_NOT_MATCH_PASSWORD is the text for a mismatch.
	 */
	public static final String[] STR_CONFIRM_PASSWORD={
		"Please confirm password:","Por favor, confirma la contrase\u00f1a","Prego confermi il codice:","Bitte best\u00e4tigen Sie das Pa\u00dfwort:","Confirmez le mot de passe:"
	};
	/**
	 * Each credits entry is concatenated at class initialization and contains STR_NEW_LINE exactly
	 * once, so it splits into two paragraphs using the platform's separator.
	 */
	public static final String[] STR_CREDITS={
		"Civ2Dip is a team work, and was made by Paul Sample (aka Beacon, translator), "+
		" Karl Muster (aka Falcon, translator) and Sam Placeholder (aka Rook, programmer)."+STR_NEW_LINE+
		" A program like that would be impossible without betatesters: Dana Tester (aka Owl)"+
		" and Lee Demo (aka tester42) leaded the effort. Thank you!",

		"Civ2Dip es el resultado de un trabajo en equipo, y fue realizado por Paul Sample (alias Beacon, traductor),"+
		" Karl Muster (alias Falcon, traductor) y Sam Placeholder (alias Rook, programador)."+STR_NEW_LINE+
		" Un programa como este ser\u00eda imposible sin betatesters: Dana Tester (alias Owl)"+
		" y Lee Demo (alias tester42) dirigieron el esfuerzo. \u00a1Gracias!",

		"Civ2Dip \u00e8 un lavoro della squadra ed \u00e8 stato fatto da Paul Sample (aka Beacon, traduttore), Karl Muster (aka Falcon,traduttore) e Sam"+
		" Placeholder (aka Rook, programmatore)."+STR_NEW_LINE+
		" Un programma gradisce che sarebbe impossibile senza betatesters: Dana Tester (aka Owl)"+
		" e Lee Demo (aka tester42) al piombo lo sforzo. Grazie!",

		"Civ2Dip ist Teamarbeit und wurde von Paul Sample (aka Beacon,\u00dcbersetzer), Karl Muster (aka Falcon, \u00dcbersetzer)"+
		" und Sam Placeholder (aka Rook, Programmierer) erstellt."+STR_NEW_LINE+
		" Ein aufwendiges Programm wie dieses w\u00e4re ohne Betatester v\u00f6llig unm\u00f6glich: Dana Tester (aka Owl)"+
		" und Lee Demo (aka tester42) f\u00fchrten das Team an. Danke!",

		" Civ2Dip est le fruit d'un travail d'\u00e9quipe r\u00e9alis\u00e9 par Paul Sample (aka Beacon, traducteur),"+
		" Karl Muster (aka Falcon, traducteur) et Sam Placeholder (aka Rook, programmeur)."+STR_NEW_LINE+
		" Un programme comme celui-ci serait impossible sans beta-testeurs: Dana Tester (aka Owl)"+
		" et Lee Demo (aka tester42) ont men\u00e9 cette t\u00e2che \u00e0 bien. Merci!"
	};
	/**
	 * The four "Current:" labels put the status right after the colon, with no space; there is one
	 * label each for alliance, cease fire, none and peace.
	 */
	public static final String[] STR_CURRENT_ALLIANCE={
		"Current:Alliance","Actual:Alianza","Corrente:Alleanza","Momentan:Allianz","Actuel:Alliance"
	};
	public static final String[] STR_CURRENT_CEASE_FIRE={
		"Current:Cease Fire","Actual:Tregua","Corrente:Armistizio","Momentan:Waffenstillstand","Actuel:Cessez-le-feu"
	};
	/**
	 * Label for having no current relation; STR_NONE holds the bare upper-case word.
	 */
	public static final String[] STR_CURRENT_NONE={
		"Current:None","Actual:Ninguno","Corrente:Niente","Momentan:Kein bestimmter Status","Actuel:Rien"
	};
	public static final String[] STR_CURRENT_PEACE={
		"Current:Peace","Actual:Paz","Corrente:Pace","Momentan:Keine","Actuel:Paix"
	};
	/**
	 * Lead-in that ends with a space, so the demanded items can be appended after it, much as
	 * STR_OFFER_YOU introduces the offered side.
	 */
	public static final String[] STR_DEMMAND={
		"And demmands from you ","Y exige de ti ","E richieste da voi","Und verlangt von Ihnen ","Et vous demande "
	};
	/**
	 * Begins with a space so it can follow the preceding sentence directly. For example, a
	 * description followed by STR_DO_YOU_ACCEPT[ENGLISH] ends with " Do you accept the offer?".
	 */
	public static final String[] STR_DO_YOU_ACCEPT={
		" Do you accept the offer?"," \u00bfAceptas la oferta?"," accettate l'offerta?"," Akzeptieren Sie das Angebot?"," Acceptez vous la proposition?"
	};
	/**
	 * Asks the receiving side whether to start a revolution when a government tech arrives. The
	 * English and Italian entries are two literals joined with +, with the separating space kept
	 * at the end of the first literal.
	 */
	public static final String[] STR_DO_YOU_WANT_A_REVOLUTION={
		"You are going to receive a government tech! Do you want "+
		"to launch a revolution?",

		"\u00a1Vas a recibir una tecnolog\u00eda de gobierno! \u00bfQuieres lanzar una revoluci\u00f3n?",

		"Sta andando ricevere una tecnologia di governo! Desiderate "+
		"lanciare un giro?",

		"Sie erhalten eine Regierungsform-Technologie! Wollen Sie eine Revolution starten?",

		"Vous allez recevoir une technologie de gouvernement! Voulez-vous lancer une r\u00e9volution?"
	};
	/**
	 * The same question asked of the side that demands the tech, conditional on the barter being
	 * accepted.
	 */
	public static final String[] STR_DO_YOU_WANT_A_REVOLUTION_WHEN_ACCEPT={
		"You demand a government tech! Do you want to launch a revolution if your barter is accepted?",
		"Has exigido una tecnolog\u00eda de govierno. \u00bfQuieres lanzar una revoluci\u00f3n si tu oferta es aceptada?",
		"Chiede una tecnologia di governo! Desiderate lanciare un giro se il vostro richiesta \u00e8 accettato?",
		"Sie fordern eine Regierungsform-Technologie! Wollen Sie eine Revolution starten wenn Ihr Handel akzeptiert wird?",
		"Vous demandez une technologie de gouvernement! Voulez-vous lancer une r\u00e9volution si votre proposition est accept\u00e9e ?"
	};
	public static final String[] STR_DONE={
		"Done!","\u00a1Hecho!","Fatto!","Erledigt!","C'est fait!"
	};
	/**
	 * The language-name arrays are indexed like the rest, so the chosen entry names each language
	 * in the current interface language. For example, STR_GERMAN[FRENCH] gives "Allemand".
	 */
	public static final String[] STR_ENGLISH={
		"English","Ingl\u00e9s","Inglese","Englisch","Anglais"
	};
	/**
	 * Short title word; the English and Spanish entries are the same text.
	 */
	public static final String[] STR_ERROR={
		"Error","Error","Errore","Fehler","Erreur"
	};
	/**
	 * Description text for barter files; the file extension itself is not part of this array.
	 */
	public static final String[] STR_EXTENSION_DAT={
		"Barter files","Archivos de oferta","File di Baratto","Datei des Handels","Fichiers de n\u00e9gociation"
	};
	/**
	 * Description text for savegame files, the .NET files that STR_WELCOME asks the player to load
	 * first.
	 */
	public static final String[] STR_EXTENSION_NET={
		"Savegame files","Archivos de partidas grabadas","File di memoria","Savegame","Fichiers de sauvegarde du jeu"
	};
	/**
	 * Text for a file that cannot be found; STR_IO_ERROR covers other input/output failures.
	 */
	public static final String[] STR_FILE_NOT_FOUND_ERROR={
		"File not found error","Error: El archivo no se encuentra","Non trovato del file","Datei nicht gefunden","Erreur, fichier non trouv\u00e9"
	};
	/**
	 * First password prompt, asking for a new password; STR_PASSWORD is the prompt for an existing
	 * one.
	 */
	public static final String[] STR_FIRST_PASSWORD={
		"Please enter a NEW password for this file","Por favor introduzca una NUEVA clave para este archivo","Prego digiti un NUOVO codice per queste file","Bitte setzen Sie ein NEUES Pa\u00dfwort f\u00fcr diese Datei","Entrez un NOUVEAU mot de passe pour ce fichier"
	};
	public static final String[] STR_FRENCH={
		"French","Frances","Francese","Franz\u00f6sisch","Fran\u00e7ais"
	};
	/**
	 * Salutation ending in a comma and a space, so a sentence can follow on the same line.
	 */
	public static final String[] STR_GREAT_LEADER={
		"Great Leader, ","Gran lider, ","Righello Grande, ","Gro\u00dfer Herrscher, ","Grand Leader, "
	};
	public static final String[] STR_GERMAN={
		"German","Aleman","Tedesco","Deustch","Allemand"
	};
	/**
	 * Starts with a space so it can follow a number: 50 followed by STR_GOLD[ENGLISH] gives "50
	 * gold".
	 */
	public static final String[] STR_GOLD={
		" gold"," oro"," soldi"," Gold"," en or"
	};
	/**
	 * Field label for the demanded amount; its error text is STR_INCORRECT_GOLD_DEMMAND.
	 */
	public static final String[] STR_GOLD_DEMMAND={
		"You demmand some gold:","Demandas oro:","La vostra richiesta un determinato importo:","Sie verlangen diesen Betrag:","Vous demandez de l'or:"
	};
	/**
	 * Field label for the offered amount; its error text is STR_INCORRECT_GOLD_OFFER.
	 */
	public static final String[] STR_GOLD_OFFER={
		"Your gold offer:","Oro que ofreces","Vostro offerta moneta:","Ihr Angebot:","Votre proposition d'or:"
	};
	/**
	 * The five "His/her" map labels describe what the other leader hands over. They mirror the
	 * five "Your" labels at the end, scope for scope: entire map, cities, foreign civ, terrain and
	 * units.
	 */
	public static final String[] STR_HIS_ALL_MAP={
		"His/her entire map","Todo su mapa","Il/La suo(a) carta","Sein/Ihre Karte","Sa carte compl\u00e8te"
	};
	public static final String[] STR_HIS_CITIES_MAP={
		"His/her cities map","El mapa de sus ciudades","Il/La suo(a) carta delle citt\u00e0","Karten seiner/ihrer St\u00e4dte","La carte de ses villes"
	};
	/**
	 * The English entry ends with a colon, leaving room for the foreign civilization's name after
	 * it; STR_YOUR_FOREIGN_MAP is built the same way.
	 */
	public static final String[] STR_HIS_FOREIGN_MAP={
		"His/her map about foreign civ:","Su mapa de la civilizaci\u00f3n extranjera:","Il/La suo(a) carta dei civilizzazioni straniere","Seine/Ihre Karte \u00fcber fremde Zivilisationen","Sa carte des civilisations \u00e9trang\u00e8res"
	};
	public static final String[] STR_HIS_TERRAIN_MAP={
		"His/her terrain map","El mapa de su territorio","Il/La suo(a) carte del terreno","Seine/Ihre Karte \u00fcber das Terrain","La carte de son territoire"
	};
	public static final String[] STR_HIS_UNITS_MAP={
		"His/her units map","El mapa de sus unidades","Il/La suo(a) carte delle unit\u00e0","Seine/Ihre Karte \u00fcber Einheiten","La carte de ses unit\u00e9s"
	};
	/**
	 * Generic input/output failure text, used apart from the file-not-found case.
	 */
	public static final String[] STR_IO_ERROR={
		"Input/Output file error","Error leyendo/escribiendo archivo","Errore del file dell'ingreso/uscita","Datei Fehler","Erreur d'Entr\u00e9e/Sortie du fichier"
	};
	/**
	 * The two incorrect-gold texts name only the side (offered or demanded) and have no place for
	 * the amount itself.
	 */
	public static final String[] STR_INCORRECT_GOLD_OFFER={
		"Incorrect amount of offered gold","Cantidad de oro ofrecida incorrecta","Quantit\u00e0 errata di offerto","Inkorrekter angebotener Betrag","Quantit\u00e9 d'or propos\u00e9e incorrecte"
	};
	public static final String[] STR_INCORRECT_GOLD_DEMMAND={
		"Incorrect amount of demmanded gold","Cantidad de oro demandada incorrecta","Quantit\u00e0 errata di richiesta","Inkorrekter offerierter Betrag","Quantit\u00e9 d'or demand\u00e9e incorrecte"
	};
	/**
	 * Short generic title; the specific internal-error texts above add a token that names the
	 * case.
	 */
	public static final String[] STR_INTERNAL_ERROR={
		"Internal errror","Error Interno","Errore interno","Interner Fehler","Erreur interne"
	};
	public static final String[] STR_ITALIAN={
		"Italian","Italiano","Italiano","Italienisch","Italien"
	};
	/**
	 * Label ending in a colon, with the language choice placed after it.
	 */
	public static final String[] STR_LANGUAGE={
		"Language:","Lengua:","Lingua:","Sprache:","Langue:"
	};
	/**
	 * Verb with a trailing space, so a phrase can be appended to it.
	 */
	public static final String[] STR_MAKE={
		"Make ","Firmar ","Faccia ","Machen Sie ","Faire "
	};
	/**
	 * Action label for creating a barter; STR_VIEW_BARTER is the matching label for reading one.
	 */
	public static final String[] STR_MAKE_BARTER={
		"Make barter","Hacer oferta","Faccia il baratto","Schlagen Sie einen Handel vor","Faire une proposition"
	};
	/**
	 * Section labels for the two map choices in a barter: this one for the demanded map,
	 * STR_MAP_OFFERED for the offered map.
	 */
	public static final String[] STR_MAP_DEMMANDED={
		"Map that you demmand","Mapa que demandas","La carte che richiedete","Die Karte, die von Ihnen verlangt wurde","Carte que vous demandez"
	};
	public static final String[] STR_MAP_OFFERED={
		"Map that you offer","Mapa que ofreces","La carte che offrite","Die Karte, die von Ihnen angeboten wurde","Carte que vous proposez"
	};
	/**
	 * Ends with a space so a limit can be appended: "Maximum " followed by 100 gives "Maximum
	 * 100".
	 */
	public static final String[] STR_MAXIMUM={
		"Maximum ","M\u00e1ximo ","Massimo ","Maximum ","Maximum "
	};
	/**
	 * Text that ties making or viewing a barter to having a password set.
	 */
	public static final String[] STR_NO_DIP_WITHOUT_PASSWORD={
		"You can not make/view barter withouth setting a password!",
		"No se pueden realizar acciones diplomaticas sin clave",
		"Non potete di faccia/guarda il baratto senza regolare un codice!",
		"Sie k\u00f6nnen keinen Handel vorschlagen ohne ein Pa\u00dfwort zu setzen!",
		"Vous ne pouvez pas faire/voir une proposition sans avoir fix\u00e9 un mot de passe!"
	};
	/**
	 * Text for the case of no error, kept next to the other error strings.
	 */
	public static final String[] STR_NO_ERROR={
		"No error","Sin errores","Senza errori","Ohne Fehler","Sans error"
	};
	/**
	 * Text for a file that is not a valid NET savegame.
	 */
	public static final String[] STR_NO_NET_ERROR={
		"Not a correct NET File","No es un archivo NET con formato adecuado","Non un file NET corretta","Keine korrekte NET Datei","Fichier NET incorrect"
	};
	/**
	 * Of the four tech-check texts, this one and STR_ALREADY_TECH_OFFERED are worded as user
	 * messages, while STR_ALREADY_TECH_DEMMANDED and STR_NON_TECH_OFFERED are worded as internal
	 * errors.
	 */
	public static final String[] STR_NON_TECH_DEMMANDED={
		"The barter-maker ask you for a tech you have not",
		"El autor de la oferta te exige una tecnolog\u00eda que no tienes",
		"Il creatore del\u2019 offerta li chiede una tecnologia che non ha",
		"Der Anbieter forderte eine Technologie von Ihnen die Sie nicht besitzen",
		"L\u2019auteur de l\u2019offre vous demande une technologie que vous n\u2019avez pas."
	};
	public static final String[] STR_NON_TECH_OFFERED={
		"Internal error: NON_TECH_OFFERED. Please report this bug",
		"Error interno: NON_TECH_OFFERED. Por favor, informa sobre este error",
		"Errore interno: NON_TECH_OFFERED. Prego segnali questo errore",
		"Interner Fehler: NON_TECH_OFFERED. Bitte melden Sie diesen Fehler.",
		"Erreur interne: NON_TECH_OFFERED. Rapportez cette erreur SVP "
	};
	/**
	 * Upper-case word for no relation, in the same style as STR_ALLIANCE, STR_CEASE_FIRE and
	 * STR_PEACE.
	 */
	public static final String[] STR_NONE={
		"NONE","NADA","NIENTE","KEINE","RIEN"
	};
	public static final String[] STR_NOT_FOR_YOU={
		"This offer is not for you!","\u00a1Esta oferta no es para usted!","Questa offerta non \u00e8 per voi!","Dieses Angebot ist nicht f\u00fcr Sie!","Cette offre n'est pas pour vous!"
	};
	/**
	 * The English and French entries end with a space, so more text can be appended after them.
	 */
	public static final String[] STR_NOT_GOOD_OFFER_ERROR={
		"Incorrect offer - The other leader ask you for something that you don't have ",
		"Oferta inv\u00e1lida: te demandan algo que no tienes, ",
		"Offerta errata - l'altra righello vi chiede qualcosa che non abbiate",
		"Inkorrektes Angebot: Der Herrscher verlangte etwas von Ihnen das sie nicht besitzen ",
		"Proposition incorrecte - L'autre leader vous demande quelque chose que vous n'avez pas "
	};
	/**
	 * Text for when the two entered passwords differ.
	 */
	public static final String[] STR_NOT_MATCH_PASSWORD={
		"Passwords does not match!","\u00a1Las contrase\u00f1as introducidas no son iguales!","Il codice non \u00e8 valido!","Nicht korrektes Pa\u00dfwort!","Les mots de passe ne correspondent pas!"
	};
	/**
	 * Short title form; STR_OBSOLETE_OFFER gives the full explanation.
	 */
	public static final String[] STR_NOT_NEW_OFFER_ERROR={
		"Obsolete offer","Oferta anticuada","Disusi l'offerta","Veraltetes Angebot","Proposition obsol\u00e8te"
	};
	/**
	 * Explains an outdated offer: either the turn was played before the offer was opened, or the
	 * offer was already accepted.
	 */
	public static final String[] STR_OBSOLETE_OFFER={
		"This offer is obsolete. That means that you have moved your turn "+
		"before you opened the offer or that you already have accepted the offer",
		"Esta oferta est\u00e1 obsoleta: eso significa que la has abierto despu\u00e9s de jugar tu turno o que ya la has aceptado",
		"Questa offerta \u00e8 obsoleta. Ci\u00f2 significa che avete giocato la vostra girata"+
		" prima avete aperto l'offerta o che gi\u00e0 avete accettato l'offerta",
		"Dieses Angebot ist veraltet. Dies Bedeutet entweder haben Sie bereits Ihre Runde gespielt bevor Sie den Handel \u00f6ffneten oder Sie haben bereits den Handel akzeptiert",
		"Cette proposition est obsol\u00e8te. Ceci signifie que vous avez jou\u00e9 votre tour avant d\u2019ouvrir l\u2019offre ou que vous l\u2019avez d\u00e9j\u00e0 accept\u00e9e"
	};
	/**
	 * Heading that ends with STR_NEW_LINE, so anything appended starts on the next line.
	 */
	public static final String[] STR_OFFER={
		"The offer..."+STR_NEW_LINE,
		"La oferta..."+STR_NEW_LINE,
		"L'offerta..."+STR_NEW_LINE,
		"Das Angebot..."+STR_NEW_LINE,
		"La proposition..."+STR_NEW_LINE
	};
	/**
	 * Starts with a space and ends with STR_NEW_LINE. A leader name followed by
	 * STR_OFFER_YOU[ENGLISH] gives that name, then " offers you:", then a line break before the
	 * items.
	 */
	public static final String[] STR_OFFER_YOU={
		" offers you:"+STR_NEW_LINE,
		" te ofrece:"+STR_NEW_LINE,
		" offerte voi:"+STR_NEW_LINE,
		" bietet Ihnen:"+STR_NEW_LINE,
		" vous propose:"+STR_NEW_LINE
	};
	/**
	 * Text for an offer made with an older version of the utility.
	 */
	public static final String[] STR_OLD_OFFER={
		"This offer is for an older version of this utility!",
		"Esta oferta es para una versi\u00f3n anterior de esta utilidad",
		"Questa l'offerta \u00e8 per una pi\u00f9 vecchia versione di questo programma!",
		"Dieser Handel ist f\u00fcr eine bereits veraltete Version des Programms!",
		"Cette proposition est pour une ancienne version de cette utilit\u00e9!"
	};
	/**
	 * Prompt to pick the leader who will receive the offer; STR_SELECT_LEADER_NAME is the prompt
	 * to pick one's own leader.
	 */
	public static final String[] STR_OPPOSITE_LEADER={
		"Please select the leader name to make offer to","\u00bfA que lider quieres realizar la oferta?","Prego selezioni il nome del re per fare l'offerta a","Bitte w\u00e4hlen Sie den Herrscher dem Sie einen Handel vorschlagen m\u00f6chten","S\u00e9lectionnez le nom du leader \u00e0 qui vous souhaitez faire une proposition"
	};
	/**
	 * Prompt for the existing password of a file; STR_PASSWORD_ERROR is the text for a wrong
	 * entry.
	 */
	public static final String[] STR_PASSWORD={
		"Please enter your password for this file","Por favor introduzca su clave para este archivo","Prego digiti il vostro codice per queste file","Bitte geben Sie Ihr Pa\u00dfwort f\u00fcr diese Datei ein","Entrez votre mot de passe pour ce fichier"
	};
	public static final String[] STR_PASSWORD_ERROR={
		"You're a pretender! The password you enter is not valid!","\u00a1Impostor! \u00a1La clave que has introducido no es la correcta!","Siete un pretender! Il codice che digitate \u00e8 non valide!","Sie sind ein Usurpator! Pa\u00dfwort nicht korrekt!","Usurpateur! Le mot de passe entr\u00e9 n'est pas valide!"
	};
	/**
	 * Upper-case status word; STR_PEACE_TEATRY holds the treaty phrase.
	 */
	public static final String[] STR_PEACE={
		"PEACE","PAZ","PACE","FRIEDEN","PAIX"
	};
	public static final String[] STR_PEACE_TEATRY={
		"A peace teatry","Un tratado de paz","Un trattato di pace","Ein Friedensvertrag","Un trait\u00e9 de paix"
	};
	/**
	 * Short exclamation title, related to the two revolution questions above.
	 */
	public static final String[] STR_REVOLUTION={
		"Revolution!","\u00a1Revoluci\u00f3n!","Giro!","Revolution!","R\u00e9volution!"
	};
	/**
	 * Text for a RULES.TXT that is missing from the program's folder; STR_RULES_BAD_FORMAT_ERROR
	 * covers one that exists but has a bad format.
	 */
	public static final String[] STR_RULES_NOT_FOUND_ERROR={
		"Unable to find a correct RULES.TXT in the same folder!",
		"No se puede encontrar el archivo RULES.TXT en el mismo directorio",
		"Incapace trovare un RULES.TXT corretto nello stesso dispositivo di piegatura!",
		"Es wurde keine korrekte RULES.TXT Datei gefunden!",
		"Il n'y a pas de fichier RULES.TXT correct dans le m\u00eame dossier!"
	};
	public static final String[] STR_RULES_BAD_FORMAT_ERROR={
		"Bad RULES.TXT format","Archivo RULES.TXT con formato incorrecto","Disposizione difettosa di RULES.TXT","Falsches RULES.TXT Format","Format de RULES.TXT incorrect"
	};
	/**
	 * Internal-error text whose token names the case where demander and tributer are the same.
	 */
	public static final String[] STR_SAME_DEMMANDER_TRIBUTER={
		"Internal error: SAME_DEMMANDER_TRIBUTER. Please report this bug",
		"Error interno: SAME_DEMMANDER_TRIBUTER. Por favor, informa sobre este error",
		"Errore interno: SAME_DEMMANDER_TRIBUTER. Prego segnali questo errore",
		"Interner Fehler: SAME_DEMMANDER_TRIBUTER. Bitte melden Sie diesen Fehler",
		"Erreur interne: SAME_DEMMANDER_TRIBUTER. Rapportez cette erreur SVP "
	};
	/**
	 * The English entry ends with a space, so a name can follow it directly.
	 */
	public static final String[] STR_SECRET_OF={
		"The secret of ","El secreto de ","Il segreto di","Das Geheimnis ","Le secret de "
	};
	/**
	 * Short title for a security error.
	 */
	public static final String[] STR_SECURITY_ERROR={
		"Error security!","\u00a1Error de seguridad!","Errore della sicurezza!","Sicherheitsfehler!","Erreur de securit\u00e9!"
	};
	public static final String[] STR_SELECT_LEADER_NAME={
		"Please select your leader name","Escoge a tu lider","Per favore selezioni il nome del vostro re","Bitte w\u00e4hlen Sie einen Namen","S\u00e9lectionnez le nom du leader"
	};
	/**
	 * Label for setting or changing the file password.
	 */
	public static final String[] STR_SET_PASSWORD={
		"Set/Change Password","Establecer/Modificar Clave","Fissare/cambiare il codice","Setzen Sie/\u00c4ndern Sie das Pa\u00dfwort","Fixer/Changer le mot de passe"
	};
	public static final String[] STR_SPANISH={
		"Spanish","Espa\u00f1ol","Spagnolo","Spanisch","Espagnol"
	};
	/**
	 * STR_TECH_DEMMAND and STR_TECH_DEMMANDED hold the same English text and differ only in some
	 * other entries, as do STR_TECH_OFFER and STR_TECH_OFFERED. Editing one array does not change
	 * its partner.
	 */
	public static final String[] STR_TECH_DEMMAND={
		"You demmand:","Tu demandas","La vostra richiesta:","Sie verlangen:","Vous demandez:"
	};
	public static final String[] STR_TECH_DEMMANDED={
		"You demmand:","Tu demandas:","La vostra richiesta:","Sie verlangen:","Vous demandez:"
	};
	public static final String[] STR_TECH_OFFER={
		"You offer:","Ofreces:","Vostro offerta:","Sie bieten an:","Vous proposez:"
	};
	public static final String[] STR_TECH_OFFERED={
		"You offer:","Tu ofreces","Vostro offerta:","Sie bieten an:","Vous proposez:"
	};
	/**
	 * Narrowest map-scope label: terrain only.
	 */
	public static final String[] STR_TERRAIN={
		"Only Terrain","Solo terreno","Soltanto terreno","Nur Terrain","Terrain seulement"
	};
	/**
	 * The two too-little-gold texts, demanded and offered, are internal errors, each naming its
	 * case with an upper-case token.
	 */
	public static final String[] STR_TOO_LESS_DEMMANDED_GOLD={
		"Internal error: TOO_LESS_DEMMANDED_GOLD. Please report this bug",
		"Error interno: TOO_LESS_DEMMANDED_GOLD. Por favor, informa sobre este error",
		"Errore interno: TOO_LESS_DEMMANDED_GOLD. Prego segnali questo errore",
		"Interner Fehler:TOO_LESS_DEMMANDED_GOLD. Bitte melden Sie diesen Fehler",
		"Erreur interne: TOO_LESS_DEMMANDED_GOLD. Rapportez cette erreur SVP"
	};
	public static final String[] STR_TOO_LESS_OFFERED_GOLD={
		"Internal error: TOO_LESS_OFFERED_GOLD. Please report this bug",
		"Error interno: TOO_LESS_OFFERED_GOLD. Por favor, informa sobre este error",
		"Errore interno: TOO_LESS_OFFERED_GOLD. Prego segnali questo errore",
		"Interner Fehler:TOO_LESS_OFFERED_GOLD. Bitte melden Sie diesen Fehler",
		"Erreur interne: TOO_LESS_OFFERED_GOLD. Rapportez cette erreur SVP"
	};
	/**
	 * Text for a gold demand larger than the receiver can pay; each entry is joined from several
	 * literals with +.
	 */
	public static final String[] STR_TOO_MUCH_DEMMANDED_GOLD={
		"The barter-maker demands from you more gold that you can afford. Maybe he "+
		"doesn't know how much gold you have or maybe you have lost some gold between his/her turn "+
		"and your turn",
		"El autor de la oferta exige m\u00e1s oro del que puedes pagar. Probablemente desconoce cuanto oro "+
		"tienes, o quiz\u00e1s hayas perdido dinero entre su turno y el tuyo",
		"Il creatore del\u2019 offerta richiesta pi\u00f9 oro che potete permettersi."+
		" Forse non conosce quanto l'oro voi ha o forse avete perso un certo oro fra la suo e vostra girata",
		"Es wird mehr Gold verlangt als Sie sich leisten k\u00f6nnen. Vielleicht wei\u00df er nicht wieviel "+
		"Gold Sie besitzen oder Sie haben Gold innerhalb seiner und Ihrer Runde verloren",
		"L\u2019auteur de l\u2019offre vous demande plus d\u2019or que vous n\u2019en avez. Il ignore probablement combien "+
		"d\u2019or vous avez, ou peut-\u00eatre avez-vous perdu de l\u2019or entre son tour et le votre"
	};
	/**
	 * Offer-side counterpart: the offering leader promises more gold than they hold.
	 */
	public static final String[] STR_TOO_MUCH_OFFERED_GOLD={
		"The barter-maker offers you more gold that he/she can afford. Maybe he has "+
		"lost some gold between his/her turn and your turn...",
		"El autor de la oferta ofrece m\u00e1s oro del que puede pagar. "+
		"Probablemente ha perdido dinero entre su turno y el tuyo",
		"Il creatore offerta pi\u00f9 oro che potete permettersi. Forse ha perso un certo oro fra la sua e "+
		"la vostra girata",
		"Der Anbieter versprach Ihnen mehr Geld als er sich leisten kann. "+
		"Vielleicht hat er Gold innerhalb seiner und Ihrer Runde verloren.",
		"L\u2019auteur de l\u2019offre vous propose plus d\u2019or qu\u2019il n\u2019en a. "+
		"Il a probablement perdu de l\u2019or entre son tour et le votre"
	};
	/**
	 * Worded as a message that should never appear, unlike its offer-side partner
	 * STR_UNIT_OFFERED_NON_EXISTS, which explains a unit lost between turns.
	 */
	public static final String[] STR_UNIT_DEMMANDED_NON_EXISTS={
		"This error message must not appear. Please report this bug",
		"Este mensaje de error no deber\u00eda aparecer. Por favor, informa de este error",
		"Questo messaggio di errore non deve comparire. Prego segnali questo errore",
		"Diese Fehlermeldung sollte nicht vorkommen. Bitte melden Sie diesen Fehler",
		"Ce message d\u2019erreur ne doit pas appara\u00eetre. Rapportez cette erreur SVP "
	};
	public static final String[] STR_UNIT_OFFERED_NON_EXISTS={
		"The barter-maker offers you an unit that does not exist now. The unit get "+
		"was maybe destroyed between his/her turn and your turn",
		"El autor de la oferta te ofrece una unidad que ya no tiene; quiz\u00e1 haya sido destruida "+
		"entre su turno y el tuyo",
		"Il creatore offre un'unit\u00e0 che ora non esiste. Forse le unit\u00e0 ottengono distruss "+
		"fra la sua e la vostra girata",
		"Der Anbieter bot Ihnen Einheiten an, die momentan nicht existieren."+
		" Vielleicht wurde sie zerst\u00f6rt zwischen Ihrer und seiner Runde",
		"L\u2019auteur de l\u2019offre vous propose une unit\u00e9 qui n\u2019existe pas actuellement. "+
		"Cette unit\u00e9 a peut-\u00eatre \u00e9t\u00e9 d\u00e9truite entre son tour et le votre"
	};
	/**
	 * Map-scope label for terrain and units, ranking between STR_CITIES and STR_ALL.
	 */
	public static final String[] STR_UNITS={
		"Terrain & Units","Terreno y unidades","Terreno & Unit\u00e0","Terrain & Einheiten","Terrain & Unit\u00e9s"
	};
	/**
	 * Word for an unknown value; it is lower case in every entry except the German one.
	 */
	public static final String[] STR_UNKNOW={
		"unknow","desconocido","sconosciuto","Unbekannt","inconnu"
	};
	/**
	 * Title for an error that has no more specific text.
	 */
	public static final String[] STR_UNKNOW_ERROR={
		"Unknow Error","Error desconocido","Errore Sconosciuto","Unbekannter Fehler","Erreur inconnue"
	};
	/**
	 * Action label for opening a received barter, paired with STR_MAKE_BARTER.
	 */
	public static final String[] STR_VIEW_BARTER={
		"View barter","Ver oferta","Guarda il baratto","Handel ansehen","Voir une proposition"
	};
	/**
	 * Opening prompt, telling the player that the .NET savegame is loaded first.
	 */
	public static final String[] STR_WELCOME={
		"First of all, we're going to load the .NET file","Para empezar, carguemos el archivo .NET","In primo luogo stiamo andando caricare il file del .NET","Zuerst laden wir die .net Datei","Tout d'abord, nous allons charger le fichier .NET"
	};
	/**
	 * Ends with a space so a leader name can follow: STR_WELCOME_LEADER[ENGLISH] followed by a
	 * name gives "Welcome, great " and then that name.
	 */
	public static final String[] STR_WELCOME_LEADER={
		"Welcome, great ","Bienvenido, gran ","Benvenuto, grande ","Willkommen, gro\u00dfartiger ","Bienvenue, Grand "
	};
	/**
	 * First of the five "Your" map labels, which mirror the "His/her" set scope for scope.
	 */
	public static final String[] STR_YOUR_ALL_MAP={
		"Your entire map","Todo tu mapa","Il vostro carta","Ihre Karte","Votre carte compl\u00e8te"
	};
	public static final String[] STR_YOUR_CITIES_MAP={
		"Your cities map","El mapa de tus ciudades","Il vostro carta delle citt\u00e0","Ihre Karte der St\u00e4dte","La carte de vos villes"
	};
	public static final String[] STR_YOUR_FOREIGN_MAP={
		"Your map about foreign civ:","Tu mapa de la civilizacion extranjera:","Il vostro carta delle civilizzazioni straniere","Ihre Karte \u00fcber fremde Zivilisationen","Votre carte des civilisations \u00e9trang\u00e8res"
	};
	public static final String[] STR_YOUR_TERRAIN_MAP={
		"Your terrain map","El mapa de tu territorio","Il vostro carta del terreno","Ihre Karte \u00fcber das Terrain","La carte de votre territoire"
	};
	/**
	 * Units map label for the player's own side, counterpart of STR_HIS_UNITS_MAP.
	 */
	public static final String[] STR_YOUR_UNITS_MAP={
		"Your units map","El mapa de sus unidades","Il vostro carta delle unit\u00e0","Ihre Karte \u00fcber Einheiten","La carte de vos unit\u00e9s"
	};
}
