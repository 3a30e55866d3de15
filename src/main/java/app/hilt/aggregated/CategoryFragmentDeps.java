/*
 * Marker whose AggregatedDeps annotation tells Hilt to add the CategoryFragment injector entry
 * point to the fragment component.
 */
package app.hilt.aggregated;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(components = "dagger.hilt.android.components.FragmentComponent", entryPoints = "com.media.hvfp.mall.local.CategoryFragment_GeneratedInjector")
public class CategoryFragmentDeps {
}
