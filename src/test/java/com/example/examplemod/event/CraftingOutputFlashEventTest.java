package com.example.examplemod.event;

import static org.junit.jupiter.api.Assertions.*;

import com.example.examplemod.TestHost;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.CraftingScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.CraftingMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import org.junit.jupiter.api.Test;

class CraftingOutputFlashEventTest {
    private Minecraft mc;
    private Slot result;

    /** Opens a crafting table and offers new results until one is swapped for a fake; returns the fake. */
    private Item flash() {
        if (mc == null) {
            mc = TestHost.hardClient();
            CraftingMenu menu = new CraftingMenu();
            mc.f_91074_.f_36096_ = menu;
            mc.m_91152_(new CraftingScreen(menu, Component.m_237113_("Crafting")));
            result = menu.m_38853_(0);
        }
        for (int tries = 0; tries < 400; tries++) {
            result.m_5852_(new ItemStack(Items.f_42398_, 4));
            mc.tick();
            if (result.m_7993_().m_41720_() != Items.f_42398_) return result.m_7993_().m_41720_();
            result.m_5852_(ItemStack.f_41583_);
            mc.tick();
        }
        return fail("no flash");
    }

    private void assertRealResult() {
        assertSame(Items.f_42398_, result.m_7993_().m_41720_());
        assertEquals(4, result.m_7993_().m_41613_());
    }

    @Test
    void aNewResultShowsAFakeItemForThreeTicksOnce() {
        for (int n = 0; n < 50; n++) {
            Item fake = flash();
            for (int t = 0; t < 2; t++) {
                mc.tick();
                assertSame(fake, result.m_7993_().m_41720_());
            }
            mc.tick();
            assertRealResult();
            mc.tick();
            assertRealResult(); // the result put back is the one already seen
        }
    }

    @Test
    void closingTheScreenDuringAFlashRestoresTheResult() {
        flash();
        // the screen goes while the crafting menu is still the player's (Escape would first
        // switch the player back to the inventory menu, and the fake stays in the dropped menu)
        mc.m_91152_(null);
        mc.tick();
        assertRealResult();
    }
}
