/*
 * Models one master channel under the TAUB multi-PWM unit; F1KHTAUBMultiPWM creates it with its
 * Level1 channel already set. That channel string drives the id and the display name. After
 * initialize, it also drives the ParentAllocatableMasterCondition built from its integer value.
 * During tag setup it turns the IntervalValue option into a four-digit hex string for the
 * masterValue tag, then lets the base class handle the binding.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.f1kh;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.f1kh.ui.F1KHMultiMasterCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.ip1.AbstractMultiMaster;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.ip1.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.ip1.ParentAllocatableMasterCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.Locale;

public class F1KHTAUBMaster extends AbstractMultiMaster {
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new F1KHMultiMasterCompositeSource(this);
	}

	@Override
	protected String getBindingId() {
		return F1KHMultiPWMContants.BINDINGMASTERID;
	}

	@Override
	public String getId() {
		// Channel "2" gives MASTER2.
		return "MASTER" + this.getChannel(ChannelLevel.Level1);
	}

	@Override
	public String getName() {
		// Every #n in Messages.tabmaster is replaced by the channel string.
		return Messages.tabmaster.replace("#n",
				this.getChannel(ChannelLevel.Level1));
	}

	@Override
	public String getType() {
		return "MASTER";
	}

	@Override
	public void initialize(Allocatable parent, Allocator allocator) {
		// Base initialization runs first, then the channel is parsed; a non-numeric channel throws
		// NumberFormatException here.
		super.initialize(parent, allocator);

		// Init master condition.
		setCondition(new ParentAllocatableMasterCondition(Integer
				.parseInt(getChannel(ChannelLevel.Level1))));
	}

	@Override
	protected void initializeTag(AllocatableTagSource tagSource,
			TagBinding binding) {

		// The option source is fetched for every binding, though only masterValue reads it.
		IAllocatableOptionSource options = this
				.getAdapter(IAllocatableOptionSource.class);

		if (binding.getId().equals("masterValue")) {

			@SuppressWarnings("rawtypes")
			IDynamicItem item = (IDynamicItem) (options.getOption(
					"IntervalValue").getSelection());
			long longvalue = item.getValue();
			// %04X pads to at least four upper-case hex digits, so 1000 becomes 03E8; larger
			// values just get longer.
			String regValue = String.format(Locale.ENGLISH, "%04X", longvalue);
			binding.setValue(regValue);
		}

		// Runs for every binding, after masterValue has been set.
		super.initializeTag(tagSource, binding);

	}

}
