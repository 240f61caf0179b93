/*
 * Generates one skeleton C source file, named by the caller, and keeps existing files unless
 * regeneration is requested. When the object was renamed and a file exists under the old name,
 * that file is renamed. Its void function definition is also rewritten to the new name instead of
 * a fresh file being generated. In every other case the base class generates the file.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.object;

import com.velrator.smc.content.Globals;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.allocatable.AbstractAllocatable;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.FileUtility;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.MessageUtility;

import java.io.File;

import org.eclipse.core.runtime.IPath;

public class ObjectSkeletonBodyCode extends ConfigurationCBodyCode {
	/**
	 * Defaults to true, so generate delegates to the base class until setReGenerate(false) is
	 * called.
	 */
	private boolean isReGenerate = true;
	/**
	 * The word oldName is a placeholder that is replaced by the previous name before use. The
	 * pattern then matches a definition such as void task1 (.
	 */
	private String regex ="void\\s+"+"oldName"+"\\s*\\(";
	private String substitute = "void " + "name"+"(";
	public ObjectSkeletonBodyCode(AbstractAllocatable allocatable,String name,String oldValue) {
		super(allocatable);
		setFileName(name);
        setFileExtend("c");
        setOldValue(oldValue);
	}
	
	
	@Override
	public void setReGenerate(boolean isReGenerate) {
		this.isReGenerate = isReGenerate;
	}


	@Override
    public void generate(Globals globles) {
		IPath genPath = getGeneratePath();
        String name = getFileName();
        if (genPath == null) {
            return;
        }
        // A null or empty name produces no file at all.
        if(name==null || name.isEmpty()) {
        	return;
        }

        String oldName = getOldValue();
        String extend = getFileExtend();
        String enc = getEncode();
        
        if(isReGenerate) {
        	super.generate(globles);
        	return ;
        }
        
        final File oldFile = genPath.append(name).addFileExtension(extend).toFile();

        // A file that already exists under the current name is left untouched when not
        // regenerating.
        if(oldFile.exists()) {
        	return ;
        }
        
        // Example: with oldName task1 and name task2, task1.c becomes task2.c and void task1(
        // inside it becomes void task2(. If task1.c does not exist, a new task2.c is generated.
        if(oldName!=null && !name.equals(oldName)) {
        	
        	File newFile = genPath.append(oldName).addFileExtension(extend).toFile();
        	
        	if(newFile.exists()) {
        		IPath newFilePath = genPath.append(name).addFileExtension(extend);
        		IPath oldFilePath = genPath.append(oldName).addFileExtension(extend);
        		FileUtility.rename(oldFilePath, name);
                FileUtility.editFile(newFilePath.toFile(), regex.replace("oldName", oldName), substitute.replace("name", name), enc);
        		MessageUtility.logConsoleMessageFile("FILE_MODIFIED", newFilePath, this.allocatable.getConfiguration().getProject().getPath());
        	}else {
        		super.generate(globles);
        	}
        	
        }else {
            super.generate(globles);
            return ;
        }
	}

}
