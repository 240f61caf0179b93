/*
 * Pin allocator for RCar devices that decides which C source and header files to generate and then
 * renders each one from a template. genPinCodeFiles must run first: it rebuilds the shared
 * generateFileList from the code-generation option and the project's group name. generatePinCodes
 * then walks that list, choosing a template path per file, configuring each code object and
 * calling generate into the project. ADAS and Gen4 devices take all templates from the device
 * package folder; other devices take the body template from the package and the rest from a common
 * RCar folder.
 */
package com.velrator.smc.tools.pins.allocator.rcar;

import com.velrator.smc.content.Global;
import com.velrator.smc.content.IFile;
import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.pins.PAPlugin;
import com.velrator.smc.tools.pins.allocator.PinAllocator;
import com.velrator.smc.tools.pins.codes.IPinCode;
import com.velrator.smc.tools.pins.codes.rcar.PFCBodyCode;
import com.velrator.smc.tools.pins.codes.rcar.PFCHeadCode;
import com.velrator.smc.tools.pins.international.Messages;
import com.velrator.smc.tools.pins.util.PlatformInfoUtil;

import java.io.File;
import java.io.IOException;
import java.nio.file.Paths;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IPath;

public class RCarPinAllocator extends PinAllocator {
	private static final String FILE_EXTEND_H = "h";
	private static final String FILE_EXTEND_C = "c";
	private static final String FILE_PFC = "Pfc";
	private static final String FILE_PFC_INT = "pfc_init";
	private static final String FILE_R_CG_PORT = "r_cg_port";
	private static final String PFC_INFO = "PFCInfo.xml"; //$NON-NLS-1$
	private static final String DOT = ".";
	private static final String UNDER_SCORE = "_";
	/**
	 * Relative output folder with a trailing separator, e.g. src/smc_gen/general/ on Unix-like
	 * systems; every generated file uses it.
	 */
	private static final String OUT_PATH = Paths.get("src","smc_gen","general").toString() + File.separator; //$NON-NLS-1$ //$NON-NLS-2$

	public RCarPinAllocator(ISMCProject project) throws IOException {
		super(project);
	}

	@Override
	public void generatePinCodes(Map<String, Global> globalMap, IPath stcCGHLDPath, IPath smcGenPath, String encode) {

		// Returns before touching any service when there is no project.
		if (project == null) {
			return;
		}
		// get current platform info
		IPlatformService platformService = PAPlugin.getDefault().getService(IPlatformService.class);
		// The platform is looked up on each call through the plug-in's service registry, so the
		// plug-in must be started.
		IPlatformServiceEntry platformEntry = platformService.getServiceEntry(project);
		IPlatform platform = platformEntry.getPlatform();

		// A null list means genPinCodeFiles has not run yet, and nothing is generated.
		if (platform == null  || generateFileList == null) {
			return;
		}

		// Three device checks share the package-template variant; any other device uses the
		// common-folder variant.
		if (PlatformInfoUtil.isDeviceForRCarAdas(project) || PlatformInfoUtil.isDeviceForRCarGen4(project)
				|| PlatformInfoUtil.isDeviceForRCarGen4Adas(project)) {
			genRCarADASPinCode(platform, globalMap, encode);
		} else {
			genRCarPinCode(platform, globalMap, encode);
		}

	}

	private void genRCarADASPinCode(IPlatform platform, Map<String, Global> globalMap, String encode) {

		// PackagePath is joined without a separator, so its value has to end with one. The
		// resulting paths are resolved inside this bundle by PAPlugin.getEntry, which gives null
		// for a missing entry.
		String folderTplPath = platform.getProperty("PackagePath") + "template/"; //$NON-NLS-1$  //$NON-NLS-2$
		String pfcXMLPath = platform.getProperty("PackagePath") + PFC_INFO; //$NON-NLS-1$

		for (IFile generateFile : generateFileList) {
			IPinCode pinCode = (IPinCode) generateFile;
			String fileName = generateFile.getFileName() + DOT + generateFile.getFileExtend();
			String tplPath;
			// Checked before the pfc_init name test. The IPL body file pfc_init_s4.c therefore
			// takes the Pfc.c template, while the header pfc_init_s4.h matches the next branch and
			// takes r_cg_port.h.
			if (pinCode instanceof PFCBodyCode) {
				PFCBodyCode pfcBodyCode = (PFCBodyCode) pinCode;
				tplPath = folderTplPath + FILE_PFC + DOT + FILE_EXTEND_C;
				pfcBodyCode.setGlobals(globalMap);
			} else if (fileName.contains(FILE_PFC_INT)) {
				tplPath = folderTplPath + FILE_R_CG_PORT + DOT + FILE_EXTEND_H;
			} else {
				// Other files use a template with the same name, e.g. r_cg_port_user.c.
				tplPath = folderTplPath + fileName;
			}
			pinCode.setTemplate(PAPlugin.getEntry(tplPath));
			pinCode.setRelativePath(OUT_PATH);
			// Every file gets the same PFCInfo.xml path, this allocator and the caller's encoding
			// before generate writes it under the project path.
			pinCode.setMpcXmlPath(pfcXMLPath);
			pinCode.setPinAllocator(this);
			pinCode.setEncode(encode);
			pinCode.generate(project.getPath(), platform);
		}

	}

	private void genRCarPinCode(IPlatform platform, Map<String, Global> globalMap, String encode) {
		String pfcTplPath = platform.getProperty("PackagePath") + "template/" + FILE_PFC; //$NON-NLS-1$  //$NON-NLS-2$
		String pfcXMLPath = platform.getProperty("PackagePath") + PFC_INFO; //$NON-NLS-1$
		// Bundle-relative folder shared by all non-ADAS devices; only the body template and the
		// XML come from the package.
		String commonPath = "resources/devices/RCarCommon/"; //$NON-NLS-1$

		for (IFile generateFile : generateFileList) {
			IPinCode pinCode = (IPinCode) generateFile;
			String fileName = generateFile.getFileName() + DOT + generateFile.getFileExtend();
			String tplPath;
			if (pinCode instanceof PFCBodyCode) {
				PFCBodyCode pfcBodyCode = (PFCBodyCode) pinCode;
				tplPath = pfcTplPath + DOT + FILE_EXTEND_C;
				pfcBodyCode.setGlobals(globalMap);
			} else if (fileName.contains(FILE_PFC_INT)) {
				tplPath = commonPath + FILE_R_CG_PORT + DOT + FILE_EXTEND_H;
			} else {
				tplPath = commonPath + fileName;
			}
			pinCode.setTemplate(PAPlugin.getEntry(tplPath));
			pinCode.setRelativePath(OUT_PATH);
			pinCode.setMpcXmlPath(pfcXMLPath);
			pinCode.setPinAllocator(this);
			pinCode.setEncode(encode);
			pinCode.generate(project.getPath(), platform);
		}
	}

	@Override
	public Collection<IFile> genPinCodeFiles(IPath outputPath) {
		List<IFile> files = new LinkedList<IFile>();
		// Replaces the list that generatePinCodes reads. The returned list is separate, so a
		// caller changing it does not alter what is generated.
		generateFileList = new LinkedList<IFile>();
		String group = PlatformInfoUtil.getGroupName(project);

		// Any option other than the IPL message constant produces the standard port files.
		if (!Messages.RCar_GenerateCode_IPL.equals(getCodeGenOption())) {
			generateFileList.add(new PFCHeadCode("r_cg_port", FILE_EXTEND_H, outputPath));
			generateFileList.add(new PFCHeadCode("r_cg_port_user", FILE_EXTEND_C, outputPath));
			generateFileList.add(new PFCHeadCode("r_cg_userdefine", FILE_EXTEND_H, outputPath));
			generateFileList.add(new PFCHeadCode("r_cg_macrodriver", FILE_EXTEND_H, outputPath));

			// Each known group adds its own register headers; V4H and V4M also add mds_stdint.h.
			if ("RCarV3U".equals(group)) {
				generateFileList.add(new PFCHeadCode("reg_rcarv3u_pin", FILE_EXTEND_H, outputPath));
			} else if ("RCarS4".equals(group)) {
				generateFileList.add(new PFCHeadCode("r_s4_pfc", FILE_EXTEND_H, outputPath));
			} else if ("RCarV4H".equals(group)) {
				generateFileList.add(new PFCHeadCode("mds_stdint", FILE_EXTEND_H, outputPath));
				generateFileList.add(new PFCHeadCode("V4H_007_PFC_GPIO_for_GP0_HAL1", FILE_EXTEND_H, outputPath));
				generateFileList.add(new PFCHeadCode("V4H_007_PFC_GPIO_for_GP1_HAL1", FILE_EXTEND_H, outputPath));
				generateFileList.add(new PFCHeadCode("V4H_007_PFC_GPIO_for_GP2_HAL1", FILE_EXTEND_H, outputPath));
				generateFileList.add(new PFCHeadCode("V4H_007_PFC_GPIO_for_GP3_HAL1", FILE_EXTEND_H, outputPath));
				generateFileList.add(new PFCHeadCode("V4H_007_PFC_GPIO_for_GP4_HAL1", FILE_EXTEND_H, outputPath));
				generateFileList.add(new PFCHeadCode("V4H_007_PFC_GPIO_for_GP5_HAL1", FILE_EXTEND_H, outputPath));
				generateFileList.add(new PFCHeadCode("V4H_007_PFC_GPIO_for_GP6_HAL1", FILE_EXTEND_H, outputPath));
				generateFileList.add(new PFCHeadCode("V4H_007_PFC_GPIO_for_GP7_HAL1", FILE_EXTEND_H, outputPath));
				generateFileList.add(new PFCHeadCode("V4H_007_PFC_GPIO_for_GP8_HAL1", FILE_EXTEND_H, outputPath));
				generateFileList.add(new PFCHeadCode("V4H_007_PFC_GPIO_for_SYS_HAL1", FILE_EXTEND_H, outputPath));
			} else if ("RCarV4M".equals(group)) {
				generateFileList.add(new PFCHeadCode("mds_stdint", FILE_EXTEND_H, outputPath));
				generateFileList.add(
						new PFCHeadCode("V4M_TS_007_PFC_GPIO_for_GP0_inst_0_0xe6050000_HAL1", FILE_EXTEND_H, outputPath));
				generateFileList.add(
						new PFCHeadCode("V4M_TS_007_PFC_GPIO_for_GP1_inst_0_0xe6050800_HAL1", FILE_EXTEND_H, outputPath));
				generateFileList.add(
						new PFCHeadCode("V4M_TS_007_PFC_GPIO_for_GP2_inst_0_0xe6058000_HAL1", FILE_EXTEND_H, outputPath));
				generateFileList.add(
						new PFCHeadCode("V4M_TS_007_PFC_GPIO_for_GP3_inst_0_0xe6058800_HAL1", FILE_EXTEND_H, outputPath));
				generateFileList.add(
						new PFCHeadCode("V4M_TS_007_PFC_GPIO_for_GP4_inst_0_0xe6060000_HAL1", FILE_EXTEND_H, outputPath));
				generateFileList.add(
						new PFCHeadCode("V4M_TS_007_PFC_GPIO_for_GP5_inst_0_0xe6060800_HAL1", FILE_EXTEND_H, outputPath));
				generateFileList.add(
						new PFCHeadCode("V4M_TS_007_PFC_GPIO_for_GP6_inst_0_0xe6061000_HAL1", FILE_EXTEND_H, outputPath));
				generateFileList.add(
						new PFCHeadCode("V4M_TS_007_PFC_GPIO_for_GP7_inst_0_0xe6061800_HAL1", FILE_EXTEND_H, outputPath));
				generateFileList.add(
						new PFCHeadCode("V4M_TS_007_PFC_GPIO_for_SYS_inst_0_0xe6078000_HAL1", FILE_EXTEND_H, outputPath));
			} else {
				// Groups not named above get the generic register header.
				generateFileList.add(new PFCHeadCode("reg_rcagen3", FILE_EXTEND_H, outputPath));
			}
			// Added after all headers; it is the only PFCBodyCode in this branch, so it alone
			// receives the globals.
			generateFileList.add(new PFCBodyCode(FILE_R_CG_PORT, FILE_EXTEND_C, outputPath));
			files.addAll(generateFileList);
		} else {
			// Drops the first four characters of the group name, so the group name needs at least
			// four. For example, RCarS4 becomes s4, giving pfc_init_s4.h and pfc_init_s4.c.
			String deviceName = PlatformInfoUtil.getGroupName(project).substring(4).toLowerCase();
			generateFileList.add(new PFCHeadCode("pfc_init_" + deviceName, FILE_EXTEND_H, outputPath));
			generateFileList.add(new PFCBodyCode("pfc_init_" + deviceName, FILE_EXTEND_C, outputPath));
			files.addAll(generateFileList);
		}

		return files;
	}

}
