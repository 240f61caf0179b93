/*
 * Empty component context type for the F1KH one-pulse output, with no members of its own.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.onepulseoutput.f1kh;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;

public class F1KHOnePulseOutputContext extends AbstractComponentContext {
}
