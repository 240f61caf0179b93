/*
 * Holds the code files of one diagram and drives their generation. addCode registers only files
 * flagged for generation. initialize then pushes output paths, encoding, the date flag and the
 * init API mode onto the files already registered, so files added later miss these settings.
 * generateCode processes each file in registration order: it sends synchronous and posts
 * asynchronous events around the file and reports one progress unit. It then instantiates the
 * registered extensions and lets each add include paths.
 */
package com.velrator.smc.tools.swcomponent.sms.code;

import com.velrator.smc.content.Global;
import com.velrator.smc.content.Globals;
import com.velrator.smc.content.IFile;
import com.velrator.smc.content.IGenerationSetting;
import com.velrator.smc.tools.swcomponent.code.CodeUtility;
import com.velrator.smc.tools.swcomponent.code.event.AsynConfigurationFileGeneratedEvent;
import com.velrator.smc.tools.swcomponent.code.event.AsynConfigurationFileGeneratingEvent;
import com.velrator.smc.tools.swcomponent.code.event.SynConfigurationFileGeneratedEvent;
import com.velrator.smc.tools.swcomponent.code.event.SynConfigurationFileGeneratingEvent;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.sms.SMSPlugin;
import com.velrator.smc.tools.swcomponent.sms.component.APIMode;
import com.velrator.smc.tools.swcomponent.sms.component.SMSConfiguration;
import com.velrator.smc.tools.swcomponent.sms.gef.model.Diagram;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.SubMonitor;

public class ModelCodeSource implements IModelCodeSource {

	protected Diagram model;

	protected IGenerationSetting setting;

	protected IConfiguration configuration;

	/**
	 * Registered files in generation order; only files whose generate flag was true at addCode are
	 * held.
	 */
	protected Collection<AbstractSMSCode> codes = new LinkedList<AbstractSMSCode>();

	public ModelCodeSource(Diagram model) {
		this.model = model;
	}

	public void initialize(IGenerationSetting setting, IConfiguration configuration) {
		this.setting = setting;
		this.configuration = configuration;

		// set common data
		IPath generatePath = setting.getGeneratePath();
		// The configuration name is appended to both paths, so "src/smc_gen" with "Config_SMS"
		// becomes "src/smc_gen/Config_SMS".
		generatePath = generatePath.append(configuration.getName());
		IPath preGeneratePath = setting.getPreGeneratePath();
		preGeneratePath = preGeneratePath.append(configuration.getName());

		boolean initAPIMode = CodeUtility.getInitAPIMode(setting.getProject());
		// The configuration must be an SMSConfiguration; any other type throws ClassCastException
		// here.
		APIMode apiMode = ((SMSConfiguration) configuration).getAPIMode();
		for (AbstractSMSCode code : codes) {
			code.setGeneratePath(generatePath);
			code.setPreGeneratePath(preGeneratePath);
			code.setEncode(setting.getEncode());
			code.setOutputGenDate(setting.getOutputGenDate());
			// Init API mode is on when either the project-level flag is set or this
			// configuration's mode is INIT_API.
			code.setInitAPIMode(initAPIMode || apiMode == APIMode.INIT_API);
		}

	}

	public void addCode(ISMSCode code) {
		// Files with a false generate flag are dropped; accepted files must be AbstractSMSCode, or
		// the cast throws.
		if (code.getGenerate()) {
			codes.add((AbstractSMSCode) code);
		}
	}

	public Collection<ISMSCode> getFiles() {
		// Read-only view of the live list, so later additions show through it.
		return Collections.unmodifiableCollection(codes);
	}

	/**
	 * Concatenates each file's globals in registration order, keeping duplicates.
	 */
	public Collection<Global> getGlobal() {
		Collection<Global> globles = new LinkedList<Global>();
		for (ISMSCode code : codes) {
			globles.addAll(code.getGlobal());
		}

		return globles;
	}

	public void generateCode(Globals globles, SubMonitor progress) {
		for (AbstractSMSCode code : codes) {
			// Shows the file's full path as the progress subtask.
			progress.subTask(IFile.getFullPath(code).toOSString());
			
			// For each event pair, the synchronous event is sent before the asynchronous one is
			// posted, both before and after the file is generated.
			SynConfigurationFileGeneratingEvent.sendEvent(configuration.getProject(), setting, configuration, code);
			AsynConfigurationFileGeneratingEvent.postEvent(configuration.getProject(),setting, configuration, code);
			
			// generate file.
			code.generate(globles);
			
			SynConfigurationFileGeneratedEvent.sendEvent(configuration.getProject(),setting, configuration, code);
			AsynConfigurationFileGeneratedEvent.postEvent(configuration.getProject(),setting, configuration, code);
			
			// One unit per file, so the caller sizes the monitor by the number of files.
			progress.worked(1);
		}
		
		// Extensions are created anew on every call, after all files are generated.
		List<ISMSCodeGenExtend> codeGenExtends = getRegisteredCodeExtends();
		if(codeGenExtends == null || codeGenExtends.isEmpty())
			return;
		for (ISMSCodeGenExtend codeGenExtend : codeGenExtends) {
			codeGenExtend.addIncludePath(setting, configuration);
		}
	}

	private final static String EXTENSION_ID = "com.velrator.smc.tools.swcomponent.sms.codeGenExtend"; //$NON-NLS-1$

	private List<ISMSCodeGenExtend> getRegisteredCodeExtends() {
		IConfigurationElement[] configElements = Platform.getExtensionRegistry()
				.getConfigurationElementsFor(EXTENSION_ID);

		// Returns null when none are registered, and the caller treats null like an empty list.
		if (configElements.length == 0)
			return null;

		ISMSCodeGenExtend codeGenExtend = null;
		List<ISMSCodeGenExtend> codeGenExtends = new ArrayList<>();
		for (int i = 0; i < configElements.length; i++) {
			try {
				// Instantiates each element's "class" attribute; a failure is logged and only that
				// extension is skipped.
				codeGenExtend = (ISMSCodeGenExtend) configElements[i].createExecutableExtension("class"); //$NON-NLS-1$
				codeGenExtends.add(codeGenExtend);
			} catch (CoreException e) {
				SMSPlugin.logException(e);
			}
		}

		return codeGenExtends;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.velrator.smc.tools.swcomponent.sms.code.IModelCodeSource#getModel()
	 */
	public Diagram getModel() {
		return model;
	}
}
