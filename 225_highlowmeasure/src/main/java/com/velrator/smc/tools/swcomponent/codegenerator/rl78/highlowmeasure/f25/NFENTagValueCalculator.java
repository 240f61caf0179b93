/*
 * Turns the Level1 channel into the one-hot mask 2^n, formatted as at least two uppercase hex
 * digits for a tag value.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure.f25;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/**
 * NFENmnBit位置の値を計算するクラス。
 * 計算したい式"(2^n)"
 */
public class NFENTagValueCalculator extends AbstractTagValueCalculator {

    public String getValue() {
        /* 依存情報を取得する */
        String channel = getTag().getPeers().getAllocatalbe().getChannel(
                ChannelLevel.Level1);
        
        // Channel "3" gives "08" and "7" gives "80". "%02X" pads short values but does not
        // truncate wider ones.
        return String.format(Locale.ENGLISH, "%02X", (int)Math.pow(2, Double.parseDouble(channel)));
    }
}
