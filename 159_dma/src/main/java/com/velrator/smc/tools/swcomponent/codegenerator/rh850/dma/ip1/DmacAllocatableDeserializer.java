/*
 * After the base deserialization, rebuilds the DMAC chain info of this allocatable. The walk
 * starts at the chain header channel, whose id comes from the Level1 channel. It then follows each
 * channel's "nextChainChanSelection" and adds every visited channel's chain item info. The number
 * of imported child trackers bounds the chain: when that many channels are recorded and the last
 * one has "chainEnable" unchecked, its chain mode is forced to "disabled". The walk also stops at
 * a disabled chain mode, at a next selection with an issue or with no checker, or at a missing
 * child.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.AbstractAllocatableDeserializer;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.IAllocatableSerializeTracker;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

import java.util.ArrayList;
import java.util.List;

public class DmacAllocatableDeserializer extends AbstractAllocatableDeserializer {
	
	/**
	 * Kept in this class for the chain lookups, which run after super.deserialize.
	 */
	private Allocatable allocatable;
	
	public DmacAllocatableDeserializer(Allocatable allocatable) {
		super(allocatable);
		this.allocatable = allocatable;
	}
	
	@Override
	public void deserialize(
			IAllocatableSerializeTracker allocatableTracker) {
		super.deserialize(allocatableTracker);
		// Only the size of this copy is used, as the expected chain length.
		List<IAllocatableSerializeTracker> list = new ArrayList<IAllocatableSerializeTracker>(
				allocatableTracker.getChildren());
		createChainInfos(list);
	}
	/**
	 * create chain header and next items info stored in chain info instance
	 * 
	 * @param list
	 * 			imported channel list
	 */
	private void createChainInfos(List<IAllocatableSerializeTracker> list) {
		String chainHeaderChan = allocatable.getChannel(ChannelLevel.Level1);
		// Replaces the placeholder with the channel, so channel "3" gives the child id "DMAC
		// channel3".
		String id = "DMAC channel[#m]".replace("[#m]", chainHeaderChan);
		Allocatable chainHeaderAllocatable = allocatable.getChild(id);
		setChainItem(chainHeaderAllocatable, list.size());
	}
	/**
	 * store header item info and other item in chain in chain info recursion
	 * 
	 * @param chainItem
	 * 			first item
	 * @param chainSize
	 * 			total chain item size
	 */
	
	private void setChainItem(Allocatable chainItem, int chainSize) {
		if (chainItem == null) {
			return;
		}
		// The channel is recorded before any stop test, so the channel that ends the chain is
		// counted as well.
		addChainItemInfo(chainItem);
		IAllocatableOptionSource optionSource = chainItem.getAdapter(IAllocatableOptionSource.class);
		IOption chainModeOpt = optionSource.getOption("chainModeSelection");
		Option chainEnableOpt = (Option)optionSource.getOption("chainEnable");
		if (chainModeOpt != null && chainModeOpt.isActive("disabled")) {
			return;
		}
		IChainInfo chainInfo = allocatable.getAdapter(IChainInfo.class);
		// For example, with 3 imported children, the third recorded channel with chainEnable
		// unchecked ends the chain: its mode is set to disabled and chainEnable is masked.
		if (chainInfo.getChainItems().size() == chainSize && 
			chainEnableOpt != null && chainEnableOpt.isActive("unchecked")) {
			chainModeOpt.setSelection("disabled");
			chainEnableOpt.setMasked(true);
			return;
		}
		// A channel that continues the chain has chainEnable masked.
		if (chainEnableOpt != null) {
			chainEnableOpt.setMasked(true);
		}
		IItem nextChanItem = optionSource.getOption("nextChainChanSelection").getSelection();
		IItemIssueChecker issueChecker = nextChanItem.getAdapter(IItemIssueChecker.class);
		// A next-channel selection without an issue checker, or with an active issue such as an
		// invalid selection, ends the chain here.
		if (issueChecker == null || issueChecker.getIssue() != null) {
			return;
		}
		String nextChainItemChan = nextChanItem.getId();
		// The next child is found by the same id pattern; a null child stops the recursion at the
		// top of the call.
		String id = "DMAC channel[#m]".replace("[#m]", nextChainItemChan);
		Allocatable chainItemAllocatable = allocatable.getChild(id);
		setChainItem(chainItemAllocatable, chainSize);
	}
	
	/**
	 * Does nothing when either the parent's chain info adapter or the channel's item info adapter
	 * is absent.
	 */
	private void addChainItemInfo(Allocatable chainItem) {
		if (chainItem == null) {
			return;
		}
		IChainInfo chainInfo = allocatable.getAdapter(IChainInfo.class);
		IChainItemInfo chainItemInfo = chainItem.getAdapter(IChainItemInfo.class);
		if (chainInfo != null && chainItemInfo != null) {
			chainInfo.addChainItem(chainItemInfo);
		}
	}
		

}
