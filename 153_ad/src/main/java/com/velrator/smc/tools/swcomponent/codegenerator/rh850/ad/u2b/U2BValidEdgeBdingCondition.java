/*
 * Decides whether a valid-edge binding applies to one scan group and PIC number, which arrive
 * together in the parameter string. registerConditionTriggers registers the same options of the
 * matching group that calculateEffective reads. The condition holds when that group is not in a
 * software trigger mode, is not an unchecked diag group, and its selected trigger input signal
 * appears in the list for the PIC number.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2b;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.Arrays;
import java.util.List;

public class U2BValidEdgeBdingCondition extends AbstractComplexCondition {
	/**
	 * Compared with a Scan group child's Level1 channel; the literal diag selects the Diag Scan
	 * group child instead.
	 */
	String scanGrp;
	String picNo;

	// Trigger input signals that are valid for the edge setting of each PIC number
    private String[] TRIGGER_INPUT_SIGNAL_20 = {
            "TAUD0interruptsignal",
            "TAUD1interruptsignal",
			"GTMtimeroutput",
			"ATUinterruptsignalPart1",
			"TSG30ADTRG0",
			"TSG30ADTRG1",
			"TSG31ADTRG0",
			"TSG31ADTRG1",
			"ADCKnTRG0",
			"ADCKnTRG1",
			"ADCKnTRG2",
			"ADCKnTRG3",
			"ADCKnTRG4",
			"INTTSG30I3",
			"INTTSG30I4",
			"INTTSG30I7",
			"INTTSG30I8",
			"INTTSG30I11",
			"INTTSG30I12",
			"INTTSG31I3",
			"INTTSG31I4",
			"INTTSG31I7",
			"INTTSG31I8",
			"INTTSG31I11",
			"INTTSG31I12",
			"ENCAinterruptsignal",
			};

    /**
     * Signals for PIC number 21; this list shares no entry with the list for 20, so one selected
     * signal can make the condition true for at most one of the two.
     */
    private String[] TRIGGER_INPUT_SIGNAL_21 = {
		"TAUD2interruptsignal",
		"TAUD3interruptsignal",
		"ATUinterruptsignalPart2",
		"TSG32ADTRG0",
		"TSG32ADTRG1",
		"INTTSG32I3",
		"INTTSG32I4",
		"INTTSG32I7",
		"INTTSG32I8",
		"INTTSG32I11",
		"INTTSG32I12",
		"TAPA0TADOUT0",
		"TAPA0TADOUT1",
		"TAPA1TADOUT0",
		"TAPA1TADOUT1",
		"TAPA2TADOUT0",
		"TAPA2TADOUT1",
		"EMU3S0ADTRG",
		"EMU3S0ADTRG1",
		"EMU3S1ADTRG",
		"EMU3S1ADTRG1",
		"INTRDC3AL0CMP0",
		"RDC3AL0trgad",
		"INTRDC3AL1CMP0",
		"RDC3AL1trgad",
		"INTRDC3AS0CMP0",
		"RDC3AS0trgad",
		"INTRDC3AS1CMP0",
		"RDC3AS1trgad",
		};

    @Override
    protected void parseParameter(String parameter) {
    	super.parseParameter(parameter);
    	// The expected format is scanGrp;picNo, e.g. 2;20 gives scanGrp 2 and picNo 20; a
    	// parameter without a semicolon throws ArrayIndexOutOfBoundsException, and parts after the
    	// second are ignored.
    	String params[] = parameter.split(";");
    	scanGrp = params[0];
    	picNo = params[1];
    }
    
    @Override
    protected void registerConditionTriggers() {
        super.registerConditionTriggers();
		for (Allocatable child : getAllocatalbe().getChildren()) {
			if (!child.getType().equals("Scan group") && !child.getType().equals("Diag Scan group")) {
				continue;
			}

			// These registrations mirror the options calculateEffective reads for the same child.
			if(child.getType().equals("Scan group") && scanGrp.equals(child.getChannel(ChannelLevel.Level1))){
			IAllocatableOptionSource optionSource=child.getAdapter(IAllocatableOptionSource.class);
			IOption optTriggerModeSelect  = optionSource.getOption("triggerModeSelect");
			IOption optTriggerInputSignal = optionSource.getOption("triggerInputSignalADCK");

				if(optTriggerModeSelect != null){
					registerConditionTrigger(optTriggerModeSelect);
				}

				if(optTriggerInputSignal != null){
					registerConditionTrigger(optTriggerInputSignal);
				}
			}

			if(child.getType().equals("Diag Scan group") && scanGrp.equals("diag")){
				IAllocatableOptionSource optionSource=child.getAdapter(IAllocatableOptionSource.class);
				IOption optEableSgDiag = optionSource.getOption("EnableSGDiag");
				IOption optTriggerInputSignal = optionSource.getOption("triggerInputSignalADCK");

				if(optEableSgDiag != null){
					registerConditionTrigger(optEableSgDiag);
				}

				if(optTriggerInputSignal != null){
					registerConditionTrigger(optTriggerInputSignal);
				}
			}
		}
    }
    
	protected boolean calculateEffective() {
		for (Allocatable child : getAllocatalbe().getChildren()) {
			if (!child.getType().equals("Scan group") && !child.getType().equals("Diag Scan group")) {
				continue;
			}

			// Reset for each child, so a scan group that does not match leaves all three null and
			// the loop moves on.
			IOption optTriggerModeSelect = null;
			IOption optTriggerInputSignal = null;
			IOption optEableSgDiag = null;
			if(child.getType().equals("Scan group") && scanGrp.equals(child.getChannel(ChannelLevel.Level1))){
				IAllocatableOptionSource optionSource=child.getAdapter(IAllocatableOptionSource.class);
				optTriggerModeSelect  = optionSource.getOption("triggerModeSelect");
				optTriggerInputSignal = optionSource.getOption("triggerInputSignalADCK");
			}else if(child.getType().equals("Diag Scan group") && scanGrp.equals("diag")){
				IAllocatableOptionSource optionSource=child.getAdapter(IAllocatableOptionSource.class);
				optEableSgDiag = optionSource.getOption("EnableSGDiag");
				optTriggerInputSignal = optionSource.getOption("triggerInputSignalADCK");
			}


			// A matching group in softTrigger or timerSoftTrigger mode returns false at once,
			// before its signal is looked at.
			if (optTriggerModeSelect != null &&
			   (optTriggerModeSelect.getSelection().getId().equals("softTrigger") || 
					optTriggerModeSelect.getSelection().getId().equals("timerSoftTrigger"))){
				return false;
			}
				
			if(optEableSgDiag != null && optEableSgDiag.getSelection().getId().equals("unchecked")){
				return false;
			}
				
			// With a signal option and picNo 20 or 21, the result is returned here, e.g. picNo 21
			// with TSG32ADTRG0 gives true, but with TAUD0interruptsignal gives false; otherwise
			// later children are checked.
			if(optTriggerInputSignal != null){
				List<String> items = null;
				String itemId = optTriggerInputSignal.getSelection().getId();		
				if(picNo.equals("20")){
					items = Arrays.asList(TRIGGER_INPUT_SIGNAL_20);
				}else if(picNo.equals("21")){
					items = Arrays.asList(TRIGGER_INPUT_SIGNAL_21);
				}
				if(items != null){
					return items.contains(itemId);
				}
			}
		}
		// Reached when no matching group has a trigger-signal option, or when picNo is neither 20
		// nor 21.
		return false;
	}
}
