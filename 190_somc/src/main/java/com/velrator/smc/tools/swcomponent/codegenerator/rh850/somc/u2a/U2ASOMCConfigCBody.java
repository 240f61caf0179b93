/*
 * Adds the globals the body template reads for one unit and channel, after the base globals. In
 * order, these are shared-interrupt entries for each effective INTGTMA0ATOM binding, a time base
 * entry, and a trigger entry. The time base value comes from a tag only when that tag is
 * effective. Interrupt numbers come from the project's interrupt information service. Callback
 * names use the channel halved, and the remainder picks the sub-channel key.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.somc.u2a;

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
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.somc.SOMCUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.ITagBinding;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Set;

public class U2ASOMCConfigCBody extends ConfigurationCBodyCode {

	private static final String NAME_SPACE_TRIGGER = "ATOM[#n]Trigger";
	private static final String NAME_SPACE_INT = "ATOMSharedInt";
	private static final String NAME_SPACE_TIME_BASE = "ATOM[#n]TimeBase";

	private static final String KEY_TIME_BASE_VALUE = "TimeBaseValue";
	private static final String KEY_TRIGGER_VALUE = "TriggerValue";

	private static final String VALUE_INTGTMA0ATOM = "ATOM_INTGTMA0ATOM";

	private static final String KEY_INTGTMA0ATOM_NUM = "INTGTMA0ATOMInterruptNumber";
	private static final String KEY_CALLBACE_FUNCTION = "CallbackFun";
	private static final String KEY_CHAN = "_Chan";

	private static final String INT_FUN_ID_HEADER = "GTM_";

	private static final String CONFIG_NAME = "${ConfigurationName}";
	private static final String SHARED_INT_CHAN = "${Shared_Int_Chan}";
	/**
	 * For configuration Cfg and shared channel 2 this template becomes
	 * R_Cfg_Callback_Shared_IRQ2().
	 */
	private static final String CALLBACK_FUNCTION_NAME = "R_" + CONFIG_NAME + "_Callback_Shared_IRQ" + SHARED_INT_CHAN
			+ "()";

	public U2ASOMCConfigCBody(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	public Collection<Global> getGlobal() {
		Collection<Global> globals = new LinkedList<Global>(super.getGlobal());

		addSharedIntGlobals(globals);
		addTimeBaseGlobals(globals);
		addTriggerGlobals(globals);

		return globals;
	}

	private void addTriggerGlobals(Collection<Global> globals) {
		// For unit 1 the namespace is ATOM1Trigger and its Type value is TriggerValue1.
		String nameSpace = NAME_SPACE_TRIGGER.replace("[#n]",
				getAllocatable().getChannel(ChannelLevel.Level0));

		globals.add(new Global(nameSpace, "Type", KEY_TRIGGER_VALUE + getAllocatable().getChannel(ChannelLevel.Level0)));
	}

	private void addTimeBaseGlobals(Collection<Global> globals) {

		String nameSpace = NAME_SPACE_TIME_BASE.replace("[#n]",
				getAllocatable().getChannel(ChannelLevel.Level0));

		getAllocatable().getAdapter(IAllocatableTagSource.class);

		globals.add(new Global(nameSpace, "Type", nameSpace));

		// The value entry is added only when the tag exists and is effective; otherwise the
		// namespace holds only its Type entry.
		String timeBaseValue = getTagValue("timeCompareValueTag");
		if (timeBaseValue != null)
			globals.add(new Global(nameSpace, KEY_TIME_BASE_VALUE, timeBaseValue));
	}

	/**
	 * Returns the tag's value only when the binding exists and is effective, null otherwise.
	 */
	private String getTagValue(String tagBindingId) {
		IAllocatableTagSource tagSource = getAllocatable()
				.getAdapter(IAllocatableTagSource.class);

		ITagBinding tagBinding = tagSource.getTag(tagBindingId);

		if (tagBinding != null) {
			if (tagBinding.getEffective()) {
				return tagBinding.getValue();
			}
		}
		return null;
	}

	private void addSharedIntGlobals(Collection<Global> globals) {

		Collection<IInterruptBinding> interruptBindings = getInusedIntBindings();

		// With no effective INTGTMA0ATOM binding, nothing is written under ATOMSharedInt, not even
		// its Type entry.
		if (interruptBindings.isEmpty()) {
			return;
		}

		globals.add(new Global(NAME_SPACE_INT, "Type", VALUE_INTGTMA0ATOM));

		for (IInterruptBinding intBinding : interruptBindings) {
			addSharedIntGlobal(globals, NAME_SPACE_INT, intBinding);
		}
	}

	private void addSharedIntGlobal(Collection<Global> globals, String nameSpaceParent, IInterruptBinding intBinding) {
		// Removing GTM_ from the function ID names the child namespace, so GTM_X becomes
		// ATOMSharedInt.X. The unchanged ID is still used for the interrupt number lookup.
		String intFunName = intBinding.getFunctionId().replace(INT_FUN_ID_HEADER, "");
		String intFunNum = getInterruptNumber(intBinding.getFunctionId());

		String nameSpace = nameSpaceParent + "." + intFunName;

		globals.add(new Global(nameSpace, "Type", intFunName));
		globals.add(new Global(nameSpace, KEY_INTGTMA0ATOM_NUM, intFunNum));
		addCallbackFunGlobal(globals, nameSpace, intFunName);
	}

	private void addCallbackFunGlobal(Collection<Global> globals, String nameSpace, String intFunName) {
		String chanStr = getAllocatable().getChannel(ChannelLevel.Level1);
		// A channel that does not convert leaves the namespace without a callback entry; its Type
		// and number entries are already added.
		int chanInt = SOMCUtility.convertToInt(chanStr, Integer.MIN_VALUE);

		if (chanInt == Integer.MIN_VALUE) {
			return;
		}

		// Channel 5 gives shared channel 2 and sub-channel 1, so the key ends in _Chan1 and the
		// value is R_<config>_Callback_Shared_IRQ2(). Channels 4 and 5 thus write different keys
		// naming the same shared callback.
		String sharedIntChan = Integer.toString(chanInt / 2);
		String sharedIntSubChan = Integer.toString(chanInt % 2);

		String key = KEY_CALLBACE_FUNCTION + intFunName + KEY_CHAN + sharedIntSubChan;

		String configName = getAllocatable().getConfiguration().getName();
		String value = CALLBACK_FUNCTION_NAME.replace(CONFIG_NAME, configName).replace(SHARED_INT_CHAN,
				sharedIntChan);

		globals.add(new Global(nameSpace, key, value));
	}

	/**
	 * Collects the effective bindings whose ID starts with the INTGTMA0ATOM prefix. It returns an
	 * empty set when the allocatable has no interrupt source, and the HashSet drops duplicate
	 * bindings.
	 */
	private Set<IInterruptBinding> getInusedIntBindings() {
		Set<IInterruptBinding> interruptBindings = new HashSet<IInterruptBinding>();

		IAllocatableInterruptSource interruptSource = getAllocatable()
				.getAdapter(IAllocatableInterruptSource.class);
		if (interruptSource == null) {
			return interruptBindings;
		}

		for (IInterruptBinding binding : interruptSource.getBindings()) {
			if (binding.getId().startsWith(U2AConstants.INTGTMA0ATOM_BINDING_ID) && binding.getEffective()) {
				interruptBindings.add(binding);
			}
		}

		return interruptBindings;
	}

	/**
	 * Reads the project's interrupt information entry through the service reader and finds the
	 * function with this ID. It returns the number of the first interrupt, in collection order, as
	 * a decimal string.
	 */
	private String getInterruptNumber(final String interruptFunctionID) {
		final ISMCProject project = getProject();
		ServiceReader<IInterruptInformationService, IInterruptInformationServiceEntry> getInterruptInfoService = new ServiceReader<IInterruptInformationService, IInterruptInformationServiceEntry>(
				IInterruptInformationService.class) {

			@Override
			protected IInterruptInformationServiceEntry operation(IInterruptInformationService service) {
				return service.getServiceEntry(project);
			}

		};
		IInterruptInformationServiceEntry entry = getInterruptInfoService.run();

		IInterruptInformation intInfo = entry.getFunction(interruptFunctionID).getInterrupts().toArray(
				new IInterruptInformation[] {})[0];

		return String.valueOf(intInfo.getNumber());
	}
}
