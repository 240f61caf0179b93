// The PGA gain that the A/D converter's advanced mode checks (issues 29-31), through the configuration script module, run
// by EASE's headless script runner:
//   python3 launcher/launch.py org.eclipse.ease.runScript -script launcher/src/test/resources/rl78g24-pga-gain.js DIR/rl78g24-ad-adv.scfg
// A Programmable Gain Amplifier added on PGA0 hands its amplification factor (outputSocket PGAGain) to Config_ADC's
// PGAAmplifierGainValue socket; with ADS0 on the PGA output, the normal 1 conversion times of the PGA are checked against
// that gain: x32 takes the PGAHigh times, any other gain the PGALow times.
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
	print(when + ": " + ad.getOption("conversionTime").getSelectedItem() + " [" + issues.join("; ") + "]");
}

var project = openSCProject(argv[0]);
var ad = project.getComponent("com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad").getConfiguration("Config_ADC");
var pga = project.getComponent("com.velrator.smc.tools.swcomponent.codegenerator.rl78.pga")
		.getAllocator("com.velrator.smc.tools.swcomponent.codegenerator.rl78.pga.pga0").createConfiguration("Config_PGA");
pga.getOption("anaInputChannel").setSelectedItem("pgaI2");
pga.getOption("ampFactorSelect").setSelectedItem("x32");
ad.getOption("ADS0Input").setSelectedItem("PGA");
ad.getOption("conversionTime").setSelectedItem("Normal1_PGALow_4");
printIssues("x32");
ad.getOption("conversionTime").setSelectedItem("Normal1_PGAHigh_4");
printIssues("x32");
pga.getOption("ampFactorSelect").setSelectedItem("x8");
printIssues("x8");
project.close();
