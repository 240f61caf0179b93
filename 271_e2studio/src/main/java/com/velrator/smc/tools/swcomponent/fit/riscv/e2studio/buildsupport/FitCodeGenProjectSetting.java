/*
 * Updates a C/C++ project's build settings after code is generated for one software module.
 * postSourceGeneration takes a generation setting, and optionally a module configuration, from its
 * input and stores the setting in a field. The private helpers read that field, so
 * postSourceGeneration must run before any of them. For each build configuration it adds include
 * paths, library paths, linker sections, a user-stack section for r_bsp and C macros, all taken
 * from the registry entry for the module name and version. It saves the project description after
 * each helper that reports a change, then hands MDF-driven build options to GeneralBuilderSupport.
 */
package com.velrator.smc.tools.swcomponent.fit.riscv.e2studio.buildsupport;

import com.velrator.smc.content.CustomPathUtil;
import com.velrator.smc.content.IGenerationSetting;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.cdtsupport.includepath.IncludePath;
import com.velrator.smc.tools.swcomponent.cdtsupport.includepath.IncludePathEntryWrapper;
import com.velrator.smc.tools.swcomponent.code.IConfigurationFileSource;
import com.velrator.smc.tools.swcomponent.fit.component.IFitConfiguration;
import com.velrator.smc.tools.swcomponent.fit.component.ModuleRegistry;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.Property;
import com.velrator.smc.tools.swcomponent.fit.model.packs.LibInfo;
import com.velrator.smc.tools.swcomponent.fit.model.packs.PackageInfo;
import com.velrator.smc.tools.swcomponent.fit.model.packs.RefInfo;
import com.velrator.smc.tools.swcomponent.fit.model.packs.SecInfo;
import com.velrator.smc.tools.swcomponent.fit.riscv.e2studio.BundleUtils;
import com.velrator.smc.tools.swcomponent.fit.source.ICodeGenExtend;
import com.velrator.smc.tools.swcomponent.fit.utility.PlatformInfoUtil;
import com.velrator.smc.tools.swcomponent.fit.utility.SmcServiceUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.cdt.core.model.CoreModel;
import org.eclipse.cdt.core.settings.model.CIncludePathEntry;
import org.eclipse.cdt.core.settings.model.ICConfigurationDescription;
import org.eclipse.cdt.core.settings.model.ICProjectDescription;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.Adapters;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.Path;

public class FitCodeGenProjectSetting implements ICodeGenExtend {
	private static final String PROJECT_NAME_VARIABLE = "/${ProjName}/";
	private static final String PROJECT_PATH_VARIABLE = "${ProjDirPath}/";
	private IGenerationSetting generationSetting;

	@Override
	public void postSourceGeneration(Object inputSource, String moduleName, String moduleVersion) {
		IConfigurationFileSource fileSource = null;
		IFitConfiguration configuration = null;

		if (inputSource instanceof IConfigurationFileSource) {
			fileSource = (IConfigurationFileSource) inputSource;
			this.generationSetting = Adapters.adapt(fileSource, IGenerationSetting.class);
			configuration = Adapters.adapt(fileSource, IFitConfiguration.class);
		} else {
			this.generationSetting = (IGenerationSetting) inputSource;
		}

		Object project = SmcServiceUtil.getProjectServiceKey(this.generationSetting.getProject());

		ICProjectDescription cprojDesc = CoreModel.getDefault().getProjectDescription((IProject) project, true);
		ICConfigurationDescription[] configDescs = cprojDesc.getConfigurations();
		try {
			for (ICConfigurationDescription configDesc : configDescs) {
				// Include paths are written through IncludePath rather than configDesc, so this
				// description is saved unconditionally. The later update helpers return true only
				// when they changed configDesc, and only then is the description saved again.
				updateIncSearchPaths((IProject) project, moduleName, moduleVersion);
				CoreModel.getDefault().setProjectDescription((IProject) project, cprojDesc);
				if (updateLibPaths(configDesc, (IProject) project, moduleName, moduleVersion)) {
					CoreModel.getDefault().setProjectDescription((IProject) project, cprojDesc);
				}
				if (updateSection(configDesc, (IProject) project, moduleName, moduleVersion)) {
					CoreModel.getDefault().setProjectDescription((IProject) project, cprojDesc);
				}
				if (updateSectionForBSP(configDesc, (IProject) project, moduleName, fileSource)) {
					CoreModel.getDefault().setProjectDescription((IProject) project, cprojDesc);
				}
				if (updateMacro(configDesc, (IProject) project, moduleName, moduleVersion)) {
					CoreModel.getDefault().setProjectDescription((IProject) project, cprojDesc);
				}

				// configuration is non-null only when the input was a configuration file source
				// that adapts to IFitConfiguration.
				if (configuration != null) {
					GeneralBuilderSupport builderSupport = new GeneralBuilderSupport((IProject) project, configDesc,
							configuration, this.generationSetting);
					builderSupport.updateBuildOptionForMdf();
				}
			}
		} catch (CoreException e) {
			BundleUtils.logException("", e);
		}
	}

	/**
	 * Each include directory of the module's first package entry becomes one include search path
	 * entry, built by getIncludePathEntry. If the registry has no entry for the module, nothing is
	 * added.
	 */
	private void updateIncSearchPaths(IProject project, String moduleName, String moduleVersion) {
		RefInfo info = getPackageInfoFromDB(moduleName, moduleVersion);
		if (info == null) {
			return;
		}
		List<String> paths = info.packages.get(0).incdirs;

		for (String incDir : paths) {
			IncludePath.addIncludeSearchPath(project, getIncludePathEntry(incDir));
		}
	}

	/**
	 * Builds the path from a project variable, the generated-code folder relative to the project,
	 * and incDir. With a custom path, a generated folder of src/smc_gen and incDir r_bsp give
	 * "${ProjDirPath}/src/smc_gen/r_bsp", flagged LOCAL. Without one, they give
	 * "/${ProjName}/src/smc_gen/r_bsp", flagged as a workspace path.
	 */
	private IncludePathEntryWrapper getIncludePathEntry(String incDir) {
		ISMCProject smcProject = this.generationSetting.getProject();
		String includePathFormat = "";
		boolean isLocalPath = false;
		if (CustomPathUtil.hasCustomPath(smcProject)) {
			includePathFormat = PROJECT_PATH_VARIABLE
					+ Path.fromOSString(CustomPathUtil.getGeneratedPath(smcProject)).makeRelativeTo(smcProject.getPath());
			isLocalPath = true;
		} else {
			includePathFormat = PROJECT_NAME_VARIABLE
					+ this.generationSetting.getGeneratePath().makeRelativeTo(smcProject.getPath());
		}

		String incpath = includePathFormat + "/" + incDir;
		if (isLocalPath) {
			return new IncludePathEntryWrapper(new CIncludePathEntry(incpath, CIncludePathEntry.LOCAL), null);
		} else {
			return new IncludePathEntryWrapper(
					new CIncludePathEntry(incpath, CIncludePathEntry.VALUE_WORKSPACE_PATH), null);
		}
	}

	/**
	 * Returns true only when the first package entry lists at least one library, so the caller
	 * saves only after an actual addition.
	 */
	private boolean updateLibPaths(ICConfigurationDescription config, IProject project, String moduleName,
			String moduleVersion) {
		RefInfo info = getPackageInfoFromDB(moduleName, moduleVersion);
		if (info == null) {
			return false;
		}

		List<LibInfo> libToAddList = info.packages.get(0).libs;

		if (libToAddList != null && !libToAddList.isEmpty()) {
			BuilderSupportRISCV.addLibPaths(project, config, libToAddList, this.generationSetting);
			return true;
		}
		return false;
	}

	/**
	 * Two lists can add sections. sec holds sections that have addresses. addresslessSections
	 * holds bare names, which are wrapped into SecInfo objects with a null address. The method
	 * returns true if either list was non-empty.
	 */
	private boolean updateSection(ICConfigurationDescription config, IProject project, String moduleName,
			String moduleVersion) {
		RefInfo info = getPackageInfoFromDB(moduleName, moduleVersion);
		if (info == null) {
			return false;
		}

		boolean sectionAdded = false;
		List<SecInfo> secInfos = info.packages.get(0).sec;

		if (secInfos != null && !secInfos.isEmpty()) {
			BuilderSupportRISCV.addSections(config, project, secInfos);
			sectionAdded = true;
		}

		List<String> secNoAddressInfos = info.packages.get(0).addresslessSections;
		if (secNoAddressInfos != null && !secNoAddressInfos.isEmpty()) {
			secInfos = new ArrayList<SecInfo>();

			for (String section : secNoAddressInfos) {
				SecInfo sec = new SecInfo();
				sec.name = section;
				sec.address = null;
				secInfos.add(sec);
			}

			BuilderSupportRISCV.addSections(config, project, secInfos);
			return true;
		}
		return sectionAdded;
	}

	private boolean updateMacro(ICConfigurationDescription configDesc, IProject project, String moduleName,
			String moduleVersion) {
		RefInfo info = getPackageInfoFromDB(moduleName, moduleVersion);
		if (info == null) {
			return false;
		}

		boolean cmacroAdded = false;

		List<String> cmacroInfos = info.packages.get(0).cmacro;
		if (cmacroInfos != null && !cmacroInfos.isEmpty()) {
			BuilderSupportRISCV.addMacroDefinition(configDesc, project, cmacroInfos, true);
			cmacroAdded = true;
		}
		return cmacroAdded;
	}

	/**
	 * Takes the first registered module whose first package matches the requested version and
	 * name. When the package has an alias, name must equal originalName, and the current name is
	 * not accepted. Without an alias, name must equal the package name. If no module matches but
	 * the project's component service holds configurations for name, the registry's not-found info
	 * for that id is returned instead of null.
	 */
	private RefInfo getPackageInfoFromDB(String name, String version) {
		for (Object entry : ModuleRegistry.getInstance().getComponentList()) {
			RefInfo module = (RefInfo) entry;
			final PackageInfo packageInfo = module.packages.get(0);
			final boolean isMatchName = packageInfo.name.equals(name);
			final boolean isMatchOrgName = packageInfo.originalName != null
					&& packageInfo.originalName.equals(name);
			final boolean hasAliase = packageInfo.aliase != null;
			final boolean isMatchVersion = packageInfo.version.equals(version);
			if (isMatchVersion && checkModuleName(isMatchName, isMatchOrgName, hasAliase)) {
				return module;
			}
		}
		if (SmcServiceUtil.getComponentServiceEntry(this.generationSetting.getProject())
				.containsConfigurations(name)) {
			return ModuleRegistry.getInstance().getComponentNotFoundInfoById(name);
		}
		return null;
	}

	/**
	 * Returns true when there is an alias and the original name matches, or when there is no alias
	 * and the name matches. For example, an aliased package whose current name equals the request
	 * still fails.
	 */
	private boolean checkModuleName(final boolean isName, final boolean isOrgName, final boolean hasAliase) {
		if ((hasAliase && isOrgName) || (!hasAliase && isName)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Applies only to r_bsp generated from a configuration file source in a project that is not an
	 * RTOS project. The first BSP_CFG_USER_STACK_ENABLE property decides the result: a value of
	 * "0" removes the address-less SU section, and any other value adds it. The method returns
	 * true whenever moduleInfo exists, even if that property is absent, which causes one more
	 * save.
	 */
	private boolean updateSectionForBSP(ICConfigurationDescription config, IProject project, String moduleName,
			IConfigurationFileSource fileSource) {
		if (fileSource != null && "r_bsp".equals(moduleName)
				&& !PlatformInfoUtil.isRTOSProject(this.generationSetting.getProject())) {
			IFitConfiguration configuration = (IFitConfiguration) fileSource.getConfiguration();
			if (configuration.getModuleInfo() == null)
				return false;
			SecInfo secSUinfo = new SecInfo();
			secSUinfo.name = "SU";
			secSUinfo.address = null;
			for (Property property : configuration.getModuleInfo().getConfigInfo().getPropertyList()) {
				if (!"BSP_CFG_USER_STACK_ENABLE".equals(property.getId())) {
					continue;
				}
				if ("0".equals(property.getCurrentValue())) {
					BuilderSupportRISCV.removeSections(config, project, Arrays.asList(secSUinfo));
				} else {
					BuilderSupportRISCV.addSections(config, project, Arrays.asList(secSUinfo));
				}
				break;
			}
			return true;
		}
		return false;
	}

	@Override
	public String getFITModuleLocation() {
		return null;
	}
}
