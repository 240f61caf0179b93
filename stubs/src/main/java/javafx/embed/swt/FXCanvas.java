// Stand-in for JavaFX's SWT bridge canvas (javafx.embed.swt.FXCanvas), which no registry serves: an SWT canvas that holds the scene given to it but does not draw it.
package javafx.embed.swt;

import javafx.scene.Scene;

import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Composite;

/**
 * An SWT canvas meant to show a JavaFX scene. This stand-in keeps the scene so that callers can
 * set and read it; the scene is not drawn.
 */
public class FXCanvas extends Canvas {

	private Scene scene;

	public FXCanvas(Composite parent, int style) {
		super(parent, style);
	}

	/**
	 * @return the scene last set, or null
	 */
	public Scene getScene() {
		return scene;
	}

	/**
	 * @param newScene the scene this canvas holds; null clears it
	 */
	public void setScene(Scene newScene) {
		scene = newScene;
	}
}
