/*
 * Adds no behavior to RX113NMFilter; its constructor only passes the context up to the parent.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.normalmode.rx111;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.normalmode.rx113.RX113NMFilter;

public class RX111NMFilter extends RX113NMFilter {

    public RX111NMFilter(AbstractComponentContext allocatorContext) {
        super(allocatorContext);
    }
}
