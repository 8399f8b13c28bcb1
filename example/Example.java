// The example: the host's part, once through each job of ../shared/JOBS.md, printing what came back.
import static com.mojang.blaze3d.platform.InputConstants.*;

import com.brinovan.camera.client.CameraController;
import com.brinovan.camera.client.network.ClientCameraNetwork;
import com.brinovan.camera.config.ServerCameraConfig;
import com.brinovan.camera.network.CameraNetwork;
import java.nio.file.*;
import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.*;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;
import net.neoforged.fml.ModList;

/**
 * Every printed line in order; JobsTest reads it after main returns, so nothing here clears it.
 */
public final class Example {
    public static final List<String> LOG = new ArrayList<>();
    /**
     * Constructing it sets the instance that Minecraft.getInstance() returns, which
     * CameraController reads.
     */
    static final Minecraft MC = new Minecraft();
    /**
     * Empty parent screen; the save and cancel checks compare the current screen with it.
     */
    static final Screen MODS = new Screen(Component.literal("Mods")) {};

    public static void main(String[] args) throws Exception {
        ModList.get().loadMods();
        ModList.KEY_MAPPINGS.mappings.forEach(key -> print("1 " + text(key.getName()) + " in " + text("key.category.brinovan_camera.camera")));
        print("7 with no world:\n" + openConfig());
        Path world = Files.createTempDirectory("world"), file = world.resolve("serverconfig/brinovan_camera-server.toml");
        Files.createDirectories(file.getParent());
        // A minimum above the maximum, stored before joining; the checks expect the client to read
        // 5/5.
        Files.writeString(file, "[camera_distance]\nminimumDistance = 5\nmaximumDistance = 3\n");
        // The client joins as Visitor in Owner's world, so it is expected to be refused editing.
        MC.joinWorld(world, "Owner", "Visitor");
        MC.tick();
        print("2 stored 5/3 reads " + limits());
        print("7 visitor:\n" + openConfig());
        MC.leaveWorld();
        MC.tick();
        // Deleting the file makes the rejoined server write a fresh one, expected to hold 1 and
        // 14.
        Files.delete(file);
        MC.joinWorld(world, "Owner", "Owner");
        ServerPlayer guest = MC.server.join("Guest");
        MC.tick();
        print("2 written:\n" + Files.readString(file));
        print("5 joined: " + limits());
        CommandSourceStack owner = MC.server.getPlayerList().getPlayers().get(0).createCommandSourceStack();
        command(guest.createCommandSourceStack(), "mindistance 2");
        command(MC.server.createCommandSourceStack(), "mindistance 2");
        // 0 is below the argument minimum 1, 15 above the maximum 14, 1 below the minimum 2; 2 and
        // 10 pass, leaving 2/10.
        for (String line : List.of("mindistance 0", "mindistance 15", "maxdistance 1", "maxdistance 2", "maxdistance 10")) command(owner, line);
        print("5 then: " + limits() + "; guest got " + guest.connection.received);
        guest.connection.received.clear();
        // Hands the server a 3/20 edit as if from the guest; the guest should get back only a sync
        // of the unchanged 2/10.
        net.neoforged.neoforge.network.registration.PayloadRegistrar.handle(new CameraNetwork.LimitsUpdatePayload(3, 20), guest, true);
        print("6 guest's edit refused, guest got " + guest.connection.received);
        print("7 opened:\n" + openConfig());
        for (String typed : List.of("0 9", "3 x", "3 2", "3 12")) {
            // Widgets 0 and 1 are the minimum and maximum boxes; index 6 of the drawn lines is the
            // validation message, and the last pair 3 12 is valid.
            for (int box = 0; box < 2; box++) ((EditBox) MC.gui.screen.renderables.get(box)).typeOver(typed.split(" ")[box]);
            print("7 typed " + typed + ": " + MC.gui.screen.draw().split("\n")[6]);
        }
        ((Button) MC.gui.screen.renderables.get(2)).onPress();
        print("6 saved: on parent " + (MC.gui.screen == MODS) + ", stored " + ServerCameraConfig.minimumDistance() + "/" + ServerCameraConfig.maximumDistance()
                + ", client " + limits() + ", guest got " + guest.connection.received.get(1));
        openConfig();
        ((Button) MC.gui.screen.renderables.get(3)).onPress();
        print("7 cancelled: on parent " + (MC.gui.screen == MODS));
        // keyPress ignores keys while a screen is open, so it must be closed first.
        MC.gui.setScreen(null);

        // Eight presses pass the six modes once and stop on SHOULDER_FOLLOW, the mode the distance
        // checks start from.
        for (int i = 0; i < 8; i++) {
            press(KEY_F5, 0);
            print("9 F5: " + CameraController.mode() + " / " + MC.options.getCameraType());
        }
        frame("10 distance 4");
        // Down targets distance 5; after one tick the camera has only eased to 4.22.
        press(KEY_DOWN, 0);
        frame("8 Down, one tick");
        // A second Down targets 6; then Up gives 5, Tab the left shoulder and P the reset distance
        // 4.
        press(KEY_DOWN, 40);
        frame("8 Down");
        press(KEY_UP, 40);
        frame("8 Up");
        press(KEY_TAB, 0);
        frame("8 Tab");
        press(KEY_P, 40);
        frame("8 P");
        // In SHOULDER_FOLLOW the player turns: 300 and 100 times 0.15 give yaw 45, pitch 15.
        MC.player.turn(300, 100);
        frame("11 mouse");
        // Two presses reach FREE_THIRD_PERSON, seeded at 45/15; the next turn moves only the
        // camera, to yaw 90, pitch 0.
        press(KEY_F5, 0);
        press(KEY_F5, 0);
        MC.player.turn(300, -100);
        frame("11 mouse");
        // Camera yaw 90 plus atan2(-1, 0) = -90 should give player yaw 0, walking toward +z.
        press(KEY_A, 0);
        frame("12 A");
        Vec3 look = Vec3.directionFromRotation(MC.camera.getXRot(), MC.camera.getYRot());
        // 3 ahead of the eyes along the camera's -x look; the hit is expected on its face at x =
        // -2.
        MC.level.blocks.add(net.minecraft.core.BlockPos.containing(MC.player.getEyePosition(1).add(look.scale(3))));
        frame("13 block");
        Entity target = new Entity(MC.level);
        target.setPos(MC.player.position().add(look.scale(1.5)));
        MC.level.entities.add(target);
        frame("13 entity");
        // Key 0 is the attack button; the player should turn to the entity, yaw 90.
        press(0, 0);
        print("14 " + MC.lastAction + ", player yaw " + MC.player.getYRot());
        MC.level.blocks.clear();
        // At 4 ahead the entity lies past entity reach from the eyes, so a miss is expected.
        target.setPos(MC.player.position().add(look.scale(4)));
        frame("13 entity beyond reach");
        // Limits 3/3 pin the distance at 3, putting the camera 3 behind the eyes on +x.
        command(owner, "maxdistance 3");
        frame("15 limits 3/3");
        MC.leaveWorld();
        MC.tick();
        print("5 left: " + limits());
    }

    static String text(String key) {
        return Component.translatable(key).getString();
    }

    static void print(String line) {
        System.out.println(line);
        LOG.add(line);
    }

    static String limits() {
        return ClientCameraNetwork.minimum() + "/" + ClientCameraNetwork.maximum() + " synced " + ClientCameraNetwork.isSynced() + " may edit " + ClientCameraNetwork.canEdit();
    }

    static String openConfig() {
        MC.gui.setScreen(MODS);
        MC.gui.setScreen(ModList.get().getModContainerById("brinovan_camera").orElseThrow()
                .getCustomExtension(net.neoforged.neoforge.client.gui.IConfigScreenFactory.class).orElseThrow().createScreen(MC, MODS));
        return MC.gui.screen.draw();
    }

    /**
     * Prints under 3/4, which JobsTest counts for both jobs 3 and 4, then clears replies so each
     * print shows only its own command's.
     */
    static void command(CommandSourceStack source, String line) {
        source.getServer().getCommands().performPrefixedCommand(source, "/tepoxcamera_set " + line);
        print("3/4 " + (source.getEntity() instanceof ServerPlayer player ? player.nameAndId().name() : "console") + " " + line + " -> " + source.replies());
        source.replies().clear();
    }

    /**
     * The press queues one click and the first tick consumes it, so even 0 extra ticks still ticks
     * once; extra ticks let the distance settle.
     */
    static void press(int key, int ticks) {
        MC.keyPress(key);
        MC.tick();
        MC.keyRelease(key);
        for (int i = 0; i < ticks; i++) MC.tick();
    }

    static void frame(String what) {
        MC.render(1);
        print(what + ": " + CameraController.mode() + " camera at " + MC.camera.getPosition() + " yaw " + MC.camera.getYRot() + " pitch "
                + MC.camera.getXRot() + ", culls from " + MC.camera.cullOrigin + "; player at " + MC.player.position() + " yaw " + MC.player.getYRot() + "; hit " + MC.hitResult);
    }
}
