/*
 * Sets up LLVM RISC-V projects, recognised by "llvm.riscvmcu" in the project type id. Setup runs
 * in order: linker-script paths in every build configuration are pointed from generate to src, a
 * main source file is rendered from a C or C++ template, sample projects also get an interrupt
 * user file, and the .scfg is built last from memento contributors. Opening runs the editor task,
 * then code generation. Generated sources are redirected to "src", and files with the .ld
 * extension are filtered out of generation.
 */
package com.velrator.smc.ui.pgsupport.setting;

import com.velrator.cdt.build.core.codeassist.ICodeAssistPgFileFilter;
import com.velrator.cdt.build.core.codeassist.ICodeAssistProjectType;
import com.velrator.smc.ui.pgsupport.Activator;
import com.velrator.smc.ui.pgsupport.sample.model.ISampleProjectItem;
import com.velrator.smc.ui.pgsupport.sample.model.SampleProjectsInfo;

import freemarker.template.Configuration;
import freemarker.template.Template;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Locale;
import java.util.Map;

import org.eclipse.cdt.managedbuilder.core.BuildException;
import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.cdt.managedbuilder.core.IManagedBuildInfo;
import org.eclipse.cdt.managedbuilder.core.IOption;
import org.eclipse.cdt.managedbuilder.core.ITool;
import org.eclipse.cdt.managedbuilder.core.IToolChain;
import org.eclipse.cdt.managedbuilder.core.ManagedBuildManager;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;

public class LLVMRISCVToolchainAdapter extends AbstractToolchainAdapter {

	private static final String LLVM_TOOLCHAIN_ID = "com.velrator.smc.toolchain.llvm.toolchain.llvmriscv";

	private static final String CONFIGURATIONTYPE_RELEASE_ID = "com.velrator.smc.toolchain.llvmriscv.configuration.release";

	@Override
	protected String getToolchainId() {
		return LLVM_TOOLCHAIN_ID;
	}

	@Override
	protected String getConfigurationReleaseID() {
		return CONFIGURATIONTYPE_RELEASE_ID;
	}

	@Override
	protected String convertDevice(String device) {
		return device;
	}

	@Override
	protected boolean supportProjectTypeId(String projectTypeId) {
		// Locale.ENGLISH makes the lowercasing independent of the default locale before the
		// substring test.
		return projectTypeId.toLowerCase(Locale.ENGLISH).contains("llvm.riscvmcu");
	}

	@Override
	protected LinkedList<ISetupTask> getSetupTasks(String deviceId, Map<String, Object> attributes) {
		LinkedList<ISetupTask> tasks = new LinkedList<>();
		// The linker path fix is queued first, ahead of any file creation.
		tasks.add(new CopyLinkerFile());

		boolean isCppProject = isCCProject(deviceId, attributes);

		if (isSampleProject(attributes)) {
			String mainTemplateFile = getSampleMainTemplateFileName(deviceId, attributes);
			tasks.add(new CreateRISCVSampleMainFile(mainTemplateFile, isCppProject));
			tasks.add(new CreateInterruptUserFile());
		} else {
			// Non-sample projects always use the plain main template, for example
			// mainc_LLVMRISCV.ftl for a C project.
			String mainTemplateFile = isCppProject ? "maincpp_LLVMRISCV.ftl" : "mainc_LLVMRISCV.ftl";
			tasks.add(new CreateRISCVMainFile(mainTemplateFile, isCppProject));
		}

		// The .scfg task is queued last for both sample and non-sample projects.
		tasks.add(new CreateSCFGFile());
		return tasks;
	}

	private String getSampleMainTemplateFileName(String deviceId, Map<String, Object> attributes) {
		boolean isCppProject = isCCProject(deviceId, attributes);
		// The sample id attribute is cast to String. Only the two blinky ids select special
		// templates; a missing or any other id falls back to the plain template. For example,
		// BLINKY_SW_LED in a C++ project gives maincpp_LLVMRISCV_blinky_sw.ftl.
		Object objSampleProjectId = attributes.get("com.velrator.smc.sample.e2studio.sampleid");
		if (objSampleProjectId != null
				&& ((String) objSampleProjectId).equals(SampleProjectsInfo.BLINKY_LED.getId())) {
			return isCppProject ? "maincpp_LLVMRISCV_blinky.ftl" : "mainc_LLVMRISCV_blinky.ftl";
		}
		if (objSampleProjectId != null
				&& ((String) objSampleProjectId).equals(SampleProjectsInfo.BLINKY_SW_LED.getId())) {
			return isCppProject ? "maincpp_LLVMRISCV_blinky_sw.ftl" : "mainc_LLVMRISCV_blinky_sw.ftl";
		}
		return isCppProject ? "maincpp_LLVMRISCV.ftl" : "mainc_LLVMRISCV.ftl";
	}

	@Override
	protected LinkedList<IOpenTask> getOpenTasks(String deviceId, Map<String, Object> attributes) {
		LinkedList<IOpenTask> tasks = new LinkedList<>();
		tasks.add(new OpenSCEditor());
		// Code generation is queued after the editor task.
		tasks.add(new CodeGeneration());
		return tasks;
	}

	private class CopyLinkerFile implements ISetupTask {
		@Override
		public void setup(IProject project, String toolchianId, String deviceId, Map<String, Object> attributes) {
			// Every managed configuration is adjusted, then the build info is saved once for all
			// of them.
			for (IConfiguration config : getConfigs(project)) {
				changePathForLinkerScript(config);
			}

			ManagedBuildManager.saveBuildInfo(project, false);
		}

		private IConfiguration[] getConfigs(IProject project) {
			IManagedBuildInfo buildInfo = ManagedBuildManager.getBuildInfo(project);
			if (buildInfo == null) {
				// With no managed build info the array is empty, so no option changes; the save
				// call still runs.
				return new IConfiguration[0];
			}

			return buildInfo.getManagedProject().getConfigurations();
		}

		private void changePathForLinkerScript(IConfiguration config) {
			IToolChain toolchain = config.getToolChain();
			// Linker tools are found by superclass id, so derived linker tools in the
			// configuration are also matched.
			for (ITool linker : toolchain.getToolsBySuperClassId("com.velrator.cdt.managedbuild.llvm.core.tool.Linker")) {
				try {
					IOption linkerScript = linker.getOptionBySuperClassId(
							"com.velrator.cdt.managedbuild.llvm.core.option.linker.common.linkerScript");
					IOption file = linker
							.getOptionBySuperClassId("com.velrator.cdt.managedbuild.llvm.core.option.linker.common.file");
					// Only the first linker-script entry is rewritten. A non-empty "file" option
					// replaces it outright. Otherwise a path like "x/generate/linker_script.ld"
					// becomes "x/src/linker_script.ld"; replace changes every occurrence of
					// "generate" in that entry. The list is then written back through setOption.
					String[] list = linkerScript.getBasicStringListValue();
					if (!file.getStringValue().isEmpty()) {
						list[0] = file.getStringValue();
					} else if (list[0].contains("generate/linker_script.ld")) {
						list[0] = list[0].replace("generate", "src");
					}
					ManagedBuildManager.setOption(config, linker, linkerScript, list);
				} catch (BuildException e) {
					Activator.getDefault().logException(e);
				}
			}
		}
	}

	private class CreateRISCVMainFile implements ISetupTask {
		private String templateName;
		private boolean isCPP;

		public CreateRISCVMainFile(String templateName, boolean isCPP) {
			this.templateName = templateName;
			this.isCPP = isCPP;
		}

		@Override
		public void setup(IProject project, String toolchianId, String deviceId, Map<String, Object> attributes) {
			// The target is src/<project name>.c, or .cpp for C++ projects.
			IPath filePath = project.getLocation().append("src");
			filePath = filePath.append(project.getName() + (isCPP ? ".cpp" : ".c"));

			File genFile = new File(filePath.toString());

			// An existing file is deleted so the template starts from an empty file; if deletion
			// fails the task stops and leaves the old file in place.
			if (genFile.exists()) {
				if (!genFile.delete()) {
					return;
				}
			}

			try {
				File srcFile = genFile.getParentFile();
				if (!srcFile.exists()) {
					srcFile.mkdirs();
				}

				// A failed create is turned into an IOException, which is logged and ends the task
				// before rendering.
				if (!genFile.exists()) {
					boolean created = genFile.createNewFile();

					if (!created) {
						throw new IOException("Failed to create new file: " + genFile.getAbsolutePath());
					}
				}
			} catch (IOException e) {
				Activator.getDefault().logException(e);
				return;
			}

			Configuration config = new Configuration(Configuration.VERSION_2_3_22);
			// Templates are resolved through SCClassTemplateLoader from /resources/template,
			// relative to PGSetting.
			SCClassTemplateLoader templateLoader = new SCClassTemplateLoader(PGSetting.class, "/resources/template");
			config.setTemplateLoader(templateLoader);

			Map<String, Object> tags = new HashMap<String, Object>();
			tags.put("projectName", project.getName());

			// The date tag uses the four-digit year, then two-digit month and day, separated by
			// hyphens.
			DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
			tags.put("date", dateFormat.format(new Date()));

			try (FileWriter fileWriter = new FileWriter(genFile)) {
				Template template = config.getTemplate(templateName);
				template.process(tags, fileWriter);
			} catch (Exception e) {
				Activator.getDefault().logException(e);
			}
		}
	}

	/**
	 * Works like CreateRISCVMainFile, but a failed create returns silently, and the sample item's
	 * own tags are added to the template data.
	 */
	private class CreateRISCVSampleMainFile implements ISetupTask {
		private String templateName;
		private boolean isCPP;

		public CreateRISCVSampleMainFile(String templateName, boolean isCPP) {
			this.templateName = templateName;
			this.isCPP = isCPP;
		}

		@Override
		public void setup(IProject project, String toolchianId, String deviceId, Map<String, Object> attributes) {
			IPath filePath = project.getLocation().append("src");
			filePath = filePath.append(project.getName() + (this.isCPP ? ".cpp" : ".c"));

			File genFile = new File(filePath.toString());
			if (genFile.exists()) {
				if (!genFile.delete()) {
					return;
				}
			}

			try {
				File srcFile = genFile.getParentFile();
				if (!srcFile.exists()) {
					srcFile.mkdirs();
				}

				if (!genFile.exists()) {
					if (!genFile.createNewFile()) {
						return;
					}
				}
			} catch (IOException e) {
				Activator.getDefault().logException(e);
				return;
			}

			Configuration config = new Configuration(Configuration.VERSION_2_3_22);
			SCClassTemplateLoader templateLoader = new SCClassTemplateLoader(PGSetting.class, "/resources/template");
			config.setTemplateLoader(templateLoader);

			Map<String, Object> tags = new HashMap<String, Object>();
			tags.put("projectName", project.getName());

			DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
			tags.put("date", dateFormat.format(new Date()));

			// Sample tags are added after projectName and date, so putAll replaces those two if
			// the sample item supplies the same keys.
			addSampleProjectTags(tags, attributes);

			try (FileWriter fileWriter = new FileWriter(genFile)) {
				Template template = config.getTemplate(this.templateName);
				template.process(tags, fileWriter);
			} catch (Exception e) {
				Activator.getDefault().logException(e);
			}
		}

		private void addSampleProjectTags(Map<String, Object> tags, Map<String, Object> attributes) {
			Object objSampleProject = attributes.get("com.velrator.smc.sample.e2studio.sample");
			// Without a sample item object, the template gets only the project name and date.
			if (objSampleProject == null) {
				return;
			}
			ISampleProjectItem projectItem = (ISampleProjectItem) objSampleProject;
			tags.putAll(projectItem.getMainTemplateTags());
		}
	}

	/**
	 * Contributors run in order: platform, the toolchain entry under the release id, the default
	 * configuration, then sample allocation data.
	 */
	private class CreateSCFGFile extends AbstractCreateSCFGFile {

		@Override
		protected LinkedList<IMementoStuff> getMementoStuffs() {
			LinkedList<IMementoStuff> stuffs = new LinkedList<>();
			stuffs.add(new PlatformMementoStuff());
			stuffs.add(new RISCVToolchainStuff(CONFIGURATIONTYPE_RELEASE_ID));
			stuffs.add(new RISCVDefaultConfigStuff());
			stuffs.add(new SampleProjectAllocatableMementoStuff());
			return stuffs;
		}
	}

	@Override
	public IPath getOverrideGeneratedSourceDirectory(ICodeAssistProjectType projectType,
			Map<String, Object> attributes) {
		// The relative path "src" matches the folder the main file and the rewritten linker script
		// use.
		return new Path("src");
	}

	@Override
	public ICodeAssistPgFileFilter getPgFileFilter(ICodeAssistProjectType projectType,
			Map<String, Object> attributes) {
		// Files whose destination extension is "ld" are excluded. A file without an extension
		// yields null, which the equals call handles, so that file is kept.
		return f -> !"ld".equals(f.getDestPath().getFileExtension());
	}
}
