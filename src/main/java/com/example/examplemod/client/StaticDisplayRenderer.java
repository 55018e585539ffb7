/*
 * Draws StaticDisplayEntity instances in one of three ways, chosen by their kind string. The
 * watcher kind uses a separate TallWatcherModel, and mimic_player uses a player model with a skin
 * looked up by the entity's stored UUID. All other kinds go through the inherited MobRenderer path
 * with a player model and a fixed or entity-supplied texture. Skin lookup first asks the client's
 * tab-list connection, then falls back to a per-renderer cache whose entries are filled by a
 * background download from the session server. Until a download finishes, or if it fails, the
 * default Steve texture is returned, so drawing never waits on the network.
 */
package com.example.examplemod.client;

import com.example.examplemod.entity.StaticDisplayEntity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.blaze3d.platform.NativeImage;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.multiplayer.PlayerInfo;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

/**
 * One instance holds both models and the skin cache, so cached skins last exactly as long as this
 * renderer does.
 */
public class StaticDisplayRenderer extends MobRenderer<StaticDisplayEntity, EntityModel<StaticDisplayEntity>> {

    private static final ResourceLocation TEXTURE_CAVE_HUNTER = new ResourceLocation("watch_jar", "textures/entity/cavehunter.png");
    private static final ResourceLocation TEXTURE_WATCHER = new ResourceLocation("watch_jar", "textures/entity/watcherskin.png");
    private static final ResourceLocation TEXTURE_STEVE = new ResourceLocation("minecraft", "textures/entity/player/wide/steve.png");

    private final PlayerModel<StaticDisplayEntity> playerModel;
    private final TallWatcherModel watcherModel;

    /**
     * Per-UUID download state: location is set once the texture is registered, failed once any
     * step fails, and loading marks that a fetch was already started.
     */
    private static class SkinEntry {
        ResourceLocation location = null;
        boolean loading = false;
        boolean failed = false;
    }
    /**
     * Keyed by the UUID string exactly as stored on the entity; nothing removes entries, so a
     * failed lookup keeps showing Steve for the life of this renderer.
     */
    private final Map<String, SkinEntry> skinCache = new HashMap<>();

    public StaticDisplayRenderer(EntityRendererProvider.Context context) {
        // The model given to the superclass is what the inherited draw path uses for kinds other
        // than watcher and mimic_player; playerModel below is a second instance built from the
        // same layer for the mimic branch.
        super(context, new PlayerModel<>(context.m_174023_(ModelLayers.f_171162_), false), 0.5f);
        this.playerModel = new PlayerModel<>(context.m_174023_(ModelLayers.f_171162_), false);
        this.watcherModel = new TallWatcherModel(context.m_174023_(TallWatcherModel.LAYER_LOCATION));
    }

    @Override
    public ResourceLocation m_5478_(StaticDisplayEntity entity) {
        // Kinds other than the three named here, such as inventory_entity, take their texture path
        // from the entity, so that path must form a valid resource location or the constructor
        // throws.
        return switch (entity.getEntityKind()) {
            case "cave_hunter" -> TEXTURE_CAVE_HUNTER;
            case "watcher"     -> TEXTURE_WATCHER;
            case "mimic_player" -> resolveMimicSkin(entity);
            default            -> new ResourceLocation(entity.getTexturePath());
        };
    }

    /**
     * Resolution order is: Steve when there is no UUID, then the live tab-list skin, then a
     * finished download, then Steve while a download is pending or after it failed.
     */
    private ResourceLocation resolveMimicSkin(StaticDisplayEntity entity) {
        String uuidStr = entity.getMimicUUID();
        if (uuidStr == null || uuidStr.isEmpty()) return TEXTURE_STEVE;

        // Try the player's current skin from the tab list first
        try {
            // A malformed UUID string throws here and is swallowed, so the code still falls
            // through to the cache and download path using the raw string.
            UUID uuid = UUID.fromString(uuidStr);
            ClientPacketListener conn = Minecraft.m_91087_().m_91403_();
            if (conn != null) {
                PlayerInfo info = conn.m_104949_(uuid);
                if (info != null) return info.m_105337_();
            }
        } catch (IllegalArgumentException ignored) {}

        // Player not in tab list — fetch and cache their skin by UUID
        SkinEntry entry = skinCache.computeIfAbsent(uuidStr, k -> new SkinEntry());
        if (entry.location != null) return entry.location;
        if (entry.failed)           return TEXTURE_STEVE;
        // The flag is set before the async call so that later frames reuse the pending fetch
        // instead of starting another; it is never cleared, because every fetch ends by setting
        // either location or failed.
        if (!entry.loading) {
            entry.loading = true;
            fetchSkinAsync(uuidStr, entry);
        }
        return TEXTURE_STEVE; // shown while loading
    }

    /**
     * Runs on the common fork-join pool: it fetches the profile, extracts the skin URL and
     * downloads the image. Texture registration and the write of entry.location are handed to the
     * client thread through execute, while entry.failed is written on the worker thread.
     */
    private void fetchSkinAsync(String uuidStr, SkinEntry entry) {
        CompletableFuture.runAsync(() -> {
            try {
                // The profile path uses the UUID without hyphens, e.g.
                // 123e4567-e89b-12d3-a456-426614174000 becomes 123e4567e89b12d3a456426614174000,
                // and the same bare form later names the registered texture.
                String bare = uuidStr.replace("-", "");
                HttpURLConnection profileConn = (HttpURLConnection)
                        new URL("https://sessionserver.mojang.com/session/minecraft/profile/" + bare)
                        .openConnection();
                // Connect and read timeouts of 5000 ms bound each request; a timeout throws into
                // the catch below and marks the entry failed.
                profileConn.setConnectTimeout(5000);
                profileConn.setReadTimeout(5000);
                profileConn.setRequestProperty("User-Agent", "MinecraftMod/1.0");
                // Any status other than 200 ends the fetch as failed without reading the body.
                if (profileConn.getResponseCode() != 200) { entry.failed = true; return; }

                String json;
                try (InputStream is = profileConn.getInputStream()) {
                    json = new String(is.readAllBytes());
                }
                JsonObject root = JsonParser.parseString(json).getAsJsonObject();
                String skinUrl = null;
                // Only the first property named textures is examined: its value is Base64-encoded
                // JSON whose textures.SKIN.url gives the image address. The break stops the loop
                // even when that property has no SKIN entry, which leaves skinUrl null.
                for (JsonElement el : root.getAsJsonArray("properties")) {
                    JsonObject prop = el.getAsJsonObject();
                    if (!"textures".equals(prop.get("name").getAsString())) continue;
                    String decoded = new String(Base64.getDecoder().decode(prop.get("value").getAsString()));
                    JsonObject tex = JsonParser.parseString(decoded).getAsJsonObject().getAsJsonObject("textures");
                    if (tex.has("SKIN")) skinUrl = tex.getAsJsonObject("SKIN").get("url").getAsString();
                    break;
                }
                if (skinUrl == null) { entry.failed = true; return; }

                HttpURLConnection skinConn = (HttpURLConnection) new URL(skinUrl).openConnection();
                skinConn.setConnectTimeout(5000);
                skinConn.setReadTimeout(5000);
                skinConn.setRequestProperty("User-Agent", "MinecraftMod/1.0");
                NativeImage nativeImage;
                try (InputStream is = skinConn.getInputStream()) {
                    nativeImage = NativeImage.m_85058_(is);
                }
                // A null image is treated as a failure, the same as a thrown exception.
                if (nativeImage == null) { entry.failed = true; return; }

                // entry.location is assigned only after the DynamicTexture has been passed to the
                // client's texture registration call under watch_jar:dynamic/skin/<bare>, so
                // renders keep getting Steve until that point.
                Minecraft.m_91087_().execute(() -> {
                    ResourceLocation loc = new ResourceLocation("watch_jar", "dynamic/skin/" + bare);
                    Minecraft.m_91087_().m_91097_().m_118495_(loc, new DynamicTexture(nativeImage));
                    entry.location = loc;
                });
            } catch (Exception e) {
                // Network errors, timeouts, malformed JSON and missing fields all end here alike,
                // and the exception itself is discarded.
                entry.failed = true;
            }
        });
    }

    /**
     * Watcher and mimic_player kinds are drawn directly with their own models and never reach the
     * superclass draw, so only what each branch emits is rendered for them.
     */
    @Override
    public void m_7392_(StaticDisplayEntity entity, float entityYaw, float partialTick,
                       PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        String kind = entity.getEntityKind();

        if ("watcher".equals(kind)) {
            poseStack.m_85836_();
            // Scaling both Y and Z by -1 is a 180-degree turn about X rather than a mirror; the
            // 1.501 lift then puts the model's base at the entity's position, as in the mimic
            // branch.
            poseStack.m_85837_(0.0, 1.501, 0.0);
            poseStack.m_85841_(1.0f, -1.0f, -1.0f);

            ResourceLocation tex = m_5478_(entity);
            // The model is posed with a null entity argument, using only entity.f_19797_ and two
            // angle getters, so the watcher model's setup must not read the entity.
            watcherModel.m_6973_(null, 0, 0, entity.f_19797_, entity.m_6080_(), entity.m_146909_());
            VertexConsumer vc = buffer.m_6299_(RenderType.m_110446_(tex));
            watcherModel.m_7695_(poseStack, vc, packedLight, OverlayTexture.f_118083_, 1f, 1f, 1f, 1f);

            poseStack.m_85849_();

        } else if ("mimic_player".equals(kind)) {
            // For a mimic this may be Steve on early frames and switch to the downloaded skin once
            // the fetch completes.
            ResourceLocation tex = m_5478_(entity);

            // Flip the model upright and lift it so its feet rest at the entity's position
            poseStack.m_85836_();
            poseStack.m_85837_(0, 1.501, 0);
            poseStack.m_85841_(1.0f, -1.0f, -1.0f);

            playerModel.m_6973_(entity, 0, 0, entity.f_19797_, entity.m_6080_(), entity.m_146909_());
            VertexConsumer vc = buffer.m_6299_(RenderType.m_110446_(tex));
            playerModel.m_7695_(poseStack, vc, packedLight, OverlayTexture.f_118083_, 1f, 1f, 1f, 1f);

            poseStack.m_85849_();

            // getPlayerName must not return null, and an empty name skips the label; the label is
            // drawn after the pose is popped, so the flip does not apply to it.
            if (!entity.getPlayerName().isEmpty()) {
                this.m_7649_(entity, Component.m_237113_(entity.getPlayerName()), poseStack, buffer, packedLight);
            }

        } else {
            // cave_hunter ends up here, drawn with the player model given to the superclass and
            // its fixed texture.
            super.m_7392_(entity, entityYaw, partialTick, poseStack, buffer, packedLight);
        }
    }
}
