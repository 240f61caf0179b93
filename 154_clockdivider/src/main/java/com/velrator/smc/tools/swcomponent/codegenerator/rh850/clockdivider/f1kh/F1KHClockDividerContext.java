/*
 * Context type for F1KH clock divider components; it adds nothing to AbstractComponentContext.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.clockdivider.f1kh;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;

public class F1KHClockDividerContext extends AbstractComponentContext {

}
