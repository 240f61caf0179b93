package com.velrator.smc.swc.cg.rx.pcm.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.SelectionCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.phasecountingmode.Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.phasecountingmode.PCMPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.DynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.Locale;

/**
 * Abstract base for a TPU phase-counting allocatable. Subclasses supply templateFolder through
 * setTemplateLocation.
 */
public abstract class AbstractTPU extends EditorGeneratedAllcatable {

	/**
	 * Held per instance; set by initializeOption and returned by getId and getName.
	 */
	protected String IP;

	protected static final String SETTING = "com.velrator.smc.tools.swcomponent.codegenerator.pcm.ip3.tpu";

	protected String templateFolder;

	protected AllocatableTagSource tagSource;

	protected static final String [] VALS_PRI = {
		"Level0","Level1","Level2","Level3","Level4","Level5","Level6","Level7",
		"Level8","Level9","Level10","Level11","Level12","Level13","Level14","Level15"
	};

	protected String[] commonIOItems = {
		"Output_00","Output_01","Output_0t","Output_10",
		"Output_11","Output_1t",
		"Input_rising","Input_falling","Input_both"
	};

	protected int pinCount;
	protected String chanNo;

	public String getId() {
		return IP;
	}

	@Override
	public String getName() {
		return IP;
	}

	public String getType() {
		return "TPU";
	}

	/** {@inheritDoc} */
	protected String parseChannel(String string) {
		/* global replace "#n" to channel number */
		return string.replace(ChannelLevel.Level0.subSequence(),getChannel(ChannelLevel.Level0));
	}

	/**
	 * @return setting id
	 */
	protected String getSettingId() {
		return SETTING;
	}

	/** {@inheritDoc} */
	protected AllocatableTagSource initializeTags(){
		// Assigned before addIntPriTags, which writes its bindings into this field.
		tagSource = super.initializeTags();
		addIntPriTags();
		return tagSource;
	}

	/**
	 * Add TGI(A~V) Priority tags to tag source
	 */
	protected void addIntPriTags() {
		addPriTags("TGIA_PRIORITY","IntAPriority");
		addPriTags("TGIB_PRIORITY","IntBPriority");
		addPriTags("TCIV_PRIORITY","IntVPriority");
		addPriTags("TCIU_PRIORITY","IntUPriority");
	}

	protected void addPriTags(String tagKey,String priId) {
		for ( int i = 0; i < VALS_PRI.length;i++) {
			TagBinding tag = new TagBinding();
			tag.setId(tagKey + i);
			tag.setKey(tagKey);
			// For example, i=15 gives "_0F_TPU_PRIORITY_LEVEL15"; one hex digit covers the 16
			// levels.
			String value = "_0" + String.format(Locale.ENGLISH,
					"%01X", i) +
					"_TPU_PRIORITY_LEVEL" + i;
			tag.setValue(value);
			SelectionCondition cond =
				new SelectionCondition(priId, VALS_PRI[i]);
			tag.setCondition(cond);
			tagSource.addBinding(tag);
		}
	}

	/** {@inheritDoc} */
	protected void initializeCode(AllocatableCodeSource codeSource) {
		// Must precede the getEntry calls below, which prefix templateFolder.
		setTemplateLocation();

		tagSource = (AllocatableTagSource) getAdapter(IAllocatableTagSource.class);

		/* Set the register value */
		setRegValue("TGRAValue");
		setRegValue("TGRBValue");

		/* Add tpu.h */
		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(PCMPlugin.getEntry(templateFolder + "tpu.h"));
		codeSource.addCode(code);

		/* Add tpu.c */
		code = new ConfigurationCBodyCode(this);
		code.setTempleate(PCMPlugin.getEntry(templateFolder + "tpu.c"));
		codeSource.addCode(code);

		/* Add tpu_user.c */
		code = new ConfigurationCUserCode(this);
		code.setTempleate(PCMPlugin.getEntry(templateFolder + "tpu_user.c"));
		codeSource.addCode(code);
	}

	/**
	 * Set template location
	 */
	protected abstract void setTemplateLocation();

	/**
	 * Set register value to TGRA/TGRB tag
	 * @param id
	 */
	protected void setRegValue(String id) {
		IAllocatableOptionSource options =
			getAdapter(IAllocatableOptionSource.class);
		// The option id matches the tag id, and the selection must be a DynamicItem or the cast
		// throws.
		DynamicItem item = (DynamicItem)options.getOption(id).getSelection();
		TagBinding tag = tagSource.getTag(id);
		String tagValue =
			String.format(Locale.ENGLISH, "%04X", item.getValue());
		tag.setValue(tagValue);
	}

	/** {@inheritDoc} */
	protected void initializeOption(Option option) {
		// IP is set before the superclass call so the display name is already visible during it.
		this.pinCount = Constants.getPinCount(getProject());
		/* global replace "IP" to instance name */
		IP = getAllocator().getDisplay();
		super.initializeOption(option);
		// The channel-specific masking and the TIOCA/TIOCB lookups depend on this value.
		this.chanNo = getChannel(ChannelLevel.Level0);
		/* -----------#1 global replace "#n" to channel number ----------- */
		option.setName(option.getName().replace("#n", this.chanNo));
		for(IItem value : option.getItems()){
			value.setName(value.getName().replace("#n", this.chanNo));
		}
	}

	/** {@inheritDoc} */
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {

		/*----------  Masks for channel differences  ----------*/
		maskChannelDifferences(optionSource);

		/* ---------- Delete the settings items and the selection items ----------*/
		maskPackageDiffereces(optionSource);
	}

	/**
	 * Masks for channel differences
	 * @param optionSource
	 */
	protected void maskChannelDifferences(AllocatableOptionSource optionSource){
		// On channel 4 the input items are kept but their labels are renamed from TPU0 to TPU3.
		if ("4".equals(this.chanNo)) { /* ch4 input channel */
			Item item = optionSource.getAnyOption("TIOCApin")
				.getAnyItem("Input_TGRA0");
			item.setName(item.getName().replace("TPU0", "TPU3"));
			item = optionSource.getAnyOption("TIOCBpin")
				.getAnyItem("Input_TGRC0");
			item.setName(item.getName().replace("TPU0", "TPU3"));
		} else if ("2".equals(this.chanNo)) { /* ch2 input channel */
			Constants.maskItems(optionSource,"TIOCApin","Input_TGRA0");
			Constants.maskItems(optionSource,"TIOCBpin","Input_TGRC0");
		} else if ("5".equals(this.chanNo)) { /* ch5 input channel */
			// Channel 5 removes the same input items as channel 2 and additionally drops TRGAN.
			Constants.maskOptions(optionSource,"TRGAN");
			Constants.maskItems(optionSource,"TIOCApin","Input_TGRA0");
			Constants.maskItems(optionSource,"TIOCBpin","Input_TGRC0");
		}
	}

	/**
	 * Delete the settings items and the selection items
	 * @param optionSource
	 */
	protected void maskPackageDiffereces(AllocatableOptionSource optionSource){
		/* ---------- Delete the settings items and the selection items ---------*/
		/* TIOCB */
		if(!isSupportTIOCB()){
			Constants.maskItems(optionSource,"TIOCBpin",this.commonIOItems);
			Constants.maskOptions(optionSource,"NoiseBEnable");
		}

		if(!isSupportTIOCA()){
			Constants.maskItems(optionSource,"TIOCApin",this.commonIOItems);
			Constants.maskOptions(optionSource,"NoiseAEnable");
			// Without TIOCA, the TIOCB selections that count on the A input are removed as well.
			Constants.maskItems(optionSource,"TIOCBpin","InputA_rising","InputA_falling","InputA_both");
			/* ch2/ch5 complementary */
			if ("2".equals(this.chanNo) || "5".equals(this.chanNo)) {
				Constants.maskItems(optionSource,"EnableTGIA","Input");
			}
		}

		if(!isSupportTIOCB()&& !isSupportTIOCA()){
			Constants.maskOptions(optionSource,"NoiseClock");
			/* ch2/ch5 complementary */
			if ("2".equals(this.chanNo) || "5".equals(this.chanNo)) {
				// Unlike EnableTGIA, the EnableTGIB input is removed only when both the A and B
				// pins are absent.
				Constants.maskItems(optionSource,"EnableTGIB","Input");
			}
		}
	}

	/**
	 * Check if the MCU support TIOCA function
	 * @return <code>true</code> if the MCU support TIOCA function
	 */
	protected boolean isSupportTIOCA(){
		// Here the channel number follows the letter, so channel 3 gives "TIOCA3".
		return Constants.getPinInfoEntry(getProject())
			.getFun("TIOCA" + this.chanNo) != null;
	}

	/**
	 * Check if the MCU support TIOCB function
	 * @return <code>true</code> if the MCU support TIOCB function
	 */
	protected boolean isSupportTIOCB(){
		return Constants.getPinInfoEntry(getProject())
			.getFun("TIOCB" + this.chanNo) != null;
	}

	/** {@inheritDoc} */
	protected void initializePin(AllocatablePinSource pinSource,PinBinding binding) {
		/* Check if the pin function is support by MCU */
		if (Constants.getPinInfoEntry(getProject())
				.getFun(binding.getFunctionId()) == null) {
			// A function the MCU lacks gets no pin binding.
			return;
		}

		// This is read fresh from getChannel instead of using the field, so it does not rely on
		// initializeOption having run.
		String chanNo = getChannel(ChannelLevel.Level0);
		String id = binding.getId();
		// Channels 1 and 5 skip the TCLKC/TCLKD pins and channels 2 and 4 skip TCLKA/TCLKB; every
		// other binding is added.
		if (("1".equals(chanNo) || "5".equals(chanNo)) // ch1/ch5 external clock
				&& (id.equals("PinTCLKC") || id.equals("PinTCLKD"))) {
			/* not do anything;keep empty */
		} else if (("2".equals(chanNo) || "4".equals(chanNo)) // ch2/ch4 external clock
				&& (id.equals("PinTCLKA") || id.equals("PinTCLKB"))) {
			/* not do anything;keep empty */
		} else {
			pinSource.addBinding(binding);
		}
	}
}
