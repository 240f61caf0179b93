/*
 * Gives RX651 its own CAC context type, with all behaviour inherited from RX64MCACContext.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.cac.rx651;

import com.velrator.smc.tools.swcomponent.codegenerator.cac.rx64m.RX64MCACContext;

public class RX651CACContext extends RX64MCACContext {

}
