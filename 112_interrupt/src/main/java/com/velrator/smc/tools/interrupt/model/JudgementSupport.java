/*
 * Lazily created singleton that classifies a project's device group by substring matching on the
 * platform group name. Each method fetches the group afresh from PlatformUtility, so nothing is
 * cached between calls.
 */
package com.velrator.smc.tools.interrupt.model;

import com.velrator.smc.service.platform.PlatformUtility;
import com.velrator.smc.service.project.ISMCProject;

public class JudgementSupport {
    
    private static JudgementSupport judgementSupport;
    
    private JudgementSupport() {
    
    }
    
    public static JudgementSupport getInstance() {
        if (judgementSupport == null) {
            judgementSupport = new JudgementSupport();
        }
        return judgementSupport;
    }
    
    /**
     * Returns "1" for groups containing RH850C1MA2 and "0" for RH850U2B or RH850U2C, and "" for
     * all others. C1MA2 is tested first.
     */
    public String JudgeSpecialDeviceGroup(ISMCProject project) {
        String DeviceGroup = PlatformUtility.getPlatform(project).getGroup();
        
        if (DeviceGroup.contains("RH850C1MA2"))
            return "1";
        else if (DeviceGroup.contains("RH850U2B") || DeviceGroup.contains("RH850U2C"))
            return "0";
        else
            return "";
    }
    
    public boolean JudgeC1MDeviceGroup(ISMCProject project) {
        String DeviceGroup = PlatformUtility.getPlatform(project).getGroup();
        if (DeviceGroup.contains("RH850C1MA2"))
            return true;
        return false;
    }
    
    /**
     * Any group name containing RH850U2A counts. InterruptStatus.judgeRepeat uses this to reformat
     * duplicate ids.
     */
    public boolean JudgeU2ADeviceGroup(ISMCProject project) {
        String DeviceGroup = PlatformUtility.getPlatform(project).getGroup();
        if (DeviceGroup.contains("RH850U2A"))
            return true;
        return false;
    }
}
