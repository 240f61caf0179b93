/*
 * Answers questions about a project's target device by reading its platform entry from the
 * platform service: family, group, board, device id, core name and many yes/no checks. Most checks
 * compare the family, or the group name as normalised by getGroupName, against fixed strings.
 * Several checks build on others, such as isDeviceForPinMux excluding RZA2 groups. Each call looks
 * the service up again, so nothing is cached.
 */
package com.velrator.smc.tools.pins.util;

import com.velrator.smc.service.device.peripheralinformation.IPeripheralInformation;
import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.pins.PAPlugin;
import com.velrator.smc.utility.ServiceReader;

/**
 * Utility for obtaining platform information.
 */
public class PlatformInfoUtil {

    private PlatformInfoUtil() {
        // Do nothing, because this is a utility class
    }

    public static String getFamilyName(ISMCProject project) {

        IPlatformService platformService = PAPlugin.getDefault().getService(IPlatformService.class);
        IPlatformServiceEntry platformServiceEntry = platformService.getServiceEntry(project);
        IPlatform platform = platformServiceEntry.getPlatform();
        return platform.getFamily();
    }
    
    public static IPlatform getPlatform(ISMCProject project) {

        IPlatformService platformService = PAPlugin.getDefault().getService(IPlatformService.class);
        IPlatformServiceEntry platformServiceEntry = platformService.getServiceEntry(project);
        IPlatform platform = platformServiceEntry.getPlatform();
        return platform;
    }

    /**
     * Normalises the group name: any "V2L" becomes "G2L" (RZV2L becomes RZG2L) and exactly
     * "RZFive" becomes "RZG", so later checks treat these devices as their G counterparts; other
     * names pass through unchanged.
     */
    public static String getGroupName(ISMCProject project) {

        IPlatformService platformService = PAPlugin.getDefault().getService(IPlatformService.class);
        IPlatformServiceEntry platformServiceEntry = platformService.getServiceEntry(project);
        IPlatform platform = platformServiceEntry.getPlatform();

        String groupName = platform.getGroup();
        if (groupName.contains("V2L")) {
            return groupName.replace("V2L", "G2L");
        } else if (groupName.equals("RZFive")){
            return groupName.replace("RZFive", "RZG");
        }
        return groupName;
    }

    public static String getBoardName(ISMCProject project) {
        // Unlike the lookups above, this reaches the service through a ServiceReader, and the
        // board name is what run() gives back from operation.
        ServiceReader<IPlatformService, String> getBoard = new ServiceReader<IPlatformService, String>(
                IPlatformService.class) {
            @Override
            protected String operation(IPlatformService service) {
                IPlatformServiceEntry platformEntry = service.getServiceEntry(project);
                return platformEntry.getBoard();
            }
        };
        return getBoard.run();
    }
    
    
    public static boolean isDeviceForPinMux(ISMCProject project) {
        boolean result = false;
        
        String family = getFamilyName(project);
        
        // True for the RZ and RCar families, except groups whose normalised name contains RZA2.
        if (!isDeviceForRZA2(project) && (("RZ".equals(family) || "RCar".equals(family)))) {
            result = true;
        }
        return result;
    }
    
    public static boolean isDeviceForRCar(ISMCProject project) {
        boolean result = false;
        
        String family = getFamilyName(project);
        
        if ("RCar".equals(family)) {
            result = true;
        }
        return result;
    }
    
    public static boolean isDeviceForRCarAdas(ISMCProject project) {
        
        String group = getGroupName(project);
        
        // Prefix match, so every RCarV3 group, for example RCarV3U, counts.
        return group.startsWith("RCarV3");
    }
    
    public static boolean isDeviceForRCarGen4Adas(ISMCProject project) {
        boolean result = false;
        
        String group = getGroupName(project);
        
        if (group.equals("RCarV4H")||group.equals("RCarV4M")) {
            result = true;
        }
        return result;
    }
    
    public static boolean isDeviceForRCarGen4(ISMCProject project) {
        
        String group = getGroupName(project);
        
        // Prefix match on RCarS4, unlike the exact group names checked in
        // isRCarSafeStateInterruptDevice.
        return group.startsWith("RCarS4");
    }
    
    public static boolean isRCarSafeStateInterruptDevice(ISMCProject project) {
        boolean result = false;
        
        String group = getGroupName(project);
        
        if (group.equals("RCarS4") || group.equals("RCarV4H")
                || group.equals("RCarV3U") || group.equals("RCarV4M")) {
            result = true;
        }
        return result;
    }
    
    public static boolean isDeviceForRH850(ISMCProject project) {
        boolean result = false;
        
        String family = getFamilyName(project);
        
        if ("RH850".equals(family)) {
            result = true;
        }
        return result;
    }
    
    public static boolean isDeviceForRZA2(ISMCProject project) {
        boolean result = false;
        
        String groupName = getGroupName(project);
        
        if (groupName.contains("RZA2")) {
            result = true;
        }
        return result;
    }
    
    public static boolean isSupportedMultiCoreCheck(ISMCProject project) {
        boolean result = false;
    
            // True for a group that either produces DTSI port-pin code or has a selectable BSP
            // format, the same test isFlexibleGrouingDevice makes.
            if (isPortPinDTSICodeDevice(project)
                || isSelectableBSPFormatDevice(project)) {
                result = true;
            }
        return result;
    }
    
    public static boolean isDeviceForRL78(ISMCProject project) {
        boolean result = false;
        
        String family = getFamilyName(project);
        
        if ("RL78".equals(family)) {
            result = true;
        }
        return result;
    }
    
    public static boolean isDeviceForRISCV(ISMCProject project) {
        boolean result = false;
        
        String family = getFamilyName(project);
        
        if ("ASSP_RISCV".equals(family)) {
            result = true;
        }
        return result;
    }
    
    /**
     * Only the RH850, RL78 and ASSP_RISCV families qualify; it returns true at the first
     * grandchild resource that has any pins, and false if no grandchild has pins or the family
     * differs.
     */
    public static boolean is3LayersPeripheral(IPeripheralInformation peripheral, ISMCProject project) {
        if (peripheral.hasChildren()
                && (isDeviceForRH850(project)
                        || isDeviceForRL78(project)
                        ||isDeviceForRISCV(project))){
            for ( IPeripheralInformation childPeri : peripheral.getChildren()) {
                if (childPeri.hasChildren()) {
                    for (IPeripheralInformation resource : childPeri.getChildren()) {
                        if (!resource.getPins().isEmpty()) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }
    
    public static boolean isRzGroupingDevice(ISMCProject project){
        boolean result = false;

        String group = getGroupName(project);
        // Because groups are normalised first, RZV2L (read as RZG2L) and RZFive (read as RZG) also
        // match the RZG prefix.
        if (group.startsWith("RZG") || "RZV2H".equals(group)
                || "RZT2H".equals(group) || "RZN2H".equals(group)
                || "RZA3M".equals(group) || "RZV2N".equals(group)) {
            result = true;
        }
        return result;
    }
    
    public static boolean isPortPinDTSICodeDevice(ISMCProject project) {
        boolean result = false;
        String group = getGroupName(project);
        if ("RZG3S".equals(group) || "RZV2H".equals(group) || "RZT2H".equals(group)
                || "RZN2H".equals(group) || "RZA3M".equals(group)
                || "RZG3E".equals(group) || "RZV2N".equals(group)) {
            result = true;
        }
        return result;
    }
    
    public static boolean isFlexibleGrouingDevice(ISMCProject project) {
        boolean result = false;
        if (isPortPinDTSICodeDevice(project)
                || isSelectableBSPFormatDevice(project)) {
            result = true;
        }
        return result;
    }
        
    public static boolean isSelectableBSPFormatDevice(ISMCProject project) {
        boolean result = false;

        // Reads the raw group instead of getGroupName, so RZV2L and RZFive match under their own
        // names; through getGroupName they would arrive as RZG2L and RZG and never match.
        String group = getPlatform(project).getGroup();
        if ("RZG2L".equals(group)
                || "RZG2LC".equals(group)
                || "RZV2L".equals(group)
                || "RZFive".equals(group)
                || "RZG2UL".equals(group)) {
            result = true;
        }

        return result;
    }
    
    public static boolean isDeviceForSymbolicNameFeature(ISMCProject project) {
        boolean result = false;

        String family = getFamilyName(project);
        String group = getGroupName(project);
        // && binds tighter than ||, so the RH850F1K exclusion applies only to the RH850 family:
        // RX, RL78 and ASSP_RISCV always qualify, and RH850 qualifies only when its group does not
        // contain RH850F1K.
        if ("RX".equals(family)
                || "RL78".equals(family)
                || "RH850".equals(family)
                && !group.contains("RH850F1K")
                || "ASSP_RISCV".equals(family)) {
            result = true;
        }
        return result;
    }
    
    
    
    public static String getDeviceId(ISMCProject project) {
        ServiceReader<IPlatformService, String> getDeviceId = new ServiceReader<IPlatformService, String>(
                IPlatformService.class) {
            @Override
            protected String operation(IPlatformService service) {
                IPlatformServiceEntry platformEntry = service.getServiceEntry(project);
                // Reads the platform's "DeviceId" property; getCoreName below does the same for
                // "CoreName".
                return platformEntry.getPlatform().getProperty("DeviceId");
            }
        };
        return getDeviceId.run();
    }

    public static String getCoreName(ISMCProject project) {
        ServiceReader<IPlatformService, String> getCoreName = new ServiceReader<IPlatformService, String>(
                IPlatformService.class) {
            @Override
            protected String operation(IPlatformService service) {
                IPlatformServiceEntry platformEntry = service.getServiceEntry(project);
                return platformEntry.getPlatform().getProperty("CoreName");
            }
        };
        return getCoreName.run();
    }
}
