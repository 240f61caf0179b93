/*
 * Holds the pins of one grid configuration: bindings grouped by function id, and a map from grid
 * pin names to their actual device pin names. A FITPinSourceDependance is created for the
 * configuration's project and component. It receives this source and the map at construction, and
 * receives the map again after every actual-pin update. ConfigurationPinSource fills the source
 * through addActualPin and addBinding, and the bindings are read back through getBindings.
 */
package com.velrator.smc.tools.swcomponent.fit.pin;

import com.velrator.smc.service.pin.IPinBinding;
import com.velrator.smc.service.pin.IPinSource;
import com.velrator.smc.service.pin.IPinSourceNameListener;
import com.velrator.smc.tools.swcomponent.fit.dependency.FITPinSourceDependance;
import com.velrator.smc.tools.swcomponent.fit.ui.panel.GridCompositeWrapper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class GridPinSource implements IPinSource {

	private GridCompositeWrapper gridWrapper;

	/**
	 * pin bindings
	 */
	private Map<String, List<IPinBinding>> bindings = new HashMap<>();
	
	
	/**
	 * Hold grid pinName as key and actual pinName as value,
	 * several actual pins being joined with '/'
	 */
	private Map<String,String> actualPinMap = new HashMap<>();
	
	private FITPinSourceDependance dependance;

	public GridPinSource(GridCompositeWrapper gridWrapper) {
		this.gridWrapper = gridWrapper;
		if (dependance == null) {
			dependance = new FITPinSourceDependance(gridWrapper.getConfiguration().getProject(),
					gridWrapper.getConfiguration().getComponentName());
		}
		dependance.updatePinSource(this);
		dependance.updateActualPinMap(actualPinMap);
	}

	@Override
	public String getDisplay() {
		return gridWrapper.getConfiguration().getName();
	}

	@Override
	public String getDescription() {
		return gridWrapper.getConfiguration().getName();
	}

	@Override
	public Collection<IPinBinding> getBindings() {
		Collection<IPinBinding> bindingSet = new LinkedList<>();
		for(List<IPinBinding> binding:bindings.values()) {
			bindingSet.addAll(binding);
		}
		return bindingSet;
	}
	
	/**
	 * Returns the stored list for the function id, or a new empty list when the id is unknown.
	 */
	public List<IPinBinding> getBindings(String functionId) {
		List<IPinBinding> bindingSet = new ArrayList<>();
		if(bindings.containsKey(functionId)) {
			bindingSet = bindings.get(functionId);
		}
		return bindingSet;
	}
	
	public GridCompositeWrapper getGridWrapper() {
		return gridWrapper;
	}
	

	/**
	 * Bindings that share a function id go into the same list. addTo then links the binding back
	 * to this source and its grid wrapper.
	 */
	public void addBinding(PinBinding binding) {
		String functionId = binding.getFunctionId();
		if(!bindings.containsKey(functionId)) {
			bindings.put(functionId, new ArrayList<IPinBinding>());
		}
		List<IPinBinding> bindingSet = bindings.get(functionId);
		bindingSet.add(binding);
		binding.addTo(this);
	}

	@Override
	public void addNameListener(IPinSourceNameListener listener) {
	}

	@Override
	public void removeNameListener(IPinSourceNameListener listener) {
	}
	
	/**
	 * Only the first actual pin recorded for a grid name is kept, and later calls leave the value
	 * unchanged.
	 */
	public void addActualPin(String gridPinName, String actualPin) {
		if(!actualPinMap.containsKey(gridPinName)) {
			actualPinMap.put(gridPinName, actualPin);
		}
		dependance.updateActualPinMap(actualPinMap);
	}
	
	/**
	 * Appends to the existing value, so the caller passes the '/' prefix and must have stored a
	 * first value earlier. When the flag is false, only the dependance is updated.
	 */
	public void addActualPin(String gridPinName, String actualPin, boolean hasOtherPin) {
		if(hasOtherPin) {
			actualPinMap.put(gridPinName, actualPinMap.get(gridPinName).concat(actualPin));
		}
		dependance.updateActualPinMap(actualPinMap);
	}
	
	/**
	 * An exact key is tried first. Otherwise keys of the form "X/Y" are split, and a key part
	 * equal to the name gives that entry's value. Looking up "Y" with key "X/Y" returns its value.
	 * Returns "" when nothing matches.
	 */
	public String getActualPin(String gridPinName) {
		String actualPin = "";
		if(!actualPinMap.containsKey(gridPinName)) {
			// Look for the name inside keys holding several names separated by '/'
			for(Map.Entry<String, String> set : actualPinMap.entrySet()) {
				if(set.getKey().contains("/")) {
					String[] multipleKey = set.getKey().split("/");
					for(int i=0;i<multipleKey.length;i++) {
						if(multipleKey[i].contentEquals(gridPinName)) {
							actualPin = set.getValue();
							return actualPin;
						}
					}
				}
			}
			return actualPin;
		}
		actualPin = actualPinMap.get(gridPinName);
		return actualPin;
	}

}
