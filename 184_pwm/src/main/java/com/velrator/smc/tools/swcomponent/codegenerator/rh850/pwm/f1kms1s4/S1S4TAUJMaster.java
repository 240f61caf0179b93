/*
 * Builds the master channel child of the TAUJ unit, with its id and name taken from its Level1
 * channel. It becomes effective through a ParentAllocatableMasterCondition on that channel. During
 * tag setup it writes the IntervalValue selection from its own option source into the masterValue
 * binding as hexadecimal text.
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

public class S1S4TAUJMaster extends AbstractMaster
{
	@Override
	protected AbstractCompositeSource initializeComposite()
	{
		return new S1S4MasterComositeSource(this);
	}
	
	protected String getBindingId() {
		return S1S4PWMConstants.BINDINGTAUJMASTERID;
	}

	@Override
	public String getId() {
		return "MASTER" + this.getChannel(ChannelLevel.Level1);
	}

	public String getName() {
		// Each #n in the tabmaster text is replaced by the Level1 channel, so channel 3 puts 3
		// where #n stood.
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
		// MASTER4 is effective only while the parent's masterchannelsel option is enabled and its
		// channel4 item is active. A non-numeric channel throws NumberFormatException here.
		this.setCondition(new ParentAllocatableMasterCondition(Integer
				.parseInt(this.getChannel(ChannelLevel.Level1))));
	}

    @Override
    protected void initializeTag(AllocatableTagSource tagSource, TagBinding binding) {
                
        IAllocatableOptionSource options = this.getAdapter(IAllocatableOptionSource.class);
        // Expects an IntervalValue option on this child whose selection is an IDynamicItem.
        if (binding.getId().equals("masterValue")) {
            IDynamicItem item = (IDynamicItem) options.getOption("IntervalValue").getSelection();
            long value = item.getValue();
            // Zero-padded upper-case hexadecimal with at least four digits, for example 1000 gives
            // 03E8.
            String regValue = String.format(Locale.ENGLISH, "%04X", value);
            binding.setValue(regValue);
        }
        
        // The superclass sees every binding, with masterValue already set.
        super.initializeTag(tagSource, binding);
    }

}
