package serialization;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;

/**
 * Writes a model as JSON with only its @Expose fields, under their @SerializedName keys, as the
 * backup file holds them.
 */
public class ModelSerializer<T> {

    private final Class<T> type;
    private final Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();

    public ModelSerializer(Class<T> type) {
        this.type = type;
    }

    public JsonElement serialize(T model) {
        return gson.toJsonTree(model, type);
    }
}
