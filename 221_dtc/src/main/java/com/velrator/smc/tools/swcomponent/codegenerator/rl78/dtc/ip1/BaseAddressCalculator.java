/*
 * Checks and converts the vector base address the user enters. The allowed range depends on the
 * device ROM size and on whether the OcdTrace input socket reads "enable".
 * registerCalculateTriggers must run first: it stores the socket and the BaseValue option,
 * registers both as recalculation triggers, and caches romSize from the platform.
 * calculateIntegerInput then fills min/max and the hex display strings through one of the two
 * update methods, and sets either an AddressOutRangeIssue or a RangeInformation. The accepted
 * value becomes the register value unchanged and is shown back as decimal text.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip1;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IntegerFormatIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.RangeInformation;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

public class BaseAddressCalculator extends AbstractItemValueCalculator {

	protected IInputSocket inputSocketTrace;
	protected IOption addressValue;
	protected Integer pinCount;
	/**
	 * Lower bound of the single window, or of the first window in two-window mode.
	 */
	protected int min;
	protected long max;				
	protected String sMin;
	protected String sMax;
	/**
	 * Bounds of the second window, set only by updateMultiInputRange.
	 */
	protected long min2;	
	protected long max2;				
	protected String strOutMin;				
	protected String strOutMin2;		
	protected String strOutMax2;
	protected String group;
	protected int romSize;
	/**
	 * Hex text of min in single mode, but of the first window's upper bound in two-window mode.
	 */
	protected String strOut;
	protected String ckTrace;
	/**
	 * Sets a single window from a ROM-size floor up to 0xFFD00. For example, romSize 192 gives
	 * 0xFAF00 ~ 0xFFD00, and any size not listed, such as 512, falls to 0xF3F00. sMin and sMax
	 * hold decimal text, while strOut holds hex text for messages.
	 */
	protected void updateSingleInputRange() {
		
		min = 0x00;
		max = 0xFFD00;
		
		
		if (96 == romSize) {   //96 ROM 
			min = 0xFCF00;
			strOut ="0xFCF00";
		} else if (192 == romSize) {
			min = 0xFAF00;
			strOut = "0xFAF00";
		} else if (128 == romSize) {
			min = 0xFBF00;
			strOut = "0xFBF00";
		} else if (256 == romSize) {
			min = 0xF9F00;
			strOut = "0xF9F00";
		} else if (384 == romSize) {
			min = 0xF7F00;
			strOut = "0xF7F00";
		} else {
			min = 0xF3F00;
			strOut = "0xF3F00";
		}
		sMax =String.valueOf(max);
		sMin = String.valueOf(min);
		
	}
	/**
	 * Sets two windows with a gap between them. For example, romSize 128 allows 0xFBF00 ~ 0xFC200
	 * and 0xFC700 ~ 0xFFD00. The caller enters this method only for 128, 256, 512 or 768, so the
	 * last branch serves 512 and 768.
	 */
	protected void updateMultiInputRange() {
	
		min = 0x00;
		max2 = 0xFFD00;
		
			if (128 == romSize) {
				min = 0xFBF00;
				max = 0xFC200;
				min2 = 0xFC700;
				max2 = 0xFFD00;
				strOut = "0xFC200";
				strOutMin = "0xFBF00";
				strOutMin2 = "0xFC700";
				strOutMax2 = "0xFFD00";
		     } else if (256 == romSize) {
				min = 0xF9F00;
				max = 0xFA200;
				min2 = 0xFA700;
				max2 = 0xFFD00;
				strOut = "0xFA200";
				strOutMin = "0xF9F00";
				strOutMin2 = "0xFA700";
				strOutMax2 = "0xFFD00";
		     } else 
		    {
				min = 0xF3F00;
				max = 0xF4200;
				min2 = 0xF4700;
				max2 = 0xFFD00;
				strOut = "0xF4200";
				strOutMin = "0xF3F00";
				strOutMin2 = "0xF4700";
				strOutMax2 = "0xFFD00";
		     }
		    
	}


	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		// The peers expose the sibling options and sockets of the same allocatable, so a change to
		// trace or BaseValue reruns this calculator.
		IAllocatableOptionSource options = getItem().getOption().getPeers();
		inputSocketTrace=options.getInputSocket("OcdTrace");
     	registerCalculateTrigger(inputSocketTrace);
     	addressValue= options.getOption("BaseValue");
		registerCalculateTrigger(addressValue);
		IPlatform platform = getPlatform(); 
		group = platform.getGroup();
		// romSize is read only here; both update methods branch on it.
		romSize = platform.getRomSize();
	}

	protected void calculateInput() {
		calculateIntegerInput();
	}

	protected void calculateIntegerInput() {
		IItem item = this.getItem();
		long input;
		try {
			// A parse failure sets an IntegerFormatIssue and returns without storing any input.
			input = parseLongInput(item.getInput());
		} catch (final Exception e) {
			setIssue(new IntegerFormatIssue());
			return;
		}

		ckTrace = (String) inputSocketTrace.getValue(); 
		// Two windows apply only when trace is enabled on the four listed sizes. With trace
		// enabled on 96, 192 or 384, the single window is used.
		if ("enable".equals(ckTrace)&&(128 == romSize || 256== romSize||512 == romSize || 768== romSize))  {
			updateMultiInputRange();
			String outputMsg = Messages.multipleInputValueRange.replace("xxxx1", strOutMin);
			outputMsg = outputMsg.replace("yyyy1", strOut);
			outputMsg = outputMsg.replace("xxxx2", strOutMin2);
			outputMsg = outputMsg.replace("yyyy2", strOutMax2);
			// A value is rejected only if it fits neither window. For example, with romSize 256,
			// 0xFA400 is above 0xFA200 and below 0xFA700, so it lands in the gap and fails.
			if (!(inInputRange(min,max,input))&&!(inInputRange(min2,max2,input))) {
				final AddressOutRangeIssue issue = new AddressOutRangeIssue();
				issue.setRanges(Messages.vectorBaseAddress, outputMsg);
				setIssue(issue);
				return;
			} else {
				setInput(input);
				final RangeInformation issue = new RangeInformation();
				String outputMsg1 = Messages.multipleInputAddressValueRange.replace("yyyy1", strOut);
				outputMsg1 = outputMsg1.replace("xxxx2", strOutMin2);
				outputMsg1 = outputMsg1.replace("yyyy2", strOutMax2);			
				issue.setRange(outputMsg1,strOutMin);				
				setIssue(issue);
			}
		}else  { 
			updateSingleInputRange();
			String outputMsg = Messages.singleInputRange.replace("xxxx", strOut);
			outputMsg = outputMsg.replace("yyyy", "0xFFD00");
			// The remainder test requires alignment to 256, and Math.abs also catches negative
			// remainders. For example, romSize 128 accepts 0xFC000 but rejects 0xFC010.
			if (min > input || input > max || !(Math.abs(input%256) < 0.00001)) {
				final AddressOutRangeIssue issue = new AddressOutRangeIssue();
				issue.setRanges(Messages.vectorBaseAddress, outputMsg);
				setIssue(issue);
				return;
			} else {
				setInput(input);
				final RangeInformation issue = new RangeInformation();
				// The "xxxx ~ yyyy" text is replaced by the upper bound alone, and strOut goes in
				// setRange's second slot, where BlockCalculator puts its minimum.
				String outputMsg1= Messages.singleInputRange.replace("xxxx ~ yyyy", "0xFFD00");				
				issue.setRange(outputMsg1,strOut);
				setIssue(issue);
			} 
		}
	}
	/**
	 * True when the input lies within the closed range and is a multiple of 256. The parameters
	 * shadow the min and max fields.
	 */
	private boolean inInputRange(long min, long max,long input){
		if(  min <= input &&  input <= max &&  Math.abs(input%256) < 0.00001 ){
			return true;
		}else{
			return false;
		}
	}
	
	protected void calculateRegisterValue() {
		setRegisterValue((long) getInput());
	}

	protected void calculateActualInput() {
		setActualInput(Long.toString(getRegisterValue()));
	}
	
	/**
	 * Walks from this item's option peers up to the project, then asks the platform service for
	 * that project's platform.
	 */
	private IPlatform getPlatform(){
		
		IAllocatableOptionSource options = getItem().getOption().getPeers();
		final ISMCProject smcProject = options.getAllocatable()
				.getAllocator().getContext().getProject();
		ServiceReader<IPlatformService, IPlatformServiceEntry> getPlatforService
		= new ServiceReader<IPlatformService, IPlatformServiceEntry>(IPlatformService.class){
			@Override
			protected IPlatformServiceEntry operation(IPlatformService service) {
				return service.getServiceEntry(smcProject);
			}
		};
		final IPlatformServiceEntry platformServiceEntry = getPlatforService.run();
		return platformServiceEntry.getPlatform();
		}	
	
}
