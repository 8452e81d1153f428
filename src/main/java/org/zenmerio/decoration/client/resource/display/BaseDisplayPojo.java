package org.zenmerio.decoration.client.resource.display;

import net.minecraft.resources.ResourceLocation;

/**
 * One display JSON as written in a pack; model and texture are required, the rest may be absent.
 */
public class BaseDisplayPojo {
    public ResourceLocation model;
    public ResourceLocation texture;
    public ResourceLocation slotTexture;
    public ResourceLocation animations;
    /** A translation key. */
    public String description;
}
