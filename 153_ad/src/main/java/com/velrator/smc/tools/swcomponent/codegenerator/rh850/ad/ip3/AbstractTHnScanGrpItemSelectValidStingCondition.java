/*
 * Builds an AndCondition for one scan-group item. When the group type maps to a known selection
 * id, it adds a child requiring that selection to equal the item id, then lets a subclass append
 * more children. getCondition returns the same instance.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip3;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AndCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ICondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.SelectionCondition;

public abstract class AbstractTHnScanGrpItemSelectValidStingCondition {

	protected String thGrpType;

	protected String thnScanGrpItemId;

	private AndCondition thnScanGrpItemSelectValidCondition = new AndCondition();

	public AbstractTHnScanGrpItemSelectValidStingCondition(String thGrpType,
			String thnScanGrpItemId) {
		this.thGrpType = thGrpType;
		this.thnScanGrpItemId = thnScanGrpItemId;
		initCondition();
	}

	private void initCondition() {
		String thnScanGrpId = getTHnScanGrpId(thGrpType);
		// A null id means no selection child, so the AND holds only what the subclass adds.
		if (thnScanGrpId != null) {
			SelectionCondition thnScanGrpItemSelect = new SelectionCondition(
					thnScanGrpId, thnScanGrpItemId);
			thnScanGrpItemSelectValidCondition.addChild(thnScanGrpItemSelect);
		}
		addTHnScanGrpValidCondition(thnScanGrpItemSelectValidCondition);
	}

	/**
	 * Only "thGrpA" maps to an id. For example, "thGrpA" with item id "x" yields a child that
	 * needs "grpAScanGroupSelect" to equal "x". Null or any other type yields null.
	 */
	private String getTHnScanGrpId(String thGrpType) {
		if (thGrpType == null) {
			return null;
		}
		if (thGrpType.equals("thGrpA")) {
			return "grpAScanGroupSelect";
		}
		return null;
	}

	protected abstract void addTHnScanGrpValidCondition(
			AndCondition andCondition);

	public ICondition getCondition() {
		return thnScanGrpItemSelectValidCondition;
	}
}
