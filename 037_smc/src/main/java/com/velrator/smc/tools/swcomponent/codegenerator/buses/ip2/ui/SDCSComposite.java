/*
 * Builds an SWT settings panel of three stacked groups: area settings, auto-refresh settings, and
 * a four-column bus timing table in which each row pairs a cycle-count combo with a read-only
 * period box and a nanosecond unit label. The constructor creates only the widgets.
 * initializeOption then takes named options from the option source adapted from the allocatable
 * and stores them in fields. initializeUI binds those stored options to the widgets, so it needs
 * initializeOption to have run first. The two deinitialize hooks are empty.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.buses.ip2.ui;

import com.velrator.smc.common.utility.MyControlDecoration;
import com.velrator.smc.tools.swcomponent.codegenerator.buses.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextTextBindingToOptionActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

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
 * The panel works by grid position. Each group's GridLayout fills cells left to right, so the
 * order in which children are created decides which column they land in.
 */
public class SDCSComposite extends AbstractComposite {

	/**
	 * These are the read-only period boxes of the timing table. initializeUI binds each one to the
	 * actual value of the option that the combo in the same row selects.
	 */
	protected Text textAutorefreshRequestInterval;
	protected Text textAutorefreshCycleselfrefreshClearing;
	protected Text textInitializationAutorefreshInterval;
	protected Text textInitializationPrechargeCycle;
	protected Text textSdramcColumnLatency;
	protected Text textWriteRecoveryInterval;
	protected Text textRowprechargeInterval;
	protected Text textRowColumnLatency;
	protected Text textRowActiveInterval;
	/**
	 * This label sits in the third column of the bus width row. initializeOption hands it to an
	 * SDCSLabelValidPinBinding together with the option source.
	 */
	private Label labBusWith;
	private Combo comboBusWidth;
	private Combo comboEndian;
	private Combo comboContinuousAccess;
	private Combo comboAddressMultiplex;
	/**
	 * This is an editable text field. initializeUI binds it to the ModeRegistervalue item rather
	 * than to an option.
	 */
	private Text textModeRegistervalue;
	private Combo comboAutoRefreshCount;
	/**
	 * This editable entry replaces a combo in the first timing row. It is bound to an item, while
	 * the read-only box in the same row shows the actual value of the option that holds that item.
	 */
	private Text textAutorefreshRequestIntervalValue;
	private Combo comboAutorefreshCycleselfrefreshClearing;
	/**
	 * This combo selects the option fetched under the key InitializationAutorefreshInterval.
	 */
	private Combo combonitializationAutorefreshInterval;
	private Combo comboInitializationPrechargeCycle;
	private Combo comboSdramcColumnLatency;
	private Combo comboWriteRecoveryInterval;
	private Combo comboRowprechargeInterval;
	private Combo comboRowColumnLatency;
	private Combo comboRowActiveInterval;

	/**
	 * initializeOption fills these fields and initializeUI reads them. Until initializeOption runs
	 * they are null.
	 */
	private IOption optBusWidth;
	private IOption optEndian;
	private IOption optContinuousAccess;
	private IOption optAddressMultiplex;
	/**
	 * Each dynamic item is taken from the option of the same name by getItem and then cast.
	 */
	private IDynamicItem optModeRegistervalue;
	private IOption optInitializationAutorefreshCount;
	/**
	 * The AutorefreshRequestInterval key fills two fields: this item, which the editable text
	 * edits.
	 */
	private IDynamicItem optAutorefreshRequestInterval;
	/**
	 * The other field is the whole option, whose actual value the read-only box beside that text
	 * displays.
	 */
	private IOption optAutorefreshRequestInterval1;
	private IOption optAutorefreshCycleselfrefreshClearing;
	private IOption optInitializationAutorefreshInterval;
	private IOption optInitializationPrechargeCycle;
	private IOption optSdramcColumnLatency;
	private IOption optWriteRecoveryInterval;
	private IOption optRowprechargeInterval;
	private IOption optRowColumnLatency;
	private IOption optRowActiveInterval;
	/**
	 * This error marker sits next to the clearing-cycle combo. It is created hidden, and the
	 * constructor only sets its description and icon.
	 */
	protected MyControlDecoration optAutorefreshClearingError;
	protected Label lblAutorefreshRequestInterval;

	/**
	 * This padding in pixels is added to every measured text width. For example, a label that
	 * measures 180 px gets a hint of 205 px.
	 */
	private static final int COL_INCREMENT = 25;
	/**
	 * These constants set the column counts of the area group, the auto-refresh group and the
	 * timing group.
	 */
	private static final int NUM_COLUMNS2 = 2;
	private static final int NUM_COLUMNS3 = 3;
	private static final int NUM_COLUMNS4 = 4;

	/**
	 * This value is used both as the right margin of the area group and as the left indent that
	 * separates third-column widgets from the control before them.
	 */
	private static final int MARGINRIGHT = 15;

	/**
	 * colAlign is the measured width of the clearing-cycle-count label plus padding. It is the
	 * width hint for the first label in each group, so the first columns of all three groups line
	 * up.
	 */
	private int colAlign;
	/**
	 * txtLen is the pixel width of a sixteen-character numeral sample plus padding. It sizes the
	 * two text boxes in the first timing row.
	 */
	private int txtLen;

	/**
	 * Sizes come from the current font, not from fixed numbers, so the layout follows the text it
	 * has to show.
	 */
	public SDCSComposite(Composite parent, int style) {
		super(parent, style);
		String firstColWidthStr = Messages.BUSES_SEPARATEBUSCSRECOVERYCYLE;
		// A GC is needed to measure text. It is disposed once the three widths are known, because
		// it holds a native resource.
		GC gc = new GC(parent);
		// colWidth comes from the separate-bus recovery cycle message. It becomes the width hint
		// of the address multiplex combo and the auto-refresh count combo.
		int colWidth = gc.textExtent(firstColWidthStr).x + COL_INCREMENT;
		colAlign = gc.textExtent(Messages.BUSES_CLEARINGCYCLECOUNT).x
				+ COL_INCREMENT;
		txtLen = gc.textExtent("123456789.123456").x + COL_INCREMENT;
		gc.dispose();

		// A single-column layout stacks the three groups vertically, in creation order.
		setLayout(new GridLayout(1, false));
		setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false, 1, 1));

		// The area group has three columns: label, control, and a third cell that holds either the
		// pin text or an empty filler label.
		Group grpAreaSetting = new Group(this, SWT.NONE);
		grpAreaSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false,
				1, 1));
		grpAreaSetting.setText(Messages.BUSES_AREASETTING);
		GridLayout glgrpAreaSetting = new GridLayout(NUM_COLUMNS3, false);
		glgrpAreaSetting.marginRight = MARGINRIGHT;
		grpAreaSetting.setLayout(glgrpAreaSetting);

		// This label's widthHint of colAlign fixes the width of the group's first column for every
		// row below it.
		Label lblBusWidth = new Label(grpAreaSetting, SWT.NONE);
		GridData gdlblBusWidth = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1,
				1);
		gdlblBusWidth.widthHint = colAlign;
		lblBusWidth.setLayoutData(gdlblBusWidth);
		lblBusWidth.setText(Messages.BUSES_BUSWIDTH);

		comboBusWidth = new Combo(grpAreaSetting, SWT.READ_ONLY);
		comboBusWidth.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1,
				1));
		// The pin list label is sized to its own computed text width. It is drawn in the link
		// foreground color.
		labBusWith = new Label(grpAreaSetting, SWT.NONE);

		labBusWith.setText("(D0~D31, DQM0, DQM1, DQM2, DQM3)");

		GridData gdlabBusWith = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdlabBusWith.widthHint = labBusWith.computeSize(-1, -1).x;
		gdlabBusWith.horizontalIndent = MARGINRIGHT;
		labBusWith.setLayoutData(gdlabBusWith);
		labBusWith.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));

		Label lblEndian = new Label(grpAreaSetting, SWT.NONE);
		lblEndian.setText(Messages.BUSES_ENDIAN);

		comboEndian = new Combo(grpAreaSetting, SWT.READ_ONLY);
		comboEndian.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1,
				1));
		// Empty labels take up the unused third cell. Removing one would shift every later widget
		// in the group one cell to the left.
		new Label(grpAreaSetting, SWT.NONE);

		Label lblContinuousAccess = new Label(grpAreaSetting, SWT.NONE);
		lblContinuousAccess.setText(Messages.BUSES_CONTINUOUSACCESS);

		comboContinuousAccess = new Combo(grpAreaSetting, SWT.READ_ONLY);
		comboContinuousAccess.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false,
				false, 1, 1));
		new Label(grpAreaSetting, SWT.NONE);

		Label lblAddressMultiplex = new Label(grpAreaSetting, SWT.NONE);
		lblAddressMultiplex.setText(Messages.BUSES_ADDRESSMULTIPLEX);

		comboAddressMultiplex = new Combo(grpAreaSetting, SWT.READ_ONLY);
		GridData gdcomboAddressMultiplex = new GridData(SWT.FILL, SWT.CENTER, false,
				false, 1, 1);
		gdcomboAddressMultiplex.widthHint = colWidth;
		comboAddressMultiplex.setLayoutData(gdcomboAddressMultiplex);

		new Label(grpAreaSetting, SWT.NONE);
		Label lblModeRegistervalue = new Label(grpAreaSetting, SWT.NONE);
		lblModeRegistervalue.setText(Messages.BUSES_MODEREGISTERVALUE);

		// The mode register value is typed rather than picked, so it uses a bordered Text where
		// the rows above use read-only combos.
		textModeRegistervalue = new Text(grpAreaSetting, SWT.BORDER);
		textModeRegistervalue.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false,
				false, 1, 1));

		new Label(grpAreaSetting, SWT.NONE);

		// The auto-refresh group has two columns: label and combo.
		Group grpAutoRefreshSetting = new Group(this, SWT.NONE);
		grpAutoRefreshSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true,
				false, 1, 1));
		grpAutoRefreshSetting.setText(Messages.BUSES_AUTOREFERSHSETTING);
		grpAutoRefreshSetting.setLayout(new GridLayout(NUM_COLUMNS2, false));

		Label lblInitializationAutorefreshCount = new Label(grpAutoRefreshSetting,
				SWT.NONE);
		// This label is right-aligned within a colAlign-wide cell.
		GridData gdlblInitializationAutorefreshCount = new GridData(SWT.RIGHT,
				SWT.CENTER, false, false, 1, 1);
		gdlblInitializationAutorefreshCount.widthHint = colAlign;
		lblInitializationAutorefreshCount
				.setLayoutData(gdlblInitializationAutorefreshCount);
		lblInitializationAutorefreshCount
				.setText(Messages.BUSES_INITAUTOREFRESHCOUNT);

		comboAutoRefreshCount = new Combo(grpAutoRefreshSetting, SWT.READ_ONLY);
		GridData gdcomboAutoRefreshCount = new GridData(SWT.FILL, SWT.CENTER, false,
				false, 1, 1);
		gdcomboAutoRefreshCount.widthHint = colWidth;
		comboAutoRefreshCount.setLayoutData(gdcomboAutoRefreshCount);

		// The timing group is created last, so it appears third under the first two groups.
		createBusTimingSetting();
	}

	/**
	 * Builds the timing table. Each row holds a label, a cycle combo (an editable text in the
	 * first row), a read-only period box and an ns label, so every row must add exactly four
	 * widgets to keep the columns aligned.
	 */
	private void createBusTimingSetting() {

		Group grpBusTimingSetting = new Group(this, SWT.NONE);
		grpBusTimingSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true,
				false, 1, 1));
		grpBusTimingSetting.setText(Messages.BUSES_BUSTIMINGSETTING);
		grpBusTimingSetting.setLayout(new GridLayout(NUM_COLUMNS4, false));

		// The header row puts captions over columns two and three, with empty labels in columns
		// one and four.
		new Label(grpBusTimingSetting, SWT.NONE);
		Label lblJumberOfCycles = new Label(grpBusTimingSetting, SWT.NONE);
		lblJumberOfCycles.setText(Messages.BUSES_NUMOFCYCLES);

		Label lblPeriod = new Label(grpBusTimingSetting, SWT.NONE);
		GridData gdlblPeriod = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// The period caption is indented by the same MARGINRIGHT as the period boxes, so it sits
		// over them.
		gdlblPeriod.horizontalIndent = MARGINRIGHT;
		lblPeriod.setLayoutData(gdlblPeriod);
		lblPeriod.setText(Messages.BUSES_PERIOD);
		new Label(grpBusTimingSetting, SWT.NONE);

		// Giving this first-row label a colAlign hint sets the width of the whole label column.
		lblAutorefreshRequestInterval = new Label(grpBusTimingSetting,
				SWT.NONE);
		GridData gd_lblAutorefreshRequestInterval = new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 1, 1);
		gd_lblAutorefreshRequestInterval.widthHint = colAlign;
		lblAutorefreshRequestInterval
				.setLayoutData(gd_lblAutorefreshRequestInterval);
		lblAutorefreshRequestInterval
				.setText(Messages.BUSES_AUTOREFRESHREQUESTINTERVAL);

		// The txtLen hint on this field and on the box beside it widens columns two and three.
		// Later rows use FILL and no hint, so they stretch to those widths.
		textAutorefreshRequestIntervalValue = new Text(grpBusTimingSetting,
				SWT.BORDER);
		GridData gd_textAutorefreshRequestIntervalValue = new GridData(
				SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_textAutorefreshRequestIntervalValue.widthHint = txtLen;
		textAutorefreshRequestIntervalValue
				.setLayoutData(gd_textAutorefreshRequestIntervalValue);

		textAutorefreshRequestInterval = new Text(grpBusTimingSetting,
				SWT.BORDER);
		// Period boxes are display-only. Their text comes from the option's actual value through
		// the binding made in initializeUI.
		textAutorefreshRequestInterval.setEditable(false);
		GridData gdtextAutorefreshRequestInterval = new GridData(SWT.FILL,
				SWT.FILL, false, false, 1, 1);
		gdtextAutorefreshRequestInterval.widthHint = txtLen;
		gdtextAutorefreshRequestInterval.horizontalIndent = MARGINRIGHT;
		textAutorefreshRequestInterval
				.setLayoutData(gdtextAutorefreshRequestInterval);

		Label autorefreshRequestInterval = new Label(grpBusTimingSetting, SWT.NONE);
		autorefreshRequestInterval.setText(Messages.BUSES_NS);

		Label lblAutorefreshCycleselfrefreshClearing = new Label(
				grpBusTimingSetting, SWT.NONE);
		lblAutorefreshCycleselfrefreshClearing
				.setText(Messages.BUSES_CLEARINGCYCLECOUNT);

		comboAutorefreshCycleselfrefreshClearing = new Combo(
				grpBusTimingSetting, SWT.READ_ONLY);
		comboAutorefreshCycleselfrefreshClearing.setLayoutData(new GridData(SWT.FILL, SWT.LEFT, false, false, 1, 1));
        
		// The decoration is attached to the clearing combo, placed at its center-right and drawn
		// within the timing group.
		optAutorefreshClearingError = new MyControlDecoration(comboAutorefreshCycleselfrefreshClearing, SWT.CENTER | SWT.RIGHT, grpBusTimingSetting);
		optAutorefreshClearingError.hide();
		optAutorefreshClearingError.setDescriptionText(Messages.BUSES_ERRORXXXX);
		optAutorefreshClearingError.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.buses", "resource/icons/icon_error.png"));
        
		// Like the later period boxes, this one has no widthHint and takes the column width set by
		// the first row.
		textAutorefreshCycleselfrefreshClearing = new Text(grpBusTimingSetting, SWT.BORDER);
		textAutorefreshCycleselfrefreshClearing.setEditable(false);
		GridData gdtextAutorefreshCycleselfrefreshClearing = new GridData(
				SWT.FILL, SWT.FILL, false, false, 1, 1);
		gdtextAutorefreshCycleselfrefreshClearing.horizontalIndent = MARGINRIGHT;
		textAutorefreshCycleselfrefreshClearing
				.setLayoutData(gdtextAutorefreshCycleselfrefreshClearing);

		Label autorefreshCycleselfrefreshClearing = new Label(
				grpBusTimingSetting, SWT.NONE);
		autorefreshCycleselfrefreshClearing.setText(Messages.BUSES_NS);

		Label lblInitializationAutorefreshInterval = new Label(
				grpBusTimingSetting, SWT.NONE);
		lblInitializationAutorefreshInterval
				.setText(Messages.BUSES_AUTOREFRESHINTERVAL);

		combonitializationAutorefreshInterval = new Combo(
				grpBusTimingSetting, SWT.READ_ONLY);
		combonitializationAutorefreshInterval.setLayoutData(new GridData(
				SWT.FILL, SWT.LEFT, false, false, 1, 1));

		textInitializationAutorefreshInterval = new Text(grpBusTimingSetting,
				SWT.BORDER);
		textInitializationAutorefreshInterval.setEditable(false);
		GridData gdtextInitializationAutorefreshInterval = new GridData(
				SWT.FILL, SWT.FILL, false, false, 1, 1);
		gdtextInitializationAutorefreshInterval.horizontalIndent = MARGINRIGHT;
		textInitializationAutorefreshInterval
				.setLayoutData(gdtextInitializationAutorefreshInterval);

		Label initializationAutorefreshInterval = new Label(
				grpBusTimingSetting, SWT.NONE);
		initializationAutorefreshInterval.setText(Messages.BUSES_NS);

		Label lblInitializationPrechargeCycle = new Label(grpBusTimingSetting,
				SWT.NONE);
		lblInitializationPrechargeCycle
				.setText(Messages.BUSES_PRECHARGECYCLECOUNT);

		comboInitializationPrechargeCycle = new Combo(grpBusTimingSetting,
				SWT.READ_ONLY);
		comboInitializationPrechargeCycle.setLayoutData(new GridData(SWT.FILL,
				SWT.LEFT, false, false, 1, 1));

		textInitializationPrechargeCycle = new Text(grpBusTimingSetting,
				SWT.BORDER);
		textInitializationPrechargeCycle.setEditable(false);
		GridData gdtextInitializationPrechargeCycle = new GridData(
				SWT.FILL, SWT.FILL, false, false, 1, 1);
		gdtextInitializationPrechargeCycle.horizontalIndent = MARGINRIGHT;
		textInitializationPrechargeCycle
				.setLayoutData(gdtextInitializationPrechargeCycle);

		Label lInitializationPrechargeCycle = new Label(grpBusTimingSetting,
				SWT.NONE);
		lInitializationPrechargeCycle.setText(Messages.BUSES_NS);

		Label lblSdramcColumnLatency = new Label(grpBusTimingSetting, SWT.NONE);
		lblSdramcColumnLatency.setText(Messages.BUSES_SDRAMCCOLUMNLATENCY);

		comboSdramcColumnLatency = new Combo(grpBusTimingSetting, SWT.READ_ONLY);
		comboSdramcColumnLatency.setLayoutData(new GridData(SWT.FILL, SWT.LEFT, false, false, 1, 1));

		textSdramcColumnLatency = new Text(grpBusTimingSetting, SWT.BORDER);
		textSdramcColumnLatency.setEditable(false);
		GridData gdtextSdramcColumnLatency = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		gdtextSdramcColumnLatency.horizontalIndent = MARGINRIGHT;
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
		gdtextWriteRecoveryInterval.horizontalIndent = MARGINRIGHT;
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
		gdtextRowprechargeInterval.horizontalIndent = MARGINRIGHT;
		textRowprechargeInterval.setLayoutData(gdtextRowprechargeInterval);

		Label lRowPrechargeInterval = new Label(grpBusTimingSetting, SWT.NONE);
		lRowPrechargeInterval.setText(Messages.BUSES_NS);

		Label lblRowColumnLatency = new Label(grpBusTimingSetting, SWT.NONE);
		lblRowColumnLatency.setText(Messages.BUSES_ROWCOLUMNLATENCY);

		comboRowColumnLatency = new Combo(grpBusTimingSetting, SWT.READ_ONLY);
		comboRowColumnLatency.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		textRowColumnLatency = new Text(grpBusTimingSetting, SWT.BORDER);
		textRowColumnLatency.setEditable(false);
		GridData gdtextRowColumnLatency = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		gdtextRowColumnLatency.horizontalIndent = MARGINRIGHT;
		textRowColumnLatency.setLayoutData(gdtextRowColumnLatency);

		Label lRowColumnLatency = new Label(grpBusTimingSetting, SWT.NONE);
		lRowColumnLatency.setText(Messages.BUSES_NS);

		Label lblRowActiveInterval = new Label(grpBusTimingSetting, SWT.NONE);
		lblRowActiveInterval.setText(Messages.BUSES_ROWACTIVEINTERVAL);

		comboRowActiveInterval = new Combo(grpBusTimingSetting, SWT.READ_ONLY);
		comboRowActiveInterval.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		textRowActiveInterval = new Text(grpBusTimingSetting, SWT.BORDER);
		textRowActiveInterval.setEditable(false);
		GridData gdtextRowActiveInterval = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		gdtextRowActiveInterval.horizontalIndent = MARGINRIGHT;
		textRowActiveInterval.setLayoutData(gdtextRowActiveInterval);

		Label lRowActiveInterval = new Label(grpBusTimingSetting, SWT.NONE);
		lRowActiveInterval.setText(Messages.BUSES_NS);
	}

	@Override
	protected void initializeOption() {

		IAllocatableOptionSource optionSource = getAllocatable()
				.getAdapter(IAllocatableOptionSource.class);

		// The pin label binding is built from the whole option source, not from a single option.
		new SDCSLabelValidPinBinding(labBusWith, optionSource);

		optBusWidth = optionSource.getOption("BusWidth"); //$NON-NLS-1$
		optEndian = optionSource.getOption("Endian"); //$NON-NLS-1$
		optContinuousAccess = optionSource.getOption("ContinuousAccess"); //$NON-NLS-1$
		optAddressMultiplex = optionSource.getOption("AddressMultiplex"); //$NON-NLS-1$
		// The option and its item share the name ModeRegistervalue.
		optModeRegistervalue = (IDynamicItem) optionSource
				.getOption("ModeRegistervalue").getItem("ModeRegistervalue"); //$NON-NLS-1$ //$NON-NLS-2$

		optInitializationAutorefreshCount = optionSource
				.getOption("InitializationAutorefreshCount"); //$NON-NLS-1$

		// AutorefreshRequestInterval is looked up twice. Once it is kept as the option, and once
		// its item of the same name is kept.
		optAutorefreshRequestInterval1 = optionSource
				.getOption("AutorefreshRequestInterval");
		optAutorefreshRequestInterval = (IDynamicItem) optionSource
				.getOption("AutorefreshRequestInterval").getItem(
						"AutorefreshRequestInterval");
		optAutorefreshCycleselfrefreshClearing = optionSource
				.getOption("AutorefreshCycleselfrefreshClearing");
		optInitializationAutorefreshInterval = optionSource
				.getOption("InitializationAutorefreshInterval");
		optInitializationPrechargeCycle = optionSource
				.getOption("InitializationPrechargeCycle");
		optSdramcColumnLatency = optionSource.getOption("SdramcColumnLatency");
		optWriteRecoveryInterval = optionSource
				.getOption("WriteRecoveryInterval");
		optRowprechargeInterval = optionSource
				.getOption("RowprechargeInterval");
		optRowColumnLatency = optionSource.getOption("RowColumnLatency");
		optRowActiveInterval = optionSource.getOption("RowActiveInterval");
	}

	@Override
	protected void initializeUI() {
		// The bus width, endian, continuous access, address multiplex and auto-refresh count
		// combos get only a combo binding, with no period box.
		new ComboBindingOption(comboBusWidth, optBusWidth);
		new ComboBindingOption(comboEndian, optEndian);
		new ComboBindingOption(comboContinuousAccess, optContinuousAccess);
		new ComboBindingOption(comboAddressMultiplex, optAddressMultiplex);
		new ComboBindingOption(comboAutoRefreshCount,
				optInitializationAutorefreshCount);
		new ComboBindingOption(comboAutorefreshCycleselfrefreshClearing,
				optAutorefreshCycleselfrefreshClearing);
		// This binding fills the non-editable box created beside the clearing combo in
		// createBusTimingSetting.
		new TextTextBindingToOptionActualValue(textAutorefreshCycleselfrefreshClearing,
				optAutorefreshCycleselfrefreshClearing);
		
		new ComboBindingOption(combonitializationAutorefreshInterval,
				optInitializationAutorefreshInterval);
		new TextTextBindingToOptionActualValue(textInitializationAutorefreshInterval,
				optInitializationAutorefreshInterval);
		new ComboBindingOption(comboInitializationPrechargeCycle,
				optInitializationPrechargeCycle);
		new TextTextBindingToOptionActualValue(textInitializationPrechargeCycle,
				optInitializationPrechargeCycle);
		new ComboBindingOption(comboSdramcColumnLatency, optSdramcColumnLatency);
		new TextTextBindingToOptionActualValue(textSdramcColumnLatency,
				optSdramcColumnLatency);
		new ComboBindingOption(comboWriteRecoveryInterval,
				optWriteRecoveryInterval);
		new TextTextBindingToOptionActualValue(textWriteRecoveryInterval,
				optWriteRecoveryInterval);
		new ComboBindingOption(comboRowprechargeInterval,
				optRowprechargeInterval);
		new TextTextBindingToOptionActualValue(textRowprechargeInterval,
				optRowprechargeInterval);
		new ComboBindingOption(comboRowColumnLatency, optRowColumnLatency);
		new TextTextBindingToOptionActualValue(textRowColumnLatency,
				optRowColumnLatency);
		new ComboBindingOption(comboRowActiveInterval, optRowActiveInterval);
		new TextTextBindingToOptionActualValue(textRowActiveInterval,
				optRowActiveInterval);

		// item ui
		new TextBindingItem(textModeRegistervalue, optModeRegistervalue);
		// The editable request interval text writes through its item, while the read-only box next
		// to it shows the actual value of the option that holds that item.
		new TextBindingItem(textAutorefreshRequestIntervalValue,
				optAutorefreshRequestInterval);
		new TextTextBindingToOptionActualValue(textAutorefreshRequestInterval,
				optAutorefreshRequestInterval1);
	}

	@Override
	protected void deinitializeUI() {

	}

	@Override
	protected void deinitializeOption() {

	}
}
