/*
 * Starts Equinox the way the Eclipse launcher does: runs the framework with the given arguments, shuts it down when the
 * application returns and ends the JVM with the application's exit code. (EclipseStarter.main keeps the framework up.)
 * launch.py runs this file as a single-file Java program.
 */
public class Start {
	public static void main(String[] args) throws Exception {
		Object result = org.eclipse.core.runtime.adaptor.EclipseStarter.run(args, null);
		System.exit(result instanceof Integer ? (Integer) result : 0);
	}
}
