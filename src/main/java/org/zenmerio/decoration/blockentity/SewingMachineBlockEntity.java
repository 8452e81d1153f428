/*
 * Holds a one-slot output container for a sewing machine and exposes it to a SewingMachineMenu
 * through MenuProvider. Changes reported by the container are forwarded to the block entity's own
 * m_6596_. The slot's stack is saved and loaded under the "Output" key.
 */
package org.zenmerio.decoration.blockentity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.zenmerio.decoration.all.AllBlockEntities;
import org.zenmerio.decoration.menu.SewingMachineMenu;

public class SewingMachineBlockEntity extends BlockEntity implements MenuProvider {
    /**
     * The override chains the container's m_6596_ to the outer block entity's, so slot edits made
     * through the menu also reach the entity.
     */
    private final SimpleContainer output = new SimpleContainer(1) {
        @Override
        public void m_6596_() {
            super.m_6596_();
            SewingMachineBlockEntity.this.m_6596_();
        }
    };

    public SewingMachineBlockEntity(BlockPos pos, BlockState state) {
        super(AllBlockEntities.SEWING_MACHINE.get(), pos, state);
    }

    public SimpleContainer getOutput() {
        return output;
    }

    @Override
    public Component m_5446_() {
        return Component.m_237115_("block.ywzj_decoration.sewing_machine");
    }

    @Override
    public AbstractContainerMenu m_7208_(int containerId, Inventory inventory, Player player) {
        // Each call creates a new menu bound to this entity and the player's inventory.
        return new SewingMachineMenu(containerId, inventory, this);
    }

    @Override
    public void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        // The key is written only when the container's m_7983_() is false, so an empty slot leaves
        // no entry.
        if (!output.m_7983_()) {
            tag.m_128365_("Output", output.m_8020_(0).m_41739_(new CompoundTag()));
        }
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        // A missing key sets the slot to ItemStack.f_41583_ rather than keeping the old stack, so
        // loading always replaces the slot's content.
        output.m_6836_(0, tag.m_128441_("Output") ? ItemStack.m_41712_(tag.m_128469_("Output")) : ItemStack.f_41583_);
    }
}
