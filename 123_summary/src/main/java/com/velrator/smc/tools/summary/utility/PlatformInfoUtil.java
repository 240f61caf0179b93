/*
 * Answers device and toolchain questions about a project by querying platform, toolchain and
 * product-info services through ServiceReader. Platform facts come from the project's platform
 * service entry, the RX, RL78, RH850 and RISC-V checks compare the family id from PlatformUtility,
 * and toolchain facts read the active configuration's toolchain. No state is kept; every call
 * queries its service afresh.
 */
package com.velrator.smc.tools.summary.utility;

import com.velrator.smc.service.launch.IProductInfoService;
import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.platform.PlatformUtility;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.service.toolchain.IItem;
import com.velrator.smc.service.toolchain.IOption;
import com.velrator.smc.service.toolchain.IToolchainService;
import com.velrator.smc.service.toolchain.IToolchainServiceEntry;
import com.velrator.smc.utility.ServiceReader;

public class PlatformInfoUtil 
{
    private static final String AMAZONFREERTOS_PROJECT = "AmazonFreeRTOS";
    
    private PlatformInfoUtil() 
    {
        
    }
    
    public static IPlatformServiceEntry getPlatformServiceEntry(ISMCProject project) 
    {
        ServiceReader<IPlatformService, IPlatformServiceEntry> serviceReader = 
                new ServiceReader<IPlatformService, IPlatformServiceEntry>(IPlatformService.class) 
        {
            
            @Override
            protected IPlatformServiceEntry operation(IPlatformService service) 
            {
                // Each call builds a new reader; run() hands back what this operation returns for
                // the project.
                return service.getServiceEntry(project);  
            }
        };
        
        return serviceReader.run();
    }
    
    public static IPlatform getPlatform(ISMCProject project) 
    {
        return getPlatformServiceEntry(project).getPlatform();
    }
    
    public static String getFamilyName(ISMCProject project) 
    {
        return getPlatform(project).getFamily();
    }
    
    public static String getGroupName(ISMCProject project) 
    {
        return getPlatform(project).getGroup();
    }
    
    public static String getSeriesName(ISMCProject project) 
    {
        return getPlatform(project).getSeries();
    }
    
    public static boolean isDeviceForRX(ISMCProject project) 
    {
        // Exact, case-sensitive comparison of the family id, so an id such as rx or RX65 does not
        // match.
        return PlatformUtility.getFamilyId(project).equals("RX");
    }
    public static boolean isDeviceForRL78(ISMCProject project) 
    {
        return PlatformUtility.getFamilyId(project).equals("RL78");
    }
    
    public static boolean isDeviceForRH850(ISMCProject project) 
    {
        return PlatformUtility.getFamilyId(project).equals("RH850");
    }
    
	public static boolean isDeviceForRZA2(ISMCProject project) 
	{
		boolean result = false;
		String groupName = getGroupName(project);
		// Unlike the family checks, this is a substring test on the group name, so any group name
		// containing RZA2 anywhere returns true.
		if (groupName.contains("RZA2"))
			result = true;
		return result; 
	}
	
	public static boolean isDeviceForRISCV(ISMCProject project) 
	{
		return PlatformUtility.getFamilyId(project).equals("ASSP_RISCV");
	}

	public static boolean isAmazonFreeRTOSProject(ISMCProject project) {
	    ServiceReader<IToolchainService, Boolean> supportRtos = 
                new ServiceReader<IToolchainService, Boolean>(IToolchainService.class) {
            @Override
            protected Boolean operation(IToolchainService service) {
                // The RTOS choice is the selected item of the rtos option on the active
                // configuration's toolchain.
                IToolchainServiceEntry toolchianServiceEntry = service.getServiceEntry(project);
                IOption optionRtos = toolchianServiceEntry
                                 .getActive()
                                 .getToolchain()
                                 .getOption("com.velrator.smc.toolchain.option.rtos");     
                // A missing option, missing selected item or null value each give false; otherwise
                // the value only has to start with AmazonFreeRTOS, so any suffix after it still
                // counts.
                if (optionRtos != null) {
	                IItem rtosItem = optionRtos.getItem(optionRtos.getSelection());
	            	if (rtosItem != null) {
			            String value = rtosItem.getValue();
			            if (value != null)
			            	return value.startsWith(AMAZONFREERTOS_PROJECT);
		            }
            	}
                return false;
            }
        };
        return supportRtos.run();
	}
	
    public static String getToolChain(ISMCProject project) {
        ServiceReader<IToolchainService, String> getToolchainName = 
                new ServiceReader<IToolchainService, String>(IToolchainService.class) {
            @Override
            protected String operation(IToolchainService service) {
                IToolchainServiceEntry toolchianServiceEntry = service.getServiceEntry(project);
                // Only the active configuration's toolchain name is returned.
                return toolchianServiceEntry.getActive().getToolchain().getName();
            }
        };
        return getToolchainName.run();
    }
    
	public static String getSCProductVersion(ISMCProject smcProject) 
	{
		// The family is read before the reader is built because the anonymous class can only use
		// effectively final locals; the product version is then looked up per family.
		String family = PlatformInfoUtil.getFamilyName(smcProject);
		ServiceReader<IProductInfoService, String> productNumber = new ServiceReader<IProductInfoService, String>(IProductInfoService.class)
		{			
			@Override
			protected String operation(IProductInfoService service)
			{
				return service.getProdectVersion(family);
			}
		};
		return productNumber.run();
	}
}
