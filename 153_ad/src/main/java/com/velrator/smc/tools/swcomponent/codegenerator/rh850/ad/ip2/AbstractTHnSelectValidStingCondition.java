/*
 * Builds an AND condition for a selection. For group type thGrpA, the first child requires the
 * option named by thnEnableId to hold gprA. A subclass hook then appends further children to the
 * AndCondition that getCondition returns.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AndCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ICondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.SelectionCondition;

public abstract class AbstractTHnSelectValidStingCondition {

	protected String thGrpType;
	protected String thnEnableId;
	protected String thnConflictId;
	protected String phyChan;
	private AndCondition thnSelectValidCondition = new AndCondition();
	
	public AbstractTHnSelectValidStingCondition(String thGrpType, String thnEnableId, String phyChan) {
		// The three-argument form leaves thnConflictId null for the hook.
		this(thGrpType, thnEnableId, null, phyChan);
	}
	
	public AbstractTHnSelectValidStingCondition(String thGrpType, String thnEnableId, String thnConflictId,
			String phyChan) {
		this.thGrpType = thGrpType;
		this.thnEnableId = thnEnableId;
		this.thnConflictId = thnConflictId;
		this.phyChan = phyChan;
		initCondition();
	}
	
	private void initCondition() {
		// equals is called on thGrpType, so it must not be null. Any type other than thGrpA adds
		// no selection child, and the hook alone fills the AND.
		if (thGrpType.equals("thGrpA")) {
			SelectionCondition thnSelectCondition = new SelectionCondition(this.thnEnableId, "gprA");
			this.thnSelectValidCondition.addChild(thnSelectCondition);
		} 
		
		addTHnEnableCondition(this.thnSelectValidCondition);
	}
	
	protected abstract void addTHnEnableCondition(
			AndCondition andCondition);

	public ICondition getCondition() {
		return this.thnSelectValidCondition;
	}
}
