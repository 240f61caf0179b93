/*
 * Context type for this component that adds nothing to the inherited component context.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.icu.rx71m;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractRXComponentContext;

public class RX71MContext extends AbstractRXComponentContext
{
  //NONE
}
