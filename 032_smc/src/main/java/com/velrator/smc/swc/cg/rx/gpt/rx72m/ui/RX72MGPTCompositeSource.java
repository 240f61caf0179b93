/*
 * Builds the GPT settings panel that matches the working mode chosen in the allocator context's
 * filter. createCompositeInternal scans the filter options for one whose id is "Mode" in any case,
 * reads the id of its selected item and maps it to one of five mode-specific composites, with the
 * saw-wave PWM panel as the fallback. When the project's platform has exactly 100 pins, it then
 * disposes the controls of the panel's A/D start group before returning the panel.
 */
package com.velrator.smc.swc.cg.rx.gpt.rx72m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;
import com.velrator.smc.tools.swcomponent.codegenerator.gpt.GPTConstants;
import com.velrator.smc.tools.swcomponent.codegenerator.gpt.ip2.ui.GPTIP2Composite;

import org.eclipse.swt.widgets.Composite;

/**
 * The Class RX72MGPTCompositeSource.
 */
public class RX72MGPTCompositeSource extends AbstractCompositeSource {

	/**
	 * Instantiates a new rX72 m gpt composite source.
	 * 
	 * @param allocatalbe
	 *            the allocatalbe
	 */
	public RX72MGPTCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		// Starting empty means that when no Mode filter option exists, the switch falls through to
		// the default saw PWM panel.
		String activeMode = "";
		String filterName = "Mode";
		for (FilterOption item : getAllocatable().getAllocator().getContext()
				.getFilter().getOptions()) {
			if (filterName.equalsIgnoreCase(item.getId())) {
				activeMode = item.getSelection().getId();
				break;
			}
		}
		// Init composite
		GPTIP2Composite gptComposite;
		switch (activeMode) {
		case "SawOneShotMode":
			gptComposite = new RX72MSawOneShotComposite(parent, style);
			break;
		case "TrianglePwm1":
			gptComposite = new RX72MTrianglePWM1Composite(parent, style);
			break;
		case "TrianglePwm2":
			gptComposite = new RX72MTrianglePWM2Composite(parent, style);
			break;
		case "TrianglePwm3":
			gptComposite = new RX72MTrianglePWM3Composite(parent, style);
			break;
		default:
			gptComposite = new RX72MSawPWMComposite(parent, style);
			break;
		}
		if (GPTConstants.getPlatform(getAllocatable().getProject()).getPinCount() == 100) {
			GPTConstants.disposeControls(gptComposite.getGrpADSrt());
		}
		return gptComposite;
	}
}
