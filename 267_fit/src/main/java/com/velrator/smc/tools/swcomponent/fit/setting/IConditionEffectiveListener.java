package com.velrator.smc.tools.swcomponent.fit.setting;

/**
 * Called whenever a Condition's inputs change, not only when its effectiveness flips.
 */
public interface IConditionEffectiveListener {
	
	/**
	 * 有效性变更通知回调。
	 * 
	 * @param event 有效性变更通知事件
	 */
	void effectiveChanged(ConditionEffectiveEvent event);

}
