// Device change (issue 47) through 298's device migration, as the host IDE's device change wizard runs it, in EASE's
// headless script runner:
//   python3 launcher/launch.py org.eclipse.ease.runScript -script launcher/src/test/resources/rl78-device-change.js DIR/rl78g24.scfg R7F100GLGxxFB
// The folder of the configuration becomes a workspace project; the migration contribution's migration for the project
// checks the destination device and makes the change, which changes the device of the closed configuration through
// 297's SmcSupport (the settings kept as the tools read them from the migration memento, the file saved, the migration
// report written under output/); the migrated configuration is then opened and generated.
(function() {
	var module = loadModule("/Configuration");

	var context = Packages.org.osgi.framework.FrameworkUtil.getBundle(module.getClass()).getBundleContext();
	// the classes of a bundle of the program, as its own code sees them
	function classesOf(symbolicName) {
		var bundles = context.getBundles();
		for (var i = 0; i < bundles.length; i++) {
			if (bundles[i].getSymbolicName() == symbolicName) {
				return new Packages(bundles[i].adapt(Packages.org.osgi.framework.wiring.BundleWiring).getClassLoader());
			}
		}
		throw "No bundle " + symbolicName;
	}
	var pgsupport = classesOf("com.velrator.smc.ui.pgsupport");
	var Path = pgsupport.org.eclipse.core.runtime.Path;
	var monitor = new pgsupport.org.eclipse.core.runtime.NullProgressMonitor();

	// the configuration's folder as a project of the workspace
	var scfg = new Path(argv[0]);
	var workspace = pgsupport.org.eclipse.core.resources.ResourcesPlugin.getWorkspace();
	var name = scfg.removeFileExtension().lastSegment();
	var description = workspace.newProjectDescription(name);
	description.setLocation(scfg.removeLastSegments(1));
	var project = workspace.getRoot().getProject(name);
	project.create(description, monitor);
	project.open(monitor);

	var attributes = new java.util.HashMap();
	attributes.put("device.name.full", argv[1]);
	var migration = new pgsupport.com.velrator.smc.ui.pgsupport.devicemigration.DeviceMigrationContribution().createMigration(project);
	print("migration " + migration.getClass().getSimpleName() + ": " + migration.checkFinalConditions(attributes, monitor));
	migration.createChange(attributes, monitor).perform(monitor);

	var migrated = openSCProject(argv[0]);
	var components = migrated.getComponents();
	print("migrated to " + argv[1] + ", " + components.length + " components");
	migrated.generateCode();
	migrated.close();
})();
