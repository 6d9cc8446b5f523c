// Stand-in for Patchouli's BookEntry: reads a shipped entry's pages; a templated page runs its template's processor over the page's variables.
package vazkii.patchouli.client.book;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import vazkii.patchouli.api.IComponentProcessor;
import vazkii.patchouli.api.IVariable;

public class BookEntry {
    private final String dir;
    public final List<JsonObject> pages = new ArrayList<>();

    // Host: the entry at assets/<book ns>/patchouli_books/<book path>/en_us/entries/<entry>.json.
    public BookEntry(ResourceLocation book, String entry) throws java.io.IOException {
        dir = "assets/" + book.getNamespace() + "/patchouli_books/" + book.getPath() + "/en_us/";
        read("entries/" + entry).getAsJsonArray("pages").forEach(p -> pages.add(p.getAsJsonObject()));
    }

    // Host: the value the page's processor gives for each "#variable" its template's components name.
    public Map<String, IVariable> process(Level level, JsonObject page) throws Exception {
        JsonObject template = read("templates/" + ResourceLocation.parse(page.get("type").getAsString()).getPath());
        IComponentProcessor processor = (IComponentProcessor) Class.forName(template.get("processor").getAsString()).getDeclaredConstructor().newInstance();
        processor.setup(level, (key, registries) -> IVariable.wrap(page.get(key), registries));
        Map<String, IVariable> out = new HashMap<>();
        for (Matcher m = Pattern.compile("\"#(\\w+)\"").matcher(template.get("components").toString()); m.find(); ) out.put(m.group(1), processor.process(level, m.group(1)));
        return out;
    }

    private JsonObject read(String path) throws java.io.IOException {
        try (var in = new InputStreamReader(Objects.requireNonNull(getClass().getClassLoader().getResourceAsStream(dir + path + ".json"), path), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject();
        }
    }
}
