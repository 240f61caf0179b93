// The configuration script module (045_scripting) in a script, run by EASE's headless script runner:
//   python3 launcher/launch.py org.eclipse.ease.runScript -script launcher/src/test/resources/riscv-script.js DIR/riscv-components.scfg
// It opens the configuration, reads the interval of the ITL interval timer Config_ITL000, doubles it and generates the code
// beside the file.
loadModule("/Configuration");

var project = openSCProject(argv[0]);
var timer = project.getComponent("com.velrator.smc.tools.swcomponent.codegenerator.riscv.it").getConfiguration("Config_ITL000");
var interval = timer.getOption("IntervalValue");
var unit = timer.getOption("IntervalUnit").getSelectedItem();
print("Config_ITL000 interval: " + interval.getValue() + " " + unit);
interval.setValue(String(interval.getValue() * 2));
print("Config_ITL000 interval set to " + interval.getValue() + " " + unit);
project.generateCode();
project.close();
