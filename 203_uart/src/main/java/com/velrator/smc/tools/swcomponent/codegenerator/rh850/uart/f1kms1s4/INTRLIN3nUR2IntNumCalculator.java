/*
 * Maps the allocatable's level-0 channel, 0 through 7, to a fixed number returned as a decimal
 * string; each constant here is exactly two more than the matching case in
 * INTRLIN3nUR0IntNumCalculator.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.uart.f1kms1s4;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class INTRLIN3nUR2IntNumCalculator extends AbstractTagValueCalculator {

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
        // Channel text that is not a decimal integer makes parseInt throw NumberFormatException.
        int channel = Integer.parseInt(getTag().getPeers().getAllocatalbe()
                .getChannel(ChannelLevel.Level0));
        int channelnum;
        // Example: channel "1" selects 123, giving the tag value "123".
        switch (channel) {
        case UART0:
            channelnum = 36;
            break;
        case UART1:
            channelnum = 123;
            break;
        case UART2:
            channelnum = 167;
            break;
        case UART3:
            channelnum = 231;
            break;
        case UART4:
            channelnum = 235;
            break;
        case UART5:
            channelnum = 239;
            break;
        case UART6:
            channelnum = 363;
            break;
        case UART7:
            channelnum = 367;
            break;
        // Channels outside 0 to 7 produce "0" instead of an error, so a tag of "0" also covers a
        // channel this table does not list.
        default:
            channelnum = 0;
            break;
        }
        return String.valueOf(channelnum);
    }

}
