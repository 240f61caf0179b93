/*
 * Common base for IP2 DTC allocatables. It answers adapter lookups for tag customisation, reads
 * interrupt and platform data from services for the current project, and keeps a list of
 * activation source names that callers query and extend. calculateVectAddressArea reads the
 * dtcBaseAddress tag, compares it with the RAM2 start address set by setRam2StartAddress, and
 * writes RAM or RAM2 into the dtcVectAddressArea tag.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dtc.ip2;

import com.velrator.smc.service.device.interruptinformation.IInterruptInformation;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformationService;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformationServiceEntry;
import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.dtc.DTCPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.dtc.ip1.DTCConfiguraitonTagCustomize;
import com.velrator.smc.tools.swcomponent.codegenerator.dtc.ip1.IP1DTCConstants;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IConfiguraitonTagCustomize;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

@SuppressWarnings("restriction")
public abstract class AbstractIP2DTC extends EditorGeneratedAllcatable {
	/**
	 * -1 means no RAM2 region; calculateVectAddressArea then picks RAM, because it also requires
	 * this value to be above zero.
	 */
	protected long ram2StartAddress = -1;
	private DTCConfiguraitonTagCustomize customTagCollection;
	/**
	 * Held privately; callers get a copy from getActSourceList and can change it only through
	 * addItemToSource.
	 */
	private List<String> actSourceList = new ArrayList<String>();

	@SuppressWarnings("unchecked")
	@Override
	public <T> T getAdapter(Class<T> adapterType) {
		// The customiser is created on the first request and the same instance is returned on
		// every later call for this allocatable.
		if (adapterType == IConfiguraitonTagCustomize.class) {
			if (customTagCollection == null) {
				customTagCollection = new DTCConfiguraitonTagCustomize(this);
			}
			return (T) customTagCollection;
		}
		return super.getAdapter(adapterType);
	}

	@Override
	protected String getSettingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.dtc.ip2";
	}

	@Override
	public String getId() {
		return "DTC";
	}

	public String getName() {
		return "DTC";
	}

	@Override
	public String getType() {
		return "DTC";
	}

	@Override
	protected String parseChannel(String string) {
		// Every Level0 placeholder sequence in the text is replaced with this allocatable's Level0
		// channel string.
		return string.replace(ChannelLevel.Level0.subSequence(), getChannel(ChannelLevel.Level0));
	}

	/**
	 * The project is passed in here, whereas getPlatform derives it from the allocator's context.
	 */
	protected Collection<IInterruptInformation> getInterruptInfos(final ISMCProject project) {
		ServiceReader<IInterruptInformationService, IInterruptInformationServiceEntry> getInterruptInfoService = new ServiceReader<IInterruptInformationService, IInterruptInformationServiceEntry>(
				IInterruptInformationService.class) {
			protected IInterruptInformationServiceEntry operation(IInterruptInformationService service) {
				return service.getServiceEntry(project);
			}
		};
		return getInterruptInfoService.run().getInterrupts();
	}

	protected IPlatform getPlatform() {
		final ISMCProject smcProject = getAllocator().getContext().getProject();
		ServiceReader<IPlatformService, IPlatformServiceEntry> getPlatforService = new ServiceReader<IPlatformService, IPlatformServiceEntry>(
				IPlatformService.class) {

			protected IPlatformServiceEntry operation(IPlatformService service) {
				return service.getServiceEntry(smcProject);
			}
		};
		return getPlatforService.run().getPlatform();
	}

	public List<String> getActSourceList() {
		// Returning a copy keeps callers from changing the internal list.
		List<String> temp = new ArrayList<String>();
		temp.addAll(actSourceList);
		return temp;
	}

	public boolean containSourceItem(String key) {
		return actSourceList.contains(key);
	}

	/**
	 * Appends without a duplicate check; call containSourceItem first when each name must appear
	 * only once.
	 */
	public void addItemToSource(String item) {
		actSourceList.add(item);
	}

	public abstract void addOneChild(int selectIndex);

	public abstract boolean containsChild(int index);

	public abstract void removeOneChild(int selectIndex);

	/**
	 * Resets to no RAM2 region; calculateVectAddressArea calls this first, so an override that
	 * sets a real start address decides where the RAM/RAM2 split lies.
	 */
	protected void setRam2StartAddress() {
		this.ram2StartAddress = -1;

	}

	/**
	 * Hides the three named options from the given option source through the IP1 helper.
	 */
	protected void hideNonGUIOptions(AllocatableOptionSource optionSource) {
		IP1DTCConstants.hideOption(optionSource, "currentIndex", "actualInterruptNum", "dtcTransferChainLength");//$NON-NLS-1$

	}

	protected void calculateVectAddressArea() {

		setRam2StartAddress();
		IAllocatableTagSource tags = getAdapter(IAllocatableTagSource.class);
		TagBinding baseAddressTag = (TagBinding) tags.getTag("dtcBaseAddress");//$NON-NLS-1$
		String hexValue = null;
		try {
			// Bare digits are read as hexadecimal, so a tag value of 1000 becomes 0x1000, which is
			// 4096.
			if (!baseAddressTag.getValue().startsWith("0x") && !baseAddressTag.getValue().startsWith("0X")) {//$NON-NLS-1$
				hexValue = "0x" + baseAddressTag.getValue();
			} else {
				hexValue = baseAddressTag.getValue();
			}
			long address = Long.decode(hexValue);
			TagBinding vectAreaTag = (TagBinding) tags.getTag("dtcVectAddressArea");//$NON-NLS-1$
			// Example: with RAM2 starting at 0x800000, a base of 0x4000 (16384) gives RAM, while
			// 0x800400 gives RAM2.
			if (address >= ram2StartAddress && ram2StartAddress > 0) {
				vectAreaTag.setValue("RAM2");
			} else {
				vectAreaTag.setValue("RAM");
			}
		} catch (Exception e) {
			DTCPlugin.logException(e);
		}
	}
}
