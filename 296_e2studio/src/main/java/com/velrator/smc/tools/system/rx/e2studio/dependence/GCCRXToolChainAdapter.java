package com.velrator.smc.tools.system.rx.e2studio.dependence;

import com.velrator.smc.tools.system.rx.e2studio.SystemUtility;

import org.eclipse.cdt.core.model.CoreModel;
import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.cdt.managedbuilder.core.IOption;
import org.eclipse.cdt.managedbuilder.core.ITool;
import org.eclipse.cdt.managedbuilder.core.IToolChain;
import org.eclipse.cdt.managedbuilder.core.ManagedBuildManager;
import org.eclipse.core.resources.IProject;

/**
 * Disables a set of GCC warning options and the linker input sections option after code
 * generation, then saves the build settings.
 */
public class GCCRXToolChainAdapter {

	/**
	 * Compared with the active toolchain id to decide whether these changes apply.
	 */
	public static final String GCCRX_TOOLCHAIN_ID = "com.velrator.smc.toolchain.gccrx.toolchain.gccrx";

	/**
	 * Turns off the GCC warning options of the toolchain and the input sections
	 * option of the linker, then saves the build information of the project.
	 */
	public static void updateToolchianSetting(IConfiguration configuration,final IProject project) {
			// Delegates only; all work and error handling happen in changeLanguageSetting.
			changeLanguageSetting(configuration,project);
	}

	/**
	 * Options missing from the toolchain are skipped. Any exception is logged rather than
	 * rethrown.
	 */
	public static void changeLanguageSetting(IConfiguration configuration,final IProject project) {
		// get warning options from the toolchain of the configuration
		try {
			IToolChain toolchain = configuration.getToolChain();
			// Without a toolchain nothing is changed and the build info is not saved.
			if (toolchain == null) {
				return;
			}
			// Looked up by superclass id, so options derived from these base definitions are found
			// as well.
			IOption optAllOption = toolchain
					.getOptionBySuperClassId("com.velrator.cdt.managedbuild.gcc.core.option.warnings.allwarn"); //$NON-NLS-1$
			if (optAllOption != null) {
				ManagedBuildManager.setOption(configuration,toolchain, optAllOption, false); // set Warning all(-Wall) option to false
			}
			IOption extrawarnOption = toolchain
					.getOptionBySuperClassId("com.velrator.cdt.managedbuild.gcc.core.option.warnings.extrawarn"); //$NON-NLS-1$
			if (extrawarnOption != null) {
				ManagedBuildManager.setOption(configuration,toolchain, extrawarnOption, false); //set Warning extra(-Wextra) option to false
			}
			IOption optConversionOption = toolchain
					.getOptionBySuperClassId("com.velrator.cdt.managedbuild.gcc.core.option.warnings.conversion"); //$NON-NLS-1$
			if (optConversionOption != null) {
				ManagedBuildManager.setOption(configuration,toolchain, optConversionOption, false); //set Warning conversion(-Wconversion) option to false
			}
			IOption optUninitializedOption = toolchain
					.getOptionBySuperClassId("com.velrator.cdt.managedbuild.gcc.core.option.warnings.uninitialized"); //$NON-NLS-1$
			if (optUninitializedOption != null) {
				ManagedBuildManager.setOption(configuration,toolchain, optUninitializedOption, false); //set Warning uninitialized(-Wuninitialized) option to false
			}
			IOption optUnusedOption = toolchain
					.getOptionBySuperClassId("com.velrator.cdt.managedbuild.gcc.core.option.warnings.unused"); //$NON-NLS-1$
			if (optUnusedOption != null) {
				ManagedBuildManager.setOption(configuration,toolchain, optUnusedOption, false); //set Warning unused(-Wunused) option to false
			}
			IOption optShadowOption = toolchain
					.getOptionBySuperClassId("com.velrator.cdt.managedbuild.gcc.core.option.warnings.shadow"); //$NON-NLS-1$
			if (optShadowOption != null) {
				ManagedBuildManager.setOption(configuration,toolchain, optShadowOption, false); //set Warning shadow(-Wshadow) option to false
			}
			IOption optPointerArithOption = toolchain
					.getOptionBySuperClassId("com.velrator.cdt.managedbuild.gcc.core.option.warnings.pointerarith"); //$NON-NLS-1$
			if (optPointerArithOption != null) {
				ManagedBuildManager.setOption(configuration,toolchain, optPointerArithOption, false); //set Warning pointerarith(-Wpointer-arith) option to false
			}
			IOption optAgreggateReturnOption = toolchain
					.getOptionBySuperClassId("com.velrator.cdt.managedbuild.gcc.core.option.warnings.agreggatereturn"); //$NON-NLS-1$
			if (optAgreggateReturnOption != null) {
				ManagedBuildManager.setOption(configuration,toolchain, optAgreggateReturnOption, false); //set Warning agreggatereturn(-Waggregate-return) option to false
			}
			IOption optMissingDeclarationOption = toolchain
					.getOptionBySuperClassId("com.velrator.cdt.managedbuild.gcc.core.option.warnings.missingdeclaration"); //$NON-NLS-1$
			if (optMissingDeclarationOption != null) {
				ManagedBuildManager.setOption(configuration,toolchain, optMissingDeclarationOption, false); //set Warning missingdeclaration(-Wmissing-declarations) option to false
			}
			ITool[] linkers = null;
			// C++ projects use a different linker tool, chosen here from the project's C++ nature.
			boolean isCppProj = CoreModel.hasCCNature(project);
			if (isCppProj) {
				linkers = toolchain.getToolsBySuperClassId("com.velrator.cdt.managedbuild.gcc.rx.tool.cpp.linker"); //$NON-NLS-1$
			} else {
				linkers = toolchain.getToolsBySuperClassId("com.velrator.cdt.managedbuild.gcc.rx.tool.linker"); //$NON-NLS-1$
			}
			if (linkers != null) {
				// Every linker tool found gets the input sections option turned off.
				for(ITool linker : linkers) {
					IOption inputSectionOption = linker.getOptionBySuperClassId("com.velrator.cdt.managedbuild.gcc.core.option.linker.misc.inputsections"); //$NON-NLS-1$
					if (inputSectionOption != null) {
						ManagedBuildManager.setOption(configuration,linker, inputSectionOption, false); //set input section of linker option to false
					}
				}
			}
			// Forces a save so the changed options are written for the project.
			ManagedBuildManager.saveBuildInfo(project, true);
		} catch (Exception e) {
			SystemUtility.logException("Fail to update GCCRX toolchain setting after code generated", e);
		}
	}
}
