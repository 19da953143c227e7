// Not a library: reads assets/standins.properties, the setting that gives the service stand-ins in stubs/
// (third-party sign-in profiles, location, one-click login phone number) the values they report.
package com.norlaro.standin;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

public final class StandInSettings {

    private static Properties properties;

    private StandInSettings() {
    }

    public static synchronized Properties get(Context context) {
        if (properties == null) {
            Properties p = new Properties();
            try (InputStream in = context.getAssets().open("standins.properties")) {
                p.load(new InputStreamReader(in, StandardCharsets.UTF_8));
            } catch (IOException e) {
                throw new IllegalStateException("can't read assets/standins.properties", e);
            }
            properties = p;
        }
        return properties;
    }
}
