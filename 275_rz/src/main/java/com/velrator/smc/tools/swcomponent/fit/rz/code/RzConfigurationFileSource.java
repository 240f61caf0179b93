/*
 * Supplies the generated code files for one fit configuration. initialize(IFitConfiguration) must
 * store the configuration before initialize(IGenerationSetting) asks CodeGen for the files built
 * from it. generateCode then generates each file in list order, reporting progress for each one.
 * getFiles exposes the same list read-only, and no globals or adapters are provided.
 */
package com.velrator.smc.tools.swcomponent.fit.rz.code;

import com.velrator.smc.content.Global;
import com.velrator.smc.content.Globals;
import com.velrator.smc.content.IFile;
import com.velrator.smc.content.IGenerationSetting;
import com.velrator.smc.tools.swcomponent.code.IConfigurationFileSource;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.fit.component.FitConfiguration;
import com.velrator.smc.tools.swcomponent.fit.component.IFitConfiguration;
import com.velrator.smc.tools.swcomponent.fit.component.IFitConfigurationSource;
import com.velrator.smc.tools.swcomponent.fit.source.ICode;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedList;

import org.eclipse.core.runtime.SubMonitor;

/**
 * The source of generated configuration file from input configuration.
 *  
 */
@SuppressWarnings("restriction")
public class RzConfigurationFileSource implements IConfigurationFileSource, IFitConfigurationSource {

	private FitConfiguration configuration;
    private Collection<ICode> codeFiles = new LinkedList<ICode>();

    @Override
    public void initialize(IGenerationSetting setting) {
    	// Clearing first stops a repeated initialization from adding the same files twice.
    	this.codeFiles.clear();
    	
        //lets get all of the files and output them.
        this.codeFiles.addAll(CodeGen.getInstance().getCodeFiles(configuration));
    }

    @Override
    public IConfiguration getConfiguration() {
        return this.configuration;
    }

	@Override
	public Collection<IFile> getFiles() {
		// This is a read-only view, so callers see files added by a later initialize but cannot
		// change the list.
		return Collections.unmodifiableCollection(this.codeFiles);
	}

	@Override
	public Collection<Global> getGlobals() {
		return Collections.emptyList();
	}

	@Override
	public void generateCode(Globals globles, SubMonitor progress) {
		 // Each file's full path is shown as the subtask before it is generated, and then one unit
		 // of work is reported.
		 for (ICode code : this.codeFiles) {                
             progress.subTask(IFile.getFullPath(code).toOSString());

             code.generate(globles);
                 
             progress.worked(1);
         }
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T> T getAdapter(Class<T> adapter) {
		// Returns null for every adapter type.
		return null;
	}

	@Override
	public void initialize(IFitConfiguration configuration) {
		// Any IFitConfiguration that is not a FitConfiguration makes this cast throw
		// ClassCastException.
		this.configuration = (FitConfiguration)configuration;
	}

}
