/*
 * Validates a typed source or destination DMA address against the inherited minValue/maxValue
 * bounds and against the alignment required by the matching transaction-size option. When both
 * checks pass, it stores the parsed value and a range note. registerCalculateTriggers looks up
 * that transaction-size option and caches it in optTransSize, and getAddAlignmentBitNum reads it
 * later. registerCalculateTriggers must therefore run before calculateInput; if it has not, every
 * address is treated as 1-byte aligned.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.ip2;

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
	 * Set only by registerCalculateTriggers. It stays null when this item's option is neither the
	 * source nor the destination address, and then no alignment is required.
	 */
	private IOption optTransSize;
	/**
	 * Width passed to DMAUtility.toHexStr for the range strings and for the actual input.
	 */
	private static final int EFFECTIVE_LENGTH = 8;

	/**
	 * A destination address also recalculates when the destination address mode changes, because
	 * calculateInput's alignment decision depends on that mode. A source address registers only
	 * its size option.
	 */
	@Override
	protected void registerCalculateTriggers(){
		super.registerCalculateTriggers();
		optTransSize = getTransSizeOption();
		if(optTransSize!=null){
			registerCalculateTrigger(optTransSize);
			if(IP2Constants.OPTION_DES_TRANS_SIZE.equals(optTransSize.getId())){
				IOption desAddressMode = getItem().getOption().getPeers().getOption(IP2Constants.OPTION_DES_ADDRESS_MODE);
				registerCalculateTrigger(desAddressMode);
			}
		}
		
	}
	
	private IOption getTransSizeOption(){
		IAllocatableOptionSource optionSource = getItem().getOption().getPeers();
		String optAddressId = getItem().getOption().getId();
		if(optAddressId.equals(IP2Constants.OPTION_SOUR_ADDRESS)){
			return optionSource.getOption(IP2Constants.OPTION_SOUR_TRANS_SIZE);
		}else if(optAddressId.equals(IP2Constants.OPTION_DES_ADDRESS)){
			return optionSource.getOption(IP2Constants.OPTION_DES_TRANS_SIZE);
		}
		
		return null;
		
	}
	
	/**
	 * Stops at the first failure, in this order: unparsable text, out of range, then misalignment.
	 * Each failure sets its issue and returns before setInput. A misaligned address is rejected
	 * when its mode option is the source address mode, whatever its selection, or when it is the
	 * destination mode with the fixed selection. For example, a 4-byte unit gives 2 bits, and
	 * 0x1002 % 4 = 2, so that address is rejected under those modes but stored under any other
	 * destination mode.
	 */
	@Override
	protected void calculateInput(){
		long longInput;
		try {
			String strInput = getItem().getInput();
			longInput = parseLongInput(strInput);
		} catch (Exception e) {
			setIssue(new IntegerFormatIssue());
			return;
		}
		//set range
		minValueStr = DMAUtility.toHexStr(minValue, EFFECTIVE_LENGTH);
		maxValueStr = DMAUtility.toHexStr(maxValue, EFFECTIVE_LENGTH);
		// out range of offset value
		if(!(longInput >= minValue && longInput<=maxValue)){
			OutRangeIssue issue = new OutRangeIssue();
			// setRange receives the maximum string before the minimum, here and in the
			// RangeInformation below.
			issue.setRange(maxValueStr, minValueStr);
			setIssue(issue);
			return;
		}
		
		//check input value address alignment
		int addressAlignBitNum = getAddAlignmentBitNum();
		if((longInput%Math.pow(2, addressAlignBitNum))!=0){  //address is not alignment
			IOption addressMode = getAddressModeOption();
			if(addressMode!=null){
				if(IP2Constants.OPTION_SOUR_ADDRESS_MODE.equals(addressMode.getId()) 
						|| (IP2Constants.OPTION_DES_ADDRESS_MODE.equals(addressMode.getId()) && (IP2Constants.ITEM_SOUR_ADDRESS_MODE_FIXED.equals(addressMode.getSelection().getId())))){  //source address mode and (destination address mode is fixed) need to alignment 
					
					AddressAlignmentIssue addressAlignmentIssue = new AddressAlignmentIssue();
					addressAlignmentIssue.setBitNumber(Integer.toString(addressAlignBitNum));
					setIssue(addressAlignmentIssue);
					return;
					
				}
				
			}
			
		}
		
		setInput(longInput);
		RangeInformation issue = new RangeInformation();
		issue.setRange(maxValueStr,minValueStr);
		setIssue(issue);
	}
	
	private IOption getAddressModeOption(){
		IAllocatableOptionSource optionSource = getItem().getOption().getPeers();
		String optAddressId = getItem().getOption().getId();
		if(optAddressId.equals(IP2Constants.OPTION_SOUR_ADDRESS)){
			return optionSource.getOption(IP2Constants.OPTION_SOUR_ADDRESS_MODE);
		}else if(optAddressId.equals(IP2Constants.OPTION_DES_ADDRESS)){
			return optionSource.getOption(IP2Constants.OPTION_DES_ADDRESS_MODE);
		}
		
		return null;
		
	}
	
	/**
	 * On an error-level issue the item's default input is shown, because the rejecting paths in
	 * calculateInput skip setInput and the stored input is not the rejected text.
	 */
	@Override
	protected void calculateActualInput(){
		IIssue issue = getIssue();
		if(issue!=null && issue.getType()==SeverityType.Error){
			setActualInput(getItem().getDefaultInput());
		}else{
			setActualInput(DMAUtility.toHexStr((long) getInput(), EFFECTIVE_LENGTH));
		}
		
	}

	/**
	 * Returns log2 of the selected unit size in bytes, so 1 to 64 bytes give 0 to 6. A null option
	 * or an unrecognised selection gives 0, and 2^0 = 1 divides every address, so the alignment
	 * check passes.
	 */
	private int getAddAlignmentBitNum(){
		if(optTransSize==null){
			return 0;
		}
		String id = optTransSize.getSelection().getId();
		switch(id){
			case IP2Constants.ITEM_TRANS_1BYTE_UNIT:
				return 0;
			case IP2Constants.ITEM_TRANS_2BYTE_UNIT:
				return 1;
			case IP2Constants.ITEM_TRANS_4BYTE_UNIT:
				return 2;
			case IP2Constants.ITEM_TRANS_8BYTE_UNIT:
				return 3;
			case IP2Constants.ITEM_TRANS_16BYTE_UNIT:
				return 4;
			case IP2Constants.ITEM_TRANS_32BYTE_UNIT:
				return 5;
			case IP2Constants.ITEM_TRANS_64BYTE_UNIT:
				return 6;
				
		}
		
		return 0;
	}
	
}
