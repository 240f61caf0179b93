/*
 * Builds the GPT settings panel that matches the working mode chosen in the allocator context's
 * filter. It finds the first filter option whose id equals "Mode", ignoring case, and reads the id
 * of its selected item. It then maps that id to one of five mode-specific composites. Any other
 * id, or a missing Mode option, yields the saw-wave PWM panel, which is returned as built with no
 * pin-count step.
 */
package com.velrator.smc.swc.cg.rx.gpt.rx72t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;
import com.velrator.smc.tools.swcomponent.codegenerator.gpt.ip2.ui.GPTIP2Composite;

import org.eclipse.swt.widgets.Composite;

/**
 * The Class RX72TGPTCompositeSource.
 */
public class RX72TGPTCompositeSource extends AbstractCompositeSource {

	/**
	 * Instantiates a new rX72 t gpt composite source.
	 * 
	 * @param allocatalbe
	 *            the allocatalbe
	 */
	public RX72TGPTCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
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
		// Case labels match exactly, so a selection id that differs only in case falls through to
		// the default.
		switch (activeMode) {
		case "SawOneShotMode":
			gptComposite = new RX72TSawOneShotComposite(parent, style);
			break;
		case "TrianglePwm1":
			gptComposite = new RX72TTrianglePWM1Composite(parent, style);
			break;
		case "TrianglePwm2":
			gptComposite = new RX72TTrianglePWM2Composite(parent, style);
			break;
		case "TrianglePwm3":
			gptComposite = new RX72TTrianglePWM3Composite(parent, style);
			break;
		default:
			gptComposite = new RX72TSawPWMComposite(parent, style);
			break;
		}
		return gptComposite;
	}
}
