/*
 * Configures the TAUD variant of the period-measurement allocatable for F1KH, following the TAUB
 * class but with its own composite, binding ID and templates, plus a dedicated deserializer. Its
 * option handling differs: Bauevalue stays visible and the inputSelection label is always
 * rewritten. Labels written for TAUB are switched to TAUD before the channel placeholders are
 * filled.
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
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofperiod.f1kms1s4.ui.S1S4TAUDOiofperiodCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofperiod.ip1.AbstractOiofperiod;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.IAllocatableFullDeserializer;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

public class F1KHTAUDOiofperiod extends AbstractOiofperiod{

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new S1S4TAUDOiofperiodCompositeSource(this);
	}

	/**
	 * Supplies an F1KH deserializer bound to this allocatable. The TAUB and TAUJ classes do not
	 * override this hook.
	 */
	@Override
	protected IAllocatableFullDeserializer initializeAllocatableFullDeserializer() {
		return new F1KHAllocatableFullDeserializer(this);
	}

	

	@Override
	protected String getBindingId() {
		return F1KHOiofperiodConstants.TAUDBINDINGID;
	}
	
	/**
	 * For example, unit 0 channel 2 gives TAUD02; getName builds the same text.
	 */
	@Override
	public String getId() {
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
    		ICode code = new ConfigurationCHeadCode(this);
    		// Templates come from the RH850F1KH folder of the bundle. They need the plug-in to be
    		// started, since getEntry uses the stored context.
    		code.setTempleate(OiofperiodPlugin.getEntry("resource/template/RH850F1KH/taud.h"));
    		codeSource.addCode(code);
    		
    		code = new ConfigurationCBodyCode(this);
    		code.setTempleate(OiofperiodPlugin.getEntry("resource/template/RH850F1KH/taud.c"));
    		codeSource.addCode(code);
    		
    		code = new ConfigurationCUserCode(this);
    		code.setTempleate(OiofperiodPlugin.getEntry("resource/template/RH850F1KH/taud_user.c"));
    		codeSource.addCode(code);

	}

	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {

		//taujInputSelection shall be masked.
		optionSource.getOption("taujInputSelection").setMasked(true);
		
		
		Option option = optionSource.getOption("inputSelection");
		// The shared label text names TAUB. Swapping the prefix first leaves only the #p and #q
		// placeholders for the steps below.
		option.setName(option.getName().replace("TAUB", "TAUD"));
		
		String channelm = getChannel(ChannelLevel.Level1);
		
		// Unlike TAUB, there is no masked check here. Pairing example: channel 0 gives #p 0 and #q
		// 1, and channel 5 gives #p 5 and #q 4.
		if (Integer.parseInt(channelm)%2 == 0) {
			option.setName(option.getName().replace("#p", channelm));
			option.setName(option.getName().replace("#q", String.valueOf(Integer.parseInt(channelm)+1)));
		}else {
			option.setName(option.getName().replace("#p", channelm));
			option.setName(option.getName().replace("#q", String.valueOf(Integer.parseInt(channelm)-1)));
		}
		
		// The interrupt-enable label is switched from TAUB to TAUD the same way.
		option = optionSource.getOption("intEnable");
		option.setName(option.getName().replace("TAUB", "TAUD"));
		
	}

	@Override
	protected void initializePinSource(AllocatablePinSource pinSource) {
		PinBinding pinBinding = pinSource.getBinding("taud0I1Pin");
		
		// Replaces #m in the pin function ID with the paired channel, so channel 6 gets 7 and
		// channel 1 gets 0, then stores the result back on the binding.
		String funID = pinBinding.getFunctionId();
		
		int channelm = Integer.parseInt(getChannel(ChannelLevel.Level1));
		if (channelm%2 == 0)
			funID = funID.replace("#m", String.valueOf(channelm+1));
		else
			funID = funID.replace("#m", String.valueOf(channelm-1));
		
		pinBinding.setFunctionId(funID);
		
	}
	
}
