/*
 * Marker whose AggregatedDeps annotation tells Hilt to install MeVM's KeyModule into the
 * activity-retained component.
 */
package app.hilt.aggregated;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(components = "dagger.hilt.android.components.ActivityRetainedComponent", modules = "com.media.hvfp.mall.me.vm.MeVM_HiltModules.KeyModule")
public class MeVmKeyDeps {
}
