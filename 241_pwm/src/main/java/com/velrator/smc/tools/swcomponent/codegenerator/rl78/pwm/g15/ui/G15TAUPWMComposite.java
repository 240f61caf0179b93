/*
 * Reshapes the slave checkboxes of the G15 TAU PWM settings panel before the base panel setup
 * runs, so only the slave channels that the pin count and master channel allow remain. The rules
 * mirror the option masking in G15TAUPWM. On 20 pins, boxes at or below the master are disposed.
 * On 16 pins, channels 4 and 6 always go. On other pin counts, the slave group is rebuilt with
 * channels 1 and 2 only.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g15.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip1.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip1.ui.PWMComposite;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.wb.swt.SWTResourceManager;

public class G15TAUPWMComposite extends PWMComposite {

	public G15TAUPWMComposite(Composite parent, int style) {
		super(parent, style);
	}

	@Override
	protected void initializeUI() {
		// 20 pin mcu
		if (pincount == 20) {
			disposeckslave();
		}
		// 16 pin mcu
		else if (pincount == 16) {
			// 16-pin devices lack slave channels 4 and 6 for every master.
			ckslave4.dispose();
			ckslave6.dispose();
			// master is channel 2
			if (getAllocatable().getChannel(ChannelLevel.Level1).equals("2")) {
				ckslave1.dispose();
				ckslave2.dispose();

			}
			// master is channel 4
			else if (getAllocatable().getChannel(ChannelLevel.Level1).equals(
					"4")) {
				// Master 4 on 16 pins leaves only slaves 5 and 7, so the group is replaced by a
				// new one that holds just those two checkboxes and the message label.
				this.grpPwmSlave.dispose();
				this.grpPwmSlave = new Group(this, SWT.NULL);
				// Two columns that need not be equal width: the two checkboxes share one row, and
				// the label spanning both columns falls onto the row below.
				GridLayout glgrpPwmSlave = new GridLayout(2, false);
				glgrpPwmSlave.horizontalSpacing = 20;
				grpPwmSlave.setLayout(glgrpPwmSlave);
				grpPwmSlave.setLayoutData(new GridData(SWT.FILL, SWT.FILL,
						true, false, 1, 1));
				this.grpPwmSlave.setText(Messages.textgrpSlaveSelect);

				this.ckslave5 = new Button(grpPwmSlave, SWT.CHECK);
				GridData gdckslave5 = new GridData(SWT.LEFT, SWT.CENTER, false,
						false, 1, 1);
				gdckslave5.widthHint = ckslavechannel;
				this.ckslave5.setLayoutData(gdckslave5);
				ckslave5.setText("Channel 5 slave");

				this.ckslave7 = new Button(grpPwmSlave, SWT.CHECK);
				GridData gdckslave7 = new GridData(SWT.LEFT, SWT.CENTER, false,
						false, 1, 1);
				gdckslave7.widthHint = ckslavechannel;
				this.ckslave7.setLayoutData(gdckslave7);
				ckslave7.setText("Channel 7 slave");
				this.lblmessage = new Label(grpPwmSlave, SWT.NONE);
				lblmessage.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER,
						false, false, 2, 1));
				lblmessage
						.setForeground(SWTResourceManager.getColor(36));
				lblmessage.setText(Messages.lblmessagestext);
				// A newly created group is placed after the parent's existing children, so it is
				// moved back below the interrupt group.
				grpPwmSlave.moveBelow(grpInterruptSetting);
			}
			// master is channel 6
			else if (getAllocatable().getChannel(ChannelLevel.Level1).equals(
					"6")) {
				ckslave1.dispose();
				ckslave2.dispose();
				ckslave3.dispose();
				ckslave5.dispose();
			}
			// master is channel 0: nothing to dispose

		}
		// 10 and 8 pin MCU
		else {
			// Reached for every pin count other than 20 and 16, such as 10 and 8. It uses the same
			// rebuilt layout as the master-4 case on 16 pins, but with channel 1 and 2 checkboxes.
			this.grpPwmSlave.dispose();
			this.grpPwmSlave = new Group(this, SWT.NULL);
			GridLayout glgrpPwmSlave = new GridLayout(2, false);
			glgrpPwmSlave.horizontalSpacing = 20;
			grpPwmSlave.setLayout(glgrpPwmSlave);
			grpPwmSlave.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true,
					false, 1, 1));
			this.grpPwmSlave.setText(Messages.textgrpSlaveSelect);

			this.ckslave1 = new Button(grpPwmSlave, SWT.CHECK);
			GridData gdckslave1 = new GridData(SWT.LEFT, SWT.CENTER, false,
					false, 1, 1);
			gdckslave1.widthHint = ckslavechannel;
			this.ckslave1.setLayoutData(gdckslave1);
			ckslave1.setText("Channel 1 slave");

			this.ckslave2 = new Button(grpPwmSlave, SWT.CHECK);
			GridData gdckslave2 = new GridData(SWT.LEFT, SWT.CENTER, false,
					false, 1, 1);
			gdckslave2.widthHint = ckslavechannel;
			this.ckslave2.setLayoutData(gdckslave2);
			ckslave2.setText("Channel 2 slave");
			this.lblmessage = new Label(grpPwmSlave, SWT.NONE);
			lblmessage.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false,
					false, 2, 1));
			lblmessage
					.setForeground(SWTResourceManager.getColor(36));
			lblmessage.setText(Messages.lblmessagestext);
			grpPwmSlave.moveBelow(grpInterruptSetting);

		}
		// Base setup runs last, after the slave widgets for this pin count and master channel are
		// in their final form.
		super.initializeUI();
	}

	/**
	 * For 20 pins, disposes each slave checkbox numbered at or below the master channel; master 0
	 * or any other value leaves all seven.
	 */
	private void disposeckslave() {
		// master is channel 2
		if (getAllocatable().getChannel(ChannelLevel.Level1).equals("2")) {
			ckslave1.dispose();
			ckslave2.dispose();

		}
		// master is channel 4
		else if (getAllocatable().getChannel(ChannelLevel.Level1).equals("4")) {
			ckslave1.dispose();
			ckslave2.dispose();
			ckslave3.dispose();
			ckslave4.dispose();
		}
		// master is channel 6
		else if (getAllocatable().getChannel(ChannelLevel.Level1).equals("6")) {

			ckslave1.dispose();
			ckslave2.dispose();
			ckslave3.dispose();
			ckslave4.dispose();
			ckslave5.dispose();
			ckslave6.dispose();

		}
	}
}
