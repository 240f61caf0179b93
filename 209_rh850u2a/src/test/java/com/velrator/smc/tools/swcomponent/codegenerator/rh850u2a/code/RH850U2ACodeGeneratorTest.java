/*
 * Runs the RH850U2A code generator over a project whose only configured component is SOMI and
 * checks that the ATOM common header is generated. Before any test, it installs a private
 * extension registry as the default. It then starts SWPlugin and RH850U2A against a hand-made OSGi
 * BundleContext. That context hands out proxy component and dependence services. The component
 * service reports one enabled SOMI configuration and nothing else. The test then scans the
 * generated file list for the header.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850u2a.code;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.velrator.smc.service.dependence.IDependenceService;
import com.velrator.smc.service.dependence.IDependenceServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.SWPlugin;
import com.velrator.smc.tools.swcomponent.code.AbstractSWCFile;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Configuration;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850u2a.RH850U2A;
import com.velrator.smc.tools.swcomponent.component.IComponentService;
import com.velrator.smc.tools.swcomponent.component.IComponentServiceEntry;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.RegistryFactory;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;
import org.osgi.framework.Version;

/**
 * Lists the files of a project whose only ATOM component is Signal Output Mode Input (SOMI), as the
 * code generation does once the plug-ins have registered their component and dependence services.
 */
class RH850U2ACodeGeneratorTest {

	/**
	 * Component id that the proxy component entry answers with a configuration; every other id
	 * gets an empty list.
	 */
	private static final String SOMI = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.somi";

	/**
	 * Only the project name "demo" is given; getPath returns null.
	 */
	private final ISMCProject project = new ISMCProject() {
		public IPath getPath() {
			return null;
		}

		public String getName() {
			return "demo";
		}
	};

	/**
	 * Static and run once before the tests, because starting the plug-ins sets up state that
	 * getFiles reads.
	 */
	@BeforeAll
	static void startPlugins() throws Exception {
		Object token = new Object();
		// The same token must be passed to addContribution below, because the registry only
		// accepts contributions made with its own key.
		IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, null);
		// Contributes an empty "source" extension point under SWPlugin's id, so lookups of that
		// point find it with no extensions.
		registry.addContribution(new ByteArrayInputStream(
				"<plugin><extension-point id=\"source\" name=\"source\"/></plugin>".getBytes(StandardCharsets.UTF_8)),
				ContributorFactorySimple.createContributor(SWPlugin.Plugin_ID), false, null, null, token);
		RegistryFactory.setDefaultRegistryProvider(() -> registry);

		ClassLoader loader = RH850U2ACodeGeneratorTest.class.getClassLoader();
		// Only getConfigurations with the SOMI id as its first argument returns a configuration,
		// "Config_ATOM1_5" with true; every other method returns an empty list.
		IComponentServiceEntry components = (IComponentServiceEntry) Proxy.newProxyInstance(loader,
				new Class<?>[] { IComponentServiceEntry.class }, (entry, method, args) ->
						"getConfigurations".equals(method.getName()) && SOMI.equals(args[0])
								? List.of(new Configuration("Config_ATOM1_5", true, null))
								: Collections.emptyList());
		// Every method of this entry returns an empty list, so no dependences are reported.
		IDependenceServiceEntry dependences = (IDependenceServiceEntry) Proxy.newProxyInstance(loader,
				new Class<?>[] { IDependenceServiceEntry.class }, (entry, method, args) -> Collections.emptyList());
		// Keyed by the service interface class, which the context receives as the first argument
		// of getServiceReference.
		Map<Object, Object> services = new IdentityHashMap<>();
		services.put(IComponentService.class, Proxy.newProxyInstance(loader, new Class<?>[] { IComponentService.class },
				(service, method, args) -> components));
		services.put(IDependenceService.class, Proxy.newProxyInstance(loader, new Class<?>[] { IDependenceService.class },
				(service, method, args) -> dependences));
		// getVersion returns Version.emptyVersion (0.0.0); every other bundle method returns null.
		Bundle bundle = (Bundle) Proxy.newProxyInstance(loader, new Class<?>[] { Bundle.class },
				(b, method, args) -> "getVersion".equals(method.getName()) ? Version.emptyVersion : null);
		// IdentityHashMap compares keys with == and System.identityHashCode. A HashMap would call
		// hashCode on the reference proxy. That call reaches its handler, which returns null for
		// an int result and throws NullPointerException.
		Map<Object, Object> references = new IdentityHashMap<>();
		BundleContext context = (BundleContext) Proxy.newProxyInstance(loader, new Class<?>[] { BundleContext.class },
				(c, method, args) -> {
					switch (method.getName()) {
					case "getBundle":
						return bundle;
					// Unknown service classes get null; a known one gets a new reference on each
					// call, mapped to its service.
					case "getServiceReference":
						if (!services.containsKey(args[0])) {
							return null;
						}
						Object reference = Proxy.newProxyInstance(loader, new Class<?>[] { ServiceReference.class },
								(ref, m, a) -> null);
						references.put(reference, services.get(args[0]));
						return reference;
					case "getService":
						return references.get(args[0]);
					// Reports whether the reference was still held and drops it.
					case "ungetService":
						return references.remove(args[0]) != null;
					default:
						return null;
					}
				});
		// Both plug-ins are started with the same context, SWPlugin first and then RH850U2A.
		new SWPlugin().start(context);
		new RH850U2A().start(context);
	}

	@Test
	void somiAloneGeneratesTheAtomCommonHeader() {
		// Stays false when no file named r_cg_atom_common of type CommonCHeadCode is listed.
		boolean header = false;
		for (AbstractSWCFile file : new RH850U2ACodeGenerator().getFiles(project)) {
			if ("r_cg_atom_common".equals(file.getFileName()) && file instanceof CommonCHeadCode) {
				header = file.getGenerate();
			}
		}
		assertTrue(header, "r_cg_atom_common.c includes r_cg_atom_common.h");
	}
}
