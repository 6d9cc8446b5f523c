// Stand-in for GeckoLib's BakedGeoModel: each bone's name and pivot (in blocks) read from a .geo.json file.
package software.bernie.geckolib.cache.object;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.LinkedHashMap;
import java.util.Map;
import org.joml.Vector3f;

/**
 * Keeps only each bone's pivot, without the cubes, rotations and parent links that GeckoLib's
 * baked model holds in its bones.
 */
public record BakedGeoModel(Map<String, Vector3f> bonePivots) {
    public static BakedGeoModel fromJson(JsonObject json) {
        if (!json.has("minecraft:geometry")) throw new IllegalStateException("Not a GeckoLib geo model");
        Map<String, Vector3f> bones = new LinkedHashMap<>();
        for (JsonElement geometry : json.getAsJsonArray("minecraft:geometry")) {
            JsonArray boneList = geometry.getAsJsonObject().getAsJsonArray("bones");
            for (JsonElement b : boneList == null ? new JsonArray() : boneList) {
                JsonObject bone = b.getAsJsonObject();
                JsonArray p = bone.has("pivot") ? bone.getAsJsonArray("pivot") : null;
                bones.put(bone.get("name").getAsString(), p == null ? new Vector3f()
                        : new Vector3f(p.get(0).getAsFloat(), p.get(1).getAsFloat(), p.get(2).getAsFloat()).div(16));
            }
        }
        return new BakedGeoModel(bones);
    }
}
