/*
 * Tag value calculator that builds the underscore-joined list of ITL channel names covered by the
 * active FilterMode, starting from ITL plus the Level0 channel. The third character of the channel
 * is read as a digit and stepped up to name the following channels.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.g23;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
 * ITL00/001/012/013 Base
 * 
 */
public class ITLChannelTagValueCalculaor extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		String channelLevel0 = getTag().getPeers().getAllocatalbe()
				.getChannel(ChannelLevel.Level0);
		String strChannel = "ITL" + channelLevel0;
		IAllocatableOptionSource source = 
				getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IOption optFilterMode = source.getOption("FilterMode");
		String lastChar = channelLevel0.substring(2, 3);
		StringBuilder tmp = new StringBuilder(channelLevel0);
		int lastNum = Integer.parseInt(lastChar);
		// 16-bit modes add the next channel, so 000 gives ITL000_ITL001. Any mode other than these
		// and 32-bit count returns the single name.
		if(optFilterMode.isActive("16bitCountMode") || optFilterMode.isActive("16bitCaptureMode")){				
			 lastNum = lastNum + 1 ;
			 tmp=tmp.replace(2,3, Integer.toString(lastNum));
			 strChannel = strChannel + "_ITL"+ tmp.toString() ;
		}else if(optFilterMode.isActive("32bitCountMode")){
			StringBuilder text = new StringBuilder(strChannel) ;			
			// Adds three more names. On the even step, the second character is replaced by the
			// original channel's second digit plus one. Channel 000 traces to
			// ITL000_ITL001_ITL012_ITL013.
			for(int i = 1; i<4; i++){
				lastNum = lastNum + 1;
				if(i%2 == 0){
					String char01 = channelLevel0.substring(1, 2);
					int LastNum01 = Integer.parseInt(char01) + 1;
					tmp = tmp.replace(1,2, Integer.toString(LastNum01));
				}
				tmp=tmp.replace(2,3, Integer.toString(lastNum));
				text.append("_ITL"+tmp.toString()) ;
			}
			strChannel = text.toString() ;
		}
			
		return strChannel;
	}
}
