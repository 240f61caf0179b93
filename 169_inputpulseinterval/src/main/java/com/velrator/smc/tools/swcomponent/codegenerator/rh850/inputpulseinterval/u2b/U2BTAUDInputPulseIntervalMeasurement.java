/*
 * Configures a U2B TAUD channel for input pulse interval measurement. Its id and name join the
 * unit and the channel, its code comes from three TAUD templates, and its option source hides the
 * other devices' input selection options. The interrupt number option is shown again only on unit
 * 3. initializeInt decides, binding by binding, whether an interrupt is added, and fills in the
 * TAUD3 vector number.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseinterval.u2b;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.AllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.InterruptBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseinterval.InputpulseintervalPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseinterval.ip2.AbstractInputPulseInterval;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseinterval.ip2.IP2Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseinterval.u2b.ui.U2BTAUDInputPulseIntervalCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

/**
 * TAUD channel for input pulse interval measurement on RH850U2B, bound by
 * U2BInputPulseIntervalConstants.TAUDBINDINGID. Level0 is the unit and Level1 is the channel; the
 * channel takes its own TAUDnIm input.
 */
public class U2BTAUDInputPulseIntervalMeasurement extends AbstractInputPulseInterval {

	/**
	 * Options of the other devices' input selections, hidden on U2B.
	 */
	private String[] maskedOptions = { "Replaceinput", "Taudselection", "TAUJTTINselection" };

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new U2BTAUDInputPulseIntervalCompositeSource(this);
	}

	protected String getBindingId() {
		return U2BInputPulseIntervalConstants.TAUDBINDINGID;
	}

	@Override
	public String getId() {
		// Unit and channel are concatenated with no separator. Unit "3" and channel "12" give
		// "TAUD312". getName builds the same string.
		return "TAUD" + getChannel(ChannelLevel.Level0) + getChannel(ChannelLevel.Level1);
	}

	public String getName() {
		return "TAUD" + getChannel(ChannelLevel.Level0) + getChannel(ChannelLevel.Level1);
	}

	public String getType() {
		return "TAUD";
	}

	/**
	 * Three templates are added in this order: configuration header, configuration body, user
	 * code.
	 */
	protected void initializeCode(AllocatableCodeSource codeSource) {
		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(InputpulseintervalPlugin.getEntry("resource/template/RH850U2B/taud.h"));
		codeSource.addCode(code);

		code = new ConfigurationCBodyCode(this);
		code.setTempleate(InputpulseintervalPlugin.getEntry("resource/template/RH850U2B/taud.c"));
		codeSource.addCode(code);

		code = new ConfigurationCUserCode(this);
		code.setTempleate(InputpulseintervalPlugin.getEntry("resource/template/RH850U2B/taud_user.c"));
		codeSource.addCode(code);
	}

	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		super.initializeOptionSource(optionSource);
		// getAnyOption may return null for an id the setting lacks. Such ids are skipped, so
		// masking never fails on a missing option.
		for (String maskedOption : maskedOptions) {
			Option option = optionSource.getAnyOption(maskedOption);
			if (option != null) {
				option.setMasked(true);
			}
		}
		// Unit 3 offers the interrupt number that IntChannelTagValueCalculator reads.
		Option interruptNumber = optionSource.getAnyOption(IP2Constants.OPTION_INTERRUPT_NUMBER);
		if (interruptNumber != null && "3".equals(getChannel(ChannelLevel.Level0))) {
			interruptNumber.setMasked(false);
		}
	}

	/**
	 * Unit 3 adds only the TAUD3 bindings, each on its interrupt number (379 + m, 505 + m, 793 + m
	 * or 805 + m from channel 12); every other unit adds every other binding.
	 */
	@Override
	protected void initializeInt(AllocatableInterruptSource interruptSource, InterruptBinding binding) {
		// Level1 must be a decimal string. Any other value makes parseInt throw
		// NumberFormatException.
		int channel = Integer.parseInt(getChannel(ChannelLevel.Level1));
		int number = 0;
		if (IP2Constants.INT_TAUD3_SOURCE379.equals(binding.getId())) {
			number = 379 + channel;
		} else if (IP2Constants.INT_TAUD3_SOURCE505.equals(binding.getId())) {
			number = 505 + channel;
		} else if (IP2Constants.INT_TAUD3_SOURCE793805.equals(binding.getId())) {
			// For example, channel 11 gives 793 + 11 = 804, and channel 12 gives 805 + 12 = 817.
			number = (channel < 12 ? 793 : 805) + channel;
		}
		// A binding is added only when "unit is 3" matches "got a number". Unit 3 with
		// TAUD3_SOURCE505 on channel 2 gets 507 and is added. Unit 3 with any other binding gets 0
		// and is dropped. Unit 0 with a TAUD3 binding is dropped, and unit 0 with any other
		// binding is added.
		if ("3".equals(getChannel(ChannelLevel.Level0)) == (number != 0)) {
			if (number != 0) {
				// The "xxx" placeholder in the function id becomes the computed number, for
				// example "xxx" turns into "507" for channel 2 on source 505.
				binding.setFunctionId(binding.getFunctionId().replace("xxx", Integer.toString(number)));
			}
			interruptSource.addBinding(binding);
		}
	}
}
