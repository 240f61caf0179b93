// Stand-in for EASE's headless script runner (the application org.eclipse.ease.runScript, which no registry serves): runs a JavaScript file with -script FILE [ARGS...], the arguments after the file given to the script as argv; the exit code is -1 when the script fails.
package org.eclipse.ease.applications;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutionException;

import org.eclipse.ease.IScriptEngine;
import org.eclipse.ease.ScriptResult;
import org.eclipse.ease.service.EngineDescription;
import org.eclipse.equinox.app.IApplication;
import org.eclipse.equinox.app.IApplicationContext;

public class RunHeadlessScript implements IApplication {

	@Override
	public Object start(IApplicationContext context) throws Exception {
		List<String> arguments = Arrays.asList((String[]) context.getArguments().get(IApplicationContext.APPLICATION_ARGS));
		int script = arguments.indexOf("-script"); //$NON-NLS-1$
		if (script < 0 || script + 1 >= arguments.size()) {
			System.err.println("Usage: -script FILE [ARGS...]"); //$NON-NLS-1$
			return -1;
		}
		IScriptEngine engine = new EngineDescription("JavaScript").createEngine(); //$NON-NLS-1$
		engine.setVariable("argv", arguments.subList(script + 2, arguments.size()).toArray(new String[0])); //$NON-NLS-1$
		ScriptResult result = engine.execute(new File(arguments.get(script + 1)));
		engine.schedule();
		try {
			result.get();
			return EXIT_OK;
		} catch (ExecutionException e) {
			return -1;
		}
	}

	@Override
	public void stop() {
	}
}
