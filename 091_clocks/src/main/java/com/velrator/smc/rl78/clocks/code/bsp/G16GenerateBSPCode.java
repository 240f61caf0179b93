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

/**
 * Only creates r_config/r_bsp_config.inc from the reference file matching the active toolchain,
 * and only when that file does not yet exist.
 */
public class G16GenerateBSPCode extends GenerateBSPCode {

	public static final String LLVM_TOOLCHAIN_ID = "com.velrator.smc.toolchain.llvm.toolchain.llvmrl78"; //$NON-NLS-1$		
	public static final String CCRL_TOOLCHAIN_ID = "com.velrator.smc.toolchain.ccrl.toolchain.ccrl"; //$NON-NLS-1$
	public static final String ICCRL_TOOLCHAIN_ID = "com.velrator.smc.toolchain.iccrl78.toolchain.iccrl78";//$NON-NLS-1$
	
	/**
	 * Create G16GenerateBSPCode instance
	 * @param filePath the device type
	 * @param globalVariables globals parameters
	 * @param generatePath the generate path
	 * @param clockAllocator clock allocator instance
	 */
	public G16GenerateBSPCode(String filePath, Map<String, Global> globalVariables, IPath generatePath,
			ClockModel clockAllocator) {
		super(filePath, globalVariables, generatePath, clockAllocator);
	}

	@Override
	public void generateCode(Map<String, Global> globalVariables, IGenerationSetting setting) {
		super.generateCode(globalVariables, setting);
		Map<String, String> replaceStringsMap = new HashMap<>();
		String toolChianId = getToolchainId(this.clockAllocator.getSmcProject());
		String refFileName = null;
		String fileName = "r_bsp_config.inc";
		if (toolChianId.equals(LLVM_TOOLCHAIN_ID)) {
			refFileName = "r_bsp_config_reference_llvm.inc";
		} else if (toolChianId.equals(CCRL_TOOLCHAIN_ID)) {
			refFileName = "r_bsp_config_reference_ccrl.inc";
		} else if (toolChianId.equals(ICCRL_TOOLCHAIN_ID)) {
			refFileName = "r_bsp_config_reference_iccrl.inc";
		} else {
			// No inc file for toolchains other than LLVM, CCRL and ICCRL, though the base
			// generation above has already run.
			return;
		}
		IPath fullPath = this.generatePath.append("r_config").append(fileName);
		if (updateIncConfigFile(fullPath, replaceStringsMap, refFileName)) {
			String msg = "M03000004: " + Messages.ClockPage_Code_Modified;
			String relativePath = fullPath.makeRelativeTo(this.clockAllocator.getSmcProject().getPath()).toOSString();
			// The message is msg plus the relative path; msg.length() is where the path begins and
			// relativePath.length() is its length.
			Utils.sendMessage(msg + relativePath, msg.length(), relativePath.length(), fullPath.toOSString());
		}
	}
	
	/**
	 * To get the toolchain id.
	 *
	 * @param project the current SMC project
	 * @return the id of the project's active toolchain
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
	 * To update inc config file.
	 *
	 * @param outputFile               file full path
	 * @param replaceStringsMap        replace strings map
	 * @param refFileName              reference file name
	 * @return if the inc file was modified
	 */
	private boolean updateIncConfigFile(IPath outputFile, Map<String, String> replaceStringsMap, String refFileName) {
		File file = new File(outputFile.toString());
		// if the inc file is not exist, copy from reference file
		if (!file.exists()) {
			// Turns the device type into the board folder name, e.g. "RL78G16" gives
			// "generic_rl78_g16"; a missing "rl78" leaves no underscore.
			String deviceFolder = "generic_" + this.filePath.toLowerCase(Locale.ENGLISH).replace("rl78", "rl78_");
			IPath refPath = this.generatePath.append("r_bsp").append("board").append(deviceFolder).append(refFileName);
			File refFile = refPath.toFile();
			if (!refFile.exists()) {
				Utils.sendMessage("E03000003: " + Messages.GenerateBSPConfigCode_IncFileNotFound);
				return false;
			}
			try {
				FileUtils.copyFile(refFile, file);
			} catch (IOException e) {
				Utils.logException(e);
				return false;
			}
			// read inc file content
			StringBuilder data = new StringBuilder();
			readFile(file, data);
			// Written back unchanged; an empty read skips the write and keeps the copied file.
			String result = data.toString();
			// write into file
			if (!result.isEmpty()) {
				writeFile(file, result);
			}
			// True only right after the reference copy, so the modified message is sent once per
			// missing file.
			return true;
		}
		// An existing inc file is left untouched and no message is sent.
		return false;
	}
}
