/*
 * Static helpers shared by the INTP code generators: they resolve the plug-in's OSGi bundle from
 * its ID, write an exception to that bundle's Eclipse log as an error status, and look up a
 * project's platform through the platform service.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.Bundle;

public class INTPUtility {

   /**
    * Must equal the bundle's symbolic name, because getBundle looks the bundle up by this string;
    * Platform.getBundle returns null when no such bundle is resolved.
    */
   public static final String PLUGIN_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp";
   
   private INTPUtility() {
      
   }
   
   public static Bundle getBundle() {
      return Platform.getBundle(PLUGIN_ID);
   }
   
   public static void logException(Exception e) {
      Platform.getLog(getBundle()).log(new Status(Status.ERROR, PLUGIN_ID, e.getMessage(), e));
   }
   
   /**
    * Wraps the lookup in an anonymous ServiceReader bound to IPlatformService, whose operation
    * reads the project's service entry and returns that entry's platform.
    */
   public static IPlatform getPlatform(final ISMCProject project) {
	   ServiceReader<IPlatformService, IPlatform> getPlatform = new ServiceReader<IPlatformService, IPlatform>(
			   IPlatformService.class) {

		   @Override
		   protected IPlatform operation(final IPlatformService service) {
			   return service.getServiceEntry(project).getPlatform();
		   }
	   };
	   return getPlatform.run();
   }
}
