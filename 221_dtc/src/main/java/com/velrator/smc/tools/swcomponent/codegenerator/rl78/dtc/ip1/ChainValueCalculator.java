/*
 * Builds the chain-transfer macro name for one channel's generated code. It reads the channel
 * number n from the Level2 channel of the tag's allocatable. It then looks up option "chain"+n on
 * the parent allocatable's option source. The enable name is returned only when that option
 * exists, is enabled and has "Enable" active; every other case gives the disable name.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
 * 終了後のチェーン転送有効名の設定
 */
public class ChainValueCalculator extends AbstractTagValueCalculator  {

       public String getValue(){

    	   int channel = 0;
    	   IAllocatableOptionSource sourceparent = (getTag().
																				getPeers().
																				getAllocatalbe().
																				getParent().
																				getAdapter(IAllocatableOptionSource.class));
    	   // Integer.parseInt throws NumberFormatException if the Level2 channel string is not a
    	   // decimal integer; for channel 3 the key built below is "chain3".
    	   channel = Integer.parseInt(getTag().
					    	   			getPeers().
			    	   						getAllocatalbe().
			    	   							getChannel(ChannelLevel.Level2));
    	   //　nチャネルのチェーン転送設定値取得
    	   if(sourceparent.getOption("chain"+channel) != null){
    		   // The option is looked up again on each call rather than cached, so both checks see
    		   // the same key; a disabled option fails here even if "Enable" is selected.
    		   if(sourceparent.getOption("chain"+channel).getEnabled() && sourceparent.getOption("chain"+channel).isActive("Enable")){ //有効の場合はチェーン転送有効を返す
    			   return "_10_DTC_CHAIN_TRANSFER_ENABLE";
    		   }
    	   }
    	   // Reached when the option is missing, disabled, or has another selection active.
    	   return "_00_DTC_CHAIN_TRANSFER_DISABLE";
       }

}
