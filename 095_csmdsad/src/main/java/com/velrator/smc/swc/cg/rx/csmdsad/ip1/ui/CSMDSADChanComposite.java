/*
 * Builds an SWT panel of four stacked groups (analog input, amplifier, A/D conversion and
 * disconnection detection) and ties each widget to a named option from the allocatable's option
 * source. The constructor only creates and lays out widgets. Pixel widths measured once from
 * sample strings set the first-column and combo widths that the groups reuse. Binding happens
 * later through the inherited initializeOption and initializeUI overrides. initializeOption must
 * run before initializeUI, because it fills the options field that initializeUI reads for every
 * lookup. Both deinitialize overrides are empty, so this class releases none of the bindings it
 * creates.
 */
package com.velrator.smc.swc.cg.rx.csmdsad.ip1.ui;

import com.velrator.smc.swc.cg.rx.csmdsad.Constants;
import com.velrator.smc.swc.cg.rx.csmdsad.Messages;
import com.velrator.smc.swc.cg.rx.ssmdsad.ip1.ui.OutputSocketValueBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelEnableBindingToOptionEnable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextTextBindingToOptionActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.ResourceManager;

/**
 * @ingroup SWC_UI
 *
 * 该类完成CSMDSAD通道界面与OptionActualValue的绑定。
 */
public class CSMDSADChanComposite extends AbstractComposite {

	/**
	 * @ingroup SWC_UI
	 * @brief CSMDSADChanComposite类的构造函数。
	 * //
	 * @param parent 父窗口结构。
	 * @param style 窗口风格。
	 * //
	 * @return none
	 */
	public CSMDSADChanComposite(Composite parent, int style) {
		super(parent, style);
		
		// The composite fills its parent cell horizontally and grabs extra width but not extra
		// height, so the groups stretch across the parent while keeping their natural height.
		this.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false, 1, 1));
		
		// Measures text with the parent's font so that the widths below are in pixels for the font
		// actually shown; the GC holds a native resource and must be disposed, as it is after the
		// three measurements.
		GC gc= new GC(parent);
		// The first-column width is the extent of the longest label sentence minus 15 pixels.
		// Every group's first label uses it as a widthHint, so the first columns of all four
		// groups line up.
		column1st = gc.textExtent("Enable negative input signal disconnection detection").x -15;
		// This width is the widthHint for the first combo of each group; the read-only text fields
		// use it minus 80 pixels.
		comboboxlength = gc.textExtent("A/D conversion end interrupt timing").x ;
		comblengthRX23EB=gc.textExtent("Positive input is precharged and negative input is discharged").x;
		gc.dispose();
		
		// Each group is appended to this composite's one-column layout, so the call order fixes
		// their top-to-bottom order.
		createGrpANin();
		createGrpAmp();
		createGrpADConv();
		createGrpDDA();			
	}
	
	/**
	 * @ingroup SWC_UI
	 * @brief 创建“ANin Settings”菜单。
	 * //
	 * @param none
	 * //
	 * @return none
	 */
	protected void createGrpANin() {
		GridLayout gl = new GridLayout(1, false);
		// A zero side margin keeps the groups flush with the composite's edges.
		gl.marginWidth =0;
		
		setLayout(gl);
		
		grpANin = new Group(this, SWT.NONE);
		grpANin.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		// Three columns: label, combo, and a third column that holds the picture.
		GridLayout glgrpANin = new GridLayout(3, false);
		glgrpANin.marginBottom = 3;
		glgrpANin.horizontalSpacing = 20;
		glgrpANin.marginHeight=0;
		grpANin.setLayout(glgrpANin);
		grpANin.setText(Messages.grpANin);

		lblNewLabel = new Label(grpANin, SWT.NONE);
		// This blank label spans columns one and two, so the picture lands in column three of the
		// first row.
		lblNewLabel.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		lblDSADPic =  new Label(grpANin, SWT.NONE);
		// verticalSpan 4 keeps the picture in column three for rows one to four: the blank row and
		// the positive, negative and reference input rows.
		lblDSADPic.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 4));		
		// Loads the image by plugin id and bundle-relative path through the WindowBuilder
		// ResourceManager.
		lblDSADPic.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.csmdsad", "resource/icons/DSAD_PGA.png")); //$NON-NLS-1$ //$NON-NLS-2$
		
		lblPosInSig = new Label(grpANin, SWT.NONE);
		GridData gdlblPosInSig = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// The first label of each group gets the shared width; later labels in the same column
		// follow it because GridLayout sizes a column to its widest cell.
		gdlblPosInSig.widthHint = column1st;
		lblPosInSig.setLayoutData(gdlblPosInSig);
		
		cmbPosInSig = new Combo(grpANin, SWT.READ_ONLY);

		GridData gdcmbPosInSig = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// Only the first combo carries a width hint; the combos below use FILL, so they stretch to
		// the column width this one sets.
		gdcmbPosInSig.widthHint = comboboxlength;
		cmbPosInSig.setLayoutData(gdcmbPosInSig);
		
		lblNegInSig = new Label(grpANin, SWT.NONE);
		
		cmbNegInSig = new Combo(grpANin, SWT.READ_ONLY);

		cmbNegInSig.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		lblRefIn = new Label(grpANin, SWT.NONE);
		
		cmbRefIn = new Combo(grpANin, SWT.READ_ONLY);

		cmbRefIn.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		// The check boxes span all three columns, so each takes a row of its own below the
		// picture.
		chkPosRefBuf = new Button(grpANin, SWT.CHECK);		
		chkPosRefBuf.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));
		
		chkNegRefBuf = new Button(grpANin, SWT.CHECK);		
		chkNegRefBuf.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));
	}
	
	/**
	 * @ingroup SWC_UI
	 * @brief 创建“Amplifier Settings”菜单。
	 * //
	 * @param none
	 * //
	 * @return none
	 */
	protected void createGrpAmp() {
		grpAmp = new Group(this, SWT.NONE);
		grpAmp.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		// Two columns: label and combo. The first row sets the widths, as in the input group.
		GridLayout glgrpAmp = new GridLayout(2, false);
		glgrpAmp.marginBottom = 3;
		glgrpAmp.horizontalSpacing = 20;
		grpAmp.setLayout(glgrpAmp);
		grpAmp.setText(Messages.grpAmp);
		
		lblAmpSel= new Label(grpAmp, SWT.NONE);
		GridData gdlblAmpSel = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblAmpSel.widthHint = column1st;
		lblAmpSel.setLayoutData(gdlblAmpSel);
		
		cmbAmpSel = new Combo(grpAmp, SWT.READ_ONLY);

		GridData gdcmbAmpSel = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcmbAmpSel.widthHint = comboboxlength;
		
		cmbAmpSel.setLayoutData(gdcmbAmpSel);
		
		lblBufAmp= new Label(grpAmp, SWT.NONE);
		
		cmbBufAmp = new Combo(grpAmp, SWT.READ_ONLY);
		
		cmbBufAmp.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		lblPGAGain = new Label(grpAmp, SWT.NONE);
		
		cmbPGAGain = new Combo(grpAmp, SWT.READ_ONLY);

		cmbPGAGain.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
	}
	
	/**
	 * @ingroup SWC_UI
	 * @brief 创建“A/D Conversion Settings”菜单。
	 * //
	 * @param none
	 * //
	 * @return none
	 */
	protected void createGrpADConv() {
		grpADConv = new Group(this, SWT.NONE);
		grpADConv.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		// Four columns. A typical row is a label, a combo spanning two columns and a blank filler
		// label, which totals four cells.
		GridLayout glgrpADConv = new GridLayout(4, false);
		glgrpADConv.marginBottom = 3;
		glgrpADConv.horizontalSpacing = 20;
		grpADConv.setLayout(glgrpADConv);
		grpADConv.setText(Messages.grpADConv);
		
		lblADMode= new Label(grpADConv, SWT.NONE);
		GridData gdlblADMode = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblADMode.widthHint = column1st;
		lblADMode.setLayoutData(gdlblADMode);
		
		cmbADMode = new Combo(grpADConv, SWT.READ_ONLY);

		cmbADMode.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		
		new Label(grpADConv, SWT.NONE);//空行
		
		lblDaFmt = new Label(grpADConv, SWT.NONE);
		
		cmbDaFmt = new Combo(grpADConv, SWT.READ_ONLY);

		cmbDaFmt.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		
		new Label(grpADConv, SWT.NONE);//空行
		
		// This row is the label (1), the conversion-count combo (2) and the read-only text (1), so
		// it has no filler.
		lblADCovNum = new Label(grpADConv, SWT.NONE);
		
		cmbADCovNum = new Combo(grpADConv, SWT.READ_ONLY);

		cmbADCovNum.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));

		
		txtADConvN= new Text(grpADConv, SWT.READ_ONLY | SWT.BORDER);

		GridData gdtxtADConvN = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// The text is 80 pixels narrower than the standard combo width.
		gdtxtADConvN.widthHint = comboboxlength - 80;
		txtADConvN.setLayoutData(gdtxtADConvN);

		// This blank fills column one, so the X and Y combos sit under the count combo; with the
		// blank after them the row totals four cells.
		new Label(grpADConv, SWT.NONE);//空行

		cmbADConvX = new Combo(grpADConv, SWT.READ_ONLY);
		GridData gdcmbADConvX = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcmbADConvX.widthHint = comboboxlength;
		cmbADConvX.setLayoutData(gdcmbADConvX);

		cmbADConvY = new Combo(grpADConv, SWT.READ_ONLY);
		cmbADConvY.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		new Label(grpADConv, SWT.NONE);// 空行

		// Row: label, ratio combo spanning two columns, then a non-editable text in column four.
		lblOvSmpRt = new Label(grpADConv, SWT.NONE);
		cmbOvSmpRt = new Combo(grpADConv, SWT.READ_ONLY);

		cmbOvSmpRt.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		
		txtOvSmpRt= new Text(grpADConv, SWT.BORDER );
		// The text shows a value without letting the user type.
		txtOvSmpRt.setEditable(false);
		GridData gdtxtOvSmpRt = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdtxtOvSmpRt.widthHint = comboboxlength - 80;
		txtOvSmpRt.setLayoutData(gdtxtOvSmpRt);

		// Despite its name, this label is bound to the OSRmRatio option in initializeUI, and the
		// editable text next to it is bound to the same option.
		lblSampRtoReg = new Label(grpADConv, SWT.NONE);
		
		txtSampRtoReg = new Text(grpADConv,SWT.BORDER);
		txtSampRtoReg.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		
		new Label(grpADConv, SWT.NONE);// 空行
		
		// The enable check box spans all four columns, so the offset calibration row starts below
		// it.
		chkOffCal = new Button(grpADConv, SWT.CHECK);
		
		chkOffCal.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
		
		// Row: label, sign combo, value text and filler. The label and text use OffSetCal, while
		// the combo uses OffSetCal_sign.
		lblOffCal = new Label(grpADConv, SWT.NONE);
		
		cmbOffCal = new Combo(grpADConv, SWT.READ_ONLY);
		GridData gdcmbOffCal = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcmbOffCal.widthHint = comboboxlength;
		cmbOffCal.setLayoutData(gdcmbOffCal);
		
		txtOffCal = new Text(grpADConv, SWT.BORDER);
		txtOffCal.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		new Label(grpADConv, SWT.NONE);// 空行
		
		chkGainCal = new Button(grpADConv, SWT.CHECK);
		
		chkGainCal.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
		
		lblGainCal = new Label(grpADConv, SWT.NONE);
		
		txtGainCal = new Text(grpADConv, SWT.BORDER);
		txtGainCal.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));

		new Label(grpADConv, SWT.NONE);// 空行
		
		// The averaging check box spans three columns plus a filler cell, which completes the
		// four-column row.
		chkAvDa = new Button (grpADConv, SWT.CHECK);
		
		chkAvDa.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));
		
		new Label(grpADConv, SWT.NONE);// 空行

		lblIntTm= new Label(grpADConv, SWT.NONE);
		
		cmbIntTm = new Combo(grpADConv, SWT.READ_ONLY);

		cmbIntTm.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		
		new Label(grpADConv, SWT.NONE);// 空行
		
		lblAvgDaNum= new Label(grpADConv, SWT.NONE);
		
		cmbAvgDaNum = new Combo(grpADConv, SWT.READ_ONLY);

		cmbAvgDaNum.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));

		new Label(grpADConv, SWT.NONE);// 空行
	}

	/**
	 * @ingroup SWC_UI
	 * @brief 创建“Disconnection Detection Assistant Settings”菜单。
	 * //
	 * @param none
	 * //
	 * @return none
	 */
	protected void createGrpDDA() {
		grpDDA = new Group(this, SWT.NONE);
		grpDDA.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		// Two columns. Both detection check boxes span them, and the current label and combo share
		// the last row.
		GridLayout glgrpDDA = new GridLayout(2, false);
		glgrpDDA.horizontalSpacing = 20;
		grpDDA.setLayout(glgrpDDA);
		grpDDA.setText(Messages.grpDDA);

		chkPosDDS= new Button(grpDDA, SWT.CHECK);
		chkPosDDS.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		
		chkNegDDS= new Button(grpDDA, SWT.CHECK);
		chkNegDDS.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		
		lblDDSCurent= new Label(grpDDA, SWT.NONE);
		GridData gdlblDDSCurent = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblDDSCurent.widthHint = column1st;
		lblDDSCurent.setLayoutData(gdlblDDSCurent);
		
		cmbDDSCurent = new Combo(grpDDA, SWT.READ_ONLY);

		// FILL together with a width hint lets the combo grow past the hint if the column is
		// wider.
		GridData gdcmbDDSCurent = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdcmbDDSCurent.widthHint = comboboxlength;
		cmbDDSCurent.setLayoutData(gdcmbDDSCurent);
	}
	
	/**
	 * @ingroup SWC_UI
	 * @brief 初始化部分函数。
	 * //
	 * @param none
	 * //
	 * @return none
	 */
	@Override
	protected void initializeOption() {
		
		// Fills the field that every lookup in initializeUI uses; until this runs, options is
		// null.
		options = getAllocatable().getAdapter(IAllocatableOptionSource.class);
		// Links the output socket and the option that share a key. The binding object is built
		// only for its construction effect, and no reference is kept.
		new OutputSocketValueBindingOption(options.getOutputSocket("PosInSig"), options.getOption("PosInSig"));
		new OutputSocketValueBindingOption(options.getOutputSocket("NegInSig"), options.getOption("NegInSig"));
	}
	
	/**
	 * @ingroup SWC_UI
	 * @brief 反初始化部分函数。
	 * //
	 * @param none
	 * //
	 * @return none
	 */
	@Override
	protected void deinitializeOption() {
	
	}
	
	/**
	 * @ingroup SWC_UI
	 * @brief 完成界面与OptionActualValue的绑定功能。
	 * //
	 * @param none
	 * //
	 * @return none
	 */
	@Override
	protected void initializeUI() {
		
		// Each setting is bound twice with the same key: a LabelBindingOption for its label and a
		// ComboBindingOption for its combo.
		new LabelBindingOption(lblPosInSig, options.getOption("PosInSig"));
		// The picture is bound to the same PosInSig option as the positive-input row.
		new LabelEnableBindingToOptionEnable(lblDSADPic, options.getOption("PosInSig"));
		new ComboBindingOption(cmbPosInSig,options.getOption("PosInSig"));
		
		new LabelBindingOption(lblNegInSig, options.getOption("NegInSig"));
		new ComboBindingOption(cmbNegInSig,options.getOption("NegInSig"));
		
		new LabelBindingOption(lblRefIn, options.getOption("RefInSig"));
		new ComboBindingOption(cmbRefIn,options.getOption("RefInSig"));
		
		// Check boxes are bound through helpers in Constants with the item text "Use" rather than
		// through binding classes.
		Constants.refBufCheckButtonBindingItem(chkPosRefBuf, options.getOption("PosRefBuf"), "Use");
		Constants.refBufCheckButtonBindingItem(chkNegRefBuf, options.getOption("NegRefBuf"), "Use");
		
		//Amplifier Settings
		new LabelBindingOption(lblAmpSel, options.getOption("AmpSel"));
		
		new ComboBindingOption(cmbAmpSel,options.getOption("AmpSel"));
		
		new LabelBindingOption(lblBufAmp, options.getOption("BufAmp"));
		new ComboBindingOption(cmbBufAmp,options.getOption("BufAmp"));
		
		new LabelBindingOption(lblPGAGain, options.getOption("PgaGain"));
		new ComboBindingOption(cmbPGAGain,options.getOption("PgaGain"));
		
		//A/D Conversion Settings
		
		new LabelBindingOption(lblADMode, options.getOption("ADConvMode"));
		new ComboBindingOption(cmbADMode,options.getOption("ADConvMode"));
		
		new LabelBindingOption(lblDaFmt, options.getOption("DataFmt"));
		new ComboBindingOption(cmbDaFmt,options.getOption("DataFmt"));
		
		new LabelBindingOption(lblADCovNum, options.getOption("AdConvNum"));
		new ComboBindingOption(cmbADCovNum,options.getOption("AdConvNum"));
		
		// The Y and X combos have no label binding, because their row begins with the blank filler
		// label.
		new ComboBindingOption(cmbADConvY,options.getOption("ADConvY"));
		
		new ComboBindingOption(cmbADConvX,options.getOption("ADConvX"));

		// OSRmRatio feeds three widgets: this label, the non-editable text in the oversampling row
		// and the editable text guarded below.
		new LabelBindingOption(lblSampRtoReg, options.getOption("OSRmRatio"));
		new TextTextBindingToOptionActualValue(txtOvSmpRt, options.getOption("OSRmRatio"));
		// Only this binding is guarded. If the option source has no OSRmRatio option, the editable
		// ratio text is simply left unbound.
		if (options.getOption("OSRmRatio")!= null){
			Constants.textBindingItem(txtSampRtoReg, options.getOption("OSRmRatio"),"OSRmRatio");	
		}

		new LabelBindingOption(lblOvSmpRt,options.getOption("OvSmpRatio"));
		new ComboBindingOption(cmbOvSmpRt,options.getOption("OvSmpRatio"));
		
		new LabelBindingOption(lblOffCal, options.getOption("OffSetCal"));
		
		// The sign combo has its own option key, separate from the OffSetCal key used by the label
		// and text around it.
		new ComboBindingOption(cmbOffCal,options.getOption("OffSetCal_sign"));
		
		Constants.textBindingItem(txtOffCal, options.getOption("OffSetCal"),"OffSetCal");
		
		new LabelBindingOption(lblGainCal, options.getOption("GainCal"));
		Constants.textBindingItem(txtGainCal, options.getOption("GainCal"),"GainCal");
		
		Constants.checkButtonBindingItem(chkAvDa, options.getOption("EnAvData"),"Use");
		
		new LabelBindingOption(lblAvgDaNum,options.getOption("AvDataNum"));
		new ComboBindingOption(cmbAvgDaNum,options.getOption("AvDataNum"));
	
		new LabelBindingOption(lblIntTm,options.getOption("ADIntTm"));
		new ComboBindingOption(cmbIntTm,options.getOption("ADIntTm"));
		
		//Disconnection Detection Assistant Settings
		Constants.checkButtonBindingItem(chkPosDDS, options.getOption("PosInDDS"),"Use");
		Constants.checkButtonBindingItem(chkNegDDS, options.getOption("NegInDDS"),"Use");
			
		new LabelBindingOption(lblDDSCurent,options.getOption("DDSCurent"));
		new ComboBindingOption(cmbDDSCurent,options.getOption("DDSCurent"));
		
		// The count is shown twice: once in the combo bound above and once in this read-only text,
		// both on the AdConvNum key.
		new TextTextBindingToOptionActualValue(txtADConvN, options.getOption("AdConvNum"));
		
		Constants.checkButtonBindingItem(chkOffCal, options.getOption("EnOffCal"),"Use");
		Constants.checkButtonBindingItem(chkGainCal, options.getOption("EnGainCal"),"Use");
	}
	
	/**
    * @ingroup SWC_UI
    * @brief 移除部分函数。
    * //
    * @param none
    * //
    * @return none
    */
	@Override
	protected void deinitializeUI() {
	
	}	

	/**
	 * Set only by initializeOption; it stays null if initializeUI is reached first.
	 */
	protected IAllocatableOptionSource options;
	
	/**
	 * Pixel width shared by the first label of every group; set once in the constructor.
	 */
	protected int column1st ;
	
	/**
	 * Pixel width of the first combo in each group; the narrower text fields subtract 80 from it.
	 */
	protected int comboboxlength;
	
	protected int comblengthRX23EB;

	protected Group grpANin;
		protected Label lblPosInSig;
		protected Combo cmbPosInSig;
		protected Label lblNegInSig;
		protected Combo cmbNegInSig;
		protected Label lblRefIn;
		protected Combo cmbRefIn;
		protected Button chkPosRefBuf;
		protected Button chkNegRefBuf;
	private Group grpAmp;
		private Label lblAmpSel;
		protected Combo cmbAmpSel;
		private Label lblBufAmp;
		private Combo cmbBufAmp;
		private Label lblPGAGain;
		private Combo cmbPGAGain;
	
	protected Label lblADMode;
	protected Label lblDaFmt;
	protected Label lblADCovNum;
	private Label lblOvSmpRt;
	protected Label lblOffCal;
	protected Label lblGainCal;
	
	protected Text txtGainCal;
	protected Combo cmbOffCal;
	protected Combo cmbADMode;
	protected Combo cmbDaFmt;
	private Combo cmbADCovNum;
	private Combo cmbADConvY;
	private Combo cmbADConvX;
	
	private Combo cmbOvSmpRt;
	protected Text txtOffCal;
	
	
	protected Group grpADConv ;
		private Button chkAvDa;
		private Label lblAvgDaNum;
		private Label lblIntTm;
		private Combo cmbAvgDaNum;
		private Combo cmbIntTm;
	protected Group grpDDA;
		private Button chkPosDDS;
		private Button chkNegDDS;
		protected Label lblDDSCurent;
		protected Combo cmbDDSCurent;
		
		protected Label lblDSADPic;
		protected Label lblNewLabel;//占两列的空白标签
	
	private Text txtADConvN;
	private Text txtSampRtoReg;
	private Label lblSampRtoReg;
	
	private Text txtOvSmpRt;
	protected Button chkOffCal;
	protected Button chkGainCal;
	
}
