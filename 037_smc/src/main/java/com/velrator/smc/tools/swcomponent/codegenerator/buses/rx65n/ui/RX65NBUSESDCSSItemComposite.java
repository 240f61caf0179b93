/*
 * Builds an SWT panel for the SDRAM area, auto-refresh and bus-timing settings and keeps it in
 * step with option objects taken from the allocatable's option source. The constructor only lays
 * out widgets. initializeOption looks up the options and two input sockets and registers
 * listeners, and initializeUI then binds each combo and editable text to its option or item. A
 * shared bclkValue, read from the "bck" socket, turns each selected cycle count into a period
 * shown in the read-only text beside it. The typed auto-refresh request interval also decides
 * which clearing-cycle items stay enabled and whether an error marker is shown.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.buses.rx65n.ui;

import com.velrator.smc.common.utility.MyControlDecoration;
import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.buses.BUSESPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.buses.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocketValueListener;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.InputSockectValueEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemValueListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ItemValueEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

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
 * User interface for SDRAMC Bus area setting of BUS module.
 */
public class RX65NBUSESDCSSItemComposite extends AbstractComposite {

	// widget
	private Text textAutorefreshRequestInterval;
	private Text textAutorefreshCycleselfrefreshClearing;
	private Text textInitializationAutorefreshInterval;
	private Text textInitializationPrechargeCycle;
	private Text textSdramcColumnLatency;
	private Text textWriteRecoveryInterval;
	private Text textRowprechargeInterval;
	private Text textRowColumnLatency;
	private Text textRowActiveInterval;
	/**
	 * Pin-list label beside the bus-width combo. Its text is rewritten by the bus-width listener
	 * whenever the selected width changes.
	 */
	private Label labBusWith;
	private Combo comboBusWidth;
	private Combo comboEndian;
	private Combo comboContinuousAccess;
	private Combo comboAddressMultiplex;
	private Text textModeRegistervalue;
	private Combo comboAutoRefreshCount;
	/**
	 * Editable text where the request interval is typed as a number;
	 * textAutorefreshRequestInterval shows the period computed from it.
	 */
	private Text textAutorefreshRequestIntervalValue;
	private Combo comboAutorefreshCycleselfrefreshClearing;
	private Combo combonitializationAutorefreshInterval;
	private Combo comboInitializationPrechargeCycle;
	private Combo comboSdramcColumnLatency;
	private Combo comboWriteRecoveryInterval;
	private Combo comboRowprechargeInterval;
	private Combo comboRowColumnLatency;
	private Combo comboRowActiveInterval;

	// options
	private IOption optBusWidth;
	private IOption optEndian;
	private IOption optContinuousAccess;
	private IOption optAddressMultiplex;
	/**
	 * These two settings are typed-in values rather than selections, so they are held as the item
	 * inside their option and not as the option itself.
	 */
	private IDynamicItem optModeRegistervalue;
	private IOption optInitializationAutorefreshCount;
	private IDynamicItem optAutorefreshRequestInterval;
	private IOption optAutorefreshCycleselfrefreshClearing;
	private IOption optInitializationAutorefreshInterval;
	private IOption optInitializationPrechargeCycle;
	private IOption optSdramcColumnLatency;
	private IOption optWriteRecoveryInterval;
	private IOption optRowprechargeInterval;
	private IOption optRowColumnLatency;
	private IOption optRowActiveInterval;

	// listeners of options
	private OptBusWidthSelectionListener optBusWidthSelectionListener;
	private OptAutorefreshRequestIntervalValueListener optAutorefreshRequestIntervalValueListener;
	private OptAutorefreshCycleselfrefreshClearingSelectionListener optAutorefreshCycleselfrefreshClearingSelectionListener;
	private OptInitializationAutorefreshIntervalSelectionListener optInitializationAutorefreshIntervalSelectionListener;
	private OptInitializationPrechargeCycleSelectionListener optInitializationPrechargeCycleSelectionListener;
	private OptSdramcColumnLatencySelectionListener optSdramcColumnLatencySelectionListener;
	private OptWriteRecoveryIntervalSelectionListener optWriteRecoveryIntervalSelectionListener;
	private OptRowprechargeIntervalSelectionListener optRowprechargeIntervalSelectionListener;
	private OptRowColumnLatencySelectionListener optRowColumnLatencySelectionListener;
	private OptRowActiveIntervalSelectionListener optRowActiveIntervalSelectionListener;

	// decorator
	private MyControlDecoration optAutorefreshCycleselfrefreshClearingError;
	/**
	 * Kept as a field because its current text is inserted into the clearing-cycle error
	 * description in updateItemEnableStatus.
	 */
	private Label lblAutorefreshRequestInterval;
	
	// ports
	protected IInputSocket inputSocketbck, inputSocketbckPin;

	// value
	private double bclkValue;
	
	// listeners of ports
	protected InputSocketValueListener lptbcklistener, lptbckPinlistener;
	
	/**
	 * Pixel width measured in the constructor from the clearing-cycle-count message. It is used as
	 * the first-column width hint in every group so that the groups line up.
	 */
	private int colAlign;
	/**
	 * Pixel width hint for the request-interval texts, measured from a 16-character numeric
	 * sample.
	 */
	private int txtLen;
	/**
	 * Padding in pixels added to each measured text width.
	 */
	private final static int COL_INCREMENT = 25;

	/**
	 * Create the composite
	 * 
	 * @param parent
	 * @param style
	 */
	public RX65NBUSESDCSSItemComposite(Composite parent, int style) {
		super(parent, style);

		String firstColWidthStr = Messages.BUSES_SEPARATEBUSCSRECOVERYCYLE;
		// Default first-column width; the measured value below always replaces it.
		int colWidth = 150;

		// A GC on the parent measures rendered text widths in the current font, so column widths
		// follow the localized message texts. Each measured width gets COL_INCREMENT (25) pixels
		// of padding.
		GC gc = new GC(parent);
		colWidth = gc.textExtent(firstColWidthStr).x + COL_INCREMENT;

		colAlign = gc.textExtent(Messages.BUSES_CLEARINGCYCLECOUNT).x + COL_INCREMENT;
		// The sample has nine digits before the point and six after, matching the "%.6f" period
		// strings, so the request-interval texts are sized for values of that length.
		txtLen = gc.textExtent("123456789.123456").x + COL_INCREMENT;
		// The GC holds a native resource and must be disposed once measuring is done; all three
		// measurements are taken before this call.
		gc.dispose();

		// A single-column layout stacks the three groups vertically.
		setLayout(new GridLayout(1, false));
		setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false, 1, 1));

		// group area setting
		Group grpAreaSetting = new Group(this, SWT.NONE);
		grpAreaSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		grpAreaSetting.setText(Messages.BUSES_AREASETTING);

		// Each row has three cells: label, control and a third cell. Rows with nothing to show in
		// the third cell get an empty Label, so the next label starts a new row.
		GridLayout glgrpAreaSetting = new GridLayout(3, false);
		glgrpAreaSetting.marginRight = 15;
		grpAreaSetting.setLayout(glgrpAreaSetting);

		Label lblBusWidth = new Label(grpAreaSetting, SWT.NONE);
		GridData gdlblBusWidth = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// colAlign on the first label of each group gives all three groups the same first-column
		// width.
		gdlblBusWidth.widthHint = colAlign;
		lblBusWidth.setLayoutData(gdlblBusWidth);
		lblBusWidth.setText(Messages.BUSES_BUSWIDTH);

		comboBusWidth = new Combo(grpAreaSetting, SWT.READ_ONLY);
		comboBusWidth.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		labBusWith = new Label(grpAreaSetting, SWT.NONE);
		// The initial text is the 32-bit pin list, the longest of the three texts the bus-width
		// listener can set. The width hint below is computed from it, so the later, shorter texts
		// fit in the same space.
		labBusWith.setText("(D0~D31, DQM0, DQM1, DQM2, DQM3)");
		GridData gdlabBusWith = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdlabBusWith.widthHint = labBusWith.computeSize(SWT.DEFAULT, SWT.DEFAULT).x;
		gdlabBusWith.horizontalIndent = 15;
		labBusWith.setLayoutData(gdlabBusWith);
		// The link foreground colour sets this pin list apart from the ordinary labels.
		labBusWith.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));

		Label lblEndian = new Label(grpAreaSetting, SWT.NONE);
		lblEndian.setText(Messages.BUSES_ENDIAN);

		comboEndian = new Combo(grpAreaSetting, SWT.READ_ONLY);
		comboEndian.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		new Label(grpAreaSetting, SWT.NONE);

		Label lblContinuousAccess = new Label(grpAreaSetting, SWT.NONE);
		lblContinuousAccess.setText(Messages.BUSES_CONTINUOUSACCESS);

		comboContinuousAccess = new Combo(grpAreaSetting, SWT.READ_ONLY);
		comboContinuousAccess.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		new Label(grpAreaSetting, SWT.NONE);

		Label lblAddressMultiplex = new Label(grpAreaSetting, SWT.NONE);
		lblAddressMultiplex.setText(Messages.BUSES_ADDRESSMULTIPLEX);

		comboAddressMultiplex = new Combo(grpAreaSetting, SWT.READ_ONLY);
		GridData gdcomboAddressMultiplex = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		// GridLayout sizes a column to its widest cell, so this colWidth hint widens the whole
		// second column, and the other combos, which use SWT.FILL, stretch to match it.
		gdcomboAddressMultiplex.widthHint = colWidth;
		comboAddressMultiplex.setLayoutData(gdcomboAddressMultiplex);
		new Label(grpAreaSetting, SWT.NONE);

		Label lblModeRegistervalue = new Label(grpAreaSetting, SWT.NONE);
		lblModeRegistervalue.setText(Messages.BUSES_MODEREGISTERVALUE);

		textModeRegistervalue = new Text(grpAreaSetting, SWT.BORDER);
		textModeRegistervalue.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		new Label(grpAreaSetting, SWT.NONE);

		// group auto refresh setting
		Group grpAutoRefreshSetting = new Group(this, SWT.NONE);
		grpAutoRefreshSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpAutoRefreshSetting.setText(Messages.BUSES_AUTOREFERSHSETTING);
		// Two columns, label and combo. colAlign and colWidth on this pair line it up with the
		// area group above.
		grpAutoRefreshSetting.setLayout(new GridLayout(2, false));

		Label lblInitializationAutorefreshCount = new Label(grpAutoRefreshSetting, SWT.NONE);
		// SWT.TRAIL places this label's text at the trailing edge of its colAlign-wide cell,
		// unlike the LEFT alignment used in the other groups.
		GridData gdlblInitializationAutorefreshCount = new GridData(SWT.TRAIL, SWT.CENTER, false, false, 1, 1);
		gdlblInitializationAutorefreshCount.widthHint = colAlign;
		lblInitializationAutorefreshCount.setLayoutData(gdlblInitializationAutorefreshCount);
		lblInitializationAutorefreshCount.setText(Messages.BUSES_INITAUTOREFRESHCOUNT);
		comboAutoRefreshCount = new Combo(grpAutoRefreshSetting, SWT.READ_ONLY); 
		GridData gdcomboAutoRefreshCount = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdcomboAutoRefreshCount.widthHint = colWidth;
		comboAutoRefreshCount.setLayoutData(gdcomboAutoRefreshCount);

		// group bus timing setting
		Group grpBusTimingSetting = new Group(this, SWT.NONE);
		grpBusTimingSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpBusTimingSetting.setText(Messages.BUSES_BUSTIMINGSETTING);
		// Each row has four cells: label, cycle-count control, read-only period text and unit
		// label.
		grpBusTimingSetting.setLayout(new GridLayout(4, false));

		// Header row: an empty cell above the labels, the cycle-count heading, the period heading
		// indented 15 to match the period texts, and an empty cell above the unit labels.
		new Label(grpBusTimingSetting, SWT.NONE);
		Label lblJumberOfCycles = new Label(grpBusTimingSetting, SWT.NONE);
		lblJumberOfCycles.setText(Messages.BUSES_NUMOFCYCLES);
		Label lblPeriod = new Label(grpBusTimingSetting, SWT.NONE);
		GridData gdlblPeriod = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblPeriod.horizontalIndent = 15;
		lblPeriod.setLayoutData(gdlblPeriod);
		lblPeriod.setText(Messages.BUSES_PERIOD);
		new Label(grpBusTimingSetting, SWT.NONE);

		lblAutorefreshRequestInterval = new Label(grpBusTimingSetting, SWT.NONE);
		GridData gd_lblAutorefreshRequestInterval = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblAutorefreshRequestInterval.widthHint = colAlign;
		lblAutorefreshRequestInterval.setLayoutData(gd_lblAutorefreshRequestInterval);
		lblAutorefreshRequestInterval.setText(Messages.BUSES_AUTOREFRESHREQUESTINTERVAL);

		// This is the only editable control in the group. TextBindingItem binds it to the
		// request-interval item in initializeUI, and the next text shows the period derived from
		// it.
		textAutorefreshRequestIntervalValue = new Text(grpBusTimingSetting, SWT.BORDER);
		GridData gd_textAutorefreshRequestIntervalValue = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_textAutorefreshRequestIntervalValue.widthHint = txtLen;
		textAutorefreshRequestIntervalValue.setLayoutData(gd_textAutorefreshRequestIntervalValue);

		textAutorefreshRequestInterval = new Text(grpBusTimingSetting, SWT.BORDER);
		// Period texts are read-only. Only the listeners write them, from the cycle count and
		// bclkValue.
		textAutorefreshRequestInterval.setEditable(false);
		GridData gdtextAutorefreshRequestInterval = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		gdtextAutorefreshRequestInterval.widthHint = txtLen;
		gdtextAutorefreshRequestInterval.horizontalIndent = 15;
		textAutorefreshRequestInterval.setLayoutData(gdtextAutorefreshRequestInterval);
		
		Label autorefreshRequestInterval = new Label(grpBusTimingSetting, SWT.NONE);
		autorefreshRequestInterval.setText(Messages.BUSES_NS);

		Label lblAutorefreshCycleselfrefreshClearing = new Label(grpBusTimingSetting, SWT.NONE);
		lblAutorefreshCycleselfrefreshClearing.setText(Messages.BUSES_CLEARINGCYCLECOUNT);

		comboAutorefreshCycleselfrefreshClearing = new Combo(grpBusTimingSetting, SWT.READ_ONLY);
		comboAutorefreshCycleselfrefreshClearing.setLayoutData(new GridData(SWT.FILL, SWT.LEFT, false, false, 1, 1));

		// Error marker shown to the right of the clearing-cycle combo when its selected item is
		// disabled. It starts hidden, and checkRelationBWClearAndInvervalValue shows or hides it.
		optAutorefreshCycleselfrefreshClearingError = new MyControlDecoration(comboAutorefreshCycleselfrefreshClearing,
				SWT.RIGHT | SWT.CENTER, grpBusTimingSetting);
		optAutorefreshCycleselfrefreshClearingError.hide();
		optAutorefreshCycleselfrefreshClearingError.setDescriptionText(Messages.BUSES_ERRORXXXX);
		optAutorefreshCycleselfrefreshClearingError.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.buses",
				"resource/icons/icon_error.png"));

		textAutorefreshCycleselfrefreshClearing = new Text(grpBusTimingSetting, SWT.BORDER);
		textAutorefreshCycleselfrefreshClearing.setEditable(false);
		GridData gdtextAutorefreshCycleselfrefreshClearing = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		gdtextAutorefreshCycleselfrefreshClearing.horizontalIndent = 15;
		textAutorefreshCycleselfrefreshClearing.setLayoutData(gdtextAutorefreshCycleselfrefreshClearing);
		
		Label autorefreshCycleselfrefreshClearing = new Label(grpBusTimingSetting, SWT.NONE);
		autorefreshCycleselfrefreshClearing.setText(Messages.BUSES_NS);

		// Each remaining row repeats one pattern: a read-only combo bound to an option, a
		// read-only period text indented 15, and a unit label.
		Label lblInitializationAutorefreshInterval = new Label(grpBusTimingSetting, SWT.NONE);
		lblInitializationAutorefreshInterval.setText(Messages.BUSES_AUTOREFRESHINTERVAL);

		combonitializationAutorefreshInterval = new Combo(grpBusTimingSetting, SWT.READ_ONLY);
		combonitializationAutorefreshInterval.setLayoutData(new GridData(SWT.FILL, SWT.LEFT, false, false, 1, 1));

		textInitializationAutorefreshInterval = new Text(grpBusTimingSetting, SWT.BORDER);
		textInitializationAutorefreshInterval.setEditable(false);
		GridData gdtextInitializationAutorefreshInterval = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		gdtextInitializationAutorefreshInterval.horizontalIndent = 15;
		textInitializationAutorefreshInterval.setLayoutData(gdtextInitializationAutorefreshInterval);
		
		Label initializationAutorefreshInterval = new Label(grpBusTimingSetting, SWT.NONE);
		initializationAutorefreshInterval.setText(Messages.BUSES_NS);

		Label lblInitializationPrechargeCycle = new Label(grpBusTimingSetting, SWT.NONE);
		lblInitializationPrechargeCycle.setText(Messages.BUSES_PRECHARGECYCLECOUNT);

		comboInitializationPrechargeCycle = new Combo(grpBusTimingSetting, SWT.READ_ONLY);
		comboInitializationPrechargeCycle.setLayoutData(new GridData(SWT.FILL, SWT.LEFT, false, false, 1, 1));

		textInitializationPrechargeCycle = new Text(grpBusTimingSetting, SWT.BORDER);
		textInitializationPrechargeCycle.setEditable(false);
		GridData gdtextInitializationPrechargeCycle = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		gdtextInitializationPrechargeCycle.horizontalIndent = 15;
		textInitializationPrechargeCycle.setLayoutData(gdtextInitializationPrechargeCycle);
		
		Label lInitializationPrechargeCycle = new Label(grpBusTimingSetting, SWT.NONE);
		lInitializationPrechargeCycle.setText(Messages.BUSES_NS);

		Label lblSdramcColumnLatency = new Label(grpBusTimingSetting, SWT.NONE);
		lblSdramcColumnLatency.setText(Messages.BUSES_SDRAMCCOLUMNLATENCY);

		comboSdramcColumnLatency = new Combo(grpBusTimingSetting, SWT.READ_ONLY);
		comboSdramcColumnLatency.setLayoutData(new GridData(SWT.FILL, SWT.LEFT, false, false, 1, 1));

		textSdramcColumnLatency = new Text(grpBusTimingSetting, SWT.BORDER);
		textSdramcColumnLatency.setEditable(false);
		GridData gdtextSdramcColumnLatency = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		gdtextSdramcColumnLatency.horizontalIndent = 15;
		textSdramcColumnLatency.setLayoutData(gdtextSdramcColumnLatency);
		
		Label lSdramcColumnLatency = new Label(grpBusTimingSetting, SWT.NONE);
		lSdramcColumnLatency.setText(Messages.BUSES_NS);

		Label lblWriteRecoveryInterval = new Label(grpBusTimingSetting, SWT.NONE);
		lblWriteRecoveryInterval.setText(Messages.BUSES_WRITERECOVERYINTERVAL);

		comboWriteRecoveryInterval = new Combo(grpBusTimingSetting, SWT.READ_ONLY);
		comboWriteRecoveryInterval.setLayoutData(new GridData(SWT.FILL, SWT.LEFT, false, false, 1, 1));

		textWriteRecoveryInterval = new Text(grpBusTimingSetting, SWT.BORDER);
		textWriteRecoveryInterval.setEditable(false);
		GridData gdtextWriteRecoveryInterval = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		gdtextWriteRecoveryInterval.horizontalIndent = 15;
		textWriteRecoveryInterval.setLayoutData(gdtextWriteRecoveryInterval);
		
		Label lWriteRecoveryInterval = new Label(grpBusTimingSetting, SWT.NONE);
		lWriteRecoveryInterval.setText(Messages.BUSES_NS);

		Label lblRowPrechargeInterval = new Label(grpBusTimingSetting, SWT.NONE);
		lblRowPrechargeInterval.setText(Messages.BUSES_ROWPRECHARGEINTERVAL);

		comboRowprechargeInterval = new Combo(grpBusTimingSetting, SWT.READ_ONLY);
		comboRowprechargeInterval.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		textRowprechargeInterval = new Text(grpBusTimingSetting, SWT.BORDER);
		textRowprechargeInterval.setEditable(false);
		GridData gdtextRowprechargeInterval = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		gdtextRowprechargeInterval.horizontalIndent = 15;
		textRowprechargeInterval.setLayoutData(gdtextRowprechargeInterval);
		
		Label lRowPrechargeInterval = new Label(grpBusTimingSetting, SWT.NONE);
		lRowPrechargeInterval.setText(Messages.BUSES_NS);

		Label lblRowColumnLatency = new Label(grpBusTimingSetting, SWT.NONE);
		lblRowColumnLatency.setText(Messages.BUSES_ROWCOLUMNLATENCY);

		comboRowColumnLatency = new Combo(grpBusTimingSetting, SWT.READ_ONLY);
		comboRowColumnLatency.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		textRowColumnLatency = new Text(grpBusTimingSetting, SWT.BORDER);
		textRowColumnLatency.setEditable(false);
		GridData gdtextRowColumnLatency = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdtextRowColumnLatency.horizontalIndent = 15;
		textRowColumnLatency.setLayoutData(gdtextRowColumnLatency);
		
		Label lRowColumnLatency = new Label(grpBusTimingSetting, SWT.NONE);
		lRowColumnLatency.setText(Messages.BUSES_NS);

		Label lblRowActiveInterval = new Label(grpBusTimingSetting, SWT.NONE);
		lblRowActiveInterval.setText(Messages.BUSES_ROWACTIVEINTERVAL);

		comboRowActiveInterval = new Combo(grpBusTimingSetting, SWT.READ_ONLY);
		comboRowActiveInterval.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		textRowActiveInterval = new Text(grpBusTimingSetting, SWT.BORDER);
		textRowActiveInterval.setEditable(false);
		GridData gdtextRowActiveInterval = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdtextRowActiveInterval.horizontalIndent = 15;
		textRowActiveInterval.setLayoutData(gdtextRowActiveInterval);
		
		Label lRowActiveInterval = new Label(grpBusTimingSetting, SWT.NONE);
		lRowActiveInterval.setText(Messages.BUSES_NS);
	}

	@Override
	protected void initializeOption() {
		// All options and sockets are looked up by fixed string ids through the allocatable's
		// option source adapter.
		IAllocatableOptionSource optionSource = this.getAllocatable().getAdapter(
				IAllocatableOptionSource.class);

		this.optBusWidth = optionSource.getOption("BusWidth");
		this.optEndian = optionSource.getOption("Endian");
		this.optContinuousAccess = optionSource.getOption("ContinuousAccess");
		this.optAddressMultiplex = optionSource.getOption("AddressMultiplex");
		// The item with the same id is taken from inside the option and cast to IDynamicItem. Its
		// getValue supplies the long cycle count that the interval listeners read.
		this.optModeRegistervalue = (IDynamicItem) optionSource.getOption("ModeRegistervalue").getItem(
				"ModeRegistervalue");
		this.optInitializationAutorefreshCount = optionSource.getOption("InitializationAutorefreshCount");
		this.optAutorefreshRequestInterval = (IDynamicItem) optionSource.getOption("AutorefreshRequestInterval")
				.getItem("AutorefreshRequestInterval");
		this.optAutorefreshCycleselfrefreshClearing = optionSource.getOption("AutorefreshCycleselfrefreshClearing");
		this.optInitializationAutorefreshInterval = optionSource.getOption("InitializationAutorefreshInterval");
		this.optInitializationPrechargeCycle = optionSource.getOption("InitializationPrechargeCycle");
		this.optSdramcColumnLatency = optionSource.getOption("SdramcColumnLatency");
		this.optWriteRecoveryInterval = optionSource.getOption("WriteRecoveryInterval");
		this.optRowprechargeInterval = optionSource.getOption("RowprechargeInterval");
		this.optRowColumnLatency = optionSource.getOption("RowColumnLatency");
		this.optRowActiveInterval = optionSource.getOption("RowActiveInterval");
		
		// The sockets are fetched only after every option field is assigned, because the socket
		// listener called just below reads optAutorefreshRequestInterval and the timing options.
		this.inputSocketbck = optionSource.getInputSocket("bck");
		this.inputSocketbckPin = optionSource.getInputSocket("bckpin");
		
		// Each listener is registered and then called once with a null event so the widgets show
		// the current values at once. None of the listeners read the event argument.
		this.lptbcklistener = new InputSocketValueListener();
		this.inputSocketbck.addValueListener(this.lptbcklistener);
		// Running the socket listener first sets bclkValue. Because of this, the option listeners
		// called below can fill their period texts; while bclkValue is still 0 they would leave
		// the texts unchanged.
		this.lptbcklistener.valueChanged(null);
		
		// Both sockets share one listener class, which reads both sockets whichever of them
		// changed.
		this.lptbckPinlistener = new InputSocketValueListener();
		this.inputSocketbckPin.addValueListener(this.lptbckPinlistener);
		this.lptbckPinlistener.valueChanged(null);
		
		// The first call sets the pin list from the bus width that is currently selected.
		this.optBusWidthSelectionListener = new OptBusWidthSelectionListener();		
		this.optBusWidth.addSelectionListener(this.optBusWidthSelectionListener);	
		this.optBusWidthSelectionListener.selectionChanged(null);

		this.optInitializationAutorefreshIntervalSelectionListener = new OptInitializationAutorefreshIntervalSelectionListener();
		this.optInitializationAutorefreshInterval.addSelectionListener(this.optInitializationAutorefreshIntervalSelectionListener);
		this.optInitializationAutorefreshIntervalSelectionListener.selectionChanged(null);
		
		this.optInitializationPrechargeCycleSelectionListener = new OptInitializationPrechargeCycleSelectionListener();
		this.optInitializationPrechargeCycle.addSelectionListener(this.optInitializationPrechargeCycleSelectionListener);
		this.optInitializationPrechargeCycleSelectionListener.selectionChanged(null);
		
		this.optSdramcColumnLatencySelectionListener = new OptSdramcColumnLatencySelectionListener();		
		this.optSdramcColumnLatency.addSelectionListener(this.optSdramcColumnLatencySelectionListener);
		this.optSdramcColumnLatencySelectionListener.selectionChanged(null);

		this.optWriteRecoveryIntervalSelectionListener = new OptWriteRecoveryIntervalSelectionListener();		
		this.optWriteRecoveryInterval.addSelectionListener(this.optWriteRecoveryIntervalSelectionListener);
		this.optWriteRecoveryIntervalSelectionListener.selectionChanged(null);
		
		this.optRowprechargeIntervalSelectionListener = new OptRowprechargeIntervalSelectionListener();		
		this.optRowprechargeInterval.addSelectionListener(this.optRowprechargeIntervalSelectionListener);
		this.optRowprechargeIntervalSelectionListener.selectionChanged(null);

		this.optRowColumnLatencySelectionListener = new OptRowColumnLatencySelectionListener();		
		this.optRowColumnLatency.addSelectionListener(this.optRowColumnLatencySelectionListener);
		this.optRowColumnLatencySelectionListener.selectionChanged(null);
		
		this.optRowActiveIntervalSelectionListener = new OptRowActiveIntervalSelectionListener();		
		this.optRowActiveInterval.addSelectionListener(this.optRowActiveIntervalSelectionListener);
		this.optRowActiveIntervalSelectionListener.selectionChanged(null);
		
		// Its first call fills the request-interval period and applies the clearing-item check
		// when bclkValue is known.
		this.optAutorefreshRequestIntervalValueListener = new OptAutorefreshRequestIntervalValueListener();		
		this.optAutorefreshRequestInterval.addValueListener(this.optAutorefreshRequestIntervalValueListener);
		this.optAutorefreshRequestIntervalValueListener.valueChanged(null);
		
		// This listener is registered last. Its handler reads the request interval to recheck
		// which clearing items are allowed.
		this.optAutorefreshCycleselfrefreshClearingSelectionListener = new OptAutorefreshCycleselfrefreshClearingSelectionListener();		
		this.optAutorefreshCycleselfrefreshClearing.addSelectionListener(this.optAutorefreshCycleselfrefreshClearingSelectionListener);
		this.optAutorefreshCycleselfrefreshClearingSelectionListener.selectionChanged(null);
	}
	
	/**
	 * Sets the pin list from the selected item's id. "16bit" gives D0~D15 with two DQM signals and
	 * "32bit" gives D0~D31 with four. Any other id falls to the D0~D7 text with one.
	 */
	private class OptBusWidthSelectionListener implements IOptionSelectionListener {

		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			IItem bit = optBusWidth.getSelection();
			if ("16bit".equals(bit.getId())) {
				labBusWith.setText("(D0~D15, DQM0, DQM1)");
			} else if ("32bit".equals(bit.getId())) {
				labBusWith.setText("(D0~D31, DQM0, DQM1, DQM2, DQM3)");
			} else {
				labBusWith.setText("(D0~D7, DQM0)");
			}
		}		
	}

	@Override
	protected void initializeUI() {
		// Binds each combo to its option and each editable text to its dynamic item. This reads
		// the fields set in initializeOption, so those fields must be assigned first.
		new ComboBindingOption(this.comboBusWidth, this.optBusWidth);
		new ComboBindingOption(this.comboEndian, this.optEndian);
		new ComboBindingOption(this.comboContinuousAccess, this.optContinuousAccess);
		new ComboBindingOption(this.comboAddressMultiplex, this.optAddressMultiplex);
		new ComboBindingOption(this.comboAutoRefreshCount, this.optInitializationAutorefreshCount);
		new ComboBindingOption(this.comboAutorefreshCycleselfrefreshClearing, this.optAutorefreshCycleselfrefreshClearing);
		new ComboBindingOption(this.combonitializationAutorefreshInterval, this.optInitializationAutorefreshInterval);
		new ComboBindingOption(this.comboInitializationPrechargeCycle, this.optInitializationPrechargeCycle);		
		new ComboBindingOption(this.comboSdramcColumnLatency, this.optSdramcColumnLatency);		
		new ComboBindingOption(this.comboWriteRecoveryInterval, this.optWriteRecoveryInterval);		
		new ComboBindingOption(this.comboRowprechargeInterval, this.optRowprechargeInterval);		
		new ComboBindingOption(this.comboRowColumnLatency, this.optRowColumnLatency);		
		new ComboBindingOption(this.comboRowActiveInterval, this.optRowActiveInterval);		

		new TextBindingItem(this.textModeRegistervalue, this.optModeRegistervalue);
		new TextBindingItem(this.textAutorefreshRequestIntervalValue, this.optAutorefreshRequestInterval);
	}

	@Override
	protected void deinitializeUI() {
	}

	@Override
	protected void deinitializeOption() {
		// Removes each of the twelve listeners that initializeOption added, two on the sockets and
		// ten on the options.
		this.inputSocketbck.removeValueListener(this.lptbcklistener);
		this.inputSocketbckPin.removeValueListener(this.lptbckPinlistener);
		this.optBusWidth.removeSelectionListener(this.optBusWidthSelectionListener);
		this.optAutorefreshCycleselfrefreshClearing.removeSelectionListener(this.optAutorefreshCycleselfrefreshClearingSelectionListener);
		this.optInitializationAutorefreshInterval.removeSelectionListener(this.optInitializationAutorefreshIntervalSelectionListener);
		this.optInitializationPrechargeCycle.removeSelectionListener(this.optInitializationPrechargeCycleSelectionListener);
		this.optSdramcColumnLatency.removeSelectionListener(this.optSdramcColumnLatencySelectionListener);
		this.optWriteRecoveryInterval.removeSelectionListener(this.optWriteRecoveryIntervalSelectionListener);
		this.optRowprechargeInterval.removeSelectionListener(this.optRowprechargeIntervalSelectionListener);
		this.optRowColumnLatency.removeSelectionListener(this.optRowColumnLatencySelectionListener);
		this.optRowActiveInterval.removeSelectionListener(this.optRowActiveIntervalSelectionListener);
		this.optAutorefreshRequestInterval.removeValueListener(this.optAutorefreshRequestIntervalValueListener);
	}
	
	/**
	 * Runs when the typed request interval changes. It refreshes that interval's period and the
	 * clearing-item check.
	 */
	private class OptAutorefreshRequestIntervalValueListener implements IItemValueListener {

		@Override
		public void valueChanged(ItemValueEvent event) {
			// The update is skipped while bclkValue is 0, which avoids dividing by zero before a
			// clock value has arrived.
			if (Double.compare(bclkValue, 0) != 0) {
				long inputvalue = optAutorefreshRequestInterval.getValue();
				// The period is cycles / bclkValue * 1e9. For example, a bclkValue of 60000000
				// gives 16.666667 per cycle, so 256 cycles give 4266.666667.
				double actual = 1 / bclkValue * 1000000000 * inputvalue;

				// Locale.ENGLISH keeps the decimal separator a dot whatever the default locale is.
				textAutorefreshRequestInterval.setText(String.format(Locale.ENGLISH, "%.6f", actual));
				// A new interval changes which clearing-cycle counts are allowed, so the check is
				// rerun with it.
				checkRelationBWClearAndInvervalValue(inputvalue);
			}
		}

	}
	
	/**
	 * Enables or disables the clearing-cycle item whose id is key. When the item is enabled and is
	 * also the current selection, the error description is rebuilt: the "xxxx" placeholder in
	 * BUSES_ERRORXXXX is replaced with the request-interval label's current text. If the message
	 * has no "xxxx", replace leaves it unchanged.
	 */
	private void updateItemEnableStatus(String key, boolean condition) {
		if (condition) {
			optAutorefreshCycleselfrefreshClearing.getItem(key).setEnabled(true);
			if (optAutorefreshCycleselfrefreshClearing.getSelection().getId().equals(key)) {
				optAutorefreshCycleselfrefreshClearingError.setDescriptionText(Messages.BUSES_ERRORXXXX
						.replace("xxxx", lblAutorefreshRequestInterval.getText()));
			}
		} else {
			optAutorefreshCycleselfrefreshClearing.getItem(key).setEnabled(false);
		}
	}

	/**
	 * Recomputes the enabled state of every clearing-cycle item against the typed request
	 * interval, then shows the error marker exactly when the selected item ended up disabled.
	 */
	private void checkRelationBWClearAndInvervalValue(long inputvalue) {
		for (IItem item : this.optAutorefreshCycleselfrefreshClearing.getItems()) {
			long factor = item.getValue();
			// Each item's numeric value is turned back into the id string used to look it up, so
			// item ids must be the decimal form of their values.
			String key = String.valueOf(factor);
			// The comparison is strict. With an interval of 5, items of value 4 or less are
			// enabled, and items of value 5 or more are disabled.
			boolean condition = (factor < inputvalue);
			updateItemEnableStatus(key, condition);
		}
		// The selection is not moved off a disabled item, so this marker is the only sign that the
		// chosen count is no longer allowed.
		if (this.optAutorefreshCycleselfrefreshClearing.getSelection().getEnabled()) {
			this.optAutorefreshCycleselfrefreshClearingError.hide();
		} else {
			this.optAutorefreshCycleselfrefreshClearingError.show();
		}
	}
	
	/**
	 * A new clearing-cycle selection refreshes its own period first and then reruns the check, so
	 * the marker follows the new selection.
	 */
	private class OptAutorefreshCycleselfrefreshClearingSelectionListener implements IOptionSelectionListener {

		@Override
		public void selectionChanged(OptionSelectionEvent event) {	
			handleCycleAndPepriodTypeOne(textAutorefreshCycleselfrefreshClearing, optAutorefreshCycleselfrefreshClearing);
			// The interval is read fresh here because this handler runs when the selection
			// changes, not when the interval does.
			long inputvalue = optAutorefreshRequestInterval.getValue();
			checkRelationBWClearAndInvervalValue(inputvalue);
		}

	}
	
	/**
	 * This listener and the next five each recompute only the period text beside their own option.
	 */
	private class OptInitializationAutorefreshIntervalSelectionListener implements IOptionSelectionListener {

		@Override
		public void selectionChanged(OptionSelectionEvent event) {	
			handleCycleAndPepriodTypeOne(textInitializationAutorefreshInterval, optInitializationAutorefreshInterval);
		}

	}

	private class OptInitializationPrechargeCycleSelectionListener implements IOptionSelectionListener {

		@Override
		public void selectionChanged(OptionSelectionEvent event) {	
			handleCycleAndPepriodTypeOne(textInitializationPrechargeCycle, optInitializationPrechargeCycle);
		}

	}
	
	private class OptSdramcColumnLatencySelectionListener implements IOptionSelectionListener {

		@Override
		public void selectionChanged(OptionSelectionEvent event) {	
			handleCycleAndPepriodTypeOne(textSdramcColumnLatency, optSdramcColumnLatency);
		}

	}
	
	private class OptWriteRecoveryIntervalSelectionListener implements IOptionSelectionListener {

		@Override
		public void selectionChanged(OptionSelectionEvent event) {	
			handleCycleAndPepriodTypeOne(textWriteRecoveryInterval, optWriteRecoveryInterval);
		}

	}
	
	private class OptRowprechargeIntervalSelectionListener implements IOptionSelectionListener {

		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			handleCycleAndPepriodTypeOne(textRowprechargeInterval, optRowprechargeInterval);
		}

	}
	
	private class OptRowColumnLatencySelectionListener implements IOptionSelectionListener {

		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			handleCycleAndPepriodTypeOne(textRowColumnLatency, optRowColumnLatency);
		}

	}
	
	private class OptRowActiveIntervalSelectionListener implements IOptionSelectionListener {

		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			handleCycleAndPepriodTypeOne(textRowActiveInterval, optRowActiveInterval);
		}

	}
	
	/**
	 * Turns the selected item's value, a cycle count, into a period: value / bclkValue * 1e9.
	 * While bclkValue is 0 it does nothing and leaves the previous text.
	 */
	private void handleCycleAndPepriodTypeOne(Text text, IOption option) {
		if (Double.compare(bclkValue, 0) != 0) {
			double actual = 1 / bclkValue * 1000000000 * option.getSelection().getValue();
			// Unlike the request-interval text, this uses the default locale and the "," grouping
			// flag. In an English locale 4266.666667 appears as "4,266.666667", and other locales
			// use their own separators.
			text.setText(String.format("%1$,.6f", actual));
		}
	}
	
	/**
	 * Recalculates the period texts when the bus clock changes.
	 */
	private class InputSocketValueListener implements IInputSocketValueListener {

		@Override
		public void valueChanged(InputSockectValueEvent event) {
			// A null clock value returns early and keeps the previous bclkValue, so the periods
			// stay as last computed.
			if (inputSocketbck.getValue() == null) {
				return;
			} else {
				// The cast requires the socket to hold a Double; any other type throws
				// ClassCastException.
				bclkValue = (Double) inputSocketbck.getValue();
			}				
			
			// Recalculation runs only when the bckpin value and the clock are non-zero. The bckpin value
			// is cast and unboxed here, so the socket must hold a non-null Double. The periods below are
			// still guarded separately by bclkValue inside handleCycleAndPepriodTypeOne.
			if (Double.compare((Double) inputSocketbckPin.getValue(), 0) != 0 && Double.compare(bclkValue, 0) != 0) {	
				// The request-interval period is computed here the same way as in its value
				// listener. The clearing-item check is not run here; it runs when the interval or
				// the clearing selection changes.
				long inputvalue = optAutorefreshRequestInterval.getValue();
				double actual = 1 / bclkValue * 1000000000 * inputvalue;				
				textAutorefreshRequestInterval.setText(String.format(Locale.ENGLISH, "%.6f", actual));	
				
				// Every cycle-count period is then recomputed from the new clock value.
				handleCycleAndPepriodTypeOne(textAutorefreshCycleselfrefreshClearing, optAutorefreshCycleselfrefreshClearing);
				handleCycleAndPepriodTypeOne(textInitializationAutorefreshInterval, optInitializationAutorefreshInterval);
				handleCycleAndPepriodTypeOne(textInitializationPrechargeCycle, optInitializationPrechargeCycle);
				handleCycleAndPepriodTypeOne(textSdramcColumnLatency, optSdramcColumnLatency);
				handleCycleAndPepriodTypeOne(textWriteRecoveryInterval, optWriteRecoveryInterval);
				handleCycleAndPepriodTypeOne(textRowprechargeInterval, optRowprechargeInterval);
				handleCycleAndPepriodTypeOne(textRowColumnLatency, optRowColumnLatency);
				handleCycleAndPepriodTypeOne(textRowActiveInterval, optRowActiveInterval);				
			}
		}
	}

	/**
	 * Get platform
	 * 
	 * @return IPlatform
	 */
	public IPlatform getPlatform() {
		// Walks from the allocatable through its allocator and context to the project. The
		// plugin's platform service is then asked for that project's entry, whose platform is
		// returned.
		ISMCProject smcProject = this.getAllocatable().getAllocator().getContext().getProject();
		IPlatformService platformService = BUSESPlugin.getService(IPlatformService.class);
		IPlatformServiceEntry platformEntry = platformService.getServiceEntry(smcProject);

		return platformEntry.getPlatform();
	}
}
