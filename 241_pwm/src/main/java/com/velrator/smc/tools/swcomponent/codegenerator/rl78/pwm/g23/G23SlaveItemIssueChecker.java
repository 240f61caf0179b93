/*
 * Issue checker for slave options that narrows the inherited range for TAU unit 1 on 80- or
 * 100-pin devices: the last slave channel becomes 3 and the child channels become {0, 2}.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g23;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip1.SlaveItemIssueChecker;

public class G23SlaveItemIssueChecker extends SlaveItemIssueChecker {

	protected int[] childchannelnumsmall = new int[]{0,2};
	
	public G23SlaveItemIssueChecker(Allocatable allocatable) {
		super(allocatable);
		if ((this.allocatable.getChannel(ChannelLevel.Level0).equals("1")) && (getDevicePinCount() == 80 || getDevicePinCount() == 100)) {
			slaveendchannel=3;
			childchannelnum=childchannelnumsmall;
		}
	}
}
