/*
 * Builds an OR of two AND branches that decides whether a threshold register for one physical
 * channel is enabled. The tree is built once, in the constructor. Both branches require
 * suspendSelect to be asynSuspend. The first branch adds conditions from the subclass for the
 * virtual channel. The second branch requires scan group 4 and PWM diagnostics to be checked, with
 * physicalChanSelect equal to phyChan. getCondition returns this same tree on every call.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip5;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AndCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ICondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OrCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.SelectionCondition;

/**
 * 查询某个门限寄存器的是否可用
 * 
 */
public abstract class AbstractTHnEnableValidStingConditon {
	private OrCondition thnEnableValidCondition = new OrCondition();
	protected String phyChan;
	
	public AbstractTHnEnableValidStingConditon(String phyChan) {
		// phyChan must be set before initCondition, because the PWM branch copies it into its
		// condition. The abstract hook runs during this constructor, before any subclass field
		// initializers run.
		this.phyChan = phyChan;
		
		initCondition();
	}
	
	private void initCondition() {
		AndCondition phyChanSelectCondition = new AndCondition();
		// Each AND branch is attached to the OR while still empty and filled afterwards through
		// the same reference.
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

	/**
	 * 通过虚拟通道的门限寄存器组来子类来实现
	 */
	protected abstract void addVirChanTHnPhyChanSelectCondition(AndCondition condition);
	
	private void addPWMPhyChanSelectCondition(AndCondition condition) {
		condition.addChild(new SelectionCondition("suspendSelect", "asynSuspend"));
		
		// Only a physical channel selected together with scan group 4 and PWM diagnostics
		// satisfies this branch.
		condition.addChild(new AndCondition("useScanGroup4", "checked",
				"usePwmDiag", "checked",
				"physicalChanSelect", phyChan));
	}
	
	public ICondition getCondition() {
		return thnEnableValidCondition;
	}
}
