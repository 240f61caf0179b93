package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/**
 * Calculates the <<slaveNum>> tag: the number of enabled slave channels
 * above the master channel (up to channel 7).
 */
public class SlaveNumTagValueCalculator extends AbstractTagValueCalculator {
	
	/**
	 * Counts enabled slave channels numbered above the master channel, up to channel 7.
	 */
	public String getValue() {							
		IAllocatableOptionSource source = this
		.getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);			
		// Master channel; slave channels start right after it
		int channel =  Integer
		.parseInt(this.getTag().getPeers().getAllocatalbe()
				.getChannel(ChannelLevel.Level1)); 
		int countNum=0;
    	
		// Only channels master+1 through 7 are scanned, so a master on channel 7 or higher gives
		// no iterations and the tag is "0".
		for(int i_channel=channel+1;i_channel<8;i_channel++){
			// A channel with no "slavechannelN" option is skipped instead of being looked up.
			if(source.contaionsOption("slavechannel"+i_channel)){
	    		if(source.getOption("slavechannel"+i_channel).isActive("Enable")){
	    			  countNum++;
	    		 }
	    	}			
		}	
		// Locale.ENGLISH keeps the count in ASCII digits whatever the default locale.
		return String.format(Locale.ENGLISH,"%d", countNum );	
	}
}
