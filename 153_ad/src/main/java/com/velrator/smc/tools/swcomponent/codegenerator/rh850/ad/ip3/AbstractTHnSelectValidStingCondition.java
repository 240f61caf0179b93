/*
 * Builds an AndCondition that first requires the thnId selection to be "checked", then hands it to
 * addTHnEnableCondition for subclass children. getCondition returns that instance.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip3;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AndCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ICondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.SelectionCondition;

/**
 * Valid when the TH is selected, combined with the conditions added by subclasses.
 */
public abstract class AbstractTHnSelectValidStingCondition {

	protected String thnId;

	protected String thnEnableId;

	/**
	 * This is null when the three-argument constructor is used. Like thnEnableId and phyChan, this
	 * class never reads it, so it is kept only for subclasses.
	 */
	protected String thnConflictId;

	protected String phyChan;

	private AndCondition thnSelectValidCondition = new AndCondition();

	public AbstractTHnSelectValidStingCondition(String thnId,
			String thnEnableId, String phyChan) {
		this(thnId, thnEnableId, null, phyChan);
	}

	public AbstractTHnSelectValidStingCondition(String thnId,
			String thnEnableId, String thnConflictId, String phyChan) {
		this.thnId = thnId;
		this.thnEnableId = thnEnableId;
		this.thnConflictId = thnConflictId;
		this.phyChan = phyChan;
		initCondition();
	}

	private void initCondition() {
		SelectionCondition thnSelectCondition = new SelectionCondition(thnId,
				"checked");
		thnSelectValidCondition.addChild(thnSelectCondition);
		// Subclass children come after the select child, and all four fields are already set when
		// the hook runs.
		addTHnEnableCondition(thnSelectValidCondition);

	}

	protected abstract void addTHnEnableCondition(AndCondition andCondition);

	public ICondition getCondition() {
		return thnSelectValidCondition;
	}

}
