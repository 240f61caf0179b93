/*
 * Adapts the shared WDT settings panel for G16 by adding an interval-interrupt-time row to the
 * overflow time group. The constructor builds and sizes that row's widgets. initializeUI runs the
 * parent setup, then binds the read-only formula box and the actual-value label to the inherited
 * overflow-time option, with the label also reading the fWDT input socket. It also removes the
 * window-open-period group and retitles the HS mode group.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.wdt.g16.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.wdt.g16.LabelTextBindingToActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.wdt.g16.TextBindingToItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.wdt.ip1.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.wdt.ip1.ui.WDTComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.SWTResourceManager;

public class G16WDTComposite extends WDTComposite {
	
	private  int cmbHorizontalIndent;
	private  int cmbHorizontalwidthHint;
	private  Label lblIntervalInterrupttime;
	private  Text txtFomulaIntervalInterrupttime;
	private  Label lblActualIntervalInterrupttime;

	public G16WDTComposite(Composite parent, int style) {
		super(parent, style);
		
		// Widths are measured with a GC on the parent so the hints follow its font; the GC holds a
		// native resource and is disposed right after.
		GC gc = new GC(parent);
		cmbHorizontalwidthHint = gc.textExtent("Window open period").x;
		cmbHorizontalIndent = gc.textExtent("level1").x;
		gc.dispose();
		
		grpOverflowtimesetting.setText(Messages.overflowinterrupttimeset);
		// An empty 200-pixel spacer takes a grid cell ahead of the interval-time label, shifting
		// the new row's widgets along the group's grid.
		Label lblSpace = new Label(grpOverflowtimesetting, SWT.NONE);
		GridData gdlblSpace = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlblSpace.widthHint = 200;
		lblSpace.setLayoutData(gdlblSpace);
		lblSpace.setText("");
		
		lblIntervalInterrupttime = new Label(grpOverflowtimesetting, SWT.NONE);
		GridData gdlblIntervalInterrupttime = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		lblIntervalInterrupttime.setLayoutData(gdlblIntervalInterrupttime);
		lblIntervalInterrupttime.setText(Messages.intervalinterrupttime);
		
		GridData gdltxtIntervalInterrupttime = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// The formula box gets the width of "Window open period" plus 15 pixels, e.g. a 110-pixel
		// measurement gives a 125-pixel hint.
		gdltxtIntervalInterrupttime.widthHint = cmbHorizontalwidthHint + 15;
		txtFomulaIntervalInterrupttime = new Text(grpOverflowtimesetting, SWT.BORDER | SWT.READ_ONLY);
		txtFomulaIntervalInterrupttime.setLayoutData(gdltxtIntervalInterrupttime);
		txtFomulaIntervalInterrupttime.setText("2^16/fIL x 0.75");
		
		lblActualIntervalInterrupttime = new Label(grpOverflowtimesetting, SWT.NONE);
		GridData gdlblactualIntervalInterrupttime = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		// The indent is the width of "level1" less 10 pixels, e.g. 40 pixels of text gives a
		// 30-pixel indent.
		gdlblactualIntervalInterrupttime.horizontalIndent = cmbHorizontalIndent -10;
		lblActualIntervalInterrupttime.setLayoutData(gdlblactualIntervalInterrupttime);
		lblActualIntervalInterrupttime.setText(Messages.ActualValue);
		lblActualIntervalInterrupttime.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
	}

	@Override
	protected void initializeUI() {
		super.initializeUI();
		
		// Binding widgets with elements
		new TextBindingToItem(txtFomulaIntervalInterrupttime, optOvrFlTime);
		// The inherited window-open-period group is disposed only after super.initializeUI has
		// built it, so it is not shown in this panel.
		grpWindowopenperiodsetting.dispose();
		
		grpOperationinHSSmodesetting.setText(Messages.operationinHSmodesetting);
		
		IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);
		IInputSocket inputILClk = options.getInputSocket("fWDT");
		
		new LabelTextBindingToActualValue(lblActualIntervalInterrupttime, optOvrFlTime, inputILClk);
	}



}
