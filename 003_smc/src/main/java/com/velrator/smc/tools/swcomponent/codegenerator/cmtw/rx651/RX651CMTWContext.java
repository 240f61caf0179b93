/*
 * Context for this device's CMTW allocatable; it adds nothing to RX64MCMTWContext.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.cmtw.rx651;

import com.velrator.smc.tools.swcomponent.codegenerator.cmtw.rx64m.RX64MCMTWContext;

public class RX651CMTWContext extends RX64MCMTWContext {

}
