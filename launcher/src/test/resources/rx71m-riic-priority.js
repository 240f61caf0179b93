// The TXI/EEI priorities of an I2C master on the RX71M (issues 38-41), through the configuration script module, run by
// EASE's headless script runner:
//   python3 launcher/launch.py org.eclipse.ease.runScript -script launcher/src/test/resources/rx71m-riic-priority.js DIR/rx71m-sciiic.scfg
// A Config_RIIC0 added with its default settings; on a device with group interrupts (TEI/EEI in group BL1)
// RIICEEIComplexCondition takes an EEI level only above the TXI level, so the defaults (TXI Level 14, EEI Level 15) pass
// and TXI Level 15 leaves no EEI level, which Generate Code in the workbench reports as "The configuration has errors".
loadModule("/Configuration");

function printIssues(when) {
	// getProblems collects the configurations' issues before its check has run, so the second call reads them after it
	project.getProblems();
	var problems = project.getProblems();
	var issues = [];
	for (var i = 0; i < problems.length; i++) {
		if (problems[i].getDescription().indexOf("priority") >= 0) {
			issues.push(problems[i].getDescription());
		}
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
