/*
 * Validates a DMAC offset amount with the inherited address checks, but its allowed range depends
 * on the peer OffsetAmountDir option. With Increase, 0x00000000 to 0x00FFFFFF is allowed; any
 * other direction allows 0x00000001 to 0x01000000. OffsetAmountDir is added as a trigger, so
 * changing the direction re-runs the range check.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dmac.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.dmac.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class OffsetAddressValueCalculator extends AddressValueCalculator {
	private IOption optOffsetDir;

	
	 @Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();

		IOption option = getItem().getOption();
		IAllocatableOptionSource options = option.getPeers();

		optOffsetDir = options.getOption("OffsetAmountDir");
		registerCalculateTrigger(optOffsetDir);

	}

	
	@Override
	protected void setAddressRange(AddressIssue issue) {
		issue.setRanges(Messages.DMAC_OffsetAmt, getRangeInfo());
	}
	
	/**
	 * These bounds must stay in step with isAddressRangeinValid, which tests the same numbers.
	 */
	@Override
	protected String getRangeInfo() {
		if(optOffsetDir.getSelection().getId().equals("Increase")){
			return String.format("0x%08X", 0)
		    + Messages.DMAC_RangeMark
		    + String.format("0x%08X", 0x0ffffff);
		}
		else{
			return String.format("0x%08X", 1)
		    + Messages.DMAC_RangeMark
		    + String.format("0x%08X", 0x1000000);
		}


	}

	
	@Override
	protected boolean isAddressRangeinValid(long longInput) {
		// Returns true when out of range; for example, 0 passes with Increase but fails otherwise
		// because the lower bound becomes 1.
		if(optOffsetDir.getSelection().getId().equals("Increase")){
			if (longInput < 0 || longInput > 0x0ffffff) {
				return true;
				}
			else{
				return false;
				}
			}
		else{
			if (longInput < 1 || longInput > 0x1000000) {
			return true;
			}
			else{
				return false;
			}
			
		}
	}
}
