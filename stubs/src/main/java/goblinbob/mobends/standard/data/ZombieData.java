// Stand-in for Mo' Bends' zombie animation data.
package goblinbob.mobends.standard.data;

public class ZombieData extends BipedEntityData {
}
