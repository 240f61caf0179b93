/*
 * Chip-specific component context that adds nothing to the shared RX context base.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.icu.rx111;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractRXComponentContext;

public class RX111Context extends AbstractRXComponentContext {}
