/*
 * Configures one TAUD channel for the RH850U2C templates: it supplies the composite UI, the
 * deserializer, the problem checker and three C templates, then adapts the shared option set and
 * the pin bindings to this channel. Identity and the per-channel decisions come from two channel
 * levels, the unit (Level0) and the channel within the unit (Level1), both parsed as integers.
 * initializeOptionSource lets the superclass build the options first, then unmasks, conditions,
 * renames and re-masks items. initializePin rewrites placeholder tokens in pin function ids before
 * adding the bindings. Both methods use the same pairing rule, where #m becomes the partner
 * channel and #p the partner unit.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputswjudg.u2c;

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
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputswjudg.InputSignalWidthJudgmentPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputswjudg.ip2.AbstractInputSignalWidthJudgment;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputswjudg.u2c.ui.U2CTAUDInputSignalWidthJudgCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.IAllocatableFullDeserializer;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.SelectionCondition;

public class U2CTAUDInputSignalWidthJudgment extends AbstractInputSignalWidthJudgment {

    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new U2CTAUDInputSignalWidthJudgCompositeSource(this);
    }
    
    
    
    /**
     * Item ids of the Taudselection option whose mask unMaskItems clears. Several of them are
     * masked again per unit later in initializeOptionSource, so this list only sets the starting
     * state.
     */
    private String[] unMaskedItems = new String[] {
    		"PortTAUD",
    		"TAUD0ch1",
    		"TAUD0ch0",
    		"TAUD1ch0",
    		"TSG30ch1",
    		"PortRSENT0RX"
    };
	
	/**
	 * Looks items up with getAnyItem and checks for null, so an id missing from Taudselection is
	 * skipped instead of failing. The getAnyOption result itself is not checked.
	 */
	private void unMaskItems(AllocatableOptionSource optionSource) {
		for (String maskedOption : unMaskedItems) {
			Item item = optionSource.getAnyOption("Taudselection").getAnyItem(maskedOption);
			if (item != null) {
				item.setMasked(false);
			}
		}
	}

    @Override
    protected IAllocatableFullDeserializer initializeAllocatableFullDeserializer() {
        return new U2CAllocatableFullDeserializer(this);
    }
    
    @Override
    protected String getBindingId() {
        return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputswjudg.u2c.taud";
    }

    @Override
    public String getId() {
        // Concatenates unit and channel in that order, so unit 0 channel 3 gives TAUD03; getName
        // builds the same string.
        return "TAUD" + this.getChannel(ChannelLevel.Level0) + this.getChannel(ChannelLevel.Level1);
    }

    @Override
    public String getName() {
        return "TAUD" + this.getChannel(ChannelLevel.Level0) + this.getChannel(ChannelLevel.Level1);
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
        // Registers the header, body and user templates in that order, each bound to this
        // allocatable.
        ICode code = new ConfigurationCHeadCode(this);
        code.setTempleate(InputSignalWidthJudgmentPlugin.getEntry("resource/template/RH850U2C/taud.h"));
        codeSource.addCode(code);
        
        code = new ConfigurationCBodyCode(this);
        code.setTempleate(InputSignalWidthJudgmentPlugin.getEntry("resource/template/RH850U2C/taud.c"));
        codeSource.addCode(code);
        
        code = new ConfigurationCUserCode(this);
        code.setTempleate(InputSignalWidthJudgmentPlugin.getEntry("resource/template/RH850U2C/taud_user.c"));
        codeSource.addCode(code);
    }

    @Override
    protected void initializeOptionSource(AllocatableOptionSource optionSource) {
        // Must run first, because the lookups below expect options and items that this method does
        // not create.
        super.initializeOptionSource(optionSource);
        unMaskItems(optionSource);
        optionSource.getAnyOption("inputSignal").setMasked(false);
        // Each of these four items gets a SelectionCondition that ties it to the inputSignal
        // option having the value selbyTAUDTIN.
        optionSource.getAnyOption("Taudselection").getItem("taudself").setCondition(
                new SelectionCondition("inputSignal", "selbyTAUDTIN"));
        optionSource.getAnyOption("Taudselection").getItem("taudone").setCondition(
                new SelectionCondition("inputSignal", "selbyTAUDTIN"));
        optionSource.getAnyOption("Taudselection").getItem("taudtwo").setCondition(
                new SelectionCondition("inputSignal", "selbyTAUDTIN"));
        optionSource.getAnyOption("Taudselection").getItem("taudthree").setCondition(
                new SelectionCondition("inputSignal", "selbyTAUDTIN"));

        optionSource.getOption("TAUJTTINselection").setMasked(true);
        optionSource.getOption("Replaceinput").setMasked(true);
        
        Option taudPic = optionSource.getOption("Taudselection");
       
        taudPic.setName(Messages.textlblInputSource);
        
        int unitNo;
        
      
        // The names are read once, before any rewrite, so the branches below replace any #m and #p
        // placeholders in the original text. Only #m is replaced in taudone.
        String opitem1name = taudPic.getItem("taudone").getName();
        String opitem2name = taudPic.getItem("taudtwo").getName();
        String opitem3name = taudPic.getItem("taudthree").getName();
        String channel = getChannel(ChannelLevel.Level1);
        String unit = getChannel(ChannelLevel.Level0);
        // parseInt throws NumberFormatException if either channel level is not a decimal number.
        unitNo = Integer.parseInt(unit);
        int channelNOint = Integer.parseInt(channel);
        int channelNOintm = channelNOint + 1;
        int channelNOintn = channelNOint - 1;
        // Partner rules: an even channel pairs with the next channel and an odd channel with the
        // previous one. In the same way an even unit pairs with unit+1 and an odd unit with
        // unit-1. For example, unit 0 channel 4 gives taudone #m=5, taudtwo #m=4 #p=1 and
        // taudthree #m=5 #p=1. Unit 3 channel 7 gives #m=6 and #p=2.
        if (unitNo % 2 == 0) {
	        if(channelNOint % 2 == 0) {
	        	taudPic.getAnyItem("taudone").setName(opitem1name.replace("#m", Integer.toString(channelNOintm)));
	            taudPic.getAnyItem("taudtwo").setName(opitem2name.replace("#m", channel)
	            		.replace("#p", Integer.toString(unitNo + 1)));
	            taudPic.getAnyItem("taudthree").setName(opitem3name.replace("#m", Integer.toString(channelNOintm))
	            		.replace("#p", Integer.toString(unitNo + 1)));
	        }
	        else {
	        	taudPic.getAnyItem("taudone").setName(opitem1name.replace("#m", Integer.toString(channelNOintn)));
	            taudPic.getAnyItem("taudtwo").setName(opitem2name.replace("#m", channel)
	            		.replace("#p", Integer.toString(unitNo + 1)));
	            taudPic.getAnyItem("taudthree").setName(opitem3name.replace("#m", Integer.toString(channelNOintn))
	            		.replace("#p", Integer.toString(unitNo + 1)));
	        }
        }
        else {
        	if(channelNOint % 2 == 0) {
	        	taudPic.getAnyItem("taudone").setName(opitem1name.replace("#m", Integer.toString(channelNOintm)));
	            taudPic.getAnyItem("taudtwo").setName(opitem2name.replace("#m", channel)
	            		.replace("#p", Integer.toString(unitNo - 1)));
	            taudPic.getAnyItem("taudthree").setName(opitem3name.replace("#m", Integer.toString(channelNOintm))
	            		.replace("#p", Integer.toString(unitNo - 1)));
	        }
	        else {
	        	taudPic.getAnyItem("taudone").setName(opitem1name.replace("#m", Integer.toString(channelNOintn)));
	            taudPic.getAnyItem("taudtwo").setName(opitem2name.replace("#m", channel)
	            		.replace("#p", Integer.toString(unitNo - 1)));
	            taudPic.getAnyItem("taudthree").setName(opitem3name.replace("#m", Integer.toString(channelNOintn))
	            		.replace("#p", Integer.toString(unitNo - 1)));
	        }
        }
        
       
		
		// Per-unit masking after the generic unmask. Unit 0 hides the port input and the port,
		// TAUD and TSG items but keeps PortRSENT0RX. Unit 1 also hides the RSENT input and
		// PortRSENT0RX. Unit 2 hides RSENT, taudtwo and taudthree. Any other unit keeps the state
		// set above. These tests compare the unit string, not unitNo.
		if("0".equals(unit)) {
			optionSource.getOption("inputSignal").getItem("selByPort").setMasked(true);
			optionSource.getOption("Taudselection").getItem("PortTAUD").setMasked(true);
			optionSource.getOption("Taudselection").getItem("TAUD0ch1").setMasked(true);
			optionSource.getOption("Taudselection").getItem("TAUD0ch0").setMasked(true);
			optionSource.getOption("Taudselection").getItem("TAUD1ch0").setMasked(true);
			optionSource.getOption("Taudselection").getItem("TSG30ch1").setMasked(true);
		}
		
		else if("1".equals(unit)) {
			optionSource.getOption("inputSignal").getItem("selByPort").setMasked(true);
			optionSource.getOption("inputSignal").getItem("selByRSENT").setMasked(true);
			optionSource.getOption("Taudselection").getItem("PortTAUD").setMasked(true);
			optionSource.getOption("Taudselection").getItem("TAUD0ch1").setMasked(true);
			optionSource.getOption("Taudselection").getItem("TAUD0ch0").setMasked(true);
			optionSource.getOption("Taudselection").getItem("TAUD1ch0").setMasked(true);
			optionSource.getOption("Taudselection").getItem("TSG30ch1").setMasked(true);
			optionSource.getOption("Taudselection").getItem("PortRSENT0RX").setMasked(true);
		}
		else if("2".equals(unit)) {
			optionSource.getOption("inputSignal").getItem("selByRSENT").setMasked(true);
			optionSource.getOption("Taudselection").getItem("taudtwo").setMasked(true);
			optionSource.getOption("Taudselection").getItem("taudthree").setMasked(true);
			optionSource.getOption("Taudselection").getItem("PortRSENT0RX").setMasked(true);
			// TSG30ch1 is hidden only for channels 12 to 15 of unit 2. matchInputSourceConflict in
			// the problem checker uses the same channel range for TSG30ch1.
			if(channel.equals("12") || channel.equals("13") || channel.equals("14") || channel.equals("15")) {
				optionSource.getOption("Taudselection").getItem("TSG30ch1").setMasked(true);
			}
		}
		// Only unit 0 renames PortRSENT0RX. Even channels use itemPortRSENT0RX and odd channels
		// use itemINTRSENT0RI, with #m = channel / 2 by integer division, so channels 6 and 7 both
		// give 3.
		if(unitNo == 0) {
			
			if(channelNOint % 2 == 0) {
				taudPic.getAnyItem("PortRSENT0RX").setName(Messages.itemPortRSENT0RX.replace("#m", 
	            		Integer.toString(channelNOint / 2)));
			}
			else {
				taudPic.getAnyItem("PortRSENT0RX").setName(Messages.itemINTRSENT0RI.replace("#m", 
	            		Integer.toString(channelNOint / 2)));
			}
		}

    }

    @Override
    protected void initializePin(AllocatablePinSource pinSource, PinBinding binding) {
    	// Parsed the same way as in initializeOptionSource, and throws the same
    	// NumberFormatException on a non-numeric level.
    	int unitNo = Integer.parseInt(getChannel(ChannelLevel.Level0));
    	
    	String channelNo1 = getChannel(ChannelLevel.Level1);
        int channelNOint = Integer.parseInt(channelNo1);
        int channelNOintm = channelNOint + 1;
        int channelNOintn = channelNOint - 1;
        // For unit 2 these two bindings return before addBinding, so they are never added to the
        // pin source.
        if(unitNo == 2) {
        	if(binding.getId().equals("pinsleTAUD1I0") || binding.getId().equals("pinsleTAUD1I1") ) {
        		return;
        	}
        }
        
    	
        // Only bindings whose id contains pinsleTAUD are rewritten and added; any other binding
        // passed in is not added.
        if(binding.getId().contains("pinsleTAUD")) {
	        // Same partner rule as for the option names: #m becomes channel+1 for an even channel
	        // and channel-1 for an odd one, and #p becomes the paired unit. For example, unit 1
	        // channel 3 turns #m into 2 and #p into 0.
	        if(channelNOint % 2 == 0) {
	        	binding.setFunctionId(binding.getFunctionId().replace("#m", Integer.toString(channelNOintm)));
	        	
	        }
	        else {
	        	binding.setFunctionId(binding.getFunctionId().replace("#m", Integer.toString(channelNOintn)));
	        	
	        }
	        if (unitNo % 2 == 0) {
	        	binding.setFunctionId(binding.getFunctionId().replace("#p", Integer.toString(unitNo + 1)));
	        }
	        else {
	        	binding.setFunctionId(binding.getFunctionId().replace("#p", Integer.toString(unitNo - 1)));
	        }
	        
	        
	        pinSource.addBinding(binding);
	        
        }
        
    }

  

	
	
}
