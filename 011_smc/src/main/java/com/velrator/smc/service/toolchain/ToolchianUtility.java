package com.velrator.smc.service.toolchain;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.utility.ServiceReader;
import com.velrator.smc.utility.ServiceWriter;

/**
 * Helpers for reading and changing options of a project's active toolchain.
 *
 */
public class ToolchianUtility {
	private ToolchianUtility() {
		//do nothing
	}
	

	/**
	 * @param project input project
	 * @return true, when the active toolchain selects the C++ language.
	 */
	public static boolean isCPPLanguage(ISMCProject project) {

		ServiceReader<IToolchainService, Boolean> getCPPLanguage = new ServiceReader<IToolchainService, Boolean>(IToolchainService.class) {

			@Override
			protected Boolean operation(IToolchainService service) {
				IToolchainServiceEntry entry = service.getServiceEntry(project);
				// This relies on the contract that the entry and its active configuration are
				// never null.
				IToolchain toolchian = entry.getActive().getToolchain();
				// A toolchain without a language option reads as not C++ instead of failing.
				if (!toolchian.containsOption(ToolchainConstants.OPTION_LANGUAGE_ID)) {
					return false;
				}
				IOption cppOption = toolchian.getOption(ToolchainConstants.OPTION_LANGUAGE_ID);
				// The constant is on the left, so a null selection gives false.
				return ToolchainConstants.ITEM_LANGUAGE_CPP.equals(cppOption.getSelection());
			}
		};
		return getCPPLanguage.run();
	}

	/**
	 * @param project input project
	 * @param cppLanguage use cpp language or not
	 */
	public static void setCPPLanguage(ISMCProject project, final boolean cppLanguage) {
		ServiceWriter<IToolchainService> setCPPLanguage = new ServiceWriter<IToolchainService>(IToolchainService.class) {

			@Override
			protected void operation(IToolchainService service) {
				IToolchainServiceEntry entry = service.getServiceEntry(project);
				IToolchain toolchian = entry.getActive().getToolchain();
				if (!toolchian.containsOption(ToolchainConstants.OPTION_LANGUAGE_ID)) {
					// Toolchains without a language option are left unchanged, with no error.
					return;
				}
				IOption cppOption = toolchian.getOption(ToolchainConstants.OPTION_LANGUAGE_ID);
				// False selects the C item; it does not clear the selection.
				cppOption.setSelection(cppLanguage ? ToolchainConstants.ITEM_LANGUAGE_CPP : ToolchainConstants.ITEM_LANGUAGE_C);
			}
		};
		setCPPLanguage.run();
	}

	/**
	 * @param project input project
	 * @return true, when the active toolchain selects the dual option.
	 */
	public static boolean isDual(ISMCProject project) {

		ServiceReader<IToolchainService, Boolean> getDual = new ServiceReader<IToolchainService, Boolean>(IToolchainService.class) {

			@Override
			protected Boolean operation(IToolchainService service) {
				IToolchainServiceEntry entry = service.getServiceEntry(project);
				IToolchain toolchian = entry.getActive().getToolchain();
				// A toolchain without a dual option reads as not dual.
				if (!toolchian.containsOption(ToolchainConstants.OPTION_DUAL_ID)) {
					return false;
				}
				IOption cppOption = toolchian.getOption(ToolchainConstants.OPTION_DUAL_ID);
				return ToolchainConstants.ITEM_DUAL_TRUE.equals(cppOption.getSelection());
			}
		};
		return getDual.run();
	}

	/**
	 * @param project input project
	 * @param isDual use dual or not
	 */
	public static void setDual(ISMCProject project, final boolean isDual) {
		ServiceWriter<IToolchainService> setDual = new ServiceWriter<IToolchainService>(IToolchainService.class) {

			@Override
			protected void operation(IToolchainService service) {
				IToolchainServiceEntry entry = service.getServiceEntry(project);
				IToolchain toolchian = entry.getActive().getToolchain();
				if (!toolchian.containsOption(ToolchainConstants.OPTION_DUAL_ID)) {
					return;
				}
				IOption cppOption = toolchian.getOption(ToolchainConstants.OPTION_DUAL_ID);
				// False selects the explicit dual-false item.
				cppOption.setSelection(isDual ? ToolchainConstants.ITEM_DUAL_TRUE : ToolchainConstants.ITEM_DUAL_FALSE);
			}
		};
		setDual.run();
	}
	
	/**
	 * Check that the compiler is in use or not.
	 * 
	 * @param smcProject input project
	 * @param compilerName component to check
	 * @return if project used is compiler, return true.
	 */
	public static boolean checkCompilerInuse(ISMCProject smcProject,String compilerName) {

		ServiceReader<IToolchainService, Boolean> componentsInuse = new ServiceReader<IToolchainService, Boolean>(IToolchainService.class) {

			@Override
			protected Boolean operation(IToolchainService service) {
				
				IToolchainServiceEntry entry = service.getServiceEntry(smcProject);
				
				// The match uses the toolchain name, not its id or type, and is exact and
				// case-sensitive.
				return entry.getActive().getToolchain().getName().equals(compilerName);
			}
		};
		return componentsInuse.run();
	}
}
