// Stand-in of the game server API (not the real one): only what xLevel and the stand-in server call.
package org.bukkit.util;

import java.util.Locale;

public class Vector {
	private double x, y, z;

	public Vector(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public double getZ() {
		return z;
	}

	/** Scales this vector in place and gives it back. */
	public Vector multiply(double factor) {
		x *= factor;
		y *= factor;
		z *= factor;
		return this;
	}

	@Override
	public String toString() {
		return String.format(Locale.ROOT, "%.3f %.3f %.3f", x, y, z);
	}
}
