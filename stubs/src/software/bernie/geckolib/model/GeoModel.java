// Stand-in for GeckoLib's GeoModel: names an animatable's geo, texture and animation files; loads the geo and animation
// JSON from assets/<namespace>/<path> on the classpath, failing on a missing file.
package software.bernie.geckolib.model;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import net.minecraft.resources.ResourceLocation;
import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.cache.object.BakedGeoModel;

public abstract class GeoModel<T extends GeoAnimatable> {
    public abstract ResourceLocation getModelResource(T animatable);
    public abstract ResourceLocation getTextureResource(T animatable);
    public abstract ResourceLocation getAnimationResource(T animatable);

    public BakedGeoModel getBakedModel(ResourceLocation location) { return BakedGeoModel.fromJson(load(location)); }

    public JsonObject getBakedAnimations(ResourceLocation location) { return load(location); }

    /**
     * Reads and parses the file from the classpath on every call, whereas GeckoLib looks models
     * and animations up in a cache that is filled when resources reload.
     */
    private JsonObject load(ResourceLocation location) {
        InputStream in = location == null ? null
                : getClass().getClassLoader().getResourceAsStream("assets/" + location.getNamespace() + "/" + location.getPath());
        if (in == null) throw new IllegalStateException("Unable to find GeckoLib resource: " + location);
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
