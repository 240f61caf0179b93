/*
 * Computes the allowed range of a scan group's end pointer from its start pointer.
 * registerCalculateTriggers fixes the defaults at 0 to 63 after the superclass triggers, and
 * setRangeDefaultValue does nothing, so those are the only defaults. getCtrlOptId and
 * getCtrlItemId name the paired start-pointer option and item for groups 0 to 4. setRangeValue
 * uses that item's input as the lower bound.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip2.AbstractSlaveTxtValueCalculator;

/**
 * U2AEndPointerOption引数値計算
 */
public class U2AEndPointerValueCalculator extends AbstractSlaveTxtValueCalculator {
	
	@Override
	protected void registerCalculateTriggers()
	{
		super.registerCalculateTriggers();
		
		//チップにより、EndPointerの範囲を初期化
		setRangeValueByChip();
	}
	
	@Override
	protected void setRangeValue()
	{
		if(this.ctrlItem == null)
		{
			return;
		}
		
		//上限は変わらない
		this.rangeMax = this.rangeMaxDefault;
		
		//StartPointerとの関連
		try {
			// A start of "10" gives a range of 10 to 63. A start outside 0 to 63, such as 70, or
			// input that cannot be parsed resets the minimum to 0.
			int start = parseIntInput(this.ctrlItem.getInput());
			if(start < this.rangeMinDefault || start > this.rangeMaxDefault) {
				this.rangeMin = this.rangeMinDefault;
			} 
			else {
				this.rangeMin = start;
			}
		} catch (Exception e) {
			this.rangeMin = this.rangeMinDefault;
		}
	}
	
	@Override
	protected void setRangeDefaultValue()
	{
		// Do Nothingで、チップにより初期化する。
	}
	
	//EndPointerに関連するStartPointerの option Id
	@Override
	protected String getCtrlOptId() {
		String optId = this.getItem().getOption().getId();
		
		switch (optId) {
		case "grp0EndPointer":
			return "grp0StartPointer";
			
		case "grp1EndPointer":
			return "grp1StartPointer";
			
		case "grp2EndPointer":
			return "grp2StartPointer";
			
		case "grp3EndPointer":
			return "grp3StartPointer";
		
		case "grp4EndPointer":
			return "grp4StartPointer";
		
		// Ids outside grp0 to grp4 have no paired start pointer and return null.
		default:
			return null;
		}
	}
	
	//EndPointerに関連するStartPointerの input Id
	@Override
	protected String getCtrlItemId() {
		String itemId = this.getItem().getId();
		
		switch (itemId) {
		case "grp0EndPointerValue":
			return "grp0StartPointerValue";
			
		case "grp1EndPointerValue":
			return "grp1StartPointerValue";
			
		case "grp2EndPointerValue":
			return "grp2StartPointerValue";
			
		case "grp3EndPointerValue":
			return "grp3StartPointerValue";
		
		case "grp4EndPointerValue":
			return "grp4StartPointerValue";
		
		default:
			return null;
		}
	}
	
	
	private void setRangeValueByChip() {
		this.rangeMinDefault = 0;
		this.rangeMaxDefault = 63;
	}

}
