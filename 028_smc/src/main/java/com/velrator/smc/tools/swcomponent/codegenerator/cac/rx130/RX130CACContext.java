/*
 * Reuses the RX64M CAC context unchanged under the RX130 name.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.cac.rx130;

import com.velrator.smc.tools.swcomponent.codegenerator.cac.rx64m.RX64MCACContext;

public class RX130CACContext extends RX64MCACContext {

}
