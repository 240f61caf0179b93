/*
 * Computes the value of a channel-select tag as the hexadecimal bit mask for the channel of the
 * tag's allocatable. Tags whose id contains "Master" use the level-1 channel, and all other tags
 * use level 2. Tags whose id contains "16bit" are padded to four digits, and the rest to two.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.g16;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/**
 * チャンネル選択タグの値を決める計算クラス
 *
 */
public class G16ChannelTagValueCalculator extends AbstractTagValueCalculator {

    /**
     * チャンネル選択タグの値(2^チャンネル番号の16進表記)を計算し、その結果を返す。
     *
     * @return 計算して得られた値
     */
    public String getValue() {
        String tagID = getTag().getId();
        String tauchannel;
        // The id match is case-sensitive, so "master" falls through to level 2.
        if (tagID.contains("Master")) {
            tauchannel = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level1);
        } else {
            tauchannel = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level2);
        }
        // タグIDに"16bit"が含まれる場合、4桁表示を行う
        if (tagID.contains("16bit")) {
            // For channel "5", 2^5 = 32 gives "0020", or "20" in the two-digit branch. The width
            // is only a minimum, so channel 10 gives "400" in the two-digit branch.
            return String.format(Locale.ENGLISH, "%04X", (int) Math.pow(2, Double.parseDouble(tauchannel)));
        } else {
            return String.format(Locale.ENGLISH, "%02X", (int) Math.pow(2, Double.parseDouble(tauchannel)));
        }
    }
}
