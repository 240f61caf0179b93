/*
 * Base for the generated-code allocatable of a 32-bit MTU channel in phase counting mode.
 * Overridden initialize hooks supply its tags, code templates, options, and pin and peripheral
 * bindings. initializeOption stores the pin count and the allocator's display text in IP, which
 * getId, getName and getType then return. initializeTags adds interrupt priority bindings to the
 * superclass tags. maskPackageDiffereces hides options whose pin functions are missing from the
 * project's pin info. The srcInfo map is handed to the link child through getSrcInfo.
 */
package com.velrator.smc.swc.cg.rx.pcm.mtu32bit.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.SelectionCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.TrueCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.peripheral.AllocatablePeripheralSource;
import com.velrator.smc.tools.swcomponent.codegenerator.peripheral.PeripheralBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.phasecountingmode.Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.phasecountingmode.PCMPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.List;
import java.util.Locale;
import java.util.SortedMap;

public abstract class AbstractMTU32bit extends EditorGeneratedAllcatable {

	/**
	 * Static, so one value is shared by every instance of every subclass; the latest
	 * initializeOption call decides what getId, getName and getType return.
	 */
	protected static String IP;

	protected static final String SETTING = "com.velrator.smc.swc.cg.pcm.mtu32bit.ip1";

	protected String templateFolder = "resource/template/MTU32BIT/";

	protected AllocatableTagSource tagSource;
	/**
	 * Selection item ids of the priority options. Index i is paired with priority level i in
	 * addPriTags, so the 16 entries make 16 tags per key.
	 */
	protected static final String[] VALS_PRI = { "Level0", "Level1", "Level2",
			"Level3", "Level4", "Level5", "Level6", "Level7",
			"Level8", "Level9", "Level10", "Level11", "Level12",
			"Level13", "Level14", "Level15", };

	/**
	 * Item ids of the pin-mode options, masked as a group when the matching MTIOC pin function is
	 * absent.
	 */
	protected String[] commonIOItems = new String[] { "Output_00", "Output_01", "Output_0t",
			"Output_10", "Output_11", "Output_1t", "Input_rising",
			"Input_falling", "Input_both", };

	protected int pinCount;
	
	/**
	 * Source from Timer count configurations.
	 */
	protected SortedMap<String, List<MtuSrcInfo>> srcInfo; 

	public String getId() {
		return IP;
	}

	@Override
	public String getName() {
		return IP;
	}

	public String getType() {
		return IP;
	}

	/**
	 * Replaces the Level0 placeholder sequence with this allocatable's Level0 channel number.
	 */
	protected String parseChannel(String string) {
		return string.replace(ChannelLevel.Level0.subSequence(), getChannel(ChannelLevel.Level0));
	}

	protected String getSettingId() {
		return SETTING;
	}

	@Override
	protected AllocatableTagSource initializeTags() {
		// The superclass tags are stored in the field first, because addPriTags writes its
		// bindings into tagSource.
		tagSource = super.initializeTags();
		addIntPriTags();

		return tagSource;

	}

	protected void addIntPriTags() {
		addPriTags("TGIA_PRIORITY", "IntAPriority");
		addPriTags("TGIB_PRIORITY", "IntBPriority");
		addPriTags("TCIV_PRIORITY", "IntVPriority");
		addPriTags("TCIU_PRIORITY", "IntUPriority");
	}

	/**
	 * The four calls above give 4 keys times 16 levels, or 64 bindings in all.
	 */
	protected void addPriTags(final String tagKey, String priId) {
		for (int i = 0; i < VALS_PRI.length; i++) {
			TagBinding tag = new TagBinding();
			tag.setId(tagKey + i);
			tag.setKey(tagKey);
			// The prefix digit is hexadecimal and the suffix decimal: i = 10 gives
			// "_0A_MTU_PRIORITY_LEVEL10", and i = 3 gives "_03_MTU_PRIORITY_LEVEL3".
			String value = "_0" + String.format(Locale.ENGLISH, "%01X", i) + "_MTU_PRIORITY_LEVEL" + i;
			tag.setValue(value);
			// All bindings of one key share that key but get distinct ids such as TGIA_PRIORITY3.
			// The condition chooses the binding whose item, e.g. Level3, is selected in option
			// priId.
			SelectionCondition cond = new SelectionCondition(priId, VALS_PRI[i]);
			tag.setCondition(cond);
			tagSource.addBinding(tag);
		}
	}

	/**
	 * Registers three outputs in order: header, body and user source, each reading its template
	 * from templateFolder through the plugin.
	 */
	protected void initializeCode(AllocatableCodeSource codeSource) {

		// Add heading head code
		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(
				PCMPlugin.getEntry(templateFolder + "mtu.h"));
		codeSource.addCode(code);
		// Add heading body code
		code = new ConfigurationCBodyCode(this);
		code.setTempleate(
				PCMPlugin.getEntry(templateFolder + "mtu.c"));
		codeSource.addCode(code);

		// Add heading user code
		code = new ConfigurationCUserCode(this);
		code.setTempleate(
				PCMPlugin.getEntry(templateFolder + "mtu_user.c"));
		codeSource.addCode(code);

	}

	@Override
	protected void initializeOption(Option option) {

		// pinCount and IP are assigned before the superclass initialisation runs.
		pinCount = Constants.getPinCount(getProject());

		IP = getAllocator().getDisplay();

		super.initializeOption(option);


		String chanNo = getChannel(ChannelLevel.Level0);

		// Replaces #n in the option name and in every item name with the Level0 channel; with
		// channel "1", a name "Ch#n" becomes "Ch1".
		option.setName(option.getName().replace("#n", chanNo));
		for (IItem value : option.getItems()) {
			value.setName(value.getName().replace("#n", chanNo));
		}

	}

	protected void maskOptions(AllocatableOptionSource optionSource, String... optionIds) {
		for (String optId : optionIds) {
			optionSource.getAnyOption(optId).setMasked(true);
		}
	}

	protected void maskItems(AllocatableOptionSource optionSource, String optionId, String... itemIds) {
		Option opt = optionSource.getAnyOption(optionId);
		for (String itemId : itemIds) {
			opt.getAnyItem(itemId).setMasked(true);
		}
	}

	/**
	 * Binds one non-shared MTU2 peripheral under the id MTUSubChannel; the TrueCondition makes the
	 * binding apply whatever the settings.
	 */
	protected void initializePeripheralSource(AllocatablePeripheralSource peripheralSource) {
		PeripheralBinding peripheral = new PeripheralBinding();
		peripheral.setId("MTUSubChannel");
		peripheral.setPeripheralId("MTU2");
		peripheral.setShare(false);
		peripheral.setCondition(new TrueCondition());
		peripheralSource.addBinding(peripheral);
	}

	protected void initializeOptionSource(AllocatableOptionSource optionSource) {

		maskPackageDiffereces(optionSource);

	}

	protected void maskPackageDiffereces(AllocatableOptionSource optionSource) {

		// no MTIOC1B pin function, mask group B
		if (!isSupportMTIOCB()) {
			Constants.maskItems(optionSource , "TIOCBpin" , commonIOItems);
			maskOptions(optionSource, "NoiseBEnable");
		}

		// no MTIOC1A pin function, mask group A
		if (!isSupportMTIOCA()) {
			Constants.maskItems(optionSource, "TIOCApin", commonIOItems);
			maskOptions(optionSource, "NoiseAEnable");
		}

		// NoiseClock is masked only when both MTIOC functions are absent; one present input keeps
		// it.
		if (!(isSupportMTIOCB()) && !(isSupportMTIOCA())) {
			maskOptions(optionSource, "NoiseClock");
		}

		// MTCLKA or MTCLKB missing, mask external clock input
		if (!isSupportMTCLKB() || !isSupportMTCLKA()) {
			maskItems(optionSource, "Externalclock", "ExtAB");
			maskOptions(optionSource, "ExtNoiseA", "ExtNoiseB");
		}

	}

	/**
	 * Each support check looks up a fixed function name in the project's pin info; a non-null
	 * entry counts as supported.
	 */
	protected boolean isSupportMTIOCA(){

		return Constants.getPinInfoEntry(getProject()).getFun("MTIOC1A")!=null;
	}

	protected boolean isSupportMTIOCB(){
		return Constants.getPinInfoEntry(getProject()).getFun("MTIOC1B")!=null;
	}

	protected boolean isSupportMTCLKA(){
		return Constants.getPinInfoEntry(getProject()).getFun("MTCLKA")!=null;
	}

	protected boolean isSupportMTCLKB(){
		return Constants.getPinInfoEntry(getProject()).getFun("MTCLKB")!=null;
	}

	// binds the MTIOC pin functions of this channel
	@Override
	protected void initializePin(AllocatablePinSource pinSource, PinBinding binding) {
		// The binding is updated for the Level0 channel before it is added to the pin source.
		Constants.updateMTIOCABinding(getChannel(ChannelLevel.Level0), binding);
		pinSource.addBinding(binding);
	}

	/**
	 * Returned as-is; AbstractPCM32bitLink reads this map when it initialises its options and
	 * builds TmrCnt items from it.
	 */
	public SortedMap<String, List<MtuSrcInfo>> getSrcInfo() {
		return srcInfo;
	}

}
