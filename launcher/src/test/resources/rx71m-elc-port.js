// The port pins that Config_ELC's port links offer (issues 38-41), through the configuration script module, run by EASE's
// headless script runner:
//   python3 launcher/launch.py org.eclipse.ease.runScript -script launcher/src/test/resources/rx71m-elc-port.js DIR/rx71m-elc-port.scfg
// Config_PORT hands its pins in use (outputSocket PORTINFO, "PE0_O;PE2_O;PE1_I;") to Config_ELC's PORT_ENLIST socket. On each
// configuration event the ELC checks its links against that list: the port link (CMT1's CMI1 toggles PE0 of output port
// group 2) keeps PE0 while PE0 is an output and drops it once PE0 is an input.
loadModule("/Configuration");

function printLink(when) {
	// the ELC checks its links on the configuration events, which may come after the change: the link is read until three
	// reads a second apart agree
	var text = "";
	for (var same = 0, reads = 0; same < 3 && reads < 30; reads++) {
		var now = link.getOption("DesPort").getSelectedItem() + " " + link.getOption("DesPin").getSelectedItem() + " "
				+ link.getOption("DesOp").getSelectedItem();
		same = now == text && reads > 0 ? same + 1 : 1;
		text = now;
		java.lang.Thread.sleep(1000);
	}
	print(when + ": " + text);
}

var project = openSCProject(argv[0]);
var link = project.getComponent("com.velrator.smc.tools.swcomponent.codegenerator.elc").getConfiguration("Config_ELC")
		.getConfiguration("PORTTABELCLINK1");
var pe0 = project.getComponent("com.velrator.smc.tools.swcomponent.codegenerator.port").getConfiguration("Config_PORT")
		.getConfiguration("PORTE_Chan").getConfiguration("PORTx0_Item");
// removing a configuration that the link does not use makes the ELC check its links
project.getComponent("com.velrator.smc.tools.swcomponent.codegenerator.da").getConfiguration("Config_DA").delete();
printLink("PE0 out");
pe0.getOption("UseStatus").setSelectedItem("In");
project.getComponent("com.velrator.smc.tools.swcomponent.codegenerator.rtc").getConfiguration("Config_RTC").delete();
printLink("PE0 in");
project.close();
