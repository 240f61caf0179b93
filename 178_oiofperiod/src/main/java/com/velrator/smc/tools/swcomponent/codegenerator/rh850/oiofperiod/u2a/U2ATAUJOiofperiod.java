/*
 * Configures one TAUJ channel of the RH850U2A for the period-measurement component: its composite
 * source, binding id, identifiers and header, body and user templates, then changes to the
 * inherited options, tags and clock dependency based on the unit (Level0) and channel (Level1).
 * The TAUD-only selection options are hidden, and the TAUJ input selection is labelled and
 * restricted per unit. The taujClock binding of channels on units 2 and 3 depends on a TAUJ
 * output. The tag number is parsed from the channel strings as integers.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofperiod.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.AllocatableDependenceSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.RequirementBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofperiod.OiofperiodPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofperiod.ip2.AbstractOiofperiod;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofperiod.u2a.ui.U2ATAUJOiofperiodCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public class U2ATAUJOiofperiod extends AbstractOiofperiod {

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new U2ATAUJOiofperiodCompositeSource(this);
	}

	@Override
	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.rh850"
				+ ".oiofperiod.u2a.tauj";

	}

	@Override
	public String getId() {
		// The type followed by unit and channel, e.g. unit 2, channel 3 gives TAUJ23; getName
		// builds the same string.
		return "TAUJ" + getChannel(ChannelLevel.Level0)
				+ getChannel(ChannelLevel.Level1);
	}

	public String getName(){
		return "TAUJ" + getChannel(ChannelLevel.Level0)
				+ getChannel(ChannelLevel.Level1);
	}
	public String getType() {
		return "TAUJ";
	}

	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		// The same three code kinds as TAUD, registered in the same order but built from the tauj
		// templates.
		ICode code = null;
		code = new ConfigurationCHeadCode(this);
		code.setTempleate(OiofperiodPlugin
				.getEntry("resource/template/RH850U2A/tauj.h"));
		codeSource.addCode(code);

		code = new ConfigurationCBodyCode(this);
		code.setTempleate(OiofperiodPlugin
				.getEntry("resource/template/RH850U2A/tauj.c"));
		codeSource.addCode(code);

		code = new ConfigurationCUserCode(this);
		code.setTempleate(OiofperiodPlugin
				.getEntry("resource/template/RH850U2A/tauj_user.c"));
		codeSource.addCode(code);
	}

	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		// Base options are set up first, so each option fetched below already exists.
		super.initializeOptionSource(optionSource);
		String channel0 = getChannel(ChannelLevel.Level0);
		String channelj = getChannel(ChannelLevel.Level1);

		// Both TAUD selection options are hidden on every TAUJ channel.
		Option TAUBtoTAUDOption = optionSource
				.getOption("inputSelection");
		TAUBtoTAUDOption.setMasked(true);
		Option optionPIc=optionSource
				.getOption("Taudselection");
		optionPIc.setMasked(true);
		Option taujInputSelectionOption = optionSource
				.getOption("taujInputSelection");

			// Each of the three items gets its own TaujSignalInputCalculater to compute its value;
			// these are attached whether or not the option is masked below.
			Item item=taujInputSelectionOption.getItem("taujout");
			item.setValueCalculator(new TaujSignalInputCalculater());
			Item item3=taujInputSelectionOption.getItem("taujrtc");
			item3.setValueCalculator(new TaujSignalInputCalculater());
			Item item5=taujInputSelectionOption.getItem("taujport");
			item5.setValueCalculator(new TaujSignalInputCalculater());
		// The label puts the unit in place of #m and the channel in place of #n.
		taujInputSelectionOption.setName(U2AMessages.textu2ataujselection.
				replace("#m", channel0).replace("#n", channelj));
		// mask the input selection on units 0 and 1 and on channels 0 and 1
		if("1".equals(channel0)||"0".equals(channel0)||"0".equals(channelj)||"1".equals(channelj) ){
			taujInputSelectionOption.setMasked(true);
		}else{
			// Only channels 2 and up on units 2 and up get here: unit 2 labels taujout with output
			// 1 and hides taujrtc, unit 3 labels it with output 0, and other units keep the label
			// unchanged.
			Item item1=taujInputSelectionOption.getItem("taujout");
			if("2".equals(channel0)){
				String str=U2AMessages.textu2albltaujtaujout.replace("#n", "1");
				item1.setName(str);
				item1=taujInputSelectionOption.getItem("taujrtc");
				item1.setMasked(true);
			}if("3".equals(channel0)){
				String str=U2AMessages.textu2albltaujtaujout.replace("#n", "0");
				item1.setName(str);
			}			
		}
		Option intEnable = optionSource.getOption("intEnable");
		// The interrupt-enable label is renamed from TAUB to TAUJ.
		String intmax = intEnable.getName();
		intmax = intmax.replace("TAUB", "TAUJ");

	    intEnable.setName(intmax);	
	}

	@Override
	protected void initializeTagSource(AllocatableTagSource tagSource) {
		TagBinding tagBinding = tagSource.getTag("interruptChannel");
		int m = Integer.parseInt(getChannel(ChannelLevel.Level0));
		int n = Integer.parseInt(getChannel(ChannelLevel.Level1));
		int tagintchannel = 0;
		// Four channels per unit counted from base 360, e.g. unit 1, channel 2 gives 360+4+2=366;
		// the same number is written to both tags.
		tagintchannel = 360+m*4+n;
		tagBinding.setValue(Integer.toString(tagintchannel));
		
		TagBinding intNumBinding = tagSource.getTag("taujtagintnum");
		intNumBinding.setValue(Integer.toString(tagintchannel));
	}

	@Override
	protected void initializeInputBinding(AllocatableDependenceSource dependenceSource,
			RequirementBinding binding) {
		String channel0 = getChannel(ChannelLevel.Level0);
		//View the tauj clock,when m is 3,it is out put tauj0 clock,means taujout TAUJnout0  
		if(("3".equals(channel0)||"2".equals(channel0))&&binding.getId().equals("taujClock"))
			//if m is two,it is out put tauj1 clock,means taujout TAUJnout1  
		binding.setDependenceKey("taujoutput");
		// The dependence key changes only for the taujClock binding on units 2 and 3, and before
		// the superclass call; every other binding reaches the superclass unchanged.
		super.initializeInputBinding( dependenceSource, binding);
	}

}
