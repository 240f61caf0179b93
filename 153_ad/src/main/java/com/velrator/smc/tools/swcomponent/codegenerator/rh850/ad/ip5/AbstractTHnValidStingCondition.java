/*
 * Builds an AND condition that decides whether a threshold register option is valid. It combines a
 * gprA selection on the enable option, added only for thGrpA when an enable id is given, with the
 * rules the subclass appends. All four fields are set before the hook runs inside the constructor.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip5;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AndCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ICondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.SelectionCondition;

/**
 * 判断某个门限寄存器选项条件
 * 
 */
public abstract class AbstractTHnValidStingCondition {
	protected String thGrpType;
	protected String thnEnableId;
	protected String thnConflictId;
	protected String phyChan;
	private AndCondition thnValidCondition = new AndCondition();
	
	public AbstractTHnValidStingCondition(String thGrpType, String thnEnableId,
			String phyChan) {				
		// Delegates with a null conflict id.
		this(thGrpType, thnEnableId, null, phyChan);
	}
	
	public AbstractTHnValidStingCondition(String thGrpType, String thnEnableId,
			String thnConflictId, String phyChan) {
		this.thGrpType = thGrpType;
		this.thnEnableId = thnEnableId;
		this.thnConflictId = thnConflictId;
		this.phyChan = phyChan;
		
		initCondition();
	}
	
	private void initCondition() {	
		// The null check on thnEnableId comes first. When thnEnableId is null, thGrpType is never
		// read. When thnEnableId is present, thGrpType must be non-null.
		if (thnEnableId != null && thGrpType.equals("thGrpA")) {	
			SelectionCondition sourceValidCondition = new SelectionCondition(thnEnableId, "gprA");
			
			thnValidCondition.addChild(sourceValidCondition);
		}
		
		addTHnEnableValidCondition(thnValidCondition);
	}
	
	/**
	 * 门限寄存器选项有效性规则
	 */
	protected abstract void addTHnEnableValidCondition(AndCondition condition);
	
	public ICondition getCondition() {
		return thnValidCondition;
	}
}
