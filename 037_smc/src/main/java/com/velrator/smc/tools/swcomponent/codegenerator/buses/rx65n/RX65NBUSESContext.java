/*
 * Extends the RX component context without adding any members of its own.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.buses.rx65n;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractRXComponentContext;

public class RX65NBUSESContext extends AbstractRXComponentContext
{

}
