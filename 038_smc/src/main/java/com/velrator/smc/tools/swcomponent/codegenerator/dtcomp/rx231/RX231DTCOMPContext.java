/*
 * Reuses the RX130 context unchanged for this device by inheriting everything.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dtcomp.rx231;

import com.velrator.smc.tools.swcomponent.codegenerator.dtcomp.rx130.RX130DTCOMPContext;

public class RX231DTCOMPContext extends RX130DTCOMPContext {
	
}
