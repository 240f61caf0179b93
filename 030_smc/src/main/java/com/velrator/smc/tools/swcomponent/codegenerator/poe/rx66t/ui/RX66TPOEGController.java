/*
 * Adds nothing to AbstractPOEGIP2Controller; all behavior of this controller is inherited
 * unchanged.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.poe.rx66t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.poe.ip2.ui.AbstractPOEGIP2Controller;

public class RX66TPOEGController extends AbstractPOEGIP2Controller {

}
