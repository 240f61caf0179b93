/*
 * Adds nothing to the base component context it extends.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ostm.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;

public class C1MOSTMContext extends AbstractComponentContext
{
}
