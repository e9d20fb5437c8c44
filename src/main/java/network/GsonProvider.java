package network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/** The Gson that reads the app's server responses. */
public final class GsonProvider {

    private GsonProvider() {
    }

    public static Gson create() {
        return new GsonBuilder().create();
    }
}
