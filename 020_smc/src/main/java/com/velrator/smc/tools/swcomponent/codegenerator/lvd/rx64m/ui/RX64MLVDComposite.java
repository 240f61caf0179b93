/*
 * Reuses the RX71M LVD view and only swaps the voltage-level id lists. setVoltLvlVals0 picks the
 * three channel 0 ids and setVoltLvlVals1 the other three, matching the values RX64MLVD adds to
 * the option.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.lvd.rx64m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.lvd.rx71m.ui.RX71MLVDComposite;

import org.eclipse.swt.widgets.Composite;

/**
 * LVD<n> view of UI for RX64M
 */
public class RX64MLVDComposite extends  RX71MLVDComposite{
	
	protected String[] voltLvlRX64MChan0 = {"lvd_294", "lvd_287", "lvd_280"};
	protected String[] voltLvlRX64MChanOthers = {"lvd_299", "lvd_292", "lvd_285"};
	
	public RX64MLVDComposite(Composite parent, int style) {
		super(parent, style);
	}

	@Override
	protected void setVoltLvlVals0() {
		valsVoltLvl = voltLvlRX64MChan0;
	}
	
	@Override
	protected void setVoltLvlVals1() {
		valsVoltLvl = voltLvlRX64MChanOthers;
	}

}
