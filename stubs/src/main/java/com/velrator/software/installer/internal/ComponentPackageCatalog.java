// Stand-in for the host IDE's software installer (the maker's plug-in com.velrator.software.installer, not published): a package catalog as read from its JSON file, each package with the packages it requires, its content and where it is installed.
package com.velrator.software.installer.internal;

import com.velrator.software.installer.packages.IComponentPackage;
import com.velrator.software.installer.packages.IComponentPackageCatalog;

import java.net.URI;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ComponentPackageCatalog implements IComponentPackageCatalog {

	private final Map<String, ComponentPackage> packages = new LinkedHashMap<>();

	/**
	 * @param catalog the parsed catalog: {"packages": [{"id", "name", "version", "description", "requires": [ids],
	 *            "content": folder relative to the catalog, "installTo": folder relative to the download area}]}
	 */
	public ComponentPackageCatalog(URI location, Map<?, ?> catalog) {
		for (Object entry : (List<?>) catalog.get("packages")) {
			Map<?, ?> p = (Map<?, ?>) entry;
			Object content = p.get("content");
			ComponentPackage componentPackage = new ComponentPackage(text(p, "id"), text(p, "name"), text(p, "version"),
					text(p, "description"), p.containsKey("requires") ? (List<?>) p.get("requires") : List.of(),
					content == null ? null : location.resolve(content.toString()), text(p, "installTo"));
			packages.put(componentPackage.id, componentPackage);
		}
	}

	private static String text(Map<?, ?> p, String key) {
		Object value = p.get(key);
		return value == null ? "" : value.toString();
	}

	@Override
	public Set<IComponentPackage> getAllPackages() {
		return new LinkedHashSet<>(packages.values());
	}

	/**
	 * @return the packages that the given ones require, directly or through others, that are not among them
	 */
	@Override
	public Set<IComponentPackage> resolveRequired(Set<IComponentPackage> given) {
		Set<IComponentPackage> required = new LinkedHashSet<>();
		Deque<IComponentPackage> open = new ArrayDeque<>(given);
		while (!open.isEmpty()) {
			for (Object id : ((ComponentPackage) open.pop()).requires) {
				ComponentPackage p = packages.get(id.toString());
				if (p != null && !given.contains(p) && required.add(p)) {
					open.push(p);
				}
			}
		}
		return required;
	}

	public static class ComponentPackage implements IComponentPackage {

		final String id;
		private final String name;
		private final String version;
		private final String description;
		final List<?> requires;
		/** The folder whose files the package installs; null for a package without files. */
		final URI content;
		/** The folder, relative to the host's download area, that the files go into. */
		final String installTo;
		private boolean install;

		ComponentPackage(String id, String name, String version, String description, List<?> requires, URI content,
				String installTo) {
			this.id = id;
			this.name = name;
			this.version = version;
			this.description = description;
			this.requires = requires;
			this.content = content;
			this.installTo = installTo;
		}

		@Override
		public String getDisplayName() {
			return name;
		}

		@Override
		public String getDescription() {
			return description;
		}

		@Override
		public String getVersionString() {
			return version;
		}

		@Override
		public boolean isInstall() {
			return install;
		}

		@Override
		public void setInstall(boolean install) {
			this.install = install;
		}
	}
}
