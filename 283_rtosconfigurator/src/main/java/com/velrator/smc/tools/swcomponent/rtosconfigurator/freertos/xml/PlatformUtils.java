package com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.xml;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.service.toolchain.IToolchain;
import com.velrator.smc.service.toolchain.IToolchainService;
import com.velrator.smc.service.toolchain.IToolchainServiceEntry;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * This class using to parse platform data and toolchain data
 *
 */
public class PlatformUtils
{
    /**
     * Holds only static helpers.
     */
    private PlatformUtils()
    {
        //Do nothing
    }
    
    /**
     * platform toolchain reference for map in xml file
     */
    static Map<String, String> toolchainMap = new HashMap<>();
    
    /**
     * data specify toolchain supported
     */
    static
    {
        // Keys are toolchain names as listed on a property. Values are substrings searched for in
        // the project's toolchain id. Several keys share a value, such as "GNURX" and "GNURX-ELF"
        // both mapping to "gccrx".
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
     * To get the current selected target platform.
     * @return platform object
     */
    public static IPlatform getPlatformService(ISMCProject project)
    {
        ServiceReader<IPlatformService, IPlatform> platformService = new ServiceReader<IPlatformService, IPlatform>(IPlatformService.class)
        {
            @Override
            protected IPlatform operation(IPlatformService service)
            {
                // Resolves the platform entry registered for this project.
                IPlatformServiceEntry platformEntry = service.getServiceEntry(project);
                return platformEntry.getPlatform();
            }
        };
        return platformService.run();
    }
    
    /**
     * Get current toolchain accordingly to the project
     * @return toolchain object
     */
    public static IToolchain getToolchainService(ISMCProject project)
    {
        ServiceReader<IToolchainService, IToolchain> toolchainService = new ServiceReader<IToolchainService, IToolchain>(IToolchainService.class)
        {
            @Override
            protected IToolchain operation(IToolchainService service)
            {
                IToolchainServiceEntry toolchianServiceEntry = service.getServiceEntry(project);
                // Uses the project's active toolchain entry.
                return toolchianServiceEntry.getActive().getToolchain();
            }
        };
        return toolchainService.run();
    }
    
    /**
     * To check if the property is supported for specific toolchain
     * @param prop property object
     * @param toolchainID toolchain id
     * @return true if this property is supported for that toolchain
     */
    public static boolean checkToolchain(Property prop, String toolchainID)
    {
        // Matches when any listed name maps to a substring of toolchainID. Listed names must be
        // keys of toolchainMap. An empty list returns false, so Heap checks for an empty list
        // separately.
        for (String toolchain : prop.getToolchains())
        {
            if (toolchainID.contains(toolchainMap.get(toolchain)))
            {
                return true;
            }
        }
        return false;
    }
}
