/*
 * Declares an RX71M panel source that only forwards its allocatable. It inherits
 * createCompositeInternal, which returns an RX651MTUComposite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dtcomp.rx71m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.dtcomp.rx651.ui.RX651MTUCompositeSource;

public class RX71MMTUCompositeSource extends RX651MTUCompositeSource{
    public RX71MMTUCompositeSource(Allocatable allocatable) {
        super(allocatable);
    }
}
