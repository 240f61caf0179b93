/*
 * Builds the shared grid of widgets for an interrupt channel settings page: a titled group holding
 * check boxes, labels and read-only combos for enable, detection type, priority and noise-filter
 * sampling settings. The constructor measures sample texts once to size the columns. It then
 * creates every widget in a fixed order, and that order decides each widget's cell. No widget text
 * is set here except the group title; subclasses fill the protected option fields and bind or
 * dispose the widgets they need, as SINTComposite does.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.ip3.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;

public abstract class IP3Composite extends AbstractComposite {

	/**
	 * Left null here; a subclass assigns the options it uses, and SINTComposite assigns only
	 * optINTP and optPriority.
	 */
	protected IOption optINTP;
	protected IOption optINTPType;
	protected IOption optPriority;
	protected IOption optDigitalNoise;
	protected IOption optNumSampl;
	protected IOption optSamplFreq;

	protected Button btnIntpn;

	protected Label lblDetectType;
	protected Combo comboDetectType;

	protected Label lblPriority;
	protected Combo comboPriority;

	protected Group grpIntpnSetting;
	protected Button btnEnableDNF;
	protected Label lblNumSampl;
	protected Combo comboNumSampl;

	protected Label lblSamplFreq;
	protected Combo comboSamplFreq;

	protected Label lblDNF1;
	protected Label lblDNF2;
	protected Label lblDNF3;
	protected Label lblDNF4;

	/**
	 * The 100 defaults last only until the constructor replaces all five widths with measured
	 * values.
	 */
	private int btnWidth = 100;      
	private int lblWidth1 = 100;     
	private int cmbWidth1 = 100;     
	private int lblWidth2 = 100;     
	private int cmbWidth3 = 100;     

	/**
	 * Sample texts whose pixel widths set the column hints; two come from the message bundle, so
	 * the widths follow the loaded translation.
	 */
	private static final String FIRST_COLUMN_WIDTH = MessagesIP3UI.chkEnableDigitalNoise;
	private static final String LBL_WIDTH1_STR = MessagesIP3UI.lblDetectType;
	private static final String CMB_WIDTH1_STR = "Falling edge"; 
	private static final String LBL_WIDTH2_STR = "Priority";
	private static final String CMB_WIDTH3_STR = MessagesIP3UI.itemSamplingClockSupply16;

	public IP3Composite(Composite parent, int style) {
		super(parent, style);

		// Column widths are measured from the widest expected texts
		GC gc = new GC(parent);
		// textExtent gives the rendered size of the string in the parent's current font; for
		// example, a text 150 pixels wide gives btnWidth 190, while the other four widths add 20
		// instead of 40.
		btnWidth = gc.textExtent(FIRST_COLUMN_WIDTH).x + 40;	
		lblWidth1 = gc.textExtent(LBL_WIDTH1_STR).x + 20;
		cmbWidth1 = gc.textExtent(CMB_WIDTH1_STR).x + 20;	
		lblWidth2 = gc.textExtent(LBL_WIDTH2_STR).x + 20;	
		cmbWidth3 = gc.textExtent(CMB_WIDTH3_STR).x + 20;
		// The GC holds a native graphics resource, so it is released as soon as measuring is done.
		gc.dispose();

		this.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		this.setLayout(new GridLayout(1, false));

		//********************************
		// INTPn settings
		//********************************
		grpIntpnSetting = new Group(this, SWT.NULL);
		grpIntpnSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1 ,1));
		grpIntpnSetting.setText(MessagesIP3UI.grpINTPSetting);
		
		// Five columns; widgets fill cells left to right in creation order, so the rows are:
		// enable check, detect label, detect combo, priority label, priority combo; then the
		// noise-filter check and four unset labels; then the sample-count label, its two-cell
		// combo and two fillers. Adding or removing a widget shifts every later one.
		GridLayout glGrpIntpnSetting = new GridLayout(5, false);
		grpIntpnSetting.setLayout(glGrpIntpnSetting);

		btnIntpn = new Button(grpIntpnSetting, SWT.CHECK);
		GridData gdBtnIntpn = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdBtnIntpn.widthHint = btnWidth;
		btnIntpn.setLayoutData(gdBtnIntpn);
		
		lblDetectType = new Label(grpIntpnSetting, SWT.LEFT);
		GridData gdLblDetectType = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdLblDetectType.widthHint = lblWidth1;
		lblDetectType.setLayoutData(gdLblDetectType);
		
		comboDetectType = new Combo(grpIntpnSetting, SWT.READ_ONLY);
		GridData gdComboDetectType = new GridData(SWT.FILL, SWT.BOTTOM, false, false, 1, 1);
		gdComboDetectType.widthHint = cmbWidth1;
		comboDetectType.setLayoutData(gdComboDetectType);
		
		lblPriority = new Label(grpIntpnSetting, SWT.RIGHT);
		GridData gdLblPriority = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1); 
		// The 10-pixel indent sets the priority pair apart from the detection pair on the same
		// row.
		gdLblPriority.horizontalIndent = 10;
		gdLblPriority.widthHint = lblWidth2;
		lblPriority.setLayoutData(gdLblPriority);
		
		comboPriority = new Combo(grpIntpnSetting, SWT.READ_ONLY);
		GridData gdComboPriority = new GridData(SWT.FILL, SWT.BOTTOM, false, false, 1, 1);
		gdComboPriority.horizontalIndent = 10;
		gdComboPriority.widthHint = cmbWidth1;
		comboPriority.setLayoutData(gdComboPriority);

		btnEnableDNF = new Button(grpIntpnSetting, SWT.CHECK);
		GridData gdBtnEnableDNF = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdBtnEnableDNF.widthHint = btnWidth;
		btnEnableDNF.setLayoutData(gdBtnEnableDNF);
		
		lblDNF1 = new Label(grpIntpnSetting, SWT.NONE);

		lblDNF2 = new Label(grpIntpnSetting, SWT.NONE);

		lblDNF3 = new Label(grpIntpnSetting, SWT.NONE);

		lblDNF4 = new Label(grpIntpnSetting, SWT.NONE);

		lblNumSampl = new Label(grpIntpnSetting, SWT.LEFT);
		GridData gdLblNumSampl = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdLblNumSampl.widthHint = btnWidth;
		lblNumSampl.setLayoutData(gdLblNumSampl);

		comboNumSampl = new Combo(grpIntpnSetting, SWT.READ_ONLY);
		// Spans two columns, so its width hint applies across the merged cell.
		GridData gdComboNumSampl = new GridData(SWT.FILL, SWT.BOTTOM, false, false, 2, 1);
		gdComboNumSampl.widthHint = cmbWidth3;
		comboNumSampl.setLayoutData(gdComboNumSampl);

		// Fillers for the remaining columns of the row
		new Label(grpIntpnSetting, SWT.NULL);
		new Label(grpIntpnSetting, SWT.NULL);

		// The last row uses only three of the five cells; the layout leaves the rest empty.
		lblSamplFreq = new Label(grpIntpnSetting, SWT.LEFT);
		GridData gdLblSamplFreq = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdLblSamplFreq.widthHint = btnWidth;
		lblSamplFreq.setLayoutData(gdLblSamplFreq);

		comboSamplFreq = new Combo(grpIntpnSetting, SWT.READ_ONLY);
		GridData gdComboSamplFreq = new GridData(SWT.FILL, SWT.BOTTOM, false, false, 2, 1);
		gdComboSamplFreq.widthHint = cmbWidth3;
		comboSamplFreq.setLayoutData(gdComboSamplFreq);
		
	}
	
	protected void deinitializeOption() {
		
	}
	
	protected void deinitializeUI() {
		
	}
}
