/*
 * Checks whether the modules an RTOS configuration's package declares as dependencies are present
 * in the same project, and reports the gaps as problems. check() reads the dependencies, reads a
 * preference that sets whether and how strictly versions are compared, then sorts each unmet
 * dependency into a missing list or a version-mismatch list. Each non-empty list becomes one
 * RTOSDependencyProblem: missing modules as an error, mismatches as a warning. check() never
 * clears the lists or the problems, so clean() must run between checks or earlier results stay and
 * repeat.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.dependency;

import com.velrator.smc.service.problem.IProblem;
import com.velrator.smc.tools.swcomponent.component.IComponent;
import com.velrator.smc.tools.swcomponent.fit.component.FitComponent;
import com.velrator.smc.tools.swcomponent.fit.utility.VersionUtil;
import com.velrator.smc.tools.swcomponent.problem.IConfigurationProblemChecker;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.component.RTOSComponent;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.component.RTOSConfiguration;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.Dependency;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.ComponentUtility;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.core.runtime.Platform;

public class RTOSDependencyChecker implements IConfigurationProblemChecker {

	private RTOSConfiguration configuration;

	/**
	 * Entries are the module name with its version appended and no separator, or the bare name
	 * when the dependency has no version.
	 */
	private List<String> missings = new ArrayList<String>();

	private List<String> mismatchs = new ArrayList<String>();

	private Collection<IProblem> problems = new LinkedList<IProblem>();

	public RTOSDependencyChecker(RTOSConfiguration configuration) {
		this.configuration = configuration;
	}

	@Override
	public void check() {
		Collection<Dependency> dependencies = collectDependencies();

		if(dependencies.isEmpty()) {
			return;
		}
		// Defaults to "checkOlder" when unset; "notCheck" in any case turns the whole check off.
		String depCheck = Platform.getPreferencesService().getString("com.velrator.smc.tools.swcomponent.prefs",
				"dependencyCheck", "checkOlder", null);

		if("notCheck".equalsIgnoreCase(depCheck)) return;

		// With "checkOlder" a FIT component at or above the required version counts as a match;
		// any other value than the two named ones demands an exact version.
		boolean ignoreIfNewer = "checkOlder".equalsIgnoreCase(depCheck);
		for (Dependency dependency : dependencies) {
			updateErrorWaringList(dependency, ignoreIfNewer);
		}

		if (!missings.isEmpty()) {
			RTOSDependencyProblem problem = new RTOSDependencyProblem(configuration.getName(), missings, true);
			problems.add(problem);
		}
		if (!mismatchs.isEmpty()) {
			RTOSDependencyProblem problem = new RTOSDependencyProblem(configuration.getName(), mismatchs, false);
			problems.add(problem);
		}
	}

	private void updateErrorWaringList(Dependency dependency, boolean ignoreIfNewer) {
		boolean[] result = checkFoundAndMatch(dependency, ignoreIfNewer);
		boolean found = result[0];
		boolean matchFitVersion = result[1];
		// A dependency can be found but unmatched only on the FIT path, which runs only with a
		// non-null version, so mismatch entries always carry a real version.
		if (!found) {
			if(dependency.getVersion()!=null){
				missings.add(dependency.getModule() + dependency.getVersion());
			}else{
				missings.add(dependency.getModule());
			}
		} else // if component is fit
		if (!matchFitVersion) {
			mismatchs.add(dependency.getModule() + dependency.getVersion());
		}
	}
	
	/**
	 * check current module found and matched
	 * 
	 * @param dependency
	 * @param isIgnoreIfNewer
	 * @return [0] "found" , [1] "match version"
	 */
	private boolean[] checkFoundAndMatch(Dependency dependency, boolean isIgnoreIfNewer) {
		boolean found = false;
		boolean match = false;
		boolean cont = true;
		// A selected RTOS component whose name equals the module counts as found and matched at
		// once, whatever the versions.
		Collection<IComponent> rtosComponents = ComponentUtility.getSelectedRTOSComponents(configuration.getProject());
		for (IComponent component : rtosComponents) {
			if (component instanceof RTOSComponent) {

				RTOSComponent rtosComponent = (RTOSComponent) component;

				if (rtosComponent.getComponentName().equals(dependency.getModule())) {
					return new boolean[] { true, true };// ignore version
																	// check on
																	// rtos
																	// module
				}
			}
		}

		// A dependency without a version is never looked up among FIT components, so unless an
		// RTOS component matched it, it is reported missing.
		if(dependency.getVersion()!=null){
			Collection<FitComponent> fitComps = ComponentUtility.getFitComponents(configuration.getProject());
	
			// Equal version stops the scan as a match; a different version stops it as a mismatch
			// in strict mode, but in lenient mode the scan goes on and each later FIT component
			// with the same display name overwrites the result.
			modules: for (FitComponent fitComponent : fitComps) {
				String currentVersion = VersionUtil.extractVersionFromComponent(fitComponent);
				if (fitComponent.getDisplay().equals(dependency.getModule())) {
					found = true;
					if (dependency.getVersion().equals(currentVersion)) {
						match = true;
						cont = false;
						break modules;
					}else{
						if(!isIgnoreIfNewer){
							cont = false;
							break modules;
						}else{
							match = isHigherThanRequiredVersion(dependency, currentVersion);
						}
					}
				}
				if(!cont) break modules;
			}
		}
		return new boolean[] { found, match };
	}

	/**
	 * Only a negative compare result means older, so an equal version also counts as high enough.
	 */
	private boolean isHigherThanRequiredVersion(Dependency dependency, String currentVersion) {
		boolean isHigher = true;
		if(VersionUtil.compare(currentVersion, dependency.getVersion())<0){
			isHigher = false;
		}
		return isHigher;
	}

	@Override
	public void clean() {
		problems.clear();
		missings.clear();
		mismatchs.clear();
	}

	@Override
	public Collection<IProblem> getProblems() {
		return problems;
	}

	/**
	 * Yields an empty collection, which makes check() return early, when the RTOS component has no
	 * RTOS info or its package lists no dependencies.
	 */
	private Collection<Dependency> collectDependencies() {
		Collection<Dependency> dependencies = new ArrayList<Dependency>();

		if(configuration.getRtosComponent().getRTOSInfo()!=null) {
			Collection<Dependency> componentDep = configuration.getRtosComponent().getRTOSInfo().getPackage().getDependencies();
			if (componentDep != null && !componentDep.isEmpty()) {
				dependencies.addAll(componentDep);
			}
		}
		
		return dependencies;
	}

}
