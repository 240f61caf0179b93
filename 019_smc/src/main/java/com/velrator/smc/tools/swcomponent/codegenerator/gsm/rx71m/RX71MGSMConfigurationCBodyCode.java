/*
 * Body-code generator for the RX71M group scan component. It adds nothing to
 * RX64MGSMConfigurationCBodyCode, so RX71M emits the same configuration C body, built for the
 * allocatable passed in.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.gsm.rx71m;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.rx64m.RX64MGSMConfigurationCBodyCode;

/**
 * The RX71MGSMConfigurationCBodyCode class.
 *
 */
public class RX71MGSMConfigurationCBodyCode extends RX64MGSMConfigurationCBodyCode
{
    
    /**
     *
     * The constructor
     *
     * @param allocatable The target Allocatable.
     */
    public RX71MGSMConfigurationCBodyCode(final Allocatable allocatable)
    {
        super(allocatable);
    }

}
