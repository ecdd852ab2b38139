/*
 * Keeps a list of transcoders in registration order and looks them up by source and target type.
 * When the target type is a supertype of the source, lookups short-circuit to identity without
 * checking the list. Every method synchronizes on the registry, so registration and lookup may run
 * on different threads.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class TranscoderRegistry {
        /**
         * Entries can repeat; lookups scan from the front, so the earliest match wins.
         */
        private final List<TranscoderEntry<?, ?>> transcoders = new ArrayList<>();

        @NonNull
        public synchronized <Z, R> ResourceTransformer<Z, R> getTranscoder(
                @NonNull Class<Z> dataClass, @NonNull Class<R> resourceClass) {
            // With no conversion needed, for example String to Object, the shared identity
            // transcoder is returned even if others are registered.
            if (resourceClass.isAssignableFrom(dataClass)) {
                return (ResourceTransformer<Z, R>) IdentityTranscoder.getInstance();
            }
            for (TranscoderEntry<?, ?> entry : transcoders) {
                if (entry.matches(dataClass, resourceClass)) {
                    return (ResourceTransformer<Z, R>) entry.transcoder;
                }
            }

            // Thrown when no entry matches, including when the list is empty.
            throw new IllegalArgumentException(
                    "No transcoder registered to transcode from "
                            + dataClass
                            + " to "
                            + resourceClass);
        }

        public synchronized <Z, R> void register(
                @NonNull Class<Z> dataClass,
                @NonNull Class<R> resourceClass,
                @NonNull ResourceTransformer<Z, R> transcoder) {
            transcoders.add(new TranscoderEntry<>(dataClass, resourceClass, transcoder));
        }

        @NonNull
        public synchronized <Z, R> List<Class<R>> getTranscoderClasses(
                @NonNull Class<Z> dataClass, @NonNull Class<R> resourceClass) {
            List<Class<R>> result = new ArrayList<>();
            // Same short-circuit as getTranscoder, so the result holds just the requested class.
            if (resourceClass.isAssignableFrom(dataClass)) {
                result.add(resourceClass);
                return result;
            }
            for (TranscoderEntry<?, ?> entry : transcoders) {
                // contains() keeps each target class once, even when several entries produce it.
                if (entry.matches(dataClass, resourceClass) && !result.contains(entry.targetClass)) {
                    result.add((Class<R>) entry.targetClass);
                }
            }
            return result;
        }

        public static final class TranscoderEntry<Z, R> {
            public final Class<Z> sourceClass;

            public final Class<R> targetClass;

            public final ResourceTransformer<Z, R> transcoder;

            public TranscoderEntry(
                    @NonNull Class<Z> sourceClass,
                    @NonNull Class<R> targetClass,
                    @NonNull ResourceTransformer<Z, R> transcoder) {
                this.sourceClass = sourceClass;
                this.targetClass = targetClass;
                this.transcoder = transcoder;
            }

            /**
             * A registered source may be a supertype of the requested data, and its target may be
             * a subtype of the requested resource. For example, an entry from Object to String
             * matches a request from Integer to CharSequence.
             */
            public boolean matches(@NonNull Class<?> dataClass, @NonNull Class<?> resourceClass) {
                return sourceClass.isAssignableFrom(dataClass)
                        && resourceClass.isAssignableFrom(targetClass);
            }
        }
}
