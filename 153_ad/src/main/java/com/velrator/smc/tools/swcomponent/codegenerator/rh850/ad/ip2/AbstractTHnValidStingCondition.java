/*
 * Builds an AND condition for validity. When an enable id is given and the group type is thGrpA,
 * the first child requires that id's option to hold gprA. A subclass hook then adds the remaining
 * children to the AndCondition returned by getCondition.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AndCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ICondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.SelectionCondition;

public abstract class AbstractTHnValidStingCondition {

	protected String thGrpType;
	protected String thnEnableId;
	protected String thnConflictId;
	protected String phyChan;
	private AndCondition thnValidCondition = new AndCondition();
	
	public AbstractTHnValidStingCondition(String thGrpType, String thnEnableId, String phyChan) {
		// Delegates with a null thnConflictId, so subclasses must allow it to be absent.
		this(thGrpType, thnEnableId, null, phyChan);
	}
	
	public AbstractTHnValidStingCondition(String thGrpType, String thnEnableId, String thnConflictId,
			String phyChan) {
		this.thGrpType = thGrpType;
		this.thnEnableId = thnEnableId;
		this.thnConflictId = thnConflictId;
		this.phyChan = phyChan;
		initCondition();
	}
	
	private void initCondition() {
		// The enable id is tested first, so a null thnEnableId skips the child without touching
		// thGrpType. A non-null id needs a non-null thGrpType.
		if (thnEnableId != null) {
			if (thGrpType.equals("thGrpA")) {
				SelectionCondition sourceValidCondition = new SelectionCondition(thnEnableId, "gprA");
				this.thnValidCondition.addChild(sourceValidCondition);
			} 
		}
		
		// Add source select condition
		addTHnEnableValidCondition(this.thnValidCondition);
	}
	
	protected abstract void addTHnEnableValidCondition(
			AndCondition andCondition);

	public ICondition getCondition() {
		return this.thnValidCondition;
	}
}
