/*
 * Builds the settings panel for one comparator channel as six stacked groups: speed, reference
 * voltage, edge, digital filter, output and interrupt, each laid out with an SWT grid. The
 * constructor only creates and sizes widgets, measuring sample message texts with a GC so that the
 * first columns and the combos line up across groups. initializeOption then rewrites the IVREF
 * item name with the channel number. initializeUI ties each widget to an option or item of the
 * allocatable's option source by key, through one binding object per widget, and
 * COMPCompositeSource is what creates the panel.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.comparator.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelEnableBindingToOptionEnable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToItemActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextEnableBindingToOptionEnable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextTextBindingToOptionActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;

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

public class COMPComposite extends AbstractComposite {
	
	protected Group grpSpeedSetting;
	protected Group grpEdgeSetting;
	protected Group grpRefVoltSetting;
	protected Group grpDigitalFilterSetting;
	protected Group grpOutputSetting;
	protected Group grpInterruptSetting;

	protected Button btnLowSpeed;
	protected Button btnHighSpeed;

	protected Button btnRising;
	protected Button btnFalling;
	protected Button btnBoth;

	protected Button btnDigitalFilter;

	protected Button btnEnableOutput;
	protected Button btnCMPBInt;
	
	
	protected Label lblSamplingClock;
	protected Label lblPolarity;
	protected Label lblActualValue;
	protected Label lblUnit;
	protected Label lblPriority;
	protected Label lblRefVoltage;
	protected Label lblRangeVoltage;
	protected Label lblDA;

	protected Text txtFreqency;

	protected Combo cmbSampleClock;
	protected Combo cmbPolarity;
	protected Combo cmbPriority;

	protected Combo cmbRefVoltage;
	protected Combo cmbVoltageRange;
	
	private IItem itemIVREF;
	
	/**
	 * Sample texts measured in the constructor to size columns; these messages serve only for
	 * their width here, so changing their translation changes the layout.
	 */
	private String firstColWidthStr = Messages.chkEnableDigital;
	private static final String LBL_ACTUAL_WIDTH = Messages.lblActualValue;
	private static final String CMB_WIDTH = Messages.grpDigitalFilterSetting;
	private static final String LBL_DA_WIDTH = Messages.ReferenceHotTraclabel;

	/**
	 * Pixel widths computed in the constructor from the sample texts; the 300 default of
	 * firstColWidth is always replaced there.
	 */
	private int lblDAWidth;
	private int lblActualWidth;
	private int cmbWidth;
	private int firstColWidth = 300;

	public COMPComposite(Composite parent, int style) {
		super(parent, style);
		// A GC on the parent measures text in the parent's font; it holds a native resource, hence
		// the dispose once all four widths are taken.
		GC gc = new GC(parent);
		// Measured text plus 90 px of padding, e.g. a 150 px text gives 240; every radio or label
		// that starts a row uses it so the second column lines up in all groups.
		firstColWidth = gc.textExtent(firstColWidthStr).x + 90;
		lblDAWidth = gc.textExtent(LBL_DA_WIDTH).x + 100;
		// The actual-value label gets its text width plus 32 px.
		lblActualWidth = gc.textExtent(LBL_ACTUAL_WIDTH).x + 32;
		// Scales the measured text by 1.35 and truncates, so a 200 px text gives a 270 px combo.
		cmbWidth = (int) (gc.textExtent(CMB_WIDTH).x * 1.35);
		gc.dispose();
		
		// One column, so the groups stack vertically; each group grabs horizontal space but not
		// vertical.
		this.setLayout(new GridLayout(1, false));
		


		
		
		//first group
		grpSpeedSetting = new Group(this, SWT.NONE);
		// Two columns, so the low and high speed radios share one row.
		grpSpeedSetting.setLayout(new GridLayout(2, false));
		grpSpeedSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpSpeedSetting.setText(Messages.groupSpeedSetting);

		btnLowSpeed = new Button(grpSpeedSetting, SWT.RADIO);
		GridData gdBtnLowSpeed = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdBtnLowSpeed.widthHint = firstColWidth;
		btnLowSpeed.setLayoutData(gdBtnLowSpeed);


		btnHighSpeed = new Button(grpSpeedSetting, SWT.RADIO);
		GridData gdBtnHighSpeed = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdBtnHighSpeed.widthHint = firstColWidth;
		btnHighSpeed.setLayoutData(gdBtnHighSpeed);
		
		//second group
		grpRefVoltSetting = new Group(this, SWT.NONE);
		// Three columns: row one holds label, combo and the lblDA note; row two holds the range
		// label and combo, leaving its third cell empty.
		grpRefVoltSetting.setLayout(new GridLayout(3, false));
		grpRefVoltSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpRefVoltSetting.setText(Messages.grpRefVoltSetting);

		lblRefVoltage = new Label(grpRefVoltSetting, SWT.NONE);
		GridData gdlblReferenceVoltage = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblReferenceVoltage.widthHint = firstColWidth;
		lblRefVoltage.setLayoutData(gdlblReferenceVoltage);


		cmbRefVoltage = new Combo(grpRefVoltSetting, SWT.READ_ONLY);
		cmbRefVoltage.setItems(new String[]{"IVREF","DA_Ouput","InternalRef"});
		GridData gdCmbReferenceVoltage = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdCmbReferenceVoltage.widthHint = cmbWidth;
		cmbRefVoltage.setLayoutData(gdCmbReferenceVoltage);
		// Starts with the first entry selected.
		cmbRefVoltage.select(0);
		
		lblDA = new Label(grpRefVoltSetting, SWT.NONE);
		GridData gdlblDA = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblDA.widthHint = lblDAWidth;
		lblDA.setLayoutData(gdlblDA);
		lblDA.setText(Messages.ReferenceHotTraclabel);
		// Shown in link colour and visible at first; TriggerNoteBindingToOptionItem later hides or
		// shows it, and may change its text, as the RefVoltage selection changes.
		lblDA.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
		lblDA.setVisible(true);

		lblRangeVoltage = new Label(grpRefVoltSetting, SWT.NONE);
		GridData gdlblRangeVoltage = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblRangeVoltage.widthHint = firstColWidth;
		lblRangeVoltage.setLayoutData(gdlblRangeVoltage);


		cmbVoltageRange = new Combo(grpRefVoltSetting, SWT.READ_ONLY);
		cmbVoltageRange.setItems(new String[]{"0_To_VDD","14_To_VDD"});
		GridData gdCmbVoltageRange = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdCmbVoltageRange.widthHint = cmbWidth;
		cmbVoltageRange.setLayoutData(gdCmbVoltageRange);
		cmbVoltageRange.select(0);
		
		//third group
		grpEdgeSetting = new Group(this, SWT.NONE);
		// Three columns so the rising, falling and both radios sit on one row.
		grpEdgeSetting.setLayout(new GridLayout(3, false));
		grpEdgeSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpEdgeSetting.setText(Messages.groupEdgeSetting);

		btnRising = new Button(grpEdgeSetting, SWT.RADIO);
		GridData gdBtnRising = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdBtnRising.widthHint = firstColWidth;
		btnRising.setLayoutData(gdBtnRising);
		
		
		
		btnFalling = new Button(grpEdgeSetting, SWT.RADIO);
		GridData gdBtnFalling = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdBtnFalling.widthHint = firstColWidth;
		btnFalling.setLayoutData(gdBtnFalling);
		
		btnBoth = new Button(grpEdgeSetting, SWT.RADIO);

		
		//forth
		grpDigitalFilterSetting = new Group(this, SWT.NONE);
		// Four columns: the check box and three empty labels fill row one, which forces the
		// sampling-clock label, combo and actual-value label onto row two.
		grpDigitalFilterSetting.setLayout(new GridLayout(4, false));
		grpDigitalFilterSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpDigitalFilterSetting.setText(Messages.grpDigitalFilterSetting);

		btnDigitalFilter = new Button(grpDigitalFilterSetting, SWT.CHECK);

		// Fillers only; dropping one would pull the sampling-clock label up beside the check box.
		new Label(grpDigitalFilterSetting, SWT.NONE);
		new Label(grpDigitalFilterSetting, SWT.NONE);
		new Label(grpDigitalFilterSetting, SWT.NONE);
		
		lblSamplingClock = new Label(grpDigitalFilterSetting, SWT.NONE);
		GridData gdLblSamplingClock = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblSamplingClock.widthHint = firstColWidth;
		lblSamplingClock.setLayoutData(gdLblSamplingClock);

		cmbSampleClock = new Combo(grpDigitalFilterSetting, SWT.READ_ONLY);
		cmbSampleClock.setItems(new String[]{"FCLK1","FCLK8","FCLK32"});
		GridData gdCmbSampleClock = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdCmbSampleClock.widthHint = cmbWidth;
		cmbSampleClock.setLayoutData(gdCmbSampleClock);
		cmbSampleClock.select(0);

		lblActualValue = new Label(grpDigitalFilterSetting, SWT.NONE);
		GridData gdLblActualValue = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// Indent keeps the actual-value text 15 px clear of the combo.
		gdLblActualValue.horizontalIndent = 15;
		gdLblActualValue.widthHint = lblActualWidth;
		lblActualValue.setLayoutData(gdLblActualValue);
		
		lblActualValue.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
		lblActualValue.setText(Messages.lblActualValue);
		
		grpOutputSetting = new Group(this, SWT.NONE);
		// Two columns: the check box and the empty label after it fill row one, so the polarity
		// label and combo start a fresh row.
		grpOutputSetting.setLayout(new GridLayout(2, false));
		grpOutputSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpOutputSetting.setText(Messages.grpOutputSetting);
		btnEnableOutput = new Button(grpOutputSetting, SWT.CHECK);

		new Label(grpOutputSetting, SWT.NONE);

		lblPolarity = new Label(grpOutputSetting, SWT.NONE);
		GridData gdLblPolarity = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblPolarity.widthHint = firstColWidth;
		lblPolarity.setLayoutData(gdLblPolarity);

		cmbPolarity = new Combo(grpOutputSetting, SWT.READ_ONLY);
		cmbPolarity.setItems(new String[]{"Normal","Inverted"});
		GridData gdcmbPolarity = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcmbPolarity.widthHint = cmbWidth;
		cmbPolarity.setLayoutData(gdcmbPolarity);
		cmbPolarity.select(0);


		grpInterruptSetting = new Group(this, SWT.NONE);
		grpInterruptSetting.setLayout(new GridLayout(2, false));
		grpInterruptSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpInterruptSetting.setText(Messages.grpInterruptSetting);
		btnCMPBInt = new Button(grpInterruptSetting, SWT.CHECK);
		// Spanning both columns gives the check box row one by itself, so no filler label is
		// needed before the priority row.
		GridData gdBtnCMPBInt = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		btnCMPBInt.setLayoutData(gdBtnCMPBInt);

		lblPriority = new Label(grpInterruptSetting, SWT.NONE);
		GridData gdLblPriority = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblPriority.widthHint = firstColWidth;
		lblPriority.setLayoutData(gdLblPriority);

		cmbPriority = new Combo(grpInterruptSetting, SWT.READ_ONLY);
		cmbPriority.setItems(new String[]{"Level0","Level1","Level2","Level3"});
		GridData gdCmbPriority = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdCmbPriority.widthHint = cmbWidth;
		cmbPriority.setLayoutData(gdCmbPriority);
		cmbPriority.select(0);
		
	}

	@Override
	protected void initializeOption() {
		// The keys passed to getOption and getItem here and in initializeUI must match the names
		// defined by this option source.
		IAllocatableOptionSource options = getAllocatable().getAdapter(
				IAllocatableOptionSource.class);
		itemIVREF=options.getOption("RefVoltage").getItem("IVREF");
	    // The Level0 channel string replaces every #n in the item name, e.g. a name "X#n" on
	    // channel 2 becomes "X2"; a name without #n is stored back unchanged.
	    String channelNo=getAllocatable().getChannel(ChannelLevel.Level0);
		String strName=itemIVREF.getName();
		strName=strName.replace("#n", channelNo);
		itemIVREF.setName(strName);
	}
	
	@Override
	protected void initializeUI() {

		IAllocatableOptionSource options = getAllocatable().getAdapter(
				IAllocatableOptionSource.class);
		
		// Each radio binds to one item of the same Speed option.
		new RadioButtonBindingItem(btnLowSpeed,options.getOption("Speed").getItem("LowSpeed"));
		new RadioButtonBindingItem(btnHighSpeed,options.getOption("Speed").getItem("HighSpeed"));

		new RadioButtonBindingItem(btnRising,options.getOption("EdgeSelect").getItem("Rising"));
		new RadioButtonBindingItem(btnFalling,options.getOption("EdgeSelect").getItem("Falling"));
		new RadioButtonBindingItem(btnBoth,options.getOption("EdgeSelect").getItem("Both"));
			
		// Label and combo each get their own binding to the same RefVoltage option.
		new LabelBindingOption(lblRefVoltage,options.getOption("RefVoltage"));
		new ComboBindingOption(cmbRefVoltage,options.getOption("RefVoltage"));
		
		new LabelBindingOption(lblRangeVoltage,options.getOption("VoltageRange"));
		new ComboBindingOption(cmbVoltageRange,options.getOption("VoltageRange"));
		// Hides or shows the reference note as the RefVoltage selection changes.
		new TriggerNoteBindingToOptionItem(lblDA,options.getOption("RefVoltage"));
		
		// The filter check box binds to the Enable item of DigitalFilter, while the sampling-clock
		// widgets below bind to the SampleClock option.
		new CheckButtonBindingItem(btnDigitalFilter, options.getOption("DigitalFilter").getItem("Enable"));
		new LabelBindingOption(lblSamplingClock,options.getOption("SampleClock"));
		new LabelEnableBindingToOptionEnable(lblActualValue,options.getOption("SampleClock"));
		new LabelEnableBindingToOptionEnable(lblUnit,options.getOption("SampleClock"));
		new TextEnableBindingToOptionEnable(txtFreqency,options.getOption("SampleClock"));
		new TextTextBindingToOptionActualValue(txtFreqency, options.getOption("SampleClock"));
		// The label's text follows the FCLK1 item of SampleClock, while its enabled state follows
		// the option as a whole.
		new LabelTextBindingToItemActualValue(lblActualValue, options.getOption("SampleClock").getItem("FCLK1"));
		new ComboBindingOption(cmbSampleClock,options.getOption("SampleClock"));
		
		// Interrupt check box binds to the Enable item of COMPInt; the priority label and combo
		// bind to Priority.
		new CheckButtonBindingItem(btnCMPBInt,options.getOption("COMPInt").getItem("Enable"));
		new LabelBindingOption(lblPriority,options.getOption("Priority"));
		new ComboBindingOption(cmbPriority,options.getOption("Priority"));
		
		// Output check box binds to the Enable item of VCOutEnable; the polarity label and combo
		// bind to Polarity.
		new CheckButtonBindingItem(btnEnableOutput,options.getOption("VCOutEnable").getItem("Enable"));
		new LabelBindingOption(lblPolarity,options.getOption("Polarity"));
		new ComboBindingOption(cmbPolarity,options.getOption("Polarity"));
	}

	@Override
	protected void deinitializeOption() {
	}

	@Override
	protected void deinitializeUI() {
	}


}
