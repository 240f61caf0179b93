package com.velrator.smc.tools.clocks.common.utility;

import com.velrator.smc.service.project.ISMCProject;

import java.util.HashMap;
import java.util.Map;

/**
 * Static registry that lazily creates one CapabilityBindingService per project, keyed by the
 * project's equals and hashCode. Removing an entry only drops the reference; its capabilities stay
 * registered with the dependence service unless clearCache was called first.
 */
public class CapabilityBindingServiceEntry
{
      private CapabilityBindingServiceEntry(){}
      
      private static Map<ISMCProject, CapabilityBindingService> projectCapabilityserviceMap = new HashMap<ISMCProject, CapabilityBindingService>();

      public static CapabilityBindingService getCapabilityBindingService(ISMCProject project)
      {
          if(!projectCapabilityserviceMap.containsKey(project))
          {
              // A new service looks up its option service at construction.
              projectCapabilityserviceMap.put(project, new CapabilityBindingService(project));
          }
          return projectCapabilityserviceMap.get(project);
      }
      
      public static void removeCapabilityBindingService(ISMCProject project)
      {
          projectCapabilityserviceMap.remove(project);
      }
}
