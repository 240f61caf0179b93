/*
 * Computes a tag value for code generation: a chip number string chosen from the device group, the
 * PinCount platform property and the level-0 channel of the allocator that owns the tag. getValue
 * first stores that allocator and channel in the two fields, then reads the platform group and
 * passes control to the S1 table when the group contains "S1", otherwise to the other table. Both
 * helpers read those fields, so they must run only after getValue has set them.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.csimaster.s1s4;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.csimaster.CSIPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class ChipMaxNumberTagValueCalculator  extends AbstractTagValueCalculator{
	private Allocator allocator ;
	private String channel ;
	
	 /**
	  * S1 table: starts at "3" and changes only for channel "0" (48 pins gives "1", 80 or 100 pins
	  * give "7") or for channel "1" on 100 pins ("5"). For example, channel "1" on 64 pins stays
	  * "3", and S1 with 100 pins on channel "1" returns "5", the case in which RH850F1KMS1CSIH
	  * masks TCSS6 and TCSS7.
	  */
	 private String getChipNumberS1 () {
	  	ISMCProject smcProject = allocator.getContext().getProject();
        IPlatformService service = CSIPlugin.getDefault().getService (IPlatformService.class);
        IPlatformServiceEntry entry = service.getServiceEntry (smcProject);
        IPlatform platform = entry.getPlatform ();
        String pinpack = platform.getProperty ("PinCount");
		String chipNumber = "3";   
      
        if("0".equals(channel) ){
    	 if ("48".equals(pinpack)) {
		  	chipNumber = "1" ;
    	 } else if ("80".equals(pinpack) || "100".equals(pinpack)) {
    		 chipNumber = "7";
    	 }
        }else if ("1".equals(channel) ){
         if ("100".equals (pinpack)) {
        	 chipNumber = "5" ;
         }
       }
      return chipNumber ;
   }
	/**
	 * Table for groups without "S1", keyed mainly on channel: "1" gives "5", "2" gives "3" on 100
	 * pins and "5" otherwise, "3" gives "3", and any other channel, such as "0", keeps "7".
	 */
	private String getChipNumberS4 () {
		 	ISMCProject smcProject = allocator.getContext().getProject();
	        IPlatformService service = CSIPlugin.getDefault().getService (IPlatformService.class);
	        IPlatformServiceEntry entry = service.getServiceEntry (smcProject);
	        IPlatform platform = entry.getPlatform ();
	        String pinpack = platform.getProperty ("PinCount");
			String chipNumber = "7"; 
	        
			 if ("1".equals (channel)) {
				  	chipNumber = "5" ;
			 }else if ("2".equals (channel)){
			   		 if ("100".equals (pinpack)) {
			        	 chipNumber = "3" ;
			         } else {
			    		 chipNumber = "5";
			    	 }
			}else if ("3".equals (channel)) {
			    		 chipNumber = "3";
			}
		  
		   return chipNumber;
	}
	@Override
	public String getValue () {
	   allocator = this.getTag().getPeers().getAllocatalbe().getAllocator();
	   channel = allocator.getChannelLevel0();
	   ISMCProject smcProject = allocator.getContext().getProject();
       IPlatformService service = CSIPlugin.getDefault().getService (IPlatformService.class);
       IPlatformServiceEntry entry = service.getServiceEntry (smcProject);
       IPlatform platform = entry.getPlatform ();
       String devicename = platform.getGroup ();
	  if (devicename.contains("S1")){
		 return getChipNumberS1();
	  }
	  else {
		return getChipNumberS4();
	  }
	   
	}

}
