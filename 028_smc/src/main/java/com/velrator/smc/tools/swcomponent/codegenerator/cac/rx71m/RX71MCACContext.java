/*
 * Gives RX71M its own CAC context type, inheriting all behaviour from RX64MCACContext.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.cac.rx71m;

import com.velrator.smc.tools.swcomponent.codegenerator.cac.rx64m.RX64MCACContext;

public class RX71MCACContext extends RX64MCACContext
{

}
