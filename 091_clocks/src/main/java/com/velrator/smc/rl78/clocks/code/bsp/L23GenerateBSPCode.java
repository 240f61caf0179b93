/*
 * Extends the r_bsp_config.h generation with an assembler include file, r_bsp_config.inc, chosen
 * per active toolchain. The base class updates the header first. The active toolchain id then
 * selects one of three reference files; any other id ends the run with no include file. The
 * include file is created from the reference only when it does not yet exist in r_config, and a
 * console message is sent only in that case.
 */
package com.velrator.smc.rl78.clocks.code.bsp;

import com.velrator.smc.content.Global;
import com.velrator.smc.content.IGenerationSetting;
import com.velrator.smc.rl78.clocks.page.ClockModel;
import com.velrator.smc.rl78.clocks.page.Messages;
import com.velrator.smc.rl78.clocks.utils.Utils;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.service.toolchain.IToolchain;
import com.velrator.smc.service.toolchain.IToolchainService;
import com.velrator.smc.service.toolchain.IToolchainServiceEntry;
import com.velrator.smc.utility.ServiceReader;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.io.FileUtils;
import org.eclipse.core.runtime.IPath;

public class L23GenerateBSPCode extends GenerateBSPCode {

	// Constant string for toolchain Id
	public static final String LLVM_TOOLCHAIN_ID = "com.velrator.smc.toolchain.llvm.toolchain.llvmrl78";
	public static final String CCRL_TOOLCHAIN_ID = "com.velrator.smc.toolchain.ccrl.toolchain.ccrl";
	public static final String ICCRL_TOOLCHAIN_ID = "com.velrator.smc.toolchain.iccrl78.toolchain.iccrl78";

	public L23GenerateBSPCode(String filePath, Map<String, Global> globals, IPath generatePath,
			ClockModel clockAllocator) {
		super(filePath, globals, generatePath, clockAllocator);
	}

	@Override
	public void generateCode(Map<String, Global> globals, IGenerationSetting generationSetting) {

		// The header is generated before the toolchain check, so it is updated even when the
		// toolchain is unrecognised and the method returns early.
		super.generateCode(globals, generationSetting);

		Map<String, String> macros = new HashMap<String, String>();
		String toolChianId = getToolchainId(clockAllocator.getSmcProject());
		String refFileName = null;
		String fileName = FILENAME_INC;

		// The output is always named r_bsp_config.inc; only the reference source differs between
		// the LLVM, CCRL and ICCRL toolchains.
		if (toolChianId.equals(LLVM_TOOLCHAIN_ID)) {

			refFileName = REF_FILENAME_LLVM_INC;

		} else if (toolChianId.equals(CCRL_TOOLCHAIN_ID)) {

			refFileName = REF_FILENAME_CCRL_INC;

		} else if (toolChianId.equals(ICCRL_TOOLCHAIN_ID)) {

			refFileName = REF_FILENAME_ICCRL_INC;

		} else
			return;

		IPath fullpath = this.generatePath.append("r_config").append(fileName);

		// update r_bsp_config.inc with values
		if (updateIncConfigFile(fullpath, macros, refFileName)) {
			// If file is modified then send message to console view
			String msg = "M03000004: " + Messages.ClockPage_Code_Modified;
			String relativePath = fullpath.makeRelativeTo(clockAllocator.getSmcProject().getPath()).toOSString();
			Utils.sendMessage(msg + relativePath, msg.length(), relativePath.length(), fullpath.toOSString());
		}
	}

	/**
	 * Reads the active toolchain of the project through the toolchain service and returns its id,
	 * which is matched against the three id constants.
	 */
	private String getToolchainId(final ISMCProject project) {

		ServiceReader<IToolchainService, IToolchain> getToolchain = new ServiceReader<IToolchainService, IToolchain>(
				IToolchainService.class) {
			@Override
			protected IToolchain operation(IToolchainService service) {
				IToolchainServiceEntry entry = service.getServiceEntry(project);
				return entry.getActive().getToolchain();
			}
		};

		IToolchain toolchain = getToolchain.run();

		return toolchain.getId();
	}

	/**
	 * Returns true only when the output file was newly created from the reference. An existing
	 * r_bsp_config.inc is left untouched and yields false, so no modified message is shown. A
	 * missing reference reports an error and also yields false.
	 */
	private boolean updateIncConfigFile(IPath outputFile, Map<String, String> macros, String refFileName) {

		File file = new File(outputFile.toString());

		// check if r_bsp_config.inc exists, if not then copy from reference
		if (!file.exists()) {

			// The folder inserts an underscore after "rl78"; for example, a filePath of "RL78G23"
			// becomes "rl78g23" and then "generic_rl78_g23".
			String deviceFolder = "generic_" + this.filePath.toLowerCase(Locale.ENGLISH).replace("rl78", "rl78_");

			IPath refPath = this.generatePath.append("r_bsp").append("board").append(deviceFolder).append(refFileName);

			// check if reference file exists
			File refFile = refPath.toFile();

			if (!refFile.exists()) {

				Utils.sendMessage("E03000003: " + Messages.GenerateBSPConfigCode_IncFileNotFound);
				return false;

			}

			// copy from reference path to output file
			try {

				FileUtils.copyFile(refFile, file);

			} catch (IOException e) {
				Utils.logException(e);
				// A failed copy returns false, so neither the read-back nor the modified message
				// happens.
				return false;
			}

			StringBuilder data = new StringBuilder();

			// Re-reading through readFile removes the deprecated marker text from each line and
			// ends every line with the platform line separator; the cleaned text is then written
			// back over the copy.
			readFile(file, data);

			String result = data.toString();

			if (!result.isEmpty()) {
				writeFile(file, result);
			}

			return true;

		}

		return false;
	}

}
