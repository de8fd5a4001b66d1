// Stand-in for Mo' Bends' skeleton animation data.
package goblinbob.mobends.standard.data;

public class SkeletonData extends BipedEntityData {
}
