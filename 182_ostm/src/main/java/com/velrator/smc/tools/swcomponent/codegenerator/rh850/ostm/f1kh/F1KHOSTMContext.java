/*
 * Empty component context for the F1KH OSTM variant, with all behaviour coming from
 * AbstractComponentContext.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ostm.f1kh;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;

public class F1KHOSTMContext extends AbstractComponentContext {

}
