/*
 * Adds no behavior to RX130NMFilter; its constructor only passes the context up to the parent.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.normalmode.rx113;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.normalmode.rx130.RX130NMFilter;

public class RX113NMFilter extends RX130NMFilter {

    public RX113NMFilter(AbstractComponentContext allocatorContext) {
        super(allocatorContext);
    }
}
