/*
 * Runs the base deserialization, then rebuilds the channel chain of a DMAC allocatable. The walk
 * starts at the child "DMAC channel<n>", named after the allocatable's level-1 channel. Each
 * visited child's IChainItemInfo is added to the parent's IChainInfo in chain order. The walk then
 * follows the "nextChainChanSelection" option for as long as "chainEnable" is not unchecked and
 * the selected next channel carries no issue.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.ip3;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.AbstractAllocatableDeserializer;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.IAllocatableSerializeTracker;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class DmacAllocatableDeserializer extends AbstractAllocatableDeserializer {

    private Allocatable allocatable;

    public DmacAllocatableDeserializer(Allocatable allocatable) {
        super(allocatable);
        this.allocatable = allocatable;
    }

    @Override
    public void deserialize(IAllocatableSerializeTracker allocatableTracker) {
        // The chain is built only after super.deserialize, so the options read while walking
        // already hold their restored values.
        super.deserialize(allocatableTracker);
        createChainInfos();
    }

    private void createChainInfos() {
        // 1.get current channel.
        String chainHeaderChan = allocatable.getChannel(ChannelLevel.Level1);
        // For example, a level-1 channel "3" yields the child id "DMAC channel3".
        String id = "DMAC channel[#m]".replace("[#m]", chainHeaderChan);
        Allocatable chainHeaderAllocatable = allocatable.getChild(id);
        setChainItem(chainHeaderAllocatable);
    }

    /**
     * Recursive walk along the chain. It stops when the child is missing, when chaining is
     * unchecked, or when the next selection has no issue checker or has any issue at all.
     */
    private void setChainItem(Allocatable chainItem) {
        if (chainItem == null) {
            return;
        }
        addChainItemInfo(chainItem);
        IAllocatableOptionSource optionSource = chainItem.getAdapter(IAllocatableOptionSource.class);
        IOption chainEnableOpt = optionSource.getOption("chainEnable");
        // The current item is recorded before this test, so the last channel of the chain is still
        // part of the chain info.
        if (chainEnableOpt.isActive("unchecked")) {
            return;
        }
        IOption nextOpt = optionSource.getOption("nextChainChanSelection");
        IItem nextChanItem = nextOpt.getSelection();
        IItemIssueChecker issueChecker = nextChanItem.getAdapter(IItemIssueChecker.class);
        // The test is for any issue, not only errors, so even an informational issue on the next
        // selection ends the chain here.
        if (issueChecker == null || issueChecker.getIssue() != null) {
            return;
        }

        String nextChainItemChan = nextChanItem.getId();
        String id = "DMAC channel[#m]".replace("[#m]", nextChainItemChan);

        Allocatable chainItemAllocatable = allocatable.getChild(id);
        this.setChainItem(chainItemAllocatable);
    }

    /**
     * Does nothing unless both the parent's IChainInfo adapter and the child's IChainItemInfo
     * adapter are present.
     */
    private void addChainItemInfo(Allocatable chainItem) {
        if (chainItem == null) {
            return;
        }

        IChainInfo chainInfo = allocatable.getAdapter(IChainInfo.class);
        IChainItemInfo chainItemInfo = chainItem.getAdapter(IChainItemInfo.class);
        if (chainInfo == null || chainItemInfo == null) {
            return;
        }
        chainInfo.addChainItem(chainItemInfo);
    }
}
