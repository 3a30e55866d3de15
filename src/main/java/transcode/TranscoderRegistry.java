/*
 * Keeps an ordered list of transcoders keyed by source and output class and answers two lookups
 * against it: get picks the transcoder to run, and getTranscodeClasses lists the output classes
 * reachable. Both lookups first check whether the source class already fits the target. Only if it
 * does not do they scan the entries in registration order using TranscoderEntry.handles.
 * Registration and both lookups are synchronized on the registry instance.
 */
package transcode;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class TranscoderRegistry {
    /**
     * Entries are only ever appended here, so list order is registration order and is the order
     * both lookups scan.
     */
    public final List<TranscoderEntry<?, ?>> entries = new ArrayList<>();

    public synchronized <Z, R> void register(
            @NonNull Class<Z> fromClass,
            @NonNull Class<R> targetClass,
            @NonNull ResourceTranscoder<Z, R> transcoder) {
        // No duplicate check is made; a second entry for the same class pair is kept but is
        // shadowed in get by the earlier one.
        entries.add(new TranscoderEntry<>(fromClass, targetClass, transcoder));
    }

    @NonNull
    public synchronized <Z, R> ResourceTranscoder<Z, R> get(@NonNull Class<Z> fromClass, @NonNull Class<R> targetClass) {
        // When the source already fits the target, identity wins over any registered transcoder.
        if (targetClass.isAssignableFrom(fromClass)) {
            // For example, get(BitmapDrawable.class, Drawable.class) returns the identity, which
            // hands back the input resource unchanged.
            return (ResourceTranscoder<Z, R>) UnitTranscoder.<Z>getIdentity();
        }
        // The first registered match is returned, so registration order decides between
        // overlapping entries.
        for (TranscoderEntry<?, ?> transcoderEntry : entries) {
            if (transcoderEntry.handles(fromClass, targetClass)) {
                @SuppressWarnings("unchecked")
                ResourceTranscoder<Z, R> result = (ResourceTranscoder<Z, R>) transcoderEntry.transcoder;
                return result;
            }
        }
        // Unlike getTranscodeClasses, which returns an empty list, this throws when nothing
        // matches.
        throw new IllegalArgumentException("No transcoder registered to transcode from " + fromClass + " to "
                + targetClass);
    }

    @NonNull
    public synchronized <Z, R> List<Class<R>> getTranscodeClasses(@NonNull Class<Z> fromClass, @NonNull Class<R> targetClass) {
        List<Class<R>> transcodeClasses = new ArrayList<>();
        // For example, asking GifDrawable to Drawable yields just [Drawable] without consulting
        // any entry.
        if (targetClass.isAssignableFrom(fromClass)) {
            transcodeClasses.add(targetClass);
            return transcodeClasses;
        }
        for (TranscoderEntry<?, ?> transcoderEntry : entries) {
            if (transcoderEntry.handles(fromClass, targetClass)) {
                // With entries Drawable to byte[] and BitmapDrawable to byte[], asking
                // BitmapDrawable to Object matches both, but byte[] is listed once.
                if (!transcodeClasses.contains(transcoderEntry.toClass)) {
                    @SuppressWarnings("unchecked")
                    Class<R> targetClassEntry = (Class<R>) transcoderEntry.toClass;
                    transcodeClasses.add(targetClassEntry);
                }
            }
        }
        return transcodeClasses;
    }

    public static final class TranscoderEntry<Z, R> {
        public final Class<Z> fromClass;
        @NonNull
        public final Class<R> toClass;
        public final ResourceTranscoder<Z, R> transcoder;

        public TranscoderEntry(
                @NonNull Class<Z> fromClass,
                @NonNull Class<R> toClass,
                @NonNull ResourceTranscoder<Z, R> transcoder) {
            this.fromClass = fromClass;
            this.toClass = toClass;
            this.transcoder = transcoder;
        }

        /**
         * Matches when the entry accepts a supertype of fromClass and its output fits targetClass;
         * e.g. a Drawable→byte[] entry handles BitmapDrawable→Object.
         */
        public boolean handles(@NonNull Class<?> fromClass, @NonNull Class<?> targetClass) {
            return this.fromClass.isAssignableFrom(fromClass)
                    && targetClass.isAssignableFrom(toClass);
        }
    }
}
