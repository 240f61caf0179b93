/*
 * Base for general file sources. A subclass supplies the candidate files for a project, and
 * initialize points each one at a subfolder (default "general") of the generate and pre-generate
 * paths. It also copies the date, encoding and API preferences onto each file and keeps only files
 * whose generate flag is set. generateCode walks the kept files in order, brackets each file with
 * synchronous and asynchronous generating and generated events, and advances progress by one unit
 * per file. initialize must run before the other methods, because it fills the setting and the
 * file list they read.
 */
package com.velrator.smc.tools.swcomponent.code;

import com.velrator.smc.content.Global;
import com.velrator.smc.content.Globals;
import com.velrator.smc.content.IFile;
import com.velrator.smc.content.IGenerationSetting;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.SWPlugin;
import com.velrator.smc.tools.swcomponent.code.event.AsynGeneralFileGeneratedEvent;
import com.velrator.smc.tools.swcomponent.code.event.AsynGeneralFileGeneratingEvent;
import com.velrator.smc.tools.swcomponent.code.event.SynGeneralFileGeneratedEvent;
import com.velrator.smc.tools.swcomponent.code.event.SynGeneralFileGeneratingEvent;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedList;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.SubMonitor;

public abstract class AbstractGenerator implements IGeneralFileSource {

	private IGenerationSetting setting;
	/**
	 * Changing this through setRelativePath only takes effect if done before initialize, which
	 * appends it to both output paths.
	 */
	private String relativePath = "general"; //$NON-NLS-1$
	/**
	 * Holds only the files kept by initialize; initialize adds to it without clearing it first.
	 */
	private Collection<AbstractSWCFile> files;

	public AbstractGenerator() {
		files = new LinkedList<AbstractSWCFile>();
	}

	@Override
	public void initialize(IGenerationSetting setting) {
		this.setting = setting;

		boolean initAPIMode = CodeUtility.getInitAPIMode(setting.getProject());

		IPath generatePath = setting.getGeneratePath();
		// IPath.append returns a new path, so the result must be reassigned; for example, a
		// generate path src/gen becomes src/gen/general.
		generatePath = generatePath.append(relativePath);

		IPath preGeneratePath = setting.getPreGeneratePath();
		preGeneratePath = preGeneratePath.append(relativePath);

		boolean rawDataApiStylePreference = CodeUtility.getRawAPIStyle(setting.getProject());

		for (AbstractSWCFile file : getFiles(setting.getProject())) {
			file.setGeneratePath(generatePath);
			file.setPreGeneratePath(preGeneratePath);
			file.setOutputGenDate(setting.getOutputGenDate());
			file.setInitAPIMode(initAPIMode);
			// set the encoding from the user settings
			file.setEncode(setting.getEncode());

			// set the API style
			file.setRawDataAPIStyle(rawDataApiStylePreference);

			// Settings are applied to every candidate file, but only files whose getGenerate is
			// true are kept for getFiles, getGlobals and generateCode.
			if (file.getGenerate()) {
				files.add(file);
			}
		}
	}

	public IGenerationSetting getSetting() {
		return setting;
	}

	protected abstract Collection<AbstractSWCFile> getFiles(ISMCProject project);

	protected String getRelativePath() {
		return relativePath;
	}

	protected void setRelativePath(String relativePath) {
		this.relativePath = relativePath;
	}

	@Override
	public Collection<IFile> getFiles() {
		// Read-only view of the kept files, so callers cannot add or remove entries.
		return Collections.unmodifiableCollection(files);
	}

	@Override
	public Collection<Global> getGlobals() {
		Collection<Global> globals = new LinkedList<Global>();
		for (AbstractSWCFile file : files) {
			globals.addAll(file.getGlobal());
		}
		return globals;
	}

	@Override
	public void generateCode(Globals globles, SubMonitor progress) {
		// An exception in one file is logged and the loop moves on to the next file; the generated
		// events for the failed file are not sent.
		for (AbstractSWCFile file : files) {
			progress.subTask(IFile.getFullPath(file).toOSString());
			try {
				SynGeneralFileGeneratingEvent.sendEvent(getSetting().getProject(), setting, this, file);
				AsynGeneralFileGeneratingEvent.postEvent(getSetting().getProject(), setting, this, file);

				file.generate(globles);

				SynGeneralFileGeneratedEvent.sendEvent(getSetting().getProject(), setting, this, file);
				AsynGeneralFileGeneratedEvent.postEvent(getSetting().getProject(), setting, this, file);
			}
			catch (Exception ex) {
				SWPlugin.logException("File generation fails.", ex);
			}
			// Placed outside the try so that each file counts one unit whether or not it
			// succeeded. This matches FileSource, which sizes this monitor by getFiles().size().
			progress.worked(1);
		}
	}

	@Override
	public <T> T getAdapter(Class<T> adapter) {
		// No adapters are offered; every request returns null.
		return null;
	}
}
