/*
 * Static shortcuts that read a project's selected device data, or look up a platform by id,
 * through the IPlatformService. Each method wraps its lookup in an anonymous ServiceReader whose
 * operation receives the service and returns the value. The method then returns whatever run()
 * yields. The project-based methods go from project to service entry to platform or board, then to
 * the field. The class also holds fixed family-name strings.
 */
package com.velrator.smc.service.platform;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.utility.ServiceReader;

public class PlatformUtility {

	public static final String Platform_Family_RL78 = "RL78";
	public static final String Platform_Family_RX = "RX";
	public static final String Platform_Family_RH850 = "RH850";
	public static final String Platform_Family_RZ = "RZ";
	public static final String Platform_Family_RISCV = "ASSP_RISCV";

	/**
	 * Spelled differently from Platform_Family_RISCV, so a comparison against one will not match
	 * the other.
	 */
	public static final String DeviceUtils_Family_RISCV = "RISC-V";
	
	private PlatformUtility(){
		
	}
	
	public static String getFamilyId(ISMCProject project) {
		// The lookup runs in the anonymous ServiceReader; the inner class captures project, which
		// Java allows because it is never reassigned.
		ServiceReader<IPlatformService, String> getFamilyId = new ServiceReader<IPlatformService, String>(IPlatformService.class) {
			@Override
			protected String operation(IPlatformService service) {
				IPlatformServiceEntry entry = service.getServiceEntry(project);
				// Assumes the project has an entry with a platform set; a null entry or platform
				// makes operation throw NullPointerException.
				return entry.getPlatform().getFamily();
			}
		};
		return getFamilyId.run();
	}

	public static String getGroupId(ISMCProject project) {
		ServiceReader<IPlatformService, String> getGroupId = new ServiceReader<IPlatformService, String>(IPlatformService.class) {
			@Override
			protected String operation(IPlatformService service) {
				IPlatformServiceEntry entry = service.getServiceEntry(project);
				return entry.getPlatform().getGroup();
			}
		};
		return getGroupId.run();
	}

	public static String getDeviceId(ISMCProject project) {
		ServiceReader<IPlatformService, String> getDeviceId = new ServiceReader<IPlatformService, String>(IPlatformService.class) {
			@Override
			protected String operation(IPlatformService service) {
				IPlatformServiceEntry entry = service.getServiceEntry(project);
				return entry.getPlatform().getId();
			}
		};
		return getDeviceId.run();
	}

	public static String getBoardId(ISMCProject project) {
		ServiceReader<IPlatformService, String> getBoardId = new ServiceReader<IPlatformService, String>(IPlatformService.class) {
			@Override
			protected String operation(IPlatformService service) {
				IPlatformServiceEntry entry = service.getServiceEntry(project);
				// The board name comes from the entry itself, not from the platform.
				return entry.getBoard();
			}
		};
		return getBoardId.run();
	}

	public static IPlatform getPlatform(ISMCProject project) {
		ServiceReader<IPlatformService, IPlatform> getPlatform = new ServiceReader<IPlatformService, IPlatform>(IPlatformService.class) {
			@Override
			protected IPlatform operation(IPlatformService service) {
				IPlatformServiceEntry entry = service.getServiceEntry(project);
				return entry.getPlatform();
			}
		};
		return getPlatform.run();
	}

	/**
	 * Looks the platform up by device id directly in the service, independent of any project; what
	 * an unknown id returns is up to the service.
	 */
	public static IPlatform getPlatform(String device) {
		ServiceReader<IPlatformService, IPlatform> getPlatform = new ServiceReader<IPlatformService, IPlatform>(IPlatformService.class) {
			@Override
			protected IPlatform operation(IPlatformService service) {
				return service.getPlatform(device);
			}
		};
		return getPlatform.run();
	}
}
