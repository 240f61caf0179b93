/*
 * Configures a slave channel child whose id, display name and parent condition come from the
 * Level1 channel number. Its tag hook writes the duty option into the slaveValue tag as a
 * four-digit uppercase hex string, then delegates to the base class. As with the master, the
 * Level1 channel must be set and numeric before initialize is called.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.f1kms1s4;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.f1kms1s4.ui.S1S4SlaveComositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.ip1.AbstractSlave;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.ip1.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.ip1.ParentAllocatableCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.Locale;

public class S1S4TAUDSlave extends AbstractSlave {
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new S1S4SlaveComositeSource(this);
	}

	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.slave.ip1.taud.f1kms1s4";
	}

	@Override
	public String getId() {
		// Level1 channel "5" gives the id "SLAVE5".
		return "SLAVE" + getChannel(ChannelLevel.Level1);
	}

	public String getName() {
		// The name is built by plain concatenation, unlike the master's "#n" replacement.
		return Messages.messagesSlave + getChannel(ChannelLevel.Level1);
	}

	@Override
	public void initialize(Allocatable parent, Allocator allocator) {
		super.initialize(parent, allocator);
		// Runs after base initialization, and a non-numeric Level1 channel makes parseInt throw
		// here.
		setCondition(new ParentAllocatableCondition(Integer
				.parseInt(this.getChannel(ChannelLevel.Level1))));
	}

	@Override
	public String getType() {
		return "SLAVE";
	}

	/**
	 *
	 * Initialize the Tag
	 *
	 * @param tagSource
	 * @param binding
	 */
	@Override
	protected void initializeTag(AllocatableTagSource tagSource,
			TagBinding binding) {
		IAllocatableOptionSource options = this
				.getAdapter(IAllocatableOptionSource.class);

		// Only slaveValue changes, so a dutyvalue of 500 becomes "01F4". The selection must be an
		// IDynamicItem, and every binding still reaches super.
		if (binding.getId().equals("slaveValue")) {
			IDynamicItem item = (IDynamicItem) (options.getOption("dutyvalue")
					.getSelection());
			long value = item.getValue();
			String regValue = String.format(Locale.ENGLISH, "%04X", value);
			binding.setValue(regValue);
		}
		super.initializeTag(tagSource, binding);
	}

}
