/*
 * Configures one U2C TAUD channel for input signal width measurement. Level0 is the unit and
 * Level1 is the channel. It builds id and name from both, creates the composite UI source and
 * problem checker, and registers header, body and user templates. During option setup it masks
 * some options, unmasks others, then masks items per unit. It then rewrites #m and #p in item
 * names: #m becomes the paired channel (even with odd, such as 4 and 5) and #p the paired unit
 * (even unit plus one, odd unit minus one). Pin function ids get the same substitutions. The
 * interrupt tag number is derived from unit and channel.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputswm.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.problem.AbstractAllocatableProblemChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputswm.InputSignalWidthMeasurementPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputswm.ip2.AbstractInputSignalWidthMeasurement;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputswm.u2c.ui.U2CTAUDInputSignalWidthCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.SelectionCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

/**
 * U2C TAUD InputSignalWidth.
 */
public class U2CTAUDInputSignalWidthMeasurement extends AbstractInputSignalWidthMeasurement {
	
	 /**
     * Unmaskable options. 
     */
    
    private String[] unMaskedOptions = new String[] {
        "inputSignal",
    };
    
    /**
     * maskOptions hides these options whenever they exist.
     */
    private String[] maskedOptions = new String[] {
            "Replaceinput",
            "TAUJTTINselection"
        };
    
    /**
     * modifyOptions unmasks these items of "Taudselection" first. The per-unit code in
     * initializeOptionSource then masks some of them again, so the order of these calls decides
     * the final state.
     */
    private String[] unMaskedItems = new String[] {
        "PortTAUD",
        "TAUD0ch1",
        "TAUD0ch0",
        "TAUD1ch0",
        "TSG30ch1",
        "PortRSENT0RX",
    };
    
    /**
     * Modify unmasked target option.
     * 
     * @param optionSource
     */
    private void modifyOptions(AllocatableOptionSource optionSource) {
        // Each listed option that exists is made visible. Names with no matching option are
        // skipped.
        for (String maskedOption : unMaskedOptions) {
            Option option = optionSource.getAnyOption(maskedOption);
            if (option != null) {
                option.setMasked(false);
            }
        }
        // Without a "Taudselection" option, the item unmasking below is skipped.
        Option optTarget=optionSource.getAnyOption("Taudselection");
        if(optTarget==null){
        	return;
        }
        for (String MaskedItem : unMaskedItems) {
            com.velrator.smc.tools.swcomponent.codegenerator.setting.Item item = optTarget.getAnyItem(MaskedItem);
            if (item != null) {
                item.setMasked(false);
            }
        }
    }
    
    /**
     * Mask target option.
     * 
     * @param optionSource
     */
    private void maskOptions(AllocatableOptionSource optionSource) {
        for (String maskedOption : maskedOptions) {
            Option option = optionSource.getAnyOption(maskedOption);
            if (option != null) {
                option.setMasked(true);
            }
        }
        
      }

    
    @Override
    protected AbstractCompositeSource initializeComposite() {
   
        return new U2CTAUDInputSignalWidthCompositeSource(this);
    }
    @Override
    protected String getBindingId() {

        return U2CInputSignalWidthConstants.TAUDBINDINGID;
    }

    @Override
    public String getId() {
        // Unit "0" with channel "5" gives "TAUD05".
        return "TAUD" + getChannel(ChannelLevel.Level0) + getChannel(ChannelLevel.Level1);
    }

    @Override
    public String getName() {
        // The name uses the same text as getId.
        return "TAUD" + getChannel(ChannelLevel.Level0) + getChannel(ChannelLevel.Level1);
    }

    @Override
    public String getType() {

        return "TAUD";
    }
    
    
    @Override
    protected AbstractAllocatableProblemChecker initializeProblemChecker() {

        return new U2CTAUDProblemChecker(this);
    }

    @Override
    protected void initializeCode(AllocatableCodeSource codeSource) {
        ICode code;

        // header
        code = new ConfigurationCHeadCode(this);
        // The three code parts are added in order: header, body, user. Each takes its template
        // from the plugin's resource entries.
        code.setTempleate(InputSignalWidthMeasurementPlugin.getEntry("resource/template/RH850U2C/taud.h"));
        codeSource.addCode(code);

        // body
        code = new ConfigurationCBodyCode(this);
        code.setTempleate(InputSignalWidthMeasurementPlugin.getEntry("resource/template/RH850U2C/taud.c"));
        codeSource.addCode(code);

        // user
        code = new ConfigurationCUserCode(this);
        code.setTempleate(InputSignalWidthMeasurementPlugin.getEntry("resource/template/RH850U2C/taud_user.c"));
        codeSource.addCode(code);
    }

    @Override
    protected void initializeOptionSource(AllocatableOptionSource optionSource) {
        // The base setup must run first so the options below exist. Masking, unmasking and then
        // the per-unit masking run in that order, so the last step wins.
        super.initializeOptionSource(optionSource);
        maskOptions(optionSource);
        modifyOptions(optionSource);
        String channelm = getChannel(ChannelLevel.Level1);
        String channelLevel0 = getChannel(ChannelLevel.Level0);
        // Level0 must be a decimal integer, or parseInt throws NumberFormatException.
        int unitNo=Integer.parseInt(getChannel(ChannelLevel.Level0));
        
        // Unit 0 leaves "PortRSENT0RX" and "selByRSENT" visible but hides port input and the
        // listed cross-unit sources.
        if ("0".equals(channelLevel0)) { // TAUD0
            optionSource.getOption("inputSignal").getItem("selByPort").setMasked(true);
            optionSource.getOption("Taudselection").getItem("PortTAUD").setMasked(true);
            optionSource.getOption("Taudselection").getItem("TAUD0ch1").setMasked(true);
            optionSource.getOption("Taudselection").getItem("TAUD0ch0").setMasked(true);
            optionSource.getOption("Taudselection").getItem("TAUD1ch0").setMasked(true);
            optionSource.getOption("Taudselection").getItem("TSG30ch1").setMasked(true);
        } else if ("1".equals(channelLevel0)) { // TAUD1
            optionSource.getOption("inputSignal").getItem("selByPort").setMasked(true);
            optionSource.getOption("inputSignal").getItem("selByRSENT").setMasked(true);
            optionSource.getOption("Taudselection").getItem("PortTAUD").setMasked(true);
            optionSource.getOption("Taudselection").getItem("TAUD0ch1").setMasked(true);
            optionSource.getOption("Taudselection").getItem("TAUD0ch0").setMasked(true);
            optionSource.getOption("Taudselection").getItem("TAUD1ch0").setMasked(true);
            optionSource.getOption("Taudselection").getItem("TSG30ch1").setMasked(true);
            optionSource.getOption("Taudselection").getItem("PortRSENT0RX").setMasked(true);
        }
        else if ("2".equals(channelLevel0)) { // TAUD2
            optionSource.getOption("inputSignal").getItem("selByRSENT").setMasked(true);
            optionSource.getOption("Taudselection").getItem("taudtwo").setMasked(true);
            optionSource.getOption("Taudselection").getItem("taudthree").setMasked(true);
            optionSource.getOption("Taudselection").getItem("PortRSENT0RX").setMasked(true);
            if (channelm.equals("12") ||channelm.equals("13") ||channelm.equals("14") ||channelm.equals("15")) {
                optionSource.getOption("Taudselection").getItem("TSG30ch1").setMasked(true);
            }
        }
        
        Option taudPic =  optionSource.getOption("Taudselection");
        taudPic.setName(Messages.textlblInputSource);
        Item taudone = taudPic.getAnyItem("taudone");
        Item taudtwo = taudPic.getAnyItem("taudtwo");
        Item taudthree = taudPic.getAnyItem("taudthree");
        // The names are read once, while they still hold the #m and #p placeholders. Replacement
        // then works from these originals.
        String opitem1name = taudone.getName();
        String opitem2name = taudtwo.getName();
        String opitem3name = taudthree.getName();
       
        int channelNOint=Integer.parseInt(channelm);
        // The even/odd partner channel is the channel plus one for even channels and minus one for
        // odd ones: channel 4 gives 5 and channel 7 gives 6.
        int channelNOintm=channelNOint+1;
        int channelNOintn=channelNOint-1;
        // Names refer to the paired channel and the paired unit
        if(unitNo%2==0) {
        		if(channelNOint%2==0) {
        			taudone.setName( opitem1name.replace("#m", Integer.toString(channelNOintm)));
        		   taudtwo.setName( opitem2name.replace("#m", channelm).replace("#p", Integer.toString(unitNo+1)));
        		   taudthree.setName( opitem3name.replace("#m", Integer.toString(channelNOintm)).replace("#p", Integer.toString(unitNo+1)));
        		}
        		else {
        			taudone.setName( opitem1name.replace("#m", Integer.toString(channelNOintn)));
        			taudtwo.setName( opitem2name.replace("#m", channelm).replace("#p", Integer.toString(unitNo+1)));
            		taudthree.setName( opitem3name.replace("#m", Integer.toString(channelNOintn)).replace("#p", Integer.toString(unitNo+1)));
    			}
        		// Unit 2 hides both paired-unit items again after renaming them.
        		if(unitNo==2) {
        			taudtwo.setMasked(true);
            		taudthree.setMasked(true);
        		}
        }
        else {
        	// For odd units, #p becomes the previous unit. For unit 1, channel 3, taudone gets #m
        	// "2" and the other two get #p "0".
        	if(channelNOint%2==0) {
        		taudone.setName( opitem1name.replace("#m", Integer.toString(channelNOintm)));
        		taudtwo.setName( opitem2name.replace("#m", channelm).replace("#p", Integer.toString(unitNo-1)));
        		taudthree.setName( opitem3name.replace("#m", Integer.toString(channelNOintm)).replace("#p", Integer.toString(unitNo-1)));
        	}
        	else {
        		taudone.setName( opitem1name.replace("#m", Integer.toString(channelNOintn)));
        		taudtwo.setName( opitem2name.replace("#m", channelm).replace("#p", Integer.toString(unitNo-1)));
        		taudthree.setName( opitem3name.replace("#m", Integer.toString(channelNOintn)).replace("#p", Integer.toString(unitNo-1)));	
        	}
        }
        // Only unit 0 renames "PortRSENT0RX". Even channels use the port text and odd channels the
        // interrupt text. #m is the channel divided by two with integer division, so channels 6
        // and 7 both give "3".
        if(unitNo ==0) {
        	if(channelNOint%2==0) {
        		taudPic.getAnyItem("PortRSENT0RX").setName( Messages.itemPortRSENT0RX.replace("#m", Integer.toString(channelNOint/2)));
        	}
        	else {
        		taudPic.getAnyItem("PortRSENT0RX").setName( Messages.itemINTRSENT0RI.replace("#m", Integer.toString(channelNOint/2)));
        	}
        }
        // The four TAUD source items can only be selected while "inputSignal" is "selbyTAUDTIN".
        SelectionCondition taudtin = new SelectionCondition("inputSignal", "selbyTAUDTIN");
        Option opInputSource = optionSource.getOption("Taudselection");
        opInputSource.getAnyItem("taudself").setCondition(taudtin);
        opInputSource.getAnyItem("taudone").setCondition(taudtin);
        opInputSource.getAnyItem("taudtwo").setCondition(taudtin);
        opInputSource.getAnyItem("taudthree").setCondition(taudtin);
        
        
    }

    @Override
    protected void initializePin(AllocatablePinSource pinSource, PinBinding binding) {
        int unitNo=Integer.parseInt(getChannel(ChannelLevel.Level0));
        String channelNo1 = getChannel(ChannelLevel.Level1);
        int channelNOint=Integer.parseInt(channelNo1);
        int channelNOintm=channelNOint+1;
        int channelNOintn=channelNOint-1;
        
        // On unit 2, bindings "pinsleTAUD1I0" and "pinsleTAUD1I1" are dropped without being added.
        if(unitNo==2) {
			if(binding.getId().equals("pinsleTAUD1I0")||binding.getId().equals("pinsleTAUD1I1") ) {
				return;
			}
        }
        // Only bindings whose id contains "pinsleTAUD" are added. For unit 0, channel 2, #m
        // becomes "3" and #p becomes "1".
        if(binding.getId().contains("pinsleTAUD")) {
        	if(channelNOint%2==0) {
    			binding.setFunctionId(binding.getFunctionId().replace("#m", Integer.toString(channelNOintm)));
        	}else {
        		binding.setFunctionId(binding.getFunctionId().replace("#m", Integer.toString(channelNOintn)));
        	}
        	if(unitNo%2==0) { //0,2
        		binding.setFunctionId(binding.getFunctionId().replace("#p", Integer.toString(unitNo+1)));
        	}else {
	    		binding.setFunctionId(binding.getFunctionId().replace("#p", Integer.toString(unitNo-1)));
	    	}
	  
        	pinSource.addBinding(binding);   
        }
			
    }

    @Override
    protected void initializeTagSource(AllocatableTagSource tagSource) {
        // Here channelm holds the unit and channeln the channel. For unit 0, even channels below 8
        // give 10 plus channel/2 (channel 4 gives 12). Even channels from 8 up give 23 plus
        // (channel-8)/2 (channel 10 gives 24). Odd channels give 149 plus (channel-1)/2 (channel 5
        // gives 151). Unit 1 gives 157 plus the channel. Any other unit gives 378 plus the
        // channel.
        TagBinding tagBinding = tagSource.getTag("taudtagint");
        int channelm=Integer.parseInt(getChannel(ChannelLevel.Level0));
        int channeln=Integer.parseInt(getChannel(ChannelLevel.Level1));
        int tagintchannel = 0;
        if(channelm==0) {
        	if(channeln%2==0) {
        		if(channeln>=8) {
            		tagintchannel=23+(channeln-8)/2;
        		}
        		else {
        			tagintchannel = 10+(channeln/2);
        		}
        	}
        	else { //channels 1,3,5,7,9,11,13,15
        		tagintchannel = 149+((channeln-1)/2);
        	}
        }
        else if(channelm==1) { // taud1
        	tagintchannel = 157+channeln;
        }
        else { //taud2
        	tagintchannel = 378+channeln;
        }  
        tagBinding.setValue(Integer.toString(tagintchannel));
        
        // The "Channelnused" tag receives the Level1 channel string.
        TagBinding binding = tagSource.getTag("Channelnused");
        if (binding.getId().equals("Channelnused")) {
            binding.setValue(getChannel(ChannelLevel.Level1));
        }
    }

}
