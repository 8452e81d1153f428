// Stand-in for ApricityUI's Document: the element tree of a loaded template; render scale 1.
package com.sighs.apricityui.init;

public class Document {
	private final Element root;

	public Document(Element root) {
		this.root = root;
	}

	public Element getElementById(String id) {
		return root.find(id);
	}

	public Element createElement(String tag) {
		return new Element(tag);
	}

	public void markDirty(Element element, int flags) {
	}

	public Viewport getViewport() {
		return new Viewport(1.0D);
	}

	public record Viewport(double renderScale) {
	}
}
