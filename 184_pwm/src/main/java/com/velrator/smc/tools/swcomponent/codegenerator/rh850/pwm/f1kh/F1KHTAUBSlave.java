/*
 * Slave channel of an F1KH TAUB PWM, keyed by its Level1 channel number. It provides the SLAVE
 * identifier and display name and builds a ParentAllocatableCondition from the channel in
 * initialize. It fills the slaveValue tag in hex from the dutyvalue option, and its editing panel
 * comes from F1KHSlaveComositeSource.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.f1kh;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.f1kh.ui.F1KHSlaveComositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.ip1.AbstractSlave;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.ip1.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.ip1.ParentAllocatableCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.Locale;

public class F1KHTAUBSlave extends AbstractSlave{

	

	/**
	 * Gives the F1KH slave panel a reference to this allocatable.
	 */
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new F1KHSlaveComositeSource(this);
	}
	
	/**
	 * Returns the TAUB slave binding identifier from F1KHPWMConstants.
	 */
	protected String getBindingId() {
		return F1KHPWMConstants.BINDINGTAUBSLAVEID;
	}
	
	/**
	 * Prefixes the Level1 channel with SLAVE; for example, channel "5" gives "SLAVE5".
	 */
	@Override
	public String getId() {
		
		return "SLAVE"+getChannel(ChannelLevel.Level1);
	}


	/**
	 * Appends the channel to messagesSlave. Unlike the master, it does not replace any
	 * placeholder.
	 */
	public String getName() {
		
		return Messages.messagesSlave+getChannel(ChannelLevel.Level1);
	}
	
	
	
	@Override
	public String getType() {

		return "SLAVE";
	}



	/**
	 * The superclass initialize runs first. A null or non-numeric Level1 channel then throws
	 * NumberFormatException while the condition is being built.
	 */
	@Override
	public void initialize(Allocatable parent, Allocator allocator) {
		super.initialize(parent, allocator);
		setCondition(new ParentAllocatableCondition(Integer.parseInt(getChannel(ChannelLevel.Level1))));
	}

	/**
	 * Only the slaveValue binding is filled here; every binding then goes to the superclass.
	 */
	@Override
	protected void initializeTag(AllocatableTagSource tagSource,
			TagBinding binding) {
		IAllocatableOptionSource options = getAdapter(IAllocatableOptionSource.class);
		
		// Reads dutyvalue, not IntervalValue; the selection must be an IDynamicItem or the cast
		// fails.
		if(binding.getId().equals("slaveValue")){
			IDynamicItem item = (IDynamicItem) options.getOption("dutyvalue").getSelection();
			
			long value = item.getValue();
			
			// Formatted as at least four uppercase hex digits; for example, 500 gives "01F4".
			String regValue = String.format(Locale.ENGLISH, "%04X", value);
			binding.setValue(regValue);
		}
		super.initializeTag(tagSource, binding);
	}
	
}
