/*
 * Shared base for POE and POEG allocatables. It looks up the platform, pin and pin-information
 * service entries for the current project and finds which package pin or port function a pin
 * function is bound to. It then turns that into a tag value from the pinTagInfor table.
 * setPinTagOptionSetting resolves the allocated pin and hands it to refreshTag, which writes into
 * a tag taken from poeTags. Priority options become tag values through the parallel prtyValue and
 * prtyTag arrays, and maskOptions hides options by id.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.poe.ip2;

import com.velrator.smc.service.device.pininformation.IPinFunction;
import com.velrator.smc.service.device.pininformation.IPinInformation;
import com.velrator.smc.service.device.pininformation.IPinInformationService;
import com.velrator.smc.service.device.pininformation.IPinInformationServiceEntry;
import com.velrator.smc.service.pin.IPinBinding;
import com.velrator.smc.service.pin.IPinService;
import com.velrator.smc.service.pin.IPinServiceEntry;
import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.poe.GetPinTagInfo;
import com.velrator.smc.tools.swcomponent.codegenerator.poe.PinTagInfo;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.ITagBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import java.util.Collection;
import java.util.List;
import java.util.SortedMap;

public abstract class AbstractPOEPOEG extends EditorGeneratedAllcatable {
	protected String pinCount; 
	protected int pinNo;
	protected String deviceGroup;
	/**
	 * Keyed by pin function id; each list holds the pin number and tag value pairs that refreshTag
	 * matches against.
	 */
	protected SortedMap<String, List<PinTagInfo>> pinTagInfor;
	/**
	 * refreshTag fetches its tag from here, so this must be assigned before any tag refresh.
	 */
	protected IAllocatableTagSource poeTags;
	protected String pinTagInforPath;
	protected GetPinTagInfo getPinTags;
	/**
	 * Parallel to prtyTag: index i here names the option item and index i of prtyTag the tag value
	 * written for it, so both arrays must keep 16 entries in the same order.
	 */
	protected String[] prtyValue={"Level0","Level1","Level2","Level3",
			"Level4","Level5","Level6","Level7",
			"Level8","Level9","Level10","Level11",
			"Level12","Level13","Level14","Level15"};

	protected String[] prtyTag={"_00_POE_PRIORITY_LEVEL0","_01_POE_PRIORITY_LEVEL1","_02_POE_PRIORITY_LEVEL2","_03_POE_PRIORITY_LEVEL3",
			"_04_POE_PRIORITY_LEVEL4","_05_POE_PRIORITY_LEVEL5","_06_POE_PRIORITY_LEVEL6","_07_POE_PRIORITY_LEVEL7",
			"_08_POE_PRIORITY_LEVEL8","_09_POE_PRIORITY_LEVEL9","_0A_POE_PRIORITY_LEVEL10","_0B_POE_PRIORITY_LEVEL11",
			"_0C_POE_PRIORITY_LEVEL12","_0D_POE_PRIORITY_LEVEL13","_0E_POE_PRIORITY_LEVEL14","_0F_POE_PRIORITY_LEVEL15"};
	

	public void initialize(Allocatable parent, Allocator allocator) {
		super.initialize(parent, allocator);
		//pinNo holds the pin count of the platform
		IPlatform platform = getPlatform(getProject());
		// Unlike pinCount, which holds a property string, this is the platform's numeric pin
		// count.
		pinNo = platform.getPinCount();
	}

	protected IPlatform getPlatform(final ISMCProject project) {
		ServiceReader<IPlatformService, IPlatformServiceEntry> getPlatforService = new ServiceReader<IPlatformService, IPlatformServiceEntry>(
				IPlatformService.class) {
			@Override
			protected IPlatformServiceEntry operation(IPlatformService service) {
				return service.getServiceEntry(project);
			}
		};
		IPlatformServiceEntry platformServiceEntry = getPlatforService.run();
		IPlatform platform = platformServiceEntry.getPlatform();
		return platform;
	}

	protected IPinServiceEntry getPinService(final ISMCProject project) {
		ServiceReader<IPinService, IPinServiceEntry> getPinService = new ServiceReader<IPinService, IPinServiceEntry>(
				IPinService.class) {

			@Override
			protected IPinServiceEntry operation(IPinService service) {
				return service.getServiceEntry(project);
			}

		};
		IPinServiceEntry pinServiceEntry = getPinService
				.run();
		return pinServiceEntry;
	}

	/**
	 * Replaces the level-0 channel placeholder sequence with this allocatable's level-0 channel,
	 * so a template name becomes channel-specific.
	 */
	protected String parseChannel(String string) {
		// Get parse channel name
		return string.replace(
				ChannelLevel.Level0.subSequence(),
				this.getChannel(ChannelLevel.Level0));
	}


	/**
	 * this method allow user to get the package pin number of this module
	 */
	protected String getAllocatedPinNum(String functId) {
		// Among the function's bindings, only those that are effective and known to the pin
		// information service are considered. The first one whose function has an allocated pin
		// decides the result: its port function name if it has one, otherwise its pin number.
		// Returns null when no binding qualifies.
		ISMCProject smcProject = getAllocator().getContext().getProject();
		IPinInformationServiceEntry pinInfoServiceEntry = getPinInfoService(smcProject);
		IPinServiceEntry pinServiceEntry = getPinService(smcProject);
		Collection<IPinBinding> bindings = pinServiceEntry
				.getEffectiveBindings(functId);
		for (IPinBinding binding : bindings) {
			if (binding.getEffective()) {
				if (pinInfoServiceEntry.containsFun(binding.getFunctionId())) {
					IPinFunction function = pinInfoServiceEntry.getFun(binding
							.getFunctionId());
					IPinInformation pinInformation = function.getAllocate();
					if (pinInformation != null) {
						IPinFunction portFunction = pinInformation
								.getPortFunction();
						String portfuction = null;
						if (portFunction != null) {
							portfuction = portFunction.getName();
							return portfuction;
						} else {
							String pinName = pinInformation.getNumber();
							return pinName;
						}

					}

				}
			}
		}
		return null;
	}

	protected IPinInformationServiceEntry getPinInfoService(
			final ISMCProject project) {
		ServiceReader<IPinInformationService, IPinInformationServiceEntry> getPinInfoService = new ServiceReader<IPinInformationService, IPinInformationServiceEntry>(
				IPinInformationService.class) {
			@Override
			protected IPinInformationServiceEntry operation(
					IPinInformationService service) {
				return service.getServiceEntry(project);
			}
		};
		IPinInformationServiceEntry pinInfoServiceEntry = getPinInfoService
				.run();
		return pinInfoServiceEntry;
	}

	protected void setPinTagOptionSetting(String funId, String tagId) {
		String allocatedPin;
		allocatedPin = getAllocatedPinNum(funId);
		// "empty" is a sentinel that refreshTag recognises, writing the no-pin tag value instead
		// of searching the table.
		if (allocatedPin == null) {
			refreshTag(funId, "empty", tagId);//没有选择管脚的POE设置
		} else {
			refreshTag(funId, allocatedPin, tagId);
		}
	}

	public void refreshTag(String pinFunc, String pinNo, String tagId) {
		TagBinding tag = (TagBinding) poeTags.getTag(tagId);
		if (!pinNo.equalsIgnoreCase("empty")) {
			// Only the first entry whose pin number matches without case is used. When none
			// matches, the tag keeps its previous value; a null tag still ends the search at the
			// match without writing.
			List<PinTagInfo> pinTags = pinTagInfor.get(pinFunc);
			for (int i = 0; i < pinTags.size(); i++) {
				if (pinTags.get(i).getPinNo().equalsIgnoreCase(pinNo)) {
					if (tag != null)
						tag.setValue(pinTags.get(i).getTagValue());
					return;
				}
			}
		} else {
			setEmptyTagValue(tag);
		}
	}

	protected void setEmptyTagValue(TagBinding tag) {
		if (tag != null)
			tag.setValue("_00_POE_NOPIN_SET");
	}
	public String getPincount() {
		return pinCount;
	}

	public int getPinNo() {
		return pinNo;
	}

	protected void setPrtyTag(IOption option,ITagBinding tag) {
		if (option == null || tag == null) {
			return;
		}
		// The first active level in order Level0 to Level15 wins, e.g. an option with Level3
		// active sets "_03_POE_PRIORITY_LEVEL3"; when no level is active the tag is left
		// unchanged.
		for(int i=0;i<prtyValue.length;i++){
			if(option.isActive(prtyValue[i])){
				((TagBinding)tag).setValue(prtyTag[i]);
				return;
			}
		}
	}
	/**
	 * Masks the given options
	 * @param optionSource option source holding the options
	 * @param optionIds ids of the options to mask
	 */
	protected static void maskOptions(AllocatableOptionSource optionSource, String... optionIds) {
		// Ids that resolve to no option are skipped, so a list may name options this allocatable
		// lacks.
		for (String optId : optionIds) {
			Option opt = optionSource.getAnyOption(optId);
			if(opt != null) {
				opt.setMasked(true);
			}
		}
	}
}
