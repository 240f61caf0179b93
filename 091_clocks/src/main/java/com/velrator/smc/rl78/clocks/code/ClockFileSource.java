/*
 * Supplies the clock tool's generated files and global values to code generation. initialize
 * builds three CGC generators for the output folder, and getGlobals derives option-byte and macro
 * globals from the current settings. generate runs each CGC generator in turn, and
 * postGenerateCode writes the BSP files for the device folder. createClockFileSource picks a
 * device-group subclass by name when one exists. initialize must run before generate and
 * postGenerateCode, because it fills the generator list and sets the output path, encoding and
 * generation setting they use.
 */
package com.velrator.smc.rl78.clocks.code;

import com.velrator.smc.content.Global;
import com.velrator.smc.content.Globals;
import com.velrator.smc.content.IFile;
import com.velrator.smc.content.IFileSource;
import com.velrator.smc.content.IGenerationSetting;
import com.velrator.smc.rl78.clocks.code.bsp.GenerateBSPCode;
import com.velrator.smc.rl78.clocks.common.DeviceType;
import com.velrator.smc.rl78.clocks.model.Binding;
import com.velrator.smc.rl78.clocks.model.Option;
import com.velrator.smc.rl78.clocks.page.ClockModel;
import com.velrator.smc.rl78.clocks.services.SettingServiceEntry;
import com.velrator.smc.rl78.clocks.utils.Utils;

import java.lang.reflect.Constructor;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.SubMonitor;

public class ClockFileSource implements IFileSource {

	protected String encode;
	protected IPath generatePath;

	protected DeviceType deviceType = null;
	protected ClockModel clockAllocator;

	protected static String rodataKey = "RODataValue";
	protected static String namespace = "OptionByte.user_optionByte";

	/**
	 * initialize clears this list before filling it, so repeated initialization does not duplicate
	 * files.
	 */
	private List<AbstractBaseCode> codes = new LinkedList<AbstractBaseCode>();

	/**
	 * Initialize the object by clock allocator.
	 *
	 * @param clockAllocator
	 *            - clock allocator
	 */
	public ClockFileSource(ClockModel clockAllocator) {
		this.clockAllocator = clockAllocator;
		this.deviceType = clockAllocator.getDeviceType();
	}

	/**
	 * The subclass is named after the device group, so group "X" loads
	 * "com.velrator.smc.rl78.clocks.code.XClockFileSource". Any failure is logged and the base
	 * class is used instead: a missing class, no ClockModel constructor, or a constructor that
	 * throws.
	 */
	public static IFileSource createClockFileSource(ClockModel clockAllocator) {
		// The device group comes from the project, so every call for the same project picks the
		// same class.
		String device = Utils.getDeviceGroup(clockAllocator.getSmcProject());
		String className = "com.velrator.smc.rl78.clocks.code." + device
				+ "ClockFileSource";
		try {
			Class<?> clazz = Class.forName(className);

			Constructor<?> constructors = clazz
					.getConstructor(ClockModel.class);

			return (IFileSource) constructors
					.newInstance(clockAllocator);
		} catch (Exception e) {
			Utils.logException(e);
		}
		return new ClockFileSource(clockAllocator);
	}

	public void initialize(IGenerationSetting setting) {
		generationSetting = setting;
		generatePath = setting.getGeneratePath();
		encode = setting.getEncode();
		// The CGC files, each written as "r_smc_" plus its template name into the "general" folder.
		codes.clear();
		codes.add(new GenerateCGCCode("/device/template/cgc.c", generatePath, clockAllocator));
		codes.add(new GenerateCGCCode("/device/template/cgc.h", generatePath, clockAllocator));
		codes.add(new GenerateCGCCode("/device/template/cgc_user.c", generatePath, clockAllocator));
	}

	public Collection<Global> getGlobals() {

		LinkedList<Global> globals = new LinkedList<Global>();

		// The options "operationModeComb" and "hsocofrequency" must exist in the setting service,
		// because their selections are read without a null check.
		SettingServiceEntry entry = this.clockAllocator.getSettingService();
		Option operationMode = entry.getOption("operationModeComb");
		Option hsFrequency = entry.getOption("hsocofrequency");
		// A letter is appended for each of "ls", "lp" and "hs" that the selected mode id contains,
		// in that order, followed by the frequency code. For example, a mode id containing only
		// "hs" with a frequency item named "32" gives "E8".
		StringBuilder modeString = new StringBuilder(); 
		
		if(operationMode.getSelection().getId().contains("ls"))
		{
			modeString.append("A");
		}
		
		if (operationMode.getSelection().getId().contains("lp"))
		{
			modeString.append("6");
		}
		
		if(operationMode.getSelection().getId().contains("hs"))
		{
			modeString.append("E");
		}
		
		modeString.append(getFrequencyOptionByte(hsFrequency));
		
		String namespace = "OptionByte.user_optionByte";
		
		globals.add(new Global(namespace, "Type", "optionByte"));
		globals.add(new Global(namespace, "CGC", modeString.toString()));
		
		String clockMacrosNameSpace = "ClockTool.clock_macrovalues";

		// Only enabled bindings of type "bsp" become macro globals, keyed by the binding key and
		// carrying its actual value.
		for (Binding binding : entry.getBindings()) {
			if ("bsp".equals(binding.getType())) {
				if (binding.getEnabled()) {
					globals.add(new Global(clockMacrosNameSpace, binding.getKey(), binding.getActualValue()));
				}
			}
		}

		updateDeviceValues(globals, clockMacrosNameSpace);

		return globals;
	}

	/**
	 * Adds ROM size and pin count codes looked up from the platform, then three fixed wait-time
	 * macros. A ROM size or pin count missing from its table adds no global; a platform with 256
	 * ROM and 64 pins yields "0x3" and "0x7".
	 */
	public void updateDeviceValues(LinkedList<Global> globals, String nameSpace) {

		Map<Integer, String> romTable = new HashMap<Integer, String>();

		romTable.put(96, "0x0");
		romTable.put(128, "0x1");
		romTable.put(192, "0x2");
		romTable.put(256, "0x3");
		romTable.put(384, "0x4");
		romTable.put(512, "0x5");
		romTable.put(768, "0x6");

		Map<Integer, String> pinTable = new HashMap<Integer, String>();

		pinTable.put(30, "0x0");
		pinTable.put(32, "0x1");
		pinTable.put(36, "0x2");
		pinTable.put(40, "0x3");
		pinTable.put(44, "0x4");
		pinTable.put(48, "0x5");
		pinTable.put(52, "0x6");
		pinTable.put(64, "0x7");
		pinTable.put(80, "0x8");
		pinTable.put(100, "0x9");
		pinTable.put(128, "0xA");

		if (romTable.containsKey(this.clockAllocator.getPlatform().getRomSize())) {
			String romSize = romTable.get(this.clockAllocator.getPlatform().getRomSize());
			globals.add(new Global(nameSpace, "BSP_CFG_MCU_PART_ROM_SIZE", romSize));
		}
		if (pinTable.containsKey(this.clockAllocator.getPlatform().getPinCount())) {
			String pinCount = pinTable.get(this.clockAllocator.getPlatform().getPinCount());
			globals.add(new Global(nameSpace, "BSP_CFG_MCU_PART_PIN_NUM", pinCount));
		}

		globals.add(new Global(nameSpace, "BSP_FIHWAITTIME", "173U"));
		globals.add(new Global(nameSpace, "BSP_FIMWAITTIME", "10U"));
		globals.add(new Global(nameSpace, "BSP_FILWAITTIME", "560U"));

	}

	/**
	 * Maps the name of the selected item to one character by exact string match, so "32" matches
	 * but "32.0" does not; a name missing from the table yields null.
	 */
	public String getFrequencyOptionByte(Option option) {

		Properties properties = new Properties();
		properties.put("32", "8");
		properties.put("24", "0");
		properties.put("16", "9");
		properties.put("12", "1");
		properties.put("8", "A");
		properties.put("6", "2");
		properties.put("4", "B");
		properties.put("3", "3");
		properties.put("2", "C");
		properties.put("1", "D");
		
		return properties.getProperty(option.getSelection().getName());
	}

	/**
	 * A new list of the CGC files is returned on each call.
	 */
	public Collection<IFile> getFiles() {
		List<IFile> files = new LinkedList<IFile>();
		files.addAll(codes);
		return files;
	}

	/**
	 * Does nothing without a device type or project; otherwise each CGC generator runs and reports
	 * one unit of progress.
	 */
	public void generate(Globals galobals, SubMonitor subProgress) {
		if (deviceType == null || this.clockAllocator.getSmcProject() == null) {
			return;
		}
		for (AbstractBaseCode code : codes) {
			code.generateCode(galobals.getGlobals(), generationSetting);
			subProgress.worked(1);
		}
	}

	/**
	 * Set by initialize and passed to every generator; null until then.
	 */
	private IGenerationSetting generationSetting;

	public IGenerationSetting getGenerationSetting() {
		return generationSetting;
	}

	/**
	 * Builds a BSP generator from the device type's folder and the supplied globals and runs it at
	 * once with the stored generation setting.
	 */
	public void postGenerateCode(Globals galobals) {
		AbstractBaseCode code = new GenerateBSPCode(this.deviceType.getFolder(), galobals.getGlobals(), generatePath,
				this.clockAllocator);
		code.generateCode(galobals.getGlobals(), this.generationSetting);
	}

}
