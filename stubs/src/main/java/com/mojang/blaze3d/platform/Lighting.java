// Stand-in for Blaze3D's Lighting; there are no lights to set.
package com.mojang.blaze3d.platform;

public class Lighting {
	public static void m_166384_() {
	}

	public static void m_84931_() {
	}
}
