/*
 * Extends the shared CSI mode panel with a group of two radio buttons for the SSIPin option. The
 * constructor builds these widgets once the base panel exists. Later, initializeUI either titles
 * the group and binds the buttons to the option's Unused and Used items, or disposes the group
 * when the allocatable has no such option.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.g24.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.g24.G24Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.ip1.ui.AbstractCSIModeComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;

public class G24CSIModeComposite extends AbstractCSIModeComposite {

	protected Group grpSSIPinUseSettingGrp;
	protected Button btnUnused;
	protected Button btnUsed;

	public G24CSIModeComposite(Composite parent, int style) {
		super(parent, style);

		ssiPinUseSettingGrp(this, 0);
	}

	private void ssiPinUseSettingGrp(Composite parent, int style) {
		grpSSIPinUseSettingGrp = new Group(parent, style);

		GridData gdGrpSSIPinUseSettingGrp = new GridData(SWT.FILL, SWT.FILL,
				true, false, 1, 1);
		grpSSIPinUseSettingGrp.setLayoutData(gdGrpSSIPinUseSettingGrp);

		// Two columns, so the two radio buttons sit side by side on one row.
		GridLayout glGrpSSIPinUseSettingGrp = new GridLayout(2, false);
		grpSSIPinUseSettingGrp.setLayout(glGrpSSIPinUseSettingGrp);

		// Moves the new group in the parent's child order so it is laid out directly after the
		// transfer direction group instead of at the end.
		grpSSIPinUseSettingGrp.moveBelow(grpTransferDirectionSetting);

		btnUnused = new Button(grpSSIPinUseSettingGrp, SWT.RADIO);
		GridData gdUnused = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1,
				1);
		gdUnused.widthHint = lblWidth;
		btnUnused.setLayoutData(gdUnused);

		btnUsed = new Button(grpSSIPinUseSettingGrp, SWT.RADIO);
		GridData gdbtnUsed = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1,
				1);
		gdbtnUsed.widthHint = lblWidth;
		btnUsed.setLayoutData(gdbtnUsed);

	}

	@Override
	protected void initializeUI() {
		super.initializeUI();

		initializeSSIPinSettingUI();
	}

	private void initializeSSIPinSettingUI() {
		IAllocatableOptionSource optionSource = getAllocatable()
				.getAdapter(IAllocatableOptionSource.class);
		IOption optSSIPin_G24CSI = optionSource
				.getOption("SSIPin");

		// Without an SSIPin option the whole group is disposed, so both buttons go with it and are
		// never bound.
		if (null != optSSIPin_G24CSI) {
			// Fills the [#n2] placeholder in the title with the allocatable's Level2 channel.
			grpSSIPinUseSettingGrp.setText(G24Messages.grpSSIPinUseSetting
					.replace("[#n2]", getAllocatable().getChannel(
							ChannelLevel.Level2)));
			new RadioButtonBindingItem(btnUnused,
					optSSIPin_G24CSI.getItem("Unused"));
			new RadioButtonBindingItem(btnUsed,
					optSSIPin_G24CSI.getItem("Used"));
		} else {
			grpSSIPinUseSettingGrp.dispose();
		}
	}
}
