/*
 * Root of a JAXB-bound summary that collects one SettingModuleInfo per module and marshals them,
 * with field access, as module elements wrapped in a single modules element.
 */
package com.velrator.smc.tools.swcomponent.fit.rx.code.ftl;

import java.util.ArrayList;

import javax.xml.bind.annotation.XmlAccessOrder;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorOrder;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorOrder(XmlAccessOrder.ALPHABETICAL)
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "fitsummary")
@XmlRootElement
public class FitSummary {
	@XmlElementWrapper(name = "modules")
    @XmlElement(name = "module")
	private ArrayList<SettingModuleInfo> modules = new ArrayList<SettingModuleInfo>();

	public void addModuleInfo(SettingModuleInfo  module){
		modules.add(module);
	}
	public ArrayList<SettingModuleInfo> getModules() {
		return modules;
	}
	public void setModules(ArrayList<SettingModuleInfo> modules) {
		this.modules = modules;
	}
	
	/**
	 * Answers true as soon as one module reports itself used; an empty module list yields false,
	 * so the summary counts as used only if at least one module is.
	 */
	public Boolean getUsedStatus(){
		for(SettingModuleInfo module : modules){
			if(module.getUsedStatus())
				return true;
		}
		return false;
	}
}
