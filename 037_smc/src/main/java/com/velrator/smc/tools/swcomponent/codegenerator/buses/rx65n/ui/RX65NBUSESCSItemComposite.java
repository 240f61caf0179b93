/*
 * Builds an SWT panel of bus settings: a three-column group of general options (bus width, endian,
 * interface, access modes, external wait) and a four-column timing grid where each wait has a
 * cycle-count combo, a read-only period text and a unit label. initializeOption looks up the
 * options and the two clock sockets from the allocatable's IAllocatableOptionSource and hooks
 * listeners, and initializeUI binds combos, labels and texts to those options. A change to a
 * timing option rewrites its period text from the shared bclkValue and re-runs refreshCycleNumber.
 * refreshCycleNumber disables items of the dependent wait combos that conflict with the other
 * selected waits. updateErrorImage then shows an error mark wherever the current selection has
 * become disabled. deinitializeOption and deinitializeUI undo the listeners and the list-held
 * bindings.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.buses.rx65n.ui;

import com.velrator.smc.common.utility.MyControlDecoration;
import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.buses.BUSESPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.buses.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.buses.ip2.ui.LabelValidPinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboEnableBindingOptionEnable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboItemsBindingToOptionItems;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelEnableBindingToOptionEnable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextEnableBindingToOptionEnable;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocketValueListener;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.InputSockectValueEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * The constructor only creates widgets. Options, listeners and bindings are attached later in the
 * overridden hooks initializeOption and initializeUI, so any option field is null until
 * initializeOption has run.
 */
public class RX65NBUSESCSItemComposite extends AbstractComposite {
	
	// control
	private Text textReadRecoveryCycle;
	private Text textWriteRecoveyCycle;
	private Text textPageReadCycle;
	private Text textPageWriteCycle;
	private Text textNormalReadCycle;
	private Text textNormalWriteCycle;
	private Text textReadaccessCsExtension;
	private Text textWriteaccessCsExtension;
	private Text textWriteDataOutputExtension;
	private Text textAddressCycleWait;
	private Text textRdAssetWait;
	private Text textWrAssetWait;
	private Text textWriteDataOutput;
	private Text textCsAssetWait;

	/**
	 * One read-only combo per option of the same stem. The timing combos list cycle counts, and
	 * refreshCycleNumber enables or disables their items.
	 */
	private Combo comboBusWidth;
	private Combo comboEndian;
	private Combo comboInterface;
	private Combo comboWriteAccessMode;
	private Combo comboPageReadAccess;
	private Combo comboPageWriteAccess;
	private Combo comboExternalWait;
	private Combo comboReadRecoveryCycle;
	private Combo comboWriteRecoveyCycle;
	private Combo comboPageReadCycle;
	
	private Combo comboNormalReadCycle;
	private Combo comboPageWriteCycle;
	private Combo comboNormalWriteCycle;
	private Combo comboReadaccessCsExtension;
	private Combo comboWriteaccessCsExtension;
	private Combo comboWriteDataOutputExtension;
	private Combo comboAddressCycleWait;
	private Combo comboRdAssetWait;
	private Combo comboWriteDataOutput;
	private Combo comboCsAssetWait;
	private Combo comboWrAssetWait;
	
	/**
	 * Shows the pin list for the chosen bus width; initializeUI binds it to the option source
	 * through LabelValidPinBinding.
	 */
	private Label labBusWith;
	private Label lblInterface;
	/**
	 * Unit labels after each period text; initializeUI ties each one's enabled state to the
	 * matching option.
	 */
	private Label lWriteRecoveyCyclens;
	private Label lPageReadCyclens;
	private Label lPageWriteCyclens;
	private Label lNormalReadCyclens;
	private Label lNormalWriteCyclens;
	private Label lReadaccessCsExtensionns;
	private Label lWriteaccessCsExtensionns;
	private Label lWriteDataOutputExtensionns;
	private Label lAddressCycleWaitns;
	private Label lRdAssetWaitns;
	private Label lReadRecoveryCyclens;
	private Label lWrAssetWaitns;
	private Label lWriteDataOutputns;
	private Label lCsAssetWaitns;
	/**
	 * Passed as trigger labels by the page access listeners. No trigger test in refreshCycleNumber
	 * compares against them, so they only serve as the starting value of labelItem.
	 */
	private Label lblPageReadAccess;
	private Label lblPageWriteAccess;
	
	// option
	private IOption optBusWidth;
	/**
	 * Filled by name in initializeOption. The names must match the option source ids exactly, as
	 * each field is dereferenced without a null check.
	 */
	private IOption optEndian;
	private IOption optInterface;
	private IOption optWriteAccessMode;
	private IOption optPageReadAccess;
	private IOption optPageWriteAccess;
	private IOption optExternalWait;
	private IOption optReadRecoveryCycle;
	private IOption optWriteRecoveyCycle;
	private IOption optPageReadCycle;
	
	private IOption optPageWriteCycle;
	private IOption optNormalReadCycle;
	private IOption optNormalWriteCycle;
	private IOption optReadaccessCsExtension;
	private IOption optWriteaccessCsExtension;
	private IOption optWriteDataOutputExtension; 
	private IOption optAddressCycleWait;
	private IOption optRdAssetWait;
	private IOption optWrAssetWait;
	private IOption optWriteDataOutput;
	private IOption optCsAssetWait;
	
	//listener
	private OptInterfaceSelectionListener optInterfaceSelectionListener;
	/**
	 * Kept in fields so deinitializeOption can remove the very instances that were added.
	 */
	private OptPageWriteAccessSelectionListener optPageWriteAccessSelectionListener;
	private OptPageReadAccessSelectionListener optPageReadAccessSelectionListener;
	private OptReadRecoveryCycleSelectionListener optReadRecoveryCycleSelectionListener;
	private OptWriteRecoveyCycleSelectionListener optWriteRecoveyCycleSelectionListener;
	private OptPageReadCycleSelectionListener optPageReadCycleSelectionListener;
	
	private OptPageWriteCycleSelectionListener optPageWriteCycleSelectionListener;
	private OptNormalReadCycleSelectionListener optNormalReadCycleSelectionListener;
	private OptNormalWriteCycleSelectionListener optNormalWriteCycleSelectionListener;
	private OptReadaccessCsExtensionSelectionListener optReadaccessCsExtensionSelectionListener;
	private OptWriteaccessCsExtensionSelectionListener optWriteaccessCsExtensionSelectionListener;
	private OptWriteDataOutputExtensionSelectionListener optWriteDataOutputExtensionSelectionListener;

	private OptAddressCycleWaitSelectionListener optAddressCycleWaitSelectionListener;
	private OptRdAssetWaitSelectionListener optRdAssetWaitSelectionListener;
	private OptWrAssetWaitSelectionListener optWrAssetWaitSelectionListener;
	private OptWriteDataOutputSelectionListener optWriteDataOutputSelectionListener;
	private OptCsAssetWaitSelectionListener optCsAssetWaitSelectionListener;
	
	/**
	 * Bus clock value taken from the bck socket. It stays 0.0 until the socket delivers a value,
	 * and while it is 0.0 handleCycleAndPepriodTypeOne writes no period text.
	 */
	private double bclkValue;
	/**
	 * The bck socket supplies the clock value. The bckpin socket's value decides whether period
	 * texts are recomputed when either socket changes.
	 */
	protected IInputSocket inputSocketbck;
	protected InputSocketValueListener lptbcklistener;
	protected IInputSocket inputSocketbckPin;
	protected InputSocketValueListener lptbckPinlistener;
	
	/**
	 * Error marks beside six timing combos. They are created hidden, updateErrorImage shows or
	 * hides them, and handleComboCondition rewrites their description text.
	 */
	protected MyControlDecoration optRdAssetWaitError;
	protected MyControlDecoration optWrAssetWaitError;
	protected MyControlDecoration optWriteDataOutputError;
	protected MyControlDecoration optCsAssetWaitError;
	protected MyControlDecoration optWriteDataOutputExtensionError;
	protected MyControlDecoration optAddressCycleWaitError;
	
	/**
	 * Row labels whose identity is compared as the trigger in refreshCycleNumber and whose text is
	 * inserted into error descriptions.
	 */
	private Label lblWriteRecoveyCycle;
	private Label lblPageReadCycle;
	private Label lblPageWriteCycle;
	private Label lblNormalReadCycle;
	private Label lblNormalWriteCycle;
	private Label lblReadaccessCsExtension;
	private Label lblWriteDataOutputExtension;
	private Label lblWriteaccessCsExtension;
	private Label lblAddressCycleWait;
	private Label lblWrAssetWait;
	private Label lblRdAssetWait;
	private Label lblWriteDataOutput;
	private Label lblCsAssetWait;

	/**
	 * Pixel widths measured once in the constructor from sample strings in the parent's font.
	 */
	private int txtLen;
	private int colAlign;
	/**
	 * Only the four bindings built without a decorator are listed here, and deinitializeUI
	 * disconnects exactly these.
	 */
	private List<ComboBindingOptionWODecorator> comboBindingOptionWODecorators = new ArrayList<>();
	

	/**
	 * Builds both groups row by row. In a GridLayout, the order in which children are created
	 * decides their cells, so inserting or removing a widget shifts every later cell.
	 */
	public RX65NBUSESCSItemComposite(Composite parent, int style) {

		super(parent, style);
		// The longest row label sets the combo column width, so every combo in the area group is
		// as wide as that text plus padding.
		String firstColWidthStr = Messages.BUSES_READACCESSAFTERREAD;

		int colWidth = 150;
		
		// A temporary GC measures text in the parent's font and is disposed straight after,
		// because a GC holds a native graphics resource.
		GC gc = new GC(parent);
		colWidth = gc.textExtent(firstColWidthStr).x + 25;
		// The period column is sized for a value as long as 123456789.123456, which is nine
		// integer digits plus the six decimals that handleCycleAndPepriodTypeOne writes.
		txtLen = gc.textExtent("123456789.123456").x + 20;
		// Row-name columns in both groups use this width, so the two groups' label columns line
		// up.
		colAlign = gc.textExtent(Messages.textCsAlign).x + 30;
		gc.dispose();

		this.setLayout(new GridLayout(1, false));

		this.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false, 1, 1));
		// Three columns per row: name label, option combo, and a note or empty filler cell.
		Group grpAreaSetting = new Group(this, SWT.NONE);
		grpAreaSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpAreaSetting.setText(Messages.BUSES_AREASETTING);
		grpAreaSetting.setLayout(new GridLayout(3, false));

		Label lblBusWidth = new Label(grpAreaSetting, SWT.NONE);
		GridData gdlblBusWidth = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblBusWidth.widthHint = colAlign;
		lblBusWidth.setLayoutData(gdlblBusWidth);
		lblBusWidth.setText(Messages.BUSES_BUSWIDTH);

		this.comboBusWidth = new Combo(grpAreaSetting, SWT.READ_ONLY);
		GridData gdcomboBusWidth = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdcomboBusWidth.widthHint = colWidth;
		this.comboBusWidth.setLayoutData(gdcomboBusWidth);

		// The width hint is set to the label's own preferred size so the grid reserves room for
		// the full pin list rather than squeezing it.
		labBusWith = new Label(grpAreaSetting, SWT.NONE);
		labBusWith.setText("(D0~D31, WR#, BC0#, " + Messages.strobeNotUse + " BC1#, BC2#, BC3#)");
		GridData gdlabBusWith = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdlabBusWith.horizontalIndent = 15;
		gdlabBusWith.widthHint = labBusWith.computeSize(SWT.DEFAULT, SWT.DEFAULT).x;
		labBusWith.setLayoutData(gdlabBusWith);
		labBusWith.setForeground(SWTResourceManager.getColor(36));

		Label lblEndian = new Label(grpAreaSetting, SWT.NONE);
		lblEndian.setText(Messages.BUSES_ENDIAN);

		this.comboEndian = new Combo(grpAreaSetting, SWT.READ_ONLY);
		this.comboEndian.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		// Empty cell closing the three-column row. Every row after the bus width row needs one, or
		// the next label would land in the third column.
		@SuppressWarnings("unused")
		final Label label = new Label(grpAreaSetting, SWT.NONE);

		lblInterface = new Label(grpAreaSetting, SWT.NONE);
		lblInterface.setText(Messages.BUSES_INTERFACE);

		this.comboInterface = new Combo(grpAreaSetting, SWT.READ_ONLY);
		this.comboInterface.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		@SuppressWarnings("unused")
		final Label label_6 = new Label(grpAreaSetting, SWT.NONE);

		Label lblWriteAccessMode = new Label(grpAreaSetting, SWT.NONE);
		lblWriteAccessMode.setText(Messages.BUSES_WRITEACCESSMODE);

		this.comboWriteAccessMode = new Combo(grpAreaSetting, SWT.READ_ONLY);
		this.comboWriteAccessMode.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		@SuppressWarnings("unused")
		final Label label_8 = new Label(grpAreaSetting, SWT.NONE);

		lblPageReadAccess = new Label(grpAreaSetting, SWT.NONE);
		lblPageReadAccess.setText(Messages.BUSES_PAGEREADACCESS);

		this.comboPageReadAccess = new Combo(grpAreaSetting, SWT.READ_ONLY);
		this.comboPageReadAccess.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		@SuppressWarnings("unused")
		final Label label_10 = new Label(grpAreaSetting, SWT.NONE);

		lblPageWriteAccess = new Label(grpAreaSetting, SWT.NONE);
		lblPageWriteAccess.setText(Messages.BUSES_PAGEWRITEACCESS);

		this.comboPageWriteAccess = new Combo(grpAreaSetting, SWT.READ_ONLY);
		this.comboPageWriteAccess.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		@SuppressWarnings("unused")
		final Label label_12 = new Label(grpAreaSetting, SWT.NONE);

		Label lblExternalWait = new Label(grpAreaSetting, SWT.NONE);
		lblExternalWait.setText(Messages.BUSES_EXTERNALWAIT);

		this.comboExternalWait = new Combo(grpAreaSetting, SWT.READ_ONLY);
		this.comboExternalWait.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		@SuppressWarnings("unused")
		final Label label_14 = new Label(grpAreaSetting, SWT.NONE);

		// Four columns per row: name label, cycle combo, period text, unit label.
		Group grpBusTimingSetting = new Group(this, SWT.NONE);
		grpBusTimingSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true , false, 1, 1));
		grpBusTimingSetting.setText(Messages.BUSES_BUSTIMINGSETTING);
		grpBusTimingSetting.setLayout(new GridLayout(4, false));

		// The header row puts an empty cell over the name column, two headings over the combo and
		// text columns, and another empty cell over the unit column.
		@SuppressWarnings("unused")
		final Label label_1 = new Label(grpBusTimingSetting, SWT.NONE);

		Label lblJumberOfCycles = new Label(grpBusTimingSetting, SWT.NONE);
		GridData gd_lblJumberOfCycles = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblJumberOfCycles.widthHint = txtLen;
		lblJumberOfCycles.setLayoutData(gd_lblJumberOfCycles);
		lblJumberOfCycles.setText(Messages.BUSES_NUMOFCYCLES);

		Label lblPeriod = new Label(grpBusTimingSetting, SWT.NONE);
		// Same width and 20-pixel indent as the period texts below, so the heading sits directly
		// over them.
		GridData gdlblPeriod = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblPeriod.widthHint = txtLen;
		gdlblPeriod.horizontalIndent = 20;
		lblPeriod.setLayoutData(gdlblPeriod);
		lblPeriod.setText(Messages.BUSES_PERIOD);

		@SuppressWarnings("unused")
		final Label label_15 = new Label(grpBusTimingSetting, SWT.NONE);

		// Only this first timing label gets a width hint; it sets the name column width for the
		// whole group.
		Label lblReadRecoveryCycle = new Label(grpBusTimingSetting, SWT.NONE);
		GridData gdlblReadRecoveryCycle = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblReadRecoveryCycle.widthHint = colAlign;
		lblReadRecoveryCycle.setLayoutData(gdlblReadRecoveryCycle);
		lblReadRecoveryCycle.setText(Messages.BUSES_READRECOVERYCYCLE);

		comboReadRecoveryCycle = new Combo(grpBusTimingSetting, SWT.READ_ONLY);
		comboReadRecoveryCycle.setLayoutData(new GridData(SWT.FILL, SWT.LEFT, false, false, 1, 1));

		// Display only. handleCycleAndPepriodTypeOne writes the period here, and initializeUI ties
		// its enabled state to the option.
		textReadRecoveryCycle = new Text(grpBusTimingSetting, SWT.BORDER);
		this.textReadRecoveryCycle.setEditable(false);

		GridData gdtextReadRecoveryCycle = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		gdtextReadRecoveryCycle.horizontalIndent = 20;
		textReadRecoveryCycle.setLayoutData(gdtextReadRecoveryCycle);

		lReadRecoveryCyclens = new Label(grpBusTimingSetting, SWT.NONE);
		lReadRecoveryCyclens.setText(Messages.BUSES_NS);

		lblWriteRecoveyCycle = new Label(grpBusTimingSetting, SWT.NONE);
		lblWriteRecoveyCycle.setText(Messages.BUSES_WRITERECOVERYINTERVAL);

		comboWriteRecoveyCycle = new Combo(grpBusTimingSetting, SWT.READ_ONLY);
		comboWriteRecoveyCycle.setLayoutData(new GridData(SWT.FILL, SWT.LEFT, false, false, 1, 1));

		textWriteRecoveyCycle = new Text(grpBusTimingSetting, SWT.BORDER);
		this.textWriteRecoveyCycle.setEditable(false);

		GridData gdtextWriteRecoveyCycle = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		gdtextWriteRecoveyCycle.horizontalIndent = 20;
		textWriteRecoveyCycle.setLayoutData(gdtextWriteRecoveyCycle);

		lWriteRecoveyCyclens = new Label(grpBusTimingSetting, SWT.NONE);
		lWriteRecoveyCyclens.setText(Messages.BUSES_NS);

		lblPageReadCycle = new Label(grpBusTimingSetting, SWT.NONE);
		lblPageReadCycle.setText(Messages.BUSES_PAGEREADCYCLEWAIT);

		comboPageReadCycle = new Combo(grpBusTimingSetting, SWT.READ_ONLY);
		comboPageReadCycle.setLayoutData(new GridData(SWT.FILL, SWT.LEFT, false, false, 1, 1));

		textPageReadCycle = new Text(grpBusTimingSetting, SWT.BORDER);
		this.textPageReadCycle.setEditable(false);

		GridData gdtextPageReadCycle = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		gdtextPageReadCycle.horizontalIndent = 20;
		textPageReadCycle.setLayoutData(gdtextPageReadCycle);

		lPageReadCyclens = new Label(grpBusTimingSetting, SWT.NONE);
		lPageReadCyclens.setText(Messages.BUSES_NS);

		lblPageWriteCycle = new Label(grpBusTimingSetting, SWT.NONE);
		lblPageWriteCycle.setText(Messages.BUSES_PAGEWRITECYCLEWAIT);

		comboPageWriteCycle = new Combo(grpBusTimingSetting, SWT.READ_ONLY);
		comboPageWriteCycle.setLayoutData(new GridData(SWT.FILL, SWT.LEFT, false, false, 1, 1));

		textPageWriteCycle = new Text(grpBusTimingSetting, SWT.BORDER);
		this.textPageWriteCycle.setEditable(false);

		GridData gdtextPageWriteCycle = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		gdtextPageWriteCycle.horizontalIndent = 20;
		textPageWriteCycle.setLayoutData(gdtextPageWriteCycle);

		lPageWriteCyclens = new Label(grpBusTimingSetting, SWT.NONE);
		lPageWriteCyclens.setText(Messages.BUSES_NS);

		lblNormalReadCycle = new Label(grpBusTimingSetting, SWT.NONE);
		lblNormalReadCycle.setText(Messages.BUSES_NORMALREADCYCLEWAIT);

		comboNormalReadCycle = new Combo(grpBusTimingSetting, SWT.READ_ONLY);
		comboNormalReadCycle.setLayoutData(new GridData(SWT.FILL, SWT.LEFT, false, false, 1, 1));

		textNormalReadCycle = new Text(grpBusTimingSetting, SWT.BORDER);
		this.textNormalReadCycle.setEditable(false);

		GridData gdtextNormalReadCycle = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		gdtextNormalReadCycle.horizontalIndent = 20;
		textNormalReadCycle.setLayoutData(gdtextNormalReadCycle);

		lNormalReadCyclens = new Label(grpBusTimingSetting, SWT.NONE);
		lNormalReadCyclens.setText(Messages.BUSES_NS);

		lblNormalWriteCycle = new Label(grpBusTimingSetting, SWT.NONE);
		lblNormalWriteCycle.setText(Messages.BUSES_NORMALWRITECYCLEWAIT);

		comboNormalWriteCycle = new Combo(grpBusTimingSetting, SWT.READ_ONLY);
		comboNormalWriteCycle.setLayoutData(new GridData(SWT.FILL, SWT.LEFT, false, false, 1, 1));

		textNormalWriteCycle = new Text(grpBusTimingSetting, SWT.BORDER);
		this.textNormalWriteCycle.setEditable(false);

		GridData gdtextNormalWriteCycle = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		gdtextNormalWriteCycle.horizontalIndent = 20;
		textNormalWriteCycle.setLayoutData(gdtextNormalWriteCycle);

		lNormalWriteCyclens = new Label(grpBusTimingSetting, SWT.NONE);
		lNormalWriteCyclens.setText(Messages.BUSES_NS);

		lblReadaccessCsExtension = new Label(grpBusTimingSetting, SWT.NONE);
		lblReadaccessCsExtension.setText(Messages.BUSES_READACCESSCS);

		comboReadaccessCsExtension = new Combo(grpBusTimingSetting, SWT.READ_ONLY);
		comboReadaccessCsExtension.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		textReadaccessCsExtension = new Text(grpBusTimingSetting, SWT.BORDER);
		this.textReadaccessCsExtension.setEditable(false);

		GridData gdtextReadaccessCsExtension = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		gdtextReadaccessCsExtension.horizontalIndent = 20;
		textReadaccessCsExtension.setLayoutData(gdtextReadaccessCsExtension);

		lReadaccessCsExtensionns = new Label(grpBusTimingSetting, SWT.NONE);
		lReadaccessCsExtensionns.setText(Messages.BUSES_NS);

		lblWriteaccessCsExtension = new Label(grpBusTimingSetting, SWT.NONE);
		lblWriteaccessCsExtension.setText(Messages.BUSES_WRITEACCESSCS);

		comboWriteaccessCsExtension = new Combo(grpBusTimingSetting, SWT.READ_ONLY);
		comboWriteaccessCsExtension.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		textWriteaccessCsExtension = new Text(grpBusTimingSetting, SWT.BORDER);
		this.textWriteaccessCsExtension.setEditable(false);

		GridData gdtextWriteaccessCsExtension = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		gdtextWriteaccessCsExtension.horizontalIndent = 20;
		textWriteaccessCsExtension.setLayoutData(gdtextWriteaccessCsExtension);

		lWriteaccessCsExtensionns = new Label(grpBusTimingSetting, SWT.NONE);
		lWriteaccessCsExtensionns.setText(Messages.BUSES_NS);

		lblWriteDataOutputExtension = new Label(grpBusTimingSetting, SWT.NONE);
		lblWriteDataOutputExtension.setText(Messages.BUSES_WRATEDATAOUTPUT);

		comboWriteDataOutputExtension = new Combo(grpBusTimingSetting, SWT.READ_ONLY);
		comboWriteDataOutputExtension.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		// The mark sits at the right-centre of the combo and starts hidden. Its placeholder
		// description is replaced in handleComboCondition with the name of the conflicting
		// setting.
		optWriteDataOutputExtensionError = new MyControlDecoration(comboWriteDataOutputExtension, SWT.RIGHT | SWT.CENTER, grpBusTimingSetting);
		optWriteDataOutputExtensionError.hide();
		optWriteDataOutputExtensionError.setDescriptionText(Messages.BUSES_ERRORXXXX);
		optWriteDataOutputExtensionError.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.buses", "resource/icons/icon_error.png"));

		textWriteDataOutputExtension = new Text(grpBusTimingSetting, SWT.BORDER);
		this.textWriteDataOutputExtension.setEditable(false);

		GridData gdtextWriteDataOutputExtension = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		gdtextWriteDataOutputExtension.horizontalIndent = 20;
		textWriteDataOutputExtension.setLayoutData(gdtextWriteDataOutputExtension);

		lWriteDataOutputExtensionns = new Label(grpBusTimingSetting, SWT.NONE);
		lWriteDataOutputExtensionns.setText(Messages.BUSES_NS);

		lblAddressCycleWait = new Label(grpBusTimingSetting, SWT.NONE);
		lblAddressCycleWait.setText(Messages.BUSES_ADDRESSCYCLEWAIT);

		comboAddressCycleWait = new Combo(grpBusTimingSetting, SWT.READ_ONLY);
		comboAddressCycleWait.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		// The text is created before the decoration, yet it still takes the third grid cell,
		// because only child controls take cells.
		textAddressCycleWait = new Text(grpBusTimingSetting, SWT.BORDER);
		this.textAddressCycleWait.setEditable(false);
		optAddressCycleWaitError = new MyControlDecoration(comboAddressCycleWait, SWT.RIGHT | SWT.CENTER, grpBusTimingSetting);
		optAddressCycleWaitError.hide();
		optAddressCycleWaitError.setDescriptionText(Messages.BUSES_ERRORXXXX);
		optAddressCycleWaitError.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.buses", "resource/icons/icon_error.png"));

		GridData gdtextAddressCycleWait = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		gdtextAddressCycleWait.horizontalIndent = 20;
		textAddressCycleWait.setLayoutData(gdtextAddressCycleWait);

		lAddressCycleWaitns = new Label(grpBusTimingSetting, SWT.NONE);
		lAddressCycleWaitns.setText(Messages.BUSES_NS);

		lblRdAssetWait = new Label(grpBusTimingSetting, SWT.NONE);
		lblRdAssetWait.setText(Messages.BUSES_RDASSETWATI);

		comboRdAssetWait = new Combo(grpBusTimingSetting, SWT.READ_ONLY);
		comboRdAssetWait.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		optRdAssetWaitError = new MyControlDecoration(comboRdAssetWait, SWT.RIGHT | SWT.CENTER, grpBusTimingSetting);
		optRdAssetWaitError.hide();
		optRdAssetWaitError.setDescriptionText(Messages.BUSES_ERRORXXXX);
		optRdAssetWaitError.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.buses", "resource/icons/icon_error.png"));
		textRdAssetWait = new Text(grpBusTimingSetting, SWT.BORDER);
		this.textRdAssetWait.setEditable(false);

		GridData gdtextRdAssetWait = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		gdtextRdAssetWait.horizontalIndent = 20;
		textRdAssetWait.setLayoutData(gdtextRdAssetWait);

		lRdAssetWaitns = new Label(grpBusTimingSetting, SWT.NONE);
		lRdAssetWaitns.setText(Messages.BUSES_NS);

		lblWrAssetWait = new Label(grpBusTimingSetting, SWT.NONE);
		lblWrAssetWait.setText(Messages.BUSES_WRASSETWAIT);

		comboWrAssetWait = new Combo(grpBusTimingSetting, SWT.READ_ONLY);
		comboWrAssetWait.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		optWrAssetWaitError = new MyControlDecoration(comboWrAssetWait, SWT.RIGHT | SWT.CENTER, grpBusTimingSetting);
		optWrAssetWaitError.hide();
		optWrAssetWaitError.setDescriptionText(Messages.BUSES_ERRORXXXX);
		optWrAssetWaitError.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.buses", "resource/icons/icon_error.png"));
		textWrAssetWait = new Text(grpBusTimingSetting, SWT.BORDER);
		this.textWrAssetWait.setEditable(false);

		GridData gdtextWrAssetWait = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdtextWrAssetWait.horizontalIndent = 20;
		textWrAssetWait.setLayoutData(gdtextWrAssetWait);

		lWrAssetWaitns = new Label(grpBusTimingSetting, SWT.NONE);
		lWrAssetWaitns.setText(Messages.BUSES_NS);

		lblWriteDataOutput = new Label(grpBusTimingSetting, SWT.NONE);
		lblWriteDataOutput.setText(Messages.BUSES_WRITEDATAOUTPUTWAIT);

		comboWriteDataOutput = new Combo(grpBusTimingSetting, SWT.READ_ONLY);
		comboWriteDataOutput.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		optWriteDataOutputError = new MyControlDecoration(comboWriteDataOutput, SWT.RIGHT | SWT.CENTER, grpBusTimingSetting);
		optWriteDataOutputError.hide();
		optWriteDataOutputError.setDescriptionText(Messages.BUSES_ERRORXXXX);
		optWriteDataOutputError.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.buses", "resource/icons/icon_error.png"));
		textWriteDataOutput = new Text(grpBusTimingSetting, SWT.BORDER);
		this.textWriteDataOutput.setEditable(false);

		GridData gdtextWriteDataOutput = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdtextWriteDataOutput.horizontalIndent = 20;
		textWriteDataOutput.setLayoutData(gdtextWriteDataOutput);

		lWriteDataOutputns = new Label(grpBusTimingSetting, SWT.NONE);
		lWriteDataOutputns.setText(Messages.BUSES_NS);

		lblCsAssetWait = new Label(grpBusTimingSetting, SWT.NONE);
		lblCsAssetWait.setText(Messages.BUSES_CSASSERTWAIT);

		comboCsAssetWait = new Combo(grpBusTimingSetting, SWT.READ_ONLY);
		comboCsAssetWait.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		optCsAssetWaitError = new MyControlDecoration(comboCsAssetWait, SWT.RIGHT | SWT.CENTER, grpBusTimingSetting);
		optCsAssetWaitError.hide();
		optCsAssetWaitError.setDescriptionText(Messages.BUSES_ERRORXXXX);
		optCsAssetWaitError.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.buses", "resource/icons/icon_error.png"));
		textCsAssetWait = new Text(grpBusTimingSetting, SWT.BORDER);
		this.textCsAssetWait.setEditable(false);

		GridData gdtextCsAssetWait = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdtextCsAssetWait.horizontalIndent = 20;
		textCsAssetWait.setLayoutData(gdtextCsAssetWait);

		lCsAssetWaitns = new Label(grpBusTimingSetting, SWT.NONE);
		lCsAssetWaitns.setText(Messages.BUSES_NS);

	
	}

	@Override
	protected void initializeOption() {
		// Every option and socket lookup below goes through this adapter of the allocatable.
		IAllocatableOptionSource optionSource = (this.getAllocatable()
				.getAdapter(IAllocatableOptionSource.class));

		optBusWidth = optionSource.getOption("BusWidth");
		optEndian = optionSource.getOption("Endian");
		optInterface = optionSource.getOption("Interface");
		optWriteAccessMode = optionSource.getOption("WriteAccessMode");
		optPageReadAccess = optionSource.getOption("PageReadAccess");
		optPageWriteAccess = optionSource.getOption("PageWriteAccess");
		optExternalWait = optionSource.getOption("ExternalWait");
		optReadRecoveryCycle = optionSource.getOption("ReadRecoveryCycle");
		optWriteRecoveyCycle = optionSource.getOption("WriteRecoveyCycle");
		optPageReadCycle = optionSource.getOption("PageReadCycle");
		
		optPageWriteCycle = optionSource.getOption("PageWriteCycle");
		optNormalReadCycle = optionSource.getOption("NormalReadCycle");
		optNormalWriteCycle = optionSource.getOption("NormalWriteCycle");
		optReadaccessCsExtension = optionSource.getOption("ReadaccessCsExtension");
		optWriteaccessCsExtension = optionSource.getOption("WriteaccessCsExtension");
		optWriteDataOutputExtension = optionSource.getOption("WriteDataOutputExtension");

		optAddressCycleWait = optionSource.getOption("AddressCycleWait");
		optRdAssetWait = optionSource.getOption("RdAssetWait");
		optWrAssetWait = optionSource.getOption("WrAssetWait");
		optWriteDataOutput = optionSource.getOption("WriteDataOutput");
		optCsAssetWait = optionSource.getOption("CsAssetWait");

		// Sockets are read here but their listeners are only added below, so values delivered
		// before this point are picked up by the explicit valueChanged(null) calls.
		inputSocketbck = optionSource.getInputSocket("bck");
		inputSocketbckPin = optionSource.getInputSocket("bckpin");
		lptbcklistener = new InputSocketValueListener();
		inputSocketbck.addValueListener(lptbcklistener);
		// Priming the socket listeners first sets bclkValue, so the cycle listeners primed below
		// can already write their period texts. Every listener ignores its event argument, so null
		// is accepted.
		lptbcklistener.valueChanged(null);

		lptbckPinlistener = new InputSocketValueListener();
		inputSocketbckPin.addValueListener(lptbckPinlistener);
		lptbckPinlistener.valueChanged(null);
		
		// Each selection listener is also called once by hand, so item enablement and error marks
		// match the stored selections before any user change.
		optInterfaceSelectionListener = new OptInterfaceSelectionListener();
		optInterface.addSelectionListener(optInterfaceSelectionListener);
		optInterfaceSelectionListener.selectionChanged(null);

		optPageReadAccessSelectionListener = new OptPageReadAccessSelectionListener();
		optPageReadAccess.addSelectionListener(optPageReadAccessSelectionListener);
		optPageReadAccessSelectionListener.selectionChanged(null);

		optPageWriteAccessSelectionListener = new OptPageWriteAccessSelectionListener();
		optPageWriteAccess.addSelectionListener(optPageWriteAccessSelectionListener);
		optPageWriteAccessSelectionListener.selectionChanged(null);

		optReadRecoveryCycleSelectionListener = new OptReadRecoveryCycleSelectionListener();
		optReadRecoveryCycle.addSelectionListener(optReadRecoveryCycleSelectionListener);
		optReadRecoveryCycleSelectionListener.selectionChanged(null);

		optWriteRecoveyCycleSelectionListener = new OptWriteRecoveyCycleSelectionListener();
		optWriteRecoveyCycle.addSelectionListener(optWriteRecoveyCycleSelectionListener);
		optWriteRecoveyCycleSelectionListener.selectionChanged(null);
		
		optPageReadCycleSelectionListener = new OptPageReadCycleSelectionListener();
		optPageReadCycle.addSelectionListener(optPageReadCycleSelectionListener);
		optPageReadCycleSelectionListener.selectionChanged(null);

		
		optPageWriteCycleSelectionListener = new OptPageWriteCycleSelectionListener();
		optPageWriteCycle.addSelectionListener(optPageWriteCycleSelectionListener);
		optPageWriteCycleSelectionListener.selectionChanged(null);
		
		optNormalReadCycleSelectionListener = new OptNormalReadCycleSelectionListener();
		optNormalReadCycle.addSelectionListener(optNormalReadCycleSelectionListener);
		optNormalReadCycleSelectionListener.selectionChanged(null);
		
		optNormalWriteCycleSelectionListener = new OptNormalWriteCycleSelectionListener();
		optNormalWriteCycle.addSelectionListener(optNormalWriteCycleSelectionListener);
		optNormalWriteCycleSelectionListener.selectionChanged(null);
		
		optReadaccessCsExtensionSelectionListener = new OptReadaccessCsExtensionSelectionListener();
		optReadaccessCsExtension.addSelectionListener(optReadaccessCsExtensionSelectionListener);
		optReadaccessCsExtensionSelectionListener.selectionChanged(null);

		optWriteaccessCsExtensionSelectionListener = new OptWriteaccessCsExtensionSelectionListener();
		optWriteaccessCsExtension.addSelectionListener(optWriteaccessCsExtensionSelectionListener);
		optWriteaccessCsExtensionSelectionListener.selectionChanged(null);

		optWriteDataOutputExtensionSelectionListener = new OptWriteDataOutputExtensionSelectionListener();
		optWriteDataOutputExtension.addSelectionListener(optWriteDataOutputExtensionSelectionListener);
		optWriteDataOutputExtensionSelectionListener.selectionChanged(null);

		optAddressCycleWaitSelectionListener = new OptAddressCycleWaitSelectionListener();
		optAddressCycleWait.addSelectionListener(optAddressCycleWaitSelectionListener);
		optAddressCycleWaitSelectionListener.selectionChanged(null);

		optRdAssetWaitSelectionListener = new OptRdAssetWaitSelectionListener();
		optRdAssetWait.addSelectionListener(optRdAssetWaitSelectionListener);
		optRdAssetWaitSelectionListener.selectionChanged(null);

		optWrAssetWaitSelectionListener = new OptWrAssetWaitSelectionListener();
		optWrAssetWait.addSelectionListener(optWrAssetWaitSelectionListener);
		optWrAssetWaitSelectionListener.selectionChanged(null);

		optWriteDataOutputSelectionListener = new OptWriteDataOutputSelectionListener();
		optWriteDataOutput.addSelectionListener(optWriteDataOutputSelectionListener);
		optWriteDataOutputSelectionListener.selectionChanged(null);

		optCsAssetWaitSelectionListener = new OptCsAssetWaitSelectionListener();
		optCsAssetWait.addSelectionListener(optCsAssetWaitSelectionListener);
		optCsAssetWaitSelectionListener.selectionChanged(null);

	}
	
	/**
	 * An interface change re-runs the cross-checks with no trigger label, so error descriptions
	 * come only from each rule's own label choice.
	 */
	private class OptInterfaceSelectionListener implements IOptionSelectionListener {
		public void selectionChanged(OptionSelectionEvent e) {
			refreshBusTimeSetting(null);
		}
	}
	
	/**
	 * Page access changes may alter which timing options are enabled. The cross-checks are re-run
	 * so limits from now-disabled settings fall back to 100.
	 */
	private class OptPageReadAccessSelectionListener implements IOptionSelectionListener {
		public void selectionChanged(OptionSelectionEvent e) {
			refreshBusTimeSetting(lblPageReadAccess);
		}
	}
	
	private class OptPageWriteAccessSelectionListener implements IOptionSelectionListener {
		public void selectionChanged(OptionSelectionEvent e) {
			refreshBusTimeSetting(lblPageWriteAccess);
		}
	}
	
	@Override
	protected void initializeUI() {
		IAllocatableOptionSource optionSource = (this.getAllocatable()
				.getAdapter(IAllocatableOptionSource.class));
		/* bind option to label */
		new LabelValidPinBinding(this.labBusWith, optionSource);
		/* bind options to combos */
		new ComboBindingOption(this.comboBusWidth, optBusWidth);
		// Full bindings for combos without their own error mark, plus AddressCycleWait.
		// AddressCycleWait keeps a mark from the constructor as well.
		new ComboBindingOption(this.comboEndian, optEndian);
		new ComboBindingOption(this.comboInterface, optInterface);
		new ComboBindingOption(this.comboWriteAccessMode, optWriteAccessMode);
		new ComboBindingOption(this.comboPageReadAccess, optPageReadAccess);
		new ComboBindingOption(this.comboPageWriteAccess, optPageWriteAccess);
		new ComboBindingOption(this.comboExternalWait, optExternalWait);
		new ComboBindingOption(this.comboReadRecoveryCycle, optReadRecoveryCycle);
		new ComboBindingOption(this.comboWriteRecoveyCycle, optWriteRecoveyCycle);
		new ComboBindingOption(this.comboPageReadCycle, optPageReadCycle);
		
		new ComboBindingOption(this.comboNormalReadCycle, optNormalReadCycle);
		new ComboBindingOption(this.comboPageWriteCycle, optPageWriteCycle);
		new ComboBindingOption(this.comboNormalWriteCycle, optNormalWriteCycle);
		new ComboBindingOption(this.comboReadaccessCsExtension, optReadaccessCsExtension);
		new ComboBindingOption(this.comboWriteaccessCsExtension, optWriteaccessCsExtension);
		new ComboBindingOption(this.comboWriteDataOutputExtension, optWriteDataOutputExtension);
		new ComboBindingOption(this.comboAddressCycleWait, optAddressCycleWait);

		// Items and enabled state only; the selection error for these four is shown through the
		// MyControlDecoration fields that updateErrorImage drives.
		comboBindingOptionWODecorators.add(new ComboBindingOptionWODecorator(this.comboRdAssetWait, optRdAssetWait));
		comboBindingOptionWODecorators.add(new ComboBindingOptionWODecorator(this.comboWrAssetWait, optWrAssetWait));
		comboBindingOptionWODecorators.add(new ComboBindingOptionWODecorator(this.comboWriteDataOutput, optWriteDataOutput));
		comboBindingOptionWODecorators.add(new ComboBindingOptionWODecorator(this.comboCsAssetWait, optCsAssetWait));


		// Each row's unit label and period text share the enabled state of their option, so a
		// disabled setting greys out its whole row.
		new LabelEnableBindingToOptionEnable(this.lReadRecoveryCyclens, optReadRecoveryCycle);
		new TextEnableBindingToOptionEnable(this.textReadRecoveryCycle, optReadRecoveryCycle);
		
		new LabelEnableBindingToOptionEnable(this.lWriteRecoveyCyclens, optWriteRecoveyCycle);
		new TextEnableBindingToOptionEnable(this.textWriteRecoveyCycle, optWriteRecoveyCycle);
		
		new LabelEnableBindingToOptionEnable(this.lPageReadCyclens, optPageReadCycle);
		new TextEnableBindingToOptionEnable(this.textPageReadCycle, optPageReadCycle);
		
		new LabelEnableBindingToOptionEnable(this.lNormalReadCyclens, optNormalReadCycle);
		new TextEnableBindingToOptionEnable(this.textNormalReadCycle, optNormalReadCycle);
		
		new LabelEnableBindingToOptionEnable(this.lPageWriteCyclens, optPageWriteCycle);
		new TextEnableBindingToOptionEnable(this.textPageWriteCycle, optPageWriteCycle);
		
		new LabelEnableBindingToOptionEnable(this.lNormalWriteCyclens, optNormalWriteCycle);
		new TextEnableBindingToOptionEnable(this.textNormalWriteCycle, optNormalWriteCycle);
		
		new LabelEnableBindingToOptionEnable(this.lReadaccessCsExtensionns, optReadaccessCsExtension);
		new TextEnableBindingToOptionEnable(this.textReadaccessCsExtension, optReadaccessCsExtension);
		
		new LabelEnableBindingToOptionEnable(this.lWriteaccessCsExtensionns, optWriteaccessCsExtension);
		new TextEnableBindingToOptionEnable(this.textWriteaccessCsExtension, optWriteaccessCsExtension);
		
		new LabelEnableBindingToOptionEnable(this.lWriteDataOutputExtensionns, optWriteDataOutputExtension);
		new TextEnableBindingToOptionEnable(this.textWriteDataOutputExtension, optWriteDataOutputExtension);
		
		new LabelEnableBindingToOptionEnable(this.lAddressCycleWaitns, optAddressCycleWait);
		new TextEnableBindingToOptionEnable(this.textAddressCycleWait, optAddressCycleWait);
		
		new LabelEnableBindingToOptionEnable(this.lRdAssetWaitns, optRdAssetWait);
		new TextEnableBindingToOptionEnable(this.textRdAssetWait, optRdAssetWait);
		
		new LabelEnableBindingToOptionEnable(this.lWrAssetWaitns, optWrAssetWait);
		new TextEnableBindingToOptionEnable(this.textWrAssetWait, optWrAssetWait);
		
		new LabelEnableBindingToOptionEnable(this.lWriteDataOutputns, optWriteDataOutput);
		new TextEnableBindingToOptionEnable(this.textWriteDataOutput, optWriteDataOutput);
		
		new LabelEnableBindingToOptionEnable(this.lCsAssetWaitns, optCsAssetWait);
		new TextEnableBindingToOptionEnable(this.textCsAssetWait, optCsAssetWait);
		
	}
	
	// binds items and enable state only, without the selection decorator
	public class ComboBindingOptionWODecorator {
		private ComboItemsBindingToOptionItems itemsBinding;
		private ComboEnableBindingOptionEnable enableBinding;
		
		/**
		 * Both bindings act on the same combo and option; disconnect releases the pair together.
		 */
		public ComboBindingOptionWODecorator(Combo combo, IOption option) {
			itemsBinding = new ComboItemsBindingToOptionItems(combo, option);
			enableBinding = new ComboEnableBindingOptionEnable(combo, option);
		}
		
		public void disconnect() {
			itemsBinding.disconnect();
			enableBinding.disconnect();
		}
	}
	
	/**
	 * Each listener of this kind first rewrites the period of its own row, then re-runs the
	 * cross-checks with its row label as trigger, which can decide which setting an error
	 * description names.
	 */
	private class OptCsAssetWaitSelectionListener implements IOptionSelectionListener {
		public void selectionChanged(OptionSelectionEvent e) {
			handleCycleAndPepriodTypeOne(textCsAssetWait, optCsAssetWait);
			refreshBusTimeSetting(lblCsAssetWait);
		}
	}
	private class OptWriteDataOutputSelectionListener implements IOptionSelectionListener {
		public void selectionChanged(OptionSelectionEvent e) {
			handleCycleAndPepriodTypeOne(textWriteDataOutput, optWriteDataOutput);
			refreshBusTimeSetting(lblWriteDataOutput);
		}
	}
	private class OptWrAssetWaitSelectionListener implements IOptionSelectionListener {
		public void selectionChanged(OptionSelectionEvent e) {
			handleCycleAndPepriodTypeOne(textWrAssetWait, optWrAssetWait);
			refreshBusTimeSetting(lblWrAssetWait);
			
		}
	}
	private class OptRdAssetWaitSelectionListener implements IOptionSelectionListener {
		public void selectionChanged(OptionSelectionEvent e) {
			handleCycleAndPepriodTypeOne(textRdAssetWait, optRdAssetWait);
			refreshBusTimeSetting(lblRdAssetWait);
		}
	}
	private class OptAddressCycleWaitSelectionListener implements IOptionSelectionListener {
		public void selectionChanged(OptionSelectionEvent e) {
			handleCycleAndPepriodTypeOne(textAddressCycleWait, optAddressCycleWait);
			refreshBusTimeSetting(lblAddressCycleWait);
		}
	}
	private class OptWriteDataOutputExtensionSelectionListener implements IOptionSelectionListener {
		public void selectionChanged(OptionSelectionEvent e) {
			handleCycleAndPepriodTypeOne(textWriteDataOutputExtension, optWriteDataOutputExtension);
			refreshBusTimeSetting(lblWriteDataOutputExtension);
		}
	}
	
	/**
	 * The write-access CS extension is the only limit on the write data output extension combo, so
	 * only that combo is re-checked. refreshBusTimeSetting never reaches that branch.
	 */
	private class OptWriteaccessCsExtensionSelectionListener implements IOptionSelectionListener {
		public void selectionChanged(OptionSelectionEvent e) {
			handleCycleAndPepriodTypeOne(textWriteaccessCsExtension, optWriteaccessCsExtension);
			refreshCycleNumber(comboWriteDataOutputExtension, lblWriteaccessCsExtension);
		}
	}
	
	/**
	 * Only the period text changes here; no rule in refreshCycleNumber reads this option.
	 */
	private class OptReadaccessCsExtensionSelectionListener implements IOptionSelectionListener {
		public void selectionChanged(OptionSelectionEvent e) {
			handleCycleAndPepriodTypeOne(textReadaccessCsExtension, optReadaccessCsExtension);
		}
	}
	private class OptNormalWriteCycleSelectionListener implements IOptionSelectionListener {
		public void selectionChanged(OptionSelectionEvent e) {
			handleCycleAndPepriodTypeOne(textNormalWriteCycle, optNormalWriteCycle);
			refreshBusTimeSetting(lblNormalWriteCycle);
		}
	}
	private class OptNormalReadCycleSelectionListener implements IOptionSelectionListener {
		public void selectionChanged(OptionSelectionEvent e) {
			handleCycleAndPepriodTypeOne(textNormalReadCycle, optNormalReadCycle);
			refreshBusTimeSetting(lblNormalReadCycle);
		}
	}

	private class OptPageWriteCycleSelectionListener implements IOptionSelectionListener {
		public void selectionChanged(OptionSelectionEvent e) {
			handleCycleAndPepriodTypeOne(textPageWriteCycle, optPageWriteCycle);
			refreshBusTimeSetting(lblPageWriteCycle);
		}
	}
	
	private class OptPageReadCycleSelectionListener implements IOptionSelectionListener {
		public void selectionChanged(OptionSelectionEvent e) {
			handleCycleAndPepriodTypeOne(textPageReadCycle, optPageReadCycle);
			refreshBusTimeSetting(lblPageReadCycle);
		}
	}
	
	/**
	 * Recovery settings take part in no cross-check, so only the period text is refreshed.
	 */
	private class OptWriteRecoveyCycleSelectionListener implements IOptionSelectionListener {
		public void selectionChanged(OptionSelectionEvent e) {
			handleCycleAndPepriodTypeOne(textWriteRecoveyCycle, optWriteRecoveyCycle);
		}
	}
	
	/**
	 * Same as above for the read recovery cycle: the text alone is updated.
	 */
	private class OptReadRecoveryCycleSelectionListener implements IOptionSelectionListener {
		public void selectionChanged(OptionSelectionEvent e) {
			handleCycleAndPepriodTypeOne(textReadRecoveryCycle, optReadRecoveryCycle);
		}
	}
	
	/**
	 * Re-checks each of the five dependent combos whose widget is enabled. Every call reads the
	 * current selections afresh and ends with updateErrorImage, so the marks reflect the last
	 * combo checked too.
	 */
	private void refreshBusTimeSetting(Label triggerItem) {
		if (comboWrAssetWait.isEnabled()) {
			refreshCycleNumber(comboWrAssetWait, triggerItem);
		}
		if (comboRdAssetWait.isEnabled()) {
			refreshCycleNumber(comboRdAssetWait, triggerItem);
		}
		if (comboWriteDataOutput.isEnabled()) {
			refreshCycleNumber(comboWriteDataOutput, triggerItem);
		}
		if (comboAddressCycleWait.isEnabled()) {
			refreshCycleNumber(comboAddressCycleWait, triggerItem);
		}
		if (comboCsAssetWait.isEnabled()) {
			refreshCycleNumber(comboCsAssetWait, triggerItem);
		}

	}
	
	// enables only the items of cmb that fit the other wait settings; 100 stands for a disabled setting
	private void refreshCycleNumber(Combo cmb, Label triggerItem) {

		// Each limit is the selected cycle count of another option. Only the branch for cmb below
		// uses a subset of them.
		double cSpwwaitnum = 100, wRONnum = 100, wDONnum = 100, cSPRWAITnum = 100;
		double rDONnum = 100, cSWOFFnum = 100;
		double aWAITnum = 100, cSWWAITnum = 100, cSRWAITnum = 100;

		// The page cycles and address wait are gated on the option's enabled flag. The others are
		// gated on their combo widget's enabled state.
		if(optPageWriteCycle.getEnabled()) {
			cSpwwaitnum =optPageWriteCycle.getSelection().getValue();
		}
		if(optPageReadCycle.getEnabled()) {
			cSPRWAITnum=optPageReadCycle.getSelection().getValue();
		}
		if(comboNormalWriteCycle.isEnabled()) {
			cSWWAITnum=optNormalWriteCycle.getSelection().getValue();
		}
		if(comboNormalReadCycle.isEnabled()) {
			cSRWAITnum=optNormalReadCycle.getSelection().getValue();
		}
		if(comboWriteaccessCsExtension.isEnabled()) {
			cSWOFFnum=optWriteaccessCsExtension.getSelection().getValue();
		}
		if(optAddressCycleWait.getEnabled()) {
			aWAITnum=optAddressCycleWait.getSelection().getValue();
		}
		if(comboRdAssetWait.isEnabled()) {
			rDONnum=optRdAssetWait.getSelection().getValue();
		}
		if(comboWrAssetWait.isEnabled()) {
			wRONnum=optWrAssetWait.getSelection().getValue();
		}
		if(comboWriteDataOutput.isEnabled()) {
			wDONnum=optWriteDataOutput.getSelection().getValue();
		}

		// labelItem starts as the trigger and is only reassigned, never reset per item. When no
		// branch matches, the previous item's choice carries over.
		long factor;
		String key;
		Label labelItem= triggerItem;
		// Address wait items must stay two below the read assert, write assert and write data
		// output waits, and must not exceed the four cycle waits. For example, with RdAssetWait at
		// 3, item 2 gives 2+2=4>3 and is disabled.
		if (comboAddressCycleWait .equals(cmb) && optAddressCycleWait.getEnabled() ) {
			for (IItem item : optAddressCycleWait.getItems()) {
				factor = item.getValue();
				key = String.valueOf(factor);
				boolean condition = false, status;
				condition = condition || (factor + 2) > rDONnum;
				condition = condition || (factor + 2) > wRONnum || (factor + 2) > wDONnum;
				condition = condition || factor > cSWWAITnum|| factor > cSpwwaitnum || factor > cSPRWAITnum|| factor > cSRWAITnum;
				// This picks which setting to name. Read-side limits come first, then write data
				// output, then the write-side waits. Each part of condition is covered by one
				// branch, so a disabled item always gets a label from this item.
				if((factor + 2) > rDONnum || factor > cSPRWAITnum|| factor > cSRWAITnum) {
					labelItem=lblRdAssetWait;
				}
				else if((factor + 2) > wDONnum) {
					labelItem=lblWriteDataOutput;
				}
				else if((factor + 2) > wRONnum || factor > cSWWAITnum || factor > cSpwwaitnum) {
					labelItem=lblWrAssetWait;
				}
				// When the user just changed write data output and it is one of the violated
				// limits, that setting is named even if a read-side limit also failed.
				if(triggerItem == lblWriteDataOutput && (factor + 2) > wDONnum) {
					labelItem=lblWriteDataOutput;
				}
				// The same preference for a write-side trigger; being applied last, it wins over
				// the override above.
				status =  (factor + 2) > wRONnum && triggerItem == lblWrAssetWait ;
				status = status || factor > cSWWAITnum&& triggerItem == lblNormalWriteCycle;
				status = status || factor > cSpwwaitnum&& triggerItem == lblPageWriteCycle;
				if(status) {
					labelItem=lblWrAssetWait;
				}
				handleComboCondition(labelItem, key, condition, optAddressCycleWait,optAddressCycleWaitError);
			}
		} 
		else if (comboRdAssetWait.equals(cmb) ) {
			for (IItem item : optRdAssetWait.getItems()) {
				factor = item.getValue();
				key = String.valueOf(factor);
				boolean condition = false;
				// For example, with the normal read cycle at 4 and the page read cycle at 2, item
				// 3 is disabled and names the page read cycle, while item 5 names the normal read
				// cycle.
				condition = condition || factor > cSRWAITnum || factor > cSPRWAITnum;
				if(factor > cSRWAITnum) {
					labelItem=lblNormalReadCycle;
				}
				else if(factor > cSPRWAITnum) {
					labelItem=lblPageReadCycle;
				}
				// When the page read cycle was just changed and is violated, it is named even if
				// the normal read cycle also fails.
				if(triggerItem == lblPageReadCycle && factor > cSPRWAITnum) {
					labelItem=lblPageReadCycle;
				}
				handleComboCondition(labelItem, key, condition, optRdAssetWait,optRdAssetWaitError);
			}
		}
		
		else if (comboWrAssetWait.equals(cmb)){
			for (IItem item : optWrAssetWait.getItems()) {
				factor = item.getValue();
				key = String.valueOf(factor);
				boolean condition = false;
				condition = condition || factor < 1;
				condition = condition || (factor) > cSpwwaitnum || factor > cSWWAITnum;
				if(factor > cSpwwaitnum) {
					labelItem=lblPageWriteCycle;
				}
				else if(factor > cSWWAITnum) {
					labelItem=lblNormalWriteCycle;
				}
				if(triggerItem == lblNormalWriteCycle && factor > cSWWAITnum) {
					labelItem=lblNormalWriteCycle;
				}
				handleComboCondition(labelItem, key, condition, optWrAssetWait,optWrAssetWaitError);
			}
		} else if (comboWriteDataOutput .equals(cmb)) {
			for (IItem item : optWriteDataOutput.getItems()) {
				factor = item.getValue();
				key = String.valueOf(factor);
				boolean condition = false;
				condition = condition || factor < 1;
				condition = condition || factor > wRONnum || factor > cSWWAITnum|| factor > cSpwwaitnum;
				labelItem=lblWrAssetWait;
				handleComboCondition(labelItem, key, condition, optWriteDataOutput,optWriteDataOutputError);
			}
		} else if (comboCsAssetWait.equals(cmb)) {
			for (IItem item : optCsAssetWait.getItems()) {
				factor = item.getValue();
				key = String.valueOf(factor);
				boolean condition = false, status;
				condition = condition || factor > aWAITnum ;
				condition = condition || factor > wDONnum || factor > rDONnum;
				condition = condition || factor > wRONnum || factor > cSWWAITnum|| factor > cSpwwaitnum;
				condition = condition || factor > cSPRWAITnum || factor > cSRWAITnum;
				// The default label order is read side, then address wait, then write side, then
				// write data output.
				if(factor > rDONnum || factor > cSPRWAITnum|| factor > cSRWAITnum) {
					labelItem=lblRdAssetWait;
				}
				else if(factor > aWAITnum) {
					labelItem=lblAddressCycleWait;
				}
				else if(factor > wRONnum|| factor > cSWWAITnum|| factor > cSpwwaitnum) {
					labelItem=lblWrAssetWait;
				}
				else if(factor > wDONnum) {
					labelItem=lblWriteDataOutput;
				}
				// The trigger overrides apply in sequence, and the write-side status check runs
				// last, so it decides when several apply.
				if(factor > wDONnum && triggerItem == lblWriteDataOutput) {
					labelItem=lblWriteDataOutput;
				}
				if(factor > aWAITnum && triggerItem == lblAddressCycleWait) {
					labelItem=lblAddressCycleWait;
				}
				status =  (factor > wRONnum) && triggerItem == lblWrAssetWait ;
				status = status ||  factor > cSWWAITnum && triggerItem == lblNormalWriteCycle;
				status = status ||  factor > cSpwwaitnum && triggerItem == lblPageWriteCycle;
				if(status) {
					labelItem=lblWrAssetWait;
				}
				handleComboCondition(labelItem, key, condition, optCsAssetWait,optCsAssetWaitError);
			}
		} else if (comboWriteDataOutputExtension.equals(cmb)) {
			for (IItem item : optWriteDataOutputExtension.getItems()) {
				factor = item.getValue();
				key = String.valueOf(factor);
				boolean condition = factor > cSWOFFnum;

				handleComboCondition(labelItem, key, condition, optWriteDataOutputExtension,optWriteDataOutputExtensionError);
			}
		} 
		
		// Runs after every branch, including when cmb matched none, so the marks always follow the
		// latest item states.
		updateErrorImage();
	}

	/**
	 * Looks the item up by key, so each item's id must equal the decimal form of its value (value
	 * 3 → id "3"). The description is only rewritten for the selected item and a non-null label.
	 * It is never reset when the condition clears; updateErrorImage decides whether it is visible.
	 */
	private void handleComboCondition(Label triggerItem, String key, boolean condition, IOption option, MyControlDecoration deco) {
		if(condition) {
			option.getItem(key).setEnabled( false);
			if(option.getSelection().getId().equals(key) && triggerItem!=null) {
				// The placeholder "xxxx" in the message is swapped for the conflicting row's label
				// text.
				deco.setDescriptionText(Messages.BUSES_ERRORXXXX.replace("xxxx", triggerItem.getText()));
			}
		}
		else {
			option.getItem(key).setEnabled( true);
		}
	}
	
	
	/**
	 * A mark is shown exactly when the option's selected item is disabled, which is the state
	 * handleComboCondition leaves behind after a conflict.
	 */
	private void updateErrorImage() {
		if (optRdAssetWait.getSelection().getEnabled()) {
			optRdAssetWaitError.hide();
		} else {
			optRdAssetWaitError.show();
		}

		if (optWrAssetWait.getSelection().getEnabled()) {
			optWrAssetWaitError.hide();
		} else {
			optWrAssetWaitError.show();
		}

		if (optWriteDataOutput.getSelection().getEnabled()) {
			optWriteDataOutputError.hide();
		} else {
			optWriteDataOutputError.show();
		}

		if (optCsAssetWait.getSelection().getEnabled()) {
			optCsAssetWaitError.hide();
		} else {
			optCsAssetWaitError.show();
		}

		if (optWriteDataOutputExtension.getSelection().getEnabled()) {
			optWriteDataOutputExtensionError.hide();
		} else {
			optWriteDataOutputExtensionError.show();
		}
		// The address wait mark is also hidden while its combo is disabled, since
		// refreshCycleNumber skips that combo's items when its option is off.
		if (optAddressCycleWait.getSelection().getEnabled() || !comboAddressCycleWait.getEnabled()) {
			optAddressCycleWaitError.hide();
		} else {
			optAddressCycleWaitError.show();
		}

	}
	
	/**
	 * Removes every listener added in initializeOption: two on the sockets and seventeen on
	 * options.
	 */
	@Override
	protected void deinitializeOption() {
		// for listener
		inputSocketbck.removeValueListener(lptbcklistener);
		inputSocketbckPin.removeValueListener(lptbckPinlistener);
		optInterface.removeSelectionListener(optInterfaceSelectionListener);
		optPageReadAccess.removeSelectionListener(optPageReadAccessSelectionListener);
		optPageWriteAccess.removeSelectionListener(optPageWriteAccessSelectionListener);
		optReadRecoveryCycle.removeSelectionListener(optReadRecoveryCycleSelectionListener);
		optWriteRecoveyCycle.removeSelectionListener(optWriteRecoveyCycleSelectionListener);
		optPageReadCycle.removeSelectionListener(optPageReadCycleSelectionListener);
		
		optPageWriteCycle.removeSelectionListener(optPageWriteCycleSelectionListener);
		optNormalReadCycle.removeSelectionListener(optNormalReadCycleSelectionListener);
		optNormalWriteCycle.removeSelectionListener(optNormalWriteCycleSelectionListener);
		optReadaccessCsExtension.removeSelectionListener(optReadaccessCsExtensionSelectionListener);
		optWriteaccessCsExtension.removeSelectionListener(optWriteaccessCsExtensionSelectionListener);
		optWriteDataOutputExtension.removeSelectionListener(optWriteDataOutputExtensionSelectionListener);
		
		optAddressCycleWait.removeSelectionListener(optAddressCycleWaitSelectionListener);
		optRdAssetWait.removeSelectionListener(optRdAssetWaitSelectionListener);
		optWrAssetWait.removeSelectionListener(optWrAssetWaitSelectionListener);
		optWriteDataOutput.removeSelectionListener(optWriteDataOutputSelectionListener);
		optCsAssetWait.removeSelectionListener(optCsAssetWaitSelectionListener);
	}
	
	/**
	 * Disconnects only the bindings held in comboBindingOptionWODecorators.
	 */
	protected void deinitializeUI() {
		for (ComboBindingOptionWODecorator one : comboBindingOptionWODecorators) {
			one.disconnect();
		}
	}
	
	// shows the period in ns: number of cycles divided by the bus clock frequency
	private void handleCycleAndPepriodTypeOne(Text text, IOption option) {
		// A zero clock leaves the text unchanged instead of dividing by zero, which for doubles
		// would give Infinity.
		if (Double.compare(bclkValue, 0.0) != 0) {
			// One cycle lasts 1/bclkValue seconds, scaled by 1e9 to ns and multiplied by the
			// selected cycle count. For example, bclkValue 50000000 with 3 selected gives 20 ns ×
			// 3 = 60.000000.
			double actual = ((1 / bclkValue) * 1000000000) * (option.getSelection().getValue());
			// Locale.ENGLISH keeps a dot as decimal separator whatever the default locale, and six
			// decimals matches the width measured for txtLen.
			text.setText(String.format(Locale.ENGLISH, "%.6f", actual));
		}
	}
	/**
	 * One class serves both sockets. It reads both socket values each time, whichever socket
	 * fired.
	 */
	private class InputSocketValueListener implements IInputSocketValueListener {
		
		public void valueChanged(final InputSockectValueEvent e) {
			// A null clock value leaves bclkValue and every period text as they were.
			if (inputSocketbck.getValue() == null) {
				return;
			}
			// bclkValue is updated even when the bckpin check below fails, so later selection
			// changes still use the new clock.
			bclkValue = (double) inputSocketbck.getValue();
			// Period texts of all fourteen timing rows are recomputed only while the bckpin value
			// is non-zero.
			if (Double.compare((double) inputSocketbckPin.getValue(), 0.0) != 0) {
				handleCycleAndPepriodTypeOne(textCsAssetWait, optCsAssetWait);
				handleCycleAndPepriodTypeOne(textWriteDataOutput, optWriteDataOutput);
				handleCycleAndPepriodTypeOne(textWrAssetWait, optWrAssetWait);
				handleCycleAndPepriodTypeOne(textRdAssetWait, optRdAssetWait);
				
				handleCycleAndPepriodTypeOne(textAddressCycleWait, optAddressCycleWait);
				handleCycleAndPepriodTypeOne(textWriteDataOutputExtension, optWriteDataOutputExtension);
				handleCycleAndPepriodTypeOne(textWriteaccessCsExtension, optWriteaccessCsExtension);
				handleCycleAndPepriodTypeOne(textReadaccessCsExtension, optReadaccessCsExtension);
				handleCycleAndPepriodTypeOne(textNormalWriteCycle, optNormalWriteCycle);
				handleCycleAndPepriodTypeOne(textNormalReadCycle, optNormalReadCycle);

				handleCycleAndPepriodTypeOne(textPageWriteCycle, optPageWriteCycle);
				handleCycleAndPepriodTypeOne(textPageReadCycle, optPageReadCycle);

				handleCycleAndPepriodTypeOne(textWriteRecoveyCycle, optWriteRecoveyCycle);
				handleCycleAndPepriodTypeOne(textReadRecoveryCycle, optReadRecoveryCycle);
				
			}
		}
	}

	
	/**
	 * Follows the allocatable to its allocator, context and project, then asks the platform
	 * service registered with BUSESPlugin for that project's entry and returns its platform.
	 */
	public IPlatform getPlatform() {
		ISMCProject smcProject = this.getAllocatable().getAllocator().getContext().getProject();
		IPlatformService platformService = BUSESPlugin.getService(IPlatformService.class);
		IPlatformServiceEntry platformEntry = platformService.getServiceEntry(smcProject);
		return platformEntry.getPlatform();
	}
	
}
