/*
 * Configures one TAUD channel for input pulse judgment code generation. It supplies its composite,
 * deserializer, binding id and three C code templates, then fits the inherited options, tags and
 * pin bindings to that channel. The channel is given by two levels, a unit (Level0) and a channel
 * within the unit (Level1), and both are parsed as decimal integers. Several steps derive a
 * partner: the other channel of the even/odd pair inside the unit, and the other unit of the pair
 * 0 with 1 or 2 with 3. These partners are written into "#m" and "#p" placeholders in item names
 * and pin function ids.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulsejudgment.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulsejudgment.InputPulseJudgmentPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulsejudgment.c1m.ui.C1MTAUDInputPluseJudgCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulsejudgment.ip2.AbstractInputPulseJudgment;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.IAllocatableFullDeserializer;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

/**
 * The Class C1MTAUDInputPulseJudgment.
 */
public class C1MTAUDInputPulseJudgment extends AbstractInputPulseJudgment {

	/**
	 * Option ids masked after the base option setup; if getAnyOption returns null for an id, that
	 * id is skipped.
	 */
	private String[] maskedOptions = new String[] { "Replaceinput", "TAUJTTINselection" };
	
	/** Interrupt number of the first TAUD channel. */
	public static final int INTERRUPNUM0 = 98;
	/**
	 * Initializes the composite object.
	 *
	 * @return the abstract composite source
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.allocatable.IAllocatable#initializeComposite()
	 */
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new C1MTAUDInputPluseJudgCompositeSource(this);
	}

	
	@Override
	protected IAllocatableFullDeserializer initializeAllocatableFullDeserializer() {
		return new C1MAllocatableFullDeserializer(this);
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.allocatable.AbstractAllocatable
	 * #getBindingId()
	 */
	@Override
	protected String getBindingId() {

		return C1MInputPluseJudgConstants.TAUDBINDINGID;
	}
	
	/**
	 * Unit and channel strings are joined without a separator, so unit "0" and channel "5" give
	 * "TAUD05"; getName builds the same string.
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


	/*
	 * (non-Javadoc)
	 * 
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.allocatable.AbstractAllocatable
	 * #initializeCode(com.velrator.smc.tools.swcomponent.codegenerator.code.
	 * AllocatableCodeSource)
	 */
	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		// Adds the header, body and user templates to the code source in that order. Each template
		// is resolved from this bundle through the plugin, so the plugin must be started.
		ICode code = new ConfigurationCHeadCode(this);// head file
		code.setTempleate(InputPulseJudgmentPlugin.getEntry("resource/template/RH850C1M/taud.h"));
		codeSource.addCode(code);

		code = new ConfigurationCBodyCode(this);// body file
		code.setTempleate(InputPulseJudgmentPlugin.getEntry("resource/template/RH850C1M/taud.c"));
		codeSource.addCode(code);

		code = new ConfigurationCUserCode(this);// user
		code.setTempleate(InputPulseJudgmentPlugin.getEntry("resource/template/RH850C1M/taud_user.c"));
		codeSource.addCode(code);
	}

	/**
	 * None of the lookups after the masking loop is null-checked. The option source must hold
	 * SampleFrequency with items scs32, scs64 and scs128, Taudselection with items taudone,
	 * taudtwo and taudthree, and also Noisefilter and SampleNum; otherwise a NullPointerException
	 * follows.
	 */
	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {

		// Base setup runs first; the masking and renaming below act on the options it leaves.
		super.initializeOptionSource(optionSource);
		for (String maskedOption : maskedOptions) {
			Option option = optionSource.getAnyOption(maskedOption);
			if (option != null) {
				option.setMasked(true);
			}
		}
		Option opsamp = optionSource.getOption("SampleFrequency");
		opsamp.getAnyItem("scs32").setMasked(true);
		opsamp.getAnyItem("scs64").setMasked(true);
		opsamp.getAnyItem("scs128").setMasked(true);
		
		Option taudPic = optionSource.getOption("Taudselection");
		Item taudone = taudPic.getItem("taudone");
		Item taudtwo = taudPic.getItem("taudtwo");
		Item taudthree = taudPic.getItem("taudthree");
		
		String channelm = getChannel(ChannelLevel.Level1);
		String channelLevel0 = getChannel(ChannelLevel.Level0);
		int channelNOint = Integer.parseInt(channelm);
		int channelNOintm = channelNOint + 1;
		int channelNOintn = channelNOint - 1;
		
		// Even channels pair with the next channel and odd channels with the previous one: channel
		// 4 puts "5" in place of "#m", and channel 7 puts "6". Only the taudone and taudthree
		// names are rewritten here.
		if (channelNOint%2 == 0) {
			taudone.setName(taudone.getName().replace("#m", Integer.toString(channelNOintm)));
			taudthree.setName(taudthree.getName().replace("#m", Integer.toString(channelNOintm)));
			
		} else {
			taudone.setName(taudone.getName().replace("#m", Integer.toString(channelNOintn)));
			taudthree.setName(taudthree.getName().replace("#m", Integer.toString(channelNOintn)));
		}
		
		// Units pair as 0 with 1 and 2 with 3, and the partner unit replaces "#p" in the taudtwo
		// and taudthree names. Any other unit leaves "#p" in the names unchanged.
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
		
		Option noisefilter = optionSource.getAnyOption("Noisefilter");
		noisefilter.setMasked(true);
		Option samplenum = optionSource.getAnyOption("SampleNum");
		samplenum.setCondition(null);
		Option sampleFreq = optionSource.getAnyOption("SampleFrequency");
		sampleFreq.setCondition(null);
	}
	
	/**
	 * The interrupt tag follows the formula below: unit 1, channel 3 gives 98 + 1*16 + 3 = 117.
	 * Channelnused receives the bare channel string.
	 */
	@Override
	protected void initializeTagSource(AllocatableTagSource tagSource) {
		TagBinding tagChannelBinding = tagSource.getTag("taudtagint");
		// interrupt number: base + unit * 16 + channel
		int tagintchannel = INTERRUPNUM0 + (Integer.parseInt(getChannel(ChannelLevel.Level0)))*16 + (Integer.parseInt(getChannel(ChannelLevel.Level1)));
		tagChannelBinding.setValue(Integer.toString(tagintchannel));
		TagBinding channelUsedBinding = tagSource.getTag("Channelnused");
		channelUsedBinding.setValue(getChannel(ChannelLevel.Level1));
	}
	
	/**
	 * Applies the same partner rules as initializeOptionSource to the binding's function id. For
	 * example, channel 2 of unit 3 turns "#m" into "3" and "#p" into "2".
	 */
	@Override
	protected void initializePin(AllocatablePinSource pinSource, PinBinding binding) {
		String channelNo0 = getChannel(ChannelLevel.Level0);
		String channelNo1 = getChannel(ChannelLevel.Level1);
		int channelNOint = Integer.parseInt(channelNo1);
		int channelNOintm = channelNOint + 1;
		int channelNOintn = channelNOint - 1;
	
		// Only bindings whose id contains "pinsleTAUD" are passed to the base initializePin. Every
		// other binding is left untouched and is not initialized here.
		if(binding.getId().contains("pinsleTAUD")) {
			if (channelNOint%2 == 0) {
				binding.setFunctionId(binding.getFunctionId().replace("#m", Integer.toString(channelNOintm)));
			} else {
				binding.setFunctionId(binding.getFunctionId().replace("#m", Integer.toString(channelNOintn)));
			}
			if("0".equals(channelNo0)) {
				binding.setFunctionId(binding.getFunctionId().replace("#p", "1"));
			} 
			if("1".equals(channelNo0)) {
				binding.setFunctionId(binding.getFunctionId().replace("#p", "0"));
			} 
			if("2".equals(channelNo0)) {
				binding.setFunctionId(binding.getFunctionId().replace("#p", "3"));
			}
			if("3".equals(channelNo0)) {
				binding.setFunctionId(binding.getFunctionId().replace("#p", "2"));
			}
			
			super.initializePin(pinSource, binding);
		}
	}
}
