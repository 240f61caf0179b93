/*
 * Looks up per-component pin-source data that a dependence service publishes as capabilities, and
 * uses it to decide pin allocation for RX-family projects. A capability is matched by component
 * instance name. Its actual-pin-map attribute maps a function id, or a "/"-joined group of ids, to
 * a "/"-joined list of functions that share one physical pin. The public checks resolve that list
 * through getActualPin and then inspect the allocator's function settings. Each check rebuilds the
 * lookup, since nothing is cached between calls.
 */
package com.velrator.smc.tools.pins.utility;

import com.velrator.smc.service.dependence.ICapability;
import com.velrator.smc.service.dependence.IDependenceService;
import com.velrator.smc.service.dependence.IDependenceServiceEntry;
import com.velrator.smc.service.pin.IPinBinding;
import com.velrator.smc.service.pin.IPinServiceEntry;
import com.velrator.smc.service.pin.IPinSource;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.pins.allocator.IPinAllocator;
import com.velrator.smc.tools.pins.allocator.PinAllocatorSource;
import com.velrator.smc.tools.pins.model.setting.FunSettingBase;
import com.velrator.smc.tools.pins.util.BoardInfoUtil;
import com.velrator.smc.tools.pins.util.PlatformInfoUtil;
import com.velrator.smc.utility.ServiceReader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
  * 
 * Management class for Pin source information of components.
  *
  */
 public class ComponentPinSourceInfoUtil {
 	/**
 	 * Capability namespace queried on the dependence service entry; the two attribute keys below
 	 * are built by appending a suffix to it.
 	 */
 	private static final String FIT_PIN_SOURCE_INFO_NAMESPACE = "com.velrator.smc.tools.swcomponent.fit.dependency.fitpinsource"; //$NON-NLS-1$
 
	private static final String ACTUALPINMAP = FIT_PIN_SOURCE_INFO_NAMESPACE
 			+ ".actualpinmap"; //$NON-NLS-1$
 	private static final String PINSOURCE = FIT_PIN_SOURCE_INFO_NAMESPACE
 			+ ".pinsource"; //$NON-NLS-1$
 	
 	private ComponentPinSourceInfoUtil() {
 	}
 	
 	/**
 	 * Get actual pin map
 	 * @param project
 	 * @param instanceName
 	 * @return
 	 */
 	@SuppressWarnings("unchecked")
 	public static Map<String,String> getActualPinMap(ISMCProject project, String instanceName) {
 		// The lookup runs twice, once for the null test and once for the cast, and each run walks
 		// all capabilities again.
 		if(getSettingByAttr(project,ACTUALPINMAP,instanceName) != null)
 			return (Map<String, String>) getSettingByAttr(project,ACTUALPINMAP,instanceName);
 		else
 			return null;
 	}	
 		
 	/**
 	 * Get set of Pin Source
 	 * @param project
 	 * @param instanceName
 	 * @return
 	 */
 	public static IPinSource getPinSource(ISMCProject project, String instanceName) {
 		if(getSettingByAttr(project,PINSOURCE,instanceName) != null)
 			return (IPinSource) getSettingByAttr(project,PINSOURCE,instanceName);
 		else
 			return null;
 	}
 	
 	/**
 	 * Get Component pin source info
 	 * @param project
 	 * @param instanceName
 	 * @return
 	 */
 	private static ICapability getComponentPinSourceInfo(ISMCProject project, String instanceName) {
 
 		ICapability targetPinSourceInfo = null;
 		// Only capabilities in the pin-source namespace are considered; the first whose id equals
 		// the instance name wins, and null is returned when none matches.
 		Collection<ICapability> serviceList = getDependenceServiceEntry(project)
 				.getCapabilities(FIT_PIN_SOURCE_INFO_NAMESPACE);
 		for (Iterator<ICapability> iter = serviceList.iterator(); iter
 				.hasNext();) {
 			ICapability capability = iter.next();
 			if(instanceName.equals(capability.getId())) {
 				targetPinSourceInfo = capability;
 				break;
 			} else
 				continue;
 		}
 		return targetPinSourceInfo;
 	}
 
 	/**
 	 * Get Setting By Attr
 	 * @param project
 	 * @param attr
 	 * @param instanceName
 	 * @return
 	 */
 	private static Object getSettingByAttr(ISMCProject project, String attr, String instanceName) {
 		ICapability componentPinSourceInfo = getComponentPinSourceInfo(project, instanceName);
 		if(componentPinSourceInfo != null)
 			return componentPinSourceInfo.getAttribute(attr);
 		else
 			return null;
 	}
 	
 	/**
 	 * Get Dependence Service 
 	 * @param project
 	 * @return dependenceServiceEntry ServiceEntry
 	 */
 	private static IDependenceServiceEntry getDependenceServiceEntry(final ISMCProject project) {
		// An anonymous reader binds the project into the service call, so the entry returned is
		// the one for this project.
		ServiceReader<IDependenceService, IDependenceServiceEntry> serviceReader = new ServiceReader<IDependenceService, IDependenceServiceEntry>(
				IDependenceService.class) {
 			
 			@Override
 			protected IDependenceServiceEntry operation(IDependenceService service) {
 				return service.getServiceEntry(project);
 			}
 		}; 
 		
 		return serviceReader.run();
 	}
 
 	/**
 	 * Returns false only when the binding belongs to an RX component whose pin source has the same
 	 * runtime class as the binding's source, and either no actual pin is known or
 	 * checkAllocateCondition rejects the shared-pin group. Every other case, including a single
 	 * function with no "/", returns true.
 	 */
 	public static boolean checkPinAllocatable(IPinBinding pinBinding, ISMCProject ismcProject, IPinAllocator pinAllocator) {
 		if (ComponentPinSourceInfoUtil.getPinSource(ismcProject, pinBinding.getSource().getDisplay()) != null && PlatformInfoUtil.getFamilyName(ismcProject).equalsIgnoreCase("RX")) { //$NON-NLS-1$
 			if (pinBinding.getSource().getClass() == ComponentPinSourceInfoUtil.getPinSource(ismcProject, pinBinding.getSource().getDisplay()).getClass()) { 
 				// A null here means the component publishes no actual pin map, which is treated as
 				// not allocatable.
 				String pinName = getActualPin(pinBinding.getFunctionId(),pinBinding, ismcProject);
				if (pinName == null)
					return false;
 				String[] funcOfGridPin = null;
				if(pinName.contains("/")) //$NON-NLS-1$
 					funcOfGridPin = pinName.split("/"); //$NON-NLS-1$
 				if (funcOfGridPin != null) {
 					return checkAllocateCondition(funcOfGridPin, pinBinding, pinAllocator);
 				}
 			}
 		}
 		return true;
 	}
 	
 	/**
 	 * True when, under the same RX and source-class conditions as checkPinAllocatable, the
 	 * function's actual pin lists several functions joined by "/".
 	 */
 	public static boolean isMutualExclusivePinFunction(IPinBinding pinBinding, ISMCProject ismcProject) { 
 		if (ComponentPinSourceInfoUtil.getPinSource(ismcProject, pinBinding.getSource().getDisplay()) != null && PlatformInfoUtil.getFamilyName(ismcProject).equalsIgnoreCase("RX")) { //$NON-NLS-1$
 			if (pinBinding.getSource().getClass() == ComponentPinSourceInfoUtil.getPinSource(ismcProject, pinBinding.getSource().getDisplay()).getClass()) {
 				String pinName = getActualPin(pinBinding.getFunctionId(),pinBinding, ismcProject);
 				if((pinName != null) && pinName.contains("/")) //$NON-NLS-1$
					return true;
			}
		}
 		return false;
 	}
 	
 	private static boolean hasOtherAllocatedPin(FunSettingBase funcSetting) {
 		if(!funcSetting.getAllocatedPin().isEmpty())
 			return true;
 		return false;
 	}
 	
 	private static boolean hasDefaultBoardPin(FunSettingBase funcSetting) {
 		if(!funcSetting.getDefaultPin().isEmpty())
 			return true;
 		return false;
 	}
 	
 	private static boolean usesAlternatePins(IPinAllocator pinAllocator, FunSettingBase funcSetting) {
 		// The alternate pin list is one string, so membership is a substring test on the function
 		// id rather than a comparison of split entries.
 		String sameFuncPinList = BoardInfoUtil.getAltPins(pinAllocator.getProject());
 		if (sameFuncPinList != null && !sameFuncPinList.isEmpty()) {
 			if(sameFuncPinList.contains(funcSetting.getFunctionId())) {
 				return true;
 			}					
 		}
 		return false;
 	}
 	
 	/**
 	 * True as soon as any function in the group has a non-empty default board pin; function ids
 	 * with no setting are skipped.
 	 */
 	private static boolean defaultBoardPinExist(String[] funcOfGridPin, IPinAllocator pinAllocator) {
 		FunSettingBase funcSetting = null;
 		
 		for (int i = 0; i < funcOfGridPin.length; i++) {
 			funcSetting = pinAllocator.getFunSettingById(funcOfGridPin[i]);
 			if(funcSetting != null && hasDefaultBoardPin(funcSetting))
 				return true;
 		}
 		return false;
 	}
 	
 	/**
 	 * Allocate pin to default pin function
 	 * @param pinBinding
 	 * @param pinAllocator
 	 */
 	public static void allocateByDefaultPins(IPinBinding pinBinding, IPinAllocator pinAllocator) {
 		// Without an actual pin the binding is left untouched.
 		String pinName = getActualPin(pinBinding.getFunctionId(),pinBinding, pinAllocator.getProject());
		if (pinName == null)
 			return;
 		
 		String[] funcOfGridPin = null;
		if(pinName.contains("/")) //$NON-NLS-1$
 			funcOfGridPin = pinName.split("/"); //$NON-NLS-1$
 
 		String allocated_func = null;
 		String defaultPin_func = null;
 
 		// Only groups where some function holds a default board pin are handled. The loop keeps
 		// the last function that has an allocated pin and the last one that has a default pin.
 		if (funcOfGridPin != null && defaultBoardPinExist(funcOfGridPin, pinAllocator)) {		
 			for (int i = 0; i < funcOfGridPin.length; i++) {
 				FunSettingBase funcSetting = pinAllocator.getFunSettingById(funcOfGridPin[i]);
 				if(funcSetting != null) {
 					if(hasOtherAllocatedPin(funcSetting))
 						allocated_func = funcOfGridPin[i];
 					if(hasDefaultBoardPin(funcSetting))
 						defaultPin_func = funcOfGridPin[i];
 				}
 			}
 					
 			// When a pin is allocated to a function other than the default-pin one, this binding
 			// is first released and then reallocated only if checkPinAllocatable accepts it. For
 			// example, with group "F1/F2", F1 allocated and F2 the default, the binding's function
 			// is released and stays released unless the check passes.
 			if(allocated_func != null && !allocated_func.equalsIgnoreCase(defaultPin_func)) {
 				pinAllocator.pinAllocation(pinBinding.getFunctionId(),false);
 				if(checkPinAllocatable(pinBinding, pinAllocator.getProject(), pinAllocator)) {
 					pinAllocator.pinAllocation(pinBinding.getFunctionId(),true);
 				}
 			} 
 		}
 	}
 
 	/**
 	 * Bindings that are not effective always pass. For effective ones, any function in the group
 	 * that already has an allocated pin rejects the binding. Otherwise an alternate-pin function,
 	 * if present, wins over a default-pin function, and the binding passes only if its own
 	 * function is that winner. With no alternate or default in the group, the binding passes.
 	 */
 	private static Boolean checkAllocateCondition(String[] funcOfGridPin, IPinBinding pinBinding, IPinAllocator pinAllocator) {
 		Boolean defaultPinExist = false;
 		Boolean alternatePinExist = false;
 		String defaultPin_func = null;
 		String alternatePin_func = null;
 
 		if(pinBinding.getEffective())
 		{
 			for (int i = 0; i < funcOfGridPin.length; i++) {
 				FunSettingBase funcSetting = pinAllocator.getFunSettingById(funcOfGridPin[i]);
 				if(funcSetting != null) {
 					if(hasOtherAllocatedPin(funcSetting)) {
 						return false;
 					}					
 					if(hasDefaultBoardPin(funcSetting)) {
 						defaultPinExist = true;
 						defaultPin_func = funcOfGridPin[i];
 					}
 					if(usesAlternatePins(pinAllocator, funcSetting)) {
 						alternatePinExist = true;
 						alternatePin_func = funcSetting.getFunctionId();
 					}
 				}
 			}
 
 			// When several functions qualify, the last one in group order is the one compared.
 			if (alternatePinExist)
 				return pinBinding.getFunctionId().contentEquals(alternatePin_func);
 			else if (defaultPinExist) {
 				return pinBinding.getFunctionId().contentEquals(defaultPin_func);
 			} else
 				return true;
 		} else {
 			return true;
 		}	
 	}
 
 	/**
 	 * Returns null when the component has no pin source, the family is not RX, or no actual pin is
 	 * known. It returns an empty list when the source class differs or the pin is not shared.
 	 * Otherwise it lists each other function in the group that has an effective binding from the
 	 * pin allocator. A function is added once per such binding, so duplicates can occur.
 	 */
 	public static List<String> checkalternateSWPinList(IPinBinding pinBinding, IPinServiceEntry pinServiceEntry, ISMCProject ismcProject) { 
 		List<String> alternateSWPinList = new ArrayList<>();
 		if (ComponentPinSourceInfoUtil.getPinSource(ismcProject, pinBinding.getSource().getDisplay()) != null && PlatformInfoUtil.getFamilyName(ismcProject).equalsIgnoreCase("RX")) { //$NON-NLS-1$
 			if (pinBinding.getSource().getClass() == ComponentPinSourceInfoUtil.getPinSource(ismcProject, pinBinding.getSource().getDisplay()).getClass()) { 
 				String pinName = getActualPin(pinBinding.getFunctionId(),pinBinding, ismcProject);
				if (pinName == null)
					return null;
 				String[] funcOfGridPin = null;
				if(pinName.contains("/")) //$NON-NLS-1$
 					funcOfGridPin = pinName.split("/"); //$NON-NLS-1$
 
 				if (funcOfGridPin != null) {		
 					for (int i = 0; i < funcOfGridPin.length; i++) {
 						if (!funcOfGridPin[i].contentEquals(pinBinding.getFunctionId())) {
 							for (IPinBinding binding : pinServiceEntry.getEffectiveBindings(funcOfGridPin[i])) {
 								if (binding.getSource() instanceof PinAllocatorSource) {
 									alternateSWPinList.add(funcOfGridPin[i]);
 								}
 							}
 						}
 					}
 					return alternateSWPinList;
 				}
 			}
 			return alternateSWPinList;
 		}
 		return null;
 	}
 
 	/**
 	 * Resolves the pin for a function: a direct key wins; otherwise the first "/"-joined key
 	 * containing the function as a whole segment supplies the value. For example, with map
 	 * {"F1/F2" -> "F1/F3"}, asking for F2 returns "F1/F3". It returns null only when there is no
 	 * map, and an empty string when nothing matches.
 	 */
 	private static String getActualPin(String selectedFun, IPinBinding pinBinding, ISMCProject ismcProject) {
 		String pinName = ""; //$NON-NLS-1$
 		Map<String,String> actualPinMap = getActualPinMap(ismcProject, pinBinding.getSource().getDisplay());
 		if(actualPinMap == null)
 			return null;
 		if(!actualPinMap.containsKey(selectedFun)) {
 			for (Map.Entry<String, String> set: actualPinMap.entrySet()) {
 				if(set.getKey().contains("/")) { //$NON-NLS-1$
 					String[] multipleKey = set.getKey().split("/"); //$NON-NLS-1$
 					for (int i =0;i<multipleKey.length;i++) {
 						if(multipleKey[i].contentEquals(selectedFun)) {
 							pinName = set.getValue();
 							return pinName;
 						}
 					}
 				}
 			}
 		} else {
 			pinName = actualPinMap.get(selectedFun);
 		}
 		return pinName;
 	}
 }
