/*
 * Turns the allocatable's level-0 channel number into a fixed number for this tag: a switch maps
 * channels 0 through 7 each to one constant, and the result goes out as a decimal string.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.uart.f1kms1s4;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class INTRLIN3nUR0IntNumCalculator extends AbstractTagValueCalculator {

    private static final int UART0 = 0;
    private static final int UART1 = 1;
    private static final int UART2 = 2;
    private static final int UART3 = 3;
    private static final int UART4 = 4;
    private static final int UART5 = 5;
    private static final int UART6 = 6;
    private static final int UART7 = 7;

    @Override
    public String getValue() {

        // The channel arrives as a string; text that is not a decimal integer makes parseInt throw
        // NumberFormatException before any lookup.
        int channel = Integer.parseInt(getTag().getPeers().getAllocatalbe()
                .getChannel(ChannelLevel.Level0));

        int channelnum;

        // Example: channel "3" selects 229, so the tag value becomes "229".
        switch (channel) {
        case UART0:
            channelnum = 34;
            break;
        case UART1:
            channelnum = 121;
            break;
        case UART2:
            channelnum = 165;
            break;
        case UART3:
            channelnum = 229;
            break;
        case UART4:
            channelnum = 233;
            break;
        case UART5:
            channelnum = 237;
            break;
        case UART6:
            channelnum = 361;
            break;
        case UART7:
            channelnum = 365;
            break;
        // Any channel outside 0 to 7 yields "0" rather than an error, so callers cannot tell an
        // unknown channel apart from a real zero.
        default:
            channelnum = 0;
            break;
        }
        return String.valueOf(channelnum);
    }

}
