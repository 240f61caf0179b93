/*
 * Assigns RL78 peripheral functions to pins, keeps the PIOR register values in the model setting
 * consistent with those assignments, and produces the pin code files and template globals.
 * pinAllocation picks a pin for a newly selected function; for PIOR-controlled functions it scores
 * each candidate PIOR value by how many related functions that value would also put on free pins.
 * updatePIORInfo derives register values from a function's chosen pin and moves related functions
 * to the pins those values imply. releaseAllocatedFun clears a pin and zeroes PIOR configurations
 * left with no user. The piorSettingValue map carries the last chosen values per configuration
 * between these calls. genPinCodeFiles must run before generatePinCodes, and genPinGlobals turns
 * register values into per-bit BSP_CFG_ globals plus the pin header include entries.
 */
package com.velrator.smc.tools.pins.rl78.allocator;

import com.velrator.smc.content.Global;
import com.velrator.smc.content.IFile;
import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.pins.PAPlugin;
import com.velrator.smc.tools.pins.allocator.PinAllocator;
import com.velrator.smc.tools.pins.codes.IPinCode;
import com.velrator.smc.tools.pins.model.info.pin.FunInfoBase;
import com.velrator.smc.tools.pins.model.info.pin.PinInfoBase;
import com.velrator.smc.tools.pins.model.setting.FunSettingBase;
import com.velrator.smc.tools.pins.rl78.BundleUtils;
import com.velrator.smc.tools.pins.rl78.codes.RL78PinBodyCode;
import com.velrator.smc.tools.pins.rl78.codes.RL78PinHeadCode;
import com.velrator.smc.tools.pins.rl78.model.info.pin.FunctionPIORInfo;
import com.velrator.smc.tools.pins.rl78.model.info.pin.RL78FunInfoBase;
import com.velrator.smc.tools.pins.rl78.model.info.pin.RL78ModelInfo;
import com.velrator.smc.tools.pins.rl78.model.setting.RL78ModelSetting;
import com.velrator.smc.tools.pins.util.PlatformInfoUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;

import org.eclipse.core.runtime.IPath;

/**
 * Lookups such as getFunSettingByName, getFunInfoById, getModelInfo, getModelSetting and
 * setFunOnPinNoCheck come from the base PinAllocator; the methods here add the RL78 PIOR handling
 * on top of them.
 */
public class RL78PinAllocator extends PinAllocator {
	/**
	 * Last chosen value candidates per PIOR configuration name. A one-element list marks the value
	 * as fixed, and a longer list means the current pin is reachable under several values.
	 * updateFunctionWithSamePIOR reads it to keep an earlier fixed choice, and
	 * updateRelatedPIORInfo reads it as its fallback value.
	 */
	private HashMap<String, List<String>> piorSettingValue = new HashMap<>();
	/**
	 * Replaced by genPinCodeFiles on each call; generatePinCodes returns without generating while
	 * it is still null, so genPinCodeFiles must be called first on the same instance.
	 */
	private List<IFile> generateFileList;
	/**
	 * Subfolder appended to both the generate path and the pre-generate path for the pin code
	 * output.
	 */
	private final static String PIN_OUTPUT_FOLDER = "r_pincfg";
	/**
	 * Base name for the header named in the include globals, giving Pin.h.
	 */
	private final static String PIN_FILENAME = "Pin";

	/**
	 * Pin allocator constructor.
	 *
	 * @param project
	 *            - Project
	 * @throws IOException
	 *             - Propagate IO exception
	 */
	public RL78PinAllocator(ISMCProject project) throws IOException {
		// All project state is set up by the base class; its IOException is passed on unchanged.
		super(project);
	}

	/*
	 * @see com.velrator.smc.tools.pins.allocator.PinAllocator#genPinCodeFiles(org.eclipse.core.runtime.IPath)
	 */
	@Override
	public Collection<IFile> genPinCodeFiles(IPath generatePath) {
		// The returned list holds the same code objects kept in generateFileList, so the
		// configuration done later in genRL78PinCode applies to the objects callers received.
		List<IFile> files = new LinkedList<>();
		// Reset on every call, so a non-RL78 project leaves it empty but non-null, and
		// generatePinCodes then generates nothing.
		generateFileList = new LinkedList<>();

		String strFamily = PlatformInfoUtil.getFamilyName(getProject());
		// Only the RL78 family gets files; any other family name, or null, yields an empty
		// collection.
		if ("RL78".equals(strFamily)) {
			RL78PinHeadCode pinHeadCode = new RL78PinHeadCode();
			pinHeadCode.setGeneratePath(generatePath);

			RL78PinBodyCode pinBodyCode = new RL78PinBodyCode();
			pinBodyCode.setGeneratePath(generatePath);

			// Header first, then body; genRL78PinCode configures and generates them in this order.
			generateFileList.add(pinHeadCode);
			generateFileList.add(pinBodyCode);
			files.addAll(generateFileList);
		}

		return files;
	}

	/*
	 * @see com.velrator.smc.tools.pins.allocator.PinAllocator#generatePinCodes(java.util.Map, org.eclipse.core.runtime.IPath, org.eclipse.core.runtime.IPath, java.lang.String)
	 */
	@Override
	public void generatePinCodes(Map<String, Global> globals, IPath generatePath, IPath preGeneratePath, String encode) {
		// Without a project there is no path to resolve the output against, so nothing is
		// generated.
		if (getProject() == null) {
			return;
		}

		// The family is read here from the platform service, not through PlatformInfoUtil as in
		// genPinCodeFiles; both must report RL78 for any file to be produced.
		IPlatformService platformService = PAPlugin.getDefault().getService(IPlatformService.class);
		IPlatformServiceEntry platformEntry = platformService.getServiceEntry(getProject());
		IPlatform platform = platformEntry.getPlatform();

		// A null generateFileList means genPinCodeFiles was never called on this instance; an
		// empty one just makes the generation loop run zero times.
		if ((platform == null) || (generateFileList == null)) {
			return;
		}

		String strFamily = platform.getFamily();
		if ("RL78".equals(strFamily)) {
			genRL78PinCode(platform, encode, generatePath, preGeneratePath);
		}
	}

	/**
	 * Configures and generates each code object created by genPinCodeFiles: template entry from
	 * the bundle, project-relative output path, pre-generate path, this allocator and the text
	 * encoding, then generate.
	 */
	private void genRL78PinCode(IPlatform platform, String encode, IPath generatePath, IPath preGeneratePath) {
		String tplPath = "resources/devices/RL78Common/Pin";
		// Output path is project-relative with the pin subfolder appended, e.g. a generate path of
		// <project>/src/gen becomes src/gen/r_pincfg/; the relative part uses OS separators while
		// the appended parts use forward slashes.
		String outPath = generatePath.makeRelativeTo(getProject().getPath()).toOSString() + "/" + PIN_OUTPUT_FOLDER
				+ "/";

		for (IFile generateFile : generateFileList) {
			// Each entry is one of the head or body code objects added in genPinCodeFiles, so the
			// cast relies on those types implementing IPinCode.
			IPinCode pinCode = (IPinCode) generateFile;
			// The file's extension is appended to the common template base, so header and body
			// read different template entries.
			String headerPath = tplPath + "." + generateFile.getFileExtend();
			pinCode.setTemplate(BundleUtils.getBundle().getEntry(headerPath));
			pinCode.setRelativePath(outPath);
			pinCode.setPreGeneratePath(preGeneratePath.append(PIN_OUTPUT_FOLDER));
			pinCode.setPinAllocator(this);
			pinCode.setEncode(encode);
			// generate runs last, after template, paths, allocator and encoding have been set on
			// the object.
			pinCode.generate(getProject().getPath(), platform);
		}
	}

	/**
	 * allocate pin or release pin according to the selected function
	 *
	 * @param pinFun
	 *            select pin function
	 * @param set
	 *            true: allocate; false: release
	 */
	@Override
	public void pinAllocation(String pinFun, boolean set) {
		// Allocation branch; the release branch just delegates to releaseAllocatedFun.
		if (set) {
			FunSettingBase funSet = getFunSettingByName(pinFun);
			// Unknown or non-editable functions are left untouched.
			if (funSet == null || !isFunEditable(pinFun)) {
				return;
			}

			// A function that already has a pin keeps it; pinAllocation does not move an assigned
			// function.
			if (funSet.getAllocatedPin() != null && !funSet.getAllocatedPin().isEmpty()) {
				return;
			}

			FunInfoBase funInfo = getFunInfoById(pinFun);
			if (funInfo == null) {
				return;
			}

			String emptyPin = null;
			// A configured default pin is used directly (else branch); the search below runs only
			// when there is none.
			if ((funSet.getDefaultPin() == null) || funSet.getDefaultPin().isEmpty()) {
				// PIOR-controlled functions are routed by their configuration count: one goes to
				// onePIORPinAllocation, two or three to multiPIORPinAllocation. Any other count,
				// or no RL78 info, falls through to the plain search below.
				RL78FunInfoBase rl78FunInfo = (RL78FunInfoBase) getModelInfo().getFunInfoIdMap().get(pinFun);
				if (rl78FunInfo != null) {
					if (rl78FunInfo.getPIORInfoMap().size() == 1) {
						onePIORPinAllocation(rl78FunInfo, funInfo, pinFun);
						return;
					} else if ((rl78FunInfo.getPIORInfoMap().size() == 2)
							|| (rl78FunInfo.getPIORInfoMap().size() == 3)) {
						multiPIORPinAllocation(rl78FunInfo, funInfo, pinFun);
						return;
					}
				}

				// Plain search: take the first listed pin that no function is currently allocated
				// to. Example: pins [P10, P11] with another function sitting on P10 gives pinUsed
				// true for P10, so P11 is chosen.
				for (String pin : funInfo.getPins()) {
					boolean pinUsed = false;
					PinInfoBase pinSet = getPinInfoByName(pin);

					if (pinSet != null) {
						for (String fun : pinSet.getPinFuns()) {
							// funSet is reused here for each function on the pin; the selected
							// function's own setting is not read again after this loop.
							funSet = getFunSettingByName(fun);
							if (funSet != null && !funSet.getAllocatedPin().isEmpty()) {
								if (funSet.getAllocatedPin().equals(pin)) {
									pinUsed = true;
									break;
								}
							}
						}
					}

					if (!pinUsed) {
						emptyPin = pin;
						break;
					}
				}
			} else {
				emptyPin = funSet.getDefaultPin();
			}

			// When every pin is taken, the first listed pin is assigned anyway without a conflict
			// check, so the function still ends up placed even if it clashes.
			if (null != emptyPin) {
				setFunOnPinNoCheck(pinFun, emptyPin);
			} else {
				setFunOnPinNoCheck(pinFun, funInfo.getPins().get(0));
			}
		} else {
			releaseAllocatedFun(pinFun);
		}
	}

	/**
	 * Picks a pin for a function controlled by two or three PIOR configurations together. Each
	 * combined setting value selects one pin for this function and one for each related function.
	 * The setting that puts the most functions on free pins wins; ties go to the setting that
	 * leaves more related functions on the pins they already hold.
	 */
	private void multiPIORPinAllocation(RL78FunInfoBase rl78FunInfo, FunInfoBase funInfo, String pinFun) {
		String emptyPin = null;
		int highestScore = 0;
		int highestScore2 = 0;

		List<RL78FunInfoBase> relatedFunInfoList = new ArrayList<RL78FunInfoBase>();
		Map<Integer, Integer> assignedPinSetting = new HashMap<Integer, Integer>();

		// Key-set order matters: the list is joined with "/" to look up related functions and
		// compared element by element with other functions' lists.
		List<String> piorConfigurationList = new ArrayList<>(rl78FunInfo.getPIORInfoMap().keySet());

		// Pins count as taken only when held by a function with a different configuration list;
		// with none free, the first listed pin is forced.
		List<String> pinsUnuse = getUnusedPinList(funInfo, piorConfigurationList);
		if (pinsUnuse.isEmpty()) {
			setFunOnPinNoCheck(pinFun, funInfo.getPins().get(0));
			return;
		}

		// Combined settings run from 0 to 2^n - 1, so 0..3 for two configurations and 0..7 for
		// three.
		int maxSetting = (int) (Math.pow(2, piorConfigurationList.size()) - 1);
		RL78ModelInfo rl78ModelInfo = (RL78ModelInfo) getModelInfo();
		Iterator<String> relatedFunctionsListIterator = rl78ModelInfo
				.getMultiPIORRelatedFunctions(String.join("/", piorConfigurationList)).iterator();
		Map<Integer, Set<String>> multiPIORsettings = new HashMap<>();

		// Only effective related functions other than this one are scored. For each, a setting
		// collects this function's pin and the related pin when both exist, the related pin is not
		// "-", this pin is free, and the related pin is not held by a function with a different
		// list.
		while (relatedFunctionsListIterator.hasNext()) {
			String relatedFunction = relatedFunctionsListIterator.next();
			FunSettingBase relatedFunSet = getFunSettingById(relatedFunction);
			RL78FunInfoBase relatedFunInfo = (RL78FunInfoBase) getFunInfoById(relatedFunction);
			List<String> relatedPiorConfigurationList = new ArrayList<>(relatedFunInfo.getPIORInfoMap().keySet());

			if (!rl78FunInfo.getFunName().equals(relatedFunInfo.getFunName())) {
				if (relatedFunSet.getEffective()) {
					relatedFunInfoList.add(relatedFunInfo);

					for (int setting = 0; setting <= maxSetting; setting++) {
						String pin = rl78FunInfo.getMultiPIORValuePinMap().get(setting);
						String relatedPin = relatedFunInfo.getMultiPIORValuePinMap().get(setting);
						if (pin != null && relatedPin != null) {
							if (!"-".equals(relatedPin)) {
								if (pinsUnuse.contains(pin)) {
									if (!isPinUsed(relatedPin, relatedPiorConfigurationList)) {
										if (!multiPIORsettings.containsKey(setting)) {
											multiPIORsettings.put(setting, new HashSet<String>());
										}
										multiPIORsettings.get(setting).add(relatedPin);
										multiPIORsettings.get(setting).add(pin);

										// The score is the set size, so a pin named by several
										// related functions counts once. Example: setting 1 giving
										// this function P10 and a related function P20 scores 2,
										// and P10 becomes the candidate.
										if (multiPIORsettings.get(setting).size() > highestScore) {
											highestScore = multiPIORsettings.get(setting).size();
											emptyPin = pin;
										}

										// This also runs right after a new leader is set, so the
										// leading setting immediately gets its tie-break count:
										// one for each related function already allocated to the
										// pin this setting gives it.
										if (multiPIORsettings.get(setting).size() == highestScore) {
											if (!assignedPinSetting.containsKey(setting)) {
												assignedPinSetting.put(setting, 0);
											}

											if (relatedFunSet.getAllocatedPin().equals(relatedPin)) {
												assignedPinSetting.put(setting, assignedPinSetting.get(setting) + 1);
											}

											// A setting that keeps more related functions in place
											// replaces the candidate, even when another setting
											// reached the same set size first.
											if (assignedPinSetting.get(setting) > highestScore2) {
												highestScore2 = assignedPinSetting.get(setting);
												emptyPin = pin;
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}

		// No setting scored, so fall back to the free pin reachable with the lowest setting value.
		if (null == emptyPin) {
			emptyPin = getPinWithNoRelatedPiorFunc(rl78FunInfo, pinsUnuse);
		}

		if (null != emptyPin) {
			setFunOnPinNoCheck(pinFun, emptyPin);
		} else {
			setFunOnPinNoCheck(pinFun, funInfo.getPins().get(0));
		}
	}

	/**
	 * Same scoring as multiPIORPinAllocation, but for a single PIOR configuration whose value is
	 * only 0 or 1. The winning value is also recorded in piorSettingValue for that configuration.
	 */
	private void onePIORPinAllocation(RL78FunInfoBase rl78FunInfo, FunInfoBase funInfo, String pinFun) {
		String emptyPin = null;
		int onePIORbitValue = 0;
		int highestScore = 0;
		int highestScore2 = 0;

		List<RL78FunInfoBase> relatedFunInfoList = new ArrayList<RL78FunInfoBase>();
		Map<Integer, Integer> assignedPinSetting = new HashMap<Integer, Integer>();

		List<String> piorConfigurationList = new ArrayList<>(rl78FunInfo.getPIORInfoMap().keySet());

		List<String> pinsUnuse = getUnusedPinList(funInfo, piorConfigurationList);

		if (pinsUnuse.isEmpty()) {
			setFunOnPinNoCheck(pinFun, funInfo.getPins().get(0));
			return;
		}

		// The map has exactly one entry on this path, so the first value is that configuration.
		FunctionPIORInfo functionPIORInfo = (FunctionPIORInfo) rl78FunInfo.getPIORInfoMap().values().toArray()[0];
		String piorConfigurationName = functionPIORInfo.getPIORConfigurationName();

		// Related functions here are those sharing this one configuration name, not a joined list.
		RL78ModelInfo rl78ModelInfo = (RL78ModelInfo) getModelInfo();
		Iterator<String> relatedFunctionsListIterator = rl78ModelInfo
				.getRelatedFunctionsListByConfigurationName(piorConfigurationName).iterator();
		Map<Integer, Set<String>> onePIORsettings = new HashMap<>();

		while (relatedFunctionsListIterator.hasNext()) {
			String relatedFunction = relatedFunctionsListIterator.next();
			FunSettingBase relatedFunSet = getFunSettingById(relatedFunction);
			RL78FunInfoBase relatedFunInfo = (RL78FunInfoBase) getFunInfoById(relatedFunction);
			List<String> relatedPiorConfigurationList = new ArrayList<>(relatedFunInfo.getPIORInfoMap().keySet());
			// The related function's info for this same configuration, so both sides are read at
			// the same value below.
			FunctionPIORInfo relatedFunctionPIORInfo = relatedFunInfo.getPIORInfoMap()
					.get(piorConfigurationName);

			if (!rl78FunInfo.getFunName().equals(relatedFunInfo.getFunName())) {
				if (relatedFunSet.getEffective()) {
					relatedFunInfoList.add(relatedFunInfo);

					// For each value, the first pin listed under it is taken on both sides; a
					// missing entry leaves that pin null and the value is skipped.
					for (int setting = 0; setting <= 1; setting++) {
						String pin = null;
						String relatedPin = null;

						if (functionPIORInfo.getPIORValuePinNumberMap().get(Integer.toString(setting)) != null) {
							pin = functionPIORInfo.getPIORValuePinNumberMap().get(Integer.toString(setting)).get(0);
						}

						if (relatedFunctionPIORInfo.getPIORValuePinNumberMap()
								.get(Integer.toString(setting)) != null) {
							relatedPin = relatedFunctionPIORInfo.getPIORValuePinNumberMap()
									.get(Integer.toString(setting)).get(0);
						}

						if (pin != null && relatedPin != null) {
							if (!"-".equals(relatedPin)) {
								if (pinsUnuse.contains(pin)) {
									if (!isPinUsed(relatedPin, relatedPiorConfigurationList)) {
										if (!onePIORsettings.containsKey(setting)) {
											onePIORsettings.put(setting, new HashSet<String>());
										}
										onePIORsettings.get(setting).add(relatedPin);
										onePIORsettings.get(setting).add(pin);

										// Same scoring and tie-break as in multiPIORPinAllocation,
										// with onePIORbitValue following whichever value currently
										// leads.
										if (onePIORsettings.get(setting).size() > highestScore) {
											highestScore = onePIORsettings.get(setting).size();
											onePIORbitValue = setting;
											emptyPin = pin;
										}

										if (onePIORsettings.get(setting).size() == highestScore) {
											if (!assignedPinSetting.containsKey(setting)) {
												assignedPinSetting.put(setting, 0);
											}

											if (relatedFunSet.getAllocatedPin().equals(relatedPin)) {
												assignedPinSetting.put(setting, assignedPinSetting.get(setting) + 1);
											}

											if (assignedPinSetting.get(setting) > highestScore2) {
												highestScore2 = assignedPinSetting.get(setting);
												onePIORbitValue = setting;
												emptyPin = pin;
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}

		// Only a scored choice is recorded; the fallback pin leaves piorSettingValue unchanged for
		// this configuration.
		if (null == emptyPin) {
			emptyPin = getPinWithNoRelatedPiorFunc(rl78FunInfo, pinsUnuse);
		} else {
			List<String> onePIORbitValues = new ArrayList<String>();
			onePIORbitValues.add(Integer.toString(onePIORbitValue));
			// Stored as a one-element list, which marks the value as fixed for
			// updateFunctionWithSamePIOR to keep later.
			piorSettingValue.put(piorConfigurationName, onePIORbitValues);
		}

		if (null != emptyPin) {
			setFunOnPinNoCheck(pinFun, emptyPin);
		} else {
			setFunOnPinNoCheck(pinFun, funInfo.getPins().get(0));
		}
	}

	/**
	 * Returns the function's pins in listed order, minus those allocated to a function whose
	 * configuration list differs from the given one. Example: P10 held by a function with list [A]
	 * stays in the result for given list [A], but is dropped for given list [B].
	 */
	private List<String> getUnusedPinList(FunInfoBase funInfo, List<String> piorConfigurationList) {
		List<String> pinsUnused = new ArrayList<>();

		for (String pin : funInfo.getPins()) {
			boolean pinIsUsed = false;
			PinInfoBase pinSet = getPinInfoByName(pin);

			if (pinSet != null) {
				for (String fun : pinSet.getPinFuns()) {
					FunSettingBase funSet = getFunSettingByName(fun);
					// Function info is looked up for every function on the pin before the
					// allocation check, so each of them needs RL78 function info.
					RL78FunInfoBase relatedFunInfo = (RL78FunInfoBase) getFunInfoById(fun);
					List<String> relatedPiorConfigurationList = new ArrayList<>(relatedFunInfo.getPIORInfoMap().keySet());

					if (funSet != null && !funSet.getAllocatedPin().isEmpty()) {
						if (funSet.getAllocatedPin().equals(pin)) {
							if (!piorConfigurationList.equals(relatedPiorConfigurationList)) {
								pinIsUsed = true;
								break;
							}
						}
					}
				}
			}

			if (!pinIsUsed) {
				pinsUnused.add(pin);
			}
		}

		return pinsUnused;
	}

	/**
	 * True when the pin is allocated to some function and none of the functions allocated there
	 * has the given configuration list. A same-list holder returns false at once, even after a
	 * different-list holder was seen, and a pin without pin info counts as free.
	 */
	private boolean isPinUsed(String pin, List<String> piorConfigurationList) {
		boolean pinIsUsed = false;
		PinInfoBase pinSet = getPinInfoByName(pin);

		if (pinSet != null) {
			for (String fun : pinSet.getPinFuns()) {
				FunSettingBase funSet = getFunSettingByName(fun);
				RL78FunInfoBase relatedFunInfo = (RL78FunInfoBase) getFunInfoById(fun);
				List<String> relatedPiorConfigurationList = new ArrayList<>(relatedFunInfo.getPIORInfoMap().keySet());

				if (funSet != null && !funSet.getAllocatedPin().isEmpty()) {
					if (funSet.getAllocatedPin().equals(pin)) {
						pinIsUsed = true;
						if (piorConfigurationList.equals(relatedPiorConfigurationList)) {
							pinIsUsed = false;
							break;
						}
					}
				}
			}
		}

		return pinIsUsed;
	}

	/**
	 * Fallback when scoring found nothing: prefer a pin reachable with value 0, then, for
	 * multi-configuration functions, the pin with the lowest combined setting, else the first
	 * unused pin. pinsUnuse must be non-empty, and both callers check this first.
	 */
	private String getPinWithNoRelatedPiorFunc(RL78FunInfoBase rl78FunInfo, List<String> pinsUnuse) {
		String emptyPin = null;
		// Single configuration: first unused pin whose values include "0"; every such pin needs an
		// entry in the pin-to-value map.
		if (rl78FunInfo.getPIORInfoMap().size() < 2) {
			for (String pin : pinsUnuse) {
				FunctionPIORInfo functionPIORInfo = (FunctionPIORInfo) rl78FunInfo.getPIORInfoMap().values()
						.toArray()[0];
				if (functionPIORInfo.getPinNumberPIORValueMap().get(pin).contains("0")) {
					emptyPin = pin;
					break;
				}
			}
		} else {
			// Starts at the top combined setting, and the strict comparison means a pin only
			// reachable at that top value is not picked here. Example with two configurations (top
			// 3): pin A at [2] gives A, then pin B at [1] replaces it.
			int highestSetting = (int) (Math.pow(2, rl78FunInfo.getPIORInfoMap().size()) - 1);
			for (String pin : pinsUnuse) {
				if (rl78FunInfo.getMultiPIORPinValueMap().get(pin) != null) {
					// Value 0 ends the search at once.
					if (rl78FunInfo.getMultiPIORPinValueMap().get(pin).contains(0)) {
						emptyPin = pin;
						break;
					} else {
						for (int setting : rl78FunInfo.getMultiPIORPinValueMap().get(pin)) {
							if (setting < highestSetting) {
								highestSetting = setting;
								emptyPin = pin;
							}
						}
					}
				}
			}
		}

		if (null == emptyPin) {
			emptyPin = pinsUnuse.get(0);
		}

		return emptyPin;
	}

	/*
	 * @see com.velrator.smc.tools.pins.allocator.PinAllocator#updatePIORInfo(java.lang.String, java.lang.String)
	 */
	@Override
	public void updatePIORInfo(String pinNum, String pinFun) {
		String piorConfigurationName = null;
		// Functions without RL78 info are ignored. Those with fewer than two configurations go
		// through updateFunctionWithSamePIOR, the rest through updateFunctionWithMultiPIOR.
		RL78FunInfoBase rl78FunInfo = (RL78FunInfoBase) getModelInfo().getFunInfoIdMap().get(pinFun);

		if (rl78FunInfo == null) {
			return;
		}

		if (rl78FunInfo.getPIORInfoMap().size() < 2) {
			FunctionPIORInfo functionPIORInfo = (FunctionPIORInfo) rl78FunInfo.getPIORInfoMap().values().toArray()[0];
			piorConfigurationName = functionPIORInfo.getPIORConfigurationName();

			if (piorConfigurationName == null) {
				return;
			}

			if (!piorConfigurationName.equals(functionPIORInfo.getPIORConfigurationName())) {
				updatePIORSettingValue(functionPIORInfo, "0");
			}

			updateFunctionWithSamePIOR(rl78FunInfo, piorConfigurationName);
		} else {
			updateFunctionWithMultiPIOR(rl78FunInfo, pinNum);
		}

	}

	/**
	 * Writes one configuration's value into the model setting. The register id is the
	 * configuration name minus its last character, e.g. PIOR05 gives PIOR0 and PIOR107 gives
	 * PIOR10, the same split addPIORGlobal uses.
	 */
	private void updatePIORSettingValue(FunctionPIORInfo functionPIORInfo, String value) {
		RL78ModelSetting rl78ModelSetting = (RL78ModelSetting) getModelSetting();

		String piorConfigurationName = functionPIORInfo.getPIORConfigurationName();
		String piorRegisterId = piorConfigurationName.substring(0, piorConfigurationName.length() - 1);

		rl78ModelSetting.setPIORValue(piorRegisterId, functionPIORInfo, value);
	}

	/**
	 * Aligns a single-configuration function's PIOR value with its current pin, then either
	 * re-places the related functions of that configuration or, once the function is released,
	 * lets their pins decide the value.
	 */
	private void updateFunctionWithSamePIOR(RL78FunInfoBase rl78FunInfo, String piorConfigurationName) {
		RL78ModelInfo rl78ModelInfo = (RL78ModelInfo) getModelInfo();
		RL78ModelSetting rl78ModelSetting = (RL78ModelSetting) getModelSetting();

		FunSettingBase funSet = getFunSettingByName(rl78FunInfo.getFunName());
		FunctionPIORInfo functionPIORInfo = (FunctionPIORInfo) rl78FunInfo.getPIORInfoMap().values().toArray()[0];
		// Values under which the allocated pin is reached; null when the pin is not under this
		// configuration, e.g. after release.
		List<String> settingValue = rl78FunInfo.getPIORInfoMap().get(piorConfigurationName)
				.getPIORValueByPinNumber(funSet.getAllocatedPin());
		List<String> oldSettingValue = piorSettingValue.get(piorConfigurationName);
		List<String> settingWithPinUnchheck = new ArrayList<>();
		Map<String, String> relatedFunUpdate = new HashMap<String, String>();

		if (settingValue != null) {
			if (oldSettingValue != null) {
				// If the earlier fixed choice is still valid, keep it, so a pin reachable under
				// both values does not flip the register. Example: recorded ["1"] and valid
				// ["0","1"] stays ["1"].
				if ((oldSettingValue.size() == 1) && settingValue.contains(oldSettingValue.get(0))) {
					settingValue = oldSettingValue;
				}
			}
			piorSettingValue.put(piorConfigurationName, settingValue);
			// Only a single valid value is written now; a two-value result is resolved after the
			// related functions are seen.
			if (settingValue.size() == 1) {
				updatePIORSettingValue(functionPIORInfo, settingValue.get(0));
			}
		}

		String piorRegisterId = piorConfigurationName.substring(0, piorConfigurationName.length() - 1);
		// Read after the write above, so related functions are placed for the new register value.
		String piorRegisterValue = rl78ModelSetting.getPIORRegisterValue(piorRegisterId);

		Iterator<String> relatedFunctionsListIterator = rl78ModelInfo
				.getRelatedFunctionsListByConfigurationName(piorConfigurationName).iterator();
		while (relatedFunctionsListIterator.hasNext()) {
			String relatedFunction = relatedFunctionsListIterator.next();
			FunSettingBase relatedFunSet = getFunSettingById(relatedFunction);
			RL78FunInfoBase relatedFunInfo = (RL78FunInfoBase) getFunInfoById(relatedFunction);
			// Computed from the related function's current pin before the effectiveness check, so
			// every listed related function needs a setting and info for this configuration.
			List<String> relatedSettingValue = (relatedFunInfo.getPIORInfoMap()
					.get(piorConfigurationName)).getPIORValueByPinNumber(relatedFunSet.getAllocatedPin());

			if (relatedFunSet != null && relatedFunSet.getEffective()
					&& !relatedFunSet.getFunName().equals(rl78FunInfo.getFunName())) {
				if (relatedSettingValue != null) {
					// While this function holds a pin, each related function is re-placed for the
					// register value and remembered for updateRelatedPIORInfo.
					if (!funSet.getAllocatedPin().isEmpty()) {
						String relatedPin = allocatePIORRelatedFunction(relatedFunInfo, piorRegisterValue,
								piorConfigurationName);
						relatedFunUpdate.put(relatedFunction, relatedPin);
					} else {
						// A related pin with exactly one valid value wins and stops the search;
						// otherwise the first one with two values is kept.
						if ((relatedSettingValue.size() == 2) && settingWithPinUnchheck.isEmpty()) {
							settingWithPinUnchheck = relatedSettingValue;
						}
						if (relatedSettingValue.size() == 1) {
							settingWithPinUnchheck = relatedSettingValue;
							break;
						}
					}
				}
			}
		}

		// The related functions' value is recorded and written, overriding what was written above
		// for this configuration.
		if (!settingWithPinUnchheck.isEmpty()) {
			piorSettingValue.put(piorConfigurationName, settingWithPinUnchheck);
			updatePIORSettingValue(functionPIORInfo, settingWithPinUnchheck.get(0));
		}

		// Moved related functions may fix other configurations' values; if none moved and the pin
		// allows two values, the first of them is written.
		if (!relatedFunUpdate.isEmpty()) {
			updateRelatedPIORInfo(relatedFunUpdate, rl78FunInfo);
		} else if (relatedFunUpdate.isEmpty() && settingValue != null && settingValue.size() == 2) {
			updatePIORSettingValue(functionPIORInfo, settingValue.get(0));
		}
	}

	/**
	 * For a function with several configurations: each configuration is updated and collects
	 * candidate pins for related functions, then the combined setting is applied to functions
	 * sharing the whole list, and finally related functions are placed on agreed candidates.
	 */
	private void updateFunctionWithMultiPIOR(RL78FunInfoBase rl78FunInfo, String pinNum) {
		Map<String, List<String>> relatedPinsOnFun = new HashMap<String, List<String>>();

		for (FunctionPIORInfo functionPIORInfo : rl78FunInfo.getPIORInfoMap().values()) {
			updateFunWithMutilPIOR(rl78FunInfo, functionPIORInfo, pinNum, relatedPinsOnFun);
		}

		// The flag tells updateFunWithSameMultiPIOR whether it has to write the register bits
		// itself.
		updateFunWithSameMultiPIOR(rl78FunInfo, pinNum, relatedPinsOnFun.isEmpty());

		// On release (empty pin) related functions are not re-placed.
		if (pinNum.isEmpty()) {
			return;
		}

		Map<String, String> relatedFuncUpdateMap = new HashMap<>();
		for (Map.Entry<String, List<String>> entry : relatedPinsOnFun.entrySet()) {
			List<String> relatedPins = entry.getValue();
			String relatedPin;
			String relatedFunc = entry.getKey();

			if (null == relatedPins) {
				releaseAllocatedFun(relatedFunc);
				continue;
			} else {
				// A single candidate, or one named by more than one configuration, is taken; see
				// getRelatedPin.
				relatedPin = getRelatedPin(relatedPins);

				// With several distinct candidates, a related function already on one of them
				// stays put; otherwise the first candidate that is not "-" is taken.
				if (null == relatedPin && !relatedPins.isEmpty()) {
					boolean pinIsAssigned = false;

					for (String pin : relatedPins) {
						FunSettingBase funSet = getFunSettingByName(relatedFunc);
						if (funSet.getAllocatedPin().equals(pin)) {
							pinIsAssigned = true;
							break;
						}
					}

					if (!pinIsAssigned) {
						for (String pin : relatedPins) {
							if (!pin.equals("-")) {
								relatedPin = pin;
								break;
							}
						}
					}
				}
			}

			// "-" means no pin under this setting, so nothing is assigned for it.
			if (null != relatedPin && !"-".equals(relatedPin)) {
				relatedFuncUpdateMap.put(relatedFunc, relatedPin);
				setFunOnPinNoCheck(relatedFunc, relatedPin);
			}
		}

		if (!relatedFuncUpdateMap.isEmpty()) {
			updateRelatedPIORInfo(relatedFuncUpdateMap, rl78FunInfo);
		}
	}

	/**
	 * Handles one configuration of a multi-configuration function: writes its value when the pin
	 * fixes it, records it, and appends to the caller's relatedPinsOnFun the candidates each
	 * related function would get under the resulting register value. The map accumulates across
	 * all configurations.
	 */
	private void updateFunWithMutilPIOR(RL78FunInfoBase rl78FunInfo, FunctionPIORInfo functionPIORInfo, String pinNum,
			Map<String, List<String>> relatedPinsOnFun) {
		RL78ModelInfo rl78ModelInfo = (RL78ModelInfo) getModelInfo();
		RL78ModelSetting rl78ModelSetting = (RL78ModelSetting) getModelSetting();

		List<String> settingValue = functionPIORInfo.getPIORValueByPinNumber(pinNum);

		List<String> piorConfigurationList = new ArrayList<>(rl78FunInfo.getPIORInfoMap().keySet());

		// Only a single value is written before reading the register, so the candidates below
		// reflect it.
		if (settingValue != null && settingValue.size() == 1) {
			updatePIORSettingValue(functionPIORInfo, settingValue.get(0));
		}

		String piorConfigurationName = functionPIORInfo.getPIORConfigurationName();
		String piorRegisterId = piorConfigurationName.substring(0, piorConfigurationName.length() - 1);
		String piorRegisterValue = rl78ModelSetting.getPIORRegisterValue(piorRegisterId);
		Map<String, List<String>> currentRelatedValueMap = new HashMap<>();

		if (settingValue != null) {
			piorSettingValue.put(piorConfigurationName, settingValue);
		}

		Iterator<String> relatedFunctionsListIterator = rl78ModelInfo
				.getRelatedFunctionsListByConfigurationName(piorConfigurationName).iterator();
		while (relatedFunctionsListIterator.hasNext()) {
			String relatedFunction = relatedFunctionsListIterator.next();
			FunSettingBase relatedFunSet = getFunSettingById(relatedFunction);
			RL78FunInfoBase relatedFunInfo = (RL78FunInfoBase) getFunInfoById(relatedFunction);
			List<String> relatedPiorConfigurationList = new ArrayList<>(relatedFunInfo.getPIORInfoMap().keySet());

			// With a pin chosen, functions sharing the whole configuration list are skipped
			// because updateFunWithSameMultiPIOR places them; on release they are included.
			if (!(piorConfigurationList.equals(relatedPiorConfigurationList) && !pinNum.isEmpty())) {
				if (relatedFunSet != null && relatedFunSet.getEffective()
						&& !relatedFunSet.getFunName().equals(rl78FunInfo.getFunName())) {
					FunSettingBase funSet = getFunSettingByName(relatedFunction);
					List<String> currentRelatedValue = (relatedFunInfo.getPIORInfoMap()
							.get(piorConfigurationName)).getPIORValueByPinNumber(funSet.getAllocatedPin());

					if (currentRelatedValue != null) {
						// Values reached by the related function's current pin, gathered to decide
						// this configuration when the chosen pin does not use it.
						currentRelatedValueMap.computeIfAbsent(relatedFunction, val -> new ArrayList<String>());
						currentRelatedValueMap.get(relatedFunction).addAll(currentRelatedValue);
					}

					List<String> relatedPins = getAllocatePIORRelatedPins(relatedFunInfo, piorRegisterValue,
							piorConfigurationName);
					if (relatedPins != null && !relatedPins.isEmpty()) {
						relatedPinsOnFun.computeIfAbsent(relatedFunction, func -> new ArrayList<String>());
						relatedPinsOnFun.get(relatedFunction).addAll(relatedPins);
					}
				}
			}
		}

		// Chosen pin is not under this configuration: take the value of the first related
		// function, in map iteration order, whose pin fixes exactly one value, else reset to "0".
		// With no related values nothing is written.
		if (null == settingValue) {
			if (!currentRelatedValueMap.isEmpty()) {
				boolean resetPIOR = false;

				for (Map.Entry<String, List<String>> entry : currentRelatedValueMap.entrySet()) {
					if (entry.getValue().size() == 1) {
						updatePIORSettingValue(functionPIORInfo, entry.getValue().get(0));
						resetPIOR = true;
						break;
					}
				}

				if (!resetPIOR) {
					updatePIORSettingValue(functionPIORInfo, "0");
				}
			} else {
				return;
			}
		} else {
			// Pin reachable under both values and no related function to respect: prefer "0" when
			// it is one of them.
			if (currentRelatedValueMap.isEmpty() && settingValue.size() == 2) {
				if (settingValue.contains("0")) {
					updatePIORSettingValue(functionPIORInfo, "0");
				} else {
					updatePIORSettingValue(functionPIORInfo, "1");
				}
			}
		}
	}

	/**
	 * Applies one combined setting to this function and to all effective functions sharing its
	 * whole configuration list, then splits the setting into one bit per configuration.
	 */
	private void updateFunWithSameMultiPIOR(RL78FunInfoBase rl78FunInfo, String pinNum, boolean noRelatedFuns) {
		List<String> piorConfigurationList = new ArrayList<>(rl78FunInfo.getPIORInfoMap().keySet());
		RL78ModelInfo rl78ModelInfo = (RL78ModelInfo) getModelInfo();
		// Null when the pin has no combined setting, e.g. an empty pin after release.
		Integer multiPiorsettingValue = getMultiPiorSetting(rl78FunInfo, piorConfigurationList, pinNum);
		Map<String, String> relatedFuncUpdateMap = new HashMap<>();

		Iterator<String> relatedFunctionsListIterator = rl78ModelInfo
				.getMultiPIORRelatedFunctions(String.join("/", piorConfigurationList)).iterator();
		while (relatedFunctionsListIterator.hasNext()) {
			String relatedFunction = relatedFunctionsListIterator.next();
			FunSettingBase relatedFunSet = getFunSettingById(relatedFunction);
			RL78FunInfoBase relatedFunInfo = (RL78FunInfoBase) getFunInfoById(relatedFunction);

			if (!rl78FunInfo.getFunName().equals(relatedFunInfo.getFunName())) {
				if (relatedFunSet.getEffective()) {
					// Without a setting from this function, the first effective related function's
					// current pin supplies it and no function is moved.
					if (multiPiorsettingValue == null) {
						multiPiorsettingValue = getMultiPiorSetting(relatedFunInfo, piorConfigurationList,
								relatedFunSet.getAllocatedPin());
						break;
					} else {
						// Each related function is moved to its pin for the setting; "-" becomes
						// an empty pin, leaving it unassigned.
						String pin = relatedFunInfo.getMultiPIORValuePinMap().get(multiPiorsettingValue);
						if ("-".equals(pin)) {
							pin = "";
						}
						setFunOnPinNoCheck(relatedFunction, pin);
						relatedFuncUpdateMap.put(relatedFunction, pin);
					}
				}
			}
		}

		if (multiPiorsettingValue != null) {
			Collection<FunctionPIORInfo> functionPIORInfos = rl78FunInfo.getPIORInfoMap().values();
			Integer size = functionPIORInfos.size();
			// Binary string, left-padded with zeros to one digit per configuration; the first name
			// in the key list takes the leftmost digit. Example: setting 2 with three
			// configurations gives "10", padded to "010", so the middle configuration gets "1".
			String value = Integer.toBinaryString(multiPiorsettingValue);

			String format = "%" + size + "s";
			value = String.format(format, value).replace(" ", "0");

			for (FunctionPIORInfo functionPIORInfo : functionPIORInfos) {

				int bitPos = piorConfigurationList.indexOf(functionPIORInfo.getPIORConfigurationName());
				String bitValue = Character.toString(value.charAt(bitPos));

				piorSettingValue.put(functionPIORInfo.getPIORConfigurationName(), new ArrayList<>(Arrays.asList(bitValue)));

				// Bits are always recorded but written only when there were no related candidates
				// or on release; otherwise the register is left to the other update steps.
				if (noRelatedFuns || pinNum.isEmpty()) {
					updatePIORSettingValue(functionPIORInfo, bitValue);
				}
			}
		} else if (!pinNum.isEmpty()) {
			// A pin without a combined setting is handled one configuration at a time.
			updateFunWithNoRelatedPin(rl78FunInfo, pinNum);
		}

		if (!relatedFuncUpdateMap.isEmpty()) {
			updateRelatedPIORInfo(relatedFuncUpdateMap, rl78FunInfo);
		}
	}

	/**
	 * Per configuration: write the value that reaches pinNum, or "0" when the pin is not under
	 * that configuration, then re-place related functions for the new register value.
	 */
	private void updateFunWithNoRelatedPin(RL78FunInfoBase rl78FunInfo, String pinNum) {
		RL78ModelInfo rl78ModelInfo = (RL78ModelInfo) getModelInfo();
		RL78ModelSetting rl78ModelSetting = (RL78ModelSetting) getModelSetting();
		FunSettingBase funSet = getFunSettingByName(rl78FunInfo.getFunName());
		List<String> piorConfigurationList = new ArrayList<>(rl78FunInfo.getPIORInfoMap().keySet());

		for (FunctionPIORInfo functionPIORInfo : rl78FunInfo.getPIORInfoMap().values()) {
			String piorConfigurationName = functionPIORInfo.getPIORConfigurationName();

			List<String> settingValue = rl78FunInfo.getPIORInfoMap().get(piorConfigurationName)
					.getPIORValueByPinNumber(pinNum);
			Map<String, String> relatedFunUpdate = new HashMap<String, String>();

			if (settingValue != null) {
				piorSettingValue.put(piorConfigurationName, settingValue);
				// With several valid values, the first is taken.
				updatePIORSettingValue(functionPIORInfo, settingValue.get(0));
			} else {
				piorSettingValue.put(piorConfigurationName, Arrays.asList("0"));
				updatePIORSettingValue(functionPIORInfo, "0");
			}

			String piorRegisterValue = rl78ModelSetting
					.getPIORRegisterValue(piorConfigurationName.substring(0, piorConfigurationName.length() - 1));

			Iterator<String> relatedFunctionsListIterator = rl78ModelInfo
					.getRelatedFunctionsListByConfigurationName(piorConfigurationName).iterator();
			while (relatedFunctionsListIterator.hasNext()) {
				String relatedFunction = relatedFunctionsListIterator.next();
				FunSettingBase relatedFunSet = getFunSettingById(relatedFunction);
				RL78FunInfoBase relatedFunInfo = (RL78FunInfoBase) getFunInfoById(relatedFunction);
				List<String> relatedPiorConfigurationList = new ArrayList<>(relatedFunInfo.getPIORInfoMap().keySet());

				if (relatedFunSet.getEffective() && !relatedFunSet.getFunName().equals(funSet.getFunName())) {
					// Related functions are re-placed when this configuration reaches the pin, or
					// when their configuration list differs from this function's.
					if (settingValue != null || (!piorConfigurationList.equals(relatedPiorConfigurationList)
							&& settingValue == null)) {
						String relatedPin = allocatePIORRelatedFunction(relatedFunInfo, piorRegisterValue,
								piorConfigurationName);
						setFunOnPinNoCheck(relatedFunction, relatedPin);
						relatedFunUpdate.put(relatedFunction, relatedPin);
					}
				}
			}
			if (!relatedFunUpdate.isEmpty()) {
				updateRelatedPIORInfo(relatedFunUpdate, rl78FunInfo);
			}
		}
	}

	/**
	 * Places a related function on the pin given by the register value for the named configuration
	 * and returns that pin. Returns null without assigning when the function has no such
	 * configuration or its dependency condition fails.
	 */
	private String allocatePIORRelatedFunction(RL78FunInfoBase relatedFunInfo, String piorRegisterValue,
			String updatedPIORConfigurationName) {
		String pinNumber = null;

		for (FunctionPIORInfo relatedFunctionPIORInfo : relatedFunInfo.getPIORInfoMap().values()) {
			if (updatedPIORConfigurationName.equals(relatedFunctionPIORInfo.getPIORConfigurationName())) {
				if (!relatedFunctionPIORInfo.isDependencyPIOR() || relatedFunctionPIORInfo
						.isSatisfyDepencyCondition(piorRegisterValue, relatedFunInfo)) {
					List<String> pinNumbers = relatedFunctionPIORInfo.getPinNumberByPIORRegisterValue(piorRegisterValue);
					// No pin for this register value, so the related function is released.
					if (pinNumbers == null) {
						releaseAllocatedFun(relatedFunInfo.getFunName());
						return null;
					}

					// The current pin is kept if still a candidate, so a valid allocation is not
					// moved.
					for (String pinNum : pinNumbers) {
						FunSettingBase funSet = getFunSettingByName(relatedFunInfo.getFunName());

						if (pinNum.equals(funSet.getAllocatedPin())) {
							pinNumber = pinNum;
							break;
						}
					}

					if (pinNumber == null) {
						pinNumber = pinNumbers.get(0);
					}

					// A candidate naming another configuration is followed once through that
					// configuration of the same function, taking its first pin for the same
					// register value.
					if (pinNumber.startsWith("PIOR")) {
						relatedFunctionPIORInfo = relatedFunInfo.getPIORInfoMap().get(pinNumber);
						pinNumbers = relatedFunctionPIORInfo.getPinNumberByPIORRegisterValue(piorRegisterValue);
						pinNumber = pinNumbers.get(0);
					}

					// A "-" pin is stored as NotAssigned instead.
					if ("-".equals(pinNumber)) {
						pinNumber = "NotAssigned";
					}

					setFunOnPinNoCheck(relatedFunInfo.getFunName(), pinNumber);
				}
			}
		}

		return pinNumber;
	}

	/**
	 * Same filtering as allocatePIORRelatedFunction but only returns the candidate list without
	 * allocating; null when no configuration matches or its dependency fails.
	 */
	private List<String> getAllocatePIORRelatedPins(RL78FunInfoBase relatedFunInfo, String piorRegisterValue,
			String updatedPIORConfigurationName) {
		List<String> pinNumbers = null;

		for (FunctionPIORInfo relatedFunctionPIORInfo : relatedFunInfo.getPIORInfoMap().values()) {
			if (updatedPIORConfigurationName.equals(relatedFunctionPIORInfo.getPIORConfigurationName())) {
				if (!relatedFunctionPIORInfo.isDependencyPIOR() || relatedFunctionPIORInfo
						.isSatisfyDepencyCondition(piorRegisterValue, relatedFunInfo)) {
					pinNumbers = relatedFunctionPIORInfo.getPinNumberByPIORRegisterValue(piorRegisterValue);
				}
			}
		}

		return pinNumbers;
	}

	/**
	 * After related functions moved, sets each of their configurations from their new pins.
	 * relatedPiorValueMap is shared across all moved functions, so a configuration fixed by one is
	 * not reset by a later ambiguous one, while a later single value overwrites it.
	 */
	private void updateRelatedPIORInfo(Map<String, String> relatedFunUpdate, RL78FunInfoBase rl78FunInfo) {
		Map<String, List<String>> relatedPiorValueMap = new HashMap<>();

		for (Map.Entry<String, String> relatedSetting : relatedFunUpdate.entrySet()) {

			String relatedFun = relatedSetting.getKey();
			String relatedPin = relatedSetting.getValue();
			RL78FunInfoBase rl78RelatedFunInfo = (RL78FunInfoBase) getModelInfo().getFunInfoIdMap().get(relatedFun);

			for (FunctionPIORInfo relatedFunPIORInfo : rl78RelatedFunInfo.getPIORInfoMap().values()) {
				String piorConfigurationName = relatedFunPIORInfo.getPIORConfigurationName();
				List<String> currentRelatedValue = (rl78RelatedFunInfo.getPIORInfoMap()
						.get(piorConfigurationName)).getPIORValueByPinNumber(relatedPin);
				List<String> settingValue = piorSettingValue.get(piorConfigurationName);

				// A pin outside this configuration leaves its value alone.
				if (currentRelatedValue == null) {
					continue;
				}

				relatedPiorValueMap.computeIfAbsent(piorConfigurationName, val -> new ArrayList<String>());

				// A single valid value is written and recorded.
				if (currentRelatedValue.size() == 1) {
					relatedPiorValueMap.put(piorConfigurationName, currentRelatedValue);
					updatePIORSettingValue(relatedFunPIORInfo, currentRelatedValue.get(0));
					piorSettingValue.put(piorConfigurationName, currentRelatedValue);
				}

				// Still undecided: write "0" when the recorded choice held two values or the
				// triggering function does not use this configuration; storing the list also marks
				// it decided.
				if (relatedPiorValueMap.get(piorConfigurationName).isEmpty()
						&& (settingValue.size() == 2
								|| rl78FunInfo.getPIORInfoMap().get(piorConfigurationName) == null)) {
					relatedPiorValueMap.put(piorConfigurationName, currentRelatedValue);
					updatePIORSettingValue(relatedFunPIORInfo, "0");
				}

				// Otherwise the recorded value is written, which needs an entry in
				// piorSettingValue for this configuration.
				if (relatedPiorValueMap.get(piorConfigurationName).isEmpty()) {
					updatePIORSettingValue(relatedFunPIORInfo, settingValue.get(0));
				}
			}
		}
	}

	/**
	 * A single candidate is returned as is; otherwise the first pin that appears twice, as when
	 * several configurations name the same pin; null when all differ. Example: [P30, P30, P31]
	 * gives P30, [P30, P31] gives null.
	 */
	private String getRelatedPin(List<String> pinNumbers) {
		if (pinNumbers.size() == 1) {
			return pinNumbers.get(0);
		}

		for (int i = 0; i < pinNumbers.size(); i++) {
			for (int j = i + 1; j < pinNumbers.size(); j++) {
				if (pinNumbers.get(i).equals(pinNumbers.get(j))) {
					return pinNumbers.get(i);
				}
			}
		}

		return null;
	}

	/**
	 * Chooses the combined setting for placing this function on pinNum: null if the pin has none,
	 * the only one if there is one, otherwise the best-scoring one with the same tie-break as
	 * multiPIORPinAllocation, falling back to the first listed setting.
	 */
	private Integer getMultiPiorSetting(RL78FunInfoBase rl78FunInfo, List<String> piorConfigurationList, String pinNum) {
		List<Integer> settingsValues = rl78FunInfo.getMultiPIORPinValueMap().get(pinNum);
		String multiPiorConfigurationName = String.join("/", piorConfigurationList);

		if (settingsValues == null) {
			return null;
		}

		if (settingsValues.size() == 1) {
			return settingsValues.get(0);
		}

		int highestScore = 0;
		int highestScore2 = 0;
		Integer multiPIORbitValue = null;

		Map<Integer, List<String>> multiPIORsettings = new HashMap<>();
		Map<Integer, Integer> assignedPinSetting = new HashMap<Integer, Integer>();

		RL78ModelInfo rl78ModelInfo = (RL78ModelInfo) getModelInfo();
		Iterator<String> relatedFunctionsListIterator = rl78ModelInfo
				.getMultiPIORRelatedFunctions(multiPiorConfigurationName).iterator();
		while (relatedFunctionsListIterator.hasNext()) {
			String relatedFunction = relatedFunctionsListIterator.next();
			FunSettingBase relatedFunSet = getFunSettingById(relatedFunction);
			RL78FunInfoBase relatedFunInfo = (RL78FunInfoBase) getFunInfoById(relatedFunction);
			List<String> relatedPiorConfigurationList = new ArrayList<>(relatedFunInfo.getPIORInfoMap().keySet());

			if (!rl78FunInfo.getFunName().equals(relatedFunInfo.getFunName())) {
				if (relatedFunSet.getEffective()) {

					for (Integer setting : settingsValues) {
						String relatedPin = relatedFunInfo.getMultiPIORValuePinMap().get(setting);
						if (relatedPin != null) {
							if (!"-".equals(relatedPin)) {
								if (!isPinUsed(relatedPin, relatedPiorConfigurationList)) {
									if (!multiPIORsettings.containsKey(setting)) {
										multiPIORsettings.put(setting, new ArrayList<String>());
									}
									multiPIORsettings.get(setting).add(relatedPin);
									// A list, not a set, so duplicates remain; calScore decides
									// whether they count.
									multiPIORsettings.get(setting).add(pinNum);

									// Example: pin P10 under settings [1, 3], and a related
									// function gets free P20 under 1 but "-" under 3, so only
									// setting 1 scores (2) and is returned.
									int score = calScore(multiPIORsettings, setting);

									if (score > highestScore) {
										highestScore = score;
										multiPIORbitValue = setting;
									}

									if (score == highestScore) {
										if (!assignedPinSetting.containsKey(setting)) {
											assignedPinSetting.put(setting, 0);
										}

										if (relatedFunSet.getAllocatedPin().equals(relatedPin)) {
											assignedPinSetting.put(setting, assignedPinSetting.get(setting) + 1);
										}

										if (assignedPinSetting.get(setting) > highestScore2) {
											highestScore2 = assignedPinSetting.get(setting);
											multiPIORbitValue = setting;
										}
									}
								}
							}
						}
					}
				}
			}
		}

		if (multiPIORbitValue == null) {
			multiPIORbitValue = settingsValues.get(0);
		}

		return multiPIORbitValue;
	}

	/**
	 * Release the selected function pin when the function is unSelected
	 *
	 * @param fun
	 *            Function id
	 */
	@Override
	public void releaseAllocatedFun(String fun) {
		if (getFunSettingByName(fun) != null) {
			// Clearing the pin first means the released function no longer counts as a user when
			// its configurations are checked below.
			getFunSettingByName(fun).allocatePin("");
		} else {
			logger.log(Level.FINE, "{0} is not released", fun);
			return;
		}

		// release relate PIOR define
		if (hasPIORSupportFunc(fun)) {
			RL78FunInfoBase rl78FunInfo = (RL78FunInfoBase) getModelInfo().getFunInfoIdMap().get(fun);

			if (rl78FunInfo == null) {
				return;
			}

			for (FunctionPIORInfo functionPIORInfo : rl78FunInfo.getPIORInfoMap().values()) {
				// A function can name several register ids separated by "/"; each configuration is
				// checked against the id its name starts with.
				String[] piorRegisterIds = rl78FunInfo.getPIORRegisterId().split("/");

				for (String piorRegisterId : piorRegisterIds) {
					if (functionPIORInfo.getPIORConfigurationName().startsWith(piorRegisterId)) {
						checkUnusedPIORConfiguration(functionPIORInfo, piorRegisterId);
					}
				}
			}
		}
	}

	/**
	 * Distinct pins while editing, raw count with duplicates while the pin serializer is loading.
	 * Example: [P20, P10, P21, P10] scores 3 normally and 4 during loading.
	 */
	private int calScore(Map<Integer, List<String>> multiPIORsettings, Integer setting) {
		if (!super.getPinSerializer().isLoading()) {
			HashSet<String> s = new HashSet<String>(multiPIORsettings.get(setting));
			return s.size();
		}

		return multiPIORsettings.get(setting).size();
	}

	/**
	 * Resets the configuration to "0" once no related function of it holds a pin; each related
	 * function needs a setting.
	 */
	private void checkUnusedPIORConfiguration(FunctionPIORInfo functionPIORInfo, String piorRegisterId) {
		boolean isUsed = false;
		List<String> relatedFunctionList = ((RL78ModelInfo) getModelInfo())
				.getRelatedFunctionsListByConfigurationName(functionPIORInfo.getPIORConfigurationName());

		for (String relatedFunction : relatedFunctionList) {
			if (!getFunSettingByName(relatedFunction).getAllocatedPin().isEmpty()) {
				isUsed = true;
				break;
			}
		}

		if (!isUsed) {
			((RL78ModelSetting) getModelSetting()).setPIORValue(piorRegisterId, functionPIORInfo, "0");
		}
	}

	@Override
	public Collection<Global> genPinGlobals() {
		Collection<Global> globals = new LinkedList<Global>();
		// Header include globals come first; PIOR bit globals follow only for the group names
		// below, and any other group gets none.
		String groupName = PlatformInfoUtil.getGroupName(getProject());

		addPinHeaderGlobal(globals);

		if ("RL78G23".equals(groupName)) {
			setRL78G23PinGlobal(globals);
		} else if ("RL78F23".equals(groupName) || "RL78F24".equals(groupName)) {
			setRL78F23F24PinGlobal(globals);
		} else if ("RL78G24".equals(groupName)) {
			setRL78G24PinGlobal(globals);
		} else if ("RL78G15".equals(groupName)) {
			setRL78G15PinGlobal(globals);
		} else if ("RL78G22".equals(groupName)) {
			setRL78G22PinGlobal(globals);
		} else if ("RL78G16".equals(groupName)) {
			setRL78G16PinGlobal(globals);
		} else if ("RL78F25".equals(groupName)) {
			setRL78F25PinGlobal(globals);
		} else if ("RL78F22".equals(groupName)) {
			setRL78F22PinGlobal(globals);
		} else if ("RL78L23".equals(groupName)) {
			setRL78L23PinGlobal(globals);
		}

		return globals;
	}

	/**
	 * Each name's last digit is its bit position, and the register is the name minus that digit,
	 * here PIOR0 to PIOR5 bit 0 each.
	 */
	private void setRL78G23PinGlobal(Collection<Global> globals) {
		addPIORGlobal(globals, "PIOR0", 0);
		addPIORGlobal(globals, "PIOR1", 1);
		addPIORGlobal(globals, "PIOR2", 2);
		addPIORGlobal(globals, "PIOR3", 3);
		addPIORGlobal(globals, "PIOR4", 4);
		addPIORGlobal(globals, "PIOR5", 5);
	}

	/**
	 * Only listed bits produce a global; PIOR47, PIOR51 and PIOR72 are absent here, for example.
	 */
	private void setRL78F23F24PinGlobal(Collection<Global> globals) {
		addPIORGlobal(globals, "PIOR00", 0);
		addPIORGlobal(globals, "PIOR01", 1);
		addPIORGlobal(globals, "PIOR02", 2);
		addPIORGlobal(globals, "PIOR03", 3);
		addPIORGlobal(globals, "PIOR04", 4);
		addPIORGlobal(globals, "PIOR05", 5);
		addPIORGlobal(globals, "PIOR06", 6);
		addPIORGlobal(globals, "PIOR07", 7);
		addPIORGlobal(globals, "PIOR10", 0);
		addPIORGlobal(globals, "PIOR11", 1);
		addPIORGlobal(globals, "PIOR12", 2);
		addPIORGlobal(globals, "PIOR13", 3);
		addPIORGlobal(globals, "PIOR14", 4);
		addPIORGlobal(globals, "PIOR15", 5);
		addPIORGlobal(globals, "PIOR16", 6);
		addPIORGlobal(globals, "PIOR17", 7);
		addPIORGlobal(globals, "PIOR20", 0);
		addPIORGlobal(globals, "PIOR21", 1);
		addPIORGlobal(globals, "PIOR22", 2);
		addPIORGlobal(globals, "PIOR23", 3);
		addPIORGlobal(globals, "PIOR24", 4);
		addPIORGlobal(globals, "PIOR25", 5);
		addPIORGlobal(globals, "PIOR26", 6);
		addPIORGlobal(globals, "PIOR27", 7);
		addPIORGlobal(globals, "PIOR30", 0);
		addPIORGlobal(globals, "PIOR31", 1);
		addPIORGlobal(globals, "PIOR32", 2);
		addPIORGlobal(globals, "PIOR33", 3);
		addPIORGlobal(globals, "PIOR34", 4);
		addPIORGlobal(globals, "PIOR35", 5);
		addPIORGlobal(globals, "PIOR36", 6);
		addPIORGlobal(globals, "PIOR37", 7);
		addPIORGlobal(globals, "PIOR40", 0);
		addPIORGlobal(globals, "PIOR41", 1);
		addPIORGlobal(globals, "PIOR42", 2);
		addPIORGlobal(globals, "PIOR43", 3);
		addPIORGlobal(globals, "PIOR44", 4);
		addPIORGlobal(globals, "PIOR45", 5);
		addPIORGlobal(globals, "PIOR46", 6);
		addPIORGlobal(globals, "PIOR50", 0);
		addPIORGlobal(globals, "PIOR52", 2);
		addPIORGlobal(globals, "PIOR53", 3);
		addPIORGlobal(globals, "PIOR60", 0);
		addPIORGlobal(globals, "PIOR61", 1);
		addPIORGlobal(globals, "PIOR62", 2);
		addPIORGlobal(globals, "PIOR63", 3);
		addPIORGlobal(globals, "PIOR64", 4);
		addPIORGlobal(globals, "PIOR65", 5);
		addPIORGlobal(globals, "PIOR66", 6);
		addPIORGlobal(globals, "PIOR67", 7);
		addPIORGlobal(globals, "PIOR70", 0);
		addPIORGlobal(globals, "PIOR71", 1);
		addPIORGlobal(globals, "PIOR73", 3);
		addPIORGlobal(globals, "PIOR80", 0);
		addPIORGlobal(globals, "PIOR90", 0);
		addPIORGlobal(globals, "PIOR91", 1);
		addPIORGlobal(globals, "PIOR92", 2);
		addPIORGlobal(globals, "PIOR93", 3);
	}

	/**
	 * Registers PIOR0 to PIOR3, with PIOR1 limited to bits 0 to 3.
	 */
	private void setRL78G24PinGlobal(Collection<Global> globals) {
		addPIORGlobal(globals, "PIOR00", 0);
		addPIORGlobal(globals, "PIOR01", 1);
		addPIORGlobal(globals, "PIOR02", 2);
		addPIORGlobal(globals, "PIOR03", 3);
		addPIORGlobal(globals, "PIOR04", 4);
		addPIORGlobal(globals, "PIOR05", 5);
		addPIORGlobal(globals, "PIOR06", 6);
		addPIORGlobal(globals, "PIOR07", 7);
		addPIORGlobal(globals, "PIOR10", 0);
		addPIORGlobal(globals, "PIOR11", 1);
		addPIORGlobal(globals, "PIOR12", 2);
		addPIORGlobal(globals, "PIOR13", 3);
		addPIORGlobal(globals, "PIOR20", 0);
		addPIORGlobal(globals, "PIOR21", 1);
		addPIORGlobal(globals, "PIOR22", 2);
		addPIORGlobal(globals, "PIOR23", 3);
		addPIORGlobal(globals, "PIOR24", 4);
		addPIORGlobal(globals, "PIOR25", 5);
		addPIORGlobal(globals, "PIOR26", 6);
		addPIORGlobal(globals, "PIOR27", 7);
		addPIORGlobal(globals, "PIOR30", 0);
		addPIORGlobal(globals, "PIOR31", 1);
		addPIORGlobal(globals, "PIOR32", 2);
		addPIORGlobal(globals, "PIOR33", 3);
		addPIORGlobal(globals, "PIOR34", 4);
		addPIORGlobal(globals, "PIOR35", 5);
		addPIORGlobal(globals, "PIOR36", 6);
		addPIORGlobal(globals, "PIOR37", 7);
	}

	/**
	 * Registers PIOR0 to PIOR3, with PIOR1 ending at bit 4 and PIOR3 at bit 5.
	 */
	private void setRL78G15PinGlobal(Collection<Global> globals) {
		addPIORGlobal(globals, "PIOR00", 0);
		addPIORGlobal(globals, "PIOR01", 1);
		addPIORGlobal(globals, "PIOR02", 2);
		addPIORGlobal(globals, "PIOR03", 3);
		addPIORGlobal(globals, "PIOR04", 4);
		addPIORGlobal(globals, "PIOR05", 5);
		addPIORGlobal(globals, "PIOR06", 6);
		addPIORGlobal(globals, "PIOR07", 7);
		addPIORGlobal(globals, "PIOR10", 0);
		addPIORGlobal(globals, "PIOR11", 1);
		addPIORGlobal(globals, "PIOR12", 2);
		addPIORGlobal(globals, "PIOR13", 3);
		addPIORGlobal(globals, "PIOR14", 4);
		addPIORGlobal(globals, "PIOR20", 0);
		addPIORGlobal(globals, "PIOR21", 1);
		addPIORGlobal(globals, "PIOR22", 2);
		addPIORGlobal(globals, "PIOR23", 3);
		addPIORGlobal(globals, "PIOR24", 4);
		addPIORGlobal(globals, "PIOR25", 5);
		addPIORGlobal(globals, "PIOR26", 6);
		addPIORGlobal(globals, "PIOR27", 7);
		addPIORGlobal(globals, "PIOR30", 0);
		addPIORGlobal(globals, "PIOR31", 1);
		addPIORGlobal(globals, "PIOR32", 2);
		addPIORGlobal(globals, "PIOR33", 3);
		addPIORGlobal(globals, "PIOR34", 4);
		addPIORGlobal(globals, "PIOR35", 5);
	}

	/**
	 * Single-digit names strip to the register id PIOR, with bits 0 to 3.
	 */
	private void setRL78G22PinGlobal(Collection<Global> globals) {
		addPIORGlobal(globals, "PIOR0", 0);
		addPIORGlobal(globals, "PIOR1", 1);
		addPIORGlobal(globals, "PIOR2", 2);
		addPIORGlobal(globals, "PIOR3", 3);
	}

	/**
	 * Registers PIOR0 to PIOR6; PIOR0 and PIOR2 end at bit 6 and PIOR3 at bit 3.
	 */
	private void setRL78G16PinGlobal(Collection<Global> globals) {
		addPIORGlobal(globals, "PIOR00", 0);
		addPIORGlobal(globals, "PIOR01", 1);
		addPIORGlobal(globals, "PIOR02", 2);
		addPIORGlobal(globals, "PIOR03", 3);
		addPIORGlobal(globals, "PIOR04", 4);
		addPIORGlobal(globals, "PIOR05", 5);
		addPIORGlobal(globals, "PIOR06", 6);
		addPIORGlobal(globals, "PIOR10", 0);
		addPIORGlobal(globals, "PIOR11", 1);
		addPIORGlobal(globals, "PIOR12", 2);
		addPIORGlobal(globals, "PIOR13", 3);
		addPIORGlobal(globals, "PIOR14", 4);
		addPIORGlobal(globals, "PIOR15", 5);
		addPIORGlobal(globals, "PIOR16", 6);
		addPIORGlobal(globals, "PIOR17", 7);
		addPIORGlobal(globals, "PIOR20", 0);
		addPIORGlobal(globals, "PIOR21", 1);
		addPIORGlobal(globals, "PIOR22", 2);
		addPIORGlobal(globals, "PIOR23", 3);
		addPIORGlobal(globals, "PIOR24", 4);
		addPIORGlobal(globals, "PIOR25", 5);
		addPIORGlobal(globals, "PIOR26", 6);
		addPIORGlobal(globals, "PIOR30", 0);
		addPIORGlobal(globals, "PIOR31", 1);
		addPIORGlobal(globals, "PIOR32", 2);
		addPIORGlobal(globals, "PIOR33", 3);
		addPIORGlobal(globals, "PIOR40", 0);
		addPIORGlobal(globals, "PIOR41", 1);
		addPIORGlobal(globals, "PIOR42", 2);
		addPIORGlobal(globals, "PIOR43", 3);
		addPIORGlobal(globals, "PIOR44", 4);
		addPIORGlobal(globals, "PIOR45", 5);
		addPIORGlobal(globals, "PIOR46", 6);
		addPIORGlobal(globals, "PIOR47", 7);
		addPIORGlobal(globals, "PIOR50", 0);
		addPIORGlobal(globals, "PIOR51", 1);
		addPIORGlobal(globals, "PIOR52", 2);
		addPIORGlobal(globals, "PIOR53", 3);
		addPIORGlobal(globals, "PIOR54", 4);
		addPIORGlobal(globals, "PIOR55", 5);
		addPIORGlobal(globals, "PIOR56", 6);
		addPIORGlobal(globals, "PIOR57", 7);
		addPIORGlobal(globals, "PIOR60", 0);
		addPIORGlobal(globals, "PIOR61", 1);
		addPIORGlobal(globals, "PIOR62", 2);
		addPIORGlobal(globals, "PIOR63", 3);
		addPIORGlobal(globals, "PIOR64", 4);
		addPIORGlobal(globals, "PIOR65", 5);
		addPIORGlobal(globals, "PIOR66", 6);
		addPIORGlobal(globals, "PIOR67", 7);
	}

	/**
	 * Same list as F23/F24 plus PIOR94 and PIOR95.
	 */
	private void setRL78F25PinGlobal(Collection<Global> globals) {
		addPIORGlobal(globals, "PIOR00", 0);
		addPIORGlobal(globals, "PIOR01", 1);
		addPIORGlobal(globals, "PIOR02", 2);
		addPIORGlobal(globals, "PIOR03", 3);
		addPIORGlobal(globals, "PIOR04", 4);
		addPIORGlobal(globals, "PIOR05", 5);
		addPIORGlobal(globals, "PIOR06", 6);
		addPIORGlobal(globals, "PIOR07", 7);
		addPIORGlobal(globals, "PIOR10", 0);
		addPIORGlobal(globals, "PIOR11", 1);
		addPIORGlobal(globals, "PIOR12", 2);
		addPIORGlobal(globals, "PIOR13", 3);
		addPIORGlobal(globals, "PIOR14", 4);
		addPIORGlobal(globals, "PIOR15", 5);
		addPIORGlobal(globals, "PIOR16", 6);
		addPIORGlobal(globals, "PIOR17", 7);
		addPIORGlobal(globals, "PIOR20", 0);
		addPIORGlobal(globals, "PIOR21", 1);
		addPIORGlobal(globals, "PIOR22", 2);
		addPIORGlobal(globals, "PIOR23", 3);
		addPIORGlobal(globals, "PIOR24", 4);
		addPIORGlobal(globals, "PIOR25", 5);
		addPIORGlobal(globals, "PIOR26", 6);
		addPIORGlobal(globals, "PIOR27", 7);
		addPIORGlobal(globals, "PIOR30", 0);
		addPIORGlobal(globals, "PIOR31", 1);
		addPIORGlobal(globals, "PIOR32", 2);
		addPIORGlobal(globals, "PIOR33", 3);
		addPIORGlobal(globals, "PIOR34", 4);
		addPIORGlobal(globals, "PIOR35", 5);
		addPIORGlobal(globals, "PIOR36", 6);
		addPIORGlobal(globals, "PIOR37", 7);
		addPIORGlobal(globals, "PIOR40", 0);
		addPIORGlobal(globals, "PIOR41", 1);
		addPIORGlobal(globals, "PIOR42", 2);
		addPIORGlobal(globals, "PIOR43", 3);
		addPIORGlobal(globals, "PIOR44", 4);
		addPIORGlobal(globals, "PIOR45", 5);
		addPIORGlobal(globals, "PIOR46", 6);
		addPIORGlobal(globals, "PIOR50", 0);
		addPIORGlobal(globals, "PIOR52", 2);
		addPIORGlobal(globals, "PIOR53", 3);
		addPIORGlobal(globals, "PIOR60", 0);
		addPIORGlobal(globals, "PIOR61", 1);
		addPIORGlobal(globals, "PIOR62", 2);
		addPIORGlobal(globals, "PIOR63", 3);
		addPIORGlobal(globals, "PIOR64", 4);
		addPIORGlobal(globals, "PIOR65", 5);
		addPIORGlobal(globals, "PIOR66", 6);
		addPIORGlobal(globals, "PIOR67", 7);
		addPIORGlobal(globals, "PIOR70", 0);
		addPIORGlobal(globals, "PIOR71", 1);
		addPIORGlobal(globals, "PIOR73", 3);
		addPIORGlobal(globals, "PIOR80", 0);
		addPIORGlobal(globals, "PIOR90", 0);
		addPIORGlobal(globals, "PIOR91", 1);
		addPIORGlobal(globals, "PIOR92", 2);
		addPIORGlobal(globals, "PIOR93", 3);
		addPIORGlobal(globals, "PIOR94", 4);
		addPIORGlobal(globals, "PIOR95", 5);
	}

	/**
	 * A reduced set; registers PIOR2, PIOR6 and PIOR8 are absent.
	 */
	private void setRL78F22PinGlobal(Collection<Global> globals) {
		addPIORGlobal(globals, "PIOR00", 0);
		addPIORGlobal(globals, "PIOR01", 1);
		addPIORGlobal(globals, "PIOR02", 2);
		addPIORGlobal(globals, "PIOR03", 3);
		addPIORGlobal(globals, "PIOR04", 4);
		addPIORGlobal(globals, "PIOR05", 5);
		addPIORGlobal(globals, "PIOR06", 6);
		addPIORGlobal(globals, "PIOR07", 7);
		addPIORGlobal(globals, "PIOR10", 0);
		addPIORGlobal(globals, "PIOR11", 1);
		addPIORGlobal(globals, "PIOR12", 2);
		addPIORGlobal(globals, "PIOR13", 3);
		addPIORGlobal(globals, "PIOR14", 4);
		addPIORGlobal(globals, "PIOR15", 5);
		addPIORGlobal(globals, "PIOR16", 6);
		addPIORGlobal(globals, "PIOR17", 7);
		addPIORGlobal(globals, "PIOR30", 0);
		addPIORGlobal(globals, "PIOR31", 1);
		addPIORGlobal(globals, "PIOR32", 2);
		addPIORGlobal(globals, "PIOR33", 3);
		addPIORGlobal(globals, "PIOR40", 0);
		addPIORGlobal(globals, "PIOR41", 1);
		addPIORGlobal(globals, "PIOR42", 2);
		addPIORGlobal(globals, "PIOR43", 3);
		addPIORGlobal(globals, "PIOR44", 4);
		addPIORGlobal(globals, "PIOR50", 0);
		addPIORGlobal(globals, "PIOR52", 2);
		addPIORGlobal(globals, "PIOR53", 3);
		addPIORGlobal(globals, "PIOR70", 0);
		addPIORGlobal(globals, "PIOR71", 1);
		addPIORGlobal(globals, "PIOR73", 3);
		addPIORGlobal(globals, "PIOR90", 0);
		addPIORGlobal(globals, "PIOR91", 1);
		addPIORGlobal(globals, "PIOR92", 2);
		addPIORGlobal(globals, "PIOR95", 5);
	}

	/**
	 * Three-digit names such as PIOR107 map to register PIOR10, bit 7.
	 */
	private void setRL78L23PinGlobal(Collection<Global> globals) {
		addPIORGlobal(globals, "PIOR00", 0);
		addPIORGlobal(globals, "PIOR01", 1);
		addPIORGlobal(globals, "PIOR02", 2);
		addPIORGlobal(globals, "PIOR03", 3);
		addPIORGlobal(globals, "PIOR04", 4);
		addPIORGlobal(globals, "PIOR05", 5);
		addPIORGlobal(globals, "PIOR06", 6);
		addPIORGlobal(globals, "PIOR10", 0);
		addPIORGlobal(globals, "PIOR11", 1);
		addPIORGlobal(globals, "PIOR12", 2);
		addPIORGlobal(globals, "PIOR13", 3);
		addPIORGlobal(globals, "PIOR14", 4);
		addPIORGlobal(globals, "PIOR15", 5);
		addPIORGlobal(globals, "PIOR16", 6);
		addPIORGlobal(globals, "PIOR17", 7);
		addPIORGlobal(globals, "PIOR20", 0);
		addPIORGlobal(globals, "PIOR21", 1);
		addPIORGlobal(globals, "PIOR22", 2);
		addPIORGlobal(globals, "PIOR23", 3);
		addPIORGlobal(globals, "PIOR30", 0);
		addPIORGlobal(globals, "PIOR31", 1);
		addPIORGlobal(globals, "PIOR32", 2);
		addPIORGlobal(globals, "PIOR33", 3);
		addPIORGlobal(globals, "PIOR34", 4);
		addPIORGlobal(globals, "PIOR35", 5);
		addPIORGlobal(globals, "PIOR36", 6);
		addPIORGlobal(globals, "PIOR40", 0);
		addPIORGlobal(globals, "PIOR41", 1);
		addPIORGlobal(globals, "PIOR46", 6);
		addPIORGlobal(globals, "PIOR47", 7);
		addPIORGlobal(globals, "PIOR50", 0);
		addPIORGlobal(globals, "PIOR51", 1);
		addPIORGlobal(globals, "PIOR52", 2);
		addPIORGlobal(globals, "PIOR53", 3);
		addPIORGlobal(globals, "PIOR54", 4);
		addPIORGlobal(globals, "PIOR55", 5);
		addPIORGlobal(globals, "PIOR56", 6);
		addPIORGlobal(globals, "PIOR57", 7);
		addPIORGlobal(globals, "PIOR60", 0);
		addPIORGlobal(globals, "PIOR61", 1);
		addPIORGlobal(globals, "PIOR62", 2);
		addPIORGlobal(globals, "PIOR63", 3);
		addPIORGlobal(globals, "PIOR64", 4);
		addPIORGlobal(globals, "PIOR65", 5);
		addPIORGlobal(globals, "PIOR70", 0);
		addPIORGlobal(globals, "PIOR71", 1);
		addPIORGlobal(globals, "PIOR72", 2);
		addPIORGlobal(globals, "PIOR73", 3);
		addPIORGlobal(globals, "PIOR74", 4);
		addPIORGlobal(globals, "PIOR75", 5);
		addPIORGlobal(globals, "PIOR80", 0);
		addPIORGlobal(globals, "PIOR81", 1);
		addPIORGlobal(globals, "PIOR82", 2);
		addPIORGlobal(globals, "PIOR83", 3);
		addPIORGlobal(globals, "PIOR84", 4);
		addPIORGlobal(globals, "PIOR85", 5);
		addPIORGlobal(globals, "PIOR90", 0);
		addPIORGlobal(globals, "PIOR91", 1);
		addPIORGlobal(globals, "PIOR92", 2);
		addPIORGlobal(globals, "PIOR93", 3);
		addPIORGlobal(globals, "PIOR94", 4);
		addPIORGlobal(globals, "PIOR95", 5);
		addPIORGlobal(globals, "PIOR100", 0);
		addPIORGlobal(globals, "PIOR101", 1);
		addPIORGlobal(globals, "PIOR102", 2);
		addPIORGlobal(globals, "PIOR103", 3);
		addPIORGlobal(globals, "PIOR104", 4);
		addPIORGlobal(globals, "PIOR105", 5);
		addPIORGlobal(globals, "PIOR106", 6);
		addPIORGlobal(globals, "PIOR107", 7);
		addPIORGlobal(globals, "PIOR110", 0);
		addPIORGlobal(globals, "PIOR111", 1);
		addPIORGlobal(globals, "PIOR112", 2);
		addPIORGlobal(globals, "PIOR113", 3);
		addPIORGlobal(globals, "PIOR114", 4);
		addPIORGlobal(globals, "PIOR115", 5);
		addPIORGlobal(globals, "PIOR116", 6);
		addPIORGlobal(globals, "PIOR117", 7);
		addPIORGlobal(globals, "PIOR120", 0);
		addPIORGlobal(globals, "PIOR121", 1);
		addPIORGlobal(globals, "PIOR122", 2);
		addPIORGlobal(globals, "PIOR123", 3);
		addPIORGlobal(globals, "PIOR130", 0);
		addPIORGlobal(globals, "PIOR131", 1);
		addPIORGlobal(globals, "PIOR132", 2);
		addPIORGlobal(globals, "PIOR133", 3);
		addPIORGlobal(globals, "PIOR134", 4);
		addPIORGlobal(globals, "PIOR135", 5);
		addPIORGlobal(globals, "PIOR136", 6);
		addPIORGlobal(globals, "PIOR137", 7);
	}

	/**
	 * Adds one global named after the bit, keyed BSP_CFG_ plus that name, holding the bit's
	 * character from the register value; a register without a value adds nothing.
	 */
	private void addPIORGlobal(Collection<Global> globals, String piorBitName, int bitPosition) {
		String namespace = piorBitName;
		String key = "BSP_CFG_" + piorBitName;
		String value = getSingleBitPIORValue(piorBitName.substring(0, piorBitName.length() - 1), bitPosition);

		if (value != null) {
			globals.add(new Global(namespace, key, value));
		}
	}

	private String getSingleBitPIORValue(String registerId, int bitPosition) {
		String bitValue = null;
		String regValue = ((RL78ModelSetting) getModelSetting()).getPIORRegisterValue(registerId);
		if (regValue != null) {
			// The register value is read as a string with bit 7 first, so bit n is at index 7 - n
			// and the string needs at least 8 characters. Example: "00010000" with bit 4 reads
			// index 3, giving "1".
			bitValue = Character.toString(regValue.charAt(7 - bitPosition));
		}
		return bitValue;
	}

	/**
	 * True only when the function has RL78 info and that info reports PIOR data.
	 */
	public boolean hasPIORSupportFunc(String selFun) {
		RL78FunInfoBase rl78FunInfo = (RL78FunInfoBase) getModelInfo().getFunInfoIdMap().get(selFun);

		if (rl78FunInfo != null) {
			if (rl78FunInfo.hasPIORInfo()) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Adds three globals: Include/Type = Include, Include.Pin/Type = ImportPinHeader, and
	 * Include.Pin/Header = Pin.h; the key stays Type for the second because only the namespace
	 * changes.
	 */
	private void addPinHeaderGlobal(Collection<Global> globals) {
		String namespace = "Include";
		String key = "Type";
		String value = "Include";
		globals.add(new Global(namespace, key, value));

		namespace = "Include.Pin";
		value = "ImportPinHeader";
		globals.add(new Global(namespace, key, value));

		key = "Header";
		value = PIN_FILENAME + ".h";
		globals.add(new Global(namespace, key, value));
	}
}
