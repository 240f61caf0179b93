/*
 * Defines a slave child of a TAUD multi-PWM unit. It is identified by its level-1 channel. After
 * initialization its effectiveness is tied to a ParentAllocatableCondition built from that channel
 * number. Its "slaveValue" tag carries the selected duty value as hexadecimal text.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.f1kms1s4;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.f1kms1s4.ui.S1S4multiSlaveComositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.ip1.AbstractMultiSlave;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.ip1.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.ip1.ParentAllocatableCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.Locale;

public class S1S4TAUDSlave extends  AbstractMultiSlave {

	@Override
	protected AbstractCompositeSource initializeComposite() {		 
		// The slave composite is built around this instance and edits this allocatable's options.
		return new S1S4multiSlaveComositeSource(this);
	}

	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.slave.ip1.taud.f1kms1s4";
	}

	@Override
	public String getId() {
		// The id prefix is the literal "SLAVE", for example "SLAVE3", while the name below uses
		// Messages.messagesSlave as its prefix.
		return "SLAVE"+getChannel(ChannelLevel.Level1);
	}

	public String getName() {
		return Messages.messagesSlave+getChannel(ChannelLevel.Level1);
	}

	@Override
	public String getType() {
		return "SLAVE";
	}
	
	/**
	 * The condition is created after super.initialize. The level-1 channel must already be set and
	 * must parse as a decimal integer, or Integer.parseInt throws NumberFormatException.
	 */
	@Override
	public void initialize(Allocatable parent, Allocator allocator) {
		super.initialize(parent, allocator);
		setCondition(new ParentAllocatableCondition(
				Integer.parseInt(getChannel(ChannelLevel.Level1))));
	}
	
	@Override
	protected void initializeTag(AllocatableTagSource tagSource,
			TagBinding binding) {
		IAllocatableOptionSource options = getAdapter(IAllocatableOptionSource.class);
		// Only "slaveValue" is rewritten, as uppercase hex padded to four digits; for example,
		// duty 500 becomes "01F4". All bindings then go through super.initializeTag.
		if (binding.getId().equals("slaveValue")) {
			IDynamicItem item = (IDynamicItem) options.getOption("dutyvalue").getSelection();
            long value = item.getValue();
            String regValue = String.format(Locale.ENGLISH, "%04X", value);
            binding.setValue(regValue);
		}
		super.initializeTag(tagSource, binding);
	}

}
