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
 * MSPI Frame Length calculation class
 */
public class MSPIFrameLengthCalculator extends AbstractItemValueCalculator{
	/** Default Frame Length range */
	protected int min=2;
	/**
	 * The accepted frame length is 2 to 128, before any RAM area check.
	 */
	protected int max=128;
	
	/** Ram address offset */
	protected int RAMEndAddreOffsetInit;
	
	/** Ram address offset */
	protected int RAMEndAddreOffset;
	
	/** Frame Count item */
	protected IItem itmFrameCount;
	
	/** Start item */
	protected IItem itmStartAddress;
	
	/** Mode option */ 
	protected IOption optTRMode;
	
	/** Channel Mode option */ 
	protected IOption optChannelMode;
	
	/** Stage Size option */
	protected IOption optStageSize;
	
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

		//Frame Count item
		itmFrameCount  = checkif.getOption("framecount").getItem("frame");
		registerCalculateTrigger(itmFrameCount);

		//Channel Mode option
		optChannelMode  = checkif.getOption("channelmode");
		registerCalculateTrigger(optChannelMode);
		
		//Stage Size option
		optStageSize = checkif.getOption("stagesize");
		registerCalculateTrigger(optStageSize);
		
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
		if(inputValue < this.min || inputValue > this.max){
			OutRangeIssue issue = new OutRangeIssue();
			issue.setRange(String.valueOf(max), String.valueOf(min));
			setIssue(issue);
		}else if(optChannelMode.isActive("buffermode")){
			int startaddress = 0;
			int framecount = 0;
			try {
				// Get Start Address
				startaddress = parseIntInput(itmStartAddress.getInput());
				// Get Frame Count
				framecount = parseIntInput(itmFrameCount.getInput());
			} catch (Exception e) {
				// If either peer value does not parse, nothing is updated and the previous input
				// and issue stay.
				return;
			}
			// Calculate RAM size.
			int oneSideRAMSize;
			// For example, a length of 12 rounds up to 2 bytes; times a frame count of 10, that
			// gives 20 bytes per side.
			oneSideRAMSize = (inputValue/8 + (inputValue%8 != 0 ? 1 : 0)) * framecount;
			// This uses the same formula as the frame count check: in "both" mode, double the size
			// plus the padding to the next multiple of 4.
			int endAddreActualOffset = RAMEndAddreOffsetInit + startaddress + (optTRMode.isActive("both") ? (oneSideRAMSize * 2 + (4 - oneSideRAMSize%4) % 4) : oneSideRAMSize) - 1;
			if(endAddreActualOffset > RAMEndAddreOffset){
				// RAM area exceeded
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
		}else if(optChannelMode.isActive("fifomode")){
			// FIFO mode sizes RAM by stage count instead of frame count.
			int startaddress = 0;
			try {
				// Get Start Address
				startaddress = parseIntInput(itmStartAddress.getInput());
			} catch (Exception e) {
				return;
			}
			
			// Stage ids other than size8, size16 and size32 give -1.
			int stageSize = getStageSize();
			
			// An unknown stage size skips the check and leaves the input and issue unchanged.
			if (stageSize == -1) {
				return;
			}
			
			// For example, a length of 16 gives 2 bytes; times 32 stages, that is 64 bytes per
			// side.
			int oneSideRAMSize = (inputValue/8 + (inputValue%8 != 0 ? 1 : 0)) * stageSize;
			// Unlike buffer mode, "both" only doubles the size with no alignment padding: 64
			// becomes 128, so the end is init + start + 127.
			int endAddreActualOffset = RAMEndAddreOffsetInit + startaddress + (optTRMode.isActive("both") ? (oneSideRAMSize * 2) : oneSideRAMSize) - 1;	
			
			if(endAddreActualOffset > RAMEndAddreOffset){
				// RAM area exceeded
				MspiRAMAreaRangeIssue issue = new MspiRAMAreaRangeIssue();
				issue.setType(SeverityType.Error);
				issue.setRange(Messages.startAddress, Messages.frameLength, Messages.stageSize);
				setIssue(issue);
			}else{
				setInput(inputValue);
				RangeInformation issue = new RangeInformation();
				issue.setRange(String.valueOf(max), String.valueOf(min));
				setIssue(issue);
			}
		} else {
			// Channel modes other than buffer and FIFO skip the RAM area check.
			setInput(inputValue);
			RangeInformation issue = new RangeInformation();
			issue.setRange(String.valueOf(max), String.valueOf(min));
			setIssue(issue);
		}
	}
	
	/**
	 * This function will get the selected stage size
	 * 
	 * @return int value for the selected stage size
	 *         -1 See error
	 */
	private int getStageSize() {
		if (optStageSize == null) {
			return -1;
		}
		int size = -1;
		
		String id = optStageSize.getSelection().getId();
		
		// Any other id leaves size at -1.
		switch (id) {
		case "size8": 
			size = 8;
			break;
		case "size16": 
			size = 16;
			break;
		case "size32": 
			size = 32;
			break;
		}
		
		return size;
	}

	@Override
	protected void calculateActualInput() {
	}

	@Override
	protected void calculateRegisterValue() {
		setRegisterValue((int)getInput());
	}
}
