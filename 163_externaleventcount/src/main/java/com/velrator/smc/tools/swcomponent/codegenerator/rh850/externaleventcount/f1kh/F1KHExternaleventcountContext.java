package com.velrator.smc.tools.swcomponent.codegenerator.rh850.externaleventcount.f1kh;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;

/**
 * RH850F1KH external event count context implementation.
 */
public class F1KHExternaleventcountContext extends AbstractComponentContext {

}
