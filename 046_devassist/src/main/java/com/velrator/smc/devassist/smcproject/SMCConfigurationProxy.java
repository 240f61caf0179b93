/*
 * Plain holder of one configuration's name, component id, module id and component version. It is
 * filled through the setters and read through the ISMCConfigurationProxy getters, and every field
 * is null until set.
 */
package com.velrator.smc.devassist.smcproject;

/**
 * One configuration read from a scfg project by SMCProjectLoader.
 */
class SMCConfigurationProxy implements ISMCConfigurationProxy {

	private String configurationName;
	private String componentId;
	private String moduleId;
	private String componentVersion;

	@Override
	public String getConfigurationName() {
		return configurationName;
	}

	public void setConfigurationName(String configurationName) {
		this.configurationName = configurationName;
	}

	/**
	 * Returns what setComponentId stored.
	 */
	@Override
	public String getComponnetId() {
		return componentId;
	}

	public void setComponentId(String componentId) {
		this.componentId = componentId;
	}

	@Override
	public String getModuleId() {
		return moduleId;
	}

	public void setModuleId(String moduleId) {
		this.moduleId = moduleId;
	}

	@Override
	public String getComponnetVersion() {
		return componentVersion;
	}

	/**
	 * Stores the value that getComponnetVersion returns.
	 */
	public void setComponnetVersion(String componentVersion) {
		this.componentVersion = componentVersion;
	}
}
