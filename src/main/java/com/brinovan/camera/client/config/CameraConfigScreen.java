/*
 * Screen for editing the server's minimum and maximum camera distances from the client. It fills
 * two text boxes from the limits cached in ClientCameraNetwork and asks the server for fresh
 * values on open. On each tick it copies those values in once they first arrive, refreshes
 * editability and re-runs validation. Save is active only when the cache is synced, the client may
 * edit, and both boxes hold whole numbers from 1 to Integer.MAX_VALUE with maximum at least
 * minimum. Saving sends the pair to the server and returns to the parent screen.
 */
package com.brinovan.camera.client.config;

import com.brinovan.camera.client.network.ClientCameraNetwork;
import com.brinovan.camera.config.ServerCameraConfig;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;

public final class CameraConfigScreen extends Screen {
    private final Screen parent;
    private EditBox minimumBox;
    private EditBox maximumBox;
    private Button saveButton;
    private Component validationMessage = Component.empty();
    private boolean populatedFromServer;

    public CameraConfigScreen(Screen parent) {
        super(Component.translatable("config.brinovan_camera.title"));
        this.parent = parent;
    }

    @Override
    protected void init() {
        // The request is sent on every init, including the re-init after a window resize, so the
        // boxes can be refreshed from the server rather than relying only on the cache.
        ClientCameraNetwork.requestNow();
        int centerX = this.width / 2;
        // Top of the widget block, centred vertically but never above y=54 so the title and note
        // drawn above it stay on screen. extractRenderState repeats this formula, so both places
        // must change together.
        int top = Math.max(54, this.height / 2 - 58);
        boolean editable = ClientCameraNetwork.canEdit();

        this.minimumBox = new EditBox(
                this.font,
                centerX - 60,
                top + 28,
                120,
                20,
                Component.translatable("config.brinovan_camera.minimum_distance"));
        // Ten characters fit any positive int, since 2147483647 has ten digits.
        this.minimumBox.setMaxLength(10);
        this.minimumBox.setValue(Integer.toString(ClientCameraNetwork.minimum()));
        this.minimumBox.setEditable(editable);
        // Every edit re-runs validation, so the message and the save button follow the typed text
        // immediately.
        this.minimumBox.setResponder(value -> updateValidation());
        this.addRenderableWidget(this.minimumBox);

        this.maximumBox = new EditBox(
                this.font,
                centerX - 60,
                top + 72,
                120,
                20,
                Component.translatable("config.brinovan_camera.maximum_distance"));
        this.maximumBox.setMaxLength(10);
        this.maximumBox.setValue(Integer.toString(ClientCameraNetwork.maximum()));
        this.maximumBox.setEditable(editable);
        this.maximumBox.setResponder(value -> updateValidation());
        this.addRenderableWidget(this.maximumBox);

        this.saveButton = this.addRenderableWidget(Button.builder(
                Component.translatable("config.brinovan_camera.save"),
                button -> saveAndClose())
                .bounds(centerX - 102, top + 118, 100, 20)
                .build());

        this.addRenderableWidget(Button.builder(
                CommonComponents.GUI_CANCEL,
                button -> this.onClose())
                .bounds(centerX + 2, top + 118, 100, 20)
                .build());

        // Records whether synced values were already shown. If they were not, tick overwrites the
        // boxes once when sync arrives.
        this.populatedFromServer = ClientCameraNetwork.isSynced();
        updateValidation();
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so only the most basic problem is
     * shown: waiting for sync, then no permission, then a bad minimum, a bad maximum, and finally
     * an inverted range. For example, min "5" with max "3" gives maximum_below_minimum, while min
     * "0" gives invalid_minimum whatever the maximum is.
     */
    private void updateValidation() {
        // Guards calls made before init has created the button.
        if (this.saveButton == null) {
            return;
        }
        if (!ClientCameraNetwork.isSynced()) {
            this.validationMessage = Component.translatable("config.brinovan_camera.waiting_for_server");
            this.saveButton.active = false;
            return;
        }
        if (!ClientCameraNetwork.canEdit()) {
            this.validationMessage = Component.translatable("config.brinovan_camera.server_controlled");
            this.saveButton.active = false;
            return;
        }

        Integer minimum = parsePositiveInt(this.minimumBox.getValue());
        Integer maximum = parsePositiveInt(this.maximumBox.getValue());
        if (minimum == null) {
            this.validationMessage = Component.translatable("config.brinovan_camera.invalid_minimum");
            this.saveButton.active = false;
            return;
        }
        if (maximum == null) {
            this.validationMessage = Component.translatable("config.brinovan_camera.invalid_maximum");
            this.saveButton.active = false;
            return;
        }
        if (maximum < minimum) {
            this.validationMessage = Component.translatable("config.brinovan_camera.maximum_below_minimum");
            this.saveButton.active = false;
            return;
        }

        this.validationMessage = Component.translatable("config.brinovan_camera.valid");
        this.saveButton.active = true;
    }

    /**
     * Re-parses both boxes instead of trusting the button state, and also checks
     * ServerCameraConfig.isValid. If anything fails, it refreshes the message and keeps the screen
     * open without sending.
     */
    private void saveAndClose() {
        Integer minimum = parsePositiveInt(this.minimumBox.getValue());
        Integer maximum = parsePositiveInt(this.maximumBox.getValue());
        if (minimum == null || maximum == null || !ServerCameraConfig.isValid(minimum, maximum)) {
            updateValidation();
            return;
        }
        // Closes right after sending; this screen neither waits for nor shows any reply.
        ClientCameraNetwork.sendUpdate(minimum, maximum);
        this.onClose();
    }

    /**
     * Parses as a long so that values beyond int range are caught by the bounds check instead of
     * throwing. For example, "3000000000" and "0" both give null, while " 12 " gives 12 after
     * trimming. Text that is not a number is caught as a NumberFormatException and also gives
     * null.
     */
    private static Integer parsePositiveInt(String value) {
        try {
            long parsed = Long.parseLong(value.trim());
            if (parsed < 1L || parsed > Integer.MAX_VALUE) {
                return null;
            }
            return (int) parsed;
        } catch (RuntimeException ignored) {
            return null;
        }
    }

    @Override
    public void tick() {
        super.tick();
        // Server values are copied in only once, so later edits by the player are not overwritten
        // on every tick.
        if (!this.populatedFromServer && ClientCameraNetwork.isSynced()) {
            this.minimumBox.setValue(Integer.toString(ClientCameraNetwork.minimum()));
            this.maximumBox.setValue(Integer.toString(ClientCameraNetwork.maximum()));
            this.populatedFromServer = true;
        }
        // Editability is re-read every tick because canEdit can give a different answer after sync
        // arrives while the screen is open.
        boolean editable = ClientCameraNetwork.canEdit();
        if (this.minimumBox != null) {
            this.minimumBox.setEditable(editable);
        }
        if (this.maximumBox != null) {
            this.maximumBox.setEditable(editable);
        }
        // Validation also runs every tick, so the save button follows sync and permission changes
        // even when nobody is typing.
        updateValidation();
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        super.extractRenderState(graphics, mouseX, mouseY, partialTick);
        int centerX = this.width / 2;
        int top = Math.max(54, this.height / 2 - 58);
        graphics.centeredText(this.font, this.title, centerX, top - 18, 0xFFFFFFFF);
        graphics.centeredText(
                this.font,
                Component.translatable("config.brinovan_camera.authority_note"),
                centerX,
                top - 4,
                0xFFAAAAAA);
        graphics.text(
                this.font,
                Component.translatable("config.brinovan_camera.minimum_distance"),
                centerX - 60,
                top + 16,
                0xFFFFFFFF);
        graphics.text(
                this.font,
                Component.translatable("config.brinovan_camera.maximum_distance"),
                centerX - 60,
                top + 60,
                0xFFFFFFFF);
        // The message is green when save is enabled and orange otherwise, matching the button
        // state.
        graphics.centeredText(
                this.font,
                this.validationMessage,
                centerX,
                top + 101,
                this.saveButton != null && this.saveButton.active ? 0xFF55FF55 : 0xFFFFAA00);
    }

    @Override
    public void onClose() {
        // Returns to the screen passed in by the config screen factory, such as the mod list.
        if (this.minecraft != null) {
            this.minecraft.gui.setScreen(this.parent);
        }
    }
}
