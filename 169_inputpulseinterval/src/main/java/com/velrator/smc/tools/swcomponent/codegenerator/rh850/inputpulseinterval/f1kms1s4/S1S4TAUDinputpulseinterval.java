/*
 * Describes one TAUD channel used for input pulse interval measurement. It is built like the TAUB
 * variant but has no device function checks. Its id and name are "TAUD" followed by the unit and
 * channel digits, its code comes from three TAUD templates, and its pin and tag bindings are
 * edited from the channel number, which must parse as a decimal integer, before the superclass
 * processes them.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseinterval.f1kms1s4;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseinterval.InputpulseintervalPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseinterval.f1kms1s4.ui.S1S4inputpulseintervalCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseinterval.ip1.AbstractInputpulseinterval;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public class S1S4TAUDinputpulseinterval extends AbstractInputpulseinterval {

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new S1S4inputpulseintervalCompositeSource(this);
	}

	@Override
	protected String getBindingId() {
		return S1S4InputpulseintervalConstants.TAUDBINDINGID;
	}

	@Override
	public String getId() {
		// For example, unit 0 channel 4 gives "TAUD04".
		return "TAUD" + getChannel(ChannelLevel.Level0) + getChannel(ChannelLevel.Level1);
	}

	@Override
	public String getName() {
		return "TAUD" + getChannel(ChannelLevel.Level0) + getChannel(ChannelLevel.Level1);
	}

	@Override
	public String getType() {
		return "TAUD";
	}

	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		ICode code;
		code = new ConfigurationCHeadCode(this);
		// The header, body and user templates are added in that order.
		code.setTempleate(InputpulseintervalPlugin.getEntry("resource/template/RH850F1KMS1S4/taud.h"));
		codeSource.addCode(code);

		code = new ConfigurationCBodyCode(this);
		code.setTempleate(InputpulseintervalPlugin.getEntry("resource/template/RH850F1KMS1S4/taud.c"));
		codeSource.addCode(code);

		code = new ConfigurationCUserCode(this);
		code.setTempleate(InputpulseintervalPlugin.getEntry("resource/template/RH850F1KMS1S4/taud_user.c"));
		codeSource.addCode(code);

	}

	@Override
	protected void initializePin(AllocatablePinSource pinSource, PinBinding binding) {
		String channelNo0 = getChannel(ChannelLevel.Level0);
		String channelNo1 = getChannel(ChannelLevel.Level1);

		// The channel is parsed for every pin binding, so a non-numeric channel throws
		// NumberFormatException even for pins that are not rewritten.
		int channelNOint = Integer.parseInt(channelNo1);
		int channelNOintm = channelNOint + 1;
		int channelNOintn = channelNOint - 1;

		if (binding.getId().equalsIgnoreCase("pinTAUD0I1")) {
			// even number channels to odd number channels
			if (((Integer.parseInt(channelNo1)) % 2) == 0) {
				// An even channel pairs with the next one: channel 6 puts 7 in place of "#x", and
				// channel 7 would put 6.
				binding.setFunctionId(binding.getFunctionId().replace("#y", channelNo0).replace("#x",
						Integer.toString(channelNOintm)));
			} else {
				binding.setFunctionId(binding.getFunctionId().replace("#y", channelNo0).replace("#x",
						Integer.toString(channelNOintn)));
			}
		}

		// This call comes last so that the inherited pin handling sees the rewritten function id.
		super.initializePin(pinSource, binding);
	}

	@Override
	protected void initializeTag(AllocatableTagSource tagSource, TagBinding binding) {
		if (("taudtagint").equals(binding.getId())) {
			int tagintchannel;
			/* Choose the interrupt number according to the channel number */
			if (Integer.parseInt(getChannel(ChannelLevel.Level1)) % 2 == 0) {
				// Even channels count from 8 and odd ones from 48, both stepping by channel / 2
				// with integer division: channel 4 gives 10, channel 5 gives 50 and channel 15
				// gives 55.
				tagintchannel = 8 + Integer.parseInt(getChannel(ChannelLevel.Level1)) / 2;
			} else {
				tagintchannel = 48 + Integer.parseInt(getChannel(ChannelLevel.Level1)) / 2;
			}

			binding.setValue(Integer.toString(tagintchannel));

		}
		// This is an exact, case-sensitive match; the tag receives the bare channel digits.
		if (binding.getId().equals("Channelnused")) {
			binding.setValue(getChannel(ChannelLevel.Level1));
		}
		// The superclass handles every tag binding after these edits.
		super.initializeTag(tagSource, binding);
	}

}
