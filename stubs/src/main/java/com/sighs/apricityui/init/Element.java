// Stand-in for ApricityUI's Element: a node with tag, id, class, inline style, value, text, children and click listeners.
package com.sighs.apricityui.init;

import java.util.*;
import java.util.function.Consumer;

public class Element {
	public final String tag;
	private final Map<String, String> style = new LinkedHashMap<>();
	private final List<Element> children = new ArrayList<>();
	private final List<Consumer<Event>> clickListeners = new ArrayList<>();
	private String id = "";
	private String className = "";
	private String value = "";
	private String text = "";
	private boolean disabled;

	public Element(String tag) {
		this.tag = tag;
	}

	public String getValue() { return value; }
	public void setValue(String value) { this.value = value == null ? "" : value; }
	public void setClassName(String className) { this.className = className == null ? "" : className; }
	public void setDisabled(boolean disabled) { this.disabled = disabled; }
	public void setInlineStyleProperty(String name, String value) { style.put(name, value); }
	public List<Element> getChildren() { return children; }

	public void setAttribute(String name, String value) {
		switch (name) {
			case "id" -> id = value;
			case "class" -> setClassName(value);
			case "value" -> setValue(value);
			case "disabled" -> disabled = !"false".equals(value);
			case "style" -> {
				for (String part : value.split(";")) {
					int colon = part.indexOf(':');
					if (colon > 0) {
						style.put(part.substring(0, colon).strip(), part.substring(colon + 1).strip());
					}
				}
			}
			default -> { }
		}
	}

	/** Replaces the children with the text, as the DOM does. */
	public void setTextContent(String text) {
		children.clear();
		this.text = text == null ? "" : text;
	}

	public void appendChild(Element child) {
		children.add(child);
	}

	public void addEventListener(String type, Consumer<Event> listener) {
		if ("click".equals(type)) {
			clickListeners.add(listener);
		}
	}

	/** Fires the click listeners; a disabled element fires none. */
	public void click() {
		if (!disabled) {
			new ArrayList<>(clickListeners).forEach(listener -> listener.accept(new Event()));
		}
	}

	public Element find(String wantedId) {
		if (wantedId.equals(id)) {
			return this;
		}
		for (Element child : children) {
			Element found = child.find(wantedId);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	public DOMRect getBoundingClientRect() {
		return new DOMRect(px("left"), px("top"), px("width"), px("height"));
	}

	private double px(String name) {
		return Double.parseDouble(style.getOrDefault(name, "0").replace("px", "").strip());
	}

	/** One line per element, children indented two spaces per depth. */
	public String describe() {
		List<String> lines = new ArrayList<>();
		describe(lines, "");
		return String.join("\n", lines);
	}

	private void describe(List<String> lines, String indent) {
		StringBuilder line = new StringBuilder(indent).append('<').append(tag).append('>');
		if (!id.isEmpty()) {
			line.append(" #").append(id);
		}
		if (!className.isBlank()) {
			line.append(" .").append(className.strip().replaceAll("\\s+", "."));
		}
		if (disabled) {
			line.append(" [disabled]");
		}
		if (!value.isEmpty()) {
			line.append(" value=\"").append(value).append('"');
		}
		if (!text.isEmpty()) {
			line.append(" text=\"").append(text).append('"');
		}
		lines.add(line.toString());
		children.forEach(child -> child.describe(lines, indent + "  "));
	}

	public record Event() {
	}

	public static class DOMRect {
		public double x;
		public double y;
		public double width;
		public double height;

		public DOMRect(double x, double y, double width, double height) {
			this.x = x;
			this.y = y;
			this.width = width;
			this.height = height;
		}
	}
}
