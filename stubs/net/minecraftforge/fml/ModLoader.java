// Stand-in for Forge (not the real loader): finds the mods on the classpath, constructs them and runs registration.
package net.minecraftforge.fml;

import java.io.File;
import java.io.IOException;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Stream;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.RegisterEvent;

public class ModLoader {
    private static final IEventBus MOD_BUS = new EventBus();
    private static final List<Object> MODS = new ArrayList<>();
    private static boolean loaded;

    public static IEventBus modBus() { return MOD_BUS; }

    public static List<Object> mods() { return MODS; }

    /** Loads every mod once: a client run also registers the Dist.CLIENT subscribers and the renderers. */
    public static synchronized void load(boolean client) {
        if (loaded) return;
        loaded = true;
        Dist dist = client ? Dist.CLIENT : Dist.DEDICATED_SERVER;
        try {
            for (Class<?> type : modClasses()) {
                Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
                if (subscriber != null && Arrays.asList(subscriber.value()).contains(dist)) {
                    (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? MOD_BUS : MinecraftForge.EVENT_BUS).register(type);
                }
                if (type.isAnnotationPresent(Mod.class)) MODS.add(type.getConstructor().newInstance());
            }
        } catch (ReflectiveOperationException | IOException | URISyntaxException e) {
            throw new IllegalStateException("Mod loading failed", e);
        }
        // The game posts one registration event per registry; this stub posts a single event for
        // all of them.
        MOD_BUS.post(new RegisterEvent());
        MOD_BUS.post(new EntityAttributeCreationEvent());
        if (client) {
            MOD_BUS.post(new EntityRenderersEvent.RegisterLayerDefinitions());
            MOD_BUS.post(new EntityRenderersEvent.RegisterRenderers());
        }
    }

    /** The classes of every classpath entry that holds META-INF/mods.toml, as the game finds mod files. */
    private static List<Class<?>> modClasses() throws IOException, ReflectiveOperationException, URISyntaxException {
        ClassLoader loader = ModLoader.class.getClassLoader();
        List<String> names = new ArrayList<>();
        for (URL marker : Collections.list(loader.getResources("META-INF/mods.toml"))) {
            if (marker.getProtocol().equals("jar")) {
                try (JarFile jar = ((JarURLConnection) marker.openConnection()).getJarFile()) {
                    jar.stream().map(JarEntry::getName).forEach(names::add);
                }
            } else {
                Path root = Path.of(marker.toURI()).getParent().getParent();
                try (Stream<Path> files = Files.walk(root)) {
                    files.map(p -> root.relativize(p).toString().replace(File.separatorChar, '/')).forEach(names::add);
                }
            }
        }
        List<Class<?>> classes = new ArrayList<>();
        for (String name : names) {
            if (!name.endsWith(".class") || name.startsWith("net/minecraft") || name.startsWith("com/mojang")) continue;
            // Each class is loaded, without running its static initialisers, so its annotations
            // can be read; the game instead scans class files for annotations without loading the
            // classes.
            classes.add(Class.forName(name.substring(0, name.length() - 6).replace('/', '.'), false, loader));
        }
        return classes;
    }
}
