package com.example.examplemod.event;

import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.CraftingScreen;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.inventory.CraftingMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * CraftingOutputFlashEvent — when a new output appears in an open crafting table,
 * randomly swaps the output slot on the client for a different item for 3 ticks.
 *
 * The swap is checked every client tick; once the flash runs out (or the crafting
 * screen is closed) the real output is restored.
 */
@Mod.EventBusSubscriber(modid = "watch_jar", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class CraftingOutputFlashEvent {

    /**
     * Shared flash state. originalOutput holds the real result while the output slot shows a fake
     * item.
     */
    private static boolean flashActive = false;
    private static int flashDuration = 0;
    private static ItemStack originalOutput = ItemStack.f_41583_;
    private static ItemStack fakeOutput = ItemStack.f_41583_;
    private static ItemStack lastSeenOutput = ItemStack.f_41583_;
    private static final Random rng = new Random();

    private static final Item[] FAKE_ITEMS = {
        Items.f_42500_,
        Items.f_42583_,
        Items.f_42591_,
        Items.f_42403_,
        Items.f_42401_,
        Items.f_41832_
    };

    /**
     * Each client tick: restore the slot when the screen closes, count down an active flash, or
     * roll for a new flash when a different output first appears.
     */
    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;

        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91073_ == null || mc.f_91074_ == null) return;

        // Only care while a crafting screen is open
        if (!(mc.f_91080_ instanceof CraftingScreen)) {
            if (flashActive) endFlash(mc);
            // Cleared so that reopening the table with the same recipe still counts as a newly
            // appeared output.
            lastSeenOutput = ItemStack.f_41583_;
            return;
        }

        CraftingMenu menu = (CraftingMenu) mc.f_91074_.f_36096_;
        // Slot 0 of the crafting menu is the result slot. It is both read and overwritten here.
        ItemStack currentOutput = menu.m_38853_(0).m_7993_();

        // If a flash is currently active, tick it down
        if (flashActive) {
            // A flash set with duration 3 ends on the third tick after the swap: 3 → 2 → 1 → 0.
            flashDuration--;
            if (flashDuration <= 0) endFlash(mc);
            lastSeenOutput = menu.m_38853_(0).m_7993_().m_41777_(); // the real output once put back
            return;
        }

        // Is the output new or changed since last tick?
        boolean outputJustAppeared = !currentOutput.m_41619_()
                && (lastSeenOutput.m_41619_() || !ItemStack.m_150942_(currentOutput, lastSeenOutput));

        lastSeenOutput = currentOutput.m_41777_();

        if (!outputJustAppeared) return;

        // Probability check — use EventDifficultyManager if available
        double spawnChance = 0.05; // base
        try {
            if (mc.m_91091_()) {
                ServerLevel overworld =
                    mc.m_91092_().m_129880_(ServerLevel.f_46428_);
                if (overworld != null) {
                    var dm = EventDifficultyManager.get(overworld);
                    spawnChance = dm.getSpawnChance(EventDifficultyManager.EventType.CraftingOutputFlashEvent);
                }
            }
        } catch (Exception ignored) {}

        if (rng.nextDouble() >= spawnChance) return;

        // Trigger the flash
        originalOutput = currentOutput.m_41777_();
        Item fakeItem = FAKE_ITEMS[rng.nextInt(FAKE_ITEMS.length)];
        fakeOutput = new ItemStack(fakeItem);

        // Overwrite the output slot on the client
        menu.m_38853_(0).m_5852_(fakeOutput);

        flashActive = true;
        // The slot is overwritten only on this client. The real output is put back by endFlash,
        // unless a changed grid has already replaced the fake item.
        flashDuration = 3; // 3 ticks
    }

    private static void endFlash(Minecraft mc) {
        if (mc.f_91074_ != null && mc.f_91074_.f_36096_ instanceof CraftingMenu menu
                && menu.m_38853_(0).m_7993_() == fakeOutput) {
            menu.m_38853_(0).m_5852_(originalOutput.m_41777_());
        }
        flashActive = false;
        originalOutput = ItemStack.f_41583_;
    }
}
