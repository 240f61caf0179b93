/*
 * Edits the CDT build settings of a project: include-path entries of the C language setting,
 * string-list tool options such as pre-include, linker ROM, linker script and assembler include
 * lists, single boolean or string options, preprocessor macro lists, and user build variables.
 * Most public project-level methods fetch a writable project description, walk every
 * configuration, and hand each one to a private helper that changes the description or its
 * managed-build configuration. They then write the description back with setProjectDescription and
 * log a CoreException instead of throwing it. Methods that take an IConfiguration change only that
 * configuration and leave saving to the caller. String-list edits go through a LinkedHashSet, so
 * order is kept and duplicates collapse, and a tool or option that cannot be found turns the edit
 * into a no-op.
 */
package com.velrator.smc.rtos.e2studio.cdtsupport;

import com.velrator.cdt.managedbuild.core.utils.MBSOptionUtils;
import com.velrator.smc.rtos.e2studio.LogUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.cdt.core.CCorePlugin;
import org.eclipse.cdt.core.cdtvariables.ICdtVariable;
import org.eclipse.cdt.core.model.CoreModel;
import org.eclipse.cdt.core.settings.model.CIncludePathEntry;
import org.eclipse.cdt.core.settings.model.ICConfigurationDescription;
import org.eclipse.cdt.core.settings.model.ICFolderDescription;
import org.eclipse.cdt.core.settings.model.ICLanguageSetting;
import org.eclipse.cdt.core.settings.model.ICLanguageSettingEntry;
import org.eclipse.cdt.core.settings.model.ICProjectDescription;
import org.eclipse.cdt.core.settings.model.ICSettingEntry;
import org.eclipse.cdt.managedbuilder.core.BuildException;
import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.cdt.managedbuilder.core.IHoldsOptions;
import org.eclipse.cdt.managedbuilder.core.IOption;
import org.eclipse.cdt.managedbuilder.core.ITool;
import org.eclipse.cdt.managedbuilder.core.ManagedBuildManager;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jdt.annotation.NonNull;
import org.eclipse.jdt.annotation.Nullable;

public class RtosCdtUtils {

	/**
	 * Superclass id of the linker tool; both the ROM list option and the linker-section option are
	 * looked up under it.
	 */
	private static final String TOOL_LINKER_RAMROM = "com.velrator.cdt.managedbuild.velrator.ccrx.base.linker"; //$NON-NLS-1$
	/**
	 * Compiler tool that holds the pre-include option; it is the same id as RXC_COMPILER_TOOL_ID.
	 */
	private static final String TOOL_PREINCLUDE = "com.velrator.cdt.managedbuild.velrator.ccrx.base.compiler"; //$NON-NLS-1$
	/**
	 * Tool whose option setStandardLibrary sets, using an option id supplied by the caller.
	 */
	private static final String TOOL_STANDARD_LIBRARIES = "com.velrator.cdt.managedbuild.velrator.ccrx.base.librarian"; //$NON-NLS-1$

	private static final String COMPILER_OPTION_PREINCLUDE = "com.velrator.cdt.managedbuild.velrator.ccrx.compiler.option.preInclude"; //$NON-NLS-1$

	private static final String LINKER_OPTION_ROM = "com.velrator.cdt.managedbuild.velrator.ccrx.linker.option.rom"; //$NON-NLS-1$
	private static final String LINKER_OPTION_SECTION_VIEWER = "com.velrator.cdt.managedbuild.velrator.ccrx.linker.option.linkerSection"; //$NON-NLS-1$

	/**
	 * The tool ids below are picked by getMacroToolId, depending on toolchain, project nature and
	 * whether a compiler or assembler macro is meant.
	 */
	private static final String GNU_COMPILER_C_TOOL_ID = "com.velrator.cdt.managedbuild.gcc.rx.tool.compilerC";

	private static final String GNU_COMPILER_CPP_TOOL_ID = "com.velrator.cdt.managedbuild.gcc.rx.tool.compilerCPP";

	private static final String GNU_ASEEMBLER_TOOL_ID = "com.velrator.cdt.managedbuild.gcc.rx.tool.assembler";

	private static final String RXC_COMPILER_TOOL_ID = "com.velrator.cdt.managedbuild.velrator.ccrx.base.compiler";

	private static final String RXC_ASSEMBLER_TOOL_ID = "com.velrator.cdt.managedbuild.velrator.ccrx.base.assembler";

	/**
	 * A language setting counts as the C one when any of its source extensions equals this,
	 * ignoring case.
	 */
	private static final String C_EXTENSION = "c";

	/**
	 * Sentinel index returned by foundItem when no macro in the list matches.
	 */
	private static final int NOT_FOUND = -1;

	/*
	 * Avoid instantiation
	 */
	private RtosCdtUtils(){
		
	}

	/**
	 * Removes, in every configuration, each C include entry whose value contains any given string
	 * as a substring, then saves the description. For example "src/rtos" drops
	 * "/${ProjName}/src/rtos/include". A save failure is only logged.
	 */
	public static void clearIncludePaths(IProject project, List<String> paths) {
		// The second argument asks for a writable description; changes made to it take effect only
		// once it is passed to setProjectDescription below.
		ICProjectDescription cprojDesc = CoreModel.getDefault().getProjectDescription(project, true);

		final ICConfigurationDescription[] cfgDesc = cprojDesc.getConfigurations();

		for (ICConfigurationDescription config : cfgDesc) {
			removeIncludePaths(config, paths);
		}
		try {
			CoreModel.getDefault().setProjectDescription(project, cprojDesc);

		} catch ( CoreException ex)  {

			LogUtils.logException(ex);

		}
	}

	/**
	 * Rebuilds the include list, keeping only entries whose value contains none of the strings.
	 * Matching is by substring, so "inc" also drops "/x/include". With an empty list every entry
	 * is kept.
	 */
	private static void filterIncludePath(ICLanguageSetting setting, List<String> paths) {
		ArrayList<ICLanguageSettingEntry> includes = new ArrayList<ICLanguageSettingEntry>();

		List<ICLanguageSettingEntry> includeEntry = setting.getSettingEntriesList(ICSettingEntry.INCLUDE_PATH);
		for (ICLanguageSettingEntry entry : includeEntry) {
			boolean found = false;
			for (String path : paths) {
				if (entry.getValue().contains(path)) {
					found = true;
					break;
				}

			}
			if (!found) {
				includes.add(entry);
			}
		}

		// The whole include list is written back even when nothing was filtered out.
		setting.setSettingEntries(ICSettingEntry.INCLUDE_PATH, includes);
	}

	/**
	 * Adds the paths as C include entries in every configuration, in the form chosen by rtosType,
	 * then saves the description.
	 */
	public static void addIncludeSearchPath(IProject project, Collection<String> paths, String rtosType) {
		ICProjectDescription cprojDesc = CoreModel.getDefault().getProjectDescription(project, true);

		final ICConfigurationDescription[] cfgDesc = cprojDesc.getConfigurations();

		for (ICConfigurationDescription config : cfgDesc) {
			addIncSearchPath(config, paths,rtosType);
		}
		try {
			CoreModel.getDefault().setProjectDescription(project, cprojDesc);

		} catch ( CoreException err) {
			LogUtils.logException(err);

		}
	}

	/**
	 * Removes C include entries whose value contains any given string, writing a setting only when
	 * it actually lost entries; the description is saved in every case.
	 */
	public static void removeIncludeSearchPath(IProject project, Collection<String> paths) {
		ICProjectDescription cprojDesc = CoreModel.getDefault().getProjectDescription(project, true);

		final ICConfigurationDescription[] cfgDesc = cprojDesc.getConfigurations();

		for (ICConfigurationDescription config : cfgDesc) {
			removeIncSearchPath(config, paths);
		}
		try {
			CoreModel.getDefault().setProjectDescription(project, cprojDesc);

		} catch ( CoreException err) {
			LogUtils.logException(err);

		}
	}

	/**
	 * Picks the assembler tool and its include-directory option by toolchain name. Any name other
	 * than the two handled returns before the project description is even fetched.
	 */
	public static void addIncludeASMCompiler(IProject project, String toolchain, Collection<String> paths) {
		String asmHolder = "";
		String asmInclude = "";

		switch (toolchain) {
		case "GNURX":
			asmHolder = "com.velrator.cdt.managedbuild.gcc.rx.tool.assembler";
			asmInclude = "com.velrator.cdt.managedbuild.gcc.core.option.assembler.includes.includeFileDirectories";

			break;
		case "GNUARM":
			asmHolder = "com.velrator.cdt.managedbuild.gcc.rz.tool.assembler";
			asmInclude = "com.velrator.cdt.managedbuild.gcc.rz.option.assembler.include";
			break;
		default:
			return;
		}

		ICProjectDescription cprojDesc = CoreModel.getDefault().getProjectDescription(project, true);

		for (ICConfigurationDescription cfgDes : cprojDesc.getConfigurations()) {
			// Edits made through the managed-build configuration belong to this description, which
			// is why it is saved once all configurations are done.
			IConfiguration config = ManagedBuildManager.getConfigurationForDescription(cfgDes);
			addAllOptionValues(config, asmHolder, asmInclude, paths);
		}

		try {
			CoreModel.getDefault().setProjectDescription(project, cprojDesc);
		} catch (CoreException e) {
			LogUtils.logException(e);
		}
	}

	/**
	 * Mirror of addIncludeASMCompiler: removes exact matches from the same assembler include
	 * option in every configuration.
	 */
	public static void removeIncludeASMCompiler(IProject project, String toolchain, Collection<String> paths) {
		String asmHolder = "";
		String asmInclude = "";

		switch (toolchain) {
		case "GNURX":
			asmHolder = "com.velrator.cdt.managedbuild.gcc.rx.tool.assembler";
			asmInclude = "com.velrator.cdt.managedbuild.gcc.core.option.assembler.includes.includeFileDirectories";

			break;
		case "GNUARM":
			asmHolder = "com.velrator.cdt.managedbuild.gcc.rz.tool.assembler";
			asmInclude = "com.velrator.cdt.managedbuild.gcc.rz.option.assembler.include";
			break;
		default:
			return;
		}

		ICProjectDescription cprojDesc = CoreModel.getDefault().getProjectDescription(project, true);

		for (ICConfigurationDescription cfgDes : cprojDesc.getConfigurations()) {
			IConfiguration config = ManagedBuildManager.getConfigurationForDescription(cfgDes);
			removeAllOptionValues(config, asmHolder, asmInclude, paths);
		}

		try {
			CoreModel.getDefault().setProjectDescription(project, cprojDesc);
		} catch (CoreException e) {
			LogUtils.logException(e);
		}
	}

	/*support for rx*/	

	
	/**
	 * Add path to PreInclude field of Compiler tool. This value (eventually
	 * after macro expansion) should resolve to a header providing project
	 * defaults.
	 */
	
	public static void addPreIncludePath(IConfiguration config,@Nullable String[] values) {
		// Values are merged into the existing pre-include list; an entry already present is not
		// added again and existing order is kept.
		addAllOptionValues(config, 
				TOOL_PREINCLUDE,
				COMPILER_OPTION_PREINCLUDE,
				Arrays.asList(values));
	}

	/**
	 * Removes exact matches from the pre-include list of this configuration only; nothing is saved
	 * here.
	 */
	public static void removePreIncludePath(IConfiguration config, Collection<String> paths) {
		removeAllOptionValues(config, 
				TOOL_PREINCLUDE,
				COMPILER_OPTION_PREINCLUDE,
				paths);
	}
	

	/**
	 * Merges the values into the linker ROM list rather than replacing it, so earlier entries
	 * remain; unsetRamRoms removes them.
	 */
	public static void setRamRoms(IConfiguration config, Collection<String> values) {
		addAllOptionValues(config,
				TOOL_LINKER_RAMROM,
				LINKER_OPTION_ROM,
				values);
	}
	
	/**
	 * superClassId names the option on the librarian tool; when the tool or the option is absent
	 * nothing happens.
	 */
	public static void setStandardLibrary(IConfiguration config, String superClassId, boolean value) {
		setOptionValue(config,
				TOOL_STANDARD_LIBRARIES,
				superClassId, 
				value);
	}

	/**
	 * Creates a user build variable in the configuration named cfgName, or in every configuration
	 * when cfgName is null. A variable is created only if none there already has the same name,
	 * string value and type. An unknown configuration name throws CoreException before anything is
	 * saved.
	 */
	public static void setCdtBuildVar(IProject project, String cfgName, String varName, String value, int type)
			throws CoreException {

		// The lambda runs inside modifyCProjectDecription, so the description is saved only if it
		// returns without throwing.
		modifyCProjectDecription(project, projDesc -> {

			ICConfigurationDescription[] cCfgDescs = null;

			if (cfgName == null) {
				cCfgDescs = projDesc.getConfigurations();
			} else {
				cCfgDescs = new ICConfigurationDescription[1];
				cCfgDescs[0] = projDesc.getConfigurationByName(cfgName);
				if (cCfgDescs[0] == null) {
					throw new CoreException(new Status(IStatus.ERROR, "com.velrator.smc.rtos.e2studio",
							"Unable to get build configuration \"" + cfgName + "\" when setting CDT build variable"));
				}
			}

			for (ICConfigurationDescription cCfgDesc : cCfgDescs) {

				// User-defined variables of this configuration, checked first so an identical
				// variable is not created a second time.
				ICdtVariable[] current = CCorePlugin.getUserVarSupplier().getMacros(cCfgDesc);

				boolean isMacroExisted = false;
				for (ICdtVariable variable : current) {
					if ((variable.getName().equals(varName)) && (variable.getStringValue().equals(value))
							&& (variable.getValueType() == type)) {
						isMacroExisted = true;
						break;
					}
				}

				if (!isMacroExisted) {
					CCorePlugin.getUserVarSupplier().createMacro(varName, type, value, cCfgDesc);
				}
			}

		});
	}

	/**
	 * Removes user build variables whose names match any given name, ignoring case, in every
	 * configuration. Then it saves both the project description and the managed build info, even
	 * when nothing was removed.
	 */
	public static void unsetCdtBuildVar(IProject project, Collection<String> varNames) {
		ICProjectDescription cprojDesc = CoreModel.getDefault().getProjectDescription(project, true);
		for (ICConfigurationDescription cfgDes : cprojDesc.getConfigurations()) {

			ICdtVariable[] currentValue = CCorePlugin.getUserVarSupplier().getMacros(cfgDes);

			// Arrays.asList gives a fixed-size list whose removeIf fails once an element must go,
			// so it is copied into a LinkedList first.
			List<ICdtVariable> variableList = new LinkedList<>(Arrays.asList(currentValue));
			int oldLength = variableList.size();

			for (String name : varNames) {
				variableList.removeIf(item -> item.getName().equalsIgnoreCase(name));
			}

			// setMacros is called only when at least one variable was removed, leaving unaffected
			// configurations untouched.
			if (oldLength != variableList.size()) {

				CCorePlugin.getUserVarSupplier().setMacros(variableList.toArray(new ICdtVariable[variableList.size()]),
						cfgDes);

			}
		}
		try {
			CoreModel.getDefault().setProjectDescription(project, cprojDesc);
			// Managed build info is persisted after the description has been written.
			MBSOptionUtils.saveBuildInfo(project, true);
			
		} catch (CoreException e) {
			LogUtils.logException(e);
		}

	}
	

	
	/**
	 * Sets the linker-section string option on the linker tool, replacing its previous value.
	 */
	public static void setLinkerSection(IConfiguration config, String value) {
		setOptionValue(config, 
				TOOL_LINKER_RAMROM, 
				LINKER_OPTION_SECTION_VIEWER, 
				value);
	}
	
	/**
	 * The linker tool and its script option ids come from RxOptionsID or RzOptionsID, chosen by
	 * toolchain and by whether the project has the C++ nature. Values are merged into the existing
	 * script list in every configuration.
	 */
	public static void setLinkerScript(IProject project, String toolchain, Collection<String> values) {
		boolean isCppProject = CoreModel.hasCCNature(project);
		String linker_holder = "";
		String linker_script = "";

		switch (toolchain) {
		case "GNURX":
			linker_holder = RxOptionsID.getLinkerToolId(isCppProject);
			linker_script = RxOptionsID.getLinkerScriptOptId(isCppProject);
			break;
		case "GNUARM":
			linker_holder = RzOptionsID.getLinkerToolId(isCppProject);
			linker_script = RzOptionsID.getLinkerScriptOptId(isCppProject);
			break;
		default:
			return;
		}

		ICProjectDescription cprojDesc = CoreModel.getDefault().getProjectDescription(project, true);

		for (ICConfigurationDescription cfgDes : cprojDesc.getConfigurations()) {
			IConfiguration config = ManagedBuildManager.getConfigurationForDescription(cfgDes);
			addAllOptionValues(config, linker_holder, linker_script, values);
		}

		try {
			CoreModel.getDefault().setProjectDescription(project, cprojDesc);
		} catch (CoreException e) {
			LogUtils.logException(e);
		}
	}

	
	/**
	 * For each configuration, merges the macros into the compiler option (isCMacro true) or the
	 * assembler option, where isOverride decides whether a macro with the same name before "="
	 * replaces the old entry. The description and build info are saved afterwards.
	 */
	public static void addMacroDefinition(IProject project, String toolchain, Collection<String> macroDefinition,
			boolean isCMacro, boolean isOverride) {
		ICProjectDescription cprojDesc = CoreModel.getDefault().getProjectDescription(project, true);

		for (ICConfigurationDescription cfgDes : cprojDesc.getConfigurations()) {
			IConfiguration configuration = ManagedBuildManager.getConfigurationForDescription(cfgDes);
			addMacro(configuration, project, toolchain, macroDefinition, isCMacro, isOverride);
		}

		try {
			CoreModel.getDefault().setProjectDescription(project, cprojDesc);
			MBSOptionUtils.saveBuildInfo(project, true);
		} catch (CoreException e) {
			LogUtils.logException(e);
		}
	}

	/**
	 * Removes the given macro strings from the compiler or assembler macro option of every
	 * configuration, then saves the description and build info.
	 */
	public static void removeMacroDefinition(IProject project, String toolchain, Collection<String> macroDefinition,
			boolean isCMacro) {
		ICProjectDescription cprojDesc = CoreModel.getDefault().getProjectDescription(project, true);

		for (ICConfigurationDescription cfgDes : cprojDesc.getConfigurations()) {
			IConfiguration configuration = ManagedBuildManager.getConfigurationForDescription(cfgDes);
			removeMacro(configuration, project, toolchain, macroDefinition, isCMacro);
		}

		try {
			CoreModel.getDefault().setProjectDescription(project, cprojDesc);
			MBSOptionUtils.saveBuildInfo(project, true);
		} catch (CoreException e) {
			LogUtils.logException(e);
		}
	}

	/**
	 * Mirror of setLinkerScript: removes exact matches from the linker script option, with ids
	 * chosen the same way.
	 */
	public static void unsetLinkerScript(IProject project, String toolchain, Collection<String> model) {
		boolean isCppProject = CoreModel.hasCCNature(project);
		String linkerHolder = "";
		String linkerScript = "";
		switch (toolchain) {
		case "GNURX":
			linkerHolder = RxOptionsID.getLinkerToolId(isCppProject);
			linkerScript = RxOptionsID.getLinkerScriptOptId(isCppProject);
			break;
		case "GNUARM":
			linkerHolder = RzOptionsID.getLinkerToolId(isCppProject);
			linkerScript = RzOptionsID.getLinkerScriptOptId(isCppProject);
			break;
		default:
			return;
		}

		ICProjectDescription cprojDesc = CoreModel.getDefault().getProjectDescription(project, true);

		for (ICConfigurationDescription cfgDes : cprojDesc.getConfigurations()) {
			IConfiguration config = ManagedBuildManager.getConfigurationForDescription(cfgDes);
			removeAllOptionValues(config, linkerHolder, linkerScript, model);
		}

		try {
			CoreModel.getDefault().setProjectDescription(project, cprojDesc);
		} catch (CoreException e) {
			LogUtils.logException(e);
		}
	}

	/**
	 * Removes exact matches from the linker ROM list of this configuration; nothing is saved here.
	 */
	public static void unsetRamRoms(IConfiguration config, Collection<String> values) {
		removeAllOptionValues(config, 
				TOOL_LINKER_RAMROM,
				LINKER_OPTION_ROM, 
				values);
	}

	/*
	 * support for rx, private stuff
	 */

	@FunctionalInterface
	private interface ICProjectModifyingRunnable {

		/**
		 * Changes the given description; throwing aborts the change before it is saved.
		 */
		void run(ICProjectDescription projDesc) throws CoreException;

	}

	/**
	 * Fetch, modify, save, in that order: if the runnable throws, setProjectDescription is never
	 * reached and nothing is persisted.
	 */
	private static void modifyCProjectDecription(IProject project, ICProjectModifyingRunnable runnable)
			throws CoreException {

		ICProjectDescription cProjDesc = getCProjectDescription(project);

		runnable.run(cProjDesc);

		CoreModel.getDefault().setProjectDescription(project, cProjDesc);
	}

	/**
	 * Throws CoreException for a null or inaccessible project, or one with no C project
	 * description, so callers never receive null.
	 */
	private static @NonNull ICProjectDescription getCProjectDescription(IProject project) throws CoreException {

		ICProjectDescription cProjDesc = null;

		if (project != null && project.isAccessible()) {
			cProjDesc = CoreModel.getDefault().getProjectDescription(project);
		}
		if (cProjDesc == null) {
			throw new CoreException(new Status(IStatus.ERROR, "com.velrator.smc.rtos.e2studio",
					"Unable to get C project description for project: " + project));
		}
		return cProjDesc;
	}

	
	/**
	 * Only exact string matches are removed, unlike addMacro, which also matches on the name
	 * before "=". List.remove drops only the first occurrence, so a macro listed twice loses one
	 * copy per request.
	 */
	private static void removeMacro(IConfiguration configuration, IProject project, String toolchain,
			Collection<String> macroDefinition, boolean isCMacro) {

		String toolId = getMacroToolId(project, toolchain, isCMacro);
		String optionId = getMacroOptionId(toolchain, isCMacro);

		try {
			IOption macroOption = MBSOptionUtils.getOptionBySuperClassId(configuration, toolId, optionId);

			if (macroOption == null) {
				return;
			}

			List<String> currentMacros = new ArrayList<>(Arrays.asList(macroOption.getBasicStringListValue()));
			int oldLength = currentMacros.size();

			for (String item : macroDefinition) {
				currentMacros.remove(item);
			}

			if (oldLength != currentMacros.size()) {
				// isClear true makes setProjectConfig replace the whole list instead of appending
				// to it.
				setProjectConfig(configuration, toolId, optionId, currentMacros.toArray(new String[currentMacros.size()]),
						true);
			}
		} catch (BuildException e) {
			LogUtils.logException(e);
		}

	}

	/**
	 * Merges the requested macros into a copy of the current list and writes the copy back only
	 * when it holds something the current list lacks.
	 */
	private static void addMacro(IConfiguration configuration, IProject project, String toolchain,
			Collection<String> macroDefinition, boolean isCMacro, boolean isOverride) {

		String toolId = getMacroToolId(project, toolchain, isCMacro);
		String optionId = getMacroOptionId(toolchain, isCMacro);
		try {
			IOption macroOption = MBSOptionUtils.getOptionBySuperClassId(configuration, toolId, optionId);

			/* fail fast */
			if (macroOption == null) {
				return;
			}

			// Kept unchanged as a fixed view of the current values, so the merged copy can be
			// compared with it afterwards.
			List<String> currentMacros = Arrays.asList(macroOption.getBasicStringListValue());
			List<String> combinedList = new ArrayList<>(currentMacros);
			updateMacroList(combinedList, (List<String>) macroDefinition, isOverride);

			// Example: current ["A=1"], adding "A=2" with override gives ["A=2"], which is not
			// contained in the current list, so it is written. Without override the copy stays
			// ["A=1"] and nothing is written.
			if (!currentMacros.containsAll(combinedList)) {
				setProjectConfig(configuration, toolId, optionId, combinedList.toArray(new String[combinedList.size()]),
						true);
			}
		} catch (BuildException e) {
			LogUtils.logException(e);
		}

	}

	/**
	 * For each added macro, appends it when no entry matches; when one does, replaces that entry
	 * only if isOverride is set, otherwise keeps the old one.
	 */
	private static void updateMacroList(List<String> combinedList, List<String> addedMacros, boolean isOverride) {

		for (String added : addedMacros) {

			int foundIndext = foundItem(combinedList, added);
			if (foundIndext == NOT_FOUND) {
				combinedList.add(added);
			} else {
				if (isOverride) {
					combinedList.set(foundIndext, added);
				}
			}
		}
	}

	/**
	 * An entry matches when equal to the macro or when matchId finds the same name; indexOf then
	 * returns the first entry equal to the one matched.
	 */
	private static int foundItem(List<String> macroList, String macro) {
		for (String item : macroList) {
			if (item.equals(macro) || matchId(item, macro)) {
				return macroList.indexOf(item);
			}
		}
		return NOT_FOUND;
	}

	/**
	 * True only when both strings contain "=" and the parts before the first "=" are equal. For
	 * example "FOO=1" and "FOO=2" match, but "FOO" and "FOO=1" do not.
	 */
	private static boolean matchId(String currentItem, String addedItem) {
		boolean isMatch = false;

		if (currentItem.contains("=") && addedItem.contains("=")) {
			isMatch = currentItem.split("=")[0].equals(addedItem.split("=")[0]);
		}

		return isMatch;
	}

	

	/**
	 * For "GNURX", picks the C++ or C compiler by project nature, or the GNU assembler. Any other
	 * toolchain name, including "GNUARM", yields the CC-RX compiler or assembler id. The assembler
	 * choice ignores project nature.
	 */
	private static String getMacroToolId(IProject project, String toolchain, boolean isCMacro) {

		String toolId = "";
		boolean isCppProject = CoreModel.hasCCNature(project);

		if (isCMacro) {
			if (isCppProject && "GNURX".equals(toolchain)) {
				toolId = GNU_COMPILER_CPP_TOOL_ID;
			}

			else if (!isCppProject && "GNURX".equals(toolchain)) {
				toolId = GNU_COMPILER_C_TOOL_ID;
			}

			else {
				toolId = RXC_COMPILER_TOOL_ID;
			}
		}

		else {
			if ("GNURX".equals(toolchain)) {
				toolId = GNU_ASEEMBLER_TOOL_ID;
			}

			else {
				toolId = RXC_ASSEMBLER_TOOL_ID;
			}
		}

		return toolId;
	}

	/**
	 * As with the tool id, only "GNURX" selects the GNU option ids; every other toolchain gets the
	 * CC-RX define options.
	 */
	private static String getMacroOptionId(String toolchain, boolean isCMacro) {
		String optionId;

		if (isCMacro) {
			if ("GNURX".equals(toolchain)) {
				optionId = "com.velrator.cdt.managedbuild.gcc.core.option.compiler.includes.macroDefines";
			}

			else {
				optionId = "com.velrator.cdt.managedbuild.velrator.ccrx.compiler.option.define";
			}
		}

		else {
			if ("GNURX".equals(toolchain)) {
				optionId = "com.velrator.cdt.managedbuild.gcc.core.option.assembler.source.userDefinedOptions";
			}

			else {
				optionId = "com.velrator.cdt.managedbuild.velrator.ccrx.assembler.option.define";
			}
		}
		return optionId;
	}

	

	/**
	 * Only the root folder's language settings are touched, and among them only those that list
	 * the C extension.
	 */
	private static void removeIncludePaths(ICConfigurationDescription config, List<String> paths) {
		ICFolderDescription folderDescription = config.getRootFolderDescription();

		ICLanguageSetting[] langSettings = folderDescription.getLanguageSettings();
		for (ICLanguageSetting setting : langSettings) {
			boolean cfound = false;
			for (String extension : setting.getSourceExtensions()) {
				if (C_EXTENSION.equalsIgnoreCase(extension)) {
					cfound = true;

					break;
				}
			}

			if (cfound) {
				filterIncludePath(setting, paths);

			}

		}

	}

	/**
	 * For each C language setting of the root folder, builds the new include entries and appends
	 * them unless all are already present by name.
	 */
	private static void addIncSearchPath(ICConfigurationDescription config, Collection<String> paths, String rtosType) {
		ICFolderDescription folderDescription = config.getRootFolderDescription();

		ICLanguageSetting[] langSettings = folderDescription.getLanguageSettings();
		for (ICLanguageSetting setting : langSettings) {
			boolean cfound = false;
			for (String extension : setting.getSourceExtensions()) {

				if (C_EXTENSION.equalsIgnoreCase(extension)) {
					cfound = true;
					break;
				}
			}

			if (cfound) {
				ArrayList<ICLanguageSettingEntry> includes = new ArrayList<ICLanguageSettingEntry>();
				includes.addAll(setting.getSettingEntriesList(ICLanguageSettingEntry.INCLUDE_PATH));
				ArrayList<ICLanguageSettingEntry> addedIncludes = new ArrayList<ICLanguageSettingEntry>();
				
				
				switch (rtosType) {
				// Example: "src\\inc" becomes "src/inc" with flags 0 here, while the default
				// branch gives "/${ProjName}/src/inc" flagged as a workspace path.
				case "AmazonFreeRTOS":
					// paths are used as given, without the project prefix
					for (String path : paths) {
						String incpath = path;
						incpath = incpath.replace("\\", "/");
						addedIncludes.add(new CIncludePathEntry(incpath, 0));
					}
					break;
				default:
					for (String path : paths) {
						String incpath = "/${ProjName}/" + path;
						incpath = incpath.replace("\\", "/");
						addedIncludes.add(new CIncludePathEntry(incpath, ICSettingEntry.VALUE_WORKSPACE_PATH));
					}
					break;
				}

				// When any new entry is missing, the whole added list is appended, including
				// entries that were already there.
				if (!isAllIncludePathsContained(includes, addedIncludes)) {
					includes.addAll(addedIncludes);
					setting.setSettingEntries(ICLanguageSettingEntry.INCLUDE_PATH, includes);
				}

			}

		}

	}

	/**
	 * Compares entry names only; flags are ignored, so the same text counts as contained whatever
	 * kind of path it is.
	 */
	private static boolean isAllIncludePathsContained(ArrayList<ICLanguageSettingEntry> currentIncs,
			ArrayList<ICLanguageSettingEntry> addedIncs) {
		List<String> currentIncNames = new ArrayList<>();
		List<String> addedIncNames = new ArrayList<>();

		currentIncs.forEach(e -> currentIncNames.add(e.getName()));
		addedIncs.forEach(e -> addedIncNames.add(e.getName()));

		return currentIncNames.containsAll(addedIncNames);
	}

	/**
	 * Removes C include entries whose value contains any given string, and writes a setting back
	 * only if its count dropped.
	 */
	private static void removeIncSearchPath(ICConfigurationDescription config, Collection<String> paths) {
		ICFolderDescription folderDescription = config.getRootFolderDescription();

		ICLanguageSetting[] langSettings = folderDescription.getLanguageSettings();
		for (ICLanguageSetting setting : langSettings) {
			boolean cfound = false;
			for (String extension : setting.getSourceExtensions()) {
				if (C_EXTENSION.equalsIgnoreCase(extension)) {
					cfound = true;
					break;
				}
			}

			if (cfound) {
				ArrayList<ICLanguageSettingEntry> includes = new ArrayList<ICLanguageSettingEntry>();
				includes.addAll(setting.getSettingEntriesList(ICLanguageSettingEntry.INCLUDE_PATH));
				int oldLength = includes.size();

				// Matches are collected first and removed afterwards, so the list is never changed
				// while it is being iterated.
				Collection<ICLanguageSettingEntry> removeList = createRemoveIncludeList(includes, paths);

				for (ICLanguageSettingEntry item : removeList) {
					includes.remove(item);
				}

				if (oldLength != includes.size()) {
					setting.setSettingEntries(ICLanguageSettingEntry.INCLUDE_PATH, includes);
				}
			}

		}

	}

	/**
	 * Substring match against each target; the break adds an entry at most once even when several
	 * targets match it.
	 */
	private static Collection<ICLanguageSettingEntry> createRemoveIncludeList(
			ArrayList<ICLanguageSettingEntry> currentIncludes, Collection<String> targets) {
		Collection<ICLanguageSettingEntry> removeList = new LinkedList<>();

		for (ICLanguageSettingEntry include : currentIncludes) {
			for (String path : targets) {
				if (include.getValue().contains(path)) {
					removeList.add(include);
					break;
				}
			}
		}

		return removeList;
	}

	/**
	 * An empty toolId searches the whole configuration through the two-argument lookup; a null id
	 * returns null.
	 */
	public static IOption getOption(IConfiguration configuration, String toolId, String optionId) {

		if ((toolId != null) && (optionId != null)) {
			if (toolId.isEmpty()) {
				return MBSOptionUtils.getOptionBySuperClassId(configuration, optionId);
			} else {
				return MBSOptionUtils.getOptionBySuperClassId(configuration, toolId, optionId);
			}
		}
		return null;
	}

	/*
	 * Modify project config
	 */
	public static void setProjectConfig(IConfiguration configuration, String toolId, String optionId, String[] values,
			boolean isClear) {
		// Writes an option found by tool and option superclass id; a null id or a missing tool or
		// option returns without change, and BuildException is logged.
		try {

			if ((toolId == null) || (optionId == null)) {
				return;
			}

			// An empty toolId means the option lives on the toolchain itself rather than on a
			// tool.
			IHoldsOptions o =
					toolId.isEmpty() ? configuration.getToolChain()
							: MBSOptionUtils.getToolBySuperClassId(configuration, toolId);

			if (o == null) {
				return;
			}

			IOption option = o.getOptionBySuperClassId(optionId);
			if (option == null) {
				return;
			}

			// Boolean, enumerated and string options use only values[0], and an empty array leaves
			// them unchanged; list options take the whole array.
			int optionType = option.getBasicValueType();
			switch (optionType) {
			case IOption.BOOLEAN:
				if (values.length == 0) {
					return;
				}

				// parseBoolean gives true only for "true" in any case; any other text sets false.
				boolean booleanValue = Boolean.parseBoolean(values[0]);
				ManagedBuildManager.setOption(configuration, o, option, booleanValue);
				break;

			case IOption.ENUMERATED:
			case IOption.STRING:
				if (values.length == 0) {
					return;
				}

				String stringValue = values[0];
				ManagedBuildManager.setOption(configuration, o, option, stringValue);
				break;

			case IOption.STRING_LIST:
				// Without isClear the values are appended after the existing ones with no
				// deduplication; for example old [A, B] plus [B] gives [A, B, B]. With isClear the
				// array replaces the list.
				if (!isClear) {
					String[] oldData = option.getBasicStringListValue();
					String[] mergedValues = new String[oldData.length + values.length];
					System.arraycopy(oldData, 0, mergedValues, 0, oldData.length);
					System.arraycopy(values, 0, mergedValues, oldData.length, values.length);
					values = mergedValues;
				}
				ManagedBuildManager.setOption(configuration, o, option, values);
				break;

			// Other option types are left unchanged.
			default:
				break;

			}
		} catch (BuildException e) {
			LogUtils.logException(e);
		}
	}

	/**
	 * Sets a single string value on the tool's option; a missing tool or option makes this a
	 * no-op.
	 */
	private static void setOptionValue(IConfiguration config, String toolId, String optionId, String value) {
		ITool tool = MBSOptionUtils.getToolBySuperClassId(config, toolId);
		if (tool != null) {
			IOption option = tool.getOptionBySuperClassId(optionId);
			if (option != null) {
				ManagedBuildManager.setOption(config, tool, option, value);
			}
		}
	}

	/**
	 * Boolean overload of the string setter above, with the same no-op rules.
	 */
	private static void setOptionValue(IConfiguration config, String toolId, String optionId, boolean value) {
		ITool tool = MBSOptionUtils.getToolBySuperClassId(config, toolId);
		if (tool != null) {
			IOption option = tool.getOptionBySuperClassId(optionId);
			if (option != null) {
				ManagedBuildManager.setOption(config, tool, option, value);
			}
		}
	}

	/**
	 * Merges values into a string-list option in insertion order without duplicates. Example: old
	 * [a, b] and values [b, c] give [a, b, c]. When nothing new is added, addAll returns false and
	 * the option is not written.
	 */
	private static void addAllOptionValues(IConfiguration config, String toolId, String optionId,
			Collection<String> values) {
		ITool tool = MBSOptionUtils.getToolBySuperClassId(config, toolId);
		if (tool != null) {
			IOption option = tool.getOptionBySuperClassId(optionId);
			if (option != null) {
				try {
					Collection<String> value = new LinkedHashSet<>(Arrays.asList(option.getBasicStringListValue()));
					if (value.addAll(values)) {
						ManagedBuildManager.setOption(config, tool, option, value.stream().toArray(String[]::new));
					}
				} catch (BuildException ex) {
					LogUtils.logException(ex);
				}
			}
		}
	}

	/**
	 * Removes exact matches from a string-list option. Example: old [a, b, c] minus [b, x] gives
	 * [a, c]. When nothing matched, the option is not written.
	 */
	private static void removeAllOptionValues(IConfiguration config, String toolId, String optionId,
			Collection<String> values) {
		ITool tool = MBSOptionUtils.getToolBySuperClassId(config, toolId);
		if (tool != null) {
			IOption option = tool.getOptionBySuperClassId(optionId);
			if (option != null) {
				try {
					Collection<String> value = new LinkedHashSet<>(Arrays.asList(option.getBasicStringListValue()));
					if (value.removeAll(values)) {
						ManagedBuildManager.setOption(config, tool, option, value.stream().toArray(String[]::new));
					}
				} catch (BuildException ex) {
					LogUtils.logException(ex);
				}
			}
		}
	}



}
