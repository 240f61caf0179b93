/*
 * Slave option issue checker that narrows the slave channel set to {0, 2} and sets the end channel
 * to 3. This happens for master channel 1 on RL78F23, or on RL78F24 with 32 pins.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.f23f24;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.SlaveItemIssueChecker;

public class F23F24SlaveItemIssueChecker extends SlaveItemIssueChecker {

	protected int[] childchannelnumsmall = { 0, 2 };

	public F23F24SlaveItemIssueChecker(Allocatable allocatable) {

		super(allocatable);

		// Field initializers run after super returns, so childchannelnumsmall is already set when
		// this test runs.
		if ((allocatable.getChannel(ChannelLevel.Level0).equals("1")) && ((F23F24PWMConstants.getDeviceGroupName(allocatable.getProject()).equals("RL78F23")) || ((F23F24PWMConstants.getDeviceGroupName(allocatable.getProject()).equals("RL78F24")) && (getDevicePinCount() == 32)))) {
			childchannelnum = childchannelnumsmall;
			slaveendchannel = 3;
		}
	}
}
