/*
 * Adds RTOS support to the project code-assist flow by holding one adapter per RTOS family and
 * dispatching to the first adapter whose isSupportRTOSType accepts the project type and
 * attributes. createSetupRunner defers that lookup until setup runs. isSupported checks the board,
 * part number, bank mode and package freshness, and returns an OK, WARNING or ERROR status.
 * skipSourceGeneration delegates to the matched adapter. The constructor fills the adapter list
 * once, and every dispatch loop reads it in order.
 */
package com.velrator.smc.rtos.e2studio.pg;

import com.velrator.cdt.build.core.codeassist.ICodeAssistProjectType;
import com.velrator.cdt.build.core.codeassist.ICodeAssistTool;
import com.velrator.cdt.build.core.codeassist.ICodeAssistToolSetupRunner;
import com.velrator.smc.rtos.e2studio.Messages;
import com.velrator.smc.rtos.e2studio.utility.PGSupportUtility;
import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.RTOS;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.RTOSManager;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.GitHubRevisionManager;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.ModelUtility;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.RTOSType;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

public class RTOSAssistTool implements ICodeAssistTool {
	
	/**
	 * Order matters because the dispatch loops take the first adapter that claims the RTOS type,
	 * so the insertion order in the constructor decides precedence if two adapters accept the same
	 * attributes.
	 */
	private Collection<IRTOSAdapter> iRtosAdapters = new LinkedList<IRTOSAdapter>();


    public RTOSAssistTool() {
        iRtosAdapters.add(new FreeRTOSAdapter());
		iRtosAdapters.add(new AmazonFreeRTOSAdapter());
		iRtosAdapters.add(new AzureRTOSAdapter());
		iRtosAdapters.add(new FreeRTOSLTSAdapter());
    }

	@Override
	public ICodeAssistToolSetupRunner createSetupRunner(final IProject project,
			final ICodeAssistProjectType projectType, final String device,
			final Map<String, Object> attributes) throws CoreException {

		return new ICodeAssistToolSetupRunner() {
			@Override
			public void doProjectSetup(IProgressMonitor monitor)
					throws CoreException {

				// If no adapter claims the type, setup does nothing, and the monitor is never
				// used.
				IRTOSAdapter rtosAdapter = null;
				for (IRTOSAdapter adapter : iRtosAdapters) {
					if (adapter.isSupportRTOSType(projectType, attributes)) {
						rtosAdapter = adapter;
						break;
					}
				}

				if (rtosAdapter != null) {
					rtosAdapter.doProjectSetup(project, projectType, device,
							attributes);
				}
			}
		};
	}

	@Override
	public Set<String> getCompatibleTools(ICodeAssistProjectType projectType,
			String device, Map<String, Object> attributes) {
		// The same two ids are returned whatever the arguments are.
		Set<String> compatibleTools = new HashSet<String>();
		compatibleTools.add("com.velrator.smc"); //$NON-NLS-1$
		compatibleTools.add("com.velrator.smc.rtos.e2studio.rtosAssit"); //$NON-NLS-1$

		return compatibleTools;
	}

	@Override
	public Set<String> getRequiredTools(ICodeAssistProjectType projectType,
			String device, Map<String, Object> attributes) {
		Set<String> requiredTools = new HashSet<String>();
		// Only the base tool id is required, and the arguments don't change the set.
		requiredTools.add("com.velrator.smc"); //$NON-NLS-1$
		return requiredTools;
	}

	@Override
	public IStatus isSupported(ICodeAssistProjectType projectType,
			String device, Map<String, Object> attributes) {

		String varRTOSTypeDisplay = PGSupportUtility
				.getVarRTOSTypeDisplay(attributes);
		String rtosVersion = PGSupportUtility.getRTOSVersion(attributes);
		String rtosType = PGSupportUtility.getRTOSType(attributes);
		String toolchain = PGSupportUtility.getToolChainFromAttribute(attributes);
		String group = ""; //$NON-NLS-1$
		// The group stays empty when the device has no platform, and that empty group is still
		// passed to the part-number match.
		if (PGSupportUtility.getPlatform(device) != null) {
			group = PGSupportUtility.getPlatform(device).getGroup();
		}

		String selectedBoard = PGSupportUtility.getBoardId(attributes);
		List<String> boardGroups = new ArrayList<String>();

		// The Amazon FreeRTOS type arrives with spaces, but the model lookup key has none, so
		// "Amazon FreeRTOS" becomes "AmazonFreeRTOS"; other types pass through unchanged.
		String rtosTypeNew = rtosType;
		if ("Amazon FreeRTOS".equalsIgnoreCase(rtosType)) { //$NON-NLS-1$
			rtosTypeNew = rtosType.replaceAll("\\s+", "");//$NON-NLS-1$ //$NON-NLS-2$
		}

		RTOS rtos = RTOSManager.getRtosByType(rtosTypeNew, rtosVersion);

		// Unlike the other dispatch loops, this one does not break. A matching adapter that skips
		// board validation and finds nothing to report lets the loop continue to later adapters,
		// while the non-skip branch always returns.
		for (IRTOSAdapter adapter : iRtosAdapters) {
			if (adapter.isSupportRTOSType(projectType, attributes)
					) {
				if(!adapter.skipBoardValidation()) {
					//support select custom board for all tool chain for free rtos, not support select muti bank status run code from divice
					//1. checking partnumber have or not ------- if have, ok, if not["doesn't support", part number in pool selelct list ]
					if (ModelUtility.isCustomUserBoard(selectedBoard)) {
						// For a custom board only the part number can be checked, so a match gives
						// a warning and a mismatch gives an error listing the part-number
						// expressions that the RTOS target accepts for this toolchain.
						boolean partNumberIsMatched = RTOSManager.matchPartNumber(rtos, toolchain,
								device, group);
						if (partNumberIsMatched) {
							return new Status(
									IStatus.WARNING,
									"com.velrator.smc.rtos.e2studio", //$NON-NLS-1$
									Messages.Support_Error8);
						} else {
							Collection<String> partnumberExpression = RTOSManager
									.getPartNumberExpressioninTarget(rtos, toolchain);
							return new Status(
									IStatus.ERROR,
									"com.velrator.smc.rtos.e2studio", //$NON-NLS-1$
									MessageFormat.format(
											Messages.Support_Error11,
											varRTOSTypeDisplay + rtosVersion,
											partnumberExpression));
						}
					} else {
						// We don't want to check the tool chain version at this step.
						if (!adapter.isSupportBoard(projectType, device,
								attributes)) {
							//step 3: when can't find the board in board pool, then we will check group, if group match, then give warning, else give error.
							if ("Amazon FreeRTOS" //$NON-NLS-1$
									.equalsIgnoreCase(rtosType)) {
								// When the board is not in the pool, Amazon FreeRTOS falls back to
								// a device-group check, and all other types go to the Azure/LTS
								// check.
								return validateLegacySelection(rtosType,
										rtosVersion, device, toolchain,
										varRTOSTypeDisplay, boardGroups);
							} else { 
								return validateForAzureOrLTSSelection(
										rtosType, rtosVersion, toolchain,
										varRTOSTypeDisplay, boardGroups);
							}
						}
						// This is reached with a pool board. A bank-mode mismatch is an error, and
						// an OK bank mode still becomes a warning if a newer FreeRTOS or LTS
						// package is available.
						if (adapter.isSupportBoard(projectType, device,
								attributes)) {
							//do we need also check the bank mode when select project with custom board?
							IStatus status = validateBankModeSelection(rtos, toolchain, device, selectedBoard, varRTOSTypeDisplay, rtosVersion);
							if(Status.OK_STATUS == status 
									&& !validateLatestVersion(rtosTypeNew)) {
								return new Status(
										IStatus.WARNING,
										"com.velrator.smc.rtos.e2studio", //$NON-NLS-1$
										Messages.msgDownloadRtosPackage);
							}
							return status;
						}
						return Status.OK_STATUS;
					}
					
				} else {
					// Adapters that skip board validation still reject a custom board whose part
					// number does not match, but a matching custom board or a pool board gets no
					// further board check.
					if(ModelUtility.isCustomUserBoard(selectedBoard)) {
						boolean partNumberIsMatched = RTOSManager.matchPartNumber(rtos, toolchain,
								device, group);
						if(!partNumberIsMatched) {
							Collection<String> partnumberExpression = RTOSManager
									.getPartNumberExpressioninTarget(rtos, toolchain);
							return new Status(
									IStatus.ERROR,
									"com.velrator.smc.rtos.e2studio", //$NON-NLS-1$
									MessageFormat.format(
											Messages.Support_Error11,
											varRTOSTypeDisplay + rtosVersion,
											partnumberExpression));
						}
					} 
					//if the project select the custom board and doesn't have local board pkg, then not return error here.
					if(!validateLatestVersion(rtosTypeNew)) {
						// When no newer package exists, nothing is returned here and the loop
						// moves on to the next adapter.
						return new Status(
								IStatus.WARNING,
								"com.velrator.smc.rtos.e2studio", //$NON-NLS-1$
								Messages.msgDownloadRtosPackage);
					}
				}
				
			}
		}
		// This is reached when no adapter claims the type, or when a skip-validation adapter had
		// nothing to report.
		return Status.OK_STATUS;
	}

	/**
	 * The selected mode is inferred from the device name: a device ending in "_DUAL" means dual
	 * bank was chosen and single bank is required, and any other device means the reverse.
	 * rtosType here is the display name, joined directly to the version in the message.
	 */
	private IStatus validateBankModeSelection(RTOS rtos, String toolchain, String device, String selectedBoard, String rtosType, String rtosVersionString) {
		if (ModelUtility.validateBankModeSelection(rtos,null, toolchain, device, selectedBoard)) {
			return Status.OK_STATUS;
		}

		String selectMode = ""; //$NON-NLS-1$
		String requiredMode = ""; //$NON-NLS-1$
		if (device.endsWith("_DUAL")) { //$NON-NLS-1$
			selectMode = Messages.dualBankModeMessage;
			requiredMode = Messages.singleBankModeMessage;
		}else {
			selectMode = Messages.singleBankModeMessage;
			requiredMode = Messages.dualBankModeMessage;
		}
		String msg = MessageFormat.format(
				Messages.boardNotSupportBankMode, rtosType+ rtosVersionString ,
				selectMode, requiredMode);
		return new Status(IStatus.ERROR,
				"com.velrator.smc.rtos.e2studio", msg); //$NON-NLS-1$
	}
	


/**
 * Fills the caller's boardGroups with the target's sorted board list for the toolchain. It returns
 * a warning if the target declares any device groups and otherwise an error listing the boards.
 * Unlike the legacy path, it does not compare the selected device's group.
 */
private IStatus validateForAzureOrLTSSelection(String rtosType,
			String rtosVersion, String toolchain, String varRTOSTypeDisplay,
			List<String> boardGroups) {
		RTOS rtos = RTOSManager.getRtosByType(rtosType, rtosVersion);
		boardGroups.addAll(rtos.getTargetByToolchain(toolchain)
				.getBoard());
		Collections.sort(boardGroups);

		//select checking when muti-bank devices is selected
		if(rtos.getTargetByToolchain(toolchain).getGroups()!= null
				&& !rtos.getTargetByToolchain(toolchain).getGroups().isEmpty()) {
			return new Status(
					IStatus.WARNING,
					"com.velrator.smc.rtos.e2studio", //$NON-NLS-1$
					MessageFormat.format(
							Messages.Support_Error7,
							varRTOSTypeDisplay + rtosVersion));
		}
		return new Status(
				IStatus.ERROR,
				"com.velrator.smc.rtos.e2studio", //$NON-NLS-1$
				MessageFormat.format(
						Messages.Support_Error10,
						varRTOSTypeDisplay + rtosVersion,
						boardGroups));
	}

	/**
	 * Returns a warning when the device's group is among the target's supported groups, and
	 * otherwise an error naming the boards in sorted order. Spaces are stripped from the type so
	 * that the lookup uses the same key as isSupported.
	 */
	private IStatus validateLegacySelection(String rtosType,
			String rtosVersion, String device, String toolchain,
			String varRTOSTypeDisplay,
			List<String> boardGroups) {

		IPlatform platform = PGSupportUtility.getPlatform(device);
		String selectedDevice = platform.getGroup();

		// backward compatibility checking
		// remove the space
		rtosType = rtosType.replaceAll("\\s+", "");//$NON-NLS-1$ //$NON-NLS-2$
		RTOS freeRtos = RTOSManager.getRtosByType(rtosType,
				rtosVersion);

		boardGroups.addAll(freeRtos.getTargetByToolchain(toolchain)
				.getBoard());
		Collections.sort(boardGroups);

		if (RTOSManager.isSupportGroup(freeRtos, toolchain,
				selectedDevice)) {
			return new Status(
					IStatus.WARNING,
					"com.velrator.smc.rtos.e2studio", //$NON-NLS-1$
					MessageFormat.format(
							Messages.Support_Error7,
							varRTOSTypeDisplay + rtosVersion));
		}

		return new Status(
				IStatus.ERROR,
				"com.velrator.smc.rtos.e2studio", //$NON-NLS-1$
				MessageFormat.format(
						Messages.Support_Error10,
						varRTOSTypeDisplay + rtosVersion,
						boardGroups));

	}

	/**
	 * Only FreeRTOS and FreeRTOS LTS are checked against the online revision list, and any other
	 * type counts as latest. The newest local version comes from
	 * ModelUtility.getLatestRtosVersion, and GitHubRevisionManager decides whether it is the
	 * latest.
	 */
	private boolean validateLatestVersion(String rtosType) {
		if(RTOSType.FREERTOSLTS.toString().equalsIgnoreCase(rtosType) 
				|| RTOSType.FREERTOS.toString().equalsIgnoreCase(rtosType)) {
			List<String> rtosLocationVersion = new LinkedList<String>();
			Collection<RTOS> rtoses = ModelUtility.getRTOSList(rtosType);
			for (RTOS rtos : rtoses) {
				if (!rtosLocationVersion.contains(rtos.getVersion())) {
					rtosLocationVersion.add(rtos.getVersion());
				}
			}
			String latestRtosVersion = ModelUtility
					.getLatestRtosVersion(rtoses,rtosType);
			return GitHubRevisionManager.getInstance().isLatestVersion(rtosType, latestRtosVersion);
		}
		
		return true;
	}

	@Override
	public boolean skipSourceGeneration(ICodeAssistProjectType projectType,
			Map<String, Object> attributes) {
		// The first matching adapter is cast to AbstractRTOSAdapter, so every adapter in the list
		// must extend that class or a ClassCastException follows. The method returns false when no
		// adapter matches.
		for (IRTOSAdapter adapter : iRtosAdapters) {
			if (adapter.isSupportRTOSType(projectType, attributes)) {
				AbstractRTOSAdapter rtosAdapter = (AbstractRTOSAdapter) adapter;
				return rtosAdapter.skipSourceGeneration(attributes);
			}
		}

		return false;
	}

	@Override
	public boolean isActiveOnProject(IProject project) {
		// A project is active when a file named after the project with a .scfg extension exists at
		// its root; for example, project Foo needs Foo.scfg.
		return project.getFile(project.getName() + ".scfg").exists(); //$NON-NLS-1$
	}
}
