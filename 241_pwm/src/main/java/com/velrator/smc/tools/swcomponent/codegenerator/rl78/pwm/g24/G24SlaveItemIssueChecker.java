/*
 * G24 slave issue checker with child channels 0 and 2 and end channel 3; field initializers run
 * after super returns, so the array is set.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.SlaveItemIssueChecker;

public class G24SlaveItemIssueChecker extends SlaveItemIssueChecker{


		
		protected int childchannelnumsmall[] = {0,2};
	

	public G24SlaveItemIssueChecker(Allocatable allocatable) {
		super(allocatable);
		this.childchannelnum = childchannelnumsmall;
		this.slaveendchannel = 3;
	}

}
