/*
 * Connects the CAC settings page's SWT widgets to the component's options, dynamic items, tags and
 * clock input sockets, in both directions. initializeOption looks up each model object by string
 * id. It calls every new listener once with a null event, so the widgets show the stored state
 * without recomputing frequencies, and then registers it. initializeUI works the other way,
 * attaching widget listeners that write selections and typed text back into the options and items.
 * Clock socket values are divided by one million into inherited frequency fields with enable
 * flags, and only real socket or option events trigger updateClkFrequency. The two deinitialize
 * methods remove the listener instances kept in fields, so each must pair with its initialize
 * call.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.cac.ip1.ui;

import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.codegenerator.cac.CACPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.cac.ip1.IP1Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocketInputListener;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocketValueListener;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.InputSockectInputEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.InputSockectValueEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemInputListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemValueListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ItemInputEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ItemValueEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.ui.Activator;
import com.velrator.smc.tools.swcomponent.component.IComponentService;
import com.velrator.smc.tools.swcomponent.component.IComponentServiceEntry;

import java.util.Locale;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * Fills in the abstract hooks of AbstractCACLayout for option and UI setup and teardown. The clock
 * frequencies, enable flags, limit registers and widgets it uses are fields inherited from that
 * class. The three check hooks are empty here, so a subclass can add validation without repeating
 * the listener wiring.
 */
public class CACComposite extends AbstractCACLayout {

	/**
	 * These three modify listeners are named fields rather than anonymous classes. The same
	 * instances are registered on the text fields, removed in deinitializeUI, and called directly
	 * with a null event from initializeUI and from the valid-edge combo listener.
	 */
	protected ModifyListener txtRefFrequencyModifyListener = new TxtRefFrequencyModifyListener();
	protected ModifyListener txtMaxNegativeModifyListener = new TxtMaxNegativeModifyListener();
	protected ModifyListener txtMaxPositiveModifyListener = new TxtMaxPositiveModifyListener();
	/**
	 * Copies the checkbox state into the interrupt option as the id IP1Constants.bool2String
	 * returns for it. OptFERRFIntSelectionListener goes the other way and tests for the id
	 * "Enable", so the two directions must agree on that id.
	 */
	private SelectionAdapter chkFERRFInterruptSelectionListener = new SelectionAdapter() {
		@Override
		public void widgetSelected(SelectionEvent e) {
			boolean enable = chkFERRFInterrupt.getSelection();
			optFERRFInt.setSelection(IP1Constants.bool2String(enable));
		}

	};

	/**
	 * Same as the FERRF checkbox listener, for the MENDF interrupt option.
	 */
	private SelectionAdapter chkMENDFInterruptSelectionListener = new SelectionAdapter() {
		@Override
		public void widgetSelected(SelectionEvent e) {
			boolean enable = chkMENDFInterrupt.getSelection();
			optMENDFInt.setSelection(IP1Constants.bool2String(enable));
		}

	};

	/**
	 * Maps the combo's visible text back to a priority value through the parallel arrays
	 * UIConstants.itemsPri and UIConstants.valuesPri: text found at index i stores valuesPri[i].
	 * If the text matches no entry, the option is left unchanged. The loop indexes valuesPri by
	 * positions in itemsPri, so both arrays must keep the same length and order.
	 */
	private SelectionAdapter cmbFERRFPrioritySelectionListener = new SelectionAdapter() {
		@Override
		public void widgetSelected(SelectionEvent e) {
			for (int i = 0; i < UIConstants.itemsPri.length; i++) {
				if (cmbFERRFPriority.getText().equals(UIConstants.itemsPri[i])) {
					optFERRFPri.setSelection(UIConstants.valuesPri[i]);
					break;
				}
			}
		}
	};

	/**
	 * Same text-to-value lookup as the FERRF priority combo, writing the MENDF priority option.
	 */
	private SelectionAdapter cmbMENDFPrioritySelectionListener = new SelectionAdapter() {
		@Override
		public void widgetSelected(SelectionEvent e) {
			for (int i = 0; i < UIConstants.itemsPri.length; i++) {
				if (cmbMENDFPriority.getText().equals(UIConstants.itemsPri[i])) {
					optMENDFPri.setSelection(UIConstants.valuesPri[i]);
					break;
				}
			}
		}
	};

	/**
	 * Same text-to-value lookup, writing the OVFF priority option.
	 */
	private SelectionAdapter cmbOVFFPrioritySelectionListener = new SelectionAdapter() {
		@Override
		public void widgetSelected(SelectionEvent e) {
			for (int i = 0; i < UIConstants.itemsPri.length; i++) {
				if (cmbOVFFPriority.getText().equals(UIConstants.itemsPri[i])) {
					optOVFFPri.setSelection(UIConstants.valuesPri[i]);
					break;
				}
			}
		}
	};

	/**
	 * Same as the FERRF checkbox listener, for the OVFF interrupt option.
	 */
	private SelectionAdapter chkOVFFInterruptSelectionListener = new SelectionAdapter() {
		@Override
		public void widgetSelected(SelectionEvent e) {
			boolean enable = chkOVFFInterrupt.getSelection();
			optOVFFInt.setSelection(IP1Constants.bool2String(enable));
		}

	};

	/**
	 * Turns the combo index into the divider id stored in the option: index 0 gives "32", 1 "128",
	 * 2 "1024" and 3 "8192". This table must mirror OptRefFrqDivSelectionListener, which maps the
	 * same ids back to these indices.
	 */
	private SelectionAdapter cmbRefFrequencySelectionListener = new SelectionAdapter() {
		@Override
		public void widgetSelected(SelectionEvent e) {
			int selIndex = cmbRefFrequency.getSelectionIndex();
	        switch (selIndex) {
	        case 1:
	        	optRefFrqDiv.setSelection("128");
	        	break;
	        case 2:
	        	optRefFrqDiv.setSelection("1024");
	        	break;
	        case 3:
	        	optRefFrqDiv.setSelection("8192");
	        	break;
	        // Index 0, the value -1 for no selection, and any index past 3 all fall back to "32".
	        default: //0
	        	optRefFrqDiv.setSelection("32");
	        }
		}
	};

	/**
	 * Index to filter id: 0 "Dis", 1 "Clk", 2 "ClkDiv4", 3 "ClkDiv16". OptFltSelSelectionListener
	 * holds the inverse table. Any other index, including -1, stores "Dis".
	 */
	private SelectionAdapter cmbDigitalSelectionListener = new SelectionAdapter() {
		@Override
		public void widgetSelected(SelectionEvent e) {
			int selIndex = cmbDigital.getSelectionIndex();
	        switch (selIndex) {
	        case 1:
	        	optFltSel.setSelection("Clk");
	        	break;
	        case 2:
	        	optFltSel.setSelection("ClkDiv4");
	        	break;
	        case 3:
	        	optFltSel.setSelection("ClkDiv16");
	        	break;
	        default: //0
	        	optFltSel.setSelection("Dis");
	        }
		}
	};

	/**
	 * Index to edge id: 0 "Rise", 1 "Fall", 2 "Both", and any other index "Rise".
	 * OptValidEgeSelectionListener holds the inverse table.
	 */
	private SelectionAdapter cmbValidEdgeSelectionListener = new SelectionAdapter() {
		@Override
		public void widgetSelected(SelectionEvent e) {
			int selIndex = cmbValidEdge.getSelectionIndex();
	        switch (selIndex) {
	        case 1:
	        	optValidEge.setSelection("Fall");
	        	break;
	        case 2:
	        	optValidEge.setSelection("Both");
	        	break;
	        default: //0
	        	optValidEge.setSelection("Rise");
	        }
	        // After the edge option is written, both limit fields are rerun through their modify
	        // listeners. This stores their text again, re-validates it and rebuilds the
	        // actual-value labels. Passing null works because those listeners never read the
	        // event.
	        txtMaxNegativeModifyListener.modifyText(null);
			txtMaxPositiveModifyListener.modifyText(null);
		}
	};

	/**
	 * Index to target divider id: 0 "1", 1 "4", 2 "8", 3 "32", and any other index "1".
	 * OptTargetFrqDivSelectionListener holds the inverse table.
	 */
	private SelectionAdapter cmbFrequencySelectionListener = new SelectionAdapter() {
		@Override
		public void widgetSelected(SelectionEvent e) {
			int selIndex = cmbFrequency.getSelectionIndex();
	        switch (selIndex) {
	        case 1:
	        	optTargetFrqDiv.setSelection("4");
	        	break;
	        case 2:
	        	optTargetFrqDiv.setSelection("8");
	        	break;
	        case 3:
	        	optTargetFrqDiv.setSelection("32");
	        	break;
	        default: //0
	        	optTargetFrqDiv.setSelection("1");
	        }
		}
	};

	/**
	 * Only passes parent and style to AbstractCACLayout. No option or widget listener is attached
	 * here; that happens in initializeOption and initializeUI.
	 */
	public CACComposite(Composite parent, int style) {
		super(parent, style);
	}

	/**
	 * initialize option
	 */
	@Override
	protected void initializeOption() {
		// All options, dynamic items and input sockets below come from this one adapter of the
		// allocatable, looked up by string id. The ids must match those the component defines.
		IAllocatableOptionSource options = getAllocatable()
				.getAdapter(IAllocatableOptionSource.class);
		this.messageService = Activator.getInstance()
				.getService(IMessageService.class);

		//selection option
		optRefClkSel = options.getOption("RefClkSel");
		optRefFrqDiv = options.getOption("RefFrqDiv");
		optFltSel = options.getOption("FltSel");
		optValidEge = options.getOption("ValidEge");
		optTargetClkSel = options.getOption("TargetClkSel");
		optTargetFrqDiv = options.getOption("TargetFrqDiv");

		optFERRFInt = options.getOption("EnableFERRFInt");
		optMENDFInt = options.getOption("EnableMENDFInt");
		optOVFFInt = options.getOption("EnableOVFFInt");

		optFERRFPri = options.getOption("FERRFPriority");
		optMENDFPri = options.getOption("MENDFPriority");
		optOVFFPri = options.getOption("OVFFPriority");

		// Each option follows the same three steps: create the listener, call it once with a null
		// event, then register it. The null call copies the option's current selection into the
		// combos and enablement, so the widgets must already exist when initializeOption runs. The
		// listeners skip updateClkFrequency and updateRefFrequencyRange when the event is null.
		optRefClkSelSelectionListener = new OptRefClkSelSelectionListener();
		optRefClkSelSelectionListener.selectionChanged(null);
		optRefClkSel.addSelectionListener(optRefClkSelSelectionListener);

		optRefFrqDivSelectionListener = new OptRefFrqDivSelectionListener();
		optRefFrqDivSelectionListener.selectionChanged(null);
		optRefFrqDiv.addSelectionListener(optRefFrqDivSelectionListener);

		optFltSelSelectionListener = new OptFltSelSelectionListener();
		optFltSelSelectionListener.selectionChanged(null);
		optFltSel.addSelectionListener(optFltSelSelectionListener);

		optValidEgeSelectionListener = new OptValidEgeSelectionListener();
		optValidEgeSelectionListener.selectionChanged(null);
		optValidEge.addSelectionListener(optValidEgeSelectionListener);

		optTargetClkSelSelectionListener = new OptTargetClkSelSelectionListener();
		optTargetClkSelSelectionListener.selectionChanged(null);
		optTargetClkSel.addSelectionListener(optTargetClkSelSelectionListener);

		optTargetFrqDivSelectionListener = new OptTargetFrqDivSelectionListener();
		optTargetFrqDivSelectionListener.selectionChanged(null);
		optTargetFrqDiv.addSelectionListener(optTargetFrqDivSelectionListener);

		//dynamic item
		itemRefFreqValue = (IDynamicItem)options.getOption("TxtRefFreq").getSelection();
		// The dynamic item is the selection of the TxtRefFreq option, cast to IDynamicItem. Its
		// input listener runs once to copy the stored input into the text field. Its value
		// listener runs with a real ItemValueEvent so the RefFreqValue tag is written at start-up.
		// Only after that are both listeners registered.
		itemRefFreqValueInputListener = new ItemRefFreqValueInputListener();
		itemRefFreqValueInputListener.inputChanged(null);

		ItemValueEvent valueFrqEvent  = new ItemValueEvent(itemRefFreqValue);
		itemRefFreqValueValueListener = new ItemRefFreqValueValueListener();
		itemRefFreqValueValueListener.valueChanged(valueFrqEvent);

		itemRefFreqValue.addInputListener(itemRefFreqValueInputListener);
		itemRefFreqValue.addValueListener(itemRefFreqValueValueListener);

		// Same pattern for the maximum positive item. Its value listener formats regUpper, so the
		// MaxPosValue tag gets whatever regUpper holds at this moment.
		itemMaxPosValue = (IDynamicItem)options.getOption("TxtMaxPos").getSelection();
		itemMaxPosValueInputListener = new ItemMaxPosValueInputListener();
		itemMaxPosValueInputListener.inputChanged(null);

		ItemValueEvent valuePosEvent  = new ItemValueEvent(itemMaxPosValue);
		itemMaxPosValueValueListener = new ItemMaxPosValueValueListener();
		itemMaxPosValueValueListener.valueChanged(valuePosEvent);

		itemMaxPosValue.addInputListener(itemMaxPosValueInputListener);
		itemMaxPosValue.addValueListener(itemMaxPosValueValueListener);

		// Same pattern for the maximum negative item, whose value listener writes regLower into
		// the MaxNegValue tag.
		itemMaxNegValue = (IDynamicItem)options.getOption("TxtMaxNeg").getSelection();
		itemMaxNegValueInputListener  = new ItemMaxNegValueInputListener();
		itemMaxNegValueInputListener.inputChanged(null);

		ItemValueEvent valueNegEvent = new ItemValueEvent(itemMaxNegValue);
		itemMaxNegValueValueListener  = new ItemMaxNegValueValueListener();
		itemMaxNegValueValueListener.valueChanged(valueNegEvent);

		itemMaxNegValue.addInputListener(itemMaxNegValueInputListener);
		itemMaxNegValue.addValueListener(itemMaxNegValueValueListener);

		// Interrupt and priority options use the same create, sync and register steps. Their
		// listeners never read the event, so the null call simply copies each option into its
		// checkbox or combo.
		optFERRFIntSelectionListener = new OptFERRFIntSelectionListener();
		optFERRFIntSelectionListener.selectionChanged(null);
		optFERRFInt.addSelectionListener(optFERRFIntSelectionListener);

		optMENDFIntSelectionListener = new OptMENDFIntSelectionListener();
		optMENDFIntSelectionListener.selectionChanged(null);
		optMENDFInt.addSelectionListener(optMENDFIntSelectionListener);

		optOVFFIntSelectionListener = new OptOVFFIntSelectionListener();
		optOVFFIntSelectionListener.selectionChanged(null);
		optOVFFInt.addSelectionListener(optOVFFIntSelectionListener);

		optFERRFPriSelectionListener = new OptFERRFPriSelectionListener();
		optFERRFPriSelectionListener.selectionChanged(null);
		optFERRFPri.addSelectionListener(optFERRFPriSelectionListener);

		optMENDFPriSelectionListener = new OptMENDFPriSelectionListener();
		optMENDFPriSelectionListener.selectionChanged(null);
		optMENDFPri.addSelectionListener(optMENDFPriSelectionListener);

		optOVFFPriSelectionListener = new OptOVFFPriSelectionListener();
		optOVFFPriSelectionListener.selectionChanged(null);
		optOVFFPri.addSelectionListener(optOVFFPriSelectionListener);

		/** Config input socket */

		//get clock parameter from sockets
		inputSocketClockSrc = options.getInputSocket("ClockSrc");
		// The clock-source and PLL-source sockets only record a string id. When the socket value
		// is null, the initial call leaves the inherited field as it was.
		inputSocketClockSrcValueListener = new SrcInputSocketValue();
		inputSocketInputClockSrcValueListener = new SrcInputSocketInput();
		inputSocketClockSrcValueListener.valueChanged(null);
		inputSocketClockSrc.addValueListener(inputSocketClockSrcValueListener);
		inputSocketClockSrc.addInputListener(inputSocketInputClockSrcValueListener);

		//get clock parameter from sockets
		inputSocketPllSrc = options.getInputSocket("PllSrc");
		inputSocketPllSrcValueListener = new PllSrcInputSocketValue();
		inputSocketInputPllSrcValueListener = new PllSrcInputSocketInput();
		inputSocketPllSrcValueListener.valueChanged(null);
		inputSocketPllSrc.addValueListener(inputSocketPllSrcValueListener);
		inputSocketPllSrc.addInputListener(inputSocketInputPllSrcValueListener);

		//get clock parameter from sockets
		inputSocketClockCacmclk = options.getInputSocket("CacmclkClock");
		// Each clock socket first seeds its field from the socket's default value, cast to Double,
		// so the field holds a number even if the current value is null. The value listener then
		// runs with a null event, which may replace that number with the current value divided by
		// one million, but does not call updateClkFrequency.
		cacmclk = (Double)(inputSocketClockCacmclk.getDefaultValue());
		inputSocketClockCacmclkValueListener = new CacmclkInputSocketValue();
		inputSocketInputClockCacmclkValueListener =  new CacmclkInputSocketInput();
		inputSocketClockCacmclkValueListener.valueChanged(null);
		inputSocketClockCacmclk.addValueListener(inputSocketClockCacmclkValueListener);
		inputSocketClockCacmclk.addInputListener(inputSocketInputClockCacmclkValueListener);

		//get clock parameter from sockets
		inputSocketClockCacsclk = options.getInputSocket("CacsclkClock");
		cacsclk = (Double)(inputSocketClockCacsclk.getDefaultValue());
		inputSocketClockCacsclkValueListener = new CacsclkInputSocketValue();
		inputSocketInputClockCacsclkValueListener =  new CacsclkInputSocketInput();
		inputSocketClockCacsclkValueListener.valueChanged(null);
		inputSocketClockCacsclk.addValueListener(inputSocketClockCacsclkValueListener);
		inputSocketClockCacsclk.addInputListener(inputSocketInputClockCacsclkValueListener);

		//get clock parameter from sockets
		inputSocketClockCachclk = options.getInputSocket("CachclkClock");
		cachclk = (Double)(inputSocketClockCachclk.getDefaultValue());
		inputSocketClockCachclkValueListener = new CachclkInputSocketValue();
		inputSocketInputClockCachclkValueListener =  new CachclkInputSocketInput();
		inputSocketClockCachclkValueListener.valueChanged(null);
		inputSocketClockCachclk.addValueListener(inputSocketClockCachclkValueListener);
		inputSocketClockCachclk.addInputListener(inputSocketInputClockCachclkValueListener);

		//get clock parameter from sockets
		inputSocketClockCaclclk = options.getInputSocket("CaclclkClock");
		caclclk = (Double)(inputSocketClockCaclclk.getDefaultValue());
		inputSocketClockCaclclkValueListener = new CaclclkInputSocketValue();
		inputSocketInputClockCaclclkValueListener =  new CaclclkInputSocketInput();
		inputSocketClockCaclclkValueListener.valueChanged(null);
		inputSocketClockCaclclk.addValueListener(inputSocketClockCaclclkValueListener);
		inputSocketClockCaclclk.addInputListener(inputSocketInputClockCaclclkValueListener);

		//get clock parameter from sockets
		inputSocketClockPclkb = options.getInputSocket("PCLKBClock");
		// The PCLKB socket feeds the pclkB field and the cacpclkEn flag.
		pclkB = (Double)(inputSocketClockPclkb.getDefaultValue());
		inputSocketClockPclkbValueListener = new PclkbInputSocketValue();
		inputSocketInputClockPclkbValueListener =  new PclkbInputSocketInput();
		inputSocketClockPclkbValueListener.valueChanged(null);
		inputSocketClockPclkb.addValueListener(inputSocketClockPclkbValueListener);
		inputSocketClockPclkb.addInputListener(inputSocketInputClockPclkbValueListener);

		//get clock parameter from sockets
		inputSocketClockCacilclk = options.getInputSocket("CacilclkClock");
		// The CacilclkClock socket feeds the iwdtClk field and the cacilclkEn flag.
		iwdtClk = (Double)(inputSocketClockCacilclk.getDefaultValue());
		inputSocketClockCacilclkValueListener = new CacilclkInputSocketValue();
		inputSocketInputCacilclkValueListener =  new CacilclkInputSocketInput();
		inputSocketClockCacilclkValueListener.valueChanged(null);
		inputSocketClockCacilclk.addValueListener(inputSocketClockCacilclkValueListener);
		inputSocketClockCacilclk.addInputListener(inputSocketInputCacilclkValueListener);
	}

	/**
	 * de-initialize option
	 */
	@Override
	protected void deinitializeOption() {
		//select options
		optRefClkSel.removeSelectionListener(optRefClkSelSelectionListener);
		// Removes the same listener instances created in initializeOption. It reads them from
		// fields, so initializeOption must have run first on this object.
		optRefFrqDiv.removeSelectionListener(optRefFrqDivSelectionListener);
		optFltSel.removeSelectionListener(optFltSelSelectionListener);
		optValidEge.removeSelectionListener(optValidEgeSelectionListener);
		optTargetClkSel.removeSelectionListener(optTargetClkSelSelectionListener);
		optTargetFrqDiv.removeSelectionListener(optTargetFrqDivSelectionListener);

		//input dynamic
		itemRefFreqValue.removeInputListener(itemRefFreqValueInputListener);
		// Each dynamic item loses both its input listener and its value listener.
		itemRefFreqValue.removeValueListener(itemRefFreqValueValueListener);
		itemMaxPosValue.removeInputListener(itemMaxPosValueInputListener);
		itemMaxPosValue.removeValueListener(itemMaxPosValueValueListener);
		itemMaxNegValue.removeInputListener(itemMaxNegValueInputListener);
		itemMaxNegValue.removeValueListener(itemMaxNegValueValueListener);

		//interrupt
		optFERRFInt.removeSelectionListener(optFERRFIntSelectionListener);
		optMENDFInt.removeSelectionListener(optMENDFIntSelectionListener);
		optOVFFInt.removeSelectionListener(optOVFFIntSelectionListener);

		//priority
		optFERRFPri.removeSelectionListener(optFERRFPriSelectionListener);
		optMENDFPri.removeSelectionListener(optMENDFPriSelectionListener);
		optOVFFPri.removeSelectionListener(optOVFFPriSelectionListener);

		//De-Config input socket
		inputSocketClockSrc.removeValueListener(inputSocketClockSrcValueListener);
		// Each socket loses both its value listener and its input listener, matching the two added
		// per socket in initializeOption.
		inputSocketClockSrc.removeInputListener(inputSocketInputClockSrcValueListener);

		inputSocketPllSrc.removeValueListener(inputSocketPllSrcValueListener);
		inputSocketPllSrc.removeInputListener(inputSocketInputPllSrcValueListener);

		inputSocketClockCacmclk.removeValueListener(inputSocketClockCacmclkValueListener);
		inputSocketClockCacmclk.removeInputListener(inputSocketInputClockCacmclkValueListener);

		inputSocketClockCacsclk.removeValueListener(inputSocketClockCacsclkValueListener);
		inputSocketClockCacsclk.removeInputListener(inputSocketInputClockCacsclkValueListener);

		inputSocketClockCachclk.removeValueListener(inputSocketClockCachclkValueListener);
		inputSocketClockCachclk.removeInputListener(inputSocketInputClockCachclkValueListener);

		inputSocketClockCaclclk.removeValueListener(inputSocketClockCaclclkValueListener);
		inputSocketClockCaclclk.removeInputListener(inputSocketInputClockCaclclkValueListener);

		inputSocketClockPclkb.removeValueListener(inputSocketClockPclkbValueListener);
		inputSocketClockPclkb.removeInputListener(inputSocketInputClockPclkbValueListener);

		inputSocketClockCacilclk.removeValueListener(inputSocketClockCacilclkValueListener);
		inputSocketClockCacilclk.removeInputListener(inputSocketInputCacilclkValueListener);
	}

	/**
	 * Callback when sockets value changing
	 */
	protected class SrcInputSocketValue implements IInputSocketValueListener {
		@Override
		public void valueChanged(InputSockectValueEvent event) {
			// Copies the socket value, cast to String, into clkSrcSelIndex. A null value keeps the
			// previous id. The event is not read, so the null call from initializeOption works.
			if (inputSocketClockSrc.getValue() != null) {
				clkSrcSelIndex = (String) inputSocketClockSrc.getValue();
			}
		}
	}

	/**
	 * Same as SrcInputSocketValue, storing the PLL-source socket's string value in pllSrc.
	 */
	protected class PllSrcInputSocketValue implements IInputSocketValueListener {
		@Override
		public void valueChanged(InputSockectValueEvent event) {
			if (inputSocketPllSrc.getValue() != null) {
				pllSrc = (String) inputSocketPllSrc.getValue();
			}
		}
	}

	protected class SrcInputSocketInput implements IInputSocketInputListener {
		@Override
		public void inputChanged(InputSockectInputEvent event) {
			// A null event, as sent by no caller here, is ignored. Otherwise the socket's
			// selection is set to the id of the newly connected input.
			if (event != null) {
				inputSocketClockSrc.setSelection(event.getInput().getId());
			}
		}
	}

	/**
	 * Same as SrcInputSocketInput, for the PLL-source socket.
	 */
	protected class PllSrcInputSocketInput implements IInputSocketInputListener {
		@Override
		public void inputChanged(InputSockectInputEvent event) {
			if (event != null) {
				inputSocketPllSrc.setSelection(event.getInput().getId());
			}
		}
	}

	protected class CacmclkInputSocketValue implements IInputSocketValueListener {
		@Override
		public void valueChanged(InputSockectValueEvent event) {
			// A non-null value is divided by one million and marks the clock as enabled; for
			// example, 24000000.0 becomes 24.0. An exact zero clears the flag but keeps the last
			// nonzero frequency in cacmclk. checkClkSrc runs only when a value exists.
			if (inputSocketClockCacmclk.getValue() != null) {
				Double frequency = (Double) inputSocketClockCacmclk.getValue();
				if (Double.compare(frequency, 0.0) != 0) {
					cacmclk = frequency / 1000000;
					cacmclkEn = true;
				} else {
					cacmclkEn = false;
				}

			   checkClkSrc();
			}

			// With a null event, as in initializeOption, the displayed frequencies are not
			// recomputed. Only socket notifications trigger updateClkFrequency.
			if (event != null){
				updateClkFrequency();
			}
		}
	}

	/**
	 * Same as SrcInputSocketInput, for the CacmclkClock socket.
	 */
	protected class CacmclkInputSocketInput implements IInputSocketInputListener {
		@Override
		public void inputChanged(InputSockectInputEvent event) {
			if (event != null) {
				inputSocketClockCacmclk.setSelection(event.getInput().getId());
			}
		}
	}

	/**
	 * Same scaling and flag rules as CacmclkInputSocketValue, writing cacsclk and cacsclkEn.
	 */
	protected class CacsclkInputSocketValue implements IInputSocketValueListener {
		@Override
		public void valueChanged(InputSockectValueEvent event) {
			if (inputSocketClockCacsclk.getValue() != null) {
				Double frequency = (Double) inputSocketClockCacsclk.getValue();
				if (Double.compare(frequency, 0.0) != 0) {
					cacsclk = frequency / 1000000;
					cacsclkEn = true;
				} else {
					cacsclkEn = false;
				}

			   checkClkSrc();
			}

			if (event != null){
				updateClkFrequency();
			}
		}
	}

	/**
	 * Same as SrcInputSocketInput, for the CacsclkClock socket.
	 */
	protected class CacsclkInputSocketInput implements IInputSocketInputListener {
		@Override
		public void inputChanged(InputSockectInputEvent event) {
			if (event != null) {
				inputSocketClockCacsclk.setSelection(event.getInput().getId());
			}
		}
	}

	/**
	 * Same scaling and flag rules, writing cachclk and cachclkEn.
	 */
	protected class CachclkInputSocketValue implements IInputSocketValueListener {
		@Override
		public void valueChanged(InputSockectValueEvent event) {
			if (inputSocketClockCachclk.getValue() != null) {
				Double frequency = (Double) inputSocketClockCachclk.getValue();
				if (Double.compare(frequency, 0.0) != 0) {
					cachclk = frequency / 1000000;
					cachclkEn = true;
				} else {
					cachclkEn = false;
				}

			   checkClkSrc();
			}

			if (event != null){
				updateClkFrequency();
			}
		}
	}

	/**
	 * Same as SrcInputSocketInput, for the CachclkClock socket.
	 */
	protected class CachclkInputSocketInput implements IInputSocketInputListener {
		@Override
		public void inputChanged(InputSockectInputEvent event) {
			if (event != null) {
				inputSocketClockCachclk.setSelection(event.getInput().getId());
			}
		}
	}

	/**
	 * Same scaling and flag rules, writing caclclk and caclclkEn.
	 */
	protected class CaclclkInputSocketValue implements IInputSocketValueListener {
		@Override
		public void valueChanged(InputSockectValueEvent event) {
			if (inputSocketClockCaclclk.getValue() != null) {
				Double frequency = (Double) inputSocketClockCaclclk.getValue();
				if (Double.compare(frequency, 0.0) != 0) {
					caclclk = frequency / 1000000;
					caclclkEn = true;
				} else {
					caclclkEn = false;
				}

			   checkClkSrc();
			}

			if (event != null){
				updateClkFrequency();
			}
		}
	}

	/**
	 * Same as SrcInputSocketInput, for the CaclclkClock socket.
	 */
	protected class CaclclkInputSocketInput implements IInputSocketInputListener {
		@Override
		public void inputChanged(InputSockectInputEvent event) {
			if (event != null) {
				inputSocketClockCaclclk.setSelection(event.getInput().getId());
			}
		}
	}

	/**
	 * Same scaling and flag rules, but the frequency goes into iwdtClk while the flag is
	 * cacilclkEn.
	 */
	protected class CacilclkInputSocketValue implements IInputSocketValueListener {
		@Override
		public void valueChanged(InputSockectValueEvent event) {
			if (inputSocketClockCacilclk.getValue() != null) {
				Double frequency = (Double) inputSocketClockCacilclk.getValue();
				if (Double.compare(frequency, 0.0) != 0) {
					iwdtClk = frequency / 1000000;
					cacilclkEn = true;
				} else {
					cacilclkEn = false;
				}

			   checkClkSrc();
			}

			if (event != null){
				updateClkFrequency();
			}
		}
	}

	/**
	 * Same as SrcInputSocketInput, for the CacilclkClock socket.
	 */
	protected class CacilclkInputSocketInput implements IInputSocketInputListener {
		@Override
		public void inputChanged(InputSockectInputEvent event) {
			if (event != null) {
				inputSocketClockCacilclk.setSelection(event.getInput().getId());
			}
		}
	}

	/**
	 * Same scaling and flag rules, writing pclkB and cacpclkEn.
	 */
	protected class PclkbInputSocketValue implements IInputSocketValueListener {
		@Override
		public void valueChanged(InputSockectValueEvent event) {
			if (inputSocketClockPclkb.getValue() != null) {
				Double frequency = (Double) inputSocketClockPclkb.getValue();
				if (Double.compare(frequency, 0.0) != 0) {
					pclkB = frequency / 1000000;
					cacpclkEn = true;
				} else {
					cacpclkEn = false;
				}

			   checkClkSrc();
			}

			if (event != null){
				updateClkFrequency();
			}
		}
	}

	/**
	 * Same as SrcInputSocketInput, for the PCLKBClock socket.
	 */
	protected class PclkbInputSocketInput implements IInputSocketInputListener {
		@Override
		public void inputChanged(InputSockectInputEvent event) {
			if (event != null) {
				inputSocketClockPclkb.setSelection(event.getInput().getId());
			}
		}
	}

	protected class OptRefClkSelSelectionListener implements
			IOptionSelectionListener {

		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			// When CACREFpin is the active reference source, the divider combo is disabled and the
			// digital filter label, filter combo and frequency text become usable. Any other
			// source reverses all four.
			if (optRefClkSel.isActive("CACREFpin")) {
				cmbRefFrequency.setEnabled(false);
				lblDigitalFilterSelection.setEnabled(true);
				cmbDigital.setEnabled(true);
				txtRefFrequency.setEditable(true);
			} else {
				cmbRefFrequency.setEnabled(true);
				lblDigitalFilterSelection.setEnabled(false);
				cmbDigital.setEnabled(false);
				txtRefFrequency.setEditable(false);
			}

			if (event != null){
				updateClkFrequency();
			}

			// checkRefClkSrcStatus runs on every call, including the null start-up call, unlike
			// updateClkFrequency.
			checkRefClkSrcStatus();
		}
	}

	protected class OptRefFrqDivSelectionListener implements
			IOptionSelectionListener {

		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			// Inverse of the reference divider table: "32" gives index 0, "128" 1, "1024" 2,
			// "8192" 3. An unknown id shows index 0 but does not rewrite the option.
			switch (optRefFrqDiv.getSelection().getId()) {
			case "32":
				cmbRefFrequency.select(0);
				break;
			case "128":
				cmbRefFrequency.select(1);
				break;
			case "1024":
				cmbRefFrequency.select(2);
				break;
			case "8192":
				cmbRefFrequency.select(3);
				break;
			default:
				cmbRefFrequency.select(0);
			}

			if (event != null){
				updateClkFrequency();
			}
		}
	}

	protected class OptFltSelSelectionListener implements
			IOptionSelectionListener {

		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			// Inverse of the filter table. An unknown id shows index 0, the slot for "Dis",
			// without changing the option.
			IItem curItem = optFltSel.getSelection();

			switch (curItem.getId()) {
			case "Dis":
				cmbDigital.select(0);
				break;
			case "Clk":
				cmbDigital.select(1);
				break;
			case "ClkDiv4":
				cmbDigital.select(2);
				break;
			case "ClkDiv16":
				cmbDigital.select(3);
				break;
			default:
				cmbDigital.select(0);
			}
		}
	}

	protected class OptValidEgeSelectionListener implements
			IOptionSelectionListener {

		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			IItem curItem = optValidEge.getSelection();

			// Inverse of the edge table. An unknown id shows index 0, the slot for "Rise".
			switch (curItem.getId()) {
			case "Rise":
				cmbValidEdge.select(0);
				break;
			case "Fall":
				cmbValidEdge.select(1);
				break;
			case "Both":
				cmbValidEdge.select(2);
				break;
			default:
				cmbValidEdge.select(0);
			}
			// Only a real edge change recomputes the reference frequency range, using the current
			// measuredFrequency field. The null start-up call leaves the range alone.
			if (event != null) {
				updateRefFrequencyRange(measuredFrequency);
			}
		}
	}

	protected class OptTargetClkSelSelectionListener implements
			IOptionSelectionListener {

		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			// This listener sets no widget itself. It recomputes frequencies on real events and
			// always runs checkTargetClkSrcStatus.
			if (event != null){
				updateClkFrequency();
			}

			checkTargetClkSrcStatus();
		}
	}

	protected class OptTargetFrqDivSelectionListener implements
			IOptionSelectionListener {

		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			// Inverse of the target divider table: "1" gives index 0, "4" 1, "8" 2, "32" 3. An
			// unknown id shows index 0.
			switch (optTargetFrqDiv.getSelection().getId()) {
			case "1":
				cmbFrequency.select(0);
				break;
			case "4":
				cmbFrequency.select(1);
				break;
			case "8":
				cmbFrequency.select(2);
				break;
			case "32":
				cmbFrequency.select(3);
				break;
			default:
				cmbFrequency.select(0);
			}

			if (event != null){
				updateClkFrequency();
			}
		}
	}

	protected class ItemRefFreqValueInputListener implements IItemInputListener {

		@Override
		public void inputChanged(ItemInputEvent event) {
			// The text is rewritten only when it differs from the item's input, and the shown form
			// goes through removeTrailingZero. An SWT Text raises a modify event on setText, which
			// TxtRefFrequencyModifyListener turns back into setInput, so equal text is left alone.
			if (!txtRefFrequency.getText().equals(itemRefFreqValue.getInput())) {
				txtRefFrequency.setText(removeTrailingZero(itemRefFreqValue
						.getInput()));
			}

		}
	}

	protected class ItemMaxPosValueInputListener implements IItemInputListener {

		@Override
		public void inputChanged(ItemInputEvent event) {
			// Same comparison as the reference-frequency input listener, writing the input
			// unchanged into txtMaxPositive.
			if (!txtMaxPositive.getText().equals(itemMaxPosValue.getInput())) {
				txtMaxPositive.setText(itemMaxPosValue.getInput());
			}
		}
	}

	protected class ItemMaxNegValueInputListener implements IItemInputListener {

		@Override
		public void inputChanged(ItemInputEvent event) {
			// Same comparison, writing the input unchanged into txtMaxNegative.
			if (!txtMaxNegative.getText().equals(itemMaxNegValue.getInput())) {
				txtMaxNegative.setText(itemMaxNegValue.getInput());
			}
		}
	}

	protected class ItemRefFreqValueValueListener implements IItemValueListener {
		@Override
		public void valueChanged(ItemValueEvent event) {
			// The tag source is fetched on every call, and the RefFreqValue tag is cast to
			// TagBinding before its text is set.
			IAllocatableTagSource tags = getAllocatable()
					.getAdapter(IAllocatableTagSource.class);
			TagBinding tag = (TagBinding) tags.getTag("RefFreqValue");
			// The same hex text as RX64MCAC.initializeTag writes from the item's computed value.
			tag.setValue(String.format(Locale.ENGLISH, "%04X", itemRefFreqValue.getValue()));
		}
	}

	protected class ItemMaxPosValueValueListener implements IItemValueListener {
		@Override
		public void valueChanged(ItemValueEvent event) {
			// The tag text comes from regUpper, not from the item or the event, so it reflects
			// whatever regUpper was last set to. %04X pads to at least four uppercase hex digits:
			// 300 gives 012C, and 70000 gives 11170.
			long value = regUpper;
			String regPosValue = String.format(Locale.ENGLISH, "%04X", value);

			IAllocatableTagSource tags = getAllocatable()
					.getAdapter(IAllocatableTagSource.class);
			TagBinding tag = (TagBinding) tags.getTag("MaxPosValue");
			tag.setValue(regPosValue);
		}
	}

	protected class ItemMaxNegValueValueListener implements IItemValueListener {
		@Override
		public void valueChanged(ItemValueEvent event) {
			// Same as the positive limit, formatting regLower into MaxNegValue; 15 gives 000F.
			long value = regLower;
			String regNegValue = String.format(Locale.ENGLISH, "%04X", value);

			IAllocatableTagSource tags = getAllocatable()
					.getAdapter(IAllocatableTagSource.class);
			TagBinding tag = (TagBinding) tags.getTag("MaxNegValue");
			tag.setValue(regNegValue);
		}
	}

	protected class OptFERRFIntSelectionListener implements
			IOptionSelectionListener {

		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			// The option's "Enable" id drives the checkbox and the enablement of its label and
			// priority combo together, so a disabled interrupt greys out its priority choice.
			boolean enabled = optFERRFInt.isActive("Enable");
			chkFERRFInterrupt.setSelection(enabled);
			lblFERRFInterrupt.setEnabled(enabled);
			cmbFERRFPriority.setEnabled(enabled);
		}
	}

	protected class OptMENDFIntSelectionListener implements
			IOptionSelectionListener {
		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			// Same as the FERRF interrupt listener, for the MENDF checkbox, label and priority
			// combo.
			boolean enabled = optMENDFInt.isActive("Enable");
			chkMENDFInterrupt.setSelection(enabled);
			lblMENDFInterrupt.setEnabled(enabled);
			cmbMENDFPriority.setEnabled(enabled);
		}
	}

	protected class OptOVFFIntSelectionListener implements
			IOptionSelectionListener {

		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			// Same as the FERRF interrupt listener, for the OVFF checkbox, label and priority
			// combo.
			boolean enabled = optOVFFInt.isActive("Enable");
			chkOVFFInterrupt.setSelection(enabled);
			lblOVFFInterrupt.setEnabled(enabled);
			cmbOVFFPriority.setEnabled(enabled);
		}
	}

	protected class OptFERRFPriSelectionListener implements
			IOptionSelectionListener {

		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			// Walks valuesPri to find the first active priority, then selects the combo entry
			// whose text is itemsPri at the same index. Because indexOf searches the combo's
			// items, the combo's order need not match the arrays. If no value is active, the combo
			// keeps its current selection.
			int i;
			for (i = 0; i < UIConstants.valuesPri.length; i++) {
				if (optFERRFPri.isActive(UIConstants.valuesPri[i])) {
					int index = cmbFERRFPriority.indexOf(UIConstants.itemsPri[i]);
					cmbFERRFPriority.select(index);
					break;
				}
			}
		}
	}

	/**
	 * Same lookup as the FERRF priority listener, for the MENDF combo.
	 */
	protected class OptMENDFPriSelectionListener implements
			IOptionSelectionListener {

		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			int i;
			for (i = 0; i < UIConstants.valuesPri.length; i++) {
				if (optMENDFPri.isActive(UIConstants.valuesPri[i])) {
					int index = cmbMENDFPriority.indexOf(UIConstants.itemsPri[i]);
					cmbMENDFPriority.select(index);
					break;
				}
			}
		}
	}

	/**
	 * Same lookup as the FERRF priority listener, for the OVFF combo.
	 */
	protected class OptOVFFPriSelectionListener implements
			IOptionSelectionListener {

		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			int i;
			for (i = 0; i < UIConstants.valuesPri.length; i++) {
				if (optOVFFPri.isActive(UIConstants.valuesPri[i])) {
					int index = cmbOVFFPriority.indexOf(UIConstants.itemsPri[i]);
					cmbOVFFPriority.select(index);
					break;
				}
			}
		}
	}

	/**
	 * initialize UI
	 */
	@Override
	protected void initializeUI() {
		//init combo binding
		new ComboBindingOption(cmbRefClockSelect, optRefClkSel);
		// The reference clock combo is tied to its option through ComboBindingOption. The divider,
		// filter and edge combos get the index-mapping listeners defined above.
		cmbRefFrequency.addSelectionListener(cmbRefFrequencySelectionListener);
		cmbDigital.addSelectionListener(cmbDigitalSelectionListener);
		cmbValidEdge.addSelectionListener(cmbValidEdgeSelectionListener);

		// The target clock combo is bound the same way, and the target divider combo gets its
		// index-mapping listener.
		new ComboBindingOption(cmbClockSelect, optTargetClkSel);
		cmbFrequency.addSelectionListener(cmbFrequencySelectionListener);

		txtMaxPositive.addModifyListener(txtMaxPositiveModifyListener);
		txtMaxNegative.addModifyListener(txtMaxNegativeModifyListener);
		txtRefFrequency.addModifyListener(txtRefFrequencyModifyListener);

		chkFERRFInterrupt.addSelectionListener(chkFERRFInterruptSelectionListener);
		chkMENDFInterrupt.addSelectionListener(chkMENDFInterruptSelectionListener);
		chkOVFFInterrupt.addSelectionListener(chkOVFFInterruptSelectionListener);

		cmbFERRFPriority.addSelectionListener(cmbFERRFPrioritySelectionListener);
		cmbMENDFPriority.addSelectionListener(cmbMENDFPrioritySelectionListener);
		cmbOVFFPriority.addSelectionListener(cmbOVFFPrioritySelectionListener);

		// The mouse listeners are inherited fields attached to the same three text fields.
		txtMaxPositive.addMouseListener(txtMaxPositiveMouseListener);
		txtMaxNegative.addMouseListener(txtMaxNegativeMouseListener);
		txtRefFrequency.addMouseListener(txtRefFrequencyMouseListener);

		// Each modify listener runs once with a null event. The items receive the current text,
		// and the error and actual-value labels are filled before any typing. The listeners ignore
		// the event, so null is accepted.
		txtRefFrequencyModifyListener.modifyText(null);
		txtMaxPositiveModifyListener.modifyText(null);
		txtMaxNegativeModifyListener.modifyText(null);

		// Both frequency displays are computed last, after the reference frequency and both limits
		// have been parsed above.
		updateComboFrequency(cmbClockSelect, cmbFrequency, txtFrequency);
		updateComboFrequency(cmbRefClockSelect, cmbRefFrequency, txtRefFrequency);
	}

	/**
	 * de-initialize UI
	 */
	@Override
	protected void deinitializeUI() {
		// Removes the selection and modify listeners added in initializeUI, using the same field
		// instances.
		cmbRefFrequency.removeSelectionListener(cmbRefFrequencySelectionListener);
		cmbDigital.removeSelectionListener(cmbDigitalSelectionListener);
		cmbValidEdge.removeSelectionListener(cmbValidEdgeSelectionListener);

		cmbFrequency.removeSelectionListener(cmbFrequencySelectionListener);

		txtRefFrequency.removeModifyListener(txtRefFrequencyModifyListener);
		txtMaxPositive.removeModifyListener(txtMaxPositiveModifyListener);
		txtMaxNegative.removeModifyListener(txtMaxNegativeModifyListener);

		chkFERRFInterrupt.removeSelectionListener(chkFERRFInterruptSelectionListener);
		chkMENDFInterrupt.removeSelectionListener(chkMENDFInterruptSelectionListener);
		chkOVFFInterrupt.removeSelectionListener(chkOVFFInterruptSelectionListener);

		cmbFERRFPriority.removeSelectionListener(cmbFERRFPrioritySelectionListener);
		cmbMENDFPriority.removeSelectionListener(cmbMENDFPrioritySelectionListener);
		cmbOVFFPriority.removeSelectionListener(cmbOVFFPrioritySelectionListener);
	}


	/*
	 * Update value combo box reference clock selection
	 */
	protected void updateRClkCmbItems() {
		// IWDTCLKClk, PCLKB and CACREFpin are always unmasked. Every other Item is masked unless
		// its id equals enClk, in which case its mask stays as it was. Entries that are not Item
		// instances are skipped, since setMasked is reached only through that cast. enClk must be
		// non-null once any other item is reached.
		for (IItem value : optRefClkSel.getItems()) {
			if (value instanceof Item) {
				if (("IWDTCLKClk".equals(value.getId()))
						|| ("PCLKB".equals(value.getId()))
						|| ("CACREFpin".equals(value.getId()))) {
					((Item) value).setMasked(false);
				} else {
					if (!enClk.equals(value.getId())) {
						((Item) value).setMasked(true);
					}
				}
			}
		}
	}

	protected class TxtRefFrequencyModifyListener implements ModifyListener{
		@Override
		public void modifyText(ModifyEvent e) {
			// The raw text goes into the item before validation, so the item holds even invalid
			// input. refFrequency changes only when refreshInputValue reports NOERR. Trimmed text
			// starting with 0x or 0X goes through Long.decode (" 0x1F " gives 31); anything else
			// goes through Double.parseDouble ("12.5" gives 12.5). On an error refFrequency keeps
			// its old value.
			itemRefFreqValue.setInput(txtRefFrequency.getText());
			if (TextErrorType.NOERR == refreshInputValue(txtRefFrequency, txtRefFreqErr)) {
				if (!itemRefFreqValue.getInput().trim().startsWith("0x") && !itemRefFreqValue.getInput().trim().startsWith("0X")){
					refFrequency = Double.parseDouble(itemRefFreqValue.getInput().trim());
				} else {
					refFrequency = Long.decode(itemRefFreqValue.getInput().trim());
				}

				// Both limits' actual-value labels are refreshed after refFrequency changes.
				updateActualValue(txtMaxPositive, lblActual1);
				updateActualValue(txtMaxNegative, lblActual2);
			}
		}
	}

	protected class TxtMaxPositiveModifyListener implements ModifyListener{
		@Override
		public void modifyText(ModifyEvent e) {
			// The item always receives the text first. On valid input the label first shows the
			// typed text wrapped with actualValueStr in parentheses, in link colour, and
			// updateActualValue may then overwrite it. On invalid input the label shows
			// invalidValueStr in red.
			itemMaxPosValue.setInput(txtMaxPositive.getText());
			if (TextErrorType.NOERR == refreshInputValue(txtMaxPositive, txtMaxPosErr)) {
				lblActual1.setText("(" + actualValueStr + txtMaxPositive.getText() + ")");
				lblActual1.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));

				updateActualValue(txtMaxPositive, lblActual1);
			} else {
				lblActual1.setText(invalidValueStr);
				lblActual1.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
			}
		}
	}

	protected class TxtMaxNegativeModifyListener implements ModifyListener{
		@Override
		public void modifyText(ModifyEvent e) {
			// Same steps as the positive limit, using txtMaxNegative, txtMaxNegErr and lblActual2.
			itemMaxNegValue.setInput(txtMaxNegative.getText());
			if (TextErrorType.NOERR == refreshInputValue(txtMaxNegative, txtMaxNegErr)) {
				lblActual2.setText("(" +  actualValueStr + txtMaxNegative.getText() + ")");
				lblActual2.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));

				updateActualValue(txtMaxNegative, lblActual2);
			} else {
				lblActual2.setText(invalidValueStr);
				lblActual2.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
			}
		}
	}

	/**
	 * Update the status of the clock sources.
	 * Does nothing here; subclasses may override
	 * to provide special validation logic.
	 */
	protected void checkClkSrc() {
	}

	/**
	 * Update the status of reference clock source.
	 * Does nothing here; subclasses may override
	 * to provide special validation logic.
	 */
	protected void checkRefClkSrcStatus() {
	}

	/**
	 * Update the status of target clock source.
	 * Does nothing here; subclasses may override
	 * to provide special validation logic.
	 */
	protected void checkTargetClkSrcStatus() {

	}

	/**
	 * Check CS component IWDT configuration
	 */
	protected boolean hasIWDTConfiguration() {
		// Returns true when the allocatable's project has at least one configuration under the
		// com.velrator.smc.tools.swcomponent.codegenerator.wdtiwdt id in the component service. An
		// empty list gives false.
		IComponentService cmpSevice = CACPlugin.getDefault().getService(
				IComponentService.class);
		IComponentServiceEntry serviceEntry = cmpSevice
				.getServiceEntry(getAllocatable().getProject());
		if (!serviceEntry.getConfigurations("com.velrator.smc.tools.swcomponent.codegenerator.wdtiwdt").isEmpty()) {
			return true;
		}

		return false;
	}

	/**
	 * Update value combo box frequency clock for target and reference clock
	 */
	protected void updateClkFrequency() {
		// The target clock display is updated before the reference clock display, through the same
		// updateComboFrequency helper that initializeUI calls.
		updateComboFrequency(cmbClockSelect, cmbFrequency, txtFrequency);
		updateComboFrequency(cmbRefClockSelect, cmbRefFrequency, txtRefFrequency);
	}

	@Override
	protected void updateActualValue(Text txt, Label lbl) {
		// super runs first, so the invalid marker set below overrides any label text it produced.
		// Only the two limit fields are re-validated; the reference-frequency text passes through
		// super alone.
		super.updateActualValue(txt, lbl);
		if (txt.equals(txtMaxNegative)) {
			if (TextErrorType.NOERR != refreshInputValue(txtMaxNegative, txtMaxNegErr)) {
				lblActual2.setText(invalidValueStr);
				lblActual2.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
			}
		}

		if (txt.equals(txtMaxPositive)) {
			if (TextErrorType.NOERR != refreshInputValue(txtMaxPositive, txtMaxPosErr)) {
				lblActual1.setText(invalidValueStr);
				lblActual1.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
			}
		}
	}
}
