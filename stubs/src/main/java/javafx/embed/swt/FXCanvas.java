// Replacement for JavaFX's SWT bridge canvas (javafx.embed.swt.FXCanvas), which no registry serves: starts the JavaFX
// toolkit on SWT's UI thread (JavaFX's embedded mode, no second GTK loop), draws the scene set on it from the pixels of
// JavaFX's embedded scene and passes the canvas's size, focus, mouse, wheel and key input to it.
package javafx.embed.swt;

import com.sun.glass.events.KeyEvent;
import com.sun.javafx.cursor.CursorFrame;
import com.sun.javafx.embed.AbstractEvents;
import com.sun.javafx.embed.EmbeddedSceneInterface;
import com.sun.javafx.embed.EmbeddedStageInterface;
import com.sun.javafx.embed.HostInterface;
import com.sun.javafx.stage.EmbeddedWindow;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;

import javafx.application.Platform;
import javafx.scene.Scene;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.PaletteData;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;

/**
 * An SWT canvas that shows a JavaFX scene. The JavaFX toolkit runs on the SWT UI thread; the scene
 * is rendered off screen and its pixels are painted into the canvas.
 */
public class FXCanvas extends Canvas {

	private static boolean toolkitStarted;

	private Scene scene;
	private EmbeddedWindow stage;
	private EmbeddedStageInterface stagePeer;
	private EmbeddedSceneInterface scenePeer;
	/** AbstractEvents button bits of the mouse buttons held down. */
	private int buttonsDown;
	/** Takes the focus back from a popup of the scene when SWT gets a click while the popup grabs. */
	private final Listener ungrab = e -> {
		if (stagePeer != null) {
			stagePeer.focusUngrab();
		}
	};

	public FXCanvas(Composite parent, int style) {
		super(parent, style | SWT.NO_BACKGROUND);
		startToolkit(getDisplay());
		addListener(SWT.Paint, e -> paint(e.gc));
		addListener(SWT.Resize, e -> sendBounds());
		addListener(SWT.FocusIn, e -> sendFocus(true));
		addListener(SWT.FocusOut, e -> sendFocus(false));
		addListener(SWT.MouseDown, e -> sendMouse(e, AbstractEvents.MOUSEEVENT_PRESSED));
		addListener(SWT.MouseUp, e -> sendMouse(e, AbstractEvents.MOUSEEVENT_RELEASED));
		addListener(SWT.MouseMove, e -> sendMouse(e, buttonsDown == 0 ? AbstractEvents.MOUSEEVENT_MOVED
				: AbstractEvents.MOUSEEVENT_DRAGGED));
		addListener(SWT.MouseEnter, e -> sendMouse(e, AbstractEvents.MOUSEEVENT_ENTERED));
		addListener(SWT.MouseExit, e -> sendMouse(e, AbstractEvents.MOUSEEVENT_EXITED));
		addListener(SWT.MouseVerticalWheel, this::sendWheel);
		addListener(SWT.KeyDown, e -> sendKey(e, AbstractEvents.KEYEVENT_PRESSED));
		addListener(SWT.KeyUp, e -> sendKey(e, AbstractEvents.KEYEVENT_RELEASED));
		addListener(SWT.Dispose, e -> {
			getDisplay().removeFilter(SWT.MouseDown, ungrab);
			setScene(null);
		});
	}

	/**
	 * Starts JavaFX once, on the calling SWT UI thread: the toolkit takes this thread as its event
	 * thread and runs on SWT's event loop, to which it hands the events of SWT's own windows.
	 */
	private static void startToolkit(Display display) {
		if (toolkitStarted) {
			return;
		}
		toolkitStarted = true;
		long eventProc = 0;
		try {
			final Field field = Display.class.getDeclaredField("eventProc");
			field.setAccessible(true);
			eventProc = field.getLong(display);
		} catch (final ReflectiveOperationException | RuntimeException e) {
			// no handler to hand on: JavaFX passes SWT's events to GTK directly
		}
		System.setProperty("javafx.embed.isEventThread", "true");
		System.setProperty("com.sun.javafx.application.type", "FXCanvas");
		System.setProperty("javafx.embed.eventProc", String.valueOf(eventProc));
		try {
			Platform.startup(() -> { });
		} catch (final IllegalStateException alreadyStarted) {
			// started before: its event thread stays
		}
		Platform.setImplicitExit(false);
	}

	/**
	 * @return the scene last set, or null
	 */
	public Scene getScene() {
		return scene;
	}

	/**
	 * @param newScene the scene this canvas shows; null clears it
	 */
	public void setScene(Scene newScene) {
		scene = newScene;
		if (newScene != null && stage == null) {
			stage = new EmbeddedWindow(new Host());
			stage.show();
		}
		if (stage != null) {
			stage.setScene(newScene);
			if (newScene == null) {
				stage.hide();
				stage = null;
				stagePeer = null;
				scenePeer = null;
			}
		}
	}

	private void paint(GC gc) {
		final Rectangle area = getClientArea();
		if (area.width <= 0 || area.height <= 0) {
			return;
		}
		final ByteBuffer bytes = ByteBuffer.allocate(area.width * area.height * 4);
		if (scenePeer == null || !scenePeer.getPixels(bytes.asIntBuffer(), area.width, area.height)) {
			gc.setBackground(getParent().getBackground());
			gc.fillRectangle(area);
			return;
		}
		// one ARGB int a pixel, which SWT reads with the most significant byte first
		final ImageData data = new ImageData(area.width, area.height, 32, new PaletteData(0xFF0000, 0xFF00, 0xFF), 4,
				bytes.array());
		final Image image = new Image(getDisplay(), data);
		gc.drawImage(image, 0, 0);
		image.dispose();
	}

	private void sendBounds() {
		final Rectangle area = getClientArea();
		if (stagePeer != null) {
			final Point location = toDisplay(0, 0);
			stagePeer.setLocation(location.x, location.y);
			stagePeer.setSize(area.width, area.height);
		}
		if (scenePeer != null) {
			scenePeer.setSize(area.width, area.height);
		}
	}

	private void sendFocus(boolean focused) {
		if (stagePeer != null) {
			stagePeer.setFocused(focused,
					focused ? AbstractEvents.FOCUSEVENT_ACTIVATED : AbstractEvents.FOCUSEVENT_DEACTIVATED);
		}
	}

	private void sendMouse(Event e, int type) {
		if (scenePeer == null) {
			return;
		}
		final int button = e.button == 1 ? AbstractEvents.MOUSEEVENT_PRIMARY_BUTTON
				: e.button == 2 ? AbstractEvents.MOUSEEVENT_MIDDLE_BUTTON
				: e.button == 3 ? AbstractEvents.MOUSEEVENT_SECONDARY_BUTTON : AbstractEvents.MOUSEEVENT_NONE_BUTTON;
		if (type == AbstractEvents.MOUSEEVENT_PRESSED) {
			buttonsDown |= button;
			// the stage's screen position places the scene's popups
			sendBounds();
		} else if (type == AbstractEvents.MOUSEEVENT_RELEASED) {
			buttonsDown &= ~button;
		}
		final Point screen = toDisplay(e.x, e.y);
		scenePeer.mouseEvent(type, button, (buttonsDown & AbstractEvents.MOUSEEVENT_PRIMARY_BUTTON) != 0,
				(buttonsDown & AbstractEvents.MOUSEEVENT_MIDDLE_BUTTON) != 0,
				(buttonsDown & AbstractEvents.MOUSEEVENT_SECONDARY_BUTTON) != 0, false, false, e.x, e.y, screen.x,
				screen.y, (e.stateMask & SWT.SHIFT) != 0, (e.stateMask & SWT.CTRL) != 0, (e.stateMask & SWT.ALT) != 0,
				false, type == AbstractEvents.MOUSEEVENT_PRESSED && e.button == 3);
	}

	private void sendWheel(Event e) {
		if (scenePeer != null) {
			final Point screen = toDisplay(e.x, e.y);
			// SWT counts three lines a wheel notch, JavaFX scrolls 40 pixels a notch
			scenePeer.scrollEvent(AbstractEvents.SCROLLEVENT_SCROLL, 0, e.count, 0, 0, 40.0 / 3, 40.0 / 3, e.x, e.y,
					screen.x, screen.y, (e.stateMask & SWT.SHIFT) != 0, (e.stateMask & SWT.CTRL) != 0,
					(e.stateMask & SWT.ALT) != 0, false, false);
		}
	}

	private void sendKey(Event e, int type) {
		if (scenePeer == null) {
			return;
		}
		final int modifiers = ((e.stateMask & SWT.SHIFT) != 0 ? AbstractEvents.MODIFIER_SHIFT : 0)
				| ((e.stateMask & SWT.CTRL) != 0 ? AbstractEvents.MODIFIER_CONTROL : 0)
				| ((e.stateMask & SWT.ALT) != 0 ? AbstractEvents.MODIFIER_ALT : 0);
		scenePeer.keyEvent(type, keyCode(e.keyCode), new char[0], modifiers);
		if (type == AbstractEvents.KEYEVENT_PRESSED && e.character >= ' ' && e.character != SWT.DEL) {
			scenePeer.keyEvent(AbstractEvents.KEYEVENT_TYPED, KeyEvent.VK_UNDEFINED, new char[] { e.character },
					modifiers);
		}
	}

	/**
	 * @return JavaFX's key code of an SWT key code
	 */
	private static int keyCode(int swtKey) {
		if (swtKey >= 'a' && swtKey <= 'z') {
			return Character.toUpperCase(swtKey);
		}
		if (swtKey >= SWT.F1 && swtKey <= SWT.F12) {
			return KeyEvent.VK_F1 + swtKey - SWT.F1;
		}
		switch (swtKey) {
		case SWT.CR:
		case SWT.KEYPAD_CR:
			return KeyEvent.VK_ENTER;
		case SWT.ARROW_LEFT:
			return KeyEvent.VK_LEFT;
		case SWT.ARROW_RIGHT:
			return KeyEvent.VK_RIGHT;
		case SWT.ARROW_UP:
			return KeyEvent.VK_UP;
		case SWT.ARROW_DOWN:
			return KeyEvent.VK_DOWN;
		case SWT.HOME:
			return KeyEvent.VK_HOME;
		case SWT.END:
			return KeyEvent.VK_END;
		case SWT.PAGE_UP:
			return KeyEvent.VK_PAGE_UP;
		case SWT.PAGE_DOWN:
			return KeyEvent.VK_PAGE_DOWN;
		case SWT.SHIFT:
			return KeyEvent.VK_SHIFT;
		case SWT.CTRL:
			return KeyEvent.VK_CONTROL;
		case SWT.ALT:
			return KeyEvent.VK_ALT;
		default:
			// backspace, tab, escape, delete, space, digits and punctuation share their ASCII codes
			return swtKey < 128 ? swtKey : KeyEvent.VK_UNDEFINED;
		}
	}

	/** What JavaFX's embedded stage and scene call back on this canvas. */
	private class Host implements HostInterface {

		@Override
		public void setEmbeddedStage(EmbeddedStageInterface peer) {
			stagePeer = peer;
			sendBounds();
			sendFocus(isFocusControl());
		}

		@Override
		public void setEmbeddedScene(EmbeddedSceneInterface peer) {
			scenePeer = peer;
			if (peer != null) {
				peer.setPixelScaleFactors(1, 1);
				sendBounds();
			}
		}

		@Override
		public boolean requestFocus() {
			return !isDisposed() && forceFocus();
		}

		@Override
		public boolean traverseFocusOut(boolean forward) {
			return !isDisposed() && traverse(forward ? SWT.TRAVERSE_TAB_NEXT : SWT.TRAVERSE_TAB_PREVIOUS);
		}

		@Override
		public void repaint() {
			// called on JavaFX's render thread when a new frame is ready
			final Display display = getDisplay();
			if (!display.isDisposed()) {
				display.asyncExec(() -> {
					if (!isDisposed()) {
						redraw();
					}
				});
			}
		}

		@Override
		public void setPreferredSize(int width, int height) {
			// the clock pages lay the canvas out by their grid
		}

		@Override
		public void setEnabled(boolean enabled) {
			if (!isDisposed()) {
				FXCanvas.this.setEnabled(enabled);
			}
		}

		@Override
		public void setCursor(CursorFrame cursor) {
			// the canvas keeps SWT's cursor
		}

		@Override
		public boolean grabFocus() {
			getDisplay().addFilter(SWT.MouseDown, ungrab);
			return true;
		}

		@Override
		public void ungrabFocus() {
			if (!isDisposed()) {
				getDisplay().removeFilter(SWT.MouseDown, ungrab);
			}
		}
	}
}
