/*
 * Base allocatable for the CMTW ip1 component. It selects the CMTW composite source, setting id
 * and deserializer, and substitutes the Level0 channel into strings. initializeOptions builds on
 * the inherited option source and then renames the pin options so that each channel shows its own
 * pin numbers. getPlatform looks up the project's platform through the platform service. The tag
 * source reads the ClockDivision option through the IAllocatableOptionSource adapter and adds one
 * COUNTER_DIVISION binding per divider item.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.cmtw.ip1;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.SelectionCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.cmtw.ip1.ui.CMTWCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.AbstractAllocatableDeserializer;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

public abstract class AbstractCMTW extends EditorGeneratedAllcatable {



	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new CMTWCompositeSource(this);
	}

	@Override
	protected String getSettingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.cmtw.ip1";
	}

	@Override
	protected String parseChannel(String string) {
		return string.replace(ChannelLevel.Level0.subSequence(),
				this.getChannel(ChannelLevel.Level0));
	}

	@Override
	protected AllocatableOptionSource initializeOptions() {
		AllocatableOptionSource optionSource = super.initializeOptions();
		String ChNo = this.getChannel(ChannelLevel.Level0);
		// Each channel owns two pins: channel n uses 2n for the first (#x) options and 2n+1 for
		// the second (#y). For channel "1" that gives 2 and 3. A channel string that is not an
		// integer throws NumberFormatException out of this method.
		Integer priIndex = Integer.parseInt(ChNo) * 2;
		Integer scdIndex = Integer.parseInt(ChNo) * 2 + 1;
		updateOptionNameOfPin(optionSource, "ICPin1stEnable", priIndex, "#x");
		updateOptionNameOfPin(optionSource, "ICPin2ndEnable", scdIndex, "#y");
		updateOptionNameOfPin(optionSource, "OCPin1stEnable", priIndex, "#x");
		updateOptionNameOfPin(optionSource, "OCPin2ndEnable", scdIndex, "#y");
		return optionSource;
	}

	private void updateOptionNameOfPin(AllocatableOptionSource optionSource,
			String optID, Integer pinIndex, String replaceStr) {
		IOption option = optionSource.getOption(optID);
		// A missing option is skipped; when present, every occurrence of the placeholder in its
		// name is replaced.
		if (option != null) {
			String optName = option.getName();
			option.setName(optName.replace(replaceStr, pinIndex.toString()));
		}
	}

	@Override
	protected AbstractAllocatableDeserializer initializeAllocatableDeserializer() {
		return new CMTWAllocatableDeserializer(this);
	}

	protected IPlatform getPlatform() {
		// Takes the project from the allocator's context, then runs a ServiceReader over
		// IPlatformService to fetch that project's service entry. The entry's platform is
		// returned, and run's result is dereferenced with no null check.
		final ISMCProject smcProject = this.getAllocator().getContext().getProject();
		ServiceReader<IPlatformService, IPlatformServiceEntry> getPlatforService =
				new ServiceReader<IPlatformService, IPlatformServiceEntry>(IPlatformService.class) {
			@Override
			protected IPlatformServiceEntry operation(IPlatformService service) {
				return service.getServiceEntry(smcProject);
			}
		};
		return getPlatforService.run().getPlatform();
	}

	/**
	 * One binding per "Devide" item, valued with the digits of the item id. For example,
	 * "Devide512" binds COUNTER_DIVISION to "512", applied only when that item is selected.
	 */
	protected void initializeTagSource(AllocatableTagSource tagSource) {
		String key = "COUNTER_DIVISION";
		String counterOptionId = "ClockDivision";
		String divItemPrefix = "Devide";

		IAllocatableOptionSource options = getAdapter(IAllocatableOptionSource.class);

		IOption option = options.getOption(counterOptionId);

		// Without a ClockDivision option no tag is added.
		if (option == null) {
			return;
		}

		for (IItem item : option.getItems()) {
			if (item.getId().startsWith(divItemPrefix)) {
				TagBinding tag = new TagBinding();
				tag.setId(key + item.getId());
				tag.setKey(key);

				String value = item.getId().replaceAll("\\D+", "");

				// An item id with no digits falls back to a divider of "1".
				if (value.isEmpty()) {
					value = "1";
				}

				tag.setValue(value);

				SelectionCondition cond = new SelectionCondition(counterOptionId, item.getId());
				tag.setCondition(cond);

				tagSource.addBinding(tag);
			}
		}
	}
}
