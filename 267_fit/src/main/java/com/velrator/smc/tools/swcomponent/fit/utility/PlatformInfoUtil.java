/*
 * Answers questions about a project's device, board and build setup by reading the platform and
 * toolchain services. Each lookup builds an anonymous ServiceReader whose operation fetches the
 * project's service entry and derives one value, then returns whatever run() yields. Helpers such
 * as isRxProject, isSupportMpcInfo and the board methods are built on these lookups, and each call
 * to them makes fresh service reads. Two insertion-ordered static maps are filled once in static
 * blocks. One translates toolchain names to short IDs, and the other translates RTOS option
 * selections to display names.
 */
package com.velrator.smc.tools.swcomponent.fit.utility;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.service.toolchain.IOption;
import com.velrator.smc.service.toolchain.IToolchain;
import com.velrator.smc.service.toolchain.IToolchainService;
import com.velrator.smc.service.toolchain.IToolchainServiceEntry;
import com.velrator.smc.utility.ServiceReader;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The utility class for platform information.
 */
public class PlatformInfoUtil {

    /**
     * Maps toolchain names to short IDs, and several names share one ID: GNURX and GNURX-ELF both
     * map to gccrx. Insertion order is kept so that the reverse lookup in getToolchainOfficialID
     * picks the earliest name for a shared ID.
     */
    private static Map<String,String> toolchainMap = new LinkedHashMap<>();
    private static final String MCU_CORE_TYPE = "MCUCoreType";
    private static final String FPU = "DoublePrecisionFPU";

    static {
        // The order of these puts matters. For a shared ID, the first name put wins the reverse
        // lookup, so moving EWRX above ICCRX would make iccrx resolve to EWRX.
        toolchainMap.put("RXC", "rxc");
        toolchainMap.put("GNURX", "gccrx");
        toolchainMap.put("ICCRX", "iccrx");
        toolchainMap.put("GNURX-ELF", "gccrx");
        toolchainMap.put("EWRX", "iccrx");
        toolchainMap.put("GNUARM", "gnuarm");
        toolchainMap.put("CCRH", "ccrh");
        toolchainMap.put("ICCRH850", "iccrh850");
        toolchainMap.put("GHSRH850", "ghsrh850");
        toolchainMap.put("COMMONRH850", "commonrh850");
        toolchainMap.put("CCRL", "ccrl");
        toolchainMap.put("ICCRL78", "iccrl78");
        toolchainMap.put("LLVMRL78", "llvmrl78");
        toolchainMap.put("LLVMRISCV", "llvmriscv");
        toolchainMap.put("ICCRISCV", "iccriscv");
        toolchainMap.put("SEGGERRISCV", "seggerriscv");
    }

    /**
     * Private constructor, since the class is used only through its static members.
     */
    private PlatformInfoUtil() {
    }

    public static IPlatform getPlatform(ISMCProject project) {
        // The anonymous reader captures the project parameter, so it must stay effectively final;
        // the same holds for every reader in this class.
        ServiceReader<IPlatformService, IPlatform> serviceReader = new ServiceReader<IPlatformService, IPlatform>(IPlatformService.class) {

            @Override
            protected IPlatform operation(IPlatformService service) {
                return service.getServiceEntry(project).getPlatform();
            }
        };
        return serviceReader.run();
    }

    public static String getMcuCoreType(ISMCProject project) {
        ServiceReader<IPlatformService, String> serviceReader = new ServiceReader<IPlatformService, String>(IPlatformService.class) {

            @Override
            protected String operation(IPlatformService service) {
                // Reads the MCUCoreType platform property. A missing property yields an empty
                // string rather than null, so callers can test the result directly.
                String mcuCoreType = service.getServiceEntry(project).getPlatform().getProperty(MCU_CORE_TYPE);
                if (mcuCoreType == null) {
                    return "";
                }
                return mcuCoreType;
            }
        };
        return serviceReader.run();
    }

    public static boolean isFpuSupported(ISMCProject project) {
        ServiceReader<IPlatformService, Boolean> serviceReader = new ServiceReader<IPlatformService, Boolean>(IPlatformService.class) {

            @Override
            protected Boolean operation(IPlatformService service) {
                String isFpuSupported = service.getServiceEntry(project).getPlatform().getProperty(FPU);
                // Only a property value equal to true, ignoring case, counts as supported. A
                // missing property or any other text, such as yes, gives false.
                if (isFpuSupported != null && isFpuSupported.equalsIgnoreCase("true")) {
                    return true;
                }
                return false;
            }
        };
        return serviceReader.run();
    }

    public static String getSeriesName(ISMCProject project) {
        ServiceReader<IPlatformService, String> platformService = new ServiceReader<IPlatformService, String>(
                IPlatformService.class) {

            @Override
            protected String operation(IPlatformService service) {
                IPlatformServiceEntry platformEntry = service.getServiceEntry(project);
                return platformEntry.getPlatform().getSeries();
            }
        };
        return platformService.run();
    }

    public static String getFamilyName(ISMCProject project) {
        ServiceReader<IPlatformService, String> platformService = new ServiceReader<IPlatformService, String>(
                IPlatformService.class) {

            @Override
            protected String operation(IPlatformService service) {
                IPlatformServiceEntry platformEntry = service.getServiceEntry(project);
                return platformEntry.getPlatform().getFamily();
            }
        };
        return platformService.run();
    }

    public static String getGroupName(ISMCProject project) {
        ServiceReader<IPlatformService, String> platformService = new ServiceReader<IPlatformService, String>(
                IPlatformService.class) {

            @Override
            protected String operation(IPlatformService service) {
                IPlatformServiceEntry platformEntry = service.getServiceEntry(project);
                return platformEntry.getPlatform().getGroup();
            }
        };
        return platformService.run();
    }

    public static IToolchain getToolchain(ISMCProject project) {
        ServiceReader<IToolchainService, IToolchain> tcReader = new ServiceReader<IToolchainService, IToolchain>(
                IToolchainService.class) {

            @Override
            protected IToolchain operation(IToolchainService service) {
                IToolchainServiceEntry toolchianServiceEntry = service.getServiceEntry(project);
                return toolchianServiceEntry.getActive().getToolchain();
            }
        };
        return tcReader.run();
    }

    public static boolean isRxProject(ISMCProject project) {
        // The literal is the receiver of equalsIgnoreCase, so a null family name gives false
        // instead of failing.
        return "RX".equalsIgnoreCase(getFamilyName(project));
    }

    public static boolean isMultipleConfigSupported(ISMCProject project) {
        boolean result = false;
        String groupName = getGroupName(project);
        // Case-sensitive substring test, so any group name containing RZA2 qualifies.
        if (groupName.contains("RZA2")) {
            result = true;
        }
        return result;
    }

    /**
     *
     * @param project
     * @return MPC confiuration Generation support or not.
     *         support:true not support:false
     */
    public static boolean isSupportMpcInfo(ISMCProject project) {
        boolean result = true;
        String groupName = getGroupName(project);
        String seriesName = getSeriesName(project);
        // MPC info is reported as unsupported when the group name contains RL or the series name
        // contains ASSP, both case-sensitive. The group and the series come from two separate
        // service reads.
        if (groupName.contains("RL") || seriesName.contains("ASSP")) {
            result = false;
        }
        return result;
    }

    /**
     * Check whether the project support RTOS.
     *
     * @param project
     */
    public static boolean isRTOSProject(ISMCProject project) {
        ServiceReader<IToolchainService, Boolean> supportRtos = new ServiceReader<IToolchainService, Boolean>(
                IToolchainService.class) {

            @Override
            protected Boolean operation(IToolchainService service) {
                IToolchainServiceEntry toolchianServiceEntry = service.getServiceEntry(project);
                IOption optionRtos = toolchianServiceEntry.getActive().getToolchain()
                        .getOption("com.velrator.smc.toolchain.option.rtos");
                // RTOS counts as in use only when the toolchain has the rtos option and its
                // selection is not the none ID, and a missing option gives false. Any other
                // selection gives true, including one that is absent from rtosIDMap.
                return optionRtos != null && !"com.velrator.smc.toolchain.option.rtos.none".equals(optionRtos.getSelection());
            }
        };

        return supportRtos.run();
    }

    /**
     * Maps RTOS option selection IDs to display names. Two selection IDs share one name, and the
     * none ID maps to None.
     */
    private static Map<String, String> rtosIDMap = new LinkedHashMap<String, String>();
    static {
        rtosIDMap.put("com.velrator.smc.toolchain.option.rtos.none", "None");
        rtosIDMap.put("com.velrator.smc.toolchain.option.rtos.freertos", "FreeRTOS");
        rtosIDMap.put("com.velrator.smc.toolchain.option.rtos.freertos.kernel", "FreeRTOS");
        rtosIDMap.put("com.velrator.smc.toolchain.option.rtos.azurertos", "AzureRTOS");
        rtosIDMap.put("com.velrator.smc.toolchain.option.rtos.freertoslts", "FreeRTOSLTS");
        rtosIDMap.put("com.velrator.smc.toolchain.option.rtos.ri600v4", "RI600V4");
        rtosIDMap.put("com.velrator.smc.toolchain.option.rtos.ri600px", "RI600PX");
    }
    /**
     * Get current RTOS type.
     *
     * @param project
     */
    public static String getRTOSProjectID(ISMCProject project) {
        ServiceReader<IToolchainService, String> supportRtos = new ServiceReader<IToolchainService, String>(
                IToolchainService.class) {

            @Override
            protected String operation(IToolchainService service) {
                IToolchainServiceEntry toolchianServiceEntry = service.getServiceEntry(project);
                IOption optionRtos = toolchianServiceEntry.getActive().getToolchain()
                        .getOption("com.velrator.smc.toolchain.option.rtos");
                // A missing option or an unlisted selection falls back to None. So for a selection
                // not in rtosIDMap, this method returns None while isRTOSProject reports true.
                if (optionRtos !=null && rtosIDMap.containsKey(optionRtos.getSelection())) {
                    return rtosIDMap.get(optionRtos.getSelection());
                }
                return "None";
            }
        };

        return supportRtos.run();
    }

    public static String getBoardID(ISMCProject project) {
        ServiceReader<IPlatformService, String> platformService = new ServiceReader<IPlatformService, String>(
                IPlatformService.class) {

            @Override
            protected String operation(IPlatformService service) {
                IPlatformServiceEntry platformEntry = service.getServiceEntry(project);
                // Returns the platform entry's board string. getBoardDisplay and getBoardVersion
                // treat a parenthesized part of it as the board version.
                return platformEntry.getBoard();
            }
        };
        return platformService.run();
    }

    public static String getBoardDisplay(ISMCProject project) {

        // The lazy match removes each parenthesized part separately, and trim then drops the
        // leftover spaces: BoardX (v1.0) becomes BoardX. A null board ID gives an empty string.
        String regex = "\\((.*?)\\)";
        if (PlatformInfoUtil.getBoardID(project) != null) {
            return PlatformInfoUtil.getBoardID(project).replaceAll(regex, "").trim();
        }
        return "";

    }

    public static String getBoardVersion(ISMCProject project) {

        if (PlatformInfoUtil.getBoardID(project) != null) {
            String s = PlatformInfoUtil.getBoardID(project);
            if(s.contains("(") && s.contains(")")) {
                // Takes the text between the first open and the first close parenthesis, so BoardX
                // (v1.0) gives v1.0. A null ID, or one lacking either character, gives an empty
                // string.
                return s.substring(s.indexOf("(") + 1, s.indexOf(")"));
            }

        }
        return "";

    }

    public static String getToolchainOfficialID(String value) {

        // Reverse lookup by ID in insertion order. gccrx returns GNURX rather than GNURX-ELF, and
        // an unknown or null value returns an empty string.
        for (Map.Entry<String, String> item : toolchainMap.entrySet()) {
            if (item.getValue().equals(value)) {
                return item.getKey();
            }
         }
        return "";
    }

    public static Map<String, String> getToolchainMap(){
        // Returns the shared static map itself, so any change a caller makes alters the lookups of
        // every other caller.
        return toolchainMap;
    }

}
