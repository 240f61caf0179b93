/*
 * Builds an SWT settings panel for one voltage-detection channel and keeps its widgets and the
 * option model in step in both directions. The constructor lays out all three groups, then
 * initializeOption reads the Level0 channel into chan. For channel "0" it disposes the filter,
 * mode, negation and interrupt widgets and binds just the voltage-level and reset options; for any
 * other channel it disposes the reset group and binds eight options plus two clock input sockets.
 * Option listeners copy model selections into widgets, while SWT selection adapters write user
 * choices back through setComboOptionValue. Clock values arrive in Hz, are kept in MHz, and feed
 * wait-cycle counts that are written to dynamic items and to tags as hex; initializeUI and both
 * deinit methods branch on the chan set during initializeOption.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.lvd.ip1.ui;

import com.velrator.smc.common.utility.MyControlDecoration;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocketInputListener;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocketValueListener;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.InputSockectInputEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.InputSockectValueEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.lvd.LVDConstants;
import com.velrator.smc.tools.swcomponent.codegenerator.lvd.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.wb.swt.ResourceManager;

public class LVDComposite extends AbstractComposite 
{
	//界面上的控件尺寸参数
	protected int colSize;
	
	//下拉列表内容
	protected List<String> itemsSmpClk = new ArrayList<String>();
	protected List<String> itemsVoltLvl = new ArrayList<String>();
	protected List<String> itemsVoltMode = new ArrayList<String>();
	protected List<String> itemsVoltNeg = new ArrayList<String>();
	protected List<String> itemsPri = new ArrayList<String>();
	protected List<String> itemsIntCond = new ArrayList<String>();
	/**
	 * Value ids sent to the option model; setComboOptionValue pairs vals[i] with items[i], so each
	 * array's order must match the order of the display list that getOptComboItems fills from it.
	 */
	protected String[] valsSmpClks = new String[]{"LOCO2", "LOCO4", "LOCO8", "LOCO16"};
	/**
	 * Not assigned in this class; setVoltLvlVals0 and setVoltLvlVals1 are empty hooks run before
	 * it is read, so it stays null unless an override assigns it.
	 */
	protected String[] valsVoltLvl; //lvd0和其他版本不一样
	protected String[] valsVoltMode = new String[]{"Cross", "Below", "Monitor"};
	protected String[] valsVoltNeg = new String[]{"ResetV", "VccBig"};
	protected String[] valsIntCond = new String[]{"Rise", "Drop", "Both"};
	/**
	 * Sixteen priority values, index 0 to 15.
	 */
	protected String[] valsPri = new String[]{"Level0", "Level1", "Level2", "Level3", 
											  "Level4", "Level5", "Level6", "Level7", 
											  "Level8", "Level9", "Level10", "Level11", 
											  "Level12", "Level13", "Level14", "Level15"};
	
	//界面上的控件
	protected Group grpVoltdetect;
	protected Button chkDigFlt;
	protected MyControlDecoration eDigFlt;
	protected Label lblSmpClk;
	protected Label lblNew;//空label, 为了布局而设置的
	protected Combo cmbSmpClk;
	protected Label lblVoltLvl;
	protected Combo cmbVoltLvl;
	protected Label lblV;
	protected Label lblVoltMode;
	protected Combo cmbVoltMode;
	protected Label lblVolNeg;
	protected Combo cmbVolNeg;
	protected MyControlDecoration eVoltNeg;
	protected Group grpIntrup;
	protected Button rdoNonMsk;
	protected Button rdoMsk;
	protected Label lblIntCond;
	protected Label lblPri;
	protected Combo cmbIntCond;
	protected Combo cmbPri;
	protected Group grpLVD0Start;
	protected Button rdoResetEnable;
	protected Button rdoResetDisable;
	
	//Options
	protected IOption optChkDigFlt;
	protected IOption optcmbSmpClk;
	protected IOption optcmbVoltLvl;
	protected IOption optcmbVoltMode;
	protected IOption optcmbVoltNeg;
	protected IOption optRdoIntType;
	protected IOption optcmbIntCond;
	protected IOption optcmbPri;
	
	//Inputsocket
	protected IInputSocket inputSocketIClock;
	protected IInputSocket inputSocketLOCOClock;

	//Dynamic Parameter
	protected IDynamicItem valStableWait;
	protected IDynamicItem valLOCOStableWait;
	
	//Options for lvd0
	protected IOption optLVD0Start;
	
	//clock frequencies in MHz
	protected double iclk,lococlk;
	/**
	 * Level0 channel id recorded by initializeOption; the value "0" picks the LVD0 branch in
	 * initializeOption, deinitializeOption, initializeUI and deinitializeUI, and any other value,
	 * null included, picks the other-channel branch.
	 */
	protected String chan; 
	
	/**
	 * Create the composite
	 * @param parent
	 * @param style
	 */
	public LVDComposite(Composite parent, int style) 
	{
		super(parent, style);
		
		// The GC only measures text and must be disposed afterwards because it holds a native
		// graphics resource.
		GC gc = new GC(parent);
		// The column is the pixel width of the reset-enable text plus a 25-pixel margin, so that
		// label fits without clipping.
		colSize = gc.textExtent(Messages.LVD0ResetEnable).x+25;
		gc.dispose();
		
		// Widgets for every channel type are created here; the ones a channel does not use are
		// removed later in iniLVD0 or iniLVDOtherChan.
		createContents(this);
		
		this.forceFocus();
	}

	/**
	 * Create contents of the composite
	 * @param parent
	 */
	protected void createContents(Composite parent) 
	{
		GridLayout gridLayout = new GridLayout(1, false);
		gridLayout.verticalSpacing = 3;
		parent.setLayout(gridLayout);
		
		//-----------------------------------------------------
		// Voltage Setting
		//-----------------------------------------------------
		grpVoltdetect = new Group(parent, SWT.NONE);
		// Three columns per row: label, control, and a third cell for the unit label or the blank
		// spacer.
		GridLayout glgrpVoltdetect = new GridLayout(3, false);
		glgrpVoltdetect.marginRight = 20;
		glgrpVoltdetect.horizontalSpacing = 20;
		glgrpVoltdetect.verticalSpacing = 7;
		glgrpVoltdetect.marginBottom = 4;
		grpVoltdetect.setLayout(glgrpVoltdetect);
		grpVoltdetect.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
		grpVoltdetect.setText(Messages.GrpVoltSetting);
		
		//Digital filter
		chkDigFlt = new Button(grpVoltdetect, SWT.CHECK);
		// Spans all three columns, so the checkbox occupies a row by itself.
		chkDigFlt.setLayoutData(
				new GridData(SWT.LEFT, SWT.FILL, false, false, 3, 1));
		chkDigFlt.setText(Messages.ChkVoltDigflt);
		
		//digital filter error tips
		eDigFlt = new MyControlDecoration(chkDigFlt, SWT.CENTER|SWT.RIGHT, grpVoltdetect);
		eDigFlt.hide();
		eDigFlt.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.lvd", "resource/icons/icon_error.png"));
		// The message placeholder "xxx" is replaced with "LOCO" so the tip names the clock
		// involved.
		eDigFlt.setDescriptionText(Messages.textE_CLKSetting.replace("xxx", "LOCO")); 
		
		//Sampling Clock
		lblSmpClk = new Label(grpVoltdetect, SWT.NONE);
		lblSmpClk.setText(Messages.SampClock);
		GridData gdlblSampling = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlblSampling.widthHint = colSize;
		lblSmpClk.setLayoutData(gdlblSampling);
		// No layout data, so the combo takes its default size; the blank label created next fills
		// the third column.
		cmbSmpClk = new Combo(grpVoltdetect, SWT.READ_ONLY);
		
		//blank cell for layout
		lblNew = new Label(grpVoltdetect, SWT.NONE);
		
		//Voltage Level
		lblVoltLvl = new Label(grpVoltdetect, SWT.NONE);
		lblVoltLvl.setText(Messages.VoltLevel);
		GridData gdlblVoltLvl = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlblVoltLvl.widthHint = colSize;
		lblVoltLvl.setLayoutData(gdlblVoltLvl);
		cmbVoltLvl = new Combo(grpVoltdetect, SWT.READ_ONLY);
		cmbVoltLvl.setLayoutData(
				new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		lblV = new Label(grpVoltdetect, SWT.NONE);
		lblV.setText(Messages.UnitV);
		
		//Voltage Mode
		lblVoltMode = new Label(grpVoltdetect, SWT.NONE);
		lblVoltMode.setText(Messages.VoltMode);
		GridData gdlblVoltMode = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlblVoltMode.widthHint = colSize;
		lblVoltMode.setLayoutData(gdlblVoltMode);
		
		cmbVoltMode = new Combo(grpVoltdetect, SWT.READ_ONLY);
		// Spans two columns because this row has no unit label.
		cmbVoltMode.setLayoutData(
				new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		
		//Voltage negation
		lblVolNeg = new Label(grpVoltdetect, SWT.NONE);
		lblVolNeg.setText(Messages.VoltNeg);
		GridData gdlblVolNeg = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlblVolNeg.widthHint = colSize;
		lblVolNeg.setLayoutData(gdlblVolNeg);
		
		cmbVolNeg = new Combo(grpVoltdetect, SWT.READ_ONLY);
		cmbVolNeg.setLayoutData(
				new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		
		// Shown by updateMonitorNeg when ResetV is chosen, the LOCO clock is zero and the combo is
		// enabled.
		eVoltNeg = new MyControlDecoration(cmbVolNeg, SWT.CENTER|SWT.RIGHT, grpVoltdetect);
		eVoltNeg.hide();
		eVoltNeg.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.lvd", "resource/icons/icon_error.png"));
		eVoltNeg.setDescriptionText(Messages.textE_CLKSetting.replace("xxx", "LOCO")); 
		
		//--------------------------------------------------------------------
		// Interpurt Setting
		//--------------------------------------------------------------------
		grpIntrup = new Group(parent, SWT.NONE);
		GridLayout glgrpIntrup = new GridLayout(2, false);
		glgrpIntrup.verticalSpacing = 7;
		glgrpIntrup.horizontalSpacing = 20;
		glgrpIntrup.marginBottom = 4;
		grpIntrup.setLayout(glgrpIntrup);
		grpIntrup.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpIntrup.setText(Messages.IntSetting);
	    
		//Non-maskable interrupt
		rdoNonMsk = new Button(grpIntrup, SWT.RADIO);
		rdoNonMsk.setLayoutData(new GridData(SWT.LEFT, SWT.FILL, false, false, 1, 1));
		rdoNonMsk.setText(Messages.NonMskInt);
		GridData gdrdoNonMsk = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdrdoNonMsk.widthHint = colSize;
		// This GridData replaces the one set a few lines above, so the colSize width hint is the
		// one in effect.
		rdoNonMsk.setLayoutData(gdrdoNonMsk);

		//Maskable interrupt
		rdoMsk = new Button(grpIntrup, SWT.RADIO);
		rdoMsk.setLayoutData(new GridData(SWT.LEFT, SWT.FILL, false, false, 1, 1));
		rdoMsk.setText(Messages.MskInt);
		
		//Interrupt Condition
		lblIntCond = new Label(grpIntrup, SWT.NONE);
		lblIntCond.setText(Messages.IntCondition);
		GridData gdlblIntCond = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlblIntCond.widthHint = colSize;
		lblIntCond.setLayoutData(gdlblIntCond);
		
		cmbIntCond = new Combo(grpIntrup, SWT.READ_ONLY);
		
		//Priority
		lblPri = new Label(grpIntrup, SWT.NONE);
		lblPri.setText(Messages.Priority);
		GridData gdlblPri = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlblPri.widthHint = colSize;
		lblPri.setLayoutData(gdlblPri);
		
		cmbPri = new Combo(grpIntrup, SWT.READ_ONLY);
		cmbPri.setLayoutData(
				new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		//-----------------------------------------------------
		// Voltage detection 0 reset option
		//-----------------------------------------------------
		grpLVD0Start = new Group(parent,SWT.NONE);
		grpLVD0Start.setLayoutData(
				new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpLVD0Start.setText(Messages.LVD0Start);
		GridLayout glgrpLVD0Start = new GridLayout(2, false);
		glgrpLVD0Start.horizontalSpacing = 20;
		grpLVD0Start.setLayout(glgrpLVD0Start);
		
		//Reset after voltage detection
		rdoResetEnable = new Button(grpLVD0Start,SWT.RADIO);
		rdoResetEnable.setText(Messages.LVD0ResetEnable);
		
		//No reset after voltage detection
		rdoResetDisable = new Button(grpLVD0Start,SWT.RADIO);
		rdoResetDisable.setText(Messages.LVD0ResetDisable);
	}

	//初始化配置项
	@Override
	protected void initializeOption() 
	{
		//获取正在配置的通道号
		chan = getAllocatable().getChannel( ChannelLevel.Level0 );
		
		// Channel "0" has a smaller feature set and its own listener set, so setup splits here.
		if ("0".equals(chan)) {
			iniLVD0();
			iniLVD0Options();
		} else {
			iniLVDOtherChan();
			iniLVDOtherChanOptions();
		}
		
	}
	
	//清除配置
	@Override
	protected void deinitializeOption() 
	{
		// Uses the chan stored at init so that exactly the listeners added on the matching branch
		// are removed.
		if ("0".equals(chan)) {
			deiniLVD0Options();
		} else {
			deiniLVDOtherChanOptions();
		}
	}
	
	protected void iniLVD0() 
	{
		// Only these two listeners are created on this path; the other option listener fields stay
		// null.
		optcmbVoltLvlListener = new OptcmbVoltLvlListener();
		optLVD0StartListener = new OptLVD0StartListener();
		setVoltLvlVals0();
		
		//隐藏多余控件
		chkDigFlt.dispose();   //lvd0没有数字滤波设置
		lblSmpClk.dispose();
		cmbSmpClk.dispose();
		lblNew.dispose();

		// Disposing removes the widgets from the grid entirely; the methods for other channels
		// touch these widgets and must not run after this.
		lblVoltMode.dispose();
		cmbVoltMode.dispose();
		lblVolNeg.dispose();
		cmbVolNeg.dispose();

		// Disposing the group also disposes its radio buttons, label and combo children.
		grpIntrup.dispose();
		
		//变更控件布局
		GridData gdlblVoltLvl = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblVoltLvl.widthHint = colSize;
		lblVoltLvl.setLayoutData(gdlblVoltLvl);
		
		GridData gdcmbVoltLvl = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcmbVoltLvl.widthHint = colSize;
		cmbVoltLvl.setLayoutData(gdcmbVoltLvl);
	}
	
	/**
	 * Empty hook called before iniLVD0Options reads valsVoltLvl.
	 */
	protected void setVoltLvlVals0()
	{
	}
	
	/**
	 * lvd0配置
	 */
	protected void iniLVD0Options() 
	{
		IAllocatableOptionSource options = 
			getAllocatable().getAdapter(IAllocatableOptionSource.class);
		
		//Options
		optcmbVoltLvl = options.getOption("LVD_VoltLvl");
		optLVD0Start = options.getOption("LVD0Start");
		
		//获取下拉列表项
		LVDConstants.getOptComboItems(optcmbVoltLvl, itemsVoltLvl, valsVoltLvl);
		
		//将下拉列表项目加入表中
		setLVD0ComboItems();
		
		//绑定事件
		optcmbVoltLvlListener.selectionChanged(null);
		// Calling the listener once with null copies the current option value into the widget
		// before live change events are subscribed; the listener ignores its event argument.
		optcmbVoltLvl.addSelectionListener(optcmbVoltLvlListener);

		optLVD0StartListener.selectionChanged(null);
		optLVD0Start.addSelectionListener(optLVD0StartListener);		
	}
	
	protected void deiniLVD0Options()
	{
		// Mirrors iniLVD0Options; the two listeners were created in iniLVD0, which must have run
		// first.
		optcmbVoltLvl.removeSelectionListener(optcmbVoltLvlListener);
		optLVD0Start.removeSelectionListener(optLVD0StartListener);
	}
	
	protected void setLVD0ComboItems()
	{
		cmbVoltLvl.setItems(itemsVoltLvl.toArray(new String[0]));	
	}
	
	/**
	 * lvd1/2配置 lvd0和别的有区别
	 */
	protected void iniLVDOtherChan() 
	{
		// Every listener used on the other-channel path is created here, before
		// iniLVDOtherChanOptions primes and registers them.
		inputIClkValueListener = new InputIClockValueListener();
		inputIClkInputListener = new InputIClockInputListener();
		inputLOCOClkValueListener = new InputLOCOClockValueListener();
		inputLOCOClkInputListener = new InputLOCOClockInputListener();
		optChkDigFltListener = new OptChkDigFltListener();
		optcmbSmpClkListener = new OptcmbSmpClkListener();
		optcmbVoltLvlListener = new OptcmbVoltLvlListener();
		optcmbVoltModeListener = new OptcmbVoltModeListener();
		optcmbVoltNegListener = new OptcmbVoltNegListener();
		optRdoInttypeListener = new OptRdoInttypeListener();
		optcmbIntCondListener = new OptcmbIntCondListener();
		optcmbPriListener = new OptcmbPriListener();
		
		setVoltLvlVals1();
		
		//隐藏多余控件
		grpLVD0Start.dispose();
		// The reset group and its radios are not used on channels other than 0.
		rdoResetEnable.dispose();
		rdoResetDisable.dispose();
	}
	
	protected void setVoltLvlVals1()
	{
	}
	
	//lvd1/2配置options
	protected void iniLVDOtherChanOptions() 
	{
		IAllocatableOptionSource options = 
			getAllocatable().getAdapter(IAllocatableOptionSource.class);

		//Dynamic parameters
		valStableWait = (IDynamicItem) options.getOption("LVDWaitTime").getSelection();
		// The current selections of two options are cast to IDynamicItem and used as the targets
		// for the computed cycle counts.
		valLOCOStableWait = (IDynamicItem) options.getOption("LOCOWaitTime").getSelection();
		
		//Options
		optChkDigFlt = options.getOption("DigFilt");
		optcmbSmpClk = options.getOption("SmpClk");
		optcmbVoltLvl = options.getOption("LVD_VoltLvl");
		optcmbVoltMode = options.getOption("VoltMode");
		optcmbVoltNeg = options.getOption("VolNeg");
		optRdoIntType = options.getOption("IntType");
		optcmbIntCond = options.getOption("IntCond");
		optcmbPri = options.getOption("Priority");
		
		//获取下拉列表内容
		LVDConstants.getOptComboItems(optcmbSmpClk, itemsSmpClk, valsSmpClks);
		// valsVoltLvl has to be supplied by setVoltLvlVals1 before this point.
		LVDConstants.getOptComboItems(optcmbVoltLvl, itemsVoltLvl, valsVoltLvl);
		LVDConstants.getOptComboItems(optcmbVoltMode, itemsVoltMode, valsVoltMode);
		LVDConstants.getOptComboItems(optcmbVoltNeg, itemsVoltNeg, valsVoltNeg);
		LVDConstants.getOptComboItems(optcmbIntCond, itemsIntCond, valsIntCond);
		LVDConstants.getOptComboItems(optcmbPri, itemsPri, valsPri);
		
		//将下拉列表加入列表中
		setLVDOthersComboItems();
		
		//绑定事件
		optChkDigFltListener.selectionChanged(null);
		// All option fields must already be fetched, because priming the voltage-mode listener
		// calls updateMonitorNeg, which reads optcmbVoltNeg; lococlk is still 0 here, so the
		// sampling-clock listener skips the wait calculation on its first run.
		optChkDigFlt.addSelectionListener(optChkDigFltListener);
		optcmbSmpClkListener.selectionChanged(null);
		optcmbSmpClk.addSelectionListener(optcmbSmpClkListener);
		optcmbVoltLvlListener.selectionChanged(null);
		optcmbVoltLvl.addSelectionListener(optcmbVoltLvlListener);
		optcmbVoltModeListener.selectionChanged(null);
		optcmbVoltMode.addSelectionListener(optcmbVoltModeListener);
		optcmbVoltNegListener.selectionChanged(null);
		optcmbVoltNeg.addSelectionListener(optcmbVoltNegListener);
		optRdoInttypeListener.selectionChanged(null);
		optRdoIntType.addSelectionListener(optRdoInttypeListener);
		optcmbIntCondListener.selectionChanged(null);
		optcmbIntCond.addSelectionListener(optcmbIntCondListener);
		optcmbPriListener.selectionChanged(null);
		optcmbPri.addSelectionListener(optcmbPriListener);
		
		//Inputsocket
		inputSocketIClock = options.getInputSocket("IClock");
		// Primed after the options are read because calculateStableWaitTime writes into
		// valStableWait.
		inputIClkValueListener.valueChanged(null);
		inputSocketIClock.addValueListener(inputIClkValueListener);
		inputSocketIClock.addInputListener(inputIClkInputListener);
		
		inputSocketLOCOClock = options.getInputSocket("LOCOClock");
		// Priming runs updateMonitorNeg, which needs itemsVoltNeg filled above and the
		// voltage-negation option already bound.
		inputLOCOClkValueListener.valueChanged(null);
		inputSocketLOCOClock.addValueListener(inputLOCOClkValueListener);
		inputSocketLOCOClock.addInputListener(inputLOCOClkInputListener);
	}
	
	/**
	 * lvd1/2时清理options
	 */
	protected void deiniLVDOtherChanOptions() 
	{
		// Releases every listener added in iniLVDOtherChanOptions; the input sockets must have
		// been fetched there first.
		optChkDigFlt.removeSelectionListener(optChkDigFltListener);
		optcmbSmpClk.removeSelectionListener(optcmbSmpClkListener);
		optcmbVoltLvl.removeSelectionListener(optcmbVoltLvlListener);
		optcmbVoltMode.removeSelectionListener(optcmbVoltModeListener);
		optcmbVoltNeg.removeSelectionListener(optcmbVoltNegListener);
		optRdoIntType.removeSelectionListener(optRdoInttypeListener);
		optcmbIntCond.removeSelectionListener(optcmbIntCondListener);
		optcmbPri.removeSelectionListener(optcmbPriListener);
		inputSocketIClock.removeValueListener(inputIClkValueListener);
		inputSocketIClock.removeInputListener(inputIClkInputListener);
		inputSocketLOCOClock.removeValueListener(inputLOCOClkValueListener);
		inputSocketLOCOClock.removeInputListener(inputLOCOClkInputListener);
		
	}
	
	protected void setLVDOthersComboItems()
	{
		cmbSmpClk.setItems(itemsSmpClk.toArray(new String[0]));
		cmbVoltLvl.setItems(itemsVoltLvl.toArray(new String[0]));
		cmbVoltMode.setItems(itemsVoltMode.toArray(new String[0]));
		cmbVolNeg.setItems(itemsVoltNeg.toArray(new String[0]));
		cmbIntCond.setItems(itemsIntCond.toArray(new String[0]));
		cmbPri.setItems(itemsPri.toArray(new String[0]));
	}
	
	//获取iclock时钟,在改变后计算lvd的waittime
	private class InputIClockValueListener implements IInputSocketValueListener {

		/**
		 * Converts Hz to MHz. A null or zero value leaves iclk unchanged, yet the stable wait is
		 * recomputed in every case.
		 */
		@Override
		public void valueChanged(InputSockectValueEvent event) 
		{
			if (inputSocketIClock.getValue() != null) {
				// The socket value is assumed to be a Double.
				Double frequency = (Double)inputSocketIClock.getValue();
				if (Double.compare(frequency, 0.0) != 0) {
					iclk = frequency / 1000000;
				}
			}
			
			calculateStableWaitTime();
		}
	}
	
	//获取loco时钟频率
	private class InputLOCOClockValueListener implements IInputSocketValueListener {

		/**
		 * Unlike the IClock path, a zero value is stored, which makes lococlk 0, marks the filter
		 * and negation errors, and skips the LOCO wait calculation.
		 */
		@Override
		public void valueChanged(InputSockectValueEvent event) 
		{
			if (inputSocketLOCOClock.getValue() != null) {
				Double frequency = (Double)inputSocketLOCOClock.getValue();
				lococlk = frequency	/ 1000000;
			}
			
			//更新数字滤波选中时的时钟检查
			updateDigFilter();
			//电压负极选择
			updateMonitorNeg();
			
			//lococlk = 0时,不进行等待时间计算
			if (lococlk > 0.0) {
				calculateLOCOWaitTime();
			}
		}
	}
	
	/**
	 * When the socket's input source changes, selects that new source by its id; a null event, as
	 * used for priming, does nothing.
	 */
	private class InputIClockInputListener implements IInputSocketInputListener {

		@Override
		public void inputChanged(InputSockectInputEvent event) {
			if (event != null) {
				inputSocketIClock.setSelection(event.getInput().getId());
			}
		}
	}

	private class InputLOCOClockInputListener implements IInputSocketInputListener {

		@Override
		public void inputChanged(InputSockectInputEvent event) {
			if (event != null) {
				inputSocketLOCOClock.setSelection(event.getInput().getId());
			}
		}
	}

	/**
	 * Flags an error when the LOCO clock is exactly 0 MHz and the filter checkbox is checked; it
	 * reads the widget state, not the option.
	 */
	protected void updateDigFilter()
	{
		boolean hasError = false;
		if (Double.compare(lococlk, 0.0) == 0 && chkDigFlt.getSelection()) {
			hasError = true;
		}
		
		seterror(hasError, eDigFlt);
	}
	
	protected void updateMonitorNeg()
	{
		boolean hasError = false;
		List<String> items = new ArrayList<String>();
		
		//当loco没有时钟时,电压负极只能选择vcc
		if (Double.compare(lococlk, 0.0) == 0) {
			if (optcmbVoltNeg.isActive("ResetV")) {
				if (cmbVolNeg.getEnabled()) {
					hasError = true;
				}
				
				items = itemsVoltNeg;
			} else {
				items.add(itemsVoltNeg.get(1));
			}
		} else {
			items = itemsVoltNeg;
		}
		
		cmbVolNeg.setItems(items.toArray(new String[0]));
		// The option name is looked up among the combo's display strings; a name not in the list
		// gives index -1, which SWT's Combo.select ignores.
		cmbVolNeg.select(cmbVolNeg.indexOf(optcmbVoltNeg.getSelection().getName()));
		
		seterror(hasError, eVoltNeg);
	}
	
	//计算并设置LOCOWaitTime数值
	protected void calculateLOCOWaitTime() 
	{
		IAllocatableTagSource tags = 
				getAllocatable().getAdapter(IAllocatableTagSource.class);
		TagBinding tag = (TagBinding) tags.getTag("LVD_LOCO_WAIT_VALUE");
		
		// Stays 1 when none of the four dividers is active.
		double locoDiv = 1;
		if (optcmbSmpClk.isActive("LOCO2")) {
			locoDiv = 2;
		} else if (optcmbSmpClk.isActive("LOCO4")) {
			locoDiv = 4;
		} else if (optcmbSmpClk.isActive("LOCO8")) {
			locoDiv = 8;
		} else if (optcmbSmpClk.isActive("LOCO16")) {
			locoDiv = 16;
		}
		
		//*********************************Wait LOCOWaitTime
		int locowaitCycle = Double.valueOf(Math.ceil((1 + iclk * ((2 * locoDiv + 3) / lococlk)) / 5.0)).intValue();
		// Four uppercase hex digits, zero-padded, so 282 becomes "011A"; values above 0xFFFF
		// produce more digits. Locale.ENGLISH keeps the formatting independent of the user's
		// locale.
		String regValue = String.format(Locale.ENGLISH, "%04X", locowaitCycle);

		valLOCOStableWait.setValue(locowaitCycle);
		tag.setValue(regValue);
	}
		
	
	protected void calculateStableWaitTime() 
	{
		IAllocatableTagSource tags = 
				getAllocatable().getAdapter(IAllocatableTagSource.class);
		TagBinding tag = (TagBinding) tags.getTag("LVD_STABLE_WAIT_VALUE");
		
		//*********************************Wait StableWaitTime
		int value = Double.valueOf(Math.ceil((1 + iclk * 10) / 5.0)).intValue();
		// Cycles = ceil((1 + iclk * 10) / 5). Example: iclk 32 gives ceil(321 / 5) = 65, written
		// as "0041"; with iclk still 0 the result is 1.
		String regValue = String.format(Locale.ENGLISH, "%04X", value);

		valStableWait.setValue(value);
		tag.setValue(regValue);
	}
	
	/**
	 * Shows or hides the given error marker; the marker itself carries the tooltip text.
	 */
	protected void seterror(boolean hasError, MyControlDecoration errDec)
	{
		//设置时钟检查
		if (hasError) {
			errDec.show();
		} else {
			errDec.hide();
		}
	}
	
	protected class OptChkDigFltListener implements IOptionSelectionListener {

		@Override
		public void selectionChanged(OptionSelectionEvent event) 
		{
			// Any value other than "Enable" counts as disabled.
			boolean enable = optChkDigFlt.isActive("Enable");
			setDigitalItems(enable);
			
			updateDigFilter();
		}		
	}
	
	/**
	 * The checkbox follows the option, and the sampling-clock label and combo are enabled only
	 * while filtering is on.
	 */
	protected void setDigitalItems(boolean enable)
	{
		chkDigFlt.setSelection(enable);
		lblSmpClk.setEnabled(enable);
		cmbSmpClk.setEnabled(enable);
	}
	
	protected class OptcmbSmpClkListener implements IOptionSelectionListener {

		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			String combItem = optcmbSmpClk.getSelection().getName();
			cmbSmpClk.select(cmbSmpClk.indexOf(combItem));
			
			// The sampling-clock divider enters the LOCO wait formula, so the wait is recomputed
			// on every divider change while a LOCO clock is present.
			if (lococlk > 0.0) {
				// The divider is part of the LOCO wait formula, so this recalculation runs while a
				// clock is present, even though the dividers are not used at all while the filter
				// is off.
				calculateLOCOWaitTime();
			}
		}
	}
	
	protected class OptcmbVoltLvlListener implements IOptionSelectionListener {

		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			String combItem = optcmbVoltLvl.getSelection().getName();
			cmbVoltLvl.select(cmbVoltLvl.indexOf(combItem));
		}
	}
	
	protected class OptcmbVoltModeListener implements IOptionSelectionListener {

		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			String combItem = optcmbVoltMode.getSelection().getName();
			cmbVoltMode.select(cmbVoltMode.indexOf(combItem));
			
			// A mode change also decides whether negation and interrupt settings apply.
			refreshVoltNegIntItems();
		}
	}
	
	/**
	 * Compares ids, not display names: "Below" enables negation, "Cross" enables interrupts, and
	 * "Monitor" enables neither.
	 */
	protected void refreshVoltNegIntItems()
	{
		String voltMode = optcmbVoltMode.getSelection().getId();
		
		lblVolNeg.setEnabled(voltMode.equals("Below"));
		cmbVolNeg.setEnabled(voltMode.equals("Below"));
		updateMonitorNeg();
		
		enableIntItems(voltMode.equals("Cross"));
	}
	
	protected void enableIntItems(boolean enable)
	{
		// Each child is disabled explicitly when turned off; when turned on, the priority controls
		// are left to refreshPriItems instead of being enabled unconditionally.
		grpIntrup.setEnabled(enable);

		if (!enable) {
			for (Control control : grpIntrup.getChildren()) {
				control.setEnabled(false);
			}
		} else {
			rdoNonMsk.setEnabled(true);
			rdoMsk.setEnabled(true);
			lblIntCond.setEnabled(true);
			cmbIntCond.setEnabled(true);
			refreshPriItems();
		}
	}
	
	protected void refreshPriItems()
	{
		// Priority applies only to a maskable interrupt, and only while the maskable radio is
		// enabled, so it stays off while the interrupt group is disabled.
		lblPri.setEnabled(rdoMsk.getSelection() && rdoMsk.getEnabled());
		cmbPri.setEnabled(rdoMsk.getSelection() && rdoMsk.getEnabled());
	}
	
	protected class OptcmbVoltNegListener implements IOptionSelectionListener {

		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			String combItem = optcmbVoltNeg.getSelection().getName();
			cmbVolNeg.select(cmbVolNeg.indexOf(combItem));
			
			// Rebuilds the negation list and re-selects the item against it, then re-checks the
			// filter error marker.
			updateMonitorNeg();
			updateDigFilter();
		}
	}
	
	protected class OptRdoInttypeListener implements IOptionSelectionListener {

		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			// Each radio is set separately from the option, so a value matching neither leaves
			// both unselected.
			rdoNonMsk.setSelection(optRdoIntType.isActive("NonMsk"));
			rdoMsk.setSelection(optRdoIntType.isActive("Msk"));
			
			refreshPriItems();
		}
	}
	
	protected class OptcmbPriListener implements IOptionSelectionListener {

		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			String combItem = optcmbPri.getSelection().getName();
			cmbPri.select(cmbPri.indexOf(combItem));
		}
	}	
	
	protected class OptcmbIntCondListener implements IOptionSelectionListener {

		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			String combItem = optcmbIntCond.getSelection().getName();
			cmbIntCond.select(cmbIntCond.indexOf(combItem));
		}
	}
	
	protected class OptLVD0StartListener implements IOptionSelectionListener {

		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			rdoResetEnable.setSelection(optLVD0Start.isActive("ResetEnable"));
			rdoResetDisable.setSelection(optLVD0Start.isActive("ResetDisable"));
		}
	}

	/**
	 * Assigned in iniLVD0 or iniLVDOtherChan, not at construction; which ones are non-null depends
	 * on the channel path taken.
	 */
	protected IInputSocketValueListener inputIClkValueListener;
	protected IInputSocketInputListener inputIClkInputListener;
	protected IInputSocketValueListener inputLOCOClkValueListener;
	protected IInputSocketInputListener inputLOCOClkInputListener;
	protected IOptionSelectionListener optChkDigFltListener;
	protected IOptionSelectionListener optcmbSmpClkListener;
	protected IOptionSelectionListener optcmbVoltLvlListener;
	protected IOptionSelectionListener optcmbVoltModeListener;
	protected IOptionSelectionListener optcmbVoltNegListener;
	protected IOptionSelectionListener optRdoInttypeListener;
	protected IOptionSelectionListener optcmbIntCondListener;
	protected IOptionSelectionListener optcmbPriListener;
	protected IOptionSelectionListener optLVD0StartListener;
	
	
	@Override
	protected void initializeUI() 
	{
		// Depends on chan, which initializeOption sets, so the UI listeners attach to widgets that
		// are still undisposed.
		if ("0".equals(chan)) {
			iniLVD0UI();
		} else {
			iniLVDOtherChanUI();
		}
	}
	
	protected void deinitializeUI() 
	{
		if ("0".equals(chan)) {
			deiniLVD0UI();
		} else {
			deiniLVDOtherChanUI();
		}
	}
	
	protected void iniLVD0UI() 
	{
		// The selection adapters below are field initializers, so they already exist when this
		// runs.
		cmbVoltLvl.addSelectionListener(this.cmbVoltLvlSelectionListener);
		rdoResetEnable.addSelectionListener(this.rdoLVD0ResetSelectionListener);
		rdoResetDisable.addSelectionListener(this.rdoLVD0ResetSelectionListener);
	}
	
	protected void deiniLVD0UI()
	{
		cmbVoltLvl.removeSelectionListener(this.cmbVoltLvlSelectionListener);
		rdoResetEnable.removeSelectionListener(this.rdoLVD0ResetSelectionListener);
		rdoResetDisable.removeSelectionListener(this.rdoLVD0ResetSelectionListener);
	}
	
	protected void iniLVDOtherChanUI()
	{
		// Registers the widget-to-option adapters; the option-to-widget direction is handled by
		// the listeners registered in iniLVDOtherChanOptions.
		chkDigFlt.addSelectionListener(this.chkDigFltSelectionListener);
		cmbSmpClk.addSelectionListener(this.cmbSmpClkSelectionListener);
		cmbVoltLvl.addSelectionListener(this.cmbVoltLvlSelectionListener);
		cmbVoltMode.addSelectionListener(this.cmbVoltModeSelectionListener);
		cmbVolNeg.addSelectionListener(this.cmbVolNegSelectionListener);
		rdoNonMsk.addSelectionListener(this.rdoIntTypeSelectionListener);
		rdoMsk.addSelectionListener(this.rdoIntTypeSelectionListener);
		cmbIntCond.addSelectionListener(this.cmbIntCondSelectionListener);
		cmbPri.addSelectionListener(this.cmbPriSelectionListener);
	}
	
	protected void deiniLVDOtherChanUI()
	{
		chkDigFlt.removeSelectionListener(this.chkDigFltSelectionListener);
		cmbSmpClk.removeSelectionListener(this.cmbSmpClkSelectionListener);
		cmbVoltLvl.removeSelectionListener(this.cmbVoltLvlSelectionListener);
		cmbVoltMode.removeSelectionListener(this.cmbVoltModeSelectionListener);
		cmbVolNeg.removeSelectionListener(this.cmbVolNegSelectionListener);
		rdoNonMsk.removeSelectionListener(this.rdoIntTypeSelectionListener);
		rdoMsk.removeSelectionListener(this.rdoIntTypeSelectionListener);
		cmbIntCond.removeSelectionListener(this.cmbIntCondSelectionListener);
		cmbPri.removeSelectionListener(this.cmbPriSelectionListener);
	}
	
	protected SelectionAdapter chkDigFltSelectionListener = new SelectionAdapter() {
		@Override
		public void widgetSelected(SelectionEvent e) 
		{
			// Writes the checkbox state to the option as "Enable" or "Disable".
			if (chkDigFlt.getSelection()) {
				optChkDigFlt.setSelection("Enable");
			} else {
				optChkDigFlt.setSelection("Disable");
			}
		}
	};
	
	protected SelectionAdapter cmbSmpClkSelectionListener = new SelectionAdapter() {
		@Override
		public void widgetSelected(SelectionEvent e) 
		{
			setComboOptionValue(cmbSmpClk, optcmbSmpClk, valsSmpClks, itemsSmpClk.toArray(new String[0]));
		}
	};

	/**
	 * Finds the combo's current text in items and sets the option to the value at the same index;
	 * for example, text equal to itemsVoltMode[2] selects "Monitor". The loop is bounded by
	 * vals.length, so items must be at least that long, and text with no match leaves the option
	 * unchanged.
	 */
	protected void setComboOptionValue(Combo combo, IOption option, String[] vals, String[] items)
	{
		String item = combo.getText();
		for (int i = 0; i < vals.length; i++) {
			if (item.equals(items[i])) {
				option.setSelection(vals[i]);
				break;
			}
		}
	}
	
	protected SelectionAdapter cmbVoltLvlSelectionListener = new SelectionAdapter() {
		@Override
		public void widgetSelected(SelectionEvent e) 
		{
			// Depends on valsVoltLvl having been assigned by the channel's setVoltLvlVals hook.
			setComboOptionValue(cmbVoltLvl, optcmbVoltLvl, valsVoltLvl, itemsVoltLvl.toArray(new String[0]));
		}
	};
	
	protected SelectionAdapter cmbVoltModeSelectionListener = new SelectionAdapter() {
		@Override
		public void widgetSelected(SelectionEvent e) 
		{
			setComboOptionValue(cmbVoltMode, optcmbVoltMode, valsVoltMode, itemsVoltMode.toArray(new String[0]));
		}
	};
	

	
	protected SelectionAdapter cmbVolNegSelectionListener = new SelectionAdapter() {
		@Override
		public void widgetSelected(SelectionEvent e) 
		{
			// The full item list is passed even when updateMonitorNeg has narrowed the combo to
			// one entry, so that entry still maps to its value at index 1.
			setComboOptionValue(cmbVolNeg, optcmbVoltNeg, valsVoltNeg, itemsVoltNeg.toArray(new String[0]));
		}
	};
	
	protected SelectionAdapter rdoIntTypeSelectionListener = new SelectionAdapter() {
		@Override
		public void widgetSelected(SelectionEvent e) 
		{
			// SWT also fires selection on the radio being deselected, but both events read
			// rdoNonMsk, so they write the same value.
			if (rdoNonMsk.getSelection()) {
				optRdoIntType.setSelection("NonMsk");
			} else {
				optRdoIntType.setSelection("Msk");
			}			
		}
	};
	
	protected SelectionAdapter cmbIntCondSelectionListener = new SelectionAdapter() {
		@Override
		public void widgetSelected(SelectionEvent e) 
		{
			setComboOptionValue(cmbIntCond, optcmbIntCond, valsIntCond, itemsIntCond.toArray(new String[0]));
		}
	};

	
	protected SelectionAdapter cmbPriSelectionListener = new SelectionAdapter() {
		@Override
		public void widgetSelected(SelectionEvent e) 
		{
			setComboOptionValue(cmbPri, optcmbPri, valsPri, itemsPri.toArray(new String[0]));
		}
	};
	
	protected SelectionAdapter rdoLVD0ResetSelectionListener = new SelectionAdapter() 
	{		
		public void widgetSelected(SelectionEvent e) 
		{
			// Both radios share this adapter; whichever button triggered it, the value is decided
			// by rdoResetEnable alone.
			if (rdoResetEnable.getSelection()) {
				optLVD0Start.setSelection("ResetEnable");
			} else {
				optLVD0Start.setSelection("ResetDisable");
			}
		};
	};
}
