package com.velrator.smc.tools.swcomponent.sms.component;

/**
 * 表示SMS Component的API模式。
 *
 */
public enum APIMode {

	/**FULL API Mode*/
	FULL_API,
	/*初始化API模式*/
	INIT_API
}
