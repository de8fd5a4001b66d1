// Stand-in for Mo' Bends' pig zombie animation data.
package goblinbob.mobends.standard.data;

public class PigZombieData extends ZombieData {
}
