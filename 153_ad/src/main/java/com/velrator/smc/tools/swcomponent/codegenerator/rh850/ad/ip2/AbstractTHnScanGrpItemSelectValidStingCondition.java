/*
 * Builds an AND condition for one scan group item. If the group type maps to a scan group option
 * id, the first child requires that option to hold the item id. A subclass hook then appends the
 * rest, and getCondition returns the same AndCondition.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AndCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ICondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.SelectionCondition;

public abstract class AbstractTHnScanGrpItemSelectValidStingCondition {

	protected String thGrpType;
	protected String thnScanGrpItemId;
	private AndCondition thnScanGrpItemSelectValidCondition = new AndCondition();
	
	public AbstractTHnScanGrpItemSelectValidStingCondition(String thGrpType, String thnScanGrpItemId) {
		this.thGrpType = thGrpType;
		this.thnScanGrpItemId = thnScanGrpItemId;
		initCondition();
	}
	
	private void initCondition() {
		String thnScanGrpId = getTHnScanGrpId(thGrpType);
		// With no mapped id, no selection child is added and the AND holds only what the hook
		// adds.
		if (thnScanGrpId != null){
			SelectionCondition thnScanGrpItemSelect = new SelectionCondition(thnScanGrpId, thnScanGrpItemId);
			thnScanGrpItemSelectValidCondition.addChild(thnScanGrpItemSelect);
		}
		addTHnScanGrpValidCondition(thnScanGrpItemSelectValidCondition);
	}
	
	/**
	 * Only thGrpA maps to an id, grpAScanGroupSelect; a null or any other type returns null, so
	 * the selection child is left out.
	 */
	private String getTHnScanGrpId(String thGrpType) {
		if (thGrpType == null) return null;
		
		if (thGrpType.equals("thGrpA")) {
			return "grpAScanGroupSelect";
		} 
		// can't find the source
		return null;
	}

	protected abstract void addTHnScanGrpValidCondition(
			AndCondition andCondition);

	public ICondition getCondition() {
		return this.thnScanGrpItemSelectValidCondition;
	}
}
