package com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;

/**
 * <p>api
 * Provider context<br>
 *
 */
public class U2CICUContext extends AbstractComponentContext {
}
