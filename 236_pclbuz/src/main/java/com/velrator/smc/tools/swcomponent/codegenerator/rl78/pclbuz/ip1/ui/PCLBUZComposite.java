/*
 * Builds the output clock settings panel: one group with three columns holding a caption label, a
 * read-only combo and an actual-value label. The constructor sizes the widgets by measuring
 * localized text. initializeUI later binds each widget to the allocatable's OutputClock option, so
 * the widgets exist before any binding touches them.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pclbuz.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToItemActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.wb.swt.SWTResourceManager;

public class PCLBUZComposite extends AbstractComposite {
	protected Group grpOutputClockSetting;
	protected Label lblOutputClock;
    protected Label lblActualValue;
	protected Combo cmbOutputClock;
	
	private String firstColWidthStr = Messages.lblOutputClock; 
	private  String comboItemStr = Messages.fMAIN13;
	
	private int firstColWidth = 300;
	private int comboItemWidth = 120;
	private int lblActualWidth;
	/**
	 * Create the composite.
	 * @param parent
	 * @param style
	 */
	public PCLBUZComposite(Composite parent, int style) {
		super(parent, style);
		// for auto size labels,comboBoxs
		GC gc = new GC(parent); 
		
		// Widths come from the pixel width of localized text, so translations still fit. A caption
		// measuring 150 px gives a first column of 240, and the combo gets twice the width of the
		// fMAIN13 string.
		firstColWidth  = gc.textExtent(firstColWidthStr).x + 90; 
		comboItemWidth  = gc.textExtent(comboItemStr).x * 2; 
		lblActualWidth = gc.textExtent(Messages.lblActualValue).x + 32;
		// The GC holds a native resource, so it is released as soon as measuring ends.
		gc.dispose();
		
		this.setLayout(new GridLayout(1, false));

		grpOutputClockSetting = new Group(this, SWT.NONE);
		// Three columns match the three widgets added below, which fill one row in order.
		grpOutputClockSetting.setLayout(new GridLayout(3, false));
		grpOutputClockSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpOutputClockSetting.setText(Messages.grpOutputClockSetting);

		lblOutputClock = new Label(grpOutputClockSetting, SWT.NONE);
		GridData gdLblOutputClock = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblOutputClock.widthHint = firstColWidth;
		lblOutputClock.setLayoutData(gdLblOutputClock);

		cmbOutputClock = new Combo(grpOutputClockSetting, SWT.READ_ONLY);
		GridData gdCmbSampleClock = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdCmbSampleClock.widthHint = comboItemWidth;
		cmbOutputClock.setLayoutData(gdCmbSampleClock);
		cmbOutputClock.select(0);

        lblActualValue = new Label(grpOutputClockSetting, SWT.NONE);
        GridData gdLblActualValue = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        // The indent sets the computed value apart from the combo, and the extra 32 px in its
        // width hint leaves room beyond the measured default text.
        gdLblActualValue.horizontalIndent = 15;
        gdLblActualValue.widthHint = lblActualWidth;
        lblActualValue.setLayoutData(gdLblActualValue);
        lblActualValue.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
        lblActualValue.setText(Messages.lblActualValue);
	}

	@Override
	protected void initializeOption() {
	}

	@Override
	protected void deinitializeOption() {
	}

	@Override
	protected void initializeUI() {
		// Runs after the constructor, so the widget fields are already set; all three bindings
		// read the same OutputClock option.
		IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);
		new LabelBindingOption(lblOutputClock, options.getOption("OutputClock"));
        // The actual-value label is bound to the actual value of item FMAIN0, not to whichever
        // item the combo selects.
        new LabelTextBindingToItemActualValue(lblActualValue, options.getOption("OutputClock").getItem("FMAIN0"));
		new ComboBindingOption(cmbOutputClock, options.getOption("OutputClock"));
	}

    @Override
    protected void deinitializeUI() {
        
    }


}
