/*
 * Adjusts the inherited pulse output settings panel to the options the allocatable actually
 * offers. initializeUI reads the allocatable's option source. When the "InputSrc" option has no
 * "Tin" item, it removes the input selector. When "EnNoise" is also absent, it then rebuilds the
 * trigger group with its own radios, ELC labels and edge combo. disposeckslave then prunes the
 * slave-channel radios by the level 1 channel, and super.initializeUI runs only after both of
 * these widget changes. Afterwards, if both "InputSrc" and "EnNoise" exist, lblSet's text and
 * visibility binding are set.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.g22.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelEnableBindingToOptionEnable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LableDecorationBindingToItemIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.ip1.LabelVisibleBindingToOptions;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.ip1.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.ip1.ui.PulseOutputComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.wb.swt.SWTResourceManager;

public class G22TAUPulseOutputComposite extends PulseOutputComposite {

	/**
	 * Fixed ELC trigger label; only assigned in the rebuilt trigger group branch, so it stays null
	 * in every other configuration.
	 */
	protected Label lblELCfixed;

	public G22TAUPulseOutputComposite(Composite parent, int style) {

		super(parent, style);

	}

	@Override
	protected void initializeUI() {

		IAllocatableOptionSource options = getAllocatable()
				.getAdapter(IAllocatableOptionSource.class);
		// True when "InputSrc" is missing or lacks a "Tin" item; in that case the input label and
		// combo are disposed.
		if (!(options.getOption("InputSrc") != null && options
				.getOption("InputSrc").getItem("Tin") != null)) {

			lblInput.dispose();
			cmbInput.dispose();
			if (options.getOption("EnNoise") == null) {
				// The inherited group is disposed and a new one is created in this composite; the
				// new child starts after the existing children, hence the moveBelow call further
				// down.
				grpTrgSetting.dispose();
				grpTrgSetting = new Group(this, SWT.NONE);
				grpTrgSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL,
						true, false, 1, 1));
				grpTrgSetting.setText(Messages.textgrpTrg);
				GridLayout glgrpTrgSetting = new GridLayout(2, false);
				grpTrgSetting.setLayout(glgrpTrgSetting);

				// Software trigger starts selected; the two radios share the group, so selecting
				// one clears the other.
				btSftTrg = new Button(grpTrgSetting, SWT.RADIO);
				btSftTrg.setSelection(true);
				GridData gdbtSftTrg = new GridData(SWT.FILL, SWT.CENTER, false,
						false, 1, 1);
				// Uses the inherited first-column width so this column lines up with the rest of
				// the panel.
				gdbtSftTrg.widthHint = firstColWidth;
				btSftTrg.setText("Software trigger");
				btSftTrg.setLayoutData(gdbtSftTrg);

				btExtTrg = new Button(grpTrgSetting, SWT.RADIO);
				btExtTrg.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false,
						false, 1, 1));
				btExtTrg.setText("External trigger");

				lblELCfixed = new Label(grpTrgSetting, SWT.NONE);
				GridData gdlblELC = new GridData(SWT.LEFT, SWT.CENTER, false,
						false, 1, 1);
				lblELCfixed.setText(Messages.lblElcFixed);
				lblELCfixed.setLayoutData(gdlblELC);

				lblSet = new Label(grpTrgSetting, SWT.NONE);
				GridData gd_lblSet = new GridData(SWT.FILL, SWT.CENTER, false,
						false, 1, 1);
				lblSet.setLayoutData(gd_lblSet);
				// The message text has "ELCL" replaced by "ELC" before it is shown.
				lblSet.setText(Messages.lblSet.replace("ELCL", "ELC"));
				lblSet.setForeground(SWTResourceManager.getColor(36));

				lblInputEdge = new Label(grpTrgSetting, SWT.NONE);
				GridData gdlblInputEdge = new GridData(SWT.FILL, SWT.CENTER,
						false, false, 1, 1);
				gdlblInputEdge.widthHint = firstColWidth;
				lblInputEdge.setLayoutData(gdlblInputEdge);

				cmbEdg = new Combo(grpTrgSetting, SWT.READ_ONLY);

				GridData gdcomboinput = new GridData(SWT.FILL, SWT.CENTER,
						false, false, 1, 1);
				gdcomboinput.widthHint = cmbColWidth;
				cmbEdg.setLayoutData(gdcomboinput);

				// Restores the group's position directly under the prescaler group in the grid
				// order.
				grpTrgSetting.moveBelow(grpPrescalerSetting);

				// Both labels follow the enabled state of opInputedge, and the ELC label shows
				// issues raised on opInput's "ELCInput" item.
				new LabelEnableBindingToOptionEnable(lblELCfixed, opInputedge);
				new LabelEnableBindingToOptionEnable(lblSet, opInputedge);
				new LableDecorationBindingToItemIssue(lblELCfixed,
						opInput.getItem("ELCInput"));
			} else {
				// With "EnNoise" present, the original trigger group is kept but its lblSet label
				// is removed.
				lblSet.dispose();
			}
		}

		// Slave radios are pruned before super.initializeUI runs, so the base setup runs on the
		// reduced set of radios.
		disposeckslave();
		super.initializeUI();

		if (options.getOption("InputSrc") != null
				&& options.getOption("EnNoise") != null) {
			lblSet.setText(Messages.lblSet.replace("ELCL", "ELC"));
			// Binds lblSet's visibility to opInput's "ELCInput" item together with opseltrg's
			// "Ext" item.
			new LabelVisibleBindingToOptions(lblSet, opInput,
					new String[] { "ELCInput" }, opseltrg,
					new String[] { "Ext" });
		}

	}

	/**
	 * Chooses which slave radios to keep from the level 1 channel string: "0", "2", "4" or "6";
	 * any other value leaves the inherited slave group unchanged.
	 */
	protected void disposeckslave() {
		IAllocatableOptionSource options = getAllocatable()
				.getAdapter(IAllocatableOptionSource.class);

		if (getAllocatable().getChannel(ChannelLevel.Level1).equals("0")) {

			// Without a "slavechannel3" item, the slave group is rebuilt with just a channel 1
			// radio (if its item exists) and a channel 2 radio.
			if (options.getOption("SelSlave").getItem("slavechannel3") == null) {

				grpSlaveSel.dispose();
				grpSlaveSel = new Group(this, SWT.NONE);
				GridLayout glgrpSlaveSel = new GridLayout(2, false);
				glgrpSlaveSel.horizontalSpacing = 20;
				grpSlaveSel.setLayout(glgrpSlaveSel);
				grpSlaveSel.setLayoutData(new GridData(SWT.FILL, SWT.FILL,
						true, false, 1, 1));
				grpSlaveSel.setText(Messages.textgrpSlaveSelect);

				if (options.getOption("SelSlave").getItem("slavechannel1") != null) {
					btslave1 = new Button(grpSlaveSel, SWT.RADIO);
					GridData gd_btslave1 = new GridData(SWT.FILL, SWT.CENTER,
							false, false, 1, 1);
					gd_btslave1.widthHint = ckslavechannel;
					btslave1.setLayoutData(gd_btslave1);
					btslave1.setText("Channel 1 slave");
				}

				btslave2 = new Button(grpSlaveSel, SWT.RADIO);
				GridData gd_btslave2 = new GridData(SWT.LEFT, SWT.CENTER,
						false, false, 1, 1);
				gd_btslave2.widthHint = ckslavechannel;
				btslave2.setLayoutData(gd_btslave2);
				btslave2.setText("Channel 2 slave");

				if (options.getOption("SelSlave").getItem("slavechannel3") != null) {
					lblmessage = new Label(grpSlaveSel, SWT.NONE);
					lblmessage.setLayoutData(new GridData(SWT.FILL, SWT.CENTER,
							false, false, 2, 1));
					lblmessage.setForeground(SWTResourceManager
							.getColor(36));
					lblmessage.setText(Messages.lblmessagestext);
				}
				// Keeps the rebuilt slave group right below the interrupt group.
				grpSlaveSel.moveBelow(grpInterruptSetting);
			} else {

				// When "slavechannel3" exists, each radio for channels 4 to 7 is disposed only if
				// its item is absent.
				if (options.getOption("SelSlave").getItem("slavechannel4") == null) {
					btslave4.dispose();
				}
				if (options.getOption("SelSlave").getItem("slavechannel5") == null) {
					btslave5.dispose();
				}
				if (options.getOption("SelSlave").getItem("slavechannel6") == null) {
					btslave6.dispose();
				}
				if (options.getOption("SelSlave").getItem("slavechannel7") == null) {
					btslave7.dispose();
				}
			}
		} else if (getAllocatable().getChannel(ChannelLevel.Level1).equals("2")) {
			// For master channel 2, radios 1 and 2 always go, radio 3 stays, and radios 4 to 7
			// stay only if their items exist.
			btslave1.dispose();
			btslave2.dispose();

			if (options.getOption("SelSlave").getItem("slavechannel4") == null) {
				btslave4.dispose();
			}
			if (options.getOption("SelSlave").getItem("slavechannel5") == null) {
				btslave5.dispose();
			}
			if (options.getOption("SelSlave").getItem("slavechannel6") == null) {
				btslave6.dispose();
			}
			if (options.getOption("SelSlave").getItem("slavechannel7") == null) {
				btslave7.dispose();
			}

		} else if (getAllocatable().getChannel(ChannelLevel.Level1).equals("4")) {

			// Master channel 4 keeps only radios 5 to 7; for example, btslave3 and btslave4 are
			// removed here.
			btslave1.dispose();
			btslave2.dispose();
			btslave3.dispose();
			btslave4.dispose();

		} else if (getAllocatable().getChannel(ChannelLevel.Level1).equals("6")) {
			// Master channel 6 keeps radio 7 alone.
			btslave1.dispose();
			btslave2.dispose();
			btslave3.dispose();
			btslave4.dispose();
			btslave5.dispose();
			btslave6.dispose();
		}
	}
}
