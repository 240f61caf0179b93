/*
 * Builds an SWT settings panel of five stacked groups (input selection, reference voltage, digital
 * filter, output and interrupt) and binds each widget to a configuration option. The constructor
 * measures message strings with a temporary GC to size the label and combo columns, and only then
 * builds the widgets through createContents, because every create*Grp method reads those widths.
 * initializeOption looks up the options by fixed ids from the allocatable's option source and
 * stores them in fields. initializeUI then binds labels, combos, check buttons and text fields to
 * those fields, so it needs initializeOption to have run first. Protected hooks (adjustUI and the
 * two hint-binding methods) let a subclass change widgets or hint behaviour.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.cmp.ip2.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.cmp.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.cmp.ip2.AbstractCMPC;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboItemsBindingToOptionItems;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelEnableBindingToOptionEnable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextEnableBindingToOptionEnable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextTextBindingToOptionActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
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

public class CMPCComposite extends AbstractComposite
{
	/**
	 * Sample texts whose rendered widths, measured in the constructor, set the first-column and
	 * combo widths.
	 */
	private String firstColWidthStr =  Messages.CMPB_CMPBINT; 
	private String comboItemStr = Messages.sComboLen;
	
	/**
	 * Defaults that the constructor replaces with measured text width plus padding; firstColWidth
	 * becomes the width hint of every left-column label and check button, comboItemWidth that of
	 * every combo.
	 */
	protected int firstColWidth = 300;
	protected  int comboItemWidth = 120;
	/**
	 * Width hint for the input-group hint label alone: the CMP_HINT message width plus 100 pixels.
	 */
	private  int lblHintWidth  = 120;
	
	/**
	 * Pin count of the allocatable's project in string form, set in initializeOption.
	 */
	protected String pinNo;
	
	protected Group grpInputSetting;
	protected Label lblInputSel;
	protected Combo cmbInput;
	protected Label lblHintAD;
	
	protected Group grpRefVSetting;
	protected Label lblRefSel;
	protected Combo cmbRefVolt;
	protected Label lblHintDA;
	
	protected Group grpFilter; 
	protected Button btnFilter;
	protected Label lblFilterClk; 
	protected Combo cmbFilter;
	protected Text txtFilterFreq;
	protected Label lblKHz;
	
	protected Group grpOutput; 
	protected Label lblOutPolarity;
	protected Combo cmbOutPolarity;
	protected Button btnOutput;
	protected Group grpInterrupt;
	protected Button btnInterrupt;
	protected Label lblOutEdge;
	protected Combo cmbOutEdge;
	protected Label lblPriority;
	protected Combo cmbPriority;
	
	
	/**
	 * Filled by id in initializeOption and bound to widgets in initializeUI; only optOut is
	 * checked for null before use.
	 */
	protected IOption optInputSelect;
	protected IOption optRefVolt;
	protected IOption optDigiFilter;
	protected IOption optSampClk;
	protected IOption optPolarity;
	protected IOption optOut;
	protected IOption optCMPCInt;
	protected IOption optEdge;
	protected IOption optPri;
	
	
	public CMPCComposite(Composite parent, int style)
	{
		super(parent, style);
		// The GC measures text in the parent's font and is disposed before widgets are built,
		// since it holds a native resource. Example: a first-column text 200 px wide gives
		// firstColWidth 225, and a combo text 70 px wide gives comboItemWidth 120.
		GC gc = new GC(parent);
		firstColWidth = gc.textExtent(firstColWidthStr).x + 25;
		comboItemWidth = gc.textExtent(comboItemStr).x + 50;
		
		lblHintWidth =  gc.textExtent(Messages.CMPC_HINT).x + 100;
		
		gc.dispose();
		// Widgets are created only after the widths are known, because each group reads them as
		// width hints.
		createContents(this);
		forceFocus();
	}

	/**
	 * Stacks the groups in one column in this fixed order, 3 pixels apart vertically; each group
	 * fills the width through its own GridData.
	 */
	protected void createContents(Composite composite)
	{
		GridLayout gridLayout = new GridLayout(1, false);
		gridLayout.verticalSpacing = 3;
		
		composite.setLayout(gridLayout);

		//Input Select 
		 createInputSelectGrp(composite);
		 
		//DAn Reference Voltage 
		 createRefVGrp(composite);
				 
		//Digital Filter 
		 createDigitalFilterGrp(composite);
		 
		//Output Setting 		
		 createOutputGrp(composite);
			
		 //Interrupt Setting 
		 createInterruptGrp(composite);
		
	}

	

	/**
	 * Two-column group: the output check button spans both columns on the first row, and the
	 * polarity label and combo share the second. No text is set on the button or label here.
	 */
	private void createOutputGrp(Composite composite) {
		grpOutput = new Group(composite, SWT.NONE);
		grpOutput.setLayout(new GridLayout(2, false));
		GridData gdgrpOutput = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);		
		grpOutput.setLayoutData(gdgrpOutput);		
		grpOutput.setText(Messages.CMPB_OUTSETTING); //$NON-NLS-1$
		
		btnOutput = new Button(grpOutput, SWT.CHECK);
		GridData gdbtnOutput = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gdbtnOutput.widthHint = firstColWidth;	
		btnOutput.setLayoutData(gdbtnOutput);
		
		lblOutPolarity = new Label(grpOutput, SWT.READ_ONLY);
		GridData gdlblOutPolarity = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblOutPolarity.widthHint = firstColWidth;		
		lblOutPolarity.setLayoutData(gdlblOutPolarity);
		
		cmbOutPolarity = new Combo(grpOutput, SWT.READ_ONLY);
		GridData gdcmbOutPolarity = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcmbOutPolarity.widthHint = comboItemWidth;
		cmbOutPolarity.setLayoutData(gdcmbOutPolarity);
	}

	/**
	 * Same two-column pattern as the output group: the enable check spans the first row, then the
	 * edge and priority label/combo pairs each take a row of their own.
	 */
	protected void createInterruptGrp(Composite composite) {
		grpInterrupt = new Group(composite, SWT.NONE);
		grpInterrupt.setLayout(new GridLayout(2, false));
		GridData gdgrpInterrupt = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);		
		grpInterrupt.setLayoutData(gdgrpInterrupt);		
		grpInterrupt.setText(Messages.CMPB_INTSETTING);  
		
		btnInterrupt = new Button(grpInterrupt, SWT.CHECK);
		GridData gdbtnInterrupt = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gdbtnInterrupt.widthHint = firstColWidth;	
		btnInterrupt.setLayoutData(gdbtnInterrupt);
		
		
		lblOutEdge= new Label(grpInterrupt, SWT.READ_ONLY);
		GridData gdlblOutEdge= new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblOutEdge.widthHint = firstColWidth;		
		lblOutEdge.setLayoutData(gdlblOutEdge);
		
		cmbOutEdge = new Combo(grpInterrupt, SWT.READ_ONLY);
		GridData gdcmbOutEdge= new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcmbOutEdge.widthHint = comboItemWidth;
		cmbOutEdge.setLayoutData(gdcmbOutEdge);
		
		lblPriority = new Label(grpInterrupt, SWT.READ_ONLY);
		GridData gdlblPriority = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblPriority .widthHint = firstColWidth;		
		lblPriority.setLayoutData(gdlblPriority );
		
		cmbPriority = new Combo(grpInterrupt, SWT.READ_ONLY);
		GridData gdcmbInterrupt = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcmbInterrupt.widthHint = comboItemWidth;
		cmbPriority.setLayoutData(gdcmbInterrupt);
	}

	/**
	 * Four-column group: the enable check spans the whole first row, then the sample-clock label,
	 * clock combo, read-only frequency text and unit label fill the second.
	 */
	protected void createDigitalFilterGrp(Composite composite) {
		grpFilter = new Group(composite, SWT.NONE);
		grpFilter.setLayout(new GridLayout(4, false));
		GridData gdgrpFilter = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);		
		grpFilter.setLayoutData(gdgrpFilter);		
		grpFilter.setText(Messages.CMPB_FILTERSETTING); //$NON-NLS-1$
		

		btnFilter = new Button(grpFilter, SWT.CHECK);
		GridData gdbtnDigiFilter = new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1);
		gdbtnDigiFilter.widthHint = firstColWidth;	
		btnFilter.setLayoutData(gdbtnDigiFilter);
			
		lblFilterClk = new Label(grpFilter,  SWT.NONE);
		GridData gdlblDigiSampClk = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblDigiSampClk.widthHint = firstColWidth;		
		lblFilterClk.setLayoutData(gdlblDigiSampClk);
		
		cmbFilter = new Combo(grpFilter, SWT.READ_ONLY);
		GridData gdcmbDigiFilter= new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcmbDigiFilter.widthHint = comboItemWidth;
		cmbFilter.setLayoutData(gdcmbDigiFilter);
		
		txtFilterFreq = new Text(grpFilter, SWT.BORDER | SWT.READ_ONLY);
		GridData gdtxtFilterFreq = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// Fixed 80-pixel width, unlike the other hints, which come from measured text.
		gdtxtFilterFreq.widthHint = 80;
		txtFilterFreq.setLayoutData(gdtxtFilterFreq);
		
		lblKHz = new Label(grpFilter, SWT.READ_ONLY);
		lblKHz.setText("(kHz)");
		
	}

	/**
	 * Three-column row of label, combo and hint label; the hint starts as CMP_HINT with its xxx
	 * placeholder replaced by DAn, and the DA hint binding in initializeUI later shows, hides or
	 * retexts it.
	 */
	private void createRefVGrp(Composite composite) {
		grpRefVSetting = new Group(composite, SWT.NONE);		
   		grpRefVSetting .setLayout(new GridLayout(3, false));
		GridData gdgrpRefVSetting = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);		
		grpRefVSetting .setLayoutData(gdgrpRefVSetting );		
		grpRefVSetting .setText(Messages.CMPB_REFSETTING);  //Reference Voltage Setting
		
		//add Reference Voltage Selection 
		lblRefSel = new Label(grpRefVSetting, SWT.NONE);
		GridData gdlblRefSel = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblRefSel.widthHint = firstColWidth;		
		lblRefSel.setLayoutData(gdlblRefSel);		
		
		cmbRefVolt = new Combo(grpRefVSetting, SWT.READ_ONLY);
		GridData gdcmbRefVolt = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcmbRefVolt.widthHint = comboItemWidth;	
		cmbRefVolt.setLayoutData(gdcmbRefVolt);
		
		lblHintDA = new Label(grpRefVSetting,SWT.NONE);
		lblHintDA.setText(Messages.CMP_HINT.replace("xxx", "DAn"));
		// Same cached SWTResourceManager colour as the input hint label.
		lblHintDA.setForeground(SWTResourceManager.getColor(36));
	}

	
	/**
	 * Three-column row like the reference group, but here the hint label alone gets lblHintWidth
	 * and FILL alignment, so the longer hint text has room.
	 */
	private void createInputSelectGrp(Composite composite) {
		grpInputSetting = new Group(composite, SWT.NONE);
		grpInputSetting.setLayout(new GridLayout(3, false));
		GridData gdgrpInputSetting = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);		
		grpInputSetting.setLayoutData(gdgrpInputSetting);		
		grpInputSetting.setText(Messages.CMP_INSETTING);		
		
		//Input Select
		lblInputSel= new Label(grpInputSetting, SWT.NONE);
		GridData gdlblInputSel = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblInputSel.widthHint = firstColWidth;		
		lblInputSel.setLayoutData(gdlblInputSel);
		
		cmbInput = new Combo(grpInputSetting, SWT.READ_ONLY);
		GridData gdcmbInput = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcmbInput.widthHint = comboItemWidth;
		cmbInput.setLayoutData(gdcmbInput);
		
		lblHintAD= new Label(grpInputSetting, SWT.NONE);
		GridData gdlblHintAD = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);		
		gdlblHintAD.widthHint = lblHintWidth;
		lblHintAD.setLayoutData(gdlblHintAD);
		lblHintAD.setText(Messages.CMP_HINT.replace("xxx", "S12ADn"));
		lblHintAD.setForeground(SWTResourceManager.getColor(36));
	}
	@Override
	protected void initializeOption()
	{	
		// The pin count comes from AbstractCMPC for the allocatable's project and is kept only as
		// a string.
		pinNo = AbstractCMPC.getPinCounts(getAllocatable().getProject()).toString();
		IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);
	
		// Ids are fixed strings and must match the option source's ids exactly.
		optInputSelect= options.getOption("InputSelect");
		optRefVolt= options.getOption("RefVolt");
		optDigiFilter= options.getOption("DigitalFilter");
		optSampClk= options.getOption("SampleClock");
		optPolarity= options.getOption("Polarity");
		optOut = options.getOption("OutputEnable");
		optCMPCInt= options.getOption("CMPInt");
		optEdge= options.getOption("EdgeSelect");
		optPri= options.getOption("Priority");	
	}

	@Override
	protected void initializeUI()
	{
		// adjustUI runs before any binding, so a subclass can change or dispose widgets first; the
		// isDisposed check below lets it dispose lblHintAD without breaking the AD hint binding.
		adjustUI();
		//Option binding
		new LabelBindingOption(lblInputSel, optInputSelect);
		new ComboItemsBindingToOptionItems(cmbInput, optInputSelect);
		if(lblHintAD.isDisposed() == false)
			updateADHintBindingOptionItem(lblHintAD, optInputSelect);
		
		new LabelBindingOption(lblRefSel, optRefVolt);
		new ComboItemsBindingToOptionItems(cmbRefVolt, optRefVolt);
		updateDAHintBindingOptionItem(lblHintDA,optRefVolt);
		// The filter, interrupt and output check buttons bind to their option's Enable item, not
		// to the whole option.
		new CheckButtonBindingItem(btnFilter,optDigiFilter.getItem("Enable"));
		
		new LabelBindingOption(lblFilterClk, optSampClk);		
		// The sample-clock option drives five bindings: label text, enable state of the kHz label
		// and frequency text, the text's value and the combo.
		new LabelEnableBindingToOptionEnable(lblKHz, optSampClk);	
		new TextEnableBindingToOptionEnable(txtFilterFreq, optSampClk);	
		new TextTextBindingToOptionActualValue(txtFilterFreq,optSampClk);	
		new ComboBindingOption(cmbFilter, optSampClk);
		
		new CheckButtonBindingItem(btnInterrupt,optCMPCInt.getItem("Enable"));
		// When the output option is absent the output check button stays unbound.
		if(optOut!=null)
		{
			new CheckButtonBindingItem(btnOutput,optOut.getItem("Enable"));
		}
		new LabelBindingOption(lblOutPolarity, optPolarity);
		new ComboBindingOption(cmbOutPolarity, optPolarity);	
		
		new LabelBindingOption(lblOutEdge, optEdge);
		new ComboBindingOption(cmbOutEdge, optEdge);	
		
		new LabelBindingOption(lblPriority, optPri);
		new ComboBindingOption(cmbPriority, optPri);		
	}
	
	/**
	 * Empty hook called at the start of initializeUI, before any binding is made.
	 */
	protected void adjustUI() {
	}
	
	/**
	 * Hint-binding factories are protected so a subclass can override them; the binding objects
	 * they create are not kept.
	 */
	protected void updateADHintBindingOptionItem(Label label, IOption option) {
		new ADHintBindingOptionItem(label, option);
	}
	
	protected void updateDAHintBindingOptionItem(Label label, IOption option) {
		new DAHintBindingOptionItem(label, option);
	}

	/**
	 * No cleanup here; the composite holds no references to the bindings it creates.
	 */
	@Override
	protected void deinitializeOption() {

	}
	@Override
	protected void deinitializeUI() {

	}

}
