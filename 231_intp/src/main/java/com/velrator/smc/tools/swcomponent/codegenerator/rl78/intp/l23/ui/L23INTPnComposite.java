/*
 * Lays out the INTPn settings group for L23 devices in a four-column grid, resizing and reordering
 * widgets that the inherited constructor has already created. The constructor measures sample
 * message texts with a temporary GC to get pixel width hints. It then rebuilds the edge and
 * priority labels and uses moveBelow so the child order matches the grid's left-to-right,
 * row-by-row fill. initializeUI puts the channel number into the group title and renames keyboard
 * options before the inherited initialization runs.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp.l23.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp.ip3.ui.INTPnComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp.ip3.ui.Messages;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

public class L23INTPnComposite extends INTPnComposite {

	/**
	 * Each text is measured only to size a column or combo; this class does not display these
	 * constants.
	 */
	private static final String FIRST_COLUMN_WIDTH = Messages.btnKbDigitalFilter;
	private static final String CMB_WIDTH1_STR = Messages.itemFalling;
	private static final String LBL_WIDTH2_STR = Messages.lblPriority;
	private static final String CMB_WIDTH2_STR = Messages.itemKbSampling;

	private int firstColumnWith;
	private int cmbWidth1, lblWidth2, cmbWidth2;

	/**
	 * Default Constructor
	 */
	public L23INTPnComposite(Composite parent, int style) {
		super(parent, style);

		//get the size of all strings in this class, use it to layout all controls
		GC gc = new GC(parent);
		// Each width is the measured text width plus fixed padding; for example, a 100-pixel
		// first-column text gives a 125-pixel hint, and a 100-pixel sampling text gives a
		// 170-pixel combo.
		firstColumnWith = gc.textExtent(FIRST_COLUMN_WIDTH).x + 25;
		cmbWidth1 = gc.textExtent(CMB_WIDTH1_STR).x + 40;
		lblWidth2 = gc.textExtent(LBL_WIDTH2_STR).x + 40;
		cmbWidth2 = gc.textExtent(CMB_WIDTH2_STR).x + 70;
		// The GC holds a native graphics resource, so it is released as soon as measuring ends.
		gc.dispose();

		// layout for the group
		grpIntpnSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));

		// With four columns, a checkbox spanning 4 takes a whole row, and each label/combo pair is
		// spanned to add up to 4.
		GridLayout glgrpIntpnSetting = new GridLayout(4, false);
		grpIntpnSetting.setLayout(glgrpIntpnSetting);
		GridData gdbtnIntpn = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdbtnIntpn.widthHint = firstColumnWith;
		btnIntpn.setLayoutData(gdbtnIntpn);

		// The inherited label is disposed and recreated with left alignment, and moveBelow puts it
		// right after btnIntpn so it takes the second cell of that row.
		lblValidEdge.dispose();
		lblValidEdge = new Label(grpIntpnSetting, SWT.LEFT);
		GridData gdLblPriority = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gdLblPriority.widthHint = lblWidth2;
		lblValidEdge.setLayoutData(gdLblPriority);
		lblValidEdge.moveBelow(btnIntpn);

		GridData gdcmbValidEdge = new GridData(SWT.FILL, SWT.BOTTOM, false, false, 1, 1);
		gdcmbValidEdge.widthHint = cmbWidth1;
		cmbValidEdge.setLayoutData(gdcmbValidEdge);

		// Dummy labels
		Label spacer1 = new Label(grpIntpnSetting, SWT.NONE);
		// The two empty labels follow the edge combo, filling the last cell of that row and the
		// first cell of the next, so the priority label lines up under the edge label.
		GridData gdlabel = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		spacer1.setLayoutData(gdlabel);
		spacer1.moveBelow(cmbValidEdge);
		Label spacer2 = new Label(grpIntpnSetting, SWT.NONE);
		spacer2.setLayoutData(gdlabel);
		spacer2.moveBelow(spacer1);

		// The priority label is recreated the same way as the edge label, placed after the second
		// spacer and given the same lblWidth2 hint.
		lblPriority.dispose();
		lblPriority = new Label(grpIntpnSetting, SWT.LEFT);
		gdLblPriority.widthHint = lblWidth2;
		lblPriority.setLayoutData(gdLblPriority);
		lblPriority.moveBelow(spacer2);

		GridData gdcmbPriority = new GridData(SWT.FILL, SWT.BOTTOM, false, false, 1, 1);
		gdcmbPriority.widthHint = cmbWidth1;
		cmbPriority.setLayoutData(gdcmbPriority);

		// Spanning all four columns puts each of these checkboxes on its own row.
		GridData gdbtnKbRestart = new GridData(SWT.FILL, SWT.CENTER, false, false, 4, 1);
		btnKbRestart.setLayoutData(gdbtnKbRestart);

		GridData gdbtnKbDigitalFilter = new GridData(SWT.FILL, SWT.CENTER, false, false, 4, 1);
		btnKbDigitalFilter.setLayoutData(gdbtnKbDigitalFilter);

		GridData gdlblKbSampling = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		lblKbSampling.setLayoutData(gdlblKbSampling);

		// A span of 2, plus the sampling label and the clock value label, fills the four columns
		// of this row.
		GridData gdcmbKbSampling = new GridData(SWT.LEFT, SWT.BOTTOM, false, false, 2, 1);
		gdcmbKbSampling.widthHint = cmbWidth2;
		cmbKbSampling.setLayoutData(gdcmbKbSampling);

		GridData gdlblClockActValue = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblClockActValue.widthHint = cmbWidth2;
		// The indent shifts the clock value text 25 pixels to the right of the sampling combo.
		gdlblClockActValue.horizontalIndent = 25;
		lblClockActValue.setLayoutData(gdlblClockActValue);

		GridData gdbtnKbNoiseFilter = new GridData(SWT.FILL, SWT.CENTER, false, false, 4, 1);
		btnKbNoiseFilter.setLayoutData(gdbtnKbNoiseFilter);

		GridData gdlblKbPolarity = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		lblKbPolarity.setLayoutData(gdlblKbPolarity);
		// The label plus a 3-column combo fills the row, and the same pattern repeats for the edge
		// and route rows.
		GridData gdcmbKbPolarity = new GridData(SWT.LEFT, SWT.BOTTOM, false, false, 3, 1);
		gdcmbKbPolarity.widthHint = cmbWidth2;
		cmbKbPolarity.setLayoutData(gdcmbKbPolarity);

		GridData gdlblKbEdge = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		lblKbEdge.setLayoutData(gdlblKbEdge);
		GridData gdcmbKbEdge = new GridData(SWT.LEFT, SWT.BOTTOM, false, false, 3, 1);
		gdcmbKbEdge.widthHint = cmbWidth2;
		cmbKbEdge.setLayoutData(gdcmbKbEdge);

		GridData gdlblKbRoute = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		lblKbRoute.setLayoutData(gdlblKbRoute);
		GridData gdcmbKbRoute = new GridData(SWT.LEFT, SWT.BOTTOM, false, false, 3, 1);
		gdcmbKbRoute.widthHint = cmbWidth2;
		cmbKbRoute.setLayoutData(gdcmbKbRoute);
	}

	@Override
	protected void initializeUI() {
		// The Level1 channel replaces the "#n" placeholder in the group title; for example,
		// channel "2" turns "INTP#n" into "INTP2".
		String irqNo = getAllocatable().getChannel(ChannelLevel.Level1);
		grpIntpnSetting.setText(grpIntpnSetting.getText().replace("#n", irqNo)); //$NON-NLS-1$

		// Names are set before the inherited initializeUI runs, so that step already sees the L23
		// names.
		optKbRestartEn.setName(Messages.optKbRestartEn);

		optKbSampling.getItem("fclk_fpll_fhoco").setName(Messages.itemfclkfhoco); //$NON-NLS-1$
		optKbSampling.getItem("fclk8_fpll8_fhoco8").setName(Messages.itemfclk8fhoco8); //$NON-NLS-1$

		super.initializeUI();
	}
}
