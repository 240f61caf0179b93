/*
 * Context type that inherits everything from AbstractComponentContext and declares no members.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputinterval.f1kms1s4;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;

public class S1S4InputintervalContext extends AbstractComponentContext {
}
