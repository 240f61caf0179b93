/*
 * Builds the SWT panel for one DTC transfer setting and ties its widgets to the allocatable's
 * options. The constructor measures two message strings to size the columns, then stacks five
 * groups in a one-column grid. Four groups hold radio pairs for transfer mode, data size, repeat
 * interrupt and repeat area; the fifth is a four-column grid of address, count and block-size
 * fields. initializeOption stores the options and their current dynamic items in fields, and
 * initializeUI reads those fields to create one binding per widget. initializeOption must
 * therefore run before initializeUI, or the bindings receive null.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionName;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip1.Messages;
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

public class DTCDnComposite extends AbstractComposite 
{
	// !BEGIN NON-GENERATED CODE

	protected Text textduty;

	/*
	 * Layout information for the control
	 */
	protected Label lblDuty;

	/**
	 * One group per setting, each a direct child of this composite, so the outer one-column grid
	 * stacks them top to bottom.
	 */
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
	/**
	 * Radio pairs, one per group; the first button of each pair is selected when created and gets
	 * the first-column width.
	 */
	protected Button rdoNm;
	protected Button rdoRepeat;
	protected Button rdo8Bit;
	protected Button rdo16Bit;
	protected Button rdoDis;
	protected Button rdoEn;
	protected Button rdoDes;
	protected Button rdoSrc;

	/**
	 * Current selections of the address, count and block-size options, fetched in initializeOption
	 * and bound to the matching text fields in initializeUI.
	 */
	protected IDynamicItem itemSrcAddressValue;
	protected IDynamicItem itemDesAddressValue;
	protected IDynamicItem itemCountValue;
	protected IDynamicItem itemBlockValue;

	/**
	 * Options looked up once in initializeOption and only read by initializeUI; they stay null
	 * until initializeOption runs.
	 */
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
	/**
	 * Read-only combos beside the address text fields, bound to the separate sourceAddressSel and
	 * destinationAddressSel options.
	 */
	protected Combo cmbSrcAdrs;
	protected Combo cmbDesAdrs;
	private String firstColWidthStr;
	private String secondColWidthStr;
	
	/**
	 * Defaults only; the constructor replaces both with measured widths before any widget is laid
	 * out.
	 */
	protected int firstColWidth=300; 
	protected int secondColWidth=120;

	/**
	 * Create the composite.
	 * 
	 * @param parent
	 * @param style
	 */

	public DTCDnComposite(Composite parent, int style)
	{
		super(parent, style);

		// The GC measures text in the parent's font. It holds a native resource, so it is disposed
		// as soon as both widths are known and must not be used after that.
		GC gc = new GC(parent);

		firstColWidthStr = Messages.grpRepMdIntSet;
		secondColWidthStr = Messages.lblchain22;
		// The first column is twice the width of the repeat-interrupt group title minus 30 pixels,
		// and the second is the width of the measured label text. For instance, a 150-pixel title
		// gives 270 and a 100-pixel label gives 100.
		firstColWidth = (gc.textExtent(firstColWidthStr).x *2) - 30;
		secondColWidth = gc.textExtent(secondColWidthStr).x;

		gc.dispose();
		// One column with unequal widths allowed, so each group takes its own row.
		GridLayout gridLayout = new GridLayout(1, false);

		setLayout(gridLayout);

		//
		//		Transfer Mode
		//
		grpTrfMdSetting = new Group(this, SWT.NONE);
		grpTrfMdSetting.setText(Messages.textgrpModeSet);
		GridLayout gl_grpTrfMdSetting = new GridLayout(2, false);
		grpTrfMdSetting.setLayout(gl_grpTrfMdSetting);
		grpTrfMdSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true,
				false, 1, 1));

		rdoNm = new Button(grpTrfMdSetting, SWT.RADIO);
		rdoNm.setSelection(true);
		GridData gdrdoNm = new GridData(SWT.FILL, SWT.CENTER, false, false, 1,
				1);
		// Every radio group gives its first button this same width hint, so the second buttons of
		// all four groups start at the same horizontal position.
		gdrdoNm.widthHint = firstColWidth;
		rdoNm.setLayoutData(gdrdoNm);
		rdoNm.setText("Normal mode"); //$NON-NLS-1$

		rdoRepeat = new Button(grpTrfMdSetting, SWT.RADIO);
		rdoRepeat.setText("Repeat mode"); //$NON-NLS-1$
		rdoRepeat.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false,
				1, 1));

		//
		//		Transfer Data size
		//		

		grpTrfDaSetting = new Group(this, SWT.NONE);
		grpTrfDaSetting.setText(Messages.grpDataSizeSet);
		GridLayout gl_grpTrfDaSetting = new GridLayout(2, false);
		grpTrfDaSetting.setLayout(gl_grpTrfDaSetting);
		grpTrfDaSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true,
				false, 1, 1));

		rdo8Bit = new Button(grpTrfDaSetting, SWT.RADIO);
		rdo8Bit.setSelection(true);
		GridData gdrdo8Bit = new GridData(SWT.FILL, SWT.CENTER, false, false, 1,
				1);
		gdrdo8Bit.widthHint = firstColWidth;
		rdo8Bit.setLayoutData(gdrdo8Bit);
		rdo8Bit.setText("8 bits"); //$NON-NLS-1$

		rdo16Bit = new Button(grpTrfDaSetting, SWT.RADIO);
		rdo16Bit.setText("16 bits");
		rdo16Bit.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false,
				1, 1));

		//
		//		Repeat Interrupt Setting
		//

		grpInterruptSetting = new Group(this, SWT.NONE);
		grpInterruptSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true,
				false, 1, 1));
		grpInterruptSetting.setText(Messages.grpRepMdIntSet);
		GridLayout glgrpInterruptSetting = new GridLayout(2, false);
		grpInterruptSetting.setLayout(glgrpInterruptSetting);

		rdoDis = new Button(grpInterruptSetting, SWT.RADIO);
		rdoDis.setSelection(true);
		GridData gdrdoDis = new GridData(SWT.FILL, SWT.CENTER, false, false, 1,
				1);
		gdrdoDis.widthHint = firstColWidth;
		rdoDis.setLayoutData(gdrdoDis);
		rdoDis.setText("Disable"); //$NON-NLS-1$

		rdoEn = new Button(grpInterruptSetting, SWT.RADIO);
		rdoEn.setText("Enable"); //$NON-NLS-1$
		rdoEn.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1,
				1));

		//
		//		Repeat Area Setting
		//

		grpRepAraSetting = new Group(this, SWT.NONE);
		grpRepAraSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true,
				false, 1, 1));
		grpRepAraSetting.setText(Messages.grpRepAraSet);
		GridLayout glgrpRepAraSetting = new GridLayout(2, false);
		grpRepAraSetting.setLayout(glgrpRepAraSetting);

		rdoDes = new Button(grpRepAraSetting, SWT.RADIO);
		rdoDes.setSelection(true);
		GridData gdrdoDes = new GridData(SWT.FILL, SWT.CENTER, false, false, 1,
				1);
		gdrdoDes.widthHint = firstColWidth;
		rdoDes.setLayoutData(gdrdoDes);
		rdoDes.setText("Transfer destination"); //$NON-NLS-1$

		rdoSrc = new Button(grpRepAraSetting, SWT.RADIO);
		rdoSrc.setText("Transfer source"); //$NON-NLS-1$
		rdoSrc.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1,
				1));

		//
		// Address & Transfer Destination & source


		grpAdrCntSetting = new Group(this, SWT.NONE);
		grpAdrCntSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true,
				false, 1, 1));
		grpAdrCntSetting.setText(Messages.grpAdrCntSet);
		// Four cells per row: label, text field, combo or filler, and repeat marker or filler. The
		// rows are source address, destination address, count and block size, with 30 pixels
		// between columns.
		GridLayout glgrpAdrCntSetting = new GridLayout(4, false);
		glgrpAdrCntSetting.horizontalSpacing = 30;
		grpAdrCntSetting.setLayout(glgrpAdrCntSetting);

		lblSrcAdrs = new Label(grpAdrCntSetting, SWT.NONE);
		GridData gdlblSrc = new GridData(SWT.FILL, SWT.CENTER, false, false, 1,
				1);
		gdlblSrc.widthHint = secondColWidth;
		lblSrcAdrs.setLayoutData(gdlblSrc);
		lblSrcAdrs.setText("Source address"); //$NON-NLS-1$

		txtSrcAdrs = new Text(grpAdrCntSetting, SWT.BORDER);
		GridData gdtextcv = new GridData(SWT.FILL, SWT.CENTER, false, false, 1,
				1);
		// Text fields are firstColWidth - secondColWidth - 62 wide and the source combo is 6
		// pixels wider. With widths 270 and 100, that gives 108 and 114 pixels.
		gdtextcv.widthHint = firstColWidth - secondColWidth - 62;
		txtSrcAdrs.setLayoutData(gdtextcv);
		
		// READ_ONLY lets the user pick only the combo's listed entries, not type a value.
		cmbSrcAdrs = new Combo(grpAdrCntSetting, SWT.READ_ONLY);
		GridData gdcmbSrcAdrs = new GridData(SWT.FILL, SWT.CENTER, false, false, 1,
				1);
		gdcmbSrcAdrs.widthHint = firstColWidth - secondColWidth - 56;
		cmbSrcAdrs.setLayoutData(gdcmbSrcAdrs);

		// Fourth cell of the source row. Its text and colour are fixed here, while initializeUI
		// ties it to the repeat mode and source-side area options.
		lblRepeatSrc = new Label(grpAdrCntSetting, SWT.NONE);
		lblRepeatSrc.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false,
				false, 1, 1));
		lblRepeatSrc.setText(Messages.lblRepeatTxt);
		lblRepeatSrc.setForeground(SWTResourceManager.getColor(36));

		lblDesAdrs = new Label(grpAdrCntSetting, SWT.NONE);
		lblDesAdrs.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false,
				false, 1, 1));
		lblDesAdrs.setText("Destination address");

		txtDesAdrs = new Text(grpAdrCntSetting, SWT.BORDER);
		GridData gdtexdes = new GridData(SWT.FILL, SWT.CENTER, false, false, 1,
				1);
		gdtexdes.widthHint = firstColWidth - secondColWidth - 62;
		txtDesAdrs.setLayoutData(gdtexdes);
		
		cmbDesAdrs = new Combo(grpAdrCntSetting, SWT.READ_ONLY);
		// Unlike the source combo, the destination combo has no width hint and takes its preferred
		// width.
		cmbDesAdrs.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1,
				1));

		lblRepeatDes = new Label(grpAdrCntSetting, SWT.NONE);
		lblRepeatDes.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false,
				false, 1, 1));
		lblRepeatDes.setText(Messages.lblRepeatTxt);
		lblRepeatDes.setForeground(SWTResourceManager.getColor(36));

		lblCnt = new Label(grpAdrCntSetting, SWT.NONE);
		lblCnt.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false,
				false, 1, 1));
		lblCnt.setText("Count");

		txtCnt = new Text(grpAdrCntSetting, SWT.BORDER);
		GridData gdtexcnt = new GridData(SWT.FILL, SWT.CENTER, false, false, 1,
				1);
		gdtexcnt.widthHint = firstColWidth - secondColWidth - 62;
		txtCnt.setLayoutData(gdtexcnt);

		// Two empty labels fill the combo and marker cells of the count row, so Block size begins
		// the next row. Without them, the block-size label and field would slide into this row and
		// shift the grid.
		new Label(grpAdrCntSetting, SWT.NONE);
		new Label(grpAdrCntSetting, SWT.NONE);

		lblBlkSz = new Label(grpAdrCntSetting, SWT.NONE);
		lblBlkSz.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false,
				false, 1, 1));
		lblBlkSz.setText("Block size");

		txtBlkSz = new Text(grpAdrCntSetting, SWT.BORDER);
		GridData gdtexblk = new GridData(SWT.FILL, SWT.CENTER, false, false, 1,
				1);
		gdtexblk.widthHint = firstColWidth - secondColWidth - 62;
		txtBlkSz.setLayoutData(gdtexblk);

		new Label(grpAdrCntSetting, SWT.NONE);
		new Label(grpAdrCntSetting, SWT.NONE);

	}

	/**
	 * Looks each option up by id in the allocatable's option source and keeps it for initializeUI.
	 * For the four text-backed options, it also keeps the current selection as a dynamic item.
	 */
	protected void initializeOption() 
	{ 
		//Initial Setting

		IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);

		optransmd = options.getOption("transMd");
		optransz = options.getOption("transferDataSizeSetting");
		opreptint = options.getOption("interruptSetting");
		opreparea = options.getOption("areaSetting");
		optxtsrcadr = options.getOption("sourceAddress");
		// The cast requires the selection to be an IDynamicItem; any other item type throws
		// ClassCastException here.
		itemSrcAddressValue = (IDynamicItem) options.getOption("sourceAddress").getSelection();
		opcmbsrcadr = options.getOption("sourceAddressSel");
		optxtdesadr = options.getOption("destinationAddress");
		itemDesAddressValue = (IDynamicItem) options.getOption("destinationAddress").getSelection();
		opcmbdesadr = options.getOption("destinationAddressSel");
		optxtcnt = options.getOption("transferCount");
		itemCountValue = (IDynamicItem) options.getOption("transferCount").getSelection();
		optxtblksz = options.getOption("transferBlockSize");
		itemBlockValue = (IDynamicItem) options.getOption("transferBlockSize").getSelection();

	}

	/**
	 * Creates one binding per widget from the fields set by initializeOption. The binding objects
	 * are not stored, so this class keeps no reference to them.
	 */
	protected void initializeUI() 
	{
		// !BEGIN NON-GENERATED CODE
		
		new RadioButtonBindingItem(rdoNm, optransmd.getItem("normal"));
		new RadioButtonBindingItem(rdoRepeat, optransmd.getItem("repeat"));

		new RadioButtonBindingItem(rdo8Bit, optransz.getItem("8bits"));
		new RadioButtonBindingItem(rdo16Bit, optransz.getItem("16bits"));

		new RadioButtonBindingItem(rdoDis, opreptint.getItem("Disable"));
		new RadioButtonBindingItem(rdoEn, opreptint.getItem("Enable"));

		new RadioButtonBindingItem(rdoDes, opreparea.getItem("areaSettingDestinationSide"));
		new RadioButtonBindingItem(rdoSrc, opreparea.getItem("areaSettingSourceSide"));
		
		// The label is bound to the option itself, while the text field beside it is bound to that
		// option's selected dynamic item.
		new LabelTextBindingToOptionName(lblSrcAdrs, optxtsrcadr);
		new TextBindingItem(txtSrcAdrs,itemSrcAddressValue);
		// The source-side repeat marker is given the mode option with the item id repeat and the
		// area option with areaSettingSourceSide, tying it to that pair of selections. The
		// destination marker below uses areaSettingDestinationSide instead.
		new LabelVisibleBindingToOptions(lblRepeatSrc, optransmd, new String[] { "repeat"},opreparea, new String[] { "areaSettingSourceSide"} );
		
		new LabelTextBindingToOptionName(lblDesAdrs, optxtdesadr);
		new TextBindingItem(txtDesAdrs,itemDesAddressValue);
		new LabelVisibleBindingToOptions(lblRepeatDes, optransmd, new String[] { "repeat"},opreparea, new String[] { "areaSettingDestinationSide"} );
		
		new LabelTextBindingToOptionName(lblCnt, optxtcnt);
		new TextBindingItem(txtCnt,itemCountValue);

		new LabelTextBindingToOptionName(lblBlkSz, optxtblksz);
		new TextBindingItem(txtBlkSz,itemBlockValue);
		
		new ComboBindingOption(cmbSrcAdrs,opcmbsrcadr);
		new ComboBindingOption(cmbDesAdrs,opcmbdesadr);
		
	}


	/**
	 * Nothing is released here; the option fields and bindings stay as initializeOption and
	 * initializeUI left them.
	 */
	protected void deinitializeOption() 
	{

	}

	protected void deinitializeUI() 
	{
	}


}
