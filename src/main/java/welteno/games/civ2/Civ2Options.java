/*
 * Declares an empty package-private class with no members.
 */
package welteno.games.civ2;

class Civ2Options{
}
