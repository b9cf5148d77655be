// Stand-in of the game server API (not the real one): only what xLevel and the stand-in server call.
package org.bukkit.metadata;

import org.bukkit.plugin.java.JavaPlugin;

public class FixedMetadataValue implements MetadataValue {
	private final Object value;

	public FixedMetadataValue(JavaPlugin owningPlugin, Object value) {
		this.value = value;
	}

	@Override
	public String asString() {
		return value == null ? "" : value.toString();
	}
}
