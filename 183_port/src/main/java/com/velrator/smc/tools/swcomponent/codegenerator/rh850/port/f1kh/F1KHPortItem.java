/*
 * Pin-level node of the F1KH port tree. The constructor stores the parent channel's port mode, and
 * the overrides supply the F1KH pin panel source and the pin binding ID.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.f1kh;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.f1kh.ui.F1KHPortItemCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.ip1.AbstractPortItem;

public class F1KHPortItem extends AbstractPortItem {

	public F1KHPortItem(String portmode) {
		super();
		this.portmode = portmode;
	}

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new F1KHPortItemCompositeSource(this);
	}

	protected String getBindingId() {
		return F1KHConstants.PORTITEM_BINDINGID;
	}
	

}
