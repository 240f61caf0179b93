package com.velrator.smc.tools.swcomponent.fit.setting;

import com.velrator.smc.tools.swcomponent.fit.ui.panel.GridCompositeWrapper;

/**
 * A condition bound to one allocatable. attachTo must be called before getEffective is used or any
 * change notifications can arrive.
 */
public interface ICondition {

	/**
	 * 获取有效性。
	 * 
	 * @return 有效则返回true，否则false
	 */
	boolean getEffective();
	
	/**
	 * 对于指定配置器有效性的条件绑定到该配置器
	 * 然后通过getEffective()直接获得条件的有效性。
	 * 
	 * @param allocatable 配置器，不可为null
	 */
	void attachTo(GridCompositeWrapper allocatable);
	
	/**
	 * 添加有效性变更通知监听。
	 * <p/>
	 * 该添加为单向监听，某些情况需要向另外方向通知，则需要由监听器直接调用通知的接收方
	 * 
	 * @param listener 有效变更监听，不可为null
	 */
	void addEffectiveListener(IConditionEffectiveListener listener);

	/**
	 * 移除有效性变更通知监听。
	 * 
	 * @param listener 有效变更监听，不可为null
	 */
	public void removeEffectiveListener(IConditionEffectiveListener listener);

}
