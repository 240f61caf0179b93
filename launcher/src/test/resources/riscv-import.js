// Configuration import (issue 47) through the configuration script module, run by EASE's headless script runner:
//   python3 launcher/launch.py org.eclipse.ease.runScript -script launcher/src/test/resources/riscv-import.js DIR/riscv.scfg EXPORTED.xml
// Imports the configuration of a file that the Components page's Export Configuration wizard wrote (Config_ITL000 of
// riscv-components.scfg) into the RISC-V example, which holds no interval timer, saves it and generates the code.
loadModule("/Configuration");

var project = openSCProject(argv[0]);
project.importConfigurations(argv[1]);
var timer = project.getComponent("com.velrator.smc.tools.swcomponent.codegenerator.riscv.it").getConfiguration("Config_ITL000");
print("imported Config_ITL000 interval: " + timer.getOption("IntervalValue").getValue() + " " + timer.getOption("IntervalUnit").getSelectedItem());
project.generateCode();
project.save();
project.close();
