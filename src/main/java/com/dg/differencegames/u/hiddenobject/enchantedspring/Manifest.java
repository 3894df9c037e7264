/*
 * Exposes a single compile-time string naming this package's C2D_MESSAGE permission.
 */
package com.dg.differencegames.u.hiddenobject.enchantedspring;

public final class Manifest { 
	public static final class permission {
		public static final String C2D_MESSAGE = "com.dg.differencegames.u.hiddenobject.enchantedspring.permission.C2D_MESSAGE";
	}
}
