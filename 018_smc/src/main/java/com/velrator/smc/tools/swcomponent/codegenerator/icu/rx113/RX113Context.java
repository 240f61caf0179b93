/*
 * Chip-specific component context, empty beyond the shared RX context base.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.icu.rx113;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractRXComponentContext;

public class RX113Context extends AbstractRXComponentContext {}
