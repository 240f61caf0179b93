/*
 * Builds the settings panel for a delay-count component. The constructor lays out five SWT groups
 * of labels, combos, radio buttons, check boxes and a text field. initializeOption looks up each
 * option by key and stores it in a field, and initializeUI reads those fields to create binding
 * objects that tie each widget to an option or to one of its items. Column widths are measured
 * once from message strings in the constructor, so most groups' first columns share one width.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToItemActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionName;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelVisibleBindingToItemSelection;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount.ip1.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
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

public class DelayCountComposite extends AbstractComposite
{
	protected Text textInterval ;

	protected IOption optModeSetting ;
	protected IOption optInputSrc ;
	protected IOption optMaxFrq ;
	protected IOption optIntEnable ;
	protected IOption optIntPriority ;
	protected IOption optIntervalValue ;
	protected IOption optEnNoise ;
	protected IOption optInputedge ;
	protected IOption optUnit ;
	protected IOption optSftTrg ;
	protected Button chkEnNoise ;
	protected Group grpPrescalerSetting ;
	protected Group grpInSrcSet ;
	protected Group grpOpmdSetting ;

	protected GridData gdgrpPrescalerSetting ;
	protected GridData gdgrpFrqSetting ;
	protected GridData gdInSrcSet ;
	protected GridData gdOpmdSetting ;
	protected Label lblIntervalTime ;
	protected Label lblInputEdge ;
	protected Combo cmbEdg ;
	protected Button chkInt ;
	protected Label lblpriority ;
	protected Combo cmbPriority ;
	protected Label lblOperationClock ;
	protected Combo cmbOperationClock ;
	protected Label lblClockSource ;
	protected Combo cmbClockSource ;
	protected Label lblClockActValue ;
	protected GridData gd_lblClockActValue ;
	protected Label lblActValue16bits ;
	
	protected Combo cmbUnit ;

	protected IOptionSelectionListener optCKSelectionChanged ;
	protected SelectionAdapter ckSelectionListener ;

	protected IOptionSelectionListener optReplaceinputSelectionChanged ;
	protected SelectionAdapter replaceinputSelectionListener ;

	/**
	 * Text measured to size the first column and the combos, so those widths follow this string's
	 * length in the current font.
	 */
	protected String firstColWidthStr = Messages.textgrpInputint ;

	/**
	 * Default width, replaced in the constructor by a value measured from firstColWidthStr.
	 */
	protected int firstColWidth = 100;

	protected int comboItemWidth = 100;


	protected Label lblFrqVal ;
	protected Button btnTi;
	protected Button btnElc;
	protected Button btn16Bit ;
	protected Button btn8Bit ;
	protected Button chkStrTrigger ;
	protected IOption optOperationClock ;
	protected IOption optCountingClock ;  
	
	/**
	 * Sample text whose measured width becomes the unit combo's width hint.
	 */
	private static final String CMB_UNIT = Messages.textcount ;
	private int lblActualWidth ;
	private int cmbUnitWidth ;
	/**
	 * Indent in pixels, shared by lblSet and cmbUnit.
	 */
	private int cmbHorizontalIndent= 15;
	protected Label lblSet;

	public DelayCountComposite(Composite parent, int style)
	{
		super(parent, style);
 
		// A temporary GC measures text in the parent's font. For example, if firstColWidthStr
		// measures 80 pixels, firstColWidth is 200, comboItemWidth is 100 and lblActualWidth is
		// 200.
		GC gc = new GC(parent) ;
		firstColWidth = gc.textExtent(firstColWidthStr).x + 120 ;
		comboItemWidth = gc.textExtent(firstColWidthStr).x + 20;
		lblActualWidth = firstColWidth ;

		cmbUnitWidth = gc.textExtent(CMB_UNIT).x ;
		// The GC holds a native resource, so it is released as soon as the measurements are done.
		gc.dispose() ;

		// One column, so the groups stack vertically and each one fills the panel's width.
		setLayout(new GridLayout(1, false));

		

		grpPrescalerSetting = new Group(this, SWT.NONE) ;
		grpPrescalerSetting.setText(Messages.textgrpPres);
		GridLayout glgrpFrqSetting = new GridLayout(4, false) ;

		grpPrescalerSetting.setLayout(glgrpFrqSetting);
		gdgrpFrqSetting = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1) ;
		grpPrescalerSetting.setLayoutData(gdgrpFrqSetting);

		lblOperationClock = new Label(grpPrescalerSetting, SWT.NONE);
		GridData gd_lblOperationClock = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_lblOperationClock.widthHint = firstColWidth;
		lblOperationClock.setLayoutData(gd_lblOperationClock);
		cmbOperationClock = new Combo(grpPrescalerSetting, SWT.READ_ONLY);
		cmbOperationClock.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		// The layout has four columns. These two empty labels fill the rest of the row, so the
		// clock source label starts a new row.
		new Label(grpPrescalerSetting, SWT.NONE);
		new Label(grpPrescalerSetting, SWT.NONE);

		lblClockSource = new Label(grpPrescalerSetting, SWT.NONE);
		cmbClockSource = new Combo(grpPrescalerSetting, SWT.READ_ONLY);
		GridData gd_cmbClockSource = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_cmbClockSource.widthHint = comboItemWidth;
		cmbClockSource.setLayoutData(gd_cmbClockSource);

		lblClockActValue = new Label(grpPrescalerSetting, SWT.NONE);
		gd_lblClockActValue = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		// The indent and the 400-pixel hint leave room beside the clock source combo for the
		// actual-value text.
		gd_lblClockActValue.horizontalIndent = 25 ;
		gd_lblClockActValue.widthHint = 400;
		lblClockActValue.setLayoutData(gd_lblClockActValue) ;
		lblClockActValue.setText(Messages.textlblActual);
		lblClockActValue.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));
		// Fills the fourth cell, completing the clock source row.
		new Label(grpPrescalerSetting, SWT.NONE);

		grpInSrcSet = new Group(this, SWT.NONE);
		gdInSrcSet = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1) ;
		grpInSrcSet.setLayoutData(gdInSrcSet);

		grpInSrcSet.setText(Messages.textgrpSource);
		GridLayout glgrpInSrcSet = new GridLayout(4, false) ;
		grpInSrcSet.setLayout(glgrpInSrcSet);

		btnTi = new Button(grpInSrcSet, SWT.RADIO);
		btnTi.setText(Messages.textbtnTi);
		// TI is the default selection before any binding is applied.
		btnTi.setSelection(true);
		GridData gdbtnTi = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdbtnTi.widthHint = firstColWidth ;
		btnTi.setLayoutData(gdbtnTi);
		
		btnElc = new Button(grpInSrcSet, SWT.RADIO);
		btnElc.setText("ELCL");
		btnElc.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		lblSet = new Label(grpInSrcSet, SWT.NONE);
		GridData gd_lblSet = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gd_lblSet.horizontalIndent = cmbHorizontalIndent;
		lblSet.setLayoutData(gd_lblSet);
		lblSet.setText(Messages.lblSet);
		lblSet.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
		// Starts hidden. initializeUI passes it to a LabelVisibleBindingToItemSelection together
		// with the "Elc" item.
		lblSet.setVisible(false);
		new Label(grpInSrcSet, SWT.NONE);


		grpOpmdSetting = new Group(this, SWT.NONE);
		gdOpmdSetting = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1) ;
		grpOpmdSetting.setLayoutData(gdOpmdSetting);
		
		grpOpmdSetting.setText(Messages.textgrpOpMd);
		GridLayout glgrpOpmdSetting = new GridLayout(4, false) ;
		grpOpmdSetting.setLayout(glgrpOpmdSetting);
		
		btn16Bit = new Button(grpOpmdSetting, SWT.RADIO);
		// 16-bit is selected by default.
		btn16Bit.setSelection(true);
		GridData gdbtn16Bit = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdbtn16Bit.widthHint = firstColWidth;
		btn16Bit.setText(Messages.txtbtn16);
		btn16Bit.setLayoutData(gdbtn16Bit);
		
		btn8Bit = new Button(grpOpmdSetting, SWT.RADIO);
		btn8Bit.setText(Messages.txtbtn8);
		btn8Bit.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		new Label(grpOpmdSetting, SWT.NONE);
		new Label(grpOpmdSetting, SWT.NONE);

		Group grpExEvtSet = new Group(this, SWT.NONE) ;
		grpExEvtSet.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpExEvtSet.setText(Messages.textgrpInputint);
		// Five columns. The noise check box spans the whole first row, the edge row uses two cells
		// plus three fillers, the interval row uses four cells plus one filler, and the trigger
		// row spans two cells plus three fillers.
		GridLayout glgrpExEvtSet = new GridLayout(5, false);
		grpExEvtSet.setLayout(glgrpExEvtSet);

		chkEnNoise = new Button(grpExEvtSet, SWT.CHECK);
		// A horizontal span of 5 gives the check box a full row, so the edge label below lines up
		// with the other first columns.
		chkEnNoise.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 5, 1));

		lblInputEdge = new Label(grpExEvtSet, SWT.NONE);
		GridData gdlblInputEdge = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlblInputEdge.widthHint = firstColWidth;
		lblInputEdge.setLayoutData(gdlblInputEdge);
		
		cmbEdg = new Combo(grpExEvtSet, SWT.READ_ONLY);
		GridData gdcomboinput = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcomboinput.widthHint = comboItemWidth;
		cmbEdg.setLayoutData(gdcomboinput);
		new Label(grpExEvtSet, SWT.NONE);
		new Label(grpExEvtSet, SWT.NONE);
		new Label(grpExEvtSet, SWT.NONE);

		lblIntervalTime = new Label(grpExEvtSet, SWT.NONE);
		
		textInterval = new Text(grpExEvtSet, SWT.BORDER);
		GridData gdtxtint = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdtxtint.widthHint = comboItemWidth;
		textInterval.setLayoutData(gdtxtint);

		cmbUnit = new Combo(grpExEvtSet, SWT.READ_ONLY);
		GridData gd_cmbUnit = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		// Uses the same indent as lblSet, separating the unit combo from the interval text field.
		gd_cmbUnit.horizontalIndent = cmbHorizontalIndent ;
		gd_cmbUnit.widthHint = cmbUnitWidth;
		cmbUnit.setLayoutData(gd_cmbUnit);


		lblActValue16bits = new Label(grpExEvtSet, SWT.NONE);
		GridData gdLblActValue16bits = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		// Takes its width from firstColWidth and also grabs extra horizontal space, so longer
		// actual-value text can fit.
		gdLblActValue16bits.widthHint = lblActualWidth;
		lblActValue16bits.setLayoutData(gdLblActValue16bits);
		lblActValue16bits.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
		lblActValue16bits.setText(Messages.lblActualValue);

		new Label(grpExEvtSet, SWT.NONE);

		chkStrTrigger = new Button(grpExEvtSet, SWT.CHECK);
		chkStrTrigger.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		new Label(grpExEvtSet, SWT.NONE);
		new Label(grpExEvtSet, SWT.NONE);
		new Label(grpExEvtSet, SWT.NONE);

		Group grpInterruptSetting = new Group(this, SWT.NONE);
		grpInterruptSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpInterruptSetting.setText(Messages.textgrpInterrupt);
		GridLayout glgrpInterruptSetting = new GridLayout(5, false) ;
		grpInterruptSetting.setLayout(glgrpInterruptSetting);

		chkInt = new Button(grpInterruptSetting, SWT.CHECK);
		// Checked by default until the binding sets its state.
		chkInt.setSelection(true);
		chkInt.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 5, 1));

		lblpriority = new Label(grpInterruptSetting, SWT.NONE);
		GridData gdlblpriority = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlblpriority.widthHint = firstColWidth;
		lblpriority.setLayoutData(gdlblpriority);
		
		cmbPriority = new Combo(grpInterruptSetting, SWT.READ_ONLY);
		GridData gdcmbPriority = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdcmbPriority.widthHint = comboItemWidth;
		cmbPriority.setLayoutData(gdcmbPriority);
		new Label(grpInterruptSetting, SWT.NONE);
		new Label(grpInterruptSetting, SWT.NONE);
		new Label(grpInterruptSetting, SWT.NONE);
	}

	@Override
	protected void initializeOption()
	{
		// The adapter result is used without a null check, so the allocatable must provide an
		// IAllocatableOptionSource.
		IAllocatableOptionSource options = this.getAllocatable().getAdapter(IAllocatableOptionSource.class) ;

		// The keys are option identifiers. initializeUI guards against null for the first five
		// options looked up here, but dereferences the rest directly.
		optOperationClock  = options.getOption("OperationClock") ;
		optCountingClock = options.getOption("ClockSource") ;
		optInputSrc = options.getOption("InputSrc") ;
		optModeSetting = options.getOption("ModeSetting") ;
		optEnNoise = options.getOption("EnNoise");
		optInputedge = options.getOption("EdgeSelect") ;
		optIntervalValue = options.getOption("CountValue") ;
		optUnit = options.getOption("Unit");
		optSftTrg = options.getOption("StartTrg");
		optIntEnable = options.getOption("InterruptEnable") ;
		optIntPriority = options.getOption("Priority");
	}

	@Override
	protected void initializeUI()
	{

		// When an option in a guarded block is null, its widgets get no binding and keep the text
		// and selection set in the constructor.
		if (optOperationClock != null)
		{
			new LabelTextBindingToOptionName(lblOperationClock, optOperationClock) ;
			new ComboBindingOption(cmbOperationClock, optOperationClock) ;
		}
		
		if (optCountingClock != null)
		{
			// The clock source option drives three widgets: the label shows its name, the combo
			// its choices, and the blue label its actual value.
			new LabelTextBindingToOptionName(lblClockSource,optCountingClock); ;
			new ComboBindingOption(cmbClockSource,optCountingClock);
			new LabelTextBindingToOptionActualValue(lblClockActValue ,optCountingClock);
		}

		if (optInputSrc != null)
		{
			// Each radio button is bound to one item of the input source option, looked up by its
			// item key.
			new RadioButtonBindingItem(btnTi, optInputSrc.getItem("Tin")) ;
			new RadioButtonBindingItem(btnElc, optInputSrc.getItem("Elc"));
            new LabelVisibleBindingToItemSelection(lblSet, optInputSrc.getItem("Elc"));
		}

		if (optModeSetting != null)
		{
			// Item keys "16bits" and "low8bits" connect the two operation-mode radio buttons to
			// optModeSetting.
			new RadioButtonBindingItem(btn16Bit, optModeSetting.getItem("16bits")) ;
			new RadioButtonBindingItem(btn8Bit, optModeSetting.getItem("low8bits")) ;
		}
		
		if (optEnNoise != null)
		{
			new CheckButtonBindingItem(chkEnNoise,optEnNoise.getItem("enable")) ;
		}	
		
		// From here on, nothing is checked for null, so these options must be present for
		// initializeUI to finish.
		new LabelBindingOption(lblInputEdge,optInputedge); 
		new ComboBindingOption(cmbEdg,optInputedge) ;
		new LabelTextBindingToOptionName(lblIntervalTime, optIntervalValue) ;
		// The "CountValue" item is cast to IDynamicItem, so it must implement that interface or a
		// ClassCastException is thrown.
		new TextBindingItem(textInterval, (IDynamicItem)optIntervalValue.getItem("CountValue"));
		new ComboBindingOption(cmbUnit, optUnit);

		// The actual-value label is bound to the same "CountValue" item as textInterval.
		new LabelTextBindingToItemActualValue(lblActValue16bits, optIntervalValue.getItem("CountValue"));
		// The start-trigger and interrupt check boxes are each bound to the "enable" item of their
		// own option.
		new CheckButtonBindingItem(chkStrTrigger, optSftTrg.getItem("enable"));
		new CheckButtonBindingItem(chkInt, optIntEnable.getItem("enable")) ;
		new LabelBindingOption(lblpriority, optIntPriority) ;
		new ComboBindingOption(cmbPriority, optIntPriority) ;	
	}



	/**
	 * The binding objects created in initializeUI are not kept in fields, and nothing is released
	 * here.
	 */
	@Override
	protected void deinitializeOption()
	{
	}

	@Override
	protected void deinitializeUI()
	{
	}

}
