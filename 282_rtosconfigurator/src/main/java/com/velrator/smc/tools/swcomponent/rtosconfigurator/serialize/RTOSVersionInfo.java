package com.velrator.smc.tools.swcomponent.rtosconfigurator.serialize;

/**
 * Pairs an RTOS name and version. ConfigurationSerializeTracker passes them on as the
 * configuration's RTOS type and version.
 */
public class RTOSVersionInfo {

	//Name of the RTOS in the project
	String rtosName = "";
	
	//Version of the RTOS in the project
	String rtosVersion = "";
	
	public RTOSVersionInfo(String rtosName, String rtosVersion)
	{
		this.rtosName = rtosName;
		this.rtosVersion = rtosVersion;
	}
	
	/**
	 * @return the rtosName
	 */
	public String getRtosName() {
		return rtosName;
	}

	/**
	 * @return the rtosVersion
	 */
	public String getRtosVersion() {
		return rtosVersion;
	}
}
