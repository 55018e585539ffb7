/*
 * Tests the ghost chest on a hard server with one player. Opening a chest that holds items can
 * empty it, at a chance of 0.08 per opening. While that chest stays open, anything put in moves to
 * the player on the next tick, unless the inventory is full. The next chest opened keeps its own
 * stacks, and the player keeps the seven items taken from the first chest. Opening an empty chest
 * must never trigger anything.
 */
package com.example.examplemod.event;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.examplemod.TestHost;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;

class GhostChestEventTest {
    private final MinecraftServer server = TestHost.hardServer();
    private final ServerLevel level = server.m_129783_();
    private final ServerPlayer player = server.addPlayer("Steve");

    /**
     * Places a chest at (x, 64, 0) with flag 3 and returns its block entity as a Container.
     */
    private Container chest(int x) {
        BlockPos pos = new BlockPos(x, 64, 0);
        level.m_7731_(pos, Blocks.f_50087_.m_49966_(), 3);
        return (Container) level.m_7702_(pos);
    }

    private static boolean isEmpty(Container c) {
        for (int i = 0; i < c.m_6643_(); i++) if (!c.m_8020_(i).m_41619_()) return false;
        return true;
    }

    @Test
    void emptiesAChestDrainsWhatIsPutInAndFillsTheNextChest() {
        Container full = chest(0), next = chest(2);
        full.m_6836_(4, new ItemStack(Items.f_42416_, 7));
        // Reopens the chest until one opening empties it. The 10000-try cap makes a chance that
        // never fires fail instead of looping forever.
        for (int tries = 0; ; tries++) { // chance 0.08 per opening
            assertTrue(tries < 10_000, "never emptied");
            player.openChest(new BlockPos(0, 64, 0));
            if (isEmpty(full)) break;
            player.closeContainer();
        }
        // With the emptied chest still open, three Items.f_42413_ put in must be gone one tick
        // later and sit in the player's inventory.
        full.m_6836_(0, new ItemStack(Items.f_42413_, 3));
        server.tick();
        assertTrue(isEmpty(full));
        assertEquals(3, player.m_150109_().count(Items.f_42413_));

        Container inventory = player.m_150109_(); // full: what is put in stays in the chest
        // Fills every empty slot among the 36 main slots with 64 Items.f_42594_, so nothing else
        // fits.
        for (int i = 0; i < 36; i++) if (inventory.m_8020_(i).m_41619_()) inventory.m_6836_(i, new ItemStack(Items.f_42594_, 64));
        full.m_6836_(1, new ItemStack(Items.f_42417_, 5));
        server.tick();
        // The five Items.f_42417_ stay in slot 1 because the player has no room for them.
        assertEquals(5, full.m_8020_(1).m_41613_());
        // Takes the filler out again before closing, so the next chest can give items to the
        // player.
        for (int i = 0; i < 36; i++) if (inventory.m_8020_(i).m_41720_() == Items.f_42594_) inventory.m_6836_(i, ItemStack.f_41583_);
        player.closeContainer();

        next.m_6836_(4, new ItemStack(Items.f_42413_, 2)); // the next chest keeps what it holds
        next.m_6836_(5, new ItemStack(Items.f_42417_, 1));
        player.openChest(new BlockPos(2, 64, 0));
        // toString gives count and item id, so this checks that both slots kept exactly their own
        // stacks.
        assertEquals(List.of("2 minecraft:coal", "1 minecraft:gold_ingot"), List.of(next.m_8020_(4).toString(), next.m_8020_(5).toString()));
        assertEquals(7, player.m_150109_().count(Items.f_42416_));
    }

    @Test
    void anEmptyChestTriggersNothing() {
        // Each of the 2000 rounds opens the chest, puts three items in, ticks, checks they stayed,
        // then clears the chest and closes it, so the chest is empty at every opening.
        Container empty = chest(0);
        for (int i = 0; i < 2000; i++) {
            player.openChest(new BlockPos(0, 64, 0));
            empty.m_6836_(0, new ItemStack(Items.f_42413_, 3));
            server.tick();
            assertEquals(3, empty.m_8020_(0).m_41613_(), "drained after opening " + i);
            empty.m_6836_(0, ItemStack.f_41583_);
            player.closeContainer();
        }
    }
}
