/*
 * Selection listener with a second callback that SettingOption invokes only after every listener's
 * selectionChanged has run.
 */
package com.velrator.smc.tools.swcomponent.fit.setting;

public interface IOptionSelectionListener2 extends IOptionSelectionListener {
	
	/**
	 * 选中发生变化后通知。<br/>
	 * 该接口方法被调用的时候，所有listener的selectionChanged()已经被调用过
	 * 
	 * @param event
	 */
	public void postSelectionChanged(OptionSelectionEvent event);

}
