/*
 * Supplies the device-specific settings for the port-output-enable code generator by overriding
 * the hooks of AbstractPOE. initializeOptionSource and initializeTag check the package pin count
 * to mask options and drop tag bindings. initializeCode links each pin-choice option to its tag,
 * works out a ROM-size device type, and registers the header, body and user code templates.
 * initializeOption fills the pin choice list for each known option id, or masks options on a fixed
 * exception list. The deviceType field is the only state kept; initializeCode sets it and passes
 * it to the header code.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.poe.rx651;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.poe.POEPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.poe.ip1.AbstractPOE;
import com.velrator.smc.tools.swcomponent.codegenerator.poe.ip1.POEConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.poe.ip1.POEConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.poe.rx651.ui.RX651POECompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.HashMap;
import java.util.Map;

public class RX651POE extends AbstractPOE {

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX651POECompositeSource(this);
	}

	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		super.initializeOptionSource(optionSource);
		ISMCProject smcProject = getProject();
		IPlatform platform = getPlatform(smcProject);
		int pincount = platform.getPinCount();
		// Only the 64-pin package masks these three enable options; any other pin count leaves
		// them as the superclass set them.
		if(pincount == 64) {
			optionSource.getOption("cbEnableMTIOC0C").setMasked(true);
			optionSource.getOption("cbEnableMTIOC0D").setMasked(true);
			optionSource.getOption("cbEnableMTIOC6BD").setMasked(true);
		}
	}

	protected void initializeCode(AllocatableCodeSource codeSource) {
		// Each call takes an enable checkbox, a pin-choice option id, a pin name and a select tag.
		// The B/D and A/C pairs on MTU3 and MTU4 share one checkbox, so both pins of a pair follow
		// the same enable.
		setPinTagOptionSetting("cbEnableMTIOC0A", "mtioc0aValue", "MTIOC0A", "M0ASEL");
		setPinTagOptionSetting("cbEnableMTIOC0B", "mtioc0bValue", "MTIOC0B", "M0BSEL");
		setPinTagOptionSetting("cbEnableMTIOC0C", "mtioc0cValue", "MTIOC0C", "M0CSEL");
		setPinTagOptionSetting("cbEnableMTIOC0D", "mtioc0dValue", "MTIOC0D", "M0DSEL");
		setPinTagOptionSetting("cbEnableMTIOC3BD", "mtioc3bValue", "MTIOC3B", "M3BSEL");
		setPinTagOptionSetting("cbEnableMTIOC3BD", "mtioc3dValue", "MTIOC3D", "M3DSEL");
		setPinTagOptionSetting("cbEnableMTIOC4AC", "mtioc4aValue", "MTIOC4A", "M4ASEL");
		setPinTagOptionSetting("cbEnableMTIOC4AC", "mtioc4dValue", "MTIOC4C", "M4CSEL");
		setPinTagOptionSetting("cbEnableMTIOC4BD", "mtioc4bValue", "MTIOC4B", "M4BSEL");
		setPinTagOptionSetting("cbEnableMTIOC4BD", "mtioc4cValue", "MTIOC4D", "M4DSEL");

		// The result is kept in the field and also passed to the header code below.
		deviceType = getPlatFormType();
		// Only the "2MB" type gets the MTIOC6 pin settings; on any other type the two MTU6 select
		// tags are instead set to false.
		if (deviceType.equals("2MB")) {
			setPinTagOptionSetting("cbEnableMTIOC6BD", "mtioc6bValue", "MTIOC6B", "M6BSEL");
			setPinTagOptionSetting("cbEnableMTIOC6BD", "mtioc6dValue", "MTIOC6D", "M6DSEL");
		} else {
			setTagStatus("M6DSEL", false);
			setTagStatus("M6BSEL", false);
		}

		// The units are added in this order: header, body, then user code, each with its template
		// from the plugin's resources.
		ICode code = new POEConfigurationCHeadCode(this,deviceType);
		code.setTempleate(POEPlugin.getEntry("resource/template/RX651/poe.h"));
		codeSource.addCode(code);

		code = new POEConfigurationCBodyCode(this);
		code.setTempleate(POEPlugin.getEntry("resource/template/RX651/poe.c"));
		codeSource.addCode(code);

		code = new ConfigurationCUserCode(this);
		code.setTempleate(POEPlugin.getEntry("resource/template/RX651/poe_user.c"));
		codeSource.addCode(code);
	}

	/**
	 * Get the platform type.
	 *
	 *
	 * @return the platform type.
	 */
	private String getPlatFormType() {
		// Reads the project through the allocator's context, not through getProject().
		ISMCProject smcProject = getAllocator().getContext().getProject();
		IPlatform platform = getPlatform(smcProject);
		int countSize = platform.getRomSize();
		// The comparison is strict: a ROM size of 2048 gives "2MB", while exactly 1024 gives
		// "1MB".
		if (countSize > 1024) {
			return "2MB";
		}
		return "1MB";
	}

	@Override
	protected void initializeOption(Option option) {
		// One map is reused by every branch and cleared before it is filled. Because it is a
		// HashMap, addOptionItem gets the pin entries in no fixed order. An id that matches no
		// branch and is not on the exception list gets no items and is not masked.
		Map<String, String> items = new HashMap<String,String>();
		if( option.getId().equals("mtioc0aValue") )
		{
			items.put("P34", "_00_POE_MTU0APIN_P34");
			items.put("PB3", "_02_POE_MTU0APIN_PB3");
			addOptionItem(items,option);
		}
		else if( option.getId().equals("mtioc0bValue") )
		{
			items.clear();
			items.put("P13", "_00_POE_MTU0BPIN_P13");
			items.put("P15", "_10_POE_MTU0BPIN_P15");
			items.put("PA1", "_20_POE_MTU0BPIN_PA1");
			addOptionItem(items,option);
		}
		else if( option.getId().equals("mtioc0cValue") )
		{
			items.clear();
			items.put("P32", "_00_POE_MTU0CPIN_P32");
			items.put("PB1", "_02_POE_MTU0CPIN_PB1");
			addOptionItem(items,option);
		}
		else if( option.getId().equals("mtioc0dValue") )
		{
			items.clear();
			items.put("P33", "_00_POE_MTU0DPIN_P33");
			items.put("PA3", "_20_POE_MTU0DPIN_PA3");
			addOptionItem(items,option);
		}
		else if( option.getId().equals("mtioc3bValue") )
		{
			items.clear();
			items.put("PE1","_00_POE_MTU3BPIN_PE1");
			items.put("P22","_01_POE_MTU3BPIN_P22");
			items.put("P80","_02_POE_MTU3BPIN_P80");
			items.put("PC5","_03_POE_MTU3BPIN_PC5");
			items.put("PB7","_04_POE_MTU3BPIN_PB7");
			items.put("P17","_05_POE_MTU3BPIN_P17");
			addOptionItem(items,option);
		}
		else if( option.getId().equals("mtioc3dValue") )
		{
			items.clear();
			items.put("PE0","_00_POE_MTU3DPIN_PE0");
			items.put("P23","_10_POE_MTU3DPIN_P23");
			items.put("PC4","_20_POE_MTU3DPIN_PC4");
			items.put("P81","_30_POE_MTU3DPIN_P81");
			items.put("PB6","_40_POE_MTU3DPIN_PB6");
			items.put("P16","_50_POE_MTU3DPIN_P16");
			addOptionItem(items,option);
		}
		else if( option.getId().equals("mtioc4aValue") )
		{
			items.clear();
			items.put("PE2","_00_POE_MTU4APIN_PE2");
			items.put("P21","_01_POE_MTU4APIN_P21");
			items.put("PB3","_02_POE_MTU4APIN_PB3");
			items.put("P82","_03_POE_MTU4APIN_P82");
			items.put("PA0","_04_POE_MTU4APIN_PA0");
			items.put("P24","_05_POE_MTU4APIN_P24");
			addOptionItem(items,option);
		}
		else if( option.getId().equals("mtioc4dValue") )
		{
			items.clear();
			items.put("PE5","_00_POE_MTU4CPIN_PE5");
			items.put("P87","_10_POE_MTU4CPIN_P87");
			items.put("PB1","_20_POE_MTU4CPIN_PB1");
			items.put("P83","_30_POE_MTU4CPIN_P83");
			items.put("PE1","_40_POE_MTU4CPIN_PE1");
			items.put("P25","_50_POE_MTU4CPIN_P25");
			addOptionItem(items,option);
		}
		else if( option.getId().equals("mtioc4bValue") )
		{
			items.clear();
			items.put("PE3", "_00_POE_MTU4BPIN_PE3");
			items.put("P17", "_01_POE_MTU4BPIN_P17");
			items.put("P54", "_02_POE_MTU4BPIN_P54");
			items.put("PC2", "_03_POE_MTU4BPIN_PC2");
			items.put("PD1", "_04_POE_MTU4BPIN_PD1");
			items.put("P30", "_05_POE_MTU4BPIN_P30");
			addOptionItem(items,option);
		}
		else if( option.getId().equals("mtioc4cValue") )
		{
			items.clear();
			items.put("PE4", "_00_POE_MTU4DPIN_PE4");
			items.put("P86", "_10_POE_MTU4DPIN_P86");
			items.put("P55", "_20_POE_MTU4DPIN_P55");
			items.put("PC3", "_30_POE_MTU4DPIN_PC3");
			items.put("PD2", "_40_POE_MTU4DPIN_PD2");
			items.put("P31", "_50_POE_MTU4DPIN_P31");
			addOptionItem(items,option);
		}
		else if( option.getId().equals("mtioc6bValue") )
		{
			items.clear();
			items.put("PA5", "_00_POE_MTU6BPIN_PA5");
			items.put("PJ0", "_01_POE_MTU6BPIN_PJ0");
			addOptionItem(items,option);
		}
		else if( option.getId().equals("mtioc6dValue") )
		{
			items.clear();
			items.put("PA0", "_00_POE_MTU6BPIN_PA0");
			items.put("P84", "_10_POE_MTU6BPIN_P84");
			addOptionItem(items,option);
		}
		//Options in the exception list are masked.
		else if(isExceptionOption(option.getId())) {
			option.setMasked(true);
		}

		// Runs for every option, whichever branch was taken, including masked ones.
		updateGrpPrtyName(option);
	}

	/**
	 * Does an exact, case-sensitive linear search of a fixed id list and returns true on the first
	 * match. A null optionId throws NullPointerException.
	 */
	protected boolean isExceptionOption(String optionId) {
		String excepList[] = {"cbpoe1", "cbpoe2", "cbpoe3", "poe1mode", "poe2mode", "poe3mode", "cbsoftgpt01", "cbsoftgpt23",
				"cb4poe8","cb4poe0", "cb4poe10", "cb4poe4", "cb3poe4", "cb3poe8", "cb3poe11", "cb3poe0", "cbEnableGTIOC0AB",
				"cbEnableGTIOC1AB", "cbEnableGTIOC2AB", "cbEnableGTIOC3AB", "gtioc0aValue", "gtioc0bValue", "gtioc1aValue",
				"gtioc1bValue", "gtioc2aValue", "gtioc2bValue", "gtioc3aValue", "gtioc3bValue", "mtu3gpt0Select",
				"mtu4gpt1Select", "mtu4gpt2Select"};
		for(String str : excepList) {
			if(optionId.equals(str)) {
				return true;
			}
		}
		return false;
	}

	@Override
	protected void initializeTag(AllocatableTagSource tagSource, TagBinding binding) {
		//修改PIE1禁止使能及其使能条件表达式
		modifyPIEEnableAndCondition(binding, "PIE1enable", "cbOEI1", "cbpoe0");
		// Each call names the PIE tag, the checkbox it depends on and the condition option. PIE4
		// and PIE5 both depend on cbOEI4.
		modifyPIEEnableAndCondition(binding, "PIE2enable", "cbOEI2", "cbpoe4");
		modifyPIEEnableAndCondition(binding, "PIE3enable", "cbOEI3", "cbpoe8");
		modifyPIEEnableAndCondition(binding, "PIE4enable", "cbOEI4", "cbpoe10");
		modifyPIEEnableAndCondition(binding, "PIE5enable", "cbOEI4", "cbpoe11");

		// For both OIE tags, the same checkbox is passed as both the second and the third
		// argument.
		modifyOIEEnableCondition(binding, "OIE1enable", "cbOEI1", "cbOEI1");
		modifyOIEEnableCondition(binding, "OIE2enable", "cbOEI2", "cbOEI2");

		ISMCProject smcProject = getProject();
		IPlatform platform = getPlatform(smcProject);
		int pincount = platform.getPinCount();
		// On a 64-pin package, a binding that inRemovedTagList matches against the three
		// MTU0C/MTU0D/MTU6BD tags returns early and is never added to the tag source.
		if(pincount == 64) {
			if(inRemovedTagList(binding, "MTU0CZEdisable","MTU0DZEdisable","MTU6BDZEdisable")) {
				return;
			}
		}

		// Bindings matched against this list are dropped on every package; only bindings that pass
		// both checks reach addBinding.
		if(inRemovedTagList(binding, "PIE1disable", "PIE2disable", "PIE3disable", "PIE4disable", "PIE5disable",
				"POE8Edisable", "POE10Edisable", "POE11Edisable", "OIE1disable", "OCE1disable", "OCE2disable",
				"OLSENdisable", "OSTSTEdisable")) {
			return ;
		}else {
			tagSource.addBinding(binding);
		}

	}

	/**
	 * Holds "1MB" or "2MB" once initializeCode has run; it is null before that.
	 */
	private String deviceType;
}
