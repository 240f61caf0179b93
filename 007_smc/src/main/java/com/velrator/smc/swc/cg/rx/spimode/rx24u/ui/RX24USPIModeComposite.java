/*
 * Settings panel on the RX23T layout that keeps all SSL widgets for every package.
 */
package com.velrator.smc.swc.cg.rx.spimode.rx24u.ui;

import com.velrator.smc.swc.cg.rx.spimode.rx23t.ui.RX23TSPIModeComposite;

import org.eclipse.swt.widgets.Composite;

public class RX24USPIModeComposite extends RX23TSPIModeComposite {

	public RX24USPIModeComposite(Composite parent, int style) {
		super(parent, style);
	}

	/**
	 * Left empty so no widget is disposed for any pin count.
	 */
	@Override
	protected void modifyUIPinPkg() {
	}

}
