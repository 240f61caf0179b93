/*
 * Builds the settings panel for one DTC channel and binds its widgets to that channel's options.
 * The constructor stacks five groups: four hold a radio pair each (transfer mode, data size,
 * interrupt, area), and the fifth holds a four-column grid of address, count and block-size
 * fields. initializeOption looks up the options by key and keeps them, along with the current
 * items of the four value options, in fields. initializeUI dereferences those fields to create the
 * binding objects, so it must run after initializeOption.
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
 * DTC channel setting Composite
 * 
 * 
 */
public class DTCDnComposite extends AbstractComposite {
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
	 * Current selections of the source address, destination address, count and block-size options,
	 * cast to IDynamicItem; each one backs one text box in initializeUI.
	 */
	protected IDynamicItem itemSrcAddressValue;
	protected IDynamicItem itemDesAddressValue;
	protected IDynamicItem itemCountValue;
	protected IDynamicItem itemBlockValue;
	/**
	 * Options looked up by key in initializeOption, for example optransmd from "transMd".
	 * initializeUI calls getItem on them or passes them to bindings, so they must be assigned
	 * first.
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
	/** Item for Initial output level */
	protected Label lblInitialoutput;
	/**initial output level combo*/
	protected Combo comboinitial;
	/**source address combo*/
	protected Combo cmbSrcAdrs;
	/**destination combo*/
	protected Combo cmbDesAdrs;
	/**text used to measure the first column width*/
	private String firstColWidthStr;
	/**text used to measure the second column width*/
	private String secondColWidthStr;
	/**first column composite width*/
	protected int firstColWidth = 300;
	/**second column composite width*/
	protected int secondColWidth = 120;

	/** DTC channel setting Composite */
	public DTCDnComposite(Composite parent, int style) {
		super(parent, style);
		// The GC measures text in the parent's font and is disposed after both measurements to
		// release its native handle.
		GC gc = new GC(parent);
		firstColWidthStr = Messages.grpRepMdIntSet;
		secondColWidthStr = Messages.lblchain22;
		// The first width is twice the measured group title minus 30. If Messages.grpRepMdIntSet
		// renders 150 pixels wide, firstColWidth is 270; an 80-pixel Messages.lblchain22 gives
		// secondColWidth 80. These values replace the 300 and 120 defaults.
		firstColWidth=gc.textExtent(firstColWidthStr).x*2-30;
		secondColWidth=gc.textExtent(secondColWidthStr).x;
		gc.dispose();
		GridLayout gridLayout = new GridLayout(1, false);
		// A single column stacks the groups vertically, and each group fills the full width.
		this.setLayout(gridLayout);
		
		/**Transfer Mode setting group*/
		grpTrfMdSetting = new Group(this, SWT.NONE);
		grpTrfMdSetting.setText(Messages.textgrpModeSet);
		GridLayout gl_grpTrfMdSetting = new GridLayout(2, false);
		grpTrfMdSetting.setLayout(gl_grpTrfMdSetting);
		grpTrfMdSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true,
				false, 1, 1));
		
		rdoNm = new Button(grpTrfMdSetting, SWT.RADIO);
		// The first radio of each pair starts selected, so every group shows a choice before the
		// option bindings are attached.
		rdoNm.setSelection(true);
		GridData gd_rdoNm = new GridData(SWT.FILL,SWT.CENTER,false,false,1,1);
		// Every radio group gives its first button this same width hint. That lines up the second
		// button of all four groups at the same horizontal position.
		gd_rdoNm.widthHint = firstColWidth;
		rdoNm.setLayoutData(gd_rdoNm);
		rdoNm.setText("Normal mode");
		
		rdoRepeat = new Button(grpTrfMdSetting, SWT.RADIO);
		rdoRepeat.setText("Repeat mode");
		// The second radio grabs the remaining width of its two-column group.
		rdoRepeat.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true,
				false, 1, 1));
		
		/**Transfer Data Size setting group*/
		grpTrfDaSetting = new Group(this, SWT.NONE);
		grpTrfDaSetting.setText(Messages.grpDataSizeSet);
		GridLayout gl_grpTrfDaSetting = new GridLayout(2, false);
		grpTrfDaSetting.setLayout(gl_grpTrfDaSetting);
		grpTrfDaSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true,
				false, 1, 1));
		
		rdo8Bit = new Button(grpTrfDaSetting, SWT.RADIO);
		rdo8Bit.setSelection(true);
		GridData gd_rdo8bit = new GridData(SWT.FILL,SWT.CENTER,false,false,1,1);
		gd_rdo8bit.widthHint = firstColWidth;
		rdo8Bit.setLayoutData(gd_rdo8bit);
		rdo8Bit.setText("8 bits");
		
		rdo16Bit = new Button(grpTrfDaSetting, SWT.RADIO);
		rdo16Bit.setText("16 bits");
		rdo16Bit.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true,
				false, 1, 1));
		
		/**Interrupt Setting group*/
		grpInterruptSetting = new Group(this, SWT.NONE);
		grpInterruptSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true,
				false, 1, 1));
		grpInterruptSetting.setText(Messages.grpRepMdIntSet);
		GridLayout glgrpInterruptSetting = new GridLayout(2, false);
		grpInterruptSetting.setLayout(glgrpInterruptSetting);
		
		rdoDis = new Button(grpInterruptSetting, SWT.RADIO);
		rdoDis.setSelection(true);
		GridData gd_rdoDis = new GridData(SWT.FILL,SWT.CENTER,false,false,1,1);
		gd_rdoDis.widthHint = firstColWidth;
		rdoDis.setLayoutData(gd_rdoDis);
		rdoDis.setText("Disable");

		rdoEn = new Button(grpInterruptSetting, SWT.RADIO);
		rdoEn.setText("Enable");
		rdoEn.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1,
				1));

		/**Area Setting group*/
		grpRepAraSetting = new Group(this, SWT.NONE);
		grpRepAraSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true,
				false, 1, 1));
		grpRepAraSetting.setText(Messages.grpRepAraSet);
		GridLayout glgrpRepAraSetting = new GridLayout(2, false);
		grpRepAraSetting.setLayout(glgrpRepAraSetting);
		
		rdoDes = new Button(grpRepAraSetting, SWT.RADIO);
		rdoDes.setSelection(true);
		GridData gd_rdoDes = new GridData(SWT.FILL,SWT.CENTER,false,false,1,1);
		gd_rdoDes.widthHint = firstColWidth;
		rdoDes.setLayoutData(gd_rdoDes);
		rdoDes.setText("Transfer destination");

		rdoSrc = new Button(grpRepAraSetting, SWT.RADIO);
		rdoSrc.setText("Transfer source");
		rdoSrc.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1,
				1));
		
		/**Address and Count Setting group*/
		grpAdrCntSetting = new Group(this, SWT.NONE);
		grpAdrCntSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true,
				false, 1, 1));
		grpAdrCntSetting.setText(Messages.grpAdrCntSet);
		// Each row of this grid has four cells: a label, a text box, a combo or filler, and a note
		// label or filler.
		GridLayout glgrpAdrCntSetting = new GridLayout(4, false);
		glgrpAdrCntSetting.horizontalSpacing = 30;
		grpAdrCntSetting.setLayout(glgrpAdrCntSetting);
		

		lblSrcAdrs = new Label(grpAdrCntSetting, SWT.NONE);
		GridData gdlblSrc = new GridData(SWT.FILL,SWT.CENTER,false,false,1,1);
		gdlblSrc.widthHint = secondColWidth;
		lblSrcAdrs.setLayoutData(gdlblSrc);
		lblSrcAdrs.setText("Source address");

		txtSrcAdrs = new Text(grpAdrCntSetting, SWT.BORDER);
		GridData gdtextcv = new GridData(SWT.FILL,SWT.CENTER,false,false,1,1);
		// Text width example: with firstColWidth 270 and secondColWidth 80, the hint is 270 - 80 -
		// 62 = 128 pixels. The source combo below subtracts 56 instead of 62, which gives 134.
		gdtextcv.widthHint = firstColWidth - secondColWidth - 62;
		txtSrcAdrs.setLayoutData(gdtextcv);
		
		cmbSrcAdrs = new Combo(grpAdrCntSetting,SWT.READ_ONLY);
		GridData gdcmbSrcAdrs = new GridData(SWT.FILL,SWT.CENTER,false,false,1,1);
		gdcmbSrcAdrs.widthHint = firstColWidth - secondColWidth - 56;
		cmbSrcAdrs.setLayoutData(gdcmbSrcAdrs);
		
		// The note label in the fourth column shows Messages.lblRepeatTxt. initializeUI passes it
		// to LabelVisibleBindingToOptions together with the "repeat" mode value and the
		// source-side area item.
		lblRepeatSrc = new Label(grpAdrCntSetting, SWT.NONE);
		lblRepeatSrc.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false,
				false, 1, 1));
		lblRepeatSrc.setText(Messages.lblRepeatTxt);
		lblRepeatSrc.setForeground(SWTResourceManager.getColor(255 - 219));

		lblDesAdrs = new Label(grpAdrCntSetting, SWT.NONE);
		lblDesAdrs.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false,
				false, 1, 1));
		lblDesAdrs.setText("Destination address");

		txtDesAdrs = new Text(grpAdrCntSetting, SWT.BORDER);
		GridData gdtexdes = new GridData(SWT.FILL,SWT.CENTER,false,false,1,1);
		gdtexdes.widthHint = firstColWidth - secondColWidth - 62;
		txtDesAdrs.setLayoutData(gdtexdes);

		cmbDesAdrs = new Combo(grpAdrCntSetting,SWT.READ_ONLY);
		// This combo has no width hint, so it takes its preferred width, unlike the source combo
		// above it.
		cmbDesAdrs.setLayoutData(new GridData(SWT.FILL,SWT.CENTER,false,false,1,1));
		
		lblRepeatDes = new Label(grpAdrCntSetting, SWT.NONE);
		lblRepeatDes.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false,
				false, 1, 1));
		lblRepeatDes.setText(Messages.lblRepeatTxt);
		lblRepeatDes.setForeground(SWTResourceManager.getColor(255 - 219));


		lblCnt = new Label(grpAdrCntSetting, SWT.NONE);
		lblCnt.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false,
				false, 1, 1));
		lblCnt.setText("Count");

		txtCnt = new Text(grpAdrCntSetting, SWT.BORDER);
		GridData gdtexcnt = new GridData(SWT.FILL,SWT.CENTER,false,false,1,1);
		gdtexcnt.widthHint = firstColWidth - secondColWidth - 62;
		txtCnt.setLayoutData(gdtexcnt);
		
		// Two empty labels fill the third and fourth cells of the count row. Without them, the
		// "Block size" label would land in the third column of this row and shift the rest of the
		// grid.
		new Label(grpAdrCntSetting, SWT.NONE);
		
		new Label(grpAdrCntSetting, SWT.NONE);

		lblBlkSz = new Label(grpAdrCntSetting, SWT.NONE);
		lblBlkSz.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false,
				false, 1, 1));
		lblBlkSz.setText("Block size");

		txtBlkSz = new Text(grpAdrCntSetting, SWT.BORDER);
		GridData gdtexblk = new GridData(SWT.FILL,SWT.CENTER,false,false,1,1);
		gdtexblk.widthHint = firstColWidth - secondColWidth - 62;
		txtBlkSz.setLayoutData(gdtexblk);
		
		// These fill the last two cells of the block-size row, so it matches the count row.
		new Label(grpAdrCntSetting, SWT.NONE);
		
		new Label(grpAdrCntSetting, SWT.NONE);
		
	}

	
	/**
	 * initializeOption
	 */
	protected void initializeOption() {

		// The option source is kept only in a local variable. If the allocatable gives no such
		// adapter, the first getOption call throws a NullPointerException.
		IAllocatableOptionSource options = this
				.getAllocatable().getAdapter(IAllocatableOptionSource.class);
		this.optransmd = options.getOption("transMd");
		this.optransz = options.getOption("transferDataSizeSetting");
		this.opreptint = options.getOption("interruptSetting");
		this.opreparea = options.getOption("areaSetting");
		this.optxtsrcadr = options.getOption("sourceAddress");
		// The text boxes bind to the option's current selection, not to the option itself. The
		// cast throws a ClassCastException if that selection is not an IDynamicItem.
		this.itemSrcAddressValue = (IDynamicItem) options.getOption("sourceAddress")
				.getSelection();
		this.opcmbsrcadr = options.getOption("sourceAddressSel");
		this.optxtdesadr = options.getOption("destinationAddress");
		this.itemDesAddressValue = (IDynamicItem)  options.getOption("destinationAddress")
				.getSelection();
		this.opcmbdesadr = options.getOption("destinationAddressSel");
		this.optxtcnt = options.getOption("transferCount");
		this.itemCountValue = (IDynamicItem) options.getOption("transferCount")
				.getSelection();
		this.optxtblksz = options.getOption("transferBlockSize");
		this.itemBlockValue = (IDynamicItem) options.getOption("transferBlockSize")
				.getSelection();

	}

	/**
	 * initializeUI
	 */
	protected void initializeUI() {
		
		//1.Transfer Mode Setting radio button
		new RadioButtonBindingItem(this.rdoNm, this.optransmd.getItem("normal"));
		// Each radio button is tied to one named item of its option; for example, rdoRepeat is
		// tied to the "repeat" item of transMd. The binding objects are not kept in fields.
		new RadioButtonBindingItem(this.rdoRepeat, this.optransmd
				.getItem("repeat"));
		
		//2.Transfer Data Size Setting radio button
		new RadioButtonBindingItem(this.rdo8Bit, this.optransz
				.getItem("8bits"));
		new RadioButtonBindingItem(this.rdo16Bit, this.optransz
				.getItem("16bits"));
		//3.Interrupt Setting radio button
		new RadioButtonBindingItem(this.rdoDis, this.opreptint
				.getItem("Disable"));
		new RadioButtonBindingItem(this.rdoEn, this.opreptint
				.getItem("Enable"));

		//5.Area Setting radio button
		new RadioButtonBindingItem(this.rdoDes, this.opreparea
				.getItem("areaSettingDestinationSide"));
		new RadioButtonBindingItem(this.rdoSrc, this.opreparea
				.getItem("areaSettingSourceSide"));
		
		// 6.Source Address Setting text box
		new LabelTextBindingToOptionName(this.lblSrcAdrs,optxtsrcadr);
		// The label is bound to the whole option through LabelTextBindingToOptionName, while the
		// text box is bound to that option's dynamic selection item.
		new TextBindingItem(this.txtSrcAdrs,this.itemSrcAddressValue);
		// The source note is passed the "repeat" transfer-mode value together with the source-side
		// area item. The destination note below gets the same mode value with the destination-side
		// area item instead.
		new LabelVisibleBindingToOptions(this.lblRepeatSrc, optransmd,new String[] { "repeat" },
				this.opreparea,new String[] { "areaSettingSourceSide" });
		

		//7.Destination Address Setting text box
		new LabelTextBindingToOptionName(this.lblDesAdrs,
				optxtdesadr);
		new TextBindingItem(this.txtDesAdrs,
				this.itemDesAddressValue);
		new LabelVisibleBindingToOptions(this.lblRepeatDes, optransmd,new String[] { "repeat" },
				this.opreparea,new String[] { "areaSettingDestinationSide" });

		//8.Transfer Count text box
		new LabelTextBindingToOptionName(this.lblCnt,
				optxtcnt);
		new TextBindingItem(this.txtCnt,
				this.itemCountValue);

		//9.Block Size Setting text box
		new LabelTextBindingToOptionName(this.lblBlkSz,
				optxtblksz);
		// Count and block size have only a label and a text box each; their rows have no combo or
		// note to bind.
		new TextBindingItem(this.txtBlkSz,
				this.itemBlockValue);

		
		//6.Address Setting combo box
		new ComboBindingOption(this.cmbSrcAdrs,opcmbsrcadr);
		new ComboBindingOption(this.cmbDesAdrs,opcmbdesadr);
		
	}

	/**
	 * deinitializeOption
	 * 
	 * 
	 */
	protected void deinitializeOption() {

	}

	/**
	 * deinitializeUI
	 * 
	 * 
	 */
	protected void deinitializeUI() {

	}

}
