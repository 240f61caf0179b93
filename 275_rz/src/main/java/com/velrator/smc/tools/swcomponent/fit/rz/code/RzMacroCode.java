package com.velrator.smc.tools.swcomponent.fit.rz.code;

import com.velrator.smc.tools.swcomponent.fit.component.FitConfiguration;
import com.velrator.smc.tools.swcomponent.fit.source.AbstractMacroCode;

import java.io.File;

import org.eclipse.core.runtime.Path;

public class RzMacroCode extends AbstractMacroCode {

	/**
     * constructor - assume that all processing with the filenames etc has
     * already been done.
     * 
     * @param configuration
     * @param destinationFile
     */
    public RzMacroCode(FitConfiguration configuration, File destinationFile) {
        super(configuration, destinationFile);

        //update the filename and file extension of the parent class.
        String[] fileName = destinationFile.getName().split("\\.");
        this.setFileName(fileName[0]);
        this.setFileExtend(fileName[1]);
        this.setGeneratePath(Path.fromOSString(destinationFile.getParent()));
    }
    
    protected boolean isValidFile(File destinationFile) {
        return true; // all RZ macro files are valid for code generation
    }

    @Override
	protected void preGeneratingProcess() {
    	
	}
}
