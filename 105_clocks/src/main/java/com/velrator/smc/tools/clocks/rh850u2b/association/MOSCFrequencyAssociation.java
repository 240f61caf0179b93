/*
 * Restricts CPU frequency choices by the main oscillator frequency. Whenever mainOSCFrequency
 * changes, refreshOptions disables the CPUFrequency320 and CPUFrequency240 items if the selection
 * is mainOSCFrequency25, and enables them for any other selection.
 */
package com.velrator.smc.tools.clocks.rh850u2b.association;

import com.velrator.smc.tools.clocks.association.AbstractOptionAssociation;
import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.common.model.paser.Options;
import com.velrator.smc.tools.clocks.common.model.paser.StaticItem;
import com.velrator.smc.tools.clocks.common.model.service.OptionService;

public class MOSCFrequencyAssociation extends AbstractOptionAssociation {

	private OptionItem optMainOSCFrequency;
	private OptionItem optCPUFrequency;

	public MOSCFrequencyAssociation(OptionService optionService) {
		super(optionService);
	}

	@Override
	protected void initialize() {
		this.optMainOSCFrequency = this.optionService.getOptionItem("mainOSCFrequency");
		this.optCPUFrequency = this.optionService.getOptionItem("CPUFrequency");
		this.registerTriggers(this.optMainOSCFrequency);
	}

	@Override
	protected void refreshOptions() {
		String mainOSCFrequency = this.optMainOSCFrequency.getSelection();
		for (Options.Option.Item cpuFrequencyItem : this.optCPUFrequency.getItems()) {
			String id = cpuFrequencyItem.getId();
			// Only these two items are touched; every other CPU frequency item keeps its current
			// enabled state.
			if (!id.equals("CPUFrequency320") && !id.equals("CPUFrequency240")) {
				continue;
			}
			// The cast is needed because the per-item enable flag is set through StaticItem.
			StaticItem staticItem = (StaticItem) cpuFrequencyItem;
			staticItem.setEnabled(!mainOSCFrequency.equals("mainOSCFrequency25"));
		}
	}

}
