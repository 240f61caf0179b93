/*
 * Builds the slave child of the TAUJ unit and names it from its Level1 channel. It becomes
 * effective through a ParentAllocatableCondition on that channel. During tag setup it formats its
 * dutyvalue selection as hexadecimal text for the slaveValue binding.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.f1kms1s4;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.f1kms1s4.ui.S1S4SlaveComositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.ip1.AbstractSlave;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.ip1.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.ip1.ParentAllocatableCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.Locale;

public class S1S4TAUJSlave extends AbstractSlave
{
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new S1S4SlaveComositeSource(this);
	}

	protected String getBindingId() {
		return S1S4PWMConstants.BINDINGTAUJSLAVEID;
	}

	@Override
	public String getId() {
		// Channel 7 gives the id SLAVE7 and the name messagesSlave followed by 7.
		return "SLAVE" + this.getChannel(ChannelLevel.Level1) ;
	}

	public String getName() {
		return Messages.messagesSlave + this.getChannel(ChannelLevel.Level1);
	}

	@Override
	public String getType() {
		return "SLAVE";
	}
	
	@Override
	public void initialize(Allocatable parent, Allocator allocator)
	{
		super.initialize(parent, allocator);
		// The condition needs a numeric channel, and channel 0 registers no slavechannel option,
		// so it is never effective. For channel 6 it needs slavechannel6 set to Enable and a
		// master channel below 6.
		this.setCondition(new ParentAllocatableCondition(Integer
				.parseInt(this.getChannel(ChannelLevel.Level1))));
	}

    @Override
    protected void initializeTag(AllocatableTagSource tagSource, TagBinding binding) {
                
        IAllocatableOptionSource options = this.getAdapter(IAllocatableOptionSource.class);
        // Only slaveValue changes; dutyvalue must exist here and select an IDynamicItem.
        if (binding.getId().equals("slaveValue")) {
            IDynamicItem item = (IDynamicItem) options.getOption("dutyvalue").getSelection();
            long value = item.getValue();
            // A duty value of 500 gives 01F4, and 16 gives 0010.
            String regValue = String.format(Locale.ENGLISH, "%04X", value);
            binding.setValue(regValue);
        }
        
        // All bindings pass to the superclass, slaveValue after it is set.
        super.initializeTag(tagSource, binding);
    }

}
