/*
 * Wraps a NotCondition that starts empty. The constructor stores the conflicting scan group type
 * and item, then a subclass hook adds the condition to be negated. getCondition returns that same
 * NotCondition.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.ICondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.NotCondition;

public abstract class AbstractTHnScanGrpItemValidStingCondition {

	protected String conflictTHnScanGrpType;
	protected String conflictTHnScanGrpItem;
	private NotCondition thnScanGrpItemValidCondition = new NotCondition();
	
	public AbstractTHnScanGrpItemValidStingCondition(String conflictTHnScanGrpType, String conflictTHnScanGrpItem) {
		this.conflictTHnScanGrpType = conflictTHnScanGrpType;
		this.conflictTHnScanGrpItem = conflictTHnScanGrpItem;
		initCondition();
	}
	
	private void initCondition() {
		// Runs inside the constructor, so the hook can use only the two fields set above.
		addTHnScanGrpItemSelectCondition(this.thnScanGrpItemValidCondition);
	}
	
	protected abstract void addTHnScanGrpItemSelectCondition(
			NotCondition notCondition);

	public ICondition getCondition() {
		return this.thnScanGrpItemValidCondition;
	}
}
