/*
 * Relocates the children of a DMAC allocatable into a target and then rebuilds the target-side
 * chain info. For children of type "DMAC channel", the source chain header maps onto the target
 * chain header. A channel in the source whose id matches the target header and is disabled maps
 * onto the same id. Other channels are resolved by following the source chain up to the target
 * header. After super.relocate, the chain is walked from the Level1 channel through each
 * "nextChainChanSelection", the same way as on deserialization.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.relocate.AbstractAllocatableRelocater;
import com.velrator.smc.tools.swcomponent.codegenerator.relocate.IAllocatableRelocateTracker;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class DmacAllocatableTransfer extends AbstractAllocatableRelocater {
	
	private Allocatable allocatable;

	/**
	 * Reassigned on each channel mapping, and read by getValidTargetChild during the same call.
	 */
	private String targetChainHeaderId;

	public DmacAllocatableTransfer(Allocatable allocatable) {
		super(allocatable);
		this.allocatable = allocatable;
	}

	@Override
	protected Allocatable getTargetChild(Allocatable targetAllocatable,
			Allocatable childSourceAllocatable) {
		// Children that are not channels keep the base mapping.
		if (!childSourceAllocatable.getType().equals("DMAC channel")) {
			return super.getTargetChild(targetAllocatable, childSourceAllocatable);
		}
		targetChainHeaderId = getChainHeaderId(targetAllocatable.getId());
		String sourceChainHeaderId = getChainHeaderId(childSourceAllocatable.getParent().getId());
		// Both header ids come from the last character of the parent ids; an empty or null id maps
		// the child to nothing.
		if (sourceChainHeaderId == null || targetChainHeaderId == null) {
			return null;
		}
		if (childSourceAllocatable.getId().equals(sourceChainHeaderId)) {
			return targetAllocatable.getChild(targetChainHeaderId);
		} else if (!childSourceAllocatable.getParent().getChild(targetChainHeaderId).getEnable()) {
			return targetAllocatable.getChild(childSourceAllocatable.getId());
		} else if (!childSourceAllocatable.getId().equals(targetChainHeaderId)) {
			// The child that has the target header's id itself falls through to null.
			return getValidTargetChild(targetAllocatable, childSourceAllocatable);
		}
		
		return null;
	}
	

	@Override
	public void relocate(IAllocatableRelocateTracker allocatableTracker) {
		super.relocate(allocatableTracker);
		createChainInfos();
	}
	
	/**
	 * Uses only the final character of the id as the channel, so an id ending in "2" gives "DMAC
	 * channel2".
	 */
	private String getChainHeaderId(String dmacId) {
		if (dmacId == null || dmacId.isEmpty()) {
			return null;
		}
		String chainHeaderChan = dmacId.substring(dmacId.length() - 1, dmacId.length());
		return "DMAC channel[#m]".replace("[#m]", chainHeaderChan);
	}
	
	/**
	 * Walks the source chain through each chain item's next id. It returns the target child with
	 * the id of the first channel whose next id is the target header. The result is null when an
	 * adapter or next id is missing, or when the walk reaches a missing child.
	 */
	private Allocatable getValidTargetChild(Allocatable targetAllocatable,
			Allocatable childSourceAllocatable) {
		if (targetAllocatable == null || childSourceAllocatable == null) {
			return null;
		}
		IChainItemInfo chainItemInfo = 
				childSourceAllocatable.getAdapter(IChainItemInfo.class);
		if (chainItemInfo == null) {
			return null;
		}
		String chainNextId = chainItemInfo.getChainNextId();
		if (chainNextId == null) {
			return null;
		}
		
		if (chainNextId.equals(targetChainHeaderId)) {
			return targetAllocatable.getChild(childSourceAllocatable.getId());
		}
		
		return getValidTargetChild(
				targetAllocatable, childSourceAllocatable.getParent().getChild(chainNextId));
	}
	
	private void createChainInfos() {
		String chainHeaderChan = allocatable.getChannel(ChannelLevel.Level1);
		String id = "DMAC channel[#m]".replace("[#m]", chainHeaderChan);
		Allocatable chainHeaderAllocatable = allocatable.getChild(id);
		setChainItem(chainHeaderAllocatable);
	}
	/**
	 * store header item info and other item in chain into chain info in recursion
	 * 
	 * @param chainItem
	 * 			first item
	 */
	
	private void setChainItem(Allocatable chainItem) {
		if (chainItem == null) {
			return;
		}
		addChainItemInfo(chainItem);
		IAllocatableOptionSource optionSource = 
				chainItem.getAdapter(IAllocatableOptionSource.class);
		// Despite its name, this holds the chain mode option; the walk stops when it selects
		// "disabled".
		IOption chainEnableOpt = optionSource.getOption("chainModeSelection");

		if (chainEnableOpt.isActive("disabled")) {
			return;
		}
		IItem nextChanItem = optionSource.getOption("nextChainChanSelection").getSelection();
		String nextChainItemChan = nextChanItem.getId();
		String id = "DMAC channel[#m]".replace("[#m]", nextChainItemChan);
		// Stops before the next id returns to the recorded chain header, so a chain that loops
		// back is not walked again.
		if (checkChainItemValid(id)) {
			Allocatable chainItemAllocatable = allocatable.getChild(id);
			setChainItem(chainItemAllocatable);
		}
	}
	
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
	
	/**
	 * Depends on the chain info already having a header, which the first addChainItemInfo call
	 * provides.
	 */
	private boolean checkChainItemValid(String chainItemId) {
		IChainInfo chainInfo = allocatable.getAdapter(IChainInfo.class);
		String chainHeaderId = chainInfo.getChainHeader().getId();
		return !chainHeaderId.equals(chainItemId);
	}
	

}
