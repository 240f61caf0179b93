package com.velrator.smc.tools.swcomponent.fit.riscv;

import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.service.toolchain.IToolchain;
import com.velrator.smc.service.toolchain.IToolchainService;
import com.velrator.smc.service.toolchain.IToolchainServiceEntry;
import com.velrator.smc.utility.ServiceReader;
import com.velrator.smc.utility.ServiceWriter;

import org.eclipse.core.runtime.ILog;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.Bundle;

public class BundleUtils {

    /**
     * Cached after the first successful lookup; while the platform has no bundle for PLUGIN_ID it
     * stays null and the lookup is retried on each call.
     */
    private static Bundle fBundle;
    
    
    public static final String PLUGIN_ID = "com.velrator.smc.tools.swcomponent.fit.riscv";
    
    private BundleUtils() {
        
    }

    /**
     * Returns the plugin's bundle. 
     * @return The bundle for the plugin
     */
    public static synchronized Bundle getBundle() {
        // Synchronized so that concurrent first calls do not race on filling the cache.
        if (fBundle == null) {
            fBundle = Platform.getBundle(PLUGIN_ID);
        }
        return fBundle;
    }

    /**
     * Returns an ILog instance for this plugin.
     * @return The plugin's log 
     */
    private static ILog getLog() {
        // Null when the bundle cannot be found, so every logging method below then drops its entry
        // without any error.
        Bundle bdl = getBundle();
        if (bdl != null) {
            return Platform.getLog(bdl);
        }
        return null;
    }
    
    /**
     * Logs an Exception as an ERROR.
     * @param e The Exception to log
     */
    public static void logException(Exception e) {
        ILog log = BundleUtils.getLog(); 
        if (log != null) {
            // The status text is the exception's own message, which can be null; the exception is
            // still attached for its stack trace.
            log.log(new Status(IStatus.ERROR, PLUGIN_ID, e.getMessage(), e));
        }
    }

    /**
     * Logs an Exception as an ERROR.
     * @param e The Exception to log
     * @param message The Error Message to log
     */
    public static void logException(Exception e, String message) {
        ILog log = BundleUtils.getLog(); 
        if (log != null) {
            log.log(new Status(IStatus.ERROR, PLUGIN_ID, message, e));
        }
    }
    
    /**
     * Logs an Information text message.
     * @param msg The Message to log
     */
    public static void log(String msg) {
        ILog log = BundleUtils.getLog(); 
        if (log != null) {
            log.log(new Status(IStatus.INFO, PLUGIN_ID, msg));
        }
    }
    
    /**
     * Get Toolchain from project.
     * @return the active toolchain of the project
     */
    public static IToolchain getToolchain(ISMCProject project){
    	ServiceReader<IToolchainService, IToolchain> getToolchain = new ServiceReader<IToolchainService, IToolchain>(IToolchainService.class) {
			protected IToolchain operation(IToolchainService service) {
				// Reads the toolchain marked active in this project's entry of the toolchain
				// service.
				IToolchainServiceEntry entry = service.getServiceEntry(project);
				return entry.getActive().getToolchain();
			}
    	};
    	IToolchain toolchain = getToolchain.run();
    	return toolchain;
    }
    /**
     * Sends a message through the message service.
     */
    public static void sendMessage(String message){
    	ServiceWriter<IMessageService> getService = new ServiceWriter<IMessageService>(IMessageService.class){

			@Override
			protected void operation(IMessageService service) {
				service.sendMessage(message);
				
			}
    		
    	};
    	getService.run();
    }
    
    /**
     * Sends a message containing a link through the message service.
     * @param message The Message to send
     * @param linkOffset is the link-begin offset
     * @param linkLength is the count of characters in the link
     * @param filePath is the path of the file the link points to
     */
    public static void sendMessage(String message, int linkOffset, int linkLength, String filePath){
    	ServiceWriter<IMessageService> getService = new ServiceWriter<IMessageService>(IMessageService.class){

			@Override
			protected void operation(IMessageService service) {
				// linkOffset and linkLength mark the characters of message that become a link to
				// filePath.
				service.sendMessage(message, linkOffset, linkLength, filePath);
				
			}
    		
    	};
    	getService.run();
    }
}
