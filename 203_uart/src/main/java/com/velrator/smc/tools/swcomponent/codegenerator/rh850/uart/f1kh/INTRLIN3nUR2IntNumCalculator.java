/*
 * Tag value calculator that turns the component's level-0 channel into the INTRLIN3nUR2 interrupt
 * number listed below, returned as a decimal string. For example, channel "6" gives "363". Each
 * number is two more than the INTRLIN3nUR0 number of the same channel, and a channel outside 0 to
 * 7 yields "0".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.uart.f1kh;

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

		String channel = this.getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level0);

		// A channel string that is not a decimal integer makes parseInt throw
		// NumberFormatException.
		int channelnum = Integer.parseInt(channel);

		// RLIN30 INTRLIN3nUR2:36
		// RLIN31 INTRLIN3nUR2:123
		// RLIN32 INTRLIN3nUR2:167
		// RLIN33 INTRLIN3nUR2:231
		// RLIN34 INTRLIN3nUR2:235
		// RLIN35 INTRLIN3nUR2:239
		// RLIN36 INTRLIN3nUR2:363
		// RLIN37 INTRLIN3nUR2:367

		// 0 36
		// 1 123
		// 2 167
		// 3 231
		// 4 235
		// 5 239
		// 6 363
		// 7 367
		switch (channelnum) {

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

		// Falls back to 0 for any channel without a listed interrupt number.
		default:
			channelnum = 0;

		}

		return String.valueOf(channelnum);
	}

}
