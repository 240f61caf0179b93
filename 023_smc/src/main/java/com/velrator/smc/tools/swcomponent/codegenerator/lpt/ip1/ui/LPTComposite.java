/*
 * An SWT settings panel for a low-power timer. It edits the clock source, frequency divider, timer
 * cycle value and unit, and compare value, and keeps them in sync with IOption and IDynamicItem
 * model objects. It also derives a 16-bit register value and the resulting actual period, and
 * checks the text entries against computed ranges. The constructor builds the widgets.
 * initializeOption fetches the options and input sockets, then primes each listener by calling it
 * with a null event before attaching it. initializeUI attaches the widget listeners that write
 * edits back to the model, and the two deinitialize methods remove what was attached. The fields
 * clockFrequency, clockDivider and registerValue are shared: the frequency, range and register
 * helpers write them, and the validators read them.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.lpt.ip1.ui;

import com.velrator.smc.common.utility.MyControlDecoration;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocketInputListener;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocketValueListener;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.InputSockectInputEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.InputSockectValueEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.lpt.IPLPTConstants;
import com.velrator.smc.tools.swcomponent.codegenerator.lpt.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.lpt.TextErrorType;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemInputListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ItemInputEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.ui.Activator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * The overridden initialize and deinitialize hooks attach and detach listeners in pairs, so each
 * listener field must still hold the same instance when it is removed.
 */
public class LPTComposite extends AbstractComposite
{
	// UI display component variable
	private Text txtFrequency;
	private Text txtTimerCycleValue;
	/**
	 * Read-only; only updateRegisterAndActualValue writes it, either with the computed register
	 * value or with intervalMax16 when the cycle input is invalid.
	 */
	private Text txtRegsiterValue;
	/**
	 * Checked against the range 0 to registerValue, so it is re-validated every time the register
	 * value is recomputed.
	 */
	private Text txtCompareValue;
	/**
	 * Its items are filled from optClockSource by the OptComboBoxSelectionListener constructor,
	 * not here.
	 */
	private Combo cmbClockSource;
	private Combo cmbFrequency;
	private Combo cmbTimerCycleUnit;

	/**
	 * Starts with the Messages.LPT_AcutalValue template; its xxxx and yyyy placeholders are
	 * replaced with the actual period and the error percentage, or the label shows the
	 * invalid-input message in red.
	 */
	private Label lblActualValue;
	private Group grpLptClocklptclkSetting;
	private Group grpCompareMatchSetting;

	// IP xml option and components variable
	private IOption optClockSource;
	private IOption optFrequencyDivider;
	/**
	 * The selected item of the "timercyclevalue" option; its input string mirrors the text field
	 * and is what the register calculation parses.
	 */
	private IDynamicItem optTimerCycleValue;
	private IOption optTimerCycleUnit;
	/**
	 * Receives the computed register value as a string so the model holds what the read-only text
	 * shows.
	 */
	private IDynamicItem optRegValue;
	private IDynamicItem optCompareValue;
	/**
	 * Set in initializeOption and used by every error message path, so no validation may run
	 * before that method.
	 */
	private IMessageService messageService;

	// Listener
	private FrequencyComboBoxSelectionListener frequencyComboBoxSelectionListener;
	private CycleUnitComboBoxSelectionListener cycleUnitComboBoxSelectionListener;
	private ClockSourceComboBoxSelectionListener clockSourceComboBoxSelectionListener;
	/**
	 * Created in initializeOption and also called directly with a null event to re-run validation
	 * after something the range depends on changes.
	 */
	private TimerCycleValueOptTextValueInputListener timerCycleValueOptTextValueInputListener;
	private CompareValueOptTextValueInputListener compareValueOptTextValueInputListener;
	private ClockSourceOptComboBoxSelectionListener clockSourceOptComboBoxSelectionListener;
	private FrequencyOptComboBoxSelectionListener frequencyOptComboBoxSelectionListener;
	private TimerUnitOptComboBoxSelectionListener timerUnitOptComboBoxSelectionListener;
	/**
	 * Pushes each keystroke of the text into its IDynamicItem, which keeps the item input and the
	 * field text equal.
	 */
	private TextModifyListener timerCycleModifylistener;
	private TextMouseListener timeCycleMouselistener;
	private TextModifyListener compareValueModifylistener;
	private TextMouseListener compareValueMouselistener;
	// this variable is used to save the clock frequency
	private double clockFrequency;
	// the maximum value of the 16-bit LPT register, used for calculating
	private Integer intervalMax16 = 65535;
	// this parameter is used to save the divider of input clock
	private double clockDivider;
	// the calculated register value
	private int registerValue;

	/**
	 * Input sockets
	 */
	protected IInputSocket inputSocketLptclk;
	/**
	 * The ICLK and PCLKB socket values are only compared against clockFrequency * 4000 in
	 * handleInputSocketChange.
	 */
	protected IInputSocket inputSocketIclk;
	protected IInputSocket inputSocketPclkb;
	/**
	 * Its value is a string compared with "1" or "0" to check that it agrees with the chosen clock
	 * source.
	 */
	protected IInputSocket inputSocketLptClockSource;

	/**
	 * Shown when handleInputSocketChange reports an error; its description text is set per clock
	 * source id, both here and in the clock source listener.
	 */
	protected MyControlDecoration cmbClockSourceErr;

	/**
	 * One value listener and one input listener per socket, added in initializeOption and removed
	 * in deinitializeUI.
	 */
	protected InputSocketValueListener lptclklistener;
	protected InputSocketInputListener lptclkInputlistener;
	protected InputSocketValueListener iclklistener;
	protected InputSocketInputListener iclkInputlistener;
	protected InputSocketValueListener pclkblistener;
	protected InputSocketInputListener pclkbInputlistener;
	protected InputSocketValueListener lptClockSourcelistener;
	protected InputSocketInputListener lptClockSourceInputlistener;

	// constructor
	public LPTComposite(Composite parent, int style)
	{
		super(parent, style);

		// create composite UI component
		setLayout(new GridLayout(1, false));

		// The compare-match group title is used as the widest first-column label, so every
		// first-column label gets the same width.
		String firstColWidthStr = Messages.LPT_CompareMatchSetting;

		GC gc = new GC(parent);
		// The measured text width plus 25 pixels of padding; for example, a 150-pixel text gives a
		// widthHint of 175 for every first-column label in both groups, so the groups line up.
		int firstColWidth = gc.textExtent(firstColWidthStr).x + 25;
		// The GC holds a native resource, so it is released as soon as the width has been
		// measured.
		gc.dispose();

		// LPT clock lptclk setting area
		grpLptClocklptclkSetting = new Group(this, SWT.NONE);
		// Four columns: the frequency row uses label, divider combo, frequency text and kHz label,
		// and the clock source row fills the last three with a single combo.
		grpLptClocklptclkSetting.setLayout(new GridLayout(4, false));
		grpLptClocklptclkSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpLptClocklptclkSetting.setText(Messages.LPT_LPTCLKSetting);

		Label lblClockSource = new Label(grpLptClocklptclkSetting, SWT.NONE);
		GridData gdlblClockSource = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gdlblClockSource.widthHint = firstColWidth;
		lblClockSource.setLayoutData(gdlblClockSource);
		lblClockSource.setText(Messages.LPT_ClockSource);

		cmbClockSource = new Combo(grpLptClocklptclkSetting, SWT.READ_ONLY);
		// Spans three columns so the clock source row fills the four-column grid.
		cmbClockSource.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 3, 1));

		// The error decoration sits to the right of the clock source combo and is shown or hidden
		// by handleInputSocketChange.
		cmbClockSourceErr = new MyControlDecoration(cmbClockSource, SWT.RIGHT | SWT.CENTER, grpLptClocklptclkSetting);
		cmbClockSourceErr.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.lpt", "resource/icons/icon_error.png"));

		Label lblFrequency = new Label(grpLptClocklptclkSetting, SWT.NONE);
		GridData gdlblFrequency = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblFrequency.widthHint = firstColWidth;
		lblFrequency.setLayoutData(gdlblFrequency);
		lblFrequency.setText(Messages.LPT_Frequency);

		cmbFrequency = new Combo(grpLptClocklptclkSetting, SWT.READ_ONLY);
		GridData gdcmbFrequency = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdcmbFrequency.widthHint = 100;
		cmbFrequency.setLayoutData(gdcmbFrequency);

		// Not editable; changeFrequencyValue fills it with clockFrequency divided by the selected
		// divider value.
		txtFrequency = new Text(grpLptClocklptclkSetting, SWT.BORDER);
		txtFrequency.setEditable(false);
		GridData gdTxtFrequency = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdTxtFrequency.widthHint = 100;
		gdTxtFrequency.minimumWidth = 300;
		txtFrequency.setLayoutData(gdTxtFrequency);

		Label lblKhz = new Label(grpLptClocklptclkSetting, SWT.NONE);
		lblKhz.setText(Messages.LPT_KHZ);

		// LPT compare match setting area
		grpCompareMatchSetting = new Group(this, SWT.NONE);
		grpCompareMatchSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpCompareMatchSetting.setText(Messages.LPT_CompareMatchSetting);
		// Row one holds label, cycle text, unit combo and actual-value label; rows two and three
		// each hold a label, a text spanning two columns and a spacer.
		GridLayout glGrpCompareMatchSetting = new GridLayout(4, false);
		grpCompareMatchSetting.setLayout(glGrpCompareMatchSetting);

		Label lblTimerCycleValue = new Label(grpCompareMatchSetting, SWT.NONE);
		GridData gdlblTimerCycleValue = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblTimerCycleValue.widthHint = firstColWidth;
		lblTimerCycleValue.setLayoutData(gdlblTimerCycleValue);
		lblTimerCycleValue.setText(Messages.LPT_TimerCycleValue);

		txtTimerCycleValue = new Text(grpCompareMatchSetting, SWT.BORDER);
		GridData gdtxtTimerCycleValue = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdtxtTimerCycleValue.widthHint = 122;
		txtTimerCycleValue.setLayoutData(gdtxtTimerCycleValue);

		cmbTimerCycleUnit = new Combo(grpCompareMatchSetting, SWT.READ_ONLY);
		GridData gdCmbTimerCycleUnit = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdCmbTimerCycleUnit.horizontalIndent = 15;
		cmbTimerCycleUnit.setLayoutData(gdCmbTimerCycleUnit);

		lblActualValue = new Label(grpCompareMatchSetting, SWT.NONE);
		lblActualValue.setForeground(SWTResourceManager.getColor(36));
		GridData gdLblActualValue = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblActualValue.widthHint = 250;
		lblActualValue.setLayoutData(gdLblActualValue);
		// The template text stays until the first successful register calculation replaces its
		// placeholders.
		lblActualValue.setText(Messages.LPT_AcutalValue);

		Label lblRegisterValuelpt = new Label(grpCompareMatchSetting, SWT.NONE);
		GridData gdlblRegisterValuelpt = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblRegisterValuelpt.widthHint = firstColWidth;
		lblRegisterValuelpt.setLayoutData(gdlblRegisterValuelpt);
		lblRegisterValuelpt.setText(Messages.LPT_RegisterValue);

		txtRegsiterValue = new Text(grpCompareMatchSetting, SWT.BORDER);
		txtRegsiterValue.setEditable(false);
		// Spans two columns; the spacer label that follows completes the four-column row.
		txtRegsiterValue.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));

		// spacer
		new Label(grpCompareMatchSetting, SWT.NONE);

		Label lblCompareValue = new Label(grpCompareMatchSetting, SWT.NONE);
		GridData gdlblCompareValue = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblCompareValue.widthHint = firstColWidth;
		lblCompareValue.setLayoutData(gdlblCompareValue);
		lblCompareValue.setText(Messages.LPT_CompareValue);

		txtCompareValue = new Text(grpCompareMatchSetting, SWT.BORDER);
		txtCompareValue.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));

		// spacer
		new Label(grpCompareMatchSetting, SWT.NONE);
	}

	@Override
	protected void deinitializeOption()
	{
		// Removes only the option listeners; the socket listeners and widget listeners are
		// detached in deinitializeUI.
		optClockSource.removeSelectionListener(clockSourceOptComboBoxSelectionListener);
		optFrequencyDivider.removeSelectionListener(frequencyOptComboBoxSelectionListener);
		optTimerCycleUnit.removeSelectionListener(timerUnitOptComboBoxSelectionListener);
		optTimerCycleValue.removeInputListener(timerCycleValueOptTextValueInputListener);
		optCompareValue.removeInputListener(compareValueOptTextValueInputListener);

	}

	@Override
	protected void initializeOption()
	{

		messageService = Activator.getInstance().getService(IMessageService.class);

		// All options and sockets below are looked up by name on this adapter.
		IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);

		// LPT Clock Setting
		optClockSource = options.getOption("clocksource");
		optFrequencyDivider = options.getOption("frequencydivider");

		// Compare Match Setting
		optTimerCycleValue = (IDynamicItem) options.getOption("timercyclevalue").getSelection();
		// The unit option decides which range formula, parse rule and register formula apply.
		optTimerCycleUnit = options.getOption("timercycleunit");
		// Only the "comparevalue0" item is edited by this panel.
		optCompareValue = (IDynamicItem) options.getOption("comparevalue0").getSelection();
		optRegValue = (IDynamicItem) options.getOption("registervalue").getSelection();

		// The sockets supply the clock values that handleInputSocketChange checks and uses to set
		// clockFrequency.
		inputSocketLptclk = options.getInputSocket("lptclk");
		inputSocketIclk = options.getInputSocket("iclk");
		inputSocketPclkb = options.getInputSocket("pclkb");
		inputSocketLptClockSource = options.getInputSocket("BSP_CFG_LPT_CLOCK_SOURCE");

		// add listener
		clockSourceOptComboBoxSelectionListener = new ClockSourceOptComboBoxSelectionListener();
		// Constructing an option listener fills its combo at once, so both the widgets and the
		// option fields must already exist here.
		frequencyOptComboBoxSelectionListener = new FrequencyOptComboBoxSelectionListener();
		timerUnitOptComboBoxSelectionListener = new TimerUnitOptComboBoxSelectionListener();
		timerCycleValueOptTextValueInputListener = new TimerCycleValueOptTextValueInputListener();
		// Must exist before the priming calls below, because the clock source and timer cycle
		// listeners call it.
		compareValueOptTextValueInputListener = new CompareValueOptTextValueInputListener();

		// txtTimerCycleValue initial set null at first,need update at initial
		txtTimerCycleValue.setText(optTimerCycleValue.getInput());

		// Priming with a null event sets the combo text, updates the error decoration and fills
		// txtFrequency through changeFrequencyValue, but skips the register recalculation, which
		// needs a real event.
		clockSourceOptComboBoxSelectionListener.selectionChanged(null);
		optClockSource.addSelectionListener(clockSourceOptComboBoxSelectionListener);

		// No priming call is needed, because the divider combo was filled by the listener's
		// constructor and txtFrequency was set by the clock source priming above.
		optFrequencyDivider.addSelectionListener(frequencyOptComboBoxSelectionListener);

		optTimerCycleUnit.addSelectionListener(timerUnitOptComboBoxSelectionListener);

		// Validates the current cycle text, then through inputChangeExtra computes the register
		// value and validates the compare value against it.
		timerCycleValueOptTextValueInputListener.inputChanged(null);
		optTimerCycleValue.addInputListener(timerCycleValueOptTextValueInputListener);
		optCompareValue.addInputListener(compareValueOptTextValueInputListener);

		// listeners
		iclkInputlistener = new InputSocketInputListener(inputSocketIclk);
		// The value listener is primed with a null event, so it only runs the clock checks and
		// updates the decoration; it recomputes nothing.
		iclklistener = new InputSocketValueListener(inputSocketIclk);
		iclklistener.valueChanged(null);
		inputSocketIclk.addValueListener(iclklistener);
		inputSocketIclk.addInputListener(iclkInputlistener);

		pclkbInputlistener = new InputSocketInputListener(inputSocketPclkb);
		pclkblistener = new InputSocketValueListener(inputSocketPclkb);
		pclkblistener.valueChanged(null);
		inputSocketPclkb.addValueListener(pclkblistener);
		inputSocketPclkb.addInputListener(pclkbInputlistener);

		lptclkInputlistener = new InputSocketInputListener(inputSocketLptclk);
		lptclklistener = new InputSocketValueListener(inputSocketLptclk);
		lptclklistener.valueChanged(null);
		inputSocketLptclk.addValueListener(lptclklistener);
		inputSocketLptclk.addInputListener(lptclkInputlistener);

		lptClockSourceInputlistener = new InputSocketInputListener(inputSocketLptClockSource);
		lptClockSourcelistener = new InputSocketValueListener(inputSocketLptClockSource);
		lptClockSourcelistener.valueChanged(null);
		inputSocketLptClockSource.addValueListener(lptClockSourcelistener);
		inputSocketLptClockSource.addInputListener(lptClockSourceInputlistener);
	}

	@Override
	protected void initializeUI()
	{
		// These widget listeners capture the combo and option fields in their constructors, so
		// initializeOption must already have set those fields.
		frequencyComboBoxSelectionListener = new FrequencyComboBoxSelectionListener();
		cycleUnitComboBoxSelectionListener = new CycleUnitComboBoxSelectionListener();
		clockSourceComboBoxSelectionListener = new ClockSourceComboBoxSelectionListener();

		// add listener
		cmbClockSource.addSelectionListener(clockSourceComboBoxSelectionListener);
		cmbFrequency.addSelectionListener(frequencyComboBoxSelectionListener);
		cmbTimerCycleUnit.addSelectionListener(cycleUnitComboBoxSelectionListener);

		// Captures optTimerCycleValue now; if that field is set again later, this listener still
		// writes to the earlier item.
		timerCycleModifylistener = new TextModifyListener(optTimerCycleValue);
		txtTimerCycleValue.addModifyListener(timerCycleModifylistener);
		timeCycleMouselistener = new TextMouseListener(txtTimerCycleValue);
		txtTimerCycleValue.addMouseListener(timeCycleMouselistener);

		compareValueModifylistener = new TextModifyListener(optCompareValue);
		txtCompareValue.addModifyListener(compareValueModifylistener);
		compareValueMouselistener = new TextMouseListener(txtCompareValue);
		txtCompareValue.addMouseListener(compareValueMouselistener);
	}

	@Override
	protected void deinitializeUI()
	{
		// remove listeners
		cmbClockSource.removeSelectionListener(clockSourceComboBoxSelectionListener);
		// Removal mirrors initializeUI, and also detaches the socket listeners that
		// initializeOption added.
		cmbFrequency.removeSelectionListener(frequencyComboBoxSelectionListener);
		cmbTimerCycleUnit.removeSelectionListener(cycleUnitComboBoxSelectionListener);

		txtTimerCycleValue.removeModifyListener(timerCycleModifylistener);
		txtTimerCycleValue.removeMouseListener(timeCycleMouselistener);

		txtCompareValue.removeModifyListener(compareValueModifylistener);
		txtCompareValue.removeMouseListener(compareValueMouselistener);

		inputSocketIclk.removeValueListener(iclklistener);
		inputSocketIclk.removeInputListener(iclkInputlistener);
		inputSocketPclkb.removeValueListener(pclkblistener);
		inputSocketPclkb.removeInputListener(pclkbInputlistener);
		inputSocketLptclk.removeValueListener(lptclklistener);
		inputSocketLptclk.removeInputListener(lptclkInputlistener);
		inputSocketLptClockSource.removeValueListener(lptClockSourcelistener);
		inputSocketLptClockSource.removeInputListener(lptClockSourceInputlistener);

	}

	/**
	 * listen to the operations of the FrequencyComboBox
	 */
	private class FrequencyComboBoxSelectionListener extends ComboBoxSelectionListener
	{
		public FrequencyComboBoxSelectionListener()
		{
			// The three combo listeners differ only in which combo and option pair they bind.
			super(cmbFrequency, optFrequencyDivider);
		}
	}

	/**
	 * listen to the operations of the TimerCycleUnitComboBox
	 */
	private class CycleUnitComboBoxSelectionListener extends ComboBoxSelectionListener
	{
		public CycleUnitComboBoxSelectionListener()
		{
			super(cmbTimerCycleUnit, optTimerCycleUnit);
		}
	}

	/**
	 * listen to the operations of the ClockSourceComboBox
	 */
	private class ClockSourceComboBoxSelectionListener extends ComboBoxSelectionListener
	{
		public ClockSourceComboBoxSelectionListener()
		{
			super(cmbClockSource, optClockSource);
		}
	}

	/**
	 * the listener be used in the comboBox which be controlled by user
	 */
	private class ComboBoxSelectionListener extends SelectionAdapter
	{
		/**
		 * Maps a user choice in a combo back to an item id on this option.
		 */
		private IOption opt;
		private Combo cb;

		public ComboBoxSelectionListener(Combo cb, IOption ioption)
		{
			opt = ioption;
			this.cb = cb;

		}

		/**
		 * Turns the displayed item name back into its id and stores that id as the option's
		 * selection.
		 */
		@Override
		public void widgetSelected(SelectionEvent e)
		{
			// get the text value in selected comboBox
			String newValue = cb.getText();

			// get the id of the value in the comboBox
			String id = getIdFromTextValue(newValue);
			// No item's name matched the combo text, so the option is left unchanged.
			if (id == null)
			{
				return;
			}

			// set this new value to the option
			opt.setSelection(id);
		}

		/**
		 * get the corresponding key from the value in the comboBox
		 */
		private String getIdFromTextValue(String newValue)
		{
			// Linear search by display name; if two items share a name, the first one wins.
			String id = null;
			for (IItem item : opt.getItems())
			{
				if (item.getName().equals(newValue))
				{
					id = item.getId();
					break;
				}
			}

			return id;
		}
	}


	/**
	 * A double-click reports the field's valid range as an out-of-range message, with the min and
	 * max as its parameters.
	 */
	protected class TextMouseListener extends MouseAdapter
	{
		private Text txt;

		public TextMouseListener(Text txt)
		{
			this.txt = txt;
		}

		@Override
		public void mouseDoubleClick(MouseEvent e)
		{
			// get the valid range of the text value
			String valueRange = updateTextValueRange(txt);
			// Null only for the compare value before any register value exists; then nothing is
			// reported.
			if (valueRange == null)
			{
				return;
			}

			// show the error tips
			String[] parameters = valueRange.split(Messages.LPT_comma);
			// The range string is split on Messages.LPT_comma into min and max before being passed
			// as message parameters.
			messageService.sendMessage(messageService.getErrorMessage("textE_OutOfRange", parameters));
		}
	}

	/**
	 * listen the status of the text, when the value in the text be modified,
	 * set this new value to the option
	 */
	private class TextModifyListener implements ModifyListener
	{
		/**
		 * The listener only writes to the model; validation runs when the item notifies its input
		 * listeners.
		 */
		private IDynamicItem optItem;

		public TextModifyListener(IDynamicItem optItem)
		{
			this.optItem = optItem;
		}

		@Override
		public void modifyText(ModifyEvent e)
		{
			// The cast holds because the listener is only added to Text widgets.
			Text text = (Text) e.getSource();

			String strValue = text.getText().trim();

			// modify the input value
			optItem.setInput(strValue);
		}
	}

	/**
	 * change the clock frequency value and update to the UI
	 */
	private void changeFrequencyValue()
	{
		// The clock source id is compared with Messages.LPT_subclock to pick a fixed base
		// frequency in kHz.
		IItem selectItem = optClockSource.getSelection();
		if (Messages.LPT_subclock.equals(selectItem.getId()))
		{
			// For example, with a divider value of 2, txtFrequency shows 16.384.
			clockFrequency = 32.768;
		}
		else
		{
			// Every other source uses 15.0 kHz, so a divider value of 4 shows 3.75.
			clockFrequency = 15.0;
		}

		// get the divider
		selectItem = optFrequencyDivider.getSelection();

		// calculate the frequency
		txtFrequency.setText(String.valueOf(clockFrequency / selectItem.getValue()));
	}

	/**
	 * Listen to ClockSource selection change handle
	 */
	private class ClockSourceOptComboBoxSelectionListener extends OptComboBoxSelectionListener
	{
		/**
		 * The super constructor fills cmbClockSource from the option's items.
		 */
		public ClockSourceOptComboBoxSelectionListener()
		{
			super(cmbClockSource, optClockSource);
		}

		@Override
		protected void handleExtract(OptionSelectionEvent event)
		{
			// Only the description text is chosen here; whether the decoration is visible is
			// decided by handleInputSocketChange.
			String id = optClockSource.getSelection().getId();
			if ("iwdtclock".equals(id))
			{
				cmbClockSourceErr.setDescriptionText(Messages.LPT_errSourceErrorIWDT);
			}
			else if ("subclock".equals(id))
			{
				cmbClockSourceErr.setDescriptionText(Messages.LPT_errSourceErrorSub);
			}

			// handleInputSocketChange always runs because it comes first in the condition; the
			// register and compare value are recomputed only for a real event with no clock error.
			if (!handleInputSocketChange() && event != null)
			{
				// recalculate the register value and recheck the compare value
				updateRegisterAndActualValue();
				compareValueOptTextValueInputListener.inputChanged(null);
			}

			// change the clock frequency value and update to the UI
			changeFrequencyValue();
		}
	}

	/**
	 * Listen to FrequencyDivder selection change handle
	 */
	private class FrequencyOptComboBoxSelectionListener extends OptComboBoxSelectionListener
	{
		public FrequencyOptComboBoxSelectionListener()
		{
			super(cmbFrequency, optFrequencyDivider);
		}

		@Override
		protected void handleExtract(OptionSelectionEvent event)
		{
			// change the clock frequency value and update to the UI
			changeFrequencyValue();

			// update text value range
			timerCycleValueOptTextValueInputListener.inputChanged(null);
			// The timer cycle call already re-checks the compare value through its extra hook, so
			// the compare value is validated twice here.
			compareValueOptTextValueInputListener.inputChanged(null);
		}

	}

	/**
	 * Listen to TimerUnit selection change handle
	 */
	private class TimerUnitOptComboBoxSelectionListener extends OptComboBoxSelectionListener
	{
		public TimerUnitOptComboBoxSelectionListener()
		{
			// Range limits and the register formula both depend on the unit, so a unit change
			// re-runs all three steps below.
			super(cmbTimerCycleUnit, optTimerCycleUnit);
		}

		@Override
		protected void handleExtract(OptionSelectionEvent event)
		{
			// update text value range
			timerCycleValueOptTextValueInputListener.inputChanged(null);
			// Recomputes the register value again after the cycle listener's own recomputation, so
			// the compare check that follows sees the latest value.
			updateRegisterAndActualValue();
			compareValueOptTextValueInputListener.inputChanged(null);
		}

	}


	/**
	 * Get the valid value range of the given text as "min,max" (both
	 * inclusive); null if no range is available.
	 */
	private String updateTextValueRange(Text txt)
	{
		// Both branches read shared state: the unit option for the cycle field, and registerValue
		// for the compare field.
		String valueRange = null;
		// Any text other than the two known fields gets a null range.
		IItem unit = optTimerCycleUnit.getSelection();
		if (txtTimerCycleValue.equals(txt))
		{
			// For time units, this call also refreshes clockDivider as a side effect.
			valueRange = updateIntervalValidRange(unit.getId());
		}
		else if (txtCompareValue.equals(txt))
		{
			// if the register value doesn't exist
			if (registerValue == 0)
			{
				// registerValue stays 0 until updateRegisterAndActualValue first succeeds, because
				// that method stores at least 1.
				return null;
			}
			// For example, a register value of 999 gives the range 0 to 999.
			valueRange = "0," + registerValue;
		}
		return valueRange;
	}

	/**
	 * Get the valid range of the timer cycle value according to the current
	 * unit, as "min,max" (both inclusive).
	 */
	private String updateIntervalValidRange(String unit)
	{
		double intervalMin;
		double intervalMax;
		// regMax is 65535, the largest 16-bit register value.
		double regMax = intervalMax16.intValue();
		// if the unit is count
		if ("count".equals(unit))
		{
			// In counts the register holds count minus 1, so the valid counts run from 2 to 65536.
			intervalMin = 2;
			// The maximum count is 65536 for a register value of 65535.
			intervalMax = regMax + 1;
		}
		else
		{

			// if the unit is ms,us,ns
			int unitScale;
			if ("ms".equals(unit))
			{
				// unitScale / 1000 uses integer division, giving 1, 1000 or 1000000 units per
				// millisecond.
				unitScale = 1000;
			}
			else if ("us".equals(unit))
			{
				unitScale = 1000000;
			}
			else
			{
				// Any unit other than count, ms or us is treated as nanoseconds.
				unitScale = 1000000000;
			}

			// calculate the minimum and the maximum of the interval
			clockDivider = optFrequencyDivider.getSelection().getValue();
			// The time of one tick is (unitScale / 1000) / (clockFrequency / clockDivider). For
			// example, at 32.768 kHz with divider 1 in ms, one tick is 0.030518 ms, so the minimum
			// is 0.061035.
			intervalMin = 2 * (unitScale / 1000 / (clockFrequency / clockDivider));
			// The maximum is 65536 ticks; in the same example, 65536 / 32.768 gives exactly 2000
			// ms.
			intervalMax = (regMax + 1) * (unitScale / 1000 / (clockFrequency / clockDivider));
		}

		// get the valid range of the entering value
		String min = (intervalMin - (int) intervalMin) > 0 ? String.format("%.6f", intervalMin) : String.format("%d", (int) intervalMin);
		String max = (intervalMax - (int) intervalMax) > 0 ? String.format("%.6f", intervalMax) : String.format("%d", (int) intervalMax);

		return min + Messages.LPT_comma + max;
	}

	/**
	 * Syncs a combo from its option; the subclasses add extra work through handleExtract.
	 */
	protected class OptComboBoxSelectionListener implements IOptionSelectionListener
	{
		private Combo comboBox;
		private IOption opt;

		public OptComboBoxSelectionListener(Combo comboBox, IOption opt)
		{
			this.comboBox = comboBox;
			this.opt = opt;

			// The combo is filled during construction, so any field that a subclass constructor
			// passes here must already be set.
			handleComboBoxValueInit();
		}

		@Override
		public void selectionChanged(OptionSelectionEvent event)
		{

			// The combo text is updated before handleExtract, so the extra work sees a consistent
			// UI.
			if (comboBox != null && opt != null)
			{
				updateComboBoxValue();
				handleExtract(event);
				return;
			}
		}

		/**
		 * Hook for subclasses; the event is null on priming calls.
		 */
		protected void handleExtract(OptionSelectionEvent event)
		{

		}


		/**
		 * Fills the combo only when it is empty, so constructing a second listener for the same
		 * combo does not duplicate its items.
		 */
		protected void handleComboBoxValueInit()
		{
			IItem selectItem = opt.getSelection();

			if (comboBox.getItemCount() == 0)
			{

				// if the values are empty, you need add the values to the
				// comboBox
				ArrayList<String> list = new ArrayList<String>();
				String defaultStr = null;
				for (IItem item : opt.getItems())
				{
					list.add(item.getName());
					// assign the default value for the field
					if (selectItem.equals(item))
					{
						// Remembers the name of the selected item so it can be shown once the
						// items are set.
						defaultStr = item.getName();
					}
				}
				comboBox.setItems(list.toArray(new String[list.size()]));

				// if the default text value exists,set the default text value
				// will be assigned to the field
				if (defaultStr != null)
				{
					// The name came from the same item list, so it is normally found; select(0) is
					// the fallback.
					if (comboBox.indexOf(defaultStr) != -1)
					{
						comboBox.setText(defaultStr);
						return;
					}
					// if the default text value don't exists,set the first
					// text value elements will be assigned to the field
					else
					{
						comboBox.select(0);
					}
				}
			}
		}

		/**
		 * Leaves an empty combo unchanged; otherwise it shows the option's current selection by
		 * name.
		 */
		protected void updateComboBoxValue()
		{
			// check the comboBox value whether empty
			if (comboBox.getItemCount() != 0)
			{
				IItem selectItem = opt.getSelection();
				comboBox.setText(selectItem.getName());
			}
		}
	}

	private class TimerCycleValueOptTextValueInputListener extends OptTextValueInputListener
	{
		public TimerCycleValueOptTextValueInputListener()
		{
			// Errors for this field are decorated inside the compare-match group and reported
			// under the timer-cycle label text.
			super(txtTimerCycleValue, grpCompareMatchSetting, Messages.LPT_TimerCycleValue, optTimerCycleValue);
		}

		@Override
		protected void inputChangeExtra()
		{
			// The compare range is 0 to registerValue, so the register must be recomputed before
			// the compare value is checked again.
			updateRegisterAndActualValue();
			compareValueOptTextValueInputListener.inputChanged(null);
		}
	}

	private class CompareValueOptTextValueInputListener extends OptTextValueInputListener
	{
		public CompareValueOptTextValueInputListener()
		{
			// Has no extra hook, because nothing depends on the compare value.
			super(txtCompareValue, grpCompareMatchSetting, Messages.LPT_CompareValue, optCompareValue);
		}
	}

	/**
	 * Validates one text against its current range, shows or hides its error decoration, and then
	 * runs inputChangeExtra.
	 */
	protected class OptTextValueInputListener implements IItemInputListener
	{

		// error decoration of the text
		private MyControlDecoration txtErr;
		// Control whether the char is correct or not
		private TextErrorType txtValueError;
		// the name of the text
		private String txtName;
		private Text txt;
		private IDynamicItem optitem;

		public OptTextValueInputListener(Text txt, Group parentGrp, String txtName, IDynamicItem optitem)
		{
			this.txt = txt;
			txtErr = new MyControlDecoration(txt, SWT.RIGHT | SWT.CENTER, parentGrp);
			// Starts hidden; only a failing validation shows it.
			txtErr.hide();
			txtErr.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.lpt", "resource/icons/icon_error.png"));
			this.txtName = txtName;
			this.optitem = optitem;
		}

		/**
		 * The event is not read, which is why the other code can call this with null.
		 */
		@Override
		public void inputChanged(ItemInputEvent event)
		{
			// restore the option's input when the text is empty
			if (txt.getText().isEmpty())
			{
				// An empty field is refilled from the model input before it is checked.
				txt.setText(optitem.getInput());
			}
			// A null range returns early and also skips inputChangeExtra.
			String valueRange = updateTextValueRange(txt);
			if (valueRange == null)
			{
				return;
			}

			// the txtTimerCycleValue, txtCompareValue has their special check
			// step
			if (optitem.getName().matches(Messages.LPT_CompareValue) || "count".equals(optTimerCycleUnit.getSelection().getId()))
			{
				// The compare value, and the cycle value in count units, must be whole numbers or
				// hex; the name test treats the message text as a regex.
				txtValueError = verifyInputCount(txt, valueRange);
			}
			else
			{
				// Time units accept any decimal that Double.parseDouble understands, and also hex.
				txtValueError = verifyInputValue(txt, valueRange);
			}

			// Splits the range on a colon or a comma; index 0 is the minimum and index 1 the
			// maximum, shown as "min ~ max".
			String[] ranges = valueRange.split(":|,");
			if (txtValueError.equals(TextErrorType.NOERROR))
			{
				// clear the flag and error descriptor
				txt.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
				// Valid input turns the text black and hides the error.
				txtErr.hide();
			}
			else if (txtValueError.equals(TextErrorType.NOTINT))
			{
				// A parse failure uses a fixed description but still shows the range.
				String descr = IPLPTConstants.ERRNORNUMBER;
				textErrorDisplay(txtName, txtErr, descr, ranges[0] + " ~ " + ranges[1]);
			}
			else if (txtValueError.equals(TextErrorType.NOTINRANGE))
			{
				// A null description makes textErrorDisplay build an out-of-range text from the
				// range.
				textErrorDisplay(txtName, txtErr, null, ranges[0] + " ~ " + ranges[1]);
			}

			// do something when the input changed
			inputChangeExtra();
		}

		/**
		 * Hook run after every validation that reaches this point, whatever its result.
		 */
		protected void inputChangeExtra()
		{

		}

		/**
		 * Show the error decoration and send an error message
		 */
		private void textErrorDisplay(String txtName, MyControlDecoration elabel, String descript, String param)
		{
			String[] parameters = { txtName, param };

			if (descript == null)
			{
				// The range string is formatted into the IPLPTConstants.ERROUTOFRANGE pattern.
				descript = String.format(IPLPTConstants.ERROUTOFRANGE, param);
			}

			elabel.show();
			elabel.setDescriptionText(descript);
			txt.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));

			// An error message is sent on every failing validation, including the priming calls
			// made during initialization.
			messageService.sendMessage(messageService.getErrorMessage("textE_AddressRange", parameters));

		}
	}

	/**
	 * Parses the text according to the unit, then checks it against the range; any parse failure
	 * gives NOTINT.
	 */
	private TextErrorType verifyInputValue(Text txt, String valueRange)
	{
		if (valueRange == null)
		{
			return TextErrorType.NOTINT;
		}
		double value = 0;
		TextErrorType result;
		// The range is split into alternating min and max entries, the same way as in
		// inputChanged.
		String[] ranges = valueRange.split(":|,");
		Map<String, String> minToMaxs = changeRangeStrToMap(ranges);
		try
		{
			String strValue = txt.getText().trim();
			if (strValue.startsWith("0x") || strValue.startsWith("0X"))
			{
				// In count units, hex is read as bare hex digits after the prefix.
				if ("count".equals(optTimerCycleUnit.getSelection().getId()))
				{
					value = Long.parseLong(strValue.substring(2), 16);
				}
				else
				{
					// Long.decode reads the 0x prefix itself, so "0x1A" becomes 26.
					value = Long.decode(strValue).longValue();
				}
			}
			else
			{
				// In count units only plain digits are accepted, so "1.5" or "-3" is rejected.
				if ("count".equals(optTimerCycleUnit.getSelection().getId()) && !strValue.matches("\\d+"))
				{
					if (strValue.matches(".*[a-z].*") || strValue.matches(".*[A-Z].*"))
					{
						throw new NumberFormatException();
					}
					// Text with or without letters is rejected the same way, and both cases end as
					// NOTINT.
					throw new NumberFormatException();
				}
				else
				{
					// Outside count units, forms such as "1e3" or "0.5" parse as decimals.
					value = Double.parseDouble(strValue);
				}
			}
			// compare the value with min and max
			if (valueComparision(value, minToMaxs))
			{
				// Within the range, both ends included.
				result = TextErrorType.NOERROR;
			}
			else
			{
				result = TextErrorType.NOTINRANGE;
			}
		}
		catch (NumberFormatException e)
		{
			// Empty text, a lone "0x" and letters all land here.
			result = TextErrorType.NOTINT;
		}

		return result;
	}

	/**
	 * Accepts only hex with a prefix or plain digits, whatever the unit, so "2.0" gives NOTINT.
	 */
	private TextErrorType verifyInputCount(Text txt, String valueRange)
	{
		if (valueRange == null)
		{
			return TextErrorType.NOTINT;
		}

		double value = 0;
		TextErrorType result;
		String[] ranges = valueRange.split(":|,");
		Map<String, String> minToMaxs = changeRangeStrToMap(ranges);
		try
		{
			String strValue = txt.getText().trim();
			if (strValue.startsWith("0x") || strValue.startsWith("0X"))
			{
				// The hex digits after the prefix are read as an unsigned value.
				value = Long.parseLong(strValue.substring(2), 16);
			}
			else
			{
				if (!strValue.matches("\\d+"))
				{
					throw new NumberFormatException();
				}
				value = Double.parseDouble(strValue);
			}

			// compare the value with min and max
			if (valueComparision(value, minToMaxs))
			{
				result = TextErrorType.NOERROR;
			}
			else
			{
				result = TextErrorType.NOTINRANGE;
			}
		}
		catch (NumberFormatException e)
		{
			result = TextErrorType.NOTINT;
		}

		return result;
	}

	/**
	 * Pairs each even-index entry with the entry after it; for example, ["2","65536"] becomes {2 →
	 * 65536}, and a repeated minimum keeps only its last maximum.
	 */
	private Map<String, String> changeRangeStrToMap(String[] ranges)
	{
		Map<String, String> minToMaxs = new HashMap<String, String>();
		for (int i = 0; i < ranges.length; i++)
		{
			if (i % 2 == 0)
			{
				minToMaxs.put(ranges[i], ranges[i + 1]);
			}
		}
		return minToMaxs;
	}

	/**
	 * The input passes if it falls inside any min and max pair, both ends included.
	 */
	private boolean valueComparision(double input, Map<String, String> minToMaxs)
	{
		for (Map.Entry<String, String> entry : minToMaxs.entrySet())
		{
			double min = Double.parseDouble(entry.getKey());
			double max = Double.parseDouble(entry.getValue());
			if (input >= min && input <= max)
				return true;
		}
		return false;
	}

	private void updateRegisterAndActualValue()
	{
		// Getting the range first also sets clockDivider for time units before it is used below.
		String valueRange = updateTextValueRange(txtTimerCycleValue);
		IItem unit = optTimerCycleUnit.getSelection();
		// The cycle value is verified with the general rules even in count units; that method
		// applies its own count checks.
		TextErrorType txtValueError = verifyInputValue(txtTimerCycleValue, valueRange);
		// if the input is correct
		if (txtValueError.equals(TextErrorType.NOERROR))
		{
			double input;
			// Parses the model input rather than the text; the modify listener keeps the two
			// equal.
			String inputStr = optTimerCycleValue.getInput().trim();
			if (inputStr.startsWith("0x") || inputStr.startsWith("0X"))
			{
				input = Long.decode(inputStr);
			}
			else
			{
				input = Double.parseDouble(optTimerCycleValue.getInput().trim());
			}

			double actualValue;
			double curErrorPercentage;
			// if the unit is count
			if ("count".equals(unit.getId()))
			{
				// Count mode stores count minus 1, with a floor of 1; for example, 100 gives
				// register 99, actual value 100 and an error of 0%.
				registerValue = (int) (input <= 1 ? 1 : input - 1);
				actualValue = input;
				// The error is the actual period minus the requested one, as a percentage of the
				// requested one.
				curErrorPercentage = ((registerValue + 1) - input) * 100 / input;
			}
			// if the unit is ms, us, ns
			else
			{
				int unitScale;
				if ("ms".equals(unit.getId()))
				{
					unitScale = 1000;
				}
				else if ("us".equals(unit.getId()))
				{
					unitScale = 1000000;
				}
				else
				{
					unitScale = 1000000000;
				}

				// calculate the value of the register
				registerValue = (int) Math.round(input * (clockFrequency / clockDivider) / (unitScale / 1000));

				// Stores ticks minus 1 with a floor of 1, so the example above gives register 32.
				registerValue = registerValue <= 1 ? 1 : registerValue - 1;
				// The period that is actually produced: 33 / 32.768 gives 1.007 ms, an error of
				// 0.708%.
				actualValue = (registerValue + 1) * (unitScale / 1000) / (clockFrequency / clockDivider);
				curErrorPercentage = (actualValue - input) * 100 / input;
			}
			// update the UI value
			txtRegsiterValue.setText(String.valueOf(registerValue));
			// The model gets the same value the read-only text shows.
			optRegValue.setInput(String.valueOf(registerValue));

			// update the actual value text
			String actualValueStr = Messages.LPT_AcutalValue;
			String value = String.format("%.3f", actualValue);
			// The template's xxxx and yyyy placeholders receive the three-decimal actual value and
			// error percentage.
			actualValueStr = actualValueStr.replace("xxxx", String.valueOf(value));

			value = String.format("%.3f", curErrorPercentage);
			actualValueStr = actualValueStr.replace("yyyy", String.valueOf(value));
			lblActualValue.setText(actualValueStr);
			lblActualValue.setForeground(getDisplay().getSystemColor(36));
		}
		else
		{
			// set the register value to the maximum
			txtRegsiterValue.setText(String.valueOf(intervalMax16));
			// Only the shown value and the model value are set to 65535; the registerValue field
			// keeps its last computed value.
			optRegValue.setInput(String.valueOf(intervalMax16));

			// display the actual value inputted is invalid
			lblActualValue.setText(Messages.LPT_inputInvalid);
			lblActualValue.setForeground(getDisplay().getSystemColor(SWT.COLOR_RED));
		}
	}

	/**
	 * Reacts to a change in a clock socket by re-checking the clock setup, and recomputes the
	 * register only when the setup is valid.
	 */
	private class InputSocketValueListener implements IInputSocketValueListener
	{
		private IInputSocket inputSocket;

		public InputSocketValueListener(IInputSocket inputSocket)
		{
			this.inputSocket = inputSocket;

		}

		@Override
		public void valueChanged(InputSockectValueEvent event)
		{
			// A null socket value skips everything. Otherwise the clock check always runs, and the
			// recomputation also needs a real event.
			if (inputSocket.getValue() != null && !handleInputSocketChange() && event != null)
			{
				// recalculate the register value and recheck the compare value
				updateRegisterAndActualValue();
				compareValueOptTextValueInputListener.inputChanged(null);
			}
		}

	}

	/**
	 * Takes clockFrequency from the LPTCLK socket and checks the clock setup; it returns true and
	 * shows the decoration on an error, and hides it otherwise.
	 */
	private boolean handleInputSocketChange()
	{
		boolean isClockSourceError = false;
		// The selected clock source id decides which error text to use and which source value is
		// expected.
		String id = optClockSource.getSelection().getId();
		String source = (String) inputSocketLptClockSource.getValue();
		// take the clock frequency (kHz) from the LPTCLK input socket
		if (Double.compare(((Double) inputSocketLptclk.getValue()).doubleValue(), 0.0F) != 0)
			clockFrequency = (((Double) inputSocketLptclk.getValue()).doubleValue() / 1000.0F);

		// the LPT clock is not available
		if (Double.compare(((Double) inputSocketLptclk.getValue()).doubleValue(), 0.0F) == 0)
		{
			// A zero LPTCLK value is an error whatever the source; the description text depends on
			// the source id.
			if ("iwdtclock".equals(id))
				cmbClockSourceErr.setDescriptionText(Messages.LPT_errSourceErrorIWDT);
			else if ("subclock".equals(id))
				cmbClockSourceErr.setDescriptionText(Messages.LPT_errSourceErrorSub);
			// clockFrequency is left unchanged when LPTCLK is zero.
			isClockSourceError = true;
		}
		else if ((((Double) inputSocketPclkb.getValue()).doubleValue() < clockFrequency * 4000.0)
				|| (((Double) inputSocketIclk.getValue()).doubleValue() < clockFrequency * 4000.0))
		{
			// For example, an LPTCLK value of 32768 gives 32.768, so PCLKB and ICLK must each be
			// at least 131072 in the sockets' units.
			cmbClockSourceErr.setDescriptionText(Messages.LPT_errInvalidSetting);
			isClockSourceError = true;
		}
		else if ((("iwdtclock".equals(id)) && (!"1".equals(source)))
				|| (("subclock".equals(id)) && (!"0".equals(source))))
		{
			// The source socket must read "1" for iwdtclock and "0" for subclock; here the
			// decoration keeps whatever description was set before.
			isClockSourceError = true;
		}

		if (isClockSourceError)
			cmbClockSourceErr.show();
		else
		{
			cmbClockSourceErr.hide();
		}
		// Callers skip recomputing the register when this returns true.
		return isClockSourceError;
	}

	/**
	 * Copies the id of a socket's new input into that socket's selection.
	 */
	private class InputSocketInputListener implements IInputSocketInputListener
	{
		private IInputSocket inputSocket;

		public InputSocketInputListener(IInputSocket inputSocket)
		{
			this.inputSocket = inputSocket;

		}

		@Override
		public void inputChanged(InputSockectInputEvent event)
		{
			// A null event is ignored, so this listener can be primed or called safely without
			// one.
			if (event != null)
			{
				inputSocket.setSelection(event.getInput().getId());
			}
		}
	}
}
