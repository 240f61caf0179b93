/*
 * Configures one TAUB channel of the F1KH device as an input signal width judgment allocatable,
 * with its id and name built from the unit and channel numbers. The framework hooks here register
 * three code templates, fill placeholders in the paired-channel pin function and in the
 * Replaceinput option name, rename the interrupt option, and choose the F1KH settings panel. Each
 * pairing step maps an even channel to the next channel and an odd channel to the previous one, so
 * channels 4 and 5 refer to each other.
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
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

public class F1KHTAUBInputSignalWidthJudgment extends AbstractInputSignalWidthJudgment {

    protected String getBindingId() {
        return F1KHInputSignalWidthJudgmentConstants.BINDINGID;
    }

    @Override
    public String getId() {
        // Unit and channel are joined with no separator, so unit 0 with channel 12 gives TAUB012.
        return "TAUB" + getChannel(ChannelLevel.Level0) + getChannel(ChannelLevel.Level1);
    }

    public String getName() {
        return "TAUB" + getChannel(ChannelLevel.Level0) + getChannel(ChannelLevel.Level1);
    }

    public String getType() {
        return "TAUB";
    }
    
	/**
	 * The header, body and user-code templates are added in that order, and each ICode is built
	 * with this allocatable before its template is set.
	 */
	protected void initializeCode(AllocatableCodeSource codeSource) {
		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(InputSignalWidthJudgmentPlugin.getEntry("resource/template/RH850F1KH/taub.h"));
		codeSource.addCode(code);

		code = new ConfigurationCBodyCode(this);
		code.setTempleate(InputSignalWidthJudgmentPlugin.getEntry("resource/template/RH850F1KH/taub.c"));
		codeSource.addCode(code);

        code = new ConfigurationCUserCode(this);
        code.setTempleate(InputSignalWidthJudgmentPlugin.getEntry("resource/template/RH850F1KH/taub_user.c"));
        codeSource.addCode(code);
	}
    
	@Override
	protected void initializePin(AllocatablePinSource pinSource, PinBinding binding) {
		String channelNo0 = this.getChannel(ChannelLevel.Level0); String channelNo1 = this.getChannel(ChannelLevel.Level1);
		// Integer.parseInt throws NumberFormatException when the level-1 channel is not a decimal
		// number, and this happens for every binding, not only for the paired pin.
		int channelNOint = Integer.parseInt(channelNo1);
		int channelNOintm = channelNOint+1;
		int channelNOintn = channelNOint-1;
		// Only the pinTAUB0I1 binding, matched without regard to case, gets its #y and #x
		// placeholders filled; every other binding reaches the superclass unchanged.
		if("pinTAUB0I1".equalsIgnoreCase(binding.getId())) {

			// For unit 1 with channel 6, which is even, #y becomes 1 and #x becomes 7; with
			// channel 7, which is odd, #x would become 6.
			if(Integer.parseInt(channelNo1)%2 == 0){
				binding.setFunctionId(binding.getFunctionId().replace("#y", channelNo0).replace("#x", Integer.toString(channelNOintm)));
			}else{
				binding.setFunctionId(binding.getFunctionId().replace("#y", channelNo0).replace("#x", Integer.toString(channelNOintn)));
			}
		}

		super.initializePin(pinSource, binding);
	}

	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		super.initializeOptionSource(optionSource);

		// The F1KH setting is shared with TAUD: its interrupt is named as this unit's.
		Option intEnable = optionSource.getOption("IntEnable");
		if (intEnable != null) {
			intEnable.setName(intEnable.getName().replace("TAUD", "TAUB"));
		}

		String channelm = this.getChannel(ChannelLevel.Level1);
		// When there is no Replaceinput option there is nothing to rename, so the method returns
		// here, after the IntEnable rename above has already run.
		Option option = optionSource.getOption("Replaceinput");
		if(option == null){
			return;
		}

	    // #p becomes this channel and #q its partner: channel 10 gives #p 10 and #q 11, while
	    // channel 11 gives #p 11 and #q 10.
	    if(Integer.parseInt(channelm)%2 == 0){
	        option.setName(option.getName().replace("#p", channelm));
	        option.setName(option.getName().replace("#q", String.valueOf(Integer.parseInt(channelm)+1)));
        }else{
            option.setName(option.getName().replace("#p", channelm));
            option.setName(option.getName().replace("#q", String.valueOf(Integer.parseInt(channelm)-1)));
        }
	}

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new F1KHInputSignalWidthJudgmentCompositeSource(this);
	}
}
