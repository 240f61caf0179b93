/*
 * Configures IP3 group scan by swapping the base class's trigger tables for its own after the base
 * initialization runs. Groups A and B receive the same trigger value array but separate tag arrays
 * whose names carry TRSA or TRSB. The setting id and the binding id are two different strings, and
 * the binding id names the rx11x package.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.gsm.ip3;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.AbstractGSM;

/**
 * Super class of GSM for IP3.
 *
 */
public abstract class AbstractGSMIP3 extends AbstractGSM {
	/**
	 * Trigger values.
	 */
	protected String[] valTriggerRX11x = { "TRGA0N",
	"TRG0BN", "TRGAN", "TRG0N",
	"TRG0FN", "TRG4AN", "TRG4BN",
	"TRG4ABN", "ELC" };
	
	/**
	 * Tag Under channel A
	 */
	protected String[] tagTriggerARX11x = { "_0100_AD_TRSA_TRG0AN",
			"_0200_AD_TRSA_TRG0BN", "_0300_AD_TRSA_TRGAN", "_0400_AD_TRSA_TRG0EN",
			"_0500_AD_TRSA_TRG0FN", "_0600_AD_TRSA_TRG4AN", "_0700_AD_TRSA_TRG4BN",
			"_0800_AD_TRSA_TRG4ABN", "_0900_AD_TRSA_ELC" };
	
	/**
	 * Tag Under channel B
	 */
	protected String[] tagTriggerBRX11x =  { "_0001_AD_TRSB_TRG0AN",
			"_0002_AD_TRSB_TRG0BN", "_0003_AD_TRSB_TRGAN", "_0004_AD_TRSB_TRG0EN",
			"_0005_AD_TRSB_TRG0FN", "_0006_AD_TRSB_TRG4AN", "_0007_AD_TRSB_TRG4BN",
			"_0008_AD_TRSB_TRG4ABN", "_0009_AD_TRSB_ELC" };
	
	/**
	 * The assignments come after super.initialize returns, so they replace whatever arrays the
	 * base setup left in the valTrigger and tagTrigger fields; all three arrays here have nine
	 * entries.
	 */
	@Override
	public void initialize(Allocatable parent, Allocator allocator) {
		super.initialize(parent, allocator);
		valTriggerA = valTriggerRX11x;
		valTriggerB = valTriggerRX11x;
		tagTriggerA = tagTriggerARX11x;
		tagTriggerB = tagTriggerBRX11x;
	}
	
	protected String getSettingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.gsm.ip3";
	}
	
	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.gsm.rx11x";
	}
	
}
