/*
 * Validates a DMAC source or destination address: it must parse, lie in 0..0xFFFFFFFF and be a
 * multiple of the transaction size selected in the matching peer option. registerCalculateTriggers
 * stores that option, the alignment check reads it, and accepted addresses are shown back as hex.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.ip4;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IntegerFormatIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.OutRangeIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.RangeInformation;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.DMAUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class DmacTransAddressCalculator extends DmacItemValueCalculator {

	/**
	 * Peer transaction-size option picked by the item's own id, source or destination address. It
	 * is null before registerCalculateTriggers runs or for any other id, and then the alignment is
	 * 0 bits.
	 */
	private IOption optTransSize ;  
	private static final int EFFECTIVE_LENGTH = 8;
	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		optTransSize = getTransSizeOption();
		if(optTransSize != null){
			registerCalculateTrigger(optTransSize);
		}
	}

	private IOption getTransSizeOption() {
		IAllocatableOptionSource optionSource = getItem().getOption().getPeers();
		String optAddressId = getItem().getOption().getId();
		if(optAddressId.equals(IP4Constants.OPTION_SOUR_ADDRESS)){
			return optionSource.getOption(IP4Constants.OPTION_SOUR_TRANS_SIZE);
		}else if(optAddressId.equals(IP4Constants.OPTION_DES_ADDRESS)){
			return optionSource.getOption(IP4Constants.OPTION_DES_TRANS_SIZE);
		}else{
			return null;
		}	
	}

	@Override
	protected void calculateInput() {
		long longInput ;
		try {
			longInput = parseLongInput(getItem().getInput());
		} catch (Exception e) {
			setIssue(new IntegerFormatIssue());
			return;
		}
		
		// Replaces the decimal bound text from initRangeInfo with hex text, so range messages
		// match the hex display.
		minValueStr = DMAUtility.toHexStr(minValue, EFFECTIVE_LENGTH);
		maxValueStr = DMAUtility.toHexStr(maxValue, EFFECTIVE_LENGTH);
		
		if (longInput < minValue || longInput > maxValue) {
			OutRangeIssue issue = new OutRangeIssue();
			issue.setRange(maxValueStr, minValueStr);
			setIssue(issue);
			return;
		}
		/***
		   * Address alignment check. If the address does not align 
		   * with transaction size , it will generate a error
		   */
		int addressAlignBitNum = getAddAlignmentBitNum();
		// Remainder in double arithmetic, exact here because values up to 0xFFFFFFFF fit a double.
		// For a 4ByteUnit size the bit number is 2, so 4102 (0x1006) % 4.0 = 2 fails while 4104
		// passes.
		if(longInput % Math.pow(2, addressAlignBitNum) != 0){
			AddressAlignmentIssue addressAlignmentIssue = new AddressAlignmentIssue();
			addressAlignmentIssue.setBitNumber(Integer.toString(addressAlignBitNum));
			setIssue(addressAlignmentIssue);
			return;
		}
		
		// Each failing check returns early with its own issue, so only the first failure is
		// reported and setInput runs only for a valid address.
		setInput(longInput);
		
	     // A valid address still leaves an issue, one carrying the range text, which replaces any
	     // earlier one.
	     RangeInformation issue = new RangeInformation();
		 issue.setRange(maxValueStr, minValueStr);
		 setIssue(issue);
	}

	
	

	@Override
	protected void calculateActualInput() {
		IIssue issue = getIssue();
		if(issue != null && issue.getType() == SeverityType.Error)
		{
			setActualInput(getItem().getDefaultInput());
		}
		else{
			setActualInput(DMAUtility.toHexStr((long)getInput(), EFFECTIVE_LENGTH));
		}
	}
	
	/**
	 * Returns log2 of the unit size in bytes, from 1ByteUnit at 0 up to 64ByteUnit at 6; an
	 * unknown id also gives 0.
	 */
	private int getAddAlignmentBitNum(){
		if(optTransSize == null)
			return 0;
		String transSizeId = optTransSize.getSelection().getId();
		switch (transSizeId) {
		case IP4Constants.ITEM_TRANS_1BYTE_UNIT:
			return 0;
		case IP4Constants.ITEM_TRANS_2BYTE_UNIT:
			return 1;
		case IP4Constants.ITEM_TRANS_4BYTE_UNIT:
			return 2;
		case IP4Constants.ITEM_TRANS_8BYTE_UNIT:
			return 3;
		case IP4Constants.ITEM_TRANS_16BYTE_UNIT:
			return 4;
		case IP4Constants.ITEM_TRANS_32BYTE_UNIT:
			return 5;
		case IP4Constants.ITEM_TRANS_64BYTE_UNIT:
			return 6;
		default:
			break;
		}
		
		return 0;
	}
}
