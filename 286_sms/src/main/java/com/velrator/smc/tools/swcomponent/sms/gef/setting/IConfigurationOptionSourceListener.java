/*
 * Callback that receives a ConfigurationOptionSourceEvent when an option changes.
 */
package com.velrator.smc.tools.swcomponent.sms.gef.setting;

/**
 * Option发生变化监听接口
 */
public interface IConfigurationOptionSourceListener {

	public void optionChanged(ConfigurationOptionSourceEvent event);
}
