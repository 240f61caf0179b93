/*
 * Holds the running plugin instance and its OSGi bundle context in static fields. start sets them
 * and stop clears them. The static helpers use them: getEntry and getInputStream read bundle
 * resources through the stored context, and logException writes to the stored instance's log.
 * These helpers therefore work only between start and stop.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.lcd;

import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import java.io.BufferedInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.BundleContext;

public class LCDPlugin extends Plugin {

	private static LCDPlugin plugin;
	private static BundleContext context;
	/**
	 * Used as the plugin id of every status that logException writes.
	 */
	private static String pluginID = "com.velrator.smc.tools.swcomponent.codegenerator.lcd";
	
	public static LCDPlugin getDefault(){
		return plugin;
	}

	
	private static void setPlugin(LCDPlugin plugin) {
		LCDPlugin.plugin = plugin;
	}
	
	private static void setContext(BundleContext context) {
		LCDPlugin.context = context;
	}

	static BundleContext getContext() {
		return context;
	}
    
	
	@Override
	public void start(BundleContext context) throws Exception {
		
		setPlugin(this);
		setContext(context);		
		
	}

	@Override
	public void stop(BundleContext context) throws Exception {
		
		setPlugin(null);
		setContext(null);	
		
	}

	public static URL getEntry(final String path){
		return getContext().getBundle().getEntry(path);
	}
	

	/**
	 * Wraps the entry's stream in a BufferedInputStream, which the caller must close. A missing
	 * entry becomes a FileNotFoundException; like any IOException from opening the stream, it is
	 * logged and the method returns null.
	 */
	public static InputStream getInputStream(final String path) {
		try {
			final URL url = getEntry(path);
			if (url == null) {
				throw new FileNotFoundException(path);
			}
			return new BufferedInputStream(url.openStream());
		} catch (final IOException e) {
			logException(e);
		}
		return null;
	}

	public static void logException(final Exception e) {
		getDefault().getLog().log(
				new Status(IStatus.ERROR, pluginID, e.getMessage(), e));

	}
	
	/**
	 * Reads the pin count of the project's platform from its platform service entry, using
	 * ServiceReader to reach IPlatformService.
	 */
	public static Integer getPinCounts( ISMCProject project ) {
		ServiceReader<IPlatformService, Integer> getPinCounts = 
				new ServiceReader<IPlatformService, Integer>(IPlatformService.class) {

			@Override
			protected Integer operation(IPlatformService service) {
				
				IPlatformServiceEntry platformServiceEntry = service
						.getServiceEntry(project);

				return (Integer) platformServiceEntry.getPlatform().getPinCount();
			}
			
		};
		
		return getPinCounts.run();
	}
	
}
