/*
 * Models one slave channel under the TAUB multi-PWM unit, created by F1KHTAUBMultiPWM with its
 * Level1 channel set. The id and label come from that channel, and initialize attaches a
 * ParentAllocatableCondition built from its integer value. For the slaveValue tag it reads the
 * dutyvalue option and writes it as hex. It then passes every binding to the base class.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.f1kh;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.f1kh.ui.F1KHMultiSlaveCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.ip1.AbstractMultiSlave;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.ip1.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.ip1.ParentAllocatableCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.Locale;

public class F1KHTAUBSlave extends AbstractMultiSlave {
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new F1KHMultiSlaveCompositeSource(this);
	}

	@Override
	protected String getBindingId() {
		return F1KHMultiPWMContants.BINDINGSLAVEID;
	}

	@Override
	public String getId() {
		// Channel "3" gives SLAVE3.
		return "SLAVE" + this.getChannel(ChannelLevel.Level1);
	}

	@Override
	public String getName() {
		// Appended directly after Messages.messagesSlave, with no placeholder substitution as in
		// the master name.
		return Messages.messagesSlave
				+ this.getChannel(ChannelLevel.Level1);
	}

	@Override
	public String getType() {
		return "SLAVE";
	}

	@Override
	public void initialize(Allocatable parent, Allocator allocator) {
		// Base setup runs first; the channel is then parsed, so a non-numeric channel throws
		// NumberFormatException.
		super.initialize(parent, allocator);

		// Init slave-using condition.
		setCondition(new ParentAllocatableCondition(Integer
				.parseInt(getChannel(ChannelLevel.Level1))));
	}

	@Override
	protected void initializeTag(AllocatableTagSource tagSource,
			TagBinding binding) {

		IAllocatableOptionSource options = this
				.getAdapter(IAllocatableOptionSource.class);

		// Reads dutyvalue rather than the master's IntervalValue option.
		if (binding.getId().equals("slaveValue")) {

			@SuppressWarnings("rawtypes")
			IDynamicItem item = (IDynamicItem) (options.getOption("dutyvalue")
					.getSelection());
			long longvalue = item.getValue();
			// A duty of 500 becomes 01F4.
			String regValue = String.format(Locale.ENGLISH, "%04X", longvalue);
			binding.setValue(regValue);
		}

		// Reached for every binding, after any slaveValue has been set.
		super.initializeTag(tagSource, binding);

	}
}
