/*
 * Builds the settings panel for the output clock: a group laid out in three columns holding a
 * caption label, a read-only combo and an actual-value label. The constructor measures message
 * text with a temporary GC to size each column before creating the widgets. initializeUI then
 * binds all three widgets to the "OutputClock" option taken from the allocatable's option source.
 * The other three lifecycle hooks are empty.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pclbuz.g16.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToItemActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pclbuz.ip1.ui.Messages;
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

public class G16PCLBUZComposite extends AbstractComposite {
	private String firstColWidthStr = Messages.lblOutputClock;
	private String comboItemStr = Messages.fMAIN13;

	private int firstColWidth = 300;
	private int comboItemWidth = 120;
	private int lblActualWidth;
	
	protected Group grpOutputClockSetting;
	protected Label lblOutputClock;
	protected Label lblActualValue;
	protected Combo cmbOutputClock;

	public G16PCLBUZComposite(Composite parent, int style) {
		super(parent, style);
		
		GC gc = new GC(parent);
		// Replaces the 300 default with the caption text width plus 90 pixels, so a caption 110
		// pixels wide gives a first column of 200.
		firstColWidth = gc.textExtent(firstColWidthStr).x + 90;
		// The combo is sized to twice the width of the Messages.fMAIN13 text, which replaces the
		// 120 default.
		comboItemWidth = gc.textExtent(comboItemStr).x * 2;
		lblActualWidth = gc.textExtent(Messages.lblActualValue).x + 32;
		// A GC holds a native graphics resource, so it is disposed as soon as the three widths are
		// measured.
		gc.dispose();
		
		setLayout(new GridLayout(1, false));

		grpOutputClockSetting = new Group(this, SWT.NONE);
		// Three columns, filled in creation order: caption label, combo, actual-value label.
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

		// The 15-pixel indent keeps the actual-value text from sitting directly against the combo.
		gdLblActualValue.horizontalIndent = 15;

		gdLblActualValue.widthHint = lblActualWidth;
		lblActualValue.setLayoutData(gdLblActualValue);
		lblActualValue.setForeground(SWTResourceManager.getColor(36));
		lblActualValue.setText(Messages.lblActualValue);
	}

	@Override
	protected void initializeOption() {
		
	}

	@Override
	protected void initializeUI() {
		IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);
		// The same "OutputClock" option backs the caption, the combo and the actual value, so all
		// three reflect one setting.
		new LabelBindingOption(lblOutputClock,options.getOption("OutputClock"));
		// actual value
		new LabelTextBindingToItemActualValue(lblActualValue,options.getOption("OutputClock").getItem("FMAIN0"));
		new ComboBindingOption(cmbOutputClock,options.getOption("OutputClock"));
	}

	@Override
	protected void deinitializeOption() {
		
	}

	@Override
	protected void deinitializeUI() {
		
	}
}
