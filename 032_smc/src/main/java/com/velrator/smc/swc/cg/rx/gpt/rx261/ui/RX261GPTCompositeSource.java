package com.velrator.smc.swc.cg.rx.gpt.rx261.ui;

import com.velrator.smc.swc.cg.rx.gpt.rx26t.ui.RX26TGPTCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.gpt.ip2.AbstractGPTIP2;

import org.eclipse.swt.widgets.Composite;

/**
 * It contains the implementation of
 * method to create page for the selected GPT mode
 */
public class RX261GPTCompositeSource extends RX26TGPTCompositeSource {

	/**
	 * Class constructor
	 * 
	 * @param allocatalbe
	 *            Allocable object from super class
	 */
	public RX261GPTCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		// The allocatable must be an AbstractGPTIP2, otherwise ClassCastException. A mode starting
		// with "CompPwm" selects the complementary PWM page. All other modes get the general page.
		String activeMode = ((AbstractGPTIP2)getAllocatable()).getGptMode();
		return activeMode.startsWith("CompPwm") ? 
				 new RX261CompPWMComposite(parent, style): 
			     new RX261GPTComposite(parent, style);
		
	}
}
