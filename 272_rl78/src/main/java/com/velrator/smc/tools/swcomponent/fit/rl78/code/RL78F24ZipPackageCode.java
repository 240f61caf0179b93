/*
 * Turns a component's zip package into a list of Code objects. The zip is looked up in the
 * repository location, with a fallback location if it is absent. Each file entry is filtered by a
 * skip condition, by toolchain support and by whether it stays inside the output folder, then
 * handled as pin code, macro code or plain zip code under generatePath. Certain r_bsp macro
 * references also produce a derived file in r_config. Results accumulate in the inherited
 * codeFiles list, which getCodeFiles clears at the start of each call.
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
import com.velrator.smc.tools.swcomponent.fit.rl78.BundleUtils;
import com.velrator.smc.tools.swcomponent.fit.source.Code;
import com.velrator.smc.tools.swcomponent.fit.utility.PlatformInfoUtil;
import com.velrator.smc.utility.ServiceReader;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class RL78F24ZipPackageCode extends ZipPackageCode
{

    public RL78F24ZipPackageCode(FitConfiguration configuration, IGenerationSetting setting)
    {
        super(configuration, setting);
    }

    /**
     * Returns a read-only view of codeFiles. The result is empty when no zip is found, and partial
     * when reading fails midway.
     */
    @Override
    public List<Code> getCodeFiles()
    {
        // Clearing first keeps repeated calls from collecting the same entries twice.
        codeFiles.clear();

        String outpath =
            ModuleRegistry.getRepositoryLocation(configuration.getFitComponent().getPackageType(), configuration
                .getFitComponent().getId());
        String zipName = configuration.getFitComponent().getFileName() + ".zip";
        // The location must end with a separator, because the name is simply appended.
        String zipSource = outpath + zipName;
        File fSourceZip = new File(zipSource);
        // Taken before the fallback, so the not-found message shows the repository path.
        String filePath = fSourceZip.getPath();
        if (!fSourceZip.exists())
        {
            outpath = ModuleRegistry.getSecretLocation(configuration.getFitComponent().getId());
            zipSource = outpath + zipName;
            fSourceZip = new File(zipSource);
            if (!fSourceZip.exists())
            {
                // zip file not in repository directory
                BundleUtils.sendMessage(String.format(Messages.ZipNotFound, Messages.ZipNotFoundID, filePath));
                // Returning here also skips the pinset step.
                return Collections.emptyList();
            }
        }

        String group = PlatformInfoUtil.getGroupName(configuration.getProject());
        // Every occurrence is replaced. For example, RL78F24 becomes RL78_F24, giving tgtBoard
        // generic_rl78_f24.
        group = group.replace("RL78", "RL78_"); // to match the package
                                                // folder name
        String tgtBoard = "generic_".concat(group).toLowerCase(Locale.ENGLISH);

        // Get toolchain to exclude the files of toolchains that are not used
        String toolchain = PlatformInfoUtil.getToolchain(configuration.getProject()).getName();
        // isUnsupportedFile relies on this ID to exclude files meant for other toolchains.
        toolchain = PlatformInfoUtil.getToolchainOfficialID(toolchain);

        String destDirName = generatePath.toString(); // output folder

        // The zip is closed by try-with-resources. Any IOException, including one from canonical
        // path checks, stops processing and reaches the catch.
        try (final ZipFile zipFile = new ZipFile(fSourceZip);)
        {
            final Enumeration<? extends ZipEntry> entries = zipFile.entries();

            while (entries.hasMoreElements())
            {
                final ZipEntry entry = entries.nextElement();
                String entryName = entry.getName();

                /*
                 * For all checking, always set the entryName in lowercase to
                 * compare with the directories, paths and file extension /
                 * names.
                 */
                String lowerCaseEntryName = entryName.toLowerCase(Locale.ENGLISH);
                if (lowerCaseEntryName == null)
                {
                    Activator.log("Error in zip file entryname: " + entryName);
                    lowerCaseEntryName = entryName;
                }

                // Directories add nothing. Their contents come through their own path-qualified
                // entries.
                if (entry.isDirectory() == false)
                {

                    // Skip file(s) that meets the condition
                    if (skipConditionMet(lowerCaseEntryName, tgtBoard, group))
                    {
                        continue; // no need to unzip this file
                    }

                    // Skip Unsupported file(s)
                    if (isUnsupportedFile(toolchain, entryName))
                    {
                        continue;
                    }

                    // Extracted file output path
                    final File destinationFileLoc = new File(destDirName, entryName);
                    // An entry whose canonical path escapes destDirName, such as "../x.c", is
                    // logged and not extracted.
                    if (!isInsideDirectory(destDirName, destinationFileLoc))
                    {
                        Activator.log("Zip file entry outside of output folder: " + entryName);
                        continue;
                    }

                    /**
                     * Pin configuration header files (*_pin_config.h) are
                     * handled as pin code.
                     */
                    if (entryName.endsWith("_pin_config.h"))
                    {
                        // This must run before the macro test, since "*_pin_config.h" would
                        // otherwise match the "_config.h" suffix there.
                        addConfigTypePinCode(entryName, fSourceZip, destinationFileLoc);
                        continue;
                    }

                    /***--- MACROS GENERATION ---***/
                    if (entryName.endsWith("_config_reference_llvm.inc") || entryName.endsWith("_config_reference_iccrl.inc")
                        || entryName.endsWith("_config_reference_ccrl.inc") || entryName.endsWith("_config.inc")
                        || entryName.endsWith("_config.h") || entryName.endsWith("_config_reference.h"))
                    {
                        // Here the group string is passed as the board argument. The plain-zip
                        // branch below passes tgtBoard instead.
                        addMacroCode(group, entryName, fSourceZip, destinationFileLoc);

                    }
                    /***--- NORMAL ZIP FILE GENERATION ---***/
                    else
                    {
                        // This is a case-sensitive suffix match on any name ending in "mdf", not
                        // only a ".mdf" extension.
                        if (entryName.endsWith("mdf"))
                        {
                            continue;
                        }
                        addZipCode(tgtBoard, entryName, fSourceZip, destinationFileLoc);
                    }
                }
            }

            // Components using pinset type 2 get their pin code from the zip
            if (configuration.getModuleInfo() != null)
            {
                // Evaluated once after the loop. Pin code is added only when the module's file
                // template mentions r_pinset_type2.
                if (configuration.getModuleInfo().getFileTemplate().contains("r_pinset_type2"))
                {
                    addPinsetPinCode(fSourceZip);
                }
            }

        }
        catch (final IOException e)
        {
            BundleUtils.logException(e);
            // The path now refers to the zip actually opened, possibly in the fallback location.
            filePath = fSourceZip.getPath();
            String errMsg = String.format(Messages.UnZipError, Messages.UnZipErrorID, e.getMessage(), filePath);
            // This passes the position and length of the path within the message, plus the zip's
            // parent directory taken up to the last separator.
            BundleUtils.sendMessage(errMsg, errMsg.indexOf(filePath), filePath.length(),
                filePath.substring(0, filePath.lastIndexOf(File.separatorChar)));
        }

        // This is a view, so a later getCodeFiles call's clear() empties a list returned earlier
        // too.
        return Collections.unmodifiableList(codeFiles);
    }

    /**
     * Resolves both paths canonically and checks containment with Path.startsWith on whole name
     * elements, so /out2/a.c is not inside /out. IOException propagates to the caller.
     */
    private static boolean isInsideDirectory(String baseDir, File file) throws IOException
    {
        File base = new File(baseDir, "").getCanonicalFile();
        return file.getCanonicalFile().toPath().startsWith(base.toPath());
    }

    /**
     * this function is generating the config_reference and _config.h side by
     * side also it converts and generate toolchain related _config.inc files
     */
    @Override
    protected void addMacroCode(String tgtBoard, String zipEntry, File zipFile, File destinationFileLoc)
    {

        // Every macro entry is first emitted at its own location as IncMacroCode. A second,
        // derived file may follow in r_config.
        MacroCode configReferenceCodeFile =
            new IncMacroCode(configuration, tgtBoard, zipEntry, zipFile, destinationFileLoc);
        codeFiles.add(configReferenceCodeFile);

        /*
         * If there is _config_reference.h file for the board pack that is not
         * r_bsp_interrupt_config_reference.h,then generate _config.h file from
         * it in folder "r_config"
         */
        if ((zipEntry.contains("r_bsp")) && (zipEntry.endsWith("_config_reference.h"))
            && (!(zipEntry.endsWith("r_bsp_interrupt_config_reference.h"))))
        {
            // For example, r_bsp_config_reference.h also produces
            // <generatePath>/r_config/r_bsp_config.h, built with MacroCode.
            File destinationFileLoc2 =
                new File(
                    generatePath.append("r_config").append(destinationFileLoc.getName()).toOSString()
                        .replace("_config_reference.h", "_config.h"));
            MacroCode configCodeFile = new MacroCode(configuration, tgtBoard, zipEntry, zipFile, destinationFileLoc2);
            codeFiles.add(configCodeFile);
        }
        else
        {
            // This handles the other macro entries: plain _config.h and _config.inc files and the
            // toolchain-specific .inc references.
            parserIncFile(zipEntry, zipFile, destinationFileLoc, tgtBoard, configReferenceCodeFile);
        }

    }

    /**
     * Asks the toolchain service for the project's active toolchain and returns its ID, performing
     * a fresh lookup on each call. This ID is separate from the official ID used for filtering in
     * getCodeFiles.
     */
    private String getToolchainId(ISMCProject project)
    {
        ServiceReader<IToolchainService, IToolchain> getToolchain =
            new ServiceReader<IToolchainService, IToolchain>(IToolchainService.class)
            {

                @Override
                protected IToolchain operation(IToolchainService service)
                {
                    IToolchainServiceEntry entry = service.getServiceEntry(project);
                    return entry.getActive().getToolchain();
                }
            };

        IToolchain toolchain = getToolchain.run();
        return toolchain.getId();
    }

    private void parserIncFile(String zipEntry, File zipFile, File destinationFileLoc, String tgtBoard,
        MacroCode configCodeFile)
    {

        // To get the toolchain
        String toolChainId = getToolchainId(configuration.getProject());
        File destinationFileLoc2 = null;

        // IAR Toolchain
        if (toolChainId.contains("iccrl") && (zipEntry.contains("r_bsp"))
            && (zipEntry.endsWith("_config_reference_iccrl.inc"))
            && (!(zipEntry.endsWith("r_bsp_interrupt_config_reference.h"))))
        {
            destinationFileLoc2 =
                new File(
                    generatePath.append("r_config").append(destinationFileLoc.getName()).toOSString()
                        .replace("_config_reference_iccrl.inc", "_config.inc"));
        }

        // LLVM Toolchain
        if ((getToolchainId(configuration.getProject())).contains("llvm") && (zipEntry.contains("r_bsp"))
            && (zipEntry.endsWith("_config_reference_llvm.inc")) && (!(zipEntry.endsWith("r_bsp_interrupt_config_reference.h"))))
        {
            destinationFileLoc2 =
                new File(
                    generatePath.append("r_config").append(destinationFileLoc.getName()).toOSString()
                        .replace("_config_reference_llvm.inc", "_config.inc"));
        }

        // CCRL Toolchain
        if ((getToolchainId(configuration.getProject())).contains(".ccrl") && (zipEntry.contains("r_bsp"))
            && (zipEntry.endsWith("_config_reference_ccrl.inc")) && (!(zipEntry.endsWith("r_bsp_interrupt_config_reference.h"))))
        {
            // Because of the leading dot in ".ccrl", an ID containing ".iccrl" does not reach this
            // branch.
            destinationFileLoc2 =
                new File(
                    generatePath.append("r_config").append(destinationFileLoc.getName()).toOSString()
                        .replace("_config_reference_ccrl.inc", "_config.inc"));
        }

        // The path remains null when the ID does not match the entry's suffix. In that case only
        // the reference copy from addMacroCode is produced.
        if (destinationFileLoc2 != null)
        {
            configCodeFile = new IncMacroCode(configuration, tgtBoard, zipEntry, zipFile, destinationFileLoc2);
            codeFiles.add(configCodeFile);
        }
    }
}
