package com;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;

/**
 * Finds the program's windows and their components, as a user would see them.
 */
class WindowFinder {

	/** The visible frames with this title, oldest first. */
	static List<Frame> frames(String title) {
		List<Frame> found = new ArrayList<Frame>();
		for (Frame f : Frame.getFrames()) {
			if (f.isVisible() && title.equals(f.getTitle())) {
				found.add(f);
			}
		}
		return found;
	}

	/** The newest visible frame with this title, or null. */
	static Frame frame(String title) {
		List<Frame> found = frames(title);
		return found.isEmpty() ? null : found.get(found.size() - 1);
	}

	/** A visible window of the type, or null. */
	static <T extends Window> T window(Class<T> type) {
		for (Window w : Window.getWindows()) {
			if (w.isVisible() && type.isInstance(w)) {
				return type.cast(w);
			}
		}
		return null;
	}

	static <T extends Component> List<T> all(Container root, Class<T> type) {
		List<T> found = new ArrayList<T>();
		for (Component c : root.getComponents()) {
			if (type.isInstance(c)) {
				found.add(type.cast(c));
			}
			if (c instanceof Container) {
				found.addAll(all((Container) c, type));
			}
		}
		return found;
	}

	static <T extends Component> T one(Container root, Class<T> type) {
		return all(root, type).get(0);
	}

	static AbstractButton button(Container root, String text) {
		for (AbstractButton b : all(root, AbstractButton.class)) {
			if (text.equals(b.getText())) {
				return b;
			}
		}
		return null;
	}

	/** Waits up to five seconds for a visible window holding a component of the type. */
	static <T extends Component> T await(Class<T> type) throws InterruptedException {
		for (int i = 0; i < 100; i++) {
			for (Window w : Window.getWindows()) {
				if (w.isVisible() && !all(w, type).isEmpty()) {
					return one(w, type);
				}
			}
			Thread.sleep(50);
		}
		return null;
	}
}
