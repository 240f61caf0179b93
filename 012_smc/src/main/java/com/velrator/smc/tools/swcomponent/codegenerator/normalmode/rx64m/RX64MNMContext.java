/*
 * Supplies the RX64M normal-mode component context, whose createFilter returns a new RX64MNMFilter
 * built with this context.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.normalmode.rx64m;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractRXComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;

public class RX64MNMContext extends AbstractRXComponentContext {

    public AbstractFilter createFilter() {
        return new RX64MNMFilter(this);
    }
}
