/*
 * Holds one project's saved model as flat lookup maps: project, device, pin and component settings
 * map ids to strings, clock settings map ids to doubles, and a nested table holds component
 * configurations. loadModelInfo reads the project's memento and fills each map from its named
 * segment. The getters create empty maps lazily, so callers never get null and keep seeing the
 * same map instances across reloads.
 */
package com.velrator.smc.configuration.internal.qe;

import com.velrator.smc.configuration.internal.qe.serialize.QEAttribute;
import com.velrator.smc.configuration.internal.qe.serialize.QEMemento;
import com.velrator.smc.configuration.internal.qe.serialize.QESegment;
import com.velrator.smc.configuration.internal.qe.serialize.QESetting;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.resources.IProject;

public class ModelInfo {
	private IProject project;
	private HashMap<String, String> projectInfoMap;
	private HashMap<String, String> deviceInfoMap;
	private HashMap<String, Double> clockInfoMap;
	private HashMap<String, String> pinInfoMap;
	private HashMap<String, String> componentInfoMap;
	/**
	 * Keyed by component attribute value, then by configuration segment id, then by flattened
	 * setting path, ending in the setting value.
	 */
	private Map<String, Map<String, Map<String, String>>> configurationInfoMap;

	public ModelInfo(IProject project) {
		this.project = project;
	}

	/**
	 * With a null project nothing is read and every map stays as it was.
	 */
	public void loadModelInfo() {
		if(project != null) {
			this.readModelInfo();
		}
	}

	public Map<String, String> getProjectInfoMap() {
		if(projectInfoMap == null) {
			projectInfoMap = new HashMap<>();
		}
		return projectInfoMap;
	}

	public Map<String, String> getDeviceInfoMap() {
		if (deviceInfoMap == null) {
			deviceInfoMap = new HashMap<>();
		}
		return deviceInfoMap;
	}

	public Map<String, Double> getClockInfoMap() {
		if (clockInfoMap == null) {
			clockInfoMap = new HashMap<>();
		}
		return clockInfoMap;
	}

	public Map<String, String> getPinInfoMap() {
		if (pinInfoMap == null) {
			pinInfoMap = new HashMap<>();
		}
		return pinInfoMap;
	}

	public Map<String, String> getComponentInfoMap() {
		if (componentInfoMap == null) {
			componentInfoMap = new HashMap<>();
		}
		return componentInfoMap;
	}

	public Map<String, Map<String, Map<String, String>>> getConfigurationInfoMap() {
		if(configurationInfoMap == null) {
			configurationInfoMap = new HashMap<String, Map<String, Map<String, String>>>();
		}
		return configurationInfoMap;
	}

	/**
	 * A null memento leaves every map untouched; otherwise each segment loader runs independently
	 * of the others.
	 */
	protected void readModelInfo() {
		QEMemento memento = QEMemento.load(project);
		if (memento != null) {
			loadProjectMenento(memento);
			loadDeviceMenento(memento);
			loadClockMemento(memento);
			loadPinMemento(memento);
			loadCompMemento(memento);
		}
	}

	private void loadProjectMenento(QEMemento memento) {
		QESegment segment = memento.get("Project");
		// When the segment is absent the previous contents are kept rather than cleared, and the
		// other loaders behave the same way.
		if(segment != null) {
			Map<String, String> projectMap = getProjectInfoMap();
			// Clearing before refilling stops settings removed from the saved model from surviving
			// a reload, while the map instance itself is reused.
			projectMap.clear();
			for(QESetting setting : segment.getAll()) {
				projectMap.put(setting.getStringId(), setting.getStringValue());
			}
		}
	}

	private void loadCompMemento(QEMemento memento) {
		QESegment segment = memento.get("Component");
		if(segment != null) {
			Map<String, String> tmpComMap = getComponentInfoMap();
			tmpComMap.clear();
			for(QESetting setting : segment.getAll()) {
				tmpComMap.put(setting.getStringId(), setting.getStringValue());
			}

			Map<String, Map<String, Map<String, String>>> componentMap = getConfigurationInfoMap();
			componentMap.clear();
			// Each child segment of Component is one configuration, grouped under the value of its
			// component attribute, so several configurations may share one component.
			for (QESegment cofigurationSegment : segment.getAllSegments()) {
				QEAttribute componentAtrribute  = cofigurationSegment.getAttribute("component");
				if(!componentMap.containsKey(componentAtrribute.getValue())) {
					Map<String, Map<String, String>> configurationMap = new HashMap<>();
					componentMap.put(componentAtrribute.getValue(), configurationMap);
				}
				Map<String, Map<String, String>> configurationMap = componentMap.get(componentAtrribute.getValue());

				Map<String, String> settingMap = new HashMap<>();
				// A second configuration with the same id under the same component replaces the
				// earlier one's settings.
				configurationMap.put(cofigurationSegment.getId(), settingMap);
				getSettingMap(settingMap, cofigurationSegment);
			}
		}
	}

	/**
	 * Direct settings keep their bare id, while nested ones get a slash-separated path of segment
	 * ids; for example, setting x in sub-segment b of sub-segment a becomes key a/b/x.
	 */
	private void getSettingMap(Map<String, String> settingMap, QESegment cofigurationSegment) {
		for (QESetting setting : cofigurationSegment.getAll()) {
			settingMap.put(setting.getStringId(), setting.getStringValue());
		}
		for (QESegment sbuSegment : cofigurationSegment.getAllSegments()) {
			getSettingMap(settingMap, sbuSegment.getId(), sbuSegment);
		}
	}

	/**
	 * Recurses depth-first and extends idPrefix by one segment id per level; keys are written in
	 * visit order, so a later identical path overwrites an earlier one.
	 */
	private void getSettingMap(Map<String, String> settingMap, String idPrefix, QESegment segment) {
		for(QESetting setting : segment.getAll()) {
			settingMap.put(idPrefix+"/"+setting.getStringId(), setting.getStringValue());
		}
		for (QESegment sbuSegment : segment.getAllSegments()) {
			getSettingMap(settingMap, idPrefix+"/"+sbuSegment.getId(), sbuSegment);
		}
	}

	private void loadPinMemento(QEMemento memento) {
		QESegment segment = memento.get("Pin");
		if (segment != null) {
			Map<String, String> tmpPinMap = getPinInfoMap();
			tmpPinMap.clear();
			for (QESetting setting : segment.getAll()) {
				tmpPinMap.put(setting.getStringId(), setting.getStringValue());
			}
		}
	}

	private void loadClockMemento(QEMemento memento) {
		QESegment segment = memento.get("Clock");
		if (segment != null) {
			Map<String, Double> tmpClockMap = getClockInfoMap();
			tmpClockMap.clear();
			for (QESetting setting : segment.getAll()) {
				// Clock values are read as doubles, whereas every other segment stores strings.
				tmpClockMap.put(setting.getStringId(), setting.getDoubleValue());
			}
		}
	}

	private void loadDeviceMenento(QEMemento memento) {
		QESegment segment = memento.get("Device");
		if (segment != null) {
			Map<String, String> tmpDeviceMap = getDeviceInfoMap();
			tmpDeviceMap.clear();
			for (QESetting setting : segment.getAll()) {
				tmpDeviceMap.put(setting.getStringId(), setting.getStringValue());
			}
		}
	}

}
