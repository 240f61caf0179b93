/*
 * One-shot saw panel variant whose option setup binds the Mode option, copies the allocatable's
 * GPT mode into it and then removes the HRPWM section.
 */
package com.velrator.smc.swc.cg.rx.gpt.rx72m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.gpt.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.gpt.ip2.AbstractGPTIP2;
import com.velrator.smc.tools.swcomponent.codegenerator.gpt.ip2.ui.SawOneShotIP2Composite;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

import org.eclipse.swt.widgets.Composite;

/**
 * the Class RX72MSawOneShotComposite
 * 
 */
public class RX72MSawOneShotComposite extends SawOneShotIP2Composite{

	public RX72MSawOneShotComposite(Composite parent, int style) {
		super(parent, style);
	}
	
	/** Initialize the options and remove the HRPWM section.*/
	@Override
	protected void initializeOption() {
		channel = getAllocatable().getChannel(ChannelLevel.Level0);
		// The "[#n0]" token in the message text is replaced with the level-0 channel id read just
		// above.
		lblOptPeriodReg.setText(Messages.PrdRegVal.replace("[#n0]", channel));
		options = getAllocatable().getAdapter(
				IAllocatableOptionSource.class);
		optMODE = options.getOption("Mode");
		if(getAllocatable() instanceof AbstractGPTIP2){
			AbstractGPTIP2 gptIp2 = (AbstractGPTIP2)getAllocatable();
			// Only AbstractGPTIP2 allocatables carry a mode to copy; for other types the option's
			// selection is left as it was.
			optMODE.setSelection(gptIp2.getGptMode());
		}
		removeHRPWMSect();
	}
}
