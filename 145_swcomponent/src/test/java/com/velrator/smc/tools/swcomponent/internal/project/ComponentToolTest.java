/*
 * Tests ComponentTool against a real SWPlugin, started once for the class. It runs on an in-memory
 * extension registry and a proxy BundleContext, so the component service is looked up through
 * SWPlugin itself. The registry and the started plug-in are static and shared by all tests. JUnit
 * creates a fresh tool and project for each test. Each test calls initialize for the project
 * before touching configurations. The configurations are built from mementos whose source no
 * plug-in contributes and are wrapped as UnknownSourceConfiguration.
 */
package com.velrator.smc.tools.swcomponent.internal.project;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.velrator.smc.service.communication.IComponentModelService;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.SWPlugin;
import com.velrator.smc.tools.swcomponent.command.AddConfiguration;
import com.velrator.smc.tools.swcomponent.component.IComponentService;
import com.velrator.smc.tools.swcomponent.component.IComponentServiceEntry;
import com.velrator.smc.tools.swcomponent.serialize.UnknownSourceConfiguration;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.RegistryFactory;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;

/**
 * Adds and removes component configurations through the component tool, as a project does once the
 * plug-in has registered its component service.
 */
class ComponentToolTest {

	/** A source that no plug-in contributes, so its configurations stay as they were saved. */
	private static final String MISSING_SOURCE = "com.velrator.smc.tools.swcomponent.missing";

	/**
	 * Only getPath, returning null, and getName, returning "demo", are given. The tests rely on
	 * object identity, for example assertSame with getProject.
	 */
	private final ISMCProject project = new ISMCProject() {
		public IPath getPath() {
			return null;
		}

		public String getName() {
			return "demo";
		}
	};

	private final ComponentTool tool = new ComponentTool();

	/**
	 * Starts the plug-in on a stand-in for the OSGi host: an extension registry that declares the
	 * "source" point with no contributions, and a bundle context that keeps registered services.
	 */
	@BeforeAll
	static void startPlugin() throws Exception {
		// The same token object is passed to createRegistry and addContribution. The registry
		// accepts the contribution only under a matching key.
		Object token = new Object();
		IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, null);
		// The contribution declares just the "source" extension point under SWPlugin's id and adds
		// no extensions. Any lookup of source contributions therefore finds none.
		registry.addContribution(new ByteArrayInputStream(
				"<plugin><extension-point id=\"source\" name=\"source\"/></plugin>".getBytes(StandardCharsets.UTF_8)),
				ContributorFactorySimple.createContributor(SWPlugin.Plugin_ID), false, null, null, token);
		// This must happen before SWPlugin.start so the plug-in sees this registry as the default.
		// RegistryFactory rejects a second provider in the same JVM, which is why this runs once
		// in a static @BeforeAll.
		RegistryFactory.setDefaultRegistryProvider(() -> registry);

		new SWPlugin().start(bundleContext());
	}

	/**
	 * Only four BundleContext calls are served; every other method answers null. registerService
	 * stores the service under its first argument. getServiceReference makes a new reference for a
	 * known key, and getService resolves it. ungetService forgets a reference and reports whether
	 * it was known.
	 */
	private static BundleContext bundleContext() {
		// IdentityHashMap compares keys with == and System.identityHashCode. A service is found
		// only by the exact object it was registered under. The reference proxies' own equals and
		// hashCode, which would go to a null-returning handler, are never called.
		Map<Object, Object> services = new IdentityHashMap<>();
		Map<Object, Object> references = new IdentityHashMap<>();
		ClassLoader loader = ComponentToolTest.class.getClassLoader();
		return (BundleContext) Proxy.newProxyInstance(loader, new Class<?>[] { BundleContext.class },
				(context, method, args) -> {
					switch (method.getName()) {
					case "registerService":
						services.put(args[0], args[1]);
						return null;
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
					case "ungetService":
						return references.remove(args[0]) != null;
					default:
						return null;
					}
				});
	}

	/**
	 * The service is looked up anew on each call, and the entry returned is the one for this
	 * test's project.
	 */
	private IComponentServiceEntry entry() {
		return SWPlugin.getService(SWPlugin.getServiceReference(IComponentService.class)).getServiceEntry(project);
	}

	/**
	 * The memento id and its "name" are both the given name. Each configuration lists component
	 * "r_bsp" and source MISSING_SOURCE.
	 */
	private static Memento configurationMemento(String name) {
		Memento configuration = new Memento("configuration", name);
		configuration.putString("name", name);
		configuration.putBoolean("inuse", true);
		configuration.putChild(new Memento("component", "r_bsp"));
		configuration.putChild(new Memento("source", MISSING_SOURCE));
		return configuration;
	}

	@Test
	void addedConfigurationIsFoundUntilRemoved() {
		tool.initialize(project);
		UnknownSourceConfiguration configuration = new UnknownSourceConfiguration(configurationMemento("Config_BSP"));

		new AddConfiguration(project, configuration).execute();

		IComponentModelService model = tool.getAdapter(IComponentModelService.class);
		// Names match without regard to case: "config_bsp" and "CONFIG_BSP" both find
		// "Config_BSP".
		assertTrue(model.hasConfiguration("config_bsp"));
		assertSame(project, configuration.getProject());
		// Adding the configuration puts its single component "r_bsp" into the entry.
		assertEquals(List.of("r_bsp"), new ArrayList<>(entry().getComponents()));

		model.removeConfiguration("CONFIG_BSP");

		assertFalse(model.hasConfiguration("Config_BSP"));
		assertTrue(entry().getComponents().isEmpty());
	}

	@Test
	void nameTakenIgnoringCaseIsRejected() {
		tool.initialize(project);
		entry().addConfiguration(new UnknownSourceConfiguration(configurationMemento("Config_BSP")));
		UnknownSourceConfiguration second = new UnknownSourceConfiguration(configurationMemento("CONFIG_bsp"));

		// "CONFIG_bsp" differs from "Config_BSP" only in case, so it is refused. The entry keeps
		// one configuration, and the refused one never receives a project.
		assertThrows(RuntimeException.class, () -> entry().addConfiguration(second));

		assertEquals(1, entry().getConfigurations().size());
		assertNull(second.getProject());
	}

	@Test
	void savedConfigurationOfMissingSourceIsLoadedAndSavedBack() {
		tool.initialize(project);
		Memento root = new Memento("root", "demo");
		Memento toolMemento = new Memento("tool", "SWComponent");
		toolMemento.putChild(configurationMemento("Config_BSP"));
		root.putChild(toolMemento);

		// The result of testDeserializeModel on the same root is handed to deserializeModel.
		tool.deserializeModel(root, tool.testDeserializeModel(root));

		assertInstanceOf(UnknownSourceConfiguration.class, entry().getConfiguration("Config_BSP"));
		Memento saved = new Memento("root", "demo");
		tool.serializeModel(saved);
		// On save the configuration sits under tool "SWComponent", and its source child still
		// carries the id it was loaded with.
		Memento savedConfiguration = saved.getChild("tool", "SWComponent").getChild("configuration", "Config_BSP");
		assertEquals(MISSING_SOURCE, savedConfiguration.getChild("source").getId());
	}
}
