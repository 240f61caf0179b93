/*
 * Builds the pin bindings that one FIT configuration needs, once, when it is constructed with a
 * non-null configuration. It walks the module's resource tree (peripherals, channels, pins) and
 * its configuration properties. Each grid pin name is resolved to the device's actual pins through
 * PinUtil. The actual-pin names and the new PinBinding objects are stored in the GridPinSource
 * adapted from the configuration's grid wrapper, and getBindings later reads them back from there.
 * For resource pins it also uses a PinInfoReader, built from the platform group, to record the
 * related register entries on each PinInfo.
 */
package com.velrator.smc.tools.swcomponent.fit.pin;

import com.velrator.smc.common.utility.SmcDebug;
import com.velrator.smc.service.pin.IPinBinding;
import com.velrator.smc.service.pin.IPinSourceNameListener;
import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.fit.Activator;
import com.velrator.smc.tools.swcomponent.fit.component.FitConfiguration;
import com.velrator.smc.tools.swcomponent.fit.model.PinInfoReader;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.BaseNodeModel;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.ChannelInfo;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.ConfigInfo;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.ControlType;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.ModuleInfo;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.Option;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.PeripheralInfo;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.PinInfo;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.Property;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.ResourceInfo;
import com.velrator.smc.tools.swcomponent.fit.setting.Condition;
import com.velrator.smc.tools.swcomponent.fit.ui.panel.GridCompositeWrapper;
import com.velrator.smc.tools.swcomponent.pin.IConfigurationPinSource;
import com.velrator.smc.tools.swcomponent.pin.IPinSourceInuseListener;

import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

/**
 * Source provides a set of pins required by an IConfiguration.
 *
 */
public class ConfigurationPinSource implements IConfigurationPinSource {

	/**
	 * Target configuration
	 */
	private FitConfiguration configuration;

	/**
	 * Wrapper
	 */
	private GridCompositeWrapper gridWrapper;

	/**
	 * Listeners
	 */
	private Set<IConfigurationPinSourceListener> sourceListeners;
	
	/**
	 * Lookup of related pins, built from the project's platform group in initializePins and
	 * queried in setPinBind(GridPinSource, PinInfo).
	 */
	private PinInfoReader mpcDict;

	/**
	 * Constructor
	 *
	 * @param configuration
	 *            the target configuration
	 */
	public ConfigurationPinSource(FitConfiguration configuration) {
		// A null configuration is kept as is, but no grid wrapper is taken and no pins are set up,
		// so the source then holds no bindings.
		this.configuration = configuration;
		if(configuration != null) {
			gridWrapper = configuration.getGridWrapper();
			initializePins();
		}
	}

	@Override
	public String getDisplay() {
		return configuration.getName();
	}

	@Override
	public String getDescription() {
		return configuration.getName();
	}

	public IConfiguration getConfiguration() {
		return configuration;
	}

	@Override
	public Collection<IPinBinding> getBindings() {
		// A new list on each call, filled from the grid pin source. It is empty when there is no
		// grid wrapper or adapter.
		Collection<IPinBinding> results = new LinkedList<>();
		getGridPins(results);
		return results;
	}

	public void addSourceListener(IConfigurationPinSourceListener listener) {
		// The set is created on the first add. Adding the same listener twice keeps one entry.
		if(sourceListeners == null) {
			sourceListeners = new HashSet<>();
		}
		sourceListeners.add(listener);
	}

	public void removeSourceListener(IConfigurationPinSourceListener listener) {
		// Removing a listener before any was added does nothing.
		if(sourceListeners == null) {
			return;
		}
		sourceListeners.remove(listener);
	}

	private void initializePins() {
		ModuleInfo modInfo = configuration.getModuleInfo();
		// Pins are set up only when both a grid wrapper and module info exist.
		if(gridWrapper != null && modInfo != null) {
			GridPinSource pinSource = gridWrapper.getAdapter(GridPinSource.class);
			
			// If the platform lookup throws, the exception is logged and pin setup below still
			// runs.
			try {
				IPlatformService platformService = Activator.getInstance().getService(IPlatformService.class);
				IPlatformServiceEntry platformEntry = 
						platformService.getServiceEntry(configuration.getProject());
				IPlatform platform =
						platformEntry.getPlatform();
				mpcDict = new PinInfoReader(platform.getGroup());
			} catch (Exception e) {
				Activator.logException(e);
			}
				
			// Resource pins are registered before configuration-property pins.
			setGridPins(pinSource, modInfo.getResourceInfo());
			setGridPins(pinSource, modInfo.getConfigInfo());
		}
	}

	private void getGridPins(Collection<IPinBinding> results) {
		if(gridWrapper != null) {
			GridPinSource pinSource = gridWrapper.getAdapter(GridPinSource.class);
			if(pinSource != null) {
				results.addAll(pinSource.getBindings());
			}
		}
	}

	/**
	 * Recursive descent over the module's tree: ResourceInfo goes to its peripherals, a peripheral
	 * to its channels and then to its own pins, a channel to its pins, and ConfigInfo to its
	 * properties. Any other node type is ignored.
	 */
	private void setGridPins(GridPinSource pinSource, BaseNodeModel data) {
		if(data instanceof ResourceInfo) {
			for (PeripheralInfo periInfo : ((ResourceInfo) data)
					.getPeripheralInfo()) {
				setGridPins(pinSource, periInfo);
			}
		} else if (data instanceof PeripheralInfo) {
			for (ChannelInfo cInfo : ((PeripheralInfo) data).getChannelInfo()) {
				setGridPins(pinSource, cInfo);
			}

			for (PinInfo pInfo : ((PeripheralInfo) data).getPinInfo()) {
				setPinBind(pinSource, pInfo);
			}
		} else if (data instanceof ChannelInfo) {
			for (PinInfo pInfo : ((ChannelInfo) data).getPinInfo()) {
				setPinBind(pinSource, pInfo);
			}
		} else if (data instanceof ConfigInfo) {
			for (Property prop : ((ConfigInfo) data).getPropertyList()) {
				setPropertyPinBind(pinSource, prop);
			}
		}
	}

	private void setPropertyPinBind(GridPinSource pinSource, Property prop) {
		// A textbox has no option list, so every pin it lists is bound as effective.
		if (prop.getControlType() == ControlType.TEXTBOX) {
			for (String pin : prop.getTotalPinList()) {
				setPinBind(pinSource, pin, true);
			}
			return;
		}

		// For other controls, a pin is effective if it is in the property's own pin list or in the
		// selected option's list. Otherwise it is still bound, but not effective. Example: total
		// pins {A, B, C}, property pins {A}, selected option pins {B} gives A and B effective and
		// C not effective.
		Option selectedOption = prop.getOptionList().get(
				prop.getCurrentSelectedIndex());
		for (String pin : prop.getTotalPinList()) {
			if (prop.getPinList().contains(pin)) {
				setPinBind(pinSource, pin, true);
			} else {
				if (selectedOption.getPinList().contains(pin)) {
					setPinBind(pinSource, pin, true);
				} else {
					setPinBind(pinSource, pin, false);
				}
			}
		}
	}
	
	/**
	 * Binds a property pin. Each non-null actual pin gets an actual-pin entry and a binding whose
	 * id prefix is the configuration's component.
	 */
	private void setPinBind(GridPinSource pinSource, String gridPinName, boolean effective) {
		String[] actualPin = PinUtil.getActualFunc(configuration.getProject(), gridPinName);
		boolean hasPin = false;
		// getActualFunc may return entries that are all null, which means the pin is absent on
		// this device.
		for (int i = 0; i < actualPin.length; i++) {
			if(actualPin[i] != null) {
				hasPin =true;
				break;
			}
		}
		if (!hasPin) {
			// This pin does not exist for this device
			SmcDebug.printf("%s not found for this device\n", gridPinName);

			return;
		}else {
			
			for (int i = 0; i < actualPin.length; i++) {
				if(actualPin[i] != null) {
					pinSource.addActualPin(gridPinName, actualPin[i]);
					PinBinding pinBinding = createPinBinding(configuration.getComponent(), actualPin[i]);
					pinSource.addBinding(pinBinding);	
					// Set after addBinding, so it replaces the effective value that addTo took
					// from the binding's condition.
					pinBinding.setEffective(effective);
					
				}
				
			}
		}

	}

	/**
	 * Binds a resource pin. It stores the joined actual-pin name, adds one binding per actual pin,
	 * and records the related register entries on the PinInfo.
	 */
	private void setPinBind(GridPinSource pinSource, PinInfo pInfo) {

		String[] actualPin = PinUtil.getActualFunc(configuration.getProject(), pInfo.getName());
		boolean hasPin = false;
		for (int i = 0; i < actualPin.length; i++) {
			if(actualPin[i] != null) {
				hasPin = true;
				break;
			}
		}
		if (!hasPin) {
			// This pin does not exist for this device
			pInfo.setPinMpcArray(null);
			SmcDebug.printf("%s not found for this device\n", pInfo.getName());

			return;
		} else {
			// The first non-null actual pin is stored plain and later ones are appended with a '/'
			// prefix. Actual pins {P10, null, P20} give "P10/P20".
			boolean isAdded = false;
			for (int i = 0; i < actualPin.length; i++) {
				if(actualPin[i] != null) {
					if(isAdded) {
						pinSource.addActualPin(pInfo.getName(), ("/" +actualPin[i]),isAdded);
					}else {
						pinSource.addActualPin(pInfo.getName(), actualPin[i]);
						isAdded = true;
					}
				}
			}
			
			String periName = "";
			// Pins under a channel take the channel number as their binding id prefix. Pins
			// directly under a peripheral use an empty prefix.
			if (pInfo.getParent() instanceof ChannelInfo) {
				periName = ((ChannelInfo) pInfo.getParent()).getChannelNumber();

			}
			
			for (int i = 0; i < actualPin.length; i++) {
				if(actualPin[i] != null) {

					PinBinding pinBinding = createPinBinding(periName, actualPin[i]);
					pinSource.addBinding(pinBinding);
				}
			}
			
		
			// A LinkedHashSet keeps the order in which entries were first found and drops entries
			// repeated across actual pins.
			Set<String> pinMpcArray = new LinkedHashSet<String>();
			
			for (int i = 0; i < actualPin.length; i++) {
				if(actualPin[i] != null) {
					List<String> tmpPinList = 
							mpcDict.findRelevantPins(actualPin[i]);
					// With no match, the lookup is retried with the trailing '#' toggled: "A#" is
					// retried as "A", and "A" as "A#".
					if (tmpPinList.isEmpty()) {
						// Retry with the trailing '#' removed or added
						if (actualPin[i].endsWith("#")) {
							tmpPinList = mpcDict
									.findRelevantPins(actualPin[i].substring(
											0,
											actualPin[i].length() - 1));
						} else {
							tmpPinList = mpcDict.findRelevantPins(actualPin[i] + "#");
						}
					}
					if (tmpPinList.isEmpty()) {
						// For a read-only pin with no related entries, the register information is
						// marked as absent.
						if (pInfo.isReadOnly()) {
							pInfo.setHasRegisterInfo(false);
						}

						SmcDebug.printf("No mpc information found for %s\n", actualPin[i]);
					} else {
						pinMpcArray.addAll(tmpPinList);
					}
				}
			}
			// An empty result is stored as null, not as an empty array.
			if(pinMpcArray.isEmpty()) {
				pInfo.setPinMpcArray(null);
			}else {
				pInfo.setPinMpcArray(pinMpcArray.toArray(new String[pinMpcArray.size()]));
			}


		}

	}

	/**
	 * The id and the condition key are both parentId + actualPin. Channel "0" with pin "P10" gives
	 * "0P10".
	 */
	private PinBinding createPinBinding(String parentId, String actualPin) {
		PinBinding pinBinding = new PinBinding(configuration);
		pinBinding.setId(parentId + actualPin);
		pinBinding.setName(actualPin);
		pinBinding.setFunctionId(actualPin);
		pinBinding.setCondition(new Condition(parentId + actualPin));

		return pinBinding;
	}

	/**
	 * Name and in-use listeners are accepted, but they are not stored.
	 */
	@Override
	public void addNameListener(IPinSourceNameListener listener) {
	}

	@Override
	public void removeNameListener(IPinSourceNameListener listener) {
	}

	@Override
	public boolean getInuse() {
		return configuration.getInuse();
	}

	@Override
	public void addInuseListener(IPinSourceInuseListener listener) {
	}

	@Override
	public void removeInuseListener(IPinSourceInuseListener listener) {
	}

}
