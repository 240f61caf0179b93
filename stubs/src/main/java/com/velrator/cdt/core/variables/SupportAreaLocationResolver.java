// Stand-in for the host IDE's dynamic variable support_area_loc (the maker's plug-in, not published): the folder where the host keeps its support files, here this bundle's state folder.
// Beside it lies the host's download area (com.velrator.tools_download), where the host IDE's module download keeps the modules it fetched; this stand-in's download is the modules shipped under download/ in this bundle, put there on first use.
package com.velrator.cdt.core.variables;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Enumeration;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.variables.IDynamicVariable;
import org.eclipse.core.variables.IDynamicVariableResolver;
import org.osgi.framework.Bundle;
import org.osgi.framework.FrameworkUtil;

public class SupportAreaLocationResolver implements IDynamicVariableResolver {

	private static final String DOWNLOADED = "download/";

	@Override
	public String resolveValue(IDynamicVariable variable, String argument) {
		Bundle bundle = FrameworkUtil.getBundle(getClass());
		IPath location = Platform.getStateLocation(bundle);
		Path downloadArea = location.removeLastSegments(1).append("com.velrator.tools_download").toFile().toPath();
		Enumeration<URL> entries = bundle.findEntries(DOWNLOADED, "*", true);
		while (entries != null && entries.hasMoreElements()) {
			URL entry = entries.nextElement();
			String name = entry.getPath().substring(entry.getPath().indexOf(DOWNLOADED) + DOWNLOADED.length());
			Path target = downloadArea.resolve(name);
			if (name.isEmpty() || name.endsWith("/") || Files.exists(target)) {
				continue;
			}
			try (InputStream in = entry.openStream()) {
				Files.createDirectories(target.getParent());
				Files.copy(in, target);
			} catch (IOException e) {
				Platform.getLog(bundle).error("Copying the downloaded module file " + name + " failed", e);
			}
		}
		return location.toOSString();
	}
}
