/*
 * Describes one TAUJ channel used for input pulse interval measurement. Its id and name are "TAUJ"
 * followed by the unit and channel digits, and its code comes from three TAUJ templates. The
 * pinTAUJ0I0 binding gets a condition and the interrupt tag gets a number before the inherited
 * handlers run. Unlike the TAUB and TAUD variants, its panel comes from a TAUJ-specific composite
 * source.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseinterval.f1kms1s4;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.SelectionCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.TrueCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseinterval.InputpulseintervalPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseinterval.f1kms1s4.ui.S1S4TAUJinputpulseintervalCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseinterval.ip1.AbstractInputpulseinterval;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public class S1S4TAUJinputpulseinterval extends AbstractInputpulseinterval {

	@Override
	protected AbstractCompositeSource initializeComposite() {
		// This panel source is TAUJ-specific, not the shared S1S4 source used by the TAUB and TAUD
		// classes.
		return new S1S4TAUJinputpulseintervalCompositeSource(this);
	}

	@Override
	protected String getBindingId() {
		return S1S4InputpulseintervalConstants.TAUJBINDINGID;
	}

	@Override
	public String getId() {
		return "TAUJ" + getChannel(ChannelLevel.Level0) + getChannel(ChannelLevel.Level1);
	}

	@Override
	public String getName() {
		return "TAUJ" + getChannel(ChannelLevel.Level0) + getChannel(ChannelLevel.Level1);
	}

	@Override
	public String getType() {
		return "TAUJ";
	}

	@Override
	protected void initializePin(AllocatablePinSource pinSource, PinBinding binding) {
		// TAUJ02, TAUJ03, TAUJ22 and TAUJ23 select their input via the TAUJTTIN selection
		String tauname = getId();
		if ("pinTAUJ0I0".equalsIgnoreCase(binding.getId())) {
			// The test uses contains rather than equals, so any id holding one of the four strings
			// takes this branch.
			if (tauname.contains("TAUJ02")||tauname.contains("TAUJ03")||tauname.contains("TAUJ22")||tauname.contains("TAUJ23")) {
				// The condition is a SelectionCondition over "TAUJTTINselection" and "taujport";
				// every other TAUJ channel gets a TrueCondition for this pin.
				binding.setCondition(new SelectionCondition("TAUJTTINselection", "taujport"));
			} else {
				binding.setCondition(new TrueCondition());

			}

		}
		// This call comes after the condition is set, so the inherited pin setup sees it.
		super.initializePin(pinSource, binding);

	}

	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		ICode code;
		code = new ConfigurationCHeadCode(this);
		// The header, body and user templates are added in that order.
		code.setTempleate(InputpulseintervalPlugin.getEntry("resource/template/RH850F1KMS1S4/tauj.h"));
		codeSource.addCode(code);

		code = new ConfigurationCBodyCode(this);
		code.setTempleate(InputpulseintervalPlugin.getEntry("resource/template/RH850F1KMS1S4/tauj.c"));
		codeSource.addCode(code);

		code = new ConfigurationCUserCode(this);
		code.setTempleate(InputpulseintervalPlugin.getEntry("resource/template/RH850F1KMS1S4/tauj_user.c"));
		codeSource.addCode(code);

	}

	@Override
	protected void initializeTag(AllocatableTagSource tagSource, TagBinding binding) {
		if (("taujtagint").equals(binding.getId())) {
			// The unit base is 80, 168, 277 or 281 for units 0 to 3, plus the channel, so unit 2
			// channel 1 gives 278; any other unit keeps 142 and its channel is never parsed.
			int tagintchannel = 142;
			// interrupt number = base number of the TAUJ unit + channel number
			if (("0").equals(getChannel(ChannelLevel.Level0))) {
				tagintchannel = 80 + Integer.parseInt(getChannel(ChannelLevel.Level1));
			} else if (("1").equals(getChannel(ChannelLevel.Level0))) {
				tagintchannel = 168 + Integer.parseInt(getChannel(ChannelLevel.Level1));
			} else if (("2").equals(getChannel(ChannelLevel.Level0))) {
				tagintchannel = 277 + Integer.parseInt(getChannel(ChannelLevel.Level1));
			} else if (("3").equals(getChannel(ChannelLevel.Level0))) {
				tagintchannel = 281 + Integer.parseInt(getChannel(ChannelLevel.Level1));
			}

			// The number is stored as decimal text.
			binding.setValue(Integer.toString(tagintchannel));

		}

		// Every tag binding reaches the superclass; this class has no Channelnused handling,
		// unlike the TAUB and TAUD classes.
		super.initializeTag(tagSource, binding);
	}

}
