/*
 * Configures the DTC allocatable for RX231 on top of the RX64M behaviour. It creates RX231 child
 * items, its own settings panel and a deserializer adapter, adjusts options as they are
 * initialized, and fills source-view tag bindings from them. initializeOption stores the
 * base-address item, the interrupt-number item, the activation-source option and the chain-length
 * item in inherited fields. initializeTag reads those fields, so it relies on the options having
 * been initialized first.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dtc.rx231;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dtc.Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.dtc.DTCPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.dtc.rx231.ui.RX231DTCCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dtc.rx64m.RX64MDTC;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.IAllocatableDeserializer;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.DynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.Locale;

public class RX231DTC extends RX64MDTC {

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX231DTCCompositeSource(this);
	}

	@Override
	public void addOneChild(int j) {
		// The child's Level1 channel is the index as text, so addOneChild(3) adds an item on
		// channel "3".
		RX231DTCItem cmd = new RX231DTCItem();
		cmd.setChannel(ChannelLevel.Level1, String.valueOf(j));
		this.addChild(cmd);
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T> T getAdapter(Class<T> adapter) {
		// Each request for IAllocatableDeserializer gets a new RX231DTCDeserializer bound to this
		// object; every other adapter type goes to the parent class.
		if (adapter == IAllocatableDeserializer.class) {
			return (T) new RX231DTCDeserializer(this);
		} else {
			return super.getAdapter(adapter);
		}
	}

	// display the options
	@Override
	protected void initializeOption(Option option) {
		// Source items are added for every option, before any of the id checks below.
		this.addActSourceOptionItems(option);
		if (option.getId().equals("activationSource")) {
			// Each time the activation-source option is initialized, ICU(SWINT2) is hidden and the
			// selection is reset to ICU(SWINT), replacing any earlier choice.
			option.getItem("ICU(SWINT2)").setMasked(true);
			option.setSelection("ICU(SWINT)");
		}

		if (option.getId().equals("dtcBaseAddress")) {
			itemBaseAddressValue = (DynamicItem) option
					.getItem("dtcBaseAddress");
			setDefaultInput(itemBaseAddressValue);

		} else if (option.getId().equals("actualInterruptNum")) {
			optActualInterruptNum = (IDynamicItem) option
					.getItem("actualInterruptNum");
		} else if (option.getId().equals("activationSource")) {
			optActSource = option;
		} else if (option.getId().equals("dtcTransferChainLength")) {
			// This keeps whichever item is selected at initialization time, not an item looked up
			// by id.
			optdtcTransferChainLength = (IDynamicItem) option.getSelection();

		}
	}

	/**
	 * Set default input for address. 
	 * @param itemBaseAddressValue
	 */
	protected void setDefaultInput(DynamicItem itemBaseAddressValue) {
		IPlatform platform = getPlatform();
		int ramSize = platform.getRamSize();
		String input = "";
		//Default address is 0 for ICC-RX projects, otherwise 0x7C00 for RAM up to 32 and 0xFC00 above
		boolean isICCRXProject = Constants.getToolchain(getProject()).contains(
				"toolchain.iccrx");
		if (isICCRXProject) {
			input = "0x00000000";
		} else if (ramSize <= 32) {
			input = "0x00007C00";
		} else {
			input = "0x0000FC00";
		}
		// The computed address replaces the value only while the item still shows its untouched
		// default of 0x0003FC00, so an address the user typed is kept; e.g. a non-ICC project with
		// ramSize 64 moves from 0x0003FC00 to 0x0000FC00.
		if (!"".equals(input)
				&& itemBaseAddressValue.getDefaultInput().equals(
						itemBaseAddressValue.getInput())
				&& "0x0003FC00".equals(itemBaseAddressValue.getInput())) {
			itemBaseAddressValue.setDefaultInput(input);
			itemBaseAddressValue.setInput(input);
		}
	}

	// source view tags
	@Override
	protected void initializeTag(final AllocatableTagSource tagSource,
			TagBinding binding) {
		if (binding.getId().equals("dtcBaseAddress")) {

			try {
				// The formatted hex value is stored. On failure the binding keeps its old value but
				// is still added below.
				String Input = itemBaseAddressValue.getInput().trim();
				// throws if the input is not a valid number
				String formatted = String.format(Locale.ENGLISH, "%08X",
						Long.decode(Input));
				// For example, an input of " 0x7C00 " is trimmed, decoded and stored as 00007C00.
				binding.setValue(formatted);
			} catch (Exception e) {
				DTCPlugin.logException(e);
			}
		} else if (binding.getId().equals("dtcActAddress")) {

			try {
				String Input = itemBaseAddressValue.getInput();
				// The activation address is the base plus 4 bytes per vector: base 0x7C00 and
				// interrupt 3 give 0x7C0C, written as 00007C0C.
				Long baseAddress = Long.decode(Input) + 4L
						* optActualInterruptNum.getValue();
				String addressValue = String
						.format(Locale.ENGLISH, "%08X", baseAddress);
				binding.setValue(addressValue);
			} catch (Exception e) {
				DTCPlugin.logException(e);
			}
		} else if (binding.getId().equals("dtcSourceVecNum")) {
			// The vector number is written in decimal.
			binding.setValue(String.valueOf(optActualInterruptNum.getValue()));
		} else if (binding.getId().equals("dtcSourceVectName")) {
			//Fall back to ICU(SWINT) when nothing or ICU(SWINT2) is selected
			if (optActSource.getSelection() == null
					|| "ICU(SWINT2)".equals(optActSource
							.getSelection().getId())) {
				// This fallback changes the option's own selection, not just the tag value.
				optActSource.setSelection("ICU(SWINT)");
			}
			binding.setValue(optActSource.getSelection().getId());
		} else if (binding.getId().equals("dtcTransferChainLength")) {
			binding.setValue(optdtcTransferChainLength.getInput());

		}
		// Every binding is added, whatever its id and even when computing its value failed.
		tagSource.addBinding(binding);

	}
}
