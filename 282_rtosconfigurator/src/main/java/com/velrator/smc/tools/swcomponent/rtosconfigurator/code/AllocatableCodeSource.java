/*
 * Collects the code objects of one allocatable, decides for each RTOS type where they are
 * generated and where their backup goes under the trash, then generates and backs them up. addCode
 * fills the list before initialize, because initialize prefixes each code's path with the chosen
 * generation folder and sets its encoding. initialize also writes the task option map into
 * generate_skeleton.xml in the project settings folder. generateCode and getGlobal then walk the
 * same list in insertion order, and backup copies from the generation folder to the trash location
 * through a name filter.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.code;

import com.velrator.smc.content.Global;
import com.velrator.smc.content.Globals;
import com.velrator.smc.content.IGenerationSetting;
import com.velrator.smc.service.launch.LauncherType;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.allocatable.AbstractAllocatable;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.component.ModuleRegistry;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.ObjectGenPath;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.RTOS;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.FileUtility;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.PlatformUtils;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.RTOSConfigDataUtility;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.RTOSPropertySettingUtility;

import java.io.File;
import java.io.FileFilter;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedList;
import java.util.Map;

import org.eclipse.core.resources.IFolder;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;

/**
 * Allocatable code source
 * Generate code 
 * Backup project code
 * Filter Code
 *
 */
public class AllocatableCodeSource implements IAllocatableCodeSource {

	/**
	 * Fallback trash location for Amazon FreeRTOS, used when neither the property setting nor the
	 * package XML yields a path.
	 */
	private static final String AWS_POSITION_IN_TRASH = "/application_code/velrator_code/";
	private static final String SRC_PATH = "/src" + File.separator;
	private static final String AWS_GENERATE_PATH = "application_code" + File.separator + "velrator_code";
	private static final String TASK_CODE = "TaskCode";
	private static final String TASK = "TASK";
	private static final String GENERATE_SKELETON_XML = "generate_skeleton.xml";
	private static final String INDIRECT_PATH = "../../";
	/**
	 * project path
	 */
	private IPath projectPath;

	/**
	 * backup position in trash
	 */
	private IPath positionInTrash; 
	/**
	 * generate path
	 */
	private IPath generatePath;
	
	/**
	 * allocatable
	 */
	protected AbstractAllocatable allocatable;

	/**
	 * generation setting
	 */
	protected IGenerationSetting setting;

	/**
	 * codes
	 */
	protected Collection<AbstractCode> codes;

	/**
	 * create class with allocatble object
	 * 
	 * @param allocatable
	 *            allocatable
	 */
	public AllocatableCodeSource(AbstractAllocatable allocatable) {
		this.codes = new LinkedList<AbstractCode>();
		this.allocatable = allocatable;
	}

	@Override
	public void initialize(IGenerationSetting setting) {

		this.projectPath = setting.getProject().getPath();
		
		// The configuration's project path replaces the one read from the setting, so every later
		// path hangs off the allocatable's own project.
		this.projectPath = allocatable.getConfiguration()
				.getProject().getPath();
		
		switch (allocatable.getConfiguration().getRtosType()){
		case AMAZONFREERTOS:
			// get position from setting object and configuration file
			if(allocatable.getConfiguration().getRtosVersion() == null) {
				// Without an RTOS version nothing below runs: generatePath stays null, codes keep
				// their relative paths and no skeleton XML is written.
				return;
			}
			// A stored objectgenpath property wins; the package XML for this version is searched
			// only when that property is empty.
			String genPathInXML = RTOSPropertySettingUtility.getValue(allocatable.getConfiguration().getProject(), "objectgenpath");
			
			if(genPathInXML.isEmpty()){
				IPath rootPath = FileUtility.getAWSRoot(allocatable.getConfiguration().getProject());
				File afrXmlFile = ModuleRegistry.getAmazonMainXMLFile(rootPath, allocatable.getConfiguration().getRtosVersion());
				if(afrXmlFile != null){
					RTOS rtos = new RTOS(rootPath, afrXmlFile);
					// find first path
					if(rtos.getPackage() != null && rtos.getPackage().getObjectGenPaths() != null) {
						for(ObjectGenPath objectGenPath : rtos.getPackage().getObjectGenPaths()){
							// Takes the first path of the first entry that has any, in the order
							// the XML lists them.
							if(objectGenPath.getPaths().iterator().hasNext()){
								// relative to trash
								genPathInXML = objectGenPath.getPaths().iterator().next();
								break;
							}
						}
					}
				}
			}
			
			// Captured before the fallback below, so an empty setting puts the backup at
			// AWS_POSITION_IN_TRASH while generation still uses application_code/velrator_code.
			positionInTrash = new Path(genPathInXML);
			
			if(genPathInXML.isEmpty()){
				genPathInXML = AWS_GENERATE_PATH;
			}
			
			// relative to project/application_code..
			// create one
			IFolder linkedFolder = FileUtility.getProject(setting.getProject()).getFolder(genPathInXML);
			if (!linkedFolder.exists()) {

				File tempFile = linkedFolder.getLocation().toFile();
				// If the folder cannot be created, generation falls back to the default folder
				// under the project path instead of the linked folder location.
				if (tempFile.mkdir()) {
					this.generatePath = linkedFolder.getLocation();
				} else {
					this.generatePath = this.projectPath.append(AWS_GENERATE_PATH);
				}
			} else {
				this.generatePath = linkedFolder.getLocation();
			}
			
			if(positionInTrash.isEmpty()){
				positionInTrash = new Path(AWS_POSITION_IN_TRASH);
			}
			break;
		case FREERTOS:
			// Example with a slash separator: project path /P gives /P/src/RTOS for a CS+ or
			// standalone launch and /P/src otherwise, and the trash position is /src/RTOS or /src
			// to match.
			if (PlatformUtils.getLauncherType() == LauncherType.CUBESUITE || PlatformUtils.getLauncherType() == LauncherType.STDANDALONE) {
				// for the CS+
				this.generatePath = this.projectPath
						.append(SRC_PATH).append("RTOS");

				this.positionInTrash = new Path(SRC_PATH).append("RTOS");
			} else {
				// for the e2 studio
				this.generatePath = this.projectPath
						.append(SRC_PATH);

				this.positionInTrash = new Path(SRC_PATH);
			}
			break;
		case FREERTOSLTS:
			//generate in trash, src directory
			this.positionInTrash = new Path(SRC_PATH); 
			this.generatePath = this.projectPath
				.append(SRC_PATH);
			break;
		default:
			// Unknown RTOS types generate relative to an empty path, so codes keep their own
			// relative paths.
			this.generatePath = new Path("");
			this.positionInTrash = new Path("");
		}

		// prepare source
		for (AbstractCode code : this.codes) {
			// Codes without a path are left as they are; others become absolute, so frtos_config
			// under /P/src becomes /P/src/frtos_config. Codes added after initialize get no prefix
			// and no encoding.
			if(code.getGeneratePath()!= null) {
				code.setGeneratePath(this.generatePath.append(code
						.getGeneratePath()));
			}
			code.setEncode(setting.getEncode());
		}

		// write xml output
		Map<String, String> outputObject = RTOSConfigDataUtility.getMapOptionValue(allocatable, TASK, TASK_CODE);
		// write to generate_skeleton.xml
		FileUtility.writeXmlFile(outputObject, FileUtility.getProjectSettingPath(setting.getProject()).append(GENERATE_SKELETON_XML).toFile());
		
	}

	@Override
	public void addCode(AbstractCode code) {
		// Codes not marked for generation are dropped here, so they are never prefixed, generated
		// or counted by getGlobal.
		if (code.getGenerate()) {
			this.codes.add(code);
		}
	}

	@Override
	public Collection<ICode> getFiles() {
		// Read-only view of the live list, so codes added later still show through it.
		return Collections.unmodifiableCollection(this.codes);
	}

	@Override
	public Collection<Global> getGlobal() {
		Collection<Global> globles = new LinkedList<Global>();
		// Concatenates each code's globals in list order; duplicates across codes are kept.
		for (ICode code : this.codes) {
			globles.addAll(code.getGlobal());
		}
		return globles;
	}

	@Override
	public void generateCode(Globals globles) {

		for (AbstractCode code : this.codes) {
			code.generate(globles);
		}
	}

	@Override
	public AbstractAllocatable getAllocatable() {
		return this.allocatable;
	}

	@Override
	public void backup(IPath trashPath) {
		// Backup is skipped when the folder two levels above the project path, or the trash
		// folder, does not exist on disk.
		File projectDir = new File(projectPath.append(INDIRECT_PATH).toString());
		if (!projectDir.exists()) {
			return;
		}
		
		if (!trashPath.toFile().exists()) {
			return;
		}
		
		// filter folders
		// filter files
		CustomFilterOuter customFilter = new CustomFilterOuter();
		// Accepts a frtos_skeleton folder together with the files directly inside it, a
		// frtos_startup folder alone, and any file named freertos_object_init.c.
		FileFilter fileFilter = customFilter.new CustomFileFilterInner(
				customFilter.new IncludeDirFileFilter("frtos_skeleton", true), 
				customFilter.new IncludeDirFileFilter("frtos_startup", false), 
				customFilter.new IncludeFileFilter("freertos_object_init.c")
				);
		
		// Without a configuration project no backup happens; the target is the trash path joined
		// with positionInTrash.
		if(this.allocatable.getConfiguration() != null && this.allocatable.getConfiguration().getProject() != null) {
			FileUtility.backup(
					this.allocatable.getConfiguration().getProject(), 
					trashPath.append(positionInTrash), 
					this.generatePath,
					fileFilter);
		}
	}
}
