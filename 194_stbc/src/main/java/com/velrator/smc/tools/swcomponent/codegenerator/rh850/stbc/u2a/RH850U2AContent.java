/*
 * Declares an empty component context type that adds nothing to AbstractComponentContext.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.stbc.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;

public class RH850U2AContent extends AbstractComponentContext {



}
