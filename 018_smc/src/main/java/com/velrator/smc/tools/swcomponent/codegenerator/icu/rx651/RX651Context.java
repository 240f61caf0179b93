/*
 * Adds nothing, so RX651 uses the RX64M context as it is.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.icu.rx651;

import com.velrator.smc.tools.swcomponent.codegenerator.icu.rx64m.RX64MContext;

public class RX651Context extends RX64MContext {
}
