/*
 * Works like the parameterised pin condition, but with a fixed option "mpxEnable" and item
 * "checked" and one extra requirement: the allocatable's Level0 channel must be "0". attachTo
 * listens to enable changes on each virtual-channel child and to selection changes of that option.
 * Each event recomputes the result and pushes it through setEffective. The result is true only
 * when the allocatable is in use, is on Level0 channel "0", and has an enabled virtual channel
 * with "mpxEnable" checked.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.AllocatableEnableEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.IAllocatableEnableListener;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

public class ADCKnSELmPinUsedCondition extends AbstractComplexCondition {
	
	@Override
	public void attachTo(Allocatable allocatable) {
		for( Allocatable child : allocatable.getChildren()) {
			if( !( child instanceof AbstractADCAVirtualChannel)) {
				continue;
			}
			child.addEnableListener( new VirChanAllocatableEnableListenerForPin());
			IAllocatableOptionSource optionSource = child.getAdapter( IAllocatableOptionSource.class);
			// A virtual channel without "mpxEnable" gets only the enable listener.
			IOption option = optionSource.getOption( "mpxEnable");
			if( option != null) {
				option.addSelectionListener( new PhyChanSelectionListenerForPin());
			}
		}
		super.attachTo(allocatable);
	}
	
	@Override
	protected boolean calculateEffective() {
		if( !getAllocatalbe().getInuse()) {
			return false;
		}
		// For example, an allocatable on Level0 channel "1" is never effective, even with
		// "mpxEnable" checked on an enabled channel.
		if( !getAllocatalbe().getChannel( ChannelLevel.Level0).equals( "0")) {
			return false;
		}
		for( Allocatable child : getAllocatalbe().getChildren()) {
			if( !( child instanceof AbstractADCAVirtualChannel) || !child.getEnable()) {
				continue;
			}
			IAllocatableOptionSource optionSource = child.getAdapter( IAllocatableOptionSource.class);
			IOption option = optionSource.getOption( "mpxEnable");
			// The first enabled channel with the item checked is enough; later channels are not
			// examined.
			if( option != null && option.isActive( "checked")) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Enable and selection events take the same recompute path, so the order in which events
	 * arrive does not matter.
	 */
	private class VirChanAllocatableEnableListenerForPin implements IAllocatableEnableListener {
		
		@Override
		public void enableChanged(AllocatableEnableEvent event) {
			setEffective( calculateEffective());
		}
		
	}
	
	private class PhyChanSelectionListenerForPin implements IOptionSelectionListener {
		
		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			setEffective( calculateEffective());
		}
		
	}
	
}
