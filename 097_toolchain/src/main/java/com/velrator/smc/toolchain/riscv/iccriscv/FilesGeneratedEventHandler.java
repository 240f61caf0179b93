/*
 * Reacts to the content-generated event by writing an IAR project connection file, buildinfo.ipcf,
 * into the project folder when the project's active toolchain is the IAR RISC-V one. handleEvent
 * checks the toolchain, then outputIPCFContent builds the whole XML text in one StringBuilder.
 * That text is a header, an include-path block from the generation folder's direct subfolders plus
 * paths from an includePathContribution extension, and a files block filled by a recursive walk of
 * the generation folder. The file is replaced only after the text is fully built, and I/O failures
 * are logged through RISCVUtility rather than thrown.
 */
package com.velrator.smc.toolchain.riscv.iccriscv;

import com.velrator.smc.content.IGenerationSetting;
import com.velrator.smc.content.event.SynContentGeneratedEvent;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.service.toolchain.IToolchain;
import com.velrator.smc.service.toolchain.IToolchainService;
import com.velrator.smc.service.toolchain.IToolchainServiceEntry;
import com.velrator.smc.toolchain.riscv.RISCVUtility;
import com.velrator.smc.utility.ServiceReader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.osgi.service.component.annotations.Component;
import org.osgi.service.event.Event;
import org.osgi.service.event.EventHandler;

/**
 * This class will handle the SynContentGenerated event
 */
@Component(property = "event.topics:String=com/velrator/smc/syn/ContentGenerated",
		immediate = false)
public class FilesGeneratedEventHandler implements EventHandler {

	@Override
	public void handleEvent(Event event) {
		// Other events on the topic are ignored; only SynContentGeneratedEvent carries the project
		// and generation setting used below.
		if (event instanceof SynContentGeneratedEvent) {
			SynContentGeneratedEvent generatedEvent = (SynContentGeneratedEvent) event;
			ISMCProject smcProject = generatedEvent.getProject();
			// Projects on any other toolchain are left untouched, so no buildinfo file is written
			// for them.
			if (!isSupport(smcProject)) {
				return;
			}
			IGenerationSetting generationSetting = generatedEvent.getGenerationSetting();
			try {
				outputIPCFContent(smcProject, generationSetting.getGeneratePath());
			} catch (IOException e) {
				// Failures from deleting the old file reach here and are logged; write failures
				// are logged inside outputIPCFContent.
				RISCVUtility.logException("", e);
			}
		}
	}

	private boolean isSupport(ISMCProject project) {
		// check right toolchain
		ServiceReader<IToolchainService, IToolchain> getToolchain = new ServiceReader<IToolchainService, IToolchain>(
				IToolchainService.class) {
			@Override
			protected IToolchain operation(IToolchainService service) {
				IToolchainServiceEntry entry = service.getServiceEntry(project);
				return entry.getActive().getToolchain();
			}
		};
		IToolchain toolchain = getToolchain.run();
		// Substring match on the active toolchain's id, which TOOLCHAIN_ID in
		// ICCRISCVToolchainConstants satisfies.
		if (toolchain.getId().contains("toolchain.riscv.iccriscv")) {
			return true;
		}
		return false;
	}

	private void outputIPCFContent(ISMCProject smcProject, IPath generationPath) throws IOException {
		StringBuilder ipcfContent = new StringBuilder();
		ipcfContent.append(ICCRISCVToolchainConstants.IPCFHEADER);
		// searchfolder
		List<String> folderList = browseAllFolders(generationPath.toString());
		// Only direct subfolders are listed; with none, the whole includePath block is left out,
		// contributed paths included.
		if (!folderList.isEmpty()) {
			ipcfContent.append(ICCRISCVToolchainConstants.INCHEADER);
			for (int i = 0; i < folderList.size(); i++) {
				IPath folderPath = new Path(folderList.get(i));
				// Include paths are written relative to the project folder after $PROJ_DIR$ and a
				// separator, e.g. subfolder proj/gen/general becomes $PROJ_DIR$, a separator, then
				// gen/general.
				IPath relativeFolderPath = folderPath.makeRelativeTo(smcProject.getPath());
				String incStr = ICCRISCVToolchainConstants.FOURSPACE + ICCRISCVToolchainConstants.INCPATHSTART
						+ ICCRISCVToolchainConstants.INCSYMBOL + File.separator + relativeFolderPath.toOSString()
						+ ICCRISCVToolchainConstants.INCPATHEND;
				ipcfContent.append(incStr);
			}
			IIncludePathContribution extension = getIIncludePathdExtensionPoint();
			if (extension != null) {
				IPath relativeGenerationPath = generationPath.makeRelativeTo(smcProject.getPath());
				// Contributed paths are joined onto the generation folder's project-relative path,
				// e.g. r_cg under gen becomes gen/r_cg.
				for (String componentInc : extension.getIncludePaths(smcProject)) {
					String incStr = ICCRISCVToolchainConstants.FOURSPACE + ICCRISCVToolchainConstants.INCPATHSTART
							+ ICCRISCVToolchainConstants.INCSYMBOL + File.separator
							+ relativeGenerationPath.append(componentInc).toOSString()
							+ ICCRISCVToolchainConstants.INCPATHEND;
					// Skips a contributed path whose full line is already present, such as one
					// matching a subfolder written above.
					if (ipcfContent.indexOf(incStr) == -1) {
						ipcfContent.append(incStr);
					}
				}
			}
			ipcfContent.append(ICCRISCVToolchainConstants.INCTAILER);
		}

		// set file content
		String headGroup = ICCRISCVToolchainConstants.FILEHEADER.replace("SmartConfiguratorFolder",
				generationPath.lastSegment());
		ipcfContent.append(headGroup);
		browseAllFiles(ipcfContent, generationPath.toString(), smcProject.getPath(), generationPath);
		ipcfContent.append(ICCRISCVToolchainConstants.IPCFTAILER);
		// write content
		String ipcfFile = smcProject.getPath().append("buildinfo")
				.addFileExtension(ICCRISCVToolchainConstants.IPCFEXT).toString();
		File tmpFile = new File(ipcfFile);
		// The old file is removed first; an IOException here leaves this method before anything is
		// written.
		Files.deleteIfExists(tmpFile.toPath());
		// Written as UTF-8 to match the encoding declared in IPCFHEADER.
		try (Writer fileWriter = new OutputStreamWriter(new FileOutputStream(ipcfFile),
				ICCRISCVToolchainConstants.IPCFENCODE);) {
			fileWriter.write(ipcfContent.toString());
			fileWriter.flush();
		} catch (IOException e) {
			RISCVUtility.logException("", e);
		}
	}

	/**
	 * Returns the first includePathContribution extension whose class can be created; each failure
	 * is logged and the next declaration tried, and null comes back when none works.
	 */
	private IIncludePathContribution getIIncludePathdExtensionPoint() {
		// use the first contribution that can be instantiated
		IConfigurationElement[] decls = Platform.getExtensionRegistry()
				.getConfigurationElementsFor("com.velrator.smc.toolchain.riscv.iccriscv.includePathContribution");
		for (int i = 0; i < decls.length; i++) {
			Object obj;
			try {
				obj = decls[i].createExecutableExtension("class");
				return (IIncludePathContribution) obj;
			} catch (CoreException e) {
				RISCVUtility.logException("", e);
			}
		}
		return null;
	}

	/**
	 * Collects absolute paths of the folder's immediate child directories only; plain files and
	 * deeper levels are skipped.
	 */
	private List<String> browseAllFolders(String folderName) {
		List<String> folderList = new ArrayList<>();
		File folder = new File(folderName);
		for (File file : folder.listFiles()) {
			if (file.isDirectory()) {
				folderList.add(file.getAbsolutePath());
			}
		}
		return folderList;
	}

	/**
	 * Depth-first walk: each subfolder is entered when met and each regular file gets its own
	 * entry, in the order File.listFiles returns them.
	 */
	private void browseAllFiles(StringBuilder ipcfContent, String folderName, IPath projectPath, IPath generationPath) {
		File folder = new File(folderName);
		for (File file : folder.listFiles()) {
			if (file.isDirectory()) {
				browseAllFiles(ipcfContent, file.getAbsolutePath(), projectPath, generationPath);
			}
			if (file.isFile()) {
				outputFileSectionBody(ipcfContent, file, projectPath, generationPath);
			}
		}
	}

	/**
	 * Writes one file entry wrapped in its own chain of group elements, one per folder between the
	 * generation folder and the file.
	 */
	private void outputFileSectionBody(StringBuilder ipcfContent, File file, IPath projectPath, IPath generationPath) {
		IPath filePath = new Path(file.getAbsolutePath());
		// E.g. gen/a/b/x.c yields group segments a and b, and an entry path relative to the
		// project.
		IPath relativeFilePathToGenerationPath = filePath.makeRelativeTo(generationPath).removeLastSegments(1);
		IPath relativeFilePathToProjectPath = filePath.makeRelativeTo(projectPath);
		StringBuilder grpBeginSpaces = new StringBuilder();
		// Each opening group indents four more spaces: a at four, b at eight.
		for (String segment : relativeFilePathToGenerationPath.segments()) {
			grpBeginSpaces.append(ICCRISCVToolchainConstants.FOURSPACE);
			String grpStr = grpBeginSpaces + ICCRISCVToolchainConstants.GROUPSTART + segment
					+ ICCRISCVToolchainConstants.GROUPEND;
			ipcfContent.append(grpStr);
		}
		// The file line sits one level deeper than the innermost group, at twelve spaces in that
		// example.
		String fileBeginSpaces = grpBeginSpaces + ICCRISCVToolchainConstants.FOURSPACE;
		String fileStr = fileBeginSpaces + ICCRISCVToolchainConstants.FILEPATHSTART + relativeFilePathToProjectPath.toOSString()
				+ ICCRISCVToolchainConstants.FILEPATHEND;
		ipcfContent.append(fileStr);
		// Starts one level above the depth so the first shortening below lands on the innermost
		// group's indent.
		StringBuilder grpEndSpaces = new StringBuilder(ICCRISCVToolchainConstants.FOURSPACE);
		for (String segment : relativeFilePathToGenerationPath.segments()) {
			grpEndSpaces.append(ICCRISCVToolchainConstants.FOURSPACE);
		}
		// Closes innermost first, shrinking by four spaces each time: eight for b, then four for
		// a, matching the openings.
		for (String segment : relativeFilePathToGenerationPath.segments()) {
			grpEndSpaces.setLength(
					(grpEndSpaces.length() - ICCRISCVToolchainConstants.FOURSPACE.length()));
			String grpStr = grpEndSpaces + ICCRISCVToolchainConstants.GROUPCLOSE;
			ipcfContent.append(grpStr);
		}
	}

}
