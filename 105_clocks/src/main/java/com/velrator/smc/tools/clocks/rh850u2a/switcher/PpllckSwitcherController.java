/*
 * Forwards the disabled flag unchanged to the connected-output switcher base class.
 */
package com.velrator.smc.tools.clocks.rh850u2a.switcher;

import com.velrator.smc.tools.clocks.common.controller.ConnectOutPutSwitcherController;

public class PpllckSwitcherController extends ConnectOutPutSwitcherController {
	@Override
	public void setDisabled(boolean disavle) {
		super.setDisabled(disavle);
	}
}
