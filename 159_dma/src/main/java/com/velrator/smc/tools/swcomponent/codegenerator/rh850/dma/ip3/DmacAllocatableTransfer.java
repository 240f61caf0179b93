/*
 * Relocates the children of a DMAC allocatable into a target allocatable, then rebuilds the
 * channel chain from the level-1 channel's header child. For "DMAC channel" children, the target
 * child is chosen by the child's role in the chain; other child types use the base mapping. The
 * field targetChainHeaderId is set in getTargetChild and read by getValidTargetChild and its
 * recursion, so those calls depend on that order. The chain rebuild matches the deserializer's,
 * except that it stops on reaching the recorded chain header rather than on an issue.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.ip3;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.relocate.AbstractAllocatableRelocater;
import com.velrator.smc.tools.swcomponent.codegenerator.relocate.IAllocatableRelocateTracker;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class DmacAllocatableTransfer extends AbstractAllocatableRelocater {

    private String       targetChainHeaderId;
    private Allocatable  allocatable;

    public DmacAllocatableTransfer(Allocatable allocatable) {
        super(allocatable);
        this.allocatable = allocatable;
    }

    @Override
    protected Allocatable getTargetChild(Allocatable targetAllocatable, Allocatable childSourceAllocatable) {
        if (!childSourceAllocatable.getType().equals("DMAC channel")) {
            return super.getTargetChild(targetAllocatable, childSourceAllocatable);
        }
        // Kept in a field because the recursive getValidTargetChild compares each link against it.
        targetChainHeaderId = getChainHeaderId(targetAllocatable.getId());
        // The source header is derived from the id of the child's parent, not from the child's own
        // id.
        String sourceChainHeaderId = getChainHeaderId(childSourceAllocatable.getParent().getId());
        if (sourceChainHeaderId == null || targetChainHeaderId == null) {
            return null;
        }
        // The source chain header always maps to the target's chain header child, whatever their
        // channel numbers.
        if (childSourceAllocatable.getId().equals(sourceChainHeaderId)) {
            return targetAllocatable.getChild(this.targetChainHeaderId);
        }

        // This reads the source parent's child that has the target header's id. If that channel is
        // disabled there, the child maps to the target child with its own id.
        if (!childSourceAllocatable.getParent().getChild(this.targetChainHeaderId).getEnable()) {
            return targetAllocatable.getChild(childSourceAllocatable.getId());
        }

        // With the target header's channel enabled, the source child carrying that same id is not
        // relocated.
        if (childSourceAllocatable.getId().equals(this.targetChainHeaderId)) {
            return null;
        }

        return this.getValidTargetChild(targetAllocatable, childSourceAllocatable);
    }

    @Override
    public void relocate(IAllocatableRelocateTracker allocatableTracker) {
        super.relocate(allocatableTracker);
        createChainInfos();
    }

    /**
     * Only the last character of the id is used. For example, an id ending in "5" gives "DMAC
     * channel5", while a null or empty id gives null.
     */
    private String getChainHeaderId(String dmacId) {
        if (dmacId == null || dmacId.isEmpty()) {
            return null;
        }
        String chainHeaderChan = dmacId.substring(dmacId.length() - 1, dmacId.length());
        return "DMAC channel[#m]".replace("[#m]", chainHeaderChan);
    }

    /**
     * Follows chainNext ids through the source parent's children. When a link names the target
     * header, it returns the target child with the id of the channel holding that link. For
     * example, with A→B→header, passing A recurses to B and returns the target's child B. The
     * method returns null when the chain info or the next id is missing.
     */
    private Allocatable getValidTargetChild(Allocatable targetAllocatable, Allocatable childSourceAllocatable) {
        if (targetAllocatable == null || childSourceAllocatable == null) {
            return null;
        }
        IChainItemInfo chainItemInfo = childSourceAllocatable.getAdapter(IChainItemInfo.class);
        if (chainItemInfo == null) {
            return null;
        }
        String chainNextId = chainItemInfo.getChainNextId();
        if (chainNextId == null) {
            return null;
        }
        if (chainNextId.equals(this.targetChainHeaderId)) {
            return targetAllocatable.getChild(childSourceAllocatable.getId());
        }
        return this.getValidTargetChild(targetAllocatable, childSourceAllocatable.getParent().getChild(chainNextId));
    }

    private void createChainInfos() {
        // 1.get current channel.
        String chainHeaderChan = this.allocatable.getChannel(ChannelLevel.Level1);
        String id = "DMAC channel[#m]".replace("[#m]", chainHeaderChan);
        Allocatable chainHeaderAllocatable = this.allocatable.getChild(id);
        setChainItem(chainHeaderAllocatable);
    }

    /**
     * Unlike the deserializer, the next selection's issue is not checked here. The walk instead
     * stops when the next id equals the header recorded in IChainInfo, so a chain that loops back
     * to its header ends there.
     */
    private void setChainItem(Allocatable chainItem) {
        if (chainItem == null) {
            return;
        }
        addChainItemInfo(chainItem);
        IAllocatableOptionSource optionSource = chainItem.getAdapter(IAllocatableOptionSource.class);
        IOption chainEnableOpt = optionSource.getOption("chainEnable");
        if (chainEnableOpt.isActive("unchecked")) {
            return;
        }
        IOption nextOpt = optionSource.getOption("nextChainChanSelection");
        IItem nextChanItem = nextOpt.getSelection();
        String nextChainItemChan = nextChanItem.getId();
        String id = "DMAC channel[#m]".replace("[#m]", nextChainItemChan);
        if (this.checkChainItemValid(id)) {
            Allocatable chainItemAllocatable = this.allocatable.getChild(id);
            setChainItem(chainItemAllocatable);
        }
    }

    private void addChainItemInfo(Allocatable chainItem) {
        if (chainItem == null) {
            return;
        }

        IChainInfo chainInfo = this.allocatable.getAdapter(IChainInfo.class);
        IChainItemInfo chainItemInfo = chainItem.getAdapter(IChainItemInfo.class);
        if (chainInfo == null || chainItemInfo == null) {
            return;
        }
        chainInfo.addChainItem(chainItemInfo);
    }

    /**
     * Compares the id against the header held by this allocatable's own IChainInfo; true means the
     * walk may continue.
     */
    private boolean checkChainItemValid(String chainItemId) {
        IChainInfo parentChainInfo = allocatable.getAdapter(IChainInfo.class);
        String chainHeaderId = parentChainInfo.getChainHeader().getId();

        return !chainHeaderId.equals(chainItemId);
    }
}
