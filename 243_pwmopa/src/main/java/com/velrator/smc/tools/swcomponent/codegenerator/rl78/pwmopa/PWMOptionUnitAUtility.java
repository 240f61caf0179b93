/*
 * Static helpers for the PWMOPA code generator. They find this plug-in's OSGi bundle, log
 * exceptions to that bundle's Eclipse log, read the project's platform or its pin count through
 * IPlatformService, and mask option items. Each platform lookup builds an anonymous ServiceReader
 * whose operation gets the project's service entry, then calls run to obtain the value.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwmopa;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.Bundle;

public class PWMOptionUnitAUtility {

	/**
	 * Must match the bundle's symbolic name, because getBundle and logException both resolve
	 * through it; Platform.getBundle returns null for an unknown name.
	 */
	private static final String PLUGINID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwmopa";

	/**
	 * The private constructor keeps the class static-only.
	 */
	private PWMOptionUnitAUtility() {

	}

	public static Bundle getBundle() {
		return Platform.getBundle(PLUGINID);
	}

	/**
	 * The project is read from the allocatable's allocator inside operation, so it is read when
	 * the reader runs, not when it is built.
	 */
	public static IPlatform getPlatform(final Allocatable allocatable) {
		ServiceReader<IPlatformService, IPlatform> platFormReader = new ServiceReader<IPlatformService, IPlatform>(
				IPlatformService.class) {
			@Override
			protected IPlatform operation(IPlatformService service) {
				ISMCProject smcProject = allocatable.getAllocator().getProject();
				IPlatformServiceEntry platformServiceEntry = service.getServiceEntry(smcProject);
				return platformServiceEntry.getPlatform();
			}
		};
		return platFormReader.run();
	}

	/**
	 * Logs at ERROR severity and passes the exception itself, so the stack trace is kept along
	 * with the message.
	 */
	public static void logException(Exception e) {
		Platform.getLog(PWMOptionUnitAUtility.getBundle()).log(
				new Status(Status.ERROR, PLUGINID, e.getMessage(), e));
	}

	/**
	 * Does the same lookup as getPlatform but is keyed directly on a project; F22PWMOPA calls
	 * intValue on the result, so a null here would fail there.
	 */
	public static Integer getPinCounts(final ISMCProject project) {
		ServiceReader<IPlatformService, Integer> getPinCounts = new ServiceReader<IPlatformService, Integer>(
				IPlatformService.class) {
			@Override
			protected Integer operation(IPlatformService service) {
				IPlatformServiceEntry platformServiceEntry = service.getServiceEntry(project);
				return platformServiceEntry.getPlatform().getPinCount();
			}
		};
		return getPinCounts.run();
	}

	/**
	 * A missing option returns quietly and unknown item ids are skipped, so callers can pass ids
	 * that a device lacks; a duplicate id just masks the same item again.
	 */
	public static void maskItems(AllocatableOptionSource optionSource, String optionId, String... itemIds) {
		Option opt = optionSource.getAnyOption(optionId);
		if (opt == null) {
			return;
		}
		for (String itemId : itemIds) {
			Item itm = opt.getAnyItem(itemId);
			if (itm != null) {
				itm.setMasked(true);
			}
		}
	}
}
