/*
 * Models one master channel under the TAUD multi-PWM unit, built by F1KHTAUDMultiPWM with its
 * Level1 channel preset. It shares the TAUB master's composite and id scheme and differs from
 * F1KHTAUBMaster only in its binding id. initialize adds a ParentAllocatableMasterCondition from
 * the parsed channel. Tag setup writes IntervalValue as hex into masterValue before deferring to
 * the base class.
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

public class F1KHTAUDMaster extends AbstractMultiMaster {
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new F1KHMultiMasterCompositeSource(this);
	}

	@Override
	protected String getBindingId() {
		// This TAUD binding id is the only thing that separates this class from F1KHTAUBMaster.
		return F1KHMultiPWMContants.BINDINGTAUDMASTERID;
	}

	@Override
	public String getId() {
		// Channel "0" gives MASTER0.
		return "MASTER" + this.getChannel(ChannelLevel.Level1);
	}

	@Override
	public void initialize(Allocatable parent, Allocator allocator) {
		// Parent setup runs before the channel is parsed; a non-numeric channel throws
		// NumberFormatException.
		super.initialize(parent, allocator);

		// Init master condition.
		setCondition(new ParentAllocatableMasterCondition(Integer
				.parseInt(getChannel(ChannelLevel.Level1))));
	}

	@Override
	public String getName() {
		// Every #n in Messages.tabmaster becomes the channel string.
		return Messages.tabmaster.replace("#n",
				this.getChannel(ChannelLevel.Level1));
	}

	@Override
	public String getType() {
		return "MASTER";
	}

	@Override
	protected void initializeTag(AllocatableTagSource tagSource,
			TagBinding binding) {

		IAllocatableOptionSource options = this
				.getAdapter(IAllocatableOptionSource.class);

		// Other binding ids skip straight to the base class.
		if (binding.getId().equals("masterValue")) {

			@SuppressWarnings("rawtypes")
			IDynamicItem item = (IDynamicItem) (options.getOption(
					"IntervalValue").getSelection());
			long longvalue = item.getValue();
			// An interval of 4096 becomes 1000; values under 0x1000 get leading zeros.
			String regValue = String.format(Locale.ENGLISH, "%04X", longvalue);
			binding.setValue(regValue);
		}

		// Runs for each binding once the masterValue value is in place.
		super.initializeTag(tagSource, binding);

	}

}
