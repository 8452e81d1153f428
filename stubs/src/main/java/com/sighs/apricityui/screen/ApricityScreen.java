// Stand-in for ApricityUI's ApricityScreen: a screen whose document is the XML template apricity/<template> from the client resources.
package com.sighs.apricityui.screen;

import java.io.InputStream;
import java.util.*;
import javax.xml.parsers.DocumentBuilderFactory;
import com.sighs.apricityui.init.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.Resource;
import org.w3c.dom.Node;

public class ApricityScreen extends Screen {
	private final String template;
	private Document document;

	public ApricityScreen(String template) {
		super(Component.m_237113_(template));
		this.template = template;
	}

	public void setPauseGame(boolean pauseGame) { }
	public void setShowDefaultBackground(boolean show) { }
	public Document getLinkedDocument() { return document; }

	@Override
	protected void m_7856_() {
		String path = "apricity/" + template;
		Map<ResourceLocation, Resource> found = Minecraft.m_91087_().m_91098_()
				.m_214159_("apricity", id -> id.m_135815_().equals(path));
		try (InputStream in = found.values().iterator().next().m_215507_()) {
			document = new Document(toElement(DocumentBuilderFactory.newInstance().newDocumentBuilder()
					.parse(in).getDocumentElement()));
		} catch (Exception e) {
			throw new IllegalStateException("Template " + path, e);
		}
	}

	private static Element toElement(org.w3c.dom.Element node) {
		Element element = new Element(node.getTagName());
		for (int i = 0; i < node.getAttributes().getLength(); i++) {
			Node attribute = node.getAttributes().item(i);
			element.setAttribute(attribute.getNodeName(), attribute.getNodeValue());
		}
		StringBuilder text = new StringBuilder();
		List<Element> children = new ArrayList<>();
		for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling()) {
			if (child instanceof org.w3c.dom.Element childElement) {
				children.add(toElement(childElement));
			} else if (child.getNodeType() == Node.TEXT_NODE || child.getNodeType() == Node.CDATA_SECTION_NODE) {
				text.append(child.getNodeValue());
			}
		}
		element.setTextContent(text.toString().strip().replaceAll("\\s+", " "));
		children.forEach(element::appendChild);
		return element;
	}
}
