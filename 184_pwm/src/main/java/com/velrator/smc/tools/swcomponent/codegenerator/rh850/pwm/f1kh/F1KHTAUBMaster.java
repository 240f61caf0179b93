/*
 * Master channel of an F1KH TAUB PWM. The channel number at Level1 is set when the channel is
 * created and is reused throughout. It builds the identifier and display name, drives the
 * condition created in initialize, and fills the masterValue tag in hex from the IntervalValue
 * option. Its editing panel comes from F1KHMasterComositeSource.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.f1kh;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.f1kh.ui.F1KHMasterComositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.ip1.AbstractMaster;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.ip1.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.ip1.ParentAllocatableMasterCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.Locale;

public class F1KHTAUBMaster extends AbstractMaster{

	

	/**
	 * Gives the F1KH master panel a reference to this allocatable.
	 */
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new F1KHMasterComositeSource(this);
	}
	
	/**
	 * Returns the TAUB master binding identifier from F1KHPWMConstants.
	 */
	protected String getBindingId() {
		return F1KHPWMConstants.BINDINGTAUBMASTERID;
	}
	
	/**
	 * Prefixes the Level1 channel with MASTER; for example, channel "3" gives "MASTER3".
	 */
	@Override
	public String getId() {
		
		return "MASTER"+getChannel(ChannelLevel.Level1);
	}


	/**
	 * Replaces every "#n" in the tabmaster message with the Level1 channel text.
	 */
	public String getName() {
		
		return Messages.tabmaster.replace("#n", getChannel(ChannelLevel.Level1));
	}
	
	
	
	@Override
	public String getType() {

		return "MASTER";
	}



	/**
	 * The superclass initialize runs first. The condition is then built from the Level1 channel,
	 * which must be decimal text; null or non-numeric text makes Integer.parseInt throw
	 * NumberFormatException.
	 */
	@Override
	public void initialize(Allocatable parent, Allocator allocator) {
		super.initialize(parent, allocator);
		setCondition(new ParentAllocatableMasterCondition(Integer.parseInt(getChannel(ChannelLevel.Level1))));
	}

	/**
	 * Only the masterValue binding is changed here; all bindings, including that one, then go on
	 * to the superclass.
	 */
	@Override
	protected void initializeTag(AllocatableTagSource tagSource,
			TagBinding binding) {
		IAllocatableOptionSource options = getAdapter(IAllocatableOptionSource.class);
		
		if(binding.getId().equals("masterValue")){
			// The cast assumes the IntervalValue selection is an IDynamicItem; any other type
			// throws ClassCastException.
			IDynamicItem item = (IDynamicItem) options.getOption("IntervalValue").getSelection();
			
			long value = item.getValue();
			
			// The value is padded to at least four uppercase hex digits, but it is not truncated:
			// 1000 gives "03E8", 0x12345 gives "12345", and -1 gives sixteen F digits.
			String regValue = String.format(Locale.ENGLISH, "%04X", value);
			binding.setValue(regValue);
		}
		super.initializeTag(tagSource, binding);
	}
	
	
}
