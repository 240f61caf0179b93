/*
 * Context for this chip that reuses the RX64M context unchanged.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.icu.rx130;

import com.velrator.smc.tools.swcomponent.codegenerator.icu.rx64m.RX64MContext;

public class RX130Context extends RX64MContext {}
