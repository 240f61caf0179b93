// The cutoff sources that timer RD's PWM modes share with the PWM option unit, through the configuration script module,
// run by EASE's headless script runner:
//   python3 launcher/launch.py org.eclipse.ease.runScript -script launcher/src/test/resources/rl78g24-trd-cutoff.js DIR/rl78g24-pwm.scfg
// A Config_PWMOPA added with its default cutoff source (INTP0 pin input) holds the INTP0 key; Config_TRD01's "Cutoff by
// INTP0 input" set to enable is reported by both problem checkers, and the conflict goes away with the PWMOPA cutoff source
// on the comparator output; an ELC event as the PWMOPA cutoff source conflicts the same way with "Cutoff by ELC event".
loadModule("/Configuration");

function printIssues(when) {
	// getProblems collects the configurations' issues before its check has run, and a changed value reaches the other
	// configurations later, so the issues are read until three reads a second apart agree
	var issues = [];
	for (var same = 0, reads = 0; same < 3 && reads < 30; reads++) {
		var problems = project.getProblems();
		var now = [];
		for (var i = 0; i < problems.length; i++) {
			if (problems[i].getDescription().indexOf("must differ") >= 0) {
				now.push(problems[i].getDescription());
			}
		}
		same = now.join("; ") == issues.join("; ") && reads > 0 ? same + 1 : 1;
		issues = now;
		java.lang.Thread.sleep(1000);
	}
	print(when + ": " + opa.getOption("cutoffSource").getSelectedItem() + " [" + issues.join("; ") + "]");
}

var project = openSCProject(argv[0]);
var trd = project.getComponent("com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3").getConfiguration("Config_TRD01");
var opa = project.getComponent("com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwmopa")
		.getAllocator("com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwmopa.pwmopa").createConfiguration("Config_PWMOPA");
trd.getOption("INTP0Cutoff").setSelectedItem("enable");
printIssues("INTP0");
opa.getOption("cutoffSource").setSelectedItem("comparator0Output");
printIssues("comparator");
opa.getOption("cutoffSource").setSelectedItem("eventELC");
trd.getOption("ELC0Cutoff").setSelectedItem("enable");
printIssues("ELC");
project.close();
