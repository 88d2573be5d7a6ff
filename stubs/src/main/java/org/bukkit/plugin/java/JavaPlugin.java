// Stand-in for the Bukkit API: a plugin, with its plugin.yml and config.yml.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.bukkit.command.Command;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin{
	
	private final YamlFile description = new YamlFile(getClass().getResourceAsStream("/plugin.yml"));
	private final Map<String, Command> commands = new HashMap<>();
	private YamlFile config;

	public static JavaPlugin load(File file) throws Exception {
		ClassLoader loader = new URLClassLoader(new URL[] {file.toURI().toURL()}, JavaPlugin.class.getClassLoader());
		String main = new YamlFile(loader.getResourceAsStream("plugin.yml")).getString("main");
		return (JavaPlugin) loader.loadClass(main).getDeclaredConstructor().newInstance();
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public YamlFile getDescription() {
		return description;
	}

	public File getDataFolder() {
		return new File("plugins", description.getString("name"));
	}

	public Command getCommand(String name) {
		return ((Map<?, ?>) description.get("commands")).containsKey(name) ? commands.computeIfAbsent(name, Command::new) : null;
	}

	public void saveDefaultConfig() {
		try (InputStream in = getClass().getResourceAsStream("/config.yml")) {
			// Throws if config.yml exists or the data folder is missing, whereas Bukkit's
			// saveDefaultConfig skips an existing file and creates the folder.
			Files.copy(in, new File(getDataFolder(), "config.yml").toPath());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public YamlFile getConfig() {
		if (config == null) {
			// A missing file throws here, whereas Bukkit falls back to the jar's defaults.
			try (InputStream in = new FileInputStream(new File(getDataFolder(), "config.yml"))) {
				config = new YamlFile(in);
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
		return config;
	}

	public static final class YamlFile extends HashMap<String, Object>{
		
		YamlFile(InputStream in) {
			super(new Yaml().<Map<String, Object>>load(in));
		}

		public String getString(String path) {
			return Objects.toString(get(path), null);
		}

		public String getVersion() {
			return getString("version");
		}
	}
}
