/*
 * Builds the options and tags for one clock-synchronous SPI channel. initializeOptions fills the
 * shared fields first: the channel, the resource display name, ip (that name with all digits
 * removed), and the mode taken from the filter's "Mode" option. isSlave and isTx are then set from
 * that mode, and initPriOpts runs, before the superclass builds the options. initializeOption
 * forces the Mode selection and adds the 16 priority values to any option listed in optsPriAll.
 * initializeTags adds one conditional tag per priority level for each option listed in optsPri.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.SelectionCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;
import com.velrator.smc.tools.swcomponent.codegenerator.relocate.OptionRelocateProperty;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.StaticItem;
import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.ip1.ui.RSPICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.rx651.RX651ClockSyncFilter;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public abstract class AbstractClockSync extends EditorGeneratedAllcatable {

	/**
	 * Option ids that get one tag binding per priority level in initializeTags; this stays empty
	 * unless a subclass fills it in initPriOpts.
	 */
	protected List<String> optsPri = new ArrayList<>();
	/**
	 * Option ids that receive the 16 priority values in addIntPriOption.
	 */
	protected List<String> optsPriAll = new ArrayList<>();

	/**
	 * Display names for the 16 levels; entry i pairs with VALS_PRIO[i], so both arrays must keep
	 * the same length.
	 */
	protected static final String prioLvl[] = { Messages.prioLevel0, Messages.prioLevel1,
		Messages.prioLevel2, Messages.prioLevel3, Messages.prioLevel4, Messages.prioLevel5,
		Messages.prioLevel6, Messages.prioLevel7, Messages.prioLevel8, Messages.prioLevel9,
		Messages.prioLevel10, Messages.prioLevel11, Messages.prioLevel12, Messages.prioLevel13,
		Messages.prioLevel14, Messages.prioLevel15 };

	protected static final String VALS_PRIO[] = { "Level0", "Level1", "Level2", "Level3", "Level4", "Level5",
		"Level6", "Level7", "Level8", "Level9", "Level10", "Level11", "Level12", "Level13", "Level14", "Level15" };

	protected String resource;
	protected String chanNo;
	protected String ip; // resource name without channel number
	protected String mode = "SlaveFull";
	protected boolean isSlave = true;
	protected boolean isTx = false;


	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RSPICompositeSource(this);
	}

	@Override
	public String getId() {
		// Concatenates ip with the Level0 channel, giving the same string as getName.
		return  ip + getChannel(ChannelLevel.Level0);
	}

	public String getName() {
		return ip + getChannel(ChannelLevel.Level0);
	}

	@Override
	public String getType() {
		return ip;
	}

	protected String parseChannel(String string){
		// Replaces every occurrence of the Level0 placeholder sequence with this allocatable's
		// channel.
		return string.replace(ChannelLevel.Level0.subSequence(), getChannel(ChannelLevel.Level0));
	}


	@Override
	protected AllocatableOptionSource initializeOptions() {
		chanNo = getChannel(ChannelLevel.Level0);
		resource = getAllocator().getDisplay();
		// Strips every digit, not only a trailing channel number, so a display name of "AB1C2"
		// gives "ABC".
		ip = resource.replaceAll("[0-9]", "");

		// The mode must be read first, because both isSlave and isTx are derived from it.
		mode = getFilterMode();
		isSlave = checkSlaveMode();
		isTx = mode.equals("MasterTx") ||
				mode.equals("SlaveTx");
		// Runs before super.initializeOptions, so the priority lists are filled before the options
		// are built.
		initPriOpts();

		return super.initializeOptions();
	}

	protected boolean checkSlaveMode(){
		// Only "SlaveFull" and "SlaveTx" count as slave modes.
		if (!mode.equals("SlaveFull") &&
				!mode.equals("SlaveTx")){
			return false;
		}
		return true;
	}

	protected String getFilterMode(){
		// The cast fails with ClassCastException for any other filter type; the first option with
		// id "Mode" supplies its selected item id, and "SlaveFull" is the fallback when there is
		// none.
		RX651ClockSyncFilter filter = (RX651ClockSyncFilter) getAllocator().getContext().getFilter();
		for (FilterOption opt : filter.getOptions()){
			if (opt.getId().equals("Mode")){
				return opt.getSelection().getId();
			}
		}

		return "SlaveFull";
	}
	
	/**
	 * Empty hook that subclasses override to fill optsPri and optsPriAll.
	 */
	protected void initPriOpts(){

	}
	
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		hideOption(optionSource, "Mode");
	}

	protected void hideOption(AllocatableOptionSource optionSource, 
			String optId){
		// Hides the option through an adapter; the result of getOption is used unchecked, so optId
		// must exist in the source.
		OptionRelocateProperty relocateProperty = new OptionRelocateProperty();
		relocateProperty.setHiden(true);
		Option opt = optionSource.getOption(optId);
		opt.registerAdapter(OptionRelocateProperty.class, relocateProperty);
	}

	@Override
	protected void initializeOption(Option option){
		if (option.getId().equals("Mode")){
			// The selection is overwritten with the mode read from the filter.
			option.setSelection(mode);
		}
		addIntPriOption(option);
	}

	protected void addIntPriOption(Option option){
		// A matching id gets 16 StaticItems with ids Level0 to Level15, and the return after the
		// first match keeps a duplicate id in the list from adding the values twice.
		for (int j = 0;j < optsPriAll.size(); j++){
			if (option.getId().equals(optsPriAll.get(j))){
				for (int i = 0;i < prioLvl.length; i++){
					StaticItem value = new StaticItem();

					value.setEnabled(true);
					value.setId(VALS_PRIO[i]);
					value.setName(prioLvl[i]);

					option.addValue(value);
				}

				return;
			}
		}
	}

	@Override
	protected AllocatableTagSource initializeTags() {
		AllocatableTagSource tagSource = super.initializeTags();

		for (int j = 0;j < optsPri.size(); j++){
			for (int i = 0;i < prioLvl.length; i++){
				TagBinding tag = new TagBinding();
				// For option id "P" and i = 10, the binding id is "P10", the key is "P", and the
				// value is "_0A_" + ip + "_PRIORITY_LEVEL10"; the condition makes it apply only
				// when P's selection is "Level10".
				tag.setId(optsPri.get(j) + i);
				tag.setKey(optsPri.get(j).toUpperCase(Locale.ENGLISH));

				String value = "_0" + String.format(Locale.ENGLISH, "%01X", i) + "_" 
						+ ip + "_PRIORITY_LEVEL" + i;
				tag.setValue(value);

				SelectionCondition cond = new SelectionCondition(optsPri.get(j), VALS_PRIO[i]);
				tag.setCondition(cond);

				tagSource.addBinding(tag);
			}
		}

		return tagSource;
	}

	protected void setRegValue(IAllocatableOptionSource options, IAllocatableTagSource tagSource,
			String id){
		IDynamicItem optValue = (IDynamicItem) options.getOption(id).getSelection();
		TagBinding tag = (TagBinding) tagSource.getTag(id);
		// Writes the selected item's integer value as upper-case hex padded to two digits, so 10
		// becomes "0A" while 300 becomes "12C"; the selection must be an IDynamicItem and the tag
		// with the same id must be a TagBinding.
		String tagValue = String.format(Locale.ENGLISH, "%02X", optValue.getValue());

		tag.setValue(tagValue);
	}

	/**
	 * Marks the option as masked.
	 * @param option option to mask, may be null
	 */
	protected void maskOption(Option option){
		if (option != null){
			option.setMasked(true);
		}
	}
}
