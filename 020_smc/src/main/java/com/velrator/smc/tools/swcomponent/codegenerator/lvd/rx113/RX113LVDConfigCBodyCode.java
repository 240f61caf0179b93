/*
 * Body code that RX113LVD attaches to its lvd.c template; all behavior comes from the abstract LVD
 * body-code base.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.lvd.rx113;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.lvd.ip1.AbstractLVDConfigCBodyCode;

public class RX113LVDConfigCBodyCode extends AbstractLVDConfigCBodyCode {

    public RX113LVDConfigCBodyCode(Allocatable allocatable) {
        super(allocatable);
    }

}
