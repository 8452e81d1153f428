/*
 * Holds the per-block settings of a decoration: which DecorationData to show (displayId), a scale,
 * three offsets and three rotations, plus an unsaved animation counter. Setters and applyUpdate
 * change these fields. The ones that affect size mark the cached VoxelShape dirty, so getShape
 * rebuilds it lazily on its next call. Persistent fields go through m_183515_ and m_142466_, and
 * the update tag and data packet reuse those two methods, so saved and synchronised data share one
 * key set.
 */
package org.zenmerio.decoration.blockentity;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.zenmerio.decoration.all.AllBlockEntities;
import org.zenmerio.decoration.custom.DecorationData;
import org.zenmerio.decoration.custom.Decorations;
import org.zenmerio.decoration.pojo.DecorationAction;

public class DecorationBlockEntity extends BlockEntity {
    public static final String TAG_DISPLAY_ID = "displayId";
    private static final String TAG_SCALE = "scale";
    private static final String TAG_X_OFFSET = "xOffset";
    private static final String TAG_Y_OFFSET = "yOffset";
    private static final String TAG_Z_OFFSET = "zOffset";
    private static final String TAG_X_ROT = "xRot";
    private static final String TAG_Y_ROT = "yRot";
    private static final String TAG_Z_ROT = "zRot";

    /**
     * Null means no decoration has been chosen; the id is then left out of the saved tag and is
     * restored as null when the key is absent.
     */
    @Nullable
    private ResourceLocation displayId;
    private float scale = 1.0f;
    private float xOffset;
    private float yOffset;
    private float zOffset;
    private float xRot;
    private float yRot;
    private float zRot;
    /**
     * Only incremented, and never written to a tag, so readers can only compare it with an earlier
     * value read from this same instance.
     */
    private int animationTrigger;
    /**
     * shapeDirty, cachedShape and cachedShapeData together decide whether getShape may reuse its
     * last box.
     */
    private boolean shapeDirty = true;
    @Nullable
    private VoxelShape cachedShape;
    @Nullable
    private DecorationData cachedShapeData;

    public DecorationBlockEntity(BlockPos pos, BlockState state) {
        super(AllBlockEntities.DECORATION_BLOCK_ENTITY.get(), pos, state);
    }

    @Nullable
    public ResourceLocation getDisplayId() {
        return displayId;
    }

    public void setDisplayId(@Nullable ResourceLocation displayId) {
        this.displayId = displayId;
        // A new id can change the DecorationData looked up in getShape, so the cached box must be
        // rebuilt.
        shapeDirty = true;
        m_6596_();
    }

    public void triggerAnimation() {
        animationTrigger++;
    }

    public int getAnimationTrigger() {
        return animationTrigger;
    }

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        this.scale = scale;
        // Scale sizes the box in getShape, so it dirties the cache; the offset and rotation
        // setters below leave the cache alone because getShape never reads those fields.
        shapeDirty = true;
    }

    public float getXOffset() {
        return xOffset;
    }

    public void setXOffset(float xOffset) {
        this.xOffset = xOffset;
    }

    public float getYOffset() {
        return yOffset;
    }

    public void setYOffset(float yOffset) {
        this.yOffset = yOffset;
    }

    public float getZOffset() {
        return zOffset;
    }

    public void setZOffset(float zOffset) {
        this.zOffset = zOffset;
    }

    public float getXRot() {
        return xRot;
    }

    public void setXRot(float xRot) {
        this.xRot = xRot;
    }

    public float getYRot() {
        return yRot;
    }

    public void setYRot(float yRot) {
        this.yRot = yRot;
    }

    public float getZRot() {
        return zRot;
    }

    public void setZRot(float zRot) {
        this.zRot = zRot;
    }

    /**
     * Copies all seven transform values from the action but leaves displayId untouched; the shape
     * is marked dirty because scale may have changed.
     */
    public void applyUpdate(DecorationAction action) {
        scale = action.scale;
        xOffset = action.xOffset;
        yOffset = action.yOffset;
        zOffset = action.zOffset;
        xRot = action.xRot;
        yRot = action.yRot;
        zRot = action.zRot;
        shapeDirty = true;
        m_6596_();
    }

    public VoxelShape getShape() {
        DecorationData data = Decorations.get(displayId);
        // The cache is rebuilt when it is empty, when it is dirty, or when Decorations.get returns
        // a different DecorationData object than last time; that last check compares references,
        // not values.
        if (cachedShape == null || shapeDirty || cachedShapeData != data) {
            // Math.abs makes a negative scale size the box the same as its positive value. For
            // width 1, length 0.5, height 2 and scale -0.5, this gives halfWidth 0.25, halfLength
            // 0.125 and height 1. The result is a box from (0.25, 0, 0.375) to (0.75, 1, 0.625),
            // centred on the block's horizontal middle and starting at y 0.
            float halfWidth = data.getWidth() * Math.abs(scale) / 2.0f;
            float halfLength = data.getLength() * Math.abs(scale) / 2.0f;
            float height = data.getHeight() * Math.abs(scale);
            cachedShape = Shapes.m_83048_(0.5 - halfWidth, 0.0, 0.5 - halfLength, 0.5 + halfWidth, height, 0.5 + halfLength);
            cachedShapeData = data;
            shapeDirty = false;
        }
        return cachedShape;
    }

    public AABB getRenderBoundingBox() {
        // Grows with the scale and with the size of each offset, plus 1. For scale 2 and offsets
        // 1.5, -0.5 and 0, the inflation is 2 + 1.5 + 0.5 + 0 + 1 = 5, applied through m_82400_ to
        // a box built from f_58858_.
        float inflate = Math.abs(scale) + Math.abs(xOffset) + Math.abs(yOffset) + Math.abs(zOffset) + 1.0f;
        return new AABB(f_58858_).m_82400_(inflate);
    }

    @Override
    public void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        // displayId is written only when set, which matches the null fallback in m_142466_.
        if (displayId != null) {
            tag.m_128359_(TAG_DISPLAY_ID, displayId.toString());
        }
        tag.m_128350_(TAG_SCALE, scale);
        tag.m_128350_(TAG_X_OFFSET, xOffset);
        tag.m_128350_(TAG_Y_OFFSET, yOffset);
        tag.m_128350_(TAG_Z_OFFSET, zOffset);
        tag.m_128350_(TAG_X_ROT, xRot);
        tag.m_128350_(TAG_Y_ROT, yRot);
        tag.m_128350_(TAG_Z_ROT, zRot);
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        displayId = tag.m_128441_(TAG_DISPLAY_ID) ? ResourceLocation.m_135820_(tag.m_128461_(TAG_DISPLAY_ID)) : null;
        // A missing scale falls back to 1.0, the same as the field's initial value, instead of
        // whatever m_128457_ yields for an absent key.
        scale = tag.m_128441_(TAG_SCALE) ? tag.m_128457_(TAG_SCALE) : 1.0f;
        xOffset = tag.m_128457_(TAG_X_OFFSET);
        yOffset = tag.m_128457_(TAG_Y_OFFSET);
        zOffset = tag.m_128457_(TAG_Z_OFFSET);
        xRot = tag.m_128457_(TAG_X_ROT);
        yRot = tag.m_128457_(TAG_Y_ROT);
        zRot = tag.m_128457_(TAG_Z_ROT);
        // Loaded values may change displayId or scale, so the next getShape call rebuilds the box.
        shapeDirty = true;
    }

    @Override
    public CompoundTag m_5995_() {
        // Builds a fresh tag through m_183515_, so the update tag carries the same keys as the
        // saved data.
        CompoundTag tag = new CompoundTag();
        m_183515_(tag);
        return tag;
    }

    @Override
    public void handleUpdateTag(CompoundTag tag) {
        // Reuses the load path, which also marks the shape dirty.
        m_142466_(tag);
    }

    @Override
    public Packet<ClientGamePacketListener> m_58483_() {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    @Override
    public void onDataPacket(Connection connection, ClientboundBlockEntityDataPacket packet) {
        // A packet without a tag is ignored, and the current values stay in place.
        if (packet.m_131708_() != null) {
            handleUpdateTag(packet.m_131708_());
        }
    }
}
