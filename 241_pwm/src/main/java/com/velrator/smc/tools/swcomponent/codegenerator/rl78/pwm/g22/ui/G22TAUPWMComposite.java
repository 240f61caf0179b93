/*
 * Adapts the inherited PWM settings page by rebuilding or pruning the slave-channel check boxes
 * before the inherited UI setup runs. The boxes kept depend on which "slavechannelN" options
 * exist. When the level-1 channel is "0" and there is no slavechannel3 option, the slave group is
 * replaced by a new one. It holds a channel 1 box only if that option exists, plus a channel 2
 * box. Otherwise, each inherited box whose option is missing is disposed.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g22.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip1.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip1.ui.PWMComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;

public class G22TAUPWMComposite extends PWMComposite {

	public G22TAUPWMComposite(Composite parent, int style) {
		super(parent, style);
	}

	/**
	 * ckSlv:the array for slave channel check boxes
	 */
	private final Control[] ckSlv = new Control[] {ckslave1,ckslave2,ckslave3,ckslave4,ckslave5,ckslave6,ckslave7};

	@Override
	protected void initializeUI() {
		// The slave boxes are pruned or rebuilt first, and then the inherited setup runs.
		disposeckslave();
		super.initializeUI();
	}
	protected void disposeckslave(){
		IAllocatableOptionSource options=getAllocatable().getAdapter(IAllocatableOptionSource.class);
		if((getAllocatable().getChannel(ChannelLevel.Level1).equals("0"))&&(options.getOption("slavechannel3")==null)){
			grpPwmSlave.dispose();
			grpPwmSlave = new Group(this, SWT.NONE);
			GridLayout glgrpPwmSlave = new GridLayout(2, false);
			glgrpPwmSlave.horizontalSpacing = 20;
			grpPwmSlave.setLayout(glgrpPwmSlave);
			GridData gdgrpPwmSlave = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
			grpPwmSlave.setLayoutData(gdgrpPwmSlave);
			grpPwmSlave.setText(Messages.textgrpSlaveSelect);
			
			if(null!=options.getOption("slavechannel1")){
				ckslave1 = new Button(grpPwmSlave, SWT.CHECK);
				GridData gdckslave1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
				gdckslave1.widthHint = ckslavechannel;
				ckslave1.setLayoutData(gdckslave1);
				ckslave1.setText("Channel 1 slave");
			}
			ckslave2 = new Button(grpPwmSlave, SWT.CHECK);
			GridData gdckslave2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gdckslave2.widthHint = ckslavechannel;
			ckslave2.setLayoutData(gdckslave2);
			ckslave2.setText("Channel 2 slave");
			
			// A new Group becomes the parent's last child, so it is moved back to sit directly
			// after the interrupt group.
			grpPwmSlave.moveBelow(grpInterruptSetting);
		}else{
			int i=0;
			for(Control option:ckSlv){
				i++;
				// A null entry is skipped, so a box that was never created is not touched.
				if((options.getOption("slavechannel"+i)==null)&&(null != option)){	
					option.dispose();
				}
			}
		}
	}

}
