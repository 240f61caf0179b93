/*
 * Validates a DTC transfer count and keeps related settings in step. Registration records the
 * count, block size, mode, data size and total size options as triggers and caches the two derived
 * register fields. Each accepted input sets an information issue, recomputes the total byte size
 * for non-repeat modes, and rewrites the register fields as hex text; rejected input sets a format
 * or range issue and changes nothing else. BlockCalculator reuses this flow with its own limits.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dtc.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.dtc.ip1.IP1DTCConstants;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IntegerFormatIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.OutRangeIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.RangeInformation;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.DynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.Locale;

public class CountCalculator extends AbstractItemValueCalculator{

	protected IOption countValue;
	protected IOption blockValue;
	protected IOption optTransferModeSetting;
	protected IOption optTransferDataSizeSetting;
	protected IOption optTotalSize;
	protected int min;
	protected long max;
	protected String sMin;
	protected String sMax;
	private DynamicItem  optBlockSizeActualValue;
	private DynamicItem optCountActualValue;

	/**
	 * Repeat mode allows 1 to 256 transfers; normal and block modes allow 1 to 65536.
	 */
	protected void updateInputRange() {
			
			String selectItem = optTransferModeSetting.getSelection().getId();
			
			if(selectItem.equals("transferModeRepeat")){
				 max=256;   //0x100
			}
			else{
				max=65536;//0x10000
			}			
			min=1;
			sMax = String.valueOf(max);
			sMin = String.valueOf(min);

	}
		
	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		
		IAllocatableOptionSource options = getItem().getOption().getPeers();

		countValue = options.getOption("transferCount");
		registerCalculateTrigger(this.countValue);
		
		
		optTransferModeSetting = options.getOption("transferModeSetting");
		registerCalculateTrigger(this.optTransferModeSetting);
		
		optTransferDataSizeSetting =options.getOption("transferDataSizeSetting");
		registerCalculateTrigger(this.optTransferDataSizeSetting);
		
		optTotalSize = options.getOption("transferTotalSize");
		registerCalculateTrigger(this.optTotalSize);
		
		blockValue = options.getOption("transferBlockSize");
		registerCalculateTrigger(this.blockValue);
		

		// These selections are kept as DynamicItem so that countBlockValueChangeHandler can set
		// their text directly.
		optBlockSizeActualValue = (DynamicItem) options.getOption("transferBlockSize1").getSelection();
		optCountActualValue = (DynamicItem) options.getOption("transferCount1").getSelection();
	}

	@Override
	protected void calculateInput() {
		calculateIntegerInput();
	}

	protected void calculateIntegerInput() {
		IItem item = getItem();

		long input = 0;
		String strInput = item.getInput().trim();
		try {
			if (strInput.startsWith("0x") || strInput.startsWith("0X")) {
				input = Long.parseLong(strInput.substring(2), 16);
			} else {
				input = Long.parseLong(strInput);
			}
		} catch (NumberFormatException e) {
			IntegerFormatIssue issue = new IntegerFormatIssue();
			setIssue(issue);
			return;
		}
		updateInputRange();
		if (min <= input && input <= max) {			
			updateValueForNoError(input);
		} else {
			OutRangeIssue issue = new OutRangeIssue();
			// Arguments go maximum first, then minimum.
			issue.setRange(sMax,sMin);
			setIssue(issue);
			return;
		}
	}

	protected void updateValueForNoError(long input) {
		setInput(input);		
		RangeInformation issue = new RangeInformation();
		issue.setRange(sMax,sMin);
		setIssue(issue);	
		// Totals read the count and block options' own text rather than the value just validated,
		// so the same code serves both count and block inputs.
		String selectItem = optTransferModeSetting.getSelection().getId();
		// Repeat mode leaves the total size option untouched.
		if(!selectItem.equals("transferModeRepeat")){
			long output = 0;
			output = IP1DTCConstants.parseIntVal(output, countValue.getSelection().getInput().trim());

			if(selectItem.equals("transferModeBlock")){
				long blkVal = 0;
				blkVal = IP1DTCConstants.parseIntVal(blkVal, blockValue.getSelection().getInput().trim());
				output = (output * blkVal);
			}
			// Any other data size id leaves the product unchanged; 16bits doubles it and 32bits
			// quadruples it.
			if(optTransferDataSizeSetting.getSelection().getId().equals("16bits")){
				output = output * 2;
			}
			else if(optTransferDataSizeSetting.getSelection().getId().equals("32bits")){
				output = output * 4;
			}
			// Example: block mode with count 10, block 4 and 16bits data gives 10 * 4 * 2 = 80 as
			// the total size.
			optTotalSize.getSelection().setInput(String.valueOf(output));
		}
		countBlockValueChangeHandler();
	}

	private void countBlockValueChangeHandler()  {

		String selectItem = optTransferModeSetting.getSelection().getId();
		long count = 0;
		count = IP1DTCConstants.parseIntVal(count, countValue.getSelection().getInput().trim());
		if(selectItem.equals("transferModeNormal")){
			// A count of 65536 does not fit in four hex digits and is written as 0000, while 300
			// becomes 012C.
			if (count >= 65536) {
				count = 0;
			}

			String hex = String.format(Locale.ENGLISH, "%04X", count);  //4 hex digits
			optBlockSizeActualValue.setInput(hex);
		}
		else if(selectItem.equals("transferModeRepeat")){
			// Repeat mode writes the two-digit count twice, so 16 gives 1010 and 256 wraps to
			// 0000.
			if (count >= 256) {
				count = 0;
			}
			String crah = String.format(Locale.ENGLISH, "%02X", count);
			optBlockSizeActualValue.setInput(crah + crah);	
		}
		else {
			if (count >= 65536) {
				count = 0;
			}
			String crah = String.format(Locale.ENGLISH, "%04X", count);
			optCountActualValue.setInput(crah);
			
			long block = 0;
			block = IP1DTCConstants.parseIntVal(block, blockValue.getSelection().getInput().trim());
			if (block >= 256) {
				block = 0;
			}
			crah = String.format(Locale.ENGLISH, "%02X", block);
			optBlockSizeActualValue.setInput(crah + crah);			
		}
	}	

	@Override
	protected void calculateRegisterValue() {
		// The validated input is stored as a long register value, and calculateActualInput reports
		// it in decimal.
		setRegisterValue((long) getInput());
	}

	@Override
	protected void calculateActualInput() {
		setActualInput(Long.toString(getRegisterValue()));
	}

}
