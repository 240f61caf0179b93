package com.velrator.smc.tools.swcomponent.sms.component;

/**
 * This interface is used to update the version of SMS Component
 *
 */
public interface IUpdateSMSComponent 
{
	/**
	 * 将项目中的SMS Component从oldVersion更新为newVersion
	 * @param path：项目路径
	 * @param oldVersion: 老的版本
	 * @param newVersion：新版本
	 * @return Version Component是否需要更新版本
	 */
	public boolean updateSMS(String path, String oldVersion, String newVersion);
	
	/**
	 * 需要升级到哪个版本
	 * @return 升级新版本
	 */
	public String getNewVersion();
}
