/*
 * Builds the globals for an ATOM configuration's C body, after the base class's globals.
 * Shared-interrupt globals come first. There is one group per effective INTGTMA0ATOM binding,
 * holding the interrupt number from the project's interrupt information service and a callback
 * name. Time-base and trigger globals follow, keyed by the Level0 unit. The time-base value is
 * added only when the timeCompareValueTag tag is effective.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.somp.u2a;

import com.velrator.smc.content.Global;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformation;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformationService;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformationServiceEntry;
import com.velrator.smc.service.interrupt.IInterruptBinding;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.IAllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.somp.SOMPUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.ITagBinding;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Set;

public class U2ASOMPConfigCBody extends ConfigurationCBodyCode {
	public U2ASOMPConfigCBody(Allocatable allocatable) {
		super(allocatable);
	}

	private static final String NAME_SPACE_TRIGGER = "ATOM[#n]Trigger";

	private static final String NAME_SPACE_INT = "ATOMSharedInt";

	private static final String NAME_SPACE_TIME_BASE = "ATOM[#n]TimeBase";

	private static final String KEY_TIME_BASE_VALUE = "TimeBaseValue";

	private static final String KEY_TRIGGER_VALUE = "TriggerValue";

	private static final String VALUE_INTGTMA0ATOM = "ATOM_INTGTMA0ATOM";

	private static final String KEY_INTGTMA0ATOM_NUM =
		"INTGTMA0ATOMInterruptNumber";

	private static final String KEY_CALLBACE_FUNCTION = "CallbackFun";

	private static final String KEY_CHAN = "_Chan";

	private static final String INT_FUN_ID_HEADER = "GTM_";

	private static final String CONFIG_NAME = "${ConfigurationName}";

	private static final String SHARED_INT_CHAN = "${Shared_Int_Chan}";

	/**
	 * Both ${...} placeholders are filled in addCallbackFunGlobal: the configuration name and the
	 * shared channel, which is the Level1 channel / 2.
	 */
	private static final String CALLBACK_FUNCTION_NAME =
		"R_${ConfigurationName}_Callback_Shared_IRQ${Shared_Int_Chan}()";

	@Override
	public Collection<Global> getGlobal() {
		// The order of the three helper calls sets the order of the appended globals: shared
		// interrupt, then time base, then trigger.
		Collection<Global> globals =
			new LinkedList<Global>(super.getGlobal());
		addSharedIntGlobals(globals);
		addTimeBaseGlobals(globals);
		addTriggerGlobals(globals);
		return globals;
	}

	/**
	 * Unit 2 gives namespace "ATOM2Trigger" with Type "TriggerValue2".
	 */
	private void addTriggerGlobals(Collection<Global> globals) {
		String nameSpace =
			NAME_SPACE_TRIGGER.replace("[#n]",
				getAllocatable().getChannel(ChannelLevel.Level0));
		globals
			.add(new Global(nameSpace, "Type", KEY_TRIGGER_VALUE
				+ getAllocatable().getChannel(ChannelLevel.Level0)));
	}

	/**
	 * The Type entry is always added, even when no value follows. For unit 1 both the namespace
	 * and the Type are "ATOM1TimeBase".
	 */
	private void addTimeBaseGlobals(Collection<Global> globals) {
		String nameSpace =
			NAME_SPACE_TIME_BASE.replace("[#n]", getAllocatable().getChannel(
				ChannelLevel.Level0));
		getAllocatable().getAdapter(IAllocatableTagSource.class);
		globals.add(new Global(nameSpace, "Type", nameSpace));
		String timeBaseValue = getTagValue("timeCompareValueTag");
		if (timeBaseValue == null) {
			return;
		}
		globals.add(new Global(nameSpace, KEY_TIME_BASE_VALUE, timeBaseValue));
	}

	/**
	 * Returns null when the tag is absent or not effective, so callers can skip the entry.
	 */
	private String getTagValue(String tagBindingId) {
		IAllocatableTagSource tagSource =
			getAllocatable().getAdapter(
				IAllocatableTagSource.class);
		ITagBinding tagBinding = tagSource.getTag(tagBindingId);
		ITagBinding tagBeginding = tagBinding;
		if (tagBeginding == null || !tagBeginding.getEffective()) {
			return null;
		}
		String value = tagBeginding.getValue();
		return value;
	}

	/**
	 * With no matching bindings, nothing is added, not even the ATOMSharedInt Type entry. The
	 * bindings come from a HashSet, so the order of their groups is not defined.
	 */
	private void addSharedIntGlobals(Collection<Global> globals) {
		Set<IInterruptBinding> interruptBindings = getInusedIntBindings();
		if (interruptBindings.isEmpty()) {
			return;
		}

		globals.add(new Global(NAME_SPACE_INT, "Type", VALUE_INTGTMA0ATOM));
		for (IInterruptBinding intBinding : interruptBindings) {
			addSharedIntGlobal(globals, NAME_SPACE_INT, intBinding);
		}
	}

	private void addSharedIntGlobal(Collection<Global> globles,
			String nameSpaceParent, IInterruptBinding intBinding) {
		// String.replace removes every "GTM_" in the function id, not just a leading one, and the
		// result names the child namespace "ATOMSharedInt.<name>".
		String intFunName = intBinding.getFunctionId().replace(
			INT_FUN_ID_HEADER, "");
		String intFunNum = getInterruptNumber(intBinding.getFunctionId());
		String nameSpace = nameSpaceParent + "." + intFunName;
		globles.add(new Global(nameSpace, "Type", intFunName));
		globles.add(new Global(nameSpace, KEY_INTGTMA0ATOM_NUM, intFunNum));

		// The Type and interrupt-number entries are added before this call, so they stay even when
		// the callback entry is skipped for a non-numeric channel.
		addCallbackFunGlobal(globles, nameSpace, intFunName);
	}

	private void addCallbackFunGlobal(Collection<Global> globles,
			String nameSpace, String intFunName) {

		final String chanStr =
			getAllocatable().getChannel(ChannelLevel.Level1);
		int chanInt =
			SOMPUtility.convertToInt(chanStr, Integer.MIN_VALUE);
		if (chanInt == Integer.MIN_VALUE) {
			return;
		}
		// Two channels share one interrupt: channel 5 gives shared channel 2 and sub-channel 1, so
		// the key ends in "_Chan1" and the value is "R_<config>_Callback_Shared_IRQ2()".
		String sharedIntChan = Integer.toString(chanInt / 2);
		String sharedIntSubChan = Integer.toString(chanInt % 2);

		String key =
			KEY_CALLBACE_FUNCTION + intFunName + KEY_CHAN + sharedIntSubChan;
		String configName = getAllocatable().getConfiguration().getName();
		String value =
			CALLBACK_FUNCTION_NAME.replace(CONFIG_NAME, configName).replace(
				SHARED_INT_CHAN, sharedIntChan);
		globles.add(new Global(nameSpace, key, value));
	}

	/**
	 * Keeps only effective bindings whose id starts with INTGTMA0ATOM; it returns an empty set
	 * when the allocatable has no interrupt source adapter.
	 */
	private Set<IInterruptBinding> getInusedIntBindings() {
		Set<IInterruptBinding> interruptBindings =
			new HashSet<IInterruptBinding>();
		IAllocatableInterruptSource interruptSource =
			getAllocatable().getAdapter(
				IAllocatableInterruptSource.class);
		if (interruptSource == null) {
			return interruptBindings;
		}
		for (IInterruptBinding binding : interruptSource.getBindings()) {
			if (!binding.getId().startsWith(U2AConstants.INTGTMA0ATOM_BINDING_ID)) {
				continue;
			}
			if (!binding.getEffective()) {
				continue;
			}
			interruptBindings.add(binding);
		}
		return interruptBindings;
	}

	/**
	 * Reads the project's interrupt information through a ServiceReader and returns the number of
	 * element 0 of the function's interrupts, as a decimal string.
	 */
	private String getInterruptNumber(String interruptFunctionID) {
		final ISMCProject project = this.getProject();
		ServiceReader<IInterruptInformationService, IInterruptInformationServiceEntry> getInterruptInfoService =
			new ServiceReader<IInterruptInformationService, IInterruptInformationServiceEntry>(
				IInterruptInformationService.class) {

				@Override
				protected IInterruptInformationServiceEntry operation(
						IInterruptInformationService service) {
					return service.getServiceEntry(project);
				}
			};
		IInterruptInformation intInfo =
			getInterruptInfoService.run().getFunction(interruptFunctionID)
				.getInterrupts().toArray(
					new IInterruptInformation[0])[0];
		return String.valueOf(intInfo.getNumber());
	}
}
