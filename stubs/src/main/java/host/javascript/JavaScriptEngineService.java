// Stand-in for the host's JavaScript engine service: registers Rhino's javax.script engine (org.mozilla:rhino-engine) as the OSGi services ScriptEngineFactory and ScriptEngine with engine.name=JavaScript, which the clock, system and FAA parts look up.
package host.javascript;

import java.util.Dictionary;
import java.util.Hashtable;

import javax.script.ScriptEngine;
import javax.script.ScriptEngineFactory;

import org.mozilla.javascript.engine.RhinoScriptEngineFactory;
import org.osgi.framework.BundleContext;
import org.osgi.service.component.annotations.Activate;
import org.osgi.service.component.annotations.Component;

/**
 * Registers the JavaScript engine when this bundle starts; the framework removes the services when it stops.
 */
@Component(immediate = true, service = {})
public class JavaScriptEngineService {

	@Activate
	void activate(BundleContext context) {
		ScriptEngineFactory factory = new RhinoScriptEngineFactory();
		Dictionary<String, Object> properties = new Hashtable<>();
		properties.put("engine.name", "JavaScript");
		context.registerService(ScriptEngineFactory.class, factory, properties);
		context.registerService(ScriptEngine.class, factory.getScriptEngine(), properties);
	}
}
