/*
 * Supplies the GPT component context, whose filter is an RX64MGPTFilter bound to this context.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.gpt.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractRXComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;
import com.velrator.smc.tools.swcomponent.codegenerator.gpt.rx64m.RX64MGPTFilter;

public class GPTIP2Context extends AbstractRXComponentContext {

    /**
     * Each call builds a new filter.
     */
    @Override
    public AbstractFilter createFilter() {
        return new RX64MGPTFilter(this);
    }

}
