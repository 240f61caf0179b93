/*
 * Configures the TAUB variant of the period-measurement allocatable for F1KH. It reuses the S1S4
 * TAUB settings composite, registers header, body and user C templates, and adapts the generic
 * options and pins to the selected unit and channel. Several of these steps pair each channel with
 * its neighbour, even channel m with m+1 and odd m with m-1, to fill placeholders in option labels
 * and pin function IDs.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofperiod.f1kh;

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
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofperiod.f1kms1s4.ui.S1S4TAUBOiofperiodCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofperiod.ip1.AbstractOiofperiod;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

public class F1KHTAUBOiofperiod extends AbstractOiofperiod{

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new S1S4TAUBOiofperiodCompositeSource(this);
	}

	@Override
	protected String getBindingId() {
		return F1KHOiofperiodConstants.TAUBBINDINGID;
	}
	
	/**
	 * Unit and channel digits are appended, so unit 0 channel 3 gives TAUB03; getName returns the
	 * same text.
	 */
	@Override
	public String getId() {
		return "TAUB" + getChannel(ChannelLevel.Level0) + getChannel(ChannelLevel.Level1);
	}

	@Override
	public String getName() {
		return "TAUB" + getChannel(ChannelLevel.Level0) + getChannel(ChannelLevel.Level1);
	}

	@Override
	public String getType() {		
		return "TAUB";
	}

	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
    		ICode code = new ConfigurationCHeadCode(this);
    		// getEntry reads the bundle context, so these templates can only be resolved while the
    		// plug-in is started.
    		code.setTempleate(OiofperiodPlugin.getEntry("resource/template/RH850F1KH/taub.h"));
    		codeSource.addCode(code);
    		
    		code = new ConfigurationCBodyCode(this);
    		code.setTempleate(OiofperiodPlugin.getEntry("resource/template/RH850F1KH/taub.c"));
    		codeSource.addCode(code);
    		
    		code = new ConfigurationCUserCode(this);
    		code.setTempleate(OiofperiodPlugin.getEntry("resource/template/RH850F1KH/taub_user.c"));
    		codeSource.addCode(code);

	}

	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		//Bauevalue shall be masked.
		optionSource.getOption("Bauevalue").setMasked(true);
		//taujInputSelection shall be masked.
		optionSource.getOption("taujInputSelection").setMasked(true);
		
		// Channel index as text. It must parse as an integer below, or parseInt throws
		// NumberFormatException.
		String channelm = getChannel(ChannelLevel.Level1);
		
		Option option = optionSource.getOption("inputSelection");
		// Label placeholders are only filled while the option is still shown. #p gets this channel
		// and #q its pair, so channel 4 gives 4 and 5, and channel 7 gives 7 and 6.
		if(!option.getMasked()) {
			if (Integer.parseInt(channelm)%2 == 0) {
				option.setName(option.getName().replace("#p", channelm));
				option.setName(option.getName().replace("#q", String.valueOf(Integer.parseInt(channelm)+1)));
			}else {
				option.setName(option.getName().replace("#p", channelm));
				option.setName(option.getName().replace("#q", String.valueOf(Integer.parseInt(channelm)-1)));
			}
				
		}
		

		
	}

	@Override
	protected void initializePinSource(AllocatablePinSource pinSource) {
		PinBinding pinBinding = pinSource.getBinding("taub0I1Pin");
		
		// The template function ID carries #m, which is replaced with the paired channel: channel
		// 2 yields 3 and channel 3 yields 2. The result is written back so the binding uses the
		// concrete ID.
		String funID = pinBinding.getFunctionId();
		
		int channelm = Integer.parseInt(getChannel(ChannelLevel.Level1));
		if (channelm%2 == 0)
			funID = funID.replace("#m", String.valueOf(channelm+1));
		else
			funID = funID.replace("#m", String.valueOf(channelm-1));
		
		pinBinding.setFunctionId(funID);
		
	}
}
