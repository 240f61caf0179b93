/*
 * Empty subclass of AbstractComponentContext; every member it has is inherited from that base.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.intervaltimer.f1kh;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;

public class F1KHIntervaltimerConstext extends AbstractComponentContext{
}
