// Stand-in for NeoForge's mod loader: builds the buses, loads the mod from its classes folder or jar, posts registration, setup, client (item extensions too) and JEI steps, and prints what loaded.
package standin;

import java.lang.reflect.*;
import java.net.URI;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;
import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.registration.*;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.Item;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.*;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.extensions.common.IClientItemExtensions;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

public final class Launcher {
    private static final String MOD_PACKAGE = "com/weldezo";
    private static Loaded loaded;

    static { System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory"); }

    public record Loaded(IEventBus gameBus, Map<String, ModContainer> mods, EntityAttributeCreationEvent attributes, RegisterSpawnPlacementsEvent spawnPlacements,
                         EntityRenderersEvent.RegisterLayerDefinitions layers, EntityRenderersEvent.RegisterRenderers renderers,
                         IRecipeCategoryRegistration jeiCategories, IRecipeCatalystRegistration jeiCatalysts, IRecipeRegistration jeiRecipes,
                         Map<Item, IClientItemExtensions> itemExtensions) {}

    public static synchronized Loaded load() {
        if (loaded != null) return loaded;
        try {
            List<Class<?>> classes = modClasses();
            Map<String, ModContainer> mods = new LinkedHashMap<>();
            for (Class<?> c : classes) {
                Mod mod = c.getAnnotation(Mod.class);
                if (mod == null || !List.of(mod.dist()).contains(Dist.CLIENT)) continue;
                ModContainer container = mods.computeIfAbsent(mod.value(), id -> new ModContainer(id, BusBuilder.builder().build()));
                // Takes the first declared constructor and makes it accessible, so a private
                // constructor, or one of several, still works; FML demands exactly one public
                // constructor.
                Constructor<?> ctor = c.getDeclaredConstructors()[0];
                ctor.setAccessible(true);
                // Any parameter other than IEventBus, ModContainer or Dist gets null, whereas FML
                // refuses to construct a mod whose constructor asks for an unsupported type.
                Object[] args = Arrays.stream(ctor.getParameterTypes()).map(p -> p == IEventBus.class ? container.getEventBus() : p == ModContainer.class ? container : p == Dist.class ? Dist.CLIENT : null).toArray();
                ctor.newInstance(args);
            }
            for (Class<?> c : classes) {
                EventBusSubscriber sub = c.getAnnotation(EventBusSubscriber.class);
                if (sub == null || !List.of(sub.value()).contains(Dist.CLIENT)) continue;
                // A subscriber whose modid matches no loaded mod is attached to the first mod's
                // bus. FML only registers a subscriber with the mod whose id it names.
                ModContainer container = mods.getOrDefault(sub.modid(), mods.values().iterator().next());
                for (Method m : c.getDeclaredMethods()) addListener(m, container.getEventBus());
            }
            for (Registry<?> registry : BuiltInRegistries.ALL) postMod(mods, new RegisterEvent(registry));
            postMod(mods, new FMLCommonSetupEvent());
            postMod(mods, new FMLClientSetupEvent());
            Map<Item, IClientItemExtensions> itemExtensions = new LinkedHashMap<>();
            for (ResourceLocation id : BuiltInRegistries.ITEM.keySet()) {
                Item item = BuiltInRegistries.ITEM.get(id);
                item.initializeClient(ext -> itemExtensions.put(item, ext));
            }
            var result = new Loaded(NeoForge.EVENT_BUS, mods, postMod(mods, new EntityAttributeCreationEvent()), postMod(mods, new RegisterSpawnPlacementsEvent()),
                    postMod(mods, new EntityRenderersEvent.RegisterLayerDefinitions()), postMod(mods, new EntityRenderersEvent.RegisterRenderers()),
                    new IRecipeCategoryRegistration(), new IRecipeCatalystRegistration(), new IRecipeRegistration(), itemExtensions);
            for (Class<?> c : classes) {
                if (!c.isAnnotationPresent(JeiPlugin.class)) continue;
                IModPlugin plugin = (IModPlugin) c.getDeclaredConstructor().newInstance();
                plugin.registerCategories(result.jeiCategories());
                plugin.registerRecipeCatalysts(result.jeiCatalysts());
                plugin.registerRecipes(result.jeiRecipes());
            }
            return loaded = result;
        } catch (InvocationTargetException e) {
            throw new IllegalStateException("Mod loading failed", e.getCause());
        } catch (ReflectiveOperationException | java.io.IOException | java.net.URISyntaxException e) {
            throw new IllegalStateException("Mod loading failed", e);
        }
    }

    @SuppressWarnings("unchecked")
    private static void addListener(Method m, IEventBus modBus) {
        SubscribeEvent ann = m.getAnnotation(SubscribeEvent.class);
        // Non-static methods, and ones without exactly one parameter, are skipped silently,
        // whereas NeoForge's bus rejects a non-static subscriber in a class registration with an
        // exception.
        if (ann == null || !Modifier.isStatic(m.getModifiers()) || m.getParameterCount() != 1) return;
        Class<Event> type = (Class<Event>) m.getParameterTypes()[0];
        m.setAccessible(true);
        IEventBus bus = IModBusEvent.class.isAssignableFrom(type) ? modBus : NeoForge.EVENT_BUS;
        bus.addListener(ann.priority(), ann.receiveCanceled(), type, event -> {
            try {
                m.invoke(null, event);
            } catch (InvocationTargetException e) {
                if (e.getCause() instanceof RuntimeException r) throw r;
                if (e.getCause() instanceof Error err) throw err;
                throw new IllegalStateException(e.getCause());
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    private static <E extends Event> E postMod(Map<String, ModContainer> mods, E event) {
        mods.values().forEach(c -> c.getEventBus().post(event));
        return event;
    }

    /**
     * Mods are found by walking every class file under one fixed package on the classpath, rather
     * than through mod file metadata and an annotation scan as in FML.
     */
    private static List<Class<?>> modClasses() throws java.io.IOException, java.net.URISyntaxException, ClassNotFoundException {
        ClassLoader loader = Launcher.class.getClassLoader();
        List<Class<?>> classes = new ArrayList<>();
        for (URI uri : Collections.list(loader.getResources(MOD_PACKAGE)).stream().map(u -> URI.create(u.toString())).toList()) {
            if (uri.getScheme().equals("jar")) {
                try { FileSystems.newFileSystem(uri, Map.of()); } catch (FileSystemAlreadyExistsException ignored) { }
            }
            Path dir = Path.of(uri);
            try (Stream<Path> files = Files.walk(dir)) {
                for (Path f : files.filter(p -> p.toString().endsWith(".class")).sorted().toList()) {
                    String name = (MOD_PACKAGE + "/" + dir.relativize(f)).replace('\\', '/').replaceAll("/+", ".").replaceAll("\\.class$", "");
                    classes.add(Class.forName(name, false, loader));
                }
            }
        }
        return classes;
    }

    public static void main(String[] args) {
        Loaded l = load();
        Set<String> ids = l.mods().keySet();
        System.out.println("Mods: " + ids);
        for (Registry<?> r : BuiltInRegistries.ALL)
            System.out.println(r.key().location() + ": " + r.keySet().stream().filter(id -> ids.contains(id.getNamespace())).map(ResourceLocation::getPath).toList());
        for (ResourceLocation id : BuiltInRegistries.CREATIVE_MODE_TAB.keySet())
            if (ids.contains(id.getNamespace()))
                System.out.println("Tab " + id + ": " + BuiltInRegistries.CREATIVE_MODE_TAB.get(id).getDisplayItems().stream().map(s -> BuiltInRegistries.ITEM.getKey(s.getItem()).getPath()).toList());
        for (ResourceLocation id : BuiltInRegistries.ENTITY_TYPE.keySet()) {
            if (!ids.contains(id.getNamespace())) continue;
            var type = BuiltInRegistries.ENTITY_TYPE.get(id);
            EntityRendererProvider<?> provider = l.renderers().entityRenderers.get(type);
            System.out.println("Entity " + id + ": renderer " + (provider == null ? "none" : provider.create(new EntityRendererProvider.Context()).getClass().getSimpleName())
                    + ", attributes " + DefaultAttributes.getSupplier(type));
        }
        l.renderers().blockEntityRenderers.forEach((type, provider) -> System.out.println("Block entity " + BuiltInRegistries.BLOCK_ENTITY_TYPE.getKey(type) + ": renderer "
                + provider.create(new BlockEntityRendererProvider.Context()).getClass().getSimpleName()));
        l.itemExtensions().forEach((item, ext) -> {
            if (ext.getCustomRenderer() != null) System.out.println("Item " + item + ": renderer " + ext.getCustomRenderer().getClass().getSimpleName());
        });
        l.jeiCategories().categories.forEach(c -> System.out.println("JEI category " + c.getRecipeType().getUid() + " \"" + c.getTitle().getString() + "\": "
                + l.jeiRecipes().recipes.getOrDefault(c.getRecipeType(), List.of()).size() + " recipes"));
        l.mods().values().forEach(c -> System.out.println("Config screen of " + c.getModId() + ": "
                + c.getCustomExtension(IConfigScreenFactory.class).map(f -> f.createScreen(c, null).getClass().getSimpleName()).orElse("none")));
    }
}
