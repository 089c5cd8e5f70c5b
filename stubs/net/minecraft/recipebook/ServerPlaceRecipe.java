// Stand-in for Minecraft's ServerPlaceRecipe: a Mixin target only.
package net.minecraft.recipebook;

public class ServerPlaceRecipe {
}
