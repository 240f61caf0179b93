package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.f25;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.SlaveItemIssueChecker;

/**
 * The Class F25SlaveItemIssueChecker.
 */
public class F25SlaveItemIssueChecker extends SlaveItemIssueChecker
{
    /**
     * Instantiates a new f25 slave item issue checker.
     *
     * @param allocatable the allocatable
     */
    public F25SlaveItemIssueChecker(Allocatable allocatable)
    {
        // Adds nothing to SlaveItemIssueChecker. It gives F25TAUPWM an F25-specific type to attach
        // to the slave option items.
        super(allocatable);
    }
    
}
