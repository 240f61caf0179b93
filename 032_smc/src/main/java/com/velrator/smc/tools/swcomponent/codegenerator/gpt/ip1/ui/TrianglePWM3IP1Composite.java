package com.velrator.smc.tools.swcomponent.codegenerator.gpt.ip1.ui;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;

/**
 * This composite is used for the triangle PWM 3 mode
 *
 */
public class TrianglePWM3IP1Composite extends AbstractGPTIP1Composite {

	/**
	 * Constructor
	 * 
	 * @param parent
	 *            The parent composite
	 * @param style
	 *            The style
	 */
	public TrianglePWM3IP1Composite(Composite parent, int style) {
		// The parent constructor builds every control; this mode then disposes the compare-value
		// text boxes and the C to F interrupt and linkage widgets it has no use for.
		super(parent, style);

		// Unused the following items
		txtGTCCRCCmpVal.dispose();
		txtGTCCRDCmpVal.dispose();
		txtGTCCRECmpVal.dispose();
		txtGTCCRFCmpVal.dispose();

		// Update the layout datas
		GridData gdcmbGTCCRCOpt = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 2, 1);
		// Each of the four option combos gets its own GridData instance spanning two columns.
		gdcmbGTCCRCOpt.widthHint = alignCombo;
		cmbGTCCRCOpt.setLayoutData(gdcmbGTCCRCOpt);
		GridData gdcmbGTCCRDOpt = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 2, 1);
		gdcmbGTCCRDOpt.widthHint = alignCombo;
		cmbGTCCRDOpt.setLayoutData(gdcmbGTCCRDOpt);
		GridData gdcmbGTCCREOpt = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 2, 1);
		gdcmbGTCCREOpt.widthHint = alignCombo;
		cmbGTCCREOpt.setLayoutData(gdcmbGTCCREOpt);
		GridData gdcmbGTCCRFOpt = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 2, 1);
		gdcmbGTCCRFOpt.widthHint = alignCombo;
		cmbGTCCRFOpt.setLayoutData(gdcmbGTCCRFOpt);

		// Unused the interrupt groups
		chkGTCIC.dispose();
		lblGTCICPrty.dispose();
		cmbGTCIC.dispose();

		chkGTCID.dispose();
		lblGTCIDPrty.dispose();
		cmbGTCID.dispose();

		chkGTCIE.dispose();
		lblGTCIEPrty.dispose();
		cmbGTCIE.dispose();

		chkGTCIF.dispose();
		lblGTCIFPrty.dispose();
		cmbGTCIF.dispose();

		// Unused interruption linkage check box
		chkGTCICLnk.dispose();
		chkGTCIDLnk.dispose();
		chkGTCIELnk.dispose();
		chkGTCIFLnk.dispose();
	}

	@Override
	protected void initializeUI() {
		super.initializeUI();
		// Only the dead-time items are bound here, because the C to F interrupt and compare-value
		// widgets were disposed in the constructor.
		bindingDTItems();

	}

}
