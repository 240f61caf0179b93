/*
 * Builds an AndCondition from optional selection checks, then lets a subclass hook add more
 * children. The enable id must be "checked" and the conflict id "unchecked", and each check is
 * added only when its id is non-null. getCondition returns the same instance.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip3;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AndCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ICondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.SelectionCondition;

/**
 * Valid when the THn is enabled and its conflicting THn, if any, is not.
 */
public abstract class AbstractTHnValidStingCondition {

	protected String thnEnableId;

	protected String thnConflictId;

	protected String phyChan;

	private AndCondition thnValidCondition = new AndCondition();

	public AbstractTHnValidStingCondition(String thnEnableId, String phyChan) {
		// The two-argument form passes a null conflict id, so no "unchecked" child is added.
		this(thnEnableId, null, phyChan);
	}

	public AbstractTHnValidStingCondition(String thnEnableId,
			String thnConflictId, String phyChan) {
		this.thnEnableId = thnEnableId;
		this.thnConflictId = thnConflictId;
		this.phyChan = phyChan;
		initCondition();
	}

	private void initCondition() {
		if (thnEnableId != null) {
			SelectionCondition sourceValidCondition = new SelectionCondition(
					thnEnableId, "checked");
			thnValidCondition.addChild(sourceValidCondition);
		}
		// Example: enable "a" and conflict "b" give two children, "a" checked and "b" unchecked.
		// With both ids null, the AND starts empty and holds only the subclass's children.
		if (thnConflictId != null) {
			SelectionCondition conflictInvalidCondition = new SelectionCondition(
					thnConflictId, "unchecked");
			thnValidCondition.addChild(conflictInvalidCondition);
		}
		addTHnEnableValidCondition(thnValidCondition);
	}

	protected abstract void addTHnEnableValidCondition(
			AndCondition andCondition);

	public ICondition getCondition() {
		return thnValidCondition;
	}

}
