/*
 * Adds no members and serves only as a distinct context type derived from
 * AbstractComponentContext.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.intervaltimer.f1kms1s4;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;

public class S1S4IntervaltimerConstext extends AbstractComponentContext {
}
