package com.velrator.smc.tools.swcomponent.codegenerator.cac.rx64m;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractRXComponentContext;

/**
 * This class is the context of CAC component
 * 
 */
public class RX64MCACContext extends AbstractRXComponentContext {
    
    /**
     * Adds nothing to AbstractRXComponentContext beyond its no-argument constructor.
     */
    public RX64MCACContext() {
        super();
    }
}
