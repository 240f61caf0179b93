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
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.Locale;

/**
 * Abstract base for an MTU phase-counting allocatable. Subclasses supply templateFolder through
 * setTemplateLocation; the channel number comes from getChannel(ChannelLevel.Level0).
 */
public abstract class AbstractMTU3 extends EditorGeneratedAllcatable {

	/**
	 * Held per instance. This instance's initializeOption call decides what getId and getName
	 * return.
	 */
	protected String IP;

	protected static final String SETTING = "com.velrator.smc.swc.cg.pcm.ip1.mtu3";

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
		return "MTU";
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
		// The field must be assigned before addIntPriTags, because addPriTags adds its bindings to
		// this field.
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
			// All 16 bindings share one key and differ only by id and by the condition that option
			// priId selects VALS_PRI[i].
			tag.setId(tagKey + i);
			tag.setKey(tagKey);
			// One hex digit is enough because VALS_PRI has 16 entries (0..15). For example, i=10
			// gives "_0A_MTU_PRIORITY_LEVEL10" and i=0 gives "_00_MTU_PRIORITY_LEVEL0".
			String value = "_0" + String.format(Locale.ENGLISH,
					"%01X", i) +
					"_MTU_PRIORITY_LEVEL" + i;
			tag.setValue(value);
			SelectionCondition cond =
				new SelectionCondition(priId, VALS_PRI[i]);
			tag.setCondition(cond);
			tagSource.addBinding(tag);
		}
	}

	/** {@inheritDoc} */
	protected void initializeCode(AllocatableCodeSource codeSource) {
		// Must run first because templateFolder is concatenated below; while it is still null the
		// path would become "nullmtu.h".
		setTemplateLocation();

		// Re-read from the adapter because setRegValue writes through this field.
		tagSource = (AllocatableTagSource) getAdapter(IAllocatableTagSource.class);

		/* Set the register value */
		setRegValue("TGRAValue");
		setRegValue("TGRBValue");

		/* Add mtu.h */
		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(PCMPlugin.getEntry(templateFolder + "mtu.h"));
		codeSource.addCode(code);

		/* Add mtu.c */
		code = new ConfigurationCBodyCode(this);
		code.setTempleate(PCMPlugin.getEntry(templateFolder + "mtu.c"));
		codeSource.addCode(code);

		/* Add mtu_user.c */
		code = new ConfigurationCUserCode(this);
		code.setTempleate(PCMPlugin.getEntry(templateFolder + "mtu_user.c"));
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
		// The option id and the tag id are the same string, and the selection must be a
		// DynamicItem or the cast throws.
		DynamicItem item = (DynamicItem)options.getOption(id).getSelection();
		TagBinding tag = tagSource.getTag(id);
		// Gives at least four uppercase hex digits, so 1000 becomes "03E8".
		String tagValue =
			String.format(Locale.ENGLISH, "%04X", item.getValue());
		tag.setValue(tagValue);
	}

	/** {@inheritDoc} */
	protected void initializeOption(Option option) {
		// IP is set before the superclass call, so getId and getName already return the display
		// name while it runs.
		this.pinCount = Constants.getPinCount(getProject());
		/* global replace "IP" to instance name */
		IP = getAllocator().getDisplay();
		super.initializeOption(option);
		// chanNo stays null until this point, and the mask methods and isSupport checks compare
		// against it.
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

		/*---------Mask the ADSRC options-------- */
		maskADSRCOpt(optionSource);
	}

	protected void maskADSRCOpt(AllocatableOptionSource optionSource) {
		Constants.maskOptions(optionSource,"AdSrc0","ADSM0");
	}

	/**
	 * Masks for channel differences
	 * @param optionSource
	 */
	protected void maskChannelDifferences(AllocatableOptionSource optionSource){
		// Channel 1 fixes the external clock to the A/B pair and removes C/D along with their
		// noise options.
		if ("1".equals(this.chanNo)) {	/* ch1 external clock */
			Option option = optionSource.getAnyOption("Externalclock");
			option.setSelection("ExtAB");
			option.setDefaultSelection("ExtAB");
			Constants.maskItems(optionSource,"Externalclock","ExtCD");
			Constants.maskOptions(optionSource,"ExtNoiseC","ExtNoiseD");
		} else if ("2".equals(this.chanNo)) { 	/* ch2/ch8 complementary */

			Constants.maskItems(optionSource,"TIOCApin","Input_TGRA0");
			Constants.maskItems(optionSource,"TIOCBpin","Input_TGRC0",
					"Input_TGRC8");
		}
	}

	/**
	 * Delete the settings items and the selection items
	 * @param optionSource
	 */
	protected void maskPackageDiffereces(AllocatableOptionSource optionSource){
		/* ---------- Delete the settings items and the selection items ---------*/
		/* TIOCB */
		if(!isSupportMTIOCB()){
			Constants.maskItems(optionSource,"TIOCBpin",this.commonIOItems);
			Constants.maskOptions(optionSource,"NoiseBEnable");
			/* ch2/ch8 complementary */
			if ("2".equals(this.chanNo)) {
				Constants.maskItems(optionSource,"EnableTGIB","Input");
			}
		}

		if(!isSupportMTIOCA()){
			Constants.maskItems(optionSource,"TIOCApin",this.commonIOItems);
			Constants.maskOptions(optionSource,"NoiseAEnable");
			/* ch2/ch8 complementary */
			if ("2".equals(this.chanNo)) {
				Constants.maskItems(optionSource,"EnableTGIA","Input");
			}
		}

		// The shared noise clock is removed only when neither the A nor the B pin function exists.
		if(!isSupportMTIOCB()&& !isSupportMTIOCA()){
			Constants.maskOptions(optionSource,"NoiseClock");
		}

		/* MTCLKA/B */
		if(!isSupportMTCLKB() || !isSupportMTCLKA()){
			// The A/B external clock needs both MTCLKA and MTCLKB, so it is removed if either is
			// missing.
			Constants.maskItems(optionSource,"Externalclock","ExtAB");
			Constants.maskOptions(optionSource,"ExtNoiseA","ExtNoiseB");
		}
	}

	/**
	 * Check if the MCU support MTIOCA function
	 * @return <code>true</code> if the MCU support MTIOCA function
	 */
	protected boolean isSupportMTIOCA(){
		// The function name puts the channel between the prefix and the letter, so channel 3 gives
		// "MTIOC3A".
		return Constants.getPinInfoEntry(getProject())
			.getFun("MTIOC" + this.chanNo + "A") != null;
	}

	/**
	 * Check if the MCU support MTIOCB function
	 * @return <code>true</code> if the MCU support MTIOCB function
	 */
	protected boolean isSupportMTIOCB(){
		return Constants.getPinInfoEntry(getProject())
			.getFun("MTIOC" + this.chanNo + "B") != null;
	}

	/**
	 * Check if the MCU support MTCLKA function
	 * @return <code>true</code> if the MCU support MTCLKA function
	 */
	protected boolean isSupportMTCLKA(){
		return Constants.getPinInfoEntry(getProject())
			.getFun("MTCLKA") != null;
	}

	/**
	 * Check if the MCU support MTCLKB function
	 * @return <code>true</code> if the MCU support MTCLKB function
	 */
	protected boolean isSupportMTCLKB(){
		return Constants.getPinInfoEntry(getProject())
			.getFun("MTCLKB") != null;
	}

	/** {@inheritDoc} */
	protected void initializePin(AllocatablePinSource pinSource,PinBinding binding) {
		/* check if the pin function is support by MCU */
		if (Constants.getPinInfoEntry(getProject())
				.getFun(binding.getFunctionId()) == null) {
			// A function the MCU lacks gets no pin binding at all.
			return;
		}

		// The binding is adjusted for this channel before it is registered.
		Constants.updateMTIOCABinding(this.chanNo,binding);
		pinSource.addBinding(binding);
	}
}
