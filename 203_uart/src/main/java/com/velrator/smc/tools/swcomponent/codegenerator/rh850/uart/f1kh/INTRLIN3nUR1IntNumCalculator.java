/*
 * Tag value calculator that turns the component's level-0 channel into the INTRLIN3nUR1 interrupt
 * number listed below, returned as a decimal string. For example, channel "1" gives "122". Each
 * number is one more than the INTRLIN3nUR0 number of the same channel, and a channel outside 0 to
 * 7 yields "0".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.uart.f1kh;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class INTRLIN3nUR1IntNumCalculator extends AbstractTagValueCalculator {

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

		// RLIN30 INTRLIN3nUR1:35
		// RLIN31 INTRLIN3nUR1:122
		// RLIN32 INTRLIN3nUR1:166
		// RLIN33 INTRLIN3nUR1:230
		// RLIN34 INTRLIN3nUR1:234
		// RLIN35 INTRLIN3nUR1:238
		// RLIN36 INTRLIN3nUR1:362
		// RLIN37 INTRLIN3nUR1:366

		// 0 35
		// 1 122
		// 2 166
		// 3 230
		// 4 234
		// 5 238
		// 6 362
		// 7 366
		switch (channelnum) {

		case UART0:
			channelnum = 35;
			break;

		case UART1:
			channelnum = 122;
			break;

		case UART2:
			channelnum = 166;
			break;

		case UART3:
			channelnum = 230;
			break;

		case UART4:
			channelnum = 234;
			break;

		case UART5:
			channelnum = 238;
			break;

		case UART6:
			channelnum = 362;
			break;

		case UART7:
			channelnum = 366;
			break;

		// Falls back to 0 for any channel without a listed interrupt number.
		default:
			channelnum = 0;

		}

		return String.valueOf(channelnum);
	}

}
