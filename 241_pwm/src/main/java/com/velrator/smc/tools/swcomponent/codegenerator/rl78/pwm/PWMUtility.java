/*
 * Static helpers for this plug-in. getBundle resolves the OSGi bundle from a fixed id, and
 * logException logs to that bundle at error severity. getPlatform and getPinCounts each build an
 * anonymous ServiceReader over IPlatformService, whose operation looks up the project's service
 * entry, and return run()'s result unchanged. F22TAUPWM uses getBundle to locate its template
 * files.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.Bundle;

public class PWMUtility
{
	/**
	 * Must equal the bundle's symbolic name, because Platform.getBundle returns null for an
	 * unknown id.
	 */
	private static final String PLUGINID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm";
	
	private PWMUtility()
	{
		
	}
	
	/**
	 * @return The bundle of this Plug-in.
	 */
	public static Bundle getBundle()
	{
		return Platform.getBundle( PLUGINID );
	}
	
	public static void logException( Exception e )
	{
		// The exception is attached to the Status so the log keeps its stack trace, not just its
		// message.
		Platform.getLog( getBundle() ).log( new Status( IStatus.ERROR, 
			PLUGINID, e.getMessage(), e )  );
	}
	
	public static IPlatform getPlatform(final ISMCProject project)
	{
		ServiceReader<IPlatformService, IPlatform> getPlatform = new ServiceReader<IPlatformService, IPlatform>(IPlatformService.class)
		{
			@Override
			protected IPlatform operation(IPlatformService service)
			{
				IPlatformServiceEntry entry = service.getServiceEntry(project);
				return entry.getPlatform();
			}
		};
		return getPlatform.run();
	}
	
	/**
	 * Retrieve the pin count of the specified project
	 */
	public static Integer getPinCounts(final ISMCProject project)
	{
		ServiceReader<IPlatformService, Integer> getPinCounts = new ServiceReader<IPlatformService, Integer>(IPlatformService.class)
		{
			@Override
			protected Integer operation(IPlatformService service)
			{
				IPlatformServiceEntry platformServiceEntry = service.getServiceEntry(project);
				// Follows the same entry-to-platform path as getPlatform but returns only the
				// platform's pin count.
				return platformServiceEntry.getPlatform().getPinCount();
			}
		};
		return getPinCounts.run();
	}
}
