// The TXI/EEI priorities of an I2C master on the RX71M (issues 38-41), through the configuration script module, run by
// EASE's headless script runner:
//   python3 launcher/launch.py org.eclipse.ease.runScript -script launcher/src/test/resources/rx71m-riic-priority.js DIR/rx71m-sciiic.scfg
// A Config_RIIC0 added with its default settings; on a device with group interrupts (TEI/EEI in group BL1)
// RIICEEIComplexCondition takes an EEI level only above the TXI level, so the defaults (TXI Level 14, EEI Level 15) pass
// and TXI Level 15 leaves no EEI level, which Generate Code in the workbench reports as "The configuration has errors".
loadModule("/Configuration");

function printIssues(when) {
	// getProblems collects the configurations' issues before its check has run, and a changed value reaches the other
	// configurations' sockets later, so the issues are read until three reads a second apart agree
	var issues = [];
	for (var same = 0, reads = 0; same < 3 && reads < 30; reads++) {
		var problems = project.getProblems();
		var now = [];
		for (var i = 0; i < problems.length; i++) {
			if (problems[i].getDescription().indexOf("priority") >= 0) {
				now.push(problems[i].getDescription());
			}
		}
		same = now.join("; ") == issues.join("; ") && reads > 0 ? same + 1 : 1;
		issues = now;
		java.lang.Thread.sleep(1000);
	}
	print(when + ": " + riic.getOption("IntTXIPriority").getSelectedItem() + "/" + riic.getOption("IntEEIPriority").getSelectedItem()
			+ " [" + issues.join("; ") + "]");
}

var project = openSCProject(argv[0]);
var riic = project.getComponent("com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode")
		.getAllocator("com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.riic0").createConfiguration("Config_RIIC0");
printIssues("default");
riic.getOption("IntTXIPriority").setSelectedItem("Level15");
printIssues("TXI 15");
project.close();
