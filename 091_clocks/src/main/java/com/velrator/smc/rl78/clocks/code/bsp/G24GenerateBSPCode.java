/*
 * Adds creation of r_config/r_bsp_config.inc to the base BSP code generation. generateCode runs
 * the base step, asks the toolchain service for the project's active toolchain ID, and maps each
 * of three known IDs to a reference file name; for any other ID it returns early.
 * updateIncConfigFile copies that reference from a board folder derived from filePath, but only
 * when the target does not yet exist. A newly created file is then announced with its
 * project-relative path.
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

public class G24GenerateBSPCode extends GenerateBSPCode
{
    /**
     * generateCode compares these with exact, case-sensitive equality, and each one selects a
     * single reference .inc file.
     */
    public static final String LLVM_TOOLCHAIN_ID = "com.velrator.smc.toolchain.llvm.toolchain.llvmrl78";

    public static final String CCRL_TOOLCHAIN_ID = "com.velrator.smc.toolchain.ccrl.toolchain.ccrl";

    public static final String ICCRL_TOOLCHAIN_ID = "com.velrator.smc.toolchain.iccrl78.toolchain.iccrl78";

    public G24GenerateBSPCode(String filePath, Map<String, Global> contentGlobals, IPath generatePath, ClockModel allocator)
    {
        super(filePath, contentGlobals, generatePath, allocator);
    }

    @Override
    public void generateCode(Map<String, Global> contentGlobals, IGenerationSetting generationSetting)
    {
        // Base generation always runs, even when the toolchain check below skips the .inc step.
        super.generateCode(contentGlobals, generationSetting);

        // Generate file r_bsp_config.inc from resoucre files.
        Map<String, String> cTest = new HashMap<String, String>();
        String toolChianId = getToolchainId(clockAllocator.getSmcProject());
        String refFileName = null;
        String fileName = "r_bsp_config.inc";
        if (toolChianId.equals(LLVM_TOOLCHAIN_ID))
        {
            refFileName = "r_bsp_config_reference_llvm.inc";
        }
        else if (toolChianId.equals(CCRL_TOOLCHAIN_ID))
        {
            refFileName = "r_bsp_config_reference_ccrl.inc";
        }
        else if (toolChianId.equals(ICCRL_TOOLCHAIN_ID))
        {
            refFileName = "r_bsp_config_reference_iccrl.inc";
        }
        else
        {
            return;
        }
        IPath fullPath = generatePath.append("r_config").append(fileName);

        // Only a newly created file returns true and triggers M03000004. The prefix length and the
        // relative path length are passed along with the combined text and the full OS path.
        if(updateIncConfigFile(fullPath, cTest, refFileName))
        {
            String msg = "M03000004: " + Messages.ClockPage_Code_Modified;
            String relativePath = fullPath.makeRelativeTo(clockAllocator.getSmcProject().getPath()).toOSString();
            Utils.sendMessage(msg + relativePath, msg.length(), relativePath.length(), fullPath.toOSString());
        }
    }

    private String getToolchainId(final ISMCProject project)
    {
        // The callback reads the project's service entry and returns the toolchain of its active
        // entry; run() hands back that result.
        ServiceReader<IToolchainService, IToolchain> getToolchain = new ServiceReader<IToolchainService, IToolchain>(IToolchainService.class)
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

    private boolean updateIncConfigFile(IPath outputFile, Map<String, String> values, final String refFileName)
    {
        // An existing r_bsp_config.inc, edited or not, is never touched here and yields false.
        File file = new File(outputFile.toString());
        if (!file.exists())
        {
            // The board folder name comes from filePath: for example "RL78G24" lowercases to
            // "rl78g24", becomes "rl78_g24" and then "generic_rl78_g24". Locale.ENGLISH keeps the
            // lowercasing independent of the default locale.
            String deviceFolder = filePath.toLowerCase(Locale.ENGLISH).replace("rl78", "rl78_");
            deviceFolder = "generic_" + deviceFolder;
            IPath refPath = this.generatePath.append("r_bsp").append("board").append(deviceFolder).append(refFileName);
            File refFile = refPath.toFile();
            if (!refFile.exists())
            {
                Utils.sendMessage("E03000003: " + Messages.GenerateBSPConfigCode_IncFileNotFound);
                return false;
            }
            try
            {
                // A failed copy is logged and returns false, so no message about a modified file
                // follows.
                FileUtils.copyFile(refFile, file);
            }
            catch (IOException e)
            {
                Utils.logException(e);
                return false;
            }
            // The copy is read back and rewritten through the base helpers. An empty read skips
            // the write but still returns true, since the file was created.
            StringBuilder data = new StringBuilder();
            readFile(file, data);
            String result = data.toString();

            if (!result.isEmpty())
            {
                writeFile(file, result);
            }
            return true;
        }
        return false;
    }

}
