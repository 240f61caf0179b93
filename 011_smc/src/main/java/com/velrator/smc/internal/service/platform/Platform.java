/*
 * Describes one device platform declared as a platform child element under a category. Most
 * getters read the configuration element on each call, giving 0 for missing numeric attributes and
 * "unknown" for missing text ones, with numbers passing through parseInteger. Adapter lookups go
 * to an IPlatformAdaptable made once in the constructor, either from the element's class attribute
 * or from a built-in fallback, and extra key/value properties come from a lazily created extension
 * object.
 */
package com.velrator.smc.internal.service.platform;

import com.velrator.smc.SMCPlugin;
import com.velrator.smc.content.IGlobalSource;
import com.velrator.smc.service.platform.ICategory;
import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformAdaptable;
import com.velrator.smc.service.platform.PlatformGlobalSource;

import java.util.Collection;
import java.util.LinkedList;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;

public class Platform implements IPlatform {

	private static final String attId = "id";
	private static final String attName = "name";
	private static final String attDisplay = "display";
	private static final String attDescription = "description";
	private static final String attPinCount = "pinCount";
	private static final String attRamSize = "ramSize";
	private static final String attRomSize = "romSize";
	private static final String attPackageType = "packageType";
	private static final String attGroup = "group";
	private static final String attSeries = "series";
	private static final String attFamily = "family";
	private static final String attProperties = "properties";
	private static final String attClass = "class";

	/**
	 * Null until the owning Category calls setParent, which happens after construction.
	 */
	private Category parentCategory;
	private IConfigurationElement element;
	private Map<String, String> properties;

	private IPlatformAdaptable adaptable;

	Platform(IConfigurationElement element) {
		this.element = element;
		// Runs while the object is still being built, so the adaptable's initialize sees a
		// platform whose parent category is not yet set.
		adaptable = createAdapatable();
	}

	private IPlatformAdaptable createAdapatable() {
		IPlatformAdaptable adaptable = null;
		if (element.getAttribute(attClass) != null) {
			try {
				// With a class attribute the declared object is created and initialized; a
				// CoreException is logged, and if creation itself failed the result stays null so
				// getAdapter answers null.
				adaptable = (IPlatformAdaptable) element
						.createExecutableExtension(attClass);
				adaptable.initialize(this);
			} catch (CoreException e) {
				SMCPlugin.logException(e);
			}
		} else {
			// Without a class attribute, a fallback answers only IGlobalSource, creating a new
			// PlatformGlobalSource for this platform on each request.
			adaptable = new IPlatformAdaptable() {

				private IPlatform platform;

				@Override
				public void initialize(IPlatform platform) {
					this.platform = platform;
				}

				@Override
				public <T> T getAdapter(Class<T> adapter) {
					if (IGlobalSource.class == adapter) {
						return (T) new PlatformGlobalSource(platform);
					}
					return null;
				}
			};
			adaptable.initialize(this);
		}
		return adaptable;
	}

	@Override
	public String getId() {
		return element.getAttribute(attId);
	}

	private static final String platformNameSplitor = ";"; //$NON-NLS-1$
	
	@Override
	public Collection<String> getName() {
		LinkedList<String> names = new LinkedList<String>();
		// Names are separated by semicolons, e.g. "A;B" yields the list [A, B].
		for (String name : element.getAttribute(attName).split(platformNameSplitor)) {
			names.add(name);
		}
		return names;
	}

	@Override
	public String getDisplay() {
		return element.getAttribute(attDisplay);
	}

	@Override
	public String getDescription() {
		return element.getAttribute(attDescription);
	}

	@Override
	public int getPinCount() {
		String pinCount = element.getAttribute(attPinCount);
		if (pinCount == null) {
			return 0;
		}
		return parseInteger(pinCount);
	}

	@Override
	public int getRamSize() {
		String ramSize = element.getAttribute(attRamSize);
		if (ramSize == null) {
			return 0;
		}
		return parseInteger(ramSize);
	}

	@Override
	public int getRomSize() {
		String romSize = element.getAttribute(attRomSize);
		if (romSize == null) {
			return 0;
		}
		return parseInteger(romSize);
	}

	@Override
	public String getPackage() {
		String packageType = element.getAttribute(attPackageType);
		if (packageType == null) {
			return "unknown";
		}
		return packageType;
	}

	@Override
	public String getGroup() {
		String group = element.getAttribute(attGroup);
		if (group == null) {
			return "unknown";
		}
		return group;
	}

	@Override
	public String getSeries() {
		String series = element.getAttribute(attSeries);
		if (series == null) {
			return "unknown";
		}
		return series;
	}

	@Override
	public String getFamily() {
		String family = element.getAttribute(attFamily);
		if (family == null) {
			return "unknown";
		}
		return family;
	}

	@Override
	public boolean belongTo(String categoryName) {
		// Matches by category name, starting at the direct parent and walking up to the root; e.g.
		// a platform in category X under Y belongs to both X and Y.
		ICategory category = parentCategory;
		while (category != null) {
			if (category.getName().equals(categoryName))
				return true;
			category = category.getParent();
		}
		return false;
	}

	@Override
	public String getProperty(String key) {
		// The properties object is created on first use; on failure the stack trace is printed,
		// null is returned and the next call tries again.
		if (properties == null) {
			try {
				properties = (Map<String, String>) element
						.createExecutableExtension(attProperties);
			} catch (CoreException e) {
				e.printStackTrace();
			}
		}
		if (properties == null) {
			return null;
		}
		return properties.get(key);
	}

	@Override
	public Category getParentCategory() {
		return parentCategory;
	}

	void setParent(Category category) {
		this.parentCategory = category;
	}

	private static int parseInteger(String strValue) {
		try {
			// The prefix chooses the radix: "0x1F" gives 31, "0b101" gives 5, "64" gives 64;
			// prefixes are case-sensitive, so "0X1F" fails to parse.
			if (strValue.startsWith("0x")) {
				return Integer.parseInt(strValue.substring(2), 16);
			} else if (strValue.startsWith("0b")) {
				return Integer.parseInt(strValue.substring(2), 2);
			} else {
				return Integer.parseInt(strValue);
			}
		} catch (Exception e) {
			SMCPlugin.logException(e);
		}
		return 0;
	}

	@Override
	public <T> T getAdapter(Class<T> adapter) {
		if (adaptable == null) {
			return null;
		}
		return adaptable.getAdapter(adapter);
	}

}
