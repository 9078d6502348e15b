package standin;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

/**
 * Shared by the stand-ins in stubs/: reads settings.properties (UTF-8) from the class path; a JVM
 * system property of the same name overrides each value.
 */
public final class StandInSettings {

    private static Properties properties;

    private StandInSettings() {
    }

    public static synchronized String get(String key) {
        if (properties == null) {
            properties = new Properties();
            try (InputStream in = StandInSettings.class.getClassLoader().getResourceAsStream("settings.properties")) {
                if (in != null) {
                    properties.load(new InputStreamReader(in, StandardCharsets.UTF_8));
                }
            } catch (Exception e) {
                throw new IllegalStateException("settings.properties unreadable", e);
            }
        }
        return System.getProperty(key, properties.getProperty(key));
    }
}
