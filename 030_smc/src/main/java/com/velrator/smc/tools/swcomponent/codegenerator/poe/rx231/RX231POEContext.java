/*
 * Component context with no members of its own; all of its behaviour comes from
 * AbstractRXComponentContext.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.poe.rx231;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractRXComponentContext;

public class RX231POEContext extends AbstractRXComponentContext
{

}
