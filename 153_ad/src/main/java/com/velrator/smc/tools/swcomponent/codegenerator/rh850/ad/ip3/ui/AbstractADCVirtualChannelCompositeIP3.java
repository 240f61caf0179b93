/*
 * Builds the SWT form for one ADC virtual channel and binds its widgets to options of the edited
 * allocatable. initVirtual lays out label and combo pairs plus full-width check boxes on a
 * two-column grid, several of them in fields inherited from the superclass. initializeOption
 * fetches the options by id from the allocatable's option source. initializeUI then ties each
 * widget to its option, or to that option's "checked" item. Binding reads both the widget fields
 * and the option fields, so initVirtual and initializeOption must both have run before
 * initializeUI.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip3.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip2.ui.AbstractADCVirtualChannelComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * Virtual channel UI
 */
public abstract class AbstractADCVirtualChannelCompositeIP3 extends AbstractADCVirtualChannelComposite {

	/**
	 * Widgets created in initVirtual and bound in initializeUI; they stay null until initVirtual
	 * runs.
	 */
	protected Button btnENPhysicalUp;
	protected Button btnENPhysicalDown;
	protected Label lblVirtualCh;
	protected Combo cmbVirtualCh;
	protected Button btnENExceedingUp;
	protected Button btnENFallingLow;
	protected Label lblSelf;
	protected Combo cmbSelf;
	
	/**
	 * Options looked up by id in initializeOption; initializeUI checks each for null and leaves
	 * its widgets unbound when it is.
	 */
	protected IOption opEnablePullUp; 
	protected IOption opEnablePullDown;
	protected IOption opVirtualChannelTable;
	protected IOption opEnableExceeding;
	protected IOption opEnableFalling;
	protected IOption opSelfDiagnosticVoltage;

	/**
	 * Constructor
	 * 
	 * @param parent
	 * @param style
	 */
	public AbstractADCVirtualChannelCompositeIP3(Composite parent, int style) {
		super(parent, style);
	}

	@Override
	protected void initVirtual(Composite parent, int style) {
		// A new toolkit is made on each call and stored in the inherited field, replacing any
		// earlier one.
		toolkit = new FormToolkit(getDisplay());
		// Two columns, not of equal width: a label fills the first cell and its combo the second,
		// while check boxes span both cells so each takes a row of its own.
		setLayout(new GridLayout(2, false));

		// ----- Init data -----
		toolkit.adapt(this);
		// The composite itself is adapted first so the form background and borders cover the child
		// widgets added below.
		toolkit.paintBordersFor(this);

		// ----- Init UI -----
		lblConversionType = new Label(this, SWT.NONE);
		// Every label gets the same width hint, lblWidth, so the combos in the second column line
		// up.
		GridData gdLblConversionType = new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 1, 1);
		gdLblConversionType.widthHint = lblWidth;
		lblConversionType.setLayoutData(gdLblConversionType);
		lblConversionType.setText("Conversion type setting");
		toolkit.adapt(lblConversionType, true, true);

		cmbConversionType = new Combo(this, SWT.READ_ONLY);
		GridData gdCmbConversionType = new GridData(SWT.LEFT, SWT.CENTER, true,
				false, 1, 1);
		// Combos are read-only, so only listed values can be chosen; they get half of cmbWidth as
		// width hint and take any spare horizontal space.
		gdCmbConversionType.widthHint = cmbWidth / 2;
		cmbConversionType.setLayoutData(gdCmbConversionType);
		toolkit.adapt(cmbConversionType);
		toolkit.paintBordersFor(cmbConversionType);

		
		lblPhyChannelSelect = new Label(this, SWT.NONE);
		GridData gdLblPhyChannelSelect = new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 1, 1);
		gdLblPhyChannelSelect.widthHint = lblWidth;
		lblPhyChannelSelect.setLayoutData(gdLblPhyChannelSelect);
		lblPhyChannelSelect.setText("Physical channel select");
		toolkit.adapt(lblPhyChannelSelect, true, true);
		
		cmbPhyChannelSelect = new Combo(this, SWT.READ_ONLY);
		GridData gdcmbPhyChannelSelect = new GridData(SWT.LEFT, SWT.CENTER,
				true, false, 1, 1);
		gdcmbPhyChannelSelect.widthHint = cmbWidth / 2;
		cmbPhyChannelSelect.setLayoutData(gdcmbPhyChannelSelect);
		toolkit.adapt(cmbPhyChannelSelect);
		toolkit.paintBordersFor(cmbPhyChannelSelect);
		
		// Horizontal span 2 puts the check box on its own row, so the next label starts again in
		// column one.
		btnENPhysicalUp = new Button(this, SWT.CHECK);
		btnENPhysicalUp.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		btnENPhysicalUp.setText("Enable physical channel I/O pull-up resistor");
		toolkit.adapt(btnENPhysicalUp, true, true);
		
		btnENPhysicalDown = new Button(this, SWT.CHECK);
		btnENPhysicalDown.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		btnENPhysicalDown.setText("Enable physical channel I/O pull-down resistor");
		toolkit.adapt(btnENPhysicalDown, true, true);
		
		lblVirtualCh = new Label(this, SWT.NONE);
		GridData gdlblVirtualCh = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblVirtualCh.widthHint = lblWidth;
		lblVirtualCh.setLayoutData(gdlblVirtualCh);
		lblVirtualCh.setText("Virtual channel upper-/lower-limit table");
		toolkit.adapt(lblVirtualCh, true, true);
		
		cmbVirtualCh = new Combo(this, SWT.READ_ONLY);
		GridData gdcmbVirtualCh = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdcmbVirtualCh.widthHint = cmbWidth / 2;
		cmbVirtualCh.setLayoutData(gdcmbVirtualCh);
		toolkit.adapt(cmbVirtualCh);
		toolkit.paintBordersFor(cmbVirtualCh);
		
		btnENExceedingUp = new Button(this, SWT.CHECK);
		btnENExceedingUp.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		btnENExceedingUp.setText("Enable exceeding upper-limit notification");
		toolkit.adapt(btnENExceedingUp, true, true);
		
		btnENFallingLow = new Button(this, SWT.CHECK);
		btnENFallingLow.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		btnENFallingLow.setText("Enable falling below lower-limit notification");
		toolkit.adapt(btnENFallingLow, true, true);
		
		lblSelf = new Label(this, SWT.NONE);
		GridData gdlblSelf = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblSelf.widthHint = lblWidth;
		lblSelf.setLayoutData(gdlblSelf);
		lblSelf.setText("Self-diagnostic voltage level");
		toolkit.adapt(lblSelf, true, true);
		
		cmbSelf = new Combo(this, SWT.READ_ONLY);
		GridData gdcmbSelf = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdcmbSelf.widthHint = cmbWidth / 2;
		cmbSelf.setLayoutData(gdcmbSelf);
		toolkit.adapt(cmbSelf);
		toolkit.paintBordersFor(cmbSelf);
		
		
		// Top-aligned and spanning both columns, this is the last row of the grid.
		btnVirtualEndIntEnable = new Button(this, SWT.CHECK);
		GridData gdBtnVirtualEndIntEnable = new GridData(SWT.LEFT, SWT.TOP, true, false, 2, 1);
		gdBtnVirtualEndIntEnable.widthHint = lblWidth;
		btnVirtualEndIntEnable.setLayoutData(gdBtnVirtualEndIntEnable);
		btnVirtualEndIntEnable.setText("Enable virtual channel end interrupt");
		toolkit.adapt(btnVirtualEndIntEnable, true, true);
		

	}
	
	
	protected void initializeOption() {
		super.initializeOption();
		
		// This expects the allocatable to adapt to an option source. A null result would fail
		// at the first getOption call.
		IAllocatableOptionSource optionSource = getAllocatable()
				.getAdapter(IAllocatableOptionSource.class);
		// Option ids must match those defined for this setting; a wrong id gives a null option,
		// and initializeUI then leaves that widget unbound.
		optConversionTypeSelect = optionSource.getOption("conversionTypeSelect");
		optPhyChannelSelect = optionSource.getOption("physicalChanSelect");
		opEnablePullUp = optionSource.getOption("enablePullUp");
		opEnablePullDown = optionSource.getOption("enablePullDown");
		opVirtualChannelTable = optionSource.getOption("virtualChannelTable");
		opEnableExceeding = optionSource.getOption("enableExceeding");
		opEnableFalling = optionSource.getOption("enableFalling");
		opSelfDiagnosticVoltage = optionSource.getOption("selfDiagnosticVoltage");
	}

	/**
	 * The binding objects are not stored; building each one is what ties a widget to its option. A
	 * label and a combo share one option, and check boxes bind only to the option's "checked"
	 * item.
	 */
	protected void initializeUI() 
	{
		if (optConversionTypeSelect != null) 
		{
			new LabelBindingOption(lblConversionType, optConversionTypeSelect);
			new ComboBindingOption(cmbConversionType, optConversionTypeSelect);
		}
		if (optPhyChannelSelect != null) 
		{
			new LabelBindingOption(lblPhyChannelSelect, optPhyChannelSelect);
			new ComboBindingOption(cmbPhyChannelSelect, optPhyChannelSelect);// init phy_channel_select
		}
		if (opEnablePullUp != null)
		{
			new CheckButtonBindingItem(btnENPhysicalUp, opEnablePullUp.getItem("checked"));
		}
		if (opEnablePullDown != null)
		{
			new CheckButtonBindingItem(btnENPhysicalDown, opEnablePullDown.getItem("checked"));
		}
		if(opVirtualChannelTable!=null)
		{
			new LabelBindingOption(lblVirtualCh, opVirtualChannelTable);
			new ComboBindingOption(cmbVirtualCh, opVirtualChannelTable);
		}
		if (opEnableExceeding != null)
		{
			new CheckButtonBindingItem(btnENExceedingUp, opEnableExceeding.getItem("checked"));
		}
		if (opEnableFalling != null)
		{
			new CheckButtonBindingItem(btnENFallingLow, opEnableFalling.getItem("checked"));
		}
		if(opSelfDiagnosticVoltage!=null)
		{
			new LabelBindingOption(lblSelf, opSelfDiagnosticVoltage);
			new ComboBindingOption(cmbSelf, opSelfDiagnosticVoltage);
		}
		// optVirtualChannelEndIntEnable is not assigned in this class, so this check box is bound
		// only when the field was set elsewhere.
		if (optVirtualChannelEndIntEnable != null)
		{
			new CheckButtonBindingItem(btnVirtualEndIntEnable, optVirtualChannelEndIntEnable.getItem("checked"));
		}
	}

	/**
	 * Only delegates; the bindings made in initializeUI are not tracked in this class.
	 */
	protected void deinitializeOption() {
		super.deinitializeOption();
	}

	protected void deinitializeUI() {
		super.deinitializeUI();
	}
}
