/*
 * Makes a binding condition depend on the Level1 channel of its allocatable.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure.f25;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;

/**
 * コンポーネントのラジオボタンとのバインド 設定を定義する。 (チャネル1,3の時はEffective)
 */
public class SPLITmnBitCondition extends AbstractComplexCondition {

    /*
     * @see AbstractComplexCondition#calculateEffective()
     */
    @Override
    protected boolean calculateEffective() {
        String channel = getAllocatalbe().getChannel(ChannelLevel.Level1);
        // This is an exact string match, so only "1" and "3" are effective. "0", "2" and a padded
        // "01" all give false.
        if(channel.equals("1") || channel.equals("3")) {
            return true;
        }
        
        return false;
    }
}
