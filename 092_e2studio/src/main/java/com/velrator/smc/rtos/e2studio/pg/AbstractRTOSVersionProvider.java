/*
 * Checks a chosen RTOS against the toolchain, toolchain version, device group, SC package version
 * and memory size, and returns an Eclipse IStatus. Subclasses supply the RTOS pool, the display
 * name and the lookup of the chosen version. The checks run in a fixed order, and the method
 * returns at the first one that fails. A memory shortfall or an unqualified device gives a
 * warning, and the other failures give errors. When a chosen RTOS passes every check, the result
 * comes from the interface's default validation.
 */
package com.velrator.smc.rtos.e2studio.pg;

import com.velrator.cdt.build.core.projectgenerator.IPGDevice;
import com.velrator.cdt.managedbuild.core.rtos.IRtosVersion;
import com.velrator.cdt.managedbuild.core.rtos.IRtosVersionProvider;
import com.velrator.cdt.newtoolchainmanagement.IToolchainInstance;
import com.velrator.common.utils.DeviceNameUtils;
import com.velrator.smc.rtos.e2studio.Messages;
import com.velrator.smc.rtos.e2studio.utility.PGSupportUtility;
import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.MemoryRequirement;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.RTOS;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.RTOSManager;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.TargetDevice;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.UnqualifiedTarget;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.ModelUtility;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.PlatformUtils;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jdt.annotation.NonNull;
import org.eclipse.jdt.annotation.Nullable;

/**
 * The Class AbstractRTOSVersionProvider.
 */
public abstract class AbstractRTOSVersionProvider implements IRtosVersionProvider {

	/**
	 * @param toolchainId the toolchain id
	 * @param toolchainVersion the toolchain version
	 * @param device the device
	 * @return an empty array
	 */
	public @NonNull IRtosVersion @NonNull [] getAvailableVersions(String toolchainId, String toolchainVersion,
			String device) {
		// Returns an empty array whatever the arguments are. Subclasses list versions through
		// their own overloads.
		return new IRtosVersion[0];
	}

	@Override
	public @NonNull IStatus validateRtosSelection(@Nullable IToolchainInstance toolchain, @Nullable IPGDevice device,
			@Nullable IRtosVersion rtosVersion) {

		Collection<RTOS> rtoses = null;
		// This is the pool that every later filter narrows. When it is empty, no RTOS of the
		// subclass's type is available at all, and that is reported before the toolchain is even
		// looked at.
		Collection<RTOS> typeCollection = getRTOSCollection();

		if (typeCollection.isEmpty()) {
			// check for RZ family devices validation
			if (isRZFamilyAndNotRZA2MDevice(toolchain, device)) {
				return new Status(IStatus.ERROR, "com.velrator.smc.rtos.e2studio",
						MessageFormat.format(Messages.Support_Error12, getVarRTOSTypeDisplay()));
			} else {
				return new Status(IStatus.ERROR, "com.velrator.smc.rtos.e2studio",
						MessageFormat.format(Messages.Support_Error0, getVarRTOSTypeDisplay()));
			}
		}

		// A missing toolchain is reported with the same message as a toolchain that has no RTOS.
		if (toolchain == null) {
			return new Status(IStatus.ERROR, "com.velrator.smc.rtos.e2studio",
					MessageFormat.format(Messages.Support_Error1, getVarRTOSTypeDisplay()));
		}

		// The id is converted once and then reused by every lookup below, so the model and the
		// group checks all compare the same form of the id.
		String toolchainID = PGSupportUtility.convertToolchainId(toolchain.getTypeId());
		// first check by toolchain
		rtoses = RTOSManager.getRtosByToolchian(typeCollection, toolchainID);
		// Empty means that no RTOS of this type supports the toolchain at any version.
		if (rtoses.isEmpty()) {
			return new Status(IStatus.ERROR, "com.velrator.smc.rtos.e2studio",
					MessageFormat.format(Messages.Support_Error1, getVarRTOSTypeDisplay()));
		}

		// then check by version
		rtoses = RTOSManager.getRtosByToolchain(rtoses, toolchainID, toolchain.getVersion().getVersionString());
		// The toolchain is supported, but not at this version. The message names the lowest
		// supported version, taken from the whole type pool and not from the narrowed list.
		if (rtoses.isEmpty()) {
			String toolchainName = toolchain.getName();
			String lowestVersion = RTOSManager.getLowestToolchainVersion(typeCollection, toolchainID);
			return new Status(IStatus.ERROR, "com.velrator.smc.rtos.e2studio",
					MessageFormat.format(Messages.Support_Error3, getVarRTOSTypeDisplay(), toolchainName, lowestVersion));
		}

		// If an RTOS version is selected, then check device and selected rtos
		RTOS selectedRTOS = null;
		// selectedRTOS stays null when nothing is selected or when the subclass lookup finds
		// nothing. In both cases the device checks are skipped and OK is returned at the end.
		if (rtosVersion != null) {
			selectedRTOS = getRTOS(rtosVersion);
		}

		if (selectedRTOS != null) {
			// Device checks need a device once a specific RTOS is chosen.
			if (device == null) {
				return new Status(IStatus.ERROR, "com.velrator.smc.rtos.e2studio", Messages.Support_Error9);
			}

			// The platform may be null for an unknown device name, which is handled as an
			// unsupported group at the else branch below.
			IPlatform platform = PGSupportUtility.getPlatform(PGSupportUtility.convertDeviceName(device.getBuilderDeviceName()));
			List<String> deviceGroups = new ArrayList<>();
			// If the target for this toolchain lists no groups, the RTOS has no group restriction.
			// OK is then returned at once, skipping the SC version and memory checks. The groups
			// are sorted so that error messages list them in a stable order.
			if (selectedRTOS.getTargetByToolchain(toolchainID).getGroups() != null && !selectedRTOS.getTargetByToolchain(toolchainID).getGroups().isEmpty()) {
				deviceGroups.addAll(selectedRTOS.getTargetByToolchain(toolchainID).getGroups());
				Collections.sort(deviceGroups);
			} else {
				return Status.OK_STATUS;
			}
			if (null != platform) {
				String deviceGroupName = platform.getGroup();
				boolean isSupport = RTOSManager.isSupportGroup(selectedRTOS, toolchainID, deviceGroupName);
				// The device's group is not listed. validateGroupSupport may still turn this into
				// a warning when the device matches the unqualified target.
				if (!isSupport) {
					return validateGroupSupport(platform, selectedRTOS, toolchainID, deviceGroups);
				}

				// check the package for select device
				String scVersion = PlatformUtils.getSCProductVersionNum(platform);
				boolean isSupportSCversion = RTOSManager.matchSCversion(selectedRTOS, toolchainID, scVersion);
				TargetDevice target = selectedRTOS.getTargetByToolchain(toolchainID);
				// A mismatch is reported only when the platform's SC version has exactly four
				// characters and the target declares an SC version. Any other mismatch falls
				// through to the memory check.
				if ((!isSupportSCversion) && (scVersion.length() == 4) && (target != null) && (target.getScVersion() != null)) {
					String formatedSCVersion = PlatformUtils.formatedSCversion(scVersion);
					String packageSupportSCVersion = PlatformUtils.formatedSCversion(target.getScVersion().getVersion());
					return new Status(IStatus.ERROR, "com.velrator.smc.rtos.e2studio",
						MessageFormat.format(Messages.errorMessageSCVersionNotSupport, getVarRTOSTypeDisplay() + selectedRTOS.getVersion(),
											formatedSCVersion, packageSupportSCVersion));
				}

				MemoryRequirement memReq = selectedRTOS.getMemoryRequirement();
				if (memReq != null) {
					// A size of zero means there is no requirement, so it is skipped, and it is
					// shown as "-" in the message. The comparison is >=, so a 65536-byte RAM
					// requirement on a 65536-byte device already warns.
					if ((memReq.getRAMSize() != 0 && memReq.getRAMSize() >= platform.getRamSize()) ||
						(memReq.getROMSize() != 0 && memReq.getROMSize() >= platform.getRomSize())) {
						return new Status(IStatus.WARNING, "com.velrator.smc.rtos.e2studio",
								MessageFormat.format(Messages.Support_Error6, getVarRTOSTypeDisplay() + selectedRTOS.getVersion(),
										(memReq.getROMSize() != 0) ? String.valueOf(memReq.getROMSize()) : "-",
										(memReq.getRAMSize() != 0) ? String.valueOf(memReq.getRAMSize()) : "-"));
					}
				}
				// Every local check passed, so the interface's default validation decides the
				// final status.
				return IRtosVersionProvider.super.validateRtosSelection(toolchain, device, rtosVersion);
			} else {
				return new Status(IStatus.ERROR, "com.velrator.smc.rtos.e2studio",
						MessageFormat.format(Messages.Support_Error2, getVarRTOSTypeDisplay() + selectedRTOS.getVersion(), deviceGroups));
			}
		}

		return Status.OK_STATUS;
	}

	/**
	 * This is true only when both arguments are non-null, the converted toolchain id is "GNUARM"
	 * and the device group is not "RZ/A2M".
	 */
	private boolean isRZFamilyAndNotRZA2MDevice(IToolchainInstance toolchain, IPGDevice device) {
		if(toolchain!=null && device!=null) {
			String toolchainID = PGSupportUtility.convertToolchainId(toolchain.getTypeId());
			String group = DeviceNameUtils.getDeviceGroup(device.getBuilderDeviceName());
			if("GNUARM".equals(toolchainID) && !"RZ/A2M".equals(group)) {
				return true;
			}
		}
		return false;
	}

	private IStatus validateGroupSupport(IPlatform platform, RTOS selectedRTOS, String toolchainID,
			List<String> deviceGroups) {
		// The unqualified target lists toolchains, series and groups that may run the RTOS without
		// qualification. A device matching it gets a warning instead of an error.
		UnqualifiedTarget unqualifiedTarget = selectedRTOS.getUnqualifiedTargetByToolchain(toolchainID);
		if (unqualifiedTarget != null) {
			boolean isUnqualified = ModelUtility.isTargetSupport(unqualifiedTarget.getToolchains(), unqualifiedTarget.getSeries(),
					unqualifiedTarget.getGroups(), toolchainID, platform.getSeries(), platform.getGroup());
			if (isUnqualified) {
				return Status.warning(MessageFormat.format(Messages.deviceUnqualifiedMessage, deviceGroups));
			}
		}
		return new Status(IStatus.ERROR, "com.velrator.smc.rtos.e2studio",
				MessageFormat.format(Messages.Support_Error2, getVarRTOSTypeDisplay() + selectedRTOS.getVersion(), deviceGroups));

	}

	// hook for subclasses to adjust the RTOS version string
	protected String converRTOSVersion(String rtosVersion) {
		// The default returns the version unchanged. Subclasses call this before looking up an
		// RTOS by version string.
		return rtosVersion;
	}

	protected abstract String getRTOStype();

	/**
	 * The name put into the status messages above.
	 */
	protected abstract String getVarRTOSTypeDisplay();

	/**
	 * The pool that validateRtosSelection starts from. An empty result produces an error.
	 */
	protected abstract Collection<RTOS> getRTOSCollection();

	/**
	 * May return null, in which case validation stops after the toolchain checks with OK.
	 */
	protected abstract RTOS getRTOS(IRtosVersion rtosVersion);

	/**
	 * Convert toolchain version.
	 *
	 * @param toolchainVersion the toolchain version
	 * @return the string
	 */
	protected String convertToolchainVersion(String toolchainVersion) {
		// Delegates to the shared utility, so subclasses compare model entries with the same
		// version form.
		return PGSupportUtility.convertToolchainVersion(toolchainVersion);
	}

}
