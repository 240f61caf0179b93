/*
 * Configures one TAUJ period-measurement component, identified by a unit (channel level 0) and a
 * channel (channel level 1). It attaches TAUJ C templates and applies fixed option masks. It sets
 * up "taujInputSelection" with value calculators, labels and masks that depend on unit and
 * channel. Units 2 and 3 get extra handling: a rewired clock dependency, and, on channels 2 and 3,
 * noise-filter conditions that depend on the input selection. Tag setup writes one interrupt
 * number, derived from unit and channel, into two tags.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofperiod.u2c;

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
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofperiod.u2c.ui.U2CTAUJOiofperiodCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AndCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.SelectionCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public class U2CTAUJOiofperiod extends AbstractOiofperiod {
	
	/**
	 * Options whose mask modifyOptions clears for TAUJ.
	 */
	private String[] unMaskedOptions = {
		"NoiseFilterMode"
         };
	
	/**
	 * Options modifyOptions masks, including the TAUD-only "Taudselection".
	 */
	private String[] maskedOptions = {
		"inputSelection",
		"Taudselection",
		"Noisefilter"
		};
	
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new U2CTAUJOiofperiodCompositeSource(this);
	}
	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofperiod.u2c.tauj";
	}

	@Override
	public String getId() {
		return "TAUJ"+getChannel(ChannelLevel.Level0) + getChannel(ChannelLevel.Level1);
	}
	
	public String getName() {

		 return  "TAUJ"+getChannel(ChannelLevel.Level0) + getChannel(ChannelLevel.Level1);
		
	}

	public String getType() {
		return "TAUJ";
	}
	
	protected void initializeCode(AllocatableCodeSource codeSource) {
		//head file
		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(OiofperiodPlugin.getEntry("resource/template/RH850U2C/tauj.h"));
		codeSource.addCode(code);
		
		//source file
		code = new ConfigurationCBodyCode(this);
		code.setTempleate(OiofperiodPlugin.getEntry("resource/template/RH850U2C/tauj.c"));
		codeSource.addCode(code);
		
		//user source file
		code = new ConfigurationCUserCode(this);
		code.setTempleate(OiofperiodPlugin.getEntry("resource/template/RH850U2C/tauj_user.c"));
		codeSource.addCode(code);		
		
	}
	
	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		super.initializeOptionSource(optionSource);
		
		// Runs after the superclass options exist. The later code fetches options with
		// getOption/getAnyOption without null checks.
		modifyOptions(optionSource);

		String channeln = this.getChannel(ChannelLevel.Level0);
		String channelm = this.getChannel(ChannelLevel.Level1);
		Option option = optionSource.getOption("taujInputSelection");
        // Each of the three items gets its own calculator instance.
        option.getItem("taujout").setValueCalculator(new TaujSignalInputCalculater()); 
        option.getItem("taujrtc").setValueCalculator(new TaujSignalInputCalculater());
        option.getItem("taujport").setValueCalculator(new TaujSignalInputCalculater());
        
        // The whole option is masked when either the unit or the channel is 0 or 1. Unit 2,
        // channel 3 stays visible, while unit 2, channel 1 is masked.
        if (("1".equals(channeln))||("0".equals(channeln))||("0".equals(channelm))||("1".equals(channelm)))
        {
        	option.setMasked(true);
        }
        else
        {
        	Item item = option.getItem("taujout");
        	// For unit 2, taujout's "#m" becomes 1 and taujrtc is hidden. For unit 3, "#m" becomes
        	// 0.
        	if ("2".equals(channeln)) 
        	{
        		item.setName(item.getName().replace("#m", "1"));
        		option.getItem("taujrtc").setMasked(true);
        	}
        	if ("3".equals(channeln))
        	{
        		item.setName(item.getName().replace("#m", "0"));
        	}
        }
		
		String name = optionSource.getOption("intEnable").getName().replace("TAUB", "TAUJ");
		optionSource.getOption("intEnable").setName(name);
        
		// Applies when both unit and channel are 2 or 3. NoiseFilterMode then depends on taujport
		// being selected, and the sample options need both taujport and DigitalFilterEnable
		// through the AndCondition.
		if(((channeln.equals("2")) || (channeln.equals("3")))&&((channelm.equals("2"))||(channelm.equals("3"))))
		{
			SelectionCondition taujSel1 =  new SelectionCondition("taujInputSelection", "taujport");
			AndCondition and = new AndCondition();
			and.addChild(taujSel1);
			and.addChild(new SelectionCondition("NoiseFilterMode", "DigitalFilterEnable"));
        	optionSource.getAnyOption("NoiseFilterMode").setCondition(taujSel1);
        	optionSource.getAnyOption("SampleNum").setCondition(and);
			optionSource.getAnyOption("SampleFrequency").setCondition(and);
			
            String unitNo = this.getChannel(ChannelLevel.Level0);
            String ChannelNo = this.getChannel(ChannelLevel.Level1);
            // Replaces the option label with message text in which "#m" is the unit and "#n" the
            // channel.
            option.setName(U2CMessages.textu2ctaujselection.replace("#m",unitNo).replace("#n",ChannelNo));
           
			// Overwrites the taujout label set earlier with message text: unit 3 gives "#n"=0 and
			// unit 2 gives "#n"=1.
			if ("3".equals(unitNo))
			{
		         Item item = option.getItem("taujout");
		         item.setName(U2CMessages.textu2clbltaujtaujout.replace("#n","0"));
			}
			if ("2".equals(unitNo))
			{
				Item item = option.getItem("taujout");
		        item.setName(U2CMessages.textu2clbltaujtaujout.replace("#n","1"));
			} 
        }
		else
		{
			// Other units and channels have no input-selection condition, so the sample options
			// depend only on DigitalFilterEnable.
			optionSource.getAnyOption("SampleNum").setCondition(new SelectionCondition("NoiseFilterMode", "DigitalFilterEnable"));
			optionSource.getAnyOption("SampleFrequency").setCondition(new SelectionCondition("NoiseFilterMode", "DigitalFilterEnable"));
		}
	}
	
	protected void initializeTagSource(AllocatableTagSource tagSource) {
		TagBinding tagBinding = tagSource.getTag("interruptChannel");
		// The local names are swapped: channelm holds the unit (level 0) and channeln holds the
		// channel (level 1).
		int channelm = Integer.parseInt(this.getChannel(ChannelLevel.Level0));
		int channeln = Integer.parseInt(this.getChannel(ChannelLevel.Level1));	
        // The value is 0x85 (133) plus unit*4 plus channel, written in decimal. Unit 2, channel 3
        // gives 133+11=144, stored as "144".
        int tagintchannel = 0x85 + (channelm*4+channeln);
		String xyz = Integer.toString(tagintchannel);

        tagBinding.setValue(xyz);
        
        // The same string goes into both tags.
        TagBinding intTagBinding = tagSource.getTag("taujtagintnum");
        intTagBinding.setValue(xyz);
	}
	
	@Override
	protected void initializeInputBinding(AllocatableDependenceSource dependenceSource, RequirementBinding binding){
		String channeln = this.getChannel(ChannelLevel.Level0);

		// On units 2 and 3, the taujClock requirement is re-keyed to "taujoutput" before the
		// superclass registers the binding. That is why the superclass call comes last.
		if (("3".equals(channeln))||("2".equals(channeln)))
		{
			if (binding.getId().equals("taujClock"))
			{
				binding.setDependenceKey("taujoutput");
			}
		}
		super.initializeInputBinding(dependenceSource, binding);
	}
	
		
	private void modifyOptions(AllocatableOptionSource optionSource) {
        for (String maskedOption: this.unMaskedOptions) {
            Option option = optionSource.getAnyOption(maskedOption);
            if (option != null) {
                option.setMasked(false);
            }
        }
        // The masked list is applied second, so a name in both lists would end up masked.
        for (String maskedOption: this.maskedOptions) {
            Option option = optionSource.getAnyOption(maskedOption);
            if (option != null) {
                option.setMasked(true);
            }
        }
     
    }
	
	
}
