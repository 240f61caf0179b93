/*
 * Adapts the inherited POE code generator to one device family by removing settings for the
 * channels and pins that smaller packages lack. The trimming is cumulative by package: any package
 * other than "144" loses POE13/POE14, 64 pins or fewer also lose POE11, and 48 pins also lose
 * POE0/POE4 and several MTU and GPT pins. Options are masked in initializeOptionSource, tag
 * bindings are dropped in initializeTag through cutTag, and flag tags are disabled with a
 * FalseCondition in initializeTagSource. initializeCode pairs each timer pin with its selector tag
 * and registers the header, body and user templates.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.poe.rx66t;

import com.velrator.smc.tools.swcomponent.codegenerator.binding.FalseCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.poe.POEPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.poe.ip1.POEConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.poe.ip2.AbstractPOEIP2;
import com.velrator.smc.tools.swcomponent.codegenerator.poe.rx66t.ui.RX66TPOECompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public class RX66TPOE extends AbstractPOEIP2 {

	
	/**
	 * Keys of tag bindings that are skipped only when pinNo is exactly 48.
	 */
	protected  String[] pin48CutTagsKey = new String[]{
			"IC1ADDMT0ZE", "IC2ADDMT0ZE",		"IC1ADDMT9ZE", "IC2ADDMT9ZE", 
			"IC1ADDMT34ZE", "IC2ADDMT34ZE", 	"IC1ADDMT67ZE", "IC2ADDMT67ZE",  
			"IC1ADDGPT01ZE", "IC2ADDGPT01ZE",   "IC1ADDGPT23ZE", "IC2ADDGPT23ZE",
			"IC1ADDGPT02ZE", "IC2ADDGPT02ZE", 	"IC1ADDGPT46ZE", "IC2ADDGPT46ZE", 	
			"IC1ADDGPT79ZE", "IC2ADDGPT79ZE", "POE0M", "POE4M",
			"POE0M2", "POE4M2",  "PIE1", "PIE2",
			"MTU6BME","MTU6DME","MTU7BME","MTU7CME",
			"MTU7DME","MTU9CME","GPT7AME","GPT7BME",
			"GPT8BME","GPT9AME","GPT9BME","GPT7ABZE",
			"GPT9ABZE","MTU9CZE","M9CSEL","M6BSEL",
			"M6DSEL","M7CSEL","M7BSEL","M7DSEL",
			"G7ASEL","G7BSEL","G8BSEL","G9ASEL",
			"G9BSEL","ALR2_OLSG4A","ALR2_OLSG4B","ALR2_OLSG5B",
			"ALR2_OLSG6A","ALR2_OLSG6B","ALR5_OLSG0A","ALR5_OLSG0B",
			"ALR5_OLSG1B","ALR5_OLSG2A","ALR5_OLSG2B"
	};
	
	/**
	 * Keys skipped when pinNo is 64 or less, so a 48-pin device drops these as well as the 48-pin
	 * list.
	 */
	protected  String[] pin64CutTagsKey = new String[]{
			"IC5ADDMT0ZE", "IC5ADDMT9ZE",
			"IC5ADDMT34ZE", "IC5ADDMT67ZE",  
			"IC5ADDGPT01ZE", "IC5ADDGPT23ZE",
			"IC5ADDGPT02ZE", 	
			"IC5ADDGPT46ZE", 	
			"IC5ADDGPT79ZE",
			"POE11E", "POE11M",
			"POE11M2",  "PIE5"
	};
	
	/**
	 * Keys skipped whenever pinCount is not the text "144", checked case-insensitively on the
	 * string rather than on pinNo.
	 */
	protected  String[] pinNot144CutTags = new String[]{
			"IC9ADDMT0ZE", "IC10ADDMT0ZE",		"IC9ADDMT9ZE", "IC10ADDMT9ZE", 
			"IC9ADDMT34ZE", "IC10ADDMT34ZE", 	"IC9ADDMT67ZE", "IC10ADDMT67ZE",  
			"IC9ADDGPT01ZE", "IC10ADDGPT01ZE",   "IC9ADDGPT23ZE", "IC10ADDGPT23ZE",
			"IC9ADDGPT02ZE", "IC10ADDGPT02ZE", 	"IC9ADDGPT46ZE", "IC10ADDGPT46ZE", 	
			"IC9ADDGPT79ZE", "IC10ADDGPT79ZE", "POE13E", "POE14E",
			"POE13M", "POE14M",  "POE13M2", "POE14M2",
			"PIE9", "PIE10" };
	
	/**
	 * Supplies the device-specific UI composite, bound to this generator.
	 */
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX66TPOECompositeSource(this);
	}
	
	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		// Base setup runs first, and the masking below then applies on top of the options it
		// produced.
		super.initializeOptionSource(optionSource);
		// The three blocks are independent and not else-if, so their effects add up: pinNo 64 with
		// pinCount "64" masks POE13/14 and POE11, while pinNo 48 also masks the POE0/POE4 block.
		if(!"144".equalsIgnoreCase(pinCount)){
			optionSource.getOption("cbpoe13").setMasked(true);
			optionSource.getOption("cbpoe14").setMasked(true);
			
			optionSource.getOption("poe13mode").setMasked(true);
			optionSource.getOption("poe14mode").setMasked(true);
			
			optionSource.getOption("poe13smpcnt").setMasked(true);
			optionSource.getOption("poe14smpcnt").setMasked(true);
			
			optionSource.getOption("cbmtu9poe13").setMasked(true);
			optionSource.getOption("cbmtu9poe14").setMasked(true);
			
			optionSource.getOption("cb0poe13").setMasked(true);
			optionSource.getOption("cb0poe14").setMasked(true);
			
			optionSource.getOption("cb1poe13").setMasked(true);
			optionSource.getOption("cb1poe14").setMasked(true);
			
			optionSource.getOption("cb2poe13").setMasked(true);
			optionSource.getOption("cb2poe14").setMasked(true);
			
			optionSource.getOption("cb3poe13").setMasked(true);
			optionSource.getOption("cb3poe14").setMasked(true);
			
			optionSource.getOption("cb4poe13").setMasked(true);
			optionSource.getOption("cb4poe14").setMasked(true);
			
			optionSource.getOption("cbgpt456poe13").setMasked(true);
			optionSource.getOption("cbgpt456poe14").setMasked(true);
			
			optionSource.getOption("cbgpt789poe13").setMasked(true);
			optionSource.getOption("cbgpt789poe14").setMasked(true);
		}
		if(pinNo<=64){
			optionSource.getOption("cbpoe11").setMasked(true);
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
		// On 48 pins, the POE0 and POE4 channel settings and the MTIOC6B/6D/7B/7C/7D/9C and
		// GTIOC7A/7B/8B/9A/9B controls are masked together through the inherited maskOptions
		// helper.
		if(pinNo==48){
			maskOptions(optionSource, "cbpoe0","poe0mode","poe0smpcnt","cbmtu9poe0","cb0poe0","cb1poe0","cb2poe0",
					"cb3poe0","cb4poe0","cbgpt456poe0","cbgpt789poe0","cbpoe4","poe4mode","poe4smpcnt","cbmtu9poe4",
					"cb0poe4","cb1poe4","cb2poe4","cb3poe4","cb4poe4","cbgpt456poe4","cbgpt789poe4","cbEnableMTIOC6BD",
					"mTIOC6BActiveLevel","ioMTIOC6B","mTIOC6DActiveLevel","ioMTIOC6D","mTIOC7CActiveLevel","ioMTIOC7C",
					"cbEnableMTIOC7Bx","mTIOC7BActiveLevel","ioMTIOC7B","mTIOC7DActiveLevel","ioMTIOC7D","cbEnableMTIOC9C",
					"ioMTIOC9C","cbEnableGTIOC7AB","gTIOC7AActiveLevel","ioGTIOC7A","gTIOC7BActiveLevel",
					"ioGTIOC7B","gTIOC8BActiveLevel","ioGTIOC8B","cbEnableGTIOC9AB","gTIOC9AActiveLevel",
					"ioGTIOC9A","gTIOC9BActiveLevel","ioGTIOC9B");
			// Removes the absent pin from the label of a pin-pair option. The two replace calls
			// cover the "and" form and the comma form, and a non-matching replace leaves the name
			// unchanged, so whichever form the label uses is rewritten.
			Option option=optionSource.getOption("cbEnableMTIOC7Ax");
			option.setName(option.getName().replace("MTIOC7A and MTIOC7C", "MTIOC7A"));
			option.setName(option.getName().replace("MTIOC7A,MTIOC7C", "MTIOC7A"));
			option=optionSource.getOption("cbEnableGTIOC8AB");
			option.setName(option.getName().replace("GTIOC8A and GTIOC8B", "GTIOC8A"));
			option.setName(option.getName().replace("GTIOC8A,GTIOC8B", "GTIOC8A"));
			
		}
	}
	
	/**
	 * Returning early skips the base call, so the binding is never added to tagSource. Each list
	 * is only scanned when its pin condition holds. Example: with pinNo 64, key "PIE5" is cut by
	 * the second clause, while "PIE1" passes the first two clauses and reaches super unless the
	 * non-144 list names it.
	 */
	@Override
	protected void initializeTag(AllocatableTagSource tagSource,
			TagBinding binding) {
		if((pinNo==48&&cutTag(pin48CutTagsKey,binding))||(pinNo<=64&&cutTag(pin64CutTagsKey,binding))||
				(!"144".equalsIgnoreCase(pinCount)&&cutTag(pinNot144CutTags,binding))){
			return;
		}
		super.initializeTag(tagSource, binding);
	}
	/**
	 * Linear scan with exact, case-sensitive key matching. It stops at the first hit and returns
	 * false for an empty array.
	 */
	protected boolean cutTag(String[] cutKeys,TagBinding binding){
		boolean cut = false;
		for (String tagKey : cutKeys) {
			if(binding.getKey().equals(tagKey)){
				cut = true;
				break;
			}
		}
		return cut;
	}
	
	 /**
	  * poeTags is refreshed from the adapter before any pin is paired with its selector tag.
	  * Several selector keys used below, such as M6BSEL, M9CSEL and G7ASEL, are in
	  * pin48CutTagsKey, so on a 48-pin device their tag bindings were already skipped.
	  */
	 protected void initializeCode(AllocatableCodeSource codeSource) {
			poeTags = getAdapter(IAllocatableTagSource.class);
			setPinTagOptionSetting("MTIOC0A","M0ASEL");
			setPinTagOptionSetting("MTIOC0B","M0BSEL");
			setPinTagOptionSetting("MTIOC0C","M0CSEL");
			setPinTagOptionSetting("MTIOC0D","M0DSEL");
			setPinTagOptionSetting("MTIOC9A","M9ASEL");
			setPinTagOptionSetting("MTIOC9B","M9BSEL");
			setPinTagOptionSetting("MTIOC9C","M9CSEL");
			setPinTagOptionSetting("MTIOC9D","M9DSEL");
			setPinTagOptionSetting("MTIOC3B","M3BSEL");
			setPinTagOptionSetting("MTIOC3D","M3DSEL");
			setPinTagOptionSetting("MTIOC4A","M4ASEL");
			setPinTagOptionSetting("MTIOC4C","M4CSEL");
			setPinTagOptionSetting("MTIOC4B","M4BSEL");
			setPinTagOptionSetting("MTIOC4D","M4DSEL");
			setPinTagOptionSetting("MTIOC6B","M6BSEL");
			setPinTagOptionSetting("MTIOC6D","M6DSEL");
			setPinTagOptionSetting("MTIOC7A","M7ASEL");
			setPinTagOptionSetting("MTIOC7C","M7CSEL");
			setPinTagOptionSetting("MTIOC7B","M7BSEL");
			setPinTagOptionSetting("MTIOC7D","M7DSEL");
			setPinTagOptionSetting("GTIOC0A","G0ASEL");
			setPinTagOptionSetting("GTIOC0B","G0BSEL");
			setPinTagOptionSetting("GTIOC1A","G1ASEL");
			setPinTagOptionSetting("GTIOC1B","G1BSEL");
			setPinTagOptionSetting("GTIOC2A","G2ASEL");
			setPinTagOptionSetting("GTIOC2B","G2BSEL");
			setPinTagOptionSetting("GTIOC3A","G3ASEL");
			setPinTagOptionSetting("GTIOC3B","G3BSEL");
			setPinTagOptionSetting("GTIOC4A","G4ASEL");
			setPinTagOptionSetting("GTIOC4B","G4BSEL");
			setPinTagOptionSetting("GTIOC5A","G5ASEL");
			setPinTagOptionSetting("GTIOC5B","G5BSEL");
			setPinTagOptionSetting("GTIOC6A","G6ASEL");
			setPinTagOptionSetting("GTIOC6B","G6BSEL");
			setPinTagOptionSetting("GTIOC7A","G7ASEL");
			setPinTagOptionSetting("GTIOC7B","G7BSEL");
			setPinTagOptionSetting("GTIOC8A","G8ASEL");
			setPinTagOptionSetting("GTIOC8B","G8BSEL");
			setPinTagOptionSetting("GTIOC9A","G9ASEL");
			setPinTagOptionSetting("GTIOC9B","G9BSEL");
			// The three code units are added in order: header, body, then user file, each from the
			// RX66T template folder. The body uses the POEConfigurationCBodyCode class from the
			// ip1 package.
			ICode code = new ConfigurationCHeadCode(this);
			code.setTempleate(POEPlugin.getEntry("resource/template/RX66T/poe.h"));
			codeSource.addCode(code);

			code = new POEConfigurationCBodyCode(this);
			code.setTempleate(POEPlugin.getEntry("resource/template/RX66T/poe.c"));
			codeSource.addCode(code);

			code = new ConfigurationCUserCode(this);
			code.setTempleate(POEPlugin.getEntry("resource/template/RX66T/poe_user.c"));
			codeSource.addCode(code);
		}

	/**
	 * Fixed identifier for this generator's bindings. It differs from RX66TPOEG's only in the poe
	 * versus poeg segment.
	 */
	@Override
	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.poe.ip2.rx66t";
	}
	
	/**
	 * After the base tags exist, flag tags for absent channels get a FalseCondition. This uses the
	 * numeric pinNo, not pinCount as elsewhere. Example: pinNo 48 satisfies all three checks and
	 * disables POE13Fclear, POE14Fclear, POE11F, POE0F and POE4F.
	 */
	@Override
	protected void initializeTagSource(AllocatableTagSource tagSource) {
		super.initializeTagSource(tagSource);
		if(pinNo<144){
			tagSource.getTag("POE13Fclear").setCondition(new FalseCondition());
			tagSource.getTag("POE14Fclear").setCondition(new FalseCondition());
		}
		if(pinNo<=64){
			tagSource.getTag("POE11F").setCondition(new FalseCondition());
		}
		if(pinNo==48){
			tagSource.getTag("POE0F").setCondition(new FalseCondition());
			tagSource.getTag("POE4F").setCondition(new FalseCondition());
		}
	}
}
