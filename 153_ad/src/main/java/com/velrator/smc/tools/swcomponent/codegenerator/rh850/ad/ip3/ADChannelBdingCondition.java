/*
 * Decides whether a binding is effective from the allocatable's level-0 channel. The parameter, a
 * semicolon-separated list of channel names, is split once in parseParameter, and
 * calculateEffective then looks for an exact match each time it is evaluated.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip3;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;

public class ADChannelBdingCondition extends AbstractComplexCondition {

    private String[] channelsStr;

    /*
     * format: channel;channel;channel
     */
    @Override
    protected void parseParameter(String parameter) {
        super.parseParameter(parameter);

        // Entries are not trimmed, so "0; 1" yields " 1", which never matches "1". Trailing empty
        // entries are dropped, so ";" gives an empty array, which is caught below.
        this.channelsStr = parameter.split(";");
    }

    @Override
    protected boolean calculateEffective() {
        if (channelsStr == null || channelsStr.length == 0) {
            return false;
        }

        // Matching is exact and case-sensitive. For example, with the parameter "3;5", a channel
        // of "5" returns true and "05" returns false.
        String channel = this.getAllocatalbe().getChannel(ChannelLevel.Level0);
        for (String channelStr : channelsStr) {
            if (channel.equals(channelStr)) {
                return true;
            }
        }

        return false;
    }

}
