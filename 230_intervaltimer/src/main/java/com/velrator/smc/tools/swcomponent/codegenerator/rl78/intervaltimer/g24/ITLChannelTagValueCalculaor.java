/*
 * Builds a tag listing the ITL channel names an allocatable occupies, joined by "_", from its
 * Level0 channel and the active FilterMode item. 8-bit count and unrecognised modes give one name,
 * the 16-bit modes two, and 32-bit count four.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.g24;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class ITLChannelTagValueCalculaor extends AbstractTagValueCalculator
{

    @Override
    public String getValue()
    {
        String channelLevel0 = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level0);
        String strChannel = "ITL" + channelLevel0;
        
        IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
        IOption optFilterMode = source.getOption("FilterMode");
        String lastChar = channelLevel0.substring(2, 3);
        StringBuilder tmp = new StringBuilder(channelLevel0);
        // The third character must be a digit, or parseInt throws NumberFormatException.
        int lastNum = Integer.parseInt(lastChar);
        if (optFilterMode.isActive("16bitCountMode") || optFilterMode.isActive("16bitCaptureMode"))
        {
            // 16-bit modes also name the next channel
            lastNum = lastNum + 1;
            // For channel "000" this yields "ITL000_ITL001".
            tmp = tmp.replace(2, 3, Integer.toString(lastNum));
            strChannel = strChannel + "_ITL" + tmp.toString();
        }
        else if (optFilterMode.isActive("32bitCountMode"))
        {
            // 32-bit mode names the three following channels as well
            StringBuilder text = new StringBuilder(strChannel);
            for (int i = 1; i < 4; i++)
            {
                lastNum = lastNum + 1;
                // On the second pass the middle digit is raised by one and kept for the third
                // pass, so from "000" the result is "ITL000_ITL001_ITL012_ITL013".
                if ((i % 2) == 0)
                {
                    String midChar = channelLevel0.substring(1, 2);
                    int midNum = Integer.parseInt(midChar) + 1;
                    tmp = tmp.replace(1, 2, Integer.toString(midNum));
                }
                tmp = tmp.replace(2, 3, Integer.toString(lastNum));
                text.append("_ITL" + tmp.toString());
            }
            strChannel = text.toString();
        }
        return strChannel;
    }

}
