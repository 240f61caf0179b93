/*
 * Loads the whole platform catalogue from the extension registry once, in the constructor, and
 * answers lookups over it. Categories are read into a flat map by id, then each is linked under
 * its parent or recorded as a top-level (headless) one, and its direct platforms are copied into a
 * flat map by platform id. Per-project entries are built by createServiceEntry with this service,
 * and isSupport and getPlatformId read the platform id from a saved memento in either of two
 * layouts.
 */
package com.velrator.smc.internal.service.platform;

import com.velrator.smc.SMCPlugin;
import com.velrator.smc.internal.service.AbstractSMCService;
import com.velrator.smc.service.ISMCServiceEntry;
import com.velrator.smc.service.platform.ICategory;
import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.service.serialize.Memento;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class PlatformService extends AbstractSMCService implements
		IPlatformService {

	private Map<String, Platform> platforms = new HashMap<String, Platform>();
	/**
	 * Every category, nested or not, keyed by id; the whole map is replaced during parsing.
	 */
	private Map<String, Category> categorys = new HashMap<String, Category>();
	/**
	 * Only categories without a parentId attribute.
	 */
	private Map<String, Category> headlessCategorys = new HashMap<String, Category>();

	public PlatformService() {
		// parse extension point
		parsePlatformExtentionPoint();
	}

	@Override
	public IPlatformServiceEntry getServiceEntry(ISMCProject project) {
		return (IPlatformServiceEntry) getSMCServiceEntry(project);
	}

	@Override
	protected ISMCServiceEntry createServiceEntry(ISMCProject project) {
		return new PlatformServiceEntry(this, project);
	}

	@Override
	public boolean containsPlatform(String deviceId) {
		return platforms.containsKey(deviceId);
	}

	@Override
	public Platform getPlatform(String devcieId) {
		// Unknown ids give null.
		if (!containsPlatform(devcieId)) {
			return null;
		}
		return platforms.get(devcieId);
	}

	@Override
	public boolean containsCategory(String categoryId) {
		return categorys.containsKey(categoryId);
	}

	@Override
	public Category getCategory(String categoryId) {
		return categorys.get(categoryId);
	}

	@Override
	public boolean containsHeadlessCategory(String categoryId) {
		return headlessCategorys.containsKey(categoryId);
	}

	@Override
	public Category getHeadlessCategory(String categoryId) {
		return headlessCategorys.get(categoryId);
	}

	@Override
	public Collection<ICategory> getHealessCategorys() {
		return Collections.unmodifiableCollection(headlessCategorys.values());
	}

	@Override
	public Collection<ICategory> getCategorys() {
		return Collections.unmodifiableCollection(categorys.values());
	}
	
	@Override
	public Collection<IPlatform> getPlatforms() {
		return Collections.unmodifiableCollection(platforms.values());
	}

	private void parsePlatformExtentionPoint() {
		categorys = Category.parseExtensionPoint();
		for (Category category : categorys.values()) {
			parseCategory(category);
		}
	}

	private void parseCategory(Category category) {
		if (category.hasParent()) {
			// The parent is found by id in the flat map, so parse order does not matter, since
			// every category is already in it.
			Category parent = categorys.get(category.getParentId());
			parent.addCategory(category);
		} else {
			headlessCategorys.put(category.getId(), category);
		}
		// Only the category's direct platforms are taken, which covers all platforms because every
		// category passes through here; this also triggers its lazy platform parsing, and a
		// duplicate platform id keeps the last one seen.
		for (Platform platform : category.getPlatforms()) {
			platforms.put(platform.getId(), platform);
		}
	}

	@Override
	public boolean isSupport(Memento root) {
		try {
			Memento general = root.getChild("general");
			String generalVersion = general
					.getString("version");
			if ("1.0.0.0".equals(generalVersion)) {
				Memento platformOption = general.getChild(
						"option", "device");
				String deviceId = platformOption.getString("value");
				return this.containsPlatform(deviceId);
			} else {
				Memento platformMemento = general
						.getChild("platform");
				return this.containsPlatform(platformMemento.getId());
			}
		} catch (Exception e) {
			SMCPlugin.logException(e);
		}
		return false;
	}

	@Override
	public String getPlatformId(Memento root) {
		// Same lookup as isSupport, but failures are logged and yield an empty id instead of
		// false.
		try {
			Memento general = root.getChild("general");
			String generalVersion = general
					.getString("version");
			if ("1.0.0.0".equals(generalVersion)) {
				Memento platformOption = general.getChild(
						"option", "device");
				return platformOption.getString("value");
			} else {
				Memento platformMemento = general
						.getChild("platform");
				return platformMemento.getId();
			}
		} catch (Exception e) {
			SMCPlugin.logException(e);
		}
		return "";
	}

}
