/*
 * Configures one TAUD period-measurement component, identified by a unit number (channel level 0)
 * and a channel number (channel level 1). It attaches header, source and user C templates and
 * routes problem checks to U2CTAUDProblemChecker. Option setup starts from the superclass options,
 * then applies fixed mask lists, then applies unit- and channel-specific labels, conditions and
 * masks to the input-source items. Pin setup fills the "#m" and "#p" placeholders in TAUD pin
 * function ids with the partner channel and the partner unit. Partners pair up even/odd, so
 * channel 4 pairs with 5 and unit 0 pairs with unit 1.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofperiod.u2c;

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
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofperiod.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofperiod.OiofperiodPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofperiod.ip2.AbstractOiofperiod;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofperiod.u2c.ui.U2CTAUDOiofperiodCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.IAllocatableFullDeserializer;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.SelectionCondition;

public class U2CTAUDOiofperiod extends AbstractOiofperiod{
    /**
     * Options whose mask modifyOptions clears. Names not found in the option source are skipped.
     */
    private String[] unMaskedOptions = {
    		"inputSignal"
            };
    /**
     * Options that modifyOptions always masks for TAUD, even if the superclass left them visible.
     */
    private String[] maskedOptions = {			
    		"inputSelection",
    		"taujInputSelection"
         };
    /**
     * Taudselection items unmasked first. modifyInputSource runs afterwards and masks some of them
     * again for the wrong unit, so this list only gives a starting state.
     */
    private String[] unmMskedTaudselItems ={			
    	"PortTAUD",
    	"TAUD0ch1",
    	"TAUD0ch0",
    	"TAUD1ch0",
    	"TSG30ch1",
    	"PortRSENT0RX"
    };
    /**
     * Both fields are assigned in modifyInputSource and stay null until initializeOptionSource has
     * run.
     */
    protected Option opInputSignal;
    protected Option opInputSource;

	protected IAllocatableFullDeserializer initializeAllocatableFullDeserializer() {
		return new U2CAllocatableFullDeserializer(this);
	}
	
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new U2CTAUDOiofperiodCompositeSource(this);
	}
	
	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofperiod.u2c.taud";
	}

	@Override
	public String getId() {
		// Concatenates the unit and channel strings with no separator, so unit "1" and channel "3"
		// give "TAUD13". getName builds the same string.
		return "TAUD"+getChannel(ChannelLevel.Level0) + getChannel(ChannelLevel.Level1);
	}
	
	public String getName() {

		 return  "TAUD"+getChannel(ChannelLevel.Level0) + getChannel(ChannelLevel.Level1);
		
	}
	
	public String getType() {
		return "TAUD";
	}
	
	protected void initializeCode(AllocatableCodeSource codeSource) {
		//head file
		ICode code = new ConfigurationCHeadCode(this);
		// The three code objects are added in the order header, body, user, each bound to its
		// RH850U2C TAUD template.
		code.setTempleate(OiofperiodPlugin.getEntry("resource/template/RH850U2C/taud.h"));
		codeSource.addCode(code);
		
		//source file
		code = new ConfigurationCBodyCode(this);
		code.setTempleate(OiofperiodPlugin.getEntry("resource/template/RH850U2C/taud.c"));
		codeSource.addCode(code);
		
		//user source file
		code = new ConfigurationCUserCode(this);
		code.setTempleate(OiofperiodPlugin.getEntry("resource/template/RH850U2C/taud_user.c"));
		codeSource.addCode(code);
		
	}
	
	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		super.initializeOptionSource(optionSource);
		// Order matters. The superclass must create the options before they are looked up.
		// modifyOptions must come before modifyInputSource, because the second call re-masks
		// Taudselection items that the first one unmasked.
		modifyOptions(optionSource);
		modifyInputSource(optionSource);
		
		Option intEnable = optionSource.getOption("intEnable");
		// Uses getOption with no null check, so the superclass must define "intEnable". Only the
		// label changes: every "TAUB" in it becomes "TAUD".
		intEnable.setName(intEnable.getName().replace("TAUB","TAUD"));
		
	}
	
	@Override
	protected void initializePin(AllocatablePinSource pinSource, PinBinding binding){
		// Both channel strings are parsed as integers, so a non-numeric channel throws
		// NumberFormatException here.
		int unitNo = Integer.parseInt(this.getChannel(ChannelLevel.Level0));
		String channelNo1 = this.getChannel(ChannelLevel.Level1);
		int channelNOint = Integer.parseInt(channelNo1);
		// Holds channel+1 and channel-1. Only one of them is used, depending on whether the
		// channel is even or odd.
		int channelNOintm = channelNOint + 1;	
		int channelNOintn = channelNOint - 1;
		
		// Unit 2 skips the TAUD1 input pins; other TAUD pins get the paired channel (#m) and paired unit (#p)
		if (unitNo == 2 && (binding.getId().equals("pinsleTAUD1I0") || binding.getId().equals("pinsleTAUD1I1"))) 
		{
			return;
		}
		// Only bindings whose id contains "pinsleTAUD" reach pinSource. Any other binding is
		// neither rewritten nor added.
		if (binding.getId().contains("pinsleTAUD")) {
			// "#m" becomes the partner channel. Channel 4 gives 5 and channel 7 gives 6.
			if ((channelNOint % 2) == 0)
			{
				binding.setFunctionId(binding.getFunctionId().replace("#m", Integer.toString(channelNOintm)));
			}
			else
			{
				binding.setFunctionId(binding.getFunctionId().replace("#m", Integer.toString(channelNOintn)));
			}
			
			// "#p" becomes the partner unit. Unit 0 gives 1, unit 2 gives 3 and unit 1 gives 0.
			if ((unitNo % 2) == 0)
			{
				binding.setFunctionId(binding.getFunctionId().replace("#p", Integer.toString(unitNo + 1)));
			}
			else
			{
				binding.setFunctionId(binding.getFunctionId().replace("#p", Integer.toString(unitNo - 1)));
			}
			pinSource.addBinding(binding);
		}
	}
	
	@Override
	protected AbstractAllocatableProblemChecker initializeProblemChecker() {
		return new U2CTAUDProblemChecker(this);
	}
	
	private void modifyOptions(AllocatableOptionSource optionSource) {
        for (String maskedOption: this.unMaskedOptions) {
            // getAnyOption can return null, so absent options are ignored rather than failing.
            Option option = optionSource.getAnyOption(maskedOption);
            if (option != null) {
                option.setMasked(false);
            }
        }
        for (String maskedOption: this.maskedOptions) {
            Option option = optionSource.getAnyOption(maskedOption);
            if (option != null) {
                option.setMasked(true);
            }
        }
        // The item loop runs only when a Taudselection option exists. Missing items are skipped
        // one by one.
        Option taudSelect = optionSource.getAnyOption("Taudselection");
        if (taudSelect != null){
	        for (String unmaskedItem: this.unmMskedTaudselItems) {
	            	Item item = taudSelect.getAnyItem(unmaskedItem);
	            	if (item != null){
	            		item.setMasked(false);
		            }
	       }
        }
           
    }
	
	private void modifyInputSource(AllocatableOptionSource optionSource){
		String channelNo = this.getChannel(ChannelLevel.Level1);
		int unitNo = Integer.parseInt(this.getChannel(ChannelLevel.Level0));
		int channelNOint = Integer.parseInt(channelNo);
		int channelNOintm = channelNOint + 1;	
		int channelNOintn = channelNOint - 1;
		// Mask the inputSignal items that are not available for this unit
		opInputSignal = optionSource.getOption("inputSignal");
		// "selByPort" remains visible only on unit 2, and "selByRSENT" only on unit 0.
		if (unitNo != 2)
		{
			opInputSignal.getAnyItem("selByPort").setMasked(true);
		}
		if (unitNo != 0)
		{
			opInputSignal.getAnyItem("selByRSENT").setMasked(true);
		}
		opInputSource = optionSource.getOption("Taudselection");
		opInputSource.setName(Messages.textlblInputSource);
		// The labels are read once, before any rewrite, so each replace works on the original
		// placeholder text.
		String opitem1name = opInputSource.getItem("taudone").getName();
		String opitem2name = opInputSource.getItem("taudtwo").getName();
		String opitem3name = opInputSource.getItem("taudthree").getName();
		// All four branches follow one rule. "taudone" gets the partner channel on the same unit,
		// "taudtwo" gets the same channel on the partner unit, and "taudthree" gets the partner
		// channel on the partner unit. For unit 0, channel 2: taudone #m=3, taudtwo #m=2 #p=1,
		// taudthree #m=3 #p=1.
		if (unitNo % 2 == 0)
		{
			if ((channelNOint % 2) == 0)
			{
				opInputSource.getItem("taudone").setName(opitem1name.replace("#m", Integer.toString(channelNOintm)));
				opInputSource.getItem("taudtwo").setName(opitem2name.replace("#m", channelNo).replace("#p", Integer.toString(unitNo + 1)));
				opInputSource.getItem("taudthree").setName(opitem3name.replace("#m", Integer.toString(channelNOintm)).replace("#p", Integer.toString(unitNo + 1)));
			} 
			else
			{
				opInputSource.getItem("taudone").setName(opitem1name.replace("#m", Integer.toString(channelNOintn)));
				opInputSource.getItem("taudtwo").setName(opitem2name.replace("#m", channelNo).replace("#p", Integer.toString(unitNo + 1)));
				opInputSource.getItem("taudthree").setName(opitem3name.replace("#m", Integer.toString(channelNOintn)).replace("#p", Integer.toString(unitNo + 1)));
			}
		} 
		else {
			if ((channelNOint % 2) == 0)
			{
				opInputSource.getItem("taudone").setName(opitem1name.replace("#m", Integer.toString(channelNOintm)));
				opInputSource.getItem("taudtwo").setName(opitem2name.replace("#m", channelNo).replace("#p", Integer.toString(unitNo - 1)));
				opInputSource.getItem("taudthree").setName(opitem3name.replace("#m", Integer.toString(channelNOintm)).replace("#p", Integer.toString(unitNo - 1)));
			} 
			else 
			{
				opInputSource.getItem("taudone").setName(opitem1name.replace("#m", Integer.toString(channelNOintn)));
				opInputSource.getItem("taudtwo").setName(opitem2name.replace("#m", channelNo).replace("#p", Integer.toString(unitNo - 1)));
				opInputSource.getItem("taudthree").setName(opitem3name.replace("#m", Integer.toString(channelNOintn)).replace("#p", Integer.toString(unitNo - 1)));
			}
		}

		// The items are masked or unmasked according to unitNo and channelNo
		SelectionCondition taudtin = new SelectionCondition("inputSignal", "selbyTAUDTIN");
		// All four taud* items share one condition, so they are selectable only while inputSignal
		// is set to "selbyTAUDTIN".
		opInputSource.getAnyItem("taudself").setCondition(taudtin);
		opInputSource.getAnyItem("taudone").setCondition(taudtin);
		opInputSource.getAnyItem("taudtwo").setCondition(taudtin);
		opInputSource.getAnyItem("taudthree").setCondition(taudtin);
			
		// Unit 2 hides the cross-unit items and also hides TSG30ch1 for channels 12 to 15. Every
		// other unit hides the five items that are unmasked for unit 2.
		if (unitNo == 2)
		{
			opInputSource.getAnyItem("taudtwo").setMasked(true);
			opInputSource.getAnyItem("taudthree").setMasked(true);
			if (("12".equals(channelNo)) || ("13".equals(channelNo)) || ("14".equals(channelNo)) || ("15".equals(channelNo)))
			{
				opInputSource.getAnyItem("TSG30ch1").setMasked(true);
			}
		}
		else
		{
			opInputSource.getAnyItem("PortTAUD").setMasked(true);
			opInputSource.getAnyItem("TAUD0ch1").setMasked(true);
			opInputSource.getAnyItem("TAUD0ch0").setMasked(true);
			opInputSource.getAnyItem("TAUD1ch0").setMasked(true);
			opInputSource.getAnyItem("TSG30ch1").setMasked(true);
		}
		// Only unit 0 keeps PortRSENT0RX. Its label number is channel/2 with integer division, so
		// channels 4 and 5 both show 2. Even channels use the port text and odd channels use the
		// interrupt text.
		if (unitNo == 0)
		{
			if ((channelNOint % 2) == 0)
			{
				opInputSource.getAnyItem("PortRSENT0RX").setName(Messages.itemPortRSENT0RX.replace("#m", (Integer.toString(channelNOint/2))));
			}
			else
			{
				opInputSource.getAnyItem("PortRSENT0RX").setName(Messages.itemINTRSENT0RI.replace("#m", (Integer.toString(channelNOint/2))));
			}
		}
		else
		{
		 	opInputSource.getAnyItem("PortRSENT0RX").setMasked(true);
		}

	}

}
