/*
 * Inherits all behaviour, including isSupport, from the base RX component context.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.da.rx113;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractRXComponentContext;

public class RX113DAContext  extends AbstractRXComponentContext
{
}
