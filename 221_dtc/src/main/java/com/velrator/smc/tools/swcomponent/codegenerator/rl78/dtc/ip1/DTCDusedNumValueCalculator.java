/*
 * Returns the channel number n as decimal text when channel n's DTC D is in use, or null
 * otherwise. n is the Level2 channel of the tag's allocatable, and the options are read from the
 * parent allocatable's option source. Channel 0 checks only "slavechannel0". Any other channel is
 * in use if "chain(n-1)" or "slavechannel n" is enabled with "Enable" active.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/**
 * 　使用DTC番号設定格納クラス
 *<br>　n-1チャネルのチェーン転送またはnチャネルのD useが有効ならnを返す（無効時はnull）<br>
 */

public class DTCDusedNumValueCalculator extends AbstractTagValueCalculator  {

       public String getValue(){

    	   int channel = 0;
    	   IAllocatableOptionSource sourceparent = (getTag().
																				getPeers().
																				getAllocatalbe().
																				getParent().
																				getAdapter(IAllocatableOptionSource.class));
    	   // Throws NumberFormatException if the Level2 channel is not decimal.
    	   channel = Integer.parseInt(getTag().
					    	   			getPeers().
			    	   						getAllocatalbe().
			    	   							getChannel(ChannelLevel.Level2));
    	   //　nが0の時、n　D use有効の有効無効判定
    	   if(channel == 0){
        	   // Channel 0 has no n-1 channel, so only its own "slavechannel0" option is checked.
        	   if(sourceparent.getOption("slavechannel" + channel).getEnabled() && sourceparent.getOption("slavechannel" + channel).isActive("Enable")){ //有効の場合はチャネル番号を返す
        		   // For channel 0 this returns "0".
        		   return String.format(Locale.ENGLISH, "%d", channel);
        	   }else{
        		   // Null means no channel number is emitted.
        		   return null;
        	   }
    	   }else{
        	   //　n_1 or　nチャネルの設定設定値取得
        	   if((sourceparent.getOption("chain"+(channel - 1)).getEnabled() && sourceparent.getOption("chain"+(channel - 1)).isActive("Enable")) ||
        			   sourceparent.getOption("slavechannel" + channel).getEnabled() && sourceparent.getOption("slavechannel" + channel).isActive("Enable")){ //有効の場合はチャネル番号を返す
				   // For example, channel 5 returns "5" if "chain4" or "slavechannel5" is enabled
				   // with "Enable" active.
				   return String.format(Locale.ENGLISH, "%d", channel);
			   }else{
				   // Null when neither option qualifies.
				   return null;
			   }
    	   }
       }

}
