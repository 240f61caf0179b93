/*
 * RX64M subclass of the RX651 configuration C body code class that adds no behaviour and passes
 * the allocatable straight to the parent constructor.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.spimode.rx64m;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.spimode.rx651.RX651SPIModeConfigCBodyCode;

public class RX64MSPIModeConfigCBodyCode  extends RX651SPIModeConfigCBodyCode {

    public RX64MSPIModeConfigCBodyCode(Allocatable allocatable) {
        super(allocatable);
    }

}
