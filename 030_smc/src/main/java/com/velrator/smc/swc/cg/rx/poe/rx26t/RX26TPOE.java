/*
 * Adapts an IP2 power-output-enable code generator base class to one device family. It supplies a
 * composite source, a pin tag XML path, three C templates, and a bound tag for every mask choice
 * of each POE and comparator channel. The inherited package pin count pinNo controls what is
 * removed: at 64 pins or fewer the POE11 options and tags go, and at 48 or fewer the POE0, POE4
 * and MTIOC7D items go as well. addNumTags reads the options field, so initializeOptionSource must
 * run before initializeTagSource, or that call throws on a null field.
 */
package com.velrator.smc.swc.cg.rx.poe.rx26t;

import com.velrator.smc.swc.cg.rx.poe.rx26t.ui.RX26TPOECompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.FalseCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.OptionRefCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.poe.POEPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.poe.ip1.IP1POEConstants;
import com.velrator.smc.tools.swcomponent.codegenerator.poe.ip1.POEConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.poe.ip2.AbstractPOEIP2;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.Locale;

public class RX26TPOE extends AbstractPOEIP2
{

	/**
	 * Set in initializeOptionSource; addNumTags looks up mask options here, so it is null until
	 * that method has run.
	 */
	protected AllocatableOptionSource options;

	/**
	 * Set in initializeTagSource after the super call; addNumTags adds every mask binding to this
	 * source.
	 */
	protected AllocatableTagSource tags;

	/**
	 * Tag keys that initializeTag drops when pinNo is 48 or less.
	 */
	protected String[] pin48CutTagsKey =
	{
	"IC1ADDMT0ZE"
	, "IC2ADDMT0ZE"
	, "IC1ADDMT9ZE"
	, "IC2ADDMT9ZE"
	, "IC1ADDMT34ZE"
	, "IC2ADDMT34ZE"
	, "IC1ADDMT67ZE"
	, "IC2ADDMT67ZE"
	, "IC1ADDGPT01ZE"
	, "IC2ADDGPT01ZE"
	, "IC1ADDGPT23ZE"
	, "IC2ADDGPT23ZE"
	, "IC1ADDGPT02ZE"
	, "IC2ADDGPT02ZE"
	, "IC1ADDGPT46ZE"
	, "IC2ADDGPT46ZE"
	, "IC1ADDGPT79ZE"
	, "IC2ADDGPT79ZE"
	, "POE0M"
	, "POE4M"
	, "POE0M2"
	, "POE4M2"
	, "PIE1"
	, "PIE2"
	, "POE0INV"
	, "POE4INV"
	, "POE0MS"
	, "POE4MS"
	, "MTU7DME"
	, "M7DSEL"
	, "ALR2_OLSG6B"};

	/**
	 * Tag keys dropped when pinNo is 64 or less; a 48-pin device passes both tests, so it loses
	 * these and the 48-pin list.
	 */
	protected String[] pin64CutTagsKey =
	{
	"IC5ADDMT0ZE"
	, "IC5ADDMT9ZE"
	, "IC5ADDMT34ZE"
	, "IC5ADDMT67ZE"
	, "IC5ADDGPT01ZE"
	, "IC5ADDGPT23ZE"
	, "IC5ADDGPT02ZE"
	, "IC5ADDGPT46ZE"
	, "IC5ADDGPT79ZE"
	, "POE11E"
	, "POE11M"
	, "POE11M2"
	, "PIE5"
	, "POE11INV"
	, "POE11MS"
	};

	@Override
	protected AbstractCompositeSource initializeComposite()
	{
		return new RX26TPOECompositeSource(this);
	}

	@Override
	protected void updateDeviceName()
	{
		// Only the pin tag resource path is set here.
		pinTagInforPath = "resource/pinTagInfo/RX26T/pinTag.xml";
	}

	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource)
	{
		this.options = optionSource;

		// Links each POE mode, POE mode mask and comparator mode mask option to a channel number
		// string; the comparator masks reuse "0" to "5", so "0" and "4" are passed for both a POE
		// and a comparator option.
		setPOEModeItempinNo("0", optionSource.getOption("poe0mode"));
		setPOEModeItempinNo("4", optionSource.getOption("poe4mode"));
		setPOEModeItempinNo("8", optionSource.getOption("poe8mode"));
		setPOEModeItempinNo("9", optionSource.getOption("poe9mode"));
		setPOEModeItempinNo("10", optionSource.getOption("poe10mode"));
		setPOEModeItempinNo("11", optionSource.getOption("poe11mode"));
		setPOEModeItempinNo("12", optionSource.getOption("poe12mode"));
		setPOEModeItempinNo("0", optionSource.getOption("poe0modemask"));
		setPOEModeItempinNo("4", optionSource.getOption("poe4modemask"));
		setPOEModeItempinNo("8", optionSource.getOption("poe8modemask"));
		setPOEModeItempinNo("9", optionSource.getOption("poe9modemask"));
		setPOEModeItempinNo("10", optionSource.getOption("poe10modemask"));
		setPOEModeItempinNo("11", optionSource.getOption("poe11modemask"));
		setPOEModeItempinNo("12", optionSource.getOption("poe12modemask"));
		setPOEModeItempinNo("0", optionSource.getOption("cmpc0modemask"));
		setPOEModeItempinNo("1", optionSource.getOption("cmpc1modemask"));
		setPOEModeItempinNo("2", optionSource.getOption("cmpc2modemask"));
		setPOEModeItempinNo("3", optionSource.getOption("cmpc3modemask"));
		setPOEModeItempinNo("4", optionSource.getOption("cmpc4modemask"));
		setPOEModeItempinNo("5", optionSource.getOption("cmpc5modemask"));

		// Masks every POE11 option for packages of 64 pins or fewer; a 48-pin package also enters
		// the next block.
		if (pinNo <= 64)
		{
			optionSource.getOption("cbpoe11").setMasked(true);
			optionSource.getOption("poe11modemask").setMasked(true);
			optionSource.getOption("poe11mode").setMasked(true);
			optionSource.getOption("poe11smpcnt").setMasked(true);
			optionSource.getOption("cbmtu9poe11").setMasked(true);
			optionSource.getOption("cb0poe11").setMasked(true);
			optionSource.getOption("cb1poe11").setMasked(true);
			optionSource.getOption("cb2poe11").setMasked(true);
			optionSource.getOption("cb3poe11").setMasked(true);
			optionSource.getOption("cb4poe11").setMasked(true);
			optionSource.getOption("cbgpt456poe11").setMasked(true);
			optionSource.getOption("cbgpt789poe11").setMasked(true);
		}

		if (pinNo <= 48)
		{
			// Masks the POE0 and POE4 option groups, each in the same twelve-item order, plus the
			// two MTIOC7D options.
			maskOptions(optionSource,

			"cbpoe0", "poe0modemask", "poe0mode", "poe0smpcnt", "cbmtu9poe0", "cb0poe0", "cb1poe0", "cb2poe0", "cb3poe0", "cb4poe0", "cbgpt456poe0", "cbgpt789poe0",

			"cbpoe4", "poe4modemask", "poe4mode", "poe4smpcnt", "cbmtu9poe4", "cb0poe4", "cb1poe4", "cb2poe4", "cb3poe4", "cb4poe4", "cbgpt456poe4", "cbgpt789poe4",
			
			"mTIOC7DActiveLevel", 
			"ioMTIOC7D");

			// Removes MTIOC7D from this option's label; the two replace calls cover the "and" and
			// comma spellings, and a label matching neither stays unchanged.
			Option option =optionSource.getOption("cbEnableMTIOC7Bx");
			option.setName(option.getName().replace("MTIOC7B and MTIOC7D", "MTIOC7B"));
			option.setName(option.getName().replace("MTIOC7B,MTIOC7D", "MTIOC7B"));
		}
		
		// Only the 32-pin package drops GTIOC3B from this label, handled the same way as the
		// MTIOC7D label above.
		if (pinNo == 32)
		{
		  Option option =optionSource.getOption("cbEnableGTIOC3AB");
		  option.setName(option.getName().replace("GTIOC3A and GTIOC3B", "GTIOC3A"));
		  option.setName(option.getName().replace("GTIOC3A,GTIOC3B", "GTIOC3A"));
		}
	}

	@Override
	protected void initializeTag(AllocatableTagSource tagSource, TagBinding binding)
	{
		// A binding reaches super only when no applicable cut list matches it. For pinNo 48 both
		// lists are checked, for 64 only the 64-pin list, and for any count above 64 neither list,
		// so every binding is passed on.
		if((pinNo > 48 || !IP1POEConstants.cutTag(binding, pin48CutTagsKey)) && (pinNo > 64 || !IP1POEConstants.cutTag(binding, pin64CutTagsKey)) )
		{
			super.initializeTag(tagSource, binding);
		}
	}

	protected void initializeCode(AllocatableCodeSource codeSource)
	{
		// Stores the tag adapter in poeTags before the pin-to-tag mappings and code objects below
		// are set up.
		poeTags = getAdapter(IAllocatableTagSource.class);

		// Each call pairs a timer pin signal with the selection tag that setEmptyTagValue fills
		// when empty; MTU3 and MTU6 map only their B and D pins.
		setPinTagOptionSetting("MTIOC0A", "M0ASEL");
		setPinTagOptionSetting("MTIOC0B", "M0BSEL");
		setPinTagOptionSetting("MTIOC0C", "M0CSEL");
		setPinTagOptionSetting("MTIOC0D", "M0DSEL");

		setPinTagOptionSetting("MTIOC9A", "M9ASEL");
		setPinTagOptionSetting("MTIOC9B", "M9BSEL");
		setPinTagOptionSetting("MTIOC9C", "M9CSEL");
		setPinTagOptionSetting("MTIOC9D", "M9DSEL");

		setPinTagOptionSetting("MTIOC3B", "M3BSEL");
		setPinTagOptionSetting("MTIOC3D", "M3DSEL");

		setPinTagOptionSetting("MTIOC4A", "M4ASEL");
		setPinTagOptionSetting("MTIOC4C", "M4CSEL");
		setPinTagOptionSetting("MTIOC4B", "M4BSEL");
		setPinTagOptionSetting("MTIOC4D", "M4DSEL");

		setPinTagOptionSetting("MTIOC6B", "M6BSEL");
		setPinTagOptionSetting("MTIOC6D", "M6DSEL");
		
		setPinTagOptionSetting("MTIOC7A", "M7ASEL");
		setPinTagOptionSetting("MTIOC7C", "M7CSEL");
		setPinTagOptionSetting("MTIOC7B", "M7BSEL");
		setPinTagOptionSetting("MTIOC7D", "M7DSEL");
		
		setPinTagOptionSetting("GTIOC0A", "G0ASEL");
		setPinTagOptionSetting("GTIOC0B", "G0BSEL");
		setPinTagOptionSetting("GTIOC1A", "G1ASEL");
		setPinTagOptionSetting("GTIOC1B", "G1BSEL");
		setPinTagOptionSetting("GTIOC2A", "G2ASEL");
		setPinTagOptionSetting("GTIOC2B", "G2BSEL");
		setPinTagOptionSetting("GTIOC3A", "G3ASEL");
		setPinTagOptionSetting("GTIOC3B", "G3BSEL");
		setPinTagOptionSetting("GTIOC4A", "G4ASEL");
		setPinTagOptionSetting("GTIOC4B", "G4BSEL");
		setPinTagOptionSetting("GTIOC5A", "G5ASEL");
		setPinTagOptionSetting("GTIOC5B", "G5BSEL");
		setPinTagOptionSetting("GTIOC6A", "G6ASEL");
		setPinTagOptionSetting("GTIOC6B", "G6BSEL");
		setPinTagOptionSetting("GTIOC7A", "G7ASEL");
		setPinTagOptionSetting("GTIOC7B", "G7BSEL");

		// Adds three outputs in order, header, body and user file, each loaded from a template
		// under resource/template/RX26T.
		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(POEPlugin.getEntry("resource/template/RX26T/poe.h"));
		codeSource.addCode(code);

		code = new POEConfigurationCBodyCode(this);
		code.setTempleate(POEPlugin.getEntry("resource/template/RX26T/poe.c"));
		codeSource.addCode(code);

		code = new ConfigurationCUserCode(this);
		code.setTempleate(POEPlugin.getEntry("resource/template/RX26T/poe_user.c"));
		codeSource.addCode(code);
	}

	protected String getBindingId()
	{
		// Matches the setting id below plus the device suffix.
		return "com.velrator.smc.swc.cg.rx.poe.ip7.rx26t";

	}

	@Override
	protected String getSettingId()
	{
		return "com.velrator.smc.swc.cg.rx.poe.ip7";
	}

	@Override
	protected void initializeTagSource(AllocatableTagSource tagSource)
	{
		// The super call comes first, then the tag source is stored so that addNumTags has a
		// target for its bindings.
		super.initializeTagSource(tagSource);

		tags = tagSource;

		// Registers mask tags for seven POE channels and six comparator channels; addNumTags skips
		// any whose option is absent.
		addNumTags("poe0modemask",  "POE0MS",  "POE0");
		addNumTags("poe4modemask",  "POE4MS",  "POE4");
		addNumTags("poe8modemask",  "POE8MS",  "POE8");
		addNumTags("poe9modemask",  "POE9MS",  "POE9");
		addNumTags("poe10modemask", "POE10MS", "POE10");
		addNumTags("poe11modemask", "POE11MS", "POE11");
		addNumTags("poe12modemask", "POE12MS", "POE12");
		addNumTags("cmpc0modemask", "CMP0MS",  "COMP0");
		addNumTags("cmpc1modemask", "CMP1MS",  "COMP1");
		addNumTags("cmpc2modemask", "CMP2MS",  "COMP2");
		addNumTags("cmpc3modemask", "CMP3MS",  "COMP3");
		addNumTags("cmpc4modemask", "CMP4MS",  "COMP4");
		addNumTags("cmpc5modemask", "CMP5MS",  "COMP5");

		// Forces the POE11 flag tag off for 64 pins or fewer; at 48 pins or fewer the POE0 and
		// POE4 flag tags are forced off as well.
		if (pinNo <= 64)
		{
			tagSource.getTag("POE11F").setCondition(new FalseCondition());
		}

		if (pinNo <= 48)
		{
			tagSource.getTag("POE0F").setCondition(new FalseCondition());
			tagSource.getTag("POE4F").setCondition(new FalseCondition());
		}
	}

	/**
	 * Signal names used in mask values, parallel to maskitemID: 28 MTU and 16 GPT entries, 44 in
	 * all, which matches the loop bound in addNumTags.
	 */
	protected String[] maskSignal =
		{
		"MTIOC0A",
		"MTIOC0B",
		"MTIOC0C",
		"MTIOC0D",
		
		"MTIOC1A",
		"MTIOC1B",
		
		"MTIOC2A",
		"MTIOC2B",
		
		"MTIOC3A",
		"MTIOC3B",
		"MTIOC3C",
		"MTIOC3D",
		
		"MTIOC4A",
		"MTIOC4B",
		"MTIOC4C",
		"MTIOC4D",
		
		"MTIOC6A",
		"MTIOC6B",
		"MTIOC6C",
		"MTIOC6D",
		
		"MTIOC7A",
		"MTIOC7B",
		"MTIOC7C",
		"MTIOC7D",
		
		"MTIOC9A",
		"MTIOC9B",
		"MTIOC9C",
		"MTIOC9D",
		
		"GTIOC0A",
		"GTIOC0B",
		
		"GTIOC1A",
		"GTIOC1B",
		
		"GTIOC2A",
		"GTIOC2B",
		
		"GTIOC3A",
		"GTIOC3B",
		
		"GTIOC4A",
		"GTIOC4B",
		
		"GTIOC5A",
		"GTIOC5B",
		
		"GTIOC6A",
		"GTIOC6B",
		
		"GTIOC7A",
		"GTIOC7B"		
		};

        /**
         * Item suffixes in the same order as maskSignal, used to build both tag ids and option
         * item ids.
         */
        protected String[] maskitemID =	
		{
		"mt0Asignal",
		"mt0Bsignal",
		"mt0Csignal",
		"mt0Dsignal",
		
		"mt1Asignal",
		"mt1Bsignal",
		
		"mt2Asignal",
		"mt2Bsignal",
		
		"mt3Asignal",
		"mt3Bsignal",
		"mt3Csignal",
		"mt3Dsignal",
		
		"mt4Asignal",
		"mt4Bsignal",
		"mt4Csignal",
		"mt4Dsignal",
		
		"mt6Asignal",
		"mt6Bsignal",
		"mt6Csignal",
		"mt6Dsignal",
		
		"mt7Asignal",
		"mt7Bsignal",
		"mt7Csignal",
		"mt7Dsignal",
		
		"mt9Asignal",
		"mt9Bsignal",
		"mt9Csignal",
		"mt9Dsignal",
				
		"gt0Asignal",
		"gt0Bsignal",
		
		"gt1Asignal",
		"gt1Bsignal",
		
		"gt2Asignal",
		"gt2Bsignal",
		
		"gt3Asignal",
		"gt3Bsignal",
		
		"gt4Asignal",
		"gt4Bsignal",
		
		"gt5Asignal",
		"gt5Bsignal",
		
		"gt6Asignal",
		"gt6Bsignal",
		
		"gt7Asignal",
		"gt7Bsignal"									
	   };	 								 
		
	
	/**
	 * Adds 45 bindings under one tag key: one "no mask" value and one value for each of the 44
	 * maskable signals. Each binding is active only when option optID refers to the matching item.
	 * If the option does not exist, nothing is added.
	 */
	protected void addNumTags(String optID, String key, String inputSignal)
	{

		if (options.getOption(optID) == null)
		{

			return;
		}

		String nomaskItemID;
		// Digits are stripped to tell POE channels from comparators, so "POE10" becomes "POE" and
		// "COMP3" becomes "COMP"; any result other than "POE" selects the comparator item ids.
		String checkInputSignal = inputSignal.replaceAll("\\d", "");
		
		// Value bound when the option selects its no-mask item.
		String regvalue = "_00_POE_NO_MASK";

		// Set "xxxxMS_nomask" tag
		String nomaskID = key + "_nomask";		

		
		if (checkInputSignal.equals("POE"))
		{
			nomaskItemID = "poenomaskcontrol";
		}
		else
		{
			nomaskItemID = "poenomaskcontrolcomp";
		}

		// For key "POE0MS" this binds id "POE0MS_nomask" to "_00_POE_NO_MASK", conditioned on the
		// option referring to "poenomaskcontrol".
		tags.addBinding(IP1POEConstants.createTag(nomaskID, key, regvalue, new OptionRefCondition(optID, nomaskItemID)));

		// Set one "xxxxMS_<signal item>" tag per maskable signal
		for (int i = 1; i <= 44; i++)
		{
			// i runs from 1, so arrays are indexed at i-1, and neither array may be shorter than
			// 44.
			String maskID = key + "_" + maskitemID[i-1];
			
			// The index is formatted as two uppercase hex digits. For key "POE0MS" and i=1 the tag
			// id is "POE0MS_mt0Asignal" and the value "_01_POE_MASK_MTIOC0A". At i=44 the value is
			// "_2C_POE_MASK_GTIOC7B".
			String value = "_XX_POE_MASK_YY"
				.replace("XX", String.format(Locale.ENGLISH, "%02X", i))
				.replace("YY", maskSignal[i-1]);
			String itemID;

			// POE channels use item ids such as "poemaskmt0Asignal"; comparators append "comp", as
			// in "poemaskmt0Asignalcomp".
			if (checkInputSignal.equals("POE"))
			{
				itemID = "poemask" + maskitemID[i-1];
			}
			else
			{
				itemID = "poemask" + maskitemID[i-1] + "comp";
			}
			tags.addBinding(
				IP1POEConstants.createTag(
					maskID, 
					key, 
					value,
					new OptionRefCondition(optID, itemID)));
		}
	}

	@Override
	protected void setEmptyTagValue(TagBinding tag)
	{
		// A null tag is ignored. A known selection tag id gets its "_00_..._NOPIN_SET" value, and
		// any other id is left unchanged because there is no default case.
		if (tag!= null)
		{

			switch (tag.getId())
			{

				// MTU selection tags follow the pattern MnXSEL to _00_POE_MTUnXPIN_NOPIN_SET, for
				// example M0ASEL to the MTU0A value.
				case "M0ASEL":
					tag.setValue("_00_POE_MTU0APIN_NOPIN_SET");
				break;
				
				case "M0BSEL":
					tag.setValue("_00_POE_MTU0BPIN_NOPIN_SET");
				break;
				
				case "M0CSEL":
					tag.setValue("_00_POE_MTU0CPIN_NOPIN_SET");
				break;
				
				case "M0DSEL":
					tag.setValue("_00_POE_MTU0DPIN_NOPIN_SET");
				break;

				case "M9ASEL":
					tag.setValue("_00_POE_MTU9APIN_NOPIN_SET");
				break;

				case "M9BSEL":
					tag.setValue("_00_POE_MTU9BPIN_NOPIN_SET");
				break;

				case "M9CSEL":
					tag.setValue("_00_POE_MTU9CPIN_NOPIN_SET");
				break;

				case "M9DSEL":
					tag.setValue("_00_POE_MTU9DPIN_NOPIN_SET");
				break;

				case "M3BSEL":
					tag.setValue("_00_POE_MTU3BPIN_NOPIN_SET");
				break;

				case "M3DSEL":
					tag.setValue("_00_POE_MTU3DPIN_NOPIN_SET");
				break;

				case "M4ASEL":
					tag.setValue("_00_POE_MTU4APIN_NOPIN_SET");
				break;
				
				case "M4BSEL":
					tag.setValue("_00_POE_MTU4BPIN_NOPIN_SET");
				break;
				
				case "M4CSEL":
					tag.setValue("_00_POE_MTU4CPIN_NOPIN_SET");
				break;
				
				case "M4DSEL":
					tag.setValue("_00_POE_MTU4DPIN_NOPIN_SET");
				break;
				
				case "M6BSEL":
					tag.setValue("_00_POE_MTU6BPIN_NOPIN_SET");
				break;
				
				case "M6DSEL":
					tag.setValue("_00_POE_MTU6DPIN_NOPIN_SET");
				break;
				
				case "M7ASEL":
					tag.setValue("_00_POE_MTU7APIN_NOPIN_SET");
				break;
				
				case "M7BSEL":
					tag.setValue("_00_POE_MTU7BPIN_NOPIN_SET");
				break;
				
				case "M7CSEL":
					tag.setValue("_00_POE_MTU7CPIN_NOPIN_SET");
				break;
				
				case "M7DSEL":
					tag.setValue("_00_POE_MTU7DPIN_NOPIN_SET");
				break;

				// GPT selection tags follow the same pattern with a GPT prefix, covering channels
				// 0 to 7, pins A and B.
				case "G0ASEL":
					tag.setValue("_00_POE_GPT0APIN_NOPIN_SET");
				break;
				
				case "G0BSEL":
					tag.setValue("_00_POE_GPT0BPIN_NOPIN_SET");
				break;

				case "G1ASEL":
					tag.setValue("_00_POE_GPT1APIN_NOPIN_SET");
				break;
				
				case "G1BSEL":
					tag.setValue("_00_POE_GPT1BPIN_NOPIN_SET");
				break;
				
				case "G2ASEL":
					tag.setValue("_00_POE_GPT2APIN_NOPIN_SET");
				break;
				
				case "G2BSEL":
					tag.setValue("_00_POE_GPT2BPIN_NOPIN_SET");
				break;

				case "G3ASEL":
					tag.setValue("_00_POE_GPT3APIN_NOPIN_SET");
				break;
				
				case "G3BSEL":
					tag.setValue("_00_POE_GPT3BPIN_NOPIN_SET");
				break;

				case "G4ASEL":
					tag.setValue("_00_POE_GPT4APIN_NOPIN_SET");
				break;
				
				case "G4BSEL":
					tag.setValue("_00_POE_GPT4BPIN_NOPIN_SET");
				break;

				case "G5ASEL":
					tag.setValue("_00_POE_GPT5APIN_NOPIN_SET");
				break;
				
				case "G5BSEL":
					tag.setValue("_00_POE_GPT5BPIN_NOPIN_SET");
				break;

				case "G6ASEL":
					tag.setValue("_00_POE_GPT6APIN_NOPIN_SET");
				break;
				
				case "G6BSEL":
					tag.setValue("_00_POE_GPT6BPIN_NOPIN_SET");
				break;
				
				case "G7ASEL":
					tag.setValue("_00_POE_GPT7APIN_NOPIN_SET");
				break;
				
				case "G7BSEL":
					tag.setValue("_00_POE_GPT7BPIN_NOPIN_SET");
				break;				
			}
		}
	}

}
