package com.velrator.smc.tools.swcomponent.fit.rx.code;

import com.velrator.smc.tools.swcomponent.fit.Activator;
import com.velrator.smc.tools.swcomponent.fit.Messages;
import com.velrator.smc.tools.swcomponent.fit.component.FitConfiguration;
import com.velrator.smc.tools.swcomponent.fit.component.ModuleRegistry;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.ModuleInfo;
import com.velrator.smc.tools.swcomponent.fit.model.packs.RefInfo;
import com.velrator.smc.tools.swcomponent.fit.rx.BundleUtils;
import com.velrator.smc.tools.swcomponent.fit.source.Code;
import com.velrator.smc.tools.swcomponent.fit.utility.PlatformInfoUtil;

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

/**
 * This class contains the Zip file based code.
 */
public class ZipPackageCode
{
    private IPath generatePath;

	// The FIT configuration
	private FitConfiguration configuration;

	// The list of code representations.
	private List<Code> codeFiles;

	public ZipPackageCode(FitConfiguration configuration, IPath generatePath)
	{
		this.configuration = configuration;
		this.codeFiles = new LinkedList<Code>();
		this.generatePath = generatePath;
	}

	/**
	 * Rebuilds the list on every call. It is cleared first so repeated calls do not pile up
	 * entries. The returned list is an unmodifiable view of this same list, so a later call
	 * changes what earlier callers see.
	 */
	public List<Code> getCodeFiles()
	{

        codeFiles.clear();

        // get file name and calculate path
        String xmlPath = ModuleRegistry.getRepositoryLocation(configuration.getFitComponent().getPackageType(), 
                configuration.getFitComponent().getId());
        String zipName = configuration.getFitComponent().getFileName() + ".zip";
        String zipSource = xmlPath + zipName;
        File fSourceZip = new File(zipSource);

        // Taken before the fallback, so the not-found message always names the primary location,
        // not the secret one.
        String filePath = fSourceZip.getPath();

        // Look for secret zip folder if primary path does not work.
        if (!fSourceZip.exists())
        {
            // try secret file
            xmlPath = ModuleRegistry.getSecretLocation(configuration.getFitComponent().getId());
            zipSource = xmlPath + zipName;
            fSourceZip = new File(zipSource);
            if (!fSourceZip.exists()) {
                // file doesn't exist return a empty list
                String errorMessage = String.format(Messages.ZipNotFound, Messages.ZipNotFoundID, filePath);
                BundleUtils.sendMessage(errorMessage);
                // Neither location has the zip, so no code is generated and nothing is added to
                // codeFiles.
                return Collections.emptyList();
            }
        }

        // The selected mcu group
        String mcuGroup = PlatformInfoUtil.getGroupName(configuration.getProject());
        if ("RX651".equals(mcuGroup)) {
            //RX651's zip package uses the RX65N folder.
            mcuGroup = "RX65N";
        }
        // For example, "RX65N" gives "generic_rx65n". The English locale keeps lowercasing
        // independent of the default locale.
        String boardFolder = "generic_".concat(mcuGroup).toLowerCase(Locale.ENGLISH);
        // Only this exact version string switches to the "custom_" board folder.
        if ("Generic(v=3.40)".equals(configuration.getFitComponent().getVersion())){
        	boardFolder = "custom_".concat(mcuGroup).toLowerCase(Locale.ENGLISH);
        }
        
        // Toolchain type
        String toolchain = PlatformInfoUtil.getToolchain(configuration.getProject()).getName();
        // The official ID, not the display name, is what the filtered-files check compares
        // against.
        toolchain = PlatformInfoUtil.getToolchainOfficialID(toolchain);

        // go through zip entries
        // track the current destination directory
        String destDirName = generatePath.toString();

        // iterate over the entries, process them by type
        // We need to read out all of the files that we need
        try (ZipFile zipFile = new ZipFile(fSourceZip))
        {
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            
            while (entries.hasMoreElements())
            {

                ZipEntry entry = entries.nextElement();

                //convert to lowercase once to reduce the number of toLowerCase calls.
                // The entryNameLower variable will just be used for comparisons.
                // The entryName variable is used everywhere else.
                String entryName = entry.getName();
                String entryNameLower = entryName.toLowerCase(Locale.ENGLISH);
                if (entryNameLower==null) {
                	Activator.log("Error in zip file entryname: " + entryName);
                	//If we found an invalid entry then set to something else
                	entryNameLower=entryName;
                }
                
                
                // if directory, continue the iteration
                if (entry.isDirectory())
                {
                    continue;
                }

                // skip files that should not get copied to the generated output

                // r_bsp folder skip
                if (skipConditionMet(entryNameLower, boardFolder, mcuGroup)) {
                	continue;
                }
                
                // filtered_files check - filter out unsupported files if toolchain specified
                if (isUnsupportedFile(toolchain,entryName)) 
                {
                    continue;
                }

                // most file contents pass through unchanged
                File file = new File(destDirName, entryName);
                // Canonical paths are compared, so an entry such as "../x.c" that resolves outside
                // the generation root is logged and skipped. An IOException from the check ends
                // the whole loop in the catch block.
                if (!isInsideDirectory(new File(destDirName), file))
                {
                    Activator.log("Error in zip file entryname: " + entryName);
                    continue;
                }

                // get ftl files
                if (entryName.endsWith("ftl"))
                {
                    // ftl: each ftl file code generation element will be generated
                    addType2PinCode(entryName, fSourceZip);
                }

                // get pin config files
                else if (entryName.endsWith("_pin_config.h"))
                {
                    // pin config
                    addType1PinCode(entryName, fSourceZip, file);
                }

                // get cfg files
                else if ((entryName.endsWith("_config.h")) || (entryName.endsWith("_config_reference.h")))
                {
                    // cfg config files will result in the MacroCode generation element
                    addMacroCode(mcuGroup, entryName, fSourceZip, file);
                }

                // get any other files except mdf files
                else if (!entryName.endsWith("mdf"))
                {
                    // most files can be directly copied
                    addZipCode(boardFolder, entryName, fSourceZip, file);
                }
            }
        }
        catch (IOException e)
        {
            // Codes added before the failure stay in the list and are returned.
            BundleUtils.logException(e);
            String fullPath = fSourceZip.getPath();
            String errorMessage = String.format(Messages.UnZipError, Messages.UnZipErrorID, e.getMessage(), fullPath);
            // The last argument is the zip's parent directory, for example "C:\pkgs\r_bsp.zip"
            // gives "C:\pkgs".
            BundleUtils.sendMessage(errorMessage, errorMessage.indexOf(fullPath), fullPath.length(), fullPath.substring(0, fullPath.lastIndexOf(File.separator)));
        }

        // return the resulting list
        return Collections.unmodifiableList(codeFiles);
	}

    /**
     * Checks whether the given file resolves to a location inside the given directory.
     *
     * @param baseDir - the directory
     * @param file - the file
     * @return true if file lies inside baseDir otherwise false
     * @throws IOException if a canonical path cannot be determined
     */
    private static boolean isInsideDirectory(File baseDir, File file) throws IOException
    {
        // A separator is appended so that a root of "/out" does not accept "/output/x.c".
        String basePath = baseDir.getCanonicalPath();
        if (!basePath.endsWith(File.separator))
        {
            basePath = basePath + File.separator;
        }
        return file.getCanonicalPath().startsWith(basePath);
    }

    /**
     * This check whether the zip file entry supports under selected toolchain
     * 
     * @param toolchain - name of the toolchain
     * @param filename - filename from zip file entry
     * @return true if file is not supported otherwise false
     */
	private boolean isUnsupportedFile(String toolchain, String filename) {
        // A module without filteredFiles treats every file as supported.
        RefInfo info = configuration.getFitComponent().getRefInfo();
        if (info.filteredFiles != null) {
            return info.filteredFiles.isUnsupportedFile(toolchain, filename);
        }
        return false;
	}

    /**
     * This method will add a Type1PinCode object to the code list.
     *
     * @param zipEntry
     *            The zip file entry
     */
    private void addType1PinCode(String zipEntry, File zipFile, File destionalFileLoc)
    {
        Type1PinCode codeFile = new Type1PinCode(configuration, zipEntry, zipFile, destionalFileLoc);
        codeFiles.add(codeFile);

    }

    /**
     * This method will add Type2PinCode objects to the code list.
     *
     * @param zipEntry
     *            The zip file entry
     */
    private void addType2PinCode(String zipEntry, File zipFile)
    {
        ModuleInfo modInfo = configuration.getModuleInfo();
        // Without pin settings an ftl entry produces nothing. Otherwise it produces two codes, a C
        // source and a header.
        if (modInfo == null || !modInfo.hasPinSettings())
        {
            // No settings return void
            return;
        }
        // Create the c code file
        Type2PinCode codeFile = new Type2PinCode(configuration, zipEntry, zipFile, "r_pinset_type2.ftl");
        codeFiles.add(codeFile);

        // Create the header file
        codeFile = new Type2PinCode(configuration, zipEntry, zipFile, "r_pinset_type2_h.ftl");
        codeFiles.add(codeFile);
    }

    /**
     * This method will add MacroCode objects to the code list.
     *
     * @param mcuGroup
     *            The MCU group
     * @param zipEntry
     *            The zip file entry
     * @param zipFile
     *            The zip file
     * @param destinationFileLoc
     *            The intended destination file
     */
    private void addMacroCode(String mcuGroup, String zipEntry, File zipFile, File destinationFileLoc)
    {
        // Create the config file
        MacroCode codeFile = new MacroCode(configuration, mcuGroup, zipEntry, zipFile, destinationFileLoc);
        codeFiles.add(codeFile);
        // Apart from the interrupt one, each r_bsp *_config_reference.h also yields a _config.h
        // under r_config. For example, "r_bsp_config_reference.h" gives
        // generatePath/r_config/r_bsp_config.h.
        if (zipEntry.contains("r_bsp") && zipEntry.endsWith("_config_reference.h")
                && !zipEntry.endsWith("r_bsp_interrupt_config_reference.h"))
        {

            File newFile = new File(generatePath.append("r_config").append(destinationFileLoc.getName()).toOSString()
                    .replace("_config_reference.h", "_config.h"));
            codeFile = new MacroCode(configuration, mcuGroup, zipEntry, zipFile, newFile);
            codeFiles.add(codeFile);
        }
    }

    /**
     * This method will add a ZipCode object to the code list.
     *
     * @param tgtBoard
     *            The target board
     * @param zipEntry
     *            The zip file entry
     * @param zipFile
     *            The zip file
     * @param destinationFileLoc
     *            The intended destination file
     */
    private void addZipCode(String tgtBoard, String zipEntry, File zipFile, File destinationFileLoc)
    {
        ZipCode codeFile = new ZipCode(configuration, tgtBoard, zipEntry, zipFile, destinationFileLoc);
        codeFiles.add(codeFile);
    }

    /**
     * Check the skip condition based on entryName and selected device.
     * If entry is not based on selected board or mcu, it should be ignored.
     * 
     * @param entryNameLower - zip file entry
     * @param tgtBoard - project original target board
     * @param mcuGroup - project original mcu group
     * @return boolean - true if entryNameLower fails any condition otherwise false
     */
    private boolean skipConditionMet(String entryNameLower, String tgtBoard, String mcuGroup) {

        //Lets verify that we are not processing a null string
        if ((entryNameLower==null) || (entryNameLower.isEmpty())) {
            // A null or empty name is never skipped.
            return false;
        }
        
    	//normalize Windows path separators
		String entryName = entryNameLower.replace('\\', '/');
				  
        // skip objects associated with a different target board
        if (entryName.contains("r_bsp/board")) {
            // Board entries are kept if their path contains the board folder or "user". For
            // example, with "generic_rx65n", "r_bsp/board/generic_rx231/x.h" is skipped.
            if (tgtBoard != null && !entryName.contains(tgtBoard.toLowerCase(Locale.ENGLISH)) && !entryName.contains("user")) {
                return true;
            }
        }

        // skip objects associated with a different MCU
        if (entryName.contains("r_bsp/mcu")) {
            // The match is by substring anywhere in the path, for both the group name and "all".
            if (mcuGroup != null && !entryName.contains(mcuGroup.toLowerCase(Locale.ENGLISH)) && !entryName.contains("all")) {
                return true;
            }
        }

        // skip folders in targets based on other targets
        // for example if the mcuGroup is rx66t then the src/targets/rx110 entry should get skipped
        if (entryName.contains("src/targets")) {
            // An entry is skipped only if it names another group from the module's target list.
            // With groups [RX110, RX66T] and mcuGroup rx66t, "src/targets/common/x.c" is kept.
            if (mcuGroup != null && !entryName.contains(mcuGroup.toLowerCase(Locale.ENGLISH))) {
                // use the module's list of mcuGroups to exclude entries from the target folder that do not belong to this group
                RefInfo info = configuration.getFitComponent().getRefInfo();
                List<String> mcuGroups = info.target.groups;
                for (int i=0; i<mcuGroups.size(); i++) {
                    if (entryName.contains(mcuGroups.get(i).toLowerCase(Locale.ENGLISH))) {
                        return true;
                    }
                }
            }
        }

        return false;
    }
	
}
