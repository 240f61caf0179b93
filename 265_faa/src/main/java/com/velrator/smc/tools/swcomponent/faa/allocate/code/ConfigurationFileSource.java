/*
 * Builds and runs the list of code files generated for one FAA configuration. initialize must run
 * first. It clears the list, and if the allocatable is in use it fills the list in this order:
 * three common files, per-feature files chosen by template extension, copies of each in-use
 * library's doc tree, and one DSP file. It then gives every entry the encoding, the init-API mode
 * and output paths under the configuration's name. getFiles, getGlobals and generateCode all read
 * that list in the same order.
 */
package com.velrator.smc.tools.swcomponent.faa.allocate.code;

import com.velrator.smc.content.Global;
import com.velrator.smc.content.Globals;
import com.velrator.smc.content.IFile;
import com.velrator.smc.content.IGenerationSetting;
import com.velrator.smc.tools.swcomponent.code.AbstractSWCFile;
import com.velrator.smc.tools.swcomponent.code.CodeUtility;
import com.velrator.smc.tools.swcomponent.code.IConfigurationFileSource;
import com.velrator.smc.tools.swcomponent.code.event.AsynConfigurationFileGeneratedEvent;
import com.velrator.smc.tools.swcomponent.code.event.SynConfigurationFileGeneratedEvent;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.faa.allocate.Allocatable;
import com.velrator.smc.tools.swcomponent.faa.allocate.FAALibraryService;
import com.velrator.smc.tools.swcomponent.faa.allocate.FeatureService;
import com.velrator.smc.tools.swcomponent.faa.component.FAAConfiguration;

import java.io.File;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;
import java.util.stream.Collectors;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.SubMonitor;

public class ConfigurationFileSource implements IConfigurationFileSource {

	private FAAConfiguration configuration;
	private IGenerationSetting generationSetting;
	/**
	 * Rebuilt on each initialize call and read by getFiles, getGlobals and generateCode, so before
	 * the first initialize they all see no files.
	 */
	private List<AbstractSWCFile> faaCodefiles = new LinkedList<>();
	private Allocatable allocatable;

	public ConfigurationFileSource(FAAConfiguration faaConfiguration) {
		this.configuration = faaConfiguration;
		// Captured once here; every file built in initialize receives this instance.
		allocatable = faaConfiguration.getAllocatable();
	}

	@Override
	public <T> T getAdapter(Class<T> arg0) {
		return null;
	}

	public IGenerationSetting getGenerationSetting() {
		return generationSetting;
	}

	@Override
	public void initialize(IGenerationSetting setting) {

		// Cleared first so a repeated initialize does not duplicate entries. When the allocatable
		// is not in use the method returns with the list empty, and generateCode then produces
		// nothing.
		faaCodefiles.clear();

		generationSetting = setting;

		if(!configuration.getAllocatable().getInuse())
		{
			return;
		}

		// Insertion order is generation order and progress order: common files first, the DSP file
		// last.
		faaCodefiles.add(new ConfigurationFAACCommonCode(allocatable));
		faaCodefiles.add(new ConfigurationFAAHCommonCode(allocatable));
		faaCodefiles.add(new ConfigurationFAAIncCommonCode(allocatable));

		for (FAALibraryService faaLibraryService : allocatable.getFaaLibraryServices()) {

			// Feature code files are added for each library, but its doc tree is copied only when
			// at least one of its features is used.
			intializeCCodeFile(faaLibraryService);
			if(getLibInuse(faaLibraryService)){
				// Docs are looked for in a "doc" folder under the library location; if there is no
				// such folder the library gets no doc copies.
				File file =new File(faaLibraryService.getLocation()+ File.separator+"doc");
				if(file.exists()){
					getSubFileDoc(file, file.getPath().toString());
				}
			}
		}

		faaCodefiles.add(new ConfigurationFAADSPCode(allocatable));

		IPath generatePath = setting.getGeneratePath();
		generatePath = generatePath.append(configuration.getName());
		IPath preGeneratePath = setting.getPreGeneratePath();
		preGeneratePath = preGeneratePath.append(configuration.getName());

		// Read once and applied to every entry below.
		boolean initAPIMode = CodeUtility.getInitAPIMode(setting.getProject());

		// Each entry is cast to IFAACode to set its encoding, so every file added above must
		// implement it or a ClassCastException is thrown.
		for (AbstractSWCFile ifaaCode : faaCodefiles) {

			((IFAACode) ifaaCode).setEncode(generationSetting.getEncode());
			ifaaCode.setInitAPIMode(initAPIMode);

			// Doc copies keep their subfolder. A relative path of /a/ sends the file to
			// <generatePath>/<configName>/doc/a/, while every other file writes straight into the
			// configuration folder.
			if (ifaaCode instanceof GenerateDocFile) {
				GenerateDocFile generateDocFile=(GenerateDocFile) ifaaCode;
				ifaaCode.setGeneratePath(generatePath.append("doc").append(generateDocFile.getRelativePath()));
				ifaaCode.setPreGeneratePath(preGeneratePath.append("doc").append(generateDocFile.getRelativePath()));
			}else {
				ifaaCode.setGeneratePath(generatePath);
				ifaaCode.setPreGeneratePath(preGeneratePath);
			}		
		}

	}

	/**
	 * Recursively walks a doc folder and adds one GenerateDocFile per regular file. docFilePath
	 * stays the doc root and is cut out of each path: root /lib/doc and file /lib/doc/a/b.txt give
	 * /a/b.txt.
	 */
	private void getSubFileDoc(File dictionary,String docFilePath) {
		for (File subFile : dictionary.listFiles()) {
			if (subFile.isFile()) {
				String relativePath = subFile.toPath().toString().replace(docFilePath, "");
				faaCodefiles.add(new GenerateDocFile(subFile, relativePath));
			}else {
				getSubFileDoc(subFile, docFilePath);
			}
		}
	}

	/**
	 * Returns true as soon as one feature is used; a library with no features counts as unused.
	 */
	private boolean getLibInuse(FAALibraryService faaLibraryService) {

		for (FeatureService featureService : faaLibraryService.getFeatureServices()) {
			if (featureService.isUsed()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Adds one code file per file name of each used feature, choosing the class by extension: .c
	 * gives a body, .h a header, .inc an include, .dsp nothing here, and anything else an extend
	 * file. Each new file is given its template path under the library location.
	 */
	private void intializeCCodeFile(FAALibraryService faaLibraryService) {

		String tplPath = faaLibraryService.getLocation() + "/";
		for (FeatureService featureService : faaLibraryService.getFeatureServices()) {

			if (featureService.isUsed()) {

				for (String fileName : featureService.getFiles()) {

					if (fileName.endsWith(".c")) {

						faaCodefiles.add(new ConfigurationFAACBodyCode(allocatable, featureService, tplPath + "/" + fileName));

					} else if (fileName.endsWith(".h")) {

						faaCodefiles.add(new ConfigurationFAACHeaderCode(allocatable, featureService,	tplPath + "/" +fileName));

					} else if (fileName.endsWith(".inc")) {

						faaCodefiles.add(new ConfigurationFAAIncCode(allocatable, featureService,	tplPath + "/" +fileName));

					} else if (fileName.endsWith(".dsp")) {

						// .dsp files get no per-feature code file

					} else {

						faaCodefiles.add(new ConfigurationFAAExtendCode(allocatable, featureService, tplPath + "/" +fileName));
					}
				}
			}
		}
	}

	@Override
	public IConfiguration getConfiguration() {
		return configuration;
	}

	@Override
	public Collection<IFile> getFiles() {
		// Returns a new list on each call, in generation order, with each entry cast to IFile.
		return faaCodefiles.stream().map(f -> (IFile) f).collect(Collectors.toList());
	}

	@Override
	public Collection<Global> getGlobals() {
		// Concatenates each file's globals in list order, keeping duplicates across files.
		Collection<Global> globles = new LinkedList<>();
		for (AbstractSWCFile codeFile : faaCodefiles) {
			globles.addAll(codeFile.getGlobal());
		}
		return globles;
	}

	@Override
	public void generateCode(Globals globals, SubMonitor progress) {
		// For each file, generate runs first, then the synchronous event is sent and the
		// asynchronous one posted. progress may be null; when it is not, each file sets the
		// sub-task to its full OS path and counts one unit of work.
		for (AbstractSWCFile ifaaCode : faaCodefiles) {

			if (progress != null) {
				progress.subTask(IFile.getFullPath(ifaaCode).toOSString());
			}
			ifaaCode.generate(globals);
			SynConfigurationFileGeneratedEvent.sendEvent(configuration.getProject(), generationSetting, configuration, ifaaCode);
			AsynConfigurationFileGeneratedEvent.postEvent(configuration.getProject(), generationSetting, configuration, ifaaCode);
			if (progress != null) {
				progress.worked(1);
			}
		}
	}
}
