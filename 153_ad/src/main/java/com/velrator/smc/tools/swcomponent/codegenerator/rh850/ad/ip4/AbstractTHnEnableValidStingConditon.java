/*
 * Builds the condition tree for a THn enable validity check: an OR root whose only branch is an
 * AND. That AND requires suspendSelect to be asynSuspend, plus whatever the subclass adds. The
 * tree is built entirely during construction, after phyChan and optId (when given) are stored, and
 * getCondition returns the root.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip4;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AndCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ICondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OrCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.SelectionCondition;

public abstract class AbstractTHnEnableValidStingConditon {
	/**
	 * Register all condition that effect condition region
	 */
	private OrCondition thnEnableValidCondition = new OrCondition();
	/**
	 * The phyChan
	 */
	protected String phyChan;
	protected String optId;
	
	/**
	 * @param phyChan
	 */
	public AbstractTHnEnableValidStingConditon(String phyChan) {
		this.phyChan = phyChan;
		// initCondition runs after phyChan is set, so subclass hooks can read it; with this
		// constructor optId stays null.
		initCondition();
	}
	
	/**
	 * @param optId
	 * @param phyChan
	 */
	public AbstractTHnEnableValidStingConditon(String optId,String phyChan) {
		this.phyChan = phyChan;
		this.optId = optId;
		initCondition();
	}
	/**
	 * Initialize for thnEnableCondition
	 */
	private void initCondition() {
		//asyn suspend
		AndCondition phyChanSelectCondition = new AndCondition();
		// The AND branch is attached before it is filled, so children added afterwards still sit
		// under the OR root.
		thnEnableValidCondition.addChild(phyChanSelectCondition);
		addPhyChanSelectCondition(phyChanSelectCondition);
		
	}

	/**
	 * @param phyChanSelectCondition
	 */
	protected void addPhyChanSelectCondition(AndCondition phyChanSelectCondition){
		// An override that does not call super leaves out this asynSuspend requirement and the
		// subclass hook.
		phyChanSelectCondition.addChild(new SelectionCondition("suspendSelect", "asynSuspend"));
		addVirChanTHnPhyChanSelectCondition(phyChanSelectCondition);
			
	}
	
	/**
	 * @param phyChanSelectCondition
	 */
	protected abstract void addVirChanTHnPhyChanSelectCondition(AndCondition phyChanSelectCondition);
	
	/**
	 * @return ICondition
	 */
	public ICondition getCondition() {
		return thnEnableValidCondition;
	}
}
