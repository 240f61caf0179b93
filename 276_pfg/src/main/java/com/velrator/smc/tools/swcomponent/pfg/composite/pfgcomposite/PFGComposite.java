/*
 * An SWT composite that shows a JavaFX canvas in the top pane of a sash form and, when there is a
 * readme, a link to it in the bottom pane. The constructor builds the layout and then loads the
 * FXML view from the component's view path. Loading creates an FxmlController, sets a scene with a
 * classpath stylesheet and expects a ScrollPane, Group, StackPane and AnchorPane nesting. It then
 * binds the controls and adds zoom actions.
 */
package com.velrator.smc.tools.swcomponent.pfg.composite.pfgcomposite;

import com.velrator.smc.tools.swcomponent.pfg.PFGPlugin;
import com.velrator.smc.tools.swcomponent.pfg.component.PFGConfiguration;

import java.io.File;
import java.io.IOException;
import java.net.URL;

import javafx.embed.swt.FXCanvas;
import javafx.fxml.FXMLLoader;
import javafx.scene.Group;
import javafx.scene.Scene;
import javafx.scene.control.ScrollPane;
import javafx.scene.layout.AnchorPane;
import javafx.scene.layout.StackPane;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.program.Program;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Link;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormToolkit;

public class PFGComposite extends Composite {

	private FXCanvas fxCanvas;
	private PFGConfiguration configuration;
	private Composite composite;
	private FormToolkit toolkit;

	public PFGComposite(Composite parent, int style, PFGConfiguration configuration) {
		super(parent, style);
		this.configuration = configuration;

		setLayout(new GridLayout(1, false));

		{
			composite = new Composite(this, SWT.NONE);
			GridData gd_composite = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
			composite.setLayoutData(gd_composite);
			composite.setBackground(parent.getDisplay().getSystemColor(SWT.COLOR_WHITE));
			composite.setLayout(new GridLayout(1, false));
		}

		toolkit = new FormToolkit(composite.getDisplay());

		SashForm sashForm = new SashForm(composite, 513);
		sashForm.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));

		// Top
		Form formTop = toolkit.createForm(sashForm);
		formTop.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		Composite bodyTop = formTop.getBody();
		bodyTop.setLayout(new FillLayout());

		// Bottom
		Form formBottom = toolkit.createForm(sashForm);
		formBottom.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		Composite bodyBottom = formBottom.getBody();
		bodyBottom.setBackground(sashForm.getDisplay().getSystemColor(SWT.COLOR_WHITE));
		bodyBottom.setLayout(new GridLayout(1, false));

		// Reports the size hints back unchanged instead of measuring the scene.
		fxCanvas = new FXCanvas(bodyTop, SWT.BORDER) {
			public Point computeSize(int wHint, int hHint, boolean changed) {
				return new Point(wHint, hHint);
			}
		};

		String readme = configuration.getPFGComponent().getReadme();
		if (readme != null && !readme.isEmpty()) {
			// With a readme the panes are split 11 to 1; otherwise 1 to 0 gives the bottom pane no
			// space.
			sashForm.setWeights(new int[] { 11, 1 });

			Link link2 = new Link(bodyBottom, SWT.NONE);
			File file = new File(readme);
			link2.setText("    Detail: " + "<A>" + file.getName() + "</A>");

			link2.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					// Opens the readme path with the program the platform has linked to it.
					Program.launch(readme);
				}
			});
			fxCanvas.setFocus();
			loadFXMLfile();
		} else {
			sashForm.setWeights(new int[] { 1, 0 });
			fxCanvas.setFocus();
			loadFXMLfile();
		}

	}

	private void loadFXMLfile() {

		try {
			
			File fxmlFile = new File(configuration.getPFGComponent().getViewPath());
			
			// If the view file is missing, the canvas is left with no scene.
			if(!fxmlFile.exists()){
				return;
			}
			
			final URL fxmlUrl = fxmlFile.toURI().toURL();
			if (fxmlUrl == null)
				return;
				
			FXMLLoader fxmlLoader = new FXMLLoader(fxmlUrl);

			FxmlController controller = new FxmlController(configuration.getContext());

			// Must come before load so that the loader uses this instance as the controller.
			fxmlLoader.setController(controller);
			ScrollPane pane = fxmlLoader.<ScrollPane>load();

			Scene scene = new Scene(pane);
			scene.getStylesheets().add(getClass().getResource("/resource/scrollPane.css").toExternalForm());

			fxCanvas.setScene(scene);

			// These casts and get(0) calls need the exact nesting; any other structure throws, and
			// only IOException is caught here.
			Group group = (Group) pane.getContent();
			StackPane subPane = (StackPane) group.getChildren().get(0);
			AnchorPane anchorPane = (AnchorPane) subPane.getChildren().get(0);

			// The StackPane is the root that the controller's id lookups run from.
			controller.initializeUIs(subPane);
			FxmlViewLogic viewLogic = new FxmlViewLogic();
			viewLogic.initZoomPaneActions(pane, subPane, anchorPane, group, composite);

		} catch (IOException e) {
			PFGPlugin.logException(e);
		}

	}
}
