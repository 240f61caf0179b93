/*
 * Holds one module's settings for XML binding: JAXB reads and writes the fields directly in the
 * propOrder sequence, with the peripheral list nested as a peripherals element of peripheral
 * children. A new instance starts with TYPEONE and an empty list that addPeripheralInfo appends
 * to, and getUsedStatus then summarises whether any peripheral is in use.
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
@XmlType(name = "module", propOrder = {
    "moduleName",
    "moduleVersion",
    "peripherals",
    "templateType",
    "templatePath"
})
@XmlRootElement
public class SettingModuleInfo {
    private String moduleName;
    private String moduleVersion;

    private TemplateType templateType;
    private String templatePath;

    @XmlElementWrapper(name = "peripherals")
    @XmlElement(name = "peripheral")
    private ArrayList<SettingPeripheralInfo> peripherals = new ArrayList<SettingPeripheralInfo>();

    // Appends to whatever list is current, so after setPeripherals(null) this throws
    // NullPointerException.
    public void addPeripheralInfo(SettingPeripheralInfo peripheral) {
        peripherals.add(peripheral);
    }

    public SettingModuleInfo() {
        templateType = TemplateType.TYPEONE;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public String getModuleVersion() {
        return moduleVersion;
    }

    public void setModuleVersion(String moduleVersion) {
        this.moduleVersion = moduleVersion;
    }

    // Returns the live list, so a caller's changes show up in this object and in the XML.
    public ArrayList<SettingPeripheralInfo> getPeripherals() {
        return peripherals;
    }

    public void setPeripherals(ArrayList<SettingPeripheralInfo> peripherals) {
        this.peripherals = peripherals;
    }

    public String getTemplatePath() {
        return templatePath;
    }

    public void setTemplatePath(String templatePath) {
        this.templatePath = templatePath;
    }

    public TemplateType getTemplateType() {
        return templateType;
    }

    public void setTemplateType(TemplateType templateType) {
        this.templateType = templateType;
    }

	// Returns true at the first peripheral whose channel status differs from UNUSED ignoring case,
	// or whose pin status does not end in UNUSED (case-sensitive). An empty list gives false. For
	// example, channel unused with pin P0_UNUSED counts as unused, while pin USED returns true. A
	// null status throws NullPointerException.
	public Boolean getUsedStatus() {
		for (SettingPeripheralInfo peripheral : peripherals) {
			if (!peripheral.getChannelStatus().equalsIgnoreCase("UNUSED"))
				return true;
			if (!peripheral.getPinStatus().endsWith("UNUSED"))
				return true;
		}

		return false;

	}

}
