/*
 * Builds an SWT settings panel with three stacked groups: a duty row, an output-level row and an
 * interrupt section. The duty row holds a text box, a unit combo and a blue actual-value label,
 * and the interrupt section holds a check box and a priority combo. The constructor only creates
 * and lays out the widgets. initializeOption then looks up five options by string id from the
 * allocatable's option source and keeps them in fields. initializeUI wraps each widget in a
 * binding object tied to those fields, so it depends on initializeOption having filled them first.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToItemActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionName;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.ip1.Messages;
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
	private Text textduty;
	private Label lblDuty;
	private Label lbloutput;
	private Label lbldutyac;
	private Combo comoutput;
	private Button chkint;
	
	private Label lblpriority;
	private Combo combopriority;
	
	private IOption optextduty;
	private IOption oppulseunit;
	
	private IOption opcomoutput;
	private IOption opchkint;
	private IOption opcombopriority;
	private Combo combounit;
	/**
	 * These padding strings are measured in the constructor to size the label column and the combo
	 * column, so their trailing spaces add to the measured width and editing them changes the
	 * layout.
	 */
	private String lbltextwidth="Master channel select           ";      //calc the label width
	private String cmbtwidth = "Active-high     ";     //calc the combo width
	/**
	 * These are fallback widths; the constructor overwrites both from the measured text before any
	 * widget uses them.
	 */
	private int firstColWidth = 300;                              //set default width of first collum
	private int comboItemWidth = 120;
	
	public SlaveComposite(Composite parent, int style) {
		
		super(parent, style);
		
		// The GC is created on the parent so the text is measured against it, and it is disposed
		// right after the two measurements because it holds a native resource. For example, if the
		// combo padding string measures 100 pixels, comboItemWidth becomes 120 and the duty text
		// box below gets a width hint of 135.
		GC gc = new GC(parent);
		firstColWidth = gc.textExtent(lbltextwidth).x + 25;              //set first column of label
		comboItemWidth = gc.textExtent(cmbtwidth).x + 20;
		gc.dispose();
		
		GridLayout gridLayout = new GridLayout(1, false);
		gridLayout.horizontalSpacing = 10;
		setLayout(gridLayout);
		
		Group grpPwmDutySetting = new Group(this, SWT.NONE);
		grpPwmDutySetting.setText(Messages.textgrpslavedu);
		// Four columns let the label, the value text, the unit combo and the actual-value label
		// sit on a single row.
		GridLayout glgrpPwmDutySetting = new GridLayout(4, false);
		grpPwmDutySetting.setLayout(glgrpPwmDutySetting);
		GridData gdgrpPwmDutySetting = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		gdgrpPwmDutySetting.widthHint = 750;
		grpPwmDutySetting.setLayoutData(gdgrpPwmDutySetting);
		
		lblDuty = new Label(grpPwmDutySetting, SWT.NONE);
		GridData gdlblDuty = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlblDuty.widthHint = firstColWidth;
		lblDuty.setLayoutData(gdlblDuty);
		lblDuty.setText(Messages.textSlaveCompositetext);
		
		textduty = new Text(grpPwmDutySetting, SWT.BORDER);
		textduty.setText("50");
		GridData gdtextduty = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		// The duty box is 15 pixels wider than the combos elsewhere in the panel.
		gdtextduty.widthHint = comboItemWidth + 15;
		textduty.setLayoutData(gdtextduty);
		
		// The unit combo is read-only and starts with its single entry selected; initializeUI
		// later binds it to the pulse-unit option.
		combounit = new Combo(grpPwmDutySetting, SWT.READ_ONLY);
		GridData gdcombounit = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdcombounit.horizontalIndent = 25;
		combounit.setLayoutData(gdcombounit);
		combounit.setItems(new String[]{"ms"});
		combounit.select(0);
		// DO NOT TRANSLATE THESE WORDS.
		
		lbldutyac = new Label(grpPwmDutySetting, SWT.NONE);
		GridData gdlbldutyac = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdlbldutyac.horizontalIndent = 25;
		gdlbldutyac.widthHint = 500;
		lbldutyac.setLayoutData(gdlbldutyac);
		lbldutyac.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));
		lbldutyac.setText(Messages.textlblActualvalue);
		
		
		Group grpOutputSetting = new Group(this, SWT.NONE);
		grpOutputSetting.setText(Messages.textgrpslaveout);
		// Two columns: the level label in the measured first column, with the combo beside it.
		GridLayout glgrpOutputSetting = new GridLayout(2, false);
		grpOutputSetting.setLayout(glgrpOutputSetting);
		GridData gdgrpOutputSetting = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		gdgrpOutputSetting.widthHint = 750;
		grpOutputSetting.setLayoutData(gdgrpOutputSetting);
		
		lbloutput = new Label(grpOutputSetting, SWT.NONE);
		GridData gdlbloutput = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlbloutput.widthHint = firstColWidth;
		lbloutput.setLayoutData(gdlbloutput);
		lbloutput.setText("Output level");
		// DO NOT TRANSLATE THESE WORDS.
		
		comoutput = new Combo(grpOutputSetting,SWT.READ_ONLY);
		GridData gdcomoutput = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdcomoutput.widthHint = comboItemWidth;
		comoutput.setLayoutData(gdcomoutput);		
		
		Group grpInterruptSetting = new Group(this, SWT.NONE);
		GridData gdgrpInterruptSetting = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		gdgrpInterruptSetting.widthHint = 750;
		grpInterruptSetting.setLayoutData(gdgrpInterruptSetting);
		grpInterruptSetting.setText(Messages.textgrpInterrupt);
		// Six columns: the check box spans the whole first row, and the second row holds the
		// priority label, its combo and four empty labels, filling 2 + 4 = 6 cells.
		GridLayout glgrpInterruptSetting = new GridLayout(6, false);
		grpInterruptSetting.setLayout(glgrpInterruptSetting);
		
		chkint = new Button(grpInterruptSetting,SWT.CHECK);
		// A horizontal span of 6 makes the check box take the full first row of the interrupt
		// grid.
		chkint.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 6, 1));
		chkint.setText("Enable TAUD0 CH0 interrupt (INTTAUD0I0)");
		// DO NOT TRANSLATE THESE WORDS.
		
		lblpriority = new Label(grpInterruptSetting, SWT.NONE);
		GridData gdlblpriority = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlblpriority.widthHint = firstColWidth;
		lblpriority.setLayoutData(gdlblpriority);
		lblpriority.setText("Priority");
		// DO NOT TRANSLATE THESE WORDS.
		
		combopriority = new Combo(grpInterruptSetting,SWT.READ_ONLY);
		GridData gdcombopriority = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdcombopriority.widthHint = comboItemWidth;
		combopriority.setLayoutData(gdcombopriority);
		
		
		// fill the remaining cells of the grid row
		new Label(grpInterruptSetting, SWT.NONE);
		new Label(grpInterruptSetting, SWT.NONE);
		new Label(grpInterruptSetting, SWT.NONE);
		new Label(grpInterruptSetting, SWT.NONE);
		
	}

	@Override
	protected void initializeOption() {
		// Option ids are matched exactly as written, including "salveoutput". The fetched options
		// are kept in fields for initializeUI, which uses them without null checks.
		IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);
		opchkint = options.getOption("slaveIntEnable");
		oppulseunit = options.getOption("dutyvalueUnit");
		opcombopriority =options.getOption("slaveIntPriority");
		opcomoutput = options.getOption("salveoutput");
		optextduty = options.getOption("dutyvalue");
		
		
	}

	@Override
	protected void initializeUI() {
		// Each binding is created and not stored. The duty text box and the actual-value label are
		// both bound to the same "dutyvalue" item of the duty option, cast to IDynamicItem. The
		// check box is bound only to the "Enable" item of the interrupt option.
		new LabelTextBindingToOptionName(lblDuty, optextduty);
		new LabelTextBindingToOptionName(lbloutput, opcomoutput);
		new ComboBindingOption(comoutput,opcomoutput);
		new CheckButtonBindingItem(chkint,opchkint.getItem("Enable"));
		new LabelBindingOption(lblpriority, opcombopriority);
		new ComboBindingOption(combopriority, opcombopriority);
		new ComboBindingOption(combounit, oppulseunit);
		new TextBindingItem(textduty,(IDynamicItem)optextduty.getItem("dutyvalue"));
		// The actual-value binding is made only while the label is still undisposed.
		if (!lbldutyac.isDisposed()) {
			new LabelTextBindingToItemActualValue(lbldutyac, (IDynamicItem) optextduty.getItem("dutyvalue"));
		}
	}
	@Override
	protected void deinitializeOption() {
		
	}

	@Override
	protected void deinitializeUI() {
		
	}

}
