/*
 * Receives OptionSelectionEvent after a SettingOption's selected item id changes.
 */
package com.velrator.smc.tools.swcomponent.fit.setting;

public interface IOptionSelectionListener {
	
	/**
	 * 选中发生变化后通知。
	 * 
	 * @param event
	 */
	void selectionChanged(OptionSelectionEvent event);

}
