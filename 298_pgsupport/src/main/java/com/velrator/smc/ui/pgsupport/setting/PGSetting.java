/*
 * Chooses a toolchain adapter for a project and hands each code-assist query to it: the support
 * check, project setup, whether to skip source generation, the generated source directory and the
 * file filter. Each query walks an ordered adapter list and uses the first adapter whose
 * isSupported(projectType, attributes) accepts. If no adapter accepts, the query returns an error
 * status, false or null instead. isDefault walks a second list that shares the same adapter
 * instances. The setup runner skips project setup for FreeRTOS and AzureRTOS projects and opens
 * the project's .scfg file only for other projects.
 */
package com.velrator.smc.ui.pgsupport.setting;

import com.velrator.cdt.build.core.codeassist.ICodeAssistPgFileFilter;
import com.velrator.cdt.build.core.codeassist.ICodeAssistProjectType;
import com.velrator.cdt.build.core.codeassist.ICodeAssistTool;
import com.velrator.cdt.build.core.codeassist.ICodeAssistToolSetupRunner;
import com.velrator.cdt.managedbuild.core.rtos.IRtosInstance;
import com.velrator.smc.ui.pgsupport.Messages;
import com.velrator.smc.ui.pgsupport.devicemigration.MigrationUtility;
import com.velrator.smc.ui.pgsupport.utility.PGSupportUtils;

import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/*
 * Tool to setup smc_gen according to the e2studio project settings.
 */
public class PGSetting implements ICodeAssistTool {
	/**
	 * Insertion order is priority: every lookup takes the first adapter that accepts, so an
	 * adapter earlier in the list shadows any later one that would also accept the same project
	 * type.
	 */
	private Collection<IToolchainAdapter> toolchainAdapters;
	/**
	 * Holds the same instances as toolchainAdapters except the GCC RZ adapter, so isDefault never
	 * returns true for a project only that adapter accepts.
	 */
	private Collection<IToolchainAdapter> toolchainAdaptersForDefaultCheck;

	public PGSetting() {
		toolchainAdapters = new LinkedList<IToolchainAdapter>();
		toolchainAdaptersForDefaultCheck = new LinkedList<IToolchainAdapter>();

		// The add order below fixes lookup priority, running from GCC RX first to CCRH last.
		IToolchainAdapter gccrx = new GCCRXToolchainAdapter();
		toolchainAdapters.add(gccrx);

		IToolchainAdapter rxc = new RXCToolchainAdapter();
		toolchainAdapters.add(rxc);

		IToolchainAdapter gccrz = new GCCRZToolchainAdapter();
		toolchainAdapters.add(gccrz);

		IToolchainAdapter ccrl = new CCRLToolchainAdapter();
		toolchainAdapters.add(ccrl);

		IToolchainAdapter llvm = new LLVMToolchainAdapter();
		toolchainAdapters.add(llvm);

		IToolchainAdapter llvmriscv = new LLVMRISCVToolchainAdapter();
		toolchainAdapters.add(llvmriscv);

		IToolchainAdapter ccrh = new CCRHToolchainAdapter();
		toolchainAdapters.add(ccrh);

		// The GCC RZ adapter is left out of this list.
		toolchainAdaptersForDefaultCheck.add(gccrx);
		toolchainAdaptersForDefaultCheck.add(rxc);
		toolchainAdaptersForDefaultCheck.add(ccrl);
		toolchainAdaptersForDefaultCheck.add(llvm);
		toolchainAdaptersForDefaultCheck.add(llvmriscv);
		toolchainAdaptersForDefaultCheck.add(ccrh);
	}

	@Override
	public IStatus isSupported(ICodeAssistProjectType projectType,
			String device, Map<String, Object> attributes) {
		// First match wins; later adapters are not asked once one accepts.
		IToolchainAdapter toolchainAdapter = null;
		for (IToolchainAdapter adapter : toolchainAdapters) {
			if (adapter.isSupported(projectType, attributes)) {
				toolchainAdapter = adapter;
				break;
			}
		}
		// Error1 means no adapter accepts the project type at all.
		if (toolchainAdapter == null) {
			return new Status(IStatus.ERROR, "com.velrator.smc.ui.pgsupport",
					Messages.PGSetting_Error1);
		}

		// The adapter was found by project type, but it can still reject the specific device; that
		// case reports Error2.
		if (!toolchainAdapter.isSupported(device, attributes)) {
			return new Status(IStatus.ERROR, "com.velrator.smc.ui.pgsupport",
					Messages.PGSetting_Error2);
		}
		return Status.OK_STATUS;
	}

	@Override
	public Set<String> getCompatibleTools(ICodeAssistProjectType projectType,
			String device, Map<String, Object> attributes) {
		Set<String> compatibleTools = new HashSet<String>();

		// The same three tool ids are returned whatever the project type, device or attributes.
		compatibleTools.add("com.velrator.smc");
		compatibleTools.add("com.velrator.smc.rtos.e2studio.GCCRTOSAssit");
		compatibleTools.add("com.velrator.smc.rtos.e2studio.rtosAssit");

		return compatibleTools;

	}

	@Override
	public ICodeAssistToolSetupRunner createSetupRunner(final IProject project,
			final ICodeAssistProjectType projectType, final String device,
			final Map<String, Object> attributes) throws CoreException {
		// The anonymous runner captures the final parameters, so every later call on it works on
		// the project it was created for.
		return new ICodeAssistToolSetupRunner() {

			@Override
			public void doProjectSetup(IProgressMonitor monitor)
					throws CoreException {
				IToolchainAdapter toolchainAdapter = null;
				// A project whose RTOS type contains "FreeRTOS" or "AzureRTOS" gets no adapter
				// setup at all.
				String rtosType = PGSupportUtils.getRTOSType(attributes);
				if (!rtosType.isEmpty() && (rtosType.contains("FreeRTOS")||rtosType.contains("AzureRTOS"))) {
					return;
				}
				for (IToolchainAdapter adapter : toolchainAdapters) {
					if (adapter.isSupported(projectType, attributes)) {
						toolchainAdapter = adapter;
						break;
					}
				}
				// If no adapter accepts, setup silently does nothing rather than failing.
				if (toolchainAdapter != null)
					toolchainAdapter.doProjectSetup(project, projectType,
							device, attributes);
			}

			@Override
			public IFile[] getFilesToOpen() {

				// The file is named after the project at its root; for example, project "blinky"
				// yields "blinky.scfg".
				IFile toOpen[] = new IFile[1];
				// only open scfg for the bare-metal project
				if (!PGSupportUtils.getRTOSType(attributes).isEmpty()
						&& (PGSupportUtils.getRTOSType(attributes).contains("FreeRTOS")||PGSupportUtils.getRTOSType(attributes).contains("AzureRTOS"))) {
					// RTOS projects open nothing, which matches doProjectSetup skipping them.
					return new IFile[0];
				} else {
					toOpen[0] = project.getFile(project.getName() + ".scfg");
				}
				return toOpen;
			}
		};
	}

	@Override
	public boolean isActiveOnProject(IProject project) {
		// Whether the tool applies is decided entirely by the migration utility.
		return MigrationUtility.canApplyToProject(project);
	}

	/*
	 * Code Generator will not generate source code for the project fit the
	 * following rules: 1) Amazon FreeRTOS project with a bare application;
	 * 2) the matching toolchain adapter asks to skip it.
	 */
	@Override
	public boolean skipSourceGeneration(ICodeAssistProjectType projectType,
			Map<String, Object> attributes) {
		// An absent "rtosInstance" attribute gives null, and rule 1 then does not match.
		IRtosInstance rtosInstance = (IRtosInstance) attributes
				.get("rtosInstance");
		// The application defaults to "bare" when the attribute is missing; otherwise its toString
		// value is used.
		String application = APP_BARE;

		if (attributes.get(APP_KEY) != null) {
			application = attributes.get(APP_KEY).toString();
		}

		// rule 1.
		if (rtosInstance != null && rtosInstance.getId().toLowerCase(Locale.ENGLISH).contains("amazonfreertos")
				&& APP_BARE.equals(application)) {
			// The id check ignores case under the English locale, so an id such as
			// "AmazonFreeRTOS" matches, but only when the application is "bare".
			return true;
		}

		// rule 2.
		IToolchainAdapter toolchainAdapter = null;
		// Rule 2 uses the same first-match lookup as the other queries.
		for (IToolchainAdapter adapter : toolchainAdapters) {
			if (adapter.isSupported(projectType, attributes)) {
				toolchainAdapter = adapter;
				break;
			}
		}
		if (toolchainAdapter != null)
			return toolchainAdapter.skipSourceGeneration(projectType,
					attributes);
		// With no matching adapter, source is generated.
		return false;
	}

	@Override
	public IPath getOverrideGeneratedSourceDirectory(
			ICodeAssistProjectType projectType, Map<String, Object> attributes) {
		IToolchainAdapter toolchainAdapter = null;
		for (IToolchainAdapter adapter : toolchainAdapters) {
			if (adapter.isSupported(projectType, attributes)) {
				toolchainAdapter = adapter;
				break;
			}
		}
		if (toolchainAdapter != null)
			return toolchainAdapter.getOverrideGeneratedSourceDirectory(
					projectType, attributes);

		// null means no override applies.
		return null;
	}

	@Override
	public ICodeAssistPgFileFilter getPgFileFilter(
			ICodeAssistProjectType projectType, Map<String, Object> attributes) {
		IToolchainAdapter toolchainAdapter = null;
		for (IToolchainAdapter adapter : toolchainAdapters) {
			if (adapter.isSupported(projectType, attributes)) {
				toolchainAdapter = adapter;
				break;
			}
		}
		if (toolchainAdapter != null)
			return toolchainAdapter.getPgFileFilter(projectType, attributes);

		// null means no adapter supplies a filter.
		return null;
	}

	/* (non-Javadoc)
	 * @see com.velrator.cdt.build.core.codeassist.ICodeAssistTool#isDefault(com.velrator.cdt.build.core.codeassist.ICodeAssistProjectType, java.lang.String, java.util.Map)
	 */
	@Override
	public boolean isDefault(ICodeAssistProjectType projectType, String device,
			Map<String, Object> attributes) {
		IToolchainAdapter toolchainAdapter = null;
		// Walks the reduced list, not toolchainAdapters.
		for (IToolchainAdapter adapter : toolchainAdaptersForDefaultCheck) {
			if (adapter.isSupported(projectType, attributes)) {
				toolchainAdapter = adapter;
				break;
			}
		}
		if (toolchainAdapter == null) {
			return false;
		}
		// The project type matched; the device still has to be accepted.
		if (toolchainAdapter.isSupported(device, attributes)) {
			return true;
		}
		return false;
	}

	/**
	 * Attribute key that holds the application kind, compared against APP_BARE in
	 * skipSourceGeneration.
	 */
	private static final String APP_KEY = "com.velrator.smc.rtos.e2studio.rtosAssit.application";
	private static final String APP_BARE = "bare";
}
