/*
 * Configures a master channel child of a timer unit allocatable for one-shot pulse output code
 * generation. Its id, name and parent condition all come from the Level1 channel number. Its tag
 * and pin hooks adjust a binding before passing it on to the base class. The IntervalValue option
 * is written into the masterValue tag as hex, and the partner pin's function id gets the
 * neighbouring channel number. The Level1 channel must be set and numeric before initialize runs,
 * because it is parsed there.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.f1kms1s4;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.f1kms1s4.ui.S1S4MasterComositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.ip1.AbstractMaster;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.ip1.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.ip1.ParentAllocatableMasterCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.Locale;

public class S1S4TAUDMaster extends AbstractMaster {

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new S1S4MasterComositeSource(this);
	}

	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.master.ip1.taud.f1kms1s4";
	}

	@Override
	public String getId() {
		return "MASTER" + getChannel(ChannelLevel.Level1);
	}

	/**
	 * Substitutes the Level1 channel for each "#n" placeholder in the tab label text.
	 */
	public String getName() {
		return Messages.tabmaster.replace("#n", getChannel(ChannelLevel.Level1));
	}

	@Override
	public String getType() {
		return "MASTER";
	}

	@Override
	public void initialize(Allocatable parent, Allocator allocator) {

		// Base initialization runs first. The condition is then built from the parsed channel, and
		// a non-numeric channel makes parseInt throw here.
		super.initialize(parent, allocator);

		setCondition(new ParentAllocatableMasterCondition(Integer.parseInt(this
				.getChannel(ChannelLevel.Level1))));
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

		// Only the masterValue binding is rewritten, and every binding, this one included, still
		// reaches the base implementation below.
		if (binding.getId().equals("masterValue")) {
			// The IntervalValue selection must be an IDynamicItem, or the cast throws.
			IDynamicItem item = (IDynamicItem) (options
					.getOption("IntervalValue").getSelection());
			long value = item.getValue();
			// Produces uppercase hex padded to at least four digits, so 1000 becomes "03E8".
			// Values above 0xFFFF simply produce more digits.
			String regValue = String.format(Locale.ENGLISH, "%04X", value);
			binding.setValue(regValue);
		}
		super.initializeTag(tagSource, binding);
	}

	/**
	 * Change the pin expression according to the channel selection:
	 * an even channel uses the next channel, an odd one the previous.
	 *
	 * @param pinSource
	 * @param binding
	 */
	@Override
	protected void initializePin(AllocatablePinSource pinSource,
			PinBinding binding) {
		String channelNo0 = getChannel(ChannelLevel.Level0);
		String channelNo1 = getChannel(ChannelLevel.Level1);
		int channelNOint = Integer.parseInt(channelNo1);
		int channelNOintm  =channelNOint + 1;

		int channelNOintn = channelNOint - 1;
		// Pairs each channel with its neighbour: channel 4 (even) writes 5 into "#x", and channel
		// 3 (odd) writes 2. "#y" receives the Level0 unit number in both cases. Other pin bindings
		// pass through unchanged.
		if ("pinTAUD0I1".equalsIgnoreCase(binding.getId()) ) {
			if (Integer.parseInt(channelNo1) % 2 == 0) {
				binding.setFunctionId(binding.getFunctionId()
						.replace("#y",channelNo0).replace("#x", Integer.toString(channelNOintm)));
			} else {
				binding.setFunctionId(binding.getFunctionId()
						.replace("#y",channelNo0).replace("#x", Integer.toString(channelNOintn)));
			}
		}
		super.initializePin(pinSource, binding);
	}
}
