/*
 * Empty component context type for the U2C ECM; it adds nothing.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;

public class U2CECMContext extends AbstractComponentContext {
}
