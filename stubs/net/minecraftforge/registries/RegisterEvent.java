// Stand-in for Forge (not the real loader): mod-bus event during which registries are filled.
package net.minecraftforge.registries;

import net.minecraftforge.eventbus.api.Event;

public class RegisterEvent extends Event {
}
