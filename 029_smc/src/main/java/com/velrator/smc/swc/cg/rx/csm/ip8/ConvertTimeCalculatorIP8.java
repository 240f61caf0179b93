/*
 * Computes S12AD conversion timing, reusing the IP2 calculator and changing how the sampling time
 * is derived. registerCalculateTriggers adds recalculation on the conversion-cycle option and,
 * when present, the ANx08 sampling item. gettSAM reads the conversion-cycle field set there, so
 * trigger registration must run before any calculation.
 */
package com.velrator.smc.swc.cg.rx.csm.ip8;

import com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.ip2.ConvertTimeCalculatorIP2;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class ConvertTimeCalculatorIP8 extends ConvertTimeCalculatorIP2 {


	protected IOption optConvCycle;
	 
	
	/**
	 * Constructor.
	 */
	public ConvertTimeCalculatorIP8() {
		super();
	}

	/**
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.ip2.ConvertTimeCalculatorIP2#registerCalculateTriggers()
	 */
	@Override 
	public void registerCalculateTriggers() {

		super.registerCalculateTriggers();

		/* also recalculate on changes of the conversion cycle and the ANx08 sampling time */
		IAllocatableOptionSource source = this.getItem().getOption().getPeers();
		// This field is set only here; gettSAM dereferences it, so it is null until triggers are
		// registered.
		this.optConvCycle = source.getOption("ConvertCycle");
		registerCalculateTrigger(optConvCycle);

		IOption opt = source.getOption("ANx08_Sampling");
		// ANx08 is optional; when present it joins the inherited sampling maps, so the base code
		// sees it like the other channels.
		if (opt != null) {
			this.optSamplingtime.put("ANx08_Sampling", opt);
			this.valSampling.put("ANx08_Sampling",
					(IDynamicItem) opt.getSelection());
			registerCalculateTrigger(this.valSampling
					.get("ANx08_Sampling"));
		}


	}
	 
	
	@Override
	protected double gettSAM() {


		double tSAM;
		String speedmode = this.optSpeedMode.getSelection().getId();
		String convcycle = this.optConvCycle.getSelection().getId();
		// Cycle counts are 32 or 41 for "3Cycle" and 22 or 28 otherwise, the lower value for
		// "HiSpeed". For example, adpclk 40 with "3Cycle" and "HiSpeed" gives 0.8. Any
		// unrecognised mode takes the second branch, and adpclk 0 yields infinity.
		if (convcycle.equals("3Cycle")) {
			if (speedmode.equals("HiSpeed")) {
				tSAM = 32.0 / this.adpclk;
			} else {
				tSAM = 41.0 / this.adpclk;
			}
		} else {
			if (speedmode.equals("HiSpeed")) {
				tSAM = 22.0 / this.adpclk;
			} else {
				tSAM = 28.0 / this.adpclk;
			}
		}

		return tSAM;
	}



}
