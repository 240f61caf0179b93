/*
 * Builds an SWT settings panel for TRJ pulse-width measurement and ties its widgets to
 * configuration options. The panel has four stacked groups: clock source, input, timer value and
 * interrupt. The constructor measures message strings to get shared column widths, and each create
 * method then lays out one group in a three-column grid. initializeUI looks up options by id and
 * either attaches binding objects to the matching widgets or disposes the widgets whose option is
 * absent, so every widget must already exist by then. The other three lifecycle overrides are
 * empty.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure.ip2.trj.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelInvisibleBindingToItemSelection;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionName;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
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
 * Widget fields are protected so that subclasses can reach the controls built here.
 */
public class AbstractPulseWidthComposite extends AbstractComposite {
	
	protected Group grpClockSetting;
	protected Label lblClockSource;
	protected Combo cmbClockSource;
	protected Label lblClockActValue;
	
	protected Group grpTimerValueSetting;
	protected Label lblTimerValue;
	protected Text txtTimerValue;
	
	protected Group grpInputSetting;
	protected Label lblPolarityLevel;
	protected Combo cmbPolarityLevel;
	protected Button btnTRJO0;
	
	
	protected Label lblSamplingClock;
	protected Combo cmbSamplingFreq;
	protected Label lblSamplingFreqValue;	
	
	protected Group grpInterruptSetting;	
	protected Button btnInt;
		
	protected Label lblPriority;
	protected Combo cmbPriority;
	
	/**
	 * These messages are not shown by this class; only their rendered pixel widths are used, to
	 * size labels, combos and the text field the same way across groups.
	 */
	private static final String LBL_WIDTH_STR = Messages.operationClock;
	private static final String LBL_ACTUAL_WIDTH = Messages.lblSamplingFreqValue;
	private static final String CMB_WIDTH = Messages.elc;
	
	/**
	 * Pixel widths computed once in the constructor and reused by every create method, so all
	 * groups share the same column alignment.
	 */
	private int lblWidth;
	private int lblActualWidth;
	private int cmbWidth;
	/**
	 * Pixel gap placed before each value label; it is also added to the text field width.
	 */
	private int cmbHorizontalIndent = 15;
	private int txtWidth;
	/**
	 * Constructor
	 * 
	 * @param parent
	 *            parent
	 * @param style
	 *            style for composite.
	 * @wbp.parser.constructor
	 */
	public AbstractPulseWidthComposite(Composite parent, int style) {
		super(parent, style);
		// The GC measures text in the parent's font and holds a native resource, which is why it
		// is disposed right after measuring.
		GC gc = new GC(parent);
		// Example: if operationClock renders 70 px wide, labels get 140 px; a 90 px sampling text
		// gives 122 px value labels; an 80 px elc text gives 100 px combos and a 115 px text
		// field.
		lblWidth = gc.textExtent(LBL_WIDTH_STR).x * 2;
		lblActualWidth = gc.textExtent(LBL_ACTUAL_WIDTH).x + 32;
		cmbWidth = gc.textExtent(CMB_WIDTH).x + 20;
		txtWidth = cmbWidth + cmbHorizontalIndent;
		gc.dispose();

		// A single column, so the groups stack vertically in the order they are created below.
		setLayout(new GridLayout(1, false));

		createClockSourceSettingGrp(this,0);
		createInputSettingGrp(this,0);
		createTimerValueSettingGrp(this,0);
		createInterruptSettingGrp(this, 0);
	}
	
	protected void createClockSourceSettingGrp(Composite parent, int style){
		
		grpClockSetting = new Group(parent, style);
		// Groups fill and grab horizontal space but not extra height.
		grpClockSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpClockSetting.setText(Messages.grpClockSourceSetting);
		grpClockSetting.setLayout(new GridLayout(3, false));

		lblClockSource = new Label(grpClockSetting, SWT.NONE);
		GridData gdLblClockSource = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblClockSource.widthHint = lblWidth;
		lblClockSource.setLayoutData(gdLblClockSource);
		lblClockSource.setText("Clock source");

		cmbClockSource = new Combo(grpClockSetting, SWT.READ_ONLY);
		GridData gdCmbClockSource = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdCmbClockSource.widthHint = cmbWidth;
		cmbClockSource.setLayoutData(gdCmbClockSource);
		
		
		// The third column holds a readout whose text is later rewritten by
		// LabelTextBindingToOptionSelection.
		lblClockActValue = new Label(grpClockSetting, SWT.NONE);
		GridData gdLblClockActValue = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblClockActValue.horizontalIndent = cmbHorizontalIndent;
		gdLblClockActValue.widthHint = lblActualWidth;
		lblClockActValue.setLayoutData(gdLblClockActValue);
		lblClockActValue.setForeground(SWTResourceManager.getColor(36));
		lblClockActValue.setText(Messages.lblClockActualValue);
	}
	
	protected void createInputSettingGrp(Composite parent, int style){
		grpInputSetting = new Group(parent,style);
		grpInputSetting.setLayout(new GridLayout(3, false));	
		grpInputSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpInputSetting.setText(Messages.grpOutputSetting);

		lblPolarityLevel = new Label(grpInputSetting, SWT.NONE);
		GridData gdLblOutputLevel = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblOutputLevel.widthHint = lblWidth;
		lblPolarityLevel.setLayoutData(gdLblOutputLevel);
		lblPolarityLevel.setText("Output (TRJIO0)");

		cmbPolarityLevel = new Combo(grpInputSetting, SWT.READ_ONLY);
		// Spans the last two columns and has no width hint, so its width follows its content
		// rather than cmbWidth.
		GridData gdCmbOutputLevel = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		cmbPolarityLevel.setLayoutData(gdCmbOutputLevel);	
		
		
		btnTRJO0 =  new Button(grpInputSetting, SWT.CHECK);
		// Spanning all three columns puts the check box on a row of its own.
		GridData gdBtnTRJO0 = new GridData(SWT.LEFT, SWT.CENTER, true, false, 3, 1);		
		btnTRJO0.setLayoutData(gdBtnTRJO0);
		btnTRJO0.setText("Enable output (TRJO0)");
		
		lblSamplingClock = new Label(grpInputSetting, SWT.NONE);
		GridData gdLblSamplingClock = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblSamplingClock.widthHint = lblWidth;
		lblSamplingClock.setLayoutData(gdLblSamplingClock);
		lblSamplingClock.setText("Sampling clock");
		
		
		cmbSamplingFreq = new Combo(grpInputSetting, SWT.READ_ONLY);
		GridData gdCmbSamplingFreq = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdCmbSamplingFreq.widthHint = cmbWidth;		
		cmbSamplingFreq.setLayoutData(gdCmbSamplingFreq);
			
		lblSamplingFreqValue = new Label(grpInputSetting, SWT.NONE);
		GridData gdLblSamplingFreqValue = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblSamplingFreqValue.horizontalIndent = cmbHorizontalIndent;
		gdLblSamplingFreqValue.widthHint = lblActualWidth;
		lblSamplingFreqValue.setLayoutData(gdLblSamplingFreqValue);
		lblSamplingFreqValue.setForeground(SWTResourceManager.getColor(36));
		lblSamplingFreqValue.setText(Messages.lblSamplingFreqValue);
	}
	
	
	protected void createTimerValueSettingGrp(Composite parent, int style){
		
		grpTimerValueSetting = new Group(parent, style);
		grpTimerValueSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpTimerValueSetting.setText(Messages.grpTimerValueSetting);
		grpTimerValueSetting.setLayout(new GridLayout(3, false));

		lblTimerValue = new Label(grpTimerValueSetting, SWT.NONE);
		GridData gdLblTrjPulseWidth = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblTrjPulseWidth.widthHint = lblWidth;
		lblTimerValue.setLayoutData(gdLblTrjPulseWidth);
		lblTimerValue.setText("Timer Value");
		
		// Its width is cmbWidth plus the indent, so its right edge falls roughly where the value
		// labels in the other groups begin.
		txtTimerValue = new Text(grpTimerValueSetting, SWT.BORDER);
		GridData gdTxtTrjPulseWidth = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdTxtTrjPulseWidth.widthHint = txtWidth;
		txtTimerValue.setLayoutData(gdTxtTrjPulseWidth);
		txtTimerValue.setText("100");		
	}
	
	
	protected void createInterruptSettingGrp(Composite parent, int style){
		grpInterruptSetting = new Group(parent, style);
		grpInterruptSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpInterruptSetting.setText(Messages.grpInterruptSetting);
		grpInterruptSetting.setLayout(new GridLayout(3, false));
		
		btnInt =  new Button(grpInterruptSetting, SWT.CHECK);
		// Spans all three columns, so the long caption gets its own row above the priority
		// controls.
		GridData gbBtnInt = new GridData(SWT.LEFT, SWT.CENTER, true, false, 3, 1);		
		btnInt.setLayoutData(gbBtnInt);
		btnInt.setText("When the measurement of the active width of the external input is completed, generate an interrupt (INTTRJ0)");
		
		lblPriority = new Label(grpInterruptSetting,SWT.NONE);
		GridData gdLblPriority = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblPriority.widthHint = lblWidth;
		lblPriority.setLayoutData(gdLblPriority);
		lblPriority.setText("Priority");		
		

		cmbPriority = new Combo(grpInterruptSetting, SWT.READ_ONLY);
		GridData gdCmbPriority = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdCmbPriority.widthHint = cmbWidth;		
		cmbPriority.setLayoutData(gdCmbPriority);
	}
	
	
	@Override
	protected void initializeUI() {
		// Each widget is bound to its option when the option exists and disposed otherwise. The
		// adapter has no null check, so the allocatable must adapt to IAllocatableOptionSource.
		IAllocatableOptionSource optionSource = (getAllocatable()
				.getAdapter(IAllocatableOptionSource.class));
		// When it is present, ClockSource drives three widgets. The readout shows lblSetELC while
		// the option's ELC item is active; otherwise it fills "xxx" in lblClockActualValue with
		// the selected item's calculator input.
		IOption optClockSource = optionSource.getOption("ClockSource");
		if(optClockSource != null){
			new LabelBindingOption(lblClockSource, optClockSource);
			new ComboBindingOption(cmbClockSource, optClockSource);
			new LabelTextBindingToOptionSelection(lblClockActValue, optClockSource);
		}
		else{
			lblClockSource.dispose();
			cmbClockSource.dispose();
		}
		
		// The label is bound to the option's name, but the text field is bound to the option's
		// TRJPulseWidthText item.
		IOption optTimerValue = optionSource.getOption("TRJPulseWidth");
		if(optTimerValue != null){
			new LabelTextBindingToOptionName(lblTimerValue, optTimerValue);
			// The cast requires the TRJPulseWidthText item to be an IDynamicItem.
			new TextBindingItem(txtTimerValue, (IDynamicItem) optTimerValue.getItem("TRJPulseWidthText"));
		}
		else{
			lblTimerValue.dispose();
			txtTimerValue.dispose();
		}
			
		// The TRJO0 check box follows the NoiseFilter option's "enable" item; it has no option of
		// its own.
		checkButtonBinding(btnTRJO0, optionSource.getOption("NoiseFilter"));
		labelAndComboBinding(lblPolarityLevel, cmbPolarityLevel, optionSource.getOption("PolarityLevel"));
		
		// Because this id is not ClockSource, its readout fills the lblSamplingFreqValue template
		// instead.
		IOption optSamplingFreq = optionSource.getOption("SamplingClock");
		if(optSamplingFreq != null){
			new LabelBindingOption(lblSamplingClock, optSamplingFreq);
			new ComboBindingOption(cmbSamplingFreq, optSamplingFreq);
			new LabelTextBindingToOptionSelection(lblSamplingFreqValue, optSamplingFreq);
		}
		else{
			lblSamplingClock.dispose();
			cmbSamplingFreq.dispose();
		}
		
		// NoiseFilter is looked up a second time here to tie the sampling readout's visibility to
		// its "disable" item. If the option is missing, the readout is left as it is.
		IOption optEnTrjio = optionSource.getOption("NoiseFilter");
		if(optEnTrjio != null){
			new LabelInvisibleBindingToItemSelection(lblSamplingFreqValue, optEnTrjio.getItem("disable"));
		}
		
		checkButtonBinding(btnInt, optionSource.getOption("InterruptEnable"));
		labelAndComboBinding(lblPriority, cmbPriority, optionSource.getOption("Priority"));
	}
	
	/**
	 * Shared helper that binds a check box to the option's "enable" item, or removes the check box
	 * when there is no option.
	 */
	private void checkButtonBinding(Button button, IOption option){
		if (option != null) {
			new CheckButtonBindingItem(button, option.getItem("enable"));
		}
		else {
			button.dispose();
		}
	}
	
	/**
	 * Shared helper for a label and combo pair: both are bound to the option, or both are disposed
	 * so the grid closes the gap.
	 */
	private void labelAndComboBinding(Label label, Combo combo, IOption option){
		if(option != null){
			new LabelBindingOption(label, option);
			new ComboBindingOption(combo, option);
		}else{
			label.dispose();
			combo.dispose();
		}
			
	}
	
	
	@Override
	protected void initializeOption() {

	}

	/**
	 * Teardown is empty because the shown readout binding removes its own listeners when its label
	 * is disposed.
	 */
	@Override
	protected void deinitializeUI() {

	}

	@Override
	protected void deinitializeOption() {

	}

	

}
