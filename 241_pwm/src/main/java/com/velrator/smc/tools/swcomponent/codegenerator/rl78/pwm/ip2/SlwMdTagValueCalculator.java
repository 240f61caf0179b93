/*
 * Picks the PSR register literal for the slave slow mode setting. The choice depends on the unit
 * (Level0) and slave channel (Level2) numbers, and on whether the SlaveSlowMd option is active for
 * "Enable".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
 * Calculates the PSR register value for the slave slow mode setting,
 * selected by unit and slave channel number.
 */
public class SlwMdTagValueCalculator extends AbstractTagValueCalculator {

    public String getValue() {
    	IAllocatableOptionSource source = this
		.getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);  
    	IOption optSlwMd = source.getOption("SlaveSlowMd");
		String unitNO = this.getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level0);
		String channelno = this.getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level2);
    	
    	   int unit = Integer.parseInt(unitNO);
    	   int chan = Integer.parseInt(channelno);
    	   // "0x04U" stays whenever the unit and channel pair matches no case or the option is not
    	   // enabled.
    	   String reg_PSR="0x04U";
    	   // Unit and channel are folded into one key as unit*10+chan, so unit 1 channel 1 gives
    	   // 11 and, when enabled, "0x02U"; case 1 is unit 0 channel 1.
    	   switch(unit*10+chan){
    			case 1:
    			  if(optSlwMd.isActive("Enable")){
    			  reg_PSR="0x04U";
    			  };
    			break;  
    			case 6:
    			  if(optSlwMd.isActive("Enable")){
    			  reg_PSR="0x10U";
    			  };
    			break;
    			case 7:
    			  if(optSlwMd.isActive("Enable")){
    			  reg_PSR="0x08U";
    			  };
    			     			
    			break;
    			case 11:
    			  if(optSlwMd.isActive("Enable")){
    			  reg_PSR="0x02U";
    			  };
    			break;
    			case 13:
    			  if(optSlwMd.isActive("Enable")){
    			  reg_PSR="0x01U";
    			  };
    			break;
    			default:
    			break;
    		}   
	
   return reg_PSR;
    }
}
