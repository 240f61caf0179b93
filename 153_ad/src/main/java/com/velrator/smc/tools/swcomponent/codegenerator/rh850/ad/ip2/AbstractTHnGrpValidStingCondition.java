/*
 * Builds an OR condition once per instance. The constructor stores the group type and hands the
 * empty OrCondition to a subclass hook, which adds its children. getCondition returns that same
 * object, with whatever the hook added.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.ICondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OrCondition;

public abstract class AbstractTHnGrpValidStingCondition {

	protected String thGrpType;
	private OrCondition thnGrpValidCondition = new OrCondition();
	
	/**
	 * The hook runs inside this constructor, before any subclass field initializers, so it can
	 * rely only on thGrpType stored above.
	 */
	public AbstractTHnGrpValidStingCondition(String thGrpType) {
		this.thGrpType = thGrpType;
		initCondition();
	}
	
	private void initCondition() {
		addTHnSelectValidCondition(this.thnGrpValidCondition);
	}
	
	protected abstract void addTHnSelectValidCondition(OrCondition orCondition);
	
	public ICondition getCondition() {
		return this.thnGrpValidCondition;
	}
}
