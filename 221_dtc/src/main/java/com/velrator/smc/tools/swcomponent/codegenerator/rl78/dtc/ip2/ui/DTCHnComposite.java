/*
 * Builds an SWT settings form for DTC transfer options and binds each widget to an option of the
 * allocatable. The constructor only lays out widgets, sizing columns from measured text. Five
 * groups are stacked top to bottom: transfer mode, data size, interrupt, repeat area, and an
 * address/count grid. initializeOption looks the options up by id and caches their dynamic items
 * in fields. initializeUI reads those fields to create the bindings, so the options must be
 * initialized before the UI is bound. Each repeat marker label is visible only in repeat mode with
 * its matching area, and the read-only block size text follows the data size option.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip2.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionName;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip2.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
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
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * Widgets are protected fields so that initializeUI, which runs after construction, can reach them
 * to attach bindings.
 */
public class DTCHnComposite extends AbstractComposite {
	protected Text textduty;
	protected Label lblDuty;
	protected Group grpTrfMdSetting;
	protected Group grpTrfDaSetting;
	protected Group grpInterruptSetting;
	protected Group grpRepAraSetting;
	protected Group grpAdrCntSetting;
	protected Label lblSrcAdrs;
	protected Label lblDesAdrs;
	protected Label lblRepeatSrc;
	protected Label lblRepeatDes;
	protected Label lblCnt;
	protected Label lblBlkSz;
	protected Text txtSrcAdrs;
	protected Text txtDesAdrs;
	protected Text txtCnt;
	protected Text txtBlkSz;
	protected Button chkint;
	protected Button rdoNm;
	protected Button rdoRepeat;
	protected Button rdo8Bit;
	protected Button rdo16Bit;
	protected Button rdoDis;
	protected Button rdoEn;
	protected Button rdoDes;
	protected Button rdoSrc;
	/**
	 * Each of these holds the item that is the current selection of a text-valued option, cast to
	 * IDynamicItem. They are bound to the matching Text field so the typed text becomes that
	 * item's value.
	 */
	protected IDynamicItem itemSrcAddressValue;
	protected IDynamicItem itemDesAddressValue;
	protected IDynamicItem itemCountValue;
	protected IDynamicItem itemBlockValue;
	// DTC options
	private IOption optransmd;
	private IOption optransz;
	private IOption opreptint;
	private IOption opreparea;
	private IOption optxtsrcadr;
	private IOption opcmbsrcadr;
	private IOption optxtdesadr;
	private IOption optxtcnt;
	private IOption optxtblksz;
	private IOption opcmbdesadr;
	protected Label lblInitialoutput;
	protected Combo comboinitial;
	protected Combo cmbSrcAdrs;
	protected Combo cmbDesAdrs;
	/**
	 * These are the sample strings whose rendered widths set the column sizes, so the layout
	 * scales with font and locale.
	 */
	private String firstColWidthStr;
	private String secondColWidthStr;
	/**
	 * These are fallback widths that the constructor replaces with measured values.
	 */
	protected int firstColWidth =300;
	protected int secondColWidth =120;
	/**
	 * Create the composite.
	 * 
	 * @param parent
	 *            parent
	 * @param style
	 *            style
	 */

	public DTCHnComposite(Composite parent, int style) {
		super(parent, style);
		// The GC measures text in the parent's font. It holds a native resource, so it is disposed
		// as soon as the two widths are taken.
		GC gc = new GC(parent);
		firstColWidthStr = Messages.grpRepMdIntSet;
		secondColWidthStr = Messages.lblchain22;
		// The first column is twice the width of the interrupt group's title minus 30. For
		// example, a 150 px title gives 2*150-30 = 270 px.
		firstColWidth = gc.textExtent(firstColWidthStr).x*2 - 30;
		secondColWidth = gc.textExtent(secondColWidthStr).x;
		gc.dispose();
		GridLayout gridLayout = new GridLayout(1, false);
		this.setLayout(gridLayout);
		
		//First group		
		grpTrfMdSetting = new Group(this, 0);
		grpTrfMdSetting.setText(Messages.textgrpModeSet);
		GridLayout gl_grpTrfMdSetting = new GridLayout(2, false);		
		grpTrfMdSetting.setLayout(gl_grpTrfMdSetting);		
		
		grpTrfMdSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		//add radio button
		rdoNm = new Button(grpTrfMdSetting, SWT.RADIO);
		// Each radio pair starts with its first button checked, which is what the form shows
		// before any binding applies a value.
		rdoNm.setSelection(true);
		GridData gdrdoNm = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		// Every group's first radio gets the same widthHint, so the second radios line up in one
		// column across all four groups.
		gdrdoNm.widthHint = firstColWidth;
		rdoNm.setLayoutData(gdrdoNm);
		rdoNm.setText("Normal mode");
		rdoRepeat = new Button(grpTrfMdSetting, SWT.RADIO);
		rdoRepeat.setText("Repeat mode");
		rdoRepeat.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

		//Second group
		grpTrfDaSetting = new Group(this, 0);
		grpTrfDaSetting.setText(Messages.grpDataSizeSet);
		GridLayout gl_grpTrfDaSetting = new GridLayout(2, false);		
		grpTrfDaSetting.setLayout(gl_grpTrfDaSetting);

		grpTrfDaSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		// add radio button
		rdo8Bit = new Button(grpTrfDaSetting, SWT.RADIO);
		rdo8Bit.setSelection(true);
		GridData gdrdo8Bit = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdrdo8Bit.widthHint = firstColWidth;
		rdo8Bit.setLayoutData(gdrdo8Bit);
		rdo8Bit.setText("8 bits");
		rdo16Bit = new Button(grpTrfDaSetting, SWT.RADIO);
		rdo16Bit.setText("16 bits");
		rdo16Bit.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

		//Third group
		this.grpInterruptSetting = new Group(this, 0);
		grpInterruptSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpInterruptSetting.setText(Messages.grpRepMdIntSet);

		GridLayout glgrpInterruptSetting = new GridLayout(2, false);
		grpInterruptSetting.setLayout(glgrpInterruptSetting);

		rdoDis = new Button(grpInterruptSetting, SWT.RADIO);
		rdoDis.setSelection(true);
		GridData gdrdoDis = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdrdoDis.widthHint = firstColWidth;
		rdoDis.setLayoutData(gdrdoDis);
		rdoDis.setText("Disable");
		rdoEn = new Button(grpInterruptSetting, SWT.RADIO);
		rdoEn.setText("Enable");
		rdoEn.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

		//Fourth group
		grpRepAraSetting = new Group(this, 0);
		grpRepAraSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpRepAraSetting.setText(Messages.grpRepAraSet);

		GridLayout glgrpRepAraSetting = new GridLayout(2, false);
		grpRepAraSetting.setLayout(glgrpRepAraSetting);

		this.rdoDes = new Button(grpRepAraSetting, SWT.RADIO);
		rdoDes.setSelection(true);
		GridData gdrdoDes = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdrdoDes.widthHint = firstColWidth;
		rdoDes.setLayoutData(gdrdoDes);
		rdoDes.setText("Transfer destination");
		rdoSrc = new Button(grpRepAraSetting, SWT.RADIO);
		rdoSrc.setText("Transfer source");
		rdoSrc.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

		//Fifth group
		this.grpAdrCntSetting = new Group(this, 0);
		grpAdrCntSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpAdrCntSetting.setText(Messages.grpAdrCntSet);

		// The grid has four columns per row: caption label, value text, address combo, and repeat
		// marker. The 30 px spacing separates them.
		GridLayout glgrpAdrCntSetting = new GridLayout(4, false);
		glgrpAdrCntSetting.horizontalSpacing = 30;
		grpAdrCntSetting.setLayout(glgrpAdrCntSetting);

		lblSrcAdrs = new Label(grpAdrCntSetting, 0);
		GridData gdlblSrc = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlblSrc.widthHint = secondColWidth;
		lblSrcAdrs.setLayoutData(gdlblSrc);
		lblSrcAdrs.setText("Source address");
		txtSrcAdrs = new Text(grpAdrCntSetting, SWT.BORDER);
		GridData gdtextcv = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		// Each value text is firstColWidth - secondColWidth - 62 wide. For example, 270 and 100
		// give 108 px, and the source combo below (-56) gets 114 px.
		gdtextcv.widthHint = firstColWidth - secondColWidth - 62;
		txtSrcAdrs.setLayoutData(gdtextcv);
		cmbSrcAdrs = new Combo(grpAdrCntSetting, SWT.READ_ONLY);
		GridData gdcmbSrcAdrs = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdcmbSrcAdrs.widthHint = firstColWidth - secondColWidth - 56; 
		cmbSrcAdrs.setLayoutData(gdcmbSrcAdrs);
		lblRepeatSrc = new Label(grpAdrCntSetting, 0);
		lblRepeatSrc.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		lblRepeatSrc.setText(Messages.lblRepeatTxt);
		lblRepeatSrc.setForeground(SWTResourceManager.getColor(36));

		lblDesAdrs = new Label(grpAdrCntSetting, 0);
		lblDesAdrs.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		lblDesAdrs.setText("Destination address");
		txtDesAdrs = new Text(grpAdrCntSetting, SWT.BORDER);
		GridData gdtexdes = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdtexdes.widthHint = firstColWidth - secondColWidth - 62;
		txtDesAdrs.setLayoutData(gdtexdes);
		cmbDesAdrs = new Combo(grpAdrCntSetting, SWT.READ_ONLY);
		cmbDesAdrs.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		lblRepeatDes = new Label(grpAdrCntSetting, 0);
		lblRepeatDes.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		lblRepeatDes.setText(Messages.lblRepeatTxt);
		lblRepeatDes.setForeground(SWTResourceManager.getColor(36));

		lblCnt = new Label(grpAdrCntSetting, 0);
		lblCnt.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		lblCnt.setText("Count");
		txtCnt = new Text(grpAdrCntSetting, SWT.BORDER);
		GridData gdtexcnt = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdtexcnt.widthHint = firstColWidth - secondColWidth - 62;
		txtCnt.setLayoutData(gdtexcnt);
		// Count has no combo or marker, so two empty labels fill columns three and four. Without
		// them, the block size label would move up into this row.
		new Label(grpAdrCntSetting, 0);
		new Label(grpAdrCntSetting, 0);

		lblBlkSz = new Label(grpAdrCntSetting, 0);
		lblBlkSz.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		lblBlkSz.setText("Block size");
		txtBlkSz = new Text(grpAdrCntSetting, SWT.BORDER);
		// The block size is shown but cannot be typed into. Its text comes only from the bindings
		// made in initializeUI.
		txtBlkSz.setEditable(false);
		txtBlkSz.setEnabled(false);
		GridData gdtexblk = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdtexblk.widthHint = firstColWidth - secondColWidth - 62;
		txtBlkSz.setLayoutData(gdtexblk);
		new Label(grpAdrCntSetting, 0);
		new Label(grpAdrCntSetting, 0);
	}

	/**
	 * Initialize options.
	 */
	@Override
	protected void initializeOption() {
		// Each getOption id below must exist in this source, because every result is used directly
		// without a check.
		IAllocatableOptionSource options = this.getAllocatable().getAdapter(
				IAllocatableOptionSource.class);
		optransmd = options.getOption("HtransMd");
		optransz = options.getOption("HtransferDataSizeSetting");
		opreptint = options.getOption("HinterruptSetting");
		opreparea = options.getOption("HareaSetting");
		optxtsrcadr = options.getOption("HsourceAddress");
		// The selected item of each text option is cast to IDynamicItem. If the selection is of
		// another type, the cast throws ClassCastException here.
		this.itemSrcAddressValue = (IDynamicItem) options.getOption("HsourceAddress").getSelection();
		opcmbsrcadr = options.getOption("HsourceAddressSel");
		optxtdesadr = options.getOption("HdestinationAddress");
		this.itemDesAddressValue = (IDynamicItem) options.getOption("HdestinationAddress").getSelection();

		opcmbdesadr = options.getOption("HdestinationAddressSel");
		optxtcnt = options.getOption("HtransferCount");
		this.itemCountValue = (IDynamicItem) options.getOption("HtransferCount").getSelection();
		optxtblksz = options.getOption("HtransferBlockSize");
		this.itemBlockValue = (IDynamicItem) options.getOption("HtransferBlockSize").getSelection();
	}

	/**
	 * Initialize UI bindings.
	 */
	@Override
	protected void initializeUI() {
		// Each radio button is bound to one item of its option, and each pair shares a single
		// option: mode, data size, interrupt, then repeat area.
		new RadioButtonBindingItem(rdoNm, optransmd.getItem("Hnormal"));
		new RadioButtonBindingItem(rdoRepeat, optransmd.getItem("Hrepeat"));
		new RadioButtonBindingItem(rdo8Bit, optransz.getItem("H8bits"));
		new RadioButtonBindingItem(rdo16Bit, optransz.getItem("H16bits"));
		new RadioButtonBindingItem(rdoDis, opreptint.getItem("HDisable"));
		new RadioButtonBindingItem(rdoEn, opreptint.getItem("HEnable"));
		new RadioButtonBindingItem(rdoDes, opreparea.getItem("HareaSettingDestinationSide"));
		new RadioButtonBindingItem(rdoSrc, opreparea.getItem("HareaSettingSourceSide"));

		//source address
		new LabelTextBindingToOptionName(lblSrcAdrs, optxtsrcadr);
		new TextBindingItem(txtSrcAdrs, itemSrcAddressValue);
		// The source marker shows only when the mode is "Hrepeat" and the area is
		// "HareaSettingSourceSide". For example, repeat mode with the destination area hides this
		// label and shows the destination marker instead.
		new LabelVisibleBindingToOptions(lblRepeatSrc, optransmd, new String[] { "Hrepeat" },
				opreparea, new String[] {"HareaSettingSourceSide"});

		//destination address
		new LabelTextBindingToOptionName(lblDesAdrs, optxtdesadr);
		new TextBindingItem(txtDesAdrs, itemDesAddressValue);
		new LabelVisibleBindingToOptions(lblRepeatDes, optransmd, new String[] { "Hrepeat" },
				opreparea, new String[] {"HareaSettingDestinationSide"});

		//count
		new LabelTextBindingToOptionName(lblCnt, optxtcnt);
		new TextBindingItem(txtCnt, itemCountValue);

		//block size
		new LabelTextBindingToOptionName(lblBlkSz, optxtblksz);
		new TextBindingItem(txtBlkSz, itemBlockValue);
		// This second binding on the same text writes "2" when the data size option has "H16bits"
		// active and "1" otherwise. For example, choosing 16 bits shows 2.
		new TextTextBindingToOptionValue(txtBlkSz, optransz);
		
		// The read-only combos are bound to their own selection options, apart from the address
		// text options.
		new ComboBindingOption(cmbSrcAdrs,opcmbsrcadr);
		new ComboBindingOption(cmbDesAdrs,opcmbdesadr);
	}

	/**
	 * Deinitialize options.
	 */
	@Override
	protected void deinitializeOption() {

	}

	/**
	 * Deinitialize UI bindings.
	 */
	@Override
	protected void deinitializeUI() {
	}
}
