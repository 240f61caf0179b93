/*
 * Builds the SWT settings panel for a one-shot pulse output master channel and binds its widgets
 * to options of the allocatable. The constructor stacks the groups top to bottom in this order:
 * two trigger-mode groups, the input edge group, the interval timer group, the noise filter group
 * and the interrupt group. initializeOption looks up options by key into private fields.
 * initializeUI reads those fields, so it depends on initializeOption having run first. It wraps
 * each widget in a binding object and disposes widgets whose option is absent. Column widths are
 * measured from sample text so that labels and combos line up across groups.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.ip2.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelEnableBindingToItemSelection;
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

/**
 * Panel whose widgets are created in the constructor and the init methods, and are tied to
 * settings only later, in initializeUI.
 */
public class MasterComposite extends AbstractComposite {

	protected Text textpc;

	protected Label lblpc;
	protected Combo compc;
	protected Label lblpcac;

	protected Button chkint;
	protected Label lblpriority;

	protected Combo combopriority;

	/**
	 * Filled by key in initializeOption, and null when the option source has no option for that
	 * key. initializeUI checks only opreplace, optriggerMode, opinputSignal, opTAUDinputsel and
	 * opckedne for null before using them.
	 */
	private IOption optextpc;
	private IOption opcompc;
	private IOption opchkint;
	private IOption opreplace;
	private IOption openablest;
	private IOption opcombopriority;
	private IOption opinput;
	private IOption opTAUDinputsel;
	private IOption opckedne;
	private IOption opcmbnumos;
	private IOption opcmbscf;
	private IOption optriggerMode;
	private IOption opinputSignal;

	protected Group group;
	protected Group groupinputsting;

	protected Button ckreplace;
	protected Label lbltaudFixed;

	protected Label lblinput;
	protected Combo cmbinput;
	protected Button ckenablest;

	protected Group grptaudinputsel;
	protected Label lbltaudinputsel;
	protected Combo cmbtaudinputsel;
	protected Label lblinputSignal;
	protected Combo cmbinputSignal;
	protected Label lbltriggerMode;
	protected Combo cmbtriggerMode;
	protected Label lbltriggerMode2;
	protected Combo cmbtriggerMode2;
	protected Label lblnumos;
	protected Button ckedne;
	protected Combo cmbnumos;
	protected Label lblscf;
	protected Combo cmbscf;

	protected Group groupnoise;

	/**
	 * These sample strings are used only to measure pixel widths with a GC, never as visible text.
	 */
	private String lbltextwidth = "Master channel select           ";
	private String cmbtwidth = "HighSide MOSFET control for channel AA ";
	/**
	 * The defaults are replaced in the constructor by measured widths before this class creates
	 * any widget.
	 */
	protected int firstColWidth = 300;
	protected int comboItemWidth = 120;

	public MasterComposite(Composite parent, int style) {
		super(parent, style);

		// A GC on the parent measures text in the parent's font. It holds a native resource, so it
		// is disposed as soon as both widths are taken.
		GC gc = new GC(parent);

		// The measured label width plus 25 pixels of padding becomes the first-column width used
		// by every label row.
		firstColWidth = (gc.textExtent(lbltextwidth)).x + 25;
		comboItemWidth = (gc.textExtent(cmbtwidth)).x;
		gc.dispose();

		// With one column, each group takes its own row in creation order, so the order of the
		// calls below sets the on-screen order.
		setLayout(new GridLayout(1, false));
		initGrptaudinputsel();
		initGrptaudinputsel2();

		// Input edge group with a two-column layout: the label on the right-aligned left column
		// and the read-only combo beside it.
		group = new Group(this, SWT.NONE);
		GridLayout glgroup1 = new GridLayout(2, false);
		group.setLayout(glgroup1);
		GridData gdgroup1 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdgroup1.widthHint = 684;
		group.setLayoutData(gdgroup1);
		group.setText(Messages.textMasterCompositegroup);
		lblinput = new Label(group, SWT.NONE);

		GridData gdlblinput = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gdlblinput.widthHint = firstColWidth;
		lblinput.setLayoutData(gdlblinput);
		lblinput.setText(Messages.textMasterCompositelblNewLabel);

		cmbinput = new Combo(group, SWT.READ_ONLY);
		GridData gdcmbinput = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdcmbinput.widthHint = comboItemWidth;
		cmbinput.setLayoutData(gdcmbinput);

		// Four columns give one row of label, value text, unit combo and actual-value label.
		Group grpInputIntervalTimer = new Group(this, SWT.NONE);
		GridLayout glgrpInputIntervalTimer = new GridLayout(4, false);
		grpInputIntervalTimer.setLayout(glgrpInputIntervalTimer);
		GridData gdgrpInputIntervalTimer = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		gdgrpInputIntervalTimer.widthHint = 750;
		grpInputIntervalTimer.setLayoutData(gdgrpInputIntervalTimer);
		grpInputIntervalTimer.setText(Messages.textgrpmastercyc);

		lblpc = new Label(grpInputIntervalTimer, SWT.NONE);
		GridData gdlblpc = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlblpc.widthHint = firstColWidth;
		lblpc.setLayoutData(gdlblpc);
		lblpc.setText(Messages.textMasterCompositelblpc);

		textpc = new Text(grpInputIntervalTimer, SWT.BORDER);
		GridData gdtextpc = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdtextpc.widthHint = comboItemWidth + 15;
		textpc.setLayoutData(gdtextpc);
		// Initial text shown before initializeUI binds this field to the IntervalValue item.
		textpc.setText("10000");

		compc = new Combo(grpInputIntervalTimer, SWT.READ_ONLY);
		GridData gdcompc = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdcompc.horizontalIndent = 25;
		compc.setLayoutData(gdcompc);
		// The unit combo starts with the single item "ms" selected, and initializeUI binds it to
		// the IntervalUnit option.
		compc.setItems(new String[] { "ms" });
		compc.select(0);

		lblpcac = new Label(grpInputIntervalTimer, SWT.NONE);
		GridData gdlblpcac = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlblpcac.widthHint = 500;
		lblpcac.setLayoutData(gdlblpcac);
		// The computed actual value is shown in blue to set it apart from the editable fields.
		lblpcac.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));
		lblpcac.setText(Messages.textlblActualvalue);

		ckenablest = new Button(grpInputIntervalTimer, SWT.CHECK);
		// The check box spans three of the four columns.
		ckenablest.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));
		ckenablest.setText(Messages.textMasterCompositebtnCheckButtont);

		// An empty label fills the fourth column, so the next control starts on a fresh row.
		new Label(grpInputIntervalTimer, SWT.NONE);

		groupnoise = new Group(this, SWT.NONE);
		groupnoise.setLayout(new GridLayout(2, false));
		GridData gdgroupnoise = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		gdgroupnoise.widthHint = 781;
		groupnoise.setLayoutData(gdgroupnoise);
		groupnoise.setText(Messages.textgroupnoise);

		// The enable check box spans both columns, so the label/combo pairs below start on their
		// own rows.
		ckedne = new Button(groupnoise, SWT.CHECK);
		ckedne.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		ckedne.setText(Messages.textckedne);

		lblnumos = new Label(groupnoise, SWT.NONE);
		GridData gdlblnumos = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblnumos.widthHint = firstColWidth;
		lblnumos.setLayoutData(gdlblnumos);
		lblnumos.setText(Messages.textlblnumos);

		cmbnumos = new Combo(groupnoise, SWT.READ_ONLY);
		GridData gdcmbnumos = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdcmbnumos.widthHint = comboItemWidth;
		cmbnumos.setLayoutData(gdcmbnumos);

		lblscf = new Label(groupnoise, SWT.NONE);
		lblscf.setText(Messages.textlblscf);
		cmbscf = new Combo(groupnoise, SWT.READ_ONLY);
		GridData gdcmbscf = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdcmbscf.widthHint = comboItemWidth;
		cmbscf.setLayoutData(gdcmbscf);

		// The interrupt group is created last, so it sits at the bottom of the panel.
		initGrpInterruptSetting();
	}

	@Override
	protected void initializeOption() {
		// The option source is obtained as an adapter of the allocatable, and each option below is
		// fetched from it by its key string.
		IAllocatableOptionSource options = getAllocatable()
				.getAdapter(IAllocatableOptionSource.class);

		//interrupt enable and interval timer
		opchkint = options.getOption("IntEnable");
		opreplace = options.getOption("Replaceinput");
		opinput = options.getOption("EdgeSelect");
		openablest = options.getOption("Enablestarttrigger");
		opcompc = options.getOption("IntervalUnit");
		optextpc = options.getOption("IntervalValue");
		//interrupt priority
		opcombopriority = options.getOption("IntPriority");

		opTAUDinputsel = options.getOption("taudinputsel");
		// Where taudinputsel is masked (U2B), the input selection combo takes the input source.
		if (opTAUDinputsel == null) {
			opTAUDinputsel = options.getOption("inputSource");
		}
		opckedne = options.getOption("enabledne");
		opcmbnumos = options.getOption("numos");
		opcmbscf = options.getOption("sampling");
		optriggerMode = options.getOption("triggerMode");
		// Null where inputSignal is masked (all but U2B and U2C); initializeUI then drops its row.
		opinputSignal = options.getOption("inputSignal");
	}

	@Override
	protected void deinitializeOption() {
	}

	/**
	 * Ties each widget to its option or item, and disposes the input-signal row and the
	 * noise-filter check box when their options are missing.
	 */
	@Override
	protected void initializeUI() {
		//Master Interrupt interval timer
		new LabelTextBindingToOptionName(lblpc, optextpc);
		new ComboBindingOption(compc, opcompc);

		if (opreplace != null) {
			// Without a Replaceinput option, the check box stays visible but has no binding.
			new CheckButtonBindingItem(ckreplace, opreplace.getItem("Enable"));
		}
		//Master Interrupt trigger mode
		if (optriggerMode != null && lbltriggerMode != null && lbltriggerMode.isDisposed() == false) {
			new LabelBindingOption(lbltriggerMode, optriggerMode);
			new ComboBindingOption(cmbtriggerMode, optriggerMode);
		}

		if (optriggerMode != null && lbltriggerMode2 != null && lbltriggerMode2.isDisposed() == false) {
			new LabelBindingOption(lbltriggerMode2, optriggerMode);
			new ComboBindingOption(cmbtriggerMode2, optriggerMode);
		}

		//Input signal, which picks the items of the input source below
		if (opinputSignal != null) {
			new LabelBindingOption(lblinputSignal, opinputSignal);
			new ComboBindingOption(cmbinputSignal, opinputSignal);
		} else {
			lblinputSignal.dispose();
			cmbinputSignal.dispose();
		}
		//TAUD0 input selection
		if (opTAUDinputsel != null) {
			// If no input option was found, the label keeps the fixed text set in
			// initGrptaudinputsel and the combo stays unbound.
			new LabelTextBindingToOptionName(lbltaudinputsel, opTAUDinputsel);
			new ComboBindingOption(cmbtaudinputsel, opTAUDinputsel);
		}
		//Number of operating samples
		new LabelBindingOption(lblnumos, opcmbnumos);
		new ComboBindingOption(cmbnumos, opcmbnumos);
		//Sampling clock frequency
		new LabelBindingOption(lblscf, opcmbscf);
		new ComboBindingOption(cmbscf, opcmbscf);
		//Enable digital noise filter
		if (opckedne != null) {
			new CheckButtonBindingItem(ckedne, opckedne.getItem("Enable"));
		} else {
			// Without an enabledne option, the check box is removed rather than left unbound.
			ckedne.dispose();
		}

		//Fixed label
		new LabelEnableBindingToItemSelection(lbltaudFixed, optriggerMode.getItem("hardwareTrigger"));

		//Enable start trigger
		new CheckButtonBindingItem(ckenablest, openablest.getItem("Enable"));

		// The interrupt check box follows the Enable item of IntEnable, and the input edge row
		// follows the EdgeSelect option.
		new CheckButtonBindingItem(chkint, opchkint.getItem("Enable"));
		new LabelBindingOption(lblinput, opinput);
		new ComboBindingOption(cmbinput, opinput);
		//interrupt priority
		new LabelBindingOption(lblpriority, opcombopriority);
		new ComboBindingOption(combopriority, opcombopriority);

		// The text field and the actual-value label are bound to the same IntervalValue item, cast
		// to IDynamicItem.
		new TextBindingItem(textpc, (IDynamicItem) optextpc.getItem("IntervalValue"));
		new LabelTextBindingToItemActualValue(lblpcac, (IDynamicItem) optextpc.getItem("IntervalValue"));
	}

	@Override
	protected void deinitializeUI() {
	}

	/**
	 * Builds the first trigger-mode group with three label/combo rows: trigger mode, input signal
	 * and input selection. The trigger-mode label gets no text here, so its text comes only from
	 * its binding in initializeUI.
	 */
	protected void initGrptaudinputsel() {
		grptaudinputsel = new Group(this, SWT.NONE);
		GridLayout glgroup = new GridLayout(2, false);
		grptaudinputsel.setLayout(glgroup);
		GridData gdgroup = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		gdgroup.widthHint = 588;
		grptaudinputsel.setLayoutData(gdgroup);
		grptaudinputsel.setText(Messages.textOneShotPulseOutputgroup);
		lbltriggerMode = new Label(grptaudinputsel, SWT.NONE);
		GridData gdlbltriggerModeLabel = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlbltriggerModeLabel.widthHint = firstColWidth;
		lbltriggerMode.setLayoutData(gdlbltriggerModeLabel);

		// SWT.NONE is zero, so this style is simply SWT.READ_ONLY.
		cmbtriggerMode = new Combo(grptaudinputsel, SWT.NONE | SWT.READ_ONLY);
		GridData gdcmbtriggerMode = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcmbtriggerMode.widthHint = comboItemWidth;
		cmbtriggerMode.setLayoutData(gdcmbtriggerMode);

		lblinputSignal = new Label(grptaudinputsel, SWT.NONE);
		GridData gdlblinputSignal = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblinputSignal.widthHint = firstColWidth;
		lblinputSignal.setLayoutData(gdlblinputSignal);
		lblinputSignal.setText(Messages.textlblInputType);
		cmbinputSignal = new Combo(grptaudinputsel, SWT.READ_ONLY);
		GridData gdcmbinputSignal = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcmbinputSignal.widthHint = comboItemWidth;
		cmbinputSignal.setLayoutData(gdcmbinputSignal);

		lbltaudinputsel = new Label(grptaudinputsel, SWT.NONE);
		GridData gdlblNewLabel = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblNewLabel.widthHint = firstColWidth;
		lbltaudinputsel.setLayoutData(gdlblNewLabel);
		lbltaudinputsel.setText("TAUD0TTIN0 selection");
		cmbtaudinputsel = new Combo(grptaudinputsel, SWT.READ_ONLY);
		GridData gdcombo = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcombo.widthHint = comboItemWidth;
		cmbtaudinputsel.setLayoutData(gdcombo);
	}

	/**
	 * Builds a second group with the same title. It holds another trigger-mode row and the
	 * replace-input check box, which spans both columns.
	 */
	protected void initGrptaudinputsel2() {
		groupinputsting = new Group(this, SWT.NONE);
		groupinputsting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		groupinputsting.setText(Messages.textOneShotPulseOutputgroup);
		groupinputsting.setLayout(new GridLayout(2, false));

		lbltriggerMode2 = new Label(groupinputsting, SWT.NONE);
		GridData gdlbltriggerModeLabel = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlbltriggerModeLabel.widthHint = firstColWidth;
		lbltriggerMode2.setLayoutData(gdlbltriggerModeLabel);

		cmbtriggerMode2 = new Combo(groupinputsting, SWT.NONE | SWT.READ_ONLY);
		GridData gdcmbtriggerMode = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcmbtriggerMode.widthHint = comboItemWidth;
		cmbtriggerMode2.setLayoutData(gdcmbtriggerMode);

		ckreplace = new Button(groupinputsting, SWT.CHECK);
		ckreplace.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		ckreplace.setText(Messages.MasterComposite_ReplaceInput);
	}

	/**
	 * Builds the interrupt group: an enable check box across both columns, then the priority label
	 * and its read-only combo.
	 */
	protected void initGrpInterruptSetting() {
		Group grpInterruptSetting = new Group(this, SWT.NONE);
		GridLayout glgrpInterruptSetting = new GridLayout(2, false);
		grpInterruptSetting.setLayout(glgrpInterruptSetting);
		GridData gdgrpInterruptSetting = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		gdgrpInterruptSetting.widthHint = 750;
		grpInterruptSetting.setLayoutData(gdgrpInterruptSetting);
		grpInterruptSetting.setText(Messages.textgrpInterrupt);

		chkint = new Button(grpInterruptSetting, SWT.CHECK);
		chkint.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		chkint.setText(Messages.MasterComposite_EnableInt);

		lblpriority = new Label(grpInterruptSetting, SWT.NONE);
		GridData gdlblpriority = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlblpriority.widthHint = firstColWidth;
		lblpriority.setLayoutData(gdlblpriority);
		lblpriority.setText(Messages.MasterComposite_Priority);

		combopriority = new Combo(grpInterruptSetting, SWT.READ_ONLY);
		GridData gdcombopriority = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdcombopriority.widthHint = comboItemWidth;
		combopriority.setLayoutData(gdcombopriority);
	}
}
