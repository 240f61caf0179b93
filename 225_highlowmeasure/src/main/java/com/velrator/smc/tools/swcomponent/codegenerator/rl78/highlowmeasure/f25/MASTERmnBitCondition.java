/*
 * Makes a binding condition depend on the Level1 channel of its allocatable.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure.f25;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;

/**
 * コンポーネントのラジオボタンとのバインド 設定を定義する。 (チャネル2,4,6の時はEffective)
 */
public class MASTERmnBitCondition extends AbstractComplexCondition {

    /*
     * @see AbstractComplexCondition#calculateEffective()
     */
    @Override
    protected boolean calculateEffective() {
        String channel = getAllocatalbe().getChannel(ChannelLevel.Level1);
        // This is a plain string comparison, so "2" matches but a padded "02" does not. Channels
        // 0, 1, 3, 5 and 7, and any other value, give false.
        if(channel.equals("2") || channel.equals("4") || channel.equals("6")) {
            return true;
        }
        
        return false;
    }
}
