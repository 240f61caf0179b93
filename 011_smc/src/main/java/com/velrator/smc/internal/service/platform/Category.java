/*
 * Models one node of the platform category tree read from the plugin's platform extension point.
 * parseExtensionPoint turns every configuration element of every extension into a parentless
 * Category in a flat map keyed by id, and linking children to parents through addCategory is left
 * to the caller. Attribute getters read the element on each call, while the category's own
 * platforms are built lazily from its platform children on first query. Queries with iterated set
 * to true recurse through child categories.
 */
package com.velrator.smc.internal.service.platform;

import com.velrator.smc.service.platform.ICategory;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;

public class Category implements ICategory {

	private static final String extensionPointName = "platform";
	private static final String attId = "id";
	private static final String attName = "name";
	private static final String attDisplay = "display";
	private static final String attDescription = "description";
	private static final String attParentId = "parentId";
	private static final String elePlatform = "platform";

	static Map<String, Category> parseExtensionPoint() {
		Map<String, Category> categorys = new HashMap<String, Category>();
		IExtensionPoint point = org.eclipse.core.runtime.Platform.getExtensionRegistry()
				.getExtensionPoint("com.velrator.smc", extensionPointName);
		for (IExtension extension : point.getExtensions()) {
			for (IConfigurationElement element : extension
					.getConfigurationElements()) {

				Category category = new Category(element);

				// A later element with the same id replaces an earlier one in the map.
				categorys.put(category.getId(), category);
			}
		}
		return categorys;
	}

	/**
	 * Set by addCategory on the parent; the one-argument constructor leaves it null.
	 */
	private Category parentCategory;

	private IConfigurationElement element;

	/**
	 * Null until parsePlatforms first runs; holds direct platforms only, keyed by id.
	 */
	private Map<String, Platform> platforms;

	/**
	 * Direct child categories keyed by id, filled only through addCategory.
	 */
	private Map<String, Category> categorys = new HashMap<String, Category>();

	Category(IConfigurationElement element) {
		this(null, element);
	}

	Category(Category parentCategory, IConfigurationElement element) {
		this.parentCategory = parentCategory;
		this.element = element;
	}

	@Override
	public String getId() {
		return element.getAttribute(attId);
	}

	@Override
	public String getName() {
		return element.getAttribute(attName);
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
	public boolean hasParent() {
		// Based on the parentId attribute, not on whether getParent is set, so it can be true
		// before linking has happened.
		if (getParentId() != null)
			return true;
		return false;
	}

	public String getParentId() {
		return element.getAttribute(attParentId);
	}

	@Override
	public Category getParent() {
		return parentCategory;
	}

	@Override
	public boolean contaionsPlatform(String platformId) {
		return contaionsPlatform(platformId, false);
	}

	@Override
	public boolean contaionsPlatform(String platformId, boolean iterated) {
		// Ensures platforms is built; nested categories build their own when the recursion reaches
		// them.
		parsePlatforms();
		if (platforms.containsKey(platformId)) {
			return true;
		}
		if (iterated) {
			// Depth-first over the children, returning true at the first match anywhere below.
			for (Category category : categorys.values()) {
				if (category.contaionsPlatform(platformId, true)) {
					return true;
				}
			}
			return false;
		}
		return false;
	}

	@Override
	public Collection<Platform> getPlatforms() {
		return getPlatforms(false);
	}

	@Override
	public Collection<Platform> getPlatforms(boolean iterated) {
		parsePlatforms();
		// A new list on each call; with iterated set to true it holds this category's platforms
		// followed by those of all descendants.
		Collection<Platform> result = new LinkedList<Platform>();
		result.addAll(platforms.values());
		if (iterated) {
			for (Category category : categorys.values()) {
				result.addAll(category.getPlatforms(true));
			}
			return result;
		}
		return result;
	}

	@Override
	public Collection<Category> getCategorys() {
		return Collections.unmodifiableCollection(categorys.values());
	}

	@Override
	public boolean contaionsCategory(String categoryId) {
		// Always searches the whole subtree, with no flag to limit it to direct children.
		if (categorys.containsKey(categoryId)) {
			return true;
		}
		for (ICategory category : categorys.values()) {
			if (category.contaionsCategory(categoryId)) {
				return true;
			}
		}
		return false;
	}

	void parsePlatforms() {
		// Parses once; later calls keep the cached map.
		if (platforms != null)
			return;
		platforms = new HashMap<String, Platform>();
		for (IConfigurationElement subElement : element
				.getChildren(elePlatform)) {
			Platform platform = new Platform(subElement);
			addPlatform(platform);
		}
	}

	void addPlatform(Platform platform) {
		platforms.put(platform.getId(), platform);
		// Each platform learns its owning category here, after its constructor has already run.
		platform.setParent(this);
	}

	void addCategory(Category category) {
		categorys.put(category.getId(), category);
		category.setParent(this);
	}

	void setParent(Category category) {
		this.parentCategory = category;
	}

}
