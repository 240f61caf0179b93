/*
 * Maps each way of initialising diagram data to the string it is stored under. getMode does the
 * reverse lookup by exact, case-sensitive match with toString, and returns null for a null or
 * unknown name.
 */
package com.velrator.smc.tools.swcomponent.sms.gef.setting;

/**
 * @description 变量数据初始化方式
 * @scope public
 */
public enum DiagramDataInitMode {
	NO_INIT("noInit"),
	START_ARG_INIT("startArgInit"),
	START_ONCE_INIT("startOnceInit"),
	SMS_INIT("SMSInit");
	
	private String initModeName;
	
	private DiagramDataInitMode(String initModeName) {
		this.initModeName = initModeName;
	}

	public static DiagramDataInitMode getMode(String name) {
		if(name == null){
			return null;
		}
		
		for (DiagramDataInitMode initMode : values()) {
			if(initMode.toString().equals(name)){
				return initMode;
			}
		}
		return null;
	}
	
	@Override
	public String toString() {
		return initModeName;
	}
}
