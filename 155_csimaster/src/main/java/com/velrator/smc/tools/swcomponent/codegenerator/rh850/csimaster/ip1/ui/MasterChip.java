/*
 * Builds a two-column SWT form for the settings of a CSI master chip: labelled read-only combos, a
 * clock-and-data phase diagram, and a pin check box. The constructor only creates and sizes the
 * widgets and fills them with default items. initializeOption then looks up twelve options by id
 * from the allocatable's option source and registers a phase listener. initializeUI binds each
 * label and combo, and the check box, to those options, so it reads fields that only
 * initializeOption sets and must run after it. Whenever the phase selection changes,
 * updatePhaseImage swaps the diagram, and deinitializeOption removes the listener that
 * initializeOption added.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.csimaster.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionName;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.csimaster.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.wb.swt.ResourceManager;

/**
 *
 * Layout for MasterChip.
 *
 *
 */
public class MasterChip extends AbstractComposite {

	/**
	 * Pixel width hint for the label column, measured in the constructor.
	 */
	private int firstColWidth;
	/**
	 * Pixel width hint shared by every combo, so all combos are the same width whatever their
	 * items.
	 */
	private int comboItemWidth;
	
	/**
	 * Text that is measured to size the label column.
	 */
	private String firstColWidthStr = Messages.AbstractCsiMasterLayout_3;

	/**
	 * Option fields are set by initializeOption and stay unset until it runs.
	 */
	private IOption optionActivelevel;

	private IOption optionDirection;

	private IOption optionParity;

	private IOption optionLength;

	private IOption optionPhase;

	private IOption optionSetting;

	private IOption optionDelay;

	private IOption optionHold;

	private IOption optionIdle;

	private IOption optionIdleselect;

	private IOption optionRate;

	private IOption optionUseTcssPin;

	private Label lblActiveOutputLevel;

	private Combo cmbActivelevel;

	private Label lbldirection;

	private Combo cmbDirection;

	private Label lblParitySetting;

	private Combo cmbParity;

	private Label lblDataLengthSetting;

	private Combo cmbLength;

	private Label lblClockAndData;

	private Combo cmbPhase;

	private Label lblSetupTimeSetting;

	private Combo cmbSetting;

	private Label lblInterdataDelayTime;

	private Combo cmbDelay;

	private Label lblHoldTimeSetting;

	private Combo cmbHold;

	private Label lblIdleTimeSetting;

	private Combo cmbIdle;

	private Label lblTransferRateSetting;

	private Combo cmbRate;

	private Label lblEnforcedChipSelect;

	private Combo cmbSelectIdle;

	/**
	 * Bound in initializeUI to the single item "UsepinEnable" of the usepin option, not to the
	 * whole option.
	 */
	protected Button btnUseTcssPin;
	
	/**
	 * Holds the phase diagram. The constructor gives it an initial image and updatePhaseImage
	 * replaces it.
	 */
	protected Label  picture;
	/**
	 * Holds the parent passed to the constructor, not this composite.
	 */
	protected Composite composite;
	

	public MasterChip(Composite parent, int style) {
		super(parent, style);
		// The GC measures text in the parent's font and is disposed straight after measuring,
		// because it holds a native resource.
		GC gc = new GC(parent);
		// Adds 44 px of padding to the measured text. For example, a 150 px extent gives
		// firstColWidth = 194.
		firstColWidth = gc.textExtent(firstColWidthStr).x+ 44;
		// Sized from a fixed phrase plus 40 px rather than from each combo's own items.
		comboItemWidth = gc.textExtent("Communication interrupt timing setting").x + 40;
		gc.dispose();

		// Each label takes column 0 and its widget takes column 1, so widgets must be created in
		// label-then-control pairs; any unpaired widget shifts every later row.
		setLayout(new GridLayout(2, false));

		composite = parent;
		lblActiveOutputLevel = new Label(this, SWT.NONE);
		// Only this first label gets a width hint. The hint sets the minimum width of the whole
		// label column, so the later labels line up with it.
		GridData gdlblActiveOutputLevel = new GridData(SWT.LEFT, SWT.CENTER,false, false, 1, 1);
		gdlblActiveOutputLevel.widthHint = firstColWidth;
		lblActiveOutputLevel.setLayoutData(gdlblActiveOutputLevel);
		lblActiveOutputLevel.setText("Active output level setting");

		cmbActivelevel = new Combo(this, SWT.READ_ONLY);
		cmbActivelevel.setItems(new String[] { "Active low", "Active high" });
		GridData gdcmbActivelevel = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1,1);
		gdcmbActivelevel.widthHint = comboItemWidth;
		cmbActivelevel.setLayoutData(gdcmbActivelevel);
		// Shows the first default item until initializeUI binds the combo to its option.
		cmbActivelevel.select(0);

		lbldirection = new Label(this, SWT.NONE);
		lbldirection.setText("Transfer direction setting");

		cmbDirection = new Combo(this, SWT.READ_ONLY);
		GridData gdcmbDirection = new GridData(SWT.LEFT, SWT.CENTER, false,false, 1, 1);
		gdcmbDirection.widthHint = comboItemWidth;
		cmbDirection.setLayoutData(gdcmbDirection);
		cmbDirection.setItems(new String[] { "LSB", "MSB" });
		cmbDirection.select(0);

		lblParitySetting = new Label(this, SWT.NONE);
		lblParitySetting.setText("Parity setting");

		cmbParity = new Combo(this, SWT.READ_ONLY);
		cmbParity.setItems(new String[] { "None", "Zero", "Even", "Odd" });
		GridData gdcmbParity = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1,1);
		gdcmbParity.widthHint = comboItemWidth;
		cmbParity.setLayoutData(gdcmbParity);
		cmbParity.select(0);

		lblDataLengthSetting = new Label(this, SWT.NONE);
		lblDataLengthSetting.setText("Data length setting");

		cmbLength = new Combo(this, SWT.READ_ONLY);
		cmbLength.setItems(new String[] { "2 bits" });
		GridData gdcmbLength = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdcmbLength.widthHint = comboItemWidth;
		cmbLength.setLayoutData(gdcmbLength);
		cmbLength.select(0);

		lblClockAndData = new Label(this, SWT.NONE);
		lblClockAndData.setText("Clock and data phase setting");

		cmbPhase = new Combo(this, SWT.READ_ONLY);
		cmbPhase.setItems(new String[] { "Type 1", "Type 2", "Type 3", "Type 4" });
		GridData gdcmbPhase = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdcmbPhase.widthHint = comboItemWidth;
		cmbPhase.setLayoutData(gdcmbPhase);
		cmbPhase.select(0);
		
		// The empty label fills the label column, so the picture lands in the control column under
		// the phase combo.
		new Label(this, SWT.NONE);
		picture = new Label(this, SWT.NONE);
		// The initial image comes from a different file than any that updatePhaseImage picks, and
		// it stays until initializeUI calls updatePhaseImage.
		picture.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.rh850.csimaster", "resource/pics/type1.jpg"));
		picture.setLayoutData(new GridData(SWT.LEFT, SWT.LEFT, true,false, 1, 1));
	

		lblSetupTimeSetting = new Label(this, SWT.NONE);
		lblSetupTimeSetting.setText("Setup time setting");

		cmbSetting = new Combo(this, SWT.READ_ONLY);
		GridData gdcmbSetting = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcmbSetting.widthHint = comboItemWidth;
		cmbSetting.setLayoutData(gdcmbSetting);
		cmbSetting.setItems(new String[] { "1 transmission clock cycle" });
		cmbSetting.select(0);

		lblInterdataDelayTime = new Label(this, SWT.NONE);
		lblInterdataDelayTime.setText("Inter-data delay time setting");

		cmbDelay = new Combo(this, SWT.READ_ONLY);
		GridData gdcmbDelay = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1,1);
		gdcmbDelay.widthHint = comboItemWidth;
		cmbDelay.setLayoutData(gdcmbDelay);
		cmbDelay.setItems(new String[] { "0 transmission clock cycle" });
		cmbDelay.select(0);

		lblHoldTimeSetting = new Label(this, SWT.NONE);
		lblHoldTimeSetting.setText("Hold time setting");

		cmbHold = new Combo(this, SWT.READ_ONLY);
		GridData gdcmbHold = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1,1);
		gdcmbHold.widthHint = comboItemWidth;
		cmbHold.setLayoutData(gdcmbHold);
		cmbHold.setItems(new String[] { "0.5 transmission clock cycle" });
		cmbHold.select(0);

		lblIdleTimeSetting = new Label(this, SWT.NONE);
		lblIdleTimeSetting.setText("Idle time setting");

		cmbIdle = new Combo(this, SWT.READ_ONLY);
		GridData gdcmbIdle = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1,1);
		gdcmbIdle.widthHint = comboItemWidth;
		cmbIdle.setLayoutData(gdcmbIdle);
		cmbIdle.setItems(new String[] { "0.5 transmission clock cycle" });
		cmbIdle.select(0);

		lblEnforcedChipSelect = new Label(this, SWT.NONE);
		lblEnforcedChipSelect.setText("Enforced chip select idle");

		cmbSelectIdle = new Combo(this, SWT.READ_ONLY);
		cmbSelectIdle.setItems(new String[] { "Disable" });
		GridData gdcmbSelectIdle = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1,1);
		gdcmbSelectIdle.widthHint = comboItemWidth;
		cmbSelectIdle.setLayoutData(gdcmbSelectIdle);
		cmbSelectIdle.select(0);

		lblTransferRateSetting = new Label(this, SWT.NONE);
		lblTransferRateSetting.setText("Transfer rate setting");

		cmbRate = new Combo(this, SWT.READ_ONLY);
		GridData gdCmbRate = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1,1);
		gdCmbRate.widthHint = comboItemWidth;
		cmbRate.setLayoutData(gdCmbRate);
		cmbRate.setItems(new String[] { "Baud rate0" });
		cmbRate.select(0);
		
		// The check box starts selected and sits in the label column of the last row.
		btnUseTcssPin = new Button(this, SWT.CHECK);
		btnUseTcssPin.setSelection(true);
		btnUseTcssPin.setText("use pin");
		
		// The empty label fills the control column, completing the final row of the two-column
		// grid.
		new Label(this,SWT.NONE);
	}

	/**
	 * Gets the option source by adapting the allocatable, then fetches each option by its id
	 * string as written.
	 */
	protected void initializeOption() {
		IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);

		optionActivelevel = options.getOption("activelevel");
		optionDirection = options.getOption("Transferdirection");
		optionParity = options.getOption("Parity");
		optionLength = options.getOption("Datalength");
		optionPhase = options.getOption("phase");
		optionSetting = options.getOption("setuptime");
		optionDelay = options.getOption("delaytime");
		optionHold = options.getOption("holdtime");
		optionIdle = options.getOption("idletime");
		optionIdleselect = options.getOption("idleselect");
		optionRate = options.getOption("baudrateselect");
		optionUseTcssPin = options.getOption("usepin");
		
		// The same listener instance is removed in deinitializeOption, so this field must not be
		// reassigned between the two calls.
		optionPhase.addSelectionListener(optPhase_SelectionListener);
	}

	/**
	 * Each pair binds the label's text to the option's name and the combo's items and selection to
	 * the option. The binding objects are created here but not stored.
	 */
	protected void initializeUI() {
		new LabelTextBindingToOptionName(lblActiveOutputLevel, optionActivelevel);
		new ComboBindingOption(cmbActivelevel, optionActivelevel);
		
		new LabelTextBindingToOptionName(lbldirection, optionDirection);
		new ComboBindingOption(cmbDirection, optionDirection);
		
		new LabelTextBindingToOptionName(lblParitySetting, optionParity);
		new ComboBindingOption(cmbParity, optionParity);
		
		new LabelTextBindingToOptionName(lblDataLengthSetting, optionLength);
		new ComboBindingOption(cmbLength, optionLength);
		
		new LabelTextBindingToOptionName(lblClockAndData, optionPhase);
		new ComboBindingOption(cmbPhase, optionPhase);
		
		new LabelTextBindingToOptionName(lblSetupTimeSetting, optionSetting);
		new ComboBindingOption(cmbSetting, optionSetting);
		
		new LabelTextBindingToOptionName(lblInterdataDelayTime, optionDelay);
		new ComboBindingOption(cmbDelay, optionDelay);
		
		new LabelTextBindingToOptionName(lblHoldTimeSetting, optionHold);
		new ComboBindingOption(cmbHold, optionHold);
		
		new LabelTextBindingToOptionName(lblIdleTimeSetting, optionIdle);
		new ComboBindingOption(cmbIdle, optionIdle);
		
		new LabelTextBindingToOptionName(lblEnforcedChipSelect, optionIdleselect);
		new ComboBindingOption(cmbSelectIdle, optionIdleselect);
		
		new LabelTextBindingToOptionName(lblTransferRateSetting, optionRate);
		new ComboBindingOption(cmbRate, optionRate);
		
		new CheckButtonBindingItem(btnUseTcssPin, optionUseTcssPin.getItem("UsepinEnable"));
		// Sets the diagram from the current phase selection at once, because the listener only
		// reacts to later changes.
		updatePhaseImage();

	}
	
	protected void deinitializeUI() {
		
	}
	
	/**
	 * Undoes the registration made in initializeOption, so later phase changes stop calling
	 * updatePhaseImage on this composite.
	 */
	protected void deinitializeOption(){
		optionPhase.removeSelectionListener(optPhase_SelectionListener);
	}

	/**
	 * An anonymous listener that redraws the phase diagram on each selection change of the phase
	 * option.
	 */
	protected IOptionSelectionListener optPhase_SelectionListener = new IOptionSelectionListener() {
		
		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			updatePhaseImage();
		}

	};
	
	/**
	 * Maps the id of the selected phase item to a diagram file in the plugin bundle. For example,
	 * "Type3Item" gives csih3.jpg, and any unknown id falls back to csih1.jpg.
	 */
	protected void updatePhaseImage(){	
		// get select item
		String id = optionPhase.getSelection().getId();
		String picName;
		
		switch(id){
		case "Type1Item":
			picName = "resource/pics/csih1.jpg";
			break;
		case "Type2Item":
			picName = "resource/pics/csih2.jpg";
			break;
		case "Type3Item":
			picName = "resource/pics/csih3.jpg";
			break;
		case "Type4Item":
			picName = "resource/pics/csih4.jpg";
			break;
		default:
			picName = "resource/pics/csih1.jpg";
			break;
		}
		// Loads the chosen image from this plugin's bundle by plugin id and relative path.
		picture.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.rh850.csimaster", picName));
	}

}
