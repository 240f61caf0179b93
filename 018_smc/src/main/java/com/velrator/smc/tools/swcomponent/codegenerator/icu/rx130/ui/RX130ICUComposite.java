/*
 * Settings panel for this chip that leaves out the software interrupt 2 controls and pads the
 * software interrupt row to the width of the NMI row.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.icu.rx130.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.icu.ip1.ui.ICUComposite;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;

public class RX130ICUComposite extends ICUComposite {

    /**
     * @param parent
     * @param style
     * @wbp.parser.constructor
     * @wbp.eval.method.parameter parent new
     * @wbp.eval.method.parameter style Composite.NULL
     */
	public RX130ICUComposite(Composite parent, int style) {
		super(parent, style);
	}

	/**
	 * Left empty so that no SwInt2 controls are created.
	 */
	@Override
	protected void createSwInt2() {
		/* Software Interrupt 2 not supported */
	}

	@Override
	protected void alignSwIntSet() {
		// computeSize(-1, -1) asks SWT for each widget's preferred size.
		int nmiLen = chkNmi.computeSize(-1, -1).x + lblNmiType.computeSize(-1, -1).x + lblDumNmiType.computeSize(-1, -1).x;
		int swLen = chkSwInt.computeSize(-1, -1).x + lblSwPri.computeSize(-1, -1).x;
		GridData gdlblDumSwInt = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		// The filler label takes the width gap. For example, an NMI row of 200 px and a software
		// row of 150 px give a 50 px filler, so the two rows line up.
		gdlblDumSwInt.widthHint = nmiLen - swLen;
		lblDumSwInt.setLayoutData(gdlblDumSwInt);
	}
}
