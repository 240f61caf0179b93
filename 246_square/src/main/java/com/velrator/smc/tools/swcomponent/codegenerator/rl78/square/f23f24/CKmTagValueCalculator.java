/*
 * Computes the clock-mode tag text for a TAU square output from the selected ClockSource item. The
 * platform group comes from the platform service for the allocatable's project. The mapping from
 * the eight clock ids to tag strings for an RL78F23 unit "1" differs from the mapping for every
 * other case. A selection id outside those eight keeps the starting value.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.f23f24;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

public class CKmTagValueCalculator extends AbstractTagValueCalculator{
	
	  @Override
	  public String getValue() {
		// Starting value, returned unchanged when the selection id matches none of the checks
		// below.
		String value="_0000_TAU_CKM2_FCLK_1";
	    String unit=this.getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level0);
	    // Reads the project's platform through the platform service; run returns the IPlatform
	    // that operation produces.
	    ServiceReader<IPlatformService, IPlatform> getPlatform = new ServiceReader<IPlatformService, IPlatform>(IPlatformService.class) {
	        @Override
	        protected IPlatform operation(IPlatformService service) {
	          return service.getServiceEntry(CKmTagValueCalculator.this.getTag().getPeers().getAllocatalbe().getProject()).getPlatform();
	        }
	    };
	    IPlatform platform = getPlatform.run();
	    IAllocatableOptionSource optionSource = this.getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
	    // Despite the variable name, this holds the ClockSource option; its current selection id
	    // drives both tables.
	    IOption optSquareWidth = optionSource.getOption("ClockSource");
	     // Only unit "1" on the RL78F23 group uses this table. For example, FCLK1024 gives
	     // "_1000_TAU_CKM3_FCLK_10" here, while the other table gives "_A000_TAU_CKM3_FCLK_10".
	     // The ids are distinct, so at most one assignment fires.
	     if("RL78F23".equals(platform.getGroup())&&unit.equals("1")){  
	    	if(optSquareWidth.getSelection().getId().equals("FCLK2"))
	    		value="_0000_TAU_CKM2_FCLK_1";
	    	if(optSquareWidth.getSelection().getId().equals("FCLK4"))
	    		value="_0100_TAU_CKM2_FCLK_2";
	    	if(optSquareWidth.getSelection().getId().equals("FCLK16"))
	    		value="_0200_TAU_CKM2_FCLK_4";
	    	if(optSquareWidth.getSelection().getId().equals("FCLK64"))
	    		value="_0300_TAU_CKM2_FCLK_6";
	    	if(optSquareWidth.getSelection().getId().equals("FCLK256"))
	    		value="_0000_TAU_CKM3_FCLK_8";
	    	if(optSquareWidth.getSelection().getId().equals("FCLK1024"))
	    		value="_1000_TAU_CKM3_FCLK_10";
	    	if(optSquareWidth.getSelection().getId().equals("FCLK4096"))
	    		value="_2000_TAU_CKM3_FCLK_12";
	    	if(optSquareWidth.getSelection().getId().equals("FCLK16384"))
	    		value="_3000_TAU_CKM3_FCLK_14";
	     }
	     else{
	    	 // Table for any other group or unit. Here FCLK2 gives "_0100_TAU_CKM2_FCLK_1", which
	    	 // differs from the starting value, so only unmatched ids fall back to it.
	    	 if(optSquareWidth.getSelection().getId().equals("FCLK2"))
		    		value="_0100_TAU_CKM2_FCLK_1";
		    	if(optSquareWidth.getSelection().getId().equals("FCLK4"))
		    		value="_0200_TAU_CKM2_FCLK_2";
		    	if(optSquareWidth.getSelection().getId().equals("FCLK16"))
		    		value="_0400_TAU_CKM2_FCLK_4";
		    	if(optSquareWidth.getSelection().getId().equals("FCLK64"))
		    		value="_0600_TAU_CKM2_FCLK_6";
		    	if(optSquareWidth.getSelection().getId().equals("FCLK256"))
		    		value="_8000_TAU_CKM3_FCLK_8";
		    	if(optSquareWidth.getSelection().getId().equals("FCLK1024"))
		    		value="_A000_TAU_CKM3_FCLK_10";
		    	if(optSquareWidth.getSelection().getId().equals("FCLK4096"))
		    		value="_C000_TAU_CKM3_FCLK_12";
		    	if(optSquareWidth.getSelection().getId().equals("FCLK16384"))
		    		value="_E000_TAU_CKM3_FCLK_14";
	     }

	    return value;
	  }
}
