/*
 * Restores link child allocatables, and the option items that are built at runtime, when a saved
 * project is read. recoverChild creates a missing child from the element id through the subclass's
 * addChildAllocatable. For the SrcCfg, SrcRes and TmrCnt options it adds any saved selection
 * missing from the option's items and then selects it. The memento entry fetched in the
 * constructor supplies configuration names, so a restored SrcCfg item shows a name rather than an
 * id.
 */
package com.velrator.smc.swc.cg.rx.pcm.mtu32bit.ip1;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.service.serialize.IMementoService;
import com.velrator.smc.service.serialize.IMementoServiceEntry;
import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.AbstractAllocatableDeserializer;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.StaticItem;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import java.util.ArrayList;
import java.util.List;

/**
 * PCM32bit deserializer, restores the dynamic options of the link children.
 */
public abstract class AbstractPCM32bitDeserializer extends AbstractAllocatableDeserializer {

	/**
	 * Ids of options whose items are not fixed, so a saved selection may need its item recreated
	 * before it can be selected.
	 */
	protected List<String> linkDynamicOpts = new ArrayList<String>();
	private IMementoServiceEntry mementoEntry;
	
	public AbstractPCM32bitDeserializer(Allocatable allocatable) {
		super(allocatable);
		this.linkDynamicOpts.add("SrcCfg");
		this.linkDynamicOpts.add("SrcRes");	
		this.linkDynamicOpts.add("TmrCnt");
		// Fetched once for the allocatable's project and reused by every getConfigName call.
		this.mementoEntry = getMementoServiceEntry(allocatable.getProject());
	}

	/**
	 * @param configId
	 * @return The configuration name string
	 */
	private String getConfigName(String configId) {
		// Searches the configuration children under tool/SWComponent for a matching id; when none
		// matches, the id itself is used as the name.
		Memento rootMemento = this.mementoEntry.getRoot().getChild("tool", "SWComponent");
		for (Memento tm : rootMemento.getChildren("configuration")) {
			if( tm.getId().equals(configId)) return tm.getString("name");
		}
		return configId;	// Return id String.
	}

	protected void recoverChild(Allocatable parent, Memento element) {
		String elemId = element.getId();

		Allocatable allocatable = parent.getChild(elemId);

		if (!elemId.isEmpty() && (allocatable == null)) {
			// Strips the prefix that AbstractPCM32bitLink.getId adds, so "MTULINK3" becomes
			// channel "3". The created child must again have the id elemId, because the loop below
			// looks it up with getChild(elemId).
			String channel = elemId.replace("MTULINK", "");

			addChildAllocatable(parent, channel);
		}

		for (Memento option : element.getChildren()) {

			if (this.linkDynamicOpts.contains(option.getId())) {

				IAllocatableOptionSource source = parent.getChild(elemId).getAdapter(IAllocatableOptionSource.class);

				IOption opt = source.getOption(option.getId());

				String value = option.getString("selection");
				String name = value;
				// Only SrcCfg items get their display name from the configuration; SrcRes and
				// TmrCnt items reuse the saved id as the name.
				if ( option.getId().equals("SrcCfg")) { // Convert to the config Name
					name = getConfigName(value);
				}
				
				if(!opt.containsItem(value)) {	// Add missing item
					addOptItem(opt, value, name);
				}
				opt.setSelection(value);
			}
		}
	}
	
	private void addOptItem(IOption opt, String itemId, String itemName) {
		StaticItem optItem = new StaticItem();
		optItem.setEnabled(true);
		optItem.setId(itemId);
		optItem.setName(itemName);
		((Option)opt).addValue(optItem);
	}

	protected abstract void addChildAllocatable(Allocatable parent, String channel);
	

	/**
	 * Queries IMementoService through ServiceReader and returns that service's entry for the given
	 * project.
	 */
	protected IMementoServiceEntry getMementoServiceEntry(final ISMCProject project) {
		ServiceReader<IMementoService, IMementoServiceEntry> getServiceEntry = new ServiceReader<IMementoService, IMementoServiceEntry>(
				IMementoService.class) {
			protected IMementoServiceEntry operation(IMementoService service) {
				return service.getServiceEntry(project);
			}
		};
		return getServiceEntry.run();
	}

}
