package com.velrator.smc.tools.swcomponent.codegenerator.icu.rx64m;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractRXComponentContext;

/**
 * <p>
 * Overview: RX64M context data.
 * </p>
 */
public class RX64MContext extends AbstractRXComponentContext {
}
