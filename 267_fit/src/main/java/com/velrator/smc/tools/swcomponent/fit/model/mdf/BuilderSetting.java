/*
 * Binds one "builderSetting" element that groups target devices, toolchains, target boards and
 * build option settings. Each is a list of repeated child elements matched by element name. The
 * getters return the bound lists themselves rather than copies, so callers see and can change the
 * bound data.
 */
package com.velrator.smc.tools.swcomponent.fit.model.mdf;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name = "builderSetting")
public class BuilderSetting {
    @XmlElement(name = "targetDevice")
    private List<TargetDevice> targetDeviceList;
    @XmlElement(name = "toolchain")
    private List<ToolChain> toolchainList;
    @XmlElement(name = "targetBoard")
    private List<TargetBoard> targetBoardList;
    @XmlElement(name = "buildOptionSetting")
    private List<BuildOptionSetting> buildOptionSettingList;

    public List<ToolChain> getToolChainList() {
        return toolchainList;
    }

    public List<TargetBoard> getTargetBoardList() {
        return targetBoardList;
    }

    public List<TargetDevice> getTargetDeviceList() {
        return targetDeviceList;
    }

    public List<BuildOptionSetting> getBuildOptionSettingList() {
        return buildOptionSettingList;
    }
}
