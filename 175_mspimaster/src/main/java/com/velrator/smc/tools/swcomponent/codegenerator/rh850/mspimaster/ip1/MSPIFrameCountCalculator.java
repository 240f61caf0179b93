package com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspimaster.ip1;

import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IntegerFormatIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.OutRangeIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.RangeInformation;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

/**
 * MSPI Frame Count calculation class
 */
public class MSPIFrameCountCalculator extends AbstractItemValueCalculator{
	/** Default Frame Count range */
	protected int min=1;
	/**
	 * The accepted frame count is 1 to 65535, before the RAM area check.
	 */
	protected int max=65535;
	
	/** Ram address offset */
	protected int RAMEndAddreOffsetInit;
	
	/** Ram address offset */
	protected int RAMEndAddreOffset;
	
	/** Frame Length item */
	protected IItem itmFrameLength;
	
	/** Start item */
	protected IItem itmStartAddress;
	
	/** Mode option */ 
	protected IOption optTRMode;
	
	/** Channel Mode option */ 
	protected IOption optChannelMode;
	
	/**
	 * Mode is read and registered as a trigger, so a change to Mode alone re-runs this
	 * check.
	 */
	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		IAllocatableOptionSource checkif = getItem().getOption().getPeers();
		
		//Start Address item
		itmStartAddress = checkif.getOption("startaddress").getItem("address");
		registerCalculateTrigger(itmStartAddress);

		//Frame Length item
		itmFrameLength  = checkif.getOption("length").getItem("frame");
		registerCalculateTrigger(itmFrameLength);

		//Channel Mode option
		optChannelMode  = checkif.getOption("channelmode");
		registerCalculateTrigger(optChannelMode);
		
		//Mode option
		optTRMode  = checkif.getOption("Mode");
		registerCalculateTrigger(optTRMode);
	   }

	@Override
	protected void calculateInput() {
		
		int inputValue = 0;

		try {
			inputValue = parseIntInput(getItem().getInput());
		} catch (Exception e) {
			setIssue(new IntegerFormatIssue());
			return;
		}
		// Check the range of Input
		if(inputValue < min || inputValue > max){
			OutRangeIssue issue = new OutRangeIssue();
			issue.setRange(String.valueOf(max), String.valueOf(min));
			setIssue(issue);
		}else if(optChannelMode.getSelection().getId().equals("buffermode")){
			int startaddress = 0;
			int framelength = 0;
			try {
				startaddress = parseIntInput(itmStartAddress.getInput());
				framelength = parseIntInput(itmFrameLength.getInput());
			} catch (Exception e) {
				// If the start address or frame length does not parse, neither input nor issue is
				// updated, and the previous state stays.
				return;
			}
			int oneSideRAMSize;
			// The bit length is rounded up to whole bytes, then multiplied by the count. For
			// example, a length of 12 gives 2 bytes, and a count of 10 gives 20.
			oneSideRAMSize = (framelength/8 + (framelength%8 != 0 ? 1 : 0)) * inputValue;
			// In "both" mode the size is doubled and padded to the next multiple of 4. For example, 20 gives
			// 40 + 0 = 40, and 21 gives 42 + 4 - 1 = 45. The result is the last byte used,
			// hence the - 1.
			int endAddreActualOffset = RAMEndAddreOffsetInit + startaddress + (optTRMode.isActive("both") ? (oneSideRAMSize * 2 + (4 - oneSideRAMSize%4) % 4) : oneSideRAMSize) - 1;
			// Both offsets are 0 unless a subclass assigns them. The bound is inclusive.
			if(endAddreActualOffset > RAMEndAddreOffset){
				MspiRAMAreaRangeIssue issue = new MspiRAMAreaRangeIssue();
				issue.setType(SeverityType.Error);
				issue.setRange(Messages.startAddress, Messages.frameLength, Messages.frameCount);
				setIssue(issue);
			}else{
				setInput(inputValue);
				RangeInformation issue = new RangeInformation();
				issue.setRange(String.valueOf(max), String.valueOf(min));
				setIssue(issue);
			}
		}else{
			setInput(inputValue);
			RangeInformation issue = new RangeInformation();
			issue.setRange(String.valueOf(max), String.valueOf(min));
			setIssue(issue);
		}
	}

	@Override
	protected void calculateActualInput() {
	}

	@Override
	protected void calculateRegisterValue() {
		setRegisterValue((int)getInput());
	}
}
