/*
 * Abstract base for this editor-generated allocatable. It supplies the UI composite and its
 * setting id, swaps the Level0 channel placeholder for the real channel, looks up the project's
 * platform through a service reader, and masks options by id. Subclasses own the actual option
 * handling and can pass maskList, or any other ids, to maskOptions.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.lpc.ip1;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.lpc.ip1.ui.LPCCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

public abstract class AbstractLPC extends EditorGeneratedAllcatable {

	/**
	 * Option ids kept for subclasses; as a String array it can be passed straight to the varargs
	 * parameter of maskOptions. It is protected and not final, so subclasses may also replace it.
	 */
	protected String[] maskList = new String[] { "Output", "PowerSelect",
			"IRQ0Enable", "IRQ0EdgeSel", "IRQ1Enable", "IRQ1EdgeSel",
			"IRQ2Enable", "IRQ2EdgeSel", "IRQ3Enable", "IRQ3EdgeSel",
			"IRQ4Enable", "IRQ4EdgeSel", "IRQ5Enable", "IRQ5EdgeSel",
			"IRQ6Enable", "IRQ6EdgeSel", "IRQ7Enable", "IRQ7EdgeSel",
			"IRQ8Enable", "IRQ8EdgeSel", "IRQ9Enable", "IRQ9EdgeSel",
			"IRQ10Enable", "IRQ10EdgeSel", "IRQ11Enable", "IRQ11EdgeSel",
			"IRQ12Enable", "IRQ12EdgeSel", "IRQ13Enable", "IRQ13EdgeSel",
			"IRQ14Enable", "IRQ14EdgeSel", "IRQ15Enable", "IRQ15EdgeSel",
			"NmiEnable", "NmiEdgeSel", "Sda2Enable", "Sda2EdgeSel",
			"Scl2Enable", "Scl2EdgeSel", "Lvd1Enable", "Lvd1EdgeSel",
			"Lvd2Enable", "Lvd2EdgeSel", "Crx1Enable", "Crx1EdgeSel",
			"RtcPEnable", "RtcAEnable", "UsbEnable",
			"StopLvdAndEnable",
			"Io" };

	@Override
	protected AbstractCompositeSource initializeComposite() {
		// The composite gets this instance so the UI can reach the allocatable it edits.
		return new LPCCompositeSource(this);
	}

	protected String getSettingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.lpc.ip1";
	}

	/**
	 * String.replace substitutes every occurrence of the Level0 placeholder, not just the first.
	 * For example, with placeholder P and channel 3, "R_P_Start" becomes "R_3_Start".
	 */
	protected String parseChannel(String s) {
		return s.replace(ChannelLevel.Level0.subSequence(),
				getChannel(ChannelLevel.Level0));
	}

	/**
	 * The anonymous ServiceReader's operation asks the platform service for this project's entry,
	 * and run() hands back that entry. A null entry from run() would make the getPlatform() call
	 * throw a NullPointerException.
	 */
	protected IPlatform getPlatform(final ISMCProject project) {
		ServiceReader<IPlatformService, IPlatformServiceEntry> getPlatforService = new ServiceReader<IPlatformService, IPlatformServiceEntry>(
				IPlatformService.class) {

			@Override
			protected IPlatformServiceEntry operation(IPlatformService service) {
				return service.getServiceEntry(project);
			}

		};
		return getPlatforService.run().getPlatform();
	}

	/**
	 * Ids whose option is not found are skipped without error, and an empty argument list does
	 * nothing. The loop only ever sets masked to true; it never unmasks.
	 */
	protected void maskOptions(AllocatableOptionSource optionSource,
			String... optIds) {
		for (String optId : optIds) {
			Option option = optionSource.getOption(optId);
			if (option != null) {
				option.setMasked(true);
			}
		}
	}
}
