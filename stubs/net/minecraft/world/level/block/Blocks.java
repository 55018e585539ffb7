// Stand-in for Minecraft (not the real game): the vanilla blocks the mod places or reads.
package net.minecraft.world.level.block;

public class Blocks {
    public static final Block f_50016_ = new Block("air", false);
    public static final Block f_50627_ = new Block("cave_air", false);
    public static final Block f_50626_ = new Block("void_air", false);
    public static final Block f_50069_ = new Block("stone", true);
    public static final Block f_50652_ = new Block("cobblestone", true);
    public static final Block f_50752_ = new Block("bedrock", true);
    public static final Block f_49990_ = new Block("water", false);
    public static final Block f_49991_ = new Block("lava", false);
    public static final Block f_49992_ = new Block("sand", true);
    public static final Block f_49994_ = new Block("gravel", true);
    public static final Block f_50440_ = new Block("grass_block", true);
    public static final Block f_50493_ = new Block("dirt", true);
    public static final Block f_50062_ = new Block("sandstone", true);
    public static final Block f_50127_ = new Block("snow_block", true);
    public static final Block f_50089_ = new Block("diamond_ore", true);
    public static final Block f_152474_ = new Block("deepslate_diamond_ore", true);
    public static final Block f_50081_ = new Block("torch", false);
    public static final Block f_50156_ = new Block("rail", false);
    public static final Block f_50091_ = new Block("crafting_table", true);
    public static final Block f_50094_ = new FurnaceBlock("furnace");
    public static final Block f_50087_ = new ChestBlock("chest");
    public static final Block f_50705_ = new Block("oak_planks", true);
    public static final Block f_50058_ = new Block("glass", true);
    public static final Block f_50154_ = new DoorBlock("oak_door");
    /**
     * Cobblestone stairs is a plain Block here with no facing or half property, unlike the game's
     * stairs block.
     */
    public static final Block f_50157_ = new Block("cobblestone_stairs", true);
    public static final Block f_50028_ = new BedBlock("red_bed");
    public static final Block f_50080_ = new Block("obsidian", true);
    public static final Block f_50134_ = new Block("netherrack", true);
    public static final Block f_50135_ = new Block("soul_sand", true);
    public static final Block f_50075_ = new Block("iron_block", true);
    public static final Block f_50074_ = new Block("gold_block", true);
    public static final Block f_50141_ = new Block("glowstone", true);
}
