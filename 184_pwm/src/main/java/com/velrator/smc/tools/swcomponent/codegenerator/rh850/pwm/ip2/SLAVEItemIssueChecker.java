/*
 * Adds nothing to the ip1 checker. The constructor passes the allocatable and its option source
 * straight through, so all of the check's behaviour lives in the superclass.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

/**
 * The same check as {@link com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.ip1.SLAVEItemIssueChecker}, for the ip2 devices.
 */
public class SLAVEItemIssueChecker extends com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.ip1.SLAVEItemIssueChecker {

	/**
	 * The arguments go up unchanged, and nothing is stored here.
	 */
	public SLAVEItemIssueChecker(Allocatable allocatalbe, IAllocatableOptionSource optionSource) {
		super(allocatalbe, optionSource);
	}
}
