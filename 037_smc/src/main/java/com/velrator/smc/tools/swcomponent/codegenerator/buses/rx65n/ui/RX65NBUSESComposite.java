/*
 * Builds a tabbed SWT settings page, binds its check boxes, radios and combos to options taken
 * from the component's AllocatableOptionSource, and keeps one extra tab per CS0 to CS7 and SDCS
 * option in step with those options. The constructor builds every widget of the General Setting
 * tab. initializeOption then reads the options and the bckpin and sdclk input sockets and attaches
 * the listeners that show clock-error decorations. initializeUI must come after it, because it
 * reads the platform that initializeOption sets; it trims controls by pin count, creates the CS
 * sub-composites, binds widgets and attaches the listeners that add or remove CS tabs in index
 * order. deinitializeUI and deinitializeOption release what those two set up.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.buses.rx65n.ui;

import com.velrator.smc.common.utility.MyControlDecoration;
import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.buses.Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.buses.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.buses.ip1.ui.BUSESComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.buses.ip2.ui.LabelA07PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ButtonEnableBindingToOptionEnable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ButtonTextBindingToOptionName;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonDecorationBindingToItemIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonSelectionBindingToOptionSelection;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelEnableBindingToOptionEnable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocketValueListener;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.InputSockectValueEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.InputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionEnableListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionEnableEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * Extends BUSESComposite with a fixed set of option, widget and listener fields, most of them
 * protected. The protected methods createlblWRPinWarning, addSubComposite, remove64PinControls and
 * updatePinLabel can therefore be overridden by subclasses to change layout or pin-count handling.
 */
public class RX65NBUSESComposite extends BUSESComposite {
	/**
	 * Holds the General Setting tab made in the constructor and any CS tabs that addSubItem adds.
	 * addSubItem and removeSubItem both return early once it is disposed, so late option events
	 * after teardown do nothing.
	 */
	private TabFolder tabFolder;
	/**
	 * Options
	 */
	protected AllocatableOptionSource optionSource;
	/**
	 * Radio-style option whose items "disable" and "enable" drive btnDisable and btnEnable. When
	 * it is null, neither radio gets a binding or a text.
	 */
	protected Option optOnchipRomSetting;
	/**
	 * Each of usecs0..usecs7 has a "check" item. Whether that item is selected decides two things:
	 * whether the matching CS tab exists and whether the clock error decoration beside the
	 * matching check box can show.
	 */
	protected Option optusecs0;
	protected Option optusecs1;
	protected Option optusecs2;
	protected Option optusecs3;
	protected Option optusecs4;
	protected Option optusecs5;
	protected Option optusecs6;
	protected Option optusecs7;
	/**
	 * Read under the id "usesdcs". It drives tab index "8" named SDCS and is tested against the
	 * sdclk socket rather than bckpin. It is masked when the pin count is 64 or 100.
	 */
	protected Option optsesdcs;

	protected Option optAlePin;
	protected Option optWaitPin;
	protected IOption optBusP1;
	protected IOption optBusP2;
	protected IOption optBusP3;
	protected IOption optBusP4;
	protected IOption optBusP5;
	protected IOption optBusP6;
	/**
	 * Bound to comboBusP7. On 64-pin platforms remove64PinControls disposes that combo and its
	 * label.
	 */
	protected Option optBusP7;
	protected Option optReadAccessAfterSame;
	protected Option optReadAccessAfterDiff;
	protected Option optWriteAccessAfterSame;
	protected Option optWriteAccessAfterDiff;
	protected Option optReadAccessAfterWriteSame;
	protected Option optReadAccessAfterWriteDiff;
	protected Option optWriteAccessAfterWriteSame;
	protected Option optWriteAccessAfterWriteDiff;
	protected Option optMuxReadAccessAfterSame;
	protected Option optMuxReadAccessAfterDiff;
	protected Option optMuxWriteAccessAfterSame;
	protected Option optMuxWriteAccessAfterDiff;
	protected Option optMuxReadAccessAfterWriteSame;
	protected Option optMuxReadAccessAfterWriteDiff;
	protected Option optMuxWriteAccessAfterWriteSame;
	protected Option optMuxWriteAccessAfterWriteDiff;
	protected IOption optDetectIllegalAddress;
	protected IOption optDetectTimeout;
	protected IOption optEnableBusError;
	/**
	 * Drives the items of comboPriority and the enabled state of lblPriority.
	 */
	protected IOption optPriority;
	/**
	 * Besides its check box, optA7 also feeds the LabelA07PinBinding on htkA07.
	 */
	protected Option optA7;
	protected Option optA8;
	protected Option optA9;
	protected Option optA10;
	protected Option optA11;
	protected Option optA12;
	protected Option optA13;
	protected Option optA14;
	protected Option optA15;
	protected Option optA16;
	protected Option optA17;
	protected Option optA18;
	protected Option optA19;
	protected Option optA20;
	protected Option optA21;
	protected Option optA22;
	protected Option optA23;
	/*
	 * Controls
	 */
	protected Button btnDisable;
	protected Button btnEnable;

	/**
	 * btnUseCsffh0..7 map to usecs0..7 and btnUseCsffh8 maps to usesdcs. Each has a
	 * MyControlDecoration that starts hidden.
	 */
	protected Button btnUseCsffh0;
	protected Button btnUseCsffh1;
	protected Button btnUseCsffh2;
	protected Button btnUseCsffh3;
	protected Button btnUseCsffh4;
	protected Button btnUseCsffh5;
	protected Button btnUseCsffh6;
	protected Button btnUseCsffh7;
	protected Button btnUseCsffh8;
	protected Button btnAlePin;
	protected Button btnWaitPin;
	protected Button chkWRBC1;
	protected Button chkWRBC23;
	protected Button buttonReadAccessAfterSame;
	protected Button buttonReadAccessAfterDiff;
	protected Button buttonWriteAccessAfterSame;
	protected Button buttonReadAccessAfterWriteDiff;
	protected Button buttonWriteAccessAfterDiff;
	protected Button buttonWriteAccessAfterWriteSame;
	protected Button buttonReadAccessAfterWriteSame;
	protected Button buttonWriteAccessAfterWriteDiff;
	protected Button buttonMultiReadAccessAfterSame;
	protected Button buttonMuWriteAccessAfterDiff;
	protected Button buttonMultiReadAccessAfterDiff;
	protected Button buttonMuWriteAccessAfterSame;
	protected Button buttonMuxReadAccessAfterWriteSame;
	protected Button buttonMuxReadAccessAfterWriteDiff;
	protected Button buttonMuxWriteAccessAfterWriteDiff;
	protected Button buttonMuxWriteAccessAfterWriteSame;
	protected Button btnA7;
	/**
	 * Label placed beside btnA7 in the address pin grid. It spans four columns so the A8 row below
	 * starts cleanly.
	 */
	protected Label htkA07;
	protected Button btnA8;
	protected Button btnA9;
	protected Button btnA10;
	protected Button btnA11;
	protected Button btnA12;
	protected Button btnA13;
	protected Button btnA14;
	protected Button btnA15;
	protected Button btnA16;
	protected Button btnA17;
	protected Button btnA18;
	protected Button btnA19;
	protected Button btnA20;
	protected Button btnA21;
	protected Button btnA22;
	protected Button btnA23;

	protected Button btnDetectIllegalAddress;
	protected Button btnDetectTimeout;
	protected Button btnEnableBusError;

	protected Combo comboBusP1;
	protected Combo comboBusP2;
	protected Combo comboBusP3;
	protected Combo comboBusP4;
	protected Combo comboBusP7;
	protected Combo comboBusP5;
	protected Combo comboBusP6;
	protected Combo comboPriority;

	protected Group grpExternalBusArea;
	protected Group grpOnchipRomSetting;
	protected Group grpExternalBusControl;
	protected Group grpSeparateBusCs;
	protected Group grpAddressdataMultiplexedBus;
	protected Group grpAddressOuputPin;
	protected Label lblSameArea;
	protected Label lblDifferentArea;
	protected Label lblReadAccessAfter;
	protected Label lblWriteAccessAfter;
	protected Label lblReadAccessAfterWrite;
	protected Label lblWriteAccessAfterWrite;
	protected Label labelMuxReadAccessAfterWrite;
	protected Label labelMuxWriteAccessAfterWrite;
	protected Label labelMuWriteAccessAfter;
	protected Label labelMultiReadAccessAfter;
	protected Label labelDiff;
	protected Label labelSame;
	protected Label lblPriority;
	protected Label lblBusP1;
	protected Label lblBusP2;
	protected Label lblBusP6;
	protected Label lblBusP7;
	protected Label lblBusP5;
	protected Label lblWRPinWarning;

	/**
	 * Sub-composite per tab index "0".."8", filled only by addSubComposite, and nothing in this
	 * class removes entries. Its size bounds the loop in addSubItem: nine entries on most pin
	 * counts, eight at 100 pins and none at 64 pins.
	 */
	private Map<String, Composite> subComposite = new HashMap<String, Composite>();
	/**
	 * TabItems currently shown, keyed like subComposite. A key is present only while its tab is
	 * visible, which is how addSubItem avoids adding a duplicate and removeSubItem ignores tabs
	 * already gone.
	 */
	private Map<String, TabItem> subTabs = new HashMap<String, TabItem>();
	/**
	 * Assigned in initializeOption. initializeUI and updatePinLabel read the pin count and ROM
	 * size from it, so calling them before initializeOption dereferences null.
	 */
	protected IPlatform platform;
	/**
	 * Listeners
	 */
	protected OptCSXSelectionListener optCS0SelectionListener;
	/**
	 * Only CS0 also listens to enable changes, so CS0's tab follows both its selection and its
	 * enabled state. The other CS tabs are re-evaluated only when their selection changes.
	 */
	protected OptCSXEnableSelectionListener optCS0EnableSelectionListener;
	protected OptCSXSelectionListener optCS1SelectionListener;
	protected OptCSXSelectionListener optCS2SelectionListener;
	protected OptCSXSelectionListener optCS3SelectionListener;
	private OptCSXSelectionListener optCS4SelectionListener;
	private OptCSXSelectionListener optCS5SelectionListener;
	private OptCSXSelectionListener optCS6SelectionListener;
	private OptCSXSelectionListener optCS7SelectionListener;
	private OptCSXSelectionListener optSDCSSelectionListener;

	/**
	 * Socket read under "bckpin". Its value, cast to Double, decides the error decorations of
	 * usecs0..7.
	 */
	protected InputSocket inputSocketbckPin;
	protected InputSocketBCKValueListener lptbckPinlistener;
	/**
	 * Socket read under "sdclk". Its value, cast to Double, decides the error decoration of
	 * usesdcs.
	 */
	protected InputSocket inputSocketSdclk;
	protected InputSocketSDCValueListener lptSdclklistener;
	/**
	 * Error markers beside the use-CS check boxes, created hidden in the constructor.
	 * handleUseCSXoptionChange shows or hides them.
	 */
	protected MyControlDecoration useCs0OError;
	protected MyControlDecoration useCs1OError;
	protected MyControlDecoration useCs2OError;
	protected MyControlDecoration useCs3OError;
	protected MyControlDecoration useCs4OError;
	protected MyControlDecoration useCs5OError;
	protected MyControlDecoration useCs6OError;
	protected MyControlDecoration useCs7OError;
	protected MyControlDecoration useCsSdcsOError;

	/**
	 * One listener per use-CS option. Each re-evaluates its own decoration when the option's
	 * selection changes; the socket listeners cover clock value changes.
	 */
	protected OptUseCsOptionSelectionListener optUseCs0OptionSelectionListener;
	protected OptUseCsOptionSelectionListener optUseCs1OptionSelectionListener;
	protected OptUseCsOptionSelectionListener optUseCs2OptionSelectionListener;
	protected OptUseCsOptionSelectionListener optUseCs3OptionSelectionListener;
	private OptUseCsOptionSelectionListener optUseCs4OptionSelectionListener;
	private OptUseCsOptionSelectionListener optUseCs5OptionSelectionListener;
	private OptUseCsOptionSelectionListener optUseCs6OptionSelectionListener;
	private OptUseCsOptionSelectionListener optUseCs7OptionSelectionListener;
	private OptUseCsOptionSelectionListener optUseDSCOptionSelectionListener;
	protected OptA16toA23CheckSelectionListener optA16toA23CheckSelectionListener;
	/**
	 * list
	 */
	protected ArrayList<CheckButtonBindingItemWithNotName> checkButtonBindingItemWithNotNames = new ArrayList<>();
	/**
	 * Bindings that deinitializeUI disconnects. initializeUI adds the use-CS check box bindings
	 * here, and the separate-bus and multiplexed-bus bindings to the other list.
	 */
	protected ArrayList<CheckButtonBindingItemWODecorator> checkButtonBindingItemWODecorators = new ArrayList<>();
	protected Label lblErrornote;
	protected IOption optRX;
	protected Composite composite;
	/**
	 * Pixel width of textAlign plus 30. It is used as widthHint for the first column of several
	 * groups, so their second columns start at the same x.
	 */
	protected int vAlign;
	protected String textAlign = Messages.textAlign;
	protected Group grpBusErrorMonitoring;

	/**
	 * Creates every widget up front regardless of platform. Options are bound later in
	 * initializeUI, and groups a 64-pin platform lacks are disposed there rather than skipped
	 * here.
	 */
	public RX65NBUSESComposite(Composite parent, int style) {
		super(parent, style);
		setLayout(new GridLayout(1, false));
		// A temporary GC on the parent measures textAlign, then is disposed straight away because
		// a GC holds a native resource. Example: a 150-pixel text width gives vAlign 180.
		GC gc = new GC(parent);
		vAlign = gc.textExtent(textAlign).x + 30;
		gc.dispose();

		tabFolder = new TabFolder(this, SWT.NONE);
		tabFolder.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

		TabItem tbtmGeneralSetting = new TabItem(tabFolder, SWT.NONE);
		tbtmGeneralSetting.setText(Messages.BUSES_GENERALSETTING);

		composite = new Composite(tabFolder, SWT.NONE);
		tbtmGeneralSetting.setControl(composite);
		composite.setLayout(new GridLayout(1, false));

		grpOnchipRomSetting = new Group(composite, SWT.NONE);
		grpOnchipRomSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpOnchipRomSetting.setText(Messages.BUSES_ONCHIPROMSETTING);
		// Two columns put the disable and enable radios on one row, the first one widened to
		// vAlign.
		GridLayout glgrpOnchipRomSetting = new GridLayout(2, false);
		grpOnchipRomSetting.setLayout(glgrpOnchipRomSetting);

		btnDisable = new Button(grpOnchipRomSetting, SWT.RADIO);
		GridData gdbtnDisable = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnDisable.widthHint = vAlign;
		btnDisable.setLayoutData(gdbtnDisable);
		btnEnable = new Button(grpOnchipRomSetting, SWT.RADIO);

		grpExternalBusArea = new Group(composite, SWT.NONE);
		grpExternalBusArea.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		grpExternalBusArea.setText(Messages.BUSES_EXTRNALBUSAREASETTING);
		GridLayout glgrpExternalBusArea = new GridLayout(1, false);
		grpExternalBusArea.setLayout(glgrpExternalBusArea);

		// Each use-CS check box gets a decoration at its right. The decoration stays hidden until
		// handleUseCSXoptionChange finds the option checked with a zero or missing clock value.
		// CS0..7 share the bckpin message, while SDCS uses its own.
		btnUseCsffh0 = new Button(grpExternalBusArea, SWT.CHECK);
		useCs0OError = new MyControlDecoration(btnUseCsffh0, SWT.RIGHT | SWT.CENTER, grpExternalBusArea);
		useCs0OError.hide();
		useCs0OError.setDescriptionText(Messages.BUSES_ENABLEBCKPIN);
		useCs0OError.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.buses",
				"resource/icons/icon_error.png"));
		btnUseCsffh1 = new Button(grpExternalBusArea, SWT.CHECK);
		// The group uses a GridLayout, which assigns positions and sizes when it lays out, so
		// these fixed bounds hold only until the first layout.
		btnUseCsffh1.setBounds(0, 0, 201, 16);
		useCs1OError = new MyControlDecoration(btnUseCsffh1, SWT.RIGHT | SWT.CENTER, grpExternalBusArea);
		useCs1OError.hide();
		useCs1OError.setDescriptionText(Messages.BUSES_ENABLEBCKPIN);
		useCs1OError.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.buses",
				"resource/icons/icon_error.png"));
		btnUseCsffh2 = new Button(grpExternalBusArea, SWT.CHECK);
		btnUseCsffh2.setBounds(0, 0, 201, 16);
		useCs2OError = new MyControlDecoration(btnUseCsffh2, SWT.RIGHT | SWT.CENTER, grpExternalBusArea);
		useCs2OError.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.buses",
				"resource/icons/icon_error.png"));
		useCs2OError.hide();
		useCs2OError.setDescriptionText(Messages.BUSES_ENABLEBCKPIN);
		btnUseCsffh3 = new Button(grpExternalBusArea, SWT.CHECK);
		useCs3OError = new MyControlDecoration(btnUseCsffh3, SWT.RIGHT | SWT.CENTER, grpExternalBusArea);
		useCs3OError.hide();
		useCs3OError.setDescriptionText(Messages.BUSES_ENABLEBCKPIN);
		useCs3OError.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.buses",
				"resource/icons/icon_error.png"));
		useCs3OError.setDescriptionText(Messages.BUSES_ENABLEBCKPIN);
		btnUseCsffh4 = new Button(grpExternalBusArea, SWT.CHECK);
		btnUseCsffh4.setBounds(0, 0, 201, 16);
		useCs4OError = new MyControlDecoration(btnUseCsffh4, SWT.RIGHT | SWT.CENTER, grpExternalBusArea);
		useCs4OError.hide();
		useCs4OError.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.buses",
				"resource/icons/icon_error.png"));
		useCs4OError.setDescriptionText(Messages.BUSES_ENABLEBCKPIN);
		btnUseCsffh5 = new Button(grpExternalBusArea, SWT.CHECK);
		btnUseCsffh5.setBounds(0, 0, 201, 16);
		useCs5OError = new MyControlDecoration(btnUseCsffh5, SWT.RIGHT | SWT.CENTER, grpExternalBusArea);
		useCs5OError.hide();
		useCs5OError.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.buses",
				"resource/icons/icon_error.png"));
		useCs5OError.setDescriptionText(Messages.BUSES_ENABLEBCKPIN);
		btnUseCsffh6 = new Button(grpExternalBusArea, SWT.CHECK);
		btnUseCsffh6.setBounds(0, 0, 201, 16);
		useCs6OError = new MyControlDecoration(btnUseCsffh6, SWT.RIGHT | SWT.CENTER, grpExternalBusArea);
		useCs6OError.hide();
		useCs6OError.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.buses",
				"resource/icons/icon_error.png"));
		useCs6OError.setDescriptionText(Messages.BUSES_ENABLEBCKPIN);
		btnUseCsffh7 = new Button(grpExternalBusArea, SWT.CHECK);
		btnUseCsffh7.setBounds(0, 0, 201, 16);
		useCs7OError = new MyControlDecoration(btnUseCsffh7, SWT.RIGHT | SWT.CENTER, grpExternalBusArea);
		useCs7OError.hide();
		useCs7OError.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.buses",
				"resource/icons/icon_error.png"));
		useCs7OError.setDescriptionText(Messages.BUSES_ENABLEBCKPIN);
		btnUseCsffh8 = new Button(grpExternalBusArea, SWT.CHECK);
		btnUseCsffh8.setBounds(0, 0, 201, 16);
		useCsSdcsOError = new MyControlDecoration(btnUseCsffh8, SWT.RIGHT | SWT.CENTER, grpExternalBusArea);
		useCsSdcsOError.hide();
		useCsSdcsOError.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.buses",
				"resource/icons/icon_error.png"));
		useCsSdcsOError.setDescriptionText(Messages.error_SDCLKpinInvlid);

		grpExternalBusControl = new Group(composite, SWT.NONE);
		grpExternalBusControl.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpExternalBusControl.setText(Messages.BUSES_EXTERNALBUSCONTROLSETTING);
		// Two columns give three rows: ALE and WAIT, then WRBC1 and WRBC23, then the warning label
		// that createlblWRPinWarning adds across both columns.
		GridLayout glgrpExternalBusControl = new GridLayout(2, false);
		grpExternalBusControl.setLayout(glgrpExternalBusControl);

		btnAlePin = new Button(grpExternalBusControl, SWT.CHECK);
		GridData gdbtnAlePin = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnAlePin.widthHint = vAlign;
		btnAlePin.setLayoutData(gdbtnAlePin);
		btnWaitPin = new Button(grpExternalBusControl, SWT.CHECK);

		final GridData gdbtnWaitPin = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// WAIT gets a fixed 200-pixel width, while ALE in the first column uses vAlign to line up
		// with the other groups.
		gdbtnWaitPin.widthHint = 200;
		btnWaitPin.setLayoutData(gdbtnWaitPin);
		chkWRBC1 = new Button(grpExternalBusControl, SWT.CHECK);
		chkWRBC23 = new Button(grpExternalBusControl, SWT.CHECK);
		createlblWRPinWarning();
		Group grpBusPrioritySetting = new Group(composite, SWT.NONE);
		grpBusPrioritySetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpBusPrioritySetting.setText(Messages.BUSES_BUSPRIORITYSETTING);

		// Label and combo pairs, one pair per row, seven rows from memory bus 1 to the external
		// bus entry.
		GridLayout glgrpBusPrioritySetting = new GridLayout(2, false);
		glgrpBusPrioritySetting.marginWidth = 1;
		grpBusPrioritySetting.setLayout(glgrpBusPrioritySetting);

		lblBusP1 = new Label(grpBusPrioritySetting, SWT.NONE);
		GridData gdlblBusP1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblBusP1.widthHint = vAlign;
		lblBusP1.setLayoutData(gdlblBusP1);
		lblBusP1.setText(Messages.BUSES_MEMORYBUS1);

		// READ_ONLY keeps the user to the listed items, so the combo text always comes from the
		// bound option's choices.
		comboBusP1 = new Combo(grpBusPrioritySetting, SWT.READ_ONLY);
		GridData gdcomboBusP1 = new GridData(SWT.FILL, SWT.TOP, false, false, 1, 1);
		gdcomboBusP1.widthHint = 200;
		comboBusP1.setLayoutData(gdcomboBusP1);

		lblBusP2 = new Label(grpBusPrioritySetting, SWT.NONE);
		lblBusP2.setText(Messages.BUSES_MEMORYBUS2_130);

		comboBusP2 = new Combo(grpBusPrioritySetting, SWT.READ_ONLY);
		comboBusP2.setLayoutData(new GridData(SWT.FILL, SWT.TOP, false, false, 1, 1));

		Label lblBusP3 = new Label(grpBusPrioritySetting, SWT.NONE);
		lblBusP3.setText(Messages.BUSES_INTERNALPERIPHERAL1);

		comboBusP3 = new Combo(grpBusPrioritySetting, SWT.READ_ONLY);
		comboBusP3.setLayoutData(new GridData(SWT.FILL, SWT.TOP, false, false, 1, 1));

		Label lblBusP4 = new Label(grpBusPrioritySetting, SWT.NONE);
		lblBusP4.setText(Messages.BUSES_INTERNALPERIPHERAL23);

		comboBusP4 = new Combo(grpBusPrioritySetting, SWT.READ_ONLY);
		comboBusP4.setLayoutData(new GridData(SWT.FILL, SWT.TOP, false, false, 1, 1));

		lblBusP5 = new Label(grpBusPrioritySetting, SWT.NONE);
		lblBusP5.setText(Messages.BUSES_INTERNALPERIPHERAL4);

		comboBusP5 = new Combo(grpBusPrioritySetting, SWT.READ_ONLY);
		comboBusP5.setLayoutData(new GridData(SWT.FILL, SWT.TOP, false, false, 1, 1));

		lblBusP6 = new Label(grpBusPrioritySetting, SWT.NONE);
		lblBusP6.setText(Messages.BUSES_INTERNALPERIPHERAL6);

		comboBusP6 = new Combo(grpBusPrioritySetting, SWT.READ_ONLY);
		comboBusP6.setLayoutData(new GridData(SWT.FILL, SWT.TOP, false, false, 1, 1));

		lblBusP7 = new Label(grpBusPrioritySetting, SWT.NONE);
		lblBusP7.setText(Messages.BUSES_EXTERNALBUS_Enable);

		comboBusP7 = new Combo(grpBusPrioritySetting, SWT.READ_ONLY);
		comboBusP7.setLayoutData(new GridData(SWT.FILL, SWT.TOP, false, false, 1, 1));

		grpSeparateBusCs = new Group(composite, SWT.NONE);
		grpSeparateBusCs.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpSeparateBusCs.setText(Messages.BUSES_SEPARATEBUSCSRECOVERYCYLE);
		// Four columns per row: a row label, the same-area check box, an empty spacer label and
		// the different-area check box. The first row holds an empty label, the "same" header, a
		// spacer and the "different" header, so each header sits over its check box.
		grpSeparateBusCs.setLayout(new GridLayout(4, false));

		new Label(grpSeparateBusCs, SWT.NONE);

		lblSameArea = new Label(grpSeparateBusCs, SWT.NONE);
		lblSameArea.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
		lblSameArea.setText(Messages.BUSES_SAMEAREA);
		new Label(grpSeparateBusCs, SWT.NONE);

		lblDifferentArea = new Label(grpSeparateBusCs, SWT.NONE);
		lblDifferentArea.setText(Messages.BUSES_DIFFERENTAREA);

		lblReadAccessAfter = new Label(grpSeparateBusCs, SWT.NONE);
		GridData gdlblReadAccessAfter = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblReadAccessAfter.widthHint = vAlign;
		lblReadAccessAfter.setLayoutData(gdlblReadAccessAfter);
		lblReadAccessAfter.setText(Messages.BUSES_READACCESSAFTERREAD);

		buttonReadAccessAfterSame = new Button(grpSeparateBusCs, SWT.CHECK);
		buttonReadAccessAfterSame.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
		new Label(grpSeparateBusCs, SWT.NONE);
		buttonReadAccessAfterDiff = new Button(grpSeparateBusCs, SWT.CHECK);
		buttonReadAccessAfterDiff.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));

		lblWriteAccessAfter = new Label(grpSeparateBusCs, SWT.NONE);
		lblWriteAccessAfter.setText(Messages.BUSES_WRITEACCESSAFTERREAD);

		buttonWriteAccessAfterSame = new Button(grpSeparateBusCs, SWT.CHECK);
		buttonWriteAccessAfterSame.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
		new Label(grpSeparateBusCs, SWT.NONE);
		buttonWriteAccessAfterDiff = new Button(grpSeparateBusCs, SWT.CHECK);
		buttonWriteAccessAfterDiff.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));

		lblReadAccessAfterWrite = new Label(grpSeparateBusCs, SWT.NONE);
		lblReadAccessAfterWrite.setText(Messages.BUSES_READACCESSAFTERWRITE);

		buttonReadAccessAfterWriteSame = new Button(grpSeparateBusCs, SWT.CHECK);
		buttonReadAccessAfterWriteSame.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
		new Label(grpSeparateBusCs, SWT.NONE);
		buttonReadAccessAfterWriteDiff = new Button(grpSeparateBusCs, SWT.CHECK);
		buttonReadAccessAfterWriteDiff.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));

		lblWriteAccessAfterWrite = new Label(grpSeparateBusCs, SWT.NONE);
		lblWriteAccessAfterWrite.setText(Messages.BUSES_WRITEACCESSAFTERWRITE);

		buttonWriteAccessAfterWriteSame = new Button(grpSeparateBusCs, SWT.CHECK);
		buttonWriteAccessAfterWriteSame.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
		new Label(grpSeparateBusCs, SWT.NONE);
		buttonWriteAccessAfterWriteDiff = new Button(grpSeparateBusCs, SWT.CHECK);
		buttonWriteAccessAfterWriteDiff.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));

		grpAddressdataMultiplexedBus = new Group(composite, SWT.NONE);
		grpAddressdataMultiplexedBus.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		grpAddressdataMultiplexedBus.setText(Messages.BUSES_ADRESSDATAMULTIPLEXED);
		// Same four-column pattern as the separate-bus group, with its own headers, spacers and
		// four access-order rows.
		grpAddressdataMultiplexedBus.setLayout(new GridLayout(4, false));

		new Label(grpAddressdataMultiplexedBus, SWT.NONE);

		labelSame = new Label(grpAddressdataMultiplexedBus, SWT.NONE);
		labelSame.setText(Messages.BUSES_SAMEAREA);

		new Label(grpAddressdataMultiplexedBus, SWT.NONE);

		labelDiff = new Label(grpAddressdataMultiplexedBus, SWT.NONE);
		labelDiff.setText(Messages.BUSES_DIFFERENTAREA);

		labelMultiReadAccessAfter = new Label(grpAddressdataMultiplexedBus, SWT.NONE);
		GridData gdlabelMuxReadAccessAfter = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlabelMuxReadAccessAfter.widthHint = vAlign;
		labelMultiReadAccessAfter.setLayoutData(gdlabelMuxReadAccessAfter);
		labelMultiReadAccessAfter.setText(Messages.BUSES_READACCESSAFTERREAD);

		buttonMultiReadAccessAfterSame = new Button(grpAddressdataMultiplexedBus, SWT.CHECK);
		buttonMultiReadAccessAfterSame.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));

		new Label(grpAddressdataMultiplexedBus, SWT.NONE);

		buttonMultiReadAccessAfterDiff = new Button(grpAddressdataMultiplexedBus, SWT.CHECK);
		buttonMultiReadAccessAfterDiff.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));

		labelMuWriteAccessAfter = new Label(grpAddressdataMultiplexedBus, SWT.NONE);
		labelMuWriteAccessAfter.setText(Messages.BUSES_WRITEACCESSAFTERREAD);

		buttonMuWriteAccessAfterSame = new Button(grpAddressdataMultiplexedBus, SWT.CHECK);
		buttonMuWriteAccessAfterSame.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
		new Label(grpAddressdataMultiplexedBus, SWT.NONE);
		buttonMuWriteAccessAfterDiff = new Button(grpAddressdataMultiplexedBus, SWT.CHECK);
		buttonMuWriteAccessAfterDiff.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));

		labelMuxReadAccessAfterWrite = new Label(grpAddressdataMultiplexedBus, SWT.NONE);
		labelMuxReadAccessAfterWrite.setText(Messages.BUSES_READACCESSAFTERWRITE);

		buttonMuxReadAccessAfterWriteSame = new Button(grpAddressdataMultiplexedBus, SWT.CHECK);
		buttonMuxReadAccessAfterWriteSame.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
		new Label(grpAddressdataMultiplexedBus, SWT.NONE);
		buttonMuxReadAccessAfterWriteDiff = new Button(grpAddressdataMultiplexedBus, SWT.CHECK);
		buttonMuxReadAccessAfterWriteDiff.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));

		labelMuxWriteAccessAfterWrite = new Label(grpAddressdataMultiplexedBus, SWT.NONE);
		labelMuxWriteAccessAfterWrite.setText(Messages.BUSES_WRITEACCESSAFTERWRITE);

		buttonMuxWriteAccessAfterWriteSame = new Button(grpAddressdataMultiplexedBus, SWT.CHECK);
		buttonMuxWriteAccessAfterWriteSame.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
		new Label(grpAddressdataMultiplexedBus, SWT.NONE);
		buttonMuxWriteAccessAfterWriteDiff = new Button(grpAddressdataMultiplexedBus, SWT.CHECK);
		buttonMuxWriteAccessAfterWriteDiff.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));

		grpAddressOuputPin = new Group(composite, SWT.NONE);
		grpAddressOuputPin.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		grpAddressOuputPin.setText(Messages.BUSES_ADDRESSOUTPUTPIN);
		// Six columns. Row one is A7, htkA07 across columns two to five, and lblErrornote in
		// column six spanning five rows. Rows two to five each hold four pin boxes, A8..A11 up to
		// A20..A23, plus an empty label in column five, while column six stays taken by the note.
		GridLayout glgrpAddressOuputPin = new GridLayout(6, false);
		glgrpAddressOuputPin.verticalSpacing = 7;
		glgrpAddressOuputPin.marginTop = 5;
		glgrpAddressOuputPin.marginBottom = 5;
		glgrpAddressOuputPin.horizontalSpacing = 40;
		grpAddressOuputPin.setLayout(glgrpAddressOuputPin);

		btnA7 = new Button(grpAddressOuputPin, SWT.CHECK);
		htkA07 = new Label(grpAddressOuputPin, SWT.NONE);
		htkA07.setText(Messages.textA07Bus32b);
		GridData gdHtk = new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1);
		// The width hint is the label's own preferred width, so its four-column span is sized to
		// fit its text.
		gdHtk.widthHint = htkA07.computeSize(SWT.DEFAULT, SWT.DEFAULT).x;
		htkA07.setLayoutData(gdHtk);
		htkA07.setForeground(SWTResourceManager.getColor(36));

		lblErrornote = new Label(grpAddressOuputPin, SWT.NONE);
		// Vertical span 5 keeps the note beside all five rows of pin boxes.
		lblErrornote.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 5));
		lblErrornote.setForeground(SWTResourceManager.getColor(36));
		lblErrornote.setText(Messages.RX65NBUSESComposite_lblErrornote_text);
		btnA8 = new Button(grpAddressOuputPin, SWT.CHECK);
		btnA9 = new Button(grpAddressOuputPin, SWT.CHECK);
		btnA10 = new Button(grpAddressOuputPin, SWT.CHECK);
		btnA11 = new Button(grpAddressOuputPin, SWT.CHECK);
		// Filler for column five. Without it the next check box would wrap into the wrong column,
		// because column six of this row belongs to lblErrornote.
		new Label(grpAddressOuputPin, SWT.NONE);
		btnA12 = new Button(grpAddressOuputPin, SWT.CHECK);
		btnA13 = new Button(grpAddressOuputPin, SWT.CHECK);
		btnA14 = new Button(grpAddressOuputPin, SWT.CHECK);
		btnA15 = new Button(grpAddressOuputPin, SWT.CHECK);
		new Label(grpAddressOuputPin, SWT.NONE);
		btnA16 = new Button(grpAddressOuputPin, SWT.CHECK);
		btnA17 = new Button(grpAddressOuputPin, SWT.CHECK);
		btnA18 = new Button(grpAddressOuputPin, SWT.CHECK);
		btnA19 = new Button(grpAddressOuputPin, SWT.CHECK);
		new Label(grpAddressOuputPin, SWT.NONE);
		btnA20 = new Button(grpAddressOuputPin, SWT.CHECK);
		btnA21 = new Button(grpAddressOuputPin, SWT.CHECK);
		btnA22 = new Button(grpAddressOuputPin, SWT.CHECK);
		btnA23 = new Button(grpAddressOuputPin, SWT.CHECK);
		new Label(grpAddressOuputPin, SWT.NONE);

		grpBusErrorMonitoring = new Group(composite, SWT.NONE);
		grpBusErrorMonitoring.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		grpBusErrorMonitoring.setText(Messages.BUSES_BUSERRORMONITIORING);
		// Two columns: illegal address and timeout share a row, the bus error enable box spans
		// both, then the priority label and combo share the last row.
		GridLayout glgrpBusError = new GridLayout(2, false);
		glgrpBusError.verticalSpacing = 7;
		glgrpBusError.marginTop = 5;
		glgrpBusError.marginBottom = 5;
		glgrpBusError.horizontalSpacing = 20;
		grpBusErrorMonitoring.setLayout(glgrpBusError);
		btnDetectIllegalAddress = new Button(grpBusErrorMonitoring, SWT.CHECK);
		GridData gdbtnDetectIllegalAddress = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnDetectIllegalAddress.widthHint = vAlign;
		btnDetectIllegalAddress.setLayoutData(gdbtnDetectIllegalAddress);
		btnDetectTimeout = new Button(grpBusErrorMonitoring, SWT.CHECK);
		btnEnableBusError = new Button(grpBusErrorMonitoring, SWT.CHECK);
		btnEnableBusError.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		lblPriority = new Label(grpBusErrorMonitoring, SWT.NONE);
		lblPriority.setText(Messages.BUSES_PRIORITY);
		comboPriority = new Combo(grpBusErrorMonitoring, SWT.READ_ONLY);
		comboPriority.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

	}

	/**
	 * Adds the warning label to grpExternalBusControl across both columns. The constructor calls
	 * it right after chkWRBC23, which places it on its own row below WRBC1 and WRBC23.
	 */
	protected void createlblWRPinWarning() {
		lblWRPinWarning = new Label(grpExternalBusControl, SWT.NONE);
		lblWRPinWarning.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		lblWRPinWarning.setForeground(SWTResourceManager.getColor(36));
		lblWRPinWarning.setText(Messages.lblWRPinWarning);
	}

	/**
	 * Disposing the TabItem removes only the tab. The composite stays in subComposite, so a later
	 * addSubItem can attach it to a new TabItem.
	 */
	private void removeSubItem(String index) {
		if (tabFolder.isDisposed()) {
			return;
		}
		if (subTabs.containsKey(index)) {
			TabItem tabitem = subTabs.get(index);
			subTabs.remove(index);
			tabitem.dispose();
			tabFolder.redraw();
		}
	}

	/**
	 * New TabItems are always appended at the end of the folder. To keep CS tabs in index order,
	 * every existing CS tab is disposed and recreated while the loop walks indices upward.
	 * Example: with tabs CS0 and CS3 shown, adding "1" gives i=0 recreate CS0, i=1 create CS1, i=2
	 * nothing, i=3 recreate CS3, leaving General, CS0, CS1, CS3.
	 */
	private void addSubItem(String name, String index) {
		if (tabFolder.isDisposed()) {
			return;
		}
		if (!subTabs.containsKey(index)) {
			for (int i = 0; i < subComposite.size(); i++) {
				String key = String.valueOf(i);
				// The Integer is unboxed for the comparison. The index must be a decimal string,
				// since a non-numeric one makes Integer.valueOf throw NumberFormatException.
				if (Integer.valueOf(index) == i) {
					TabItem newitem = new TabItem(tabFolder, SWT.NONE);
					newitem.setText(name);
					newitem.setControl(subComposite.get(key));
					subTabs.put(key, newitem);
				} else {
					// Indices with no visible tab return null here and are skipped, so only tabs
					// already shown get rebuilt.
					TabItem tabitem = subTabs.get(String.valueOf(i));
					if (tabitem != null) {
						String oldname = tabitem.getText();
						tabitem.dispose();
						TabItem newitem = new TabItem(tabFolder, SWT.NONE);
						newitem.setText(oldname);
						newitem.setControl(subComposite.get(key));
						subTabs.put(key, newitem);
					}
				}
			}
			tabFolder.redraw();
		}
	}

	/**
	 * Creates one composite for tab index "0".."8" and stores it under that index for addSubItem
	 * to attach later.
	 */
	protected void createSubComposite(String index) {
		Composite tempCompo = new Composite(tabFolder, SWT.NONE);
		GridLayout glComPORTn = new GridLayout(1, false);
		glComPORTn.horizontalSpacing = 5;
		tempCompo.setLayout(glComPORTn);
		// index "8" is the SDCS child, the others are CS0..CS7
		String csKey = "8".equals(index) ? "SDCS" : "CS" + index;
		// The child allocatable supplies the content through its ICompositeSource adapter. Content
		// is built only for the two CS source types; for any other source, or a null one, the
		// composite stays empty but is still stored.
		Allocatable child = getAllocatable().getChild(csKey);
		ICompositeSource guiSource = child.getAdapter(ICompositeSource.class);
		if (guiSource instanceof RX65NBUSESSDCSItemCompositeSource
				|| guiSource instanceof RX65NBUSESCSItemCompositeSource) {
			guiSource.createComposite(tempCompo, SWT.NONE);
		}
		subComposite.put(index, tempCompo);
	}

	/**
	 * Runs after initializeOption, since it relies on platform and the option fields being set.
	 * Order matters inside too: sub-composites first, then widget bindings, then CS tab listeners,
	 * then the pin label text.
	 */
	@Override
	protected void initializeUI() {
		pinCount = platform.getPinCount();
		// Must precede the CS listeners below. Their first selectionChanged(null) call reaches
		// addSubItem, which iterates subComposite and would find nothing to show if it were still
		// empty.
		addSubComposite();

		new ComboBindingOption(comboPriority, optPriority);

		new ComboBindingOption(comboBusP1, optBusP1);

		new ComboBindingOption(comboBusP2, optBusP2);

		new ComboBindingOption(comboBusP3, optBusP3);

		new ComboBindingOption(comboBusP4, optBusP4);

		new ComboBindingOption(comboBusP5, optBusP5);

		new ComboBindingOption(comboBusP6, optBusP6);

		new ComboBindingOption(comboBusP7, optBusP7);

		// Each radio is bound only when the option exists; otherwise it keeps no text and no
		// binding.
		if (optOnchipRomSetting != null) {
			new RadioButtonBindingItem(btnDisable, optOnchipRomSetting.getItem("disable"));
			btnDisable.setText(Messages.BUSES_DISABLE);
		}
		if (optOnchipRomSetting != null) {
			new RadioButtonBindingItem(btnEnable, optOnchipRomSetting.getItem("enable"));
			btnEnable.setText(Messages.BUSES_ENABLE);
		}

		if (optusecs0 != null) {
			// This binding also takes the check box text from the option. It is kept in the list
			// so deinitializeUI can disconnect it.
			checkButtonBindingItemWODecorators.add(new CheckButtonBindingItemWODecorator(btnUseCsffh0, optusecs0.getItem("check")));
		}
		if (optusecs1 != null) {
			checkButtonBindingItemWODecorators.add(new CheckButtonBindingItemWODecorator(btnUseCsffh1, optusecs1.getItem("check")));
		}
		if (optusecs2 != null) {
			checkButtonBindingItemWODecorators.add(new CheckButtonBindingItemWODecorator(btnUseCsffh2, optusecs2.getItem("check")));
		}
		if (optusecs3 != null) {
			checkButtonBindingItemWODecorators.add(new CheckButtonBindingItemWODecorator(btnUseCsffh3, optusecs3.getItem("check")));

		}
		if (optusecs4 != null) {
			checkButtonBindingItemWODecorators.add(new CheckButtonBindingItemWODecorator(btnUseCsffh4, optusecs4.getItem("check")));

		}
		if (optusecs5 != null) {
			checkButtonBindingItemWODecorators.add(new CheckButtonBindingItemWODecorator(btnUseCsffh5, optusecs5.getItem("check")));

		}
		if (optusecs6 != null) {
			checkButtonBindingItemWODecorators.add(new CheckButtonBindingItemWODecorator(btnUseCsffh6, optusecs6.getItem("check")));

		}
		if (optusecs7 != null) {
			checkButtonBindingItemWODecorators.add(new CheckButtonBindingItemWODecorator(btnUseCsffh7, optusecs7.getItem("check")));

		}
		checkButtonBinding(btnAlePin, optAlePin);
		checkButtonBinding(btnWaitPin, optWaitPin);
		checkButtonBinding(chkWRBC1, optionSource.getOption("WRBC1"));
		Constants.checkboxBindingOrDispose(chkWRBC23, optionSource.getOption("WRBC23"));
		{
			// Each separate-bus and multiplexed-bus check box uses
			// CheckButtonBindingItemWithNotName, which sets no button text. The row and column
			// labels built in the constructor carry the wording.
			if (optReadAccessAfterSame != null) {
				checkButtonBindingItemWithNotNames
						.add(new CheckButtonBindingItemWithNotName(buttonReadAccessAfterSame,optReadAccessAfterSame.getItem("check")));
			}
		}
		{
			if (optReadAccessAfterDiff != null) {
				checkButtonBindingItemWithNotNames
						.add(new CheckButtonBindingItemWithNotName(buttonReadAccessAfterDiff,optReadAccessAfterDiff.getItem("check")));
			}
		}
		{
			if (optWriteAccessAfterSame != null) {
				checkButtonBindingItemWithNotNames
						.add(new CheckButtonBindingItemWithNotName(buttonWriteAccessAfterSame,optWriteAccessAfterSame.getItem("check")));
			}
		}
		{
			if (optReadAccessAfterWriteDiff != null) {
				checkButtonBindingItemWithNotNames
						.add(new CheckButtonBindingItemWithNotName(buttonReadAccessAfterWriteDiff,optReadAccessAfterWriteDiff.getItem("check")));
			}
		}
		{
			if (optWriteAccessAfterDiff != null) {
				checkButtonBindingItemWithNotNames
						.add(new CheckButtonBindingItemWithNotName(buttonWriteAccessAfterDiff,optWriteAccessAfterDiff.getItem("check")));
			}
		}
		{
			if (optWriteAccessAfterWriteSame != null) {
				checkButtonBindingItemWithNotNames.add(new CheckButtonBindingItemWithNotName(buttonWriteAccessAfterWriteSame,
						optWriteAccessAfterWriteSame.getItem("check")));
			}
		}
		{
			if (optReadAccessAfterWriteSame != null) {
				checkButtonBindingItemWithNotNames.add(new CheckButtonBindingItemWithNotName(buttonReadAccessAfterWriteSame,
						optReadAccessAfterWriteSame.getItem("check")));
			}
		}
		{
			if (optWriteAccessAfterWriteDiff != null) {
				checkButtonBindingItemWithNotNames.add(new CheckButtonBindingItemWithNotName(buttonWriteAccessAfterWriteDiff,
						optWriteAccessAfterWriteDiff.getItem("check")));
			}
		}

		{
			if (optMuxReadAccessAfterSame != null) {
				checkButtonBindingItemWithNotNames.add(new CheckButtonBindingItemWithNotName(buttonMultiReadAccessAfterSame,
						optMuxReadAccessAfterSame.getItem("check")));
			}
		}
		{
			if (optMuxWriteAccessAfterDiff != null) {
				checkButtonBindingItemWithNotNames.add(new CheckButtonBindingItemWithNotName(buttonMuWriteAccessAfterDiff,
						optMuxWriteAccessAfterDiff.getItem("check")));
			}
		}
		{
			if (optMuxReadAccessAfterDiff != null) {
				checkButtonBindingItemWithNotNames.add(new CheckButtonBindingItemWithNotName(buttonMultiReadAccessAfterDiff,
						optMuxReadAccessAfterDiff.getItem("check")));
			}
		}
		{
			if (optMuxWriteAccessAfterSame != null) {
				checkButtonBindingItemWithNotNames.add(new CheckButtonBindingItemWithNotName(buttonMuWriteAccessAfterSame,
						optMuxWriteAccessAfterSame.getItem("check")));
			}
		}
		{
			if (optMuxReadAccessAfterWriteSame != null) {
				checkButtonBindingItemWithNotNames.add(new CheckButtonBindingItemWithNotName(buttonMuxReadAccessAfterWriteSame,
						optMuxReadAccessAfterWriteSame.getItem("check")));
			}
		}
		{
			if (optMuxReadAccessAfterWriteDiff != null) {
				checkButtonBindingItemWithNotNames.add(new CheckButtonBindingItemWithNotName(buttonMuxReadAccessAfterWriteDiff,
						optMuxReadAccessAfterWriteDiff.getItem("check")));
			}
		}
		{
			if (optMuxWriteAccessAfterWriteDiff != null) {
				checkButtonBindingItemWithNotNames.add(new CheckButtonBindingItemWithNotName(buttonMuxWriteAccessAfterWriteDiff,
						optMuxWriteAccessAfterWriteDiff.getItem("check")));
			}
		}
		{
			if (optMuxWriteAccessAfterWriteSame != null) {
				checkButtonBindingItemWithNotNames.add(new CheckButtonBindingItemWithNotName(buttonMuxWriteAccessAfterWriteSame,
						optMuxWriteAccessAfterWriteSame.getItem("check")));
			}
		}
		checkButtonBinding(btnA7, optA7);
		// A7 gets a second binding so htkA07 follows the same option as btnA7.
		new LabelA07PinBinding(htkA07, optA7);
		checkButtonBinding(btnA8, optA8);
		checkButtonBinding(btnA9, optA9);
		checkButtonBinding(btnA10, optA10);
		checkButtonBinding(btnA11, optA11);
		checkButtonBinding(btnA12, optA12);
		checkButtonBinding(btnA13, optA13);
		checkButtonBinding(btnA14, optA14);
		checkButtonBinding(btnA15, optA15);
		checkButtonBinding(btnA16, optA16);
		checkButtonBinding(btnA17, optA17);
		checkButtonBinding(btnA18, optA18);
		checkButtonBinding(btnA19, optA19);
		checkButtonBinding(btnA20, optA20);
		checkButtonBinding(btnA21, optA21);
		checkButtonBinding(btnA22, optA22);
		checkButtonBinding(btnA23, optA23);
		checkButtonBinding(btnDetectIllegalAddress, optDetectIllegalAddress);
		checkButtonBinding(btnDetectTimeout, optDetectTimeout);
		checkButtonBinding(btnEnableBusError, optEnableBusError);

		// Only the priority, bus 2 and bus 6 labels follow their option's enabled state; the other
		// combo labels keep a fixed state.
		new LabelEnableBindingToOptionEnable(lblPriority, optPriority);

		new LabelEnableBindingToOptionEnable(lblBusP2, optBusP2);

		new LabelEnableBindingToOptionEnable(lblBusP6, optBusP6);

		// The listener is registered, then called once with a null event so the CS0 tab matches
		// the current option at startup. The null event also skips the parent resize.
		if (optusecs0 != null) {
			optCS0SelectionListener = new OptCSXSelectionListener(optusecs0, "CS0", "0");
			optusecs0.addSelectionListener(optCS0SelectionListener);
			optCS0SelectionListener.selectionChanged(null);
		}
		if (optusecs0 != null) {
			optCS0EnableSelectionListener = new OptCSXEnableSelectionListener(optusecs0, "CS0", "0");
			optusecs0.addEnableListener(optCS0EnableSelectionListener);
			optCS0EnableSelectionListener.enableChanged(null);
		}
		if (optusecs1 != null) {
			optCS1SelectionListener = new OptCSXSelectionListener(optusecs1, "CS1", "1");
			optusecs1.addSelectionListener(optCS1SelectionListener);
			optCS1SelectionListener.selectionChanged(null);
		}
		if (optusecs2 != null) {
			optCS2SelectionListener = new OptCSXSelectionListener(optusecs2, "CS2", "2");
			optusecs2.addSelectionListener(optCS2SelectionListener);
			optCS2SelectionListener.selectionChanged(null);
		}
		if (optusecs3 != null) {
			optCS3SelectionListener = new OptCSXSelectionListener(optusecs3, "CS3", "3");
			optusecs3.addSelectionListener(optCS3SelectionListener);
			optCS3SelectionListener.selectionChanged(null);
		}
		if (optusecs4 != null) {
			optCS4SelectionListener = new OptCSXSelectionListener(optusecs4, "CS4", "4");
			optusecs4.addSelectionListener(optCS4SelectionListener);
			optCS4SelectionListener.selectionChanged(null);
		}
		if (optusecs5 != null) {
			optCS5SelectionListener = new OptCSXSelectionListener(optusecs5, "CS5", "5");
			optusecs5.addSelectionListener(optCS5SelectionListener);
			optCS5SelectionListener.selectionChanged(null);
		}
		if (optusecs6 != null) {
			optCS6SelectionListener = new OptCSXSelectionListener(optusecs6, "CS6", "6");
			optusecs6.addSelectionListener(optCS6SelectionListener);
			optCS6SelectionListener.selectionChanged(null);
		}
		if (optusecs7 != null) {
			optCS7SelectionListener = new OptCSXSelectionListener(optusecs7, "CS7", "7");
			optusecs7.addSelectionListener(optCS7SelectionListener);
			optCS7SelectionListener.selectionChanged(null);
		}
		if (optsesdcs != null) {
			// SDCS uses index "8", which matches a stored sub-composite only when addSubComposite
			// created one, that is on pin counts other than 64 and 100.
			optSDCSSelectionListener = new OptCSXSelectionListener(optsesdcs, "SDCS", "8");
			optsesdcs.addSelectionListener(optSDCSSelectionListener);
			optSDCSSelectionListener.selectionChanged(null);
		}
		optA16toA23CheckSelectionListener = new OptA16toA23CheckSelectionListener();
		if (optA16 != null) {
			optA16.addSelectionListener(optA16toA23CheckSelectionListener);
		}
		if (optA17 != null) {
			optA17.addSelectionListener(optA16toA23CheckSelectionListener);
		}
		if (optA18 != null) {
			optA18.addSelectionListener(optA16toA23CheckSelectionListener);
		}
		if (optA19 != null) {
			optA19.addSelectionListener(optA16toA23CheckSelectionListener);
		}
		if (optA20 != null) {
			optA20.addSelectionListener(optA16toA23CheckSelectionListener);
		}
		if (optA21 != null) {
			optA21.addSelectionListener(optA16toA23CheckSelectionListener);
		}
		if (optA22 != null) {
			optA22.addSelectionListener(optA16toA23CheckSelectionListener);
		}
		if (optA23 != null) {
			optA23.addSelectionListener(optA16toA23CheckSelectionListener);
		}
		optA16toA23CheckSelectionListener.selectionChanged(null);
		// Runs last so label texts match the platform's ROM size and pin count after any groups
		// were disposed.
		updatePinLabel();
	}

	/**
	 * Example by pin count. At 64, no CS composites are made, the 64-pin groups are disposed,
	 * btnUseCsffh8 is disposed and usesdcs is masked. At 100, composites "0".."7" exist,
	 * btnUseCsffh8 is disposed and usesdcs is masked. At 144, composites "0".."8" exist and the
	 * SDCS box is bound.
	 */
	protected void addSubComposite() {
		if (this.pinCount != 64) {
			for (int i = 0; i < 8; i++) {
				createSubComposite(Integer.toString(i));
			}
		} else {
			remove64PinControls();
		}
		if (this.pinCount != 100 && this.pinCount != 64) {
			createSubComposite("8");
			if (optsesdcs != null) {
				new CheckButtonBindingItemWODecorator(btnUseCsffh8, optsesdcs.getItem("check"));
			}
		} else {
			btnUseCsffh8.dispose();
			if (optsesdcs != null) {
				optsesdcs.setMasked(true);
			}
		}
	}

	/**
	 * Disposing a Group disposes its children too, including the use-CS check boxes and
	 * lblErrornote inside grpAddressOuputPin. That is why updatePinLabel checks
	 * lblErrornote.isDisposed before writing to it.
	 */
	protected void remove64PinControls() {
		grpExternalBusArea.dispose();
		grpExternalBusControl.dispose();
		lblBusP7.dispose();
		comboBusP7.dispose();
		grpSeparateBusCs.dispose();
		grpAddressdataMultiplexedBus.dispose();
		grpAddressOuputPin.dispose();
	}

	/**
	 * Chooses label texts from ROM size, then pin count. Example with ROM 2048: 176 pins gives the
	 * 2M note and selects "176" on optRX; 144 pins gives the base note; 100, 160 or 170 pins give
	 * the 2M-100 note. Example with ROM 1024 (not above 1024): 100 pins gives the 100-pin note and
	 * any other count gives the base note.
	 */
	protected void updatePinLabel() {
		int romSize = this.platform.getRomSize();
		if (romSize > 1024) {
			lblBusP5.setText(Messages.BUSES_INTERNALPERIPHERAL4_2M);
			if (!lblErrornote.isDisposed()) {
				lblErrornote.setText(Messages.RX65NBUSESComposite_lblErrornote_text_2m);
			}
			if (platform.getPinCount() > 170) {
				lblErrornote.setText(Messages.RX65NBUSESComposite_lblErrornote_text_2m);
				optRX.setSelection("176");
			} else if (160 > platform.getPinCount() && platform.getPinCount() > 120) {
				lblErrornote.setText(Messages.RX65NBUSESComposite_lblErrornote_text);
			}else if (!lblErrornote.isDisposed()) {
			 lblErrornote.setText(Messages.RX65NBUSESComposite_lblErrornote_text_2m_100);
			}
		} else {
			lblBusP5.setText(Messages.BUSES_INTERNALPERIPHERAL4);
			if (!lblErrornote.isDisposed()) {
				if (platform.getPinCount() == 100) {
					lblErrornote.setText(Messages.RX65NBUSESComposite_lblErrornote_text_100);
				} else {
					lblErrornote.setText(Messages.RX65NBUSESComposite_lblErrornote_text);
				}
			}
		}
	}

	/**
	 * Ties one use-CS option to one tab name and index. Any selection change shows or hides that
	 * tab through handleOptionToSubItem.
	 */
	public class OptCSXSelectionListener implements IOptionSelectionListener {

		private IOption opt;

		private String tabName;

		private String index;

		public OptCSXSelectionListener(IOption opt, String tabName, String index) {
			this.opt = opt;
			this.tabName = tabName;
			this.index = index;
		}

		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			handleOptionToSubItem(opt, tabName, index);
			if (event != null) {
				// The parent is resized only for real events. The null-event calls from
				// initializeUI just set the initial tab state.
				Constants.resizeParentAndScrollBar(RX65NBUSESComposite.this);
			}
		}
	}

	/**
	 * Same as OptCSXSelectionListener, but reacts to enable changes. Only CS0 registers one.
	 */
	public class OptCSXEnableSelectionListener implements IOptionEnableListener {

		private IOption opt;

		private String tabName;

		private String index;

		public OptCSXEnableSelectionListener(IOption opt, String tabName, String index) {
			this.opt = opt;
			this.tabName = tabName;
			this.index = index;
		}

		@Override
		public void enableChanged(OptionEnableEvent event) {
			handleOptionToSubItem(opt, tabName, index);
			if (event != null) {
				Constants.resizeParentAndScrollBar(RX65NBUSESComposite.this);
			}
		}
	}

	/**
	 * A tab shows only when the selected item id is "check" and the option is enabled. Example:
	 * CS2 checked but disabled removes the CS2 tab; checked and enabled adds it.
	 */
	private void handleOptionToSubItem(IOption opt, String tabName, String index) {
		if (opt.getSelection().getId().equals("check") && opt.getEnabled()) {
			addSubItem(tabName, index);
		} else {
			removeSubItem(index);
		}
	}

	/**
	 * Groups three bindings for one check box and item: enable state from the item's option,
	 * selection from the item, and a decoration from the item. No text binding is made, so the
	 * button keeps no text of its own.
	 */
	public class CheckButtonBindingItemWithNotName {
		private ButtonEnableBindingToOptionEnable enableBinding;
		private CheckButtonSelectionBindingToOptionSelection selectionBinding;
		private CheckButtonDecorationBindingToItemIssue decorationBinding;

		public CheckButtonBindingItemWithNotName(Button button, IItem item) {
			this.enableBinding = new ButtonEnableBindingToOptionEnable(button, item.getOption());
			this.selectionBinding = new CheckButtonSelectionBindingToOptionSelection(button, item);
			this.decorationBinding = new CheckButtonDecorationBindingToItemIssue(button, item);
		}

		/**
		 * Releases all three bindings together. deinitializeUI calls this for every entry in
		 * checkButtonBindingItemWithNotNames.
		 */
		public void disconnect() {
			this.enableBinding.disconnect();
			this.selectionBinding.disconnect();
			this.decorationBinding.disconnect();
		}

	}

	/**
	 * Groups enable, text and selection bindings for one check box and item. Unlike
	 * CheckButtonBindingItemWithNotName, it takes the button text from the option's name and
	 * attaches no decoration.
	 */
	public class CheckButtonBindingItemWODecorator {
		private ButtonEnableBindingToOptionEnable enableBinding;
		private ButtonTextBindingToOptionName textBinding;
		private CheckButtonSelectionBindingToOptionSelection selectionBinding;

		public CheckButtonBindingItemWODecorator(Button button, IItem item) {
			this.enableBinding = new ButtonEnableBindingToOptionEnable(button, item.getOption());
			this.textBinding = new ButtonTextBindingToOptionName(button, item.getOption());
			this.selectionBinding = new CheckButtonSelectionBindingToOptionSelection(button, item);
		}

		public void disconnect() {
			this.enableBinding.disconnect();
			this.textBinding.disconnect();
			this.selectionBinding.disconnect();
		}

	}

	/**
	 * Must run before initializeUI, because it sets platform and every option field that
	 * initializeUI binds. The decorations it drives already exist, since the constructor built
	 * them.
	 */
	@Override
	protected void initializeOption() {
		platform = getPlatform();
		pinCount = platform.getPinCount();

		// keep options
		optionSource = (AllocatableOptionSource) getAllocatable().getAdapter(IAllocatableOptionSource.class);
		// Each field is fetched by a fixed id string. Code in this class tests many of these
		// fields for null before binding or listening.
		optOnchipRomSetting = optionSource.getOption("onchipRomSetting");
		optusecs0 = optionSource.getOption("usecs0");
		optusecs1 = optionSource.getOption("usecs1");
		optusecs2 = optionSource.getOption("usecs2");
		optusecs3 = optionSource.getOption("usecs3");
		optusecs4 = optionSource.getOption("usecs4");
		optusecs5 = optionSource.getOption("usecs5");
		optusecs6 = optionSource.getOption("usecs6");
		optusecs7 = optionSource.getOption("usecs7");
		optsesdcs = optionSource.getOption("usesdcs");
		optAlePin = optionSource.getOption("AlePin");
		optWaitPin = optionSource.getOption("WaitPin");
		optBusP1 = optionSource.getOption("BusP1");
		optBusP2 = optionSource.getOption("BusP2");
		optBusP3 = optionSource.getOption("BusP3");
		optBusP4 = optionSource.getOption("BusP4");
		optBusP5 = optionSource.getOption("BusP5");
		optBusP6 = optionSource.getOption("BusP6");
		optBusP7 = optionSource.getOption("BusP7");
		optReadAccessAfterSame = optionSource.getOption("ReadAccessAfterSame");
		optReadAccessAfterDiff = optionSource.getOption("ReadAccessAfterDiff");
		optWriteAccessAfterSame = optionSource.getOption("WriteAccessAfterSame");
		optWriteAccessAfterDiff = optionSource.getOption("WriteAccessAfterDiff");
		optReadAccessAfterWriteSame = optionSource.getOption("ReadAccessAfterWriteSame");
		optReadAccessAfterWriteDiff = optionSource.getOption("ReadAccessAfterWriteDiff");
		optWriteAccessAfterWriteSame = optionSource.getOption("WriteAccessAfterWriteSame");
		optWriteAccessAfterWriteDiff = optionSource.getOption("WriteAccessAfterWriteDiff");
		optMuxReadAccessAfterSame = optionSource.getOption("MuxReadAccessAfterSame");
		optMuxReadAccessAfterDiff = optionSource.getOption("MuxReadAccessAfterDiff");
		optMuxWriteAccessAfterSame = optionSource.getOption("MuxWriteAccessAfterSame");
		optMuxWriteAccessAfterDiff = optionSource.getOption("MuxWriteAccessAfterDiff");
		optMuxReadAccessAfterWriteSame = optionSource.getOption("MuxReadAccessAfterWriteSame");
		optMuxReadAccessAfterWriteDiff = optionSource.getOption("MuxReadAccessAfterWriteDiff");
		optMuxWriteAccessAfterWriteSame = optionSource.getOption("MuxWriteAccessAfterWriteSame");
		optMuxWriteAccessAfterWriteDiff = optionSource.getOption("MuxWriteAccessAfterWriteDiff");
		optDetectIllegalAddress = optionSource.getOption("DetectIllegalAddress");
		optDetectTimeout = optionSource.getOption("DetectTimeout");
		optEnableBusError = optionSource.getOption("EnableBusError");
		optPriority = optionSource.getOption("Priority");
		optA7 = optionSource.getOption("A7");
		optA8 = optionSource.getOption("A8");
		optA9 = optionSource.getOption("A9");
		optA10 = optionSource.getOption("A10");
		optA11 = optionSource.getOption("A11");
		optA12 = optionSource.getOption("A12");
		optA13 = optionSource.getOption("A13");
		optA14 = optionSource.getOption("A14");
		optA15 = optionSource.getOption("A15");
		optA16 = optionSource.getOption("A16");
		optA17 = optionSource.getOption("A17");
		optA18 = optionSource.getOption("A18");
		optA19 = optionSource.getOption("A19");
		optA20 = optionSource.getOption("A20");
		optA21 = optionSource.getOption("A21");
		optA22 = optionSource.getOption("A22");
		optA23 = optionSource.getOption("A23");
		optRX = optionSource.getOption("RX");
		// Sockets supplying the clock values that handleUseCSXoptionChange reads; each may be
		// absent, so both are null-checked before listeners attach.
		inputSocketbckPin = optionSource.getInputSocket("bckpin");
		inputSocketSdclk = optionSource.getInputSocket("sdclk");

		if (inputSocketbckPin != null) {
			lptbckPinlistener = new InputSocketBCKValueListener();
			inputSocketbckPin.addValueListener(lptbckPinlistener);
			// The null-event call sets the CS decorations for the current bckpin value at startup.
			// handleUseCSXoptionChange skips null options, so this works even if some usecs
			// options are missing.
			lptbckPinlistener.valueChanged(null);
		}
		if (inputSocketSdclk != null) {
			lptSdclklistener = new InputSocketSDCValueListener();
			inputSocketSdclk.addValueListener(lptSdclklistener);
			lptSdclklistener.valueChanged(null);
		}
		if (optusecs0 != null) {
			// Each use-CS option gets its own decoration listener, and it is called once at once
			// so the decoration matches the current selection.
			optUseCs0OptionSelectionListener = new OptUseCsOptionSelectionListener(optusecs0, useCs0OError);
			optusecs0.addSelectionListener(optUseCs0OptionSelectionListener);
			optUseCs0OptionSelectionListener.selectionChanged(null);
		}
		if (optusecs1 != null) {
			optUseCs1OptionSelectionListener = new OptUseCsOptionSelectionListener(optusecs1, useCs1OError);
			optusecs1.addSelectionListener(optUseCs1OptionSelectionListener);
			optUseCs1OptionSelectionListener.selectionChanged(null);
		}
		if (optusecs2 != null) {
			optUseCs2OptionSelectionListener = new OptUseCsOptionSelectionListener(optusecs2, useCs2OError);
			optusecs2.addSelectionListener(optUseCs2OptionSelectionListener);
			optUseCs2OptionSelectionListener.selectionChanged(null);
		}
		if (optusecs3 != null) {
			optUseCs3OptionSelectionListener = new OptUseCsOptionSelectionListener(optusecs3, useCs3OError);
			optusecs3.addSelectionListener(optUseCs3OptionSelectionListener);
			optUseCs3OptionSelectionListener.selectionChanged(null);
		}
		if (optusecs4 != null) {
			optUseCs4OptionSelectionListener = new OptUseCsOptionSelectionListener(optusecs4, useCs4OError);
			optusecs4.addSelectionListener(optUseCs4OptionSelectionListener);
			optUseCs4OptionSelectionListener.selectionChanged(null);
		}
		if (optusecs5 != null) {
			optUseCs5OptionSelectionListener = new OptUseCsOptionSelectionListener(optusecs5, useCs5OError);
			optusecs5.addSelectionListener(optUseCs5OptionSelectionListener);
			optUseCs5OptionSelectionListener.selectionChanged(null);
		}
		if (optusecs6 != null) {
			optUseCs6OptionSelectionListener = new OptUseCsOptionSelectionListener(optusecs6, useCs6OError);
			optusecs6.addSelectionListener(optUseCs6OptionSelectionListener);
			optUseCs6OptionSelectionListener.selectionChanged(null);
		}
		if (optusecs7 != null) {
			optUseCs7OptionSelectionListener = new OptUseCsOptionSelectionListener(optusecs7, useCs7OError);
			optusecs7.addSelectionListener(optUseCs7OptionSelectionListener);
			optUseCs7OptionSelectionListener.selectionChanged(null);
		}
		if (optsesdcs != null) {
			optUseDSCOptionSelectionListener = new OptUseCsOptionSelectionListener(optsesdcs, useCsSdcsOError);
			optsesdcs.addSelectionListener(optUseDSCOptionSelectionListener);
			optUseDSCOptionSelectionListener.selectionChanged(null);
		}
	}

	/**
	 * Any bckpin value change re-evaluates all eight CS0..CS7 decorations. SDCS depends only on
	 * sdclk and is handled by InputSocketSDCValueListener.
	 */
	public class InputSocketBCKValueListener implements IInputSocketValueListener {
		public void valueChanged(InputSockectValueEvent event) {
			handleUseCSXoptionChange(optusecs0, useCs0OError);
			handleUseCSXoptionChange(optusecs1, useCs1OError);
			handleUseCSXoptionChange(optusecs2, useCs2OError);
			handleUseCSXoptionChange(optusecs3, useCs3OError);
			handleUseCSXoptionChange(optusecs4, useCs4OError);
			handleUseCSXoptionChange(optusecs5, useCs5OError);
			handleUseCSXoptionChange(optusecs6, useCs6OError);
			handleUseCSXoptionChange(optusecs7, useCs7OError);
		}

	}

	public class InputSocketSDCValueListener implements IInputSocketValueListener {
		public void valueChanged(InputSockectValueEvent event) {
			handleUseCSXoptionChange(optsesdcs, useCsSdcsOError);
		}

	}

	/**
	 * Binds one option to one decoration so a change of its selection re-runs
	 * handleUseCSXoptionChange for just that pair.
	 */
	public class OptUseCsOptionSelectionListener implements IOptionSelectionListener {
		private IOption option;
		private MyControlDecoration decoration;

		public OptUseCsOptionSelectionListener(IOption option, MyControlDecoration decoration) {
			this.option = option;
			this.decoration = decoration;
		}

		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			handleUseCSXoptionChange(this.option, this.decoration);

		}
	}

	/**
	 * Shows the decoration only when the option is non-null, its "check" item is selected, and its
	 * clock socket value is null or 0.0. Example: usecs2 checked with bckpin 0.0 shows
	 * useCs2OError; bckpin 48.0 hides it; usecs2 unchecked hides it whatever the value. Socket
	 * values must be Double or null, or the cast throws.
	 */
	public void handleUseCSXoptionChange(IOption option, MyControlDecoration decoration) {
		boolean showerror = false;
		if (option != null && option.getSelection().getId().equals("check")) {
			// usesdcs is judged against sdclk; every other option is judged against bckpin.
			if (option.equals(optsesdcs)) {
				Double sdclkPin = (Double) inputSocketSdclk.getValue();
				showerror = (sdclkPin == null) || (Double.compare(sdclkPin, 0d) == 0);
			} else {
				Double bclkPin = (Double) inputSocketbckPin.getValue();
				showerror = (bclkPin == null) || (Double.compare(bclkPin, 0d) == 0);
			}
		}
		if (showerror) {
			decoration.show();
		} else {
			decoration.hide();
		}
	}

	/**
	 * Disconnects every binding collected in the two lists during initializeUI.
	 */
	@Override
	protected void deinitializeUI() {
		for (CheckButtonBindingItemWODecorator one : checkButtonBindingItemWODecorators) {
			one.disconnect();
		}
		for (CheckButtonBindingItemWithNotName one : checkButtonBindingItemWithNotNames) {
			one.disconnect();
		}

	}

	/**
	 * Removes the socket and option listeners that initializeOption and initializeUI attached,
	 * guarded by the same null checks used when adding.
	 */
	@Override
	protected void deinitializeOption() {
		if (inputSocketbckPin != null) {
			inputSocketbckPin.removeValueListener(lptbckPinlistener);
		}
		if (inputSocketSdclk != null) {
			inputSocketSdclk.removeValueListener(lptSdclklistener);
		}
		if (optusecs0 != null) {
			// CS0 also drops its enable listener, matching the extra registration in initializeUI.
			optusecs0.removeEnableListener(optCS0EnableSelectionListener);
			optusecs0.removeSelectionListener(optCS0SelectionListener);
			optusecs0.removeSelectionListener(optUseCs0OptionSelectionListener);
		}
		if (optusecs1 != null) {
			optusecs1.removeSelectionListener(optCS1SelectionListener);
			optusecs1.removeSelectionListener(optUseCs1OptionSelectionListener);
		}
		if (optusecs2 != null) {
			optusecs2.removeSelectionListener(optCS2SelectionListener);
			optusecs2.removeSelectionListener(optUseCs2OptionSelectionListener);
		}
		if (optusecs3 != null) {
			optusecs3.removeSelectionListener(optCS3SelectionListener);
			optusecs3.removeSelectionListener(optUseCs3OptionSelectionListener);
		}
		if (optusecs4 != null) {
			optusecs4.removeSelectionListener(optCS4SelectionListener);
			optusecs4.removeSelectionListener(optUseCs4OptionSelectionListener);
		}
		if (optusecs5 != null) {
			optusecs5.removeSelectionListener(optCS5SelectionListener);
			optusecs5.removeSelectionListener(optUseCs5OptionSelectionListener);
		}
		if (optusecs6 != null) {
			optusecs6.removeSelectionListener(optCS6SelectionListener);
			optusecs6.removeSelectionListener(optUseCs6OptionSelectionListener);
		}
		if (optusecs7 != null) {
			optusecs7.removeSelectionListener(optCS7SelectionListener);
			optusecs7.removeSelectionListener(optUseCs7OptionSelectionListener);
		}
		if (optsesdcs != null) {
			optsesdcs.removeSelectionListener(optSDCSSelectionListener);
			optsesdcs.removeSelectionListener(optUseDSCOptionSelectionListener);
		}
		// Each address option from A16 to A23 drops the one shared listener instance attached in
		// initializeUI.
		if (optA16 != null) {
			optA16.removeSelectionListener(optA16toA23CheckSelectionListener);
		}
		if (optA17 != null) {
			optA17.removeSelectionListener(optA16toA23CheckSelectionListener);
		}
		if (optA18 != null) {
			optA18.removeSelectionListener(optA16toA23CheckSelectionListener);
		}
		if (optA19 != null) {
			optA19.removeSelectionListener(optA16toA23CheckSelectionListener);
		}
		if (optA20 != null) {
			optA20.removeSelectionListener(optA16toA23CheckSelectionListener);
		}
		if (optA21 != null) {
			optA21.removeSelectionListener(optA16toA23CheckSelectionListener);
		}
		if (optA22 != null) {
			optA22.removeSelectionListener(optA16toA23CheckSelectionListener);
		}
		if (optA23 != null) {
			optA23.removeSelectionListener(optA16toA23CheckSelectionListener);
		}
	}

	public class OptA16toA23CheckSelectionListener implements IOptionSelectionListener {
		@Override
		public void selectionChanged(OptionSelectionEvent event) {
		}
	}

}
