package com.velrator.smc.tools.pins.allocator;

import com.velrator.smc.common.utility.SmcDebug;
import com.velrator.smc.content.Global;
import com.velrator.smc.content.IFile;
import com.velrator.smc.service.device.peripheralinformation.IPeripheralInformation;
import com.velrator.smc.service.device.peripheralinformation.IPeripheralInformationService;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.service.pin.IPinIO;
import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.problem.IProblemService;
import com.velrator.smc.service.problem.IProblemServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.pins.PAPlugin;
import com.velrator.smc.tools.pins.codes.IPinCode;
import com.velrator.smc.tools.pins.codes.rh850.RH850PinBodyCode;
import com.velrator.smc.tools.pins.codes.rh850.RH850PinHeadCode;
import com.velrator.smc.tools.pins.codes.rx.RXPinBodyCode;
import com.velrator.smc.tools.pins.codes.rx.RXPinHeadCode;
import com.velrator.smc.tools.pins.codes.rz.PinCode;
import com.velrator.smc.tools.pins.event.FunctionUpdateEvent;
import com.velrator.smc.tools.pins.event.PinUpdateEvent;
import com.velrator.smc.tools.pins.international.Messages;
import com.velrator.smc.tools.pins.model.ModelFactory;
import com.velrator.smc.tools.pins.model.info.AlternatePfcItem;
import com.velrator.smc.tools.pins.model.info.IChangeableIODirection;
import com.velrator.smc.tools.pins.model.info.ModelInfo;
import com.velrator.smc.tools.pins.model.info.PinDir;
import com.velrator.smc.tools.pins.model.info.component.ComponentModel;
import com.velrator.smc.tools.pins.model.info.component.HwCategory;
import com.velrator.smc.tools.pins.model.info.component.HwComponent;
import com.velrator.smc.tools.pins.model.info.pin.FunInfoBase;
import com.velrator.smc.tools.pins.model.info.pin.PinInfoBase;
import com.velrator.smc.tools.pins.model.setting.FunSettingBase;
import com.velrator.smc.tools.pins.model.setting.ModelSetting;
import com.velrator.smc.tools.pins.model.setting.PinSettingBase;
import com.velrator.smc.tools.pins.util.BoardSettingParser;
import com.velrator.smc.tools.pins.util.PinSerializer;
import com.velrator.smc.tools.pins.util.PlatformInfoUtil;
import com.velrator.smc.ui.page.IEditorPageSupport;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.core.runtime.IPath;
import org.osgi.framework.BundleContext;
import org.osgi.framework.FrameworkUtil;
import org.osgi.framework.ServiceReference;
import org.osgi.service.event.Event;
import org.osgi.service.event.EventAdmin;
import org.xml.sax.InputSource;

/**
 * Pin allocator for one SMC project. It holds the info and setting models, builds the resource
 * trees and turns user actions into pin allocations. In the setting model, an empty allocated pin
 * means the function is unallocated.
 */
public class PinAllocator implements IPinAllocator {
	protected ISMCProject project;

	private ModelFactory modelFactory;
	protected ModelInfo modelInfo;
	private ModelSetting modelSetting;

	private EventAdmin eventAdmin;
	private HwCategory hwTree;
	private HwCategory swTree;

	protected ComponentModel activeModel;
	protected IProblemServiceEntry problemServiceEntry;
	protected BoardSettingParser boardParser;
	private PinSerializer pinSerializer;
	protected static Logger logger = Logger.getLogger(PinAllocator.class.getName());
	protected IMessageService messageService;
	private boolean isDirty;
	private IEditorPageSupport dirtyCallback;

	protected static final String PACKAGE_PATH_ID = "PackagePath";

	// The template folder
	protected static final String TEMPLATE_FOLDER = "template";
	// The smc_gen folder
	protected static final String SMC_GEN_FOLDER = "smc_gen";
	// The r_pincfg folder
	protected static final String PIN_OUTPUT_FOLDER = "r_pincfg";
	protected static final String REGEX_COLON = "[\\(\\)]";

	// cycling index for all pins
	protected int cyclingIndex = 0;
	// Pin Code generation list
	protected List<IFile> generateFileList;
	private boolean outputGenDate;
	private String codeGenOption;

	/**
	 * Default constructor
	 * 
	 * @param project
	 *            Given a SMC project object.
	 * @throws IOException
	 */
	public PinAllocator(ISMCProject project) throws IOException {
		// The factory gets a back reference to this allocator before any model is read from it.
		this(project, new ModelFactory(project));
	}

	/**
	 * Pin Allocator constuctor
	 * 
	 * @param project
	 * @param factory
	 */
	public PinAllocator(ISMCProject project, ModelFactory factory) throws IOException {
		this.project = project;
		modelFactory = factory;
		modelFactory.setAllocator(this);

		IProblemService problemService = PAPlugin.getDefault().getService(IProblemService.class);
		problemServiceEntry = problemService.getServiceEntry(project);

		// Models are created before the tree, because the tree is filled from the info model's
		// function map.
		createModels();
		initResourceTree();

		// Outside a running OSGi framework there is no bundle, so eventAdmin stays null and the
		// notify methods skip posting.
		if (FrameworkUtil.getBundle(PinAllocator.class) != null) {
			BundleContext context = FrameworkUtil.getBundle(PinAllocator.class).getBundleContext();

			ServiceReference<EventAdmin> ref = context.getServiceReference(EventAdmin.class);
			eventAdmin = context.getService(ref);
		}

		// initial messageService
		messageService = PAPlugin.getDefault().getService(IMessageService.class);
	}

	@Override
	public ISMCProject getProject() {
		return project;
	}

	/**
	 * Peripherals without their own category fall back to the "All" icon, so the category map must
	 * contain an "All" entry.
	 */
	private String findPeripheralIcon(String name) {
		if (modelInfo.getPeriphCategoryMap().containsKey(name)) {
			return modelInfo.getPeriphCategoryMap().get(name).getIcon();
		}
		return modelInfo.getPeriphCategoryMap().get("All").getIcon();
	}

	/**
	 * Initializes resource tree nodes, hierarchically
	 */
	private void initResourceTree() {
		hwTree = new HwCategory();

		HwCategory periphCategory = new HwCategory(Messages.PinAllocator_AllResource, "All");
		periphCategory.setIconUrl(findPeripheralIcon("All"));
		// The "All" category holds every function of the info model, whatever its peripheral.
		periphCategory.getFuns().addAll(this.getModelInfo().getFunInfoIdMap().values());

		hwTree.add(periphCategory);

		IPeripheralInformationService resourceServiceEntry = PAPlugin.getDefault()
				.getService(IPeripheralInformationService.class);
		Collection<IPeripheralInformation> peripheralInfos = resourceServiceEntry.getServiceEntry(project)
				.getPeripherals();

		for (IPeripheralInformation peripheral : peripheralInfos) {
			// Only top-level peripherals start a subtree; their children are added under them by
			// the init methods.
			if (!peripheral.hasParent()) {
				if (PlatformInfoUtil.is3LayersPeripheral(peripheral, project)) {
					init3LayersHWTree(peripheral);
				} else {
					init2LayersHWTree(peripheral);
				}
			}
		}

		// The software tree stays empty here; every form other than the hardware one gets it.
		swTree = new HwCategory();
	}

	/**
	 * Initialize 2 layers of peripherals(peripheral and channels).
	 * 
	 * @param peripheral
	 *            Peripheral.
	 */
	private void init2LayersHWTree(IPeripheralInformation peripheral) {
		HwCategory hwPeripheral = new HwCategory(peripheral.getName(), peripheral.getId());
		hwPeripheral.setIconUrl(findPeripheralIcon(peripheral.getId()));

		List<FunInfoBase> periphFuns = hwPeripheral.getFuns();
		// Add peripheral pin functions
		for (String pinfunction : peripheral.getPins()) {
			FunInfoBase funInfo = getFunInfoById(pinfunction);
			if (funInfo != null) {
				periphFuns.add(funInfo);
			} else {
				logger.log(Level.FINE, "Pin function not found in pinInfo xml : {0}", pinfunction);
			}
		}

		if (peripheral.hasChildren()) {
			for (IPeripheralInformation channel : peripheral.getChildren()) {
				HwComponent hwComponent = new HwComponent(channel.getName(), channel.getId());
				hwComponent.setIconUrl("res/Icons_Component.ico");

				List<FunInfoBase> channelFuns = hwComponent.getFuns();
				// Add channel pin functions
				for (String pinfunction : channel.getPins()) {
					FunInfoBase funInfo = getFunInfoById(pinfunction);
					if (funInfo != null) {
						channelFuns.add(getFunInfoById(pinfunction));
						periphFuns.add(getFunInfoById(pinfunction));
					} else {
						logger.log(Level.FINE, "Pin function not found in pinInfo xml : {0}", pinfunction);
					}
				}

				// Channels with no resolvable function are left out of the tree.
				if (!channelFuns.isEmpty()) {
					hwPeripheral.add(hwComponent);
				} else {
					logger.log(Level.FINE, "Channel with no pins found : " + hwComponent.getName());
				}
			}
		}

		// Add peripheral to tree
		if (!periphFuns.isEmpty()) {
			hwTree.add(hwPeripheral);
			logger.log(Level.FINE, peripheral.getId() + " is added");
		} else {
			logger.log(Level.FINE, "Peripheral with no pins found : " + hwPeripheral.getName());
		}
	}

	/**
	 * Initiate 3 layers of peripherals(peripheral, subPeripheral(Macro) and
	 * channels).
	 * 
	 * @param peripheral
	 *            Peripheral.
	 */
	private void init3LayersHWTree(IPeripheralInformation peripheral) {
		HwCategory hwPeripheral = new HwCategory(peripheral.getName(), peripheral.getId());
		hwPeripheral.setIconUrl(findPeripheralIcon(peripheral.getId()));

		List<FunInfoBase> periphFuns = hwPeripheral.getFuns();
		// Add peripheral pin functions
		for (String pinfunction : peripheral.getPins()) {
			FunInfoBase funInfo = getFunInfoById(pinfunction);
			if (funInfo != null) {
				periphFuns.add(funInfo);
			} else {
				logger.log(Level.FINE, "Pin function not found in pinInfo xml : {0}", pinfunction);
			}
		}

		for (IPeripheralInformation subPeripheral : peripheral.getChildren()) {
			HwCategory subHWPeripheral = new HwCategory(subPeripheral.getName(), subPeripheral.getId());
			subHWPeripheral.setIconUrl("res/Icon_Blank.png");

			List<FunInfoBase> subPeriphFuns = subHWPeripheral.getFuns();
			// Add subPeripheral pin functions
			// Add pins to parent module's function list
			for (String pinfunction : subPeripheral.getPins()) {
				FunInfoBase funInfo = getFunInfoById(pinfunction);
				if (funInfo != null) {
					// add to main module
					periphFuns.add(funInfo);
					// add to submodule
					subPeriphFuns.add(funInfo);
				} else {
					logger.log(Level.FINE, "Pin function not found in pinInfo xml : {0}", pinfunction);
				}
			}

			if (subPeripheral.hasChildren()) {
				for (IPeripheralInformation channel : subPeripheral.getChildren()) {
					HwComponent hwComponent = new HwComponent(channel.getName(), channel.getId());
					hwComponent.setIconUrl("res/Icons_Component.ico");

					List<FunInfoBase> channelFuns = hwComponent.getFuns();
					// Add channel pins
					for (String pinfunction : channel.getPins()) {
						FunInfoBase funInfo = getFunInfoById(pinfunction);
						if (funInfo != null) {
							// add to main module
							periphFuns.add(getFunInfoById(pinfunction));
							// add to sub module
							subPeriphFuns.add(getFunInfoById(pinfunction));
							// add to channel
							channelFuns.add(getFunInfoById(pinfunction));
						} else {
							logger.log(Level.FINE, "Pin function not found in pinInfo xml : {0}", pinfunction);
						}
					}

					if (!channelFuns.isEmpty()) {
						subHWPeripheral.add(hwComponent);
					} else {
						logger.log(Level.FINE, "Channel with no pins found : " + hwComponent.getName());
					}
				}
			}

			// Add subPeripheral to parent module
			if (!subPeriphFuns.isEmpty()) {
				hwPeripheral.add(subHWPeripheral);
			} else {
				logger.log(Level.FINE, "Peripheral with no pins found : " + subHWPeripheral.getName());
			}
		}

		// Add peripheral to tree
		if (!periphFuns.isEmpty()) {
			hwTree.add(hwPeripheral);
			logger.log(Level.FINE, peripheral.getId() + " is added");
		} else {
			logger.log(Level.FINE, "Peripheral with no pins found : " + hwPeripheral.getName());
		}
	}

	@Override
	public void pinAllocation(String pinFuncId, boolean set) {
		String pinFuncName = getFunInfoById(pinFuncId).getFunName();
		if (set) {
			FunSettingBase funSet = getFunSettingByName(pinFuncName);
			if ((funSet == null) || !isFunEditable(pinFuncId)) {
				return;
			} else if (funSet.getAllocatedPin() != null && !funSet.getAllocatedPin().isEmpty()) {
				return;
			}

			FunInfoBase funInfo = getFunInfoById(pinFuncId);
			if (funInfo == null) {
				return;
			}

			// without a default pin, collect the pins on which no function is allocated
			String emptyPin = null;
			if (funSet.getDefaultPin() == null || funSet.getDefaultPin().isEmpty()) {
				List<String> unassignedPinList = new ArrayList<>();

				// A candidate pin counts as free only if no function listed on it is currently
				// allocated to it.
				for (String pin : funInfo.getPins()) {
					boolean flag = false;
					PinInfoBase pinSet = getPinInfoByName(pin);
					if (pinSet != null) {
						for (String fun : pinSet.getPinFuns()) {
							FunSettingBase otherFunSet = getFunSettingByName(fun);
							if (otherFunSet != null) {
								if (!otherFunSet.getAllocatedPin().isEmpty()
										&& otherFunSet.getAllocatedPin().equals(pin)) {
									flag = true;
									break;
								}
							}
						}
					}

					if (!flag) {
						unassignedPinList.add(pin);
					}
				}

				emptyPin = selectOptimalEmptyPin(unassignedPinList, funSet);
			} else {
				// The user default pin is used as-is, without checking whether another function
				// already holds it.
				emptyPin = funSet.getDefaultPin();
			}

			if (emptyPin != null) {
				setFunOnPinNoCheck(pinFuncName, emptyPin);
			} else {
				// select index 0 (just prevent null point exception)
				setFunOnPinNoCheck(pinFuncName, funInfo.getPins().get(0));
			}
		} else {
			releaseAllocatedFun(pinFuncName);
		}
	}

	/**
	 * Order of preference among free pins: a pin whose board functions name this function, then a
	 * pin that does not exclude it on the board, then the first free pin. Returns null only for an
	 * empty list.
	 */
	private String selectOptimalEmptyPin(List<String> unassignedPinList, FunSettingBase funSet) {
		// select 1st index
		if (unassignedPinList.isEmpty()) {
			return null;
		}

		// select one available in Pin User Default
		for (String pin : unassignedPinList) {
			// found fit pin
			if (isDefaultPin(pin, funSet)) {
				return pin;
			}
		}

		// select pin is not easy conflicts
		for (String pinCandidate : unassignedPinList) {
			// clear one is board then return else look ahead again
			if (!isBoardMismatch(pinCandidate, funSet)) {
				return pinCandidate;
			}
		}

		// select just only first in list
		return unassignedPinList.get(0);
	}

	/**
	 * True when this function's id is the pin's board default function or one of its alternate
	 * board functions.
	 */
	private boolean isDefaultPin(String pin, FunSettingBase funSet) {
		PinSettingBase pinSet = getPinSettingByName(pin);
		if (pinSet != null) {
			String defaultFunction = pinSet.getDefaultFunction();
			List<String> totalAcceptedList = new ArrayList<>(pinSet.getAlternateBoardFunctions());

			if (defaultFunction != null && !defaultFunction.isEmpty()) {
				totalAcceptedList.add(defaultFunction);
			}

			if (totalAcceptedList.contains(funSet.getFunctionId())) {
				return true;
			}
		}
		return false;
	}

	private boolean isBoardMismatch(String pin, FunSettingBase funSet) {
		PinSettingBase pinSet = getPinSettingByName(pin);
		if (pinSet != null) {
			String defaultFunction = pinSet.getDefaultFunction();
			List<String> totalAcceptedList = new ArrayList<>(pinSet.getAlternateBoardFunctions());

			if (defaultFunction != null && !defaultFunction.isEmpty()) {
				totalAcceptedList.add(defaultFunction);
			}

			// Only a pin that has board functions, none of them this one, is a mismatch. A pin
			// with no board functions never is.
			return (!totalAcceptedList.isEmpty() && !totalAcceptedList.contains(funSet.getFunctionId()));
		}
		return false;
	}

	/**
	 * Creates information and setting model
	 * 
	 * @throws IOException
	 *             Exception to read information model or setting model
	 */
	public void createModels() throws IOException {

		modelInfo = modelFactory.getInfoModel();
		modelSetting = modelFactory.getSettingModel();
		boardParser = new BoardSettingParser(project, modelFactory);
		pinSerializer = new PinSerializer(project, modelFactory);
	}

	@Override
	public ModelInfo getModelInfo() {
		return modelInfo;
	}

	@Override
	public ModelSetting getModelSetting() {
		return modelSetting;
	}

	@Override
	public String getPkgPinName(String pinNum) {
		// With nothing allocated, the pin shows the first function in its info list, or "" for an
		// unknown or function-less pin. Otherwise it shows the allocated functions joined by '/'.
		if (getMutexPinFunc(pinNum).isEmpty()) {
			PinInfoBase pinInfo = getPinInfoByName(pinNum);
			if (pinInfo != null && !pinInfo.getPinFuns().isEmpty()) {
				return pinInfo.getPinFuns().get(0);
			} else {
				return "";
			}
		} else {
			return getMutexPinFunc(pinNum);
		}
	}

	@Override
	public String getMutexPinFunc(String pinNum) {
		// Joins the allocated functions with '/', e.g. "A/B". Returns "" when nothing is
		// allocated.
		StringBuilder sbFuns = new StringBuilder();

		for (String inusedFun : getAllocatedFuns(pinNum)) {
			sbFuns.append(inusedFun);
			sbFuns.append('/');
		}
		// remove last /
		if (sbFuns.length() > 0) {
			sbFuns.deleteCharAt(sbFuns.length() - 1);
		}

		return sbFuns.toString();
	}

	@Override
	public String getPinLabel(String pinNum) {
		PinInfoBase pinInfo = getPinInfoByName(pinNum);
		if (pinInfo != null) {
			return pinInfo.getPinLbl();
		}

		return "";
	}

	@Override
	public PinDir getPinIO(String pinNum) {
		int pinIO = 0;
		FunInfoBase funInfo;
		FunSettingBase funSet;

		for (String inusedFun : getAllocatedFuns(pinNum)) {
			funSet = getFunSettingByName(inusedFun);
			// A setting direction of None defers to the direction declared in the info model.
			if (funSet != null && !funSet.getFunIO().equals(PinDir.None)) {
				pinIO |= funSet.getFunIO().getValue();
			} else {
				funInfo = getFunInfoByName(inusedFun);
				pinIO |= funInfo.getFunIO().getValue();
			}

		}

		return PinDir.values()[pinIO];
	}

	@Override
	public boolean isPinHighlighed(String pinNum) {
		PinSettingBase pinSet = getPinSettingByName(pinNum);
		if (pinSet != null) {
			return pinSet.isHighlighted();
		}

		return false;
	}

	@Override
	public PinInfoBase getPinInfoByName(String pinNum) {
		if (pinNum != null && modelInfo.getPinInfoNameMap().containsKey(pinNum)) {
			return modelInfo.getPinInfoNameMap().get(pinNum);
		} else {
			return null;
		}
	}

	public PinInfoBase getPinInfoById(String id) {
		if (id != null && modelInfo.getPinInfoIdMap().containsKey(id)) {
			return modelInfo.getPinInfoIdMap().get(id);
		} else {
			return null;
		}
	}

	@Override
	public Collection<FunInfoBase> getPinInfoCollection() {
		return modelInfo.getFunInfoIdMap().values();
	}

	@Override
	public FunInfoBase getFunInfoByName(String funName) {
		// get function name (remove _ or - suffix)
		String pinFunc;
		// Without pin group info, the name is looked up exactly as given.
		if (modelInfo.getPinGroupInfo() == null) {
			pinFunc = funName;
		} else {
			pinFunc = modelInfo.getPinGroupInfo().getRealFuncName(funName);
		}

		if (modelInfo.getFunInfoNameMap().containsKey(pinFunc)) {
			return modelInfo.getFunInfoNameMap().get(pinFunc);
		}

		return null;
	}

	@Override
	public FunInfoBase getFunInfoById(String id) {
		if (id != null && modelInfo.getFunInfoIdMap().containsKey(id)) {
			return modelInfo.getFunInfoIdMap().get(id);
		} else {
			return null;
		}
	}

	/**
	 * Gets the pin setting which has the "pinNum" pin number
	 * 
	 * @param pinNum
	 *            Pin number name
	 * @return PinSetting's object or null if we cannot find it
	 */
	@Override
	public PinSettingBase getPinSettingByName(String pinNum) {
		if (pinNum != null && modelInfo.getPinInfoNameMap().containsKey(pinNum)) {
			// Find pin setting for referencing to the other display information
			return modelSetting.getPinSetting(pinNum);
		}

		return null;
	}

	@Override
	public FunSettingBase getFunSettingByName(String funName) {
		// get function name (remove _ or - suffix)
		String pinFunc;
		if (modelInfo.getPinGroupInfo() == null) {
			pinFunc = funName;
		} else {
			pinFunc = modelInfo.getPinGroupInfo().getRealFuncName(funName);
		}

		if (funName != null && modelInfo.getFunInfoNameMap().containsKey(pinFunc)) {
			// Get function setting by function name
			return modelSetting.getFunSetting(pinFunc);
		}

		return null;
	}

	/**
	 * Gets the function setting of the function with the given id, looked up through the function's name.
	 */
	@Override
	public FunSettingBase getFunSettingById(String funId) {
		if (funId != null && modelInfo.getFunInfoIdMap().containsKey(funId)) {
			FunInfoBase funInfo = modelInfo.getFunInfoIdMap().get(funId);
			// The setting model is keyed by function name, so the id goes through the info entry's
			// name.
			return modelSetting.getFunSetting(funInfo.getFunName());
		}

		return null;
	}

	/**
	 * Gets list of pin functions that was used on 'pinNum'
	 * 
	 * @param pinNum
	 *            Pin number name
	 * @return List of pin functions
	 */
	@Override
	public List<String> getAllocatedFuns(String pinNum) {
		List<String> allocatedFuns = new ArrayList<>();
		if (pinNum != null && modelInfo.getPinInfoNameMap().containsKey(pinNum)) {
			for (String funcName : modelInfo.getPinInfoNameMap().get(pinNum).getPinFuns()) {
				FunSettingBase funSet = getFunSettingByName(funcName);
				// Only functions whose setting points at this very pin count as allocated here.
				if (funSet == null || !funSet.getAllocatedPin().equals(pinNum)) {
					continue;
				}

				// Names
				String dashedName = funSet.getFunName();
				String underscoredName = funSet.getFunName();

				// special handling
				if (!funSet.getAllocatedGroup().isEmpty()) {
					StringBuilder bld = new StringBuilder();
					bld.append(dashedName);
					bld.append("-");
					bld.append(funSet.getAllocatedGroup());
					dashedName = bld.toString();

					bld = new StringBuilder();
					bld.append(underscoredName);
					bld.append("_");
					bld.append(funSet.getAllocatedGroup());
					underscoredName = bld.toString();
				}

				// A pin may list a function as plain or with its group appended, with '-' or '_',
				// e.g. F-G or F_G for function F in group G. Either form counts as the real
				// allocation.
				if (funcName.equals(dashedName) || funcName.equals(underscoredName)) {
					// funcName can match with function or function_Group
					// If device is RX, function name will be in normal format (eg: TXD2_TXDX24)
					allocatedFuns.add(funcName);
				} else {
					// this function which is in allocated pin is not real allocation -> add group name to this function
					// RH850 need to mark allocated fun, not owner fun with group
					if (!funSet.getAllocatedGroup().isEmpty() && PlatformInfoUtil.isDeviceForRH850(project)) {
						// case this pin is allocated by other function within group
						allocatedFuns.add(funcName + " (" + funSet.getAllocatedGroup() + ")"); //$NON-NLS-2$ //$NON-NLS-1$
					}
				}
			}
			return allocatedFuns;
		}

		return allocatedFuns;
	}

	/**
	 * 
	 * @param fun
	 *            pin function name need to release.
	 */
	@Override
	public void releaseAllocatedFun(String fun) {
		if (getFunSettingByName(fun) != null) {
			// Allocating the empty string is how a function is released.
			getFunSettingByName(fun).allocatePin("");
		} else {
			logger.log(Level.FINE, "{0} is not released", fun);
		}
	}

	@Override
	public void releaseAllocatedFuns(List<String> funList) {
		for (String fun : funList) {
			if (getFunSettingByName(fun) != null) {
				getFunSettingByName(fun).allocatePin("");
			} else {
				logger.log(Level.FINE, "{0} is not released", fun);
			}
		}
		// signal problem service to re-check the errors
		problemServiceEntry.check();
	}

	/**
	 * 
	 * @param pin
	 *            function need to be release.
	 */
	@Override
	public void releaseAllocatedFunsOnPin(String pin) {
		// Releases each function that getAllocatedFuns reports on this pin.
		for (String inusedFun : getAllocatedFuns(pin)) {
			releaseAllocatedFun(inusedFun);
		}
	}

	/**
	 * Sets an pin function on the pin 'pin'
	 * 
	 * @param selFun
	 *            Representative pin function's name
	 * @param pin
	 *            Pin number name
	 */
	@Override
	public void setFunOnPin(String selFun, String pin) {
		// get function name (remove _ or - suffix)
		// 'TXD1_SDA1' pin group format is converted into TXD1
		// normal 'ANO0' function is return ANO0
		// get function name from xml
		String realFun = modelInfo.getPinGroupInfo().getRealFuncName(selFun);
		// function name on xml
		// some case functions has suffix -New or _New
		// RIICxxx => RIICxxx-xx
		String group = modelInfo.getPinGroupInfo().getGroup(pin, realFun, selFun);
		// A null group is stored as "".
		if (group == null) {
			group = "";
		}

		// Sets pin function
		setFunOnPinNoCheck(realFun, pin, group);

		// signal problem service to re-check the errors
		problemServiceEntry.check();
		setDirty(true);
	}

	/**
	 * Sets several functions on pins at the same time, checking for problems only once afterwards
	 */
	@Override
	public void setFunsOnPins(final Map<String, String> selFunPinMap) {
		// Allocates directly. This skips the "NotAssigned" handling and the R-Car alternate-PFC
		// update of setFunOnPinNoCheck, and runs one problem check for the whole map.
		selFunPinMap.forEach((selFun, pin) -> {
			// get function name (remove _ or - suffix)
			// 'TXD1_SDA1' pin group format is converted into TXD1
			// normal 'ANO0' function is return ANO0
			// get function name from xml
			String realFun = modelInfo.getPinGroupInfo().getRealFuncName(selFun);
			// function name on xml
			// some case functions has suffix -New or _New
			// RIICxxx => RIICxxx-xx
			String group = modelInfo.getPinGroupInfo().getGroup(pin, realFun, selFun);
			if (group == null) {
				group = "";
			}
			if (getFunSettingByName(realFun) != null) {
				getFunSettingByName(realFun).allocatePin(pin, group);
			}
		});

		// signal problem service to re-check the errors
		problemServiceEntry.check();
		setDirty(true);
	}

	/**
	 * Sets an pin function on the pin 'pin', caller provides function name
	 * 
	 * @param selFun
	 *            Representative pin function's name
	 * @param pin
	 *            Pin number name
	 * @param group
	 *            Group
	 */
	@Override
	public void setFunOnPin(String selFun, String pin, String group) {
		setFunOnPinNoCheck(selFun, pin, group);

		// signal problem service to re-check the errors
		problemServiceEntry.check();
		setDirty(true);
	}

	/**
	 * Function group is set at setting model after changing pin
	 * 
	 * @param funName
	 * @return
	 */
	@Override
	public String getFunGroupByName(String funName) {
		return getFunSettingByName(funName).getAllocatedGroup();
	}

	/**
	 * Sets an pin function on the pin 'pin' without check conditions
	 * 
	 * @param selFun
	 *            Representative pin function's name
	 * @param pin
	 *            Pin number name
	 */
	@Override
	public void setFunOnPinNoCheck(String selFun, String pin) {
		// get function name (some case function name has suffix from GUI)
		String group = modelInfo.getPinGroupInfo().getGroup(pin, selFun);
		setFunOnPinNoCheck(selFun, pin, group);
	}

	/**
	 * Sets an pin function on the pin 'pin' without check condition
	 * 
	 * @param selFun
	 *            Representative pin function's name
	 * @param pin
	 *            Pin number name
	 * @param group
	 *            Group name
	 */
	@Override
	public void setFunOnPinNoCheck(String selFun, String pin, String group) {
		// Here is the flow to set/clear pin function which is needed keep
		// consistent
		// problem service entry checker return immediate result
		// pin functions set updating
		// update pin allocation

		// Check for pin functions which already exists
		if (selFun.equals("NotAssigned")) {
			releaseAllocatedFunsOnPin(pin);
		} else { // Other we check the valid settings
			if (pin.equals("NotAssigned")) {
				if (getFunSettingByName(selFun) != null) {
					getFunSettingByName(selFun).allocatePin("");
				}
				logger.log(Level.FINE, "{0} is not assigned", selFun);
			} else if (getFunSettingByName(selFun) != null) {
				// Must be restore status Pin IO
				// rcar4 altpfc item for I direction will update PU to disabled = 0
				initRCarAltPfcSettings(selFun, pin, group);

				getFunSettingByName(selFun).allocatePin(pin, group);
			}
		}
	}

	private void initRCarAltPfcSettings(String fun, String pinNum, String group) {
		// RCar altpfc item settings
		Map<String, AlternatePfcItem> altFunMap = getModelInfo().getAlternateFunctionMapV2();
		if (altFunMap == null || altFunMap.isEmpty()) {
			return;
		}

		// Alternate-PFC items are keyed as pin + "__" + function[_group], e.g. pin P1, function F,
		// group G -> "P1__F_G".
		String funName = group != null && !group.isEmpty() ? fun + "_" + group : fun;

		AlternatePfcItem item = altFunMap.get(pinNum + "__" + funName);
		if (item == null) {
			return;
		}

		FunSettingBase funSet = getFunSettingByName(funName);
		funSet.setFunIO(getActualPinDirection(funSet.getFunIO(), item));

		// When the setting direction is None, the direction from the info model decides.
		String dir = funSet.getFunIO().toString().equals("None") ? getFunInfoByName(funName).getFunIO().toString()
				: funSet.getFunIO().toString();

		// INPUT then PU Enabled value is reset to 0
		// Because this only effect to Input
		// And reference function pinv becomes 0 (disabled)
		String reference = item.getReffunction();
		AlternatePfcItem refItem = altFunMap.get(pinNum + "__" + reference);
		// Only an input direction clears the referenced item's pinv to "0", and only when pinv is
		// already set.
		if (refItem != null && refItem.getPinv() != null && !refItem.getPinv().isEmpty() && dir.equals("I")) {
			refItem.setPinv("0");
		}
	}

	/**
	 * Items with a changeable direction decide it themselves: "1" means input and any other value
	 * output. All other items keep the given direction.
	 */
	private PinDir getActualPinDirection(PinDir pinIO, AlternatePfcItem item) {
		// items with a changeable direction decide the pin direction themselves
		if (item instanceof IChangeableIODirection) {
			String dir = ((IChangeableIODirection) item).getDirection();
			if ("1".equals(dir)) {
				return PinDir.I;
			}
			return PinDir.O;
		}
		return pinIO;
	}

	/**
	 * The pin highlight event is sent to registered services
	 * 
	 * @param pinLst
	 *            List of pin which is changed highlighted status on GUI
	 */
	@Override
	public void notifyHightLignted(Set<String> pinLst) {
		// Nothing is posted for an empty set.
		if (eventAdmin != null && !pinLst.isEmpty()) {
			Map<String, Object> properties = new HashMap<>();
			properties.put("PIN_LIST", pinLst);
			properties.put("SmcProject", project);

			Event event = new Event("pinallocator/onpinhighlight", properties);
			eventAdmin.postEvent(event);
		}
	}

	/**
	 * The filter module event is sent to registered services
	 * 
	 * @param model
	 *            Module which is filtered
	 */
	public void notifyListFilter(ComponentModel model) {
		if (eventAdmin != null) {
			Map<String, Object> properties = new HashMap<>();

			properties.put("RESOURCE_MODULE", model);
			properties.put("SmcProject", project);
			// Listeners get the project hash as a string id next to the project object itself.
			properties.put("ProjectId", String.valueOf(project.hashCode()));

			Event event = new Event("pinallocator/onlistfilter", properties);
			eventAdmin.postEvent(event);
		}
	}

	/**
	 * Gets the tree model which corresponding with the 'form'
	 * 
	 * @param form
	 *            pin form GUI
	 * @return Returns the resource tree
	 */
	@Override
	public HwCategory getResourceTree(String form) {
		// Only "pin.tree.hardware.resource" gets the hardware tree; any other form id gets the
		// software tree.
		if (form.equals("pin.tree.hardware.resource")) {
			return hwTree;
		} else {
			return swTree;
		}
	}

	/**
	 * Highlights pins which are included in selected module
	 * 
	 * @param model
	 *            Change highlight pins by this module
	 */
	@Override
	public void filterResourcePins(ComponentModel model) {
		// Highlights are cleared before the filter event is sent and the new pins are highlighted,
		// so only the new module's pins stay lit.
		activeModel = model;

		clearHightlightPins();
		notifyListFilter(model);

		// Turn on highlight pins depend on current module
		highlightComponentPins(model);
	}

	@Override
	public void clearHightlightPins() {
		Set<String> updatedPins = new HashSet<>();

		for (String pinName : modelInfo.getPinInfoNameMap().keySet()) {
			PinSettingBase pinSet = getPinSettingByName(pinName);
			// Turn off pin highlight and save them into updated pin collections
			if (pinSet != null && pinSet.isHighlighted()) {
				pinSet.setHighlighted(false);
				if (!updatedPins.contains(pinName)) {
					updatedPins.add(pinName);
				}
			}
		}

		notifyHightLignted(updatedPins);
	}

	/**
	 * Filters and highlights pins which are included in the 'component' module
	 * 
	 * @param component
	 *            Highlight pins which belong to this module
	 */
	private void highlightComponentPins(ComponentModel component) {
		if (component == null) {
			return;
		}

		// The "All" filter only clears highlights and lights no pins.
		if (component.getId().equals("All")) {
			return;
		}

		Set<String> updatedPins = new HashSet<>();

		try {
			for (FunInfoBase funInfo : component.getFuns()) {
				for (String pinName : funInfo.getPins()) {
					PinSettingBase pinSet = getPinSettingByName(pinName);
					if (pinSet == null) {
						continue;
					}

					pinSet.setHighlighted(true);
					if (!updatedPins.contains(pinName)) {
						updatedPins.add(pinName);
					}
				}
			}

			// Gen a pinUpdateEvent send to register objects
			PinUpdateEvent.postEvent(project, updatedPins, true);
		} catch (Exception e) {
			PAPlugin.logException(e);
		}
	}

	/**
	 * Tries to re-set pins for component when a conflict occurs
	 * 
	 * @param component
	 *            Check conflict for this module
	 */
	@Override
	public void resolveComponentConflict(ComponentModel component) {
		if (component == null) {
			return;
		}

		if (component.getId().equals("All")) {
			return;
		}

		Set<String> updatedFuns = new HashSet<>();
		Set<String> updatedPins = new HashSet<>();

		String previousPin = null;

		try {
			for (FunInfoBase funInfo : component.getFuns()) {
				if (funInfo == null) {
					continue;
				}

				FunSettingBase funSet = getFunSettingByName(funInfo.getFunName());
				if (funSet != null) {
					// Functions without a setting are still checked; only settings marked not
					// effective are skipped.
					if (!funSet.getEffective()) {
						continue;
					}
				}

				// Find the pins on which this function shares the allocation with other functions
				boolean isConflict = false;
				for (String pinName : funInfo.getPins()) {
					List<String> inusedFuns = getAllocatedFuns(pinName);

					// A conflict is a pin holding more than one allocated function, this one among
					// them.
					if (inusedFuns.size() > 1 && inusedFuns.contains(funInfo.getFunName())) {
						isConflict = true;
						updatedFuns.addAll(inusedFuns);
						updatedPins.add(pinName);
						// Only the last conflicting pin is kept for the message, and the value
						// carries over to later functions.
						previousPin = pinName;
					}
				}

				// find valid/available pin to re-allocate the pin function had conflict
				boolean isResolved = false;

				if (isConflict) {
					for (String pinName : funInfo.getPins()) {
						List<String> inusedFuns = getAllocatedFuns(pinName);

						// Only pins with no allocated function at all are taken as targets.
						if (!inusedFuns.isEmpty()) {
							continue;
						}

						setFunOnPin(funInfo.getFunName(), pinName);
						isResolved = true;

						String message = String.format(Messages.PinAllocator_AvailablePinFind, funInfo.getFunName(),
								previousPin, pinName);
						messageService.sendMessage(
								modelInfo.getKey("Pins_ResolveConfilictSuccee") + ": " + message);

						// only use the first free pin found
						break;
					}

					// just cannot move everywhere --> error message again
					if (!isResolved) {
						String message = String.format(Messages.PinAllocator_AvailablePinNotFind, funInfo.getFunName());
						messageService.sendMessage(modelInfo.getKey("Pins_NoAvailablePintoResolveConfilict")
								+ ": " + message);
					}
				}
			}

			// Gen a FunctionUpdateEvent for Resource View component to perform View update
			FunctionUpdateEvent.postEvent(project, updatedFuns);

			// Send a pinUpdateEvent to notify pin state change
			PinUpdateEvent.postEvent(project, updatedPins, false);
		} catch (Exception e) {
			PAPlugin.log("Could not find pin functions for" + component.getName());
			PAPlugin.logException(e);
		}
	}

	@Override
	public boolean isPinEditable(String pinNum) {
		if (this.getPinInfoByName(pinNum) != null) {
			return this.getPinInfoByName(pinNum).isEditable();
		}
		return false;
	}

	@Override
	public boolean isFunEditable(String funId) {
		if (this.getFunInfoById(funId) != null) {
			return this.getFunInfoById(funId).isEditable();
		}
		return false;
	}

	@Override
	public void highlightFun(String fun) {
		this.clearHightlightPins();

		Set<String> updatedPins = new HashSet<>();
		for (String pin : this.getFunInfoByName(fun).getPins()) {
			PinSettingBase pinSet = this.getPinSettingByName(pin);
			if (pinSet == null) {
				continue;
			}

			pinSet.setHighlighted(true);
			if (!updatedPins.contains(pin)) {
				updatedPins.add(pin);
			}
		}

		// Gen a pinUpdateEvent send to register objects
		this.notifyHightLignted(updatedPins);
	}

	@Override
	public void highlightPins(List<String> pinList) {
		clearHightlightPins();

		Set<String> updatedPins = new HashSet<>();
		for (String pin : pinList) {
			PinSettingBase pinSet = this.getPinSettingByName(pin);
			if (pinSet == null) {
				continue;
			}

			pinSet.setHighlighted(true);
			if (!updatedPins.contains(pin)) {
				updatedPins.add(pin);
			}
		}

		// Gen a pinUpdateEvent send to register objects
		this.notifyHightLignted(updatedPins);
	}

	@Override
	public void nextGroupAssignment() {
		// any time we want to set the next-group-pin-allocate for function,
		// we check all available pins of function and find the one of them that
		// has the max number
		// then set that pin for that function
		// check other function that belongs the category of changed function.
		// then deselect the previous pin and select the next available pin
		if (canCycling()) {
			logger.log(Level.FINE, "Current component is " + activeModel.getName());

			FunInfoBase maxPinsFun = null;
			int maxPins = 0;
			String maxAllocation = null;
			for (FunInfoBase funInfo : activeModel.getFuns()) {
				if (!funInfo.isEditable()) {
					continue;
				}

				// funInfoBase should have all the group included in its name
				List<String> pins = funInfo.getPins();
				// get allocated pins from function setting
				FunSettingBase funSet = getFunSettingByName(funInfo.getFunName());
				if (funSet == null) {
					continue;
				}
				String allocation = funSet.getAllocatedPin();
				// checks if function is allocated to a pin and number of all available pins
				if (allocation != null && !allocation.isEmpty() && (pins.size() > maxPins)) {
					maxPins = pins.size();
					maxPinsFun = funInfo;
					maxAllocation = allocation;
					SmcDebug.println(
							"Max pin number is " + maxPins + " from " + funInfo.getFunName() + ", allocation is "
									+ maxAllocation);
				}
			}
			// One candidate pin means there is nowhere to cycle to. With no allocated editable
			// function at all, maxPins stays 0 and nothing moves.
			if (maxPins == 1) {
				messageService.sendMessage(
						modelInfo.getKey("Pins_CyclingNoAction") + ": " + Messages.PinAllocator_CyclingNoAction);
				return;
			}

			// select the next port for changed pin function
			String maxNextPort = null;
			if (maxAllocation != null) {
				int maxIndex = maxPinsFun.getPins().indexOf(maxAllocation);
				// Wraps around, e.g. 4 pins with the allocation at index 3 gives index 0. An
				// allocation missing from the list (-1) also gives index 0.
				int maxNextIndex = (maxIndex + 1) % maxPinsFun.getPins().size();
				String nextPin = maxPinsFun.getPins().get(maxNextIndex);
				maxNextPort = modelInfo.getPortbyPinName(nextPin);
				setFunOnPin(maxPinsFun.getFunName(), nextPin);
				SmcDebug.println("Next port is " + maxNextPort + ", max index is " + maxIndex);
			}

			// now start to set the pin for remaining function
			for (FunInfoBase funInfo : activeModel.getFuns()) {
				// skip if function is the function had been selected
				if (maxPinsFun != null && !funInfo.equals(maxPinsFun)) {
					assignNextPin(funInfo, maxPinsFun.getFunName(), maxNextPort);
				}
			}
		} else {
			messageService.sendMessage(modelInfo.getKey("Pins_CategoryNotAllowed") + ": "
					+ Messages.PinAllocator_CategoryNotAllowed);
		}
	}

	/*
	 * Check if cycling is enabled for selected category
	 * Cycling is not allowed for filter "All"
	 */
	protected boolean canCycling() {
		if (activeModel != null) {
			// Case-insensitive, so "all" also blocks cycling.
			return !activeModel.getId().equalsIgnoreCase("All");
		}
		return false;
	}

	protected void assignNextPin(FunInfoBase funInfo, String maxFunName, String maxNextPort) {
		if ((funInfo == null) || (maxNextPort == null || maxNextPort.isEmpty())) {
			return;
		}

		FunSettingBase funSet = getFunSettingByName(funInfo.getFunName());
		if (funSet == null) {
			return;
		}
		String allocatedPin = funSet.getAllocatedPin();
		// Functions without a pin stay unallocated during cycling.
		if (allocatedPin.isEmpty()) {
			return;
		}

		// get a similar port is one port of group
		// EX: TXD1_SDA1_INT1  -> p12_4
		// SCI_CH0  TXD,SCK    -> TXD: p12_4 => SCK: p12
		// port number is contains _ but unit number is contains (
		String similarPin;

		// On pin-group devices, a pin in the same group as the moved function wins. Port
		// similarity is the fallback.
		if (modelInfo.getPinGroupInfo().isDeviceWithPinGroup()) {
			String maxNextPin = modelInfo.getPinNamebyPort(maxNextPort);
			similarPin = getPinInSameGroup(funInfo, maxFunName, maxNextPin);
			if (similarPin == null) {
				similarPin = getSimilarPort(funInfo, maxNextPort);
			}
		} else {
			similarPin = getSimilarPort(funInfo, maxNextPort);
		}

		if (similarPin == null || similarPin.isEmpty()) {
			// did not find the similar port --> select by using allocated pin position
			List<String> pins = funInfo.getPins();
			int currentIndex = pins.indexOf(allocatedPin);
			// reset index to 0 if current index isn't positive
			if (currentIndex < 0) {
				currentIndex = 0;
			}
			int nextIndex = (currentIndex + 1) % pins.size();

			setFunOnPin(funInfo.getFunName(), pins.get(nextIndex));
		} else {
			setFunOnPin(funInfo.getFunName(), similarPin);
		}
	}

	private String getPinInSameGroup(FunInfoBase funInfo, String maxFunName, String maxNextPin) {
		String similarPin = null;
		String pinFun = funInfo.getFunName();

		// No break, so the last pin in the same group wins. getSimilarPort stops at the first
		// match instead.
		for (String pin : funInfo.getPins()) {
			// TXD1_SDA1_INT1
			// Pxx:Yyy
			String maxGroup = modelInfo.getPinGroupInfo().getGroup(pin, pinFun);
			String group = modelInfo.getPinGroupInfo().getGroup(maxNextPin, maxFunName);

			if (maxGroup != null && group != null && maxGroup.equals(group)) {
				// pin is in the same group as the next pin of the max function
				similarPin = pin;
			}
		}

		return similarPin;
	}

	private String getSimilarPort(FunInfoBase funInfo, String srcPort) {
		String similarPin = null;
		String port;

		boolean found = false;
		for (String pin : funInfo.getPins()) {
			port = modelInfo.getPortbyPinName(pin);

			// With '_', ports match on the part before the first '_', e.g. "p15_1" and "p15_3"
			// both give "p15". Without '_', the last character of srcPort is dropped and the port
			// must start with the rest, e.g. "p15" matches any port starting with "p1".
			if (srcPort.contains("_")) {
				// format 'p15_1'
				String[] srcPortGroup = srcPort.split("_");
				String[] portGroup = port.split("_");

				if (srcPortGroup[0].equals(portGroup[0])) {
					similarPin = pin;
					found = true;
				}
			} else {
				// format 'p15'
				if (port.indexOf(srcPort.substring(0, srcPort.length() - 1)) == 0) {
					similarPin = pin;
					found = true;
				}
			}

			if (found) {
				break;
			}
		}

		return similarPin;
	}

	@Override
	public Boolean getPinHighlightedStatus(String pinNum) {
		PinSettingBase pinSet = getPinSettingByName(pinNum);
		if (pinSet != null) {
			return pinSet.isHighlighted();
		}
		return false;
	}

	@Override
	public IMessageService getConsoleUtility() {
		return messageService;
	}

	@Override
	public PinSerializer getPinSerializer() {
		return pinSerializer;
	}

	@Override
	public void importSetting(String path) {
		// if not exist file we not do
		File file = new File(path);
		// A missing file only produces a console message. A non-xml path produces a message but
		// still runs the problem check.
		if (file.exists()) {
			try (BufferedReader reader = new BufferedReader(
					new InputStreamReader(new FileInputStream(path), StandardCharsets.UTF_8))) {
				InputSource source = new InputSource(reader);
				// must be a xml
				if (path.endsWith(".xml")) {
					// The editor is marked dirty only when the parser reports an applied setting.
					if (boardParser.importSetting(source, path)) {
						setDirty(true);
					}
				} else {
					messageService.sendMessage(
							modelInfo.getKey("Pins_ImportFileFormatnotCorrect") + ": " + Messages.PinAllocator_ImportFileFormat);
				}
				// signal problem service to re-check the errors
				problemServiceEntry.check();
			} catch (IOException e) {
				PAPlugin.logException(e);
			}
		} else {
			messageService.sendMessage(modelInfo.getKey("Pins_ImportFilenotExist") + ": "
					+ Messages.PinAllocator_ImportFilenotExist + "\n" + Messages.pinAllocator_MessageSpace + path);
		}
	}

	@Override
	public String getImportDeviceId(String path) {
		// Always null here.
		return null;
	}

	@Override
	public void exportSetting(String path) {
		if (path != null && !path.isEmpty()) {
			boardParser.exportSetting(path);
		}
	}

	@Override
	public boolean isDirty() {
		return isDirty;
	}

	@Override
	public void setDirty(boolean dirty) {
		this.isDirty = dirty;

		// Only becoming dirty notifies the callback; clearing it is silent.
		if (dirty && dirtyCallback != null) {
			dirtyCallback.notifyDirtyChanged();
		}
	}

	/**
	 * @param callback
	 */
	@Override
	public void setDirtyCallBack(IEditorPageSupport callback) {
		dirtyCallback = callback;
	}

	@Override
	public IEditorPageSupport getDirtyCallBack() {
		return dirtyCallback;
	}

	/**
	 * Checks whether the function is an RX SCI function
	 * 
	 * @return true for RX exceptions, false otherwise.
	 */
	@Override
	public boolean isExceptionCase(String fun) {
		boolean flag = false;
		// on RX, functions of the SCI category are exception cases
		if ("RX".equals(PlatformInfoUtil.getFamilyName(project))) {
			FunInfoBase funInfo = this.getFunInfoByName(fun);
			HwCategory component = hwTree.getCategoryById("SCI");
			if (component != null && component.getFuns().contains(funInfo)) {
				flag = true;
			}
		}
		return flag;
	}

	@Override
	public String getProjectPath() {
		String currentDir = null;
		if (project != null) {
			currentDir = project.getPath().toString();
		}
		return currentDir;
	}

	@Override
	public void generatePinCodes(Map<String, Global> globals, IPath generatePath, IPath preGeneratePath,
			String encode) {
		if (project == null) {
			return;
		}

		// get the platform
		IPlatformService platformService = PAPlugin.getDefault().getService(IPlatformService.class);
		IPlatformServiceEntry platformEntry = platformService.getServiceEntry(project);
		IPlatform platform = platformEntry.getPlatform();

		// genPinCodeFiles must run first; until then generateFileList is null and nothing is
		// generated.
		if (platform == null || generateFileList == null) {
			return;
		}

		// diff Code Generate follow diff platform
		String strFamily = platform.getFamily();
		String strGroup = platform.getGroup();

		if ("RX".equals(strFamily)) {
			// generate RX pin file
			genRXPinCode(platform, encode, generatePath, preGeneratePath);
		} else if ("RH850".equals(strFamily)) {
			// generate RH850 pin file
			genRH850PinCode(platform, encode, generatePath, preGeneratePath);
		} else {
			// Outside RX and RH850, only RZA2 groups generate code. That path builds its own
			// PinCode and does not use generateFileList.
			if (strGroup.contains("RZA2")) {
				genRZA2PinCode(platform, encode);
			}
		}
	}

	private void genRXPinCode(IPlatform platform, String encode, IPath generatePath, IPath preGeneratePath) {
		String tplPath = "resources/devices/RXCommon/Pin";
		// The output path is relative to the project root, e.g. generatePath <project>/src/smc_gen
		// gives "src/smc_gen/r_pincfg/" (OS separators before the last part).
		String outPath = generatePath.makeRelativeTo(project.getPath()).toOSString() + "/r_pincfg/";

		// generate Pin codes file for RX
		for (IFile generateFile : generateFileList) {
			// get the real path at the generate location (smc_gen folder)
			IPinCode pinCode = (IPinCode) generateFile;

			// get template path
			String headerPath = tplPath + "." + generateFile.getFileExtend();

			// set pin code parameter
			pinCode.setTemplate(PAPlugin.getEntry(headerPath));
			pinCode.setRelativePath(outPath);
			pinCode.setPreGeneratePath(preGeneratePath.append("r_pincfg"));
			pinCode.setPinAllocator(this);
			pinCode.setEncode(encode);

			pinCode.generate(project.getPath(), platform);
		}

	}

	/**
	 * generate code for RH850
	 * 
	 * @param platform
	 *            request device
	 * @param encode
	 */
	private void genRH850PinCode(IPlatform platform, String encode, IPath generatePath, IPath preGeneratePath) {
		// The PackagePath property is concatenated directly, so it must end with a separator, e.g.
		// "pkg/" gives "pkg/template/Pin".
		String tplPath = platform.getProperty(PACKAGE_PATH_ID) + TEMPLATE_FOLDER + "/" + "Pin";
		String mpcPath = platform.getProperty(PACKAGE_PATH_ID) + "PinSettingInfo.xml";
		String outPath = generatePath.makeRelativeTo(project.getPath()).toOSString() + "/r_pincfg/";

		// generate Pin codes file
		for (IFile generateFile : generateFileList) {
			// get the real path at the generate location (smc_gen folder)
			IPinCode pinCode = (IPinCode) generateFile;

			// get template path
			String headerPath = tplPath + "." + generateFile.getFileExtend();

			// set pin code parameter
			pinCode.setTemplate(PAPlugin.getEntry(headerPath));
			pinCode.setRelativePath(outPath);
			pinCode.setPreGeneratePath(preGeneratePath.append("r_pincfg"));
			pinCode.setMpcXmlPath(mpcPath);
			pinCode.setPinAllocator(this);
			pinCode.setEncode(encode);

			pinCode.generate(project.getPath(), platform);
		}
	}

	private void genRZA2PinCode(IPlatform platform, String encode) {
		// generate Pin codes file
		String tplPath = platform.getProperty(PACKAGE_PATH_ID) + TEMPLATE_FOLDER
				+ "/r_gpio_drv_sc_cfg";
		String outPath = Paths.get("generate", "drivers", "r_gpio", "inc").toString()
				+ File.separator;

		IPinCode pinCode = new PinCode();
		// get template path
		String headerPath = tplPath + ".h";

		pinCode.setTemplate(PAPlugin.getEntry(headerPath));
		pinCode.setRelativePath(outPath);
		pinCode.setPinAllocator(this);
		pinCode.setEncode(encode);

		pinCode.generate(project.getPath(), platform);
	}

	@Override
	public Collection<IFile> genPinCodeFiles(IPath generatePath) {
		// return a list of generated files
		List<IFile> files = new LinkedList<>();
		// Rebuilt on every call. Families other than RX and RH850 get an empty list, so
		// generatePinCodes produces no RX or RH850 files for them.
		generateFileList = new LinkedList<>();

		String strFamily = PlatformInfoUtil.getFamilyName(project);
		PlatformInfoUtil.getGroupName(project);

		if ("RX".equals(strFamily)) {
			// generate RX pin codes
			RXPinHeadCode pinHeadCode = new RXPinHeadCode();
			pinHeadCode.setGeneratePath(generatePath);

			RXPinBodyCode pinBodyCode = new RXPinBodyCode();
			pinBodyCode.setGeneratePath(generatePath);

			generateFileList.add(pinHeadCode);
			generateFileList.add(pinBodyCode);
			files.addAll(generateFileList);
		} else if ("RH850".equals(strFamily)) {
			// generate RH850 pin codes
			RH850PinHeadCode pinHeadCode = new RH850PinHeadCode();
			pinHeadCode.setGeneratePath(generatePath);

			RH850PinBodyCode pinBodyCode = new RH850PinBodyCode();
			pinBodyCode.setGeneratePath(generatePath);

			generateFileList.add(pinHeadCode);
			generateFileList.add(pinBodyCode);
			files.addAll(generateFileList);
		}

		return files;
	}

	@Override
	public Collection<Global> genPinGlobals() {

		return Collections.emptyList();
	}

	@Override
	public void updatePinIO(String functionId, IPinIO.IODirection ioDirection) {
		FunSettingBase funSet = getFunSettingById(functionId);
		funSet.setIOonPin(ioDirection);
	}

	@Override
	public void pinVoltageUpdate(String functionId, boolean isEffective) {
		// Only non-editable functions get a voltage update. The function id itself is posted as
		// the changed pin name.
		if (!isFunEditable(functionId)) {
			// update the voltage of pad which is selected function allocated
			modelInfo.setVoltageInfo(functionId, isEffective);

			Set<String> pins2update = new HashSet<>();
			pins2update.add(functionId);

			PinUpdateEvent.postEvent(project, pins2update, false);

		}
	}

	@Override
	public void notifyUIRefresh() {
		// 'dummy' is a fake name of pin. There is no pin name
		// is 'dummy'.
		Set<String> pins2update = new HashSet<>();
		pins2update.add("dummy");

		PinUpdateEvent.postEvent(project, pins2update, false);

	}

	@Override
	public void setIsUsedBySoftware(String pinFunc, boolean set) {

		getFunSettingById(pinFunc).setIsUsedBySoftware(set);
	}

	@Override
	public void setOutputGenDate(boolean outputGenDate) {
		this.outputGenDate = outputGenDate;
	}

	@Override
	public boolean getOutputGenDate() {
		return this.outputGenDate;
	}

	@Override
	public void setCodeGenOption(String option) {
		this.codeGenOption = option;
	}

	@Override
	public String getCodeGenOption() {
		return this.codeGenOption;
	}

	/**
	 * Tells the allocator that a pin's function binding became effective; devices with port I/O
	 * redirection registers update them here, others do nothing.
	 */
	public void updatePIORInfo(String pinNum, String pinFun) {
	}

}
