/*
 * Turns one XML property element into a Property and then resolves its integer value from a
 * project file. parseConfig reads the id, fills the filter lists and records two relative file
 * paths and an optional dependency. initialize later tries priorityPath and then path. Each try
 * reads a macro definition through FileUtility, fills in heap data with ConditionEvaluator and
 * evaluates it to an integer. A property with a dependency can only resolve after the property it
 * names in the Heap already holds a value other than NA_VAL, so those must be initialized first.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.xml;

import com.velrator.smc.service.launch.LauncherType;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.object.Constants;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.FileUtility;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.PlatformUtils;

import java.util.Collection;
import java.util.LinkedList;

import org.eclipse.core.runtime.IPath;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Parser for XML property node
 */
public class Property {
	/**
	 * Passed to FileUtility as the key used to find the macro definition in the target file.
	 */
	private String id;
	private Collection<String> toolchains = new LinkedList<>();
	private Collection<String> families = new LinkedList<>();
	private Collection<String> series = new LinkedList<>();
	private Collection<String> groups = new LinkedList<>();
	private String priorityPath;
	private String path;
	private String dependency;
	/**
	 * Stays NA_VAL until an evaluation succeeds, and is reset to NA_VAL whenever an evaluation
	 * throws.
	 */
	private int value = Constants.NA_VAL;

	private Property() {
	}

	/**
	 * Parse xml node to Property object
	 * 
	 * @param element
	 * @return Property object hold value of a node
	 */
	static Property parseConfig(Element element) {

		// check element compatible or not
		if (!"property".equals(element.getTagName())) {
			// Any other tag yields null instead of an exception, so callers must check the result.
			return null;
		}

		// instance new object
		Property property = new Property();
		property.setId(element.getAttribute("id"));

		// split child nodes
		NodeList children = element.getChildNodes();
		// Only element children are handled, so text and whitespace nodes are skipped. Repeated
		// list tags such as toolchain accumulate, while a repeated path, priorityPath or
		// dependency tag overwrites the earlier one, so the last one wins.
		for (int i = 0; i < children.getLength(); i++) {
			Node childNode = children.item(i);
			if (childNode.getNodeType() == Node.ELEMENT_NODE) {
				Element childElement = (Element) childNode;

				// parsing child element
				switch (childElement.getTagName()) {
				case "toolchain":
					property.addToolchain(childElement.getTextContent());
					break;

				case "family":
					property.addFamily(childElement.getTextContent());
					break;

				case "series":
					property.addSeries(childElement.getTextContent());
					break;

				case "group":
					property.addGroup(childElement.getTextContent());
					break;

				case "priorityPath":
					if (PlatformUtils.getLauncherType() != LauncherType.E2STUDIO) {
						// replaceFirst treats "src" as a regex and rewrites its first match
						// anywhere in the text; for example, "src/FreeRTOSConfig.h" becomes
						// "src/RTOS/FreeRTOSConfig.h" outside E2STUDIO.
						property.setPriorityPath(childElement.getTextContent().replaceFirst("src", "src/RTOS"));
					} else {
						property.setPriorityPath(childElement.getTextContent());
					}
					break;

				case "path":
					if (PlatformUtils.getLauncherType() != LauncherType.E2STUDIO) {
						property.setPath(childElement.getTextContent().replaceFirst("src", "src/RTOS"));
					} else {
						property.setPath(childElement.getTextContent());
					}
					break;

				case "dependency":
					property.setDependency(childElement.getTextContent());
					break;

				default:
					break;
				}
			}
		}

		return property;
	}

	/**
	 * Initialize value from file
	 * 
	 * @param projectPath
	 * @param heapNode
	 * @return true if initialize success. Otherwise, return false.
	 */
	public boolean initialize(IPath projectPath, Heap heapNode) {
		// If priorityPath is null, the first load returns false at once, so only path is tried.
		if (dependency == null) {
			boolean isSuccess = loadPropertyWithoutDependency(projectPath, priorityPath, heapNode);
			if (isSuccess) {
				return true;
			}

			return loadPropertyWithoutDependency(projectPath, path, heapNode);
		} else {
			boolean isSuccess = loadPropertyWithDependency(projectPath, priorityPath, heapNode);
			if (isSuccess) {
				return true;
			}

			return loadPropertyWithDependency(projectPath, path, heapNode);
		}
	}

	/**
	 * Load value from file without dependency
	 * 
	 * @param projectPath
	 * @param relativeFilePath
	 * @return true if load success. Otherwise, return false.
	 */
	public boolean loadPropertyWithoutDependency(IPath projectPath, String relativeFilePath, Heap heapNode) {
		if (relativeFilePath == null) {
			return false;
		}

		IPath filePath = projectPath.append(relativeFilePath);

		if (dependency == null) {
			// A null result means no definition was found in this file, which lets initialize fall
			// back to the next path.
			String macroDefinition = FileUtility.getMacroDefinitionFromFile(id, filePath);
			if (macroDefinition == null) {
				return false;
			}
			ConditionEvaluator evaluator = ConditionEvaluator.getInstance();
			// Heap data is substituted into the macro text before evaluation, so the expression
			// can refer to values held in the heap.
			String dataValue = evaluator.replaceData(macroDefinition, heapNode);

			try {
				// A result that is not an Integer throws ClassCastException, which lands in the
				// catch below and leaves value at NA_VAL.
				setValue((Integer) evaluator.evaluate(dataValue));
				return true;
			} catch (Exception e) {
				setValue(Constants.NA_VAL);
				return false;
			}
		}

		// Reached only when a dependency is set; such properties must use
		// loadPropertyWithDependency.
		return false;
	}

	/**
	 * Load value from file with dependency
	 * 
	 * @param projectPath
	 * @param relativeFilePath
	 * @return true if load success. Otherwise, return false.
	 */
	public boolean loadPropertyWithDependency(IPath projectPath, String relativeFilePath, Heap heapNode) {
		if (relativeFilePath == null) {
			return false;
		}

		IPath filePath = projectPath.append(relativeFilePath);

		if (dependency != null) {
			// The dependency is looked up by id and dereferenced directly, so it must exist in the
			// Heap; if it has not resolved yet, this load returns false.
			int dependencyValue = heapNode.getPropertyById(dependency).getValue();

			if (dependencyValue != Constants.NA_VAL) {
				// The dependency id and its resolved value are passed along with this id so the
				// lookup can take the dependency's setting into account.
				String macroDefinition = FileUtility.getMacroDefinitionFromFile(id, filePath, dependency,
						dependencyValue);
				if (macroDefinition == null) {
					return false;
				}

				ConditionEvaluator evaluator = ConditionEvaluator.getInstance();
				String dataValue = evaluator.replaceData(macroDefinition, heapNode);

				try {
					setValue((Integer) evaluator.evaluate(dataValue));
					return true;
				} catch (Exception e) {
					setValue(Constants.NA_VAL);
					return false;
				}
			}

			return false;
		}

		return false;
	}

	public String getId() {
		return id;
	}

	private void setId(String id) {
		this.id = id;
	}

	public Collection<String> getToolchains() {
		return toolchains;
	}

	private void addToolchain(String toolchain) {
		this.toolchains.add(toolchain);
	}

	public Collection<String> getFamilies() {
		return families;
	}

	private void addFamily(String family) {
		this.families.add(family);
	}

	public Collection<String> getSeries() {
		return series;
	}

	private void addSeries(String series) {
		this.series.add(series);
	}

	public Collection<String> getGroups() {
		return groups;
	}

	private void addGroup(String group) {
		this.groups.add(group);
	}

	public String getPriorityPath() {
		return priorityPath;
	}

	private void setPriorityPath(String priorityPath) {
		this.priorityPath = priorityPath;
	}

	public String getPath() {
		return path;
	}

	private void setPath(String path) {
		this.path = path;
	}

	public String getDependency() {
		return dependency;
	}

	private void setDependency(String dependency) {
		this.dependency = dependency;
	}

	public int getValue() {
		return value;
	}

	public void setValue(int value) {
		this.value = value;
	}
}
