// The LVD1 detection levels that LVD0 excludes, through the configuration script module, run by EASE's headless
// script runner:
//   python3 launcher/launch.py org.eclipse.ease.runScript -script launcher/src/test/resources/rl78g24-lvd0-level.js DIR/rl78g24-components.scfg
// Config_LVD0 hands its LVD0Enabled output to Config_LVD1's LVD1Input socket; while LVD0 is configured, LVD1's
// 1.63, 1.74 and 1.84 V levels are flagged, and with Config_LVD0 removed the same level passes.
loadModule("/Configuration");

function printIssues(when) {
	// getProblems collects the configurations' issues before its check has run, and a changed value reaches the other
	// configurations' sockets later, so the issues are read until three reads a second apart agree
	var issues = [];
	for (var same = 0, reads = 0; same < 3 && reads < 30; reads++) {
		var problems = project.getProblems();
		var now = [];
		for (var i = 0; i < problems.length; i++) {
			if (problems[i].getDescription().indexOf("Invalid selection") >= 0) {
				now.push(problems[i].getDescription());
			}
		}
		same = now.join("; ") == issues.join("; ") && reads > 0 ? same + 1 : 1;
		issues = now;
		java.lang.Thread.sleep(1000);
	}
	print(when + ": " + lvd1.getOption("interruptVoltage").getSelectedItem() + " [" + issues.join("; ") + "]");
}

var project = openSCProject(argv[0]);
var lvd = project.getComponent("com.velrator.smc.tools.swcomponent.codegenerator.rl78.lvd");
var lvd1 = lvd.getConfiguration("Config_LVD1");
lvd1.getOption("interruptVoltage").setSelectedItem("lvd_1840");
printIssues("LVD0");
lvd.getConfiguration("Config_LVD0").delete();
printIssues("no LVD0");
project.close();
