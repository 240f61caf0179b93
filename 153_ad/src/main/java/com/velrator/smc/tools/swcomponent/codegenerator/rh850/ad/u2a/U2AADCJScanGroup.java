/*
 * Configures one scan group of an ADCJ unit, where the Level0 channel selects the unit ("0" to
 * "2") and the Level1 channel selects the scan group ("0" to "4"). Initialisation attaches an
 * enable condition, the binding id and a UI composite. Pin and option setup then shape what the
 * user sees: on the RH850U2A6 group, the package pin count decides which trigger pins are bound,
 * which trigger input items are masked, and whether the conversion monitor option is masked. On
 * other device groups every pin binding is kept, and only the cross-unit trigger option and the
 * timer options are masked.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2a;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.FalseCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ADCAUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip2.AbstractADCScanGroup;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip2.MessagesIP2;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip2.ScanGrpEnableCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2a.ui.U2AADCJScanGroupSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

public class U2AADCJScanGroup extends AbstractADCScanGroup
{
	
	/**
	 * Trigger input items masked for unit 0 on a 156-pin U2A6; unlike the unit 1 list, it leaves
	 * ADCJnTRG2, ADCJnTRG1 and ADCJnTRG0 selectable.
	 */
	private String[] ADCJ0_TRIGGER_INPUT_SIGNAL_MASKED_U2A6_156 = {"ENCAnInterrupt", "INTTSG30I12", "INTTSG30I11",
			"INTTSG30I8",  "INTTSG30I7",  "INTTSG30I4", "INTTSG30I3",  "ADCJnTRG3", "TSG30ADTRG1", "TSG30ADTRG0" };
	/**
	 * Trigger input items masked for unit 1 on a 156-pin U2A6; ADCJnTRG3 is not in this list, so
	 * it stays available and is the selection set afterwards.
	 */
	private String[] ADCJ1_TRIGGER_INPUT_SIGNAL_MASKED_U2A6_156 = {"ENCAnInterrupt", "INTTSG30I12", "INTTSG30I11",
			"INTTSG30I8",  "INTTSG30I7",  "INTTSG30I4", "INTTSG30I3",  "ADCJnTRG2", "ADCJnTRG1", "ADCJnTRG0", "TSG30ADTRG1", "TSG30ADTRG0"};
	
	/**
	 * Shared by units 0 and 1 on a 144-pin U2A6.
	 */
	private String[] ADCJ0_1_TRIGGER_INPUT_SIGNAL_MASKED_U2A6_144 = {"INTTSG30I12", "INTTSG30I11", "INTTSG30I8",  "INTTSG30I7",
			"INTTSG30I4", "INTTSG30I3",  "TSG30ADTRG1", "TSG30ADTRG0"};
	
	/**
	 * Masked for unit 2 on a 144-pin U2A6 before its trigger selection is forced.
	 */
	private String[] ADCJ2_TRIGGER_INPUT_SIGNAL_MASKED_U2A6_144 = {"externalTriggerPin"};

    @Override
    public void initialize(Allocatable parent, Allocator allocator) {
        super.initialize(parent, allocator);
        // The enable condition is keyed on this group's Level1 channel, so each scan group gets
        // its own condition.
        setCondition(new ScanGrpEnableCondition(getChannel(ChannelLevel.Level1)));
    }
	
	protected String getBindingId() {
		return U2AADCJConstants.U2A_ADCJ_SCAN_GRP_BINDING_ID;
	}
	
	public String getId() {
		// The Level1 channel replaces the placeholder, so group "2" yields "Scan group 2".
		return "Scan group [#m]".replace("[#m]", getChannel(ChannelLevel.Level1));
	}
	
	public String getName() {
		return MessagesIP2.bind(MessagesIP2.scanGroupTab, getChannel(ChannelLevel.Level1));
	}
	
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new U2AADCJScanGroupSource(this);
	}
	
	/**
	 * Decides per binding whether to add it to the pin source; a binding that is not added is
	 * simply absent for this scan group.
	 */
	protected void initializePin(AllocatablePinSource pinSource, PinBinding binding)
    {
        IPlatform platform = ADCAUtility.getPlatform(this);
        String grpInfo = platform.getGroup();
        int pinCount = platform.getPinCount();
    	String unit = getChannel(ChannelLevel.Level0);
    	String scanGrp = getChannel(ChannelLevel.Level1);
        
        // On a U2A6 only the two trigger ids below can be added; any other binding id reaches
        // neither branch and is dropped.
        if( grpInfo.equals(U2AADCJConstants.RH850U2A6)){
        	
        	
        	if(binding.getId().equals("ADCJnTRGm") ){
        		
        		switch (pinCount) {
        		// Example: on 144 pins, unit "2" with group "3" adds the pin, while unit "0" with
        		// group "1" does not.
        		case U2AADCJConstants.PIN_COUNT_144:
        		{
        			if(unit.equals("0") && scanGrp.equals("0") ){
        				pinSource.addBinding(binding);
        			}else if(unit.equals("2") && (scanGrp.equals("2")||scanGrp.equals("3")||scanGrp.equals("4"))){
        				pinSource.addBinding(binding);
        			}
        			
        		}
        			break;
        		case U2AADCJConstants.PIN_COUNT_156:
        			
        			// On 156 pins ADCJnTRGm is never added, for any unit or group.
        			break;
        		case U2AADCJConstants.PIN_COUNT_176:
        		{
        			if(unit.equals("0") && scanGrp.equals("0")){
        				pinSource.addBinding(binding);
        			}else if(unit.equals("2")){
        				pinSource.addBinding(binding);
        			}
        			
        			}
        			break;
        		// Any other U2A6 pin count keeps the pin for every unit and group.
        		default:
        			pinSource.addBinding(binding);
        			break;
        		}
        		
        		
        	}else if( (binding.getId().equals(U2AADCJConstants.PIN_ADC_2_TRGM))){
        		// Kept everywhere except unit "2" on a 144-pin package.
        		if(!(unit.equals("2") && pinCount == U2AADCJConstants.PIN_COUNT_144)){
        			pinSource.addBinding(binding);
        		}
        		
        	}
        	
        }else{
        	pinSource.addBinding(binding);
        }
    }
	
	@Override
	protected void initializePinSource(AllocatablePinSource pinSource) {
		super.initializePinSource(pinSource);
		// Runs after super returns, so the condition applies to the bindings present at that
		// point; if PIN_ADC_2_TRGM is absent, nothing changes.
		setPinBindingCondition(pinSource);
	}
	
	
	private void setPinBindingCondition(AllocatablePinSource pinSource){
		if(pinSource == null){
			return;
		}
		
		String adcChannel = getChannel(ChannelLevel.Level0);
		// For units "0" and "1" the ADCJ2 trigger pin gets a FalseCondition, while unit "2" leaves
		// its condition untouched.
		if((adcChannel.equals("0") || adcChannel.equals("1"))
				&& pinSource.getBinding(U2AADCJConstants.PIN_ADC_2_TRGM) != null ){
			
			 pinSource.getBinding(U2AADCJConstants.PIN_ADC_2_TRGM).setCondition(new FalseCondition());
			 
		}
		
	}
	
	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		super.initializeOptionSource(optionSource);
		// Both calls pass true, so the options they touch are masked; the monitor-channel step
		// then sets its own computed value.
		setTriggerInputMasked(optionSource, true);
		setADTimerMasked(optionSource, true);
		setConversionMonitorChannelMasked(optionSource);
	}
	
	
	private void setConversionMonitorChannelMasked(AllocatableOptionSource optionSource){
		if(optionSource == null){
			return;
		}
		
		String adcChan = getChannel(ChannelLevel.Level0);
		String scanGrpChan = getChannel(ChannelLevel.Level1);
		IPlatform platform = ADCAUtility.getPlatform(this);
        String grpInfo = platform.getGroup();
        int pinCount = platform.getPinCount();
        
		// Starting at false means every case not matched writes false, so this call can unmask the
		// option as well as mask it.
		boolean masked = false;
		switch (adcChan) {
		case "0":
			// Example: on a 176-pin U2A6, unit "0" group "0" stays unmasked and group "1" is
			// masked; on 156 pins all of unit 0's groups are masked.
			if( grpInfo.equals(U2AADCJConstants.RH850U2A6) && 
					(pinCount == U2AADCJConstants.PIN_COUNT_176||pinCount == U2AADCJConstants.PIN_COUNT_144)
					&& !scanGrpChan.equals("0")){
				masked = true;
				
			}else if( grpInfo.equals(U2AADCJConstants.RH850U2A6) && pinCount == U2AADCJConstants.PIN_COUNT_156){
				masked = true;
			}
			break;
		case "1":
			if( grpInfo.equals(U2AADCJConstants.RH850U2A6) && 
					(pinCount == U2AADCJConstants.PIN_COUNT_176||pinCount == U2AADCJConstants.PIN_COUNT_156 ||pinCount == U2AADCJConstants.PIN_COUNT_144)){
				masked = true;
				
			}
			break;
			
		case "2":
			if( grpInfo.equals(U2AADCJConstants.RH850U2A6) && pinCount == U2AADCJConstants.PIN_COUNT_144 &&
					(scanGrpChan.equals("0") ||scanGrpChan.equals("1"))){
				masked = true;
				
			}
			break;
		default:
			break;
		}
		
		
		
		optionSource.getAnyOption("conversionMonitorChannel")
		.setMasked(masked);
        
	}
	
	private void setTriggerInputMasked(AllocatableOptionSource optionSource, boolean masked){
		if(optionSource == null){
			return;
		}
		
		String adcChan = getChannel(ChannelLevel.Level0);
		IPlatform platform = ADCAUtility.getPlatform(this);
        String grpInfo = platform.getGroup();
        int pinCount = platform.getPinCount();
        
		// Each unit masks the other trigger option set: units 0 and 1 mask the ADCJ2 option, and
		// unit 2 masks the ADCJ0_1 option.
		if(adcChan.equals("0") ){
			optionSource.getOption("triggerInputSignalADCJ2").setMasked(masked);
		
			if( grpInfo.equals(U2AADCJConstants.RH850U2A6) && pinCount == U2AADCJConstants.PIN_COUNT_156){
				
				maskItems(optionSource, "triggerInputSignalADCJ0_1", 
							ADCJ0_TRIGGER_INPUT_SIGNAL_MASKED_U2A6_156);
				
			}else if( grpInfo.equals(U2AADCJConstants.RH850U2A6) && pinCount == U2AADCJConstants.PIN_COUNT_144){
				maskItems(optionSource, "triggerInputSignalADCJ0_1", 
							ADCJ0_1_TRIGGER_INPUT_SIGNAL_MASKED_U2A6_144);
			}
		}else if(adcChan.equals("1") ){
			optionSource.getOption("triggerInputSignalADCJ2").setMasked(masked);
			if( grpInfo.equals(U2AADCJConstants.RH850U2A6) && pinCount == U2AADCJConstants.PIN_COUNT_156){
				
				maskItems(optionSource, "triggerInputSignalADCJ0_1", 
						ADCJ1_TRIGGER_INPUT_SIGNAL_MASKED_U2A6_156);
					// The selection is set after masking, so it names an item the ADCJ1 list left
					// unmasked.
					optionSource.getOption("triggerInputSignalADCJ0_1")
					.setSelection("ADCJnTRG3");
				
			}else if( grpInfo.equals(U2AADCJConstants.RH850U2A6) && pinCount == U2AADCJConstants.PIN_COUNT_144){
				maskItems(optionSource, "triggerInputSignalADCJ0_1", 
						ADCJ0_1_TRIGGER_INPUT_SIGNAL_MASKED_U2A6_144);
			}
		}
		else if(adcChan.equals("2") ){
			optionSource.getOption("triggerInputSignalADCJ0_1").setMasked(masked);
			
			if( grpInfo.equals(U2AADCJConstants.RH850U2A6) && pinCount == U2AADCJConstants.PIN_COUNT_144 ){
				maskItems(optionSource, "triggerInputSignalADCJ2", 
						ADCJ2_TRIGGER_INPUT_SIGNAL_MASKED_U2A6_144);
				// After masking "externalTriggerPin", the ADCJ2 option selection is set to
				// "INTTAUD2I7".
				optionSource.getOption("triggerInputSignalADCJ2")
				.setSelection("INTTAUD2I7");
			}
			
			
		}
		
		
		
	}
	
	/**
	 * Sets masked to true on each listed item that the option contains; missing items and a
	 * missing option are skipped, and no item is ever unmasked here.
	 */
	private void maskItems(AllocatableOptionSource optionSource, String optionId, String[] itemIds){
		 Option option = optionSource.getAnyOption(optionId);
		 if(option == null){
			 return;
		 }
		 for(String itemId : itemIds){
			 Item item = option.getItem(itemId);
			 if(item != null){
				 item.setMasked(true);
			 }
		 }
	     
	}
	
	/**
	 * Masks the AD timer options for every scan group except 3 and 4.
	 * 
	 * @param optionSource
	 * @param masked
	 */
	private void setADTimerMasked(AllocatableOptionSource optionSource, boolean masked){
		if(optionSource == null){
			return;
		}
		
		String scanGrpChan = getChannel(ChannelLevel.Level1);
		// Groups "3" and "4" are skipped, so their timer options keep whatever masked state they
		// already had.
		if(!scanGrpChan.equals("3") && !scanGrpChan.equals("4")){
			optionSource.getOption("triggerModeSelect").getItem("timerSoftTrigger").setMasked(masked);
			optionSource.getOption("triggerModeSelect").getItem("timerHardTrigger").setMasked(masked);
			optionSource.getOption("timerSynStartEnable").setMasked(masked);
			optionSource.getOption("timerInitialSetting").setMasked(masked);
			optionSource.getOption("timerCycleSetting").setMasked(masked);
		}
		
	}


}
