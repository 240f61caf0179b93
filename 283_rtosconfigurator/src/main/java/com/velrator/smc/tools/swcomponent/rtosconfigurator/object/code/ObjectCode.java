/*
 * Generates one object's source file. When regeneration is off, it keeps an existing file, or
 * renames the file with the old name and rewrites its function header instead of writing a new
 * one.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.object.code;

import com.velrator.smc.content.Globals;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.allocatable.AbstractAllocatable;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.code.AbstractCode;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.FileUtility;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.MessageUtility;

import java.io.File;

import org.eclipse.core.runtime.IPath;

public class ObjectCode extends AbstractCode {
    /**
     * Defaults to true, and while true every call goes straight to AbstractCode.generate.
     */
    protected boolean isReGenerate = true;
    //Regular expression for renaming the file
    private String regex = "void\\s+oldName\\s*\\(";
    //String used to replace the correct character when renaming the file
    private String substitute = "void name(";

    public ObjectCode(AbstractAllocatable allocatable) {
        super(allocatable);
    }

    @Override
    public void setReGenerate(boolean isReGenerate) {
        this.isReGenerate = isReGenerate;
    }

    public boolean isReGenerate() {
        return this.isReGenerate;
    }

    @Override
    public void generate(Globals globles) {
        IPath genPath = getGeneratePath();
        String name = getFileName();
        // Nothing is generated without a path and a non-empty file name.
        if (genPath == null || name == null || name.isEmpty())
            return;
        String oldName = getOldValue();
        String extend = getFileExtend();
        String encode = getEncode();

        if (this.isReGenerate) {
            super.generate(globles);
        } else {
            File newFile = genPath.append(name).addFileExtension(extend).toFile();
            // An existing file under the new name is left untouched.
            if (newFile.exists())
                return;
            // Falls back to fresh generation when there is no old name, the name is unchanged, or
            // no old file exists to carry over.
            if ((oldName == null) || name.equals(oldName) || !genPath.append(oldName).addFileExtension(extend).toFile().exists()) {
                super.generate(globles);
            } else {
                IPath generatePath = genPath.append(name).addFileExtension(extend);
                IPath oldFilePath = genPath.append(oldName).addFileExtension(extend);
                FileUtility.rename(oldFilePath, name);
                // With oldName task1 and name task2, the pattern void\s+task1\s*\( in the renamed
                // file is replaced by void task2(.
                FileUtility.editFile(generatePath.toFile(), this.regex.replace("oldName", oldName), this.substitute.replace("name", name),
                        encode);
                MessageUtility.logConsoleMessageFile("FILE_MODIFIED", generatePath, this.allocatable.getConfiguration().getProject().getPath());
            }
        }
    }
}
