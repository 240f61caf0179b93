package com.velrator.smc.tools.swcomponent.sms.config;

/**
 * One id/value pair. The id is never empty.
 */
public interface IDefineInfo {

	/**
	 * Get ID.
	 * 
	 * @return define id.
	 */
	String getId();

	/**
	 * Get value.
	 * 
	 * @return define value.
	 */
	String getValue();
}
