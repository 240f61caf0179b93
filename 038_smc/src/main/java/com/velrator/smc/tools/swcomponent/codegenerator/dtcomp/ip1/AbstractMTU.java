package com.velrator.smc.tools.swcomponent.codegenerator.dtcomp.ip1;

import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.SelectionCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dtcomp.ip1.ui.MTUCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

/**
 * Common base for MTU allocatables. It maintains the configuration options
 * and the composite shared by all MTU channels.
 */
public abstract class AbstractMTU extends EditorGeneratedAllcatable {

	protected String chanNo;
	protected Integer pinCount;
	protected static final String IP = "MTU";

	public AbstractMTU() {
	}

	protected String getSettingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.dtcomp.ip1";
	}

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new MTUCompositeSource(this);
	}

	/**
	 * The id and the name are built the same way: for example, level-0 channel "2" gives "MTU2".
	 */
	public String getId() {
		return "MTU" + getChannel(ChannelLevel.Level0);
	}

	public String getName() {
		return "MTU" + getChannel(ChannelLevel.Level0);
	}

	public String getType() {
		return "MTU";
	}

	@Override
	protected AllocatableOptionSource initializeOptions() {
		// Both fields are filled in before super.initializeOptions() runs, so they already hold
		// this channel's values for any code reached from that call.
		chanNo = getChannel(ChannelLevel.Level0);
		pinCount = getPinCounts(getProject());
		return super.initializeOptions();
	}

	/**
	 * Masks the In0 and In1 items of the given option.
	 */
	protected void maskingRX110(Option option) {
		option.getItem("In0").setMasked(true);
		option.getItem("In1").setMasked(true);
	}

	/**
	 * Renames the items of TgrU, TgrV and TgrW by replacing "X" with the
	 * channel letter, and masks their In0 and In1 items.
	 */
	@Override
	protected void initializeOption(Option option) {
		super.initializeOption(option);
		String id = option.getId();
		// The three ids are distinct, so at most one branch runs. replace() swaps every "X" in the
		// name, not only the first, so "TGRX" becomes "TGRU".
		if (id.equals("TgrU")) {
			for (IItem item : option.getItems()) {
				item.setName(item.getName().replace("X", "U"));
			}

			maskingRX110(option);
		}
		if (id.equals("TgrV")) {
			for (IItem item : option.getItems()) {
				item.setName(item.getName().replace("X", "V"));
			}
			maskingRX110(option);
		}
		if (id.equals("TgrW")) {
			for (IItem item : option.getItems()) {
				item.setName(item.getName().replace("X", "W"));
			}
			maskingRX110(option);
		}
	}

	/**
	 * Reads the pin count of the project's platform through the platform service.
	 */
	protected Integer getPinCounts(final ISMCProject project) {
		final ServiceReader<IPlatformService, Integer> getPinCounts = new ServiceReader<IPlatformService, Integer>(
				IPlatformService.class) {
			@Override
			protected Integer operation(IPlatformService service) {
				IPlatformServiceEntry platformServiceEntry = service.getServiceEntry(project);
				return platformServiceEntry.getPlatform().getPinCount();
			}
		};

		return getPinCounts.run();
	}

	/**
	 * One counter clock option each for U, V and W. A counter option that is absent adds no tags.
	 */
	protected void initializeTagSource(AllocatableTagSource tagSource) {
		// add tag bindings for counter division related options
		addCounterDivisionTags(tagSource, "COUNTERU_DIVISION", "CntClkU");
		addCounterDivisionTags(tagSource, "COUNTERV_DIVISION", "CntClkV");
		addCounterDivisionTags(tagSource, "COUNTERW_DIVISION", "CntClkW");
	}

	/**
	 * Adds one tag binding for each "Div" item of the counter option, active while that item is
	 * selected. Example: key "COUNTERU_DIVISION" and item "Div64" give id "COUNTERU_DIVISIONDiv64"
	 * and value "64".
	 */
	protected void addCounterDivisionTags(AllocatableTagSource tagSource,
			String key, String counterOptionId) {
		final String divItemPrefix = "Div";

		IAllocatableOptionSource options = getAdapter(IAllocatableOptionSource.class);
		IOption option = options.getOption(counterOptionId);
		if (option == null) {
			return;
		}

		for (IItem item : option.getItems()) {
			// Items whose id does not start with "Div" get no tag.
			if (!(item.getId().startsWith(divItemPrefix))) {
				continue;
			}

			TagBinding tag = new TagBinding();

			// set the id
			tag.setId(key + item.getId());

			// set the key
			tag.setKey(key);

			// set the input value
			String value = item.getId().replaceAll("\\D+", ""); // extract
																	// numbers
																	// from
																	// item id
			if (value.isEmpty()) {
				// A "Div" id with no digits binds a division of 1.
				value = "1";
			}
			// Every run of digits in the id is joined, so an id like "Div1_2" would give "12".
			tag.setValue(value);

			// set the binding condition
			SelectionCondition cond = new SelectionCondition(counterOptionId,
					item.getId());
			tag.setCondition(cond);

			tagSource.addBinding(tag);
		}
	}

	/**
	 * Change masked of option.
	 * 
	 * @param optionSource
	 *            the OptionSource which store all option.
	 * @param optionIds
	 *            the ids of options which will be changed masked.
	 */
	protected void maskOptions(AllocatableOptionSource optionSource,
			String... optionIds) {
		// This only ever sets masked. Ids with no matching option are skipped, and nothing is
		// unmasked here.
		for (String optId : optionIds) {
			Option opt = optionSource.getAnyOption(optId);
			if (opt != null) {
				opt.setMasked(true);
			}
		}
	}

	/**
	 * Change masked of items in option.
	 * 
	 * @param optionSource
	 *            the OptionSource which store all option.
	 * @param optionId
	 *            id of option which need to change masked.
	 * @param itemIds
	 *            the ids of items which will be changed masked.
	 */
	protected void maskItems(AllocatableOptionSource optionSource,
			String optionId, String... itemIds) {
		// A missing option or item is skipped. Items that are found are only masked, never
		// unmasked.
		Option opt = optionSource.getAnyOption(optionId);
		if (opt != null) {
			for (String itemId : itemIds) {
				Item item = opt.getAnyItem(itemId);
				if (item != null)
					item.setMasked(true);
			}
		}
	}
}
