/*
 * Component context for the U2B interrupt controller that adds nothing to
 * AbstractComponentContext.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.u2b;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;

public class U2BICUContext extends AbstractComponentContext {
    
    
}
