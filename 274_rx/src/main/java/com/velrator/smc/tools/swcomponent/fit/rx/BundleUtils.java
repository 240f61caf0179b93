/*
 * Static helpers for this plug-in: they lazily find its OSGi bundle and instance-scoped preference
 * store, write error and info status entries to the bundle's platform log, send console messages
 * through the message service, and read a project's active toolchain id. Every log method goes
 * through getLog, which returns null when the bundle cannot be found, so logging then does
 * nothing. getBundle and getPreferenceStore are synchronized, so concurrent first calls share one
 * cached instance.
 */
package com.velrator.smc.tools.swcomponent.fit.rx;

import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.service.toolchain.IToolchain;
import com.velrator.smc.service.toolchain.IToolchainService;
import com.velrator.smc.service.toolchain.IToolchainServiceEntry;
import com.velrator.smc.utility.ServiceReader;
import com.velrator.smc.utility.ServiceWriter;

import org.eclipse.core.runtime.ILog;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.ui.preferences.ScopedPreferenceStore;
import org.osgi.framework.Bundle;

public class BundleUtils {

	public static final String PLUGIN_ID = "com.velrator.smc.tools.swcomponent.fit.rx";

	private BundleUtils() {

	}

	/**
	 * Cached bundle. It stays null while Platform.getBundle finds nothing, so a failed lookup is
	 * retried on the next call.
	 */
	private static Bundle fBundle= null;

	/**
	 * Return the instance of this plug-in (by fetching it from the platform)
	 */
	synchronized static public Bundle getBundle(){
		if( fBundle == null )
			fBundle = Platform.getBundle( PLUGIN_ID );
		return fBundle;
	}

	private static IPreferenceStore preferenceStore;
	synchronized static public IPreferenceStore getPreferenceStore(){
		// Created on first use and then reused, so every caller reads and writes the same
		// instance-scope node keyed by PLUGIN_ID.
		if( preferenceStore == null )
			preferenceStore = new ScopedPreferenceStore(InstanceScope.INSTANCE, PLUGIN_ID);
		return preferenceStore;
	}

	//
	// logging utilities.
	//
	static private ILog getLog()
	{
		Bundle bdl = getBundle();
		if( bdl != null )
		{
			return Platform.getLog(bdl);
		}
		return null;
	}
	
	static public void logException( Exception e )
	{
		ILog  log = getLog();
		if( log != null )
		{
			// ERROR severity with the exception attached, so the stack trace shows in the error
			// log; the status text is the exception's own message.
			log.log( new Status( Status.ERROR, PLUGIN_ID, e.getMessage(), e ) );
		}
	}

	static public void logException( Exception e, String message )
	{
		ILog  log = getLog();
		if( log != null )
		{
			log.log( new Status( Status.ERROR, PLUGIN_ID, message, e ) );
		}
	}

	public static void log(String msg) {
		ILog  log = getLog();
		if( log != null )
		{
			// INFO entries carry no exception, only the given text.
			log.log( new Status( Status.INFO, PLUGIN_ID, msg ) );
		}
	}
	
	public static void sendMessage( String message ) {
		
		// The send happens inside operation, which receives the message service; writer.run()
		// starts it.
		ServiceWriter<IMessageService> writer = new ServiceWriter<IMessageService>(IMessageService.class){
			@Override
			protected void operation( IMessageService service ) {
				service.sendMessage(message);
			}
		};
		writer.run();
		
	}
	/**
	 * Same as the single-argument form, but the link offset, link length and file path are passed
	 * through to the service unchanged.
	 */
	public static void sendMessage( String message , int linkOffset , int linkLength , String filePath ) {
		
		ServiceWriter<IMessageService> writer = new ServiceWriter<IMessageService>(IMessageService.class){
			@Override
			protected void operation( IMessageService service ) {
				service.sendMessage(message, linkOffset, linkLength, filePath);
			}
		};
		writer.run();
		
	}

	public static String getToolchain(final ISMCProject project) {
		// Follows the project's service entry to its active setting and takes that setting's
		// toolchain; reader.run() yields what operation returned, and only its id is given back.
		ServiceReader<IToolchainService,IToolchain> reader = new ServiceReader<IToolchainService,IToolchain>(IToolchainService.class)
		{
			@Override
			protected IToolchain operation(IToolchainService service) {
				
				IToolchainServiceEntry entry = service.getServiceEntry(project);
				
				return entry.getActive().getToolchain();
			}
		};
		
		IToolchain toolchain = reader.run();
		return toolchain.getId();
	}

}
