/*
 * Configures one TAUD channel of the F1KH device as an input signal width judgment allocatable, in
 * the same way as the TAUB class beside it but with its own binding id, templates and full
 * deserializer. The framework hooks register the header, body and user-code templates, then fill
 * the paired-channel placeholders in the pin function and in the Replaceinput option name. Pairing
 * maps an even channel to the next channel and an odd channel to the previous one. Unlike the TAUB
 * class, this class leaves the interrupt option name as inherited.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputswjudg.f1kh;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputswjudg.InputSignalWidthJudgmentPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputswjudg.f1kh.ui.F1KHInputSignalWidthJudgmentCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputswjudg.ip1.AbstractInputSignalWidthJudgment;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.IAllocatableFullDeserializer;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

public class F1KHTAUDInputSignalWidthJudgment extends AbstractInputSignalWidthJudgment {

    @Override
	protected AbstractCompositeSource initializeComposite() {
		return new F1KHInputSignalWidthJudgmentCompositeSource(this);
	}

	/**
	 * Returns the F1KH deserializer, bound to this allocatable, which restores its saved state.
	 */
	protected IAllocatableFullDeserializer initializeAllocatableFullDeserializer() {
		return new F1KHAllocatableFullDeserializer(this);
	}
	
    protected String getBindingId() {
        return F1KHInputSignalWidthJudgmentConstants.TAUDBINDINGID;
    }

    @Override
    public String getId() {
        // Unit and channel are joined with no separator, so unit 1 with channel 3 gives TAUD13.
        return "TAUD" + getChannel(ChannelLevel.Level0) + getChannel(ChannelLevel.Level1);
    }

    public String getName() {
        return "TAUD" + getChannel(ChannelLevel.Level0) + getChannel(ChannelLevel.Level1);
    }

    public String getType() {
        return "TAUD";
    }
    
	/**
	 * The three templates come from the RH850F1KH resource folder and are added as header, body
	 * and user code, in that order.
	 */
	protected void initializeCode(AllocatableCodeSource codeSource) {
		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(InputSignalWidthJudgmentPlugin.getEntry("resource/template/RH850F1KH/taud.h"));
		codeSource.addCode(code);

		code = new ConfigurationCBodyCode(this);
		code.setTempleate(InputSignalWidthJudgmentPlugin.getEntry("resource/template/RH850F1KH/taud.c"));
		codeSource.addCode(code);

        code = new ConfigurationCUserCode(this);
        code.setTempleate(InputSignalWidthJudgmentPlugin.getEntry("resource/template/RH850F1KH/taud_user.c"));
        codeSource.addCode(code);
	}

 	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		// The inherited options are set up first, so that Replaceinput already holds its #p and #q
		// placeholders when it is read below.
		super.initializeOptionSource(optionSource);

		String channelm = this.getChannel(ChannelLevel.Level1);
		Option option = optionSource.getOption("Replaceinput");


        // #p becomes this channel and #q its partner: channel 2 gives #p 2 and #q 3, while channel
        // 3 gives #p 3 and #q 2.
        if(Integer.parseInt(channelm)%2 == 0){
            option.setName(option.getName().replace("#p", channelm));
            option.setName(option.getName().replace("#q", String.valueOf(Integer.parseInt(channelm)+1)));
        }else{
            option.setName(option.getName().replace("#p", channelm));
            option.setName(option.getName().replace("#q", String.valueOf(Integer.parseInt(channelm)-1)));
        }
    }
 	
	@Override
	protected void initializePin(AllocatablePinSource pinSource, PinBinding binding) {
		String channelNo0 = this.getChannel(ChannelLevel.Level0); String channelNo1 = this.getChannel(ChannelLevel.Level1);
		// Integer.parseInt runs for every binding and throws NumberFormatException when the
		// level-1 channel is not a decimal number.
		int channelNOint = Integer.parseInt(channelNo1);
		int channelNOintm = channelNOint+1;
		int channelNOintn = channelNOint-1;
		// Only the pinTAUD0I1 binding, matched without regard to case, is rewritten; every other
		// binding passes to the superclass as it is.
		if("pinTAUD0I1".equalsIgnoreCase(binding.getId())) {
			// For unit 0 with channel 8, which is even, #y becomes 0 and #x becomes 9; with
			// channel 9, which is odd, #x becomes 8.
			if(Integer.parseInt(channelNo1)%2 == 0){
				binding.setFunctionId(binding.getFunctionId().replace("#y", channelNo0).replace("#x", Integer.toString(channelNOintm)));
			}else{
				binding.setFunctionId(binding.getFunctionId().replace("#y", channelNo0).replace("#x", Integer.toString(channelNOintn)));
			}
		}

		super.initializePin(pinSource, binding);
	}
}
