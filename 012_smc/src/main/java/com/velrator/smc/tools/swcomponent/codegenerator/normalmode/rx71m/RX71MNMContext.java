package com.velrator.smc.tools.swcomponent.codegenerator.normalmode.rx71m;

import com.velrator.smc.tools.swcomponent.codegenerator.normalmode.rx64m.RX64MNMContext;

/**
 * RX71M normal mode context
 */
public class RX71MNMContext extends RX64MNMContext {	
}
