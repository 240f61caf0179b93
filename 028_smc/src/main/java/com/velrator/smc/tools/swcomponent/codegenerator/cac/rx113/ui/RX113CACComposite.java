/*
 * Adapts the RX130 CAC settings panel for RX113 by changing which options it reads and how its
 * widgets are bound. The constructor relabels the two actual-value labels. initializeOption
 * fetches named options, three dynamic items and the CACMCLK input socket from the allocatable's
 * option source and stores them in inherited fields. initializeUI then ties each widget to those
 * fields through binding objects, so it needs initializeOption to have run first. Both
 * deinitialize hooks are empty.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.cac.rx113.ui;

import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.codegenerator.cac.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.cac.ip1.ui.ComboDecorationBindingToClockItemActived;
import com.velrator.smc.tools.swcomponent.codegenerator.cac.ip1.ui.ComboItemsBindingClockOptionItems;
import com.velrator.smc.tools.swcomponent.codegenerator.cac.ip1.ui.LabelTextBindingToActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.cac.ip1.ui.TextTextBindingToOptionValue;
import com.velrator.smc.tools.swcomponent.codegenerator.cac.rx130.ui.RX130CACComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextTextBindingToOptionActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.ui.Activator;

import org.eclipse.swt.widgets.Composite;

/**
 * Widgets, clock-source checks and the clock fields are inherited from RX130CACComposite; only
 * option lookup, bindings and two label texts change here.
 */
public class RX113CACComposite extends RX130CACComposite {

	/**
	 * The parent constructor builds the widgets, so the labels exist by the time they are
	 * relabeled below.
	 */
	public RX113CACComposite(Composite parent, int style) {
		super(parent, style);

		// Both labels get the same message text; their shown values come from the
		// LabelTextBindingToActualValue bindings made in initializeUI.
		this.lblActual1.setText(Messages.lblactualValueXxxtext);
		this.lblActual2.setText(Messages.lblactualValueXxxtext);
	}

	@Override
	protected void initializeOption() {
		// Every option below is looked up by string name in this adapter, so a renamed option in
		// the component definition must be renamed here as well.
		IAllocatableOptionSource options = getAllocatable()
				.getAdapter(IAllocatableOptionSource.class);
		messageService = Activator.getInstance().getService(IMessageService.class);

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

		// These three values are the current selections of their options, cast to IDynamicItem; a
		// selection of any other type makes the cast throw ClassCastException.
		itemRefFreqValue = (IDynamicItem) options.getOption("TxtRefFreq").getSelection();
		itemMaxPosValue = (IDynamicItem) options.getOption("TxtMaxPos").getSelection();
		itemMaxNegValue = (IDynamicItem) options.getOption("TxtMaxNeg").getSelection();

		// The CACMCLK clock is read through an input socket rather than an option, and is kept in
		// an inherited field.
		inputSocketClockCacmclk = options.getInputSocket("CacmclkClock");
	}

	/**
	 * Left empty, so the references stored by initializeOption stay in the fields.
	 */
	@Override
	protected void deinitializeOption() {

	}

	@Override
	protected void initializeUI() {

		// The reference clock combo is bound twice to the same option, once for its item list and
		// once for its decoration.
		new ComboItemsBindingClockOptionItems(this.cmbRefClockSelect, this.optRefClkSel);
		new ComboDecorationBindingToClockItemActived(this.cmbRefClockSelect, this.optRefClkSel);

		new ComboBindingOption(this.cmbRefFrequency, this.optRefFrqDiv);
		// txtRefFrequency is bound both to the dynamic reference-frequency item and to the divider
		// option, so the field has two sources.
		new TextBindingItem(this.txtRefFrequency, this.itemRefFreqValue);
		new TextTextBindingToOptionValue(this.txtRefFrequency, this.optRefFrqDiv);

		new ComboBindingOption(this.cmbDigital, this.optFltSel);
		new LabelBindingOption(this.lblDigitalFilterSelection, this.optFltSel);

		new ComboBindingOption(this.cmbValidEdge, this.optValidEge);

		// The target clock combo uses the same pair of bindings as the reference clock combo.
		new ComboItemsBindingClockOptionItems(this.cmbClockSelect, this.optTargetClkSel);
		new ComboDecorationBindingToClockItemActived(this.cmbClockSelect, this.optTargetClkSel);

		new ComboBindingOption(this.cmbFrequency, this.optTargetFrqDiv);
		new LabelBindingOption(this.lblFrequency, this.optTargetFrqDiv);
		// On the target side the text shows the divider option's actual value, and no dynamic item
		// is bound, unlike the reference side.
		new TextTextBindingToOptionActualValue(this.txtFrequency, this.optTargetFrqDiv);

		new TextBindingItem(this.txtMaxPositive, this.itemMaxPosValue);
		// Each maximum value has a text field bound to its dynamic item and a label bound to the
		// actual value of that same item.
		new LabelTextBindingToActualValue(this.lblActual1, this.itemMaxPosValue);

		new TextBindingItem(this.txtMaxNegative, this.itemMaxNegValue);
		new LabelTextBindingToActualValue(this.lblActual2, this.itemMaxNegValue);

		// Each of the three interrupts follows the same pattern: the check button is bound to the
		// "Enable" item of its enable option, and the combo and label are bound to its priority
		// option.
		new CheckButtonBindingItem(this.chkFERRFInterrupt, this.optFERRFInt.getItem("Enable"));
		new ComboBindingOption(this.cmbFERRFPriority, this.optFERRFPri);
		new LabelBindingOption(this.lblFERRFInterrupt, this.optFERRFPri);

		new CheckButtonBindingItem(this.chkMENDFInterrupt, this.optMENDFInt.getItem("Enable"));
		new ComboBindingOption(this.cmbMENDFPriority, this.optMENDFPri);
		new LabelBindingOption(this.lblMENDFInterrupt, this.optMENDFPri);

		new CheckButtonBindingItem(this.chkOVFFInterrupt, this.optOVFFInt.getItem("Enable"));
		new ComboBindingOption(this.cmbOVFFPriority, this.optOVFFPri);
		new LabelBindingOption(this.lblOVFFInterrupt, this.optOVFFPri);
	}

	/**
	 * The bindings made in initializeUI are not stored in fields, so nothing here refers to them.
	 */
	@Override
	protected void deinitializeUI() {

	}
}
