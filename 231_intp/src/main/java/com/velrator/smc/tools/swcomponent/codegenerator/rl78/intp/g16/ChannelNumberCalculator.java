/*
 * Converts an INTP pin's Level1 channel into the number that the generated code uses for this tag.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp.g16;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
 * The channel number calculator class.
 * 
 */
public class ChannelNumberCalculator extends AbstractTagValueCalculator {

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.velrator.smc.tools.swcomponent.codegenerator.tag.ITagValueCalculator
     * #getValue()
     */
    public String getValue() {
        int channel =
                Integer.parseInt(this.getTag().getPeers().getAllocatalbe()
                        .getChannel(ChannelLevel.Level1));

        // The real channel number's calc method
        int channelnum = 0;
        // Channels up to 5 add 1, so 0 gives 1 and 5 gives 6. Channels 6 to 9 add 25, so 6 gives
        // 31 and 9 gives 34. Above 9 the result stays 0. A non-numeric channel makes parseInt
        // throw NumberFormatException.
        if (channel <= 5) {
            channelnum = 1 + channel;
        } else if (channel <= 9) {
            channelnum = 25 + channel;
        }

        return String.valueOf(channelnum);
    }
}
