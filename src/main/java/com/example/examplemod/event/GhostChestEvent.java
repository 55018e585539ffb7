package com.example.examplemod.event;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerContainerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * On a chance roll, this empties a chest the player opens and keeps a copy of its contents. The
 * next chest that player opens receives the copy.
 */
@Mod.EventBusSubscriber(modid = "watch_jar", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class GhostChestEvent {

    private static final Set<UUID> TriggeredPlayers = new HashSet<>();
    private static final Map<UUID, List<ItemStack>> SavedContents = new HashMap<>();
    private static final Map<UUID, ChestMenu> OpenMenus = new HashMap<>();

    @SubscribeEvent
    public static void onContainerOpen(PlayerContainerEvent.Open event) {

        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        if (!(event.getContainer() instanceof ChestMenu chestMenu)) return;

        ServerLevel level = (ServerLevel) player.m_9236_();
        EventDifficultyManager difficultyManager = EventDifficultyManager.get(level);
        UUID uuid = player.m_20148_();

        /* put the saved contents into the next chest the player opens */
        if (TriggeredPlayers.contains(uuid)) {

            List<ItemStack> saved = SavedContents.get(uuid);

            if (saved != null) {

                // Only min(saved size, chest size) slots are restored, and extra saved stacks are
                // dropped. For example, 54 saved stacks going into a 27-slot chest keep only the
                // first 27. A slot that already holds items keeps them; its saved stack goes to
                // the player, or drops at the player's feet when the inventory is full.
                for (int i = 0; i < saved.size() && i < chestMenu.m_39261_().m_6643_(); i++) {
                    ItemStack stack = saved.get(i).m_41777_();
                    if (chestMenu.m_39261_().m_8020_(i).m_41619_()) chestMenu.m_39261_().m_6836_(i, stack);
                    else if (!player.m_150109_().m_36054_(stack)) player.m_36176_(stack, false);
                }

                player.f_36096_.m_38946_();
            }
            // The flag clears whether or not contents were saved, so only one chest is ever
            // refilled.
            SavedContents.remove(uuid);
            TriggeredPlayers.remove(uuid);
            OpenMenus.remove(uuid);
            return;
        }

        double chance = difficultyManager.getSpawnChance(
                EventDifficultyManager.EventType.GhostChestEvent
        );

        if (Math.random() > chance) return;

        List<ItemStack> original = new ArrayList<>();

        for (int i = 0; i < chestMenu.m_39261_().m_6643_(); i++) {
            original.add(chestMenu.m_39261_().m_8020_(i).m_41777_());
        }

        // An all-empty chest does not trigger, and the player stays untriggered.
        boolean hasItems = original.stream().anyMatch(stack -> !stack.m_41619_());
        if (!hasItems) return;

        SavedContents.put(uuid, original);
        TriggeredPlayers.add(uuid);
        OpenMenus.put(uuid, chestMenu);

        for (int i = 0; i < chestMenu.m_39261_().m_6643_(); i++) {
            chestMenu.m_39261_().m_6836_(i, ItemStack.f_41583_);
        }

        player.f_36096_.m_38946_();
    }

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {

        if (event.phase != TickEvent.Phase.END) return;

        ServerLevel overworld = event.getServer().m_129880_(ServerLevel.f_46428_);
        if (overworld == null) return;

        // Only players in the overworld are drained.
        for (ServerPlayer player : overworld.m_6907_()) {

            UUID uuid = player.m_20148_();

            if (!TriggeredPlayers.contains(uuid)) continue;

            // Draining runs only while the player's open menu is the same instance recorded at
            // trigger time. Closing it removes the entry and ends draining.
            ChestMenu menu = OpenMenus.get(uuid);
            if (menu == null) continue;
            if (player.f_36096_ != menu) continue;

            int size = menu.m_39261_().m_6643_();

            for (int i = 0; i < size; i++) {

                ItemStack stack = menu.m_39261_().m_8020_(i);

                if (!stack.m_41619_()) {

                    // Any stack placed in the emptied chest is moved to the player's inventory,
                    // every tick. What a full inventory cannot take stays in the slot.
                    ItemStack moved = stack.m_41777_();
                    player.m_150109_().m_36054_(moved);

                    menu.m_39261_().m_6836_(i, moved.m_41619_() ? ItemStack.f_41583_ : moved);
                }
            }

            player.f_36096_.m_38946_();
            player.f_36095_.m_38946_();
        }
    }

    @SubscribeEvent
    public static void onContainerClose(PlayerContainerEvent.Close event) {

        if (!(event.getEntity() instanceof ServerPlayer player)) return;

        UUID uuid = player.m_20148_();

        OpenMenus.remove(uuid);
    }
}
