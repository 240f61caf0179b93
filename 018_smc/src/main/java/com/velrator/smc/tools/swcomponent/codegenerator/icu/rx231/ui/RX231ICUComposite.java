/*
 * Adjusts the RX71M ICU panel's software-interrupt group for RX231. It leaves three grid columns
 * and removes the second software-interrupt checkbox. It then sizes the remaining checkbox and the
 * priority label so they line up with the NMI widgets above them.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.icu.rx231.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.icu.rx71m.ui.RX71MICUComposite;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;

/**
 * <p>
 * Overview: RX231 ICU composite.
 */
public class RX231ICUComposite extends RX71MICUComposite {

	/**
	 * Create the composite.
	 * @param parent the parent
	 * @param style the style
	 */
	public RX231ICUComposite(Composite parent, int style) {
		super(parent, style);
	}

	@Override
	protected void alignSwIntSet() {
		// The group is switched to three columns because chkSwInt2 is disposed just below and no
		// longer takes a cell.
		glgrpSwInt.numColumns = 3;
		grpSwInt.setLayout(glgrpSwInt);
		chkSwInt2.dispose();
		chkSwInt.setLayoutData(new GridData(SWT.LEFT, SWT.FILL, false, false, 1, 1));
		
		// This layout data replaces the one set just above. Its width is the NMI checkbox width
		// plus the dummy NMI type label width plus 7 pixels. For example, 60 + 40 gives a width
		// hint of 107.
		GridData gdchkSwInt = new GridData(SWT.LEFT, SWT.FILL, false, false, 1, 1);		
		gdchkSwInt.widthHint = chkNmi.computeSize(SWT.DEFAULT, SWT.DEFAULT).x + lblDumNmiType.computeSize(SWT.DEFAULT, SWT.DEFAULT).x + 7;
		chkSwInt.setLayoutData(gdchkSwInt);
		
		// The priority label is sized to the NMI type label's preferred width and right-aligned,
		// so its text ends where that label's column ends.
		GridData gdLblSwPri = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblSwPri.widthHint = lblNmiType.computeSize(SWT.DEFAULT, SWT.DEFAULT).x;
		lblSwPri.setLayoutData(gdLblSwPri);
		lblSwPri.setAlignment(SWT.RIGHT);
	}
}
