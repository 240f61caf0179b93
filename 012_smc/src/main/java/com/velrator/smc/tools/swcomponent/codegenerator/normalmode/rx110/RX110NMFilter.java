/*
 * Adds no behavior to RX111NMFilter; its constructor only passes the context up to the parent.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.normalmode.rx110;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.normalmode.rx111.RX111NMFilter;

public class RX110NMFilter extends RX111NMFilter {

    public RX110NMFilter(AbstractComponentContext allocatorContext) {
        super(allocatorContext);
    }
}
