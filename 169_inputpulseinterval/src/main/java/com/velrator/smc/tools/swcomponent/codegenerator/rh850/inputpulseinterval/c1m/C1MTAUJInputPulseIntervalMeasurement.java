/*
 * Configures one TAUJ channel for input pulse interval measurement, taking the base class settings
 * and adapting each option as it is initialized. The id and name join "TAUJ" with the Level0 unit
 * and the Level1 channel, tags take a number derived from both, and code comes from the RH850C1M
 * TAUJ templates. Clock requirements are registered only for units 0 and 1.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseinterval.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.AllocatableDependenceSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.RequirementBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseinterval.InputpulseintervalPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseinterval.c1m.ui.C1MTAUJInputPulseIntervalCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseinterval.ip2.AbstractInputPulseInterval;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public class C1MTAUJInputPulseIntervalMeasurement extends AbstractInputPulseInterval {
	
	@Override
	protected AbstractCompositeSource initializeComposite() {
		AbstractCompositeSource source = new C1MTAUJInputPulseIntervalCompositeSource (this);
		return source;
	}

	@Override
	protected String getBindingId() {
		return C1MInputPulseIntervalConstants.TAUJBINDINGID;
	}
	
	@Override
	public String getId() {
		// Unit 0 and channel 3 give "TAUJ03"; getName returns the same text.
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
	protected void initializeOption(Option option) {
		// Options are adjusted one at a time here, unlike the TAUD class, which edits the whole
		// option source at once.
		initializeOptionTAUJ(option);
	}
	
	/**
	 * Called once per option. Four options are matched by id and masked outright, except
	 * SampleFrequency, where only three of its items are masked. Every option, masked or not, has
	 * each "TAUD" in its name turned into "TAUJ".
	 */
	private void initializeOptionTAUJ(Option option) {
		if ("Replaceinput".equals(option.getId())) {
			option.setMasked(true);
	    }
		if ("Taudselection".equals(option.getId())) {
			option.setMasked(true);
	    }
		if ("SampleFrequency".equals(option.getId())) {
			option.getItem("scs32").setMasked(true);
			option.getItem("scs64").setMasked(true);
			option.getItem("scs128").setMasked(true);
	    }
		if ("TAUJTTINselection".equals(option.getId())) {
			option.setMasked(true);
	    }
		String optionName = option.getName();
		option.setName(optionName.replace("TAUD", "TAUJ"));
	}
	
	@Override
	protected void initializeInputBinding(AllocatableDependenceSource dependenceSource, RequirementBinding binding) {
		// Only units "0" and "1" get a requirement, and only from the binding with id
		// "CountingCKSCLKIPERI1"; any other binding, or any other unit, adds nothing here.
		if ("0".equals(getChannel(ChannelLevel.Level0)) || "1".equals(getChannel(ChannelLevel.Level0))) {
			if ("CountingCKSCLKIPERI1".equals(binding.getId())) {
				dependenceSource.addRequirement(binding);
			}
		}
	}
		
	@Override
	protected void initializeTagSource(AllocatableTagSource tagSource) {
		TagBinding tagBinding = tagSource.getTag("taujtagint");
		int channelm = Integer.parseInt(getChannel(ChannelLevel.Level0));
        int channeln = Integer.parseInt(getChannel(ChannelLevel.Level1));
        // Uses the same formula as C1MTAUJTagNumberCalculator: unit 1 and channel 2 give 90 + 4 +
        // 2 = 96, and the same number is written to both taujtagint and taujtagintnum.
        int tagintchannel = 90 + channelm * 4 + channeln; 
  	    tagBinding.setValue(Integer.toString(tagintchannel));	
  	    
  	    TagBinding intTagBinding = tagSource.getTag("taujtagintnum");
  	    intTagBinding.setValue(Integer.toString(tagintchannel));	
	}
	
	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		// Three code parts, header, body and user source, each bound to this instance.
		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(InputpulseintervalPlugin.getEntry("resource/template/RH850C1M/tauj.h"));
		codeSource.addCode(code);
		
		code = new ConfigurationCBodyCode(this);
		code.setTempleate(InputpulseintervalPlugin.getEntry("resource/template/RH850C1M/tauj.c"));
		codeSource.addCode(code);
		
		code = new ConfigurationCUserCode(this);
		code.setTempleate(InputpulseintervalPlugin.getEntry("resource/template/RH850C1M/tauj_user.c"));
		codeSource.addCode(code);
	}
}
