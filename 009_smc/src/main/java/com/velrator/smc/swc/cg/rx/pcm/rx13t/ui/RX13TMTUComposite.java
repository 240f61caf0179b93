/*
 * Builds the settings panel for a phase-counting timer channel on top of the inherited panel,
 * adding an ADSM group with a check box, a source label, a source combo and a hint label, and
 * laying out the interrupt group again. The constructor lets the parent build its controls first
 * and then appends the ADSM group. initializeOption fetches the "AdSrc0" and "ADSM0" options from
 * the allocatable's option source, and initializeUI binds the new widgets to those fields.
 * initializeUI therefore depends on initializeOption having run first, or the option fields are
 * still null.
 */
package com.velrator.smc.swc.cg.rx.pcm.rx13t.ui;

import com.velrator.smc.swc.cg.rx.pcm.rx72m.ui.RX72MMTUComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelEnableBindingToOptionEnable;
import com.velrator.smc.tools.swcomponent.codegenerator.pcm.ip1.ui.MTU3Composite;
import com.velrator.smc.tools.swcomponent.codegenerator.phasecountingmode.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.wb.swt.SWTResourceManager;

public class RX13TMTUComposite extends RX72MMTUComposite
{
	protected Group grpADSM;
	protected Button chkADSM0;
	protected Button chkADSM1;
	protected Label lblAdSrc0;
	protected Label lblAdSrc1;
	protected Combo cmbAdSrc0;
	protected Label htkAdSrc0;


	protected IOption optAdSrc0;
	protected IOption optADSM0;

	public RX13TMTUComposite(Composite parent, int style)
	{
		super(parent, style);
		// Runs after super, so the ADSM group is created after the controls made during the parent
		// constructor and is laid out below or beside them.
		createADSMset();
	}

	protected void createADSMset()
	{
		grpADSM = new Group(this, 0);
		// Four columns hold one row in creation order: check box, source label, source combo, hint
		// label.
		GridLayout glgrpADSM = new GridLayout(4, false);
		glgrpADSM.verticalSpacing = 7;
		glgrpADSM.horizontalSpacing = 20;
		glgrpADSM.marginTop = 5;
		glgrpADSM.marginBottom = 5;
		grpADSM.setLayout(glgrpADSM);
		// Grabs extra width but not extra height, so the group stretches across the panel while
		// keeping its natural height.
		grpADSM.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, false, 1, 1));
		grpADSM.setText(Messages.Text_grpADSM);

		//ADSM0
		chkADSM0 = new Button(grpADSM, SWT.CHECK);
		lblAdSrc0 = new Label(grpADSM, SWT.NONE);
		lblAdSrc0.setText(Messages.Text_lblAdSrc);
		cmbAdSrc0 = new Combo(grpADSM,8);
		cmbAdSrc0.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		htkAdSrc0 = new Label(grpADSM, SWT.NONE);
		// The hint label is the only cell in the row that grabs horizontal space, so any leftover
		// width goes to the last column.
		htkAdSrc0.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1));
		htkAdSrc0.setText(Messages.Text_htkAdSrc);
		htkAdSrc0.setForeground(SWTResourceManager.getColor(36));

	}

	/**
	 * Replaces the parent's interrupt group with this control set and grid.
	 */
	@Override
	protected void createIntSet()
	{
		grpInt = new Group(this, SWT.NONE);
		glgrpInt = new GridLayout(3, false);
		glgrpInt.verticalSpacing = 7;
		glgrpInt.marginTop = 5;
		glgrpInt.marginBottom = 5;
		// The grid ends up with two columns; each check box below takes its own row, and each
		// priority label shares a row with its combo.
		glgrpInt.numColumns = 2;
		glgrpInt.horizontalSpacing = 40;
		grpInt.setLayout(glgrpInt);
		grpInt.setLayoutData(new GridData(GridData.FILL, GridData.FILL, false, false, 1, 1));
		grpInt.setText(Messages.Text_grpInt);

		chkTgia = new Button(grpInt, SWT.CHECK);
		chkTgia.setText("Enable TGRA input capture/compare match interrupt (TGIA1)");
		chkTgia.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));

		chkTgib = new Button(grpInt, SWT.CHECK);
		chkTgib.setText("Enable TGRB input capture/compare match interrupt (TGIB1)");
		chkTgib.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));

		lblPrioA = new Label(grpInt, SWT.NONE);
		lblPrioA.setText(Messages.Text_lblPrio);
		GridData gdLblPrioA = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		lblPrioA.setLayoutData(gdLblPrioA);

		cmbPrioA = new Combo(grpInt, 8);
		GridData gdCmbPrioA = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		cmbPrioA.setLayoutData(gdCmbPrioA);

		chkTciv = new Button(grpInt, SWT.CHECK);
		chkTciv.setText("Enable overflow interrupt (TCIV1)");
		chkTciv.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));

		chkTciu = new Button(grpInt, SWT.CHECK);
		chkTciu.setText("Enable underflow interrupt (TCIU1)");
		chkTciu.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));

		lblPrioV = new Label(grpInt, SWT.NONE);
		lblPrioV.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1));
		lblPrioV.setText(Messages.Text_lblPrio);

		cmbPrioV = new Combo(grpInt, 8);
		cmbPrioV.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

	}

	@Override
	protected void initializeOption()
	{
		// Parent options load first, so everything the parent binds in initializeUI is already
		// resolved.
		super.initializeOption();
		// The option source is looked up as an adapter of the allocatable, and both option ids
		// below are read from it.
		IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);
		//AdSrc0
		optAdSrc0 = options.getOption("AdSrc0");

		optADSM0 = options.getOption("ADSM0");


	}

	@Override
	protected void initializeUI()
	{
		super.initializeUI();
		// The check box follows the "Enable" item of ADSM0; optADSM0 must already have been set by
		// initializeOption.
		new CheckButtonBindingItem(chkADSM0, optADSM0.getItem("Enable"));

		new ComboBindingOption(cmbAdSrc0, optAdSrc0);
		// The source label and the hint label are enabled and disabled together with the AdSrc0
		// option.
		new LabelEnableBindingToOptionEnable(lblAdSrc0,optAdSrc0);
		new LabelEnableBindingToOptionEnable(htkAdSrc0,optAdSrc0);
		// Whether the hint label is visible is bound to the "NoSrc" item of AdSrc0, which keeps
		// the hint tied to that choice.
		new MTU3Composite.LabelAdSrcVisibleBindingItem(htkAdSrc0, optAdSrc0.getItem("NoSrc"));


	}
}
