// Conflict detection (issue 47) through the configuration script module, run by EASE's headless script runner:
//   python3 launcher/launch.py org.eclipse.ease.runScript -script launcher/src/test/resources/riscv-conflicts.js DIR/riscv-timers.scfg
// The Square Wave Output Config_TAU0_4 holds TAU0 channel 4; a Delay Counter added on the same channel wants the same
// peripheral (and the pin and interrupt of that channel): the problem checkers report the conflict, which goes away when
// the delay counter is removed again.
loadModule("/Configuration");

function printProblems(when) {
	var problems = project.getProblems();
	print(when + ": " + problems.length + " problems");
	for (var i = 0; i < problems.length; i++) {
		print("  " + problems[i].getType() + " " + problems[i].getSeverity() + " " + problems[i].getSource() + ": " + problems[i].getDescription());
	}
}

var project = openSCProject(argv[0]);
printProblems("before");
var delay = project.getComponent("com.velrator.smc.tools.swcomponent.codegenerator.riscv.delaycount")
		.getAllocator("com.velrator.smc.tools.swcomponent.codegenerator.riscv.delaycount.tau04").createConfiguration("Config_TAU0_4_delay");
printProblems("added");
delay.delete();
printProblems("removed");
project.close();
