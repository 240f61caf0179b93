/*
 * Loads the clock page's FXML for the current device type and runs the page's setup steps in a
 * fixed order. The model supplies the load directory and the device type, and the view receives
 * the loaded scroll pane. The shared variable carries the loading and dirty flags.
 * loadPlatFormFXML is the entry point, and clearClockPageSettings resets the maps, the shared
 * state and the view.
 */
package com.velrator.smc.tools.clocks.page;

import com.velrator.smc.tools.clocks.ClockPlugin;
import com.velrator.smc.tools.clocks.components.common.ClockCapabilityBinding;
import com.velrator.smc.tools.clocks.components.common.ClockShareVariable;
import com.velrator.smc.tools.clocks.components.common.FxmlLoadStep;
import com.velrator.smc.tools.clocks.rh850.service.AbstractDeviceBaseService;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javafx.beans.value.ChangeListener;
import javafx.collections.ObservableList;
import javafx.fxml.FXMLLoader;
import javafx.scene.Node;
import javafx.scene.Parent;
import javafx.scene.control.ScrollPane;

import org.eclipse.core.runtime.Status;

public class ClockFxmlController {
	private ClockFxmlModel clockFxmlModel;
	private ClockFxmlView clockFxmlView;
	private ClockShareVariable shareVariable;
	private Map<String, ClockCapabilityBinding> capabilityMapList = new HashMap<String, ClockCapabilityBinding>();
	private Map<String, ChangeListener<String>> outputListenerMapList = new HashMap<String, ChangeListener<String>>();

	/**
	 * Takes the model, the view and the shared variable from the device base service instead of
	 * creating them here.
	 */
	public ClockFxmlController(AbstractDeviceBaseService baseService) {
		clockFxmlModel = baseService.getClockFxmlModel();
		clockFxmlView = baseService.getClockFxmlView();
		shareVariable = baseService.getVariable();
	}

	/**
	 * Passes each zoom-pane child whose class simple name contains ControlView to
	 * initControlViewInfo. Once all children are visited, it sets up the zoom pane's actions.
	 */
	private void initialFxmlInfo() {
		long lineLoading = 0;
		long compoentLoading = 0;
		long start = 0;

		ObservableList<Node> children = clockFxmlView.getZoomChildren();
		for (Node child : children) {
			String className = child.getClass().getSimpleName();
			if (className.contains("ControlView")) {//$NON-NLS-1$
				compoentLoading = initControlViewInfo(compoentLoading, start,
						child, className);

			}
		}
		clockFxmlView.initZoomPaneActions();
	}

	/**
	 * Returns the counter it is given, unchanged.
	 */
	private long initControlViewInfo(long compoentLoading, long start,
			Node child, String className) {
		return compoentLoading;
	}

	public void clearClockPageSettings() {
		capabilityMapList.clear();
		outputListenerMapList.clear();
		shareVariable.clearItself();
		clockFxmlView.clearClockViewSettings();
	}

	/**
	 * Records <load dir>/<device value> as the FXML root path. It then prefers the device's detail
	 * FXML in that folder and falls back to the general FXML name. The fallback is returned even
	 * if the file does not exist; the caller checks for that.
	 */
	private File getDeviceFxmlFile() {
		String path = clockFxmlModel.getFxmlLoadDir() + File.separator
				+ clockFxmlModel.getCurrentDeviceType().getValue();
		shareVariable.setFxmlRootPath(path);
		String detailFxmlPath = path + File.separator
				+ clockFxmlModel.getCurrentDeviceType().getDetailFxmlName();
		File detailFxmlFile = new File(detailFxmlPath);
		if (detailFxmlFile.exists())
			return detailFxmlFile;
		String generalFxmlPath = path + File.separator
				+ clockFxmlModel.getCurrentDeviceType().getFxmlName();
		return new File(generalFxmlPath);
	}

	/**
	 * Returns null and hides the page when no device type is set or no FXML file is found; when
	 * the file is missing, loading is also marked finished. Otherwise it resets both loading
	 * flags, shows the page and loads the file. An IOException is logged and gives null.
	 */
	public FXMLLoader loadPlatFormFXML() {
		if (clockFxmlModel.getCurrentDeviceType() != null) {
			try {
				File fxmlFile = getDeviceFxmlFile();
				if (!fxmlFile.exists()) {
					clockFxmlView.enableClockPageVisibility(false);
					shareVariable.setIsLoadingFinished(true);
					return null;
				}

				shareVariable.setIsLoadingFinished(false);
				shareVariable.setIsLoadingDefaultFinished(false);
				clockFxmlView.enableClockPageVisibility(true);
				URL fxmlUrl = fxmlFile.toURI().toURL();
				return initFxmlBySteps(fxmlUrl);
			} catch (IOException e) {
				ClockPlugin.log(new Status(Status.ERROR,"com.velrator.smc.tools.clocks.rh850",e.getMessage(),e));//$NON-NLS-1$
			}
		} else {
			clockFxmlView.enableClockPageVisibility(false);
		}
		return null;
	}

	private FXMLLoader initFxmlBySteps(URL fxmlUrl) throws IOException {
		if (fxmlUrl != null) {
			FXMLLoader fxmlLoader = new FXMLLoader(fxmlUrl);
			// The view's controllers and models are this bundle's classes.
			fxmlLoader.setClassLoader(ClockFxmlController.class.getClassLoader());
			// The FXML root must be a ScrollPane, because it is cast to one for the view.
			Parent fxRoot = (Parent) fxmlLoader.load();
			clockFxmlView.setFxScrollerPane((ScrollPane) fxRoot);

			initialFxmlInfo();

			// The steps run in this order. Afterwards the dirty flag is cleared, so the page
			// starts unmodified after loading.
			loadFxmlInfoSteps(FxmlLoadStep.RELOADCUSTOMFXML);
			loadFxmlInfoSteps(FxmlLoadStep.INITLISTENER);
			loadFxmlInfoSteps(FxmlLoadStep.INITSETTING);
			loadFxmlInfoSteps(FxmlLoadStep.OUTPUTBINDING);
			loadFxmlInfoSteps(FxmlLoadStep.MACROBINDING);
			loadFxmlInfoSteps(FxmlLoadStep.CALCULATION);
			loadFxmlInfoSteps(FxmlLoadStep.SAVEDEFAULT);
			loadFxmlInfoSteps(FxmlLoadStep.LOADCURRENTDATA);
			loadFxmlInfoSteps(FxmlLoadStep.INITPINBIING);
			shareVariable.setIsDirty(false);
			return fxmlLoader;
		}
		return null;
	}

	public void loadFxmlInfoSteps(FxmlLoadStep step) {
		// only the current-data step does any work here
		if (step == FxmlLoadStep.LOADCURRENTDATA) {
			shareVariable.setIsLoadingDefaultFinished(true);
			shareVariable.isLoadSettingFromFxml();
		}
	}
}
