/*
 * Adjusts the slave panel before the base class builds it, based on the master channel (Level0)
 * and slave channel (Level2). For the supported pairs it fills the "xxx" placeholder in the
 * slow-mode pin label with a port pin name. For every other pair it disposes the mode checkbox and
 * the pin label.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.f23f24.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.ip2.ui.SlaveComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

import org.eclipse.swt.widgets.Composite;

public class F23F24TAUSlaveComosite  extends SlaveComposite{
	
	public F23F24TAUSlaveComosite(Composite parent, int style) {
		super(parent, style);
	}
	
	protected void initializeUI() 
	{
		IAllocatableOptionSource optionSource=this.getAllocatable().getAdapter(IAllocatableOptionSource.class);
		String selMaster = optionSource.getAllocatable().getChannel(ChannelLevel.Level0);
		String selSlave = optionSource.getAllocatable().getChannel(ChannelLevel.Level2);
		// The label is kept when the slave is "1" with any master, or the pair is master 0 with
		// slave 6 or 7, or master 1 with slave 3.
		if ("1".equals(selSlave) || ("0".equals(selMaster) && "6".equals(selSlave)) || ("0".equals(selMaster) && "7".equals(selSlave)) || ("1".equals(selMaster) && "3".equals(selSlave)))
		{
			// Example: master "0" with slave "1" turns "xxx" into P30, while master "1" with slave
			// "1" gets P12.
			if ("0".equals(selMaster) && "1".equals(selSlave))
			{
				this.lblSlwMdPin.setText(this.lblSlwMdPin.getText().replace("xxx", "P30"));
			}
			else if ("0".equals(selMaster) && "6".equals(selSlave))
			{
				this.lblSlwMdPin.setText(this.lblSlwMdPin.getText().replace("xxx", "P14"));
			}
			else if ("0".equals(selMaster) && "7".equals(selSlave))
			{
				this.lblSlwMdPin.setText(this.lblSlwMdPin.getText().replace("xxx", "P120"));
			}
			else if ("1".equals(selMaster) && "1".equals(selSlave))
			{
				this.lblSlwMdPin.setText(this.lblSlwMdPin.getText().replace("xxx", "P12"));
			}
			else if ("1".equals(selMaster) && "3".equals(selSlave))
			{
				this.lblSlwMdPin.setText(this.lblSlwMdPin.getText().replace("xxx", "P10"));
			}
		}
		else
		{
			// Both widgets are disposed together, so the checkbox and its pin label never appear
			// one without the other.
			this.chkMode.dispose();
			this.lblSlwMdPin.dispose();
		}

		// The base initialization runs only after this method has disposed or relabelled the
		// widgets.
		super.initializeUI();
	} 
}
