/*
 * WDT-specific type for the generated C body code; it adds nothing to ConfigurationCBodyCode and
 * passes the allocatable straight to it.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.wdt.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;

public class WDTConfigurationCBodyCode extends ConfigurationCBodyCode {

    public WDTConfigurationCBodyCode(Allocatable allocatable) {
        super(allocatable);
    }

}
