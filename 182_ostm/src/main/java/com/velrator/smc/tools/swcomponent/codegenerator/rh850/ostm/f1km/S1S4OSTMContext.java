/*
 * Empty component context for the S1S4 OSTM variant, with all behaviour coming from
 * AbstractComponentContext.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ostm.f1km;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;

public class S1S4OSTMContext extends AbstractComponentContext {

}
