/*
 * Empty subclass of AbstractRXComponentContext that adds no members of its own.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dtcomp.rx64m;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractRXComponentContext;

public class RX64MDTCOMPContext extends AbstractRXComponentContext {
}
