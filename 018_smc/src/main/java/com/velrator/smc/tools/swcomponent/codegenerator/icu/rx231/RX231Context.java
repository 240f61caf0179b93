/*
 * Chip-specific component context, empty beyond the shared RX context base.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.icu.rx231;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractRXComponentContext;

public class RX231Context extends AbstractRXComponentContext {}
