/*
 * Holds the allocators of one component context and decides whether the context applies to the
 * current project. initialize takes the allocators from a ContextDescriptor and keeps each
 * supported one in two insertion-ordered maps, by id and by a composite type-and-channel key, then
 * builds the filter. A saved allocator is found again from its memento, first by id, then by that
 * composite key. The support checks read the project's platform and active toolchain through
 * ServiceReader lookups. Only filter state is serialized.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.component;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.service.toolchain.IItem;
import com.velrator.smc.service.toolchain.IOption;
import com.velrator.smc.service.toolchain.IToolchainService;
import com.velrator.smc.service.toolchain.IToolchainServiceEntry;
import com.velrator.smc.tools.swcomponent.codegenerator.CGPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.IFilter;
import com.velrator.smc.tools.swcomponent.codegenerator.internal.component.ComponentResourceQuery;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;
import com.velrator.smc.tools.swcomponent.component.IResourceQuery;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Map;

public abstract class AbstractComponentContext implements IAllocatorContext {
	/**
	 * Keyed by type plus six channel levels, so a memento whose id is not present can still be
	 * matched by type and channel.
	 */
	private Map<String, Allocator> allocatorsKeyMap;
	/**
	 * Keyed by allocator id; its values, in insertion order, are what getAllocators returns.
	 */
	private Map<String, Allocator> allocatorsIdMap;

	private ContextDescriptor contextDescriptor;

	private ISMCProject project;

	private AbstractFilter filter;

	{
		allocatorsKeyMap = new LinkedHashMap<String, Allocator>();
		allocatorsIdMap = new LinkedHashMap<String, Allocator>();
	}

	/**
	 * Must run before any call that uses the descriptor, project, maps or filter; the filter is
	 * built last, after the maps are filled, because the default filter's refreshAllocators reads
	 * them through getAllocators.
	 */
	public void initialize(ContextDescriptor contextDescriptor, ISMCProject project) {
		this.contextDescriptor = contextDescriptor;
		this.project = project;
		
		for (Allocator allocator : contextDescriptor.createAllocators(this)) {
			addAllocator(allocator);
		}
		
		this.filter = this.createFilter();
	}

	private void addAllocator(Allocator allocator) {
		// Unsupported allocators stay out of both maps, so they can neither be listed nor matched
		// from a memento.
		if (!allocator.isSupport()) {
			return;
		}
		// A repeated id or key replaces the earlier allocator in that map but keeps the original
		// entry's position, since LinkedHashMap keeps insertion order when an existing key is put
		// again.
		this.allocatorsIdMap.put(allocator.getId(), allocator);

		// Key layout is the type and channel levels 0 to 5 joined by underscores; for example,
		// type T with levels a to f gives T_a_b_c_d_e_f.
		StringBuilder key = new StringBuilder();

		key.append(allocator.getType());
		key.append("_");
		key.append(allocator.getChannelLevel0());
		key.append("_");
		key.append(allocator.getChannelLevel1());
		key.append("_");
		key.append(allocator.getChannelLevel2());
		key.append("_");
		key.append(allocator.getChannelLevel3());
		key.append("_");
		key.append(allocator.getChannelLevel4());
		key.append("_");
		key.append(allocator.getChannelLevel5());

		this.allocatorsKeyMap.put(key.toString(), allocator);

	}

	public ISMCProject getProject() {
		return this.project;
	}

	@Override
	public Component getComponent() {
		return this.contextDescriptor.getComponent();
	}
	final protected ContextDescriptor getContextDescriptor() {
		return this.contextDescriptor;
	}
	
	@Override
	public boolean isSupport() {
		// Only whether the property is set matters; any value lets the context skip the RTOS test.
		String importExportEnableProperty = System.getProperty("com.velrator.tools.swcomponent.importexport.enable");

		// Platform and toolchain must both match; for example, with the property unset, a matching
		// platform and toolchain but an unlisted RTOS gives false.
		boolean result = this.isPlatformMatch() && this.isToolchainMatch() && (this.isRTOSMatch() || importExportEnableProperty != null);
		
		return result;
	}

	protected boolean isPlatformMatch() {
		Collection<String> devices = this.contextDescriptor.getSupportDevices();
		
		// An empty device list means no platform restriction.
		if (devices.isEmpty()) {
			return true;
		}

		ServiceReader<IPlatformService, IPlatform> getPlatform = new ServiceReader<IPlatformService, IPlatform>(IPlatformService.class) {
			@Override
			protected IPlatform operation(IPlatformService platformService) {
				return platformService.getServiceEntry(project).getPlatform();
			}

		};
		IPlatform platform = getPlatform.run();
		
		// Tries id, group, series and family in turn, so the descriptor may list devices at any of
		// these levels.
		if (devices.contains(platform.getId())) {
			return true;
		}
		if (devices.contains(platform.getGroup())) {
			return true;
		}
    	if (devices.contains(platform.getSeries())) {
    		return true;
    	}
    	if (devices.contains(platform.getFamily())) {
    		return true;
    	}
    	
    	return false;
	}

	protected boolean isToolchainMatch() {
		Collection<String> toolchains = this.contextDescriptor.getSupportToolchains();
		
    	// An empty list means any toolchain; otherwise the active toolchain's name must appear
    	// exactly.
    	if (toolchains.isEmpty()) {
    		return true;
    	}
    	
		ServiceReader<IToolchainService, String> getToolchainName = new ServiceReader<IToolchainService, String>(IToolchainService.class) {
			@Override
			protected String operation(IToolchainService toolchainService) {
				IToolchainServiceEntry toolchianServiceEntry = toolchainService.getServiceEntry(project);
				return toolchianServiceEntry.getActive().getToolchain().getName();
			}

		};
		String toolchainName = getToolchainName.run();
    	
    	return toolchains.contains(toolchainName);
	}

	protected boolean isRTOSMatch() {
		ServiceReader<IToolchainService, Boolean> supportRtos = new ServiceReader<IToolchainService, Boolean>(IToolchainService.class) {
			@Override
			protected Boolean operation(IToolchainService toolchainService) {
				IToolchainServiceEntry toolchianServiceEntry = toolchainService.getServiceEntry(project);
				IOption optionRtos = toolchianServiceEntry.getActive().getToolchain().getOption("com.velrator.smc.toolchain.option.rtos");
				// A toolchain without the RTOS option, or with no RTOS selected, imposes no limit.
				if (optionRtos == null) {
					return true;
				}
				if("com.velrator.smc.toolchain.option.rtos.none".equals(optionRtos.getSelection())) {
					return true;
				}

				// The selection is checked first as given and then through its item's value, so
				// the descriptor may list either form; a selection with no item gives false.
				Collection<String> rtoss = contextDescriptor.getSupportRTOSs();
				if(rtoss.contains(optionRtos.getSelection())) {
					return true;
				}
				IItem itemRtos = optionRtos.getItem(optionRtos.getSelection());
				if (itemRtos == null) {
					return false;
				}
				if(rtoss.contains(itemRtos.getValue())) {
					return true;
				}
				return false;
			}

		};
		return supportRtos.run().booleanValue();
	}

	@Override
	public Allocator getAllocator(Memento allocatorMemento) {
		Allocator matched;

		// An id match wins; the composite key is the fallback, and null means neither lookup found
		// an allocator.
		matched = this.getMatchById(allocatorMemento);

		if (null != matched) {
			return matched;
		}

		matched = this.getMatchByType(allocatorMemento);
		if (null != matched) {
			return matched;
		}
		return null;
	}

	private Allocator getMatchById(Memento allocatorMemento) {

		if (!this.allocatorsIdMap.containsKey(allocatorMemento.getId())) {
			return null;
		}

		return this.allocatorsIdMap.get(allocatorMemento.getId());

	}

	private Allocator getMatchByType(Memento allocatorMemento) {

		StringBuilder key = new StringBuilder();

		// Must mirror the key layout in addAllocator field for field and in the same order, or
		// saved allocators will not be found by type.
		key.append(allocatorMemento.getString("type"));
		key.append("_");
		key.append(allocatorMemento.getString("channelLevel0"));
		key.append("_");
		key.append(allocatorMemento.getString("channelLevel1"));
		key.append("_");
		key.append(allocatorMemento.getString("channelLevel2"));
		key.append("_");
		key.append(allocatorMemento.getString("channelLevel3"));
		key.append("_");
		key.append(allocatorMemento.getString("channelLevel4"));
		key.append("_");
		key.append(allocatorMemento.getString("channelLevel5"));

		if (!this.allocatorsKeyMap.containsKey(key.toString())) {
			return null;
		}

		return this.allocatorsKeyMap.get(key.toString());

	}

	@Override
	public void deserialize(Memento contextMemento) {
		// Restores only filter state; filter is null until initialize has run.
		this.filter.deserialize(contextMemento);
	}

	@Override
	public Memento serialize() {
		// The memento named context carries only what the filter writes into it; allocators come
		// from the descriptor in initialize.
		Memento memento = new Memento("context");
		this.filter.serialize(memento);
		
		return memento;
	}

	@Override
	public boolean containsAllocator(String allocatorId) {
		return this.allocatorsIdMap.containsKey(allocatorId);
	}
	@Override
	public Allocator getAllocator(String allocatorId) {
		return this.allocatorsIdMap.get(allocatorId);
	}
	@Override
	public Collection<Allocator> getAllocators() {
		// Read-only view over the id map, so callers cannot add or remove allocators through it.
		return Collections.unmodifiableCollection(this.allocatorsIdMap.values());
	}

	/**
	 * Creates a new context of the same class through its no-argument constructor,
	 * initialized with this context's descriptor and project.
	 * @return the new context, or null if it could not be created
	 */
	AbstractComponentContext newInstance() {
		AbstractComponentContext newContext = null;
		
		try {
			// Uses the concrete subclass's no-argument constructor, so every subclass needs one
			// for copying to work.
			newContext = this.getClass().getDeclaredConstructor().newInstance();
			newContext.initialize(this.contextDescriptor, this.project);
		} catch (Exception e) {
			CGPlugin.logException(e);
		}
		
		return newContext;
	}

	@Override
	public IFilter getFilter() {
		return this.filter;
	}
	
	protected AbstractFilter createFilter() {
		// The default filter has no options and offers every allocator of the context; subclasses
		// override createFilter to add options.
		return new AbstractFilter(this) {
			@Override
			protected Collection<FilterOption> createOptions() {
				return new LinkedList<FilterOption>();
			}

			@Override
			protected Collection<Allocator> refreshAllocators() {
				return getContext().getAllocators();
			}
		};
	}

    @SuppressWarnings({ "unchecked", "rawtypes" })
	public <T> T getAdapter(Class<T> adapter) {
    	// Only IResourceQuery is supported, with a new query on each call; any other type gives
    	// null.
    	if (adapter == IResourceQuery.class) {
    		return (T) new ComponentResourceQuery(this);
    	}
    	
    	return null;
    }
}
