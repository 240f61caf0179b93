/*
 * Describes one master child of a TAUD timer unit. It supplies the master settings composite and
 * the binding id, and takes its id and display name from its Level1 channel. After base
 * initialization it attaches a ParentAllocatableMasterCondition built from that channel's number.
 * During tag setup it fills the "masterValue" binding with the selected IntervalValue as
 * hexadecimal, then hands every binding to the superclass.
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

public class F1KHTAUDMaster extends AbstractMaster
{
    @Override
    protected AbstractCompositeSource initializeComposite()
    {
    	return new F1KHMasterComositeSource(this);
    }

    protected String getBindingId()
    {
    	return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.master.ip1.taud.f1kh";
    }

	@Override
	public String getId()
	{		
		// The Level1 channel string is appended exactly as stored, so channel "2" yields
		// "MASTER2".
		return "MASTER"+getChannel(ChannelLevel.Level1);
	}

	public String getName()
	{
		// Every literal "#n" in the message template is replaced by the Level1 channel; a template
		// without "#n" comes back unchanged.
		return Messages.tabmaster.replace("#n", getChannel(ChannelLevel.Level1));
	}
	
	@Override
	public String getType()
	{
		return "MASTER";
	}
	
	@Override
	public void initialize(Allocatable parent,Allocator allocator)
	{
	   super.initialize(parent,allocator);
	   // The channel must be a decimal integer string, and "2" or "02" both give 2. Anything else
	   // makes Integer.parseInt throw NumberFormatException after the base initialization has
	   // already run.
	   this.setCondition(new ParentAllocatableMasterCondition(Integer.parseInt(getChannel(ChannelLevel.Level1))));
	}
	
	@Override
	protected void initializeTag(AllocatableTagSource tagSource,
			TagBinding binding)
	{
		IAllocatableOptionSource options = this
				.getAdapter(IAllocatableOptionSource.class);
		
		if (binding.getId().equals("masterValue")){
			// The option's selection must be an IDynamicItem, otherwise the cast throws
			// ClassCastException.
			IDynamicItem item = (IDynamicItem) options.getOption("IntervalValue").getSelection();
			long value=item.getValue();
			
            // The value is written as uppercase hex, zero-padded to at least four digits, so 1000
            // gives "03E8". Larger values are not cut, so 70000 gives "11170". Locale.ENGLISH
            // keeps the text independent of the default locale.
            String regValue = String.format(Locale.ENGLISH,"%04X", value);
            binding.setValue(regValue);
		}
		
		super.initializeTag(tagSource, binding);
	}
}
