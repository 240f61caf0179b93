/*
 * Checks, in FIFO channel mode, that the RAM area implied by start address, frame length and stage
 * size stays within the end offset, and reports an error issue otherwise.
 * registerCalculateTriggers looks up five peer settings and registers each one, so that a change
 * to any of them re-runs calculateInput, which relies on those lookups having run first. The
 * item's own input is never parsed here; calculateRegisterValue copies whatever input is stored.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspimaster.ip1;

import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

/**
 * MSPI Stage Size calculation class
 */
public class MSPIStageSizeCalculator extends AbstractItemValueCalculator{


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
	
	/** Stage Size option */
	protected IOption optStageSize;
	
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
		
		//Stage Size option
		optStageSize = checkif.getOption("stagesize");
		registerCalculateTrigger(optStageSize);
		
		//Mode option
		optTRMode  = checkif.getOption("Mode");
		registerCalculateTrigger(optTRMode);
	   }

	@Override
	protected void calculateInput() {
		if(optChannelMode.isActive("fifomode")){
			int startaddress = 0;
			int framelength = 0;
			try {
				startaddress = parseIntInput(itmStartAddress.getInput());
				framelength = parseIntInput(itmFrameLength.getInput());
			} catch (Exception e) {
				// If either peer value fails to parse, the method returns without changing the
				// current issue.
				return;
			}
			
			int stageSize = getStageSize();
			
			// A missing option or an unrecognised stage-size selection yields -1, which also
			// leaves the issue untouched.
			if (stageSize == -1) {
				return;
			}
			
			// Each frame takes its length in bits rounded up to whole bytes, times the number of
			// stages; for example length 12 with size16 gives 2 * 16 = 32 bytes.
			int oneSideRAMSize = (framelength/8 + (framelength%8 != 0 ? 1 : 0)) * stageSize;
			// In both mode the area is only doubled, without the padding to a multiple of 4 that
			// buffer mode adds, and the trailing -1 makes this the last byte used.
			int endAddreActualOffset = RAMEndAddreOffsetInit + startaddress + (optTRMode.isActive("both") ? (oneSideRAMSize * 2) : oneSideRAMSize) - 1;	
			
			if(endAddreActualOffset > RAMEndAddreOffset){
				MspiRAMAreaRangeIssue issue = new MspiRAMAreaRangeIssue();
				issue.setType(SeverityType.Error);
				issue.setRange(Messages.startAddress, Messages.frameLength, Messages.stageSize);
				setIssue(issue);
			}else{
				setIssue(null);
			}
		} else {
			setIssue(null);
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
