/*
 * Declares the RX64M group scan context, adding nothing to AbstractRXComponentContext.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.rx64m;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractRXComponentContext;

public class RX64MGroupscanContext extends AbstractRXComponentContext {

}
