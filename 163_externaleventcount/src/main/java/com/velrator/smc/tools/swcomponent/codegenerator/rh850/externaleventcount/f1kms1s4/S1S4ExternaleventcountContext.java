/*
 * Empty component context; all of its behaviour comes from AbstractComponentContext.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.externaleventcount.f1kms1s4;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;

public class S1S4ExternaleventcountContext extends AbstractComponentContext {

}
