/*
 * Builds an AND condition that, for group A, requires the group's scan-group option to select the
 * given item, plus any conditions the subclass adds. The tree is built in the constructor once
 * both fields are set, and getCondition returns its root.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip4;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AndCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ICondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.SelectionCondition;

public abstract class AbstractTHnScanGrpItemSelectValidStingCondition {
	/**
	 * Register all condition that effect condition region
	 */
	private AndCondition thnScanGrpItemSelectValidCondition = new AndCondition();
	/**
	 * The thn group type
	 */
	protected String thGrpType;
	/**
	 * The thn scan group item id
	 */
	protected String thnScanGrpItemId;
	
	/**
	 * @param thGrpType
	 * @param thnScanGrpItemId
	 */
	public AbstractTHnScanGrpItemSelectValidStingCondition(String thGrpType,String thnScanGrpItemId) {
		this.thGrpType = thGrpType;
		this.thnScanGrpItemId = thnScanGrpItemId;
		initCondition();
	}

	/**
	 * Initialize for thnScanGrpItemSelectValidCondition
	 */
	private void initCondition() {
		// For thGrpA with item "x", this adds SelectionCondition("grpAScanGroupSelect", "x"). For
		// a null or any other group type, nothing is added here.
		String thnScanGrpId = getTHnScanGrpId(thGrpType);
		if (null != thnScanGrpId) {
			SelectionCondition thnScanGrpItemSelect = new SelectionCondition(
					thnScanGrpId, thnScanGrpItemId);
			thnScanGrpItemSelectValidCondition.addChild(thnScanGrpItemSelect);
		}
		// Called even when no selection child was added, in which case the AND holds only the
		// subclass's children.
		addTHnScanGrpValidCondition(thnScanGrpItemSelectValidCondition);
	}

	/**
	 * @param thGrpType
	 * @return String
	 */
	private String getTHnScanGrpId(String thGrpType) {
		if (null == thGrpType) {
			return null;
		}
		if (thGrpType.equals("thGrpA")) {
			return "grpAScanGroupSelect";
		}
		return null;
	}

	/**
	 * @param thnScanGrpItemSelectValidCondition
	 */
	protected abstract void addTHnScanGrpValidCondition(
			AndCondition thnScanGrpItemSelectValidCondition);
	
	/**
	 * @return ICondition
	 */
	public ICondition getCondition() {
		return thnScanGrpItemSelectValidCondition;
	}
}
