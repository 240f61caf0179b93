/*
 * Builds, for one physical channel, an OR of two AND conditions that tells when a THn enable is
 * valid. Both branches require suspendSelect to be asynSuspend. The first branch adds the
 * subclass's virtual channel conditions. The second branch requires useScanGroup4 and usePwmDiag
 * to be checked and physicalChanSelect to be set to phyChan. The tree is built once in the
 * constructor and returned as-is by getCondition.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AndCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ICondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OrCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.SelectionCondition;

public abstract class AbstractTHnEnableValidStingConditon {
	private OrCondition thnEnableValidCondition = new OrCondition();
	protected String phyChan;

	public AbstractTHnEnableValidStingConditon(String phyChan) {
		// Must be set before initCondition, because the PWM branch reads it; subclasses can also
		// read it when adding their conditions.
		this.phyChan = phyChan;
		initCondition();
	}

	private void initCondition() {
		AndCondition phyChanSelectCondition = new AndCondition();
		// The two branches are attached to the OR before they are filled, so the OR keeps them in
		// this order.
		thnEnableValidCondition.addChild(phyChanSelectCondition);
		AndCondition pwmPhyChanSelectCondition = new AndCondition();
		thnEnableValidCondition.addChild(pwmPhyChanSelectCondition);
		
		addPhyChanSelectCondition(phyChanSelectCondition);
		addPWMPhyChanSelectCondition(pwmPhyChanSelectCondition);
	}

	private void addPhyChanSelectCondition(AndCondition condition) {
		condition.addChild(new SelectionCondition("suspendSelect", "asynSuspend"));
		addVirChanTHnPhyChanSelectCondition(condition);
	}

	protected abstract void addVirChanTHnPhyChanSelectCondition(AndCondition condition);

	private void addPWMPhyChanSelectCondition(AndCondition condition) {
		condition.addChild(new SelectionCondition("suspendSelect", "asynSuspend"));
		
		// Three option id and item id pairs that must all hold; the last pair ties this branch to
		// the channel given to the constructor.
		condition.addChild(new AndCondition("useScanGroup4", "checked", "usePwmDiag", "checked",
				"physicalChanSelect", phyChan));
	}
	
	public ICondition getCondition() {
		return thnEnableValidCondition;
	}
}
