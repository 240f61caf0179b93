/*
 * Common DTC allocatable for the C1M variant, with the fixed ID and name "DTC_Common". Its
 * AbstractDTC overrides add the header, body and user code templates from this plug-in's bundle.
 * They also map DTS interrupt binding IDs to handler function names, unmask a fixed list of
 * options, and create C1MDTCn children per channel. The remaining overrides return the C1M
 * composite, deserializer and relocater, plus the shared DTS bindings problem checker. Children
 * are keyed by "DTC channel<n>", the same ID the deserializer and C1MDTCn use.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtc.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.AllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.InterruptBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.peripheral.IResourcePeripheralQuery;
import com.velrator.smc.tools.swcomponent.codegenerator.problem.AbstractAllocatableProblemChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.relocate.AbstractAllocatableRelocater;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtc.DTCUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtc.c1m.ui.C1MDTCCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtc.ip1.AbstractDTC;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtc.ip1.DTSBingsProblemChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.AbstractAllocatableDeserializer;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.SelectionCondition;

/**
 * The Class C1MDTC.
 */
public class C1MDTC extends AbstractDTC {

	/** The modify options, mask option. */
	private String[] modifyOptions = {
			"secdis",
			"eccdis",
			"dedei",
			"sedei",
			"ecctst",
			"datsel",
			"twdat",
			"transferErrorIntEnable"
	};

	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		super.initializeCode(codeSource);
		// Codes are added in the order header, body, user code, and each is bound to its template
		// path before it is registered with the code source.
		ICode code = new DTCConfigCHeadCode(this);
		code.setTempleate(DTCUtility.getBundle().getEntry(
				"resource/template/RH850C1M/dts.h"));
		codeSource.addCode(code);
		code = new DTCConfigCBodyCode(this);
		code.setTempleate(DTCUtility.getBundle().getEntry(
				"resource/template/RH850C1M/dts.c"));
		codeSource.addCode(code);
		code = new ConfigurationCUserCode(this);
		code.setTempleate(DTCUtility.getBundle().getEntry(
				"resource/template/RH850C1M/dts_user.c"));
		codeSource.addCode(code);
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T> T getAdapter(Class<T> adapterType) {

		// Only IResourcePeripheralQuery is answered here, with a new query object on each call.
		// Every other adapter type goes to the superclass.
		if (adapterType == IResourcePeripheralQuery.class) {
			return (T) new C1MResourcePeripheralQuery(this);
		}
		return super.getAdapter(adapterType);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable
	 * #getId()
	 */
	@Override
	public String getId() {
		return "DTC_Common";
	}

	/**
	 * Returns the common-level binding ID; C1MDTCn returns the channel-level one.
	 */
	protected String getBindingId() {
		return C1MDTCConstants.C1M_DTC_BINDING_ID;
	}

	public String getName() {
		return "DTC_Common";
	}

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new C1MDTCCompositeSource(this);
	}

	@Override
	protected void initializeInt(AllocatableInterruptSource interruptSource,
			InterruptBinding binding) {

		// Each recognised binding ID gets a handler with a fixed function name. There are eight
		// transfer-end and count-match IDs, one for each 32-channel range, plus INTDTSERR. An ID
		// that matches none of these is left untouched.
		String id = binding.getId();

		// Interrupt handle - r_dts31to0_transfer_end_interrupt
		if ("INTDTS31TO0".equals(id)) {
			binding.setInterruptHanlder(new DTCInterruptHandler(
					"r_dts31to0_transfer_end_interrupt"));
		}
		// Interrupt handle - r_dts63to32_transfer_end_interrupt
		if ("INTDTS63TO32".equals(id)) {
			binding.setInterruptHanlder(new DTCInterruptHandler(
					"r_dts63to32_transfer_end_interrupt"));
		}

		// Interrupt handle - r_dts95to64_transfer_end_interrupt
		if ("INTDTS95TO64".equals(id)) {
			binding.setInterruptHanlder(new DTCInterruptHandler(
					"r_dts95to64_transfer_end_interrupt"));
		}

		// Interrupt handle - r_dts127to96_transfer_end_interrupt
		if ("INTDTS127TO96".equals(id)) {
			binding.setInterruptHanlder(new DTCInterruptHandler(
					"r_dts127to96_transfer_end_interrupt"));
		}

		// Interrupt handle -
		// r_dts31to0_transfer_count_match_interrupt
		if ("INTDTSCT31TO0".equals(id)) {
			binding.setInterruptHanlder(new DTCInterruptHandler(
					"r_dts31to0_transfer_count_match_interrupt"));
		}

		// Interrupt handle -
		// r_dts63to32_transfer_count_match_interrupt
		if ("INTDTSCT63TO32".equals(id)) {
			binding.setInterruptHanlder(new DTCInterruptHandler(
					"r_dts63to32_transfer_count_match_interrupt"));
		}

		// Interrupt handle -
		// r_dts95to64_transfer_count_match_interrupt
		if ("INTDTSCT95TO64".equals(id)) {
			binding.setInterruptHanlder(new DTCInterruptHandler(
					"r_dts95to64_transfer_count_match_interrupt"));
		}

		// Interrupt handle -
		// r_dts127to96_transfer_count_match_interrupt
		if ("INTDTSCT127TO96".equals(id)) {
			binding.setInterruptHanlder(new DTCInterruptHandler(
					"r_dts127to96_transfer_count_match_interrupt"));
		}

		// Interrupt handle - r_dmac_error_interrupt
		if ("INTDTSERR".equals(id)) {
			binding.setInterruptHanlder(new DTCInterruptHandler(
					"r_dmac_error_interrupt"));
		}

		// Runs for every binding, whether or not a handler was set above.
		super.initializeInt(interruptSource, binding);
	}

	@Override
	protected void addDTCChanChild(String channel) {
		// Builds "DTC channel" plus the channel, e.g. "3" becomes "DTC channel3". This matches
		// C1MDTCn.getId, so containsChild stops a second child being added for the same channel.
		String childID = "DTC channel[#n1]";
		childID = childID.replace("[#n1]", channel);
		Allocatable child = null;
		if (!this.containsChild(childID)) {
			child = new C1MDTCn();
			child.setChannel(ChannelLevel.Level1, channel);
			this.addChild(child);
		}
	}

	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {

		// The listed options are unmasked first. Then errorIntPriority is made conditional on
		// transferErrorIntEnable being "checked".
		modifyOptions(optionSource);

		SelectionCondition selConditon = new SelectionCondition(
				"transferErrorIntEnable", "checked");
		// Unlike modifyOptions, this call has no null check, so errorIntPriority must exist in the
		// option source.
		optionSource.getAnyOption("errorIntPriority").setCondition(
				selConditon);

	}

	private void modifyOptions(AllocatableOptionSource optionSource) {

		for (String modifyOption : this.modifyOptions) {
			Option option = optionSource.getAnyOption(modifyOption);
			// Names missing from the option source are skipped, so the list may include options
			// that some sources lack.
			if (option != null) {
				option.setMasked(false);
			}
		}
	}

	@Override
	protected AbstractAllocatableProblemChecker initializeProblemChecker() {
		return new DTSBingsProblemChecker(this);
	}

	@Override
	protected AbstractAllocatableDeserializer initializeAllocatableDeserializer() {
		return new C1MAllocatableDeserializer(this);
	}

	@Override
	protected AbstractAllocatableRelocater initializeAllocatableRelocater() {
		// Relocation of children across channels uses the C1M rules, which create C1MDTCn
		// children.
		return new C1MAllocatableRelocater(this);

	}
}
