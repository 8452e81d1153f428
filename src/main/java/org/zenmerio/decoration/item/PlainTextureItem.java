/*
 * Defines an item whose stacks carry a texture location as a string tag and whose client drawing
 * is handed to PlainTextureItemRenderer. createInstance builds such a stack, and initializeClient
 * gives the game a client extension whose getCustomRenderer builds that renderer on first call and
 * reuses it afterward.
 */
package org.zenmerio.decoration.item;

import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

import org.zenmerio.decoration.client.render.item.PlainTextureItemRenderer;

/**
 * An item that only shows a texture, named by its stack's textureLocation tag; used as tab icons.
 */
public class PlainTextureItem extends Item {
    public static final String TAG_TEXTURE_LOCATION = "textureLocation";

    public PlainTextureItem(Properties properties) {
        super(properties);
    }

    /**
     * Each call returns a fresh stack of count one; the location is stored as its string form, so
     * whoever reads the tag must parse it back into an id.
     */
    public ItemStack createInstance(ResourceLocation textureLocation) {
        ItemStack stack = new ItemStack(this);
        stack.m_41784_().m_128359_(TAG_TEXTURE_LOCATION, textureLocation.toString());
        return stack;
    }

    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        consumer.accept(
                new IClientItemExtensions() {
                    private PlainTextureItemRenderer renderer;

                    @Override
                    public BlockEntityWithoutLevelRenderer getCustomRenderer() {
                        Minecraft minecraft = Minecraft.m_91087_();
                        // Built on the first request and cached in the field, so every later call
                        // returns the same renderer instance.
                        if (renderer == null) {
                            renderer = new PlainTextureItemRenderer(minecraft.m_167982_(), minecraft.m_167973_());
                        }
                        return renderer;
                    }
                });
    }
}
