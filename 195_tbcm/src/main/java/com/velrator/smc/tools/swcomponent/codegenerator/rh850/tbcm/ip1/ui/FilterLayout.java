/*
 * Builds the filter settings page for one allocatable. The constructor lays out label and control
 * pairs in a two-column grid with default selections, initializeOption then looks up each backing
 * option by key, and initializeUI binds every widget to its option or item. initializeUI reads
 * fields that only initializeOption sets, so the two must run in that order. When the allocatable
 * has no glitch-detection option, the glitch checkbox and the interrupt mode and priority rows are
 * hidden instead of bound.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tbcm.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.tbcm.ip1.Messages;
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

public class FilterLayout extends AbstractComposite {

	/**
	 * Text measured only to size the layout; its width drives firstColWidth and comboItemWidth, so
	 * a longer translation widens the whole page.
	 */
	private String firstColWidthStr = Messages.TIMLayout_lblRegistersContentRouted_text;
	private int firstColWidth;
	/**
	 * Pixel width for combos, 1.5 times the measured text: a 200 pixel extent gives 300, and
	 * integer division drops halves, so 201 gives 301.
	 */
	private int comboItemWidth;
	private IOption optFilterCounterFrequency;
	private IOption optRisingEdgeFilterMode;
	private IOption optFallingEdgeFilterMode;
	private IOption optRisingFilterPara;
	private IOption optFallingFilterPara;
	private IOption optChannelInput;
	/**
	 * Stays null when the allocatable has no glitchdetofl option; initializeUI uses that to decide
	 * whether the interrupt controls are bound or hidden.
	 */
	private IOption optIntpGlitchdetofl;

	protected Group grpFilterSetting;

	protected Label lblFilterCounterFrequency;
	protected Combo cmbFilterCounterFrequency;

	protected Label lblRisingEdgeFilter_1;
	protected Combo cmbRisingEdgeFilterMode;
	protected Label lblRisingEdgeFilter_2;
	protected Text txtRisingFilterPara;
	
	protected Label lblFallingEdgeFilter_1;
	protected Combo cmbFallingEdgeFilterMode;
	protected Label lblFallingEdgeFilter_2;
	protected Text txtFallingFilterPara;

	protected Label lblChannelInputControl;	
	protected Combo cmbChannelInput;
	
	protected Button chkGlitchdetoflirq;
	
	/**
	 * Interrupt mode and priority widgets; each combo is built with a single item, selected by
	 * default.
	 */
	protected Combo cmbIrqMode;	
	protected Label lblIrqMode;	
	protected Combo cmbPriority;	
	protected Label lblPriority;	
	private IOption optIrqMode;
	private IOption optPriority;
	
	public FilterLayout(Composite parent, int swtStyle) {
		super(parent, swtStyle);

		// The GC wraps a native graphics context, so it is disposed as soon as the two widths are
		// measured.
		GC gc = new GC(parent);
		firstColWidth = gc.textExtent(firstColWidthStr).x;
		comboItemWidth = gc.textExtent(firstColWidthStr).x * 3 / 2;
		gc.dispose();

		// Two columns of unequal width; every widget below is added in label-then-control order so
		// each pair fills one row.
		setLayout(new GridLayout(2, false));

		lblChannelInputControl = new Label(this, SWT.NONE);
		GridData gd_lblChannelInputControl = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblChannelInputControl.widthHint = firstColWidth;
		lblChannelInputControl.setLayoutData(gd_lblChannelInputControl);
		lblChannelInputControl.setText(Messages.TPWMLayout_lblChannelInputControl_text);
		
		cmbChannelInput = new Combo(this, SWT.READ_ONLY);
		cmbChannelInput.setItems(new String[]{
				"TIM_IN(x)",
				"TIM_IN(x-1)"});
		GridData gd_cmbCictrlSetting = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gd_cmbCictrlSetting.widthHint = comboItemWidth;
		cmbChannelInput.setLayoutData(gd_cmbCictrlSetting);
		// select(0) gives each read-only combo a visible default before any binding exists.
		cmbChannelInput.select(0);
		
		lblFilterCounterFrequency = new Label(this, SWT.NONE);
		lblFilterCounterFrequency.setText(Messages.TIMLayout_lblFilterCounterFrequency_text);

		cmbFilterCounterFrequency = new Combo(this, SWT.READ_ONLY);
		cmbFilterCounterFrequency.setItems(new String[] { 
				"FLT_CNT counts with CMU_CLK0",
			    "FLT_CNT counts with CMU_CLK1",
			    "FLT_CNT counts with CMU_CLK6",
			    "FLT_CNT counts with CMU_CLK7" });
		GridData gd_combo_12 = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gd_combo_12.widthHint = comboItemWidth;
		cmbFilterCounterFrequency.setLayoutData(gd_combo_12);
		cmbFilterCounterFrequency.select(0);

		lblRisingEdgeFilter_1 = new Label(this, SWT.NONE);
		lblRisingEdgeFilter_1.setText(Messages.TIMLayout_lblRisingEdgeFilter_1_text);
	
		cmbRisingEdgeFilterMode = new Combo(this, SWT.READ_ONLY);
		// Three rising-edge modes here against four falling-edge modes below; only the falling
		// list offers the reset-counter mode.
		cmbRisingEdgeFilterMode.setItems(new String[] { 
				"Immediate edge propagation mode",
			    "Up-Down Counter individual de-glitch mode",
			    "Hold Counter individual de-glitch mode"});
		GridData gd_combo_14 = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gd_combo_14.widthHint = comboItemWidth;
		cmbRisingEdgeFilterMode.setLayoutData(gd_combo_14);
		cmbRisingEdgeFilterMode.select(0);

		lblRisingEdgeFilter_2 = new Label(this, SWT.NONE);
		lblRisingEdgeFilter_2.setText(Messages.TIMLayout_lblRisingEdgeFilter_2_text);
	
		txtRisingFilterPara = new Text(this, SWT.BORDER);
		txtRisingFilterPara.setText(Messages.TIMLayout_text_text);
		GridData gd_text = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		// Fixed 200 pixel width for the free-text parameter, independent of the measured column
		// width.
		gd_text.widthHint = 200;
		txtRisingFilterPara.setLayoutData(gd_text);
		
		lblFallingEdgeFilter_1 = new Label(this, SWT.NONE);
		lblFallingEdgeFilter_1.setText(Messages.TIMLayout_lblFallingEdgeFilter_1_text);
	
		cmbFallingEdgeFilterMode = new Combo(this, SWT.READ_ONLY);
		cmbFallingEdgeFilterMode.setItems(new String[] { 
				"Immediate edge propagation mode",
			    "Up-Down Counter individual de-glitch mode",
			    "Hold Counter individual de-glitch mode",
			    "Reset Counter individual de-glitch mode"});
		GridData gd_combo_16 = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gd_combo_16.widthHint = comboItemWidth;
		cmbFallingEdgeFilterMode.setLayoutData(gd_combo_16);
		cmbFallingEdgeFilterMode.select(0);

		lblFallingEdgeFilter_2 = new Label(this, SWT.NONE);
		lblFallingEdgeFilter_2.setText(Messages.TIMLayout_lblFallingEdgeFilter_2_text);
	
		txtFallingFilterPara = new Text(this, SWT.BORDER);
		txtFallingFilterPara.setText(Messages.TIMLayout_text_1_text);
		GridData gd_text_1 = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gd_text_1.widthHint = 200;
		txtFallingFilterPara.setLayoutData(gd_text_1);

		chkGlitchdetoflirq = new Button(this, SWT.CHECK);
		chkGlitchdetoflirq.setLayoutData(new GridData(SWT.LEFT, SWT.BOTTOM, false, false, 1, 1));
		chkGlitchdetoflirq.setText(Messages.TPWMLayout_btnEnableGlitchdetoflirq_text);
		// Empty filler for the second column beside the checkbox; without it the interrupt-mode
		// label would land next to the checkbox and shift every later pair by one cell.
		new Label(this, SWT.NONE);
		
		
		lblIrqMode = new Label(this, SWT.NONE);
		GridData gd_lblIrqMode = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblIrqMode.widthHint = firstColWidth;
		lblIrqMode.setLayoutData(gd_lblIrqMode);
		lblIrqMode.setText(Messages.TPIMLayout_lblIrqMode_text);
		
		cmbIrqMode = new Combo(this, SWT.READ_ONLY);
		cmbIrqMode.setItems(new String[] { "Level mode"});
		GridData gd_combo_26 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_combo_26.widthHint = comboItemWidth;
		cmbIrqMode.setLayoutData(gd_combo_26);
		cmbIrqMode.select(0);
		
		lblPriority = new Label(this, SWT.NONE);
		GridData gd_lblPriority_1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblPriority_1.widthHint = firstColWidth;
		lblPriority.setLayoutData(gd_lblPriority_1);
		lblPriority.setText(Messages.TPWMLayout_lblPriority_1_text);
		
		cmbPriority = new Combo(this, SWT.READ_ONLY);
		cmbPriority.setItems(new String[] { "Lowest"});
		GridData gd_combo_27 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_combo_27.widthHint = comboItemWidth;
		cmbPriority.setLayoutData(gd_combo_27);
		cmbPriority.select(0);
	}

	@Override
	protected void initializeOption() {
		// Each option is fetched by string key; only glitchdetofl is checked for null later, so
		// every other key must resolve, because initializeUI uses those options without a check.
		IAllocatableOptionSource optionSource = getAllocatable().getAdapter(
				IAllocatableOptionSource.class);
		optChannelInput = optionSource.getOption("cictrlSetting");
		optFilterCounterFrequency = optionSource.getOption("filterCounterFrequency");
		optRisingEdgeFilterMode = optionSource.getOption("risingEdgeFilterMode");
		optFallingEdgeFilterMode = optionSource.getOption("fallingEdgeFilterMode");
		optRisingFilterPara = optionSource.getOption("risingFilterPara");
		optFallingFilterPara = optionSource.getOption("fallingFilterPara");
		optIntpGlitchdetofl = optionSource.getOption("glitchdetofl");
		optIrqMode = optionSource.getOption("irqMode");
		optPriority = optionSource.getOption("priority");
	}

	@Override
	protected void initializeUI() {
		// A row's label and control are bound to the same option object; the binding objects are
		// created for their effect and not kept.
		new LabelBindingOption(lblChannelInputControl, optChannelInput);
		new ComboBindingOption(cmbChannelInput, optChannelInput);
		new LabelBindingOption(lblFilterCounterFrequency, optFilterCounterFrequency);
		new ComboBindingOption(cmbFilterCounterFrequency, optFilterCounterFrequency);
		new LabelBindingOption(lblRisingEdgeFilter_1, optRisingEdgeFilterMode);
		new ComboBindingOption(cmbRisingEdgeFilterMode, optRisingEdgeFilterMode);
		new LabelBindingOption(lblRisingEdgeFilter_2, optRisingFilterPara);
		// The free-text fields bind to the option's input item rather than to the option itself,
		// cast to IDynamicItem.
		new TextBindingItem(txtRisingFilterPara, (IDynamicItem)optRisingFilterPara.getItem("input"));
		new LabelBindingOption(lblFallingEdgeFilter_1, optFallingEdgeFilterMode);
		new ComboBindingOption(cmbFallingEdgeFilterMode, optFallingEdgeFilterMode);
		new LabelBindingOption(lblFallingEdgeFilter_2, optFallingFilterPara);
		new TextBindingItem(txtFallingFilterPara, (IDynamicItem)optFallingFilterPara.getItem("input"));
		
		// A missing glitchdetofl option hides the checkbox and the interrupt-mode and priority
		// rows and skips their bindings, so optIrqMode and optPriority are read only when
		// glitchdetofl exists. Hidden controls still hold their grid cells, since none sets
		// exclude on its GridData.
		if(null==optIntpGlitchdetofl){
			chkGlitchdetoflirq.setVisible(false);
			lblIrqMode.setVisible(false);
			cmbIrqMode.setVisible(false);
			lblPriority.setVisible(false);
			cmbPriority.setVisible(false);
		}
		else{
			// The checkbox binds to the option's Enable item, not to the option.
			new CheckButtonBindingItem(chkGlitchdetoflirq, optIntpGlitchdetofl.getItem("Enable"));
			new LabelBindingOption(lblIrqMode, optIrqMode);
			new ComboBindingOption(cmbIrqMode, optIrqMode);
			new LabelBindingOption(lblPriority, optPriority);
			new ComboBindingOption(cmbPriority, optPriority);	
		}
	
	}
	
	@Override
	protected void deinitializeUI() {
		
	}

	@Override
	protected void deinitializeOption() {
		
	}

}
