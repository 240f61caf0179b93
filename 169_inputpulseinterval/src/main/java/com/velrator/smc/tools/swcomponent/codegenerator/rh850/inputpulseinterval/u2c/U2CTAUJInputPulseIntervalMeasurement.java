/*
 * Configures one timer channel for input pulse interval measurement. It names the channel from its
 * unit and channel numbers and adjusts which options are masked, along with their labels, value
 * calculators and visibility conditions. It also keeps only the matching requirement bindings,
 * sets the interrupt tag value and registers the header, body and user code templates. The unit
 * and channel come from getChannel at Level0 and Level1 and drive most choices: units 2 and 3 with
 * channels 2 or 3 keep the TAUJTTINselection input option, while other channels have it masked.
 * Option source setup runs the base initialization first and then modifyOptions, so the fixed mask
 * lists here override the base for those options.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseinterval.u2c;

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
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseinterval.ip2.AbstractInputPulseInterval;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseinterval.u2c.ui.U2CTAUJInputPulseIntervalCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AndCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.SelectionCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

/**
 * @brief TAUJ的基本信息，个性化源、选项、标签初始化
 */
public class U2CTAUJInputPulseIntervalMeasurement extends AbstractInputPulseInterval {
	
	// initialized option's masked attribute is [false]
	private String[] unMaskedOptions = new String[] { "NoiseFilterMode"};
	// initialized option's masked attribute is [true]
	private String[] maskedOptions = new String[] { "Replaceinput", "Taudselection", "Noisefilter"};
	
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new U2CTAUJInputPulseIntervalCompositeSource(this);
	}
	
	@Override
	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpim.u2c.tauj";
	}

	public String getId() {
		// The id is "TAUJ" followed by the unit and channel strings, e.g. unit "2" and channel "3"
		// give "TAUJ23"; the substring checks in the option code depend on this form.
		return "TAUJ" + getChannel(ChannelLevel.Level0) + getChannel(ChannelLevel.Level1);
	}

	public String getName() {
		return "TAUJ" + getChannel(ChannelLevel.Level0) + getChannel(ChannelLevel.Level1);
	}
	/**************************************************************************
	 * ****************
	 ** - Function Name    : getType
	 ** - Description      : return type
	 ** - Parameters       : none
	 ** - Return value     : Framerwork type
	 *************************************************************************
	 * ***************/
	public String getType() {
		return "TAUJ";
	}
	
	@Override
	protected void initializeOption(Option option) {
		
		initializeOptionTAUJ(option);
	}
	//initializeOption for TAUJ channels
	private void initializeOptionTAUJ(Option option) {
		// Each of the three input items of the selection option gets its own new
		// TaujSignalInputCalculater instance.
		if ("TAUJTTINselection".equals(option.getId())) {
			option.getItem("taujout").setValueCalculator(new TaujSignalInputCalculater());
			option.getItem("taujrtc").setValueCalculator(new TaujSignalInputCalculater());
			option.getItem("taujport").setValueCalculator(new TaujSignalInputCalculater());	
		}
		// For ids containing TAUJ22 or TAUJ23 only the taujrtc item of the selection option is
		// masked, leaving the other two choices visible.
		if (getId().contains("TAUJ22") || getId().contains("TAUJ23")) {
			if (isOptionOrDirectory(option)) {
				option.getItem("taujrtc").setMasked(true);
			}

		} 
		// For every channel outside 22, 23, 32 and 33 the whole selection option is masked,
		// because isOptionOrDirectoryTAUJ returns true there.
		if (isOptionOrDirectoryTAUJ()) {
			if (isOptionOrDirectory(option)) {
				option.setMasked(true);
			}
		}

		// Every option, not only the selection option, has TAUD in its display name replaced with
		// TAUJ.
		String optionName = option.getName();
		option.setName(optionName.replace("TAUD", "TAUJ"));
	}
	/**************************************************************************
	 ** - Function Name    : isOptionOrDirectoryTAUJ
	 ** - Description      :TAUJ32,TAUJ33,TAUJ22,TAUJ23 channels don't have TAUJTTINselection item
	 ** - Parameters       : none
	 ** - Return value     : true or false
	 *************************************************************************/
	private boolean isOptionOrDirectoryTAUJ() {
		String tauname = getId();
		// Matching uses contains on the id, so e.g. TAUJ23 returns false and TAUJ10 returns true.
		if (tauname.contains("TAUJ32") || tauname.contains("TAUJ33") || tauname.contains("TAUJ22") || tauname.contains("TAUJ23")) {
			return false;
		}
		return true;
	}
	/**************************************************************************
	 ** - Function Name    : isOptionOrDirectory
	 ** - Description      : checks whether the option is TAUJTTINselection with a taujout item
	 ** - Parameters       : Option option
	 ** - Return value     : true or false
	 *************************************************************************/
	private static boolean isOptionOrDirectory(Option option) {
		// The && short-circuits, so getItem("taujout") is only called on the TAUJTTINselection
		// option.
		if ("TAUJTTINselection".equals(option.getId())
				&& "taujout".equals(option.getItem("taujout").getId())) {
			return true;
		}
		return false;
	}
	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		
	    // Base setup runs first, and modifyOptions then forces the masks from the two arrays,
	    // overriding whatever the base set for those options.
	    super.initializeOptionSource(optionSource);
	    this.modifyOptions(optionSource);

		//get unit and channel numbers
		String unit = getChannel(ChannelLevel.Level0);
		String channel = getChannel(ChannelLevel.Level1);
		
	    // Only unit 2 or 3 combined with channel 2 or 3 keeps the selection option; e.g. unit 3
	    // channel 1 fails the channel test and the option is masked.
	    if ( !(unit.equals("2") || unit.equals("3")) || !(channel.equals("2") || channel.equals("3"))){
	    	optionSource.getAnyOption("TAUJTTINselection").setMasked(true);
	    }
	    else
	    {
	    	optionSource.getAnyOption("TAUJTTINselection").getAnyItem("taujout").setValueCalculator(new TaujSignalInputCalculater());
	    	optionSource.getAnyOption("TAUJTTINselection").getAnyItem("taujrtc").setValueCalculator(new TaujSignalInputCalculater());
	    	optionSource.getAnyOption("TAUJTTINselection").getAnyItem("taujport").setValueCalculator(new TaujSignalInputCalculater());
	    	
	    	// The taujout label carries a #n placeholder: unit 2 fills it with 1 and also masks
	    	// taujrtc, and unit 3 fills it with 0.
	    	String taujinput = optionSource.getAnyOption("TAUJTTINselection").getAnyItem("taujout").getName();
			
	    	if("2".equals(unit))
	    	{
				optionSource.getAnyOption("TAUJTTINselection").getAnyItem("taujout").setName(taujinput.replace("#n", "1"));
				optionSource.getAnyOption("TAUJTTINselection").getAnyItem("taujrtc").setMasked(true);
	    	}
	    	else
	    	{
				optionSource.getAnyOption("TAUJTTINselection").getAnyItem("taujout").setName(taujinput.replace("#n", "0"));
	    	}
	    	
	    }
	    
	    // The same unit and channel test picks the visibility conditions; for other channels the
	    // sample options depend only on the digital filter being enabled.
	    if ( !(unit.equals("2") || unit.equals("3")) || !(channel.equals("2") || channel.equals("3"))){
			optionSource.getAnyOption("SampleNum").setCondition(new SelectionCondition("NoiseFilterMode", "DigitalFilterEnable"));
			optionSource.getAnyOption("SampleFrequency").setCondition(new SelectionCondition("NoiseFilterMode", "DigitalFilterEnable"));
		}
		else
		{
			// On channels with the selection option, NoiseFilterMode shows only when taujport is
			// selected, and SampleNum and SampleFrequency need both taujport and
			// DigitalFilterEnable through the AndCondition; the one taujSel instance serves both
			// conditions.
			SelectionCondition taujSel = new SelectionCondition("TAUJTTINselection", "taujport");
			AndCondition and = new AndCondition();
			and.addChild(taujSel);
			and.addChild(new SelectionCondition("NoiseFilterMode", "DigitalFilterEnable"));
			optionSource.getAnyOption("NoiseFilterMode").setCondition(taujSel);
			optionSource.getAnyOption("SampleNum").setCondition(and);
			optionSource.getAnyOption("SampleFrequency").setCondition(and);
			// The option title comes from the message text with #m set to the unit and #n to the
			// channel, e.g. unit 2 channel 3 fills in 2 and 3.
			optionSource.getAnyOption("TAUJTTINselection").setName(U2CMessages.textu2ctaujselection.replace("#m",unit).replace("#n",channel));
			
			// The taujout label is set again from the message text, replacing the name set from
			// the item's own name above; unit 3 uses 0 and unit 2 uses 1.
			if ("3".equals(unit))
			{
				optionSource.getAnyOption("TAUJTTINselection").getItem("taujout").setName(U2CMessages.textu2clbltaujtaujout.replace("#n","0"));
			}
			if ("2".equals(unit))
			{
				optionSource.getAnyOption("TAUJTTINselection").getItem("taujout").setName(U2CMessages.textu2clbltaujtaujout.replace("#n","1"));
			}
		}
	}
	
	/**
	 * Only bindings matching the unit are kept: units 0 and 1 take CountingCKSCLKIPERI1, units 2
	 * and 3 take CKtaujinput, and any other binding or unit adds nothing.
	 */
	@Override
	protected void initializeInputBinding(AllocatableDependenceSource dependenceSource, RequirementBinding binding) {		
		// add current initialized requirement in the composite source
		if (("0".equals(getChannel(ChannelLevel.Level0)) || "1".equals(getChannel(ChannelLevel.Level0))) && ("CountingCKSCLKIPERI1").equals(binding.getId()) ){
			dependenceSource.addRequirement(binding);
		}
		if (("2".equals(getChannel(ChannelLevel.Level0)) || "3".equals(getChannel(ChannelLevel.Level0))) && ("CKtaujinput").equals(binding.getId())){
			dependenceSource.addRequirement(binding);
		}
	}

	@Override
	protected void initializeTagSource(AllocatableTagSource tagSource) {
		
		super.initializeTagSource(tagSource);
		
		// Both channel strings must be decimal numbers, otherwise Integer.parseInt throws
		// NumberFormatException.
		int channelm = Integer.parseInt(getChannel(ChannelLevel.Level0));
		int channeln = Integer.parseInt(getChannel(ChannelLevel.Level1));
		// Interrupt channel = 133 + 4 * unit + channel; e.g. unit 2, channel 3 gives 133 + 8 + 3 =
		// 144.
		int tagintchannel =133 + 4 * channelm + channeln;
		
		// TAUJ interrupt channel number
		TagBinding intTagBinding = tagSource.getTag("taujtagint");
		intTagBinding.setValue(Integer.toString(tagintchannel));
	}

	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		
		// Three code units are added in order (header, body, user), each from its own template
		// entry, reusing the same local variable.
		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(InputpulseintervalPlugin.getEntry("resource/template/RH850U2C/tauj.h"));
		codeSource.addCode(code);
		
		code = new ConfigurationCBodyCode(this);
		code.setTempleate(InputpulseintervalPlugin.getEntry("resource/template/RH850U2C/tauj.c"));
		codeSource.addCode(code);
		
		code = new ConfigurationCUserCode(this);
		code.setTempleate(InputpulseintervalPlugin.getEntry("resource/template/RH850U2C/tauj_user.c"));
		codeSource.addCode(code);
	}
	// modified options
	private void modifyOptions(AllocatableOptionSource optionSource) {
		// Options missing from the source are skipped; unmasking runs before masking, so a name
		// listed in both arrays would end up masked.
		for (String maskedOption : unMaskedOptions) {
			Option option = optionSource.getAnyOption(maskedOption);
			if (option != null) {
				option.setMasked(false);
			}
		}
		for (String maskedOption : maskedOptions) {
			Option option = optionSource.getAnyOption(maskedOption);
			if (option != null) {
				option.setMasked(true);
			}
		}
	}
}
