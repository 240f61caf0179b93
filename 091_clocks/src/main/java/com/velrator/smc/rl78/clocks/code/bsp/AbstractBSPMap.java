/*
 * Fills the OFS register macros from globals, using all-F defaults for each absent global. The
 * OFS0 macro joins the WDT part followed by the IWDT part, so with neither global present it
 * becomes 0xFFFFFFFF.
 */
package com.velrator.smc.rl78.clocks.code.bsp;

import com.velrator.smc.content.Global;

import java.util.Map;

public abstract class AbstractBSPMap implements IBSPMap {

	@Override
	public void updateOFSValues(Map<String, String> macros, Map<String, Global> globals) {
		String ofs1Value = "FFFFFFFF";//$NON-NLS-1$
		String ofs0wdt = "FFFF"; //$NON-NLS-1$
		String ofs0iwdt = "FFFF";//$NON-NLS-1$
		//OFS1 register
		Global value = globals.get("OFS1.LVD_LVD0_OFS1");//$NON-NLS-1$
		if (value != null) {
			ofs1Value = value.getValue();
		}
		macros.put("BSP_CFG_OFS1_REG_VALUE", "0x" + ofs1Value); //$NON-NLS-1$ //$NON-NLS-2$

		//OFS0 register
		value = globals.get("OFS0.WDT_OFS0");//$NON-NLS-1$
		if (value != null) {
			ofs0wdt = value.getValue();
		}
		value = globals.get("OFS0.IWDT_OFS0");//$NON-NLS-1$
		if (value != null) {
			ofs0iwdt = value.getValue();
		}
		macros.put("BSP_CFG_OFS0_REG_VALUE", "0x" + ofs0wdt + ofs0iwdt); //$NON-NLS-1$ //$NON-NLS-2$
	}



}
