/*
 * Decides whether a channel can take TI03 as its input: it is effective only when the Level0
 * channel is "0" and the Level1 channel is "4" or "5".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.f25;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;

/**
 * TI03入力が有効なチャネル(ユニット0のチャネル4,5)かどうかの条件判定クラスです
 */
public class TI03InputValidCondition extends AbstractComplexCondition {

    @Override
    protected boolean calculateEffective() {
        String unit = getAllocatalbe().getChannel(ChannelLevel.Level0);
        String channel = getAllocatalbe().getChannel(ChannelLevel.Level1);

        // The string literals sit on the left of equals, so a null channel value gives false
        // instead of an exception.
        if ("0".equals(unit) && ("4".equals(channel) || "5".equals(channel))) {
            return true;
        } else {
            return false;
        }
        

    }
}
