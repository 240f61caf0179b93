/*
 * Builds the slave-channel settings panel as three stacked SWT groups: a duty value with its unit
 * and an actual-value readout, an output level, and an interrupt enable with a priority. The
 * constructor creates and sizes every widget. initializeOption then looks up the matching options
 * by id from the allocatable's option source. initializeUI ties each widget to its option through
 * binding objects. Because initializeUI dereferences the option fields, initializeOption must run
 * before it.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.ip2.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToItemActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionName;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.ip2.Messages;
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

public class SlaveComposite extends AbstractComposite {

	protected Text textduty;
	protected Label lblDuty;
	protected Label lbloutput;
	protected Label lbldutyac;
	protected Combo comoutput;
	protected Button chkint;
	protected Label lblpriority;
	protected Combo combopriority;

	/**
	 * Option fields stay null until initializeOption fills them, and only initializeUI reads them.
	 */
	private IOption optextduty;
	private IOption oppulseunit;
	private IOption opcomoutput;
	private IOption opchkint;
	private IOption opcombopriority;
	protected Combo combounit;
	
	/**
	 * Sample strings measured with a GC to size the first column and the combos; the trailing
	 * spaces widen the measured extent.
	 */
	private String lbltextwidth = "Master channel select           ";
	private String cmbtwidth ="Sampling clock supply/128 ";
	/**
	 * These defaults are overwritten in the constructor before any widget reads them.
	 */
	protected int firstColWidth=300;
	protected int comboItemWidth=120;

	public SlaveComposite(Composite parent, int style) {
		super(parent, style);
		
		// The GC measures text in the parent's font. It is disposed straight after measuring
		// because an SWT GC holds a native resource.
		GC gc= new GC(parent);
		firstColWidth = gc.textExtent(lbltextwidth).x+25;
		comboItemWidth = gc.textExtent(cmbtwidth).x+20;
		gc.dispose();
		// One column, so each group stacks below the previous one and fills the width.
		GridLayout gridLayout = new GridLayout(1, false);
		gridLayout.horizontalSpacing = 10;
		this.setLayout(gridLayout);

		Group grpPwmDutySetting = new Group(this, SWT.NONE);
		grpPwmDutySetting.setText(Messages.textgrpslavedu);
		// Four columns: duty label, duty text, unit combo and actual-value label, all on one row.
		GridLayout glgrpPwmDutySetting = new GridLayout(4, false);
		grpPwmDutySetting.setLayout(glgrpPwmDutySetting);
		GridData gdgrpPwmDutySetting = new GridData(SWT.FILL, SWT.FILL, true,
				false, 1, 1);
		gdgrpPwmDutySetting.widthHint = 750;
		grpPwmDutySetting.setLayoutData(gdgrpPwmDutySetting);

		lblDuty = new Label(grpPwmDutySetting, SWT.NONE);
		GridData gdlblDuty = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlblDuty.widthHint=firstColWidth;
		lblDuty.setLayoutData(gdlblDuty);
		lblDuty.setText(Messages.textSlaveCompositetext);

		
		textduty = new Text(grpPwmDutySetting, SWT.BORDER);
		// The field starts with "50". initializeUI later attaches a TextBindingItem for the
		// "dutyvalue" item to it.
		textduty.setText("50");
		GridData gdtextduty = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		// Made 15 pixels wider than the other combos, which use comboItemWidth as it stands.
		gdtextduty.widthHint=comboItemWidth+15;
		textduty.setLayoutData(gdtextduty);


		// Read-only, with a single "ms" entry already selected, so it shows a unit even before
		// initializeUI binds it to the dutyvalueUnit option.
		combounit = new Combo(grpPwmDutySetting, SWT.READ_ONLY );
		GridData gd_combounit = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_combounit.horizontalIndent = 25;
		combounit.setLayoutData(gd_combounit);
		combounit.setItems(new String[] {"ms" });
		combounit.select(0);

		// Shown in blue next to the unit combo. initializeUI binds it to the actual value of the
		// same dynamic item as textduty.
		lbldutyac = new Label(grpPwmDutySetting, SWT.NONE);
		GridData gdlbldutyac = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlbldutyac.widthHint=500;
		lbldutyac.setLayoutData(gdlbldutyac);
		lbldutyac.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));
		lbldutyac.setText(Messages.textlblActualvalue);

		Group grpOutputSetting = new Group(this, SWT.NONE);
		grpOutputSetting.setText(Messages.textgrpslaveout);
		// Two columns: the output-level label and its combo.
		GridLayout glgrpOutputSetting = new GridLayout(2, false);
		grpOutputSetting.setLayout(glgrpOutputSetting);
		GridData gdgrpOutputSetting = new GridData(SWT.FILL, SWT.FILL, true,
				false, 1, 1);
		gdgrpOutputSetting.widthHint = 750;
		grpOutputSetting.setLayoutData(gdgrpOutputSetting);

		lbloutput = new Label(grpOutputSetting, SWT.NONE);
		GridData gdlbloutput = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlbloutput.widthHint=firstColWidth;
		lbloutput.setLayoutData(gdlbloutput);
		// Starts with fixed text; initializeUI binds this label to the name of the output option.
		lbloutput.setText("Output level");


		// Created with no items here; initializeUI attaches a ComboBindingOption for the output
		// option to it.
		comoutput = new Combo(grpOutputSetting, SWT.READ_ONLY );
		GridData gdcomoutput = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdcomoutput.widthHint = comboItemWidth;
		comoutput.setLayoutData(gdcomoutput);
		// Built last, so the interrupt group sits below the output group. It reuses firstColWidth
		// and comboItemWidth, which were measured above.
		initGrpInterruptSetting();

	}

	@Override
	protected void initializeOption() {
		// Options are looked up by exact string id, so each id here must match the option
		// definitions as spelled, including "salveoutput".
		IAllocatableOptionSource options = this
				.getAllocatable().getAdapter(IAllocatableOptionSource.class);
		this.opchkint= options.getOption("slaveIntEnable");
		this.oppulseunit = options.getOption("dutyvalueUnit");
		this.opcombopriority = options.getOption("slaveIntPriority");
		this.opcomoutput = options.getOption("salveoutput");
		this.optextduty = options.getOption("dutyvalue");
		
	}

	@Override
	protected void initializeUI() {
		// Each binding reads its option field. opchkint and optextduty are dereferenced directly,
		// so a missing option throws a NullPointerException here.
		new LabelTextBindingToOptionName(lblDuty, optextduty);
		new LabelTextBindingToOptionName(lbloutput, opcomoutput);
		new ComboBindingOption(comoutput, opcomoutput);
		new CheckButtonBindingItem(chkint, opchkint.getItem("Enable"));
		new LabelBindingOption(lblpriority, opcombopriority);
		new ComboBindingOption(combopriority, opcombopriority);
		new ComboBindingOption(combounit, oppulseunit);
		
		// The "dutyvalue" item is fetched twice and cast to IDynamicItem, once for the text
		// binding and once for the actual-value label. A non-dynamic item throws a
		// ClassCastException.
		new TextBindingItem(textduty,(IDynamicItem)optextduty.getItem("dutyvalue"));
		new LabelTextBindingToItemActualValue(lbldutyac,(IDynamicItem)optextduty.getItem("dutyvalue"));

		
	}

	/**
	 * Nothing is released here, and the binding objects created in initializeUI are not kept in
	 * fields.
	 */
	@Override
	protected void deinitializeOption() {


	}

	@Override
	protected void deinitializeUI() {


	}
	/**
	 * Six-column interrupt group. The checkbox spans the whole first row, and the second row holds
	 * the priority label, its combo and four filler labels.
	 */
	protected void initGrpInterruptSetting() {
		Group grpInterruptSetting = new Group(this, SWT.NONE);
		GridData gdgrpInterruptSetting = new GridData(SWT.FILL, SWT.FILL, true,
				false, 1, 1);
		gdgrpInterruptSetting.widthHint = 750;
		grpInterruptSetting.setLayoutData(gdgrpInterruptSetting);
		grpInterruptSetting.setText(Messages.textgrpInterrupt);
		GridLayout glgrpInterruptSetting = new GridLayout(6, false);
		grpInterruptSetting.setLayout(glgrpInterruptSetting);
		
		chkint = new Button(grpInterruptSetting, SWT.CHECK);
		// A horizontal span of 6 keeps the checkbox alone on its row, so the priority label starts
		// the next row.
		chkint.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 6, 1));
		chkint.setText("Enable TAUD0 CH0 interrupt (INTTAUD0I0)");
		
		lblpriority = new Label(grpInterruptSetting, SWT.NONE);
		GridData gdlblpriority = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlblpriority.widthHint=this.firstColWidth;
		lblpriority.setLayoutData(gdlblpriority);
		lblpriority.setText("Priority");
		
		combopriority = new Combo(grpInterruptSetting, SWT.READ_ONLY );
		GridData gdcombopriority= new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdcombopriority.widthHint=comboItemWidth;
		combopriority.setLayoutData(gdcombopriority);

		
	
		// Four empty labels fill the rest of the second row: 1 label + 1 combo + 4 fillers = 6
		// columns.
		new Label(grpInterruptSetting, SWT.NONE);
		new Label(grpInterruptSetting, SWT.NONE);
		new Label(grpInterruptSetting, SWT.NONE);
		new Label(grpInterruptSetting, SWT.NONE);
		
	}
}
