/*
 * Keeps the widgets of a phase-counting-mode settings panel in step with option objects from the
 * allocatable's IAllocatableOptionSource, in both directions. initializeOption looks up each
 * option, builds the combo item lists, and runs each option listener once with a null event before
 * registering it, so the widgets show the current model state. initializeUI adds widget listeners
 * that write user choices back into the options; those options then fire the option listeners,
 * which redraw combos, check boxes, error labels and the phase-count picture. The deinitialize
 * methods remove the same listeners under the same MTU, TPU5 and optNoiseA guards. initializeUI
 * reads resource, chanNo, optNoiseA and the multi-interrupt options, which initializeOption sets,
 * so it must run after initializeOption.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.phasecountingmode.ip1.ui;

import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.phasecountingmode.Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.phasecountingmode.MTIOC1AComboxInfoBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.phasecountingmode.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.phasecountingmode.PCMPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.phasecountingmode.ip1.IP1Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemInputListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ItemInputEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import java.util.Locale;

import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.wb.swt.ResourceManager;
import org.osgi.framework.ServiceReference;

/**
 * Adds option binding and refresh logic to the widgets that PCMLayout creates; chkX, cmbX, txtX,
 * lblX and elblX fields come from that superclass.
 */
public class PCMComposite extends PCMLayout {
	public PCMComposite(Composite parent, int style) {
		super(parent, style);
	}

	/**
	 * Looks up the four multi-interrupt options by name; initializeOption calls it last, and
	 * initializeUIMultiInt later reads their "Check" items, so it must run first.
	 */
	protected void initializeMultiInt() {
		final IAllocatableOptionSource options = this
				.getAllocatable()
				.getAdapter(IAllocatableOptionSource.class);

		this.optTgiaMulti = options
				.getOption("MultiIntTgiaEnable");
		this.optTgibMulti = options
				.getOption("MultiIntTgibEnable");
		this.optTcivMulti = options
				.getOption("MultiIntTcivEnable");
		this.optTciuMulti = options
				.getOption("MultiIntTciuEnable");
	}

	protected void initializeOption() {
		final IAllocatableOptionSource options = this
				.getAllocatable()
				.getAdapter(IAllocatableOptionSource.class);

		// Channel number at Level0, kept as a string; it replaces "#n" in clear-source names and
		// picks ExtNoiseA/B ("1") or ExtNoiseC/D (any other value).
		this.chanNo = this.getAllocatable().getChannel(ChannelLevel.Level0);
		this.resource = this.getAllocatable().getAllocator().getDisplay();
		
		// Gets the message service from the plugin's OSGi context; txtTgr_MouseListener uses it to
		// report the out-of-range error.
		ServiceReference<IMessageService> ref = PCMPlugin.getContext()
				.getServiceReference(IMessageService.class);
		this.messageService = PCMPlugin.getContext().getService(ref);
		// refreshApin, refreshBpin and refreshClearSource later replace "xxx" in this text with a
		// group title to build their error descriptions.
		msgInvalid = getCommonMessage("NotvalidbcsOthers", new String[]{"xxx",""});
		this.pinCount = Constants.getPinCount(this.getAllocatable()
				.getProject());
		
		this.optUpCnt = options.getOption("UpCnt");
		// Adds only the ids this option actually has, so itemsUpCount follows the order of
		// valuesUpCount with any missing entries left out.
		for (int i = 0; i < IP1Constants.valuesUpCount.length; i++) {
			if (this.optUpCnt.getItem(IP1Constants.valuesUpCount[i]) != null)
				this.itemsUpCount.add(this.optUpCnt.getItem(
					IP1Constants.valuesUpCount[i]).getName());
		}
		this.optDownCnt = options
				.getOption("DownCnt");
		for (int i = 0; i < IP1Constants.valuesDownCount.length; i++) {
			if (this.optDownCnt.getItem(IP1Constants.valuesDownCount[i]) != null)
				this.itemsDownCount.add(this.optDownCnt.getItem(
					IP1Constants.valuesDownCount[i]).getName());
		}
		// Each two-slot itemsPhaseCount23_x array holds the down-count names that may pair with
		// one up-count mode; optUpCnt_SelectionListener loads one of them into cmbDownCnt. Slots 1
		// and 4 are read without a null check, while the later slots stay null when the option
		// lacks that item.
		this.itemsPhaseCount23_0[0] = this.optDownCnt.getItem(
				IP1Constants.valuesDownCount[1]).getName();
		this.itemsPhaseCount23_0[1] = this.optDownCnt.getItem(
				IP1Constants.valuesDownCount[4]).getName();
		if (this.optDownCnt.getItem(IP1Constants.valuesDownCount[2]) != null) 
			this.itemsPhaseCount23_1[0] = this.optDownCnt.getItem(
				IP1Constants.valuesDownCount[2]).getName();
		if (this.optDownCnt.getItem(IP1Constants.valuesDownCount[5]) != null)
			this.itemsPhaseCount23_1[1] = this.optDownCnt.getItem(
				IP1Constants.valuesDownCount[5]).getName();
		if (this.optDownCnt.getItem(IP1Constants.valuesDownCount[3]) != null)
			this.itemsPhaseCount23_2[0] = this.optDownCnt.getItem(
				IP1Constants.valuesDownCount[3]).getName();
		if (this.optDownCnt.getItem(IP1Constants.valuesDownCount[6]) != null)
			this.itemsPhaseCount23_2[1] = this.optDownCnt.getItem(
				IP1Constants.valuesDownCount[6]).getName();
		this.optClrSrc = options
				.getOption("ClearSource");
		// Stops one before the last name, which gives the same list that refreshClearSource builds
		// when sync is off.
		for (int i = 0; i < IP1Constants.itemNamesClrSrc.length - 1; i++) {
			this.itemsClrSrc.add(IP1Constants.itemNamesClrSrc[i].replace(
					"#n", this.chanNo));
		}

		// Each id in valuesTGRFunction must exist in TGRAFunction, because getItem is dereferenced
		// without a check.
		this.optTgra = options.getOption("TGRAFunction");
		for (int i = 0; i < IP1Constants.valuesTGRFunction.length; i++) {
			this.itemsTgrab.add(this.optTgra.getItem(
					IP1Constants.valuesTGRFunction[i]).getName());
		}

		// Each pin option must be assigned before its getItemXpin call, because those methods read
		// optApin and optBpin to fill the pin name lists.
		this.optApin = options.getOption("TIOCApin");
		this.getItemApin();
		this.optBpin = options.getOption("TIOCBpin");
		this.getItemBpin();

		// configureModule is inherited and receives the display resource; the MTU prefix test
		// below decides whether the external-noise options exist at all.
		this.configureModule(this.resource);
		if (this.resource.startsWith(Messages.Peripheral_MTU)) {
			// Channel "1" uses ExtNoiseA and ExtNoiseB; any other channel number uses ExtNoiseC
			// and ExtNoiseD for the same two check boxes.
			this.optExtNoiseA = "1"
					.equals(this.chanNo) ? options
					.getOption("ExtNoiseA")
					: options
							.getOption("ExtNoiseC");
			this.optExtNoiseB = "1"
					.equals(this.chanNo) ? options
					.getOption("ExtNoiseB")
					: options
							.getOption("ExtNoiseD");
			this.optExtNoiseClk = options
					.getOption("ExtNoiseClk");
		}
		this.optSync = options.getOption("EnableSync");
		this.optTgra = options.getOption("TGRAFunction");
		this.optTgrb = options.getOption("TGRBFunction");
		// The current selection of TGRAValue is cast to IDynamicItem, which holds the free text
		// shown in txtTgra; TGRBValue below does the same for txtTgrb.
		this.valTgra = (IDynamicItem) options.getOption(
				"TGRAValue").getSelection();
		this.valTgrb = (IDynamicItem) options.getOption(
				"TGRBValue").getSelection();
		this.optApin = options.getOption("TIOCApin");
		this.optBpin = options.getOption("TIOCBpin");
		this.optNoiseA = options
				.getOption("NoiseAEnable");
		this.optNoiseB = options
				.getOption("NoiseBEnable");
		this.optNoiseClk = options
				.getOption("NoiseClock");
		// TPU5 gets no TRGAN option, and the same test guards every later use of optTRGAN and
		// chkTRGAN.
		if (!this.resource.equals(Messages.Channel_TPU5)) {
			this.optTRGAN = options.getOption("TRGAN");
		}
		this.optTgia = options
				.getOption("EnableTGIA");
		this.optTgib = options
				.getOption("EnableTGIB");
		this.optTciv = options
				.getOption("EnableTCIV");
		this.optTciu = options
				.getOption("EnableTCIU");
		this.optPrioA = options
				.getOption(IP1Constants.options_IntPriority[0]);
		this.optPrioB = options
				.getOption(IP1Constants.options_IntPriority[1]);
		this.optPrioV = options
				.getOption(IP1Constants.options_IntPriority[2]);
		this.optPrioU = options
				.getOption(IP1Constants.options_IntPriority[3]);

		// Each listener runs once with a null event before it is registered, so the widgets show
		// the stored state right away; the listeners never read the event, so null is accepted.
		// The up-count listener may call optDownCnt.setSelection before the down-count listener is
		// registered, so the direct call on the next line redraws the down-count combo and picture
		// afterwards.
		this.optUpCnt_SelectionListener.selectionChanged(null);
		this.optUpCnt.addSelectionListener(this.optUpCnt_SelectionListener);
		this.optDownCnt_SelectionListener.selectionChanged(null);
		this.optDownCnt
				.addSelectionListener(this.optDownCnt_SelectionListener);
		if (this.resource.startsWith(Messages.Peripheral_MTU)) {
			this.optExtNoiseA_SelectionListener.selectionChanged(null);
			this.optExtNoiseA
					.addSelectionListener(this.optExtNoiseA_SelectionListener);
			this.optExtNoiseB_SelectionListener.selectionChanged(null);
			this.optExtNoiseB
					.addSelectionListener(this.optExtNoiseB_SelectionListener);
			this.optExtNoiseClk_SelectionListener.selectionChanged(null);
			this.optExtNoiseClk
					.addSelectionListener(this.optExtNoiseClk_SelectionListener);
		}
		this.optSync_SelectionListener.selectionChanged(null);
		this.optSync.addSelectionListener(this.optSync_SelectionListener);
		this.optClrSrc_SelectionListener.selectionChanged(null);
		this.optClrSrc.addSelectionListener(this.optClrSrc_SelectionListener);
		// The TGRA listener calls refreshApin and refreshBpin, which read optBpin, optTgrb and the
		// noise options; all of these are assigned above, so this order is required.
		this.optTgra_SelectionListener.selectionChanged(null);
		this.optTgra.addSelectionListener(this.optTgra_SelectionListener);
		this.optTgrb_SelectionListener.selectionChanged(null);
		this.optTgrb.addSelectionListener(this.optTgrb_SelectionListener);
		this.valTgra_InputListener.inputChanged(null);
		this.valTgra.addInputListener(this.valTgra_InputListener);
		this.valTgrb_InputListener.inputChanged(null);
		this.valTgrb.addInputListener(this.valTgrb_InputListener);
		this.optApin_SelectionListener.selectionChanged(null);
		this.optApin.addSelectionListener(this.optApin_SelectionListener);
		this.optBpin_SelectionListener.selectionChanged(null);
		this.optBpin.addSelectionListener(this.optBpin_SelectionListener);
		// The option source may have no NoiseAEnable option; a null optNoiseA is checked in each
		// place the code touches the A noise filter.
		if (this.optNoiseA != null) {
			this.optNoiseA_SelectionListener.selectionChanged(null);
			this.optNoiseA
					.addSelectionListener(this.optNoiseA_SelectionListener);
		}
		this.optNoiseB_SelectionListener.selectionChanged(null);
		this.optNoiseB.addSelectionListener(this.optNoiseB_SelectionListener);
		this.optNoiseClock_SelectionListener.selectionChanged(null);
		this.optNoiseClk
				.addSelectionListener(this.optNoiseClock_SelectionListener);
		if (!this.resource.equals(Messages.Channel_TPU5)) {
			this.optTRGAN_SelectionListener.selectionChanged(null);
			this.optTRGAN
					.addSelectionListener(this.optTRGAN_SelectionListener);
		}
		this.optTgia_SelectionListener.selectionChanged(null);
		this.optTgia.addSelectionListener(this.optTgia_SelectionListener);
		this.optTgib_SelectionListener.selectionChanged(null);
		this.optTgib.addSelectionListener(this.optTgib_SelectionListener);
		this.optTciv_SelectionListener.selectionChanged(null);
		this.optTciv.addSelectionListener(this.optTciv_SelectionListener);
		this.optTciu_SelectionListener.selectionChanged(null);
		this.optTciu.addSelectionListener(this.optTciu_SelectionListener);
		this.optPrioA_SelectionListener.selectionChanged(null);
		this.optPrioA.addSelectionListener(this.optPrioA_SelectionListener);
		this.optPrioB_SelectionListener.selectionChanged(null);
		this.optPrioB.addSelectionListener(this.optPrioB_SelectionListener);
		this.optPrioV_SelectionListener.selectionChanged(null);
		this.optPrioV.addSelectionListener(this.optPrioV_SelectionListener);
		this.optPrioU_SelectionListener.selectionChanged(null);
		this.optPrioU.addSelectionListener(this.optPrioU_SelectionListener);
		
		// Multi-interrupt options are looked up last; initializeUIMultiInt, called from
		// initializeUI, reads them.
		initializeMultiInt();
	}

	/**
	 * Removes every listener that initializeOption added, under the same resource and optNoiseA
	 * tests, so resource and optNoiseA must be unchanged between the two calls.
	 */
	protected void deinitializeOption() {
		this.optUpCnt.removeSelectionListener(this.optUpCnt_SelectionListener);

		this.optDownCnt
				.removeSelectionListener(this.optDownCnt_SelectionListener);

		this.optSync.removeSelectionListener(this.optSync_SelectionListener);

		this.optClrSrc
				.removeSelectionListener(this.optClrSrc_SelectionListener);

		if (this.resource.startsWith(Messages.Peripheral_MTU)) {
			this.optExtNoiseA
					.removeSelectionListener(this.optExtNoiseA_SelectionListener);
			this.optExtNoiseB
					.removeSelectionListener(this.optExtNoiseB_SelectionListener);
			this.optExtNoiseClk
					.removeSelectionListener(this.optExtNoiseClk_SelectionListener);
		}

		this.optTgra.removeSelectionListener(this.optTgra_SelectionListener);

		this.optTgrb.removeSelectionListener(this.optTgrb_SelectionListener);

		this.valTgra.removeInputListener(this.valTgra_InputListener);

		this.valTgrb.removeInputListener(this.valTgrb_InputListener);

		this.optApin.removeSelectionListener(this.optApin_SelectionListener);

		this.optBpin.removeSelectionListener(this.optBpin_SelectionListener);

		if (this.optNoiseA != null) {
			this.optNoiseA
					.removeSelectionListener(this.optNoiseA_SelectionListener);
		}

		this.optNoiseB
				.removeSelectionListener(this.optNoiseB_SelectionListener);

		this.optNoiseClk
				.removeSelectionListener(this.optNoiseClock_SelectionListener);

		if (!this.resource.equals(Messages.Channel_TPU5)) {
			this.optTRGAN
					.removeSelectionListener(this.optTRGAN_SelectionListener);
		}

		this.optTgia.removeSelectionListener(this.optTgia_SelectionListener);

		this.optTgib.removeSelectionListener(this.optTgib_SelectionListener);

		this.optTciv.removeSelectionListener(this.optTciv_SelectionListener);

		this.optTciu.removeSelectionListener(this.optTciu_SelectionListener);

		this.optPrioA.removeSelectionListener(this.optPrioA_SelectionListener);

		this.optPrioB.removeSelectionListener(this.optPrioB_SelectionListener);

		this.optPrioV.removeSelectionListener(this.optPrioV_SelectionListener);

		this.optPrioU.removeSelectionListener(this.optPrioU_SelectionListener);
	}

	/**
	 * Mirrors the Enable state of external noise A into its check box, then updates the clock
	 * widgets and the clock option, which depend on both A and B.
	 */
	private IOptionSelectionListener optExtNoiseA_SelectionListener = new IOptionSelectionListener() {
		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			chkExtNoiseA
					.setSelection(optExtNoiseA
							.isActive("Enable"));
			enableExtNoiseClk();
			enableExtNoiseClkOption();
		}
	};

	private IOptionSelectionListener optExtNoiseB_SelectionListener = new IOptionSelectionListener() {
		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			chkExtNoiseB
					.setSelection(optExtNoiseB
							.isActive("Enable"));
			enableExtNoiseClk();
			enableExtNoiseClkOption();
		}
	};

	/**
	 * The clock option is enabled when either external filter is on; for example, A on and B off
	 * gives true, and both off gives false.
	 */
	private void enableExtNoiseClkOption() {
		boolean enable;
		enable = optExtNoiseA.isActive("Enable")
				|| optExtNoiseB.isActive("Enable");
		optExtNoiseClk.setEnabled(enable);
	}

	private IOptionSelectionListener optExtNoiseClk_SelectionListener = new IOptionSelectionListener() {
		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			// indexOf returns -1 when the name is not in the combo, and SWT Combo.select ignores
			// an out-of-range index, so the combo then keeps its old selection.
			int index = cmbExtNoiseClk.indexOf(optExtNoiseClk.getSelection()
					.getName());
			cmbExtNoiseClk.select(index);
		}
	};

	/**
	 * Each priority listener selects the combo entry whose text equals the option's selected item
	 * name.
	 */
	private IOptionSelectionListener optPrioA_SelectionListener = new IOptionSelectionListener() {
		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			String item = optPrioA.getSelection().getName();
			int index = cmbPrioA.indexOf(item);
			cmbPrioA.select(index);
		}
	};

	private IOptionSelectionListener optPrioB_SelectionListener = new IOptionSelectionListener() {
		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			String item = optPrioB.getSelection().getName();
			int index = cmbPrioB.indexOf(item);
			cmbPrioB.select(index);
		}
	};

	private IOptionSelectionListener optPrioV_SelectionListener = new IOptionSelectionListener() {
		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			String item = optPrioV.getSelection().getName();
			int index = cmbPrioV.indexOf(item);
			cmbPrioV.select(index);
		}
	};

	private IOptionSelectionListener optPrioU_SelectionListener = new IOptionSelectionListener() {
		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			String item = optPrioU.getSelection().getName();
			int index = cmbPrioU.indexOf(item);
			cmbPrioU.select(index);
		}
	};

	/**
	 * The TGIA check box follows the option, and its priority label and combo are usable only
	 * while the interrupt is enabled; the TGIB, TCIV and TCIU listeners below follow the same
	 * pattern.
	 */
	private IOptionSelectionListener optTgia_SelectionListener = new IOptionSelectionListener() {
		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			chkTgia.setSelection(optTgia
					.isActive("Enable"));
			lblPrioA.setEnabled(chkTgia.getSelection());
			cmbPrioA.setEnabled(chkTgia.getSelection());
		}
	};

	private IOptionSelectionListener optTgib_SelectionListener = new IOptionSelectionListener() {
		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			chkTgib.setSelection(optTgib
					.isActive("Enable"));
			lblPrioB.setEnabled(chkTgib.getSelection());
			cmbPrioB.setEnabled(chkTgib.getSelection());

		}
	};

	private IOptionSelectionListener optTciv_SelectionListener = new IOptionSelectionListener() {
		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			chkTciv.setSelection(optTciv
					.isActive("Enable"));
			lblPrioV.setEnabled(chkTciv.getSelection());
			cmbPrioV.setEnabled(chkTciv.getSelection());
		}
	};

	private IOptionSelectionListener optTciu_SelectionListener = new IOptionSelectionListener() {
		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			chkTciu.setSelection(optTciu
					.isActive("Enable"));
			lblPrioU.setEnabled(chkTciu.getSelection());
			cmbPrioU.setEnabled(chkTciu.getSelection());
		}
	};

	/**
	 * Only registered when the resource is not TPU5, because optTRGAN is never assigned there.
	 */
	private IOptionSelectionListener optTRGAN_SelectionListener = new IOptionSelectionListener() {
		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			chkTRGAN.setSelection(optTRGAN
					.isActive("Enable"));
		}
	};

	/**
	 * After the check box changes, enableNoiseClk updates the noise clock widgets from the A and B
	 * filter states.
	 */
	private IOptionSelectionListener optNoiseA_SelectionListener = new IOptionSelectionListener() {
		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			chkNoiseA.setSelection(optNoiseA
					.isActive("Enable"));
			enableNoiseClk();
		}
	};

	private IOptionSelectionListener optNoiseB_SelectionListener = new IOptionSelectionListener() {
		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			chkNoiseB.setSelection(optNoiseB
					.isActive("Enable"));
			enableNoiseClk();
		}
	};

	/**
	 * Same lookup as the priority listeners; a name missing from cmbNoiseClk leaves the selection
	 * unchanged.
	 */
	private IOptionSelectionListener optNoiseClock_SelectionListener = new IOptionSelectionListener() {
		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			int index = cmbNoiseClk.indexOf(optNoiseClk.getSelection()
					.getName());
			cmbNoiseClk.select(index);
		}
	};

	/**
	 * A new pin selection can make the pin conflict with the TGRA direction, so the combo list and
	 * error label are rebuilt instead of simply reselecting the entry.
	 */
	private IOptionSelectionListener optApin_SelectionListener = new IOptionSelectionListener() {
		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			refreshApin();
		}
	};

	private IOptionSelectionListener optBpin_SelectionListener = new IOptionSelectionListener() {
		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			refreshBpin();
		}
	};

	/**
	 * Copies the stored value into the text field and rechecks it; setText also fires
	 * txtTgr_ModifyListener, which writes the text back into valTgra.
	 */
	private IItemInputListener valTgra_InputListener = new IItemInputListener() {
		@Override
		public void inputChanged(ItemInputEvent event) {
			txtTgra.setText(valTgra.getInput());
			refreshTxtValue(txtTgra, elblTgra);
		}
	};

	private IItemInputListener valTgrb_InputListener = new IItemInputListener() {
		@Override
		public void inputChanged(ItemInputEvent event) {
			txtTgrb.setText(valTgrb.getInput());
			refreshTxtValue(txtTgrb, elblTgrb);
		}
	};

	/**
	 * Ids starting with "Output" enable the compare value text and its scale combo. Because the
	 * TGRA direction decides the A pin list, both pin combos and their noise-filter check boxes
	 * are refreshed, and then the value is rechecked.
	 */
	private IOptionSelectionListener optTgra_SelectionListener = new IOptionSelectionListener() {
		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			int index = cmbTgra.indexOf(optTgra.getSelection().getName());
			cmbTgra.select(index);

			boolean enable = optTgra.getSelection().getId().startsWith("Output");
			txtTgra.setEnabled(enable);
			cmbTgraScale.setEnabled(enable);
			refreshApin();
			refreshBpin();
			refreshTxtValue(txtTgra, elblTgra);
		}
	};

	private IOptionSelectionListener optTgrb_SelectionListener = new IOptionSelectionListener() {
		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			int index = cmbTgrb.indexOf(optTgrb.getSelection().getName());
			cmbTgrb.select(index);
			
			// Only the B pin depends on TGRB, so only refreshBpin runs here.
			boolean enable = optTgrb.getSelection().getId().startsWith("Output");
			txtTgrb.setEnabled(enable);
			cmbTgrbScale.setEnabled(enable);
			refreshBpin();
			refreshTxtValue(txtTgrb, elblTgrb);
		}
	};

	private IOptionSelectionListener optClrSrc_SelectionListener = new IOptionSelectionListener() {
		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			refreshClearSource();
		}
	};

	/**
	 * The sync setting changes which clear sources are allowed, so the clear-source list is
	 * rebuilt along with the check box and lblSync visibility.
	 */
	private IOptionSelectionListener optSync_SelectionListener = new IOptionSelectionListener() {
		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			boolean enable = optSync
					.isActive("Enable");
			chkSync.setSelection(enable);
			lblSync.setVisible(enable);
			refreshClearSource();
		}
	};

	/**
	 * Selects the down-count name, then picks the mode label and diagram from the option's id.
	 * Modes 2 and 3 have three diagram variants each and mode 5 has two. isJa picks the "_jp"
	 * image, and any id not listed falls into the default branch and shows the PhaseCount5_1
	 * diagram.
	 */
	private IOptionSelectionListener optDownCnt_SelectionListener = new IOptionSelectionListener() {
		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			String item = optDownCnt.getSelection().getName();
			int index = cmbDownCnt.indexOf(item);
			cmbDownCnt.select(index);

			String picPCM = null;
			switch (optDownCnt.getSelection().getId()) {
			case "PhaseCount1":
				lblPhaseCountMode.setText(IP1Constants.textPhaseCount1);
				picPCM = isJa ? "resource/pics/PhaseCount1_jp.jpg"
						: "resource/pics/PhaseCount1_en.jpg";
				break;
			case "PhaseCount2_0":
				lblPhaseCountMode.setText(IP1Constants.textPhaseCount2);
				picPCM = isJa ? "resource/pics/PhaseCount2_0_jp.jpg"
						: "resource/pics/PhaseCount2_0_en.jpg";
				break;
			case "PhaseCount2_1":
				lblPhaseCountMode.setText(IP1Constants.textPhaseCount2);
				picPCM = isJa ? "resource/pics/PhaseCount2_1_jp.jpg"
						: "resource/pics/PhaseCount2_1_en.jpg";
				break;
			case "PhaseCount2_2":
				lblPhaseCountMode.setText(IP1Constants.textPhaseCount2);
				picPCM = isJa ? "resource/pics/PhaseCount2_2_jp.jpg"
						: "resource/pics/PhaseCount2_2_en.jpg";
				break;
			case "PhaseCount3_0":
				lblPhaseCountMode.setText(IP1Constants.textPhaseCount3);
				picPCM = isJa ? "resource/pics/PhaseCount3_0_jp.jpg"
						: "resource/pics/PhaseCount3_0_en.jpg";
				break;
			case "PhaseCount3_1":
				lblPhaseCountMode.setText(IP1Constants.textPhaseCount3);
				picPCM = isJa ? "resource/pics/PhaseCount3_1_jp.jpg"
						: "resource/pics/PhaseCount3_1_en.jpg";
				break;
			case "PhaseCount3_2":
				lblPhaseCountMode.setText(IP1Constants.textPhaseCount3);
				picPCM = isJa ? "resource/pics/PhaseCount3_2_jp.jpg"
						: "resource/pics/PhaseCount3_2_en.jpg";
				break;
			case "PhaseCount4":
				lblPhaseCountMode.setText(IP1Constants.textPhaseCount4);
				picPCM = isJa ? "resource/pics/PhaseCount4_jp.jpg"
						: "resource/pics/PhaseCount4_en.jpg";
				break;
			case "PhaseCount5_0":
				lblPhaseCountMode.setText(IP1Constants.textPhaseCount5);
				picPCM = isJa ? "resource/pics/PhaseCount5_0_jp.jpg"
						: "resource/pics/PhaseCount5_0_en.jpg";
				break;
			default: // PhaseCount5_1
				lblPhaseCountMode.setText(IP1Constants.textPhaseCount5);
				picPCM = isJa ? "resource/pics/PhaseCount5_1_jp.jpg"
						: "resource/pics/PhaseCount5_1_en.jpg";
				break;
			}

			// The image is loaded from this plugin's bundle by its relative path under
			// resource/pics.
			lblPhaseCountPic.setImage(ResourceManager.getPluginImage(
					"com.velrator.smc.tools.swcomponent.codegenerator.phasecountingmode", picPCM));
		}
	};

	/**
	 * Keeps down-count consistent with up-count; the ids follow the PhaseCountN or PhaseCountN_M
	 * pattern seen in the down-count listener.
	 */
	private IOptionSelectionListener optUpCnt_SelectionListener = new IOptionSelectionListener() {
		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			String item = optUpCnt.getSelection().getName();
			int index = cmbUpCnt.indexOf(item);
			cmbUpCnt.select(index);

			String idUpCnt = optUpCnt.getSelection().getId();
			String idDownCnt = optDownCnt.getSelection().getId();
			// enabled is true when the current down-count pairs with the up-count: Count2_k pairs
			// with Count2_k or Count3_k for k of 0, 1 or 2. && binds tighter than ||, so each
			// later line adds one more k case. Example: up PhaseCount2_1 with down PhaseCount3_1
			// gives true.
			boolean enabled = idUpCnt.contains("Count2_0")
					&& (idDownCnt.contains("Count2_0") || idDownCnt
							.contains("Count3_0"));
			enabled = enabled
					|| idUpCnt.contains("Count2_1")
					&& (idDownCnt.contains("Count2_1") || idDownCnt
							.contains("Count3_1"));
			enabled = enabled
					|| idUpCnt.contains("Count2_2")
					&& (idDownCnt.contains("Count2_2") || idDownCnt
							.contains("Count3_2"));
			// Modes 1, 4, 5_0 and 5_1 have no separate down-count choice: the combo gets the full
			// list, is disabled, and down-count is forced to the same id, for example up
			// PhaseCount4 sets down PhaseCount4.
			if (idUpCnt.endsWith("Count1") || idUpCnt.endsWith("Count4")
					|| idUpCnt.endsWith("Count5_0")
					|| idUpCnt.endsWith("Count5_1")) {
				cmbDownCnt.setItems(itemsDownCount.toArray(new String[0]));
				cmbDownCnt.setEnabled(false);
				optDownCnt.setSelection(idUpCnt);
			} else {
				cmbDownCnt.setEnabled(true);
				if (idUpCnt.contains("Count2_0")) {
					cmbDownCnt.setItems(itemsPhaseCount23_0);
				} else if (idUpCnt.contains("Count2_1")) {
					cmbDownCnt.setItems(itemsPhaseCount23_1);
				} else if (idUpCnt.contains("Count2_2")) {
					cmbDownCnt.setItems(itemsPhaseCount23_2);
				}

				if (!enabled) {
					optDownCnt.setSelection(idUpCnt);
				}
			}
		}
	};

	/**
	 * Connects each multi-interrupt check box to its option's "Check" item through
	 * CheckButtonBindingItem; the binding objects are not kept in fields.
	 */
	protected void initializeUIMultiInt() {
		new CheckButtonBindingItem(this.chkMulTgia,
				this.optTgiaMulti.getItem("Check"));
		new CheckButtonBindingItem(this.chkMulTgib,
				this.optTgibMulti.getItem("Check"));
		new CheckButtonBindingItem(this.chkMulTciv,
				this.optTcivMulti.getItem("Check"));
		new CheckButtonBindingItem(this.chkMulTciu,
				this.optTciuMulti.getItem("Check"));
	}

	/**
	 * Registers the widget-to-option listeners, under the same MTU, optNoiseA and TPU5 tests that
	 * initializeOption used. Several widgets share one listener that tells them apart by event
	 * source: both external-noise check boxes, both noise check boxes, the four interrupt check
	 * boxes, and the two TGR text fields.
	 */
	protected void initializeUI() {
		this.cmbUpCnt.addSelectionListener(cmbUpCnt_SelectionListerner);
		this.cmbDownCnt.addSelectionListener(cmbDownCnt_SelectionListerner);
		this.chkSync.addSelectionListener(chkSync_SelectionListener);
		this.cmbClrSrc.addSelectionListener(cmbClrSrc_SelectionListerner);
		if (this.resource.startsWith(Messages.Peripheral_MTU)) {
			this.chkExtNoiseA
					.addSelectionListener(chkExtNoise_SelectionListerner);
			this.chkExtNoiseB
					.addSelectionListener(chkExtNoise_SelectionListerner);
			this.cmbExtNoiseClk
					.addSelectionListener(cmbExtNoiseClk_SelectionListerner);
		}
		this.cmbTgra.addSelectionListener(cmbTgra_SelectionListener);
		this.cmbTgrb.addSelectionListener(cmbTgrb_SelectionListener);
		this.txtTgra.addModifyListener(txtTgr_ModifyListener);
		this.txtTgrb.addModifyListener(txtTgr_ModifyListener);
		this.txtTgra.addMouseListener(txtTgr_MouseListener);
		this.txtTgrb.addMouseListener(txtTgr_MouseListener);
		this.cmbApin.addSelectionListener(cmbApin_SelectionListerner);
		this.cmbBpin.addSelectionListener(cmbBpin_SelectionListerner);
		if (this.optNoiseA != null)
			this.chkNoiseA.addSelectionListener(chkNoise_SelectionListerner);
		this.chkNoiseB.addSelectionListener(chkNoise_SelectionListerner);
		this.cmbNoiseClk.addSelectionListener(cmbNoiseClk_SelectionListerner);

		if (!this.resource.equals(Messages.Channel_TPU5))
			this.chkTRGAN.addSelectionListener(chkTRGAN_SelectionListerner);
		this.chkTgia.addSelectionListener(chkInt_SelectionListerner);
		this.chkTgib.addSelectionListener(chkInt_SelectionListerner);
		this.chkTciv.addSelectionListener(chkInt_SelectionListerner);
		this.chkTciu.addSelectionListener(chkInt_SelectionListerner);
		this.cmbPrioA.addSelectionListener(cmbPrioA_SelectionListerner);
		this.cmbPrioB.addSelectionListener(cmbPrioB_SelectionListerner);
		this.cmbPrioV.addSelectionListener(cmbPrioV_SelectionListerner);
		this.cmbPrioU.addSelectionListener(cmbPrioU_SelectionListerner);

		// Only channel "1" gets the extra MTIOC1A binding on the A pin combo.
		if ("1".equals(chanNo)){
			new MTIOC1AComboxInfoBinding(this.cmbApin, this.optApin);
		}
		
		this.initializeUIMultiInt();
	}

	/**
	 * Must remove exactly what initializeUI added, with the same guards; the multi-interrupt
	 * bindings and the MTIOC1A binding are not removed here.
	 */
	protected void deinitializeUI() {
		this.cmbUpCnt.removeSelectionListener(cmbUpCnt_SelectionListerner);
		this.cmbDownCnt.removeSelectionListener(cmbDownCnt_SelectionListerner);
		this.chkSync.removeSelectionListener(chkSync_SelectionListener);
		this.cmbClrSrc.removeSelectionListener(cmbClrSrc_SelectionListerner);
		if (this.resource.startsWith(Messages.Peripheral_MTU)) {
			this.chkExtNoiseA
					.removeSelectionListener(chkExtNoise_SelectionListerner);
			this.chkExtNoiseB
					.removeSelectionListener(chkExtNoise_SelectionListerner);
			this.cmbExtNoiseClk
					.removeSelectionListener(cmbExtNoiseClk_SelectionListerner);
		}
		this.cmbTgra.removeSelectionListener(cmbTgra_SelectionListener);
		this.cmbTgrb.removeSelectionListener(cmbTgrb_SelectionListener);
		this.txtTgra.removeModifyListener(txtTgr_ModifyListener);
		this.txtTgrb.removeModifyListener(txtTgr_ModifyListener);
		this.txtTgra.removeMouseListener(txtTgr_MouseListener);
		this.txtTgrb.removeMouseListener(txtTgr_MouseListener);
		this.cmbApin.removeSelectionListener(cmbApin_SelectionListerner);
		this.cmbBpin.removeSelectionListener(cmbBpin_SelectionListerner);
		if (this.optNoiseA != null)
			this.chkNoiseA.removeSelectionListener(chkNoise_SelectionListerner);
		this.chkNoiseB.removeSelectionListener(chkNoise_SelectionListerner);
		this.cmbNoiseClk.removeSelectionListener(cmbNoiseClk_SelectionListerner);

		if (!this.resource.equals(Messages.Channel_TPU5))
			this.chkTRGAN.removeSelectionListener(chkTRGAN_SelectionListerner);
		this.chkTgia.removeSelectionListener(chkInt_SelectionListerner);
		this.chkTgib.removeSelectionListener(chkInt_SelectionListerner);
		this.chkTciv.removeSelectionListener(chkInt_SelectionListerner);
		this.chkTciu.removeSelectionListener(chkInt_SelectionListerner);
		this.cmbPrioA.removeSelectionListener(cmbPrioA_SelectionListerner);
		this.cmbPrioB.removeSelectionListener(cmbPrioB_SelectionListerner);
		this.cmbPrioV.removeSelectionListener(cmbPrioV_SelectionListerner);
		this.cmbPrioU.removeSelectionListener(cmbPrioU_SelectionListerner);
	}

	/**
	 * Finds which check box fired by comparing the event source; IP1Constants.bool2String turns
	 * the checked state into the value passed to setSelection.
	 */
	private SelectionAdapter chkExtNoise_SelectionListerner = new SelectionAdapter() {
		public void widgetSelected(SelectionEvent e) {
			Button chk = ((Button) e.getSource());
			boolean enable = chk.getSelection();
			if (chk.equals(chkExtNoiseA)) {
				optExtNoiseA.setSelection(IP1Constants.bool2String(enable));
			} else if (chk.equals(chkExtNoiseB)) {
				optExtNoiseB.setSelection(IP1Constants.bool2String(enable));
			}
		}
	};

	/**
	 * Maps the combo text back to an item id by comparing display names in valuesExtNoiseClk
	 * order; the first match wins, and no match leaves the option unchanged.
	 */
	private SelectionAdapter cmbExtNoiseClk_SelectionListerner = new SelectionAdapter() {
		public void widgetSelected(SelectionEvent e) {
			for (int i = 0; i < IP1Constants.valuesExtNoiseClk.length; i++) {
				if (cmbExtNoiseClk.getText().equals(
						optExtNoiseClk.getItem(
								IP1Constants.valuesExtNoiseClk[i]).getName())) {
					optExtNoiseClk.setSelection(
							IP1Constants.valuesExtNoiseClk[i]);
					break;
				}
			}
		}
	};

	/**
	 * itemsPri and valuesPri are parallel arrays: text equal to itemsPri[i] selects valuesPri[i],
	 * so the two must keep the same order and length. The B, V and U priority listeners work the
	 * same way.
	 */
	private SelectionAdapter cmbPrioA_SelectionListerner = new SelectionAdapter() {
		public void widgetSelected(SelectionEvent e) {
			for (int i = 0; i < IP1Constants.itemsPri.length; i++) {
				if (cmbPrioA.getText().equals(IP1Constants.itemsPri[i])) {
					optPrioA.setSelection(IP1Constants.valuesPri[i]);
					break;
				}
			}
		}
	};

	private SelectionAdapter cmbPrioB_SelectionListerner = new SelectionAdapter() {
		public void widgetSelected(SelectionEvent e) {
			for (int i = 0; i < IP1Constants.itemsPri.length; i++) {
				if (cmbPrioB.getText().equals(IP1Constants.itemsPri[i])) {
					optPrioB.setSelection(IP1Constants.valuesPri[i]);
					break;
				}
			}
		}
	};

	private SelectionAdapter cmbPrioV_SelectionListerner = new SelectionAdapter() {
		public void widgetSelected(SelectionEvent e) {
			for (int i = 0; i < IP1Constants.itemsPri.length; i++) {
				if (cmbPrioV.getText().equals(IP1Constants.itemsPri[i])) {
					optPrioV.setSelection(IP1Constants.valuesPri[i]);
					break;
				}
			}
		}
	};

	private SelectionAdapter cmbPrioU_SelectionListerner = new SelectionAdapter() {
		public void widgetSelected(SelectionEvent e) {
			for (int i = 0; i < IP1Constants.itemsPri.length; i++) {
				if (cmbPrioU.getText().equals(IP1Constants.itemsPri[i])) {
					optPrioU.setSelection(IP1Constants.valuesPri[i]);
					break;
				}
			}
		}
	};

	/**
	 * Any source that is not TGIA, TGIB or TCIV is treated as TCIU, which holds because only these
	 * four check boxes are given this listener.
	 */
	private SelectionAdapter chkInt_SelectionListerner = new SelectionAdapter() {
		public void widgetSelected(SelectionEvent e) {
			Button chk = ((Button) e.getSource());
			boolean enable = chk.getSelection();
			if (chk.equals(chkTgia)) {
				optTgia.setSelection(IP1Constants.bool2String(enable));
			} else if (chk.equals(chkTgib)) {
				optTgib.setSelection(IP1Constants.bool2String(enable));
			} else if (chk.equals(chkTciv)) {
				optTciv.setSelection(IP1Constants.bool2String(enable));
			} else {
				optTciu.setSelection(IP1Constants.bool2String(enable));
			}
		}
	};

	/**
	 * Only attached when the resource is not TPU5, so optTRGAN is always assigned when this runs.
	 */
	private SelectionAdapter chkTRGAN_SelectionListerner = new SelectionAdapter() {
		public void widgetSelected(SelectionEvent e) {
			boolean enable = chkTRGAN.getSelection();
			optTRGAN.setSelection(IP1Constants.bool2String(enable));
		}
	};

	/**
	 * chkNoiseA is only given this listener when optNoiseA is non-null, so the first branch never
	 * sees a null option.
	 */
	private SelectionAdapter chkNoise_SelectionListerner = new SelectionAdapter() {
		public void widgetSelected(SelectionEvent e) {
			Button chk = (Button) e.getSource();
			boolean enable = chk.getSelection();
			if (chk.equals(chkNoiseA)) {
				optNoiseA.setSelection(IP1Constants.bool2String(enable));
			} else if (chk.equals(chkNoiseB)) {
				optNoiseB.setSelection(IP1Constants.bool2String(enable));
			}
		}
	};

	private SelectionAdapter cmbNoiseClk_SelectionListerner = new SelectionAdapter() {
		public void widgetSelected(SelectionEvent e) {
			for (int i = 0; i < IP1Constants.valuesNoiseClock.length; i++) {
				if (cmbNoiseClk.getText().equals(
						optNoiseClk.getItem(
								IP1Constants.valuesNoiseClock[i]).getName())) {
					optNoiseClk.setSelection(IP1Constants.valuesNoiseClock[i]);
					break;
				}
			}
		}
	};

	/**
	 * valuesIOpinAll can list ids that this pin option lacks; those are skipped before the name
	 * comparison, and the loop stops at the first name matching the combo text.
	 */
	private SelectionAdapter cmbApin_SelectionListerner = new SelectionAdapter() {
		public void widgetSelected(SelectionEvent e) {
			String item = null;
			for (int i = 0; i < IP1Constants.valuesIOpinAll.length; i++) {
				if (optApin.getItem(IP1Constants.valuesIOpinAll[i]) != null) {
					item = optApin.getItem(IP1Constants.valuesIOpinAll[i])
							.getName();
					if (cmbApin.getText().equals(item)) {
						optApin.setSelection(IP1Constants.valuesIOpinAll[i]);
						break;
					}
				}
			}
		}
	};

	private SelectionAdapter cmbBpin_SelectionListerner = new SelectionAdapter() {
		public void widgetSelected(SelectionEvent e) {
			String item = null;
			for (int i = 0; i < IP1Constants.valuesIOpinAll.length; i++) {
				if (optBpin.getItem(IP1Constants.valuesIOpinAll[i]) != null) {
					item = optBpin.getItem(IP1Constants.valuesIOpinAll[i])
							.getName();
					if (cmbBpin.getText().equals(item)) {
						optBpin.setSelection(IP1Constants.valuesIOpinAll[i]);
						break;
					}
				}
			}
		}
	};

	/**
	 * Double-clicking either TGR text field posts the out-of-range error message with TXT_IRANGE
	 * as its argument.
	 */
	private MouseAdapter txtTgr_MouseListener = new MouseAdapter() {
		public void mouseDoubleClick(MouseEvent e) {
			messageService.sendMessage(messageService.getErrorMessage(
					"textE_OutOfRange", PCMComposite.TXT_IRANGE));
		}
	};

	/**
	 * Saves the caret start before setInput, because setInput can notify the input listener, which
	 * calls setText and moves the caret; restoring the saved position keeps the caret where the
	 * user was typing.
	 */
	private ModifyListener txtTgr_ModifyListener = new ModifyListener() {
		public void modifyText(ModifyEvent e) {
			if (e.getSource().equals(txtTgra)) {
				int start = txtTgra.getSelection().x;
				valTgra.setInput(txtTgra.getText());
				txtTgra.setSelection(start);
			} else if (e.getSource().equals(txtTgrb)) {
				int start = txtTgrb.getSelection().x;
				valTgrb.setInput(txtTgrb.getText());
				txtTgrb.setSelection(start);
			}
		}
	};

	/**
	 * Each TGR function id must exist in the option, because getItem is dereferenced without a
	 * check, unlike the pin and count lookups.
	 */
	private SelectionAdapter cmbTgra_SelectionListener = new SelectionAdapter() {
		public void widgetSelected(SelectionEvent e) {
			for (int i = 0; i < IP1Constants.valuesTGRFunction.length; i++) {
				if (cmbTgra.getText().equals(
						optTgra.getItem(IP1Constants.valuesTGRFunction[i])
								.getName())) {
					optTgra.setSelection(IP1Constants.valuesTGRFunction[i]);
					break;
				}
			}
		}
	};

	private SelectionAdapter cmbTgrb_SelectionListener = new SelectionAdapter() {
		public void widgetSelected(SelectionEvent e) {
			for (int i = 0; i < IP1Constants.valuesTGRFunction.length; i++) {
				if (cmbTgrb.getText().equals(
						optTgrb.getItem(IP1Constants.valuesTGRFunction[i])
								.getName())) {
					optTgrb.setSelection(IP1Constants.valuesTGRFunction[i]);
					break;
				}
			}
		}
	};

	/**
	 * Names are compared after "#n" is replaced by the channel number, matching how the combo list
	 * was built; for example, with chanNo "3" every "#n" becomes "3".
	 */
	private SelectionAdapter cmbClrSrc_SelectionListerner = new SelectionAdapter() {
		public void widgetSelected(SelectionEvent e) {
			for (int i = 0; i < IP1Constants.valuesClearSource.length; i++) {
				String item = optClrSrc
						.getItem(IP1Constants.valuesClearSource[i])
						.getName().replace("#n", chanNo);
				if (cmbClrSrc.getText().equals(item)) {
					optClrSrc.setSelection(
							IP1Constants.valuesClearSource[i]);
					break;
				}
			}
		}
	};

	private SelectionAdapter chkSync_SelectionListener = new SelectionAdapter() {
		public void widgetSelected(SelectionEvent e) {
			boolean enable = chkSync.getSelection();
			optSync.setSelection(IP1Constants.bool2String(enable));
		}
	};

	/**
	 * The null check lets valuesDownCount contain ids that this channel's option lacks; the
	 * up-count listener below uses the same guard.
	 */
	private SelectionAdapter cmbDownCnt_SelectionListerner = new SelectionAdapter() {
		public void widgetSelected(SelectionEvent e) {
			for (int i = 0; i < IP1Constants.valuesDownCount.length; i++) {
				if (optDownCnt.getItem(IP1Constants.valuesDownCount[i]) != null
						&& cmbDownCnt.getText().equals(
								optDownCnt
										.getItem(
												IP1Constants.valuesDownCount[i])
										.getName())) {
					optDownCnt.setSelection(IP1Constants.valuesDownCount[i]);
					break;
				}
			}
		}
	};

	private SelectionAdapter cmbUpCnt_SelectionListerner = new SelectionAdapter() {
		public void widgetSelected(SelectionEvent e) {
			for (int i = 0; i < IP1Constants.valuesUpCount.length; i++) {
				if (optUpCnt.getItem(IP1Constants.valuesUpCount[i]) != null
						&& cmbUpCnt.getText().equals(
								optUpCnt.getItem(IP1Constants.valuesUpCount[i])
										.getName())) {
					optUpCnt.setSelection(IP1Constants.valuesUpCount[i]);
					break;
				}
			}
		}
	};

	/**
	 * Enables chk when opt has any input item from valuesInpin selected. The A noise check box is
	 * enabled when the A pin is an input or the B pin selects an id from valueInpinB_ExtTPU. For
	 * example, with the A pin on an input and opt set to the B pin on an output, chkNoiseB is
	 * disabled and chkNoiseA is enabled. The noise clock is then updated from the result.
	 */
	private void enableNoiseFilter(IOption opt, Button chk) {
		boolean enable = false;
		boolean enNoiseA = false;
		for (String itemId : IP1Constants.valuesInpin) {
			enable = enable || opt.isActive(itemId);
			enNoiseA = enNoiseA || optApin.isActive(itemId);
		}
		chk.setEnabled(enable);
		if (optNoiseA != null) {
			for (String itemId : IP1Constants.valueInpinB_ExtTPU) {
				enNoiseA = enNoiseA || optBpin.isActive(itemId);
			}
			chkNoiseA.setEnabled(enNoiseA);
		}
		enableNoiseClk();
	}

	/**
	 * Builds the A pin list from the TGRA direction: output names when TGRA is an output function,
	 * input names otherwise. A current pin whose name contains the opposite direction's text is
	 * put first so it stays visible, and the error label is shown. Example: TGRA in output mode
	 * with an input pin gives [that pin, outputs...] and an error text built from msgInvalid and
	 * the grpTgr title.
	 */
	private void refreshApin() {
		String item = optApin.getSelection().getName();
		boolean error = false;
		if (optTgra.getSelection().getId().startsWith("Output")) {
			this.itemsPinA.clear();
			this.itemsPinA.addAll(itemsOutpinA);
			if (item.contains(Messages.text_Input)) {
				this.itemsPinA.add(0, item);
				error = true;
			}
		} else {
			this.itemsPinA.clear();
			this.itemsPinA.addAll(itemsInpinA);
			if (item.contains(Messages.text_Output)) {
				this.itemsPinA.add(0, item);
				error = true;
			}
		}

		cmbApin.setItems(this.itemsPinA.toArray(new String[0]));
		int index = cmbApin.indexOf(item);
		cmbApin.select(index);

		if (error) {
			elblApin.setDescriptionText(msgInvalid.replace("xxx",
					grpTgr.getText()));
			elblApin.show();
		} else {
			elblApin.hide();
		}

		// The A noise check box exists only when optNoiseA is non-null; otherwise this step is
		// skipped.
		if (optNoiseA != null)
			enableNoiseFilter(optApin, chkNoiseA);
	}

	/**
	 * Same rules as refreshApin, driven by the TGRB direction; the B noise check box always
	 * exists, so its filter state is refreshed without a guard.
	 */
	private void refreshBpin() {
		String item = optBpin.getSelection().getName();
		boolean error = false;
		if (optTgrb.getSelection().getId().startsWith("Output")) {
			this.itemsPinB.clear();
			this.itemsPinB.addAll(itemsOutpinB);
			if (item.contains(Messages.text_Input)) {
				this.itemsPinB.add(0, item);
				error = true;
			}
		} else {
			this.itemsPinB.clear();
			this.itemsPinB.addAll(itemsInpinB);
			if (item.contains(Messages.text_Output)) {
				this.itemsPinB.add(0, item);
				error = true;
			}
		}

		this.cmbBpin.setItems(this.itemsPinB.toArray(new String[0]));
		int index = this.cmbBpin.indexOf(item);
		this.cmbBpin.select(index);

		if (error) {
			elblBpin.setDescriptionText(msgInvalid.replace("xxx",
					grpTgr.getText()));
			elblBpin.show();
		} else {
			elblBpin.hide();
		}

		enableNoiseFilter(optBpin, this.chkNoiseB);
	}

	/**
	 * With sync on, the allowed sources are itemNamesClrSrc[1..last], and a selection equal to
	 * entry 0 is kept at the front and flagged. With sync off, they are entries 0 to length-2, and
	 * a selection equal to entry 3 is flagged. The error text uses the grpSync title.
	 */
	private void refreshClearSource() {
		String item = optClrSrc.getSelection().getName()
				.replace("#n", chanNo);
		boolean error = false;
		if (optSync.isActive("Enable")) {
			itemsClrSrc.clear();
			for (int i = 1; i < IP1Constants.itemNamesClrSrc.length; i++) {
				itemsClrSrc.add(IP1Constants.itemNamesClrSrc[i].replace(
						"#n", chanNo));
			}
			if (item.equals(IP1Constants.itemNamesClrSrc[0])) {
				itemsClrSrc.add(0, item);
				error = true;
			}
		} else {
			itemsClrSrc.clear();
			for (int i = 0; i < IP1Constants.itemNamesClrSrc.length - 1; i++) {
				itemsClrSrc.add(IP1Constants.itemNamesClrSrc[i].replace(
						"#n", chanNo));
			}
			if (item.equals(IP1Constants.itemNamesClrSrc[3])) {
				itemsClrSrc.add(0, item);
				error = true;
			}
		}
		cmbClrSrc.setItems(itemsClrSrc.toArray(new String[0]));
		int index = cmbClrSrc.indexOf(item);
		cmbClrSrc.select(index);

		if (error) {
			elblClrSrc.setDescriptionText(msgInvalid.replace("xxx",
					grpSync.getText()));
			elblClrSrc.show();
		} else {
			elblClrSrc.hide();
		}
	}

	/**
	 * Fills the A pin name lists once from valuesOutpin and valuesInpin, which must all exist in
	 * the option; Input_TGRA0 is appended only when this option has it.
	 */
	protected void getItemApin() {
		for (int i = 0; i < IP1Constants.valuesOutpin.length; i++) {
			this.itemsOutpinA.add(this.optApin.getItem(
					IP1Constants.valuesOutpin[i]).getName());
		}
		for (int i = 0; i < IP1Constants.valuesInpin.length; i++) {
			this.itemsInpinA.add(this.optApin.getItem(
					IP1Constants.valuesInpin[i]).getName());
		}
		if (this.optApin.getItem("Input_TGRA0") != null) {
			this.itemsInpinA.add(this.optApin.getItem("Input_TGRA0")
					.getName());
		}
	}

	/**
	 * itemsInpinB gets the common inputs, any valueInpinB_ExtTPU items this option has, and TGRC0
	 * and TGRC8 when present. itemsInpinB_noInA gets the same items except the valueInpinB_ExtTPU
	 * ones.
	 */
	protected void getItemBpin() {
		for (int i = 0; i < IP1Constants.valuesOutpin.length; i++) {
			this.itemsOutpinB.add(this.optBpin.getItem(
					IP1Constants.valuesOutpin[i]).getName());
		}
		for (int i = 0; i < IP1Constants.valuesInpin.length; i++) {
			this.itemsInpinB.add(this.optBpin.getItem(
					IP1Constants.valuesInpin[i]).getName());
			this.itemsInpinB_noInA.add(this.optBpin.getItem(
					IP1Constants.valuesInpin[i]).getName());
		}
		for (int i = 0; i < IP1Constants.valueInpinB_ExtTPU.length; i++) {
			if (this.optBpin.getItem(IP1Constants.valueInpinB_ExtTPU[i]) != null) {
				this.itemsInpinB.add(this.optBpin.getItem(
						IP1Constants.valueInpinB_ExtTPU[i]).getName());
			}
		}
		if (this.optBpin.getItem("Input_TGRC0") != null) {
			this.itemsInpinB.add(this.optBpin.getItem("Input_TGRC0")
					.getName());
			this.itemsInpinB_noInA.add(this.optBpin.getItem("Input_TGRC0")
					.getName());
		}

		if (this.optBpin.getItem("Input_TGRC8") != null) {
			this.itemsInpinB.add(this.optBpin.getItem("Input_TGRC8")
					.getName());
			this.itemsInpinB_noInA.add(this.optBpin.getItem("Input_TGRC8")
					.getName());
		}
	}

	/**
	 * Set in initializeOption: chanNo from the Level0 channel, resource from the allocator's
	 * display text, and pinCount from the project.
	 */
	protected String chanNo;
	protected String resource;
	protected int pinCount;

	/**
	 * Down-count pairs offered for up-count modes 2_0, 2_1 and 2_2; a slot stays null when the
	 * option lacks that item.
	 */
	private String[] itemsPhaseCount23_0 = new String[2];
	private String[] itemsPhaseCount23_1 = new String[2];
	private String[] itemsPhaseCount23_2 = new String[2];

	/**
	 * Read once at construction from the default locale; it picks the Japanese or English
	 * phase-count diagrams.
	 */
	private boolean isJa = Locale.getDefault().getLanguage().equals("ja");

	private IOption optUpCnt;
	private IOption optDownCnt;
	private IOption optSync;
	private IOption optClrSrc;
	private IOption optExtNoiseA;
	private IOption optExtNoiseB;
	private IOption optExtNoiseClk;
	protected IOption optTgra;
	protected IOption optTgrb;
	protected IOption optApin;
	protected IOption optBpin;
	protected IOption optTRGAN;

	/**
	 * Hold the TGRA and TGRB compare value text; their input listeners and the shared modify
	 * listener keep them in step with txtTgra and txtTgrb.
	 */
	private IDynamicItem valTgra;
	private IDynamicItem valTgrb;
	/**
	 * Null when the option source has no NoiseAEnable option, and every use is guarded against
	 * that.
	 */
	private IOption optNoiseA;
	private IOption optNoiseB;
	private IOption optNoiseClk;
	private IOption optTgia;
	private IOption optTgib;
	private IOption optTciv;
	private IOption optTciu;
	private IOption optPrioA;
	private IOption optPrioB;
	private IOption optPrioV;
	private IOption optPrioU;

	// Multi interrupt
	protected IOption optTgiaMulti;
	protected IOption optTgibMulti;
	protected IOption optTcivMulti;
	protected IOption optTciuMulti;
}
