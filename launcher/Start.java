/*
 * Starts Equinox the way the Eclipse launcher does: runs the framework with the given arguments, shuts it down when the
 * application returns and ends the JVM with the application's exit code. (EclipseStarter.main keeps the framework up.)
 * launch.py runs this file as a single-file Java program.
 *
 * With --launcher.openFile FILE (the Eclipse launcher's option, which launch.py passes for `workbench FILE`) it opens FILE
 * in its editor once the workbench is up. The editor takes a workspace file, so a FILE outside the workspace's projects
 * makes its folder a project named after FILE. That project is a C project as a user's managed build project is one:
 * unless its folder holds one already (.project with CDT's C nature, .cproject), it gets CDT's C nature and C project
 * settings with one configuration of the managed build's data provider (its stand-in in stubs/). The platform's classes
 * live in the framework's bundles: they are reached by reflection.
 */
import java.io.File;
import java.lang.invoke.MethodType;
import java.lang.reflect.Method;
import java.util.Arrays;

import org.eclipse.core.runtime.adaptor.EclipseStarter;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;

public class Start {
	public static void main(String[] args) throws Exception {
		int open = Arrays.asList(args).indexOf("--launcher.openFile");
		if (open >= 0 && open + 1 < args.length) {
			File file = new File(args[open + 1]).getAbsoluteFile();
			Thread opener = new Thread(() -> openFile(file), "Open " + file);
			opener.setDaemon(true);
			opener.start();
		}
		Object result = EclipseStarter.run(args, null);
		System.exit(result instanceof Integer ? (Integer) result : 0);
	}

	/** Waits for the workbench, then opens the file in the UI thread. */
	private static void openFile(File file) {
		try {
			Bundle ide = null;
			while (ide == null || !(Boolean) call(ide, "org.eclipse.ui.PlatformUI", null, "isWorkbenchRunning")) {
				Thread.sleep(500);
				BundleContext context = EclipseStarter.getSystemBundleContext();
				for (Bundle bundle : context == null ? new Bundle[0] : context.getBundles())
					if ("org.eclipse.ui.ide".equals(bundle.getSymbolicName()) && bundle.getState() == Bundle.ACTIVE)
						ide = bundle;
			}
			Bundle ui = ide;
			Object workbench = call(ui, "org.eclipse.ui.PlatformUI", null, "getWorkbench");
			Object display = call(ui, "org.eclipse.ui.IWorkbench", workbench, "getDisplay");
			call(ui, "org.eclipse.swt.widgets.Display", display, "asyncExec", (Runnable) () -> {
				try {
					Object workspace = call(ui, "org.eclipse.core.resources.ResourcesPlugin", null, "getWorkspace");
					Object root = call(ui, "org.eclipse.core.resources.IWorkspace", workspace, "getRoot");
					Object location = call(ui, "org.eclipse.core.runtime.IPath", null, "fromOSString", file.getPath());
					Object target = call(ui, "org.eclipse.core.resources.IWorkspaceRoot", root, "getFileForLocation", location);
					if (target == null) {
						String base = file.getName().replaceFirst("\\.[^.]*$", ""), name = base;
						Object parent = call(ui, "org.eclipse.core.runtime.IPath", null, "fromOSString", file.getParent());
						Object project = call(ui, "org.eclipse.core.resources.IWorkspaceRoot", root, "getProject", name);
						for (int n = 2; (Boolean) call(ui, "org.eclipse.core.resources.IResource", project, "exists")
								&& !parent.equals(call(ui, "org.eclipse.core.resources.IResource", project, "getLocation")); n++)
							project = call(ui, "org.eclipse.core.resources.IWorkspaceRoot", root, "getProject",
									name = base + "-" + n);
						if (!(Boolean) call(ui, "org.eclipse.core.resources.IResource", project, "exists")) {
							Object description = call(ui, "org.eclipse.core.resources.IWorkspace", workspace,
									"newProjectDescription", name);
							Object folder = call(ui, "org.eclipse.core.runtime.IPath", null, "fromOSString",
									file.getParent());
							call(ui, "org.eclipse.core.resources.IProjectDescription", description, "setLocation", folder);
							call(ui, "org.eclipse.core.resources.IProject", project, "create", description, null);
						}
						call(ui, "org.eclipse.core.resources.IProject", project, "open", (Object) null);
						if (!(Boolean) call(ui, "org.eclipse.core.resources.IProject", project, "hasNature",
								"org.eclipse.cdt.core.cnature"))
							makeCProject(project);
						target = call(ui, "org.eclipse.core.resources.IProject", project, "getFile", file.getName());
					}
					Object window = ((Object[]) call(ui, "org.eclipse.ui.IWorkbench", workbench, "getWorkbenchWindows"))[0];
					Object page = call(ui, "org.eclipse.ui.IWorkbenchWindow", window, "getActivePage");
					call(ui, "org.eclipse.ui.ide.IDE", null, "openEditor", page, target);
				} catch (Exception e) {
					e.printStackTrace();
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Gives the project CDT's C nature and a C project description with one configuration of the managed build's data
	 * provider (its stand-in in stubs/), its data empty with the languages that the CDT core declares.
	 */
	private static void makeCProject(Object project) throws Exception {
		Bundle cdt = null;
		for (Bundle bundle : EclipseStarter.getSystemBundleContext().getBundles())
			if ("org.eclipse.cdt.core".equals(bundle.getSymbolicName()))
				cdt = bundle;
		call(cdt, "org.eclipse.cdt.core.CProjectNature", null, "addCNature", project, null);
		Object model = call(cdt, "org.eclipse.cdt.core.model.CoreModel", null, "getDefault");
		Object manager = call(cdt, "org.eclipse.cdt.core.model.CoreModel", model, "getProjectDescriptionManager");
		String type = "org.eclipse.cdt.core.settings.model.ICProjectDescriptionManager";
		Object description = call(cdt, type, manager, "createProjectDescription", project, false);
		Object factory = call(cdt, "org.eclipse.cdt.core.settings.model.extension.impl.CDataFactory", null, "getDefault");
		Object data = call(cdt, "org.eclipse.cdt.core.settings.model.util.CDataUtil", null, "createEmptyData", null,
				"Default", factory, true);
		call(cdt, "org.eclipse.cdt.core.settings.model.ICProjectDescription", description, "createConfiguration",
				"org.eclipse.cdt.managedbuilder.core.configurationDataProvider", data);
		call(cdt, type, manager, "setProjectDescription", project, description);
	}

	/** Calls the public method NAME of the type that the bundle sees under TYPE, the one that takes the arguments. */
	private static Object call(Bundle bundle, String type, Object target, String name, Object... args) throws Exception {
		for (Method method : bundle.loadClass(type).getMethods()) {
			Class<?>[] parameters = method.getParameterTypes();
			boolean fits = method.getName().equals(name) && parameters.length == args.length;
			for (int i = 0; fits && i < args.length; i++)
				fits = args[i] == null || MethodType.methodType(parameters[i]).wrap().returnType().isInstance(args[i]);
			if (fits)
				return method.invoke(target, args);
		}
		throw new NoSuchMethodException(type + "." + name);
	}
}
