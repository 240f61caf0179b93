/*
 * Configures one TAUD channel for input pulse interval measurement, deriving its id, tags, option
 * labels and pin functions from two channel levels: a unit number at Level0 and a channel number
 * at Level1. Each overridden hook fills the code, tag, option or pin source, and each parses the
 * levels as integers, so a non-numeric level raises NumberFormatException. Labels are edited by
 * replacing placeholder tokens such as #n, #m, #p and #q in option and item names with the numbers
 * of the partner channel and the partner unit.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseinterval.c1m;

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
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseinterval.c1m.ui.C1MTAUDInputPulseIntervalCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseinterval.ip2.AbstractInputPulseInterval;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public class C1MTAUDInputPulseIntervalMeasurement extends AbstractInputPulseInterval {
	
	@Override
	protected AbstractCompositeSource initializeComposite() {
		AbstractCompositeSource source = new C1MTAUDInputPulseIntervalCompositeSource (this);
		
		return source;
	}

	@Override
	protected String getBindingId() {
		return C1MInputPulseIntervalConstants.TAUDBINDINGID;
	}
	
	@Override
	public String getId() {
		// Joins Level0 and Level1 with no separator, so unit 1 and channel 5 give "TAUD15";
		// getName returns the same text.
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
		// Adds three code parts from the RH850C1M TAUD templates, header, body and user source,
		// all bound to this instance.
		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(InputpulseintervalPlugin.getEntry("resource/template/RH850C1M/taud.h"));
		codeSource.addCode(code);
		
		code = new ConfigurationCBodyCode(this);
		code.setTempleate(InputpulseintervalPlugin.getEntry("resource/template/RH850C1M/taud.c"));
		codeSource.addCode(code);
		
		code = new ConfigurationCUserCode(this);
		code.setTempleate(InputpulseintervalPlugin.getEntry("resource/template/RH850C1M/taud_user.c"));
		codeSource.addCode(code);
	}
	
	@Override
	protected void initializeTagSource(AllocatableTagSource tagSource) {
	
		TagBinding tagBinding = tagSource.getTag("taudtagint");
		int channelm = Integer.parseInt(getChannel(ChannelLevel.Level0));
        int channeln = Integer.parseInt(getChannel(ChannelLevel.Level1));
        int tagintchannel = 0;
  	    // Uses the same formula as C1MTAUDTagNumberCalculator: unit 1 and channel 5 give 98 + 16 +
  	    // 5 = 119.
  	    tagintchannel =  98 + channelm * 16 + channeln;   
  	    tagBinding.setValue(Integer.toString(tagintchannel));
	
		TagBinding binding = tagSource.getTag("Channelnused");
		// The tag's id is checked before writing; the value is the Level1 channel number as text.
		if (binding.getId().equals("Channelnused")) {
			binding.setValue(getChannel(ChannelLevel.Level1));
		}
		
	}
	
	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		// The base class runs first, so the masking and renaming below override its settings.
		super.initializeOptionSource(optionSource);
		optionSource.getOption("TAUJTTINselection").setMasked(true);
		
		Option option = optionSource.getOption("Replaceinput");
		Option taudPic = optionSource.getOption("Taudselection");
		Item taudone = taudPic.getItem("taudone");
		Item taudtwo  = taudPic.getItem("taudtwo");
		Item taudthree  = taudPic.getItem("taudthree");

		Option opSampClkSupply = optionSource.getOption("SampleFrequency");
		
		opSampClkSupply.getItem("scs32").setMasked(true);
		opSampClkSupply.getItem("scs64").setMasked(true);
		opSampClkSupply.getItem("scs128").setMasked(true);

		String channelm = getChannel(ChannelLevel.Level1);
		String channelLevel0=getChannel(ChannelLevel.Level0);
		int channelNOint = Integer.parseInt(channelm);
		int channelNOintm = channelNOint + 1;
		int channelNOintn = channelNOint - 1;
		String cbinputtext = option.getName();

		// Channels pair up even with odd: an even channel n has partner n+1 and an odd one has
		// n-1. Channel 4 or 5 both put 4 for "#n" and 5 for "#m" in the option name, while taudone
		// and taudthree get the partner channel, which is 5 for channel 4.
		if(channelNOint % 2 == 0) {
			option.setName(cbinputtext.replace("#n", channelm).replace("#m", Integer.toString(channelNOintm)));
			taudone.setName(taudone.getName().replace("#m", Integer.toString(channelNOintm)));
			taudthree.setName(taudthree.getName().replace("#m", Integer.toString(channelNOintm)));
		}else {
			option.setName(cbinputtext.replace("#n", Integer.toString(channelNOintn)).replace("#m", channelm));
			taudone.setName(taudone.getName().replace("#m", Integer.toString(channelNOintn)));
			taudthree.setName(taudthree.getName().replace("#m", Integer.toString(channelNOintn)));
		}
		option.setMasked(true);
		
		// Units pair up the same way, 0 with 1 and 2 with 3, and the partner unit replaces #p in
		// taudtwo and taudthree; a unit outside 0 to 3 leaves #p unreplaced.
		if("0".equals(channelLevel0)) {
			taudtwo.setName(taudtwo.getName().replace("#p", "1"));
			taudthree.setName(taudthree.getName().replace("#p", "1"));
		}
		if("1".equals(channelLevel0)) {
			taudtwo.setName(taudtwo.getName().replace("#p", "0"));	
			taudthree.setName(taudthree.getName().replace("#p", "0"));	
		}
		if("2".equals(channelLevel0)) {
			taudtwo.setName(taudtwo.getName().replace("#p", "3"));
			taudthree.setName(taudthree.getName().replace("#p", "3"));
		}
		if("3".equals(channelLevel0)) {
			taudtwo.setName(taudtwo.getName().replace("#p", "2"));		
			taudthree.setName(taudthree.getName().replace("#p", "2"));	
		}
		// Runs after #n and #m are replaced: #p becomes this channel and #q its partner, so
		// channel 5 gives 5 for #p and 4 for #q.
		if(Integer.parseInt(channelm) % 2 == 0) {
			option.setName(option.getName().replace("#p",channelm));
			option.setName(option.getName().replace("#q",String.valueOf(Integer.parseInt(channelm)+1)));
		}else {
			option.setName(option.getName().replace("#p",channelm));
			option.setName(option.getName().replace("#q",String.valueOf(Integer.parseInt(channelm)-1)));
		}
		optionSource.getAnyOption("Noisefilter").setMasked(true);

		// Sets the conditions of both options to null, which drops any condition they carried.
		optionSource.getAnyOption("SampleNum").setCondition(null);
		optionSource.getAnyOption("SampleFrequency").setCondition(null);
	}
	
	@Override
	protected void initializePin(AllocatablePinSource pinSource, PinBinding binding) {
	
		String channelNo0 = getChannel(ChannelLevel.Level0);
		String channelNo1 = getChannel(ChannelLevel.Level1);
		int channelNOint = Integer.parseInt(channelNo1);
		int channelNOintm = channelNOint + 1;
		int channelNOintn = channelNOint - 1;	
		int channel0NOInt = Integer.parseInt(channelNo0);
			
		// Only bindings whose id contains "pinsleTAUD" are edited and passed to
		// super.initializePin; this override leaves every other binding alone.
		if(binding.getId().contains("pinsleTAUD")) {
			if(channelNOint % 2 == 0) {			
				binding.setFunctionId(binding.getFunctionId().replace("#m", Integer.toString(channelNOintm)));
			}else {
				binding.setFunctionId(binding.getFunctionId().replace("#m", Integer.toString(channelNOintn)));

			}
			// Computes the partner unit arithmetically, matching the 0-1 and 2-3 pairs used for
			// option names: unit 2 with channel 7 puts 6 for #m and 3 for #p.
			if(channel0NOInt % 2 == 0) {
				binding.setFunctionId(binding.getFunctionId().replace("#p", Integer.toString(channel0NOInt+1)));
			}else {
				binding.setFunctionId(binding.getFunctionId().replace("#p", Integer.toString(channel0NOInt-1)));
			}
			super.initializePin(pinSource, binding);
		}
		
	}
}
