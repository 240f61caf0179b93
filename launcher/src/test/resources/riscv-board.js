// Board settings export and import (issue 47) through the classes that the Board page's Export and Import buttons call,
// run by EASE's headless script runner:
//   python3 launcher/launch.py org.eclipse.ease.runScript -script launcher/src/test/resources/riscv-board.js DIR/riscv.scfg OTHER/riscv-components.scfg DIR/RISCV_Board.bdf
// Export writes the clock, pin and system settings of the first configuration to the board file, as the editor's
// doExportBoardContent does (the project service's exportBoardContent fills the board memento); Import copies the file
// into the board folder (BoardRegistry), after which the board is chosen for the other configuration and its settings
// are loaded: outside the workbench 297's SmcSupport changes the board of the configuration, imports the board content
// and saves the file.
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
	var ui = classesOf("com.velrator.smc.ui");
	var board = classesOf("com.velrator.smc.tools.board");
	var Memento = ui.com.velrator.smc.service.serialize.Memento;
	var service = context.getService(context.getServiceReference("com.velrator.smc.service.project.IProjectService"));
	var Path = ui.org.eclipse.core.runtime.Path;

	function saveMemento(memento, file) {
		var writer = new java.io.OutputStreamWriter(new java.io.FileOutputStream(file), "UTF-8");
		Memento.save(writer, memento);
		writer.close();
	}

	// Export: the board memento of the Board page's export, the settings filled in by the configuration's tools
	var source = openSCProject(argv[0]);
	var sourceProject = service.getProject(new Path(argv[0]));
	var boardName = new java.io.File(argv[2]).getName().replaceFirst("[.][^.]+$", "");
	var root = new Memento("boardInfo");
	var boardElement = new Memento("board", boardName);
	boardElement.putString("display", boardName);
	boardElement.putString("partNumber", ui.com.velrator.smc.service.platform.PlatformUtility.getPlatform(sourceProject).getId());
	boardElement.putString("html", "");
	root.putChild(boardElement);
	var infoElement = new Memento("info");
	infoElement.putString("version", "1.00");
	root.putChild(infoElement);
	service.exportBoardContent(sourceProject, root);
	saveMemento(root, argv[2]);
	source.close();
	print("exported " + boardName + " to " + argv[2]);

	// Import: the file copied into the board folder, the registry reloaded, the board chosen for the other configuration
	var registry = board.com.velrator.smc.tools.board.page.BoardRegistry;
	java.nio.file.Files.copy(new java.io.File(argv[2]).toPath(),
			new java.io.File(registry.getBoardLocation(), new java.io.File(argv[2]).getName()).toPath(),
			java.nio.file.StandardCopyOption.REPLACE_EXISTING);
	registry.getInstance().loadBoardPackages();
	var boardPath = registry.getInstance().getTargetBDFPath(boardName);
	print("board " + boardName + " in the board list: " + boardPath);
	var target = openSCProject(argv[1]);
	var targetProject = service.getProject(new Path(argv[1]));
	var device = ui.com.velrator.smc.service.platform.PlatformUtility.getPlatform(targetProject).getId();
	target.close();
	ui.com.velrator.smc.ui.utils.SmcSupport.changeDeviceForClosedEditor(argv[1], targetProject, new Path(argv[1]), device, boardPath, boardName);
	print("imported " + boardName + " into " + argv[1]);
})();
