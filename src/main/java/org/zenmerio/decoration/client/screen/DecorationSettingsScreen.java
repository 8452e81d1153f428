package org.zenmerio.decoration.client.screen;

import com.sighs.apricityui.init.Document;
import com.sighs.apricityui.init.Element;
import com.sighs.apricityui.screen.ApricityScreen;

import net.minecraft.network.chat.Component;

import org.zenmerio.decoration.blockentity.DecorationBlockEntity;
import org.zenmerio.decoration.network.Channel;
import org.zenmerio.decoration.network.message.ClientDecorationAction;
import org.zenmerio.decoration.pojo.DecorationAction;

/**
 * Screen for editing a decoration block's scale, offsets and rotations; the apply button sends
 * them to the server.
 */
public class DecorationSettingsScreen extends ApricityScreen {

    private static final String TEMPLATE = "screens/decoration_settings.html";
    private static final String KEY_PREFIX = "screen.decoration_settings.";
    /**
     * Input ids, in the order of DecorationAction.values(). Each has a label with id
     * "<id>-label" and lang key KEY_PREFIX + the id with '_' for '-'.
     */
    private static final String[] FIELDS = {"scale", "x-offset", "y-offset", "z-offset", "x-rot", "y-rot", "z-rot"};

    private final DecorationBlockEntity decoration;
    private Document document;

    public DecorationSettingsScreen(DecorationBlockEntity decoration) {
        super(TEMPLATE);
        this.decoration = decoration;
        setPauseGame(false);
        setShowDefaultBackground(false);
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        document = getLinkedDocument();
        if (document == null) {
            return;
        }
        translate("title", "title");
        translate("apply-button", "apply");
        translate("close-button", "close");
        float[] current = currentValues();
        for (int i = 0; i < FIELDS.length; i++) {
            translate(FIELDS[i] + "-label", FIELDS[i].replace('-', '_'));
            Element input = document.getElementById(FIELDS[i]);
            if (input != null) {
                input.setValue(Float.toString(current[i]));
            }
        }
        Element apply = document.getElementById("apply-button");
        if (apply != null) {
            apply.addEventListener("click", event -> apply());
        }
        Element close = document.getElementById("close-button");
        if (close != null) {
            close.addEventListener("click", event -> m_7379_());
        }
    }

    private void translate(String id, String key) {
        Element element = document.getElementById(id);
        if (element != null) {
            element.setTextContent(Component.m_237115_(KEY_PREFIX + key).getString());
        }
    }

    private float[] currentValues() {
        return new float[] {decoration.getScale(), decoration.getXOffset(), decoration.getYOffset(),
                decoration.getZOffset(), decoration.getXRot(), decoration.getYRot(), decoration.getZRot()};
    }

    /**
     * An input that is not a finite number keeps the block's current value, and is reset to show
     * it. The screen stays open; the server's block update brings the result back.
     */
    private void apply() {
        float[] values = currentValues();
        for (int i = 0; i < FIELDS.length; i++) {
            Element input = document.getElementById(FIELDS[i]);
            if (input == null) {
                continue;
            }
            try {
                float value = Float.parseFloat(input.getValue().strip());
                if (Float.isFinite(value)) {
                    values[i] = value;
                }
            } catch (NumberFormatException | NullPointerException ignored) {
                // Keeps the current value.
            }
            input.setValue(Float.toString(values[i]));
        }
        Channel.CHANNEL.sendToServer(new ClientDecorationAction(decoration.m_58899_(), DecorationAction.of(values)));
    }
}
