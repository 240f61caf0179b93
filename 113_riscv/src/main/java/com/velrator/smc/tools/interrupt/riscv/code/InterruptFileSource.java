/*
 * Collects the interrupt code generators for a project and drives their generation with progress
 * and result messages. initialize stores the generation setting, rebuilds the list with one
 * C-source and one header generator, and creates a BSP generator for the project's platform group.
 * It must run before getFiles or generate, because both read the setting and the BSP generator.
 * generate runs each code generator with the setting's encoding and reports each file actually
 * written, then runs the BSP generator and reports it if it overwrote its file.
 */
package com.velrator.smc.tools.interrupt.riscv.code;

import com.velrator.smc.content.Global;
import com.velrator.smc.content.Globals;
import com.velrator.smc.content.IFile;
import com.velrator.smc.content.IFileSource;
import com.velrator.smc.content.IGenerationSetting;
import com.velrator.smc.tools.interrupt.riscv.InterruptUtility;
import com.velrator.smc.tools.interrupt.riscv.code.bsp.GenerateBSPCode;
import com.velrator.smc.tools.interrupt.riscv.international.Messages;
import com.velrator.smc.tools.interrupt.riscv.model.InterruptModel;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.SubMonitor;

/**
 * File source of interrupt code.
 *
 */
public class InterruptFileSource implements IFileSource {
    // Interrupt code list.
    private List<IInterruptCode> codes = new LinkedList<IInterruptCode>();

    private InterruptModel interruptModel;


    private IGenerationSetting setting;
    /**
     * Reused by getFiles, so every caller receives this same list instance, refilled on each call.
     */
    private List<IFile> files;

    private GenerateBSPCode bspCode;

    public InterruptFileSource(InterruptModel model) {
        this.interruptModel = model;
        this.files = new LinkedList<IFile>();
    }

    private void clearInterruptCode() {
        codes.clear();
    }

    /**
     * Appends without clearing; initialize clears first, so repeated initialization keeps exactly
     * two generators.
     */
    public void addInterruptCode() {
        codes.add(new SmcInterruptCCode(this.setting));
        codes.add(new SmcInterruptHCode(this.interruptModel, this.setting));
    }

    public void initialize(IGenerationSetting setting) {
        this.setting = setting;
        clearInterruptCode();
        addInterruptCode();

        // The platform group, generation path and encoding are read once here and stay fixed until
        // the next initialize.
        bspCode = new GenerateBSPCode(InterruptUtility.getPlatform(setting.getProject()).getGroup(),
                setting.getGeneratePath(), setting.getEncode(), interruptModel);
    }

    @Override
    public Collection<IFile> getFiles() {
        // Each call rebuilds the same list.
        files.clear();
        // Result order is the code generators in list order, then the BSP generator last.
        files.addAll(codes);

        files.add(bspCode);

        return files;
    }

    public void generate(Globals globals, SubMonitor subProgress) {
        // Each generator advances the monitor by one unit, so the sub-monitor should allow one
        // unit per entry in codes (two after initialize).
        codes.forEach(file -> {
            subProgress.subTask(IFile.getFullPath(file).toOSString());
            // generate returns true only when the file was written, so unchanged output sends no
            // message.
            if (file.generate(setting.getEncode())) {
                IPath fullPath = IFile.getFullPath(file);
                String outputfile = fullPath.makeRelativeTo(setting.getProject().getPath()).toOSString();
                String msg = "M06000002: " + Messages.InterruptPage_Code_Generation;
                // The two lengths split the text into the prefix and the relative path after it;
                // the conflict flag set while merging goes along.
                InterruptUtility.sendMessage(msg + outputfile, msg.length(), outputfile.length(),
                        fullPath.toOSString(), file.hasConfliction());
            }
            // Set progress monitor
            subProgress.worked(1);
        });

        bspCode.generate(globals);

        // The BSP generator reports a write through its overwrite flag rather than a return value.
        if (bspCode.isOverwrited()) {
            IPath fullPath = IFile.getFullPath(bspCode);
            String msg = "M03000004: " + Messages.InterruptPage_Code_Generation;
            String relativePath1 = fullPath.makeRelativeTo(setting.getProject().getPath()).toOSString();
            InterruptUtility.sendMessage(msg + relativePath1, msg.length(), relativePath1.length(), fullPath.toOSString());
        }
    }

    @Override
    public Collection<Global> getGlobals() {
        // A fresh empty list each call; this source contributes no globals.
        List<Global> globals = new LinkedList<>();

        return globals;
    }

}
