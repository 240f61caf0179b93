package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.f1kh;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;

/**
 *
 * F1KHADCA context class.
 *
 */
public class F1KHADCAContext extends AbstractComponentContext {

}
