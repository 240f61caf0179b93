/*
 * Describes one slave child of a TAUJ unit. It supplies the slave settings composite and a
 * TAUJ-specific binding id, and takes its id and name from its Level1 channel. After base
 * initialization it attaches a ParentAllocatableCondition built from that channel's number. Tag
 * setup writes the selected dutyvalue option into "slaveValue" as hexadecimal and then passes
 * every binding to the superclass.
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

public class F1KHTAUJSlave extends AbstractSlave
{
    @Override
    protected AbstractCompositeSource initializeComposite()
    {
    	return new F1KHSlaveComositeSource(this);
    }

	protected String getBindingId()
	{
		return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.slave.ip1.tauj.f1kh";
	}

	@Override
	public String getId()
	{
		return "SLAVE"+getChannel(ChannelLevel.Level1);
	}

	public String getName()
	{
		// The slave message is prefixed straight onto the Level1 channel, so no "#n" replacement
		// happens here.
		return Messages.messagesSlave+getChannel(ChannelLevel.Level1);
	}

	@Override
	public String getType()
	{
		return "SLAVE";
	}
	
	@Override
	public void initialize(Allocatable parent,Allocator allocator)
	{
	   super.initialize(parent,allocator);
	   // The Level1 channel must parse as a decimal integer, so "1" gives 1. A non-numeric value
	   // throws NumberFormatException once super.initialize has already run.
	   this.setCondition(new ParentAllocatableCondition(Integer.parseInt(getChannel(ChannelLevel.Level1))));
	}
	
	@Override
	protected void initializeTag(AllocatableTagSource tagSource,
			TagBinding binding)
	{
		IAllocatableOptionSource options = this
				.getAdapter(IAllocatableOptionSource.class);
		
		if (binding.getId().equals("slaveValue")){
			// This reads "dutyvalue" rather than IntervalValue, and the selection must be an
			// IDynamicItem or the cast fails.
			IDynamicItem item = (IDynamicItem) options.getOption("dutyvalue").getSelection();
			long value=item.getValue();
			
            // The duty value is written as uppercase hex, at least four digits long, so 255 gives
            // "00FF".
            String regValue = String.format(Locale.ENGLISH,"%04X", value);
            binding.setValue(regValue);
		}
		
		super.initializeTag(tagSource, binding);
	}
}
