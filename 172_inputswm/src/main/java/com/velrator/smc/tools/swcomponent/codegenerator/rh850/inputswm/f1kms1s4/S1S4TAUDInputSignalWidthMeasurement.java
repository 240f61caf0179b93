/*
 * Configures a TAUD-based input signal width measurement unit for the RH850 F1KM S1/S4 family. It
 * picks the UI composite source and registers three code templates (header, body and user source).
 * It also rewrites pin function ids, option names and tag values from the two channel levels.
 * Channels are handled in even/odd pairs: an even Level1 channel n is paired with n+1 and an odd
 * one with n-1. Each override edits its binding before or after delegating to the base class.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputswm.f1kms1s4;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputswm.InputSignalWidthMeasurementPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputswm.f1kms1s4.ui.S1S4InputSignalWidthCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputswm.ip1.AbstractInputSignalWidthMeasurement;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public class S1S4TAUDInputSignalWidthMeasurement extends
		AbstractInputSignalWidthMeasurement {

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new S1S4InputSignalWidthCompositeSource(this);
	}

	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.rh850"
				+ ".inputsignalwidthmeasurement.taud.ip1.f1kms1s4";
	}

	@Override
	public String getId() {
		// Joins the unit and channel strings without a separator, so Level0 "0" and Level1 "3"
		// give "TAUD03"; getName builds the same string.
		return "TAUD" + getChannel(ChannelLevel.Level0)
				+ getChannel(ChannelLevel.Level1);
	}

	public String getName() {
		return "TAUD" + getChannel(ChannelLevel.Level0)
				+ getChannel(ChannelLevel.Level1);
	}

	public String getType() {
		return "TAUD";
	}

	/**
	 * Adds the templates in a fixed order: header, body, then user file.
	 */
	protected void initializeCode(AllocatableCodeSource codeSource) {
		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(InputSignalWidthMeasurementPlugin
				.getEntry("resource/template/RH850F1KMS1S4/taud.h"));
		codeSource.addCode(code);

		code = new ConfigurationCBodyCode(this);
		code.setTempleate(InputSignalWidthMeasurementPlugin
				.getEntry("resource/template/RH850F1KMS1S4/taud.c"));
		codeSource.addCode(code);

		code = new ConfigurationCUserCode(this);
		code.setTempleate(InputSignalWidthMeasurementPlugin
				.getEntry("resource/template/RH850F1KMS1S4/taud_user.c"));
		codeSource.addCode(code);
	}

	@Override
	protected void initializePin(AllocatablePinSource pinSource,
			PinBinding binding) {
		String channelNo0 = getChannel(ChannelLevel.Level0);
		String channelNo1 = getChannel(ChannelLevel.Level1);
		// Level1 must be a decimal integer string, otherwise parseInt throws NumberFormatException
		// and pin setup stops.
		int channelNOint = Integer.parseInt(channelNo1);
		int channelNOintm = channelNOint + 1;
		int channelNOintn = channelNOint - 1;
		// Only the pinTAUD0I1 binding is rewritten, matched case-insensitively. #y becomes the
		// unit and #x the paired channel: Level0 "0" with Level1 "4" gives #y=0, #x=5, while
		// Level1 "5" gives #x=4.
		if (binding.getId().equalsIgnoreCase("pinTAUD0I1")) {
			if (Integer.parseInt(channelNo1) % 2 == 0) {

				binding.setFunctionId(binding.getFunctionId()
						.replace("#y", channelNo0)
						.replace("#x", Integer.toString(channelNOintm)));

			} else {
				binding.setFunctionId(binding.getFunctionId()
						.replace("#y", channelNo0)
						.replace("#x", Integer.toString(channelNOintn)));
			}

		}
		// Delegates after the rewrite so the base class sees the substituted function id.
		super.initializePin(pinSource, binding);
	}

	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		super.initializeOptionSource(optionSource);

		String channelm = getChannel(ChannelLevel.Level1);
		Option option = optionSource.getOption("Replaceinput");
		// #p takes this channel and #q its partner, e.g. channel 6 gives #p=6 and #q=7, channel 7
		// gives #p=7 and #q=6.
		if (Integer.parseInt(channelm) % 2 == 0) {
			option.setName(option.getName().replace("#p", channelm));
			option.setName(option.getName().replace("#q",
					String.valueOf(Integer.parseInt(channelm) + 1)));
		} else {
			option.setName(option.getName().replace("#p", channelm));
			option.setName(option.getName().replace("#q",
					String.valueOf(Integer.parseInt(channelm) - 1)));
		}

	}

	@Override
	protected void initializeTag(AllocatableTagSource tagSource,
			TagBinding binding) {

		if ("taudtagint".equals(binding.getId())) {
			int tagintchannel;
			// Integer division maps each even/odd pair to one number: even n gives 8 + n/2 (n=4
			// gives 10), odd n gives 48 + n/2 (n=5 gives 50).
			if (Integer.parseInt(getChannel(ChannelLevel.Level1)) % 2 == 0) {
				tagintchannel = 8+ Integer.parseInt(getChannel(ChannelLevel.Level1)) / 2;

			} else
				tagintchannel =  48+
						Integer.parseInt(getChannel(ChannelLevel.Level1)) / 2;
			binding.setValue(Integer.toString(tagintchannel));

		}
		// Passes the Level1 channel string through unchanged, before the base class handles the
		// tag.
		if (binding.getId().equals("Channelnused")) {

			binding.setValue(getChannel(ChannelLevel.Level1));

		}
		super.initializeTag(tagSource, binding);

	}

}
