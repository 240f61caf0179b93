/*
 * Turns the "ocd" and "sprcFunction" section settings of a system model into named global values
 * for code generation. It contributes no files, and its initialize and generate methods do
 * nothing. getGlobals builds one list in a fixed order: each private helper reads the current
 * option state and maps it to a string, and the inherited putPseudoRRMUsedToGlobals adds the
 * pseudo-RRM entry last. Both sections are looked up once in the constructor, and every helper
 * reuses those references.
 */
package com.velrator.smc.tools.system.rl78.page.g16;

import com.velrator.smc.content.Global;
import com.velrator.smc.content.Globals;
import com.velrator.smc.content.IFile;
import com.velrator.smc.content.IFileSource;
import com.velrator.smc.content.IGenerationSetting;
import com.velrator.smc.tools.system.rl78.model.SystemModel;
import com.velrator.smc.tools.system.rl78.model.service.SectionDao;
import com.velrator.smc.tools.system.rl78.page.ICheckPseudoRRM;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedList;

import org.eclipse.core.runtime.SubMonitor;

public class G16OcdFileSource implements IFileSource, ICheckPseudoRRM {

	private SystemModel systemModel;

	private SectionDao options;

	private SectionDao resetOptions;
	
	public G16OcdFileSource(SystemModel systemModel) {
		this.systemModel = systemModel;
		// Every helper calls getOption on these two fields without a null check, so the model must
		// provide both sections.
		this.options = this.systemModel.getSectionsService().getSection("ocd");
		this.resetOptions = this.systemModel.getSectionsService().getSection("sprcFunction");
	}

	@Override
	public void initialize(IGenerationSetting project) {
		
	}

	@Override
	public Collection<IFile> getFiles() {
		return Collections.<IFile> emptyList();
	}

	@Override
	public Collection<Global> getGlobals() {
		// Key names for the globals. Every entry except the reset byte is stored under the OCD
		// compiler-setting namespace held in space.
		final String OCD_CompilerSetting = "CompilerSetting.OCD_page";
		final String OCD_OptionByte = "OCDOptionByte";
		final String ResetOption = "LVD";
		final String SerIDStartAddress = "SerIDStartAddress";
		final String SerID = "SerID";
		final String DEBUGMONITOR = "DebugMonitor";
		final String DEBUGMONITOR_Value = "DebugMonitorValue";
		Collection<Global> globles = new LinkedList<Global>();
		String key, value;
		String space = OCD_CompilerSetting;
		key = "Type";
		value = "optionByte";
		globles.add(new Global(space, key, value));
		key = OCD_OptionByte;// OCD
		value = getOptionByte();
		globles.add(new Global(space, key, value));
		key = ResetOption;// Reset
		value = getResetPinOptionByte();
		// The reset-pin byte is the one entry placed in the user option-byte namespace instead of
		// the OCD one.
		globles.add(new Global("OptionByte.user_optionByte", key, value));
		key = SerIDStartAddress;// securityId address
		value = getSecurityIdStartAddress();
		globles.add(new Global(space, key, value));
		key = DEBUGMONITOR;// OCD status
		value = getOcdStatus();
		globles.add(new Global(space, key, value));
		key = SerID;// ID
		value = getSerID();
		globles.add(new Global(space, key, value));
		key = DEBUGMONITOR_Value;// address range
		value = getAddressRange();
		globles.add(new Global(space, key, value));
		key = "Debugger";// DebugTool
		value = getDebugger();
		globles.add(new Global(space, key, value));
		// Adds the pseudo-RRM entry after the eight entries above, also in the OCD namespace.
		putPseudoRRMUsedToGlobals(globles, space);
		return globles;
	}

	/**
	 * 在OCD页面对应的optionByte为
	 * 
	 * @return
	 */
	private String getOptionByte() {
		String result;
		// When operation is "unused" the byte is 05. Emulator and UART both give 85. getOcdStatus
		// and getAddressRange test the same item.
		if (options.getOption("operation").isActive("unused")) {
			result = "05";
		} else {
			result = "85";
		}
		return result;
	}

	@Override
	public String getPseudoRRMUsed() {
		// The item must be selected and the option enabled. If either check fails, the interface
		// default is used instead of FF700.
		if (options.getOption("pseudo").isActive("used") && options.getOption("pseudo").getEnabled()) {
			return "FF700";
		}
		return ICheckPseudoRRM.super.getPseudoRRMUsed();
	}

	/**
	 * 返回章节中的安全id地址
	 * 
	 * @return
	 */
	private String getSecurityIdStartAddress() {
		String result = "C4";
		// Converts the fixed hex text C4 to decimal, so the global holds the string "196".
		result = String.valueOf(Integer.parseInt(result, 16));
		return result;
	}

	/**
	 * 判断目前OCD选择的是什么
	 * 
	 * @return
	 */
	private String getOcdStatus() {
		String result = "False";
		if (!options.getOption("operation").isActive("unused")) {
			result = "TrueG15G6";
		}
		return result;
	}

	/**
	 * OCD页面上输入的20位数字
	 * 
	 * @return
	 */
	private String getSerID() {
		String result = "00000000000000000000";
		// If the checkbox is unchecked, the result stays twenty zeros. The format and range test
		// matches G16SystemModel.validateIdInput. For example, 0xFFFFFFFFFFFFFFFFFFFF compares
		// above the fffe bound, so the result is "-".
		if (options.getOption("enableSecurityId").isActive("checked")) {
			String input = options.getOption("securityId").getSelection().getInput().trim();
			if (!input.matches("^0[xX][0-9a-fA-F]{20}$") || input.compareToIgnoreCase("0xfffffffffffffffffffe") > 0
					|| input.compareToIgnoreCase("0x00000000000000000000") < 0) {
				result = "-";
			} else {
				// Removes the 0x prefix and keeps the letter case as entered. For example,
				// 0x0123456789abcdef0123 gives 0123456789abcdef0123.
				result = input.substring(2);
			}
		}
		return result;
	}

	private String getAddressRange() {
		String result = "-";
		if (options.getOption("operation").isActive("unused")) {
			return result;
		}
		// Any operation other than "unused" gives the fixed range 0-0.
		result = "0-0";
		return result;
	}

	private String getResetPinOptionByte() {
		// Each used value is its unused counterpart plus 0x10 (F3/E3, FB/EB, F7/E7, FF/EF). The
		// reset-pin choice sets that bit, and generationLevel sets the rest. An unknown item id
		// falls back to the item42 value.
		if (resetOptions.getOption("resetPin").isActive("used")) {
			switch (resetOptions.getOption("generationLevel").getSelection().getId()) {
			case "item42":
				return "F3";
			case "item252":
				return "FB";
			case "item284":
				return "F7";
			case "item211":
				return "FF";
			}
			return "F3";
		}
		switch (resetOptions.getOption("generationLevel").getSelection().getId()) {
		case "item42":
			return "E3";
		case "item252":
			return "EB";
		case "item284":
			return "E7";
		case "item211":
			return "EF";
		}
		return "E3";
	}

	@Override
	public void generate(Globals galobals, SubMonitor monitor) {
		
	}

	@Override
	public String getDebugger() {
		// With the emulator, the result is the display name of the selected Emulator item. With
		// UART it is a fixed label, and otherwise it is "Unused".
		if (options.getOption("operation").isActive("useEmulate")) {
			return options.getOption("Emulator").getSelection().getName();
		}else if (options.getOption("operation").isActive("useUART")) {
			return "Com port";
		}
		return "Unused";
	}	
}
