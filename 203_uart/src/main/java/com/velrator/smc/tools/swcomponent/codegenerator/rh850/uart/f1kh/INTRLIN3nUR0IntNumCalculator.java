/*
 * Tag value calculator that turns the component's level-0 channel into the INTRLIN3nUR0 interrupt
 * number listed below, returned as a decimal string. For example, channel "4" gives "233". The
 * channel variable is reused to hold the result, and a channel outside 0 to 7 yields "0".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.uart.f1kh;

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

		String channel = this.getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level0);

		// A channel string that is not a decimal integer makes parseInt throw
		// NumberFormatException.
		int channelnum = Integer.parseInt(channel);

		// RLIN30 INTRLIN3nUR0:34
		// RLIN31 INTRLIN3nUR0:121
		// RLIN32 INTRLIN3nUR0:165
		// RLIN33 INTRLIN3nUR0:229
		// RLIN34 INTRLIN3nUR0:233
		// RLIN35 INTRLIN3nUR0:237
		// RLIN36 INTRLIN3nUR0:361
		// RLIN37 INTRLIN3nUR0:365

		// 0 34
		// 1 121
		// 2 165
		// 3 229
		// 4 233
		// 5 237
		// 6 361
		// 7 365
		switch (channelnum) {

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

		// Falls back to 0 for any channel without a listed interrupt number.
		default:
			channelnum = 0;

		}

		return String.valueOf(channelnum);
	}

}
