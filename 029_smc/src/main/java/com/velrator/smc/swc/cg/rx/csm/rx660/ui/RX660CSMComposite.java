package com.velrator.smc.swc.cg.rx.csm.rx660.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.CSMConstants;
import com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.ip5.ui.CSM5Composite;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;

/**
 * CSM5 composite with an extra reference voltage group and without the DSH channel and amplifier
 * settings, which RX660 does not have.
 */
public class RX660CSMComposite extends CSM5Composite {

	protected Group grpRefVolSet;

	protected Button rdoAVCC;

	protected Button rdoVREF;

	public RX660CSMComposite(Composite parent, int style) {
		super(parent, style);
	}

	/**
	 * The group sits in inadvancecomposite and is moved above grpSFDsetting, so that group must
	 * already exist.
	 */
	protected void createRefVolSetGrp() {
		grpRefVolSet = new Group(inadvancecomposite, SWT.NONE);
		grpRefVolSet.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		GridLayout glgrpRefVolSet = new GridLayout(2, false);
		glgrpRefVolSet.marginTop = 3;
		glgrpRefVolSet.marginBottom = 3;
		glgrpRefVolSet.horizontalSpacing = 20;
		grpRefVolSet.setLayout(glgrpRefVolSet);
		grpRefVolSet.setText(Messages.RefVolSetGRP);
		toolkit.adapt(grpRefVolSet);

		rdoAVCC = new Button(grpRefVolSet, SWT.RADIO);
		GridData gdrdoAVCC = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdrdoAVCC.widthHint = alignLengthIndex;
		rdoAVCC.setLayoutData(gdrdoAVCC);

		rdoVREF = new Button(grpRefVolSet, SWT.RADIO);
		rdoVREF.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1));

		grpRefVolSet.moveAbove(grpSFDsetting);
	}

	@Override
	protected void getOptChan01(IAllocatableOptionSource options) {
		// No DSH or amplifier options.
	}

	@Override
	protected void bindingSettingUIChan01() {
		// No DSH or amplifier widgets.
	}

	@Override
	protected void initializeCh01UI() {
		// The DSH group is disposed rather than hidden, so it takes no space in the layout.
		grpDSHChansetting.dispose();
		adjustInterruptText("xx", channel);
	}

	@Override
	protected void adjustUI() {
		super.adjustUI();
		// Must follow super.adjustUI, because createRefVolSetGrp positions itself relative to
		// grpSFDsetting.
		createRefVolSetGrp();
	}

	@Override
	protected void initializeUI() {
		super.initializeUI();

		IAllocatableOptionSource options = getAllocatable()
				.getAdapter(IAllocatableOptionSource.class);
		// Without a RefVolSelect option, both radio buttons stay unbound.
		if (options.getOption(CSMConstants.OPT_REFVOL) != null) {
			new RadioButtonBindingItem(rdoAVCC, options.getOption(CSMConstants.OPT_REFVOL).getItem("AVCC_AVSS"));
			new RadioButtonBindingItem(rdoVREF, options.getOption(CSMConstants.OPT_REFVOL).getItem("VREFH_VREFL"));
		}
	}

}
