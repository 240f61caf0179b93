/*
 * Hosts the GTM clock form in an SWT composite that fills horizontally, and picks a Japanese or
 * English locale from the JVM default language. Option and UI initialization are forwarded to
 * gtmClockController. Zoom state is saved and restored through clockFxmlView as an integer
 * preference. Platform data for a given project is fetched from the platform service.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.gtmclock.ip1.ui;

import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CompositePreference;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.gtmclock.ClockFxmlView;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import java.util.Locale;

import javafx.embed.swt.FXCanvas;
import javafx.scene.layout.BorderPane;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;

/**
 * GTM Clock Composite.
 */
public class GTMClockComposite extends AbstractComposite {

	protected IMessageService messageService;

	protected FXCanvas fxCanvas;

	protected AbstractGTMClockController gtmClockController;

	protected Locale locale;

	/**
	 * Set to true only by the constructor, when the default language contains ja.
	 */
	protected Boolean isJapEnv = false;

	protected BorderPane borderPane = new BorderPane();

	protected ClockFxmlView clockFxmlView = new ClockFxmlView();

	/**
	 * A default language of ja gives ja_JP; any language not containing ja, such as de, gives
	 * language en with country EN.
	 */
	public GTMClockComposite(Composite parent, int style) {
		super(parent, style);
		setLayout(new FillLayout(SWT.HORIZONTAL));
		String tempSystemInfo = Locale.getDefault().getLanguage();
		if (tempSystemInfo.contains("ja")) {
			isJapEnv = true;
		}
		if (isJapEnv) {
			locale = new Locale("ja", "JP");
		} else {
			locale = new Locale("en", "EN");
		}
	}

	protected void initialFxmlInfo() {
		clockFxmlView.getZoomChildren();
		clockFxmlView.initZoomPaneActions();
	}

	public CompositePreference getPreference() {
		CompositePreference preference = new CompositePreference();
		// Stores the current zoom type as an integer so that setPreference can restore it.
		preference.putInteger("zoomType", clockFxmlView.getZoomType().getValue());
		return preference;
	}

	/**
	 * Maps zoomType 0, 1 and 2 to orignalUISize, heightUISize and widthUISize; any other value
	 * leaves the current size unchanged.
	 */
	public void setPreference(CompositePreference preference) {
		int type = preference.getInteger("zoomType");
		if (type == 0) {
			clockFxmlView.orignalUISize();
		}
		if (type == 1) {
			clockFxmlView.heightUISize();
		}
		if (type == 2) {
			clockFxmlView.widthUISize();
		}
	}

	/**
	 * gtmClockController must be assigned before this method and initializeUI are called, since
	 * both dereference it and nothing in this class assigns it.
	 */
	protected void initializeOption() {
		gtmClockController.initializeOption(getAllocatable()
				.getAdapter(IAllocatableOptionSource.class));
	}

	protected void initializeUI() {
		gtmClockController.initializeUI();
	}

	protected void deinitializeOption() {
	}

	protected void deinitializeUI() {
	}

	/**
	 * get Platform information from project.
	 * 
	 * @param project
	 * @return platform information
	 */
	protected IPlatform getPlatform(final ISMCProject project) {
		// The anonymous ServiceReader supplies the lookup step: run() yields the entry for the
		// project, and its platform is returned.
		ServiceReader<IPlatformService, IPlatformServiceEntry> getPlatforService = new ServiceReader<IPlatformService, IPlatformServiceEntry>(
				IPlatformService.class) {

			@Override
			protected IPlatformServiceEntry operation(
					IPlatformService platformService) {
				return platformService.getServiceEntry(project);
			}

		};

		return getPlatforService.run().getPlatform();
	}
}
