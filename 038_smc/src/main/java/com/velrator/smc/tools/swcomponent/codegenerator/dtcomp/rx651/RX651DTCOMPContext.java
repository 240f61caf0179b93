/*
 * Empty subclass of AbstractRXComponentContext that adds no members of its own.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dtcomp.rx651;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractRXComponentContext;

public class RX651DTCOMPContext extends AbstractRXComponentContext {
}
