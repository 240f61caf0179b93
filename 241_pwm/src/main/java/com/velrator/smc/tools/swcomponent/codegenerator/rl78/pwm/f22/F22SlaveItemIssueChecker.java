/*
 * Slave issue checker for this group. When the Level0 channel is "1", it replaces the inherited
 * child channel list with {0, 2} and sets the slave end channel to 3. Other units keep the
 * inherited values, matching F22TAUPWM.initialchannelnum.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.f22;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.SlaveItemIssueChecker;

public class F22SlaveItemIssueChecker extends SlaveItemIssueChecker
{
	protected int[] childchannelnumsmall = { 0, 2 };
	
	public F22SlaveItemIssueChecker(Allocatable allocatable)
	{
		super(allocatable);

		if( this.allocatable.getChannel( ChannelLevel.Level0 ).equals( "1" ) )
		{
			childchannelnum = childchannelnumsmall;
			slaveendchannel = 3;
		}
	}

}
