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

/**
 * This class provides the view for Master channel.This class is realized the
 * necessary interface for class AbstractComposite. There are some controls will
 * be provided to setting the master channel configuration.
 */
public class MasterComposite extends AbstractComposite
{
	/**
	 * This text is used to fill in intervalvalue.
	 */
	private Text textpc;

	/**
	 * This is the label for intervalvalue.
	 */
	private Label lblpc;

	/**
	 * This is the combo to choose a unit.
	 */
	private Combo compc;

	/**
	 * This is the label showing the actual interval value.
	 */
	private Label lblpcac;

	/**
	 * This button is used to enable Master interrupt.
	 */
	private Button chkint;
	
	/**
	 * This is the label for Priority combo.
	 */
	private Label lblpriority;
	
	/**
	 * This is the combo to choose Interrupt priority.
	 */
	private Combo combopriority;

	/**
	 * IOption about grp_intervaltimer.
	 */
	private IOption optextpc;

	/**
	 * IOption about grp_intervaltimer.
	 */
	private IOption opcompc;

	/**
	 * IOption about Interrupt.
	 */
	private IOption opchkint;

	/**
	 * IOption about Replace Input Signal.
	 */
	private IOption opreplace;

	/**
	 * IOption about Enable Start Trigger.
	 */
	private IOption openablest;
	
	/**
	 * IOption about Interrupt Priority.
	 */
	private IOption opcombopriority;

	/**
	 * IOption about Master Channel Input.
	 */
	private IOption opinput;

	/**
	 * IOption about Number of oversampling.
	 */
	private IOption opcmbnumos;

	/**
	 * IOption combobox about Selection sampling clock frequency.
	 */

	private IOption opcmbscf;
	
	/**
	 * Label of Number of oversampling.
	 */
	private Label lblnumos;
	
	/**
	 * Combobox for IOption Number of oversampling.
	 */
	private Combo cmbnumos;
	
	/**
	 * Label of Selection sampling clock frequency.
	 */
	private Label lblscf;
	
	/**
	 * Combobox for IOption Selection sampling clock frequency.
	 */
	private Combo cmbscf;

	/**
	 * This is the group of Master Channel Input.
	 */
	private Group group;

	/**
	 * This is the group of Input signal setting.
	 */
	private Group groupinputsting;

	/**
	 * This is the checkbutton to replace input signal.
	 */
	private Button ckreplace;

	/**
	 * This is the label for input combo.
	 */
	private Label lblinput;

	/**
	 * This is the combo to setting Master Channel Input.
	 */
	private Combo cmbinput;
	
	/**
	 * This is the button to setting input start counting.
	 */
	private Button ckenablest;
	
	
	/**
	 * Sample texts used to measure the column widths.
	 */
	private String lbltextwidth = "Master channel select           ";
	/**
	 * The trailing spaces are part of the sample and widen the measured column, so keep them when
	 * editing these texts.
	 */
	private String cmbtwidth = "Active-high     ";
	
	/**
	 * Fallback width only; the constructor replaces it with a measured value before any widget
	 * uses it.
	 */
	private int firstColWidth = 300;
	
	/**
	 * Fallback width only; the constructor replaces it with a measured value before any widget
	 * uses it.
	 */
	private int comboItemWidth = 120;
	/**
	 * Constructor.
	 * 
	 * @param parent
	 *            Parent.
	 * @param style
	 *            Style.
	 */
	public MasterComposite (Composite parent, int style)
	{
		super(parent, style);
		
		// Widths are measured in the parent's font so the columns follow the platform font size.
		// For example, if the label sample measures 200 pixels, firstColWidth becomes 225. This
		// must run before any width hint below reads these fields.
		GC gc = new GC(parent);
		firstColWidth = gc.textExtent(lbltextwidth).x + 25;
		comboItemWidth = gc.textExtent(cmbtwidth).x + 20;
		// The GC holds a native resource, so it is disposed as soon as measuring is done.
		gc.dispose();
		
		// A single column stacks the groups vertically in creation order.
		this.setLayout(new GridLayout(1, false));

		// add group groupinputsting
		groupinputsting = new Group(this, SWT.NONE);
		groupinputsting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true,
				false, 1, 1));
		groupinputsting.setText(Messages.textOneShotPulseOutputgroup);
		GridLayout groupinputstinglayout = new GridLayout(1, false);
		groupinputsting.setLayout(groupinputstinglayout);

		ckreplace = new Button(groupinputsting, SWT.CHECK);
		ckreplace.setText(Messages.MasterComposite_replaceInput);

		// add group
		this.group = new Group(this, SWT.NONE);

		// Two columns: the label on the left and its combo on the right.
		GridLayout glgroup = new GridLayout(2, false);
		group.setLayout(glgroup);

		GridData gdgroup = new GridData(SWT.FILL, SWT.CENTER, false, false, 1,
				1);
		// FIXME no hardcode for (684) in all files.
		gdgroup.widthHint = 684;
		group.setLayoutData(gdgroup);
		group.setText(Messages.textMasterCompositegroup);

		// add label
		lblinput = new Label(group, SWT.NONE);
		// lblinput
		GridData gdlblinput = new GridData(SWT.RIGHT, SWT.CENTER, false, false,
				1, 1);
		gdlblinput.widthHint = firstColWidth;
		lblinput.setLayoutData(gdlblinput);
		lblinput.setText(Messages.textMasterCompositelblNewLabel);

		// add combo
		cmbinput = new Combo(group, SWT.READ_ONLY);
		GridData gdcmbinput = new GridData(SWT.FILL, SWT.CENTER, false, false,
				1, 1);
		// Combos are two sample item widths wide.
		gdcmbinput.widthHint = comboItemWidth * 2;
		cmbinput.setLayoutData(gdcmbinput);

		// add Interval Timer Select option group
		final Group grpInputIntervalTimer = new Group(this, SWT.NONE);
		// Four columns per row: label, value text, unit combo and actual value label.
		GridLayout glgrpInputIntervalTimer = new GridLayout(4, false);
		grpInputIntervalTimer.setLayout(glgrpInputIntervalTimer);
		GridData gdgrpInputIntervalTimer = new GridData(SWT.FILL,
				SWT.FILL, true, false, 1, 1);
		gdgrpInputIntervalTimer.widthHint = 750;
		grpInputIntervalTimer.setLayoutData(gdgrpInputIntervalTimer);
		grpInputIntervalTimer.setText(Messages.textgrpmastercyc);

		// add label lblpc
		lblpc = new Label(grpInputIntervalTimer, SWT.NONE);
		GridData gdlblpc = new GridData(SWT.FILL, SWT.CENTER, false,
				false, 1, 1);
		gdlblpc.widthHint = firstColWidth;
		lblpc.setLayoutData(gdlblpc);
		lblpc.setText(Messages.textMasterCompositelblpc);

		// textpc
		textpc = new Text(grpInputIntervalTimer, SWT.BORDER);
		GridData gdtextpc = new GridData(SWT.FILL, SWT.CENTER, false,
				false, 1, 1);
		gdtextpc.widthHint = 100;
		textpc.setLayoutData(gdtextpc);
		// Initial text at creation; initializeUI later binds this field to the IntervalValue item.
		textpc.setText("10000");

		// compc
		compc = new Combo(grpInputIntervalTimer, SWT.READ_ONLY);
		GridData gdcompc = new GridData(SWT.FILL, SWT.CENTER, false, false,
				1, 1);
		gdcompc.horizontalIndent = 25;
		compc.setLayoutData(gdcompc);
		// Only one unit is offered, so the combo always has a selection.
		compc.setItems(new String[] { "ms" });
		compc.select(0);

		// lblpcac
		lblpcac = new Label(grpInputIntervalTimer, SWT.NONE);
		GridData gdlblpcac = new GridData(SWT.FILL, SWT.CENTER, false,
				false, 1, 1);
		gdlblpcac.widthHint = 500;
		lblpcac.setLayoutData(gdlblpcac);
		lblpcac.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));
		lblpcac.setText(Messages.textlblActualvalue);
		
		//add button "Enable start couting"
		ckenablest = new Button(grpInputIntervalTimer, SWT.CHECK);
		// Spans three of the four columns.
		ckenablest.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 3, 1));
		ckenablest.setText(Messages.textMasterCompositebtnCheckButtont);
		// An empty label fills the fourth cell and completes the row.
		new Label(grpInputIntervalTimer, SWT.NONE);
		
		// The position of this call places the noise filter group between the interval group and
		// the interrupt group. An override runs while this constructor is still executing, so a
		// subclass's own fields are not yet initialized.
		initGrpNoiseFilterSetting();
		
		// add Interrupt setting group
		final Group grpInterruptSetting = new Group(this, SWT.NONE);
		GridLayout glgrpInterruptSetting = new GridLayout(2, false);
		grpInterruptSetting.setLayout(glgrpInterruptSetting);
		GridData gdgrpInterruptSetting = new GridData(SWT.FILL,
				SWT.FILL, false, false, 1, 1);
		gdgrpInterruptSetting.widthHint = 750;
		grpInterruptSetting.setLayoutData(gdgrpInterruptSetting);
		grpInterruptSetting.setText(Messages.textgrpInterrupt);

		// add checkbutton 
		chkint = new Button(grpInterruptSetting, SWT.CHECK);
		// Spanning both columns puts the priority label and combo on the next row.
		chkint.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false,
				false, 2, 1));
		chkint.setText(Messages.MasterComposite_EnableTAUInt);
		
		// add label 
		lblpriority = new Label(grpInterruptSetting, SWT.NONE);
		GridData gdlblpriority = new GridData(SWT.FILL, SWT.CENTER, false,
				false, 1, 1);
		gdlblpriority.widthHint = firstColWidth;
		lblpriority.setLayoutData(gdlblpriority);
		lblpriority.setText(Messages.MasterComposite_Priority);

		// add combo
		combopriority = new Combo(grpInterruptSetting, SWT.READ_ONLY);
		GridData gdcombopriority = new GridData(SWT.FILL, SWT.CENTER, false, false,
				1, 1);
		gdcombopriority.widthHint = comboItemWidth * 2;
		combopriority.setLayoutData(gdcombopriority);

	}
	
	/**
	 * Builds the noise filter group with label and combo pairs for oversampling count and sampling
	 * clock frequency. It relies on firstColWidth and comboItemWidth already being measured.
	 */
	protected void initGrpNoiseFilterSetting()
	{
		Group groupNoiseFilter = new Group(this, SWT.NONE);
		groupNoiseFilter.setLayout(new GridLayout(2, false));
		GridData gdgrpNoiseFilter = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		groupNoiseFilter.setLayoutData(gdgrpNoiseFilter);
		groupNoiseFilter.setText(Messages.textgrpNoiseFilter);
		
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

	@Override
	protected void initializeOption ()
	{
		// Options are looked up by key, so these strings must match the names in the option
		// source. Only Replaceinput may be absent: initializeUI checks it for null and
		// dereferences the others directly.
		IAllocatableOptionSource options = getAllocatable()
				.getAdapter(IAllocatableOptionSource.class);
		this.opchkint = options.getOption("IntEnable");
		
		this.opreplace = options.getOption("Replaceinput");
		this.opinput = options.getOption("EdgeSelect");
		this.openablest = options.getOption("Enablestarttrigger");
		this.opcompc = options.getOption("IntervalUnit");
		this.optextpc = options.getOption("IntervalValue");
		this.opcombopriority = options.getOption("IntPriority");		
		this.opcmbnumos = options.getOption("numos");
		this.opcmbscf = options.getOption("sampling");

	}

	@Override
	protected void initializeUI ()
	{
		// The label text comes from the option's name rather than from Messages.
		new LabelTextBindingToOptionName(lblpc, optextpc);
		new ComboBindingOption(compc, opcompc);
		// Without a Replaceinput option, the whole input signal group is disposed so no unbound
		// check button is shown.
		if (opreplace != null)
		{
			new CheckButtonBindingItem(ckreplace, opreplace.getItem("Enable"));
		}
		else
		{
			groupinputsting.dispose();
		}
		new LabelBindingOption(lblnumos, opcmbnumos);
		new ComboBindingOption(cmbnumos, opcmbnumos);
		new LabelBindingOption(lblscf, opcmbscf);
		new ComboBindingOption(cmbscf, opcmbscf);
		new CheckButtonBindingItem(ckenablest, openablest.getItem("Enable"));
		new CheckButtonBindingItem(chkint, opchkint.getItem("Enable"));	
		new ComboBindingOption(cmbinput, opinput);
		new LabelBindingOption(lblpriority, opcombopriority);
		new ComboBindingOption(combopriority, opcombopriority);
		// The text field and the actual value label are bound to the same IntervalValue item.
		new TextBindingItem(textpc, (IDynamicItem) optextpc
				.getItem("IntervalValue"));

		// The actual value label is bound only while it still exists.
		if (!lblpcac.isDisposed())
		{
			new LabelTextBindingToItemActualValue(lblpcac,
				(IDynamicItem)optextpc.getItem(
						"IntervalValue"));
		}
	}

	@Override
	protected void deinitializeOption ()
	{

	}

	@Override
	protected void deinitializeUI ()
	{

	}
}
