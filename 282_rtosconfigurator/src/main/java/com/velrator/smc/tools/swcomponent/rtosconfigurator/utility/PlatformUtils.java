/*
 * Static helpers that look up a project's platform, active toolchain, launcher type and product
 * version through platform services, and translate between toolchain naming schemes. Each lookup
 * builds an anonymous ServiceReader whose operation method queries the service, and its result
 * comes back through run(); nothing is cached, so every call performs a fresh lookup. The
 * toolchainMap links MDF toolchain names to substrings of toolchain ids for checkToolchain, while
 * getToolchainInSC maps an id back to one of those names.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.utility;

import com.velrator.smc.service.launch.ILaunchService;
import com.velrator.smc.service.launch.IProductInfoService;
import com.velrator.smc.service.launch.LauncherType;
import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.service.toolchain.IToolchain;
import com.velrator.smc.service.toolchain.IToolchainService;
import com.velrator.smc.service.toolchain.IToolchainServiceEntry;
import com.velrator.smc.tools.swcomponent.fit.utility.BoardInfoUtil;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.component.DeviceMdf;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.plugin.AbstractUIPlugin;

/**
 * The PlatformUtils class
 *
 */
public class PlatformUtils {
    /**
     * Private constructor: the class only holds static members.
     */
    private PlatformUtils() {
    }

    /**
     * Keys are toolchain names as listed in a DeviceMdf, values are substrings searched for in a
     * toolchain id. Several keys share a value, so "GNURX" and "GNURX-ELF" both match ids
     * containing "gccrx", and "ICCRX" and "EWRX" both match "iccrx".
     */
    static Map<String, String> toolchainMap = new HashMap<>();
    static {
        toolchainMap.put("RXC", "rxc");
        toolchainMap.put("GNURX", "gccrx");
        toolchainMap.put("ICCRX", "iccrx");
        toolchainMap.put("GNURX-ELF", "gccrx");
        toolchainMap.put("EWRX", "iccrx");
        toolchainMap.put("GNUARM", "gnuarm");
        toolchainMap.put("CCRH", "ccrh");
        toolchainMap.put("ICCRH850", "iccrh850");
        toolchainMap.put("GHSRH850", "ghsrh850");
    }

    /**
     * Get platform service
     *
     * @param project
     * @return an instance of IPlatform
     */
    public static IPlatform getPlatformService(ISMCProject project) {
        ServiceReader<IPlatformService, IPlatform> platformService =
            new ServiceReader<IPlatformService, IPlatform>(IPlatformService.class) {
                @Override
                protected IPlatform operation(IPlatformService service) {
                    // Reads the platform from the entry the service keeps for this project.
                    IPlatformServiceEntry platformEntry = service.getServiceEntry(project);
                    return platformEntry.getPlatform();
                }
            };
        return platformService.run();
    }

    /**
     * Get Toolchain service
     *
     * @param project
     * @return an instance of IToolchain
     */
    public static IToolchain getToolchainService(ISMCProject project) {
        ServiceReader<IToolchainService, IToolchain> toolchainService =
            new ServiceReader<IToolchainService, IToolchain>(IToolchainService.class) {
                @Override
                protected IToolchain operation(IToolchainService service) {
                    // Takes the toolchain of the project's active toolchain entry, so the result
                    // follows whichever toolchain is currently selected.
                    IToolchainServiceEntry toolchianServiceEntry = service.getServiceEntry(project);
                    return toolchianServiceEntry.getActive().getToolchain();
                }
            };
        return toolchainService.run();
    }
    /**
     * Check toolchain ID
     *
     * @param mdf
     * @param toolchainID
     * @return true or false
     */
    public static boolean checkToolchain(DeviceMdf mdf, String toolchainID) {
        // Returns true at the first MDF toolchain whose mapped substring appears in the id; for
        // example an MDF listing "GNUARM" matches an id containing "gnuarm".
        for (String toolchain : mdf.getToolchains()) {
            if (toolchainID.contains(toolchainMap.get(toolchain))) {
                return true;
            }
        }
        return false;
    }

    /**
     * getToolchainInSC
     *
     * @param project
     * @return an toolchain id
     */
    public static String getToolchainInSC(ISMCProject project) {
        // A null project yields an empty string instead of a service lookup.
        if (project == null) {
            return "";
        }
        IToolchain toolchainService = PlatformUtils.getToolchainService(project);
        String toolchainId = toolchainService.getId();
        // The id is lowercased with an English locale so the checks ignore case; the branches are
        // tried in order and the first match wins, for example an id containing "gcc_rx" gives
        // "GNURX".
        if (toolchainId.toLowerCase(Locale.ENGLISH).contains("rxc")) {
            return "RXC";
        } else if (toolchainId.toLowerCase(Locale.ENGLISH).contains("gcc_rx")
                || toolchainId.toLowerCase(Locale.ENGLISH).contains("gccrx")) {
            return "GNURX";
        } else if (toolchainId.toLowerCase(Locale.ENGLISH).contains("gcc-arm")
                || toolchainId.toLowerCase(Locale.ENGLISH).contains("gnuarm")) {
            return "GNUARM";
        } else if (toolchainId.toLowerCase(Locale.ENGLISH).contains("iccrx")) {
            return "ICCRX";
        }
        // Ids matching none of the known patterns are returned unchanged.
        return toolchainId;
    }
    /**
     * getBoard
     *
     * @param project
     * @return an board id
     */
    public static String getBoard(ISMCProject project) {
        // Delegates to the board info helper, so the value is the board's display form.
        return BoardInfoUtil.getBoardDisplay(project);
    }

    /**
     * getSeries
     *
     * @param project
     * @return an series id
     */
    public static String getSeries(ISMCProject project) {
        // Each of getSeries, getGroup and getDevice performs its own platform lookup, so callers
        // needing several values trigger several lookups.
        IPlatform platform = getPlatformService(project);
        return platform.getSeries();
    }
    /**
     * getGroup
     *
     * @param project
     * @return an group id
     */
    public static String getGroup(ISMCProject project) {
        IPlatform platform = getPlatformService(project);
        return platform.getGroup();
    }
    /**
     * getDevice
     *
     * @param project
     * @return a device id
     */
    public static String getDevice(ISMCProject project) {
        IPlatform platform = getPlatformService(project);
        return platform.getId();
    }
    /**
     * getLauncherType
     *
     * @return an LauncherType
     */
    public static LauncherType getLauncherType() {
        ServiceReader<ILaunchService, LauncherType> getLauncherType =
            new ServiceReader<ILaunchService, LauncherType>(ILaunchService.class) {
                @Override
                protected LauncherType operation(ILaunchService service) {
                    return service.getType();
                }
            };
        return getLauncherType.run();
    }

    /**
     * isRxProject
     * @param project
     * @return true or false
     */
    public static boolean isRxProject(ISMCProject project) {
        // The constant is the receiver and the compare ignores case, so a null family gives false
        // and "rx" counts as RX.
        return ("RX").equalsIgnoreCase(getPlatformService(project).getFamily());
    }

    /**
     * getSCProductVersionNum
     *
     * @param platform
     * @return product version number for the platform family
     */
    public static String getSCProductVersionNum(IPlatform platform) {
        // The family is read before the reader is built so the anonymous class can capture it as a
        // local value.
        String family = platform.getFamily();
        ServiceReader<IProductInfoService, String> productNumber =
            new ServiceReader<IProductInfoService, String>(IProductInfoService.class) {
                @Override
                protected String operation(IProductInfoService service) {
                    return service.getProdectVersionNum(family);
                }
            };
        return productNumber.run();
    }

    /**
     * formatedSCversion
     * @param version
     * @return SCversion in major.minor.micro form
     */
    public static String formatedSCversion(String version) {
        // Expects at least four characters and splits them 1/2/1; for example "2150" becomes
        // "2.15.0". Characters after the fourth are dropped.
        String major = version.substring(0, 1);
        String minor = version.substring(1, 3);
        String micro = version.substring(3, 4);
        return major + "." + minor + "." + micro;
    }

    /**
     * getImageDescriptor
     * @param plugin_id
     * @param path
     * @return image descriptor object
     */
    public static ImageDescriptor getImageDescriptor(String plugin_id, String path) {
        // Resolves the image path inside the named plug-in's bundle.
        return AbstractUIPlugin.imageDescriptorFromPlugin(plugin_id, path);
    }

    /**
     * Get PlatformService
     * @param deviceName
     * @return an instance of IPlatform
     */
    public static IPlatform getPlatform(String deviceName) {
        ServiceReader<IPlatformService, IPlatform> platformService =
            new ServiceReader<IPlatformService, IPlatform>(IPlatformService.class) {

                @Override
                protected IPlatform operation(IPlatformService service) {
                    // Strips every "_DUAL" from the name before the lookup, so "DEVX_DUAL" is
                    // resolved as "DEVX".
                    return service.getPlatform(deviceName.replace("_DUAL", ""));
                }

            };
        return platformService.run();
    }
}
