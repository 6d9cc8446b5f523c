// Stand-in for GeckoLib's BakedGeoModel: the bone names and cube origins (in blocks) read from a .geo.json file.
package software.bernie.geckolib.cache.object;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import org.joml.Vector3f;

public record BakedGeoModel(List<String> bones, List<Vector3f> cubeOrigins) {
    public static BakedGeoModel fromJson(JsonObject json) {
        if (!json.has("minecraft:geometry")) throw new IllegalStateException("Not a GeckoLib geo model");
        List<String> bones = new ArrayList<>();
        List<Vector3f> cubes = new ArrayList<>();
        for (JsonElement geometry : json.getAsJsonArray("minecraft:geometry")) {
            JsonArray boneList = geometry.getAsJsonObject().getAsJsonArray("bones");
            for (JsonElement b : boneList == null ? new JsonArray() : boneList) {
                JsonObject bone = b.getAsJsonObject();
                bones.add(bone.get("name").getAsString());
                for (JsonElement c : bone.has("cubes") ? bone.getAsJsonArray("cubes") : new JsonArray()) {
                    JsonArray o = c.getAsJsonObject().getAsJsonArray("origin");
                    cubes.add(new Vector3f(o.get(0).getAsFloat(), o.get(1).getAsFloat(), o.get(2).getAsFloat()).div(16));
                }
            }
        }
        return new BakedGeoModel(bones, cubes);
    }
}
