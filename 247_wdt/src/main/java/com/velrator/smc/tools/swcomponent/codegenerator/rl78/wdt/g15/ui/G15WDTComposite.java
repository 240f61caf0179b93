/*
 * Adds the G15 variant of the watchdog timer settings panel on top of the shared WDT composite.
 * The constructor appends a row to the overflow-time group: a spacer, a caption, a read-only
 * formula box and an actual-value label in link colour. Their widths come from sample strings
 * measured in the current font. initializeUI then runs the shared setup and binds the formula box
 * and the actual-value label to the overflow-time option and the fWDT input clock. It also removes
 * the window-open-period group and renames the HS mode group.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.wdt.g15.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.wdt.g15.LabelTextBindingToActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.wdt.g15.TextBindingToItem;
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

public class G15WDTComposite extends WDTComposite {

	private int cmbHorizontalwidthHint, cmbHorizontalIndent;
	private Label lblIntervalInterrupttime;
	private Text txtFomulaIntervalInterrupttime;
	private Label lblActualIntervalInterrupttime;

	public G15WDTComposite(Composite parent, int style) {
		super(parent, style);

		// Widths come from the rendered pixel width of sample strings, so the formula box width
		// and the label indent scale with the parent's font rather than using fixed pixel counts.
		GC gc = new GC(parent);
		cmbHorizontalwidthHint = gc.textExtent("Window open period").x;
		cmbHorizontalIndent = gc.textExtent("level1").x;

		grpOverflowtimesetting.setText(Messages.overflowinterrupttimeset);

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
		gdltxtIntervalInterrupttime.widthHint = cmbHorizontalwidthHint + 15;
		txtFomulaIntervalInterrupttime = new Text(grpOverflowtimesetting, SWT.READ_ONLY | SWT.BORDER);
		txtFomulaIntervalInterrupttime.setLayoutData(gdltxtIntervalInterrupttime);
		txtFomulaIntervalInterrupttime.setText("2^16/fIL x 0.75");

		lblActualIntervalInterrupttime = new Label(grpOverflowtimesetting, SWT.NONE);
		GridData gdlblactualIntervalInterrupttime = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		// The indent is the measured width of the sample string less 10 pixels, which keeps the
		// actual-value label offset by roughly one short word from the column edge.
		gdlblactualIntervalInterrupttime.horizontalIndent = cmbHorizontalIndent - 10;
		lblActualIntervalInterrupttime.setLayoutData(gdlblactualIntervalInterrupttime);
		lblActualIntervalInterrupttime.setText(Messages.ActualValue);
		lblActualIntervalInterrupttime.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));

	}

	@Override
	protected void initializeUI() {
		super.initializeUI();
		// The formula box and the actual-value label both follow optOvrFlTime, the overflow-time
		// option inherited from the shared composite.
		new TextBindingToItem(txtFomulaIntervalInterrupttime, optOvrFlTime);
		// The window-open-period group is disposed rather than hidden, so it leaves the layout and
		// must not be touched after this point, since SWT throws on use of a disposed widget.
		grpWindowopenperiodsetting.dispose();
		grpOperationinHSSmodesetting.setText(Messages.operationinHSmodesetting);

		IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);
		// Looks up the fWDT input socket through the allocatable's option-source adapter; it is
		// passed to the actual-value label binding as its clock input.
		IInputSocket inputILClk = options.getInputSocket("fWDT");

		new LabelTextBindingToActualValue(lblActualIntervalInterrupttime, optOvrFlTime, inputILClk);
	}

}
