/*
 * Component context type for F1KH delay counts; it adds nothing to AbstractComponentContext.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.delaycount.f1kh;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;

public class F1KHDelaycountContext extends AbstractComponentContext {

}
