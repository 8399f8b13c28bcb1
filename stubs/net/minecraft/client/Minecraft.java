// Stand-in for the client.
package net.minecraft.client;

import java.nio.file.Path;
import net.minecraft.client.gui.*;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.*;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public class Minecraft {
    private static Minecraft instance;
    public final Options options = new Options();
    public final Gui gui = new Gui(this);
    public final Font font = new Font();
    public final Camera camera = new Camera();
    public MinecraftServer server;
    public Level level;
    public LocalPlayer player;
    public HitResult hitResult;
    public String lastAction;
    private ClientPacketListener connection;

    public Minecraft() { instance = this; }
    public static Minecraft getInstance() { return instance; }
    public ClientPacketListener getConnection() { return connection; }

    public void joinWorld(Path worldFolder, String owner, String name) {
        server = new MinecraftServer(worldFolder, owner);
        ServerPlayer serverPlayer = server.join(name);
        serverPlayer.connection.receiver = payload -> PayloadRegistrar.handle(payload, player, false);
        level = new Level(null);
        player = new LocalPlayer(level, new ClientInput(options));
        connection = new ClientPacketListener(serverPlayer);
    }

    public void leaveWorld() { server = null; player = null; connection = null; }
    public void keyPress(int key) { if (gui.screen == null) KeyMapping.set(key, true); }
    public void keyRelease(int key) { KeyMapping.set(key, false); }

    public void tick() {
        if (gui.screen != null) gui.screen.tick();
        else if (player != null) handleKeybinds();
        if (player != null) player.aiStep();
    }

    private void handleKeybinds() {
        while (options.keyTogglePerspective.consumeClick()) options.setCameraType(options.getCameraType().cycle());
        while (options.keyAttack.consumeClick()) startAttack();
        while (options.keyUse.consumeClick()) startUseItem();
        while (options.keyPickItem.consumeClick()) pickBlockOrEntity();
        continueAttack(options.keyAttack.isDown());
    }

    /**
     * These only record the hit in lastAction; the game's versions attack, use, pick or mine in
     * the world.
     */
    private boolean startAttack() { lastAction = "attack " + hitResult; return hitResult instanceof EntityHitResult; }
    private void startUseItem() { lastAction = "use " + hitResult; }
    private void pickBlockOrEntity() { lastAction = "pick " + hitResult; }

    private void continueAttack(boolean leftClick) {
        if (leftClick && hitResult != null && hitResult.getType() == HitResult.Type.BLOCK) lastAction = "mine " + hitResult;
    }

    public void render(float partialTick) {
        pick(partialTick);
        camera.setup(level, player, !options.getCameraType().isFirstPerson(), options.getCameraType().isMirrored(), partialTick);
    }

    /**
     * Clips blocks only; the game's pick also looks for entities within reach.
     */
    public void pick(float partialTick) {
        Vec3 from = player.getEyePosition(partialTick);
        Vec3 to = from.add(Vec3.directionFromRotation(player.getXRot(), player.getYRot()).scale(player.blockInteractionRange()));
        hitResult = level.clip(new ClipContext(from, to, ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, player));
    }
}
