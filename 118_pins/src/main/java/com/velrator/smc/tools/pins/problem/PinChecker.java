/*
 * Collects pin-allocation problems for one project into a list that getProblems exposes read-only.
 * initialize must run first, because every check reads the project it stores. check clears the
 * list and then runs its steps, each in its own try block, so an exception in one step is logged
 * and the later steps still run. The pin step needs both the pin-information entry and the
 * pin-service entry for the project. It then runs the multi-pin conflict, pin-group,
 * secure-function and board checks, and, unless the device is a pin-mux device, also the
 * missing-pin and symbolic-name checks. Most checks return early when their preference severity is
 * Ignore or when the pin allocator can't be obtained.
 */
package com.velrator.smc.tools.pins.problem;

import com.velrator.smc.issue.EnumErrorType;
import com.velrator.smc.service.device.pininformation.IPinFunction;
import com.velrator.smc.service.device.pininformation.IPinInformation;
import com.velrator.smc.service.device.pininformation.IPinInformationService;
import com.velrator.smc.service.device.pininformation.IPinInformationServiceEntry;
import com.velrator.smc.service.pin.IPinBinding;
import com.velrator.smc.service.pin.IPinService;
import com.velrator.smc.service.pin.IPinServiceEntry;
import com.velrator.smc.service.problem.IChecker;
import com.velrator.smc.service.problem.IProblem;
import com.velrator.smc.service.problem.IProblemServiceEntry;
import com.velrator.smc.service.problem.IProblemType;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.pins.PAPlugin;
import com.velrator.smc.tools.pins.allocator.IPinAllocator;
import com.velrator.smc.tools.pins.allocator.PinAllocatorService;
import com.velrator.smc.tools.pins.allocator.PinAllocatorSource;
import com.velrator.smc.tools.pins.model.info.PinGroupInfo;
import com.velrator.smc.tools.pins.model.info.pin.FunInfoBase;
import com.velrator.smc.tools.pins.model.setting.FunSettingBase;
import com.velrator.smc.tools.pins.model.setting.PinSettingBase;
import com.velrator.smc.tools.pins.util.PlatformInfoUtil;
import com.velrator.smc.tools.pins.util.PreferenceUtil;
import com.velrator.smc.tools.pins.utility.ComponentPinSourceInfoUtil;
import com.velrator.smc.tools.pins.utility.IdentifierValidator;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;
import java.util.stream.Collectors;

public class PinChecker implements IChecker {

	/**
	 * Null until initialize runs; every check passes it to the services and utilities it calls.
	 */
	private ISMCProject project;

	/**
	 * Shared accumulator: each check appends to it, and check and clean empty it.
	 */
	private Collection<IProblem> problems = new LinkedList<>();

	private static Logger logger = Logger.getLogger(PinChecker.class.getName());

	@Override
	public void check() {

		// Clearing first keeps problems from an earlier run from piling up with this run's.
		problems.clear();

		try {
			checkPeripheral();
		} catch (final Exception e) {
			PAPlugin.logException(e);
		}

		try {
			checkPin();
		} catch (final Exception e) {
			PAPlugin.logException(e);
		}

		try {
			checkInterrupt();
		} catch (final Exception e) {
			PAPlugin.logException(e);
		}

		try {
			checkDependence();
		} catch (final Exception e) {
			PAPlugin.logException(e);
		}
	}

	@Override
	public void clean() {

		problems.clear();
	}

	@Override
	public Collection<IProblem> getProblems() {
		// A read-only view of the live list, so a later check or clean changes what a holder of
		// this view sees.
		return Collections.unmodifiableCollection(problems);
	}

	@Override
	public void initialize(final IProblemServiceEntry serivceEntry) {

		this.project = serivceEntry.getProject();
	}

	private void checkDependence() {
	}

	private void checkPeripheral() {
	}

	private void checkInterrupt() {
	}

	private void checkPin() {
		final IPinInformationService pinInformationService = PAPlugin.getInstance()
				.getService(IPinInformationService.class);
		final IPinService pinService = PAPlugin.getInstance().getService(IPinService.class);

		// If either service lacks an entry for the project, no pin check runs at all.
		if (!pinInformationService.containsServiceEntry(this.project)
				|| !pinService.containsServiceEntry(this.project)) {
			return;
		}

		final IPinInformationServiceEntry pinInformationServiceEntry = pinInformationService
				.getServiceEntry(this.project);
		final IPinServiceEntry pinServiceEntry = pinService.getServiceEntry(this.project);
		checkMultiPinConflict(pinInformationServiceEntry, pinServiceEntry);
		checkPinGroup(pinInformationServiceEntry);
		checkSbdConflict();
		checkBoardMismatch();

		// On pin-mux devices the check stops here, so missing-pin and symbolic-name problems are
		// never reported for them.
		if (PlatformInfoUtil.isDeviceForPinMux(this.project)) {
			return;
		}

		checkMissingPin(pinInformationServiceEntry, pinServiceEntry);
		checkSymbolicNameConflict();
	}

	/**
	 * For each pin setting, adds an "Invalid" problem with an empty list when its symbolic name
	 * fails validation, and skips the duplicate test for that pin; otherwise adds a "Duplicated"
	 * problem when IdentifierValidator reports the name as duplicated.
	 */
	private void checkSymbolicNameConflict() {
		IPinAllocator allocator = null;
		try {
			allocator = PinAllocatorService.getAllocator(this.project);
		} catch (final IOException e) {
			PAPlugin.logException(e);
		}

		// The allocator is null here when getAllocator threw an IOException, which has already
		// been logged, or when it returned null.
		if (allocator == null) {
			return;
		}

		for (final PinSettingBase pinSet : allocator.getModelSetting().getPinSettingMap().values()) {
			List<String> pinDupList = new ArrayList<>();
			if (!IdentifierValidator.validateSymbolicName(pinSet.getSymbolicName())) {
				this.problems.add(new SymbolicNameConflictProblem(pinSet.getPinNum(), "Invalid", pinDupList)); //$NON-NLS-1$
				continue;
			}

			if (IdentifierValidator.isValueDuplicated(pinSet.getSymbolicName(), pinSet.getPinNum(), allocator)) {
				// The list holds the other pins whose symbolic name is equal to this one. For
				// example, if P1, P2 and P3 are all named LED, P1 reports [P2, P3] and P2 reports
				// [P1, P3], so each pin that shares the name gets its own problem.
				final List<PinSettingBase> pinSetDupList = allocator.getModelSetting().getPinSettingMap().values()
						.stream().filter(pinDup -> !pinDup.getPinNum().equals(pinSet.getPinNum())
								&& pinDup.getSymbolicName().equals(pinSet.getSymbolicName()))
						.collect(Collectors.toList());

				pinSetDupList.stream().forEach(pinDup -> pinDupList.add(pinDup.getPinNum()));
				this.problems.add(new SymbolicNameConflictProblem(pinSet.getPinNum(), "Duplicated", pinDupList)); //$NON-NLS-1$
			}
		}

	}

	/**
	 * For each pin, narrows its bindings to the effective ones picked by
	 * geteffectivePinBindingsBySoftware. It reports a MultiPinConflictProblem when any of those
	 * bindings has a function that won't share the pin with another binding.
	 */
	@SuppressWarnings("unused")
	private void checkMultiPinConflict(final IPinInformationServiceEntry pinInformationServiceEntry,
			final IPinServiceEntry pinServiceEntry) {

		// This shares the PIN_PROBLEM_CONFLICT severity with checkSbdConflict, so setting it to
		// Ignore turns off both checks.
		if (isIgnoreSeverity(PreferenceUtil.getProblemSeverity(EnumErrorType.PIN_PROBLEM_CONFLICT.getId()))) {
			return;
		}

		for (final IPinInformation pinInformation : pinInformationServiceEntry.getPins()) {
			final Collection<IPinBinding> effectivePinBindings = this
					.geteffectivePinBindingsBySoftware(pinServiceEntry, pinInformation);
			final Collection<IPinBinding> nonSharedPinBindings = this.getNonSharedBindings(effectivePinBindings,
					pinInformationServiceEntry, pinInformation.getNumber());

			if (!nonSharedPinBindings.isEmpty()) {
				this.problems.add(
						new MultiPinConflictProblem(pinInformationServiceEntry, pinInformation, nonSharedPinBindings));
			}
		}

	}

	/**
	 * For each function, sorts its effective bindings into allocator bindings (PinAllocatorSource)
	 * and bindings from any other source. It then reports the case where allocator bindings are
	 * missing, the case where other-source bindings are missing, and the case where other-source
	 * bindings have alternate pins.
	 */
	private void checkMissingPin(final IPinInformationServiceEntry pinInformationServiceEntry,
			final IPinServiceEntry pinServiceEntry) {
		IPinAllocator allocator = null;
		try {
			allocator = PinAllocatorService.getAllocator(this.project);
		} catch (final IOException e) {
			PAPlugin.logException(e);
		}
		if (allocator == null) {
			return;
		}
		for (final IPinFunction pinFunction : pinInformationServiceEntry.getFuns()) {
			boolean hasSwPin = false;
			boolean hasPaPin = false;
			boolean hasAlternateSWPin = false;
			List<String> alternateSWConflictList = null;
			// funInfo is dereferenced at once, so every function id from the information entry
			// must be known to the allocator.
			final FunInfoBase funInfo = allocator.getFunInfoById(pinFunction.getId());
			// Only functions that are software-supported and editable are checked; all others are
			// skipped.
			if (funInfo.isSoftwareSupported()) {
				if (!funInfo.isEditable()) {
					continue;
				}
			}
			else {
				continue;
			}
			for (final IPinBinding pinBinding : pinServiceEntry.getEffectiveBindings(pinFunction.getId())) {
				if (pinBinding.getSource() instanceof PinAllocatorSource) {
					hasPaPin = true;
				}
				else {
					hasSwPin = true;
					// hasAlternateSWPin stays true once any other-source binding returns a
					// non-empty list, while alternateSWConflictList keeps the result of the last
					// such binding.
					alternateSWConflictList = ComponentPinSourceInfoUtil.checkalternateSWPinList(pinBinding,
							pinServiceEntry, this.project);
					if (alternateSWConflictList != null && !alternateSWConflictList.isEmpty()) {
						hasAlternateSWPin = true;
					}
				}
			}

			// A function with no effective bindings leaves both flags false and reports nothing.
			if (hasSwPin && !hasPaPin) {
				if (isIgnoreSeverity(PreferenceUtil.getProblemSeverity(EnumErrorType.PIN_PROBLEM_NO_PA.getId()))) {
					continue;
				}
				// When the other-source binding has alternate pins, no allocator-missing problem
				// is added.
				if (!hasAlternateSWPin) {
					this.problems.add(new PaMissingPinConflictProblem(pinInformationServiceEntry,
							pinServiceEntry.getBindings(pinFunction.getId())));
				}
			}

			// When PlatformInfoUtil.isDeviceForRZA2 holds, only the allocator-missing case above
			// is reported for this function.
			if (PlatformInfoUtil.isDeviceForRZA2(this.project)) {
				continue;
			}

			if (!hasSwPin && hasPaPin) {
				if (isIgnoreSeverity(
						PreferenceUtil.getProblemSeverity(EnumErrorType.PIN_PROBLEM_NO_SOFTWARE.getId()))) {
					continue;
				}
				if (!hasAlternateSWPin) {
					this.problems.add(new SwMissingPinConflictProblem(pinInformationServiceEntry,
							pinServiceEntry.getBindings(pinFunction.getId())));
				}
				else {
					this.problems.add(new AlternateSWPinConflictProblem(pinInformationServiceEntry,
							pinServiceEntry.getBindings(pinFunction.getId()), pinFunction, alternateSWConflictList));
				}
				continue;
			}

			// All three flags are set: bindings from both sides exist and the other-source side
			// has alternate pins. This case is gated by its own severity preference.
			if (hasSwPin && hasAlternateSWPin && hasPaPin) {
				if (!isIgnoreSeverity(
						PreferenceUtil.getProblemSeverity(EnumErrorType.PIN_PROBLEM_ALTERNATE_SOFTWARE.getId()))) {
					this.problems.add(
							new AlternateSWPinConflictProblem(pinInformationServiceEntry,
									pinServiceEntry
											.getBindings(pinFunction.getId()),
									pinFunction, alternateSWConflictList));
				}
			}
		}
	}

	/**
	 * Compares the bindings pairwise. A binding is kept when its function on this pin refuses to
	 * share with the function of at least one other binding, and each binding is added at most
	 * once. For example, if A's function shares with B but B's doesn't share with A, only B is
	 * returned. A lone binding has no partner, so it yields nothing.
	 */
	private Collection<IPinBinding> getNonSharedBindings(final Collection<IPinBinding> effectivePinBindings,
			final IPinInformationServiceEntry pinInformationServiceEntry, final String pinNumber) {
		// The array gives index access so each binding can be paired with every other one by
		// position, and i == j skips pairing a binding with itself.
		final Object[] effectivePinBindArray = effectivePinBindings.toArray();
		final Collection<IPinBinding> nonSharedBindings = new LinkedList<>();

		for (int i = 0; i < effectivePinBindings.size(); i++) {
			final IPinBinding iPinBind = (IPinBinding) effectivePinBindArray[i];
			final IPinFunction iPinFunc = this.getIPinFunction(pinInformationServiceEntry, pinNumber,
					iPinBind.getFunctionId());

			// A binding whose function isn't among the functions allocated to this pin is never
			// reported itself, though it can still count as a partner for others.
			if (iPinFunc == null) {
				continue;
			}

			for (int j = 0; j < effectivePinBindings.size(); j++) {
				if (i == j) {
					continue;
				}
				else {
					final IPinBinding jPinBind = (IPinBinding) effectivePinBindArray[j];

					if (!iPinFunc.isShare(jPinBind.getFunctionId())) {
						if (!nonSharedBindings.contains(iPinBind)) {
							nonSharedBindings.add(iPinBind);
						}
					}
					else {
						continue;
					}
				}
			}
		}
		return nonSharedBindings;
	}

	/**
	 * Linear search over the functions allocated to the pin. It returns the first one with a
	 * matching id, or null when that function isn't allocated there. pinFunctionId must be
	 * non-null.
	 */
	private IPinFunction getIPinFunction(final IPinInformationServiceEntry pinInformationServiceEntry,
			final String pinNumber, final String pinFunctionId) {
		final Collection<IPinFunction> iPinFuncs = pinInformationServiceEntry.getAllocatedFuns(pinNumber);
		for (final IPinFunction pinFunc : iPinFuncs) {
			if (pinFunctionId.equals(pinFunc.getId())) {
				return pinFunc;
			}
		}

		return null;
	}

	/**
	 * For each function allocated to the pin, keeps its effective bindings, preferring bindings
	 * from sources other than the allocator. Allocator bindings are collected until the first
	 * other-source binding, which removes the last allocator binding recorded for that function
	 * and stops further collection for it. For example, [PA1, SW1, SW2] gives PA1 added, PA1
	 * removed, SW1 added and SW2 ignored, leaving [SW1].
	 */
	@SuppressWarnings("unused")
	private Collection<IPinBinding> geteffectivePinBindingsBySoftware(final IPinServiceEntry pinServiceEntry,
			final IPinInformation pinInformation) {
		final Collection<IPinBinding> pinBindings = new LinkedList<>();

		for (final IPinFunction pinFunction : pinInformation.getAllocatedFuns()) {
			IPinBinding paPin = null;
			// isSwPin and paPin reset for each function, while pinBindings accumulates across all
			// functions of the pin.
			boolean isSwPin = false;

			final Collection<IPinBinding> effectivePinBindings = pinServiceEntry
					.getEffectiveBindings(pinFunction.getId());

			for (final IPinBinding pinBinding : effectivePinBindings) {

				if (pinBinding.getSource() instanceof PinAllocatorSource) {
					if (!isSwPin) {
						paPin = pinBinding;
						if (!pinBindings.contains(pinBinding)) {
							pinBindings.add(pinBinding);
						}

						logger.fine(pinBinding.getFunctionId() + " is in effective by pa."); //$NON-NLS-1$
					}
				}
				else {
					if (!isSwPin) {
						if (paPin != null && pinBindings.contains(paPin)) {
							pinBindings.remove(paPin);
						}
						isSwPin = true;
						pinBindings.add(pinBinding);

						logger.fine(pinBinding.getFunctionId() + " is in effective by sw."); //$NON-NLS-1$
					}
				}
			}
		}
		return pinBindings;
	}

	/**
	 * Skips the check when its severity is Ignore, when there is no allocator, when group feature
	 * info is present, or when the device has no pin groups. Otherwise it records every allocated
	 * function with its allocated group and adds one GroupMismatchProblem for each mismatch entry.
	 */
	private void checkPinGroup(final IPinInformationServiceEntry pinInformationServiceEntry) {
		if (isIgnoreSeverity(
				PreferenceUtil.getProblemSeverity(EnumErrorType.PIN_PROBLEM_DIFFERENT_GROUP.getId()))) {
			return;
		}

		IPinAllocator allocator = null;
		try {
			allocator = PinAllocatorService.getAllocator(this.project);
		} catch (final IOException e) {
			PAPlugin.logException(e);
		}

		if (allocator == null) {
			return;
		}

		if (allocator.getModelInfo().getGroupFeatureInfo() != null) {
			return;
		}

		final PinGroupInfo pinGroup = allocator.getModelInfo().getPinGroupInfo();

		if (!pinGroup.isDeviceWithPinGroup()) {
			return;
		}

		// Usage already recorded on this PinGroupInfo must be cleared so it doesn't mix with this
		// run's updates.
		pinGroup.clearUsedPin();

		for (final IPinInformation pinInformation : pinInformationServiceEntry.getPins()) {
			final Collection<IPinFunction> assignedPins = pinInformation.getAllocatedFuns();

			for (final IPinFunction pinFunction : assignedPins) {
				// func is dereferenced without a check, so every allocated function needs a
				// function setting.
				final FunSettingBase func = allocator.getFunSettingById(pinFunction.getId());
				pinGroup.updateUsedPin(pinInformation.getNumber(), pinFunction.getName(),
						func.getAllocatedGroup());
			}
		}

		final Map<String, List<String>> groups = pinGroup.getMismatchGroupPins();

		for (final Map.Entry<String, List<String>> e : groups.entrySet()) {
			this.problems.add(new GroupMismatchProblem(e.getKey(), e.getValue()));
		}
	}

	/**
	 * Only pins with a non-empty secure allocated function are examined. Each one whose own
	 * functions are allocated to it produces an SbdConflictProblem naming them together with the
	 * pin's core name.
	 */
	private void checkSbdConflict() {
		if (isIgnoreSeverity(PreferenceUtil.getProblemSeverity(EnumErrorType.PIN_PROBLEM_CONFLICT.getId()))) {
			return;
		}

		IPinAllocator allocator = null;
		try {
			allocator = PinAllocatorService.getAllocator(this.project);
		} catch (final IOException e) {
			PAPlugin.logException(e);
		}
		if (allocator == null) {
			return;
		}

		for (final PinSettingBase pinSet : allocator.getModelSetting().getPinSettingMap().values()) {
			final String secureAllocatedFun = pinSet.getSecureAllocatedFun();

			if (secureAllocatedFun == null || secureAllocatedFun.isEmpty()) {
				continue;
			}

			final List<String> mismatchedFunctionList = this.getMismatchedSecureFunction(pinSet, allocator);
			if (!mismatchedFunctionList.isEmpty()) {
				this.problems.add(new SbdConflictProblem(pinSet.getPinNum(), secureAllocatedFun,
						mismatchedFunctionList, pinSet.getCoreName()));
			}
		}
	}

	/**
	 * A pin's accepted functions are its alternate board functions plus its default function when
	 * that is non-empty. Functions allocated to the pin but not in that set are reported. For
	 * example, with default F1, alternates [F2] and allocated F1 and F3, only F3 is reported.
	 */
	private void checkBoardMismatch() {
		if (isIgnoreSeverity(PreferenceUtil.getProblemSeverity(EnumErrorType.PIN_PROBLEM_BOARD_MISMATCH.getId()))) {
			return;
		}

		IPinAllocator allocator = null;
		try {
			allocator = PinAllocatorService.getAllocator(this.project);
		} catch (final IOException e) {
			PAPlugin.logException(e);
		}
		if (allocator == null) {
			return;
		}

		for (final PinSettingBase pinSet : allocator.getModelSetting().getPinSettingMap().values()) {
			final String defaultFunction = pinSet.getDefaultFunction();
			// A copy is taken so that adding the default function doesn't change the pin setting's
			// own list.
			final List<String> totalAcceptedList = new ArrayList<>(pinSet.getAlternateBoardFunctions());

			if (defaultFunction != null && !defaultFunction.isEmpty()) {
				totalAcceptedList.add(defaultFunction);
			}

			// A pin with neither a default nor alternate board functions imposes no restriction,
			// so it is skipped.
			if (totalAcceptedList.isEmpty()) {
				continue;
			}

			final List<String> mismatchedFunctionList = this.getMismatchedFunctionList(pinSet.getPinNum(),
					totalAcceptedList, allocator);
			if (!mismatchedFunctionList.isEmpty()) {
				this.problems.add(new BoardMismatchProblem(pinSet.getPinNum(), defaultFunction, mismatchedFunctionList,
						PlatformInfoUtil.getBoardName(this.project)));
			}
		}
	}

	/**
	 * Only Ignore returns true; any other severity, or null, counts as active.
	 */
	private boolean isIgnoreSeverity(final IProblemType.Severity severity) {
		return IProblemType.Severity.Ignore.equals(severity);
	}

	/**
	 * Returns an empty list for a null pin or one missing from the info map. Otherwise it resolves
	 * each of the pin's function names to its setting and keeps the ids of those settings
	 * allocated to this pin. Names without a setting are skipped, and getAllocatedPin must be
	 * non-null for those that have one.
	 */
	private List<String> getMismatchedSecureFunction(final PinSettingBase pinSet,
			final IPinAllocator allocator) {
		final List<String> mismatchedFunctionList = new ArrayList<>();
		final String pinNum = pinSet.getPinNum();

		if (pinNum != null && allocator.getModelInfo().getPinInfoNameMap().containsKey(pinNum)) {
			for (final String fun : allocator.getModelInfo().getPinInfoNameMap().get(pinNum).getPinFuns()) {
				final FunSettingBase funSet = allocator.getFunSettingByName(fun);

				if (funSet == null || !funSet.getAllocatedPin().equals(pinNum)) {
					continue;
				}

				mismatchedFunctionList.add(funSet.getFunctionId());
			}
		}

		return mismatchedFunctionList;
	}

	/**
	 * Works the same way as getMismatchedSecureFunction, except that ids in totalAcceptedList are
	 * also left out.
	 */
	private List<String> getMismatchedFunctionList(final String pinNum, final List<String> totalAcceptedList,
			final IPinAllocator allocator) {
		final List<String> mismatchedFunctionList = new ArrayList<>();

		if (pinNum != null && allocator.getModelInfo().getPinInfoNameMap().containsKey(pinNum)) {
			for (final String fun : allocator.getModelInfo().getPinInfoNameMap().get(pinNum).getPinFuns()) {
				final FunSettingBase funSet = allocator.getFunSettingByName(fun);

				if (funSet == null || !funSet.getAllocatedPin().equals(pinNum)
						|| totalAcceptedList.contains(funSet.getFunctionId())) {
					continue;
				}

				mismatchedFunctionList.add(funSet.getFunctionId());
			}
		}

		return mismatchedFunctionList;
	}
}
