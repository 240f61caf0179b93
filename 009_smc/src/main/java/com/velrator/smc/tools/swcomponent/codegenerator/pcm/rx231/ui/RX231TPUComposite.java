/*
 * Builds the RX231 TPU panel for phase counting mode by overriding three TPUComposite steps.
 * createIntSet lays out the interrupt group. getPriOptions fetches the two priority options and
 * then hides the input A noise-filter check box where the package lacks that pin.
 * createPriBindings links the priority combos and labels to those options, reading the optPrioA
 * and optPrioV fields that getPriOptions fills. The pin check asks the platform service for the
 * project's package pin count.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.pcm.rx231.ui;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelEnableBindingToOptionEnable;
import com.velrator.smc.tools.swcomponent.codegenerator.pcm.ip3.ui.TPUComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.phasecountingmode.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.phasecountingmode.PCMPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.osgi.framework.ServiceReference;

/**
 * TPU component control UI.
 */
@SuppressWarnings("restriction")
public class RX231TPUComposite extends TPUComposite {
	
	public RX231TPUComposite(Composite parent, int style) {
		super(parent, style);
	}
	
	@Override
	protected void createIntSet() {
		// Two-column grid: check boxes span both columns, while each priority row puts a label in
		// the first column and its combo in the second.
		grpInt = new Group(this, SWT.NONE);
		glgrpInt = new GridLayout(2, false);
		glgrpInt.verticalSpacing = 7;
		glgrpInt.marginTop = 5;
		glgrpInt.marginBottom = 5;
		glgrpInt.horizontalSpacing = 20;
		grpInt.setLayout(glgrpInt);
		grpInt.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
		grpInt.setText(Messages.Text_grpInt);
		
		chkTgia = new Button(grpInt, SWT.CHECK);
		chkTgia.setText("Enable TGRA input capture/compare match interrupt (TGI1A)");
		chkTgia.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		chkTgib = new Button(grpInt, SWT.CHECK);
		chkTgib.setText("Enable TGRB input capture/compare match interrupt (TGI1B)");
		chkTgib.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		// Priority row placed after the TGRA and TGRB check boxes; its label width comes from
		// vAlign and its combo width from lenCombo, while the V row below sets no width hints.
		lblPrioA = new Label(grpInt, SWT.NONE);
		lblPrioA.setText(Messages.Text_lblPrio);
		GridData gdLblPrioA = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdLblPrioA.widthHint = vAlign;
		lblPrioA.setLayoutData(gdLblPrioA);
		cmbPrioA = new Combo(grpInt, SWT.READ_ONLY);
		GridData gdCmbPrioA = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdCmbPrioA.widthHint = lenCombo;
		cmbPrioA.setLayoutData(gdCmbPrioA);
		
		// The overflow and underflow check boxes are followed by the row that createPriBindings
		// later ties to the IntVPriority option.
		chkTciv = new Button(grpInt, SWT.CHECK);
		chkTciv.setText("Enable overflow interrupt (TCI1V)");
		chkTciv.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		chkTciu = new Button(grpInt, SWT.CHECK);
		chkTciu.setText("Enable underflow interrupt (TCI1U)");
		chkTciu.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		lblPrioV = new Label(grpInt, SWT.NONE);
		lblPrioV.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		lblPrioV.setText(Messages.Text_lblPrio);
		cmbPrioV = new Combo(grpInt, SWT.READ_ONLY);
		cmbPrioV.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
	}
	
	@Override
	protected void getPriOptions(IAllocatableOptionSource options) {
		// Fills the fields that createPriBindings binds, then runs the package pin check, so the
		// check is repeated every time options are fetched.
		optPrioA = options.getOption("IntAPriority");
		optPrioV = options.getOption("IntVPriority");
		hideNonexistPinControl();
	}
	
	/**
	 * Hide the pin control which does not exist in the package.
	 */
	private void hideNonexistPinControl() {
		// The project comes from the allocatable's allocator context, and the platform is found
		// through the platform service registered in the plug-in's OSGi bundle context.
		ISMCProject smcProject = getAllocatable().getAllocator().getContext().getProject();
		//get platform from platform service
		ServiceReference<IPlatformService> reference = PCMPlugin.getContext().getServiceReference(IPlatformService.class);
		IPlatformService platformService = PCMPlugin.getContext().getService(reference);
		IPlatform platform = platformService.getServiceEntry(smcProject).getPlatform();
		//get the property of platform
		String pinCount = platform.getProperty("PinCount");
		// TIOCA of channel 5 is absent on 48-pin packages, of channel 4 on 48-pin and 64-pin packages
		boolean noIOA5 = "5".equals(chanNo) && "48".equals(pinCount);
		// Example: chanNo "4" with pinCount "64" makes noIOA4 true and hides chkNoiseA, while
		// chanNo "5" with "64" leaves it visible. A null pinCount matches nothing, because each
		// literal is on the left of equals.
		boolean noIOA4 = "4".equals(chanNo) && ("48".equals(pinCount) || "64".equals(pinCount));
		if (noIOA4 || noIOA5) {
			// setVisible only hides the check box; unless its GridData excludes it, the grid still
			// reserves its cell.
			chkNoiseA.setVisible(false);
		}
	}
	
	@Override
	protected void createPriBindings() {
		// Pairs each combo and label with an option fetched in getPriOptions: the A controls with
		// IntAPriority and the V controls with IntVPriority.
		new ComboBindingOption(cmbPrioA, optPrioA);
		new LabelEnableBindingToOptionEnable(lblPrioA, optPrioA);
		new ComboBindingOption(cmbPrioV, optPrioV);
		new LabelEnableBindingToOptionEnable(lblPrioV, optPrioV);
	}
}
