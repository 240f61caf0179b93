/*
 * Decides whether a condition holds: it is true only while the allocatable is in use and at least
 * one enabled virtual-channel child has a given item active in a given option. The option and item
 * IDs come from the parameter string. attachTo subscribes to every virtual-channel child's enable
 * changes and to that option's selection changes. Each notification recomputes the result through
 * calculateEffective and passes it to setEffective. attachTo looks the option up by the parsed ID,
 * so it relies on parseParameter having run first.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.AllocatableEnableEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.IAllocatableEnableListener;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

public class ADCAnImPinUsedCondition extends AbstractComplexCondition {
	
	/**
	 * The parameter is two IDs joined by this separator; e.g. "optA##itemB" gives option "optA"
	 * and item "itemB".
	 */
	private static final String PARAMETER_SPLIT = "##";
	private static final int PARAMETER_LENGTH = 2;
	private static final int CONTROL_OPT_INDEX = 0;
	private static final int CONTROL_ITM_INDEX = 1;
	
	private String controlOptId;
	private String controlItmId;

	@Override
	protected void parseParameter(String parameter) {
		String[] attributes = parameter.trim().split( PARAMETER_SPLIT);
		// Any other part count, such as "a##b##c" or text without the separator, leaves both IDs
		// unchanged, which is null if they were never set.
		if( attributes.length != PARAMETER_LENGTH) {
			return;
		}
		controlOptId = attributes[ CONTROL_OPT_INDEX];
		controlItmId = attributes[ CONTROL_ITM_INDEX];
	}
	
	@Override
	public void attachTo(Allocatable allocatable) {
		for( Allocatable child : allocatable.getChildren()) {
			if( !( child instanceof AbstractADCAVirtualChannel)) {
				continue;
			}
			// Every virtual channel gets the enable listener, even one without the option, because
			// enabling or disabling a channel changes whether it counts.
			child.addEnableListener( new VirChanAllocatableEnableListenerForPin());
			IAllocatableOptionSource optionSource = child.getAdapter( IAllocatableOptionSource.class);
			IOption option = optionSource.getOption( controlOptId);
			if( option != null) {
				option.addSelectionListener( new PhyChanSelectionListenerForPin());
			}
		}
		super.attachTo(allocatable);
	}
	
	@Override
	protected boolean calculateEffective() {
		// An allocatable that is not in use is never effective, whatever its channels hold.
		if( !getAllocatalbe().getInuse()) {
			return false;
		}
		for( Allocatable child : getAllocatalbe().getChildren()) {
			// Children of other types and disabled channels are skipped, so only an enabled
			// virtual channel can make the result true.
			if( !( child instanceof AbstractADCAVirtualChannel) || !child.getEnable()) {
				continue;
			}
			IAllocatableOptionSource optionSource = child.getAdapter( IAllocatableOptionSource.class);
			IOption option = optionSource.getOption( controlOptId);
			// The first match returns at once; a channel without the option is ignored.
			if( option != null && option.isActive( controlItmId)) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Both inner listeners do the same full recompute against the enclosing condition's current
	 * state.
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
