/*
 * Builds an SWT settings form for one serial channel as a vertical stack of groups: bit direction,
 * inversion, clock source and bit rate, clock options, data handling, interrupt priorities and
 * callbacks. The constructor first measures sample widgets in calculateAlignment, then
 * createContents builds every group and finishes with alignLayoutVertical and alignComboLen, which
 * turn those measurements into width hints so first columns and combos line up from group to
 * group. updateLayoutbyMode reads isSlave and isTx to dispose controls that do not apply, and
 * updateLayoutbyChan reads chanNo to fill placeholders in control texts; neither flag nor chanNo
 * is set in this class.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.ip2.ui;

import com.velrator.smc.common.utility.MyControlDecoration;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.Messages;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

public abstract class AbstractSCILayout extends AbstractComposite {
	
	/**
	 * Nothing in this class reads or fills these item lists.
	 */
	protected List<String> itemsClock = new ArrayList<String>();
	protected List<String> itemsBitrate = new ArrayList<String>();
	protected List<String> itemsConfigTx = new ArrayList<String>();
	protected List<String> itemsConfigRx = new ArrayList<String>();
	protected List<String> itemsDataHdl = new ArrayList<String>();
	protected List<String> itemsPri = new ArrayList<String>();

	/**
	 * Replaces "#n" in updateControlText and picks the priority group in updateLayoutbyChan; it
	 * must be non-null before updateLayoutbyChan runs, since String.replace throws
	 * NullPointerException on a null replacement.
	 */
	protected String chanNo;

	/**
	 * Not read in this class.
	 */
	protected IOption optMode;

	/**
	 * Read only by updateLayoutbyMode; hasPriEx and hasPriRx are not read in this class.
	 */
	protected boolean isSlave;
	protected boolean isTx;
	protected boolean hasPriEx;
	protected boolean hasPriRx;

	protected Group grpDirection;
	protected Button rdoLSB;
	protected Button rdoMSB;
	protected Group grpInvert;
	protected Button rdoNormal;
	protected Button rdoInvert;
	protected GridData gdrdoNormal;
	protected GridData gdrdoLSB;
	protected GridLayout glgrpInvert;
	protected Group grpRate;
	protected Label lblClock;
	protected Combo cmbClock;
	protected Label lblBitrate;
	protected Label lblUnit;
	protected Label lblActual;
	protected Label lblDummy;
	protected Text txtBitrate;
	protected Button chkModulate;
	protected MyControlDecoration eBitrate;
	protected Group grpClock;
	protected Button chkClkDelay;
	protected Button chkClkPol;
	protected GridLayout glgrpClock;
	protected GridData gdchkClkDelay;
	protected Group grpDataHdl;
	protected GridData gdGrpDataHdl;
	protected Combo cmbDataTx;
	protected Combo cmbConfigTx;
	protected Combo cmbDataRx;
	protected Combo cmbConfigRx;
	protected Label lblDataTx;
	protected Label lblConfigTx;
	protected Label lblDataRx;
	protected Label lblConfigRx;
	protected MyControlDecoration eConfigTx;
	protected MyControlDecoration eConfigRx;
	protected GridLayout glGrpDataHdl;
	protected Label htkConfigTx;
	protected Label htkConfigRx;
	protected Group grpInt;
	protected GridLayout glgrpInt;
	protected GridData gdgrpInt;
	protected Combo cmbPriTx;
	protected Combo cmbPriRx;
	protected Button chkEri;
	protected Label lblPriTx;
	protected Label lblPriRx;
	protected Label lblPriEx;
	protected Combo cmbPriEx;
	protected Group grpCallback;
	protected GridLayout glgrpCallback;
	protected GridData gdgrpCallback;
	protected Button chkCbTx;
	protected Button chkCbRx;
	protected Button chkCbEr;
	/**
	 * Sample texts measured by calculateAlignment. Field initializers run after super(parent,
	 * style) returns, so both are set by the time the constructor calls calculateAlignment.
	 */
	protected String firstColumStr = Messages.textchkModulate;
	protected String comboItemStr = Messages.longestcmbItem;
	/**
	 * vAlign is the preferred pixel width of a checkbox showing firstColumStr, used as the width
	 * hint of first-column controls; len is the preferred width of a read-only combo holding
	 * comboItemStr, used for combo widths.
	 */
	protected int vAlign;
	protected int len;
	
	public AbstractSCILayout(Composite parent, int style) {
		super(parent, style);
		// Must precede createContents, because the alignment steps at its end read vAlign and len;
		// run later, every width hint would be 0.
		calculateAlignment();
		createContents(this);
		forceFocus();
	}
	
	/**
	 * The single-column GridLayout stacks the groups top to bottom; only the direction and rate
	 * groups grab spare horizontal space.
	 */
	protected void createContents(Composite parent) {
		parent.setLayout(new GridLayout(1, false));
		
		grpDirection = new Group(parent, SWT.NONE);
		GridLayout glgrpDirection = new GridLayout(2, false);
		glgrpDirection.verticalSpacing = 7;
		glgrpDirection.horizontalSpacing = 20;
		glgrpDirection.marginTop = 5;
		glgrpDirection.marginBottom = 5;
		grpDirection.setLayout(glgrpDirection);
		grpDirection.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, false, 1, 1));
		grpDirection.setText(Messages.textgrpDirection);
		
		rdoLSB = new Button(grpDirection, SWT.RADIO);
		rdoLSB.setText(Messages.textrdoLSB);
		
		rdoMSB = new Button(grpDirection, SWT.RADIO);
		rdoMSB.setText(Messages.textrdoMSB);
		
		grpInvert = new Group(parent, SWT.NONE);
		glgrpInvert = new GridLayout(2, false);
		glgrpInvert.verticalSpacing = 7;
		glgrpInvert.marginTop = 5;
		glgrpInvert.marginBottom = 5;
		glgrpInvert.horizontalSpacing = 20;
		grpInvert.setLayout(glgrpInvert);
		grpInvert.setLayoutData(new GridData(GridData.FILL, GridData.FILL, false, false, 1, 1));
		grpInvert.setText(Messages.textgrpInvert);
		
		rdoNormal = new Button(grpInvert, SWT.RADIO);
		rdoNormal.setText(Messages.textrdoNormal);
		
		rdoInvert = new Button(grpInvert, SWT.RADIO);
		rdoInvert.setText(Messages.textrdoInvert);
		
		// Four columns: cmbClock, given a span of 3 in alignComboLen, fills the first row after
		// lblClock; bit rate label, text, unit and actual-rate label form the second row;
		// lblDummy's span of 3 completes the row begun by chkModulate.
		grpRate = new Group(parent, SWT.NONE);
		GridLayout glgrpRate = new GridLayout(4, false);
		glgrpRate.verticalSpacing = 7;
		glgrpRate.marginTop = 5;
		glgrpRate.marginBottom = 5;
		glgrpRate.horizontalSpacing = 20;
		grpRate.setLayout(glgrpRate);
		grpRate.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, false, 1, 1));
		grpRate.setText(Messages.textgrpSpeed);
		
		lblClock = new Label(grpRate, SWT.NONE);
		lblClock.setText(Messages.textlblClock);
		
		cmbClock = new Combo(grpRate, SWT.READ_ONLY);
		
		lblBitrate = new Label(grpRate, SWT.NONE);
		lblBitrate.setText(Messages.textlblBitrate);
		
		txtBitrate = new Text(grpRate, SWT.BORDER);
		// Created hidden with an error icon; nothing in this class shows it.
		eBitrate = new MyControlDecoration(txtBitrate, SWT.RIGHT|SWT.CENTER, grpRate);
		eBitrate.hide();
		eBitrate.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync", "resource/icons/Icon_error.png"));
		
		lblUnit = new Label(grpRate, SWT.NONE);
		lblUnit.setText(Messages.textlblUnitKbps);
		
		lblActual = new Label(grpRate, SWT.NONE);
		lblActual.setLayoutData(new GridData(GridData.FILL, GridData.CENTER, true, false, 1, 1));
		lblActual.setText(Messages.textlblActual);
		lblActual.setForeground(SWTResourceManager.getColor(36));
		
		chkModulate = new Button(grpRate, SWT.CHECK);
		chkModulate.setText(Messages.textchkModulate);
		
		lblDummy = new Label(grpRate, SWT.NONE);
		lblDummy.setLayoutData(new GridData(SWT.LEFT, GridData.CENTER, true, false, 3, 1));
		
		grpClock = new Group(parent, SWT.NONE);
		glgrpClock = new GridLayout(2, false);
		glgrpClock.verticalSpacing = 7;
		glgrpClock.marginTop = 5;
		glgrpClock.marginBottom = 5;
		glgrpClock.horizontalSpacing = 20;
		grpClock.setLayout(glgrpClock);
		grpClock.setLayoutData(new GridData(GridData.FILL, GridData.FILL, false, false, 1, 1));
		grpClock.setText(Messages.textgrpClock);
		
		chkClkDelay = new Button(grpClock, SWT.CHECK);
		chkClkDelay.setText(Messages.textchkClkDelay);
		
		chkClkPol = new Button(grpClock, SWT.CHECK);
		chkClkPol.setText(Messages.textchkClkPol);
		
		// These groups come from overridable methods, but the alignment calls below set layout
		// data on lblDataTx, cmbDataTx, lblPriTx, cmbPriTx, chkCbTx and chkCbRx, so an override
		// must still create them or a NullPointerException follows.
		createGrpDataHdl(parent);
		
		createGrpInt(parent);
		
		createGrpCallback(parent);

		// Must come after every group is built, since it assigns layout data to the fields created
		// above.
		alignLayoutVertical();
		
		alignComboLen();
	}
	
	/**
	 * Starts with two columns, but createHotrackTx raises it to three, giving rows of label, combo
	 * and hot-track label for transmit and then for receive.
	 */
	protected void createGrpDataHdl(Composite parent) {
		grpDataHdl = new Group(parent, SWT.NONE);
		glGrpDataHdl = new GridLayout(2, false);
		glGrpDataHdl.verticalSpacing = 7;
		glGrpDataHdl.marginTop = 5;
		glGrpDataHdl.marginBottom = 5;
		glGrpDataHdl.horizontalSpacing = 20;
		grpDataHdl.setLayout(glGrpDataHdl);
		gdGrpDataHdl = new GridData(GridData.FILL, GridData.FILL, false, false, 1, 1);
		grpDataHdl.setLayoutData(gdGrpDataHdl);
		grpDataHdl.setText(Messages.textgrpDataHdl);
		
		lblDataTx = new Label(grpDataHdl, SWT.NONE);
		lblDataTx.setText(Messages.textlblDataTx);
		
		cmbDataTx = new Combo(grpDataHdl, SWT.READ_ONLY);
		
		createHotrackTx();
		
		lblDataRx = new Label(grpDataHdl, SWT.NONE);
		lblDataRx.setText(Messages.textlblDataRx);
		
		cmbDataRx = new Combo(grpDataHdl, SWT.READ_ONLY);
		cmbDataRx.setLayoutData(new GridData(GridData.FILL, GridData.CENTER, false, false, 1, 1));
		createHotrackRx();
	}

	protected void createHotrackTx() {
		// Makes room for the hot-track label as a third cell beside the transmit combo.
		glGrpDataHdl.numColumns = 3;
		htkConfigTx = new Label(grpDataHdl, SWT.NONE);
		htkConfigTx.setText(Messages.hotrackConfig.replace("xxx", "DMAC"));
		GridData gdHtkConfigTx = new GridData(GridData.FILL, GridData.CENTER, true, false, 1, 1);
		// Fixes the width to the preferred width of the initial DMAC text.
		gdHtkConfigTx.widthHint = htkConfigTx.computeSize(-1, -1).x;
		htkConfigTx.setLayoutData(gdHtkConfigTx);
		htkConfigTx.setForeground(SWTResourceManager.getColor(36));
	}

	/**
	 * Sets the data handling group back to two columns before adding a label, a combo and a hidden
	 * error decoration.
	 */
	protected void createConfigTx() {
		glGrpDataHdl.numColumns = 2;
		lblConfigTx = new Label(grpDataHdl, SWT.NONE);
		lblConfigTx.setText(Messages.textlblConfigTx);
		cmbConfigTx = new Combo(grpDataHdl, SWT.READ_ONLY);
		cmbConfigTx.setLayoutData(new GridData(GridData.FILL, GridData.CENTER, false, false, 1, 1));
		eConfigTx = new MyControlDecoration(cmbConfigTx, SWT.RIGHT|SWT.CENTER, grpDataHdl);
		eConfigTx.hide();
		eConfigTx.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync", "resource/icons/Icon_error.png"));
	}
	
	protected void createHotrackRx() {
		glGrpDataHdl.numColumns = 3;
		htkConfigRx = new Label(grpDataHdl, SWT.NONE);
		htkConfigRx.setText(Messages.hotrackConfig.replace("xxx", "DMAC"));
		GridData gdHtkConfigRx = new GridData(GridData.FILL, GridData.CENTER, true, false, 1, 1);
		gdHtkConfigRx.widthHint = htkConfigRx.computeSize(-1, -1).x;
		htkConfigRx.setLayoutData(gdHtkConfigRx);
		htkConfigRx.setForeground(SWTResourceManager.getColor(36));
	}
	
	/**
	 * Leaves numColumns unchanged, so these controls fill cells under whatever column count the
	 * group has at call time.
	 */
	protected void createConfigRx() {
		lblConfigRx = new Label(grpDataHdl, SWT.NONE);
		lblConfigRx.setText(Messages.textlblConfigRx);
		cmbConfigRx = new Combo(grpDataHdl, SWT.READ_ONLY);
		cmbConfigRx.setLayoutData(new GridData(GridData.FILL, GridData.CENTER, false, false, 1, 1));
		eConfigRx = new MyControlDecoration(cmbConfigRx, SWT.RIGHT|SWT.CENTER, grpDataHdl);
		eConfigRx.hide();
		eConfigRx.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync", "resource/icons/Icon_error.png"));
	}
	
	/**
	 * Two columns give rows for transmit priority and receive priority, then chkEri spanning both
	 * columns, then the extra priority row.
	 */
	protected void createGrpInt(Composite parent) {
		grpInt = new Group(parent, SWT.NONE);
		glgrpInt = new GridLayout(2, false);
		glgrpInt.verticalSpacing = 7;
		glgrpInt.marginTop = 5;
		glgrpInt.marginBottom = 5;
		glgrpInt.horizontalSpacing = 20;
		grpInt.setLayout(glgrpInt);
		gdgrpInt = new GridData(GridData.FILL, GridData.FILL, false, false, 1, 1);
		grpInt.setLayoutData(gdgrpInt);
		grpInt.setText(Messages.textgrpInt);
		
		lblPriTx = new Label(grpInt, SWT.NONE);
		lblPriTx.setText(Messages.textlblPriTx);
		
		cmbPriTx = new Combo(grpInt, SWT.READ_ONLY);
		
		lblPriRx = new Label(grpInt, SWT.NONE);
		lblPriRx.setText(Messages.textlblPriRx);
		
		cmbPriRx = new Combo(grpInt, SWT.READ_ONLY);
		cmbPriRx.setLayoutData(new GridData(GridData.FILL, GridData.CENTER, false, false, 1, 1));
		
		chkEri = new Button(grpInt, SWT.CHECK);
		chkEri.setLayoutData(new GridData(SWT.LEFT, GridData.CENTER, false, false, 2, 1));
		chkEri.setText(Messages.textchkEri);
		
		lblPriEx = new Label(grpInt, SWT.NONE);
		lblPriEx.setText(Messages.textlblPriEx);
		
		cmbPriEx = new Combo(grpInt, SWT.READ_ONLY);
		cmbPriEx.setLayoutData(new GridData(GridData.FILL, GridData.CENTER, false, false, 1, 1));
	}
	
	/**
	 * Three columns put all three callback checkboxes on a single row.
	 */
	protected void createGrpCallback(Composite parent) {
		grpCallback = new Group(parent, SWT.NONE);
		glgrpCallback = new GridLayout(3, false);
		glgrpCallback.verticalSpacing = 7;
		glgrpCallback.marginTop = 5;
		glgrpCallback.marginBottom = 5;
		glgrpCallback.horizontalSpacing = 20;
		grpCallback.setLayout(glgrpCallback);
		gdgrpCallback = new GridData(GridData.FILL, GridData.FILL, false, false, 1, 1);
		grpCallback.setLayoutData(gdgrpCallback);
		grpCallback.setText(Messages.textgrpCallback);
		
		chkCbTx = new Button(grpCallback, SWT.CHECK);
		chkCbTx.setText(Messages.textchkCbTx);
		
		chkCbRx = new Button(grpCallback, SWT.CHECK);
		chkCbRx.setText(Messages.textchkCbRx);
		
		chkCbEr = new Button(grpCallback, SWT.CHECK);
		chkCbEr.setText(Messages.textchkCbEr);
	}
	
	/**
	 * Creates throwaway widgets only to read their preferred size (computeSize(-1, -1) is
	 * SWT.DEFAULT on both axes), then disposes them so they do not remain as children of this
	 * composite; updateLayoutbyChan depends on that, since it treats every child as a Group.
	 */
	protected void calculateAlignment() {
		Button chk = new Button(this, SWT.CHECK);
		chk.setText(firstColumStr);
		vAlign = chk.computeSize(-1, -1).x;
		chk.dispose();
		
		Combo cmb = new Combo(this, SWT.READ_ONLY);
		cmb.setItems(new String[]{comboItemStr});
		len = cmb.computeSize(-1, -1).x;
		cmb.dispose();
	}
	
	/**
	 * Gives each group's first-column control the same width, so second columns start at the same
	 * x in every group; if the sample checkbox measures 150 px, each of these controls gets
	 * widthHint 150.
	 */
	protected void alignLayoutVertical() {
		GridData gdLblClock = new GridData(SWT.LEFT, GridData.CENTER, false, false, 1, 1);
		gdLblClock.widthHint = vAlign;
		lblClock.setLayoutData(gdLblClock);
		
		gdrdoLSB = new GridData(SWT.LEFT, GridData.CENTER, false, false, 1, 1);
		gdrdoLSB.widthHint = vAlign;
		rdoLSB.setLayoutData(gdrdoLSB);
		
		gdrdoNormal = new GridData(SWT.LEFT, GridData.CENTER, false, false, 1, 1);
		gdrdoNormal.widthHint = vAlign;
		rdoNormal.setLayoutData(gdrdoNormal);
		
		gdchkClkDelay = new GridData(SWT.LEFT, GridData.CENTER, false, false, 1, 1);
		gdchkClkDelay.widthHint = vAlign;
		chkClkDelay.setLayoutData(gdchkClkDelay);
		
		GridData gdlblDataTx = new GridData(SWT.LEFT, GridData.CENTER, false, false, 1, 1);
		gdlblDataTx.widthHint = vAlign;
		lblDataTx.setLayoutData(gdlblDataTx);
		
		GridData gdLblPriTx = new GridData(SWT.LEFT, GridData.CENTER, false, false, 1, 1);
		gdLblPriTx.widthHint = vAlign;
		lblPriTx.setLayoutData(gdLblPriTx);
		
		GridData gdChkCbTx = new GridData(SWT.LEFT, GridData.CENTER, false, false, 1, 1);
		gdChkCbTx.widthHint = vAlign;
		chkCbTx.setLayoutData(gdChkCbTx);
		
		GridData gdChkCbRx = new GridData(SWT.LEFT, GridData.CENTER, false, false, 1, 1);
		gdChkCbRx.widthHint = vAlign;
		chkCbRx.setLayoutData(gdChkCbRx);
	}
	
	protected void alignComboLen() {
		// Sizes the field to fit a 17-character sample value; the sample stays as the field's text
		// until other code replaces it.
		txtBitrate.setText("1234567890.123456");
		int lenTxt = txtBitrate.computeSize(-1, -1).x;
		GridData gdcmbBitrate = new GridData(SWT.LEFT, GridData.CENTER, false, false, 1, 1);
		gdcmbBitrate.widthHint = lenTxt;
		txtBitrate.setLayoutData(gdcmbBitrate);
		
		GridData gdcmbDataTx = new GridData(SWT.LEFT, GridData.CENTER, false, false, 1, 1);
		gdcmbDataTx.widthHint = len;
		cmbDataTx.setLayoutData(gdcmbDataTx);
		
		GridData gdcmbPriTx = new GridData(SWT.LEFT, GridData.CENTER, false, false, 1, 1);
		gdcmbPriTx.widthHint = len;
		cmbPriTx.setLayoutData(gdcmbPriTx);
		
		// The span of 3 lets the clock combo fill the rest of the first row of the four-column
		// rate group.
		GridData gdcmbClock = new GridData(SWT.LEFT, GridData.CENTER, false, false, 3, 1);
		gdcmbClock.widthHint = len;
		cmbClock.setLayoutData(gdcmbClock);
	}
	
	/**
	 * Updates the composite layout while mode is different.
	 */
	protected void updateLayoutbyMode() {
		// Both branches can run for the same layout. Disposed controls leave the grid only at the
		// parent's next layout pass, which this method does not trigger.
		if (isSlave)
			updateLayoutSlave();
		if (isTx)
			updateLayoutTxOnly();
	}
	
	/**
	 * The fields keep pointing at disposed widgets, so any later call on them throws SWTException;
	 * eBitrate is not disposed here.
	 */
	protected void updateLayoutSlave() {
		lblBitrate.dispose();
		lblUnit.dispose();
		lblActual.dispose();
		txtBitrate.dispose();
		chkModulate.dispose();
		lblDummy.dispose();
	}
	
	/**
	 * The combo, label and hot-track label of the receive row are disposed, as are the receive
	 * priority row, chkEri and two of the callback checkboxes.
	 */
	protected void updateLayoutTxOnly() {
		cmbDataRx.dispose();
		lblDataRx.dispose();
		htkConfigRx.dispose();
		cmbPriRx.dispose();
		chkEri.dispose();
		lblPriRx.dispose();
		chkCbRx.dispose();
		chkCbEr.dispose();
		// updateLayoutbyChan fills placeholders in the current text, so running it before this
		// setText would leave the new text unfilled.
		lblPriEx.setText(Messages.textlblPriTE);
		
	}
	
	/**
	 * Assumes every direct child of parent is a Group, otherwise the cast throws
	 * ClassCastException, and updates only the groups' direct children.
	 */
	protected void updateLayoutbyChan(Composite parent) {
		for (Control c : parent.getChildren()) {
			Group grp = (Group) c;
			for	(Control ctrl : grp.getChildren()) {
				updateControlText(ctrl);
			}
		}
		String grpPri;
		// Example: chanNo "9" gives BL1, "10" gives AL0, and "3" or null gives BL0; the group name
		// then replaces "xxx" in the extra priority label, which must not be disposed.
		if ("8".equals(chanNo) || "9".equals(chanNo)) {
			grpPri = "BL1";
		} else if ("10".equals(chanNo) || "11".equals(chanNo)) {
			grpPri = "AL0";
		} else {
			grpPri = "BL0";
		}
		lblPriEx.setText(lblPriEx.getText().replace("xxx", grpPri));
	}

	/**
	 * Only Buttons (radio and check) and Labels are rewritten; combos and text fields keep their
	 * contents. With chanNo "5", a text "x#n" becomes "x5", and a text without "#n" stays
	 * unchanged.
	 */
	protected void updateControlText(Control ctrl) {
		String itemUp;
		if (ctrl instanceof Button) {
			Button chk = (Button) ctrl;
			itemUp = chk.getText().replace("#n", chanNo);
			chk.setText(itemUp);
		}
		if (ctrl instanceof Label) {
			Label lbl = (Label) ctrl;
			itemUp = lbl.getText().replace("#n", chanNo);
			lbl.setText(itemUp);
		}
	}

}
