package com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.rx64m;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractRXComponentContext;

/**
 * The context of RX64M
 */
public class RX64MCSMContext extends AbstractRXComponentContext {}
