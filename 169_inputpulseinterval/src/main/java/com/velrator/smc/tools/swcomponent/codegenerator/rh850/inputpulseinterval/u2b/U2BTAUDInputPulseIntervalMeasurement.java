package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseinterval.u2b;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseinterval.InputpulseintervalPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseinterval.ip2.AbstractInputPulseInterval;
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

	protected String getBindingId() {
		return U2BInputPulseIntervalConstants.TAUDBINDINGID;
	}

	@Override
	public String getId() {
		return "TAUD" + getChannel(ChannelLevel.Level0) + getChannel(ChannelLevel.Level1);
	}

	public String getName() {
		return "TAUD" + getChannel(ChannelLevel.Level0) + getChannel(ChannelLevel.Level1);
	}

	public String getType() {
		return "TAUD";
	}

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
		for (String maskedOption : maskedOptions) {
			Option option = optionSource.getAnyOption(maskedOption);
			if (option != null) {
				option.setMasked(true);
			}
		}
	}
}
