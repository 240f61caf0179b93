/*
 * Builds a one-column panel holding a three-column group with a label, a read-only combo and an
 * actual-value label for the output clock, sized from measured text widths. The constructor only
 * creates and lays out the widgets, and initializeUI later binds them to the "OutputClock" option
 * taken from the allocatable's option source, so the label text and combo entries come from those
 * bindings.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pclbuz.ip3.ui;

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

/**
 * This class is used to create hardware features UI for PCLBUZ.
 */
public class PCLBUZComposite extends AbstractComposite
{

	protected Label lblOutputClock;
	protected Combo cmbOutputClock;
	protected Label lblActualValue;
	protected Group grpOutputClockSetting;

	private String firstColWidthStr = Messages.lblOutputClock;
	private String comboItemStr = Messages.fMAIN13;
	private int firstColWidth;
	private int comboItemWidth;
	private int lblActualWidth;

	public PCLBUZComposite(Composite parent, int style)
	{
		super(parent, style);

		// Calculate the suitable width for label/ combo / text
		GC gc = new GC(parent);
		// Column widths come from the pixel width of message strings in the parent's font: a label
		// text measuring 60 pixels gives a first column of 150, and a combo sample measuring 40
		// pixels gives an 80-pixel combo.
		firstColWidth = gc.textExtent(firstColWidthStr).x + 90;
		comboItemWidth = gc.textExtent(comboItemStr).x * 2;
		lblActualWidth = gc.textExtent(Messages.lblActualValue).x + 32;
		// The GC holds a native graphics resource, so it is released as soon as measuring ends.
		gc.dispose();

		setLayout(new GridLayout(1, false));

		grpOutputClockSetting = new Group(this, SWT.NONE);
		// Three columns keep the label, the combo and the actual value on one row.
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
		// The indent adds space to the left of the actual value, separating it from the combo.
		gdLblActualValue.horizontalIndent = 15;
		gdLblActualValue.widthHint = lblActualWidth;
		lblActualValue.setLayoutData(gdLblActualValue);
		lblActualValue.setForeground(SWTResourceManager.getColor(36));
		lblActualValue.setText(Messages.lblActualValue);

	}

	@Override
	protected void initializeOption()
	{
	}

	@Override
	protected void initializeUI()
	{
		// All three bindings use the same option, looked up by name. The actual-value label
		// follows only its FMAIN0 item, while the first label and the combo follow the whole
		// option.
		IAllocatableOptionSource options = getAllocatable().getAdapter(
				IAllocatableOptionSource.class);
		new LabelBindingOption(lblOutputClock, options.getOption("OutputClock"));

		new LabelTextBindingToItemActualValue(lblActualValue, options
				.getOption("OutputClock").getItem("FMAIN0"));

		new ComboBindingOption(cmbOutputClock, options.getOption("OutputClock"));

	}

	@Override
	protected void deinitializeOption()
	{
	}

	@Override
	protected void deinitializeUI()
	{
	}
}
