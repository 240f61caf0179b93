/*
 * Component context for the F1KH STBC that adds nothing to AbstractComponentContext.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.stbc.f1kh;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;

public class RH850F1KHContent extends AbstractComponentContext {
}
