/*
 * Turns the Level1 channel of the tag's allocatable into a one-hot bit mask, 2 raised to the
 * channel number, written as at least four uppercase hex digits.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure.f25;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/**
 * TAUmnCh位置の値を計算するクラス。
 * 計算したい式"(2^n)"
 */
public class ChannelTagValueCalculator extends AbstractTagValueCalculator {

    public String getValue() {
        /* 依存情報を取得する */
        String channel = getTag().getPeers().getAllocatalbe().getChannel(
                ChannelLevel.Level1);
        
        // Channel "3" gives 8, written "0008", and "7" gives "0080". A channel that is not numeric
        // throws NumberFormatException.
        return String.format(Locale.ENGLISH, "%04X", (int)Math.pow(2, Double.parseDouble(channel)));
    }
}
