/*
 * Keeps RX64MGPTContext behaviour unchanged under its own type.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.gpt.rx71m;

import com.velrator.smc.tools.swcomponent.codegenerator.gpt.rx64m.RX64MGPTContext;

public class RX71MGPTContext extends RX64MGPTContext{

}
