/*
 * Configures POEG code generation. It registers three code outputs, each driven by a template. It
 * renames option items for each group and builds tag bindings that map each output and negation
 * option choice to a register value string. The hooks must run in order: initializeOptionSource
 * stores the option source in options, and initializeTagSource later reads it through addNumTags,
 * so option setup has to come first. For each of the eight MSEL options that exists, addNumTags
 * adds one not-disable binding and sixteen per-signal bindings to tags.
 */
package com.velrator.smc.swc.cg.rx.poe.rx26t;

import com.velrator.smc.swc.cg.rx.poe.rx26t.ui.RX26TPOEGCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.OptionRefCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.poe.POEPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.poe.ip1.IP1POEConstants;
import com.velrator.smc.tools.swcomponent.codegenerator.poe.ip2.AbstractPOEGIP2;
import com.velrator.smc.tools.swcomponent.codegenerator.poe.ip2.POEGConfigCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;

import java.util.Locale;

/**
 * RX26T POE中断.
 */
public class RX26TPOEG extends AbstractPOEGIP2 {
	/**
	 * Kept from initializeOptionSource so addNumTags can check which options exist; it stays null
	 * until that hook has run.
	 */
	protected AllocatableOptionSource options;
	
	/**
	 * Tag source that addNumTags adds its bindings to; it is assigned in initializeTagSource
	 * before the first addNumTags call.
	 */
	protected AllocatableTagSource tags;
	
	/**
	 * Signal names read at indexes 0 to 15 by addNumTags, so the array must keep at least sixteen
	 * entries in this order, matched position by position with negatevalue.
	 */
	protected String[] signal = {"GTIOC0A", "GTIOC0B", "GTIOC1A", "GTIOC1B", "GTIOC2A", "GTIOC2B", "GTIOC3A", "GTIOC3B", "GTIOC4A", "GTIOC4B", "GTIOC5A", "GTIOC5B",
		                       "GTIOC6A", "GTIOC6B", "GTIOC7A", "GTIOC7B"};
	/**
	 * Prefix values for negation tags, read at the same index as signal, so entry 0 pairs with
	 * GTIOC0A and entry 15 with GTIOC7B.
	 */
	protected String[] negatevalue = {"0800", "1000", "1800", "2000", "2800", "3000", "3800", "4000", "4800", "5000", "5800", "6000", "6800", "7000", "7800", "8000"};

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX26TPOEGCompositeSource(this);
	}
	
	/**
	 * Registers the header, body and user source outputs in that order, each loaded from its own
	 * template resource.
	 */
	protected void initializeCode(AllocatableCodeSource codeSource) {
		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(POEPlugin.getEntry("resource/template/RX26T/poeg.h"));
		codeSource.addCode(code);
		code = new POEGConfigCBodyCode(this);
		code.setTempleate(POEPlugin.getEntry("resource/template/RX26T/poeg.c"));
		codeSource.addCode(code);
		code = new ConfigurationCUserCode(this);
		code.setTempleate(POEPlugin.getEntry("resource/template/RX26T/poeg_user.c"));
		codeSource.addCode(code);
	}

	protected String getBindingId() {
		return "com.velrator.smc.swc.cg.rx.poeg.ip6.rx26t";
	}

	@Override
	protected String getSettingId() {
		return "com.velrator.smc.swc.cg.rx.poeg.ip6";
	}

	/**
	 * Stores the source before anything else, then puts the group letters A to D into the item
	 * names of the four nsfClk options.
	 */
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		options =  optionSource;
		setPOEGItem("A",optionSource.getOption("nsfClkA"));
		setPOEGItem("B",optionSource.getOption("nsfClkB"));
		setPOEGItem("C",optionSource.getOption("nsfClkC"));
		setPOEGItem("D",optionSource.getOption("nsfClkD"));
	}

	/**
	 * Replaces the "xxx" placeholder in each item name with the POEG group name.
	 *
	 * @param gptName
	 * @param option
	 */
	protected void setPOEGItem(String gptName, IOption option) {
	 // Every xxx in each item name is replaced by the group letter; names without xxx stay as they
	 // are, so a second call changes nothing.
	 for (IItem item : option.getItems()) {
		item.setName(item.getName().replace("xxx", gptName));
	 }
	}
	
	@Override
	protected void initializeTagSource(AllocatableTagSource tagSource) {
		// Parent setup runs before the tags field is stored and the MSEL bindings are added.
		super.initializeTagSource(tagSource);
		tags  = tagSource;
		addNumTags("outputA","MSELOUTPUT_A");
		addNumTags("outputB","MSELOUTPUT_B");
		addNumTags("outputC","MSELOUTPUT_C");
		addNumTags("outputD","MSELOUTPUT_D");
		addNumTags("negateA","MSELNEGATE_A");
		addNumTags("negateB","MSELNEGATE_B");
		addNumTags("negateC","MSELNEGATE_C");
		addNumTags("negateD","MSELNEGATE_D");
	}

	/**
	 * @param optID
	 * @param key
	 */
	protected void addNumTags(String optID,String key) {
		// A missing option yields no bindings at all for its key.
		if (options.getOption(optID) == null) {
		return;	
		}
		// Keys containing OUTPUT, such as MSELOUTPUT_A, take the output value forms and item IDs;
		// every other key is handled as a negation key.
		boolean outputKey  =  key.contains("OUTPUT");
		// The not-disable binding gets its own ID, e.g. MSELOUTPUT_A_disable, under the same key
		// as the per-signal bindings.
		String nodisableID = key + "_disable";
		if (outputKey) {
			String regvalue = "_00000000_POEG_MSEL_NOTDISABLE_REQUEST";
			tags.addBinding(IP1POEConstants.createTag(nodisableID,key ,regvalue,
					new OptionRefCondition(optID,"poegnodisableoutput")));
		} else {
			String regvalue = "_0000_POEG_MSEL_NEGATION_NOTDISABLE";
			tags.addBinding(IP1POEConstants.createTag(nodisableID,key ,regvalue,
					new OptionRefCondition(optID,"poegnodisablenegate")));
		}
		
		// i runs from 1 to 16 so it serves both as the 1-based output code and, minus one, as the
		// array index.
		for (int i = 1;i <= 16 ;i ++) {
			String signalID = signal[i-1];
			String disableID = key + "_" + signalID;
			// Drops the first five characters, so GTIOC0A gives poeggt0A and the item ID becomes
			// poeggt0Adisableoutput or poeggt0Adisablenegate.
			String tempItemID = "poeggt" + signalID.substring(5);
			if (outputKey) {
				// For i = 1 and GTIOC0A this gives _00000001_POEG_MSEL_DISABLE_GTIOC0A; %08X pads
				// to eight uppercase hex digits, so i = 16 gives 00000010, and Locale.ENGLISH
				// keeps the digits ASCII under any default locale.
				String value =  "_XX_POEG_MSEL_DISABLE_YY".replace("XX", String.format(Locale.ENGLISH,"%08X",i)).replace("YY", signalID);
				String itemID = tempItemID + "disableoutput";
				tags.addBinding(IP1POEConstants.createTag(disableID,key ,value,
						new OptionRefCondition(optID, itemID)));
			} else {
				// For i = 1 this gives _0800_POEG_MSEL_GTIOC0A_NEGATION, taking the matching
				// negatevalue entry instead of a computed number.
				String value =  "_XX_POEG_MSEL_YY_NEGATION".replace("XX", negatevalue[i - 1]).replace("YY", signalID);
				String itemID = tempItemID + "disablenegate";
				tags.addBinding(IP1POEConstants.createTag(disableID,key ,value,
						new OptionRefCondition(optID, itemID)));
			}
		}
		
	}
	
	
}
