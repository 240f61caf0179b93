/*
 * Builds the settings panel for the OIOFPERIOD component and ties each widget to a configuration
 * option. The constructor lays out the groups from top to bottom: clock, TAUB/TAUD input, TAUJ
 * input, measurement level, noise filter and interrupt. It sizes the columns by measuring sample
 * strings in the parent's font. initializeOption looks up the options by string key from the
 * allocatable's option source and stores them in fields. initializeUI reads those fields, so it
 * needs initializeOption to have run first; it then disposes the noise filter widgets for TAUJ ids
 * and creates one binding object per widget.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofperiod.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionName;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofperiod.Messages;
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
 * Settings composite of the OIOFPERIOD component
 */


public class OiofperiodComposite extends AbstractComposite 
{
	
	/**
	 * associated options
	 */
	private IOption optClockSource;						// clock source
	private IOption optIntEnable;						// whether enabled Interrupt
	private IOption optIntPriority;						// interrupt priority
	
	private IOption optBaudrate;						// baudrate

	/**
	 * These fields are filled only by initializeOption. initializeUI checks some of them for null
	 * before binding, but not the clock, measurement level and priority options.
	 */
	private IOption optOperationClock;
	private IOption optInputSelection;
	private IOption optTaujInputSelection;
	private IOption optMeasurementLevel;

	/**
	 * These are looked up under the keys "numos" and "sampling". They are bound only while the
	 * noise filter widgets have not been disposed by disposeui.
	 */
	private IOption opcmbnumos;
	private IOption opcmbscf;
	

	
	/**
	 * UI widget
	 */
	protected Label lblOperationClk;
	protected Combo cmbOperationClk;
	protected Label lblClkSource;
	protected Combo cmbClkSource;
	protected Label lblBaudrate;
	protected Text txtBaudrate;
	protected Label lblActualValue;
	protected Button btnInputSelection;
	protected Label lblTaujInputSelection;
	protected Combo cmbTaujInputSelection;
	protected Label lblMeasurementLevel;
	protected Combo cmbMeasurementLevel;

	/**
	 * initGrpNoiseFilterSetting creates this group and its four children. disposeui destroys all
	 * five when the allocatable id contains "TAUJ".
	 */
	protected Group groupNoiseFilter;
	protected Label lblnumos;
	protected Combo cmbnumos;
	protected Label lblscf;
	protected Combo cmbscf;
	
	protected Button btnInterruptEnable;
	protected Label lblPriority;
	protected Combo cmbPriority;
	
	/**
	 * group widget
	 */
	protected Group grpInputSettingTAUBTAUD;
	/**
	 * The TAUB/TAUD and TAUJ input groups are both always created, and each gets its own bindings
	 * in initializeUI.
	 */
	protected Group grpInputSettingTAUJ;

	protected Label lblTaujInputHint; 
	
	/**
	 * These sample strings are never shown. The constructor measures them with a GC so that column
	 * widths follow the actual font.
	 */
	protected String lbltextwidth = "Master channel select           ";
	protected String cmbtwidth = "PCLK/32768 ";
	protected String taujinputw = "RTCA0OUT (Real-time clock 1-Hz output) ";
	
	/**
	 * These are defaults only. The constructor overwrites the first four from measured text
	 * extents before any widget uses them.
	 */
	protected int firstColWidth = 300;
	protected int comboItemWidth = 120;
	protected int textBaudWidth = 120;
	protected int cmbtaujiWidth = 120;
	protected String baudwidth = "0x10000";
	/**
	 * Constructor
	 * @param parent
	 * @param style
	 */
	public OiofperiodComposite(Composite parent, int style) 
	{
		super(parent, style);
		
		// The GC is created on the parent, so its measurements use the parent's font. It must be
		// disposed once measuring is done because it holds a native resource.
		GC gc = new GC(parent);
		
		firstColWidth = gc.textExtent(lbltextwidth).x + 25;
		// Each width is the measured text width plus fixed padding. For example, if "PCLK/32768 "
		// measures 80 px, comboItemWidth becomes 100, and the combos that use comboItemWidth * 2
		// get a 200 px width hint.
		comboItemWidth = gc.textExtent(cmbtwidth).x + 20;
		textBaudWidth = gc.textExtent(baudwidth).x + 10;
		cmbtaujiWidth = gc.textExtent(taujinputw).x + 30;
		gc.dispose();
		
		this.setLayout(new GridLayout(1, false));
		
		Group grpClockSetting = new Group(this, SWT.NONE) ;
		grpClockSetting.setText(Messages.clockSetting);
		GridData gdgrpClockSetting = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gdgrpClockSetting.widthHint = 1000;
		grpClockSetting.setLayoutData(gdgrpClockSetting);
		// The grid has five columns because the second row holds five widgets: clock source label
		// and combo, then the baud rate label, text field and actual-value label.
		GridLayout glgrpClockSetting = new GridLayout(5, false);
		grpClockSetting.setLayout(glgrpClockSetting);		

		 
		lblOperationClk = new Label(grpClockSetting, SWT.NONE);
		GridData gdlblOperationClk = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblOperationClk.widthHint = firstColWidth;				
		lblOperationClk.setLayoutData(gdlblOperationClk);
		lblOperationClk.setText("Operation clock");
		
		cmbOperationClk = new Combo(grpClockSetting, SWT.READ_ONLY);
		cmbOperationClk.setItems(new String[] {"CK0"});
		GridData gdcmbOperationClk = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdcmbOperationClk.widthHint = comboItemWidth * 2;
		cmbOperationClk.setLayoutData(gdcmbOperationClk);
		cmbOperationClk.select(0);

		// The operation clock row uses only two cells. These three empty labels fill the remaining
		// cells so the clock source label starts the next row in column one.
		new Label(grpClockSetting, SWT.NONE);
		new Label(grpClockSetting, SWT.NONE);
		new Label(grpClockSetting, SWT.NONE);

		lblClkSource = new Label(grpClockSetting, SWT.NONE);
		GridData gdlblClkSource = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblClkSource.widthHint = firstColWidth;	
		lblClkSource.setLayoutData(gdlblClkSource);
		lblClkSource.setText("Clock source");
		
		cmbClkSource = new Combo(grpClockSetting, SWT.READ_ONLY);
		cmbClkSource.setItems(new String[] {"PCLK/32768"});
		GridData gdcmbClkSource = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdcmbClkSource.widthHint = comboItemWidth * 2;
		cmbClkSource.setLayoutData(gdcmbClkSource);
		cmbClkSource.select(0);

		
		lblBaudrate = new Label(grpClockSetting, SWT.NONE);
		GridData gdlblBaudrate = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gdlblBaudrate.horizontalIndent = 25;
		lblBaudrate.setLayoutData(gdlblBaudrate);
		lblBaudrate.setAlignment(SWT.CENTER);
		lblBaudrate.setText("Baud rate");
		
		// The text is filled by binding it to the "Bauevalue" item of optBaudrate in initializeUI,
		// and only when that option exists.
		txtBaudrate = new Text(grpClockSetting, SWT.BORDER);
		GridData gdtxtBaudrate = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdtxtBaudrate.widthHint = textBaudWidth;
		txtBaudrate.setLayoutData(gdtxtBaudrate);
		
		// This is the only widget in the clock grid that grabs extra horizontal space. Its initial
		// text is replaced once it is bound to optClockSource's actual value.
		lblActualValue = new Label(grpClockSetting, SWT.NONE);
		GridData gdlblActualValue = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gdlblActualValue.widthHint = 500;		
		gdlblActualValue.horizontalIndent = 20;
		lblActualValue.setLayoutData(gdlblActualValue);
		lblActualValue.setText(Messages.actualValue);
		
		/**
		 * Group of Input Setting
		 */
		grpInputSettingTAUBTAUD = new Group(this, SWT.NONE);
		grpInputSettingTAUBTAUD.setLayout(new GridLayout(1, false));
		GridData gdgrpInputSettingTAUBTAUD = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gdgrpInputSettingTAUBTAUD.widthHint = 627;
		grpInputSettingTAUBTAUD.setLayoutData(gdgrpInputSettingTAUBTAUD);
		grpInputSettingTAUBTAUD.setText(Messages.inputSetting);
				
		// The check button starts unbound. initializeUI connects it to the "enable" item of the
		// inputSelection option only when that option exists.
		btnInputSelection = new Button(grpInputSettingTAUBTAUD, SWT.CHECK);
		btnInputSelection.setText("Select port TAUB#nI#q as channel #p input");

		
		grpInputSettingTAUJ = new Group(this, SWT.NONE);
		grpInputSettingTAUJ.setLayout(new GridLayout(3, false));
		GridData gdgrpInputSettingTAUJ = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gdgrpInputSettingTAUJ.widthHint = 624;
		grpInputSettingTAUJ.setLayoutData(gdgrpInputSettingTAUJ);
		grpInputSettingTAUJ.setText(Messages.inputSetting);
		
		lblTaujInputSelection = new Label(grpInputSettingTAUJ, SWT.NONE);
		GridData gdlblTaujInputSelection = new GridData(SWT.LEFT, SWT.BOTTOM, false, false, 1, 1);
		gdlblTaujInputSelection.widthHint = firstColWidth;
		lblTaujInputSelection.setLayoutData(gdlblTaujInputSelection);
		lblTaujInputSelection.setText("TAUJTTIN#m selection");
		
		cmbTaujInputSelection = new Combo(grpInputSettingTAUJ, SWT.READ_ONLY);
		// The three fixed items and the selection of index 0 give the combo content before
		// initializeUI binds it to optTaujInputSelection.
		cmbTaujInputSelection.setItems(new String[] {"Port TAUJ#nI#m", "RTCA0OUT (Real-time clock 1-Hz output)", "TAUJTTOUT0 (TAUJ1)"});
		GridData gdcmbTaujInputSelection = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdcmbTaujInputSelection.widthHint = cmbtaujiWidth;
		cmbTaujInputSelection.setLayoutData(gdcmbTaujInputSelection);
		cmbTaujInputSelection.select(0);
		
		// Once bound, this label shows the actual value of the TAUJ input selection option.
		lblTaujInputHint = new Label(grpInputSettingTAUJ, SWT.NONE);
		GridData gdLblTaujInputHint = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gdLblTaujInputHint.widthHint = 500;
		lblTaujInputHint.setLayoutData(gdLblTaujInputHint);
		lblTaujInputHint.setForeground(SWTResourceManager.getColor(36));
		lblTaujInputHint.setText(Messages.OiofperiodComposite_lblTaujInputHint_text);
		
		
		Group grpMeasurementLevel = new Group(this, SWT.NONE);
		grpMeasurementLevel.setText(Messages.oiofperiodSetting);
		GridData gdgrpMeasurementLevel = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gdgrpMeasurementLevel.widthHint = 628;
		grpMeasurementLevel.setLayoutData(gdgrpMeasurementLevel);	
		grpMeasurementLevel.setLayout(new GridLayout(2, false));
		
		lblMeasurementLevel = new Label(grpMeasurementLevel, SWT.NONE);
		GridData gdlblMeasurementLevel = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblMeasurementLevel.widthHint = firstColWidth;
		lblMeasurementLevel.setLayoutData(gdlblMeasurementLevel);
		lblMeasurementLevel.setText("Measurement level");
		
		cmbMeasurementLevel = new Combo(grpMeasurementLevel, SWT.READ_ONLY);
		cmbMeasurementLevel.setItems(new String[] {"Low level"});
		GridData gdcmbMeasurementLevel = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdcmbMeasurementLevel.widthHint = comboItemWidth * 2;
		cmbMeasurementLevel.setLayoutData(gdcmbMeasurementLevel);
		cmbMeasurementLevel.setText("Low level");
		cmbMeasurementLevel.select(0);
		
		// Called at this point so the noise filter group sits between the measurement level group
		// and the interrupt group in the one-column layout.
		initGrpNoiseFilterSetting();
		
		Group grpInterruptSetting = new Group(this, SWT.NONE);
		grpInterruptSetting.setText(Messages.interruptSetting);
		grpInterruptSetting.setLayout(new GridLayout(2, false));;
		GridData gdgrpInterruptSetting = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gdgrpInterruptSetting.widthHint = 635;
		grpInterruptSetting.setLayoutData(gdgrpInterruptSetting);	
		
		btnInterruptEnable = new Button(grpInterruptSetting, SWT.CHECK);
		btnInterruptEnable.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));
		btnInterruptEnable.setText("Enable TAUB#n channel #m interrupt (INTTAUB#nI#m)");

		lblPriority = new Label(grpInterruptSetting, SWT.NONE);		
		GridData gdlblPriority = new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1);
		gdlblPriority.widthHint = firstColWidth;
		lblPriority.setLayoutData(gdlblPriority);				
		lblPriority.setText("Priority");
		
		// The priority combo gets no items here. Its content depends entirely on the binding to
		// optIntPriority in initializeUI.
		cmbPriority = new Combo(grpInterruptSetting, SWT.READ_ONLY);	
		GridData gdcmbPriority = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdcmbPriority.widthHint = comboItemWidth * 2;
		cmbPriority.setLayoutData(gdcmbPriority);		
	}
	

	
	
	/**
	 * Creates the noise filter group as a two-column grid of the sampling-count and sampling-clock
	 * label/combo pairs. It leaves all four widgets without text or items, for the bindings in
	 * initializeUI to supply. It has to run from the constructor before initializeUI, which calls
	 * isDisposed on lblnumos and lblscf.
	 */
	protected void initGrpNoiseFilterSetting()
	{
		groupNoiseFilter = new Group(this, SWT.NONE);
		groupNoiseFilter.setLayout(new GridLayout(2, false));
		GridData gdgrpNoiseFilter = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		
		groupNoiseFilter.setLayoutData(gdgrpNoiseFilter);
		groupNoiseFilter.setText(Messages.textNoiseFilter);
		
		lblnumos = new Label(groupNoiseFilter, SWT.NONE);
		
		GridData gdlblnumos = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblnumos.widthHint = firstColWidth;
		lblnumos.setLayoutData(gdlblnumos);		
		
		cmbnumos = new Combo(groupNoiseFilter, SWT.READ_ONLY);
		GridData gdcmbnumos = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdcmbnumos.widthHint = comboItemWidth * 2;
		cmbnumos.setLayoutData(gdcmbnumos);

		
		lblscf = new Label(groupNoiseFilter, SWT.NONE);
		
		cmbscf = new Combo(groupNoiseFilter, SWT.READ_ONLY);
		GridData gdcmbscf = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdcmbscf.widthHint = comboItemWidth * 2;
		cmbscf.setLayoutData(gdcmbscf);
		
	}
	
	/**
	 * initialize Option
	 */
	protected void initializeOption()
	{		
		// Every option below is read through this one adapter. If the adapter lookup yields null,
		// each getOption call throws.
		IAllocatableOptionSource options 
				= getAllocatable().getAdapter(IAllocatableOptionSource.class);

		optOperationClock = options.getOption("operationClock");
		optClockSource = options.getOption("Prescaler");
		optIntEnable = options.getOption("intEnable");
		optInputSelection = options.getOption("inputSelection");
		optTaujInputSelection = options.getOption("taujInputSelection");
		optIntPriority = options.getOption("intPriority");
		// The key is spelled as the option source expects it. The same string is used as the item
		// id when txtBaudrate is bound.
		optBaudrate = options.getOption("Bauevalue");
		optMeasurementLevel = options.getOption("measurementLevel");
		
		opcmbnumos = options.getOption("numos");
		opcmbscf = options.getOption("sampling");
	}
	
	/**
	 *  dispose the noise filter widgets for TAUJ units
	 */
	protected void disposeui()
	{
		// This is the only place the allocatable id decides the layout. Any id containing "TAUJ"
		// loses the noise filter group.
		String tauname = getAllocatable().getId();
		if(tauname.contains("TAUJ"))
		{
			lblnumos.dispose();
			cmbnumos.dispose();
			lblscf.dispose();
			cmbscf.dispose();
			groupNoiseFilter.dispose();
		}
	}
	
	/**
	 * initializeUI
	 */
	protected void initializeUI()
	{		
		// The dispose runs before any binding so that the isDisposed checks further down skip the
		// noise filter widgets for TAUJ ids, instead of binding disposed controls.
		disposeui();
		//---------- Clock Setting ----------//
		new LabelTextBindingToOptionName(lblOperationClk, optOperationClock);
		new ComboBindingOption(cmbOperationClk, optOperationClock);
		
		new LabelTextBindingToOptionName(lblClkSource, optClockSource);
		new ComboBindingOption(cmbClkSource, optClockSource);
		
		new LabelBindingOption(lblBaudrate, optBaudrate);
		// The item fetched from optBaudrate is cast to IDynamicItem. Any other item type causes a
		// ClassCastException here.
		if (optBaudrate != null)
			new TextBindingItem(txtBaudrate, (IDynamicItem)optBaudrate.getItem("Bauevalue"));
		
		// This label shows the clock source option's actual value, not the baud rate, even though
		// it shares the baud rate row.
		new LabelTextBindingToOptionActualValue(lblActualValue, optClockSource);
		//-----------------------------------//
		
		
		//---------- Input Setting ----------//
		if (optInputSelection != null)
			new CheckButtonBindingItem(btnInputSelection, optInputSelection.getItem("enable"));

		// The label, combo and hint are bound together, so when optTaujInputSelection is null all
		// three keep the fixed text set in the constructor.
		if (optTaujInputSelection != null) {
			new LabelBindingOption(lblTaujInputSelection, optTaujInputSelection);
			new ComboBindingOption(cmbTaujInputSelection, optTaujInputSelection);
			
			new LabelTextBindingToOptionActualValue(lblTaujInputHint, optTaujInputSelection);
		}
		//-----------------------------------//
		
		//---------- OIOFPERIOD_Setting ----------//
		
		new LabelTextBindingToOptionName(lblMeasurementLevel, optMeasurementLevel);
		new ComboBindingOption(cmbMeasurementLevel, optMeasurementLevel);

		// This needs both the option to exist and the widget to survive disposeui. For TAUJ ids
		// the widget was disposed, so the binding is skipped even when the option is present.
		if (opcmbnumos != null)
			if (!lblnumos.isDisposed())
			{
				new LabelBindingOption(lblnumos, opcmbnumos);
				new ComboBindingOption(cmbnumos, opcmbnumos);
			}
		//-----------------------------------//

		if (opcmbscf != null)
			if(!lblscf.isDisposed())
			{
				new LabelBindingOption(lblscf, opcmbscf);
				new ComboBindingOption(cmbscf, opcmbscf);		
			}
		//---------- Interrupt Setting ----------//
		
		if (optIntEnable != null)
		new CheckButtonBindingItem(btnInterruptEnable, optIntEnable.getItem("enable"));
		
		// The priority bindings run whether or not optIntPriority was found, unlike the interrupt
		// enable binding just above.
		new LabelBindingOption(lblPriority, optIntPriority);
		new ComboBindingOption(cmbPriority, optIntPriority);
		//-----------------------------------//
	}
	
	/**
	 * Empty implementation 
	 */
	protected void deinitializeOption() 
	{	
		
	}

	/**
	 * Empty implementation 
	 */
	protected void deinitializeUI() 
	{	

	}
}
