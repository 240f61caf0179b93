/*
 * Describes one TAUD channel allocatable in the same shape as the TAUB one, with its own composite
 * source, full deserializer, binding ID and templates. It reuses option names written for TAUB by
 * swapping "TAUB" for "TAUD". It fills the paired-channel placeholders without querying the pin
 * service, so inputSelection is never masked here.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofperiod.f1kms1s4;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofperiod.OiofperiodPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofperiod.f1kms1s4.ui.S1S4TAUDOiofperiodCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofperiod.ip1.AbstractOiofperiod;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.IAllocatableFullDeserializer;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

public class S1S4TAUDOiofperiod extends AbstractOiofperiod {

	protected AbstractCompositeSource initializeComposite() {
		return new S1S4TAUDOiofperiodCompositeSource(this);
	}

	/**
	 * Supplies a full deserializer built on this allocatable, which the TAUB variant does not
	 * override.
	 */
	protected IAllocatableFullDeserializer initializeAllocatableFullDeserializer() {
		return new S1S4AllocatableFullDeserializer(this);
	}

	protected String getBindingId() {
		return S1S4OiofperiodConstants.TAUDBINDINGID;
	}

	/**
	 * Uses the same ID and name format as TAUB; for example, Level0 "0" with Level1 "3" gives
	 * "TAUD03".
	 */
	public String getId() {
		return "TAUD" + this.getChannel(ChannelLevel.Level0)
				+ this.getChannel(ChannelLevel.Level1);
	}

	public String getName() {
		return "TAUD" + this.getChannel(ChannelLevel.Level0)
				+ this.getChannel(ChannelLevel.Level1);
	}

	public String getType() {
		return "TAUD";
	}

	protected void initializeCode(AllocatableCodeSource codeSource) {
		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(OiofperiodPlugin
				.getEntry("resource/template/RH850F1KMS1S4/taud.h"));
		codeSource.addCode(code);
		code = new ConfigurationCBodyCode(this);
		code.setTempleate(OiofperiodPlugin
				.getEntry("resource/template/RH850F1KMS1S4/taud.c"));
		codeSource.addCode(code);
		code = new ConfigurationCUserCode(this);
		code.setTempleate(OiofperiodPlugin
				.getEntry("resource/template/RH850F1KMS1S4/taud_user.c"));
		codeSource.addCode(code);
	}

	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		// Only TAUJ input selection is masked; the baud-rate option is not touched here.
		optionSource.getOption("taujInputSelection").setMasked(true);
		Option option = optionSource.getOption("inputSelection");
		// The swap runs before placeholder substitution; replace changes every "TAUB" in the name
		// and leaves a name without it unchanged.
		option.setName(option.getName().replace("TAUB", "TAUD"));
		String channelm = this.getChannel(ChannelLevel.Level1);
		// #p becomes Level1 and #q its pair, giving 2 and 3 for channel 2, and 9 and 8 for channel
		// 9; a non-numeric Level1 makes parseInt throw.
		if ((Integer.parseInt(channelm)) % 2 == 0) {
			option.setName(option.getName().replace("#p", channelm));
			option.setName(option.getName().replace("#q",
					String.valueOf((Integer.parseInt(channelm)) + 1)));
		} else {
			option.setName(option.getName().replace("#p", channelm));
			option.setName(option.getName().replace("#q",
					String.valueOf((Integer.parseInt(channelm)) - 1)));
		}
		
		// The intEnable option name gets the same TAUB-to-TAUD swap.
		option = optionSource.getOption("intEnable");
		option.setName(option.getName().replace("TAUB", "TAUD"));
	}

	protected void initializePinSource(AllocatablePinSource pinSource) {
		PinBinding pinBinding = pinSource.getBinding("taud0I1Pin");
		String funID = pinBinding.getFunctionId();
		// Replaces #m in the taud0I1Pin function ID with the paired channel, as for TAUB; unlike
		// TAUB, no binding gets a condition here.
		int channelm = Integer.parseInt(this.getChannel(ChannelLevel.Level1));
		if (channelm % 2 == 0)
			funID = funID.replace("#m", String.valueOf(channelm + 1));
		else
			funID = funID.replace("#m", String.valueOf(channelm - 1));
		pinBinding.setFunctionId(funID);
	}

}
