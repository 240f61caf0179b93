/*
 * Base allocatable for the DA1B variant. All three of its identifiers return the same fixed "DA"
 * string, and its settings id is fixed too. Its panel comes from DA1BCompositeSource, which is
 * handed this instance. Shared helpers for subclasses substitute the channel into text, convert a
 * wait time into a cycle count derived from the ICLKClock input socket, and mask listed options. A
 * static helper reads the pin count of a project's platform through the platform service.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.da.ip1b;

import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.da.IPDAConstants;
import com.velrator.smc.tools.swcomponent.codegenerator.da.ip1b.ui.DA1BCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

public abstract class AbstractDA1B extends EditorGeneratedAllcatable {

	public AbstractDA1B() {
		super();
	}

	public String getId() {
		return "DA";
	}

	public String getName() {
		return "DA";
	}

	public String getType() {
		return "DA";
	}

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new DA1BCompositeSource(this);
	}

	protected String getSettingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.da.ip1b";
	}
	
	/**
	 * Every occurrence of the Level0 placeholder sequence is replaced, since String.replace with a
	 * CharSequence is not limited to the first match. Text without the placeholder comes back
	 * unchanged.
	 */
	protected String parseChannel(String string) {
		return string.replace(ChannelLevel.Level0.subSequence(), getChannel(ChannelLevel.Level0));
	}
	
	/**
	 * The ICLKClock socket's current value is used if present. A null or exactly zero value falls
	 * back to the socket's default. The clock is taken in Hz and scaled to MHz first. For example,
	 * 120000000 Hz gives 120, and waitTime 3 then gives ceil((120*3+1)/5) = ceil(72.2) = 73.0.
	 */
	protected Double getWaitTimeValue(int waitTime) {
		IAllocatableOptionSource options = getAdapter(IAllocatableOptionSource.class);
		IInputSocket iclkSocket = options.getInputSocket("ICLKClock");
		Double iclkFrequency = (Double) iclkSocket.getValue();
		if (iclkFrequency == null || Double.compare(iclkFrequency.doubleValue(), 0.0) == 0) {
			iclkFrequency = (Double) iclkSocket.getDefaultValue();
		}
		// Hz to MHz
		iclkFrequency = iclkFrequency / 1000000;
		return Math.ceil((iclkFrequency * waitTime + 1) / 5);
	}
	
	/**
	 * The option is masked if its id equals any entry in the list. An empty list leaves it
	 * untouched, and duplicate entries just mask it again.
	 */
	protected void disableOption(Option opt, String[] disOptsList) {
		for (String optId : disOptsList) {
			if (opt.getId().equals(optId)) {
				opt.setMasked(true);
			}
		}
	}
	
	/**
	 * The anonymous ServiceReader's operation looks up the project's platform service entry and
	 * returns that platform's pin count. The method returns whatever run() produces from it.
	 */
	public static Integer getPinCounts(final ISMCProject project) {

		ServiceReader<IPlatformService, Integer> getPinCounts = new ServiceReader<IPlatformService, Integer>(
				IPlatformService.class) {

			@Override
			protected Integer operation(IPlatformService service) {

				IPlatformServiceEntry platformServiceEntry = service
						.getServiceEntry(project);

				return platformServiceEntry.getPlatform().getPinCount();

			}
		};

		return getPinCounts.run();
	}

	/**
	 * Passes the option ids EnableDA0ASW and EnableDA1ASW to IPDAConstants.hideOption for this
	 * variant's option source.
	 */
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		IPDAConstants.hideOption(optionSource, "EnableDA0ASW", "EnableDA1ASW");
	}

}
