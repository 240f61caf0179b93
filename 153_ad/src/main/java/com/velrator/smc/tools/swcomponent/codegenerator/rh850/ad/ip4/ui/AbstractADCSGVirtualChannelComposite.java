/*
 * Builds a two-column SWT row with a label and a read-only combo for a scan-group virtual
 * channel's conversion type, sized from measured text. initializeOption fetches the
 * conversionTypeSelect option and initializeUI binds both widgets to it when it exists; the
 * deinitialize hooks do nothing.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip4.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.forms.widgets.FormToolkit;

public class AbstractADCSGVirtualChannelComposite extends AbstractComposite{
	
	/**
	 * Made from this composite's display and used to adapt the composite itself, its label and its
	 * combo to the form look.
	 */
	protected FormToolkit toolkit;
	
	/********************************************************  Control Composite *****************************************************************/
	/** Conversion type setting */
	protected Label lblConversionType;
	protected Combo cmbConversionType;
	
	/**  Options */
	protected IOption optConversionTypeSelect;
	
	// Layout Parameter
	protected int lblWidth = 250;
	protected int cmbWidth = 178;

	// Layout String Parameter
	private static final String LBL_WIDTH_STR = "AAAAAAAAAAAAAAAAAAAA";
	/**
	 * The constructor measures these runs of letters in the parent's font; the combo string is
	 * longer, so the combo gets the wider width.
	 */
	private static final String CMB_WIDTH_STR = "AAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA";
	
	/**
	 * @wbp.parser.constructor
	 */
	public AbstractADCSGVirtualChannelComposite(Composite parent, int style) {
		super(parent, style);
		
		// The GC is disposed right after measuring to free its native handle.
		GC gc = new GC(parent);
		lblWidth  = gc.textExtent(LBL_WIDTH_STR).x;
		cmbWidth  = gc.textExtent(CMB_WIDTH_STR).x;
		gc.dispose();
		
		this.toolkit = new FormToolkit(getDisplay());
		
		// Two columns, so the label and the combo share one row.
		this.setLayout(new GridLayout(2, false));
		
		toolkit.adapt(this);
		toolkit.paintBordersFor(this);
		
		createVirtual(parent, style);
	}
	
	protected void createVirtual(Composite parent, int style) {
		/** Conversion type setting */
		lblConversionType = new Label(this, SWT.NONE);
		GridData gdLblConversionType = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gdLblConversionType.widthHint = lblWidth;
		lblConversionType.setLayoutData(gdLblConversionType);
		lblConversionType.setText("Conversion type setting");
		toolkit.adapt(lblConversionType, true, true);
		
		cmbConversionType = new Combo(this, SWT.READ_ONLY);
		GridData gdCmbConversionType = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gdCmbConversionType.widthHint = cmbWidth;
		cmbConversionType.setLayoutData(gdCmbConversionType);
		toolkit.adapt(cmbConversionType);
		toolkit.paintBordersFor(cmbConversionType);
		
	}

	protected void initializeOption() {
		IAllocatableOptionSource optionSource = getAllocatable().getAdapter(IAllocatableOptionSource.class);
		
		// Can be null when the source has no such option; initializeUI checks for that before
		// binding.
		optConversionTypeSelect = optionSource.getOption("conversionTypeSelect");
	}
	
	protected void initializeUI() {
		/** Conversion type setting */
		if (null != optConversionTypeSelect) {
			new LabelBindingOption(lblConversionType, optConversionTypeSelect);
			new ComboBindingOption(cmbConversionType, optConversionTypeSelect);
		}
	}
	
	protected void deinitializeOption() {
		
	}

	@Override
	protected void deinitializeUI() {
	}
}
