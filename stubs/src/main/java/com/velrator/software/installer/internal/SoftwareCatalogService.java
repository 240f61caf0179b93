// Stand-in for the host IDE's software installer (the maker's plug-in com.velrator.software.installer, not published): the catalog service, an OSGi service that reads a package catalog (JSON). The host's package server is not reached: a catalog on it is read from the folder named by the environment variable SMC_PACKAGE_MIRROR, under the catalog's file name; a file: URI is read as it is.
package com.velrator.software.installer.internal;

import com.velrator.software.installer.ISoftwareCatalogService;
import com.velrator.software.installer.packages.IComponentPackageCatalog;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.Map;

import org.eclipse.core.runtime.IProgressMonitor;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.NativeJSON;
import org.osgi.service.component.annotations.Component;

@Component(service = ISoftwareCatalogService.class)
public class SoftwareCatalogService implements ISoftwareCatalogService {

	private static final String MIRROR = "SMC_PACKAGE_MIRROR";

	@Override
	public IComponentPackageCatalog loadCatalog(URI catalogUri, IProgressMonitor monitor) {
		URI location = locate(catalogUri);
		Context context = Context.enter();
		try (InputStream in = location.toURL().openStream()) {
			String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
			Object catalog = NativeJSON.parse(context, context.initStandardObjects(), text,
					(cx, scope, thisObj, args) -> args[1]);
			return new ComponentPackageCatalog(location, (Map<?, ?>) catalog);
		} catch (IOException e) {
			throw new IllegalStateException("The package catalog " + catalogUri + " cannot be read: " + e, e);
		} finally {
			Context.exit();
		}
	}

	/**
	 * @return where the catalog is read: the mirror's file of the catalog's name, or the URI itself
	 */
	private static URI locate(URI catalogUri) {
		String mirror = System.getenv(MIRROR);
		if ("file".equals(catalogUri.getScheme()) || mirror == null || mirror.isEmpty()) {
			return catalogUri;
		}
		String path = catalogUri.getPath();
		return Paths.get(mirror, path.substring(path.lastIndexOf('/') + 1)).toUri();
	}
}
