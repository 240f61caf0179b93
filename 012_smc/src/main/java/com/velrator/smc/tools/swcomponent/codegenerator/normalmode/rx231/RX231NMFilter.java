/*
 * Reuses the RX130 normal-mode filter for RX231 unchanged and only passes the component context to
 * the parent constructor.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.normalmode.rx231;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.normalmode.rx130.RX130NMFilter;

public class RX231NMFilter extends  RX130NMFilter{
    
    public RX231NMFilter(AbstractComponentContext allocatorContext) {
        super(allocatorContext);
    }
}
