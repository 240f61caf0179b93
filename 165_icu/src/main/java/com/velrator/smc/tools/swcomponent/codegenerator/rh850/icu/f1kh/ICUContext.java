package com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.f1kh;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;

/**
 * 
 * This class provides context for f1kh ICU code generation
 *
 */
public class ICUContext extends AbstractComponentContext
{
    /**
     * Constructor
     */
    public ICUContext()
    {
    }

}
