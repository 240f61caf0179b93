/*
 * Builds an SWT settings panel of three stacked groups (trigger source, signaling, output) and
 * binds each widget to a named option of the allocatable it edits. The constructor measures sample
 * strings to size widgets in the current font, then builds the groups, giving each widget
 * hard-coded items and starting values. Later, initializeOption looks up ten options by key from
 * the IAllocatableOptionSource adapter. initializeUI then wraps each label, combo, text field and
 * check button in a binding object that links it to one of those options or one of their items.
 * Subclasses extend this abstract base and can reach the protected widgets.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.somi.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.somi.ip1.MessagesIP1;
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

/**
 * The Class AbstractSOMIComposite.
 *
 */
public abstract class AbstractSOMIComposite extends AbstractComposite
{
	// AGC trigger source setting group control
	protected Group grpAGCTriggerSourceSetting;
	protected Label lblTimeBaseForTrigger;
	protected Combo cmbTimeBaseForTrigger;
	protected Label lblTimeCompareValue;
	protected Text txtTimeCompareValue;
	protected Button btnUseInternalTRIG;

	// Signaling setting group control
	protected Group grpSOMISignalingSetting;
	protected Label lblEnableChanOnTrigger;
	protected Combo cmbEnableChanOnTrigger;
	protected Label lblEnableOutputOnTrigger;
	protected Combo cmbEnableOutputOnTrigger;

	// Output setting group control
	protected Group grpSomiOutputSetting;
	protected Button btnAruInputStream;
	protected Label lblARUReadAddress;
	protected Text txtARUReadAddress;
	protected Label lblOutputSignalLevel;
	protected Combo cmbOutputSetting;
	protected Label lblInitialSignalLevel;
	protected Combo cmbInitSignalLevel;
	protected Button btnEnableFreezeMode;

	/**
	 * Options looked up by key in initializeOption and read by the init...UI methods; they stay
	 * null until initializeOption runs.
	 */
	private IOption optTimeBaseForTrigger;
	private IOption optTimeCompareValue;
	private IOption optUseTRIG;
	private IOption optEnableChanOnTrigger;
	private IOption optEnableOutputOnTrigger;
	private IOption optAURInputStreamEnable;
	private IOption optARUReadAddress;
	private IOption optOutputSignalLevel;
	private IOption optInitSignalLevel;
	private IOption optEnableFreezeMode;

	/**
	 * Starting pixel widths; the constructor overwrites all four with measured values before any
	 * group is built.
	 */
	private int btnWidth = 300;
	private int lblWidth = 300;
	private int cmbWidth = 185;
	private int txtWidth = 203;

	/**
	 * Sample strings whose rendered width becomes each widget's widthHint; the button and label
	 * strings are the same length and the combo and text strings are shorter, so lengthening one
	 * widens every widget of that kind.
	 */
	private static final String BTN_WIDTH_STR =
			"AAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA";
	private static final String LBL_WIDTH_STR =
			"AAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA";
	private static final String CMB_WIDTH_STR =
			"AAAAAAAAAAAAAAAAAAAAAAAA";
	private static final String TXT_WIDTH_STR =
			"AAAAAAAAAAAAAAAAAAAAAAAAAA";

	/**
	 * Creates a child composite of <tt>SOMI</tt> composite which consists of common SWT components that are used to input SOMI settings.
	 *
	 * @param parent - the parent composite
	 * @param style  - the style of widget to construct
	 */
	public AbstractSOMIComposite(Composite parent, int style) {
		super(parent, style);

		// A GC on the parent draws with the parent's font, so textExtent(...).x gives each sample
		// string's pixel width as it would render there, keeping widget widths in step with font
		// size and scaling rather than fixed pixels.
		final GC gc = new GC(parent);
		this.btnWidth = gc.textExtent(BTN_WIDTH_STR).x;
		this.lblWidth = gc.textExtent(LBL_WIDTH_STR).x;
		this.cmbWidth = gc.textExtent(CMB_WIDTH_STR).x;
		this.txtWidth = gc.textExtent(TXT_WIDTH_STR).x;
		// A GC holds a native graphics resource, so it is disposed as soon as the four widths have
		// been read.
		gc.dispose();

		// One column, so the three groups stack top to bottom in the order they are created below.
		setLayout(new GridLayout(1, false));

		// These calls come after the widths are measured because each create method copies
		// lblWidth, cmbWidth, txtWidth or btnWidth into a widthHint.
		createAGCTriggerSettingGrp(this, SWT.NONE);
		createSignalingSettingGrp(this, SWT.NONE);
		createOutputSettingGrp(this, SWT.NONE);
	}

	private void createAGCTriggerSettingGrp(Composite parent, int style) {
		grpAGCTriggerSourceSetting = new Group(parent, style);
		// Two columns: each row is a label followed by its combo or text field, and check buttons
		// span both columns.
		grpAGCTriggerSourceSetting.setLayout(new GridLayout(2, false));
		grpAGCTriggerSourceSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpAGCTriggerSourceSetting.setText(MessagesIP1.grpAGCTriggerSourceSetting);

		lblTimeBaseForTrigger = new Label(grpAGCTriggerSourceSetting, SWT.NONE);
		GridData gdLblTimeBaseForTrigger = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblTimeBaseForTrigger.widthHint = lblWidth;
		lblTimeBaseForTrigger.setLayoutData(gdLblTimeBaseForTrigger);
		lblTimeBaseForTrigger.setText("Time base for trigger comparison");

		cmbTimeBaseForTrigger = new Combo(grpAGCTriggerSourceSetting, SWT.READ_ONLY);
		// The combo grabs excess horizontal space but the label does not, so the second column
		// takes any extra width, while LEFT alignment keeps the combo at its widthHint.
		GridData gdCmbTimeBaseForTrigger = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdCmbTimeBaseForTrigger.widthHint = cmbWidth;
		cmbTimeBaseForTrigger.setLayoutData(gdCmbTimeBaseForTrigger);
		cmbTimeBaseForTrigger.setItems(new String[] {
			"TBU_TS0",
			"TBU_TS1",
			"TBU_TS2"
		});
		// Index 0 shows TBU_TS0 when the group is built.
		cmbTimeBaseForTrigger.select(0);

		lblTimeCompareValue = new Label(grpAGCTriggerSourceSetting, SWT.NONE);
		GridData gdLblTimeCompareValue = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblTimeCompareValue.widthHint = lblWidth;
		lblTimeCompareValue.setLayoutData(gdLblTimeCompareValue);
		lblTimeCompareValue.setText("Time compare value");

		txtTimeCompareValue = new Text(grpAGCTriggerSourceSetting, SWT.BORDER);
		GridData gdTxtTimeCompareValue =
				new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdTxtTimeCompareValue.widthHint = txtWidth;
		txtTimeCompareValue.setLayoutData(gdTxtTimeCompareValue);
		// A plain bordered text field, so any string can be typed; it starts as "0".
		txtTimeCompareValue.setText("0");

		btnUseInternalTRIG = new Button(grpAGCTriggerSourceSetting, SWT.CHECK);
		// Span 2 puts the check button on a row of its own across both columns.
		GridData gdBtnUseInternalTRIG0 = new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1);
		gdBtnUseInternalTRIG0.widthHint = btnWidth;
		btnUseInternalTRIG.setLayoutData(gdBtnUseInternalTRIG0);
		btnUseInternalTRIG.setText("Use internal trigger from channel k (TRIG_k)");
	}

	private void createSignalingSettingGrp(Composite parent, int style) {
		grpSOMISignalingSetting = new Group(parent, style);
		grpSOMISignalingSetting.setLayout(new GridLayout(2, false));
		grpSOMISignalingSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpSOMISignalingSetting.setText(MessagesIP1.grpSOMISignalingSetting);

		lblEnableChanOnTrigger = new Label(grpSOMISignalingSetting, SWT.NONE);
		GridData gdLblEnableChanOnTrigger = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblEnableChanOnTrigger.widthHint = lblWidth;
		lblEnableChanOnTrigger.setLayoutData(gdLblEnableChanOnTrigger);
		lblEnableChanOnTrigger.setText("Channel update on update trigger");

		cmbEnableChanOnTrigger = new Combo(grpSOMISignalingSetting, SWT.READ_ONLY);
		// Here neither the labels nor the combos grab excess horizontal space, unlike the combos
		// in the other two groups.
		GridData gdCmbEnableChannelOn = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdCmbEnableChannelOn.widthHint = cmbWidth;
		cmbEnableChanOnTrigger.setLayoutData(gdCmbEnableChannelOn);
		// Both combos in this group get the same three entries, and select(0) starts each on "Not
		// be changed".
		cmbEnableChanOnTrigger.setItems(new String[] {
			"Not be changed",
			"Disable channel",
			"Enable channel"
		});
		cmbEnableChanOnTrigger.select(0);

		lblEnableOutputOnTrigger = new Label(grpSOMISignalingSetting, SWT.NONE);
		GridData gdLblEnableOutputOnTrigger = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblEnableOutputOnTrigger.widthHint = lblWidth;
		lblEnableOutputOnTrigger.setLayoutData(gdLblEnableOutputOnTrigger);
		lblEnableOutputOnTrigger.setText("Output update on update trigger");

		cmbEnableOutputOnTrigger = new Combo(grpSOMISignalingSetting, SWT.READ_ONLY);
		GridData gdCmbEnableChannelOutput = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdCmbEnableChannelOutput.widthHint = cmbWidth;
		cmbEnableOutputOnTrigger.setLayoutData(gdCmbEnableChannelOutput);
		cmbEnableOutputOnTrigger.setItems(new String[] {
			"Not be changed",
			"Disable channel",
			"Enable channel"
		});
		cmbEnableOutputOnTrigger.select(0);
	}

	private void createOutputSettingGrp(Composite parent, int style) {
		grpSomiOutputSetting = new Group(parent, style);
		grpSomiOutputSetting.setLayout(new GridLayout(2, false));
		// Only this group grabs vertical space (true, true), so when the panel is taller than its
		// content needs, the output group takes the extra height.
		grpSomiOutputSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		grpSomiOutputSetting.setText(MessagesIP1.grpSOMIOutputSetting);

		btnAruInputStream = new Button(grpSomiOutputSetting, SWT.CHECK);
		GridData gdBtnAruInputStream = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gdBtnAruInputStream.widthHint = btnWidth;
		btnAruInputStream.setLayoutData(gdBtnAruInputStream);
		btnAruInputStream.setText("ARU input stream enable");

		lblARUReadAddress = new Label(grpSomiOutputSetting, SWT.NONE);
		GridData gdLblARUReadAddress = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblARUReadAddress.widthHint = lblWidth;
		lblARUReadAddress.setLayoutData(gdLblARUReadAddress);
		lblARUReadAddress.setText("ARU read address");

		txtARUReadAddress = new Text(grpSomiOutputSetting, SWT.BORDER);
		GridData gd_txtARUReadAddress = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gd_txtARUReadAddress.widthHint = txtWidth;
		txtARUReadAddress.setLayoutData(gd_txtARUReadAddress);
		// Starts with the literal "0x1FE"; like the compare value, it is free text.
		txtARUReadAddress.setText("0x1FE");

		lblOutputSignalLevel = new Label(grpSomiOutputSetting, SWT.NONE);
		GridData gdLblOutputSignalLevel = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblOutputSignalLevel.widthHint = lblWidth;
		lblOutputSignalLevel.setLayoutData(gdLblOutputSignalLevel);
		lblOutputSignalLevel.setText("Output signal level");

		cmbOutputSetting = new Combo(grpSomiOutputSetting, SWT.READ_ONLY);
		GridData gdCmbOutputSetting = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdCmbOutputSetting.widthHint = cmbWidth;
		cmbOutputSetting.setLayoutData(gdCmbOutputSetting);
		cmbOutputSetting.setItems(new String[] {
			"Set output to inverse of SL bit",
			"Set output to SL bit"
		});
		// On a READ_ONLY Combo, setText changes the selection only when the string equals an item,
		// so this literal must stay identical to the first entry or the combo starts with nothing
		// selected.
		cmbOutputSetting.setText("Set output to inverse of SL bit");

		lblInitialSignalLevel = new Label(grpSomiOutputSetting, SWT.NONE);
		GridData gdLblInitialSignalLevel = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblInitialSignalLevel.widthHint = lblWidth;
		lblInitialSignalLevel.setLayoutData(gdLblInitialSignalLevel);
		lblInitialSignalLevel.setText("Initial signal level");

		cmbInitSignalLevel = new Combo(grpSomiOutputSetting, SWT.READ_ONLY);
		GridData gdCmbInitSignalLevel = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdCmbInitSignalLevel.widthHint = cmbWidth;
		cmbInitSignalLevel.setLayoutData(gdCmbInitSignalLevel);
		cmbInitSignalLevel.setItems(new String[] {
			"Low signal level",
			"High signal level"
		});
		// Same rule as above: the string has to match the "Low signal level" item exactly.
		cmbInitSignalLevel.setText("Low signal level");

		btnEnableFreezeMode = new Button(grpSomiOutputSetting, SWT.CHECK);
		GridData gdBtnEnableFreezeMode = new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1);
		gdBtnEnableFreezeMode.widthHint = btnWidth;
		btnEnableFreezeMode.setLayoutData(gdBtnEnableFreezeMode);
		btnEnableFreezeMode.setText("Enable FREEZE mode");
	}

	@Override
	protected void initializeOption() {
		// getAdapter asks the allocatable for its option source, and every option below is fetched
		// from that one source.
		IAllocatableOptionSource optionSource =
				getAllocatable().getAdapter(IAllocatableOptionSource.class);

		// Keys are matched as literal strings, so renaming an option in the source means changing
		// the matching key here too.
		optTimeBaseForTrigger = optionSource.getOption("timeBaseForTriggerComparison");
		optTimeCompareValue = optionSource.getOption("timeCompareValue");
		optUseTRIG = optionSource.getOption("useInternalTRIGm");
		optEnableChanOnTrigger = optionSource.getOption("channelEnableOnTrigger");
		optEnableOutputOnTrigger = optionSource.getOption("outputEnableOnTrigger");
		optAURInputStreamEnable = optionSource.getOption("ARUInputStreamEnable");
		optARUReadAddress = optionSource.getOption("ARUReadAddressValue");
		optInitSignalLevel = optionSource.getOption("initialSignalLevel");
		optOutputSignalLevel = optionSource.getOption("outputSignalLevel");
		optEnableFreezeMode = optionSource.getOption("enableFreezeMode");
	}

	@Override
	protected void initializeUI() {
		// Relies on initializeOption having filled the opt fields: each binding reads one, and
		// calling getItem on a field that is still null throws NullPointerException.
		initAGCTriggerSettingUI();
		initSignalingSettingUI();
		initOutputSettingUI();
	}

	private void initAGCTriggerSettingUI() {
		// Options with a label are bound twice: a LabelBindingOption for the label and a second
		// binding for the combo or text field.
		new LabelBindingOption(lblTimeBaseForTrigger, optTimeBaseForTrigger);
		new ComboBindingOption(cmbTimeBaseForTrigger, optTimeBaseForTrigger);
		new LabelBindingOption(lblTimeCompareValue, optTimeCompareValue);
		// The text field binds to the option's named item rather than to the option itself, cast
		// to IDynamicItem; the cast throws ClassCastException if that item is of another type.
		new TextBindingItem(txtTimeCompareValue, (IDynamicItem) optTimeCompareValue.getItem("timeCompareValueItem"));
		// Check buttons bind to the option's item named "checked" and have no label binding.
		new CheckButtonBindingItem(btnUseInternalTRIG, optUseTRIG.getItem("checked"));
	}

	private void initSignalingSettingUI() {
		// Same label-plus-combo pairing as in the trigger group, once for each of the two combos.
		new LabelBindingOption(lblEnableChanOnTrigger, optEnableChanOnTrigger);
		new ComboBindingOption(cmbEnableChanOnTrigger, optEnableChanOnTrigger);
		new LabelBindingOption(lblEnableOutputOnTrigger, optEnableOutputOnTrigger);
		new ComboBindingOption(cmbEnableOutputOnTrigger, optEnableOutputOnTrigger);
	}

	private void initOutputSettingUI() {
		// Like the freeze-mode button at the end, this check button binds only its "checked" item.
		new CheckButtonBindingItem(btnAruInputStream, optAURInputStreamEnable.getItem("checked"));
		new LabelBindingOption(lblARUReadAddress, optARUReadAddress);
		// Same cast as for the time compare value, with this option's own item name.
		new TextBindingItem(txtARUReadAddress, (IDynamicItem) optARUReadAddress.getItem("ARUReadAddressValueItem"));
		new LabelBindingOption(lblOutputSignalLevel, optOutputSignalLevel);
		new ComboBindingOption(cmbOutputSetting, optOutputSignalLevel);
		new LabelBindingOption(lblInitialSignalLevel, optInitSignalLevel);
		new ComboBindingOption(cmbInitSignalLevel, optInitSignalLevel);
		new CheckButtonBindingItem(btnEnableFreezeMode, optEnableFreezeMode.getItem("checked"));
	}

	/**
	 * Left empty: the opt fields keep their references and nothing is released here.
	 */
	@Override
	protected void deinitializeOption() {
	}

	/**
	 * Also empty; this class does not dispose or unbind any widget here.
	 */
	@Override
	protected void deinitializeUI() {
	}
}
