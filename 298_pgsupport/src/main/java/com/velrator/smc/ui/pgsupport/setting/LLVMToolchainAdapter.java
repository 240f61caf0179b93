/*
 * Configures new RL78 LLVM projects: it gives the toolchain and release configuration ids and
 * accepts project type ids containing "llvm.rl78". It also builds the ordered setup and open task
 * lists for a project. Setup first points each configuration's linker script option at its final
 * location, then writes the main source file from a FreeMarker template, and last creates the SCFG
 * file from a list of memento stuffs. Sample projects get a template chosen by sample id, extra
 * template tags and an interrupt user file. Generated sources are redirected to "src", and files
 * with the "ld" extension are filtered out.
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

@SuppressWarnings("restriction")
public class LLVMToolchainAdapter extends AbstractToolchainAdapter
{
	private static final String LLVM_TOOLCHAIN_ID = "com.velrator.smc.toolchain.llvm.toolchain.llvmrl78";
	private static final String CONFIGURATIONTYPE_RELEASE_ID = "com.velrator.smc.toolchain.llvmrl78.configuration.release";
	
	@Override
	protected String getToolchainId()
	{
		return LLVM_TOOLCHAIN_ID;
	}
	
	@Override
	protected String getConfigurationReleaseID()
	{
		return CONFIGURATIONTYPE_RELEASE_ID;
	}
	
	/**
	 * Passes the device id through unchanged.
	 */
	@Override
	protected String convertDevice(String device)
	{
		return device;
	}
	
	@Override
	protected boolean supportProjectTypeId(String projectTypeId)
	{
		// Lowercasing with Locale.ENGLISH keeps the match independent of the default locale's case
		// rules, so "X.LLVM.RL78.Exe" lowercases to a string containing "llvm.rl78" and is
		// accepted.
		if (projectTypeId.toLowerCase(Locale.ENGLISH).contains("llvm.rl78"))
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	/**
	 * Tasks are returned in list order: linker script first, then the main file (plus the
	 * interrupt user file for samples), and the SCFG file last.
	 */
	@Override
	protected LinkedList<ISetupTask> getSetupTasks(String deviceId, Map<String, Object> attributes)
	{
		LinkedList<ISetupTask> tasks = new LinkedList<>();
		tasks.add(new CopyLinkerFile());

		boolean isCppProject = AbstractToolchainAdapter.isCCProject(deviceId, attributes);

		if (isSampleProject(attributes))
		{
			String mainTemplateFileName = getSampleMainTemplateFileName(deviceId, attributes);
			tasks.add(new CreateRL78SampleMainFile(mainTemplateFileName, isCppProject));
			tasks.add(new CreateInterruptUserFile());
		}
		else
		{
			tasks.add(new CreateRL78MainFile(isCppProject ? "maincpp_LLVMRL78.ftl" :  "mainc_LLVMRL78.ftl", isCppProject));
		}

		tasks.add(new CreateSCFGFile());

		return tasks;
	}
	
	/**
	 * Picks the main template by sample id and language. For example, the BLINKY_SW_LED id in a C
	 * project gives "mainc_LLVMRL78_blinky_sw.ftl". A missing or unknown id falls back to the
	 * plain template.
	 */
	private String getSampleMainTemplateFileName(String deviceId, Map<String, Object> attributes)
	{
		boolean isCppProject = AbstractToolchainAdapter.isCCProject(deviceId, attributes);
		
		// The value is cast to String only after the null check, so a non-String value would throw
		// ClassCastException.
		Object objSampleProjectId = attributes.get("com.velrator.smc.sample.e2studio.sampleid");

		if(objSampleProjectId != null && ((String)objSampleProjectId).equals(SampleProjectsInfo.BLINKY_LED.getId()))
		{
			return isCppProject ? "maincpp_LLVMRL78_blinky.ftl" : "mainc_LLVMRL78_blinky.ftl";
		}
		else if(objSampleProjectId != null && ((String)objSampleProjectId).equals(SampleProjectsInfo.BLINKY_SW_LED.getId()))
		{
			return isCppProject ? "maincpp_LLVMRL78_blinky_sw.ftl" : "mainc_LLVMRL78_blinky_sw.ftl";
		}
		
		return isCppProject ? "maincpp_LLVMRL78.ftl" : "mainc_LLVMRL78.ftl";
	}
	
	@Override
	protected LinkedList<IOpenTask> getOpenTasks(String deviceId, Map<String, Object> attributes)
	{
		LinkedList<IOpenTask> tasks = new LinkedList<>();
		// The editor is opened before code generation runs.
		tasks.add(new OpenSCEditor());
		tasks.add(new CodeGeneration());
		return tasks;
	}
	
	/**
	 * Rewrites the linker script option in every managed configuration of the project, then saves
	 * the build info once after all configurations are changed.
	 */
	private class CopyLinkerFile implements ISetupTask
	{
		@Override
		public void setup(IProject project, String toolchianId, String deviceId, Map<String, Object> attributes)
		{
			for (IConfiguration config : getConfigs(project))
			{
				changePathForLinkerScript(config);
			}
				
			ManagedBuildManager.saveBuildInfo(project, false);
		}
		
		private IConfiguration[] getConfigs(IProject project)
		{
			IManagedBuildInfo buildInfo = ManagedBuildManager.getBuildInfo(project);
			// A project without managed build info yields an empty array, so setup changes nothing
			// but still saves.
			if (buildInfo == null)
			{
				return new IConfiguration[0];
			}
			else
			{
				return buildInfo.getManagedProject().getConfigurations();
			}
		}
			
		/**
		 * Handles each tool derived from the LLVM linker superclass. If the "file" option is
		 * non-empty, it replaces the first linker script entry. Otherwise an entry containing
		 * "generate/linker_script.ld" has every "generate" replaced with "src", e.g.
		 * "a/generate/linker_script.ld" becomes "a/src/linker_script.ld".
		 */
		private void changePathForLinkerScript(IConfiguration config)
		{
			IToolChain toolchain = config.getToolChain();
			ITool[] linkers = toolchain.getToolsBySuperClassId("com.velrator.cdt.managedbuild.llvm.core.tool.Linker");
			for (ITool linker : linkers)
			{
				try
				{
					IOption linkerScript = linker.getOptionBySuperClassId("com.velrator.cdt.managedbuild.llvm.core.option.linker.common.linkerScript");
					IOption file         = linker.getOptionBySuperClassId("com.velrator.cdt.managedbuild.llvm.core.option.linker.common.file");
					
					// Assumes the list has at least one entry, since list[0] is read and written
					// without a length check.
					String[] list = linkerScript.getBasicStringListValue();
					
					if(!file.getStringValue().isEmpty())
					{
						list[0] = file.getStringValue();
					}
					else if(list[0].contains("generate/linker_script.ld"))
					{
						list[0] = list[0].replace("generate", "src");
					}

					// The list is written back even when neither branch changed it.
					ManagedBuildManager.setOption(config, linker, linkerScript, list);
					
				}
				catch (BuildException e)
				{
					// Only BuildException is caught; it is logged and the loop moves on to the
					// next linker.
					Activator.getDefault().logException(e);
				}
			}
		}
	}
	
	
	/**
	 * Writes src/<projectName>.c or .cpp from the given template, filling in the projectName and
	 * date tags.
	 */
	public static class CreateRL78MainFile implements ISetupTask
	{
		private String templateName;
		private boolean isCPP;
		public CreateRL78MainFile(String templateName, boolean isCPP)
		{
			this.templateName = templateName;
			this.isCPP = isCPP;
		}
		
		@Override
		public void setup(IProject project, String toolchianId, String deviceId, Map<String, Object> attributes)
		{
			IPath filePath = project.getLocation().append("src");
			filePath = filePath.append(project.getName() + (isCPP ? ".cpp" : ".c"));
			
			File genFile = new File(filePath.toString());
			// An existing file is deleted first. If deletion fails, the task stops and leaves that
			// file as it was.
			if (genFile.exists())
			{
				if (false == genFile.delete())
				{
					return;
				}
			}
			
			try
			{
				File srcFile = genFile.getParentFile();
				if (false == srcFile.exists())
				{
					// Creates the src folder, and any missing parents, when the project has none
					// yet.
					srcFile.mkdirs();
				}
				
				if (false == genFile.exists())
				{
					genFile.createNewFile();
				}
			}
			catch (IOException e)
			{
				Activator.getDefault().logException(e);
				return;
			}
			// Templates are looked up under /resources/template through a loader built on
			// PGSetting.class.
			Configuration cfg = new Configuration(Configuration.VERSION_2_3_22);
			SCClassTemplateLoader templateLoader = new SCClassTemplateLoader(PGSetting.class, "/resources/template");
	        cfg.setTemplateLoader(templateLoader);
	        
	        Map<String, Object> templateTagsMap = new HashMap<>();
	        templateTagsMap.put("projectName", project.getName());
	        
			// The date tag is formatted as year-month-day with dashes, using the current time.
			DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
			templateTagsMap.put("date", dateFormat.format(new Date()));
	        
			// Try-with-resources closes the writer. A template lookup or processing error is
			// logged and leaves whatever was written so far.
			try (FileWriter fileWriter = new FileWriter(genFile))
			{
				Template template = cfg.getTemplate(templateName);
				template.process(templateTagsMap, fileWriter);
				fileWriter.close();
			}
			catch (Exception e)
			{
				Activator.getDefault().logException(e);
			}
		}
	}

	/**
	 * Works like CreateRL78MainFile, but also stops when createNewFile returns false and adds the
	 * sample project's tags before processing.
	 */
	public static class CreateRL78SampleMainFile implements ISetupTask
	{
		private String templateName;
		private boolean isCPP;

		public CreateRL78SampleMainFile(String templateName, boolean isCPP)
		{
			this.templateName = templateName;
			this.isCPP = isCPP;
		}

		@Override
		public void setup(IProject project, String toolchianId, String deviceId, Map<String, Object> attributes)
		{
			IPath filePath = project.getLocation().append("src");
			filePath = filePath.append(project.getName() + (isCPP ? ".cpp" : ".c"));

			File genFile = new File(filePath.toString());
			if (genFile.exists())
			{
				if (false == genFile.delete())
				{
					return;
				}
			}

			try
			{
				File srcFile = genFile.getParentFile();
				if (false == srcFile.exists())
				{
					srcFile.mkdirs();
				}

				if (false == genFile.exists())
				{
					if (false == genFile.createNewFile())
					{
						return;
					}
				}
			}
			catch (IOException e)
			{
				Activator.getDefault().logException(e);
				return;
			}

			Configuration cfg = new Configuration(Configuration.VERSION_2_3_22);
			SCClassTemplateLoader templateLoader = new SCClassTemplateLoader(PGSetting.class, "/resources/template");
			cfg.setTemplateLoader(templateLoader);

			Map<String, Object> templateTagsMap = new HashMap<>();
			templateTagsMap.put("projectName", project.getName());

			DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
			templateTagsMap.put("date", dateFormat.format(new Date()));

			// Sample tags are added last, so a sample item tag with the key "projectName" or
			// "date" overrides the default value.
			addSampleProjectTags(templateTagsMap, attributes);

			try (FileWriter fileWriter = new FileWriter(genFile))
			{
				Template template = cfg.getTemplate(templateName);
				template.process(templateTagsMap, fileWriter);
				fileWriter.close();
			}
			catch (Exception e)
			{
				Activator.getDefault().logException(e);
			}
		}

		/**
		 * Copies the sample item's main template tags into the map. A missing sample attribute
		 * leaves the map unchanged; a value that is not an ISampleProjectItem throws
		 * ClassCastException.
		 */
		private void addSampleProjectTags(Map<String, Object> templateTagsMap, Map<String, Object> attributes)
		{
			Object objSampleProject = attributes.get("com.velrator.smc.sample.e2studio.sample");
			if (objSampleProject == null)
			{
				return;
			}
			ISampleProjectItem projectItem = (ISampleProjectItem)objSampleProject;
			templateTagsMap.putAll(projectItem.getMainTemplateTags());
		}
	}
	
	/**
	 * Supplies the memento stuffs in list order, passing the release configuration id to the
	 * toolchain stuff.
	 */
	private class CreateSCFGFile extends AbstractCreateSCFGFile
	{
		@Override
		protected LinkedList<IMementoStuff> getMementoStuffs()
		{
			LinkedList<IMementoStuff> stuffs = new LinkedList<>();
			stuffs.add(new PlatformMementoStuff());
			stuffs.add(new RL78ToolchainStuff(CONFIGURATIONTYPE_RELEASE_ID));
			stuffs.add(new RL78DefaultConfigStuff());
			stuffs.add(new RL78SystemStuff());
			stuffs.add(new SampleProjectAllocatableMementoStuff());
			
			return stuffs;
		}
	}
	
	/**
	 * Generated sources go to "src" whatever the project type and attributes.
	 */
	@Override
	public IPath getOverrideGeneratedSourceDirectory(ICodeAssistProjectType projectType, Map<String, Object> attributes)
	{
		return new Path("src");
	}
	
	/**
	 * Drops files whose destination extension is "ld", such as linker_script.ld. A path with no
	 * extension gives null, which does not equal "ld", so the file is kept.
	 */
	@Override
	public ICodeAssistPgFileFilter getPgFileFilter(ICodeAssistProjectType projectType, Map<String, Object> attributes)
	{
		return f -> !"ld".equals(f.getDestPath().getFileExtension());
	}
}
