/*
 * Collects the generated-code items for one component by reading its zip archive. It looks for the
 * zip in the component's repository location first, then in the location ModuleRegistry returns
 * from getSecretLocation. It walks every file entry and drops those for other boards or MCU
 * groups, those filtered for the active toolchain, and those whose path resolves outside the
 * generate path. It sorts the rest by name suffix into pin-config, macro or plain zip code. The
 * add helpers all append to the shared codeFiles list, which getCodeFiles clears first and then
 * returns as a read-only view.
 */
package com.velrator.smc.tools.swcomponent.fit.rl78.code;

import com.velrator.smc.content.IGenerationSetting;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.service.toolchain.IToolchain;
import com.velrator.smc.service.toolchain.IToolchainService;
import com.velrator.smc.service.toolchain.IToolchainServiceEntry;
import com.velrator.smc.tools.swcomponent.fit.Activator;
import com.velrator.smc.tools.swcomponent.fit.Messages;
import com.velrator.smc.tools.swcomponent.fit.component.FitConfiguration;
import com.velrator.smc.tools.swcomponent.fit.component.ModuleRegistry;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.ModuleInfo;
import com.velrator.smc.tools.swcomponent.fit.model.packs.RefInfo;
import com.velrator.smc.tools.swcomponent.fit.rl78.BundleUtils;
import com.velrator.smc.tools.swcomponent.fit.source.Code;
import com.velrator.smc.tools.swcomponent.fit.utility.PlatformInfoUtil;
import com.velrator.smc.utility.ServiceReader;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.eclipse.core.runtime.IPath;

public class ZipPackageCode {

	protected FitConfiguration configuration;
	protected IGenerationSetting setting;
	/**
	 * The list returned by getCodeFiles is a view of this same list, so a later call empties and
	 * refills what earlier callers hold.
	 */
	protected List<Code> codeFiles;
	/**
	 * Taken from the setting at construction; entry destinations resolve under it, and r_config
	 * copies go to its r_config subfolder.
	 */
	protected IPath generatePath;

	public ZipPackageCode(FitConfiguration configuration, IGenerationSetting setting) {
		this.configuration = configuration;
		this.codeFiles = new LinkedList<Code>();
		this.generatePath = setting.getGeneratePath();
		this.setting = setting;
	}

	public List<Code> getCodeFiles() {
		// Cleared so that repeated calls do not pile up entries from earlier runs.
		codeFiles.clear();

		String repoLoc = ModuleRegistry.getRepositoryLocation(configuration.getFitComponent().getPackageType(),
				configuration.getFitComponent().getId());
		String fName = configuration.getFitComponent().getFileName() + ".zip";
		String sourcePath = repoLoc + fName;
		File fSourceFile = new File(sourcePath);
		// Kept so the not-found message names the first candidate path, not the fallback one.
		String checkName = fSourceFile.getPath();
		if (!fSourceFile.exists()) {
			// fall back to the secret location
			repoLoc = ModuleRegistry.getSecretLocation(configuration.getFitComponent().getId());
			sourcePath = repoLoc + fName;
			fSourceFile = new File(sourcePath);
			if (!fSourceFile.exists()) {				
				String msg = String.format(Messages.ZipNotFound, Messages.ZipNotFoundID, checkName);
				BundleUtils.sendMessage(msg);
				// When neither location has the zip, the message is sent and no code items are
				// produced.
				return Collections.emptyList();
			}
		}
		String group = PlatformInfoUtil.getGroupName(configuration.getProject());
		// For example, group "RL78G14" becomes "RL78_G14", and groupLowercase becomes
		// "generic_rl78_g14", which is used as the board name when filtering.
		group = group.replace("RL78", "RL78_");
		String groupLowercase = ("generic_" + group).toLowerCase(Locale.ENGLISH);
		String toolchainName = PlatformInfoUtil.getToolchain(configuration.getProject()).getName();

		toolchainName = PlatformInfoUtil.getToolchainOfficialID(toolchainName);

		String destinationFolder = generatePath.toString();
		File destinationBase = new File(destinationFolder, "");
		try (ZipFile zipFile = new ZipFile(fSourceFile);) {
			Enumeration<? extends ZipEntry> zipEntries = zipFile.entries();
			while (zipEntries.hasMoreElements()) {
				ZipEntry entry = zipEntries.nextElement();
				String fileName = entry.getName();
				String fileNameLowerCase = fileName.toLowerCase(Locale.ENGLISH);
				if(fileNameLowerCase == null)
				{
					Activator.log("Error in zip file entryname: " + fileName);
					fileNameLowerCase = fileName;
				}
				if (!entry.isDirectory()) {
					if (skipConditionMet(fileNameLowerCase, groupLowercase, group)) {
						continue;
					}
					if (isUnsupportedFile(toolchainName, fileName)) {
						continue;
					}
					// Entry names are relative paths that may contain "..", so the resolved file
					// is checked against the destination root before use.
					File fDestionalFileLoc = new File(destinationFolder, fileName);
					if (!isInsideFolder(destinationBase, fDestionalFileLoc)) {
						Activator.log("Error in zip file entryname: " + fileName);
						continue;
					}

					// The "_pin_config.h" test must come first, because such names also end in
					// "_config.h" and would otherwise take the macro branch.
					if (fileName.endsWith("_pin_config.h")) {
						addConfigTypePinCode(fileName, fSourceFile, fDestionalFileLoc);
					}
					else if (fileName.endsWith("_config_reference_llvm.inc") ||
							fileName.endsWith("_config_reference_iccrl.inc") ||
							fileName.endsWith("_config_reference.inc") ||
							fileName.endsWith("_config_reference_ccrl.inc") ||
							fileName.endsWith("_config.inc") ||
							fileName.endsWith("_config.h") ||
							fileName.endsWith("_config_reference.h")) {
						addMacroCode(group, fileName, fSourceFile, fDestionalFileLoc);
					}
					// Skip mdf file
					else if (!fileName.endsWith("mdf")) {
						addZipCode(groupLowercase, fileName, fSourceFile, fDestionalFileLoc);
					}
				}
			}
			// Pinset templates are added once, after all entries, and only when the module's file
			// template names r_pinset_type2.
			if (configuration.getModuleInfo() != null && configuration.getModuleInfo().getFileTemplate().contains("r_pinset_type2")) {
				addPinsetPinCode(fSourceFile);
			}
		} catch (IOException e) {
			BundleUtils.logException(e);
			String path = fSourceFile.getPath();
			String errMsg = String.format(Messages.UnZipError, Messages.UnZipErrorID, e.getMessage(), path);
			// The offset and length mark the path inside the message, and the last argument is the
			// folder holding the zip.
			BundleUtils.sendMessage(errMsg, errMsg.indexOf(path), path.length(),
					path.substring(0, path.lastIndexOf(File.separator)));
		}

		return Collections.unmodifiableList(codeFiles);
	}

	/**
	 * Canonical paths resolve ".." and links before comparing. The separator is appended so that a
	 * base of "/out" does not accept "/out2/x".
	 */
	private static boolean isInsideFolder(File folder, File file) throws IOException {
		String base = folder.getCanonicalPath();
		String target = file.getCanonicalPath();
		String prefix = base.endsWith(File.separator) ? base : base + File.separator;
		return target.equals(base) || target.startsWith(prefix);
	}

	protected void addConfigTypePinCode(String fileName, File fSourceFile, File fDestionalFileLoc) {
		ConfigTypePinCode pinFile = new ConfigTypePinCode(configuration, fileName, fSourceFile, fDestionalFileLoc);
		codeFiles.add(pinFile);
	}

	/**
	 * Two items are added, one per template (the source and the header), only when the module has
	 * pin settings.
	 */
	protected void addPinsetPinCode(File fSourceFile) {
		ModuleInfo moduleInfo = configuration.getModuleInfo();
		if (moduleInfo == null || !moduleInfo.hasPinSettings()) {
			return;
		}
		PinSetPinCode pinSetPinFile = new PinSetPinCode(configuration, fSourceFile, "r_pinset_type2.ftl", setting);
		codeFiles.add(pinSetPinFile);
		PinSetPinCode pinSetPinFile2 = new PinSetPinCode(configuration, fSourceFile, "r_pinset_type2_h.ftl", setting);
		codeFiles.add(pinSetPinFile2);
	}

	/**
	 * With no filter list in the component's RefInfo, every file counts as supported.
	 */
	protected boolean isUnsupportedFile(String toolchainName, String fileName) {
		RefInfo refInfo = configuration.getFitComponent().getRefInfo();
		if (refInfo.filteredFiles != null) {
			return refInfo.filteredFiles.isUnsupportedFile(toolchainName, fileName);
		}
		return false;
	}

	/**
	 * Always adds one MacroCode for the entry's own destination. For r_bsp "*_config_reference.h"
	 * files other than the interrupt one, a second MacroCode targets r_config. For example,
	 * "r_bsp_config_reference.h" is written as generatePath/r_config/r_bsp_config.h. All other
	 * names go on to parserIncFile.
	 */
	protected void addMacroCode(String group, String fileName, File fSourceFile, File fDestionalFileLoc) {
		MacroCode macroFile = new MacroCode(configuration, group, fileName, fSourceFile, fDestionalFileLoc);
		codeFiles.add(macroFile);
		if (fileName.contains("r_bsp") && fileName.endsWith("_config_reference.h")
				&& !fileName.endsWith("r_bsp_interrupt_config_reference.h")) {
			File fConfigFile = new File(generatePath.append("r_config")
					.append(fDestionalFileLoc.getName()).toOSString().replace("_config_reference.h", "_config.h"));
			macroFile = new MacroCode(configuration, group, fileName, fSourceFile, fConfigFile);
			codeFiles.add(macroFile);
		} else {
			parserIncFile(fileName, fSourceFile, fDestionalFileLoc, group, macroFile);
		}
	}

	protected void addZipCode(String group, String fileName, File fSourceFile, File fDestionalFileLoc) {
		ZipCode zipFile = new ZipCode(configuration, group, fileName, fSourceFile, fDestionalFileLoc);
		codeFiles.add(zipFile);
	}

	/**
	 * Compares paths with underscores removed. For example, "r_bsp/mcu/rl78_g14/x.c" becomes
	 * "rbsp/mcu/rl78g14/x.c", which contains "rl78g14" from group "RL78_G14", so it is kept. Board
	 * files are skipped unless they name the target board or contain "user". MCU files are skipped
	 * unless they name the group or contain "all".
	 */
	protected boolean skipConditionMet(String fileName, String tgtBoard, String mcuGroup) {
		if (fileName == null || fileName.isEmpty()) {
			return false;
		}
		// Zip entry names may use either separator; normalising lets the "/" directory tests below
		// match both.
		fileName = fileName.replace('\\', '/');

		// Goal: Prevent unused board files from appearing in the output
		String boardDir = "r_bsp/board";
		String OtherdirMcu = "r_bsp/mcu";
		String OtherdirSrc = "src/targets";
		if (fileName.contains(boardDir)) // Are we dealing with a file in the target board area?
		{
			if (tgtBoard != null)
			{
				if (!(fileName.replace("_", "")).contains(tgtBoard.replace("_", "").toLowerCase(Locale.ENGLISH)))
					{
					if (!fileName.contains("user")) 
					{
						return true; // this file is not part of the target board. Skip.
					}
					}
			}
		}
		if (fileName.contains(OtherdirMcu)) {
			if (mcuGroup != null) {
				if (!(fileName.replace("_", "")).contains(mcuGroup.replace("_", "").toLowerCase(Locale.ENGLISH))) {
					if (!fileName.contains("all")) {
						return true; // this file is not part of the target MCU.
					}
				}
			}
		}
		// A src/targets file that does not name the project's group is skipped only when it
		// contains one of the target groups listed in the component's RefInfo. Otherwise it is
		// kept.
		if (fileName.contains(OtherdirSrc)) {
			if (mcuGroup != null) {
				if (!(fileName.replace("_", "")).contains(mcuGroup.replace("_", "").toLowerCase(Locale.ENGLISH))) {
					List<String> groups = configuration.getFitComponent().getRefInfo().target.groups;
					for (int i = 0; i < groups.size(); i++) {
						if (fileName.contains((groups.get(i).replace("_", "")).toLowerCase(Locale.ENGLISH))) {
							return true;
						}
					}
				}
			}
		}
		return false;
	}
	/**
	 * Picks an r_config ".inc" destination. The generic "_config_reference.inc" applies for any
	 * toolchain, while each toolchain-specific suffix applies only when the active toolchain id
	 * contains its marker. An IncMacroCode is added only when one of these matches.
	 */
	private void parserIncFile(String fileName, File fSourceFile, File fDestionalFileLoc, String group,
			MacroCode macroFile) {

		String toolChainId = getToolchainId(configuration.getProject());
		File fConfigFile = null;

		if (fileName.contains("r_bsp") && fileName.endsWith("_config_reference.inc")
				&& !fileName.endsWith("r_bsp_interrupt_config_reference.h")) {
			fConfigFile = new File(generatePath.append("r_config")
					.append(fDestionalFileLoc.getName()).toOSString().replace("_config_reference.inc", "_config.inc"));
		}

		if (toolChainId.contains("iccrl") && fileName.contains("r_bsp") && fileName.endsWith("_config_reference_iccrl.inc")
				&& !fileName.endsWith("r_bsp_interrupt_config_reference.h")) {
			fConfigFile = new File(generatePath.append("r_config")
					.append(fDestionalFileLoc.getName()).toOSString().replace("_config_reference_iccrl.inc", "_config.inc"));
		}

		if (toolChainId.contains("llvm") && fileName.contains("r_bsp") && fileName.endsWith("_config_reference_llvm.inc")
				&& !fileName.endsWith("r_bsp_interrupt_config_reference.h")) {
			fConfigFile = new File(generatePath.append("r_config")
					.append(fDestionalFileLoc.getName()).toOSString().replace("_config_reference_llvm.inc", "_config.inc"));
		}

		if (toolChainId.contains(".ccrl") && fileName.contains("r_bsp") && fileName.endsWith("_config_reference_ccrl.inc")
				&& !fileName.endsWith("r_bsp_interrupt_config_reference.h")) {
			fConfigFile = new File(generatePath.append("r_config")
					.append(fDestionalFileLoc.getName()).toOSString().replace("_config_reference_ccrl.inc", "_config.inc"));
		}

		if (fConfigFile != null) {
			macroFile = new IncMacroCode(configuration, group, fileName, fSourceFile, fConfigFile);
			codeFiles.add(macroFile);
		}
	}
	/**
	 * Reads the project's active toolchain through the toolchain service and returns its id for
	 * the substring tests in parserIncFile.
	 */
	private String getToolchainId(final ISMCProject project) {
		ServiceReader<IToolchainService, IToolchain> getToolchain =
				new ServiceReader<IToolchainService, IToolchain>(IToolchainService.class) {
					@Override
					protected IToolchain operation(IToolchainService service) {
						final IToolchainServiceEntry entry = service.getServiceEntry(project);
						return entry.getActive().getToolchain();
					}
				};

		IToolchain toolchain = getToolchain.run();
		return toolchain.getId();
	}
}
