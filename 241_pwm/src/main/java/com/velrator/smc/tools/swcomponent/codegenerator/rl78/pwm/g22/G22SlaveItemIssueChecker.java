/*
 * Issue checker for slave option items that, at construction, narrows the inherited child channel
 * list and slaveendchannel to match the level-1 channel and device pin count.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g22;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip1.SlaveItemIssueChecker;

public class G22SlaveItemIssueChecker extends SlaveItemIssueChecker{
	/**
	 * Candidate child channel lists, one per supported pin-count and level-1 combination.
	 */
	protected int childchannumsmall0[] = {2};//slave2
	protected int childchannelnumsmall0[] = {3};//slave3
	protected int childchannelnumsmall1[] = {1,2};//slave1 slave2
	protected int childchannelnumsmall2[] = {1,2,3};//slave1 slave2 slave3
	
	public G22SlaveItemIssueChecker(Allocatable allocatable) {
		super(allocatable);
		// Each case matches one level-1 channel and pin count; for example level-1 "2" on a 24- or
		// 25-pin device gives children {3} and end channel 3. Unmatched combinations keep the
		// inherited values.
		if (this.allocatable.getChannel(ChannelLevel.Level1).equals("0")&&getDevicePinCount()==16) {
			this.childchannelnum = childchannumsmall0;
			slaveendchannel = 2;
		} else if (this.allocatable.getChannel(ChannelLevel.Level1).equals("0")&&(getDevicePinCount()==24||getDevicePinCount()==25)) {
			this.childchannelnum = childchannelnumsmall2;
			slaveendchannel = 3;
		} else if (this.allocatable.getChannel(ChannelLevel.Level1).equals("2")&&(getDevicePinCount()==24||getDevicePinCount()==25)) {
			this.childchannelnum = childchannelnumsmall0;
			slaveendchannel = 3;
		}else if (this.allocatable.getChannel(ChannelLevel.Level1).equals("0")&&getDevicePinCount()==20) {
			this.childchannelnum = childchannelnumsmall1;
			slaveendchannel = 2;
		}
	}
}
