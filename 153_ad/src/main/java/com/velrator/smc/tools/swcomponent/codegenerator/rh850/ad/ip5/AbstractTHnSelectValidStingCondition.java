/*
 * Builds an AND condition that controls whether a threshold selection item is shown. For thGrpA it
 * requires the thnEnableId option to select gprA, and the subclass then appends its enable rules.
 * An optional conflict id and the physical channel are stored for the subclass's use before the
 * hook runs inside the constructor.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip5;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AndCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ICondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.SelectionCondition;

/**
 * 门限选择项对应的显示与隐藏逻辑
 * 
 */
public abstract class AbstractTHnSelectValidStingCondition {
	protected String thGrpType;
	protected String thnEnableId;
	protected String thnConflictId;
	protected String phyChan;
	private AndCondition thnSelectValidCondition = new AndCondition();
	
	public AbstractTHnSelectValidStingCondition(String thGrpType,
			String thnEnableId, String phyChan) {			
		// The three-argument form passes null for thnConflictId.
		this(thGrpType, thnEnableId, null, phyChan);
	}
	
	public AbstractTHnSelectValidStingCondition(String thGrpType,
			String thnEnableId, String thnConflictId, String phyChan) {
		this.thGrpType = thGrpType;
		this.thnEnableId = thnEnableId;
		this.thnConflictId = thnConflictId;
		this.phyChan = phyChan;
		
		initCondition();
	}
	
	private void initCondition() {
		// thGrpType must be non-null, because equals is called on it directly. For any group other
		// than thGrpA, only the subclass's conditions apply.
		if (thGrpType.equals("thGrpA")) {	
			SelectionCondition thnSelectCondition = new SelectionCondition(
					thnEnableId, "gprA");
			thnSelectValidCondition.addChild(thnSelectCondition);
		}
		
		addTHnEnableCondition(thnSelectValidCondition);
	}
	
	/**
	 * 添加门限寄存器组的有效性规则
	 */
	protected abstract void addTHnEnableCondition(AndCondition condition);
	
	public ICondition getCondition() {
		return thnSelectValidCondition;
	}
}
