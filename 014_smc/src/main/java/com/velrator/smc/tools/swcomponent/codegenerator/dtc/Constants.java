/*
 * Holds DTC binding ids, option keys and toolchain defaults, plus static helpers that query
 * platform and toolchain services for a project. Each helper builds a new ServiceReader, runs it
 * once and reads one value from the result, so nothing is cached between calls.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dtc;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.service.toolchain.IToolchain;
import com.velrator.smc.service.toolchain.IToolchainService;
import com.velrator.smc.service.toolchain.IToolchainServiceEntry;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

public final class Constants {

	// Constants definition
	public final static String BINDID = "com.velrator.smc.tools.swcomponent.codegenerator.dtc.ip1.rx64m";
	public final static String ITEMBINDID = "com.velrator.smc.tools.swcomponent.codegenerator.dtc.ip1.item.rx64m";
	
	public final static String BINDID2 = "com.velrator.smc.tools.swcomponent.codegenerator.dtc.ip2.rx11x";
	public final static String ITEMBINDID2 = "com.velrator.smc.tools.swcomponent.codegenerator.dtc.ip2.item.rx11x";
	
	/**
	 * Key used both to fetch the base-address option from an option source and to select its item.
	 */
	public final static String OPTIONBASEADDRESS = "dtcBaseAddress";
	public final static String OPTACTIVATIONSOURCE = "activationSource";

	public static final String ITM_SWINT2 = "ICU(SWINT2)";
	public static final String ITM_SWINT = "ICU(SWINT)";

	/**
	 * Base-address default used instead of the device default when the active toolchain id
	 * contains TOOLCHAIN_ICCRX.
	 */
	public final static String DEFAULTBASEADDRESS_ICCRX = "0x00000000";
	public final static String TOOLCHAIN_ICCRX = "toolchain.iccrx";

	// Constructor
	private Constants() {}

	/**
	 * Reads ROM size from the platform registered for the project; getRamSize below differs only
	 * in the final getter.
	 */
	public static int getRomSize(final ISMCProject project) {
		 ServiceReader<IPlatformService, IPlatform> getPlatform = new ServiceReader<IPlatformService, IPlatform>(
					IPlatformService.class) {
				@Override
				protected IPlatform operation(IPlatformService service) {
					return service.getServiceEntry(project).getPlatform();
				}
			};
			IPlatform platform = getPlatform.run();
			return platform.getRomSize();
	}

	public static int getRamSize(final ISMCProject project) {
		 ServiceReader<IPlatformService, IPlatform> getPlatform = new ServiceReader<IPlatformService, IPlatform>(
					IPlatformService.class) {
				@Override
				protected IPlatform operation(IPlatformService service) {
					return service.getServiceEntry(project).getPlatform();
				}
			};
			IPlatform platform = getPlatform.run();
			return platform.getRamSize();
	}

	/**
	 * Returns the id of the project's active toolchain; RX671DTC tests it with contains rather
	 * than equality.
	 */
	public static String getToolchain(final ISMCProject project) {
		ServiceReader<IToolchainService, IToolchain> getToolchain = new ServiceReader<IToolchainService, IToolchain>(
				IToolchainService.class) {
			@Override
			protected IToolchain operation(IToolchainService service) {
				IToolchainServiceEntry entry = service.getServiceEntry(project);
				return entry.getActive().getToolchain();
			}
		};

		IToolchain toolchain = getToolchain.run();
		return toolchain.getId();
	}
}
