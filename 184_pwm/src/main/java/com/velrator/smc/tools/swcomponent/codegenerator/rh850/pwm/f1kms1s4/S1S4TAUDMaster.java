/*
 * Master-channel allocatable for an S1S4 TAUD unit; it matches S1S4TAUBMaster line for line except
 * that getBindingId returns the TAUD master binding id. It uses the master composite source, a
 * condition built from its Level1 channel, and hex formatting of the IntervalValue option for
 * masterValue.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.f1kms1s4;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.f1kms1s4.ui.S1S4MasterComositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.ip1.AbstractMaster;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.ip1.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.ip1.ParentAllocatableMasterCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.Locale;

public class S1S4TAUDMaster extends AbstractMaster
{
	@Override
	protected AbstractCompositeSource initializeComposite()
	{
		return new S1S4MasterComositeSource(this);
	}
	
	protected String getBindingId() {
		return S1S4PWMConstants.BINDINGTAUDMASTERID;
	}

	@Override
	public String getId() {
		// Level1 channel "5" gives "MASTER5"; the id carries no unit name, so it equals that of a
		// TAUB master on the same channel number.
		return "MASTER" + this.getChannel(ChannelLevel.Level1);
	}

	public String getName() {
		// The channel number replaces "#n" in the tab text.
		return Messages.tabmaster.replace("#n",this.getChannel(ChannelLevel.Level1));
	}

	@Override
	public String getType()
	{
		return "MASTER";
	}

	@Override
	public void initialize(Allocatable parent, Allocator allocator) {
		super.initialize(parent, allocator);
		// The channel must be set first as a decimal string; otherwise parseInt throws
		// NumberFormatException.
		this.setCondition(new ParentAllocatableMasterCondition(Integer
				.parseInt(this.getChannel(ChannelLevel.Level1))));
	}

    @Override
    protected void initializeTag(AllocatableTagSource tagSource, TagBinding binding) {
                
        IAllocatableOptionSource options = this.getAdapter(IAllocatableOptionSource.class);
        if (binding.getId().equals("masterValue")) {
            IDynamicItem item = (IDynamicItem) options.getOption("IntervalValue").getSelection();
            long value = item.getValue();
            // 4095 formats as "0FFF"; values above four hex digits keep their full width.
            String regValue = String.format(Locale.ENGLISH, "%04X", value);
            binding.setValue(regValue);
        }
        
        // The superclass still handles every binding.
        super.initializeTag(tagSource, binding);
    }

}
