/*
 * Writes an IAR project connection file, buildinfo.ipcf, into the project folder after content is
 * generated, but only for projects whose active toolchain id contains "toolchain.iccrl78".
 * handleEvent filters the event and the toolchain. outputIPCFContent then builds the whole XML
 * text in one StringBuilder, in a fixed order: header, include paths, an optional assembler
 * include path, the smsasm custom build tool, a recursive file list in nested groups, and the
 * tailer. The file-system helpers walk the generation folder to fill those sections, and
 * getSMSInstallPath probes several install locations for the smsasm tool.
 */
package com.velrator.smc.toolchain.iccrl78;

import com.velrator.smc.content.IGenerationSetting;
import com.velrator.smc.content.event.SynContentGeneratedEvent;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.service.toolchain.IToolchain;
import com.velrator.smc.service.toolchain.IToolchainService;
import com.velrator.smc.service.toolchain.IToolchainServiceEntry;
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
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.osgi.framework.Version;
import org.osgi.service.component.annotations.Component;
import org.osgi.service.event.Event;
import org.osgi.service.event.EventHandler;

/**
 * Registered as a lazily activated OSGi component on the ContentGenerated topic, so handleEvent
 * runs for each event posted there.
 */
@SuppressWarnings("restriction")
@Component(immediate = false, property = { "event.topics:String=com/velrator/smc/syn/ContentGenerated" })
public class FilesGeneratedEventHandler implements EventHandler {
    @SuppressWarnings("unused")
    @Override
    public void handleEvent(Event event) {
        // Events on the topic that are not SynContentGeneratedEvent carry no project or generation
        // setting, so they are ignored.
        if (event instanceof SynContentGeneratedEvent) {
            SynContentGeneratedEvent generatedEvent = (SynContentGeneratedEvent) event;

            ISMCProject smcProject = generatedEvent.getProject();

            //if the project does not use the ICCRL78 toolchain, return directly
            if (!isSupport(smcProject))
                return;

            IGenerationSetting generationSetting = generatedEvent.getGenerationSetting();

            //output ipcf content to file
            try {
                // An IOException from deleting the old ipcf file is logged here rather than thrown
                // back to the event dispatcher.
                outputIPCFContent(smcProject, generationSetting.getGeneratePath());
            } catch (IOException e) {
                ICCRL78Utility.logException(e);
            }
        }
    }

    // Reads the project's active toolchain entry through the toolchain service and matches by
    // substring, so any id containing "toolchain.iccrl78", such as TOOLCHAIN_ID, counts as
    // supported.
    private boolean isSupport(ISMCProject project) {
        ServiceReader<IToolchainService, IToolchain> getToolchain =
                new ServiceReader<IToolchainService, IToolchain>(IToolchainService.class) {
                    @Override
                    protected IToolchain operation(IToolchainService service) {
                        IToolchainServiceEntry entry = service.getServiceEntry(project);

                        return entry.getActive().getToolchain();
                    }
                };
        IToolchain toolchain = getToolchain.run();
        return toolchain.getId().contains("toolchain.iccrl78");
    }

    // Builds the complete text before touching the disk, so an exception while scanning leaves the
    // previous file untouched. generationPath must name an existing directory, because the folder
    // helpers iterate listFiles results directly.
    private void outputIPCFContent(ISMCProject smcProject, IPath generationPath) throws IOException {
        StringBuilder ipcfContent = new StringBuilder();
        ipcfContent.append(ICCRL78ToolchainConstants.IPCFHEADER);

        //add include path to ipcf content
        List<String> folderList = browseAllFolders(generationPath.toString());
        // The includePath element, including extension-contributed paths, is written only when the
        // generation folder has at least one direct subfolder.
        if (!folderList.isEmpty()) {
            ipcfContent.append(ICCRL78ToolchainConstants.INCHEADER);

            for (int i = 0; i < folderList.size(); i++) {
                IPath folderPath = new Path(folderList.get(i));
                // Folder paths are absolute, so making them relative turns, for example,
                // P/src/smc_gen/r_bsp into src/smc_gen/r_bsp, which is then prefixed with
                // $PROJ_DIR$ and a backslash.
                IPath relativeFolderPath = folderPath.makeRelativeTo(smcProject.getPath());

                String incStr = ICCRL78ToolchainConstants.FOURSPACE + ICCRL78ToolchainConstants.INCPATHSTART
                        + ICCRL78ToolchainConstants.INCSYMBOL + ICCRL78ToolchainConstants.PATHSEPARATOR
                        + relativeFolderPath.toOSString() + ICCRL78ToolchainConstants.INCPATHEND;
                ipcfContent.append(incStr);
            }

            IIncludePathContribution extension = getIIncludePathdExtensionPoint();
            if (extension != null) {
                //append includePath to ipcf content.
                IPath relativeGenerationPath = generationPath.makeRelativeTo(smcProject.getPath());
                for (String componentInc : extension.getIncludePaths(smcProject)) {
                    String incStr =
                            ICCRL78ToolchainConstants.FOURSPACE + ICCRL78ToolchainConstants.INCPATHSTART
                                    + ICCRL78ToolchainConstants.INCSYMBOL + ICCRL78ToolchainConstants.PATHSEPARATOR
                                    + relativeGenerationPath.append(componentInc).toOSString()
                                    + ICCRL78ToolchainConstants.INCPATHEND;
                    // With generation path P/src/smc_gen, a contribution "r_bsp" yields the same
                    // line as the scanned folder r_bsp, so this check keeps it from being written
                    // twice.
                    if (ipcfContent.indexOf(incStr) == -1) {
                        ipcfContent.append(incStr);
                    }
                }
            }

            ipcfContent.append(ICCRL78ToolchainConstants.INCTAILER);
        }

        //add assemble include path
        if (isGeneratedIncFile(generationPath.toString())) {
            // Reached only when some .inc file whose name lacks "reference" exists anywhere below
            // the generation folder. The ConfigPath placeholder becomes $PROJ_DIR$\<relative
            // generation path>\r_config.
            IPath relativeFolderPath = generationPath.makeRelativeTo(smcProject.getPath());
            ipcfContent.append(ICCRL78ToolchainConstants.ASMPATH.replace("ConfigPath", ICCRL78ToolchainConstants.INCSYMBOL
                    + ICCRL78ToolchainConstants.PATHSEPARATOR + relativeFolderPath.toOSString()
                    + ICCRL78ToolchainConstants.PATHSEPARATOR + "r_config"));
        }

        //add custom build tool
        String smsPath = getSMSInstallPath();
        // getSMSInstallPath always returns a string, so {buildtoolpath} is filled even when no
        // smsasm.exe was found.
        ipcfContent.append(ICCRL78ToolchainConstants.CUSTOMBUILDTOOL.replace("{buildtoolpath}", smsPath));

        //add source files to ipcf content
        String headGroup =
                ICCRL78ToolchainConstants.FILEHEADER.replace("SmartConfiguratorFolder", generationPath.lastSegment());
        // The top-level group is named after the generation folder's last segment; IPCFTAILER
        // later closes it together with files and the root element.
        ipcfContent.append(headGroup);
        // Each file found gets its own nested group wrappers inside that top-level group.
        browseAllFiles(ipcfContent, generationPath.toString(), smcProject.getPath(), generationPath);
        ipcfContent.append(ICCRL78ToolchainConstants.IPCFTAILER);

        //delete the old ipcf file
        String ipcfFile =
                smcProject.getPath().append("buildinfo").addFileExtension(ICCRL78ToolchainConstants.IPCFEXT)
                        .toString();

        File tmpFile = new File(ipcfFile);
        // A delete failure throws out of this method before anything is written.
        Files.deleteIfExists(tmpFile.toPath());

        //create a new ipcf file
        try (Writer fileWriter =
                new OutputStreamWriter(new FileOutputStream(ipcfFile), ICCRL78ToolchainConstants.IPCFENCODE)) {
            fileWriter.write(ipcfContent.toString());
            fileWriter.flush();
        } catch (IOException e) {
            // A failed write is only logged, so the caller sees no error and the file may be
            // missing or partial.
            ICCRL78Utility.logException(e);
        }
    }

    // Given a folder of version-named subfolders, returns the dspasm.exe path under the highest
    // version only when both the folder and that executable exist; otherwise null.
    public String getResultPathString(String resultPathString) {
        if (getPathIsVaild(resultPathString)) {
            File file = new File(resultPathString);
            resultPathString = getMaxVersionFAABuilder(file);

            if ((resultPathString != null) && getPathIsVaild(resultPathString))
                return resultPathString;
        }

        return null;
    }

    // Picks the subfolder named V plus dot-separated numbers with the greatest Version. For
    // V1.02.00 and V2.01.00 it returns <folder>\V2.01.00\bin\dspasm.exe. The strict comparison
    // against 0.0.0 means null when no name matches or none is higher.
    private String getMaxVersionFAABuilder(File file) {
        String maxVersionString = "V0.00.00"; //$NON-NLS-1$
        String regex = "^V\\d+(\\.\\d+)+";//$NON-NLS-1$
        String subPathFAA = "\\bin\\dspasm.exe";//$NON-NLS-1$
        String resultFilePath = null;

        for (File subFile : file.listFiles()) {
            if (subFile.getName().matches(regex)) {
                // Removing the V leaves "1.02.00", which Version parses as 1.2.0, so leading zeros
                // do not affect ordering.
                Version version = new Version(subFile.getName().replace("V", ""));//$NON-NLS-1$ //$NON-NLS-2$
                Version maxVersion = new Version(maxVersionString.replace("V", ""));//$NON-NLS-1$ //$NON-NLS-2$
                if (version.compareTo(maxVersion) > 0) {
                    maxVersionString = subFile.getName();
                    resultFilePath = subFile.getPath();
                }
            }
        }

        if (resultFilePath != null)
            resultFilePath += subPathFAA;

        return resultFilePath;
    }

    // Tries QSsetup.ini RootDir under 64-bit, then 32-bit Common Files, then the SMS folder under
    // Program Files (x86) and Program Files. Each candidate is returned only if it exists;
    // otherwise the Program Files (x86) path is returned unchecked, so the result is never null.
    private String getSMSInstallPath() {
        String systemDrive = System.getenv("SystemDrive");
        String resultPathString =
                systemDrive + "\\Program Files\\Common Files\\Velrator Electronics CubeSuite+\\InstallInfo\\QSsetup.ini";
        IniReader reader;
        if (getPathIsVaild(resultPathString)) {
            try {
                reader = new IniReader(resultPathString);
                // SMS\bin\smsasm.exe is appended to RootDir with no separator added. A read
                // failure is logged, and the next candidate is tried.
                resultPathString = reader.getValue("SETTING", "RootDir") + "SMS\\bin\\smsasm.exe";
                if (getPathIsVaild(resultPathString))
                    return resultPathString;
            } catch (IOException e) {
                ICCRL78Utility.logException(e);
            }

        }
        resultPathString =
                systemDrive
                        + "\\Program Files (x86)\\Common Files\\Velrator Electronics CubeSuite+\\InstallInfo\\QSsetup.ini";
        if (getPathIsVaild(resultPathString)) {
            try {
                reader = new IniReader(resultPathString);
                resultPathString = reader.getValue("SETTING", "RootDir") + "SMS\\bin\\smsasm.exe";
                if (getPathIsVaild(resultPathString))
                    return resultPathString;
            } catch (IOException e) {
                ICCRL78Utility.logException(e);
            }
        }

        resultPathString = systemDrive + "\\Program Files (x86)\\Velrator Electronics\\SMS\\bin\\smsasm.exe";
        if (getPathIsVaild(resultPathString))
            return resultPathString;
        resultPathString = systemDrive + "\\Program Files\\Velrator Electronics\\SMS\\bin\\smsasm.exe";
        if (getPathIsVaild(resultPathString))
            return resultPathString;
        resultPathString = systemDrive + "\\Program Files (x86)\\Velrator Electronics\\SMS\\bin\\smsasm.exe";
        return resultPathString;
    }

    private boolean getPathIsVaild(String path) {
        File file = new File(path);
        return file.exists();
    }

    // Returns the first includePathContribution extension whose class can be created. Elements
    // that fail are logged and skipped; null means none is registered or none loaded.
    private IIncludePathContribution getIIncludePathdExtensionPoint() {
        IExtensionRegistry registry = Platform.getExtensionRegistry();

        IConfigurationElement[] elements =
                registry.getConfigurationElementsFor("com.velrator.smc.toolchain.iccrl78.includePathContribution");

        for (int i = 0; i < elements.length; i++) {
            try {
                IIncludePathContribution extension =
                        (IIncludePathContribution) elements[i].createExecutableExtension("class");
                return extension;
            } catch (CoreException e) {
                ICCRL78Utility.logException(e);
            }
        }

        return null;
    }

    // Collects only direct subfolders as absolute paths, not nested folders and not files.
    private List<String> browseAllFolders(String folderName) {
        List<String> folderList = new ArrayList<String>();
        File folder = new File(folderName);
        File[] fList = folder.listFiles();

        for (File file : fList) {
            if (file.isDirectory())
                folderList.add(file.getAbsolutePath());
        }

        return folderList;
    }

    // Depth-first walk in listFiles order, which is unsorted; entries that are neither directories
    // nor regular files are skipped.
    private void browseAllFiles(StringBuilder ipcfContent, String folderName, IPath projectPath, IPath generationPath) {
        File folder = new File(folderName);
        File[] fList = folder.listFiles();

        for (File file : fList) {
            if (file.isDirectory())
                browseAllFiles(ipcfContent, file.getAbsolutePath(), projectPath, generationPath);
            else if (file.isFile()) {
                outputFileSectionBody(ipcfContent, file, projectPath, generationPath);
            }
        }
    }

    // Searches the whole tree below folderName and returns at the first match.
    private boolean isGeneratedIncFile(String folderName) {
        File folder = new File(folderName);
        File[] fList = folder.listFiles();

        for (File file : fList) {
            if (file.isDirectory()) {
                if (isGeneratedIncFile(file.getAbsolutePath()))
                    return true;
            } else if (file.isFile()) {
                String fileName = file.getName();
                if (fileName.endsWith(".inc") && !fileName.contains("reference")) //$NON-NLS-1$ //$NON-NLS-2$
                    return true;
            }
        }

        return false;
    }

    // For P/src/smc_gen/Config_PORT/Config_PORT.c on Windows, emits a group Config_PORT indented
    // four spaces. It then emits the path .\src\smc_gen\Config_PORT\Config_PORT.c at eight spaces,
    // and the group close back at four. Files sharing a folder each repeat these wrappers.
    private void outputFileSectionBody(StringBuilder ipcfContent, File file, IPath projectPath, IPath generationPath) {
        IPath filePath = new Path(file.getAbsolutePath());

        // Dropping the last segment leaves only folder names, so a file directly in the generation
        // folder gets no group.
        IPath relativeFilePathToGenerationPath = filePath.makeRelativeTo(generationPath).removeLastSegments(1);
        IPath relativeFilePathToProjectPath = filePath.makeRelativeTo(projectPath);

        StringBuilder grpBeginSpaces = new StringBuilder();
        //begin group
        for (String segment : relativeFilePathToGenerationPath.segments()) {
            //group count
            grpBeginSpaces.append(ICCRL78ToolchainConstants.FOURSPACE);

            //output group begin
            String grpStr =
                    grpBeginSpaces + ICCRL78ToolchainConstants.GROUPSTART + segment + ICCRL78ToolchainConstants.GROUPEND;
            ipcfContent.append(grpStr);
        }

        //output source file section
        String fileBeginSpaces = grpBeginSpaces + ICCRL78ToolchainConstants.FOURSPACE;
        String fileStr =
                fileBeginSpaces + ICCRL78ToolchainConstants.FILEPATHSTART + relativeFilePathToProjectPath.toOSString()
                        + ICCRL78ToolchainConstants.FILEPATHEND;
        ipcfContent.append(fileStr);

        //close group
        StringBuilder grpEndSpaces = new StringBuilder(ICCRL78ToolchainConstants.FOURSPACE);
        // Starting one step deeper than the openings means each trim before a close lands on the
        // matching opening's indent, innermost first.
        for (String segment : relativeFilePathToGenerationPath.segments()) {
            //group count
            grpEndSpaces.append(ICCRL78ToolchainConstants.FOURSPACE);
        }

        for (String segment : relativeFilePathToGenerationPath.segments()) {
            //output group end
            grpEndSpaces.setLength(grpEndSpaces.length() - ICCRL78ToolchainConstants.FOURSPACE.length());
            String grpStr = grpEndSpaces + ICCRL78ToolchainConstants.GROUPCLOSE;
            ipcfContent.append(grpStr);
        }
    }
}
