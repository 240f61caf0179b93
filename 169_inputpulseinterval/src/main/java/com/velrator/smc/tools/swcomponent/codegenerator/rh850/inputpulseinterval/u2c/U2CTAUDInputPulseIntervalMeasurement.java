package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseinterval.u2c;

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
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseinterval.InputpulseintervalMessages;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseinterval.InputpulseintervalPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseinterval.ip2.AbstractInputPulseInterval;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseinterval.u2c.ui.U2CTAUDInputPulseIntervalCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.SelectionCondition;

/*The class is the plug-in entry of the TAUD input pulse peripheral
 * 
 */
public class U2CTAUDInputPulseIntervalMeasurement extends AbstractInputPulseInterval{
	//unmasked options of "Register TAUDJTINxL " composite
	private String[] unMaskedOptions = {"inputSignal"};
	 
	//masked options of "Register TAUDJTINxL " composite
	private String[] maskedOptions = {"Replaceinput","TAUJTTINselection"};
	
	//unmasked items of "taudselection" option 
	private String[] unmMskedTaudselItems = {"PortTAUD", "TAUD0ch1", "TAUD0ch0", "TAUD1ch0", "TSG30ch1", 
			"PortRSENT0RX"};
	
	//"inputSignal" option
	protected Option opInputSignal;
	
	//"Taudselection" option
	protected Option opInputSource;
	
	/**
	 * Return a new composite source instance. The composite source will be built with the current configurator
	 * 
	 * @return a new composite source instance
	 */
	@Override
	protected AbstractCompositeSource initializeComposite(){
		return new U2CTAUDInputPulseIntervalCompositeSource(this);
	}
	
	/**
	 * Return the binding id of the input pulse interval allocatable configurator
	 * 
	 * @return the binding id of the configurator
	 */
	protected String getBindingId(){

		return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpim.u2c.taud";
	}
	
	/**
	 * Return the id of the pim, the id structure is "TAUD + unit + channel"
	 * @return the id of the pim
	 */
	@Override
	public String getId() {
		return "TAUD" + getChannel(ChannelLevel.Level0) + getChannel(ChannelLevel.Level1);
	}
	
	/**
	 * Return the name of the pim
	 * @return the name of the pim
	 */
	@Override
	public String getName() {
		return "TAUD" + getChannel(ChannelLevel.Level0) + getChannel(ChannelLevel.Level1);
	}
	
	/**
	 * Get the type of the pulse interval input, here returned as "TAUD"
	 */
	@Override
	public String getType() {
		return "TAUD";		
	}
	
	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		ICode code = new ConfigurationCHeadCode(this);
		// Head, body and user code templates are added in this order.
		code.setTempleate(InputpulseintervalPlugin.getEntry("resource/template/RH850U2C/taud.h"));
		codeSource.addCode(code);
		
		code = new ConfigurationCBodyCode(this);
		code.setTempleate(InputpulseintervalPlugin.getEntry("resource/template/RH850U2C/taud.c"));
		codeSource.addCode(code);
		
		code = new ConfigurationCUserCode(this);
		code.setTempleate(InputpulseintervalPlugin.getEntry("resource/template/RH850U2C/taud_user.c"));
		codeSource.addCode(code);
	}
	
	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource){
		// The base class builds the options first. modifyOptions then unmasks every unit-specific
		// item, and modifyInputSource masks them again per unit, so swapping the two calls would
		// leave items visible on units that lack them.
		super.initializeOptionSource(optionSource);
		// first model the options of "register" option item
		modifyOptions(optionSource);
		
		// modify options of the "Taudselection" 
		modifyInputSource(optionSource);
	}
	
	@Override
	protected void initializePin(AllocatablePinSource pinSource,
			PinBinding binding) {
		//obtain the unit number
		int unitNo = Integer.parseInt(getChannel(ChannelLevel.Level0));
		//obtain the channel
		String channelNo = getChannel(ChannelLevel.Level1);
		//obtain the channel as a integer
		int channelNOint = Integer.parseInt(channelNo);
		// The partner channel is channel+1 for even channels and channel-1 for odd ones, so 4
		// pairs with 5. The -1 value is never used for channel 0, which is even.
		int channelNOintm = channelNOint + 1;
		int channelNOintn = channelNOint - 1;
		//U2C unit 2 have no pins pinsleTAUD1I0 and pinsleTAUD1I1
		if((unitNo == 2)&&((binding.getId().equals("pinsleTAUD1I0"))||(binding.getId().equals("pinsleTAUD1I1")))){
			// Unit 2 returns before adding these two bindings, so they are never registered for
			// it.
			return;
		}
		// Only bindings whose id contains "pinsleTAUD" are added; all others are dropped.
		if (binding.getId().contains("pinsleTAUD")){
			if(channelNOint%2 == 0){
				// "#m" becomes the partner channel, e.g. channel 6 gives 7 and channel 7 gives 6.
				binding.setFunctionId(binding.getFunctionId().replace("#m", Integer.toString(channelNOintm)));
			}else{
				binding.setFunctionId(binding.getFunctionId().replace("#m", Integer.toString(channelNOintn)));
			}
			// The partner unit is found the same way: unit 0 pairs with 1, and unit 2 with 3.
			if(unitNo%2 == 0){
				binding.setFunctionId(binding.getFunctionId().replace("#p", Integer.toString(unitNo+1)));
			}else{
				binding.setFunctionId(binding.getFunctionId().replace("#p", Integer.toString(unitNo-1)));
			}
			pinSource.addBinding(binding);
		}		
	}
	
	@Override
	protected AbstractAllocatableProblemChecker initializeProblemChecker() {
		return new U2CTAUDProblemChecker(this);
	}
	
	
	//model the options of U2C input pulse interval is to do the following two things:
	//(1) make the option that is necessary for U2C input pulse interval unmasked,
	//(2) make those that are unnecessary masked.
	private void modifyOptions(AllocatableOptionSource optionSource){
		//modify unmasked options
		for(String maskedOption : unMaskedOptions){
			// Options not present in the source are skipped rather than failing.
			Option option = optionSource.getAnyOption(maskedOption);
			if(option != null){
				option.setMasked(false);
			}
		}
		//modify masked options
		for(String maskedOption : maskedOptions){
			Option option = optionSource.getAnyOption(maskedOption);
			if(option != null){
				option.setMasked(true);
			}
		}
		//modify items of 
		//"taudselection" 
		Option taudSelect = optionSource.getAnyOption("Taudselection");
		if(taudSelect!=null){
			for(String unmaskedItem : unmMskedTaudselItems){
				Item item = taudSelect.getAnyItem(unmaskedItem);
				if(item != null){
					item.setMasked(false);
				}
			}
		}
	}
	
	//invalidate or set the name of items of the "Taudselection" option
	private void modifyInputSource(AllocatableOptionSource optionSource){
		//obtain the channel number
		String channelNo = getChannel(ChannelLevel.Level1);
		//obtain the unit number
		int unitNo = Integer.parseInt(getChannel(ChannelLevel.Level0));
		//mask the items of "inputSignal" option that are not used
		opInputSignal  = optionSource.getOption("inputSignal");
		// getOption and getAnyItem results are used without null checks here, so these options and
		// items must exist in the option source.
		opInputSignal.getAnyItem("selByATU").setMasked(true);
		opInputSignal.getAnyItem("selByFCMP").setMasked(true);
		//mask "selByPort" item
		if(unitNo != 2){ 
			opInputSignal.getAnyItem("selByPort").setMasked(true);
		}
		
		//mask "selByRSENT" item
		if(unitNo != 0){
			opInputSignal.getAnyItem("selByRSENT").setMasked(true);
		}
		
		//obtain the channel number as an integer
		int channelNOint = Integer.parseInt(channelNo);
		int channelNOintm = channelNOint + 1;
		int channelNOintn = channelNOint - 1;
		//modify the items of the "Taudselection" option
		opInputSource = optionSource.getOption("Taudselection");
		//set the name of option
		opInputSource.setName(InputpulseintervalMessages.textlblInputSource);
		//set the name of every items of "Taudselection" option
		//obtain item name
		String opitem1name = opInputSource.getItem("taudone").getName();
		String opitem2name = opInputSource.getItem("taudtwo").getName();
		String opitem3name = opInputSource.getItem("taudthree").getName();
		
		// Item names point at the partner resources. For unit 0 channel 4, taudone shows channel
		// 5, taudtwo shows unit 1 channel 4, and taudthree shows unit 1 channel 5.
		if(unitNo%2 == 0){
			if(channelNOint%2 == 0){
				opInputSource.getItem("taudone").setName(opitem1name.replace("#m", Integer.toString(channelNOintm)));
				opInputSource.getItem("taudtwo").setName(opitem2name.replace("#m", channelNo).replace("#p", Integer.toString(unitNo+1)));
				opInputSource.getItem("taudthree").setName(opitem3name.replace("#m", Integer.toString(channelNOintm)).replace("#p", Integer.toString(unitNo+1)));
			}else{
				opInputSource.getItem("taudone").setName(opitem1name.replace("#m", Integer.toString(channelNOintn)));
				opInputSource.getItem("taudtwo").setName(opitem2name.replace("#m", channelNo).replace("#p", Integer.toString(unitNo+1)));
				opInputSource.getItem("taudthree").setName(opitem3name.replace("#m", Integer.toString(channelNOintn)).replace("#p", Integer.toString(unitNo+1)));
			}
		}else{
			if(channelNOint%2 == 0){
				opInputSource.getItem("taudone").setName(opitem1name.replace("#m", Integer.toString(channelNOintm)));
				opInputSource.getItem("taudtwo").setName(opitem2name.replace("#m", channelNo).replace("#p", Integer.toString(unitNo-1)));
				opInputSource.getItem("taudthree").setName(opitem3name.replace("#m", Integer.toString(channelNOintm)).replace("#p", Integer.toString(unitNo-1)));	
			}else{
				opInputSource.getItem("taudone").setName(opitem1name.replace("#m", Integer.toString(channelNOintn)));
				opInputSource.getItem("taudtwo").setName(opitem2name.replace("#m", channelNo).replace("#p", Integer.toString(unitNo-1)));
				opInputSource.getItem("taudthree").setName(opitem3name.replace("#m", Integer.toString(channelNOintn)).replace("#p", Integer.toString(unitNo-1)));
			}	
		}
			
		//modify the option dependent on the value of "inputSignal" 
		SelectionCondition taudtin = new SelectionCondition("inputSignal", "selbyTAUDTIN");
		//the TAUD items depend on "inputSignal" being "selbyTAUDTIN"
		opInputSource.getAnyItem("taudself").setCondition(taudtin);
		opInputSource.getAnyItem("taudone").setCondition(taudtin);
		opInputSource.getAnyItem("taudtwo").setCondition(taudtin);
		opInputSource.getAnyItem("taudthree").setCondition(taudtin);

		//unit 2 masks "taudtwo"/"taudthree" (and "TSG30ch1" for channels 12-15), other units mask the unit 2 only items
		if(unitNo == 2){
			opInputSource.getAnyItem("taudtwo").setMasked(true);
			opInputSource.getAnyItem("taudthree").setMasked(true);		
			// Channels are compared as strings, so only the exact texts "12" to "15" match.
			if(("12".equals(channelNo) || "13".equals(channelNo) || "14".equals(channelNo) || "15".equals(channelNo))){
				opInputSource.getAnyItem("TSG30ch1").setMasked(true);
			}
		}else{
			opInputSource.getAnyItem("PortTAUD").setMasked(true);
			opInputSource.getAnyItem("TAUD0ch1").setMasked(true);
			opInputSource.getAnyItem("TAUD0ch0").setMasked(true);
			opInputSource.getAnyItem("TAUD1ch0").setMasked(true);
			opInputSource.getAnyItem("TSG30ch1").setMasked(true);		
		}
		//only unit 0 shows "PortRSENT0RX", named by even/odd channel; other units mask it
		if(unitNo == 0){
			if (channelNOint%2==0){
				// Integer division maps each channel pair to one index, e.g. channels 4 and 5 both
				// give 2. Even channels use the port name, odd channels the interrupt name.
				opInputSource.getAnyItem("PortRSENT0RX").setName(InputpulseintervalMessages.itemPortRSENT0RX.replace("#m",Integer.toString(channelNOint/2)));
			}else{
				opInputSource.getAnyItem("PortRSENT0RX").setName(InputpulseintervalMessages.itemINTRSENT0RI.replace("#m",Integer.toString(channelNOint/2)));
			}				
		}else{
			opInputSource.getAnyItem("PortRSENT0RX").setMasked(true);
		}
	}
}
