/*
 * Configures the port output enable component on top of the RX72M variant. It supplies its own UI
 * composite and pin tag file, and renames or masks MTU options according to the package pin count.
 * It also adds pin-select tags that depend on checkbox options. When the body code is generated,
 * setPinTag first settles the value of each pin-select tag and collects assignment hints into the
 * NEED_PIN tag, and only then is the C template code queued.
 */
package com.velrator.smc.swc.cg.rx.poe.rx660;

import com.velrator.smc.swc.cg.rx.poe.rx660.ui.RX660POECompositeSource;
import com.velrator.smc.swc.cg.rx.poe.rx72m.RX72MPOE;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.OptionRefCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.poe.POEPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.poe.PinTagInfo;
import com.velrator.smc.tools.swcomponent.codegenerator.poe.ip1.POEConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.ArrayList;
import java.util.List;

public class RX660POE extends RX72MPOE{
	/**
	 * Each suffix builds two names: "MTIOC" plus the suffix is the pin name and "M" plus the
	 * suffix plus "SEL" is the tag id, so "7A" gives MTIOC7A and M7ASEL.
	 */
	protected String[] pinsMTU = new String[] {"0A", "0B", "0C", "0D", "3B", "3D",
			"4A", "4C", "4B", "4D", "6B", "6D",
			"7A","7C","7B","7D"};

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX660POECompositeSource(this);
	}

	@Override
	protected String setPinTagFile() {
		return "resource/pinTagInfo/RX660/pinTag.xml";
	}

	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		// Each rename is tried in both the "and" spelling and the comma spelling, and replace
		// leaves a name unchanged when that text is absent. Below 144 pins the C and D partners
		// are removed from the 7A and 7B option names.
		if (pinNo < 144)
		{
			Option option = optionSource.getOption("cbEnableMTIOC7Ax");
			option.setName(option.getName().replace("MTIOC7A and MTIOC7C", "MTIOC7A"));
			option.setName(option.getName().replace("MTIOC7A,MTIOC7C", "MTIOC7A"));
			
			option = optionSource.getOption("cbEnableMTIOC7Bx");
			option.setName(option.getName().replace("MTIOC7B and MTIOC7D", "MTIOC7B"));
			option.setName(option.getName().replace("MTIOC7B,MTIOC7D", "MTIOC7B"));
		}
		
		// At exactly 64 pins only MTIOC6D stays in the 6B/6D option name.
		if (pinNo == 64)
		{
			Option option = optionSource.getOption("cbEnableMTIOC6BD");
			option.setName(option.getName().replace("MTIOC6B and MTIOC6D", "MTIOC6D"));
			option.setName(option.getName().replace("MTIOC6B,MTIOC6D", "MTIOC6D"));
		}
		
		// At 48 pins the 6B/6D option is masked completely, and the software MTU6/MTU7 option is
		// renamed to refer to MTU7 only.
		if (pinNo == 48)
		{
			maskOptions(optionSource, "cbEnableMTIOC6BD");

			Option option = optionSource.getOption("cbsoftmtu67");
			option.setName(option.getName().replace("MTU6 / MTU7", "MTU7"));
			option.setName(option.getName().replace("MTU6, MTU7", "MTU7"));
		}
	}
	
	@Override
	protected void initializeTagSource(AllocatableTagSource tagSource) {
		// The C and D select tags use the same checkbox options as the A and B tags, so one
		// checkbox controls both pins of each pair.
		addPinSelectTag(tagSource, "M7ASEL", "cbEnableMTIOC7Ax");
		addPinSelectTag(tagSource, "M7BSEL", "cbEnableMTIOC7Bx");
		addPinSelectTag(tagSource, "M7CSEL", "cbEnableMTIOC7Ax");
		addPinSelectTag(tagSource, "M7DSEL", "cbEnableMTIOC7Bx");
	}
	
	/**
	 * Id and key are the same string, and the tag applies only while option optId is checked.
	 * setPinTag later turns the empty initial value into null once the pin is allocated.
	 */
	protected void addPinSelectTag(AllocatableTagSource tagSource, String idKey, String optId){
		TagBinding tag = new TagBinding();
		tag.setId(idKey);
		tag.setKey(idKey);
		tag.setValue("");/* please condition tag not have default value.*/
		tag.setCondition(new OptionRefCondition(optId, "check"));
		
		tagSource.addBinding(tag);
	}
	
	@Override
	protected void generateBodyCode(AllocatableCodeSource codeSource) {
		// Tag values must be final before the body code is created and queued.
		setPinTag();
		
		ICode code = new POEConfigurationCBodyCode(this);
		code.setTempleate(POEPlugin.getEntry("resource/template/RX660/poe.c"));
		codeSource.addCode(code);	
	}

	protected void setPinTag(){
		StringBuilder strbuilder =  new StringBuilder();;

		for(String pin : pinsMTU){
			String pinName = "MTIOC"+pin;
			String tagId = "M"+pin+"SEL";
			TagBinding tag = (TagBinding)poeTags.getTag(tagId);
			// Skips tags that are not registered in poeTags or whose option condition is not in
			// effect.
			if(null == tag || !tag.getEffective())
				continue;

			String allocatedPin = getAllocatedPinNum(pinName);
			ArrayList<String> portList = getPinTagList(pinName);
			// For example, if MTIOC7A is allocated to a port that getPinTagList returns, an empty
			// value becomes null and a non-empty value is kept. Otherwise the value is set to
			// null, and a hint naming the candidate ports is added when there are any.
			if(null != allocatedPin && portList.contains(allocatedPin)){
				if(null != tag.getValue() && tag.getValue().isEmpty())
					tag.setValue(null);
			}
			else{
				tag.setValue(null);
				if(!portList.isEmpty())
					strbuilder.append("    /* Please assign " + pinName + " pin to one of: " + portList.toString() + " */" + System.lineSeparator());

			}	
		}
		String comment = strbuilder.toString();
		// When no hint was collected, NEED_PIN is given null instead of an empty string.
		if(comment.isEmpty())
			comment = null;

		((TagBinding)poeTags.getTag("NEED_PIN")).setValue(comment);
	}
	
	/**
	 * Returns the ports listed in pinTagInfor for the pin, keeping only those for which the
	 * project's pin info service returns a non-null function, in their listed order.
	 */
	protected ArrayList<String> getPinTagList(String pinName){
		ArrayList<String> portList = new ArrayList<String>();	

		List<PinTagInfo> pinTags = pinTagInfor.get(pinName);

		for (int i = 0; i< pinTags.size();i++) {
			String portNo = pinTags.get(i).getPinNo();
			if(getPinInfoService(getProject()).getFun(portNo)!=null){
				portList.add(portNo);
			}
		}
		
		return portList;
	}
	
}
