/*
 * Collects the code files of one object allocatable and runs them through setup, generation and
 * backup. Only codes whose generate flag is set are kept, and that one list feeds initialize,
 * getFiles, getGlobal, generateCode and backup. initialize resolves each code's path against the
 * project, applies the project encoding and writes the skeleton name map to an XML settings file,
 * so setSkeletonNames and addCode should be called before initialize. backup copies files that are
 * about to be deleted or renamed into a trash folder.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.object.code;

import com.velrator.smc.content.Global;
import com.velrator.smc.content.Globals;
import com.velrator.smc.content.IGenerationSetting;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.allocatable.AbstractAllocatable;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.code.AbstractCode;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.code.IAllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.code.ICode;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.FileUtility;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedList;
import java.util.Map;

import org.eclipse.core.runtime.IPath;

public class ObjectAllocatableCodeSource implements IAllocatableCodeSource {

	protected AbstractAllocatable allocatable;
	protected IGenerationSetting setting;
	/**
	 * Kept in insertion order, so generation and backup walk the codes in the order addCode
	 * accepted them.
	 */
	protected Collection<AbstractCode> codes = new LinkedList<AbstractCode>();
	/**
	 * Passed to FileUtility.initializeMap along with the project name, then written out by
	 * initialize.
	 */
	protected Map<String, String> skeletonNames;

	private static final String GENERATED_OBJECT_XML = "generated_object.xml";
	private static final String OBJECT_PATH = "object";

	public ObjectAllocatableCodeSource(AbstractAllocatable allocatable) {
		this.allocatable = allocatable;
	}

	/**
	 * Function used to make the file generation path, set the encoding
	 * format of the files.
	 * 
	 * @param setting
	 */
	public void initialize(IGenerationSetting setting) {
		IPath projectPath = setting.getProject().getPath();
		IPath generatePath = projectPath;

		for (AbstractCode code : this.codes) {
			if (code.getGeneratePath() != null) {
				// A relative code path becomes project-based, e.g. project path /proj plus src/x
				// gives /proj/src/x; a code with no path keeps null.
				code.setGeneratePath(generatePath.append(code.getGeneratePath()));
			}
			code.setEncode(setting.getEncode());

		}

		// Initialize map used to save skeleton file names
		FileUtility.initializeMap(setting.getProject().getName(), skeletonNames);
		// The map is written to generated_object.xml inside the object folder of the RTOS project
		// setting path.
		IPath configSettingPath = FileUtility.getRtosProjectSettingPath(setting.getProject()).append(OBJECT_PATH);

		FileUtility.writeXmlFile(skeletonNames, configSettingPath.append(GENERATED_OBJECT_XML).toFile());
	}

	/**
	 * Add code files.
	 */
	@Override
	public void addCode(AbstractCode code) {
		// Codes with generate off are dropped here, so no other method ever sees them.
		if (code.getGenerate()) {
			this.codes.add(code);
		}
	}

	public Collection<ICode> getFiles() {
		return Collections.unmodifiableCollection(this.codes);
	}

	public Collection<Global> getGlobal() {
		Collection<Global> globles = new LinkedList<Global>();
		for (ICode code : this.codes) {
			globles.addAll(code.getGlobal());
		}
		return globles;
	}

	public void generateCode(Globals globles) {
		for (AbstractCode code : this.codes) {
			code.generate(globles);
		}
	}

	public AbstractAllocatable getAllocatable() {

		return this.allocatable;
	}

	/**
	 * Backup source files (for a case of auto remove object).
	 * 
	 * @param trashPath
	 */
	public void backup(IPath trashPath) {
		if (trashPath.toFile().exists()) {
			String fileName = null;
			for (AbstractCode code : this.codes) {
				// A removed object's file still has its current name, while a renamed object's
				// file on disk still has the old name, so that name locates the file to back up.
				if (code instanceof RemovedObjectCode) { // remove object
					fileName = code.getFileName();
				} else { // rename object
					fileName = code.getOldValue();
				}
				if (fileName == null || fileName.isEmpty()) {
					continue;
				} else {
					IPath sourceFiles = code.getGeneratePath().append(fileName).addFileExtension(code.getFileExtend());
					// Skipped without notice when the allocatable has no configuration or no
					// project.
					if (this.allocatable.getConfiguration() != null
							&& this.allocatable.getConfiguration().getProject() != null) {
						// Backup file on src path
						FileUtility.backup(allocatable.getConfiguration().getProject(), trashPath, sourceFiles, null);
					}
				}
			}
		}

	}

	/**
	 * Set name/type list of skeleton files
	 * 
	 * @param skeletonNames
	 */
	public void setSkeletonNames(Map<String, String> skeletonNames) {
		this.skeletonNames = skeletonNames;

	}

}
