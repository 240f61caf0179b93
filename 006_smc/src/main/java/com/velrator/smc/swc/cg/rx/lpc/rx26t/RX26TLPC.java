/*
 * Configures the RX26T low power component on top of the RX71M one. It points template lookups at
 * the RX26T folder and supplies the RX26T settings panel. It also adjusts the option source by
 * attaching exit-sleep conditions and masking a fixed list of options.
 */
package com.velrator.smc.swc.cg.rx.lpc.rx26t;

import com.velrator.smc.swc.cg.rx.lpc.rx26t.ui.RX26TLPCCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.lpc.ip1.ExitSleepConditionIP1B;
import com.velrator.smc.tools.swcomponent.codegenerator.lpc.ip1.IP1Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.lpc.rx71m.RX71MLPC;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

public class RX26TLPC extends RX71MLPC {

	public RX26TLPC() {
		// Template lookups for this device use the RX26T resource folder.
		templatePath = "resource/template/RX26T/";
	}

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX26TLPCCompositeSource(this);
	}

	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		Option optExtSlp = optionSource.getAnyOption("ReleaseSleepModeSelect");
		// The HOCO and Main items of the sleep release option each get their own
		// ExitSleepConditionIP1B instance.
		optExtSlp.getAnyItem(IP1Constants.item_HOCO).setCondition(new ExitSleepConditionIP1B());
		optExtSlp.getAnyItem("Main").setCondition(new ExitSleepConditionIP1B());
		// Every option named in maskOptionsList is passed to maskOptions after the conditions are
		// set.
		this.maskOptions(optionSource, maskOptionsList);
	}

	/**
	 * Option keys masked for this device, covering power control, pin and interrupt enables, edge
	 * selections and further wakeup sources.
	 */
	protected String maskOptionsList[] = { "PowerControl", "PowerSelect",
			"Output", "Io", "IRQ0Enable", "IRQ1Enable",
			"IRQ2Enable", "IRQ3Enable", "IRQ4Enable",
			"IRQ5Enable", "IRQ6Enable", "IRQ7Enable",
			"IRQ8Enable", "IRQ9Enable", "IRQ10Enable",
			"IRQ11Enable", "IRQ12Enable", "IRQ13Enable",
			"IRQ14Enable", "IRQ15Enable", "NmiEnable",
			"Sda2Enable", "Scl2Enable", "Lvd1Enable",
			"Lvd2Enable", "IRQ0EdgeSel", "IRQ1EdgeSel",
			"IRQ2EdgeSel", "IRQ3EdgeSel", "IRQ4EdgeSel",
			"IRQ5EdgeSel", "IRQ6EdgeSel", "IRQ7EdgeSel",
			"IRQ8EdgeSel", "IRQ9EdgeSel", "IRQ10EdgeSel",
			"IRQ11EdgeSel", "IRQ12EdgeSel", "IRQ13EdgeSel",
			"IRQ14EdgeSel", "IRQ15EdgeSel", "NmiEdgeSel",
			"Sda2EdgeSel", "Scl2EdgeSel", "Lvd1EdgeSel",
			"Lvd2EdgeSel", "StopLvdAndEnable", "Crx1Enable",
			"Crx1EdgeSel", "UsbEnable", "VbatEnable",
			"RemcEnable", "RtcPEnable", "RtcAEnable" };

	/**
	 * Empty override, so no option items are masked through this step.
	 */
	@Override
	protected void maskOptionItem(AllocatableOptionSource options) {
	}
}
