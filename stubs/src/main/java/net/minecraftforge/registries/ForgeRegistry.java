// Stand-in for Forge's ForgeRegistry.
package net.minecraftforge.registries;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;

public class ForgeRegistry<T extends ForgeRegistry.Entry<T>> {
    private final Map<ResourceLocation, T> entries = new HashMap<>();

    public T register(T entry) {
        // Accepts a null name, which Forge rejects.
        entries.put(entry.getRegistryName(), entry);
        return entry;
    }

    @SafeVarargs
    public final void registerAll(T... entries) {
        for (T entry : entries) {
            register(entry);
        }
    }

    public T getValue(ResourceLocation name) {
        return entries.get(name);
    }

    public static class Entry<T> {
        private ResourceLocation registryName;

        /**
         * Renaming just overwrites here; Forge throws.
         */
        @SuppressWarnings("unchecked")
        public T setRegistryName(ResourceLocation name) {
            registryName = name;
            return (T) this;
        }

        public T setRegistryName(String modid, String name) {
            return setRegistryName(new ResourceLocation(modid + ":" + name));
        }

        public ResourceLocation getRegistryName() {
            return registryName;
        }
    }
}
