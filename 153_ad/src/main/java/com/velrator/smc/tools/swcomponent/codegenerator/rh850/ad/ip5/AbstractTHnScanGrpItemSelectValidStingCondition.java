/*
 * Builds an AND condition that decides whether a scan group item in the threshold register
 * selector is available. For the thGrpA group type it adds a selection of thnScanGrpItemId on that
 * group's scan group option, and then the subclass appends its own conditions. The constructor
 * stores both fields before building, so the hook can read them.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip5;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AndCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ICondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.SelectionCondition;

/**
 * 门限寄存器选择器中的扫描组选项选择是否可用
 * 
 */
public abstract class AbstractTHnScanGrpItemSelectValidStingCondition {
	protected String thGrpType;
	protected String thnScanGrpItemId;
	private AndCondition thnScanGrpItemSelectValidCondition = new AndCondition();
	
	public AbstractTHnScanGrpItemSelectValidStingCondition(
			String thGrpType, String thnScanGrpItemId) {
		this.thGrpType = thGrpType;
		this.thnScanGrpItemId = thnScanGrpItemId;
		
		initCondition();
	}
	
	private void initCondition() {
		String thnScanGrpId = getTHnScanGrpId(thGrpType);
		// When thGrpType is null or is not thGrpA, no selection child is added and only the
		// subclass's conditions remain.
		if (thnScanGrpId != null) {
			SelectionCondition thnScanGrpItemSelect = new SelectionCondition(
					thnScanGrpId, thnScanGrpItemId);
			thnScanGrpItemSelectValidCondition.addChild(thnScanGrpItemSelect);
		}
		
		addTHnScanGrpValidCondition(thnScanGrpItemSelectValidCondition);
	}
	
	/**
	 * 返回门限寄存器组对应的扫描组选项
	 */
	private String getTHnScanGrpId(String thGrpType) {
		if (thGrpType == null) {
			return null;
		}
		
		
		// For example, thGrpType thGrpA maps to option grpAScanGroupSelect, paired with
		// thnScanGrpItemId in the selection above. Every other type maps to null.
		if (thGrpType.equals("thGrpA")) {
			return "grpAScanGroupSelect";
		} else {
			return null;
		}
	}
	
	/**
	 * 子类实现此方法添加相应的Condition
	 */
	protected abstract void addTHnScanGrpValidCondition(AndCondition condition);
	
	public ICondition getCondition() {
		return thnScanGrpItemSelectValidCondition;
	}
}
