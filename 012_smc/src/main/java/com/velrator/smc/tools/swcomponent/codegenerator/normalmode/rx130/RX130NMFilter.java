/*
 * Adds no behavior to RX64MNMFilter; its constructor only passes the context up to the parent.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.normalmode.rx130;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.normalmode.rx64m.RX64MNMFilter;

public class RX130NMFilter extends RX64MNMFilter {

    public RX130NMFilter(AbstractComponentContext allocatorContext) {
        super(allocatorContext);
    }
}
