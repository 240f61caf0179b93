/*
 * Works out conversion times for group-scan mode on top of the IP2 group-A calculator.
 * registerCalculateTriggers adds the ANx08 sampling item, if present, and the ConvertCycle option
 * as triggers. gettSAM picks a clock count from the conversion-cycle and AD-select modes.
 * gettCONVA and gettCONVB add up per-channel times over channels set to group A or group B and
 * count them. Channels listed in anChan08 use calAN07tCONV and all others use
 * calANLargeTempIntCOMV.
 */
package com.velrator.smc.swc.cg.rx.gsm.ip8;

import com.velrator.smc.tools.swcomponent.codegenerator.gsm.ip2.ConvertTimeGrpACalculatorIP2;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.Map;

public class ConvertTimeGrpACalculatorIP8 extends ConvertTimeGrpACalculatorIP2 {
	protected String[] anChan08 = new String[] { "ANx00", "ANx01",
			"ANx02", "ANx03", "ANx04", "ANx05", "ANx06", "ANx07", "ANx08", };

	protected IOption optConvCycle;

	@Override
	public void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		IAllocatableOptionSource source = this.getItem().getOption()
				.getPeers();

		// The ANx08 sampling option exists only on some setups, so it is registered only when
		// found.
		if (source.getOption("ANx08_Sampling") != null) {
			valSampling.put("ANx08_Sampling", (IDynamicItem) source
					.getOption("ANx08_Sampling").getSelection());
			registerCalculateTrigger(valSampling.get("ANx08_Sampling"));
		}

		// optConvCycle is set only here, and gettSAM reads it, so registerCalculateTriggers must
		// run before any time is worked out.
		optConvCycle = source.getOption("ConvertCycle");
		registerCalculateTrigger(optConvCycle);
	}

	@Override
	protected double gettSAM(boolean sdf) {
		// The 3Cycle mode takes 32 clocks for HiSpeed and 41 otherwise; other modes take 22 or 28.
		// For example, with adpclk 32, 3Cycle HiSpeed gives 32.0 / 32 = 1.0.
		if (optConvCycle.isActive("3Cycle")) {
			if (this.optADSelect.isActive("HiSpeed")) {
				return 32.0 / this.adpclk;
			} else {
				return 41.0 / this.adpclk;
			}
		}
		if (this.optADSelect.isActive("HiSpeed")) {
			return 22.0 / this.adpclk;
		} else {
			return 28.0 / this.adpclk;
		}
	}

	@Override
	protected double gettCONVA() {
		double tCONV = 0;
		// The count is reset on every call, so it counts only the channels found in this pass.
		chanUsedCountA = 0;
		for (Map.Entry<String, IOption> optAn : optANChan.entrySet()) {
			if (optAn.getValue().isActive("GroupA")) {
				// The continue keeps a listed channel from also adding the general formula's time.
				if (isAn08(optAn.getKey())) {
					tCONV = tCONV + calAN07tCONV(optAn.getKey());
					chanUsedCountA++;
					continue;
				}
				tCONV = tCONV + calANLargeTempIntCOMV(optAn.getKey());
				chanUsedCountA++;
			}
		}
		return tCONV;
	}

	@Override
	protected double gettCONVB() {
		double tCONV = 0;
		chanUsedCountB = 0;
		for (Map.Entry<String, IOption> optAn : optANChan.entrySet()) {
			if (optAn.getValue().isActive("GroupB")) {
				if (isAn08(optAn.getKey())) {
					tCONV = tCONV + calAN07tCONV(optAn.getKey());
					chanUsedCountB++;
					continue;
				}
				tCONV = tCONV + calANLargeTempIntCOMV(optAn.getKey());
				chanUsedCountB++;
			}
		}
		return tCONV;
	}

	/**
	 * Exact, case-sensitive match against the list: "ANx08" matches, "ANx09" does not.
	 */
	protected boolean isAn08(String anChan) {
		boolean is08 = false;
		for (String an : this.anChan08) {
			if (anChan.equals(an)) {
				is08 = true;
				break;
			}
		}
		return is08;
	}
}
