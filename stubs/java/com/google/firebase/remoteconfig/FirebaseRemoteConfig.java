// Stand-in for Firebase Remote Config: reads its values from the properties file named by system property chest.remoteconfig.file.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public final class FirebaseRemoteConfig {
    /** The setting naming the values file; the default is the file shipped in stubs/ (relative to the repo root). */
    private static final String FILE_PROPERTY = "chest.remoteconfig.file";
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    private volatile Properties values = new Properties();

    private FirebaseRemoteConfig() {
    }

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    /** Reads the file and makes its values active; the task fails when the file can't be read. */
    public Task<Boolean> fetchAndActivate() {
        String path = System.getProperty(FILE_PROPERTY, "stubs/remote-config.properties");
        Properties fetched = new Properties();
        try (InputStream in = new FileInputStream(path)) {
            fetched.load(in);
        } catch (IOException e) {
            return Tasks.forException(new IOException("Remote config not readable: " + path, e));
        }
        values = fetched;
        return Tasks.forResult(true);
    }

    /** The active value of the key, or "" when it has none. */
    public String getString(String key) {
        return values.getProperty(key, "");
    }
}
